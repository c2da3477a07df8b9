/*
 * Binds Pair values into rows that each have a radio button, and tracks a single selected
 * position. Tapping a row records its position, unchecks every radio button in radioList and
 * checks the tapped one. Binding rechecks the button whose position matches the stored one, so
 * recycled views show the right state. radioList holds the buttons of bound rows so that a tap can
 * clear the others.
 */
package com.renvotix.dom.myadverts.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renvotix.dom.myadverts.R
import com.renvotix.dom.myadverts.dto.Pair

class SimpleListAdapter(
    private val dataForDisplaying: ArrayList<Pair>, lastSelectedPosition: Int
) : RecyclerView.Adapter<SimpleListAdapter.SimpleListViewHolder>() {

    private lateinit var holder: SimpleListViewHolder
    private var lastSelectedPosition = lastSelectedPosition
    private val radioList = ArrayList<RadioButton>()

    /**
     * Returns -1 when the list is empty; otherwise it returns the stored position, even if no row
     * was ever tapped.
     */
    public fun getLastSelectedPosition(): Int {
        return if (itemCount > 0) {
            return lastSelectedPosition
        } else {
            -1
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SimpleListViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.simple_list_item, parent, false)
        holder = SimpleListViewHolder(view)
        return holder
    }

    override fun getItemCount(): Int {
        return dataForDisplaying.size
    }

    override fun onBindViewHolder(holder: SimpleListViewHolder, position: Int) {
        // Drop the radio button previously tracked for this position, if any
        try {
            radioList.removeAt(position)
        } catch (e: Exception) {
        }
        holder.titleView.text = dataForDisplaying[position].value
        holder.itemContainer.setOnClickListener {
            // The click lambda captures the bind-time position, and a later rebind of this holder
            // replaces the listener with a new position.
            lastSelectedPosition = position
            for (i in radioList) {
                i.isChecked = false
            }
            holder.radioSelector.isChecked = true
        }
        // This is set on every bind because a recycled holder keeps the checked state of its
        // previous row.
        holder.radioSelector.isChecked = lastSelectedPosition == position

        // Storing at the adapter position (or at the end while the list is shorter) lets the next
        // bind of this position replace the entry.
        radioList.add(minOf(position, radioList.size), holder.radioSelector)
    }

    class SimpleListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemContainer: View = itemView.findViewById(R.id.item_container)
        val titleView: TextView = itemView.findViewById(R.id.title_view)
        val radioSelector: RadioButton = itemView.findViewById(R.id.radio_selector)
    }
}
