/*
 * Wraps a fragment in a function interface that returns that same fragment on every call.
 */
package com.renvotix.dom.notepad_v2.presentation.view

import androidx.fragment.app.Fragment

fun interface ViewModelOwnerProducer : Function0<Fragment> {
    override operator fun invoke(): Fragment
}

internal fun ViewModelOwnerProducer(owner: Fragment): ViewModelOwnerProducer = ViewModelOwnerProducer { owner }
