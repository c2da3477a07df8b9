/*
 * Builds a horizontal row of numbered star views once in init, with the count and initial
 * selection taken from XML attributes. Tapping star i fills stars 1..i, notifies the listener and
 * records the selection. setSelectedStars updates the fill without notifying. Filled stars use a
 * mutated copy of the fill drawable tinted with an SRC_IN colour filter.
 */
package com.renvotix.dom.resources.customViewElements

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.forEachIndexed

import com.renvotix.resources.R

class StarRangeBarBlack @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    interface StarRangeBarChangeListener {
        fun onStarRatingChange(rating: Int)
    }

    /**
     * Read only while the stars are built in init. Changing it later neither adds nor removes
     * views.
     */
    var countOfStars = 10
    var selectedStarsCount = 0

    var changeListener: StarRangeBarChangeListener? = null

    init {
        attrs?.let {
            val styledAttrs = context.obtainStyledAttributes(it, R.styleable.StarRangeBarBlack)
            // When the attributes are absent, the defaults are 10 stars and none selected.
            countOfStars = styledAttrs.getInteger(R.styleable.StarRangeBarBlack_starsCount, 10)
            selectedStarsCount = styledAttrs.getInteger(R.styleable.StarRangeBarBlack_selectedStars, 0)
            styledAttrs.recycle()
        }
        setupRatingBlock()
    }

    fun setOnRangeBarChangeListener(changeListener: StarRangeBarChangeListener) {
        this.changeListener = changeListener
    }

    /**
     * Values above the count, equal to the current selection, or 0 and below are ignored, so this
     * method cannot bring the selection back to zero. It never calls the listener.
     */
    fun setSelectedStars(selectedStars: Int) {
        when {
            selectedStars > countOfStars -> return
            selectedStars == selectedStarsCount -> return
            selectedStars <= 0 -> return
            else -> selectedStarsCount = selectedStars
        }
        updateSelectedStarCount(selectedStars)
    }

    private fun setupRatingBlock() {
        for (i in 1..countOfStars) {
            val view = LayoutInflater.from(context).inflate(R.layout.custom_star_v2_black, this, false)
            view.findViewById<ImageView>(R.id.image_star).setImageResource(R.drawable.ic_i24_star_black_stroke)
            view.findViewById<TextView>(R.id.text_star).text = i.toString()
            (view.layoutParams as LayoutParams).weight = 1f
            view.setOnClickListener {
                // The listener runs before selectedStarsCount changes, so it still sees the
                // previous value there.
                updateSelectedStarCountWithCallback(i)
                selectedStarsCount = i
            }
            addView(view)
        }
        setupSelectedStarFromAttr()
    }

    private fun updateSelectedStarCount(number: Int) {
        // The index is zero-based, so a number of 3 fills children 0, 1 and 2 and resets the rest
        // to the outline star.
        this.forEachIndexed { index, view ->
            if (index + 1 <= number) {
                view.findViewById<ImageView>(R.id.image_star).setImageDrawable(getColoredDrawable(number))
            } else {
                view.findViewById<ImageView>(R.id.image_star).setImageResource(R.drawable.ic_i24_star_black_stroke)
            }
        }
    }

    private fun getColoredDrawable(rate: Int): Drawable? {
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_i24_star_black_fill)
        // Mutating keeps the colour filter from reaching other users of the same drawable
        // resource.
        val wrapper = drawable?.mutate()
        return wrapper?.apply {
            colorFilter = PorterDuffColorFilter(getStarColor(rate), PorterDuff.Mode.SRC_IN)
        } ?: ContextCompat.getDrawable(context, R.drawable.ic_i24_star_black_fill)
    }

    /**
     * Every valid rating gets the same colour. A rate outside 1..countOfStars throws.
     */
    private fun getStarColor(rate: Int): Int {
        return when (rate) {
            in 1..countOfStars -> {
                ContextCompat.getColor(context, R.color.color_dark_design_v2)
            }
            else -> throw IllegalArgumentException("Invalid number star")
        }
    }

    private fun updateSelectedStarCountWithCallback(number: Int) {
        changeListener?.onStarRatingChange(number)
        updateSelectedStarCount(number)
    }

    private fun setupSelectedStarFromAttr() {
        // This runs from init, before any listener can be set, so only the star images change.
        if (selectedStarsCount > 0) {
            updateSelectedStarCountWithCallback(selectedStarsCount)
        }
    }
}
