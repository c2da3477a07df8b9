package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.adapters.v2.InfrastructureAdapter
import com.renvotix.common.base.BaseFinalFragment
import com.renvotix.common.connectWithUser.ConnectWithUser
import com.renvotix.common.dataProviders.DeviceParams
import com.renvotix.common.events.Event320
import com.renvotix.common.events.Event527
import com.renvotix.common.events.Event572
import com.renvotix.common.events.EventSender
import com.renvotix.common.interfaces.AddToViewedMediator
import com.renvotix.common.util.extension.toPx
import com.renvotix.core.LocaleProvider
import com.renvotix.core.domApi.queries.GetSecondaryRealtyQuery
import com.renvotix.core_api.dto.InfrastructureItems
import com.renvotix.core_api.dto.Newbuild
import com.renvotix.core_api.dto.NewbuildCharacteristic
import com.renvotix.core_api.dto.PartPayment
import com.renvotix.core_api.dto.Promo
import com.renvotix.core_api.dto.QualityRecommendations
import com.renvotix.core_api.dto.RealtyData
import com.renvotix.core_api.dto.ResponseBasicParameters
import com.renvotix.dom.final_page_secondary_realty_redesign.R
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.adapters.PromosAdapter
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.interfaces.UserValidationCallback
import com.renvotix.dom.resources.customViewElements.DrawableAtTheEndOfTextView
import com.renvotix.resources.databinding.FragmentFinalPageSecondaryRealtyBinding
import com.renvotix.resources.databinding.InfoAboutNewbuildingBinding
import com.renvotix.resources.databinding.ItemNewbuildCharacteristicBinding
import kotlin.jvm.internal.Ref

