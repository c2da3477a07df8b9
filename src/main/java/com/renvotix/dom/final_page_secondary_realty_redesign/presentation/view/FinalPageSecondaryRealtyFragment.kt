package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import android.content.Intent
import android.view.Menu
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.maps.model.LatLng
import com.renvotix.common.base.BaseFinalFragment
import com.renvotix.common.connectWithUser.ConnectWithUser
import com.renvotix.common.connectWithUser.dto.AdvertParams
import com.renvotix.common.interfaces.AddToViewedMediator
import com.renvotix.common.interfaces.ToolbarHandler
import com.renvotix.common.util.CircleTransform
import com.renvotix.common.util.Filename
import com.renvotix.common.util.VisitDurationUtil
import com.renvotix.common.util.extension.setMargins
import com.renvotix.common.util.saveMediaToLocalStorage
import com.renvotix.core.LocaleProvider
import com.renvotix.core_api.database.NewbuildPlanDao
import com.renvotix.core_api.database.SecondaryRealtyDao
import com.renvotix.core_api.database.ViewedDao
import com.renvotix.core_api.dto.InternetInspectorData
import com.renvotix.core_api.dto.RealtyData
import com.renvotix.core_api.dto.SellerAnswerTime
import com.renvotix.dom.final_page_secondary_realty_redesign.R
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.interfaces.SecondaryRealtyActivityMediator
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.interfaces.UserValidationCallback
import com.renvotix.dom.resources.ProgressDialog
import com.renvotix.resources.databinding.FragmentFinalPageSecondaryRealtyBinding
import com.renvotix.resources.databinding.ItemCheckedParamBinding
import com.squareup.picasso.Picasso

