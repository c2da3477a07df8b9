/*
 * Builds Android views from template Element descriptions and picks the widget by elementType: a
 * button, an HTML text, a horizontal container or a text input. createTemplateMsg builds views for
 * display inside a chat message. createTemplateForm builds the same widgets but reports text edits
 * and clicks on picker fields to the TemplateMsgListener. Attr values are in dp and are converted
 * through px. Icons for text elements load asynchronously through Picasso, and their targets are
 * held in a shared set until a callback fires.
 */
package com.renvotix.riachat.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.Html
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.renvotix.riachat.R
import com.renvotix.riachat.customView.TextViewLinkHandler
import com.renvotix.riachat.response.chattempmsg.Attr
import com.renvotix.riachat.response.chattempmsg.Element
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

internal fun createTemplateMsg(
    context: Context,
    element: Element,
    templateMsgListener: TemplateMsgListener
): View? {
    // Returns null for an unknown elementType, so the caller has to skip such elements.
    return when (element.elementType) {
        "btn" -> {
            createButton(context, element, templateMsgListener).apply {
                // Only the message variant puts a phone icon at the start of the button.
                setCompoundDrawablesWithIntrinsicBounds(
                    context.resources.getDrawable(R.drawable.ic_phone_empty_white),
                    null,
                    null,
                    null
                )
            }
        }
        "text" -> createTextView(context, element, templateMsgListener)
        "horizontal_container" -> createHorizontalContainer(context, element)
        "textInput" -> {
            // The attr inputType string becomes an InputType class, and TYPE_CLASS_TEXT is used
            // when it is missing or unknown.
            createTextInput(
                context,
                element,
                inputType = getInputType(element.attr?.inputType)
            )
        }
        "select", "date", "time" -> {
            // TYPE_NULL makes the field non-focusable (see createTextInput), so the value is shown
            // but cannot be typed; in this variant no click listener is attached.
            createTextInput(context, element, InputType.TYPE_NULL)
        }
        else -> null
    }
}

internal fun createTemplateForm(
        context: Context,
        element: Element,
        templateMsgListener: TemplateMsgListener
): View? {
    // Same mapping as createTemplateMsg, but inputs are wired to the listener and buttons get no
    // icon.
    return when (element.elementType) {
        "btn" -> createButton(context, element, templateMsgListener)
        "text" -> createTextView(context, element, templateMsgListener)
        "horizontal_container" -> createHorizontalContainer(context, element)
        "textInput" -> createTextInput(context, element, inputType = getInputType(element.attr?.inputType)).apply {
            editText?.addTextChangedListener(object: TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                // After each edit the whole current text is reported together with its element, so
                // the listener always holds the latest full value.
                override fun afterTextChanged(s: Editable?) {
                    templateMsgListener.onTextElementChange(s.toString(), element)
                }

            })
        }
        "select", "date", "time" -> {
            createTextInput(context, element, InputType.TYPE_NULL).apply {
                // The field cannot take focus, so clicking is the only way to interact with it,
                // and the element is passed to the listener so the caller can supply the value.
                editText?.setOnClickListener {
                    templateMsgListener.onElementClick(element)
                }
            }
        }
        else -> null
    }
}

/**
 * Padding is the attr padding added to a fixed base, and text size defaults to 15 sp. A color
 * string that Color.parseColor cannot read makes it throw.
 */
@SuppressLint("RestrictedApi")
private fun createButton(context: Context, element: Element, templateMsgListener: TemplateMsgListener): AppCompatTextView {
    val view = AppCompatTextView(context)
    view.text = element.text.title
    val attr = element.attr
    if (attr?.textColor != null && !attr.textColor.isNullOrBlank()) {
        view.setTextColor(Color.parseColor(attr.textColor))
    }
    view.minHeight = 40.px
    // Example: at density 2 with pLeft 5, the left padding is 94 + 10 = 104 px; missing sides add
    // 0.
    view.setPadding(47.px + (attr?.pLeft ?: 0).px, 8.px + (attr?.pTop ?: 0).px, 47.px + (attr?.pRight ?: 0).px, (attr?.pBottom ?: 0).px + 8.px)
    view.textAlignment = getTextAlign(attr?.gravity)
    // Both branches set the same background. A backg value then recolors that drawable through
    // overrideColor, which handles only gradient, shape and color drawables.
    if (attr?.backg.isNullOrBlank()) {
        view.setBackgroundResource(R.drawable.bg_chat_phone_receive)
    } else {
        view.setBackgroundResource(R.drawable.bg_chat_phone_receive)
        val bg = view.background
        bg.overrideColor(Color.parseColor(element.attr!!.backg))
    }
    // Must run after the background is set, because corner radii are applied only to a
    // GradientDrawable background.
    view.updateCornerRadius(element.attr)
    view.compoundDrawablePadding = 10.px
    view.textSize = (attr?.textSize?: 15).toFloat()
    view.setOnClickListener {
        templateMsgListener.onElementClick(element)
    }
    return view
}

/**
 * The title is parsed as HTML, so tags and links in it are rendered.
 */
