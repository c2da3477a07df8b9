/*
 * Back handler that triggers the host activity's back press and does nothing when the fragment is
 * detached.
 */
package com.renvotix.dom.presentationlayer.fragment.settings

class TopBarBackAction(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        fragment.activity?.onBackPressed()
    }
}
