/*
 * Binds a fixed list of SimilarPlan items to SimilarPlanViewHolder rows. Each holder created
 * receives the same clickListener, and onBindViewHolder only hands over the plan at that position,
 * so all card filling happens in SimilarPlanViewHolder.bind.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvotix.dom.newbuild_realty_v2.model.newbuildplans.SimilarPlan
import com.renvotix.resources.databinding.SimilarPlanItemBinding

class SimilarPlansAdapter(
    private val listPlans: List<SimilarPlan>,
    private val clickListener: (SimilarPlan) -> Unit,
) : RecyclerView.Adapter<SimilarPlanViewHolder>() {

    /**
     * The view is inflated without attaching to parent, because RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimilarPlanViewHolder {
        return SimilarPlanViewHolder(
            binding = SimilarPlanItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
            clickListener = clickListener,
        )
    }

    override fun onBindViewHolder(holder: SimilarPlanViewHolder, position: Int) {
        holder.bind(listPlans[position])
    }

    override fun getItemCount(): Int {
        return listPlans.size
    }
}
