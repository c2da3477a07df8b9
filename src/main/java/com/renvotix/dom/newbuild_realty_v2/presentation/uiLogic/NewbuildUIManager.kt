/*
 * Fills the final newbuild page of FinalPageNewbuildFragment from its newbuildItem, one public
 * setup method per block. Each method either writes into the fragment's view bindings or sets
 * Compose content into one of its ComposeViews. Clicks are routed to the fragment, its
 * activityMediator, connectWithUser or GeneralPlanningNewbuildActivity, and most handlers check
 * workWithOfflineData first and show the offline toast instead. The blocks pass information to
 * each other only through view visibility, so setupInstallment should run after setupPlans and
 * setupUtp. setupAboutDeveloper, setupUtp and setupAboutNewbuild append child views on every call.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import com.renvotix.common.util.extension.toPx
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.connectWithUser.ConnectWithUser
import com.renvotix.common.connectWithUser.dto.AdvertParams
import com.renvotix.common.connectWithUser.dto.NewbuildItem
import com.renvotix.common.dataProviders.DeviceParams
import com.renvotix.common.dto.SecondaryRealtyAllId
import com.renvotix.common.events.Event320
import com.renvotix.common.events.Event990
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.CircleTransform
import com.renvotix.common.util.hide
import com.renvotix.common.util.show
import com.renvotix.common.util.extension.getSearchResultSecondaryRealtyIntent
import com.renvotix.common.util.extension.setMargins
import com.renvotix.common.util.extension.uppercaseFirstChar
import com.renvotix.common.util.extension.visible
import com.renvotix.common.util.extension.withThousandSeparator
import com.renvotix.common.util.newbuild.DateUtils
import com.renvotix.core_api.dto.PartPayment
import com.renvotix.dom.composesystem.element.button.Link
import com.renvotix.dom.composesystem.element.text.Footnote
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleS
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.model.NewbuildsItem
import com.renvotix.dom.newbuild_realty_v2.model.PhotosItem
import com.renvotix.dom.newbuild_realty_v2.model.RiaWinner
import com.renvotix.dom.newbuild_realty_v2.model.Section
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildViewModel
import com.renvotix.dom.newbuild_realty_v2.presentation.adapters.FlatsBySectionAdapter
import com.renvotix.dom.newbuild_realty_v2.presentation.adapters.InstallmentAdapter
import com.renvotix.dom.newbuild_realty_v2.presentation.adapters.InstallmentSectionsAdapter
import com.renvotix.dom.newbuild_realty_v2.presentation.adapters.PhotoAdapter
import com.renvotix.dom.newbuild_realty_v2.presentation.adapters.PromosAdapter
import com.renvotix.dom.newbuild_realty_v2.presentation.adapters.SectionAdapter
import com.renvotix.dom.newbuild_realty_v2.presentation.planning.GeneralPlanningNewbuildActivity
import com.renvotix.resources.databinding.ButtonPhoneBinding
import com.renvotix.resources.databinding.ItemNewbuildCharacteristicBinding
import com.renvotix.resources.databinding.ItemTextNewbuildBinding
import com.renvotix.resources.databinding.PlashkaUtpDesignV2Binding
import com.squareup.picasso.Picasso
import java.util.Locale

/**
 * Sixteen converted to pixels with toPx, evaluated once when the file's top-level properties
 * initialise. It is the common margin for rows and titles added below.
 */
internal val PX_16 = 16.toPx

/**
 * Every method reads fragment.newbuildItem and fragment.binding, so the setup methods may only run
 * once the fragment has both.
 */
class NewbuildUIManager(internal val fragment: FinalPageNewbuildFragment) {
    private var adView: AdManagerAdView? = null
    /**
     * Assigned by setupAboutDeveloper when the item has a developer address, and used there to
     * build the online indicator and the working-hours line.
     */
    private var dateUtils: DateUtils? = null

