/*
 * Supplies a click action for the unauthorised-user alert, and the internal factory returns one
 * that does nothing when invoked.
 */
package com.renvotix.dom.notepad_v2.presentation.view

fun interface UnauthorisedUserAlertClick : Function0<Unit> {
    override operator fun invoke()
}

internal fun UnauthorisedUserAlertClick(): UnauthorisedUserAlertClick = UnauthorisedUserAlertClick {}
