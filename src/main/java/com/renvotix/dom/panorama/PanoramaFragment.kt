/*
 * Shows one panorama image of an advert in a VR panorama view, taken either from a file on the
 * device or downloaded through Picasso. The arguments set by newInstance are read in onCreate,
 * together with the stored photo quality. onViewCreated configures the view, and the first
 * onResume after a view exists loads the image; the panoramaLoaded flag keeps later resumes from
 * loading it again. Rendering pauses and resumes with the fragment. onDestroyView cancels any
 * pending download, shuts the view down and clears the flag, so a recreated view loads afresh.
 */
package com.renvotix.dom.panorama

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.InflateException
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.google.vr.sdk.widgets.pano.VrPanoramaEventListener
import com.renvotix.common.events.EventSender
import com.renvotix.common.eventBus.PublishEvent
import com.renvotix.common.util.hide
import com.renvotix.common.util.show
import com.renvotix.dom.R
import com.renvotix.resources.databinding.FragmentPanoramaBinding
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class PanoramaFragment : Fragment() {

    private var binding: FragmentPanoramaBinding? = null
    private var panoramaObj: JSONObject? = null
    private var workFromLocalStorage: Boolean = false
    private var advertId: Int = 0
    private var panoramaLoaded = false
    private var panoramaQuality: String = "nice"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        getDataFromArguments()
        val prefs = requireContext().getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE)
        // Only "bad" changes behaviour: getPanoramaUrl picks the m-suffixed image for it and the
        // l-suffixed image for any other value.
        this.panoramaQuality = prefs.getString("photo_quality", "nice") ?: "nice"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return try {
            binding = FragmentPanoramaBinding.inflate(inflater, container, false)
            binding!!.root
        } catch (e: InflateException) {
            // An inflation failure yields an empty placeholder and leaves binding null, so the
            // view setup, the rendering calls and the loading below all do nothing.
            FrameLayout(requireContext())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            binding.panoramaView.apply {
                setInfoButtonEnabled(false)
                setFullscreenButtonEnabled(false)
                setStereoModeButtonEnabled(false)
                setTransitionViewEnabled(false)
                setEventListener(object : VrPanoramaEventListener() {
                    override fun onClick() {
                        super.onClick()
                        // Taps on the panorama are broadcast on the default EventBus as an
                        // "on_panorama_click" message rather than handled here.
                        EventBus.getDefault().post(PublishEvent.builder().setMessageType("on_panorama_click").build())
                    }
                })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.panoramaView?.resumeRendering()
        // Loading runs once per fragment view, not on every resume.
        if (!panoramaLoaded) {
            loadPanorama()
        }
    }

    override fun onPause() {
        binding?.panoramaView?.pauseRendering()
        super.onPause()
    }

    override fun onDestroyView() {
        (binding?.panoramaView?.tag as? Target)?.let { Picasso.get().cancelRequest(it) }
        binding?.panoramaView?.shutdown()
        binding = null
        panoramaLoaded = false
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.panorama_mode) {
            setStereoMode()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Prefers "file" over "img" and swaps every ".jpg" for a quality suffix; for example
     * "dir/77.jpg" becomes "dir/77l.jpg", or "dir/77m.jpg" when the quality is "bad", placed after
     * the fixed CDN prefix.
     */
    private fun getPanoramaUrl(obj: JSONObject): String {
        val url = if (obj.has("file")) {
            obj.optString("file")
        } else if (obj.has("img")) {
            obj.optString("img")
        } else {
            ""
        }
        return "https://photos.example/cdn_photos/${url.replace(".jpg", if (panoramaQuality == "bad") "m.jpg" else "l.jpg")}"
    }

    /**
     * A "file" value, or an "img" value that contains "storage", is used as the path unchanged.
     * Any other "img" value keeps the part from its last slash to its last dot, puts it under the
     * advert's folder in filesDir and always adds the m suffix. For example, "x/123.jpg" with
     * advertId 5 gives ".../panorama/DOM.RIA.5/123m.jpg".
     */
    private fun getPanoramaFilePath(obj: JSONObject): String {
        return if (obj.has("file")) {
            obj.optString("file")
        } else if (obj.has("img")) {
            val url = obj.optString("img")
            if (url.contains("storage")) {
                url
            } else {
                val path = File(requireContext().filesDir, "com.renvotix.dom/panorama/DOM.RIA.$advertId").path
                val suffix = url.substring(url.lastIndexOf("/"), url.lastIndexOf("."))
                "$path${suffix}m.jpg"
            }
        } else {
            ""
        }
    }

    private fun loadPanorama() {
        val binding = binding
        if (binding != null) {
            val panoramaObj = panoramaObj
            if (panoramaObj != null) {
                if (workFromLocalStorage) {
                    val file = File(getPanoramaFilePath(panoramaObj))
                    // A missing local file leaves the view empty, and no error is shown.
                    if (file.exists()) {
                        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                        binding.panoramaView.loadImageFromBitmap(bitmap, null)
                    }
                } else {
                    val url = getPanoramaUrl(panoramaObj)
                    if (url.isNotBlank()) {
                        // The callbacks capture this binding instance and drive the progress
                        // wheel; a null bitmap on success only hides the wheel.
                        val target = object : Target {
                            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                                binding.progressWheel.hide()
                                bitmap?.let {
                                    binding.panoramaView.loadImageFromBitmap(it, null)
                                }
                            }

                            override fun onBitmapFailed(e: java.lang.Exception?, errorDrawable: Drawable?) {
                                binding.progressWheel.hide()
                            }

                            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                                binding.progressWheel.show()
                            }

                        }
                        // Keep a strong reference to the target while Picasso loads it
                        binding.panoramaView.tag = target
                        Picasso.get()
                            .load(url)
                            .into(target)
                    }
                }
            }
            // This is set regardless of outcome, so a missing file or failed download is not
            // retried on later resumes of this view. It stays false while binding is null.
            panoramaLoaded = true
        }
    }

    private fun setStereoMode() {
        binding?.let {
            // Stereo (cardboard) display mode
            it.panoramaView.displayMode = 3
            EventSender.sendAnalytic("switch_pano_to_cardboard_mode")
        }
    }

    private fun getDataFromArguments() {
        arguments?.let { args ->
            panoramaObj = JSONObject(args.getString("panoramas", ""))
            workFromLocalStorage = args.getBoolean("work_from_local_storage", false)
            advertId = args.getInt("advert_id", 0)
        }
    }

    companion object {

        /**
         * The JSONObject is stored in its string form because a Bundle cannot hold it directly;
         * getDataFromArguments parses it back.
         */
        fun newInstance(panoramaObj: JSONObject, workFromLocalStorage: Boolean, advertId: Int): PanoramaFragment {
            return PanoramaFragment().apply {
                arguments = bundleOf(
                    "panoramas" to panoramaObj.toString(),
                    "work_from_local_storage" to workFromLocalStorage,
                    "advert_id" to advertId
                )
            }
        }
    }

}
