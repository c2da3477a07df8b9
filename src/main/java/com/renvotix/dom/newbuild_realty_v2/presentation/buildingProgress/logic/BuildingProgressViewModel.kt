/*
 * Turns one new-building record from the repository into the building-progress screen model and
 * sends the related analytics. loadData first caches localized labels from Resources, then
 * collects the query flow and retries on failure. Each emitted response is parsed with Gson,
 * stored in advertParams and newBuildItem, reported as a screen event, and mapped by
 * prepareLogicEntity into a Success state. The prepare helpers each build one part of that model
 * from the same record: header, queues with steps and photos, videos, purchase terms, sales,
 * recommendations and seller. They share the cached labels and separators, and the subscription
 * analytics methods read advertParams, so they rely on a response having arrived first.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.logic

import android.content.res.Resources

import androidx.annotation.DrawableRes
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.apollographql.apollo.api.toJson
import com.apollographql.apollo.coroutines.toFlow
import com.renvotix.common.AppContextProvider
import com.renvotix.common.connectWithUser.ConnectWithUser
import com.renvotix.common.connectWithUser.dto.AdvertParams
import com.renvotix.common.connectWithUser.dto.NewbuildItem
import com.renvotix.common.constants.CommunicationChannel
import com.renvotix.common.events.Event841
import com.renvotix.common.events.Event843
import com.renvotix.common.events.Event973
import com.renvotix.common.events.EventSender
import com.renvotix.common.socket.SocketClient
import com.renvotix.common.util.logE
import com.renvotix.common.util.extension.formatDate
import com.renvotix.common.util.extension.getWithThousandSeparator
import com.renvotix.common.util.extension.isNewbuildingReleased
import com.renvotix.common.util.extension.toIntOrDefault
import com.renvotix.common.util.newbuild.DateUtils
import com.renvotix.core.LocaleProvider
import com.renvotix.core_api.dto.PartPayment
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.dom.composesystem.element.profile.UserStatus
import com.renvotix.dom.composesystem.element.select.SelectModel
import com.renvotix.dom.composesystem.template.PurchaseTerm
import com.renvotix.dom.composesystem.template.PurchaseTermItem
import com.renvotix.dom.composesystem.template.SellerInfo
import com.renvotix.dom.newbuild_realty_v2.di.BuildingProgressComponent
import com.renvotix.dom.newbuild_realty_v2.model.NewbuildObject
import com.renvotix.dom.newbuild_realty_v2.model.NewbuildsItem
import com.renvotix.dom.newbuild_realty_v2.presentation.NotificationSubscriptionViewModel
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.model.BuildingProgress
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.model.BuildingProgressScreenState
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.model.Header
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.model.Seller
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.PhotosForGallery
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.Queue
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.QueueInfoItem
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.QueueItem
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.QueuePhoto
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.QueuePhotoSection
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.RecommendationItem
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.Recommendations
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.SaleItem
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.Video
import com.renvotix.dom.newbuild_realty_v2.repository.BuildingProgressRepository
import com.renvotix.dom.newbuild_realty_v2.repository.NotificationSubscriptionRepository
import com.renvotix.dom.newbuild_realty_v2.utils.Utils
import com.renvotix.dom.newbuild_realty_v2.utils.prepareVideoPlaceholderImage
import com.renvotix.resources.R

import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch

/**
 * Takes both repositories through the constructor, and the init block then asks the
 * building-progress component to inject into this instance, so injected members are ready before
 * any method runs.
 */
