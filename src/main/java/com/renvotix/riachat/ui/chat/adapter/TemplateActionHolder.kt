/*
 * Binds one chat action button: it shows the Form's short name and, when an icon URL is present,
 * loads the icon through Picasso as a 16 dp left drawable. Because rows are recycled, each bind
 * first cancels the holder's pending icon request and clears the old drawable. Only then may
 * loadImage start a new request.
 */
package com.renvotix.riachat.ui.chat.adapter

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import com.renvotix.common.base.BaseAdapterCallback
import com.renvotix.common.base.BaseViewHolder
import com.renvotix.riachat.R
import com.renvotix.riachat.response.messages.Form
import com.renvotix.riachat.util.getPx
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class TemplateActionHolder(itemView: View) : BaseViewHolder<Form, BaseAdapterCallback<Form>>(itemView) {

    private var iconTarget: Target? = null

    override fun bind(model: Form, adapterCallback: BaseAdapterCallback<Form>?) {
        super.bind(model, adapterCallback)

        val tv = itemView.findViewById<TextView>(R.id.title)
        tv.text = model.nameShort
        // A recycled holder may still have a request running for its previous Form; cancelling it
        // stops that icon from landing on this row.
        iconTarget?.let { Picasso.get().cancelRequest(it) }
        iconTarget = null
        // Clears any icon left from the previous bind, so rows with a null or blank URL show text
        // only.
        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        model.iconUrl?.let{ url ->
            if(url.isNotBlank()){
                loadImage(url, tv)
            }
        }
    }

    private fun loadImage(url: String, tv: TextView){
        val target = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                bitmap?.let {
                    tv.setCompoundDrawablesWithIntrinsicBounds(
                        BitmapDrawable(
                            tv.context.resources,
                            Bitmap.createScaledBitmap(it, getPx(16), getPx(16), true)
                        ), null, null, null
                    )
                }
            }

            // On failure the row simply stays without an icon.
            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) { }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) { }
        }
        // Picasso holds targets weakly, so this field keeps the target alive until the bitmap
        // arrives.
        iconTarget = target
        Picasso.get().load(url).into(target)
    }
}
