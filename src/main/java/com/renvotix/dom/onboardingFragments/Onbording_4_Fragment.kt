/*
 * Last onboarding page: uses the shared layout with its own title and text, and the start label in
 * place of the default next label.
 */
package com.renvotix.dom.onboardingFragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.renvotix.dom.R

class Onbording_4_Fragment : Fragment(R.layout.fragment_onbording) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindBoard(view, R.string.onbording_title_4, R.string.onbording_text_4, R.string.onbording_start)
    }
}
