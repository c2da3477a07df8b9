/*
 * Adapts a suspending Int callback by forwarding each received value to the fragment's
 * operationError.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation

class OperationErrorCollector(private val fragment: LeaveRequestNewBuildFragment) : suspend (Int) -> Unit {
    override suspend fun invoke(value: Int) {
        fragment.operationError(value)
    }
}
