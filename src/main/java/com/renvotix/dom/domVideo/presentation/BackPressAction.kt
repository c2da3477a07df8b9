/*
 * Handles a back press by passing it to the activity that hosts the fragment.
 */
package com.renvotix.dom.domVideo.presentation

class BackPressAction(private val fragment: OnBoardingFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().onBackPressed()
    }
}
