/*
 * Header layout holding a title, a subtitle and two divider views, which CollapsingToolbarBehavior
 * resizes and scales as the app bar scrolls. Child views are found lazily on first access, so they
 * must already be inflated before any setter or divider property is read. Setting a title also
 * schedules a one-shot check after layout that may limit the title to one line.
 */
package com.renvotix.dom.resources.searchCustomView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.runtime.internal.StabilityInferred
import com.renvotix.resources.R

@StabilityInferred(parameters = 0)
class CollapseToolbarHeaderView(context: Context, attributeSet: AttributeSet) :
    LinearLayoutCompat(context, attributeSet) {

    /**
     * Exposed so the behavior can read its height once and shrink it while the bar collapses.
     */
    val divider: View by lazy { findViewById(R.id.divider) }

    val dividerTop: View by lazy { findViewById(R.id.dividerTop) }

    private val titleView: TextView by lazy { findViewById(R.id.header_view_title) }

    private val subTitleView: TextView by lazy { findViewById(R.id.header_view_sub_title) }

    fun setTitle(title: String) {
        hideOrSetText(titleView, title)
        // Runs after the text is set, so the measurement uses the new title. An empty title, which
        // hides the view, still schedules the check.
        setupMaxLinesCount(title)
    }

    fun setSubTitle(subTitle: String) {
        hideOrSetText(subTitleView, subTitle)
    }

    /**
     * Null or empty text hides the view. Non-empty text is set and the view is shown.
     */
    private fun hideOrSetText(tv: TextView, text: String?) {
        if (text.isNullOrEmpty()) tv.visibility = View.GONE else {
            tv.text = text
            tv.visibility = View.VISIBLE
        }
    }

    private fun setupMaxLinesCount(title: String) {
        titleView.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first so the listener runs only once for each setTitle call.
                    titleView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // A null paint counts as zero width. For example, text measuring 180px in a
                    // 200px-wide view gets maxLines 1, while a wider title keeps the maxLines
                    // already set.
                    if ((titleView.paint?.measureText(title) ?: 0f) <= titleView.width) {
                        titleView.maxLines = 1
                    }
                }
            })
    }
}
