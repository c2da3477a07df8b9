/*
 * Navigation action from the secondary realty final page to the user complaint screen, built as a
 * destination id with no arguments through the companion.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renvotix.dom.final_page_secondary_realty_redesign.R

public class FinalPageSecondaryRealtyFragmentDirections private constructor() {
  public companion object {
    public fun actionFinalPageSecondaryRealtyFragmentToComplaintToUserFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_finalPageSecondaryRealtyFragment_to_complaintToUserFragment)
  }
}
