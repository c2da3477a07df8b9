/*
 * Supplies content for a modal bottom sheet: shows the language-changes sheet and, on its button
 * click, hides the given sheet state in a remembered coroutine scope.
 */
package com.renvotix.dom

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch

internal val languageChangesSheetContent: @Composable ColumnScope.(sheetState: ModalBottomSheetState) -> Unit =
    { sheetState ->
        val coroutineScope = rememberCoroutineScope()
        LanguageChangesBottomSheet(onButtonClick = { coroutineScope.launch { sheetState.hide() } })
    }
