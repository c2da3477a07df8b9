/*
 * Shows one media page of a secondary realty listing: a photo pager, a panorama pager, a "no
 * photo" placeholder or a YouTube video preview, chosen by the "pageName" argument. newInstance
 * packs AdvertParams as JSON plus the page name into the fragment arguments, and onCreateView
 * decodes them. onCreateView builds the photo path list and the panorama JSON array up front, then
 * sets up only the view for the requested page. Photo paths point to the network or, when offline
 * at creation time, to local files. Swiping updates a position counter, and settled scrolls and
 * video clicks report an Event320 built from the realty's owner, agency and id.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.renvotix.common.NetworkMonitor
import com.renvotix.common.connectWithUser.dto.AdvertParams
import com.renvotix.common.dataProviders.DeviceParams
import com.renvotix.common.events.Event320
import com.renvotix.common.events.EventSender
import com.renvotix.common.interfaces.ToolbarHandler
import com.renvotix.common.util.showToast
import com.renvotix.common.util.extension.isAvailablePhotoWithXgSize
import com.renvotix.common.util.extension.makeSecondaryRealtyImageUrl
import com.renvotix.core.LocaleProvider
import com.renvotix.core_api.dto.Panorama
import com.renvotix.core_api.dto.Realty
import com.renvotix.dom.final_page_secondary_realty_redesign.R
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.adapters.PanoramaAdapter
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.adapters.PhotoAdapter
import com.renvotix.resources.databinding.FragmentMediaDataBinding
import com.squareup.picasso.Picasso

import java.io.File

import org.json.JSONArray
import org.json.JSONObject

@StabilityInferred(parameters = 0)
class MediaDataFragment : Fragment() {

    /**
     * Assigned in onCreateView; the page-change listeners and the video click handler read it
     * later.
     */
    private lateinit var binding: FragmentMediaDataBinding
    private var toolbarHandler: ToolbarHandler? = null
    /**
     * Captured once in onCreateView; photo path choice, both adapters and the video click handler
     * use this snapshot rather than rechecking connectivity.
     */
    private var workOnline = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMediaDataBinding.inflate(inflater)
        // Null when the host activity does not implement ToolbarHandler; the photo adapter then
        // gets no top view to hide.
        toolbarHandler = activity as? ToolbarHandler
        workOnline = NetworkMonitor.isOnline()
        val advertParams =
            AdvertParams.fromJsonString(arguments?.getString("advert_params_json"))
        val realty = advertParams?.realtyData?.realty
        val pageName = arguments?.getString("pageName")

        val photos: ArrayList<String> = setupPhoto(realty)
        val panoramas: JSONArray = setupPanoramas(realty?.panoramas)


        when (pageName) {
            "photo" -> {
                // The adapter gets the ordered list from setupPhoto: main photo first, listing
                // photos next, and the plan image last when present.
                if (advertParams != null && realty?.photos != null) {
                    binding.photoPager.visibility = View.VISIBLE
                    binding.imagesCounter.visibility = View.VISIBLE

                    val adapter = PhotoAdapter.Builder()
                        .galImagesLarge(photos.toTypedArray())
                        .enableClick(true)
                        .topViewToHide(toolbarHandler?.getToolBar())
                        .advertParams(advertParams)
                        .workOffline(!workOnline)
                        .sendAnalytics { photosBlockEvent ->
                            sendEvent320(realty, photosBlockEvent)
                        }.build()

                    binding.photoPager.adapter = adapter

                    val photosCount = photos.size
                    val imageCounter = binding.imagesCounter

                    // Inspected listings get a checked icon at the start of the counter; for other
                    // listings no drawable is set.
                    if (advertParams.isInspectedRealty) {
                        imageCounter.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_i16_checked_realty_dark
                            ), null, null, null
                        )
                    }

                    // The counter starts at the first page, shown one-based, for example "1" of 7.
                    imageCounter.text =
                        makePhotoCounter(advertParams.isInspectedRealty, 1, photosCount)

                    binding.photoPager.addOnPageChangeListener(object :
                        ViewPager.OnPageChangeListener {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                        }

                        override fun onPageSelected(position: Int) {
                            // ViewPager positions are zero-based, so position 2 of 7 photos is
                            // shown as 3 of 7.
                            binding.imagesCounter.text =
                                makePhotoCounter(
                                    advertParams.isInspectedRealty,
                                    position + 1,
                                    photos.size
                                )
                        }

                        override fun onPageScrollStateChanged(state: Int) {
                            // State 0 is ViewPager.SCROLL_STATE_IDLE, so one analytics event is
                            // sent each time the pager comes to rest after a scroll.
                            if (state == 0) {
                                            sendEvent320(
                                                realty,
                                                Event320.Event.SCROLL_LEFT_RIGHT_PHOTO
                                            )
                            }
                        }
                    })
                }
            }
            "panorama" -> {
                if (advertParams != null && realty?.panoramas != null) {
                    binding.panoramaPager.visibility = View.VISIBLE
                    binding.imagesCounter.visibility = View.VISIBLE

                    // The adapter takes the JSON form from setupPanoramas, the inverted online
                    // flag and a callback that forwards its events to sendEvent320.
                    val adapter = PanoramaAdapter(panoramas, !workOnline, realty) { photosBlockEvent ->
                        sendEvent320(realty, photosBlockEvent)
                    }
                    binding.panoramaPager.adapter = adapter

                    // Nullable, but it equals the length of the panoramas array, because
                    // setupPanoramas adds exactly one object per entry.
                    val panoramasCount = realty.panoramas?.size

                    if (advertParams.isInspectedRealty) {
                        binding.imagesCounter.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_i16_checked_realty_dark
                            ), null, null, null
                        )
                    }

                    binding.imagesCounter.text =
                        getString(R.string.number_of_panoramas, 1, panoramasCount)

                    binding.panoramaPager.addOnPageChangeListener(object :
                        ViewPager.OnPageChangeListener {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                        }

                        override fun onPageSelected(position: Int) {
                            binding.imagesCounter.text =
                                getString(R.string.number_of_panoramas, position + 1, panoramasCount)
                        }

                        override fun onPageScrollStateChanged(state: Int) {
                            if (state == 0) {
                                            sendEvent320(
                                                realty,
                                                Event320.Event.SCROLL_LEFT_RIGHT_PANORAMA
                                            )
                            }
                        }
                    })
                }
            }
            "no_photo" -> {
                // Only the placeholder is shown; no adapter or listener is attached.
                binding.noImageContainer.visibility = View.VISIBLE
            }
            else -> {
                // Any other pageName, including null, lands here, and nothing is shown unless the
                // realty has a YouTube link.
                if (realty?.youtubeLink != null) {
                    binding.videoContainer.visibility = View.VISIBLE

                    val youtubeVideoIdString =
                        with(realty.youtubeLink!!) {
                            if (this.contains("=")) {
                                this.substring(this.lastIndexOf("=") + 1)
                            } else {
                                this.substring(this.lastIndexOf("/") + 1)
                            }
                        }

                    // The thumbnail request is made even when workOnline is false; only the click
                    // handler checks the mode.
                    Picasso.get()
                        .load("http://img.youtube.com/vi/$youtubeVideoIdString/0.jpg")
                        .into(binding.videoView)

                    binding.videoPlayButton.setOnClickListener {
                        // Uses the connectivity snapshot taken at creation, so a fragment created
                        // offline keeps showing the toast after the network returns.
                        if (workOnline) {
                            if (DeviceParams.getAppInstalledOrNot(
                                    requireContext(),
                                    "com.google.android.youtube"
                                )
                            ) {
                                // Custom action handled inside the app. The resolveActivity check
                                // skips startActivity when nothing matches, but the analytics
                                // event below is still sent in that case.
                                val intent = Intent("VIEW_DOM_YOUTUBE_VIDEO")
                                if (intent.resolveActivity(requireContext().packageManager) != null) {
                                    intent.putExtra("video_link", realty.youtubeLink)
                                    intent.addFlags(0x00020000)
                                    startActivity(intent)
                                }
                            } else {
                                // Without the YouTube app installed, the link opens in a web
                                // activity, flagged as a YouTube page.
                                val intent = Intent("LOAD_URL_IN_WEB_ACTIVITY")
                                if (intent.resolveActivity(requireContext().packageManager) != null) {
                                    intent.putExtra("request_url", realty.youtubeLink)
                                    intent.putExtra("is_youtube", true)
                                    startActivity(intent)
                                }
                            }
                            sendEvent320(realty, Event320.Event.FULL_SCREEN_VIDEO)
                        } else {
                            // In offline mode only a toast appears, and no analytics event is
                            // sent.
                            requireContext().showToast(
                                requireContext().getString(R.string.offline_mode)
                            )
                        }
                    }
                }
            }
        }

        return binding.root
    }

    /**
     * Converts each Panorama into a JSON object, keeping list order. The same type value goes
     * under both "type_uk" and "type_ru". A null list yields an empty array.
     */
    private fun setupPanoramas(panoramas: List<Panorama>?): JSONArray {
        val panoramasArray = JSONArray()
        if (panoramas != null) {
            for (panorama in panoramas) {
                val jsonObject = JSONObject()
                jsonObject.put("img", panorama.img)
                jsonObject.put("type_uk", panorama.type)
                jsonObject.put("type_ru", panorama.type)
                panoramasArray.put(jsonObject)
            }
        }
        return panoramasArray
    }

    /**
     * Returns the image paths shown by the photo pager. A null realty yields an empty list.
     */
    private fun setupPhoto(realty: Realty?): ArrayList<String> {
        val photos = arrayListOf<String>()
        if (realty != null) {

            var mainPhotoFileName = realty.mainPhoto
            val planAi = realty.planAi
            val photosArray = realty.photos

            // Reduces the main photo name to the part between the last "_" and the last ".", for
            // example "flat_12345.jpg" becomes "12345". That key is later matched against each
            // photo's file.
            if (mainPhotoFileName.isNullOrEmpty().not()) {
                mainPhotoFileName =
                    mainPhotoFileName!!.substring(mainPhotoFileName.lastIndexOf("_") + 1,
                        mainPhotoFileName.lastIndexOf("."))
            }

            if (photosArray.isNullOrEmpty().not()) {
                // The xg-size decision is made once from the main photo key and applied to every
                // photo URL.
                val availableXg = isAvailablePhotoWithXgSize(mainPhotoFileName, false)

                for (photo in photosArray!!) {
                    val file = photo.file

                    // Photos with a null or empty file are skipped, so the list can be shorter
                    // than realty.photos.
                    if (file.isNullOrEmpty().not()) {

                        val imgUrl: String = if (workOnline) {
                            makeSecondaryRealtyImageUrl(photo.file!!, availableXg)
                        } else {
                            // Offline, a file that already contains "storage" is used as the path
                            // unchanged.
                            if (photo.file!!.contains("storage")) {
                                photo.file!!
                            } else {
                                // Offline: photos are stored locally, prefer the "xg" size and fall back to "f"
                                val rootUrl = File(
                                    requireContext().filesDir,
                                    "com.renvotix.dom/photos/DOM.RIA." + realty.realtyId
                                ).path

                                // Keeps the leading "/" and drops the extension, so "/dir/pic.jpg"
                                // gives "/pic". The candidates are then root + "/picxg.jpg" and
                                // root + "/picf.jpg".
                                val relativePath = photo.file!!.substring(
                                    photo.file!!.lastIndexOf("/"),
                                    photo.file!!.lastIndexOf(".")
                                )

                                val xgPath = "$rootUrl${relativePath}xg.jpg"
                                val fullPath = "$rootUrl${relativePath}f.jpg"

                                // The xg file is chosen only if it exists on disk; otherwise the f
                                // path is used without checking that it exists.
                                val imgPath = File(xgPath).takeIf { it.exists() }?.let {
                                    xgPath
                                } ?: fullPath

                                imgPath
                            }
                        }

                        // A photo whose file contains the main photo key is inserted at index 0,
                        // so it comes first. If several match, each goes to the front, and the
                        // last match ends up first.
                        if (mainPhotoFileName.isNullOrEmpty().not() && photo.file!!.contains(
                                mainPhotoFileName!!
                            )
                        ) {
                            photos.add(0, imgUrl)
                        } else {
                            photos.add(imgUrl)
                        }
                    }
                }
            }

            // The plan image is appended after all photos. Every "lang" is replaced by the user's
            // language code and every ".png" by "fx.png", so "/plan_lang.png" with "uk" becomes
            // ".../dom/plan_ukfx.png".
            if (planAi.isNullOrEmpty().not()) {
                val currentLang = LocaleProvider.getUserLocale().language
                photos.add("https://cdn.riastatic.com/photos/dom${planAi!!.replace("lang",currentLang).replace(".png","fx.png")}")
            }
        }
        return photos
    }

    /**
     * Joins three parts: a "photo" or "inspected photo" label chosen by the flag, a bullet
     * separator, and the formatted position and total.
     */
    private fun makePhotoCounter(
        isInspectedRealty: Boolean,
        position: Int,
        photosCount: Int
    ): String =
        StringBuilder().apply {
            append(
                getString(
                    if (isInspectedRealty.not()) R.string.photo else R.string.inspected_photo
                )
            )
            append(getString(R.string.black_bullet))
            append(getString(R.string.number_of_photos_v2, position, photosCount))
        }.toString()


    /**
     * A null or non-numeric realtyId is sent as proposal id 0. The photos block value comes from
     * the event passed by the caller.
     */
    private fun sendEvent320(secondaryRealty: Realty, photoBlockEvent: Event320.Event) {
        val event320 = Event320.Builder().setOwnerId(secondaryRealty.userId)
            .setAgencyId(secondaryRealty.agencyId)
            .setProposalId(secondaryRealty.realtyId?.toIntOrNull() ?: 0)
            .setPhotosBlock(photoBlockEvent.photosBlock)
            .build()

        EventSender.send(event320)
    }

    companion object {

        /**
         * The argument keys must match the ones read in onCreateView. If the JSON fails to decode
         * there, the photo and panorama pages stay empty and the video page shows nothing.
         */
        fun newInstance(
            advertParams: AdvertParams,
            pageName: String
        ): Fragment {
            val fragment = MediaDataFragment()
            val args = Bundle()
            args.putString("advert_params_json", advertParams.toJson())
            args.putString("pageName", pageName)
            fragment.arguments = args

            return fragment
        }
    }
}
