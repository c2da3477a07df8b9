/*
 * Fills a vertical container with building information. For each section with a non-blank header,
 * it inflates a header view and then one row per sub entry, adding them in order. A running count
 * of added rows decides visibility: when showFull is false, views added after the second row start
 * GONE and a show-more toggle goes at the end. The toggle's click listener keeps a captured flag
 * and a set of remembered views, uses them to switch between the full list and the collapsed
 * preview, and sends an event on each switch.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible

import com.renvotix.common.events.Event527
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.extension.getToPx
import com.renvotix.core_api.dto.BuildingInfo
import com.renvotix.dom.final_page_secondary_realty_redesign.R

class SecondaryRealtyHelper {
    companion object {
        fun initBuildingInfo(
            linear: LinearLayoutCompat,
            entity: BuildingInfo,
            layoutInflater: LayoutInflater,
            showFull: Boolean
        ) {
            // Captured by the click listener below, where true means the list is currently
            // expanded.
            var showTextSwitcher = false
            // Counts sub rows only, not headers, so the threshold of two refers to rows. For
            // example, if the first section has three subs, its header and first two rows show,
            // while the third row and every later header and row start GONE.
            var notEmptyElements = 0
            entity.sections?.let { sections ->
                for ((ix, e) in sections.withIndex()) {
                    // A section with a null or blank header is skipped together with all of its
                    // sub rows.
                    if (e.header.isNullOrBlank()) continue
                    val header = layoutInflater.inflate(
                        R.layout.item_secondary_realty_building_info_header,
                        linear,
                        false
                    ) as TextView
                    // Every header past index zero gets 16 of extra top spacing, and the index
                    // also counts sections that were skipped.
                    if (ix > 0) {
                        header.setPadding(
                            header.paddingLeft,
                            getToPx(16),
                            header.paddingRight,
                            header.paddingBottom
                        )
                    }
                    header.text = e.header
                    // Unless showFull is set, everything after the first two entries stays hidden until expanded
                    header.visibility =
                        if (notEmptyElements >= 2 && !showFull) View.GONE else View.VISIBLE
                    linear.addView(header)
                    // A null sub list adds the header alone and leaves the row count unchanged.
                    e.sub?.forEach {
                        val inflate = layoutInflater.inflate(
                            R.layout.item_secondary_realty_building_info,
                            linear,
                            false
                        ) as LinearLayout
                        inflate.findViewById<TextView>(R.id.text).text = it.title
                        inflate.visibility =
                            if (notEmptyElements >= 2 && !showFull) View.GONE else View.VISIBLE
                        linear.addView(inflate)
                        notEmptyElements++
                    }

                }
            }
            // The toggle is added only in collapsed mode and only once at least two rows exist.
            if (notEmptyElements >= 2 && !showFull) {
                val showMore = layoutInflater.inflate(
                    R.layout.item_secondary_realty_building_info_show_more,
                    linear,
                    false
                ) as TextView
                val defVisibilityElements = mutableSetOf<View>()
                showMore.setOnClickListener {
                    // Each click flips between expanded and collapsed, and the label, arrow and
                    // events below all follow the new state.
                    showTextSwitcher = !showTextSwitcher
                    showMore.text =
                        layoutInflater.context.getString(
                            if (showTextSwitcher) R.string.secondary_realty_building_info_hide_more
                            else R.string.secondary_realty_building_info_show_more
                        )
                    showMore.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, AppCompatResources.getDrawable(
                            linear.context, if (showTextSwitcher) R.drawable.ic_16_arrow_up
                            else R.drawable.ic_16_arrow_down
                        ), null
                    )
                    if (showTextSwitcher) {
                        EventSender.sendAnalytic("map_sr_realty_more_about_build")
                        // Remember the collapsed preview so it can be restored later
                        for (i in 0 until linear.childCount) {
                            val child = linear.getChildAt(i)
                            // The toggle itself is visible at this point, so it is recorded too
                            // and comes back after collapsing.
                            if (child.visibility == View.VISIBLE) defVisibilityElements.add(child)
                            child.visibility = View.VISIBLE
                        }
                    } else {
                        // Collapsing hides every child and then re-shows only the views recorded
                        // during expansion.
                        for (i in 0 until linear.childCount) linear.getChildAt(i).visibility =
                            View.GONE
                        defVisibilityElements.forEach { it.visibility = View.VISIBLE }
                    }
                    // Sent on both expand and collapse, with the action block telling which one
                    // happened.
                    EventSender.send(
                        Event527.Builder()
                            .setFormType(226)
                            .setRealtySaleType(1)
                            .setActionBlock(if (showTextSwitcher) Event527.ActionBlock.BUILDING_INFO_SHOW_MORE.event else Event527.ActionBlock.BUILDING_INFO_HIDE_MORE.event)
                            .build()
                    )
                }
                linear.addView(showMore)
            }
            // The container stays hidden when nothing was added, as with null sections or headers
            // that are all blank.
            linear.isVisible = linear.childCount > 0
        }
    }
}
