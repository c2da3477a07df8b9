/*
 * A DialogFragment with a title and two buttons. Ok only closes it, while the open button runs the
 * caller's callback first and then closes it.
 */
package com.renvotix.dom.resources

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment

import com.renvotix.resources.databinding.DialogSubscribeV2Binding

class SubscribeDialogV2(
    private val title: String = "",
    private val openButtonListener: () -> Unit = {}
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created after a rotation or process restore, it has lost its title and listener,
        // so it closes instead of showing an open button that does nothing.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogSubscribeV2Binding.inflate(inflater, container, false)

        // requestFeature works only before the dialog's content is set, which DialogFragment does
        // after onCreateView returns. The transparent background lets the layout's own shape show.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
        }

        // An empty title keeps the text the layout already has.
        if (title.isNotEmpty()) binding.title.setText(title)

        binding.buttonOk.setOnClickListener {
            if (dialog?.isShowing == true) {
                dialog?.dismiss()
            }
        }

        // The callback runs while the dialog is still shown, then it closes. The isShowing check
        // ignores taps once the dialog is no longer showing.
        binding.buttonOpen.setOnClickListener {
            if (dialog?.isShowing == true) {
                openButtonListener.invoke()
                dialog?.dismiss()
            }
        }

        return binding.root
    }
}
