/*
 * Backs an editable photo grid in which each item can be removed, rotated 90 degrees, chosen as
 * the main photo, or dragged to a new position. Items whose path does not start with "http" are
 * treated as local files: they are removed from dataList or rotated and rewritten in place. Remote
 * photos are changed only when realtyId > 0, through DomDataProvider. The adapter passes itself
 * and the item's progress view to DomDataProvider. The public deleteWebPhoto, updateWebImage and
 * error methods hide that progress view and apply the outcome. selectedPhotoUrl is shared across
 * all rows, and removals and updates are reported to the activity.
 */
package com.renvotix.dom.adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvotix.common.dataProviders.DeviceParams
import com.renvotix.dom.R
import com.renvotix.dom.addingAdvert.ImageRotationHelper
import com.renvotix.dom.dataProviders.DomDataProvider
import com.renvotix.resources.databinding.ImageRotateItemBinding
import com.squareup.picasso.Picasso
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Collections

class GridRotatePhotosAdapterV2(
    val dataList: ArrayList<String>,
    var selectedPhotoUrl: String,
    private val realtyId: Int,
    private val activity: photoAdapterFunctions
) : RecyclerView.Adapter<GridRotatePhotosAdapterV2.ViewHolder>(),
    ItemMoveCallback.ItemTouchHelperContract {

    /**
     * Built once in init from the activity context and a private preferences file.
     */
    private var dataProvider: DomDataProvider

    init {
        val prefs = activity.activityContext.getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE)
        dataProvider = DomDataProvider(activity.activityContext, prefs)
    }

    inner class ViewHolder(private val view: ImageRotateItemBinding) : RecyclerView.ViewHolder(view.root) {
        fun bind(photoUrl: String?) {

            // A null entry binds as empty. It gets no image and no remove or rotate listeners, but
            // the main-photo state below is still applied to it.
            val photoUrlNotNull = photoUrl ?: ""

            if (photoUrlNotNull.isNotEmpty()) {
                if (photoUrlNotNull.startsWith("http")) {
                    Picasso.get().load(photoUrlNotNull).into(view.image)
                }
                else {
                    // Local files are decoded through ImageRotationHelper rather than Picasso.
                    val bitmap = ImageRotationHelper.correctImageOrientation(File(photoUrlNotNull), 2)
                    view.image.setImageBitmap(bitmap)
                }
                view.image.invalidate()

                val image = view.image
                val buttonsLayout = view.buttonsLayout
                val photoUrlStore = photoUrlNotNull
                val photoProgressLayout = view.progressLayout
                view.removePhoto.setOnClickListener {
                    if (photoUrlStore.startsWith("http")) {
                        // Removing a remote photo when realtyId is 0 or less does nothing.
                        if (realtyId > 0) {
                            val fn = com.renvotix.dom.dataProviders.DeviceParams.getImageIdByUrl(photoUrlStore, true, "/")
                            photoProgressLayout.visibility = View.VISIBLE
                            dataProvider.removeAdvPhotoFromAdding(this@GridRotatePhotosAdapterV2,
                                realtyId, fn.toString(), photoProgressLayout, photoUrlStore)
                        }
                    } else {
                        // Local removal takes effect at once. Clearing the selection makes the
                        // first item show as main on the next bind.
                        dataList.remove(photoUrlStore)
                        if (photoUrlStore == selectedPhotoUrl) {
                            selectedPhotoUrl = ""
                        }
                        notifyDataSetChanged()
                        activity.photoRemoved(photoUrlStore)
                    }
                }
                view.rotatePhoto.setOnClickListener {
                    if (photoUrlStore.startsWith("http")) {
                        // The progress view appears only when rotateWebPhoto will actually send a
                        // request.
                        if (realtyId > 0) {
                            photoProgressLayout.visibility = View.VISIBLE
                        }
                        rotateWebPhoto(image, photoUrlStore, photoProgressLayout)
                    } else {
                        rotateLocalPhoto(image, photoUrlStore, buttonsLayout)
                    }
                }
            }

            // The first item is shown as main while no photo is selected
            if (photoUrlNotNull != selectedPhotoUrl && !(absoluteAdapterPosition == 0 && selectedPhotoUrl.isEmpty())) {
                view.makeMainRadio.text = view.root.context.getString(R.string.make_main_photo)
                view.makeMainRadio.setTextColor(ContextCompat.getColor(view.root.context, R.color.accent_color))
                view.makeMainRadio.isChecked = false
                view.makeMainPhotoContainer.setBackgroundColor(ContextCompat.getColor(view.root.context, R.color.form_background))
            } else {
                // Binding writes the shared selection. For example, with dataList [a, b] and an
                // empty selection, binding position 0 sets selectedPhotoUrl to a.
                selectedPhotoUrl = photoUrlNotNull
                view.makeMainRadio.setTextColor(ContextCompat.getColor(view.root.context, R.color.text_white))
                view.makeMainRadio.text = view.root.context.getString(R.string.main_photo)
                view.makeMainPhotoContainer.setBackgroundColor(ContextCompat.getColor(view.root.context, R.color.accent_color))
                view.makeMainRadio.isChecked = true
            }

            view.makeMainRadio.setOnClickListener {
                // A full refresh is needed so that every row redraws its main/not-main state
                // against the new selection.
                selectedPhotoUrl = photoUrlNotNull
                notifyDataSetChanged()
            }
        }
    }

    /**
     * If the bitmap cannot be loaded, nothing happens. The rotated image is shown before the file
     * is overwritten as PNG, so it stays displayed even if the write throws IOException.
     */
    fun rotateLocalPhoto(imageView: ImageView, photoUrl: String, buttonsLayout: View) {
        val loadedBitmap = DeviceParams.getLocalBitmap(photoUrl)
        if (loadedBitmap != null) {
            val newBmp = rotateBitmap(loadedBitmap)
            updateImage(imageView, newBmp, buttonsLayout)
            val file = File(photoUrl)
            try {
                val out = FileOutputStream(file)
                newBmp.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
                out.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private fun rotateBitmap(image: Bitmap): Bitmap {
        val matrix = Matrix()
        // A positive angle rotates clockwise on Android, and width and height swap, so a 400x300
        // bitmap becomes 300x400.
        matrix.postRotate(90f)
        return Bitmap.createBitmap(image, 0, 0, image.width, image.height, matrix, true)
    }

    private fun updateImage(imageView: ImageView, bitmapMapRotate: Bitmap, buttonsLayout: View) {
        imageView.setImageBitmap(bitmapMapRotate)
        imageView.invalidate()
        // Keeps the remove and rotate buttons drawn above the replaced image.
        buttonsLayout.bringToFront()
    }

    /**
     * Sends the rotation request with the photo's id, which is taken from the URL.
     */
    fun rotateWebPhoto(imageView: ImageView?, photoUrl: String?, progressLayout: View?) {
        if (realtyId > 0) {
            val fn = com.renvotix.dom.dataProviders.DeviceParams.getImageIdByUrl(photoUrl, true, "/")
            dataProvider.editAdvPhotoFromAdding(this,
                realtyId, photoUrl,
                fn.toString(), progressLayout, imageView)
        }
    }

    fun errorRotateWebPhoto(progressLayout: View) {
        progressLayout.visibility = View.GONE
        Toast.makeText(progressLayout.context, progressLayout.context.getString(R.string.photo_upload_error),
            Toast.LENGTH_LONG).show()
    }

    fun updateWebImage(imageView: ImageView?, photoUrl: String, progressLayout: View) {
        // A version query in seconds forces Picasso to fetch a fresh copy. For example,
        // 1700000000123 ms gives "?v=1700000000". dataList keeps the original URL, while the
        // activity receives both the old and new forms.
        val modtoken = "?v=" + (System.currentTimeMillis() / 1000).toString()
        Picasso.get().load("$photoUrl$modtoken").into(imageView)
        progressLayout.visibility = View.GONE
        activity.photoUpdated(photoUrl, "$photoUrl$modtoken")
    }

    /**
     * Mirrors local removal once the remote deletion has succeeded.
     */
    fun deleteWebPhoto(progressLayout: View, deletedPhotoUrl: String) {
        progressLayout.visibility = View.GONE
        dataList.remove(deletedPhotoUrl)
        if (deletedPhotoUrl == selectedPhotoUrl) {
            selectedPhotoUrl = ""
        }
        notifyDataSetChanged()
        activity.photoRemoved(deletedPhotoUrl)
    }

    fun errorDeletionWebPhoto(progressLayout: View) {
        progressLayout.visibility = View.GONE
        Toast.makeText(progressLayout.context, progressLayout.context.getString(R.string.advert_deletion_error),
            Toast.LENGTH_LONG).show()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val bind = ImageRotateItemBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(bind)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    /**
     * Adjacent swaps shift the items in between by one place. For example, [a,b,c,d] moved from 0
     * to 2 becomes [b,a,c,d] and then [b,c,a,d].
     */
    override fun onRowMoved(from: Int, to: Int) {
        if (from < to) {
            var i = from
            while (i < to) {
                Collections.swap(dataList, i, i + 1)
                i++
            }
        } else {
            var i = from
            while (i > to) {
                Collections.swap(dataList, i, i - 1)
                i--
            }
        }
        notifyItemMoved(from, to)
    }


    override fun getItemCount(): Int {
        return dataList.size
    }
}
