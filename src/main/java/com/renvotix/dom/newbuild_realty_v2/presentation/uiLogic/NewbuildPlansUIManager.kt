/*
 * Fills the sections of a newbuild floor-plan screen from the hosting fragment's plan data. These
 * cover the description and prices, the photo gallery, a banner, the developer card, advantage
 * badges, the sales department, installment and promo lists, the feedback stars and the contact
 * bar. Each setup method runs inside fragment.run, so it reads the fragment's plan, binding,
 * workWithOfflineData and connectWithUser directly and writes straight into its views. Offline
 * mode hides the network actions and builds photo paths under the app's files directory instead of
 * URLs. The only state kept here is the banner view, which setupAdView creates and clearAdView
 * releases, and the DateUtils built for the developer schedule.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.dto.InformerTargetParamsModel
import com.renvotix.common.events.Event990
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.CircleTransform
import com.renvotix.common.util.DFPBannerParamsProvider
import com.renvotix.common.util.extension.toPx
import com.renvotix.common.util.hide
import com.renvotix.common.util.newbuild.DateUtils
import com.renvotix.common.util.show
import com.renvotix.core.LocaleProvider
import com.renvotix.core_api.dto.PartPayment
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.model.Section
import com.renvotix.dom.newbuild_realty_v2.model.newbuildplans.Newbuild
import com.renvotix.dom.newbuild_realty_v2.presentation.NewbuildPlansFragment
import com.renvotix.dom.newbuild_realty_v2.presentation.PlansRateActivity
import com.renvotix.dom.newbuild_realty_v2.presentation.adapters.InstallmentAdapter
import com.renvotix.dom.newbuild_realty_v2.presentation.adapters.InstallmentSectionsAdapter
import com.renvotix.dom.newbuild_realty_v2.presentation.adapters.PhotoAdapter
import com.renvotix.dom.newbuild_realty_v2.presentation.adapters.PromosAdapter
import com.renvotix.dom.newbuild_realty_v2.qw.util.getYearsWork
import com.renvotix.resources.databinding.ButtonPhoneBinding
import com.renvotix.resources.databinding.ItemTextNewbuildBinding
import com.renvotix.resources.databinding.PlashkaUtpDesignV2Binding
import com.renvotix.dom.resources.customViewElements.StarRangeBarBlack
import com.squareup.picasso.Picasso
import java.io.File

/**
 * Every view and data access goes through the fragment passed in, so each method assumes that
 * fragment's binding and plan are already available.
 */
class NewbuildPlansUIManager(private val fragment: NewbuildPlansFragment) {

    /**
     * Built from the developer's address in setupAboutDeveloper; it stays null when the newbuild
     * has no developerAddressCommon.
     */
    private var dateUtils: DateUtils? = null
    /**
     * Set by setupAdView and released by clearAdView.
     */
    private var adView: AdManagerAdView? = null
    /**
     * Calling this before setupAdView does nothing, since every call on the banner is
     * null-guarded; the field is not reset afterwards, so it still refers to the destroyed view.
     */
    fun clearAdView() {
        adView.also {
            it?.pause()
            it?.destroy()
            it?.removeAllViews()
        }
    }

