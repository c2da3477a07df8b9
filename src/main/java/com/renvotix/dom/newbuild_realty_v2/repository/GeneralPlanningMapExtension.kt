/*
 * Converts nullable Apollo GraphQL results for a newbuild's planning screen into UI and DTO
 * models. Missing strings become "", most missing numbers become 0 and flags become false, and
 * null lists become empty lists, so callers never see null. Plan blocks are mapped block by block
 * and then plan by plan. Text that needs resources is wrapped in UiText blocks, which run only
 * when a Context is supplied at render time. The newbuild itself is marshalled back to JSON and
 * read into the Gson model.
 */
package com.renvotix.dom.newbuild_realty_v2.repository

import android.content.Context
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleResponseWriter
import com.google.gson.JsonObject
import com.renvotix.common.connectWithUser.dto.DeveloperAddress
import com.renvotix.common.dataProviders.DeviceParams
import com.renvotix.common.socket.SocketClient
import com.renvotix.common.util.extension.isNewbuildingReleased
import com.renvotix.common.util.extension.toIntOrDefault
import com.renvotix.core.domApi.queries.GetCommonPlansQuery
import com.renvotix.core.domApi.queries.GetNewbuildGeneralPlanningQuery
import com.renvotix.dom.composesystem.core.UiText
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.model.NewbuildsItem
import com.renvotix.dom.newbuild_realty_v2.model.planning.Advantage
import com.renvotix.dom.newbuild_realty_v2.model.planning.MetroStation
import com.renvotix.dom.newbuild_realty_v2.model.planning.Plan
import com.renvotix.dom.newbuild_realty_v2.model.planning.PlanBlock
import com.renvotix.dom.newbuild_realty_v2.presentation.compose.InterestAdvert

/**
 * Each advantage keeps its text and its special flag, which defaults to false. A null list gives
 * an empty list, not null.
 */
fun List<GetNewbuildGeneralPlanningQuery.AdvantageItem>?.toUiTags(): List<Advantage> {
    return this?.map { item ->
        Advantage(item.advantage() ?: "", item.special() ?: false)
    } ?: emptyList()
}

/**
 * A missing metro line falls back to 1, not 0, while a missing duration or mode falls back to 0. A
 * station with no metroStation object gets an empty name.
 */
fun List<GetNewbuildGeneralPlanningQuery.NearestMetroStation>?.toUiMetro(): List<MetroStation> {
    return this?.map { station ->
        MetroStation(
            name = station.metroStation()?.name() ?: "",
            duration = station.duration()?.toInt() ?: 0,
            line = station.metroStation()?.line()?.toInt() ?: 1,
            mode = station.mode()?.toInt() ?: 0,
        )
    } ?: emptyList()
}

/**
 * This overload maps the common-plans query. Unlike the general-planning overload below, it also
 * fills roomCount and fullAreaPrice, and it converts the first photo id with toIntOrDefault.
 */
fun List<GetCommonPlansQuery.PlanBlock>?.toUiPlanBlock(): List<PlanBlock> {
    return this?.map { block ->
        PlanBlock(
            name = block.name() ?: "",
            plans = block.plans()?.map { plan ->
                Plan(
                    planId = plan.planId() ?: "",
                    sectionId = plan.sectionId()?.toInt() ?: 0,
                    newbuildId = plan.newbuildId()?.toInt() ?: 0,
                    photoUrl = DeviceParams.getNebuildPlanPhotoUrl(plan.photos()?.firstOrNull()?.photoId().toIntOrDefault()),
                    fullAreaPriceUsdFormat = plan.fullAreaPriceUsdFormat() ?: "",
                    areaPriceUsdFormat = plan.areaPriceUsdFormat() ?: "",
                    areaPriceFormat = plan.areaPriceFormat() ?: "",
                    fullAreaPriceFormat = plan.fullAreaPriceFormat() ?: "",
                    area = plan.areaMin()?.toFloat()?.toString() ?: "",
                    constructionEndFormated = UiText.BuildString { context: Context ->
                        val isEnd = plan.section()?.constructionEnd()
                        val s = plan.section()?.constructionEndFormated() ?: ""
                        // The year suffix from R.string.year_simple is added only when the raw
                        // constructionEnd is non-null. The formatted text is used either way, so
                        // formatted text "X" with an end value gives "X " followed by the suffix.
                        // With no section, the result is empty.
                        if (isEnd != null) {
                            append(s)
                            append(" ${context.getString(R.string.year_simple)}")
                        } else {
                            append(s)
                        }
                    },
                    isConstructionEnded = isNewbuildingReleased(plan.section()?.constructionEnd()),
                    titleFlatsInSelling = plan.titleFlatsInSelling() ?: "",
                    flatsCount = plan.flatsCount()?.toInt() ?: 0,
                    inNotepad = plan.inNotepad() ?: false,
                    roomCount = plan.roomCount().toIntOrDefault(),
                    fullAreaPrice = plan.fullAreaPrice().toIntOrDefault(),
                )
            } ?: emptyList(),
        )
    } ?: emptyList()
}

