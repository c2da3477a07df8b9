/*
 * Fills one secondary realty card. bind sets the click callback, loads the first photo, then shows
 * the address, the characteristics line and the dollar price, and hides each of these views
 * whenever its text comes out empty. generateStreetTitle builds the address from the app language
 * and the item's show flags.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.adapters

import android.view.View

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.renvotix.common.R
import com.renvotix.common.dto.SecondaryRealtyModel
import com.renvotix.common.util.extension.getOptionParametersDesignV2
import com.renvotix.core.LocaleProvider
import com.renvotix.resources.databinding.ItemSecondaryNewbuildBinding
import com.squareup.picasso.Picasso

class SecondaryNewbuildViewHolder(
    private val binding: ItemSecondaryNewbuildBinding,
    private val clickListener: (SecondaryRealtyModel) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SecondaryRealtyModel) {
        binding.root.setOnClickListener { clickListener.invoke(item) }

        // Only the first URL is loaded. With no URLs, any pending load is cancelled and the no-photo image is shown.
        val fullPhotoUrls: List<String> = item.getFullPhotosUrls(1)

        if (fullPhotoUrls.isNotEmpty()) {
            Picasso
                .get()
                .load(fullPhotoUrls.first())
                .placeholder(R.drawable.dom_photo_loading_v2)
                .error(R.drawable.dom_no_photo_v2)
                .into(binding.image)
        } else {
            Picasso.get().cancelRequest(binding.image)
            binding.image.setImageResource(R.drawable.dom_no_photo_v2)
        }

        val streetTitle = generateStreetTitle(item, LocaleProvider.getLangId())

        if (streetTitle.isEmpty()) {
            binding.address.visibility = View.GONE
        } else {
            binding.address.visibility = View.VISIBLE
            binding.address.text = streetTitle
        }

        // The parameter string is parsed as HTML in legacy mode, and the view is hidden when the
        // parsed text is empty.
        binding.characteristics.text = HtmlCompat.fromHtml(
            item.getOptionParametersDesignV2(
                binding.root.context,
                binding.characteristics.context.getString(R.string.black_bullet_divider)
            ),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        binding.characteristics.visibility =
            if (binding.characteristics.text.isNotEmpty()) View.VISIBLE else View.GONE

        val usd = item.priceArr?.USD
        // Hidden when the value is null, empty or the exact string "0"; for example, "45000" shows
        // as "45000 $".
        if (!usd.isNullOrEmpty() && usd != "0") {
            binding.price.visibility = View.VISIBLE
            binding.price.text = "$usd $"
        } else {
            binding.price.visibility = View.GONE
        }
    }

    private fun generateStreetTitle(item: SecondaryRealtyModel, lang: Int): String {
        // A flag of 0 hides the whole address, while a null flag counts as showing it.
        if (item.isShowStreet != null && item.isShowStreet == 0) {
            return ""
        }

        var streetStr = ""
        // Language id 4 uses streetNameUk when it is non-blank; otherwise streetName is used.
        if (lang == 4 && !item.streetNameUk.isNullOrBlank()) {
            streetStr = item.streetNameUk.toString()
        } else if (!item.streetName.isNullOrBlank()) {
            streetStr = item.streetName.toString()
        }
        // Any flag value other than 0, null included, appends the building number, so street
        // "Main" and number "5" give "Main, 5".
        if (item.isShowBuildingNo != 0 && streetStr.isNotEmpty()) {
            streetStr += ", ${item.buildingNumberStr}"
        }
        return streetStr
    }

}
