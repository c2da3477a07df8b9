/*
 * Runs after an attempt to save the main photo. With a non-empty photos directory it saves all
 * advert photos, provided the list exists and the fragment still has a context. Otherwise it saves
 * the advert for offline use. A failed attempt also shows a loading-error toast.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import android.widget.Toast
import com.renvotix.dom.final_page_secondary_realty_redesign.R

internal class SaveMainPhotoCallback(
    private val photosDirStr: String,
    private val photosArr: ArrayList<String>?,
    private val owner: FinalPageSecondaryRealtyFragment
) : (Boolean) -> Unit {

    override operator fun invoke(isSuccess: Boolean) {
        if (photosDirStr.isNotEmpty()) {
            if (photosArr != null && owner.context != null) {
                owner.saveAllAdvertPhotos(photosArr)
            }
        } else {
            owner.saveAdvertForOffline()
        }
        if (!isSuccess) {
            owner.context?.let { Toast.makeText(it, R.string.msg_loading_error, Toast.LENGTH_SHORT).show() }
        }
    }
}