class FinalPageSecondaryRealtyFragment :
    BaseFinalFragment<FragmentFinalPageSecondaryRealtyBinding>(),
    AddToViewedMediator,
    UserValidationCallback {

    var realtyId: Int = 0
    var secondaryRealty: RealtyData? = null
    var userId: Int = 0
    var districtId: Int = 0
    private var agencyId: Int = 0
    var langId: Int = LocaleProvider.getLangId()
    var isInactiveAdvert: Boolean = false
    /**
     * Stays -1 until basic parameters arrive. The seller answer-time request uses this value.
     */
    private var userIdAdvert: Int = DEFAULT_USER_ADVERT_ID
    private lateinit var connectWithUser: ConnectWithUser
    var formType: Int = FORM_TYPE_BASE

    companion object {
        /**
         * 1000 * 60 * 60 * 24 * 30 = 2,592,000,000 ms, which is more than Int.MAX_VALUE
         * (2,147,483,647), so the first factor is a Long to keep the product from overflowing.
         */
        private const val MILLIS_IN_30_DAYS = 1000L * 60 * 60 * 24 * 30
        private const val DEFAULT_USER_ADVERT_ID = -1
        private const val FORM_TYPE_BASE = 201
    }

    private fun handleBasicParameters(
        viewModel: FinalPageSecondaryRealtyFragment,
        basicParameters: ResponseBasicParameters?
    ) {
        basicParameters?.basicParametersData
            ?.basicParametersRealty
            ?.let { parameters ->
                viewModel.apply {
                    // These fields must be set before the query is built, because the builder
                    // below reads them.
                    userIdAdvert = parameters.userId
                    agencyId = parameters.agencyId
                    districtId = parameters.districtId

                    // With no connection and offline data not allowed, no request is made and the
                    // no-internet screen opens instead.
                    if (NetworkMonitor.isOnline() || getWorkWithOfflineData()) {
                        getViewModel().getSecondaryRealty(
                            GetSecondaryRealtyQuery
                                .builder()
                                .realtyId(realtyId)
                                .userId(userIdAdvert)
                                .agencyId(agencyId)
                                .districtId(districtId)
                                .langId(langId)
                                .build(),
                            realtyId,
                            getWorkWithOfflineData()
                        )
                        //Не работает в оффлайн режиме
                        if (getWorkWithOfflineData().not()) {
                            getViewModel()
                                .getSellerAnswerTime(
                                    sellerId = userIdAdvert,
                                    langId = langId
                                )
                        }
                    } else {
                        DeviceParams.startNoInternetActivity(context)
                    }
                }
            }
    }

    private fun handleQualityRecommendations(
        viewModel: FinalPageSecondaryRealtyFragment,
        qualityRecommendations: QualityRecommendations?
    ) {
        // Null recommendations mean no popup is shown.
        val listRecommendations =
            qualityRecommendations
                ?.recommendations ?: return
        viewModel.showQualityRecommendationsPopup(listRecommendations)
    }

    /**
     * The block is shown when the last stored vote is more than 30 days old. With no vote saved
     * the default 0 always passes, so the block is shown.
     */
    private fun needToShowRatesBlock() =
        defaultSharedPref.getLong("final_page_secondary_form_voted_time", 0) <
            System.currentTimeMillis() - MILLIS_IN_30_DAYS

    /**
     * Only inactive adverts get the accent backgrounds and the extra main text. Active adverts
     * keep what the layout defines.
     */
    private fun changeColorsForSubscribeInactive() {
        if (isInactiveAdvert) {
            binding.apply {
                subscribeThanks.container.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.color_accent_design_v2)
                )
                subscribeNewOffers.container.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.color_accent_design_v2)
                )
                subscribeNewOffers.subscribeNewOffersMainText.visibility = View.VISIBLE
                TextViewCompat.setTextAppearance(
                    subscribeNewOffers.subscribeNewOffersText,
                    R.style.StyleDesignV2TextBlack16
                )
            }
        }
    }

    private fun onSubscribeClick(viewModel: FinalPageSecondaryRealtyFragment, view: View) {
        viewModel.createSubscribe()
    }

    /**
     * The tab index is fixed when the listener is created. Event 320 is sent only once realty data
     * has loaded.
     */
    private fun onPhotoTabClick(viewModel: FinalPageSecondaryRealtyFragment, currentPhotoTab: Int, view: View) {
        viewModel.binding
            .imageContainerBinding
            .imageViewPager
            .setCurrentItem(currentPhotoTab, true)
        viewModel.secondaryRealty?.let {
            viewModel.getViewModel().sendEvent320(it, Event320.Event.TAB_PHOTO)
        }
    }

    private fun onPanoramaTabClick(viewModel: FinalPageSecondaryRealtyFragment, currentPanoramaTab: Int, view: View) {
        viewModel.apply {
            sendAnalytic("event_panorama_tab_click")
            binding.imageContainerBinding
                .imageViewPager
                .setCurrentItem(currentPanoramaTab, true)
            secondaryRealty?.let { event ->
                getViewModel().sendEvent320(event, Event320.Event.TAB_PANORAMA)
            }
        }
    }

    /**
     * The index is read from the IntRef at click time, so a value changed after the listener was
     * created is still used.
     */
    private fun onVideoTabClick(viewModel: FinalPageSecondaryRealtyFragment, currentVideoTab: Ref.IntRef, view: View) {
        viewModel.binding.imageContainerBinding
            .imageViewPager
            .setCurrentItem(currentVideoTab.element, true)
        viewModel.apply {
            secondaryRealty?.let { event ->
                getViewModel().sendEvent320(event, Event320.Event.TAB_VIDEO)
            }
        }
    }

    private fun onPlanClick(viewModel: FinalPageSecondaryRealtyFragment, notNullPlanUrl: String, newbuild: Newbuild, view: View) {
        viewModel.apply {
            // Opening the plan waits for the connectivity result delivered to PlanNetworkCallback,
            // not to this click.
            NetworkMonitor.isOnline(
                requireContext(),
                PlanNetworkCallback(
                    this,
                    notNullPlanUrl,
                    newbuild
                )
            )
        }
    }

    private fun onMoreInfoClick(
        infoBinding: InfoAboutNewbuildingBinding,
        viewModel: FinalPageSecondaryRealtyFragment,
        it: View
    ) {
        // Expanding sets the height back to WRAP_CONTENT, undoing the fixed height from
        // adjustCharacteristicsHeight. The button is hidden, so the list cannot be expanded twice.
        infoBinding.characteristicsContainer.layoutParams =
            LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )
        it.visibility = View.GONE
        viewModel.apply {
            secondaryRealty?.let { realtyToSend ->
                getViewModel()
                    .sendEvent527(
                        realtyToSend,
                        Event527.ActionBlock.ABOUT_HOUSE_MORE_INFO,
                        formType
                    )
            }
        }
    }

    // Collapses the characteristics list to end at the bottom of its fourth item
    private fun adjustCharacteristicsHeight(infoBinding: InfoAboutNewbuildingBinding) {
        // Needs at least four child views and a finished layout. Fewer children make get(3) throw,
        // and before layout bottom is still 0, so the list would collapse to zero height.
        infoBinding.characteristicsContainer.layoutParams =
            LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                infoBinding.characteristicsContainer[3].bottom
            )
    }

    private fun setupPartPayment(partPayment: List<PartPayment>) {
        binding.apply {
            termsOfPurchase.container.visibility = View.VISIBLE
            termsOfPurchase.recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            // toMutableList makes a new list, so the adapter never shares the caller's list.
            termsOfPurchase.recyclerView.adapter = PromosAdapter(partPayment.toMutableList())
            termsOfPurchase.title.text = getString(R.string.terms_of_purchase)
        }
    }

    private fun setupPromos(promos: List<Promo>) {
        binding.apply {
            promosBlock.container.visibility = View.VISIBLE
            promosBlock.recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            promosBlock.recyclerView.adapter = PromosAdapter(promos.toMutableList())
            promosBlock.title.text = getString(R.string.promo)
        }
    }

    private fun setupInfrastructureItems(
        newbuildName: String,
        infrastructureItems: List<InfrastructureItems>
    ) {
        binding.apply {
            infrastructureBlock.container.visibility = View.VISIBLE
            // The new-building name follows the localized title after a single space.
            infrastructureBlock.title.text =
                getString(R.string.infrastructure_title) + " " + newbuildName
            infrastructureBlock.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            infrastructureBlock.recyclerView.adapter =
                InfrastructureAdapter(infrastructureItems)
        }
    }

    private fun onDuplicatesClick(
        realtyData: RealtyData,
        viewModel: FinalPageSecondaryRealtyFragment,
        textView: DrawableAtTheEndOfTextView,
        view: View
    ) {
        // Uses an implicit action string, so it is checked with resolveActivity before
        // startActivity. Without that check, startActivity would throw when nothing handles the
        // action.
        val intent = Intent("OPEN_SINGLE_FRAGMENT_ACTIVITY")

        if (intent.resolveActivity(textView.context.packageManager) != null) {
            // A non-empty duplicateCopy marks this advert as the original. The screen then gets
            // the ids of its copies; otherwise it gets the single id of the original.
            val isOriginal: Boolean =
                realtyData.realty.duplicateCopy.isNullOrEmpty().not()
            val arrayOfIds: IntArray =
                if (isOriginal) {
                    realtyData.realty.duplicateCopy
                        ?.map { it.toIntOrNull() ?: 0 }
                        ?.toIntArray()
                        ?: intArrayOf(0)
                } else {
                    intArrayOf(realtyData.realty.duplicateOriginal)
                }
            val bundle = Bundle()
            bundle.putString(
                "fragment_name",
                "com.renvotix.dom.presentationlayer.fragment.advertDuplicates.view.AdvertDuplicatesFragment"
            )
            bundle.putString(
                "title",
                viewModel.binding.anotherDuplicate.text.toString()
            )
            bundle.putBoolean("show_toolbar", false)
            bundle.putBoolean("is_original", isOriginal)
            bundle.putInt("realty_id", realtyData.id)
            bundle.putInt("user_id_advert", realtyData.realty.userId)
            bundle.putInt("planId", realtyData.realty.newbuildPlanId)
            bundle.putInt("flat_id", realtyData.realty.newbuildFlatId)
            bundle.putIntArray("realty_ids", arrayOfIds)
            intent.putExtras(bundle)
            textView.context.startActivity(intent)
        }

        // Sent on every click, even when no activity resolved and nothing opened.
        EventSender.send(
            Event572.Builder()
                .setProposalId(realtyData.id)
                .setInfoBlock(20)
                .setFormType(viewModel.formType)
                .build()
        )
    }

    // The first four characteristics with a known icon go to the top of the list,
    // all others are appended at the end
    private fun setNewbuildCharacteristics(characteristics: List<NewbuildCharacteristic>?) {
        // Counts the items that got an icon. It is also the insert position, so icon items stay at
        // the top in the order they arrive.
        var iconItemsCount = 0
        characteristics?.forEach { characteristic ->
            val characteristicBinding = ItemNewbuildCharacteristicBinding.inflate(
                layoutInflater,
                binding.infoAboutNewbuildingBinding.characteristicsContainer,
                false
            )
            characteristicBinding.textValue.text =
                characteristic.title + ": " + characteristic.text
            val characteristicId: Int? =
                when (iconItemsCount < 4) {
                    true ->
                        when (characteristic.id) {
                            "heatingType" -> R.drawable.ic_i24_heating_type
                            "floorMax" -> R.drawable.ic_i24_floors_count
                            "wallsType" -> R.drawable.ic_i24_wall_types
                            "buildClassName" -> R.drawable.ic_i24_realty_class
                            "ceilingHeight" -> R.drawable.ic_i24_ceiling_height
                            else -> null
                        }
                    false -> null
                }
            characteristicId?.let {
                characteristicBinding.icon.setImageResource(it)
                characteristicBinding.icon.visibility = View.VISIBLE
                val layoutParams =
                    characteristicBinding.root.layoutParams as LinearLayoutCompat.LayoutParams
                // Only icon rows get the 8dp top margin. Rows without an icon keep the margins
                // from their layout.
                layoutParams.setMargins(0, 8.toPx, 0, 0)
            }
            if (characteristicId != null) {
                // Inserts after the icon rows already placed. If the container rejects the index,
                // the row is appended instead and is still counted as an icon row.
                try {
                    binding.infoAboutNewbuildingBinding.characteristicsContainer.addView(
                        characteristicBinding.root,
                        iconItemsCount
                    )
                } catch (e: Exception) {
                    binding.infoAboutNewbuildingBinding.characteristicsContainer.addView(
                        characteristicBinding.root
                    )
                }
                iconItemsCount++
            } else {
                binding.infoAboutNewbuildingBinding.characteristicsContainer.addView(
                    characteristicBinding.root
                )
            }
        }
    }

    private fun onRealtorPhoneClick(viewModel: FinalPageSecondaryRealtyFragment,
                                    realtorWebSite: String,
                                    realtorPhone: String?,
                                    view: View) {
        // In offline mode only a toast is shown and no connection check starts. Contacting the
        // realtor needs the network.
        if(viewModel.getWorkWithOfflineData()){
            viewModel.showToastOfflineMode()
        }else{
            NetworkMonitor.isOnline(
                viewModel.requireContext(),
                RealtorPhoneNetworkCallback(
                    viewModel,
                    realtorWebSite,
                    realtorPhone
                )
            )
        }
    }

    private fun onRealtorClick(viewModel: FinalPageSecondaryRealtyFragment,
                               realtorWebSite: String,
                               realtyData: RealtyData,
                               it: View) {
        // Same offline rule as the phone click. Otherwise RealtorNetworkCallback receives the
        // connectivity result.
        if(viewModel.getWorkWithOfflineData()){
            viewModel.showToastOfflineMode()
        }else{
            NetworkMonitor.isOnline(
                viewModel.requireContext(),
                RealtorNetworkCallback(
                    viewModel,
                    realtorWebSite,
                    realtyData
                )
            )
        }
    }

    private fun onConsultationClick(viewModel: FinalPageSecondaryRealtyFragment, item: View) {
        viewModel.connectWithUser.startVisitConsultationActivity(false)
    }
}
