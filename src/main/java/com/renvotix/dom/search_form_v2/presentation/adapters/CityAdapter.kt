/*
 * Shows City autocomplete results as radio rows and pre-checks the row that matches the selected
 * village, or the selected city and state pair. addAutocomplete replaces the whole list and
 * redraws it. isSearchMode switches titles between the plain label and HTML built from bold
 * fragments. Clicking a row checks its radio, fills in autocompleteText and passes the City to
 * itemClickListener.
 */
package com.renvotix.dom.search_form_v2.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.renvotix.dom.search_form_v2.model.City
import com.renvotix.resources.databinding.ItemRealtyTypeBinding

class CityAdapter(
    val selectedCity: Int?,
    val selectedState: Int?,
    val selectedVillageId: Int?,
    val itemClickListener: (City) -> Unit
) :
    RecyclerView.Adapter<CityAdapter.ItemViewHolder>() {

    private val list: ArrayList<City> = arrayListOf()
    private var isSearch = false


    inner class ItemViewHolder(private val binding: ItemRealtyTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: City) {
            // A row with an areaId matches on the village id only; otherwise both cityId and
            // stateId must equal the selected pair.
            if (item.payload.areaId != null) {
                binding.radioButton.isChecked = item.payload.areaId == selectedVillageId
            } else {
                binding.radioButton.isChecked = item.payload.cityId == selectedCity
                        && item.payload.stateId == selectedState
            }
            if (!isSearch) {
                binding.title.text = item.label
            } else {
                // Joins the boldified parts into HTML, e.g. parts ("Lv", bold) and ("iv", not
                // bold) give "<b>Lv</b>iv"; an isBold of null counts as plain.
                var labeler = ""
                item.boldified.forEach {
                    labeler += if (it.isBold == true) "<b>${it.txt}</b>" else it.txt
                }
                binding.title.text = HtmlCompat.fromHtml(labeler, 0)
            }
            itemView.setOnClickListener {
                // Only this row's radio changes here; other visible rows keep their state until
                // they are rebound.
                binding.radioButton.isChecked = true
                // When cityId equals stateId, the city name stands alone; otherwise the state name
                // and the word область are appended.
                item.autocompleteText =
                    if (item.payload.cityId != item.payload.stateId)
                        "${item.cityName}, ${item.stateName} область"
                    else item.cityName
                itemClickListener.invoke(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(
            ItemRealtyTypeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    fun addAutocomplete(autocompletes: List<City>) {
        list.clear()
        list.addAll(autocompletes)
        notifyDataSetChanged()
    }

    fun isSearchMode(isSearch: Boolean) {
        // The mode is read at bind time, so set it before addAutocomplete to render new rows
        // correctly.
        this.isSearch = isSearch
    }
}
