/*
 * CoordinatorLayout behavior that moves, shrinks and scales a CollapseToolbarHeaderView as its
 * AppBarLayout scrolls. On each app bar change it computes the collapse fraction from the bar's
 * offset and total scroll range. From that fraction it sets the header's position and left margin,
 * the heights of both dividers and the scale of the title and subtitle. Views and dimensions are
 * cached on the first call, and the collapsing toolbar's height is recomputed on every call.
 */
package com.renvotix.dom.resources.searchCustomView

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.runtime.internal.StabilityInferred
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.renvotix.resources.R
import kotlin.math.abs

@StabilityInferred(parameters = 0)
class CollapsingToolbarBehavior(
    private val context: Context,
    attrs: AttributeSet?
) : CoordinatorLayout.Behavior<CollapseToolbarHeaderView>(context, attrs) {

    /**
     * Cached on the first call. The stored height is the full size, which shrinks toward zero as
     * the bar collapses.
     */
    private var divider: View? = null
    private var dividerHeight: Int = 0
    private var dividerTop: View? = null
    private var dividerTopHeight: Int = 0
    /**
     * Zero also means not yet loaded, so each margin is fetched again while it is still 0.
     */
    private var mStartMarginLeft: Int = 0
    private var mStartMarginBottom: Int = 0
    private var mMarginRight: Int = 0
    private var mMarginTop: Int = 0
    /**
     * Horizontal distance from the header's start margin to the toolbar header view, which is the
     * whole shift applied at full collapse.
     */
    private var xShiftPosition: Float = 0f
    private var collapsingToolbarLayout: CollapsingToolbarLayout? = null
    private var tvTitle: TextView? = null
    private var subTvTitle: TextView? = null

    /**
     * Scale divisors: at full collapse the title scales to 1 - 1/3 ≈ 0.67 and the subtitle to 1 -
     * 1/9 ≈ 0.89.
     */
    private val scaleTitle = 3f
    private val scaleSubTitle = 9f

    /**
     * Depending on the AppBarLayout makes onDependentViewChanged run whenever the app bar moves.
     */
    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: CollapseToolbarHeaderView,
        dependency: View
    ): Boolean = dependency is AppBarLayout

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: CollapseToolbarHeaderView,
        dependency: View
    ): Boolean {
        shouldInitProperties(child, dependency)

        val headerView = child
        val appBarLayout = dependency as AppBarLayout
        val maxScroll = appBarLayout.totalScrollRange.toFloat()
        val currentScroll = abs(appBarLayout.y)
        // For example, a scroll range of 300 with y at -150 gives 0.5. A zero range yields 0 and
        // so avoids dividing by zero.
        val percentage = if (maxScroll > 0f) currentScroll / maxScroll else 0f
        // Starts at the app bar's bottom minus the header height, then rises by half the
        // difference between the toolbar and header heights as the percentage grows.
        val toolbarStartPosition =
            appBarLayout.height + appBarLayout.y - headerView.height - (percentage * (getToolbarHeight() - headerView.height)) / 2
        // For example, a shift of 100 at 0.5 adds 50 to the left margin.
        val currentShiftPosition = (xShiftPosition * percentage).toInt()
        val startMargin = (mStartMarginBottom * (1 - percentage))

        val layoutParams = headerView.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.leftMargin = currentShiftPosition + mStartMarginLeft
        layoutParams.rightMargin = mMarginRight
        headerView.layoutParams = layoutParams
        headerView.y = toolbarStartPosition - startMargin - (dividerHeight / 2)

        val dividerLp = divider?.layoutParams as LinearLayoutCompat.LayoutParams
        // Heights shrink linearly, so a 16px divider becomes 8px at 0.5 and 0 when fully
        // collapsed.
        dividerLp.height = (dividerHeight * (1 - percentage)).toInt()
        divider?.layoutParams = dividerLp

        val dividerTopLp = dividerTop?.layoutParams as LinearLayoutCompat.LayoutParams
        dividerTopLp.height = (dividerTopHeight * (1 - percentage)).toInt()
        dividerTop?.layoutParams = dividerTopLp

        tvTitle?.apply {
            scaleX = 1 - (percentage / scaleTitle)
            scaleY = 1 - (percentage / scaleTitle)
            // A left pivot keeps the title anchored to its start edge while it shrinks.
            pivotX = 0f
            pivotY = divider?.y ?: 0f
        }

        subTvTitle?.apply {
            scaleX = 1 - (percentage / scaleSubTitle)
            scaleY = 1 - (percentage / scaleSubTitle)
            pivotX = 0f
            pivotY = 0f
        }

        // Returning true tells CoordinatorLayout that the child was changed.
        return true
    }


    /**
     * Cached values are filled here because view sizes and positions are only known after layout.
     */
    private fun shouldInitProperties(
        child: CollapseToolbarHeaderView,
        dependency: View
    ) {
        if (divider == null) {
            divider = child.divider
            dividerHeight = divider?.height ?: 0
        }

        if (dividerTop == null) {
            dividerTop = child.dividerTop
            dividerTopHeight = dividerTop?.height ?: 0
        }

        if (mStartMarginLeft == 0) {
            mStartMarginLeft = context.resources.getDimensionPixelSize(R.dimen.header_view_start_margin_left)
        }
        if (mStartMarginBottom == 0) {
            mStartMarginBottom = context.resources.getDimensionPixelOffset(R.dimen.header_view_start_margin_bottom)
        }
        if (mMarginRight == 0) {
            mMarginRight = context.resources.getDimensionPixelOffset(R.dimen.header_view_end_margin_right)
        }
        if (mMarginTop == 0) {
            mMarginTop = context.resources.getDimensionPixelOffset(R.dimen.header_view_margin_top)
        }
        if (xShiftPosition == 0f) {
            // The x position of toolbar_header_view inside the app bar, measured on the first
            // call.
            xShiftPosition =
                dependency.findViewById<LinearLayoutCompat>(R.id.toolbar_header_view).x -
                        mStartMarginLeft
        }

        if (collapsingToolbarLayout == null) {
            collapsingToolbarLayout = dependency.findViewById(R.id.collapsing_toolbar)
            tvTitle = child.findViewById(R.id.header_view_title)
            subTvTitle = child.findViewById(R.id.header_view_sub_title)
        }

        // Header height plus the bottom and top margins, applied on every call so the collapsing
        // toolbar follows changes in header size.
        val height = child.height + mStartMarginBottom + mMarginTop
        val collapsingToolbarLp = collapsingToolbarLayout?.layoutParams as AppBarLayout.LayoutParams
        collapsingToolbarLp.height = height
        collapsingToolbarLayout?.layoutParams = collapsingToolbarLp

    }

    /**
     * Resolves actionBarSize to pixels, falling back to 110 pixels when the theme lacks the
     * attribute.
     */
    private fun getToolbarHeight(): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(
                R.attr.actionBarSize,
                value,
                true
            )
        ) {
            TypedValue.complexToDimensionPixelSize(
                value.data,
                context.resources.displayMetrics
            )
        } else 110
    }
}
