/*
 * Invoked as a coroutine block, it deletes a plan's offline data: first the plan's stored record,
 * looked up by id, and then the plan's offline notepad files on the device.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import android.content.Context

import com.renvotix.common.dataProviders.DeviceParams

import kotlinx.coroutines.CoroutineScope

class RemoveNotepadOfflineAction(
  private val model: GeneralPlanningNewbuildViewModel,
  private val planId: Int,
  private val context: Context,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    model.newbuildPlanDao.removeNewbuildPlanByIdFromDao(planId)
    DeviceParams.removeOfflineNotepadFiles(context, planId)
  }
}
