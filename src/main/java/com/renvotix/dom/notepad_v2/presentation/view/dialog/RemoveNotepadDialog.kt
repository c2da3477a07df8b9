/*
 * Shows a confirmation dialog with a caller-supplied message. The cancel button only closes it,
 * and the clear button runs the caller's callback and then closes it. The message and callback
 * exist only as constructor fields, which is why onCreate dismisses any restored instance.
 */
package com.renvotix.dom.notepad_v2.presentation.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.renvotix.resources.databinding.DialogRemoveNotepadBinding

class RemoveNotepadDialog(
    private val message: String = "",
    private val positiveButtonClickListener: () -> Unit = {}
) : DialogFragment() {

    private lateinit var binding: DialogRemoveNotepadBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created after a rotation or process restore, it has lost its message and listener,
        // so it closes instead of showing a clear button that does nothing.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogRemoveNotepadBinding.inflate(inflater, container, false)
        // Removes the default window background and title so only the inflated layout shows;
        // requestFeature only takes effect before the window's content is set.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
        }

        binding.text.text = message
        binding.buttonCancel.setOnClickListener {
            if (dialog?.isShowing == true) dialog?.dismiss()
        }
        binding.buttonClear.setOnClickListener {
            // The callback runs only while the dialog is still showing, and always before it is
            // dismissed.
            if (dialog?.isShowing == true) {
                positiveButtonClickListener()

                dialog?.dismiss()
            }
        }

        return binding.root
    }
}
