/*
 * Shows up to three flats of a plan until showFullList expands it to the whole list. It also
 * pushes accessibility changes from fresh data into the rows. shortListFlats is the list actually
 * displayed. updateList edits flats matched by flatId in place and notifies only the rows whose
 * accessibility changed.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvotix.dom.newbuild_realty_v2.model.newbuildplans.Flats
import com.renvotix.resources.databinding.FlatsThisPlanItemBinding

class FlatsThisPlan(
    private var flats: List<Flats>,
    private val isCommercial: Boolean,
    private val clickListener: (Flats) -> Unit
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Starts collapsed: a list of 5 flats shows the first 3, and a list of 2 shows both.
     */
    private var shortListFlats: List<Flats> = flats.take(3)

    fun showFullList() {
        this.shortListFlats = flats
        notifyDataSetChanged()
    }

    fun updateList(newFlats: List<Flats>) {
        newFlats.forEach { updFlat ->
            val flat = flats.find { it.flatId == updFlat.flatId }

            if (flat != null) {
                val index = flats.indexOf(flat)
                if (flats[index].accessibility != updFlat.accessibility) {
                    flats[index].accessibility = updFlat.accessibility

                    // Items outside the collapsed list are not displayed
                    if (shortListFlats.size == 3 && (index >= 3)) return@forEach

                    // The index is the flat's position in the full list, which equals its row
                    // position because the displayed list is a prefix of the full list.
                    shortListFlats[index].accessibility = updFlat.accessibility
                    notifyItemChanged(index)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = FlatsThisPlanItemBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(
            binding,
            clickListener
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(shortListFlats[position], isCommercial)
    }

    override fun getItemCount(): Int {
        return shortListFlats.size
    }
}