    //TODO why return newbuild?
    fun setupDescription() = fragment.run {
        // The run block yields the newbuild, or null when the plan has none, and in that case no
        // description view is touched.
        plan.newbuild?.let { newbuild ->
            if (plan.fullAreaPrice > 0) {
                val priceUah = String.format(
                    LocaleProvider.LOCALE_UA, "%,d", plan.fullAreaPrice
                )
                toolbarSubtitle = "$priceUah грн"
            }

            // The toolbar title is left unchanged when the name is null, while the name view on
            // the next line is set even to null.
            newbuild.name?.let {
                toolbarTitle = it
            }
            binding.descriptionContainerBinding.name.text = newbuild.name

            // The click opens the map first, then sends the Event990 action-block event and a
            // named analytics event.
            binding.descriptionContainerBinding.watchOnMap.setOnClickListener {
                openMapView()
                EventSender.send(
                    Event990.Builder()
                        .setActionBlock(Event990.ActionBlock.NEWBUILD_PLAN.event)
                        .build()
                )
                EventSender.sendAnalytic("layout_see_on_map_click")
            }

            // The address joins up to four non-blank parts in the fixed order city, metro,
            // district, street, and " · " is added only when text already precedes a part; for
            // example, city "A" and district "B" with no metro or street give "A · B".
            val strAddress = StringBuilder()
            //city
            newbuild.catalogAddress?.cityName?.takeIf { it.isNotBlank() }?.let {
                strAddress.append(it)
            }
            //metro if subway in city
            newbuild.nearestMetroStations?.firstOrNull()
                ?.metroStation?.name?.takeIf { it.isNotBlank() }?.let {
                    if (strAddress.isNotEmpty()) {
                        strAddress.append(" · ")
                    }
                    strAddress.append(getString(R.string.metro)).append(" ").append(it)
                }
            //district
            newbuild.area?.shortName?.takeIf { it.isNotBlank() }?.let {
                if (strAddress.isNotEmpty()) {
                    strAddress.append(" · ")
                }
                strAddress.append(it)
            }
            //street
            newbuild.catalogAddress?.street?.takeIf { it.isNotBlank() }?.let {
                if (strAddress.isNotEmpty()) {
                    strAddress.append(" · ")
                }
                // Spaces inside the street name become non-breaking spaces so the name wraps as
                // one unit, and an extra leading space is appended before it.
                strAddress.append(" ").append(it.replace(" ", "\u00A0"))//non-breaking space
            }
            binding.descriptionContainerBinding.locationTitle.text = strAddress.toString()
            // The location line is hidden when none of the four parts was present.
            binding.descriptionContainerBinding.locationTitle.visibility =
                if (strAddress.isNotEmpty()) View.VISIBLE else View.GONE

            // Each total is shown only when it is positive; otherwise its view keeps whatever
            // visibility it already had.
            if (plan.fullAreaPriceUsd > 0) {
                binding.descriptionContainerBinding.priceUah.visibility = View.VISIBLE
                val priceUsd = String.format(
                    LocaleProvider.LOCALE_UA, "%,d", plan.fullAreaPriceUsd
                )
                binding.descriptionContainerBinding.priceUah.text = "$priceUsd \$"
            }

            if (plan.fullAreaPrice > 0) {
                binding.descriptionContainerBinding.priceUsd.visibility = View.VISIBLE
                val priceUah = String.format(
                    LocaleProvider.LOCALE_UA, "%,d", plan.fullAreaPrice
                )
                binding.descriptionContainerBinding.priceUsd.text = "$priceUah грн"
            }

            // The per-metre line needs both formatted values to be non-empty; if either is null or
            // empty, the view is left unchanged.
            plan.areaPriceFormat?.takeIf { it.isNotEmpty() }?.let {
                plan.areaPriceUsdFormat?.takeIf { it.isNotEmpty() }?.let {
                    binding.descriptionContainerBinding.priceUahUsdPerMetr.visibility = View.VISIBLE
                    binding.descriptionContainerBinding.priceUahUsdPerMetr.text =
                        "${plan.areaPriceFormat} грн за м² · ${plan.areaPriceUsdFormat} \$ за м²"
                }
            }

            // In offline mode the notepad and share buttons are hidden; online, they forward to
            // activityMediator, and a click does nothing while that is null.
            if (!workWithOfflineData) {
                binding.descriptionContainerBinding.notepadButton.setOnClickListener {
                    activityMediator?.addRemoveNotepad(2)
                }
                binding.descriptionContainerBinding.shareButton.setOnClickListener {
                    activityMediator?.shareNewbuildPlanAdvert()
                }
            }else {
                binding.descriptionContainerBinding.notepadButton.visibility = View.GONE
                binding.descriptionContainerBinding.shareButton.visibility = View.GONE
            }

            newbuild
        }
    }

