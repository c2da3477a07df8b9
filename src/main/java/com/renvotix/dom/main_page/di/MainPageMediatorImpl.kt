/*
 * Opens the main page by building a MainPageFragment from the given arguments and replacing
 * whatever is in the container with it.
 */
package com.renvotix.dom.main_page.di

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.renvotix.core_api.mediators.MainPageMediator
import com.renvotix.dom.main_page.presentation.MainPageFragment

class MainPageMediatorImpl : MainPageMediator {

    override fun startMainPageFragment(containerId: Int, fragmentManager: FragmentManager, bundle: Bundle?): Fragment {
        val fragment = MainPageFragment.newInstance(bundle)
        // The commit is scheduled rather than run at once, so the returned fragment may not be
        // attached yet.
        fragmentManager.commit { replace(containerId, fragment) }
        return fragment
    }

}
