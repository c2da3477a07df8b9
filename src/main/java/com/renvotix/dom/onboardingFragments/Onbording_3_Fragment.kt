/*
 * Third onboarding page: uses the shared onboarding layout, filled with the third title and text
 * and the default next label.
 */
package com.renvotix.dom.onboardingFragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.renvotix.dom.R

class Onbording_3_Fragment : Fragment(R.layout.fragment_onbording) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindBoard(view, R.string.onbording_title_3, R.string.onbording_text_3)
    }
}
