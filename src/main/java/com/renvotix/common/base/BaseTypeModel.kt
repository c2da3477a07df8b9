/*
 * Contract for models that expose a non-null id of type T.
 */
package com.renvotix.common.base

interface BaseTypeModel<T: Any> {
    val id: T
}
