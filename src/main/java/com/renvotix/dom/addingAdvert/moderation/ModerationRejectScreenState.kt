/*
 * Screen states for the rejection view: either loading, or showing the moderator's reason.
 */
package com.renvotix.dom.addingAdvert.moderation

sealed class ModerationRejectScreenState {
    object LoadingScreen : ModerationRejectScreenState()
    data class ModerationScreen(val deletedReason: String) : ModerationRejectScreenState()
}
