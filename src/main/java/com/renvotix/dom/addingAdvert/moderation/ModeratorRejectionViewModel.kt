/*
 * Loads an advert's moderation data into a state flow and starts support calls. The state leaves
 * LoadingScreen only when the fetch succeeds with a non-blank deletion reason. Failures, null
 * reasons and blank reasons leave it unchanged, so the screen keeps showing loading.
 */
package com.renvotix.dom.addingAdvert.moderation

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvotix.common.connectWithUser.ConnectWithUser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ModeratorRejectionViewModel(
    private val moderationUseCase: ModeratorRejectionUseCase
) : ViewModel() {

    /**
     * Starts as LoadingScreen so collectors get a loading state before any fetch ends.
     */
    private val _moderationState = MutableStateFlow<ModerationRejectScreenState>(ModerationRejectScreenState.LoadingScreen)
    val moderationState: StateFlow<ModerationRejectScreenState> = _moderationState

    fun getAdvertByIdForModerator(advertId: Int) {
        viewModelScope.launch {
            moderationUseCase.getAdvertByIdForModerator(advertId).apply {
                if (isSuccess) {
                    // getOrThrow cannot throw here because isSuccess was checked first.
                    this.getOrThrow().deletedByModeratorReasonStr?.let {
                        if (it.isNotBlank()) {
                            _moderationState.value = ModerationRejectScreenState.ModerationScreen(it)
                        }
                    }
                }
            }
        }
    }

    fun callToPhone(context: Context) {
        ConnectWithUser.makeCall(context, moderationUseCase.getCachedSupportPhoneNumber())
    }
}
