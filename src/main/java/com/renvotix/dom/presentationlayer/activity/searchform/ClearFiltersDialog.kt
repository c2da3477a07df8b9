/*
 * A confirmation dialog that shows a message and has two buttons. Cancel only closes it, while
 * clear runs the supplied callback and then closes it. Both the message and the callback come
 * through the constructor rather than fragment arguments, which is why onCreate closes any
 * restored instance.
 */
package com.renvotix.dom.presentationlayer.activity.searchform

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.renvotix.resources.databinding.DialogClearFiltersBinding

class ClearFiltersDialog(
    private val message: String = "",
    private val openButtonListener: () -> Unit = {}
) : DialogFragment() {
    private lateinit var binding: DialogClearFiltersBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created after a rotation or process restore, it has lost its message and listener,
        // so it closes instead of showing a clear button that does nothing.
        if (savedInstanceState != null) dismiss()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogClearFiltersBinding.inflate(inflater, container, false)
        with(binding) {
            // The window is set up before the view is returned: the background becomes transparent
            // so that only the inflated layout is drawn, and the title row is removed.
            if (dialog != null && dialog!!.window != null) {
                dialog!!.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            }
            text.text = message
            buttonCancel.setOnClickListener {
                if (dialog != null && dialog!!.isShowing) {
                    dialog?.dismiss()
                }
            }
            buttonClear.setOnClickListener {
                // The isShowing check keeps a tap that arrives after dismissal has begun from
                // running the callback a second time.
                if (dialog != null && dialog!!.isShowing) {
                    openButtonListener.invoke()
                    dialog?.dismiss()
                }
            }
        }
        return binding.root
    }
}