class FinalPageSecondaryRealtyFragment : BaseFinalFragment<FragmentFinalPageSecondaryRealtyBinding>(),
    AddToViewedMediator,
    UserValidationCallback {

    companion object {
        @JvmStatic
        fun newInstance(): FinalPageSecondaryRealtyFragment {
            return FinalPageSecondaryRealtyFragment()
        }
    }

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewedDao: ViewedDao

    lateinit var secondaryRealtyDao: SecondaryRealtyDao

    lateinit var newbuildPlanDao: NewbuildPlanDao

    lateinit var activityMediator: SecondaryRealtyActivityMediator
    private var toolbarHandler: ToolbarHandler? = null

    private val viewModel: FinalPageRealtyViewModel by viewModels { viewModelFactory }

    private lateinit var recommendationsAdapterHandler: RecommendationsAdapterHandler
    private var connectWithUser: ConnectWithUser? = null
    private var adView: AdManagerAdView? = null
    private var mapMarkerPosition: LatLng? = null
    private var sellerAnswerTime: SellerAnswerTime? = null

    private var advertParams: AdvertParams? = null
    private var secondaryRealty: RealtyData? = null
    var realtyId: Int = 0
    var referalId: Int = 0
    private var userIdAdvert: Int = -1
    var districtId: Int = 0
    private var agencyId: Int = 0
    private var optionsMenu: Menu? = null

    private var isBottomPhoneChatShow: Boolean = true

    private var isInactiveAdvert: Boolean = false
    private var isNewbuildAsSecondaryRealty: Boolean = false
    private var isOwnAdvert: Boolean = false
    private var fromLastSearch: Boolean = false
    private var openingViaSwipe: Boolean = false
    private var existsInNotepad: Boolean = false
    private var existsInOfflineNotepad: Boolean = false
    private var takeBundleForFinalPageExternal: Boolean = false
    private var progressDialog: ProgressDialog? = null
    private var panoramaLoaded: Boolean = false
    private var panoramasCount: Int = 0
    private var countDownloadedPanorama: Int = 0

    private var userId: Int = 0
    var langId: Int = LocaleProvider.getLangId()
    var langStr: String = "uk"
    var toolbarTitle: String = ""
    var toolbarSubTitle: String = ""
    var searchString: String = ""
    private var operationTitle: String = ""
    private var bundleCallbackToken: String = ""
    private var photosStrArr: ArrayList<String> = ArrayList()
    private var mainPhotoUrl: String = ""
    private var localTarget: String = ""
    private var isLoadingToOffline: Boolean = false

    private var isFromLink: Boolean = false
    private var readMoreDescriptionClicked: Boolean = false
    private val visitDurationUtil = VisitDurationUtil()
    private val accelerateInterpolator = AccelerateInterpolator(2.0f)
    private val decelerateInterpolator = DecelerateInterpolator(2.0f)
    private var webClientId: String = ""


    /**
     * Activity result callbacks
     */
    private lateinit var notepadRecommendationLauncher: ActivityResultLauncher<Intent>
    private lateinit var rateFinalPageLauncher: ActivityResultLauncher<Intent>
    private lateinit var loginInternetInspectorLauncher: ActivityResultLauncher<Intent>
    private lateinit var loginTellThuthLauncher: ActivityResultLauncher<Intent>
    private lateinit var reviewLauncher: ActivityResultLauncher<Intent>

    private var formType: Int = 201

    private fun makeImageUrl(url: String?): String {
        var imageUrl = "https://cdn.riastatic.com/photos/"
        if (url != null && url.isNotBlank() && url.length > 2 && url.contains(".")) {
            imageUrl += url.substring(0, url.lastIndexOf(".")) + "l.jpg"
        }
        return imageUrl
    }

    private fun openWebActivity(
        url: String,
        title: String,
        entry: String? = null,
        completion: () -> Unit
    ) {
        val intent = Intent("LOAD_URL_IN_WEB_ACTIVITY").apply {
            // Nothing starts and completion is not invoked when no activity handles this action,
            // so callers must not depend on the callback always running.
            if (resolveActivity(requireActivity().packageManager) != null) {
                putExtra("request_url", url)
                putExtra("window_title", title)
                // The entry extra is attached only when it is non-null and non-blank.
                entry?.takeIf(String::isNotBlank)?.let { putExtra("entry", it) }
                // An already running web activity is brought to the front instead of a new
                // instance being created.
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                startActivity(this)
                completion.invoke()
            }
        }
    }

    private fun saveMainPhoto(
        photosDirStr: String, mainPhotoUrl: String?, photosArr: ArrayList<String>
    ) {
        photosDirStr.apply {
            // A null or blank main photo URL saves nothing, and no callback is created.
            if (!mainPhotoUrl.isNullOrBlank()) {
                val filename = Filename('/', '.').apply {
                    path = mainPhotoUrl
                }.filename()

                saveMediaToLocalStorage(
                    mainPhotoUrl,
                    photosDirStr,
                    filename,
                    SaveMainPhotoCallback(photosDirStr, photosArr, this@FinalPageSecondaryRealtyFragment)
                )
            }
        }
    }

    private fun setGeneralInspectedParams(data: RealtyData) {
        val inspectedParamsBinding = binding.advertDescriptionBinding.checkedParamsBinding

        inspectedParamsBinding.titleInspected.visibility = View.VISIBLE
        val blankDiv = getString(R.string.black_bullet)

        val inspectionAddInfo = StringBuilder()
        val dateofInspection = data.realty.inspectedAt
        // The report date goes first. Each following part starts with the bullet divider.
        if (dateofInspection != null && dateofInspection.isNotBlank()) {
            inspectionAddInfo.append(getString(R.string.report_from_v2))
                .append(" ").append(formatDateOfInspection(dateofInspection))
        }
        val inspectorName = data.inspector.name
        if (inspectorName != null && inspectorName.isNotBlank()) {
            inspectionAddInfo
                .append(blankDiv)
                .append(getString(R.string.inspector))
                .append(" ")
                .append(inspectorName)
        }
        // With neither a date nor an inspector name, the info view keeps its previous visibility.
        if (inspectionAddInfo.isNotEmpty()) {
            val inspectedInfo = inspectedParamsBinding.inspectorInfo
            inspectedInfo.text = inspectionAddInfo.toString()
            inspectedInfo.visibility = View.VISIBLE
        }

        // A non-empty single value wins. Otherwise the list values are joined with the bullet. If
        // both are empty, a row with empty text is still added.
        data.realty.mainChars?.forEach { inspectedParam ->
            val paramValue = inspectedParam.value.let {
                if (!it.isNullOrEmpty()) {
                    it
                } else {
                    val values = inspectedParam.values
                    if (!values.isNullOrEmpty()) {
                        values.joinToString(blankDiv)
                    } else {
                        ""
                    }
                }
            }
            // attachToRoot is true, so each row is appended to the container and the returned
            // binding only sets its text.
            ItemCheckedParamBinding
                .inflate(layoutInflater, binding.advertDescriptionBinding.checkedParamsBinding.inspectedParamsContainer, true)
                .inspectedParam.text = paramValue
        }

        // The section is hidden when no main characteristics produced a row, including when
        // mainChars is null.
        binding.advertDescriptionBinding.checkedParamsBinding.inspectedParamsContainer.visibility =
            if (binding.advertDescriptionBinding.checkedParamsBinding.inspectedParamsContainer.childCount > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    private fun setInternetInspectorInfo(data: InternetInspectorData) {
        binding.advertTruth.container.visibility = View.VISIBLE
        // apply returns its receiver, so the run block below executes only when
        // internetInspectorInfo is null, not when the rated check fails.
        data.internetInspector?.internetInspectorInfo?.apply {
            // The rated layout needs a non-null rating with a level other than 0. Every other case
            // gets the default texts.
            if (inspectorRating?.rating != null && inspectorRating?.rating?.level != 0) {
                binding.advertTruth.titleInspector.apply {
                    text = getString(R.string.tell_truth_inspector_title, "${inspectorRating?.rating?.level}")
                    // Three different click handlers separate rated, unrated and missing inspector
                    // info.
                    setOnClickListener { onRatedInspectorTitleClick(this@FinalPageSecondaryRealtyFragment, it) }
                }

                binding.advertTruth.subtitleInspector.text = getString(R.string.tell_truth_inspector_subtitle, userInspector?.name)
                val url = userInspector?.photo
                if (url != null && url.isNotBlank()) {
                    Picasso.get().load(url).transform(CircleTransform()).into(binding.advertTruth.inspectorImage)
                    // Padding is cleared only when a photo is loaded, so the circular image fills
                    // the view. Otherwise the placeholder keeps its padding.
                    binding.advertTruth.inspectorImage.setPadding(0, 0, 0, 0)
                }

                binding.advertTruth.inspectorImagePlashka.visibility = View.VISIBLE
            } else {
                binding.advertTruth.titleInspector.apply {
                    text = getString(R.string.tell_truth_default_title)
                    setOnClickListener { onDefaultInspectorTitleClick(this@FinalPageSecondaryRealtyFragment, it) }
                }
                binding.advertTruth.subtitleInspector.text = getString(R.string.tell_truth_default_subtitle)
                binding.advertTruth.inspectorImagePlashka.visibility = View.GONE
            }
        } ?: kotlin.run {
            binding.advertTruth.titleInspector.apply {
                text = getString(R.string.tell_truth_default_title)
                setOnClickListener { onEmptyInspectorTitleClick(this@FinalPageSecondaryRealtyFragment, it) }
            }
            binding.advertTruth.subtitleInspector.text = getString(R.string.tell_truth_default_subtitle)
            binding.advertTruth.inspectorImagePlashka.visibility = View.GONE
        }
        // Runs on every path, after the title, subtitle and image state are set.
        updateReviewInfo()
    }

    private fun setVideoInspectedParams(data: RealtyData) {
        binding.advertDescriptionBinding.checkedParamsBinding.titleVideoInspected.apply {
            // The top margin is removed only when realty.inspected is greater than 0. Otherwise
            // the layout margin stays.
            if (data.realty.inspected > 0) {
                setMargins(top = 0)
            }
            visibility = View.VISIBLE
            // Uses the server title when it is non-empty and the string resource otherwise,
            // including when videoInspection is null.
            text = data.realty
                .videoInspection
                ?.inspectedTitle
                ?.takeIf(String::isNotEmpty) ?: requireContext().getString(R.string.video_inspected)
        }

        val addInfoBuilder = StringBuilder()
        val dateofInspection = data.realty.videoInspectedAt
        // The info view is shown only when a non-blank video inspection date exists.
        if (dateofInspection != null && dateofInspection.isNotBlank()) {
            addInfoBuilder.append(getString(R.string.report_from_v2))
                .append(" ").append(formatDateOfInspection(dateofInspection))
            binding.advertDescriptionBinding.checkedParamsBinding.videoInspectedInfo.apply {
                this.text = addInfoBuilder.toString()
                visibility = View.VISIBLE
            }
        }

        data.realty.videoInspection?.videoChars?.forEach {
            // Unlike the general parameters, entries with a null or blank value add no row.
            it.value?.takeIf(String::isNotBlank)?.let { paramValue ->
                ItemCheckedParamBinding
                    .inflate(layoutInflater, binding.advertDescriptionBinding.checkedParamsBinding.videoInspectedContainer, true)
                    .apply {
                        inspectedParam.text = paramValue
                    }
            }
        }
        // The container is hidden when no video characteristic produced a row.
        binding.advertDescriptionBinding.checkedParamsBinding.videoInspectedContainer.visibility =
            if (binding.advertDescriptionBinding.checkedParamsBinding.videoInspectedContainer.childCount > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

}
