package com.renvotix.common.base

/**
 * Items are the same when their ids match; contents are compared with equals.
 */
class TypedDiffCallback<T : BaseTypeModel<*>> : BaseDiffCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
