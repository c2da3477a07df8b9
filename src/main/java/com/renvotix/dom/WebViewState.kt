/*
 * Holds a web page's title and loading progress, with empty defaults.
 */
package com.renvotix.dom

data class WebViewState(
    val title: String = "",
    val progress: Float = 0.0f,
)
