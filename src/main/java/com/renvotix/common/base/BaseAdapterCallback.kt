/*
 * Click hooks for adapter items; the long click defaults to false.
 */
package com.renvotix.common.base

import android.view.View

interface BaseAdapterCallback<T> {

    fun onItemClick(view: View, model: T)
    fun onLongItemClick(view: View, model: T): Boolean = false
}
