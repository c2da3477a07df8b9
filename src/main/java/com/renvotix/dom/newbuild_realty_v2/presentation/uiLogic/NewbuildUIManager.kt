package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import com.renvotix.common.util.extension.toPx

/**
 * 16 converted by toPx, evaluated once when this file's class first loads.
 */
internal val PX_16 = 16.toPx