/**
 * Both toUiPlanBlock overloads erase to the same JVM signature, a List receiver returning List.
 * The distinct JvmName keeps them from clashing in bytecode while Kotlin callers still pick an
 * overload by element type.
 */
@JvmName("toUiPlanBlockGetNewbuildGeneralPlanningQueryPlanBlock")
fun List<GetNewbuildGeneralPlanningQuery.PlanBlock>?.toUiPlanBlock(): List<PlanBlock> {
    return this?.map { block ->
        PlanBlock(
            name = block.name() ?: "",
            plans = block.plans()?.map { plan ->
                Plan(
                    planId = plan.planId() ?: "",
                    sectionId = plan.sectionId()?.toInt() ?: 0,
                    newbuildId = plan.newbuildId()?.toInt() ?: 0,
                    photoUrl = DeviceParams.getNebuildPlanPhotoUrl(
                        plan.photos()?.firstOrNull()?.photoId()?.toIntOrNull() ?: 0
                    ),
                    fullAreaPriceUsdFormat = plan.fullAreaPriceUsdFormat() ?: "",
                    areaPriceUsdFormat = plan.areaPriceUsdFormat() ?: "",
                    areaPriceFormat = plan.areaPriceFormat() ?: "",
                    fullAreaPriceFormat = plan.fullAreaPriceFormat() ?: "",
                    area = plan.areaMin()?.toFloat()?.toString() ?: "",
                    constructionEndFormated = UiText.BuildString { context: Context ->
                        val isEnd = plan.section()?.constructionEnd()
                        val s = plan.section()?.constructionEndFormated() ?: ""
                        // The same rule as the common-plans mapping applies here: the year suffix
                        // is appended only when constructionEnd exists.
                        if (isEnd != null) {
                            append(s)
                            append(" ${context.getString(R.string.year_simple)}")
                        } else {
                            append(s)
                        }
                    },
                    isConstructionEnded = isNewbuildingReleased(plan.section()?.constructionEnd()),
                    titleFlatsInSelling = plan.titleFlatsInSelling() ?: "",
                    flatsCount = plan.flatsCount()?.toInt() ?: 0,
                    inNotepad = plan.inNotepad() ?: false,
                )
            } ?: emptyList(),
        )
    } ?: emptyList()
}

/**
 * A null address still yields a DeveloperAddress with every field null, isWork false and an empty
 * schedule, so the contact UI can read it without a null check.
 */
fun GetNewbuildGeneralPlanningQuery.DeveloperAddress?.toDtoModel(): DeveloperAddress =
    if (this == null) {
        DeveloperAddress(
            address = null,
            dayFrom = null,
            dayTo = null,
            timeFrom = null,
            timeTo = null,
            saturdayTimeFrom = null,
            saturdayTimeTo = null,
            sundayTimeFrom = null,
            sundayTimeTo = null,
            isWork = false,
            schedule = emptyList(),
        )
    } else {
        // Address and time fields pass through as they are, nulls included. A null isWork becomes
        // false through the == true check, and a null schedule becomes an empty list.
        DeveloperAddress(
            address = address(),
            dayFrom = dayFrom(),
            dayTo = dayTo(),
            timeFrom = timeFrom(),
            timeTo = timeTo(),
            saturdayTimeFrom = saturdayTimeFrom(),
            saturdayTimeTo = saturdayTimeTo(),
            sundayTimeFrom = sundayTimeFrom(),
            sundayTimeTo = sundayTimeTo(),
            isWork = isWork() == true,
            schedule = schedule() ?: emptyList(),
        )
    }

