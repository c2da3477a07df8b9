// Stand-in for Mapbox Maps v10 (com.mapbox.bindgen): a result holding either an error or a value.
package com.mapbox.bindgen

class Expected<E, V>(val error: E?, val value: V?) {
    fun onValue(action: (V) -> Unit): Expected<E, V> {
        value?.let(action)
        return this
    }
}
