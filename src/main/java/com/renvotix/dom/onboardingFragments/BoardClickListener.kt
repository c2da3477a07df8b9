package com.renvotix.dom.onboardingFragments

/**
 * Implemented by the activity that hosts the onboarding pages.
 */
interface BoardClickListener {

    fun onNextBoardClick()

    fun onCloseIconClick()
}