    //region setupDescription
    fun setupDescription() {
        // Inside run, bare names such as name, fullPriceFormated, priceFormated and priceUSD are
        // properties of newbuildItem.
        fragment.newbuildItem.run {
            // The toolbar subtitle shows the full price only when it is non-empty and not the
            // exact text "0". isNotZero compares text, so a value such as "0.00" still passes.
            if (!fullPriceFormated.isNullOrEmpty() && fullPriceFormated.isNotZero()) {
                fragment.toolbarSubtitle = fragment.getString(R.string.from_v2) + " " + fullPriceFormated + " грн"
            }
            name?.let {
                fragment.toolbarTitle = it
            }
            fragment.binding.descriptionContainerBinding.name.text = name

            // The map button only does something when online data is used; see
            // setupDescriptionWatchOnMap.
            fragment.binding.descriptionContainerBinding.watchOnMap.setOnClickListener {
                setupDescriptionWatchOnMap(fragment)
            }

            val divider = fragment.getString(R.string.black_bullet)

            // Non-breaking spaces keep each address part on one line
            val address = buildString {
                // The divider is prepended to every part after the first one present, so the text
                // never starts with the divider.
                catalogAddress?.cityName?.takeIf { it.isNotBlank() }?.let { append(it) }
                // Only the first nearest metro station is used. It is prefixed by the metro string
                // and a non-breaking space.
                nearestMetroStations?.firstOrNull()?.metroStation?.name?.let {
                    if (it.isNotBlank()) {
                        if (isNotEmpty()) append(divider)
                        append(fragment.getString(R.string.metro))
                        append("\u00a0")
                        append(it.replace(" ", "\u00a0"))
                    }
                }
                area?.shortName?.takeIf { it.isNotBlank() }?.let {
                    if (isNotEmpty()) append(divider)
                    append(it.replace(" ", "\u00a0"))
                }
                catalogAddress?.street?.takeIf { it.isNotBlank() }?.let {
                    if (isNotEmpty()) append(divider)
                    append(it.replace(" ", "\u00a0"))
                }
            }
            fragment.binding.descriptionContainerBinding.locationTitle.text = address

            // The full UAH price appears for unsold newbuilds when both fullPriceFormated and the
            // per-m² priceFormated are present and the full price is not "0".
            if (!fragment.isSoldNewbuild() && (!fullPriceFormated.isNullOrEmpty() && !priceFormated.isNullOrEmpty() && fullPriceFormated.isNotZero())) {
                fragment.binding.descriptionContainerBinding.priceUah.visibility = View.VISIBLE
                fragment.binding.descriptionContainerBinding.priceUah.text =
                    fragment.getString(R.string.from_v2) + " " + fullPriceFormated + " грн"
            }
            // The USD line needs fullPriceUsd and priceFormated to be non-empty. The displayed
            // fullAreaPriceUsdFormated must be non-null and not "0", because the safe call
            // compared with true hides it when null.
            if (!fragment.isSoldNewbuild() && (!fullPriceUsd.isNullOrEmpty() && !priceFormated.isNullOrEmpty() && fullAreaPriceUsdFormated?.isNotZero() == true)) {
                fragment.binding.descriptionContainerBinding.priceUsd.visibility = View.VISIBLE
                fragment.binding.descriptionContainerBinding.priceUsd.text =
                    fragment.getString(R.string.from_v2) + " " + fullAreaPriceUsdFormated + " $"
            }

            // The per-m² prices are added only when both priceFormated and priceUSD are present
            // and not "0". The single-branch when leaves everything else untouched.
            if (!fragment.isSoldNewbuild()) {
                when {
                    !priceFormated.isNullOrEmpty() && !priceUSD.isNullOrEmpty() && priceFormated.isNotZero() && priceUSD.isNotZero() -> {
                        // Example: priceFormated "30 000", priceUSD "800", fullPriceFormated null
                        // and fullAreaPriceUsdFormated "0". The two price fields then show the
                        // per-m² values. If fullPriceFormated were "2 000 000", both per-m² prices
                        // would go together into priceUahUsdPerMetr below the full prices instead.
                        if ((fullPriceFormated.isNullOrEmpty() || fullPriceFormated.isZero()) &&
                            (fullAreaPriceUsdFormated.isNullOrEmpty() || fullAreaPriceUsdFormated.isZero())
                        ) {
                            fragment.binding.descriptionContainerBinding.priceUah.visibility =
                                View.VISIBLE
                            fragment.binding.descriptionContainerBinding.priceUsd.visibility =
                                View.VISIBLE
                            fragment.binding.descriptionContainerBinding.priceUah.text =
                                fragment.getString(R.string.from_v2) + " " + priceFormated + " грн за м²"
                            fragment.binding.descriptionContainerBinding.priceUsd.text =
                                fragment.getString(R.string.from_v2) + " " + priceUSD + " $ за м²"
                        } else {
                            fragment.binding.descriptionContainerBinding.priceUahUsdPerMetr.visibility =
                                View.VISIBLE
                            fragment.binding.descriptionContainerBinding.priceUahUsdPerMetr.text =
                                fragment.getString(R.string.from_v2) + " " + priceFormated + " грн за м²" + divider + fragment.getString(
                                    R.string.from_v2
                                ) + " " + priceUSD + " $ за м²"
                        }
                    }
                }
            }
        }

        // Share and notepad are wired only for online data on an unsold newbuild. Otherwise their
        // container and both buttons are hidden, and a sold newbuild also has every toolbar menu
        // item cleared.
        if (!fragment.workWithOfflineData && !fragment.isSoldNewbuild()) {
            fragment.binding.descriptionContainerBinding.notepadButton.setOnClickListener {
                setupDescriptionNotepad(fragment)
            }
            fragment.binding.descriptionContainerBinding.shareButton.setOnClickListener {
                setupDescriptionShare(fragment)
            }
        } else {
            if (fragment.isSoldNewbuild()) {
                fragment.toolbarHandler?.getToolBar()?.menu?.clear()
            }
            fragment.binding.descriptionContainerBinding.containerShareNotepad.visibility = View.GONE
            fragment.binding.descriptionContainerBinding.notepadButton.visibility = View.GONE
            fragment.binding.descriptionContainerBinding.shareButton.visibility = View.GONE
        }
    }

    /**
     * Both compare the exact text "0". Callers reach them only after isNullOrEmpty or a safe call,
     * so they never see null.
     */
    private fun String.isZero(): Boolean = this == "0"
    private fun String.isNotZero(): Boolean = this != "0"

    /**
     * Draws nothing for null or empty sections. Two or more sections scroll in a LazyRow whose 16
     * end padding balances each card's 16 start padding. A single card gets that end padding
     * itself and fills the width.
     */
    @Composable
    fun DetailsAboutSection(
        item: NewbuildsItem,
    ) {
        if (!item.sections.isNullOrEmpty()) {
            val isLazyRow = item.sections.size > 1
            Spacer(Modifier.height(24.dp))
            if (isLazyRow) {
                LazyRow(
                    modifier = Modifier.fillMaxHeight(),
                    contentPadding = PaddingValues(end = 16.dp)
                ) {
                    items(item.sections) { section ->
                        SectionItem(section, item, Modifier.fillMaxWidth())
                    }
                }
            } else {
                item.sections?.firstOrNull()?.let {
                    SectionItem(
                        section = it,
                        item = item,
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .fillMaxWidth(),
                    )
                }
            }
        }
    }

