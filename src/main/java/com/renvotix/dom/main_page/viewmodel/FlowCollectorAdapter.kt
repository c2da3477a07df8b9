/*
 * Adapts a suspending lambda into a FlowCollector whose emit forwards each value to it.
 */
package com.renvotix.dom.main_page.viewmodel

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a suspend function as a [FlowCollector].
 */
internal class FlowCollectorAdapter<T>(private val function: suspend (value: T) -> Unit) : FlowCollector<T>,
    FunctionAdapter {
    override suspend fun emit(value: T) = function.invoke(value)

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Two adapters wrapping the same lambda are equal, and hashCode uses that lambda too,
        // which keeps equals and hashCode consistent.
        return other is FlowCollector<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
