/*
 * Immutable bottom sheet state; the defaults give Empty content, index zero and an empty option
 * list.
 */
package com.renvotix.dom.presentationlayer.fragment.settings

data class BottomSheetContent(
    val contentType: BottomSheetTypeContent = BottomSheetTypeContent.Empty,
    val selectedIndex: Int = 0,
    val options: List<Int> = emptyList()
)
