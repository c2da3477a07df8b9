package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.viewmodel

/**
 * Loading states the final page receives through recommendationsFlow.
 */
sealed class State {
    sealed class Recommendations : State() {
        object ShowLoading : Recommendations()
        object HideLoading : Recommendations()
    }
}
