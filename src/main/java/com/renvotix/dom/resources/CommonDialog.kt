package com.renvotix.dom.resources

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment

import com.renvotix.resources.R
import com.renvotix.resources.databinding.DialogCommonBinding

class CommonDialog(
    private val type: Type = Type.NORMAL,
    private val message: String = "",
    private val positiveButtonText: String? = null,
    private val positiveButtonClickListener: () -> Unit = {},
    private val negativeButtonClickListener: () -> Unit = {},
) : DialogFragment() {

    private lateinit var binding: DialogCommonBinding

    init {
        // Back press and outside taps do not close it. The two buttons dismiss it, and so does
        // onCreate when the system re-creates it.
        isCancelable = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created after a rotation or process restore, it has lost its message and callbacks,
        // so it closes instead of showing buttons that do nothing.
        if (savedInstanceState != null) dismiss()
    }

    enum class Type {
        NORMAL,
        ONE_BUTTON
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogCommonBinding.inflate(inflater, container, false)

        // requestFeature must run before the dialog's content view is set, which happens after
        // onCreateView returns.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
        }

        binding.text.text = message
        // A null or blank text keeps the label from the layout.
        if (!positiveButtonText.isNullOrBlank()) binding.buttonClear.text = positiveButtonText

        binding.buttonCancel.setOnClickListener {
            // dismiss() clears isShowing, so a quick second tap does not run the callback again.
            if (dialog?.isShowing == true) {
                negativeButtonClickListener.invoke()
                dialog?.dismiss()
            }
        }
        binding.buttonClear.setOnClickListener {
            if (dialog?.isShowing == true) {
                positiveButtonClickListener.invoke()
                dialog?.dismiss()
            }
        }

        // This runs after the custom label is applied, so ONE_BUTTON always shows the OK string
        // and ignores positiveButtonText.
        if (type == Type.ONE_BUTTON) {
            binding.buttonCancel.visibility = View.GONE
            binding.buttonClear.setText(R.string.ok)
        }

        return binding.root
    }
}
