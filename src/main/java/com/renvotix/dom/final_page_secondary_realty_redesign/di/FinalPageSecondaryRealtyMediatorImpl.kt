/*
 * Implements the core mediator by creating a new final-page fragment and attaching the caller's
 * bundle as its arguments; a null bundle leaves the fragment without arguments.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.di

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.renvotix.core_api.mediators.FinalPageSecondaryRealtyMediator
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view.FinalPageSecondaryRealtyFragment

class FinalPageSecondaryRealtyMediatorImpl : FinalPageSecondaryRealtyMediator {
    override fun initFinalPageSecondaryRealtyFragment(bundle: Bundle?): Fragment {
        return FinalPageSecondaryRealtyFragment.newInstance().apply { arguments = bundle }
    }
}
