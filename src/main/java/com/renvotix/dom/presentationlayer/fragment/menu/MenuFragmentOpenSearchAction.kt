/*
 * Click action that only forwards to the fragment's openSearch method.
 */
package com.renvotix.dom.presentationlayer.fragment.menu

class MenuFragmentOpenSearchAction(private val fragment: MenuFragment) : () -> Unit {

    override operator fun invoke() {
        fragment.openSearch()
    }
}
