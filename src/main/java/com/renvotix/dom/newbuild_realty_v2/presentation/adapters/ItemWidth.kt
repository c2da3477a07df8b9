package com.renvotix.dom.newbuild_realty_v2.presentation.adapters

import com.renvotix.common.util.extension.toPx

/**
 * Fixed promo and installment card width: 260 converted by toPx, used to size text.
 */
val ITEM_WIDTH = 260.toPx
