/*
 * Closed set of bottom sheet content kinds, so a `when` over them can be exhaustive.
 */
package com.renvotix.dom.presentationlayer.fragment.settings

sealed class BottomSheetTypeContent {
    object PhotoQuality : BottomSheetTypeContent()
    object Empty: BottomSheetTypeContent()
}
