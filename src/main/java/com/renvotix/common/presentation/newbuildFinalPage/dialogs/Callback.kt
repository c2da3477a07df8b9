/*
 * Declares a callback that receives a FragmentManager to act through.
 */
package com.renvotix.common.presentation.newbuildFinalPage.dialogs

import androidx.fragment.app.FragmentManager

interface Callback {
    fun callbackCall(fragmentManager: FragmentManager)
}
