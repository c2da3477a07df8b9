/*
 * Fills the sections of a plan-details screen from the data held by the fragment it wraps: a list
 * of flats for this plan that can start a reservation, a horizontal row of similar plans, a
 * checklist of facts about the plan, and regional recommendations. Each setup method reads
 * `fragment.plan` and writes straight into `fragment.binding`; the manager keeps no state of its
 * own beyond the fragment reference. Taps on list items either launch the support activity through
 * the fragment's result launcher or fire implicit intents by action name.
 * `reSetupReservationBlock` reuses the adapter that `setupFlatsThisPlan` installed, so it can only
 * run after that method has filled a non-empty list.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvotix.common.NetworkMonitor
import com.renvotix.core_api.dto.Recommendations
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.presentation.NewbuildPlansFragment
import com.renvotix.dom.newbuild_realty_v2.presentation.adapters.FlatsThisPlan
import com.renvotix.dom.newbuild_realty_v2.presentation.adapters.RecommendationsAdapter
import com.renvotix.dom.newbuild_realty_v2.presentation.adapters.SimilarPlansAdapter
import com.renvotix.dom.newbuild_realty_v2.presentation.support.NewbuildSupportActivity
import com.renvotix.dom.newbuild_realty_v2.presentation.support.NewbuildSupportType
import com.renvotix.resources.databinding.TextWithCheckMarkBinding
import java.text.DecimalFormat
import java.util.Locale
import kotlinx.coroutines.launch

class PlansUIManager(private val fragment: NewbuildPlansFragment) {
    /**
     * Returns null only when the plan has no flats list at all; an empty list returns Unit and
     * leaves the block in its layout state, while a non-empty list makes the block visible and
     * binds it.
     */
    fun setupFlatsThisPlan(): Unit? {
        val flats = fragment.plan.flats ?: return null
        if (flats.isEmpty()) {
            return Unit
        }
        fragment.binding.flatsThisPlanBinding.root.visibility = View.VISIBLE
        fragment.binding.flatsThisPlanBinding.title.text = fragment.plan.titleFlatsCommon
        // Title and subtitle are hidden when their text is null or empty, so a blank header takes
        // no space.
        fragment.binding.flatsThisPlanBinding.title.visibility =
            if (fragment.plan.titleFlatsCommon.isNullOrEmpty().not()) View.VISIBLE else View.GONE
        fragment.binding.flatsThisPlanBinding.subtitle.text = fragment.plan.titleSubFlatsCommon
        fragment.binding.flatsThisPlanBinding.subtitle.visibility =
            if (fragment.plan.titleSubFlatsCommon.isNullOrEmpty().not()) View.VISIBLE else View.GONE
        fragment.binding.flatsThisPlanBinding.recyclerView.layoutManager =
            LinearLayoutManager(fragment.requireContext())
        // The second adapter argument is false only when both `commercial` and `calls` equal 0; if
        // `newbuild` is null, both comparisons are false, so the flag is true.
        fragment.binding.flatsThisPlanBinding.recyclerView.adapter =
            FlatsThisPlan(
                flats, (fragment.plan.newbuild?.commercial == 0 && fragment.plan.newbuild?.calls == 0).not()
            ) { flat ->
                if (NetworkMonitor.isOnline()) {
                    val divider = fragment.binding.root.context.getString(R.string.default_divider)
                    // With the decimal separator not forced, whole values such as 52000.0 print
                    // without a trailing separator; grouping follows the default locale.
                    val formatter = DecimalFormat()
                    formatter.isDecimalSeparatorAlwaysShown = false
                    // The result goes back through `reservationResultLauncher`, so the fragment
                    // can react when the reservation screen closes.
                    fragment.reservationResultLauncher.launch(Intent(
                        fragment.requireContext(),
                        NewbuildSupportActivity::class.java
                    ).apply {
                        putExtra("title", fragment.plan.titleInRequest)
                        putExtra(
                            "support_type",
                            NewbuildSupportType.PLANS_RESERVATION.event
                        )
                        putExtra("FLOOR", flat.floor)
                        putExtra("FLAT_TEXT", fragment.plan.flatTextInRequest)
                        putExtra("newbuild_name", fragment.plan.newbuild?.name)
                        putExtra("square", flat.areaMin)
                        putExtra(
                            "price",
                            "${formatter.format(flat.fullAreaPrice)} грн $divider${formatter.format(flat.areaPrice)} грн за м²"
                        )
                        putExtra(
                            "newbuild_url",
                            "https://newbuilds.example" + fragment.plan.planUrlRequest
                        )
                        putExtra("flat_id", flat.flatId)
                        // The weekday hours are added whenever `timeFrom` is non-null, even if it
                        // is empty; the weekend entries below also skip empty strings.
                        fragment.plan.newbuild?.developerAddressCommon?.timeFrom?.let {
                            putExtra(
                                "working_days_working_hours",
                                "$it - ${fragment.plan.newbuild?.developerAddressCommon?.timeTo}"
                            )
                        }
                        // `takeIf` on a nullable value passes null through unchanged, and the
                        // check rejects "" as well, so the extra is only added for a real start
                        // time.
                        fragment.plan.newbuild?.developerAddressCommon?.saturdayTimeFrom.takeIf {
                            !it.isNullOrEmpty()
                        }?.let {
                            putExtra(
                                "saturday_working_hours",
                                "$it - ${fragment.plan.newbuild?.developerAddressCommon?.saturdayTimeTo}"
                            )
                        }
                        fragment.plan.newbuild?.developerAddressCommon?.sundayTimeFrom.takeIf {
                            !it.isNullOrEmpty()
                        }?.let {
                            putExtra(
                                "sunday_working_hours",
                                "$it - ${fragment.plan.newbuild?.developerAddressCommon?.sundayTimeTo}"
                            )
                        }
                        // The newbuild id is only sent when the plan has a newbuild object.
                        fragment.plan.newbuild?.let {
                            putExtra("newbuild_id", it.newbuildId)
                        }
                    })
                } else {
                    fragment.showToastOfflineMode()
                }
            }
        // The "show all" control is wired only for more than three flats: with 4 flats the
        // listener expands the list and hides the control, while with 3 or fewer it is hidden at
        // once.
        if (flats.size > 3) {
            fragment.binding.flatsThisPlanBinding.showAllFloors.setOnClickListener {
                (fragment.binding.flatsThisPlanBinding.recyclerView.adapter as FlatsThisPlan).showFullList()
                // Hiding the control after one tap stops the list from being expanded twice.
                fragment.binding.flatsThisPlanBinding.showAllFloors.visibility = View.GONE
            }
        } else {
            fragment.binding.flatsThisPlanBinding.showAllFloors.visibility = View.GONE
        }
        return Unit
    }

    /**
     * Reloads reservation data for the current plan and replaces the flats in the existing
     * adapter. The adapter set by `setupFlatsThisPlan` must already exist, or the cast fails.
     */
    fun reSetupReservationBlock() {
        // The callback switches into the fragment's lifecycle scope before touching views; null
        // entries are dropped before the list is handed to the adapter.
        fragment.viewModel.getReservationInfo(fragment.plan.planId) { flats ->
            fragment.lifecycleScope.launch {
                (fragment.binding.flatsThisPlanBinding.recyclerView.adapter as FlatsThisPlan).updateList(
                    flats.filterNotNull()
                )
            }
        }
    }

    /**
     * Returns null when the plan has no similar-plans list; otherwise returns Unit, and an empty
     * list leaves the section hidden.
     */
    fun setupSimilarPlan(): Unit? {
        val similarPlans = fragment.plan.similarPlans ?: return null
        if (similarPlans.isNotEmpty()) {
            fragment.binding.similarPlans.root.visibility = View.VISIBLE
            fragment.binding.similarPlans.title.text =
                fragment.getString(R.string.similar_plans, fragment.plan.newbuild?.name)
            fragment.binding.similarPlans.recyclerView.layoutManager =
                LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)
            fragment.binding.similarPlans.recyclerView.adapter =
                SimilarPlansAdapter(similarPlans) { similarPlan ->
                    Intent("VIEW_ADVERT_NEWBUILD_PLAN").also {
                        // Resolving first avoids `ActivityNotFoundException`; when nothing handles
                        // the action, the tap does nothing.
                        if (it.resolveActivity(fragment.requireContext().packageManager) != null) {
                            it.putExtra("planId", similarPlan.planId)
                            it.putExtra("sectionId", similarPlan.sectionId)
                            fragment.startActivity(it)
                        }
                    }
                }
        }
        return Unit
    }

    /**
     * Appends one checklist row for each known fact in a fixed order: rooms, area, communal items,
     * flats on sale, section, release and developer. Each call adds new rows, so running it twice
     * shows every row twice.
     */
    fun setupInfoAboutFlats(): Unit? {
        if (fragment.plan.newbuild?.withFlats == true) {
            fragment.binding.infoAboutFlatsBinding.inspectedRealty.inspectedRealty.text =
                fragment.plan.newbuild?.inspectedMessages ?: fragment.getString(R.string.availability_of_apartments_verified)
            fragment.plan.newbuild?.lastPriceDateFormat?.takeIf {
                it.isNotEmpty()
            }?.let { priceDateFormat ->
                fragment.binding.infoAboutFlatsBinding.dateLastInspected.run {
                    text = fragment.getString(R.string.last_inspection, priceDateFormat)
                    visibility = View.VISIBLE
                }
            }
            fragment.binding.infoAboutFlatsBinding.inspectedRealty.root.visibility = View.VISIBLE
            fragment.binding.infoAboutFlatsBinding.inspectedRealtyDom.visibility = View.VISIBLE
        }
        // The room count is used both to pick the plural form and as its format argument, so 2
        // becomes the "2 rooms" form for the locale.
        if (fragment.plan.roomCount != 0) {
            addInfoAboutFlatsDetailWithTitle(
                fragment.resources.getQuantityString(
                    R.plurals.rooms_plurals_with_value,
                    fragment.plan.roomCount,
                    fragment.plan.roomCount
                )
            )
        }
        // A zero area is treated as unknown and no row is added.
        if (fragment.plan.areaMin != 0f) {
            val formatter = DecimalFormat()
            formatter.isDecimalSeparatorAlwaysShown = false
            addInfoAboutFlatsDetailWithTitle(
                "${fragment.getString(R.string.area_from_text)} ${
                    formatter.format(
                        fragment.plan.areaMin
                    )
                } м²"
            )
        }
        // Each communal component becomes its own row, in list order.
        fragment.plan.newbuild?.communalComponents?.takeIf { it.isNotEmpty() }?.forEach {
            addInfoAboutFlatsDetailWithTitle(it)
        }
        if (fragment.plan.flatsCount != 0) {
            addInfoAboutFlatsDetailWithTitle(
                fragment.resources.getQuantityString(
                    R.plurals.developer_apartments,
                    fragment.plan.flatsCount,
                    fragment.plan.flatsCount
                ) + " " + fragment.getString(R.string.in_sale)
            )
        }
        // The section row needs both a name and a number. A name like "section" with number 2
        // becomes "Section 2", with only the first character upper-cased.
        fragment.plan.section?.sectionName?.takeIf { fragment.plan.section?.sectionNumber != null }
            ?.let {
                addInfoAboutFlatsDetailWithTitle("${it.replaceFirstChar { firstChar -> firstChar.uppercase(Locale.ROOT) }} ${fragment.plan.section?.sectionNumber}")
            }
        // A release with quarter or year equal to 0 counts as unset and is skipped.
        fragment.plan.newbuild?.release?.takeIf { it.quarter != 0 && it.year != 0 }?.let {
            addInfoAboutFlatsDetailWithTitle(
                "${fragment.getString(R.string.release_date)} ${
                    fragment.getString(
                        R.string.progress_construction_year,
                        it.quarter,
                        it.year
                    )
                }"
            )
        }
        // The return value depends only on the developer name: Unit when it is non-null (even if
        // empty, which adds no row) and null when the name or any object before it is missing.
        return fragment.plan.newbuild?.developerFinal?.name?.let {
            if (it.isNotEmpty()) {
                addInfoAboutFlatsDetailWithTitle("${fragment.getString(R.string.developer)} $it")
            }
            Unit
        }
    }

    /**
     * Inflates without attaching so the row gets the container's layout params, then adds it by
     * hand at the end of the container; returns the binding.
     */
    private fun addInfoAboutFlatsDetailWithTitle(title: String) = TextWithCheckMarkBinding.inflate(
        fragment.layoutInflater,
        fragment.binding.infoAboutFlatsBinding.root,
        false
    ).also {
        it.title
            .text = title
        fragment.binding.infoAboutFlatsBinding.root.addView(it.root)
    }

    /**
     * An empty list leaves the block in its layout state; otherwise each item opens either a
     * newbuild plan or a resale advert, chosen by `isNewbuild`.
     */
    fun setupRecommendations(listRecommendation: List<Recommendations>) {
        if (listRecommendation.isNotEmpty()) {
            with(fragment.binding.otherOffers) {
                container.visibility = View.VISIBLE
                title.text = fragment.getString(R.string.in_your_region_also_search)
                recyclerView.layoutManager =
                    LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)
                recyclerView.adapter = RecommendationsAdapter(listRecommendation) {
                    if (it.isNewbuild) {
                        Intent("VIEW_ADVERT_NEWBUILD_PLAN").also { intent ->
                            if (intent.resolveActivity(fragment.requireContext().packageManager) != null) {
                                intent.putExtra("planId", it.planId)
                                intent.putExtra("sectionId", it.sectionId)
                                fragment.startActivity(intent)
                            }
                        }
                    } else {
                        // Resale adverts need the advert, user, agency and district ids, whereas
                        // plans only need the plan and section ids.
                        Intent("VIEW_ADVERT_SECONDARY_REALTY").also { intent ->
                            if (intent.resolveActivity(fragment.requireContext().packageManager) != null) {
                                intent.putExtra("advert_id", it.realtyId)
                                intent.putExtra("user_id_advert", it.userId)
                                intent.putExtra("agency_id", it.agencyId)
                                intent.putExtra("district_id", it.district_id)
                                fragment.startActivity(intent)
                            }
                        }
                    }
                }
            }
        }
    }
}
