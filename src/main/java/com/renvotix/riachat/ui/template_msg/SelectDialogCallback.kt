/*
 * Lets a caller receive the tapped item and its dialog, to dismiss it.
 */
package com.renvotix.riachat.ui.template_msg

import androidx.fragment.app.DialogFragment

interface SelectDialogCallback<T> {
    fun onItemClick(dialog: DialogFragment, itemSelected: T)
}
