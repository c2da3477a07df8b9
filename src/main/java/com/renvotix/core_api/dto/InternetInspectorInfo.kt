/*
 * Pairs an optional inspector rating with an optional UserInspector record.
 */
package com.renvotix.core_api.dto

data class InternetInspectorInfo(
    val inspectorRating: InternetInspectorInspectorRating?,
    val userInspector: UserInspector?
)
