/*
 * Result of an account removal; errorMessage defaults to null, so a success needs no message.
 */
package com.renvotix.dom.presentationlayer.fragment.settings

data class RemoveAccountStatus(
    val isSuccess: Boolean,
    val errorMessage: String? = null
)
