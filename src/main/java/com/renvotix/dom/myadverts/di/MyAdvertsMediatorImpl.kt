/*
 * Opens the adverts screen by putting a new MyAdvertsFragment, carrying the given bundle as its
 * arguments, in place of whatever fragment fills containerId.
 */
package com.renvotix.dom.myadverts.di

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.renvotix.core_api.mediators.MyAdvertsMediator
import com.renvotix.dom.myadverts.presentation.MyAdvertsFragment

class MyAdvertsMediatorImpl : MyAdvertsMediator {

    override fun startMyAdvertsFragment(
        containerId: Int,
        fragmentManager: FragmentManager,
        bundle: Bundle?
    ) {
        val fragment: MyAdvertsFragment = MyAdvertsFragment.newInstance()
        fragment.arguments = bundle
        // commit() runs later and throws once the host has saved its state.
        fragmentManager
            .beginTransaction()
            .replace(containerId, fragment)
            .commit()
    }
}
