package com.renvotix.dom.newbuild_realty_v2.presentation.adapters

import com.renvotix.common.util.extension.toPx

/**
 * Card width used when measuring text heights in InstallmentAdapter. It is computed once, on first
 * use.
 */
internal val ITEM_WIDTH = 260.toPx