    /**
     * Shows the plan's photos in a pager with a counter, or a placeholder image when there are
     * none; in that case the placeholder view is the method's result.
     */
    fun setupPhotoPager() = fragment.run {
        val plan = plan
        val isOffline = workWithOfflineData

        // Online, each photo id becomes a CDN URL of a fixed 620x460 size; offline, the same file
        // name is resolved under a per-plan folder in filesDir. Null photoIds give an empty array
        // and lead to the placeholder.
        val imageUrls = if (!isOffline) {
            plan.photoIds?.map { photoId ->
                "https://cdn.example/photosnewr/newbuild_photo/__${photoId.toInt()}-620x460x80.jpg"
            }
        } else {
            val offlineFolder = File(
                requireContext().filesDir,
                "com.renvotix.dom/photos/DOM.RIA.${plan.planId}"
            )
            plan.photoIds?.map { photoId ->
                "${offlineFolder.path}/__${photoId.toInt()}-620x460x80.jpg"
            }
        }

        val urls = imageUrls?.toTypedArray() ?: emptyArray()

        if (urls.isNotEmpty()) {
            binding.photoContainerBinding.imagesCounter.setVisibility(View.VISIBLE)
            
            // The adapter's offline flag comes from the live network state, not from
            // workWithOfflineData, and it gets an empty analytics callback.
            val galPhotoAdapter = PhotoAdapter.Builder()
                .galImagesLarge(urls)
                .enableClick(true)
                .topViewToHide(fragment.toolbarHandler?.getToolBar())
                .advertParams(fragment.advertParams)
                .workOffline(!NetworkMonitor.isOnline())
                .sendAnalytics{}
                .build()

            binding.photoContainerBinding.photoPager.adapter = galPhotoAdapter
            // The counter starts at 1 of urls.size, and onPageSelected rewrites it with the
            // zero-based position plus one; for example, the third of five photos shows 3 and 5.
            binding.photoContainerBinding.imagesCounter.text = getString(
                R.string.number_of_photos_v2,
                1,
                urls.size
            )

            binding.photoContainerBinding.photoPager.addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    binding.photoContainerBinding.imagesCounter.text = getString(
                        R.string.number_of_photos_v2,
                        position + 1,
                        urls.size
                    )
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        } else {
            binding.photoContainerBinding.photoPager.hide()
            // return@run leaves only the run block, making the placeholder view the value of
            // setupPhotoPager in this branch.
            return@run binding.photoContainerBinding.noImageView.apply {
                setImageResource(R.drawable.dom_no_photo_newbuild_plan)
                show()
            }
        }
    }

