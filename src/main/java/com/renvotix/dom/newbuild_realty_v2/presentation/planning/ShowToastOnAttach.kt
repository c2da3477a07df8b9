/*
 * Suspending callback that resolves a string resource id through the fragment and shows the text
 * as a toast through the given context.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import android.content.Context
import com.renvotix.common.util.showToast

class ShowToastOnAttach(
    private val context: Context,
    private val fragment: GeneralPlanningNewbuildFragment
) : suspend (Int) -> Unit {

    override suspend fun invoke(messageId: Int) {
        context.showToast(fragment.getString(messageId))
    }
}
