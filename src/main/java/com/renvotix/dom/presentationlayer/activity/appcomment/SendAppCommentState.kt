/*
 * Immutable state of the app comment form, with defaults describing an empty form that has no
 * photos attached.
 */
package com.renvotix.dom.presentationlayer.activity.appcomment

import java.io.File

data class SendAppCommentState(
    val userName: String = "",
    val userContacts: String = "",
    val userContactsError: String = "",
    val msg: String = "",
    val supportPhone: String = "",
    val showPrivacyPolicy: Boolean = false,
    val sendingRequest: Boolean = false,
    val photos: List<File> = listOf(),
)
