/*
 * Adapter base for id-bearing models that always passes a new TypedDiffCallback and the given
 * callback to BaseAdapter.
 */
package com.renvotix.common.base

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
abstract class TypedBaseAdapter<T : BaseTypeModel<*>, A : BaseAdapterCallback<T>, VH : BaseViewHolder<T, A>>
    (adapterCallback: A) :
    BaseAdapter<T, A, VH>(TypedDiffCallback(), adapterCallback)