class BuildingProgressViewModel(
    val repository: BuildingProgressRepository,
    subscriptionRepository: NotificationSubscriptionRepository
) : NotificationSubscriptionViewModel(subscriptionRepository) {

    /**
     * Assigned on every response in loadData. Reading it before the first response throws
     * UninitializedPropertyAccessException, and both subscription analytics methods read it.
     */
    lateinit var advertParams: AdvertParams

    /**
     * Starts as Loading and is replaced by a new Success each time the query flow emits; Compose
     * readers recompose on every assignment.
     */
    internal val screenState = mutableStateOf<BuildingProgressScreenState>(BuildingProgressScreenState.Loading)
    /**
     * Filled only by the catch block in loadData; postValue lets the coroutine publish it, and
     * observers receive the latest value on the main thread.
     */
    private val _error = MutableLiveData<String>()
    val error: LiveData<String> get() = _error

    /**
     * Join strings for label fragments: spaces between words, the dot between address parts and
     * between the two per-meter prices, and the comma between city and street.
     */
    private val spaceSeparator = " "
    private val dotSeparator = " · "
    private val commaSeparator = ", "

    /**
     * Holds the latest parsed record. sendScreenEvent reads it, so loadData assigns it before
     * calling that method.
     */
    lateinit var newBuildItem: NewbuildsItem
    
    /**
     * Localized labels cached by loadData before the query starts. The prepare helpers embed them
     * in their texts, so they hold empty strings if those helpers run before loadData.
     */
    private var from = ""
    private var currencyUah = ""
    private var currencyUsd = ""
    private var perSquareMeter = ""
    private var uahPerSquareMeter = ""

    /**
     * Compose state holders the UI can read and write; they start with no rating and with the
     * rating block visible.
     */
    val ratingValue = mutableStateOf(0f)
    
    val ratingVisibility = mutableStateOf(true)

    /**
     * The cast requires the application context to implement AppWithFacade; any other context
     * throws ClassCastException during construction.
     */
    init {
        BuildingProgressComponent.create((AppContextProvider.getAppContext() as AppWithFacade).facade)
            .inject(this)
    }

    /**
     * Maps a step id from the server to its drawable. Any id not listed, including the fallback
     * passed for a null id, yields 0, which is not a valid resource id.
     */
    @DrawableRes
    private fun prepareStepIcon(id: String) =
        when (id) {
            "externalWallsConstruction" -> R.drawable.ic_building_step_external_walls_construction
            "inProject" -> R.drawable.ic_building_step_in_project
            "foundationsConstruction" -> R.drawable.ic_building_step_foundations_construction
            "territoryImprovement" -> R.drawable.ic_building_step_territory_improvement
            "done" -> R.drawable.ic_building_step_done
            "internalDecoration" -> R.drawable.ic_building_step_internal_decoration
            "sitePreparation" -> R.drawable.ic_building_step_site_preparation
            "waitingCertificate" -> R.drawable.ic_building_step_waiting_certificate
            "communicationsProvidence" -> R.drawable.ic_building_step_communication_providence
            "roofing" -> R.drawable.ic_building_step_roofing
            "facadeWork" -> R.drawable.ic_building_step_facade_work
            else -> 0
        }

    /**
     * Builds the parameters that the connect-with-user flow and the analytics events use. Nullable
     * counts and ids fall back to 0, and the seller name and chat key fall back to empty strings.
     */
    private fun prepareAdvertParams(response: NewbuildsItem): AdvertParams {
        // For example, "123" gives 123, while null or "abc" gives 0. That value then serves as the
        // advert id, the newbuild id and the NewbuildItem id.
        val nbId = response.newbuildId?.toIntOrNull() ?: 0
        return AdvertParams.Builder()
            .advertId(nbId)
            .newbuildId(nbId)
            .callPrice(response.callPrice ?: 0)
            .hasCustomCallPrice(response.showDynamic)
            .advertTitle(response.name + " " + response.fullAddress)
            .sellerName(response.name ?: "")
            .advertOwnerId(response.developerFinal?.developerId ?: 0)
            .secureKey(response.chatSecureKey ?: "")
            .chatAdvertType(CHAT_ADVERT_TYPE_NEWBUILD)
            .isNewBuild(true)
            .callConversionValue(response.callConversionValue)
            .isButtonsVisible(true)
            .phoneDataList(ConnectWithUser.phonesStrToPhoneData(response.phones))
            .setNewbuild(
                NewbuildItem(
                    response.name ?: "",
                    response.developerAddress,
                    response.developerFinal?.localizedName,
                    response.developerFinal?.logoCircle,
                    nbId,
                    "https://realty.example" + response.newbuildUrlRequest,
                    response.hasCallback,
                    response.hasConsultation,
                    response.calls ?: 0,
                    response.commercial ?: 0,
                    response.showPhone,
                    response.showDynamic,
                    response.showRequest,
                    response.phones ?: emptyList(),
                    response.cityId,
                    response.stateId,
                    0
                )
            )
            .setCommercial(response.commercial ?: 0)
            .formType(DEFAULT_FROM_TYPE)
            .setPage(CHAT_ADVERT_PAGE_NEWBUILD_BUILDING_PROGRESS)
            .apply {
                // The optional setters run only when their field is present, so a missing price or
                // link leaves the builder's own value in place.
                response.priceUSD?.let { priceUsdFormatted(it) }
                response.priceFormated?.let { priceUahFormatted(it) }
                response.constructionProgressUrl?.let { advertLink(it) }
            }
            .build()
    }

    /**
     * Must be called with Resources before the screen can leave Loading. The labels are read first
     * because prepareHeader, prepareSales and prepareRecommendations embed them in strings built
     * inside the collector.
     */
    fun loadData(resources: Resources) {
        from = resources.getString(R.string.from_v2)
        currencyUah = resources.getString(R.string.currency_uah)
        currencyUsd = resources.getString(R.string.currency_usd)
        perSquareMeter = resources.getString(R.string.per_square_meter)
        // Joins the currency and per-meter labels with one space. The result is reused for
        // per-meter prices in the header, the sale cards and the recommendation cards.
        uahPerSquareMeter = listOf(currencyUah, perSquareMeter).joinToString(spaceSeparator)

        // Runs in viewModelScope, so collection stops when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                // retryWhen resubscribes after any exception while attempt, counted from 0, is
                // below N_RETRY. That allows up to 20 retries after the first try; when attempt
                // reaches 20 the exception propagates to the catch below.
                repository.getBuildingProgress(newBuildId, LocaleProvider.getLangId()).toFlow()
                    .retryWhen { _, attempt -> attempt < N_RETRY }
                    .collect { response ->
                        val json = SocketClient.gson.fromJson(response.data?.toJson(), NewbuildObject::class.java)
                        // The Apollo data is serialized to JSON and read back with Gson. When data
                        // is null, fromJson returns null and the property access throws, which the
                        // catch block handles.
                        val item = json.data.newbuild
                        
                        // Both fields are set before sendScreenEvent, which reads newBuildItem.
                        // They are also set before Success is published, so actions triggered from
                        // the new state find them initialized.
                        advertParams = prepareAdvertParams(item)
                        newBuildItem = item
                        
                        sendScreenEvent()
                        
                        // Every emission rebuilds the whole model from the new record and replaces
                        // the state.
                        screenState.value = BuildingProgressScreenState.Success(
                            prepareLogicEntity(item, resources)
                        )
                    }
            } catch (ex: Throwable) {
                // Reached once retries are exhausted, or when parsing or mapping throws inside the
                // collector; the user then gets the localized error text.
                _error.postValue(resources.getString(R.string.advert_deletion_error))
                logE(TAG, "getBuildingProgress failure: $ex")
            }
        }
    }

    /**
     * Calls each prepare helper on the same record. The inspection badge, the installment change
     * text and the two show flags are copied unchanged.
     */
    internal fun prepareLogicEntity(response: NewbuildsItem, resources: Resources) = BuildingProgress(
        response = response,
        inspectionBadge = response.inspectedConstructionProgressDate,
        header = prepareHeader(response, resources),
        queueList = prepareSections(response, resources),
        videoList = prepareVideos(response),
        purchaseTermList = preparePurchaseTerms(response, resources),
        purchaseTermDescription = response.lastInstallmentChangeDateText,
        saleList = prepareSales(response),
        recommendationList = prepareRecommendations(response),
        seller = prepareSeller(response, resources),
        showPhone = response.showPhone,
        showRequest = response.showRequest
    )

    /**
     * Builds the title, the address line and the price texts. Null address parts are dropped
     * before joining: city C, no metro, district D and street S give "C · D district · S", with
     * the district label localized.
     */
    private fun prepareHeader(response: NewbuildsItem, resources: Resources): Header {
        val addressList = arrayListOf(
            response.city?.nominative,
            response.nearestMetroStations?.getOrNull(0)?.metroStation?.name?.let {
                // Only the first nearest metro station is used, prefixed with the localized metro
                // label.
                resources.getString(R.string.metro) + " " + it
            },
            response.area?.name?.let { "$it ${resources.getString(R.string.district)}" },
            response.street
        )
        // The per-meter prices in both currencies end up joined by the dot separator on one line.
        // The USD price is truncated to Int before thousands grouping.
        val pricePerMeterUah = "$from ${response.price?.getWithThousandSeparator()} $uahPerSquareMeter"
        val pricePerMeterUsd = "$from ${response.priceUSD?.toInt()?.getWithThousandSeparator()} $currencyUsd $perSquareMeter"
        // The third argument shows the full-price block only when fullPrice exists and is not the
        // string "0".
        return Header(
            response.name,
            addressList.filterNotNull().joinToString(dotSeparator),
            response.fullPrice != null && response.fullPrice != "0",
            "$from ${response.fullPrice?.toInt()?.getWithThousandSeparator()} $currencyUah",
            "$from ${response.fullPriceUsd?.toInt()?.getWithThousandSeparator()} $currencyUsd",
            listOf(pricePerMeterUah, pricePerMeterUsd).joinToString(dotSeparator)
        )
    }

    /**
     * Maps each video to a placeholder image built from its source, plus the source, title and
     * duration. Returns null when the record has no video list.
     */
    private fun prepareVideos(response: NewbuildsItem): List<Video>? =
        response.videos?.map { video ->
            Video(
                prepareVideoPlaceholderImage(video.src),
                video.src,
                video.title,
                video.durationFormated
            )
        }

    /**
     * Builds one sale card per promoted newbuild. Only the first promo of each card supplies the
     * text, short name and days-left text, and the last two are upper-cased.
     */
    private fun prepareSales(response: NewbuildsItem): List<SaleItem>? =
        response.newbuildsWithPromos?.map { item ->
            val promoDescription = item.promos?.firstOrNull()?.promoText
            val promoName = item.promos?.firstOrNull()?.promoShort
            val promoDateEnd = item.promos?.firstOrNull()?.dayLeftText
            SaleItem(
                item.newbuildId,
                item.name,
                listOf(item.priceFormated, uahPerSquareMeter).joinToString(spaceSeparator),
                listOfNotNull(item.city?.nominative, item.street).joinToString(commaSeparator),
                promoDateEnd?.uppercase(),
                promoDescription,
                item.img,
                promoName?.uppercase()
            )
        }

    /**
     * Each tab becomes a selectable entry titled by the tab name, whose value holds that tab's
     * newbuild cards in server order.
     */
    private fun prepareRecommendations(response: NewbuildsItem): List<SelectModel<Recommendations>>? =
        response.alsoInterestingNewbuildsTabs?.map { tab ->
            val list = ArrayList<RecommendationItem>()
            // The card location is the city plus the district's full name, falling back to the
            // street when the district is missing. A missing price leaves the price text null
            // instead of showing the unit alone.
            tab.newbuilds.forEach { item ->
                list.add(
                    RecommendationItem(
                        item.newbuildId ?: "",
                        item.name,
                        item.img,
                        item.priceFormated?.let { listOf(it, uahPerSquareMeter).joinToString(spaceSeparator) },
                        listOfNotNull(item.city?.nominative, item.area?.fullName ?: item.street).joinToString(commaSeparator)
                    )
                )
            }
            SelectModel(tab.name, value = Recommendations(list))
        }

    /**
     * Builds the developer card from the record: availability from the address schedule, company
     * identity, achievement lines, rating and masked phone texts.
     */
    private fun prepareSeller(response: NewbuildsItem, resources: Resources): Seller {
        val address = response.developerAddress
        val dateUtils = DateUtils(address)
        // A schedule message is built only when the address has a non-empty schedule; otherwise it
        // stays null.
        var scheduleMessage = if (!address?.schedule.isNullOrEmpty()) {
            val today = dateUtils.todayDayNumberOfWeek
            val todayScheduleEnd = dateUtils.getScheduleByDay(today)?.last()
            val todayScheduleStart = dateUtils.getScheduleByDay(today)?.first()
            // Both branches read the schedule of the day at position 0. During working hours the
            // message shows its last entry as the closing time; otherwise it shows its first entry
            // as the opening time.
            if (todayScheduleEnd != null && todayScheduleStart != null && dateUtils.isWorkingHours(todayScheduleStart, todayScheduleEnd)) {
                val nextDay = dateUtils.getDayNumberByPosition(0)
                val startSchedule = dateUtils.getScheduleByDay(nextDay)
                resources.getString(R.string.department_sell_working_to, startSchedule?.last())
            } else {
                val nextDay = dateUtils.getDayNumberByPosition(0)
                val startSchedule = dateUtils.getScheduleByDay(nextDay)
                resources.getString(R.string.department_sell_working_from, startSchedule?.first())
            }
        } else null
        val logoUrl = response.developerFinal?.logoCircle
        // Prefers the localized developer name, then the plain name, then an empty string.
        val companyName = response.developerFinal?.localizedName ?: response.developerFinal?.name ?: ""
        val typeStatus = resources.getString(R.string.developer)
        // Online only when the schedule says the developer is working at this moment, NotAvailable
        // otherwise.
        val status = if (dateUtils.isWorkingNow()) UserStatus.Online else UserStatus.NotAvailable
        val sellerInfo = SellerInfo(logoUrl, companyName, status, typeStatus, scheduleMessage)

        val descriptionList = arrayListOf<String>()
        // The years-of-work line is always the first achievement, so the list is never empty.
        descriptionList.add(
            Utils().getYearsWork(
                registerData = response.user?.registeredDate ?: "",
                resources = resources
            )
        )
        val allNewbuilds = response.developerFinal?.notSoldCount
        val allNewbuildsSold = response.developerFinal?.soldCount
        val allNewbuildsUrl = "https://realty.example" + response.developerFinal?.developerUrl
        // The unsold and sold counts are added only when present and non-zero, so a developer with
        // nothing sold shows no sold line.
        if (allNewbuilds != null && allNewbuilds != 0)
            descriptionList.add(resources.getString(R.string.all_newbuilds, allNewbuilds.toString()))
        if (allNewbuildsSold != null && allNewbuildsSold != 0)
            descriptionList.add(resources.getString(R.string.msg_newbuild_plans_developer_sold_buildings, allNewbuildsSold))
        // Scales the rating down by ten, so 45 becomes 4.5f. A missing rating becomes 0f in the
        // returned Seller.
        val rating = response.developer?.rating?.toFloat()?.div(10)
        // drop the country code and mask every digit after the seventh character
        val phones = response.phones?.map { phone ->
            phone.replace("+38", "").replace("(?<=.{7})[0-9]".toRegex(), "X").replace("-", " ")
        }
        // phonesFormatted carries the masked texts. Masking runs before dashes become spaces, so
        // dashes and brackets count toward the first seven characters that are kept.
        return Seller(
            info = sellerInfo,
            rating = rating ?: 0f,
            achievements = descriptionList,
            showRequest = response.showRequest,
            phonesFormatted = phones,
            url = allNewbuildsUrl,
            name = response.name,
            showPhone = response.showPhone
        )
    }

    /**
     * Collects purchase terms per section, then decides whether to append an entry for the whole
     * building.
     */
    private fun preparePurchaseTerms(response: NewbuildsItem, resources: Resources): List<PurchaseTerm> {
        val result = arrayListOf<PurchaseTerm>()
        // first, get all installments and credit by section
        response.sections?.forEach { section ->
            if (section.installment != null) {
                // The section title joins the section name and number with a space, the same way
                // prepareSections titles its queues.
                val sectionName = listOf(section.sectionName, section.sectionNumber).joinToString(spaceSeparator)
                val items = arrayListOf<PurchaseTermItem>()
                // installment
                items.add(
                    preparePurchaseTermItem(
                        section.installment,
                        PartPayment.PartPaymentType.INSTALLMENTS,
                        resources,
                        response.hasConsultation == 1)
                )
                // credit
                response.credit?.let {
                    // The record-level credit is repeated under every section that has an
                    // installment, right after that section's installment item.
                    items.add(
                        preparePurchaseTermItem(it, PartPayment.PartPaymentType.CREDIT, resources, response.hasConsultation == 1)
                    )
                }
                result.add(PurchaseTerm(title = sectionName, items = items))
            }
        }
        // Returns early only when every section produced an entry, e.g. 3 sections with 3
        // installments. With 2 of 3, or with no sections at all, it falls through and appends
        // whole-building terms after any section entries.
        if (result.isNotEmpty() && result.size >= (response.sections?.size ?: 0))
            return result

        // so if not all section were with installment and credit,
        // then get installment and credit of entire building ("other_buildings")
        val otherBuildings = resources.getString(R.string.building_progress_other_buildings)
        val items = arrayListOf<PurchaseTermItem>()
        // installment
        response.installment?.let {
            items.add(
                preparePurchaseTermItem(it, PartPayment.PartPaymentType.INSTALLMENTS, resources, response.hasConsultation == 1)
            )
        }
        // credit
        response.credit?.let {
            items.add(
                preparePurchaseTermItem(it, PartPayment.PartPaymentType.CREDIT, resources, response.hasConsultation == 1)
            )
        }
        // The fallback entry is added only if the record has an installment or a credit, so the
        // returned list can be empty.
        if (items.isNotEmpty())
            result.add(PurchaseTerm(title = otherBuildings, items = items))
        return result
    }

    /**
     * Formats one term. The title joins the kind label with rate, rate type and term, so rate 10,
     * type % and term T give "label 10% T". The description joins the first-payment label with the
     * contribution and its type.
     */
    private fun preparePurchaseTermItem(
        installment: PartPayment,
        type: PartPayment.PartPaymentType,
        resources: Resources,
        hasConsultation: Boolean
    ): PurchaseTermItem {
        // The title label depends only on the type: credit for CREDIT, installments for anything
        // else.
        val annual = resources.getString(if (type == PartPayment.PartPaymentType.CREDIT) R.string.credit else R.string.installments)
        val firstPayment = resources.getString(R.string.first_payment)
        val annualRate = "${annual} ${installment.annualRate}${installment.annualRateType} ${installment.paymentTerm}"
        return PurchaseTermItem(
            title = annualRate,
            description = "$firstPayment ${installment.firstContribution}${installment.firstContributionType}",
            hasConsultation
        )
    }

    /**
     * True when the stored vote time is more than thirty days old; with no stored value the
     * default 0 makes it true. 30 * 24 * 3600 is 2,592,000 in Int, and the final Long factor gives
     * 2,592,000,000 ms without overflow.
     */
    fun shouldShowRatingBlock(): Boolean =
        preferences.getLong("building_progress_form_voted_time", 0) < System.currentTimeMillis() - 30 * 24 * 3600 * 1000L

    /**
     * Builds one Queue per section with its steps and current step, photos grouped by month text,
     * a flat gallery and the info rows.
     */
    private fun prepareSections(response: NewbuildsItem, resources: Resources): List<Queue>? =
        response.sections?.map { section ->
            val steps = arrayListOf<QueueItem>()
            val photos = arrayListOf<QueuePhoto>()
            val photosSections = arrayListOf<QueuePhotoSection>()
            val stepsSections = arrayListOf<QueueInfoItem>()

            val urlsGallery = arrayListOf<String>()
            val descriptionsGallery = arrayListOf<String>()
            val monthsGallery = arrayListOf<Int>()
            val totalMonthsGallery = arrayListOf<Int>()

            var currentStep: QueueItem? = null

            val sectionName = listOf(section.sectionName, section.sectionNumber).joinToString(spaceSeparator)

            // A step is current when it is done and either is last or is followed by a step not
            // done. For done flags [true, true, false], step 1 is current; for [true, false,
            // true], steps 0 and 2 both qualify and currentStep ends as step 2, because later
            // matches overwrite it.
            section.steps?.forEachIndexed { index, item ->
                val isLastStep = (index == section.steps.size - 1)
                val isCurrentStep = item.done == true && (isLastStep || section.steps[index + 1].done != true)
                // Only a current step gets the during-step date put before its description.
                val description = if (!isCurrentStep) item.aboutStep
                    else listOfNotNull(section.duringStepDateFormated, item.aboutStep).joinToString("\u2003\u2022\u2003")

                QueueItem(
                    item.name ?: "",
                    description ?: "",
                    prepareStepIcon(item.id ?: ""),
                    item.done == true,
                    isCurrentStep
                ).also {
                    steps.add(it)
                    if (isCurrentStep)
                        currentStep = it
                }
            }

            // Photos are walked in reverse order, and position is the index in that reversed list.
            // A missing photo id is passed to the URL builder as "0".
            section.photos?.reversed()?.forEachIndexed { index, queuePhoto ->
                QueuePhoto(
                    description = resources.getString(R.string.building_progress_date_on, queuePhoto.dateAdd?.formatDate("LLLL yyyy")),
                    url = Utils().makePhotoUrl(queuePhoto.photoId ?: "0"),
                    position = index
                ).also {
                    photos.add(it)
                }
            }

            // The localized "date on month year" description is the group key, so photos from the
            // same month share a section. mutableMapOf keeps insertion order, so groups appear in
            // the order their first photo was seen.
            val groupedQueuePhotos = mutableMapOf<String, ArrayList<QueuePhoto>>()
            photos.forEach {
                if (groupedQueuePhotos[it.description] == null)
                    groupedQueuePhotos[it.description] = arrayListOf()
                groupedQueuePhotos[it.description]?.add(it)
            }
            // Flattens the groups into parallel gallery lists. For group sizes 2 and 1, months
            // gets [0, 1, 0] and totals gets [2, 2, 1], giving each photo its index within its
            // month and that month's photo count.
            groupedQueuePhotos.onEach { photoSection ->
                photoSection.value.forEachIndexed { index, queuePhoto ->
                    urlsGallery.add(queuePhoto.url)
                    descriptionsGallery.add(queuePhoto.description)
                    monthsGallery.add(index)
                    totalMonthsGallery.add(photoSection.value.size)
                }
                QueuePhotoSection(photoSection.value).also {
                    photosSections.add(it)
                }
            }

            val photosForGallery = PhotosForGallery(urlsGallery, descriptionsGallery, monthsGallery, totalMonthsGallery)

            // Info rows are added in a fixed order: release date, technology, then the seller's
            // during-step text. The release row is skipped only when its date is null; the other
            // two are also skipped when blank.
            section.constructionEndFormated?.let {
                val releaseDate = listOf(resources.getString(R.string.release_date), it).joinToString(spaceSeparator)
                // Only the first entry of the construction-end log is shown; an empty or null log
                // gives no transferred text.
                val transferredMonths = section.constructionEndLog?.takeIf { dates ->
                    dates.isNotEmpty()
                }?.let { dates ->
                    resources.getString(R.string.building_progress_transferred, dates.first())
                }
                QueueInfoItem(releaseDate, transferredMonths)
            }?.also {
                stepsSections.add(it)
            }

            section.constructionTechnologyText?.takeIf {
                it.isNotBlank()
            }?.let {
                val technology = listOf(resources.getString(R.string.technology), it).joinToString(spaceSeparator)
                QueueInfoItem(technology, null)
            }?.also {
                stepsSections.add(it)
            }

            section.duringStepText?.takeIf {
                it.isNotBlank()
            }?.let {
                // The seller-approved label is followed by the during-step date when that date is
                // present.
                val approved = listOfNotNull(resources.getString(R.string.building_progress_seller_approved), section.duringStepDateFormated).joinToString(spaceSeparator)
                QueueInfoItem(it, approved)
            }?.also {
                stepsSections.add(it)
            }

            // Arguments are positional, so their order must match the Queue constructor.
            Queue(
                section.sectionId,
                sectionName,
                stepsSections,
                currentStep,
                steps,
                photosSections,
                photosForGallery
            )
        }

    /**
     * Builds the screen event from newBuildItem, so it must run after that field is assigned.
     * Build-ready is 1 when the newbuilding counts as released and 2 otherwise.
     */
    internal fun sendScreenEvent() {
        Event973.Builder()
            .setCityId(newBuildItem.cityId)
            .setStateId(newBuildItem.stateId)
            .setNewbuildId(newBuildItem.newbuildId.toIntOrDefault())
            .setHasCalls(newBuildItem.calls ?: 0)
            .setCommercial(newBuildItem.commercial ?: 0)
            .setPrice(newBuildItem.price ?: 0)
            .setConstructionEnd(newBuildItem.constructionEnd ?: "")
            .setBuildReady(if (!isNewbuildingReleased(newBuildItem.constructionEnd)) 2 else 1)
            .build()
            .let { EventSender.send(it) }
    }
    /**
     * Reports a tap on a subscription channel. It reads advertParams.page, so it needs a response
     * to have loaded.
     */
    fun sendSubscribeClickAnalytic(communicationChannel: CommunicationChannel) {
        Event841.Builder()
            .setNewBuildId(newBuildId)
            .setPage(advertParams.page)
            .setCommunicationChannel(communicationChannel)
            .build()
            .let { EventSender.send(it) }
    }

    /**
     * Subscription success callbacks from the base class pass their channel on to the shared
     * success event.
     */
    override fun subscribeViberSuccess() {
        sendSubscribeSuccessAnalytic(CommunicationChannel.VIBER)
    }

    override fun subscribeEmailSuccess() {
        sendSubscribeSuccessAnalytic(CommunicationChannel.EMAIL)
    }

    /**
     * Sends the same fields as the click event, but as Event843.
     */
    private fun sendSubscribeSuccessAnalytic(communicationChannel: CommunicationChannel) {
        Event843.Builder()
            .setNewBuildId(newBuildId)
            .setPage(advertParams.page)
            .setCommunicationChannel(communicationChannel)
            .build()
            .let { EventSender.send(it) }
    }

    companion object {
        /**
         * Counts retries after the first attempt, so a failing query is tried at most 21 times.
         */
        private const val N_RETRY = 20L
        private const val CHAT_ADVERT_TYPE_NEWBUILD = 4
        private const val CHAT_ADVERT_PAGE_NEWBUILD_BUILDING_PROGRESS = 5
        private const val DEFAULT_FROM_TYPE = 2
    }
}

