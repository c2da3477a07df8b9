/*
 * Click callback that opens the duplicates list for a secondary listing through an implicit
 * activity action, passing the listing's ids and the related duplicate ids in a bundle. An
 * analytics event is sent on every click, even when no activity handles the action.
 */
package com.renvotix.common.adapters.v2

import android.content.Intent
import android.os.Bundle
import com.renvotix.common.dto.SecondaryRealtyModel
import com.renvotix.common.events.Event572
import com.renvotix.common.events.EventSender
import com.renvotix.dom.resources.customViewElements.DrawableAtTheEndOfTextView

class SecondaryRealtyDuplicatesAction(private val model: SecondaryRealtyModel,
                                      private val view: DrawableAtTheEndOfTextView,
                                      private val holder: CommonRealtyAdapter.SecondaryRealtyViewHolder) : Function0<Unit> {

    override fun invoke() {
        val intent = Intent("OPEN_SINGLE_FRAGMENT_ACTIVITY")
        // resolveActivity returns null when no installed activity handles the action; nothing is
        // started then, which avoids ActivityNotFoundException.
        if (intent.resolveActivity(view.context.packageManager) != null) {
            // A listing with copies is treated as the original and passes the ids of its copies; a
            // listing without copies passes the single id of its original.
            val isOriginal = !model.duplicateCopy.isNullOrEmpty()
            val ids = if (isOriginal) {
                model.duplicateCopy?.map {
                    it.value
                }?.toIntArray() ?: intArrayOf(0)
            } else {
                intArrayOf(model.duplicateOriginal)
            }
            val bundle = Bundle()
            // The target fragment is named by a class string, so renaming or moving that class
            // breaks this screen without a compile error.
            bundle.putString("fragment_name", "com.renvotix.dom.presentationlayer.fragment.advertDuplicates.view.AdvertDuplicatesFragment")
            // The title is taken from the text currently shown on the holder's duplicate label.
            bundle.putString("title", holder.binding.anotherDuplicate.text.toString())
            bundle.putBoolean("show_toolbar", false)
            bundle.putBoolean("is_original", isOriginal)
            bundle.putInt("realty_id", model.realtyId)
            bundle.putInt("user_id_advert", model.userId)
            bundle.putInt("planId", model.newbuildPlanId)
            bundle.putInt("flat_id", model.newbuildFlatId)
            bundle.putIntArray("realty_ids", ids)
            intent.putExtras(bundle)
            view.context.startActivity(intent)
        }
        EventSender.send(Event572.Builder().setProposalId(model.realtyId).setInfoBlock(20).setFormType(224).build())
    }
}