    /**
     * One card per section, in this order: a link to the section's progress screen, an optional
     * release date, the current stage icon with its texts, the prices, and an optional plans link.
     */
    @Composable
    fun SectionItem(
        section: Section,
        item: NewbuildsItem,
        modifier: Modifier,
    ) {
        Box(
            modifier = modifier
                .padding(
                    start = 16.dp,
                )
                .background(
                    color = colorResource(R.color.info),
                    shape = RoundedCornerShape(8.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp,
                        vertical = 8.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title joins sectionName, passed through uppercaseFirstChar, and
                // sectionNumber with a space.
                Link(
                    text = "${section.sectionName.uppercaseFirstChar()} ${section.sectionNumber}",
                    endIcon = R.drawable.ic_16_arrow_right,
                    onClick = {
                        if (fragment.workWithOfflineData)
                            fragment.showToastOfflineMode()
                        else {
                            // Offline, the check opens the no-internet screen instead.
                            NetworkMonitor.isOnline(fragment.requireContext(), SectionProgressAction(fragment, section))
                        }
                    }
                )
                // The release date line, with its 8 spacer, appears only when
                // constructionEndFormated is not blank.
                if (!section.constructionEndFormated.isNullOrBlank()) {
                    Spacer(Modifier.height(8.dp))
                    Text.Footnote(
                        text = "${
                            stringResource(id = R.string.release_date)} ${section.constructionEndFormated}",
                        modifier = Modifier
                            .fillMaxWidth()
                    )
                }
                Row(
                    modifier = Modifier
                        .padding(
                            top = 16.dp,
                            bottom = 8.dp
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The stage glyph comes from getSectionDuringStepIcon and is tinted
                    // contrast_primary on a 48 white circle. The 12 padding on each side leaves 24
                    // for the glyph.
                    Image(
                        painter = painterResource(getSectionDuringStepIcon(section.duringStep)),
                        contentDescription = "",
                        modifier = Modifier
                            .background(DomTheme.colors.white, CircleShape)
                            .size(48.dp)
                            .padding(12.dp),
                        colorFilter = ColorFilter.tint(colorResource(R.color.contrast_primary))
                    )
                    Spacer(Modifier.width(8.dp))
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .align(Alignment.CenterVertically),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // The stage title and the current-state footnote are drawn only when
                        // non-blank, so the column may be empty beside the icon.
                        if (!section.duringStepText.isNullOrBlank()) {
                            Text.TitleS(
                                text = section.duringStepText.orEmpty()
                            )
                        }

                        if (!section.duringStepAtNow.isNullOrBlank()) {
                            Text.Footnote(
                                text = section.duringStepAtNow.orEmpty()
                            )
                        }
                    }
                }
                // Prints nothing when the section has no positive price.
                SetupSectionPrices(section)
                // The plans link needs a non-blank sectionUrl and a noLegalStatus other than 1. It
                // opens general planning for this newbuild, narrowed to the section's sectionKey.
                if (!section.sectionUrl.isNullOrBlank() && item.noLegalStatus != 1) {
                    Spacer(Modifier.height(8.dp))
                    Link(
                        text = stringResource(R.string.go_to_plans),
                        endIcon = R.drawable.ic_16_arrow_right,
                        onClick = {
                            if (fragment.workWithOfflineData)
                                fragment.showToastOfflineMode()
                            else {
                                GeneralPlanningNewbuildActivity.openGeneralPlanningNewbuild(
                                    fragment.requireContext(), fragment.newbuildId, section.sectionKey
                                )
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Null prices count as 0, and only positive ones are printed. With fullAreaPrice 1500000 and
     * fullAreaPriceUsd 0 there is one part: the price_from text, the thousand-separated number and
     * "грн". When both are positive, default_divider sits between the UAH and USD parts. With
     * neither, not even the spacer is drawn.
     */
    @Composable
    private fun SetupSectionPrices(section: Section) {
        val hasPriceUah = (section.fullAreaPrice ?: 0) > 0
        val hasPriceUsd = (section.fullAreaPriceUsd ?: 0) > 0

        if (hasPriceUah || hasPriceUsd) {
            val priceString = buildString {
                if (hasPriceUah) {
                    append(stringResource(id = R.string.price_from))
                    append(" ")
                    append(section.fullAreaPrice?.withThousandSeparator)
                    append(" грн")
                }
                if (hasPriceUsd) {
                    append(if (hasPriceUah) stringResource(id = R.string.default_divider) else "")
                    append(stringResource(id = R.string.price_from))
                    append(" ")
                    append(section.fullAreaPriceUsd?.withThousandSeparator)
                    append(" $")
                }
            }

            Spacer(Modifier.height(8.dp))
            Text.Footnote(
                text = priceString
            )
        }
    }

    /**
     * Opening the map and both analytics events happen only for online data. Offline data only
     * shows the toast.
     */
    private fun setupDescriptionWatchOnMap(fragment: FinalPageNewbuildFragment) {
        if (fragment.workWithOfflineData) {
            fragment.showToastOfflineMode()
        } else {
            fragment.openMapView()
            EventSender.send(
                Event990.Builder().setActionBlock(Event990.ActionBlock.NEWBUILD.event).build()
            )
            EventSender.sendAnalytic("newbulid_see_on_map_click")
        }
    }

    private fun setupDescriptionNotepad(fragment: FinalPageNewbuildFragment) {
        fragment.activityMediator?.addRemoveNotepad(2)
    }

    private fun setupDescriptionShare(fragment: FinalPageNewbuildFragment) {
        fragment.activityMediator?.shareNewbuildAdvert()
    }
    //endregion

    //region setupPlans
    fun setupPlans() {
        val item = fragment.newbuildItem
        // The flats block stays hidden when the per-m² price is missing, there are no plan tabs,
        // or the newbuild is sold.
        if (item.priceFormated.isNullOrEmpty() || item.plansCountsTabs.isNullOrEmpty() || fragment.isSoldNewbuild()) return
        fragment.binding.flatsContainerBinding.root.visibility = View.VISIBLE

        fragment.binding.flatsContainerBinding.titlePriceFlats.text =
            fragment.binding.root.context.getString(R.string.title_price_newbuild_flats, item.name)
        // The price-check date line is shown only for non-blank text, and otherwise keeps its
        // layout visibility.
        val lastPriceDateText = item.lastPriceDateText
        if (!lastPriceDateText.isNullOrBlank()) {
            fragment.binding.flatsContainerBinding.inspectedTitleDate.visibility = View.VISIBLE
            fragment.binding.flatsContainerBinding.inspectedTitleDate.text = lastPriceDateText
        }
        fragment.binding.flatsContainerBinding.inspectedTitleDate.text

        // The tabs scroll horizontally, and each tab is handed a PlansTabsCallback bound to the
        // fragment.
        val llm = LinearLayoutManager(fragment.requireContext(), RecyclerView.HORIZONTAL, false)
        fragment.binding.flatsContainerBinding.sectionsRecyclerView.layoutManager = llm
        fragment.binding.flatsContainerBinding.sectionsRecyclerView.adapter = SectionAdapter(
            item.plansCountsTabs
        , PlansTabsCallback(fragment))
        fragment.binding.flatsContainerBinding.flatsBySectionRecyclerView.layoutManager =
            LinearLayoutManager(fragment.requireContext())
        // plansCountsTabs was checked non-empty above, so first() cannot throw. The list starts on
        // the first tab's counts, and a row click opens general planning filtered by that row's
        // release and room keys.
        fragment.binding.flatsContainerBinding.flatsBySectionRecyclerView.adapter = FlatsBySectionAdapter(
            item.plansCountsTabs.first().plansCounts ?: emptyList(),
            item.plansCountsTabs.first().releaseKey
        ) { releaseKey: String?, roomKey: String? ->
            if (fragment.workWithOfflineData) {
                fragment.showToastOfflineMode()
            } else {
                GeneralPlanningNewbuildActivity.openGeneralPlanningNewbuild(
                    this.fragment.requireContext(), this.fragment.newbuildId, releaseValue = releaseKey, roomValue = roomKey
                )
            }
        }
        // A null plansCount counts as 0, which hides the see-all link.
        fragment.binding.flatsContainerBinding.watchAllPlans.visibility =
            if ((item.plansCount ?: 0) > 0) View.VISIBLE else View.GONE
        fragment.binding.flatsContainerBinding.watchAllPlans.setOnClickListener {
            setupPlansWatchAll(fragment, this)
        }
    }

    /**
     * There are three outcomes: offline data shows a toast; a connected device sends analytics and
     * opens all plans; without a connection the no-internet screen starts.
     */
    private fun setupPlansWatchAll(fragment: FinalPageNewbuildFragment, manager: NewbuildUIManager) {
        if (fragment.workWithOfflineData) {
            fragment.showToastOfflineMode()
        } else if (NetworkMonitor.isOnline()) {
            EventSender.sendAnalytic("new_build_see_all_layouts")
            GeneralPlanningNewbuildActivity.openGeneralPlanningNewbuild(
                manager.fragment.requireContext(), manager.fragment.newbuildId
            )
        } else DeviceParams.startNoInternetActivity(fragment.requireContext())
    }

    //endregion
    //region setupPhotoPager
    fun setupPhotoPager() {
        // A null photo or photoId becomes "0". The offline URL also needs the numeric newbuild id,
        // which is 0 when newbuildId is null or not a number.
        val urls: Array<String> = fragment.newbuildItem.photos?.map { photo: PhotosItem? ->
            if (!fragment.workWithOfflineData) {
                fragment.utils.makePhotoUrl(photo?.photoId ?: "0")
            } else {
                fragment.utils.makeLocalPhotoUrl(photo?.photoId ?: "0", fragment.newbuildItem.newbuildId?.toIntOrNull() ?: 0)
            }
        }?.toTypedArray() ?: emptyArray<String>()

        if (urls.isNotEmpty()) {
            fragment.binding.photoContainerBinding.imagesCounter.visibility = View.VISIBLE
            // workOffline follows the connection state at the moment the adapter is built, not
            // workWithOfflineData.
            val adapter = PhotoAdapter.Builder()
                .galImagesLarge(urls)
                .enableClick(true)
                .topViewToHide(fragment.toolbarHandler?.getToolBar())
                .advertParams(fragment.advertParams)
                .workOffline(!NetworkMonitor.isOnline())
                .sendAnalytics { setupPhotoPagerAnalytics(it) }
                .onClick { setupPhotoPagerOnClick() }
                .build()
            fragment.binding.photoContainerBinding.photoPager.adapter = adapter
            // The counter starts at 1 of the total. onPageSelected gives a zero-based position, so
            // the third page (position 2) shows 3.
            fragment.binding.photoContainerBinding.imagesCounter.text =
                fragment.getString(R.string.number_of_photos_v2, 1, urls.size)
            // Each call registers another listener on the same pager.
            fragment.binding.photoContainerBinding.photoPager.addOnPageChangeListener(
                object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        fragment.binding.photoContainerBinding.imagesCounter.text =
                            fragment.getString(R.string.number_of_photos_v2, position + 1, urls.size)
                    }
                }
            )
        } else {
            // With no photos, the pager is replaced by the placeholder image and the counter keeps
            // its layout visibility.
            fragment.binding.photoContainerBinding.photoPager.visibility = View.GONE
            fragment.binding.photoContainerBinding.noImageView.visibility = View.VISIBLE
            fragment.binding.photoContainerBinding.noImageView.setImageResource(R.drawable.no_photo_newbuild)
        }
    }

    private fun setupPhotoPagerAnalytics(event: Event320.Event) {
    }

    private fun setupPhotoPagerOnClick() {
        EventSender.sendAnalytic("activity_photo_gallery_new_build")
    }
    //endregion

    fun getAdView(): AdManagerAdView? {
        return adView
    }

    //region setupAboutDeveloper
    fun setupAboutDeveloper() {

        val item = fragment.newbuildItem
        // The logo is loaded only for a non-empty URL. The icon's padding is cleared first so the
        // circle-cropped image fills it.
        item.developerFinal?.logoCircle?.let { logoCircle ->
            if (logoCircle.isNotEmpty()) {
                fragment.binding.aboutDeveloperContainerBinding.icon.setPadding(0, 0, 0, 0)
                Picasso.get()
                    .load(logoCircle)
                    .transform(CircleTransform())
                    .into(fragment.binding.aboutDeveloperContainerBinding.icon)
            }
        }
        // The icon is clickable even without a logo, and the click opens the developer page
        // through setupAboutDeveloperSite.
        fragment.binding.aboutDeveloperContainerBinding.icon.setOnClickListener {
            setupAboutDeveloperSite(fragment, item)
        }

        // The rating stars, value and title become visible only when the developer has a rating.
        // The title also links to the developer page.
        item.developer?.rating?.let { ratingValue ->
            val ratingFloatValue = ratingValue.toFloat()
            fragment.binding.aboutDeveloperContainerBinding.rating.setupValue(ratingFloatValue)
            fragment.binding.aboutDeveloperContainerBinding.ratingValue.text = ratingFloatValue.toString()
            fragment.binding.aboutDeveloperContainerBinding.ratingTitle.visibility = View.VISIBLE
            fragment.binding.aboutDeveloperContainerBinding.ratingValue.visibility = View.VISIBLE
            fragment.binding.aboutDeveloperContainerBinding.rating.visibility = View.VISIBLE
            fragment.binding.aboutDeveloperContainerBinding.ratingTitle.setOnClickListener {
                setupAboutDeveloperSite(fragment, item)
            }
        }
        fragment.binding.aboutDeveloperContainerBinding.name.text = item.developerFinal?.localizedName
        val developerAddress = item.developerAddress
        if (developerAddress != null) {
            // The working indicator and hours line are built from one DateUtils made from the
            // developer address. Without an address the hours line is hidden and the indicator
            // keeps its layout image.
            dateUtils = DateUtils(item.developerAddress)
            dateUtils!!.let { dateUtility ->
                if (dateUtility.isWorkingNow()) {
                    fragment.binding.aboutDeveloperContainerBinding.onlineStatusIndicator.setImageDrawable(
                        ContextCompat.getDrawable(fragment.requireContext(), com.renvotix.common.R.drawable.ic_indicator_online_v2)
                    )
                } else {
                    fragment.binding.aboutDeveloperContainerBinding.onlineStatusIndicator.setImageDrawable(
                        ContextCompat.getDrawable(fragment.requireContext(), com.renvotix.common.R.drawable.ic_indicator_offline_v2)
                    )
                }
                // The hours line needs at least one from/to pair in the address, a day with visit
                // times and an unsold newbuild. Otherwise it is hidden.
                if (developerAddress.isAtLeastOneTimeToAndTimeFromNotNull() && dateUtility.listVisit.isNotEmpty() && !fragment.isSoldNewbuild()) {
                    val todayDayNumberOfWeek = dateUtility.todayDayNumberOfWeek
                    // The schedule list for a day is read as [from, …, to]; a day without slots
                    // gives null.
                    val timeTo = dateUtility.getScheduleByDay(todayDayNumberOfWeek)?.last()
                    val timeFrom = dateUtility.getScheduleByDay(todayDayNumberOfWeek)?.first()
                    // The text uses the schedule of the day returned by getDayNumberByPosition(0),
                    // which need not be todayDayNumberOfWeek.
                    val dayNumberByPosition = dateUtility.getDayNumberByPosition(0)
                    // Inside today's from–to range the text says the office works until that day's
                    // last slot. Otherwise it says it opens at that day's first slot, followed by
                    // the day's name.
                    if (timeTo != null && timeFrom != null && dateUtility.isWorkingHours(timeFrom, timeTo)) {
                        fragment.binding.aboutDeveloperContainerBinding.timeWork.text = fragment.getString(
                            com.renvotix.common.R.string.department_sell_working_to, dateUtility.getScheduleByDay(
                                dayNumberByPosition
                            )?.last()
                        )
                    } else {
                        fragment.binding.aboutDeveloperContainerBinding.timeWork.text = fragment.getString(
                            com.renvotix.common.R.string.department_sell_working_from,
                            "${dateUtility.getScheduleByDay(dayNumberByPosition)?.first()} ${dateUtility.getNameByDay(dayNumberByPosition)}"
                        )
                    }
                } else {
                    fragment.binding.aboutDeveloperContainerBinding.timeWork.visibility = View.GONE
                }
            }
        } else {
            fragment.binding.aboutDeveloperContainerBinding.timeWork.visibility = View.GONE
        }
        // One LayoutParams object with a 16 bottom margin is shared by every info row added below.
        val params = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(0, 0, 0, PX_16)
        // The years-of-work row appears only when the user has a registration date. getYearsWork
        // turns that date into the text.
        val registeredDate = item.user?.registeredDate
        if (registeredDate != null) {
            ItemTextNewbuildBinding.inflate(
                fragment.layoutInflater, fragment.binding.aboutDeveloperContainerBinding.infoContainer, false
            ).apply {
                textView.text = fragment.utils.getYearsWork(
                    registeredDate,
                    fragment.requireContext()
                )
                root.layoutParams = params
                fragment.binding.aboutDeveloperContainerBinding.infoContainer.addView(root)
            }
        }
        // Null or zero counts add no row. The not-sold count is formatted as a string, while the
        // sold count is passed as an int to its plural-style string.
        item.developerFinal?.notSoldCount?.toInt()?.let { notSoldCount ->
            if (notSoldCount != 0) {
                ItemTextNewbuildBinding.inflate(
                    fragment.layoutInflater, fragment.binding.aboutDeveloperContainerBinding.infoContainer, false
                ).apply {
                    textView.text = fragment.resources.getString(
                        R.string.all_newbuilds,
                        notSoldCount.toString()
                    )
                    root.layoutParams = params
                    fragment.binding.aboutDeveloperContainerBinding.infoContainer.addView(root)
                }
            }
        }
        item.developerFinal?.soldCount?.toInt()?.let { soldCount ->
            if (soldCount != 0) {
                ItemTextNewbuildBinding.inflate(
                    fragment.layoutInflater, fragment.binding.aboutDeveloperContainerBinding.infoContainer, false
                ).apply {
                    textView.text = fragment.resources.getString(
                        R.string.msg_newbuild_plans_developer_sold_buildings, soldCount
                    )
                    root.layoutParams = params
                    fragment.binding.aboutDeveloperContainerBinding.infoContainer.addView(root)
                }
            }
        }
        // One phone button is added per phone, each with a 16 top margin, and every button opens
        // the same phone dialog.
        if (fragment.newbuildItem.showPhone) {
            fragment.newbuildItem.phones?.forEach { phone ->
                ButtonPhoneBinding.inflate(
                    fragment.layoutInflater, fragment.binding.aboutDeveloperContainerBinding.phoneContainer, false
                ).apply {
                    // Every digit after the seventh character is masked
                    phoneButton.text = phone.replace("+38", "").replace("(?<=.{7})[0-9]".toRegex(), "X").replace("-", " ")
                    root.layoutParams = LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, PX_16, 0, 0)
                    }
                    phoneButton.setOnClickListener {
                        setupAboutDeveloperCall(fragment)
                    }
                    fragment.binding.aboutDeveloperContainerBinding.phoneContainer.addView(root)
                }
            }
            // A null or empty phone list adds no children, so the container is hidden.
            fragment.binding.aboutDeveloperContainerBinding.phoneContainer.visibility =
                if (fragment.binding.aboutDeveloperContainerBinding.phoneContainer.childCount > 0) View.VISIBLE else View.GONE
        } else {
            fragment.binding.aboutDeveloperContainerBinding.phoneContainer.visibility = View.GONE
        }
        // The visit and consultation buttons are made visible only when requests are allowed and
        // data is online. Otherwise they keep their layout visibility.
        if (fragment.newbuildItem.showRequest && !fragment.workWithOfflineData) {
            fragment.binding.aboutDeveloperContainerBinding.visitButton.visibility = View.VISIBLE
            fragment.binding.aboutDeveloperContainerBinding.consultationButton.visibility = View.VISIBLE
            fragment.binding.aboutDeveloperContainerBinding.visitButton.setOnClickListener {
                setupAboutDeveloperVisit(fragment)
            }
            fragment.binding.aboutDeveloperContainerBinding.consultationButton.setOnClickListener {
                setupAboutDeveloperConsultation(fragment)
            }
        }
    }

    /**
     * developerUrl is a path appended to the fixed portal host. A null path makes the click do
     * nothing, and the newbuild name becomes the web screen's title.
     */
    private fun setupAboutDeveloperSite(fragment: FinalPageNewbuildFragment, item: NewbuildsItem) {
        if (fragment.workWithOfflineData) {
            fragment.showToastOfflineMode()
        } else {
            item.developerFinal?.developerUrl?.let { url ->
                val fullUrl = "https://portal.example$url"
                val newbuildName = item.name ?: ""
                fragment.openWebActivity(fullUrl, newbuildName)
            }
        }
    }

    private fun setupAboutDeveloperCall(fragment: FinalPageNewbuildFragment) {
        // The dialog is shown through the activity's fragment manager, not the fragment's child
        // manager.
        fragment.connectWithUser.showNewbuildPhoneDialog(fragment.requireActivity().supportFragmentManager)
    }

    private fun setupAboutDeveloperVisit(fragment: FinalPageNewbuildFragment) {
        fragment.connectWithUser.startVisitConsultationActivity()
    }

    private fun setupAboutDeveloperConsultation(fragment: FinalPageNewbuildFragment) {
        // The same screen as the visit button, started with true to select consultation mode.
        fragment.connectWithUser.startVisitConsultationActivity(true)
    }
    //endregion

    //region setupUtp

    fun setupUtp() {
        // At most ten advantages are inflated, each attached directly to utpContainer, so no
        // addView is needed.
        fragment.newbuildItem.advantageItems?.take(10)?.forEach { items ->
            PlashkaUtpDesignV2Binding.inflate(
                fragment.layoutInflater, fragment.binding.utpContainer, true
            ).apply {
                root.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                textUtpMessage.text = items.advantage
            }
        }
        // Visibility follows the whole list, not the ten shown.
        fragment.binding.utpContainer.visibility =
            if (fragment.newbuildItem.advantageItems.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
    //endregion

    //region setupAboutNewbuild

    fun setupAboutNewbuild(): Unit? {
        val item = fragment.newbuildItem
        // Characteristic ids that get an icon row. All others become plain text rows.
        val characteristicsWithIcon = listOf("buildClassName", "floorMax", "ceilingHeight")
        fragment.binding.aboutNewbuildContainerBinding.aboutNewbuildTitle.text =
            fragment.getString(R.string.about_newbuild) + " " + item.name
        // Returns null when there are no characteristics, after the title has already been set.
        // Otherwise the method returns Unit.
        val characteristics = item.newbuildCharacteristics ?: return null
        // Icon rows keep the order of the item's list, not the order of characteristicsWithIcon.
        // Entries with a null id fall into neither group and are never shown.
        val iconCharacteristics = characteristics.filter {
            it.id != null && characteristicsWithIcon.contains(it.id)
        }
        val otherCharacteristics = characteristics.filter { characteristic ->
            !iconCharacteristics.map { it.id }.contains(characteristic.id) && characteristic.id != null
        }
        iconCharacteristics.forEach { characteristic ->
            ItemNewbuildCharacteristicBinding.inflate(
                fragment.layoutInflater,
                fragment.binding.aboutNewbuildContainerBinding.characteristicsContainer,
                false
            ).apply {
                // The row reads as the title, a space, and the text lowercased with Locale.ROOT.
                textValue.text = "${characteristic.title} ${characteristic.text?.lowercase(Locale.ROOT)}"
                val iconRes: Int? = when (characteristic.id) {
                    "buildClassName" -> R.drawable.ic_i24_realty_class
                    "floorMax" -> R.drawable.ic_i24_building
                    "ceilingHeight" -> R.drawable.ic_i24_ceiling_height
                    else -> null
                }
                // The row was inflated with the container as parent but not attached, so its
                // layoutParams come from the container. The cast therefore relies on that
                // container producing LinearLayoutCompat params, and the 8 top margin applies only
                // to rows that got an icon.
                iconRes?.let {
                    icon.setImageResource(it)
                    icon.visibility = View.VISIBLE
                    (root.layoutParams as LinearLayoutCompat.LayoutParams).setMargins(0, 8.toPx, 0, 0)
                }
                fragment.binding.aboutNewbuildContainerBinding.characteristicsContainer.addView(root)
            }
        }
        // Every other characteristic is a plain TextView in StyleDesignV2TextBlack16 with a 16 top
        // margin, added after all icon rows.
        otherCharacteristics.forEach { characteristic ->
            val view = TextView(fragment.requireContext())
            view.text = "${characteristic.title} ${characteristic.text?.lowercase(Locale.ROOT)}"
            view.setTextAppearance(fragment.requireContext(), R.style.StyleDesignV2TextBlack16)
            val params = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(0, PX_16, 0, 0)
            view.layoutParams = params
            fragment.binding.aboutNewbuildContainerBinding.characteristicsContainer.addView(view)
        }
        return Unit
    }
    //endregion

    //region setupBuildProgress

    fun setupBuildProgress() {
        // The ComposeView is made visible even when there are no sections, in which case
        // DetailsAboutSection draws nothing inside it.
        fragment.binding.buildProgressComposeView.apply {
            setContent {
                BuildProgressUi(fragment.newbuildItem)
            }
        }
        fragment.binding.buildProgressComposeView.visible()
    }

    @Composable
    private fun BuildProgressUi(item: NewbuildsItem) {
        DomTheme {
            DetailsAboutSection(item)
        }
    }

    /**
     * Maps the section's duringStep key to its stage icon. Null or unknown keys fall back to the
     * building icon.
     */
    private fun getSectionDuringStepIcon(step: String?) = when (step) {
        "inProject" -> R.drawable.ic_24_in_project
        "waitingCertificate" -> R.drawable.ic_24_waiting_certificate
        "sitePreparation" -> R.drawable.ic_24_site_preparation
        "foundationsConstruction" -> R.drawable.ic_24_foundations_construction
        "externalWallsConstruction" -> R.drawable.ic_24_wall
        "roofing" -> R.drawable.ic_24_roofing
        "internalDecoration" -> R.drawable.ic_24_internal_decoration
        "facadeWork" -> R.drawable.ic_24_facade_work
        "territoryImprovement" -> R.drawable.ic_24_territory_improvement
        "communicationsProvidence" -> R.drawable.ic_24_communications_providence
        else -> R.drawable.ic_24_building
    }
    //endregion

    //region getAdvertParams
    fun getAdvertParams(): AdvertParams {
        val item = fragment.newbuildItem
        // advertId and newbuildId both use the newbuild id parsed to an int, or 0 when it is
        // missing or not numeric.
        val newbuildIntId = item.newbuildId?.toIntOrNull() ?: 0
        return AdvertParams.Builder().apply {
            advertId(newbuildIntId)
            newbuildId(newbuildIntId)
            // Missing callPrice, userId, chatSecureKey and name become 0 or an empty string, so
            // the builder never receives null for them.
            callPrice(fragment.newbuildItem.callPrice ?: 0)
            hasCustomCallPrice(fragment.newbuildItem.showDynamic)
            advertTitle("${item.name} ${item.fullAddress}")
            sellerName(item.name ?: "")
            advertOwnerId(item.userId ?: 0)
            secureKey(item.chatSecureKey ?: "")
            chatAdvertType(3)
            isNewBuild(true)
            callConversionValue(fragment.newbuildItem.callConversionValue)
            isButtonsVisible(true)
                .phoneDataList(ConnectWithUser.phonesStrToPhoneData(item.phones))
            // These three are set only when present, leaving the builder's own defaults otherwise.
            item.priceUSD?.let { priceUsdFormatted(it) }
            item.priceFormated?.let { priceUahFormatted(it) }
            item.newbuildUrl?.let { advertLink(it) }
            // NewbuildItem takes positional arguments. The request link is the portal host plus
            // newbuildUrlRequest, and missing calls, commercial and phones become 0 or an empty
            // list.
            setNewbuild(
                NewbuildItem(
                    fragment.newbuildItem.name ?: "",
                    item.developerAddress,
                    item.developerFinal?.localizedName,
                    item.developerFinal?.logoCircle,
                    newbuildIntId,
                    "https://portal.example${item.newbuildUrlRequest}",
                    item.hasCallback,
                    item.hasConsultation,
                    fragment.newbuildItem.calls ?: 0,
                    fragment.newbuildItem.commercial ?: 0,
                    fragment.newbuildItem.showPhone,
                    fragment.newbuildItem.showDynamic,
                    fragment.newbuildItem.showRequest,
                    fragment.newbuildItem.phones ?: emptyList(),
                    item.cityId,
                    item.stateId,
                    0
                )
            )
            commercial = fragment.newbuildItem.commercial ?: 0
            formType(2)
            page = 1
            isOfflineData(fragment.workWithOfflineData)
            notWorkingTo(newbuildItem?.developerAddress?.notWorkTo ?: "")
        }.build()
    }
    //endregion

    //region setupInstallment & deeps

    fun setupInstallment(): Unit? {
        // Collects the sections that carry their own installment, in section order.
        val installmentSectionList = mutableListOf<Section>()
        fragment.newbuildItem.sections?.forEach {
            if (it.installment != null) {
                installmentSectionList.add(it)
            }
        }
        // When some sections have installments but not all do, the newbuild-wide installment is
        // added as an extra another_queue tab. Example: 3 sections, only the first with an
        // installment, gives tabs [first, another_queue]. When all or none have one, nothing is
        // added.
        if (installmentSectionList.isNotEmpty() && fragment.newbuildItem.sections?.size != installmentSectionList.size) {
            fragment.newbuildItem.installment?.let { installment ->
                installmentSectionList.add(
                    Section(
                        0, fragment.getString(R.string.another_queue), "", "", installment,
                        "", "", emptyList(), "", "", "", "", "", 0, 0, "", null, null
                    )
                )
            }
        }
        if (installmentSectionList.isNotEmpty()) {
            fragment.binding.installmentContainerBinding.container.visibility = View.VISIBLE
            // The title gets side margins when there are no advantages and no price. A null
            // advantageItems list does not count as empty here.
            if (fragment.newbuildItem.advantageItems?.isEmpty() == true && (fragment.newbuildItem.priceFormated.isNullOrEmpty())) {
                val titleLayoutParams =
                    fragment.binding.installmentContainerBinding.title.layoutParams as LinearLayoutCompat.LayoutParams
                titleLayoutParams.setMargins(PX_16, 0, PX_16, 0)
            }
            fragment.binding.installmentContainerBinding.title.text = fragment.resources.getString(R.string.terms_of_purchase)
            fragment.binding.installmentContainerBinding.recyclerViewTitle.visibility = View.VISIBLE
            fragment.binding.installmentContainerBinding.recyclerViewTitle.layoutManager =
                LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)
            // Tapping a section tab replaces the lower list through setupInstallmentSection.
            fragment.binding.installmentContainerBinding.recyclerViewTitle.adapter =
                InstallmentSectionsAdapter(installmentSectionList) { o -> setupInstallmentSection(fragment, o) }
            fragment.binding.installmentContainerBinding.recyclerView.layoutManager =
                LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)
            // The lower list starts with the first tab's installment followed by the newbuild
            // credit.
            fragment.binding.installmentContainerBinding.recyclerView.adapter =
                InstallmentAdapter(getInstallmentWithCredit(installmentSectionList.first().installment),
                    fragment.newbuildItem.hasConsultation == 1) {
                    setupInstallmentConsultation(fragment)
                }
        } else {
            // With no per-section installments, the newbuild installment and credit are shown
            // without tabs. If both are null, the block stays hidden.
            val installmentPartList = getInstallmentWithCredit(fragment.newbuildItem.installment)
            if (installmentPartList.isNotEmpty()) {
                fragment.binding.installmentContainerBinding.container.visibility = View.VISIBLE
                fragment.binding.installmentContainerBinding.title.text = fragment.resources.getString(R.string.terms_of_purchase)
                fragment.binding.installmentContainerBinding.recyclerView.layoutManager =
                    LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)
                fragment.binding.installmentContainerBinding.recyclerView.adapter =
                    InstallmentAdapter(installmentPartList, fragment.newbuildItem.hasConsultation == 1) {
                        setupInstallmentConsultation(fragment)
                    }
            }
        }
        // This reads the visibility set by setupPlans and setupUtp, so those must have run first
        // for the margin to match what is on screen.
        if (fragment.binding.installmentContainerBinding.container.visibility == View.VISIBLE
            && fragment.binding.flatsContainerBinding.root.visibility == View.GONE && fragment.binding.utpContainer.visibility == View.GONE
        ) {
            fragment.binding.installmentContainerBinding.title.setMargins(PX_16, 0, PX_16, 0)
        }
        // A null promos list returns null here, after the installment block is already set up.
        val promos = fragment.newbuildItem.promos ?: return null
        if (promos.isNotEmpty()) {
            fragment.binding.promosBlock.container.visibility = View.VISIBLE
            // The promo title gets side margins when it is the first visible block among
            // installment, flats and advantages.
            if (fragment.binding.installmentContainerBinding.container.visibility == View.GONE
                && fragment.binding.flatsContainerBinding.root.visibility == View.GONE && fragment.binding.utpContainer.visibility == View.GONE
            ) {
                fragment.binding.promosBlock.title.setMargins(PX_16, 0, PX_16, 0)
            }
            fragment.binding.promosBlock.recyclerView.layoutManager = LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)
            fragment.binding.promosBlock.recyclerView.adapter = PromosAdapter(promos, fragment.newbuildItem.hasConsultation == 1) {
                setupInstallmentConsultation(fragment)
            }
            fragment.binding.promosBlock.title.text = fragment.resources.getString(R.string.promo)
        }
        return Unit
    }

    private fun setupInstallmentSection(fragment: FinalPageNewbuildFragment, section: Section) {
        fragment.binding.installmentContainerBinding.recyclerView.adapter =
            InstallmentAdapter(getInstallmentWithCredit(section.installment),
                fragment.newbuildItem.hasConsultation == 1) {
                setupInstallmentConsultation(fragment)
            }
    }

    private fun setupInstallmentConsultation(fragment: FinalPageNewbuildFragment) {
        if (fragment.workWithOfflineData) {
            fragment.showToastOfflineMode()
        } else {
            fragment.connectWithUser.startVisitConsultationActivity(true)
        }
    }

    /**
     * Returns 0 to 2 entries: the given installment first, then the newbuild credit. It sets the
     * type field on the passed objects themselves, so the shared credit object is retagged on
     * every call.
     */
    fun getInstallmentWithCredit(installment: PartPayment?): List<PartPayment> {
        val installmentPartList: MutableList<PartPayment> = mutableListOf()
        installment?.type = PartPayment.PartPaymentType.INSTALLMENTS
        installment?.let { installmentPartList.add(it) }
        fragment.newbuildItem.credit?.type = PartPayment.PartPaymentType.CREDIT
        fragment.newbuildItem.credit?.let { installmentPartList.add(it) }
        return installmentPartList
    }
    //endregion

    //region setupFeedbackBlockNewbuild

    fun setupFeedbackBlockNewbuild() {
        // The block is shown only when the last vote is older than the interval and data is
        // online. The title and star listener are wired either way.
        fragment.binding.sendFeedbackBlock.container.visibility =
            if (needToShowRatesBlock() && !fragment.workWithOfflineData) View.VISIBLE else View.GONE
        fragment.binding.sendFeedbackBlock.sendFeedbackTitle.text = fragment.getString(R.string.feedback_title_newbuild)
        fragment.binding.sendFeedbackBlock.containerMarks.setOnRangeBarChangeListener(FeedbackStarListener(fragment))
    }

    fun setupRiaWinner() {
        // Without riaWinner the method returns before the view is given content or shown.
        val riaWinner = fragment.newbuildItem.riaWinner ?: return
        fragment.binding.riaWinnerComposeView.apply {
            setContent {
                RiaWinnerUi(riaWinner)
            }
            show()
        }
    }

    @Composable
    private fun RiaWinnerUi(riaWinner: RiaWinner) {
        DomTheme {
            // RiaWinnerUiContent is built with this manager and invoked at once as the theme's
            // composable content.
            RiaWinnerUiContent(riaWinner, this)()
        }
    }

    private fun needToShowRatesBlock(): Boolean {
        // A missing timestamp reads as 0, so a user who never voted always sees the block. The
        // interval is 30 days, or 2,592,000,000 ms, and the block reappears once the last vote is
        // older than that.
        val lastTimeSendFeedbackInMills = fragment.sharedPref.getLong("final_page_newbuild_form_voted_time", 0)
        val intervalInMills: Long = 30L * 24 * 60 * 60 * 1000
        return lastTimeSendFeedbackInMills < System.currentTimeMillis() - intervalInMills
    }

    //endregion

    //region setupConnectWithUser

    fun setupConnectWithUser() {
        // The bar is shown first. setupConnectWithUserNewbuildUi then decides which buttons stay
        // visible and wires their clicks.
        fragment.binding.connectWithUserBinding.root.show()

        fragment.connectWithUser.setupConnectWithUserNewbuildUi(
            fragment.newbuildItem.showPhone,
            fragment.newbuildItem.showRequest,
            fragment.workWithOfflineData,
            fragment.binding.connectWithUserBinding.phoneButton,
            fragment.binding.connectWithUserBinding.chatButton,
            fragment.binding.connectWithUserBinding.phoneChatDivider,
            { setupConnectWithUserPhone(fragment) },
            { setupConnectWithUserChat(fragment) }
        )

        // If both buttons ended up gone, hiding the bar is posted to advertLayout's message queue.
        // It runs after the current pass, and then removes the bar and clears the bottom padding
        // that made room for it.
        if (fragment.binding.connectWithUserBinding.phoneButton.visibility == View.GONE &&
            fragment.binding.connectWithUserBinding.chatButton.visibility == View.GONE) {
            fragment.binding.advertLayout.post {
                setupConnectWithUserHide(fragment)
            }
        }
    }

    private fun setupConnectWithUserPhone(fragment: FinalPageNewbuildFragment) {
        setupAboutDeveloperCall(fragment)
    }

    private fun setupConnectWithUserChat(fragment: FinalPageNewbuildFragment) {
        ConnectWithUserChatAction(fragment)()
    }

    private fun setupConnectWithUserHide(fragment: FinalPageNewbuildFragment) {
        fragment.binding.connectWithUserBinding.root.hide()
        fragment.binding.advertLayout.setPadding(0, 0, 0, 0)
    }
    //endregion

    //region setupToolbar

    internal fun setupToolbar() {
        // The toolbar is rendered through SetupToolbarThemeContent, which wraps the top bar in
        // DomTheme.
        fragment.binding.stateToolbar.setContent { SetupToolbarThemeContent(fragment).invoke() }
    }
    //endregion

    //region setupHeader

    internal fun setupHeader(state: FinalPageNewbuildViewModel.NewBuildState) {
        // The header ComposeView shows the given view-model state through SetupHeaderThemeContent.
        fragment.binding.state.setContent { SetupHeaderThemeContent(state, fragment, this).invoke() }
    }

    //endregion

    //region setupSecondaryNewbuildItems

    fun setupSecondaryNewbuildItems(searchUrl: String, showButton: MutableState<Boolean>) {
        // The count request for the search URL is handed a SecondaryItemsCallback holding the
        // showButton state, this manager and the fragment.
        fragment.viewModel.getSecondaryRealtyCount(searchUrl, SecondaryItemsCallback(showButton, this, fragment))
    }

    //endregion

    //region setupAnotherSellersList

    fun showAnotherSellersList(it: SecondaryRealtyAllId): Unit? {
        // Returns null when items is null and Unit otherwise. An empty list sends no request, and
        // a non-empty one loads the realties in the fragment's language and passes them to
        // SecondarySellersListHandler.
        val list = it.items ?: return null
        if (list.isNotEmpty()) fragment.viewModel.getRealtiesById(
            list,
            fragment.langId
        ) { realties -> SecondarySellersListHandler(fragment)(realties) }
        return Unit
    }

    fun showSecondaryRealtyItems(searchUrl: String): Intent {
        // The intent starts only when some activity resolves it. The search string, a title built
        // from default_dom_oper_type and the newbuild name, and the recommendations flag go as
        // extras. The intent is returned whether or not it started.
        val intent: Intent = getSearchResultSecondaryRealtyIntent(fragment.requireContext().packageManager)
        if (intent.resolveActivity(fragment.requireContext().packageManager) != null) {
            intent.putExtra("search_str", searchUrl)
            intent.putExtra(
                "operation_type_name",
                "${fragment.getString(R.string.default_dom_oper_type)} в ${fragment.newbuildItem.name}"
            )
            intent.putExtra("from_recommendations", true)
            fragment.startActivity(intent)
        }
        return intent
    }
    //endregion
}
