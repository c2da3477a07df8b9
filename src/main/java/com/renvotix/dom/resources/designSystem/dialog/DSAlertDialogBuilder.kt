/*
 * MaterialAlertDialogBuilder that always applies the DesignSystem_MaterialAlertDialog theme, so
 * callers pass only a Context to get design-system styling.
 */
package com.renvotix.dom.resources.designSystem.dialog

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.renvotix.resources.R

@StabilityInferred(parameters = 0)
class DSAlertDialogBuilder(context: Context) : MaterialAlertDialogBuilder(
    context, R.style.DesignSystem_MaterialAlertDialog
)
