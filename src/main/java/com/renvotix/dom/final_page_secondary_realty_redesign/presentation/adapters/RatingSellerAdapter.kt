/*
 * Turns a list of rate details into rows for a RecyclerView, one row per distinct percentage. The
 * init block runs createListByPercent once, so the rows are fixed when the adapter is built. Each
 * bind writes the truncated percent label, tints a bar and sizes it against the progress bar's
 * measured width, then inflates one text view per title.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.adapters

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvotix.common.util.hide
import com.renvotix.common.util.show
import com.renvotix.core_api.dto.RateDetails
import com.renvotix.dom.final_page_secondary_realty_redesign.R
import com.renvotix.resources.databinding.ItemRatingSellerAdapterBinding
import com.renvotix.resources.databinding.TextView16spBinding

class RatingSellerAdapter(
    private val rateDetailsList: List<RateDetails>,
    private val langId: Int
) : RecyclerView.Adapter<RatingSellerAdapter.ViewHolder>() {

    /**
     * Filled only by createListByPercent during init, with the highest percentage first; this
     * order is the display order.
     */
    private var ratingSellerList = mutableListOf<RatingSellerDataClass>()

    init {
        createListByPercent()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = ItemRatingSellerAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(ratingSellerList[position])
    }

    override fun getItemCount() = ratingSellerList.size

    inner class ViewHolder(val binding:ItemRatingSellerAdapterBinding) :
        RecyclerView.ViewHolder(binding.root){

        fun bind(item: RatingSellerDataClass){
            // toInt truncates, so a row built from value 2 and max 3 (66.67) reads 66%.
            binding.percentSeller.text = "${item.percent.toInt()}%"

            // Only an exact 100 gets the brand color and leaves the container background as it is;
            // every other row gets a white container and the verification color.
            if(item.percent != 100f) {
                binding.container.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.white))
                setBackgroundColorRangeDynamic(binding.rangeDynamic)
            } else {
                setBackgroundColorRangeDynamic(binding.rangeDynamic,true)
            }

            if(item.percent == 0f){
                binding.rangeDynamic.hide()
            } else {
                binding.rangeDynamic.show()
                // The width is set after layout because the progress bar's width is only known
                // once it has been measured.
                binding.rangeDynamic.viewTreeObserver
                    .addOnGlobalLayoutListener(object :ViewTreeObserver.OnGlobalLayoutListener{
                        override fun onGlobalLayout() {
                            // Removed first so that each registration sets the width only once.
                            binding.rangeDynamic.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            // Example: a 400 px progress bar at 80 percent gives a 320 px bar.
                            binding.rangeDynamic.layoutParams.width = ((binding.percentProgressBar.width) * (item.percent/100f)).toInt()
                            binding.rangeDynamic.requestLayout()
                            binding.rangeDynamic.forceLayout()
                        }
                    })
            }


            // A recycled holder still holds the previous row's titles, so they are cleared before
            // the new ones are added.
            binding.rangeOptions.removeAllViews()

            item.titles.forEach {  title ->
                val titleTextView = TextView16spBinding.inflate(LayoutInflater.from(binding.root.context))
                titleTextView.textView.text = title
                binding.rangeOptions.addView(titleTextView.root)
            }

        }
    }


    // Groups rate titles by their percentage, highest percentage first.
    private fun createListByPercent() {

        // Each detail becomes value as a share of max, times 100; value 4 of max 5 gives 80.
        val rateDetailsListPercent = rateDetailsList.map { it.value * 100f / it.max }
        val distinctRateDetailsListPercent = rateDetailsListPercent.distinct().sortedBy { it }.reversed()

        // Details whose recomputed percentage equals this one share a row, so two details at 80
        // give one 80% row with both titles.
        distinctRateDetailsListPercent.forEach { percent ->
            val rateDetails = rateDetailsList.filter { (it.value) * 100f / it.max == percent }
            // langId 2 picks titleRu; any other value picks titleUk.
            val titles = rateDetails.map { details -> if(langId == 2) details.titleRu else details.titleUk }
            ratingSellerList.add(RatingSellerDataClass(percent, titles))
        }
    }

    private fun setBackgroundColorRangeDynamic(view: View, isFullRange: Boolean = false) {
        val background: Drawable = view.background
        val backgroundColor = ContextCompat.getColor(view.context, if(!isFullRange) R.color.color_verification_design_v2 else R.color.color_brand_DOM_design_v2)
        // SRC_IN paints the drawable's shape in the single color and keeps its alpha.
        background.colorFilter = PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN)
        view.background = background
    }

    data class RatingSellerDataClass(
        val percent: Float,
        val titles: List<String>
    )

}
