/*
 * Holds three strings, each with a default, so it can be built without arguments.
 */
package com.renvotix.dom.domVideo.presentation

data class OnBoarding(
    val title: String = "",
    val message: String = "",
    val url: String = ""
)
