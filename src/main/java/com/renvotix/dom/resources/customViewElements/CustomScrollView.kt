/*
 * Scroll view that reports each vertical offset change, new and old top, to one registered
 * listener. The callback is launched on the main dispatcher, so it runs after this onScrollChanged
 * call has returned. Registering a listener again replaces the previous one.
 */
package com.renvotix.dom.resources.customViewElements

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CustomScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ScrollView(
    context, attrs,
    defStyleAttr, defStyleRes
) {

    interface VerticalScrollChangeListener {
        fun onScrollChanged(newY: Int, oldY: Int)
    }

    private var listener: VerticalScrollChangeListener? = null
    private val coroutineScopeMain = CoroutineScope(Dispatchers.Main)

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        // The listener is read when the coroutine runs, not when the scroll happened.
        coroutineScopeMain.launch {
            listener?.onScrollChanged(t, oldt)
        }
        super.onScrollChanged(l, t, oldl, oldt)
    }

    fun addVerticalScrollChangeListener(listener: VerticalScrollChangeListener) {
        this.listener = listener
    }
}
