/*
 * Shows a row of numbered, clickable stars for a rating from 1 to countOfStars. The init block
 * reads the star count and the initial selection from XML attributes, then inflates one equally
 * weighted view per star. Both clicks and setSelectedStars go through updateSelectedStarCount,
 * which notifies the listener and repaints every star. All filled stars share one color, chosen by
 * which band the selected count falls in.
 */
package com.renvotix.riachat.customView

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.renvotix.riachat.R

class StarRangeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Views are created from this value only once, in init, but getStarColor reads it on every
     * repaint, so changing it later shifts the color bands without adding or removing stars.
     */
    var countOfStars = 10
    var selectedStarsCount = 0
    var changeListener: StarRangeBarChangeListener? = null

    init {
        attrs?.let {
            val attributes = context.obtainStyledAttributes(it, R.styleable.StarRangeBar)
            countOfStars = attributes.getInteger(R.styleable.StarRangeBar_starsCount, 10)
            selectedStarsCount = attributes.getInteger(R.styleable.StarRangeBar_selectedStars, 0)
            attributes.recycle()
        }
        setupRatingBlock()
    }

    interface StarRangeBarChangeListener {
        fun onStarRatingChange(rating: Int)
    }

    fun setOnRangeBarChangeListener(changeListener: StarRangeBarChangeListener) {
        this.changeListener = changeListener
    }

    fun setSelectedStars(selectedStars: Int) {
        // Counts outside 1..countOfStars and repeats of the current count are ignored, so the
        // listener is not called for them; clicks skip this check and report again even when the
        // same star is tapped.
        if (selectedStars <= countOfStars && selectedStars != selectedStarsCount && selectedStars > 0) {
            selectedStarsCount = selectedStars
            updateSelectedStarCount(selectedStars)
        }
    }

    private fun setupRatingBlock() {

        for (index in 1 .. countOfStars) {
            val view = LayoutInflater.from(context).inflate(R.layout.custom_star, this, false)
            view.findViewById<ImageView>(R.id.image_star).setImageResource(R.drawable.ic_i24_star_stroke)
            view.findViewById<TextView>(R.id.text_star).text = index.toString()
            (view.layoutParams as LayoutParams).weight = 1f

            view.setOnClickListener {
                // The listener runs before selectedStarsCount is updated, so a listener that reads
                // it still sees the previous count.
                updateSelectedStarCount(index)
                selectedStarsCount = index
            }

            addView(view)
        }

        setupSelectedStarFromAttr()
    }

    private fun updateSelectedStarCount(number: Int) {
        changeListener?.onStarRatingChange(number)

        for (index in 0 until childCount) {
            val child = getChildAt(index)
            // Positions are zero-based, so with number 3 the children at 0, 1 and 2 are filled and
            // the rest get the outline icon.
            if (index + 1 <= number) {
                child.findViewById<ImageView>(R.id.image_star).setImageDrawable(getColoredDrawable(number))
            } else {
                child.findViewById<ImageView>(R.id.image_star).setImageResource(R.drawable.ic_i24_star_stroke)
            }
        }
    }

    private fun getColoredDrawable(rate: Int): Drawable? {
        // mutate() gives this drawable its own state, so the color filter does not tint other
        // drawables loaded from the same resource.
        val starDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_i24_star_fill)?.mutate()
        starDrawable?.colorFilter = PorterDuffColorFilter(getStarColor(rate), PorterDuff.Mode.SRC_IN)

        return starDrawable ?: ContextCompat.getDrawable(context, R.drawable.ic_i24_star_fill)
    }

    private fun getStarColor(rate: Int): Int {
        // Bands come from truncated fractions of countOfStars: with 10 stars, 1..6 use
        // color_brand_primary_AUTO, 7..8 use color_brand_primary_DOM and 9..10 use
        // color_action_green_light, while any other rate throws.
        return when (rate) {
            in 1..(0.6 * countOfStars).toInt() -> ContextCompat.getColor(context, R.color.color_brand_primary_AUTO)
            in (0.6 * countOfStars).toInt() + 1..(0.8 * countOfStars).toInt() -> ContextCompat.getColor(context, R.color.color_brand_primary_DOM)
            in (0.8 * countOfStars).toInt() + 1..countOfStars -> ContextCompat.getColor(context, R.color.color_action_green_light)

            else -> throw IllegalArgumentException("Invalid number star")
        }
    }

    private fun setupSelectedStarFromAttr() {
        // A count of zero leaves every star outlined and does not call the listener.
        if (selectedStarsCount > 0) {
            updateSelectedStarCount(selectedStarsCount)
        }
    }
}