    /**
     * Creates a medium-rectangle banner, adds it to adViewContainer and loads it; the container is
     * shown when the ad loads and hidden when it fails.
     */
    fun setupAdView(newbuildItem: Newbuild?) {
        adView = AdManagerAdView(fragment.requireContext()).apply {
            // The ad unit path is built around the "dfp_id" value read from Firebase Remote Config
            // at this moment.
            adUnitId = "/" + FirebaseRemoteConfig.getInstance().getString("dfp_id") + "/DOM.RIA_app_android/realty_adv_page"
            adSize = AdSize.MEDIUM_RECTANGLE
            adListener = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    fragment.binding.adViewContainer.show()
                }

                override fun onAdFailedToLoad(errorCode: Int) {
                    super.onAdFailedToLoad(errorCode)
                    fragment.binding.adViewContainer.hide()
                }
            }
            // The banner is attached to the container before loading, so the container holds it
            // even while the request is in flight.
            fragment.binding.adViewContainer.addView(this)
            // Loading is posted to the view's message queue, so it runs after this method returns
            // rather than inline.
            post {
                val adParams = DFPBannerParamsProvider().prepareParamsForDFP(
                    InformerTargetParamsModel(
                        newbuildItem?.stateId ?: 10,
                        1,
                        1,
                        false
                    )
                )
                loadAd(adParams)
            }
        }
    }

    /**
     * Fills the developer card: logo, rating, name, working status and hours, info rows, masked
     * phone buttons and request buttons. It returns plan.newbuild and fills nothing when that is
     * null.
     */
    fun setupAboutDeveloper() = fragment.run {
        plan.newbuild?.let { newbuild ->
            newbuild.developerFinal?.logoCircle?.takeIf { it.isNotEmpty() }?.let { logo ->
                binding.aboutDeveloperContainerBinding.icon.setPadding(0, 0, 0, 0)
                val pic = Picasso.get()
                pic.load(logo)
                        .transform(CircleTransform())
                        .into(binding.aboutDeveloperContainerBinding.icon)
            }
            // The icon click opens the newbuild page in the web activity only when the newbuild
            // has a name, which becomes the page title.
            binding.aboutDeveloperContainerBinding.icon.setOnClickListener {
                newbuild.name?.let { name ->
                    openWebActivity("https://realty.example" + newbuild.newbuildUrl, name)
                }
            }
            // The rating views appear only when a rating exists; because the value is converted to
            // Float first, a rating of 4 is shown as "4.0".
            newbuild.developer?.rating?.let { rating ->
                val ratingValue: Float = rating.toFloat()
                binding.aboutDeveloperContainerBinding.rating.setupValue(ratingValue)
                binding.aboutDeveloperContainerBinding.ratingValue.text = "$ratingValue"
                binding.aboutDeveloperContainerBinding.ratingTitle.visibility = View.VISIBLE
                binding.aboutDeveloperContainerBinding.ratingValue.visibility = View.VISIBLE
                binding.aboutDeveloperContainerBinding.rating.visibility = View.VISIBLE
                // The title click opens the developer page only when developerUrl is set, passing
                // the newbuild name or an empty string as the title.
                binding.aboutDeveloperContainerBinding.ratingTitle.setOnClickListener {
                    newbuild.developerFinal?.developerUrl?.let {
                        val link = "https://realty.example" + it
                        var name: String = plan.newbuild?.name ?: ""
                        fragment.openWebActivity(link, name)
                    }
                }
            }
            // Prefers the localized developer name and falls back to the plain name; the text is
            // null when developerFinal is null.
            binding.aboutDeveloperContainerBinding.name.text = newbuild.developerFinal?.run {
                localizedName ?: name
            }
            newbuild.developerAddressCommon?.let { devAddress ->
                dateUtils = DateUtils(devAddress)
                dateUtils?.let {
                    if (it.isWorkingNow()) {
                        binding.aboutDeveloperContainerBinding.onlineStatusIndicator
                                .setImageDrawable(
                                ContextCompat.getDrawable(fragment.requireContext(),
                                com.renvotix.common.R.drawable.ic_indicator_online_v2)
                                )
                    } else {
                        binding.aboutDeveloperContainerBinding.onlineStatusIndicator
                                .setImageDrawable(
                                ContextCompat.getDrawable(fragment.requireContext(),
                                com.renvotix.common.R.drawable.ic_indicator_offline_v2)
                                )
                    }

                    // Opening and closing times are the first and last entries of today's
                    // schedule. Inside working hours, the text shows the closing time. Otherwise
                    // it shows the opening time of the first listed day, the next day that opens.
                    if (devAddress.schedule.isNotEmpty() && it.listVisit.isNotEmpty()) {
                        // A day with no schedule entries, or a current time outside them, falls
                        // through to the opening-time branch.
                        val currentDayInt = it.todayDayNumberOfWeek
                        val currentDayEnd : String?  = it.getScheduleByDay(currentDayInt)?.last()
                        val currentDayFrom : String?  = it.getScheduleByDay(currentDayInt)?.first()
                        if (currentDayEnd != null && currentDayFrom != null && it.isWorkingHours(currentDayFrom, currentDayEnd)) {
                            val firstDateNumber : Int = it.getDayNumberByPosition(0)
                            binding.aboutDeveloperContainerBinding.timeWork.text =
                                    getString(
                                            com.renvotix.common.R.string.department_sell_working_to,
                                            it.getScheduleByDay(currentDayInt)?.last()
                                    )
                        } else {
                            val firstDateNumber : Int = it.getDayNumberByPosition(0)
                            binding.aboutDeveloperContainerBinding.timeWork.text =
                            getString(
                                    com.renvotix.common.R.string.department_sell_working_from,
                                    it.getScheduleByDay(firstDateNumber)?.first()
                            )
                        }
                    }
                }
            }

            // One LayoutParams instance with a 16.toPx bottom margin is given to every info row
            // added below.
            val params = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(0, 0, 0, 16.toPx)

            // Rows are inflated without attaching and then added to infoContainer, which is never
            // cleared, so calling this method again adds a second set of rows.
            newbuild.user?.let {
                it.registeredDate?.let { registeredDate ->
                    val binding = ItemTextNewbuildBinding.inflate(
                        layoutInflater,
                        binding.aboutDeveloperContainerBinding.infoContainer,
                        false
                    )

                    // The local binding shadows the fragment's binding here, which is why the row
                    // is added through fragment.binding.
                    binding.textView.text = getYearsWork(
                        registeredDate,
                        fragment.requireContext()
                    )
                    binding.root.layoutParams = params
                    fragment.binding.aboutDeveloperContainerBinding.infoContainer.addView(binding.root)
                }

            }

            // notSoldCount is converted to Int before the zero check; a count of zero adds no row,
            // and the same holds for soldCount below.
            newbuild.developerFinal?.notSoldCount?.let {
                val count = it.toInt()
                if (count != 0) {
                    val binding = ItemTextNewbuildBinding.inflate(
                        layoutInflater,
                        binding.aboutDeveloperContainerBinding.infoContainer,
                        false
                    )

                    binding.textView.text = resources
                            .getString(R.string.all_newbuilds, count.toString())
                    binding.root.layoutParams = params
                    fragment.binding.aboutDeveloperContainerBinding.infoContainer.addView(binding.root)
                }
            }
            newbuild.developerFinal?.soldCount?.let {
                if (it != 0) {
                    val binding = ItemTextNewbuildBinding.inflate(
                        layoutInflater,
                        binding.aboutDeveloperContainerBinding.infoContainer,
                        false
                    )

                    binding.textView.text = resources
                            .getString(
                                    R.string.msg_newbuild_plans_developer_sold_buildings,
                                    it
                            )
                    binding.root.layoutParams = params
                    fragment.binding.aboutDeveloperContainerBinding.infoContainer.addView(binding.root)
                }
            }
            // Phone buttons are added only when showPhone is true, and the container is hidden
            // when none were added, for example when phones is null or empty.
            if (plan.newbuild?.showPhone == true) {
                plan.newbuild?.phones?.forEach {
                    val phoneBinding = ButtonPhoneBinding.inflate(
                        layoutInflater,
                        binding.aboutDeveloperContainerBinding.phoneContainer,
                        false
                    )

                    // For example, "+380671234567" loses "+38" and becomes "0671234567"; every
                    // digit with at least seven characters before it then becomes X, giving
                    // "0671234XXX". Dashes are replaced only after masking, so they count toward
                    // those seven characters.
                    phoneBinding.phoneButton.text =
                        it.replace("+38", "")
                            .replace("(?<=.{7})[0-9]".toRegex(), "X")
                            .replace("-", " ")
                    phoneBinding.root.layoutParams = LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    ).apply { setMargins(0, 16.toPx, 0, 0) }

                    // Every phone button opens the same phone dialog rather than using its own
                    // number.
                    phoneBinding.phoneButton.setOnClickListener {
                        openNewbuildPlanPhoneDialog()
                    }
                    binding.aboutDeveloperContainerBinding.phoneContainer.addView(phoneBinding.root)
                }

                binding.aboutDeveloperContainerBinding.phoneContainer.visibility =
                    if (binding.aboutDeveloperContainerBinding.phoneContainer.childCount > 0) View.VISIBLE else View.GONE
            } else {
                binding.aboutDeveloperContainerBinding.phoneContainer.visibility = View.GONE
            }

            // The request buttons need both showRequest and online mode; otherwise their
            // visibility is left as the layout set it. The visit button calls without an argument,
            // and the consultation button passes true.
            if (plan.newbuild?.showRequest == true && !workWithOfflineData) {
                binding.aboutDeveloperContainerBinding.visitButton.visibility = View.VISIBLE
                binding.aboutDeveloperContainerBinding.consultationButton.visibility = View.VISIBLE

                binding.aboutDeveloperContainerBinding.visitButton.setOnClickListener {
                    connectWithUser?.startVisitConsultationActivity()
                }

                binding.aboutDeveloperContainerBinding.consultationButton.setOnClickListener {
                    connectWithUser?.startVisitConsultationActivity(true)
                }
            }
        }
        plan.newbuild
    }

    /**
     * Shared by the developer-card phone buttons and the contact bar: it sends the analytics
     * event, then asks connectWithUser to show the dialog through the activity's fragment manager.
     */
    private fun openNewbuildPlanPhoneDialog() = fragment.run {
        EventSender.sendAnalytic("button_layout_phone")
        connectWithUser?.showNewbuildPhoneDialog(requireActivity().supportFragmentManager)
    }

    /**
     * One badge per advantage item is inflated with attachToParent set to true, so it is added to
     * utpContainer directly; the container is hidden when the list is null or empty.
     */
    fun setupUtp() = fragment.run {
        plan.newbuild?.advantageItems?.forEach { adv ->
            PlashkaUtpDesignV2Binding.inflate(
                layoutInflater,
                binding.utpContainer,
                true
            ).also {
                it.root.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                it.textUtpMessage.text = adv.advantage
            }
        }
        binding.utpContainer.visibility =
            if (plan.newbuild?.advantageItems.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * The sales block is visible only when the screen is online, commercial equals 1, the advert
     * params carry a non-empty secureKey, and calls equals 0. The title and chat click are set
     * whatever the visibility.
     */
    fun setSaleDepartment() = fragment.run {
        binding.salesDepartmentContainerBinding.container.visibility =
            if (!workWithOfflineData && plan.newbuild?.commercial == 1 && !advertParams?.secureKey.isNullOrEmpty()
                && plan.newbuild?.calls == 0) View.VISIBLE else View.GONE

        binding.salesDepartmentContainerBinding.title.text =
            getString(R.string.question_sales_department, plan.newbuild?.name)
        binding.salesDepartmentContainerBinding.btnWriteChat.setOnClickListener {
            fragment.openChat()
        }
    }

    /**
     * Fills the purchase-terms block, then the promos block. It shows a row of section tabs when
     * sections carry their own installments, and otherwise a single list from the newbuild's
     * installment. Visibility is only ever set to VISIBLE here.
     */
    fun setupInstallment(): Unit? = fragment.run {

        // 1. Собираем секции, где installment != null
        val sectionsWithInstallment = ArrayList<Section>().apply {
            // Null sections leave this list empty, which sends control to the fallback branch
            // below.
            plan.newbuild?.sections?.forEach { section ->
                if (section.installment != null) add(section)
            }
        }

        // 1.1. Добавляем псевдо-секцию "ещё в очереди строительства", если нужно
        if (sectionsWithInstallment.isNotEmpty() &&
            plan.newbuild?.sections?.size != sectionsWithInstallment.size &&
            plan.newbuild?.installment != null
        ) {
            // The sequence holds one pair, so exactly one extra tab is added. For example, with
            // three sections, two of them with installments, plus a newbuild installment, the tabs
            // are those two sections and an "another queue" entry with sectionId 0 and an empty
            // number. When every section has an installment, nothing is added.
            sequenceOf(
                getString(R.string.another_queue) to ""
            ).forEach { (title, value) ->
                sectionsWithInstallment.add(
                    Section(sectionId = 0, installment = plan.newbuild?.installment, sectionName = title, sectionNumber = value)
                )
            }
        }

        // 2. Если есть хотя бы одна секция с installment — показываем её основной блок
        if (sectionsWithInstallment.isNotEmpty()) {
            binding.installmentContainerBinding.container.visibility = View.VISIBLE
            binding.installmentContainerBinding.title.text =
                resources.getString(R.string.terms_of_purchase)

            // 2.1. Секция: RecyclerView с названиями секций (горизонтальный список)
            binding.installmentContainerBinding.recyclerViewTitle.visibility = View.VISIBLE
            binding.installmentContainerBinding.recyclerViewTitle.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

            // Tapping a tab replaces the lower list with that section's installment plus credit;
            // the cast relies on the InstallmentAdapter that is assigned below in this same call,
            // before any tap can happen.
            binding.installmentContainerBinding.recyclerViewTitle.adapter =
                InstallmentSectionsAdapter(sectionsWithInstallment) { section ->
                    (binding.installmentContainerBinding.recyclerView.adapter as InstallmentAdapter)
                        .updateList(getInstallmentWithCredit(section.installment))
                }

            // 3. RecyclerView со списком отображения (InstallmentAdapter)
            binding.installmentContainerBinding.recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

            // The first tab's installment, plus credit, is shown initially; the consultation flag
            // is true only when hasConsultation equals 1.
            binding.installmentContainerBinding.recyclerView.adapter =
                InstallmentAdapter(
                    getInstallmentWithCredit(sectionsWithInstallment.first().installment),
                    plan.newbuild?.hasConsultation == 1
                ) {
                    connectWithUser?.startVisitConsultationActivity(true)
                }
        } else {
            // 4. Если в секциях installment нет — используем installment самой новостройки
            val installment = plan.newbuild?.installment
            // Without section installments, the list holds the newbuild's installment, its credit,
            // or both; when both are null the block is left untouched.
            val installmentListWithCredit = getInstallmentWithCredit(installment)

            if (installmentListWithCredit.isNotEmpty()) {
                // 4.1. Показываем блок
                binding.installmentContainerBinding.container.visibility = View.VISIBLE
                binding.installmentContainerBinding.title.text =
                    resources.getString(R.string.terms_of_purchase)

                // 4.2. Настройка обычного RecyclerView
                binding.installmentContainerBinding.recyclerView.layoutManager =
                    LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

                binding.installmentContainerBinding.recyclerView.adapter =
                    InstallmentAdapter(
                        installmentListWithCredit,
                        plan.newbuild?.hasConsultation == 1
                    ) {
                        connectWithUser?.startVisitConsultationActivity(true)
                    }
            }
        }

        // 5. Если поле promos не пустое, то показываем отдельный блок
        plan.newbuild?.promos?.let { promos ->
            if (promos.isNotEmpty()) {
                // Promos get their own horizontal list, which shares the consultation flag and
                // callback with the installment list.
                binding.promosBlock.container.visibility = View.VISIBLE
                binding.promosBlock.recyclerView.layoutManager =
                    LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                binding.promosBlock.recyclerView.adapter =
                    PromosAdapter(promos, plan.newbuild?.hasConsultation == 1) {
                        connectWithUser?.startVisitConsultationActivity(true)
                    }
                binding.promosBlock.title.text = resources.getString(R.string.promo)
            }
        }
    }

    /**
     * Builds at most two entries: the given installment first, typed INSTALLMENTS, then the
     * newbuild credit, typed CREDIT. The type is written onto the passed objects themselves, so
     * the plan's own PartPayment instances keep it. Both null gives an empty list, and every
     * section tab gets the same credit object appended.
     */
    private fun getInstallmentWithCredit(installment: PartPayment?): List<PartPayment> {
        val installmentListWithCredit = ArrayList<PartPayment>()
        //installment as first element of list
        installment?.let { newInstallment ->
            newInstallment.type = PartPayment.PartPaymentType.INSTALLMENTS
            installmentListWithCredit.add(newInstallment)
        }

        //add credit as second element of list
        fragment.plan.newbuild?.credit?.let { credit ->
            credit.type = PartPayment.PartPaymentType.CREDIT
            installmentListWithCredit.add(credit)
        }
        return installmentListWithCredit
    }

    /**
     * The feedback block is shown only when needToShowRatesBlock allows it and the screen is
     * online; the title is set regardless.
     */
    fun setupFeedbackBlockNewbuild() {
        fragment.run {
            binding.sendFeedbackBlock.container.visibility =
                if (needToShowRatesBlock() && !workWithOfflineData)  View.VISIBLE else View.GONE

            binding.sendFeedbackBlock.sendFeedbackTitle.text =
                getString(R.string.feedback_title_newbuild_plans)

            binding.sendFeedbackBlock.containerMarks.setOnRangeBarChangeListener( object : StarRangeBarBlack.StarRangeBarChangeListener {
                // Any star change launches PlansRateActivity through rateFinalPageLauncher with
                // the star count and the newbuild URL, which is an empty string when advert params
                // or their newbuild are missing.
                override fun onStarRatingChange(numberOfStars: Int) {
                    fragment.rateFinalPageLauncher.launch(Intent(fragment.requireContext(), PlansRateActivity::class.java).apply {
                        putExtra("stars_count", numberOfStars)
                        putExtra("newbuild_url", advertParams?.newbuildItem?.newbuildUrl ?: "")
                    })
                }
            })
        }
    }
    /**
     * Shows the contact bar and lets connectWithUser configure the phone and chat buttons; if both
     * end up gone, the bar is hidden and advertLayout's padding is cleared.
     */
    fun setupConnectWithUser() {
        fragment.run {
            fragment.binding.connectWithUserBinding.root.show()
            connectWithUser?.setupConnectWithUserNewbuildUi(
                    plan.newbuild?.showPhone == true,
                    plan.newbuild?.showRequest == true,
                    workWithOfflineData,
                    binding.connectWithUserBinding.phoneButton,
                    binding.connectWithUserBinding.chatButton,
                    binding.connectWithUserBinding.phoneChatDivider,
                    phoneButtonClickEvent = { openNewbuildPlanPhoneDialog() },
                    chatButtonClickEvent = { openChat() }
            )

            if (binding.connectWithUserBinding.phoneButton.isGone
                    && binding.connectWithUserBinding.chatButton.isGone) {
                // The hide and the padding reset run later from advertLayout's message queue, not
                // during this call.
                binding.advertLayout.post {
                    binding.connectWithUserBinding.root.hide()
                    binding.advertLayout.setPadding(0, 0, 0, 0)
                }
            }
        }
    }
    /**
     * With no stored vote the key reads 0, which is below now minus 2,592,000,000 ms (30 × 24 ×
     * 3600 × 1000), so the block shows. A vote stored 10 days ago is above that bound, so the
     * block stays hidden until more than 30 days have passed, because the comparison is strict.
     */
    private fun needToShowRatesBlock(): Boolean {
        return fragment.sPref.getLong(
            "final_page_newbuild_plans_form_voted_time", 0L)
                .let { timeOfVote: Long ->
                    val currentTime = System.currentTimeMillis()
                    // shown again 30 days after the last vote
                    return@let timeOfVote < (currentTime - 2592000000L)
                }
    }
}
