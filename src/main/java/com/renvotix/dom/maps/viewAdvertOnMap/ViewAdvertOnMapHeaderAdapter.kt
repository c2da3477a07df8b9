/*
 * Feeds a RecyclerView with header rows for the advert-on-map view. setData replaces the whole
 * list and redraws it, and each row shows the advert count with a plural label, the street name
 * and optional building info, hiding fields that have no value. Every close button invokes the
 * callback given at construction.
 */
package com.renvotix.dom.maps.viewAdvertOnMap

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvotix.common.util.hide
import com.renvotix.common.util.show
import com.renvotix.dom.R
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.SecondaryRealtyHelper
import com.renvotix.resources.databinding.HeaderViewAdvertOnMapBinding

class ViewAdvertOnMapHeaderAdapter(private val onClose: () -> Unit) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Owned by the adapter and changed only through setData.
   */
  private val listItems = mutableListOf<ViewAdvertOnMapHeaderModel>()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val binding: HeaderViewAdvertOnMapBinding =
      HeaderViewAdvertOnMapBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return HeaderViewHolder(binding)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val model = listItems[position]
    val headerViewHolder = holder as HeaderViewHolder
    headerViewHolder.bind(model)
  }

  override fun getItemCount(): Int {
    return listItems.size
  }

  /**
   * Replaces rather than merges, so passing an empty list leaves the adapter with no rows.
   */
  fun setData(data: List<ViewAdvertOnMapHeaderModel>) {
    listItems.clear()
    listItems.addAll(data)
    notifyDataSetChanged()
  }

  inner class HeaderViewHolder(private val binding: HeaderViewAdvertOnMapBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(model: ViewAdvertOnMapHeaderModel) {
      // For a count of 3, the label is "3 " followed by the plural form the resources pick for 3;
      // zero or negative counts hide the view.
      if (model.advertsCount > 0) {
        binding.topItemBinding.advertsCount.apply {
          text = "${model.advertsCount} ${
            resources.getQuantityString(
              R.plurals.proposals_plurals,
              model.advertsCount
            )
          }"
          this.show()
        }
      } else {
        binding.topItemBinding.advertsCount.apply {
          this.hide()
        }
      }

      binding.topItemBinding.apply {
        // Names made only of whitespace count as blank and hide the view.
        if (model.streetName.isNotBlank()) {
          streetName.text = model.streetName
          streetName.show()
        } else {
          streetName.hide()
        }
      }

      binding.topItemBinding.closeButton.apply {
        setOnClickListener { onClose.invoke() }
      }

      // Only non-null building info reaches the helper; a null value leaves the container
      // untouched by this bind.
      model.buildingInfo?.let {
        SecondaryRealtyHelper.initBuildingInfo(
          binding.buildingInfoContainer,
          it,
          LayoutInflater.from(binding.buildingInfoContainer.context),
          false
        )
      }


    }

  }


}