/**
 * A null receiver or a null recommendations list gives an empty list. Otherwise each
 * recommendation becomes exactly one card, in the same order.
 */
fun GetNewbuildGeneralPlanningQuery.Plan2?.toUiInterestAdvert(): List<InterestAdvert> {
    return (this?.planRecommendations() ?: emptyList()).map { recommendation ->
        InterestAdvert(
            newbuildId = recommendation.newbuild()?.newbuildId() ?: "",
            planId = recommendation.planId().toIntOrDefault(),
            sectionId = recommendation.sectionId().toIntOrDefault(),
            imageUrl = recommendation.photos()?.getOrNull(0)?.img() ?: "",
            price = UiText.BuildString { context: Context ->
                append(recommendation.fullAreaPriceFormat() ?: "")
                // The price reads as the formatted amount, a space, then the currency string. An
                // amount "1 000" therefore renders as "1 000" followed by a space and the currency
                // text.
                append(" ")
                append(context.getString(R.string.currency_uah))
            },
            pricePerM = UiText.StringResource(
                R.string.uah_per_m_square_placeholders,
                recommendation.areaPriceFormat() ?: ""
            ),
            name = recommendation.newbuild()?.name() ?: "",
            // City, then district and street when they are present
            address = UiText.BuildString { _: Context ->
                append(recommendation.newbuild()?.city()?.nominative() ?: "")
                // The district short name is added only when it is not blank. The street is added
                // only when it is non-null and not blank. Each is preceded by ", ", so city "A", a
                // blank district and street "B" give "A, B".
                if (
                    recommendation.newbuild()?.area()?.shortName()?.isNotBlank() == true
                ) {
                    append(", ")
                    append(recommendation.newbuild()?.area()?.shortName() ?: "")
                }
                recommendation.newbuild()?.street()?.let { street ->
                    if (street.isNotBlank() == true) {
                        append(", ")
                        append(street)
                    }
                }
            },
            advertSpec = UiText.BuildString { context: Context ->
                append(
                    context.resources.getQuantityString(
                        R.plurals.rooms_plurals_with_value,
                        recommendation.roomCount().toIntOrDefault(),
                        recommendation.roomCount().toIntOrDefault(),
                    ),
                )
                // The room count both picks the plural form and fills its placeholder. The area
                // part is appended only when areaMin is non-null, after a "  ·  " separator and
                // followed by the square-meter unit.
                recommendation.areaMin()?.let { areaMin ->
                    append("  ·  ")
                    append("$areaMin ")
                    append(context.getString(R.string.square_meters))
                }
            },
        )
    }
}

/**
 * Reads the newbuild's own JSON into the Gson model, as the other screens do with whole responses;
 * phones from the contact-info query take the place of the newbuild's when there are any.
 */
fun GetNewbuildGeneralPlanningQuery.Newbuild.toNewbuildRealty(
    context: Context,
    currencyId: Int,
    phones: List<String>?
): NewbuildsItem {
    // The Apollo model is written into a SimpleResponseWriter with the default scalar adapters.
    // marshal must run before toJson, or the writer has nothing to serialise.
    val writer = SimpleResponseWriter(ScalarTypeAdapters.DEFAULT)
    marshaller().marshal(writer)
    // The written JSON is parsed into a JsonObject, and its "data" member holds the newbuild
    // fields that Gson then maps onto NewbuildsItem.
    val json = SocketClient.gson.fromJson(writer.toJson(""), JsonObject::class.java).get("data")
    val newbuild = SocketClient.gson.fromJson(json, NewbuildsItem::class.java)
    // Phones from the caller replace the newbuild's own only when the list is non-null and
    // non-empty. copy leaves every other field as parsed.
    return if (phones.isNullOrEmpty()) newbuild else newbuild.copy(phones = phones)
}