@SuppressLint("RestrictedApi")
private fun createTextView(context: Context, element: Element, templateMsgListener: TemplateMsgListener): AppCompatTextView {
    val view = AppCompatTextView(context)
    view.text = Html.fromHtml(element.text.title)
    val attr = element.attr
    if (attr != null) {
        if (!attr.textColor.isNullOrBlank()) {
            view.setTextColor(Color.parseColor(attr.textColor))
        }
    }
    view.textSize = (element.attr?.textSize?: 15).toFloat()
    // Only "bold" gives a bold typeface; any other value, or none, stays default.
    view.typeface = getTextStyle(element.attr?.textStyle)
    view.compoundDrawablePadding = 8.px
    view.updateCornerRadius(element.attr)
    // The icon arrives later from loadImage and is set as the start compound drawable, so the text
    // appears first without it.
    if (!element.attr?.img.isNullOrBlank()) {
        loadImage(element.attr!!.img!!, view)
    }
    // Link taps go to the listener's web view instead of the default handling; a null url is
    // ignored.
    view.movementMethod = object : TextViewLinkHandler() {
        override fun onLinkClick(url: String?) {
            if (url == null) return
            templateMsgListener.openWebView(url)
        }
    }
    return view
}

/**
 * The edit text must be added before view.editText is used, because TextInputLayout only exposes a
 * child it has been given. Error, hint and initial value come from element.text.
 */
private fun createTextInput(context: Context, element: Element, inputType: Int): TextInputLayout {
    val view = TextInputLayout(context)
    val editText = TextInputEditText(view.context)
    editText.inputType = inputType
    // A non-focusable field never gets keyboard input, which is what the select, date and time
    // types rely on.
    editText.isFocusable = inputType != InputType.TYPE_NULL
    view.addView(editText)
    view.error = element.text.error
    view.hint = element.text.hint
    view.editText?.setText(element.text.value)
    return view
}

/**
 * Returns an empty horizontal row; child views are not added here.
 */
private fun createHorizontalContainer(context: Context, element: Element): LinearLayoutCompat {
    val view = LinearLayoutCompat(context)
    view.orientation = LinearLayoutCompat.HORIZONTAL
    view.updateCornerRadius(element.attr)
    return view
}

/**
 * Only "end" and "center" change the alignment; "left", any other value and null all align to the
 * text start.
 */
private fun getTextAlign(align: String?): Int {
    return when (align) {
        "left" -> View.TEXT_ALIGNMENT_TEXT_START
        "end" -> View.TEXT_ALIGNMENT_TEXT_END
        "center" -> View.TEXT_ALIGNMENT_CENTER
        else -> View.TEXT_ALIGNMENT_TEXT_START
    }
}

private fun getTextStyle(textStyle: String?): Typeface {
    return when (textStyle) {
        "text" -> Typeface.DEFAULT
        "bold" -> Typeface.DEFAULT_BOLD
        else -> Typeface.DEFAULT
    }
}

/**
 * Maps "text", "number" and "phone" to InputType classes, and anything else to plain text.
 */
private fun getInputType(inputType: String?): Int {
    return when (inputType) {
        "text" -> InputType.TYPE_CLASS_TEXT
        "number" -> InputType.TYPE_CLASS_NUMBER
        "phone" -> InputType.TYPE_CLASS_PHONE
        else -> InputType.TYPE_CLASS_TEXT
    }
}

/**
 * Each side is applied only when its attr value is non-null. Every call goes through setMargins,
 * which keeps the current values of the other sides.
 */
internal fun View.updateMargins(attr: Attr?) {
    attr?.mLeft?.let {setStartMargin(it.px)}
    attr?.mTop?.let {setTopMargin(it.px)}
    attr?.mRight?.let {setEndMargin(it.px)}
    attr?.mBottom?.let {setBottomMargin(it.px)}
}

/**
 * Runs only when isRadiusValueExist returns true. cornerRadii takes x and y radii per corner in
 * the order top-left, top-right, bottom-right, bottom-left, and a missing corner is 0. Example:
 * topLeftRadius 12 at density 2 gives 24f for both top-left entries.
 */
internal fun View.updateCornerRadius(attr: Attr?) {
    if (attr != null && attr.isRadiusValueExist()) {
        val topLeft = attr.topLeftRadius?.px?.toFloat() ?: 0f
        val topRight = attr.topRightRadius?.px?.toFloat() ?: 0f
        val bottomRight = attr.bottomRightRadius?.px?.toFloat() ?: 0f
        val bottomLeft = attr.bottomLeftRadius?.px?.toFloat() ?: 0f
        val bg = background
        if (bg is GradientDrawable) {
            bg.cornerRadii = floatArrayOf(
                topLeft, topLeft,
                topRight, topRight,
                bottomRight, bottomRight,
                bottomLeft, bottomLeft
            )
        }
    }
}

/**
 * Picasso keeps only a weak reference to a Target, so this set holds each pending target strongly
 * until one of its callbacks removes it.
 */
private val pendingImageTargets = mutableSetOf<Target>()

private fun loadImage(url: String, tv: TextView) {
    val target = object : Target {
            override fun onBitmapFailed(e: java.lang.Exception?, errorDrawable: Drawable?) {
                pendingImageTargets.remove(this)

            }

            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                pendingImageTargets.remove(this)
                if (bitmap == null) return
                // The bitmap is scaled to a 24 dp square so the icon matches the text line
                // whatever its source size.
                tv.setCompoundDrawablesWithIntrinsicBounds(
                    BitmapDrawable(
                        tv.context.resources,
                        Bitmap.createScaledBitmap(bitmap, 24.px, 24.px, true)
                    ),
                    null, null, null
                )
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {

            }
        }
    // The target is added before into(), because a cached image can call onBitmapLoaded during
    // into(); removing it then must find it already in the set.
    pendingImageTargets.add(target)
    Picasso.get()
        .load(url)
        .into(target)
}
