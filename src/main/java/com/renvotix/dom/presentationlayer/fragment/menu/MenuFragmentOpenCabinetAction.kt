package com.renvotix.dom.presentationlayer.fragment.menu

import androidx.compose.runtime.State

class MenuFragmentOpenCabinetAction(private val fragment: MenuFragment, private val screenState: State<MenuScreenState>) : () -> Unit {

    override operator fun invoke() {
        // The login flag is read at click time, so it reflects the latest screen state.
        fragment.openMyCabinet(screenState.value.logged)
    }
}
