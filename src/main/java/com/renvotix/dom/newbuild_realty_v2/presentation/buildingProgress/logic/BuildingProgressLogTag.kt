/*
 * Supplies a module-internal log tag equal to the view model's fully qualified class name.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.logic

internal val TAG = BuildingProgressViewModel::class.java.name
