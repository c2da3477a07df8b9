/*
 * Declares nine methods of one shape: each takes the id of a container view and a FragmentManager
 * and returns a Fragment. Callers get this interface from
 * MediatorsProvider.provideDomVideoMediator. The implementing class decides which Fragment comes
 * back and what it does with the container and manager.
 */
package com.renvotix.core_api.mediators

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

interface DomVideoMediator {

    fun startOnBoardingFragment(
        containerId: Int,
        fragmentManager: FragmentManager
    ): Fragment

    fun startPreCaptureFragment(
        containerId: Int,
        fragmentManager: FragmentManager
    ): Fragment

    fun startLocationPermissionFragment(
        containerId: Int,
        fragmentManager: FragmentManager
    ): Fragment

    fun startLocationPickerFragment(
        containerId: Int,
        fragmentManager: FragmentManager
    ): Fragment

    fun startCapturedFragment(
        containerId: Int,
        fragmentManager: FragmentManager
    ): Fragment

    fun startPreviewFragment(
        containerId: Int,
        fragmentManager: FragmentManager
    ): Fragment

    fun startUploadVideoFragment(
        containerId: Int,
        fragmentManager: FragmentManager
    ): Fragment

    fun startSuccessfullySentFragment(
        containerId: Int,
        fragmentManager: FragmentManager
    ): Fragment

    fun startDefaultFragment(
        containerId: Int,
        fragmentManager: FragmentManager
    ): Fragment
}
