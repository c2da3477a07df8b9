/*
 * Feeds a list of secondary realty models into SecondaryNewbuildViewHolder cards.
 * onCreateViewHolder inflates each item binding without attaching it to the parent and passes
 * along the click callback, onBindViewHolder binds the model at the given position, and
 * getItemCount reports the size of the list held by the adapter.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renvotix.common.dto.SecondaryRealtyModel
import com.renvotix.resources.databinding.ItemSecondaryNewbuildBinding

class SecondaryNewbuildAdapter(
    private val list: List<SecondaryRealtyModel>,
    private val clickListener: (SecondaryRealtyModel) -> Unit,
) : RecyclerView.Adapter<SecondaryNewbuildViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SecondaryNewbuildViewHolder {
        return SecondaryNewbuildViewHolder(
            ItemSecondaryNewbuildBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            clickListener
        )
    }

    override fun onBindViewHolder(holder: SecondaryNewbuildViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount() = list.count()

}
