/*
 * Shows a subscription dialog with an optional custom title and two buttons: one only closes it,
 * the other runs the caller's callback and then closes it. The title and callback live only in
 * constructor fields, so they are not kept in the saved fragment state, which is why onCreate
 * closes a restored instance.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.view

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

        // The transparent background lets the inflated layout draw its own shape, and the no-title
        // feature has to be requested before the dialog's content is set.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
        }

        // An empty title leaves the layout's default text in place.
        if (title.isNotEmpty()) {
            binding.title.text = title
        }

        binding.buttonOk.setOnClickListener {
            // The isShowing check makes a tap on a dialog that is already closing do nothing.
            if (dialog != null && dialog!!.isShowing) {
                dialog?.dismiss()
            }
        }

        binding.buttonOpen.setOnClickListener {
            if (dialog != null && dialog!!.isShowing) {
                // The callback runs before dismissal, while the dialog is still open.
                openButtonListener.invoke()
                dialog?.dismiss()
            }
        }

        return binding.root
    }
}
