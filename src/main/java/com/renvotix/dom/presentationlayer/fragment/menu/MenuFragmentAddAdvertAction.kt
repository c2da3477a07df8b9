package com.renvotix.dom.presentationlayer.fragment.menu

import androidx.compose.runtime.State

class MenuFragmentAddAdvertAction(private val fragment: MenuFragment, private val screenState: State<MenuScreenState>) : () -> Unit {

    override operator fun invoke() {
        // The login flag and phones are read at click time, not when the action is built.
        fragment.tryToAddAdvert(screenState.value.logged, screenState.value.userPhones)
    }
}
