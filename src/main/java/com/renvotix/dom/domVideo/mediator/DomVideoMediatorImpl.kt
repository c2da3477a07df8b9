/*
 * Implements DomVideoMediator so other modules can open the video feature's screens without
 * referencing its fragment classes. Every method follows the same path: it creates the fragment
 * through its newInstance factory, adds it to the given container in a single transaction recorded
 * on the back stack, commits, and returns the fragment to the caller. The transactions use add
 * rather than replace, so earlier fragments stay attached and their views remain beneath the new
 * one. Back-stack entries are named after the fragment class, except for the location-permission,
 * location-picker and onboarding screens, whose entries have no name.
 */
package com.renvotix.dom.domVideo.mediator

import androidx.annotation.IdRes
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.renvotix.core_api.mediators.DomVideoMediator
import com.renvotix.dom.domVideo.presentation.CaptureFragment
import com.renvotix.dom.domVideo.presentation.DefaultVideoFragment
import com.renvotix.dom.domVideo.presentation.LocationPermissionFragment
import com.renvotix.dom.domVideo.presentation.LocationPickerFragment
import com.renvotix.dom.domVideo.presentation.OnBoardingFragment
import com.renvotix.dom.domVideo.presentation.PreCaptureFragment
import com.renvotix.dom.domVideo.presentation.SuccessfullySentFragment
import com.renvotix.dom.domVideo.presentation.UploadVideoFragment
import com.renvotix.dom.domVideo.presentation.VideoPreviewFragment

import dagger.Reusable

@Keep
@Reusable
class DomVideoMediatorImpl : DomVideoMediator {

    override fun startDefaultFragment(@IdRes containerId: Int, fragmentManager: FragmentManager): Fragment {
        val fragment = DefaultVideoFragment.newInstance()

        // commit() is asynchronous, so the fragment is added on a later main-thread pass. It
        // throws IllegalStateException if called after the host has saved its state.
        fragmentManager
            .beginTransaction()
            .addToBackStack(DefaultVideoFragment::class.java.name)
            .add(containerId, fragment)
            .commit()

        // The returned fragment may not be attached, or have a view, when this method returns.
        return fragment
    }

    override fun startPreviewFragment(@IdRes containerId: Int, fragmentManager: FragmentManager): Fragment {
        val fragment = VideoPreviewFragment.newInstance()

        // Naming the entry after the class lets callers return to this screen with
        // popBackStack(name, flags).
        fragmentManager
            .beginTransaction()
            .addToBackStack(VideoPreviewFragment::class.java.name)
            .add(containerId, fragment)
            .commit()

        return fragment
    }

    override fun startCapturedFragment(@IdRes containerId: Int, fragmentManager: FragmentManager): Fragment {
        val fragment = CaptureFragment.newInstance()

        fragmentManager
            .beginTransaction()
            .addToBackStack(CaptureFragment::class.java.name)
            .add(containerId, fragment)
            .commit()

        return fragment
    }

    override fun startLocationPermissionFragment(
        @IdRes containerId: Int, fragmentManager: FragmentManager,
    ): Fragment {
        val fragment = LocationPermissionFragment.newInstance()

        fragmentManager
            .beginTransaction()
            .addToBackStack(null)
            .add(containerId, fragment)
            .commit()

        return fragment
    }

    override fun startLocationPickerFragment(
        @IdRes containerId: Int, fragmentManager: FragmentManager,
    ): Fragment {
        val fragment = LocationPickerFragment.newInstance()

        fragmentManager
            .beginTransaction()
            .addToBackStack(null)
            .add(containerId, fragment)
            .commit()

        return fragment
    }

    override fun startOnBoardingFragment(
        @IdRes containerId: Int, fragmentManager: FragmentManager,
    ): Fragment {
        val fragment = OnBoardingFragment.newInstance()

        fragmentManager
            .beginTransaction()
            .addToBackStack(null)
            .add(containerId, fragment)
            .commit()

        return fragment
    }

    override fun startPreCaptureFragment(
        @IdRes containerId: Int, fragmentManager: FragmentManager,
    ): Fragment {
        val fragment = PreCaptureFragment.newInstance()

        fragmentManager
            .beginTransaction()
            .addToBackStack(PreCaptureFragment::class.java.name)
            .add(containerId, fragment)
            .commit()

        return fragment
    }

    override fun startSuccessfullySentFragment(
        @IdRes containerId: Int,
        fragmentManager: FragmentManager,
    ): Fragment {

        val fragment = SuccessfullySentFragment.newInstance()

        fragmentManager
            .beginTransaction()
            .addToBackStack(SuccessfullySentFragment::class.java.name)
            .add(containerId, fragment)
            .commit()

        return fragment
    }

    override fun startUploadVideoFragment(
        @IdRes containerId: Int,
        fragmentManager: FragmentManager,
    ): Fragment {
        val fragment = UploadVideoFragment.newInstance()

        fragmentManager
            .beginTransaction()
            .addToBackStack(UploadVideoFragment::class.java.name)
            .add(containerId, fragment)
            .commit()

        return fragment
    }

}
