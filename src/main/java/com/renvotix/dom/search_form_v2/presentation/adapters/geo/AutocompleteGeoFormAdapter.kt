/*
 * Displays geo autocomplete suggestions as rows with an icon for their kind and a partly bold
 * title, and reports a tapped suggestion to the click callback. The adapter holds its own list,
 * which addAutocomplete replaces and clear empties, both redrawing every row. Each title is built
 * by joining the suggestion's text fragments, wrapping bold ones in b tags, then parsing the
 * result as HTML.
 */
package com.renvotix.dom.search_form_v2.presentation.adapters.geo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvotix.dom.search_form_v2.R
import com.renvotix.dom.search_form_v2.model.AutocompleteLocation
import com.renvotix.resources.databinding.ItemAutocompleteGeoFormBinding

class AutocompleteGeoFormAdapter(
    private val clickListener: (AutocompleteLocation) -> Unit
) : RecyclerView.Adapter<AutocompleteGeoFormAdapter.AutocompleteViewHolder>() {

    /**
     * Changed only by addAutocomplete and clear, so the rows show the result of the latest of
     * those calls.
     */
    private val list = arrayListOf<AutocompleteLocation>()

    enum class ItemIcon(
        val title: String,
        val icon: Int
    ) {
        METRO("metro", R.drawable.ic_i24_blue_metro),
        DISTRICT("district", R.drawable.ic_i24_blue_location),
        STREET("street", R.drawable.ic_i24_blue_road),
        NEWBUILD("newbuild", R.drawable.ic_i24_blue_house)
    }

    inner class AutocompleteViewHolder(private val binding: ItemAutocompleteGeoFormBinding)
        : RecyclerView.ViewHolder(binding.root) {
            fun bind(item: AutocompleteLocation) {
                // The icon is found by matching item.kind to an enum title; with no match the view
                // keeps whatever image it already had.
                ItemIcon.values().find { it.title == item.kind }?.let {
                    binding.icon.setImageResource(it.icon)
                }

                var title = ""

                item.boldified.forEach {
                    // isBold is compared with true, so a null flag counts as plain text; fragments
                    // "Pa" (bold) and "rk" (plain) become "<b>Pa</b>rk".
                    title += if (it.isBold == true) {
                        val text = "<b>${it.txt}</b>"
                        text
                    } else {
                        it.txt
                    }
                }

                binding.title.text = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)

                itemView.setOnClickListener {
                    clickListener.invoke(item)
                }
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutocompleteViewHolder {
        return AutocompleteViewHolder(
            ItemAutocompleteGeoFormBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: AutocompleteViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Replaces the current suggestions instead of appending to them; an empty argument leaves no
     * rows.
     */
    fun addAutocomplete(autocompletes: List<AutocompleteLocation>) {
        list.clear()
        list.addAll(autocompletes)
        notifyDataSetChanged()
    }

    fun clear() {
        list.clear()
        notifyDataSetChanged()
    }
}
