/*
 * Shows a template form as a bottom sheet, with one view per top-level element and its child views
 * nested inside. The form model and host listener come through the secondary constructor. Element
 * clicks go to the host together with this fragment, and the host changes the model through
 * updateElement, clearElement or updateForm, which redraw the views. Typed text is written
 * straight into the model. getMapParams later collects those values by element id.
 */
package com.renvotix.riachat.ui.template_msg

import android.content.res.ColorStateList
import android.os.Bundle
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renvotix.common.R as CommonR
import com.renvotix.common.util.extension.gone
import com.renvotix.common.util.extension.setBottomMargin
import com.renvotix.common.util.extension.visible
import com.renvotix.riachat.R
import com.renvotix.riachat.response.chattempmsg.Element
import com.renvotix.riachat.response.templateform.TemplateForm
import com.renvotix.riachat.util.TemplateFormMsgListener
import com.renvotix.riachat.util.TemplateMsgListener
import com.renvotix.riachat.util.createTemplateForm
import com.renvotix.riachat.util.getPx

class TemplateFormSheetFragment() : BottomSheetDialogFragment() {

    /**
     * Set together with templateMsgListener, so a null listener in onViewCreated also means this
     * was never set.
     */
    private lateinit var templateForm: TemplateForm
    private var templateMsgListener: TemplateFormMsgListener? = null

    constructor(templateForm: TemplateForm, templateMsgListener: TemplateFormMsgListener) : this() {
        this.templateForm = templateForm
        this.templateMsgListener = templateMsgListener
    }

    /**
     * Text edits change the element in place without a redraw, so getMapParams reads the latest
     * typed value.
     */
    private val _msgListener = object : TemplateMsgListener {
        override fun onElementClick(element: Element) {
            templateMsgListener?.onElementClick(this@TemplateFormSheetFragment, element)
        }

        override fun onTextElementChange(text: String, element: Element) {
            element.text.value = text
        }

        override fun openWebView(url: String) {
            templateMsgListener?.openWebView(url)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, CommonR.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.template_bottom_sheet_fragment, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Opens the sheet fully expanded instead of half collapsed. If the sheet frame is not
        // found, the sheet keeps its default state.
        dialog.setOnShowListener {
            val d = dialog as? BottomSheetDialog ?: return@setOnShowListener
            val bottomSheetLayout = d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout ?: return@setOnShowListener
            val behavior = BottomSheetBehavior.from(bottomSheetLayout)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-created by the system (rotation, process restore), the sheet has neither its form nor
        // its listener, so it closes.
        if (templateMsgListener == null) return dismiss()
        hideProgressBar()
        view.findViewById<LinearLayoutCompat>(R.id.container).also {
            fillView(it)
        }
    }

    /**
     * Replaces the first stored element with the same id. It checks each top-level element and
     * then that element's direct children, and redraws on a match. Deeper levels are not searched,
     * and with no match nothing is redrawn.
     */
    fun updateElement(element: Element) {
        templateForm.elements.forEachIndexed { parentIndex, editedElement ->
            if (element.id == editedElement.id) {
                templateForm.elements[parentIndex] = element
                updateForm()
                return
            }
            val elementInforms = editedElement
            val index: Int = elementInforms.elements?.indexOfFirst {
                element.id == it.id
            } ?: -1
            if (index >= 0) {
                elementInforms.elements?.set(index, element)
                updateForm()
                return
            }
        }
    }

    /**
     * requireView throws if the sheet has no view.
     */
    fun updateForm() {
        val mContainerView = requireView().findViewById<LinearLayoutCompat>(R.id.container)
        fillView(mContainerView)
        hideProgressBar()
    }

    /**
     * Without forceRefreshUi, the old views stay visible, but getMapParams already reads the new
     * model.
     */
    fun updateForm(templateForm: TemplateForm, forceRefreshUi: Boolean) {
        this.templateForm = templateForm
        if (forceRefreshUi) updateForm()
    }

    /**
     * Empties the first matching element, searching in updateElement's order. The views are not
     * redrawn, so the host must call updateForm to show the change.
     */
    fun clearElement(elementId: String) {
        templateForm.elements.forEach { editedElement ->
            if (elementId == editedElement.id) {
                editedElement.text.value = ""
                return
            }
            val eleInform = editedElement.elements?.find {
                elementId == it.id
            }
            if (eleInform != null) {
                eleInform.text.value = ""
                return
            }
        }
    }

    /**
     * Values are kept in form order. A sending top-level element adds its own value and its
     * children are skipped. A non-sending one adds its sending children instead, so a
     * horizontal_container holding inputs a and b yields entries a and b. A repeated id keeps the
     * last value.
     */
    fun getMapParams(): Map<String, Any?> {
        val params = LinkedHashMap<String, Any?>()
        templateForm.elements.forEach { editedElement ->
            if (isSendingElement(editedElement)) {
                params[editedElement.id] = editedElement.text.value
                return@forEach
            }
            editedElement.elements?.forEach { itEle ->
                if (isSendingElement(itEle)) {
                    runCatching {
                        params[itEle.id] = itEle.text.value
                    }
                }
            }
        }
        return params
    }

    /**
     * Both overlay methods do nothing when the sheet has no view.
     */
    fun showProgressBar() {
        view?.findViewById<View>(R.id.progress_container)?.visible()
    }

    fun hideProgressBar() {
        view?.findViewById<View>(R.id.progress_container)?.gone()
    }

    /**
     * Clearing first makes each call a full redraw. An element whose view cannot be built is
     * skipped with its children. Children attach only to a ViewGroup parent, each with weight 1 so
     * they share the width.
     */
    private fun fillView(linearLayout: LinearLayoutCompat) {
        linearLayout.removeAllViews()
        templateForm.elements.forEachIndexed { parentLevel, element ->
            val parentTemFormView = createTemplateForm(requireContext(), element, _msgListener) ?: return@forEachIndexed
            element.elements?.forEach { subElement ->
                createTemplateForm(requireContext(), subElement, _msgListener)?.also {
                    if (parentTemFormView !is ViewGroup) return@forEach
                    it.layoutParams = LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                        1f
                    )
                    parentTemFormView.addView(it)
                }
            }
            if (parentLevel == 0 && templateForm.isClosable) {
                linearLayout.addView(createTitleClosableRow(parentTemFormView))
            } else {
                linearLayout.addView(parentTemFormView)
            }
            // The margin goes on the element's own view, even inside the close row, and defaults
            // to 16 when the element sets none.
            parentTemFormView.setBottomMargin(getPx(element.attr?.mBottom ?: 16))
        }
    }

    private fun isSendingElement(element: Element): Boolean {
        // Buttons, static text and horizontal containers are not sent; every other type, unknown
        // ones included, is sent.
        return !(element.elementType == "btn" || element.elementType == "text" || element.elementType == "horizontal_container")
    }

    /**
     * The view's weight of 1 takes the width left beside the close icon, and tapping the icon
     * dismisses the sheet.
     */
    private fun createTitleClosableRow(itemView: View): LinearLayoutCompat {
        return LinearLayoutCompat(requireContext()).apply {
            orientation = LinearLayoutCompat.HORIZONTAL
            itemView.layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT, 1f)
            addView(itemView)
            addView(ImageView(context).also {
                it.setImageDrawable(ContextCompat.getDrawable(it.context, R.drawable.ic_close))
                ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(it.context, R.color.chat_text_light_color)))
                it.setOnClickListener {
                    dismiss()
                }
            })
        }
    }
}
