/*
 * Target offset for a horizontal slide: always one pixel, whatever fullWidth is.
 */
package com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty

object SlideOffsetOne : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int = 1
}
