/*
 * The diff callback type BaseAdapter requires; subclasses supply both comparisons.
 */
package com.renvotix.common.base

import androidx.recyclerview.widget.DiffUtil

abstract class BaseDiffCallback<T> : DiffUtil.ItemCallback<T>()
