/*
 * Helpers for listing screens: they decide whether a photo id reaches the xg-size threshold and
 * build photo URLs, read values from Gson-parsed maps, format numbers without trailing zeros, and
 * build localized summary lines, unit labels and duplicate-offer text for secondary realty.
 * getOptionParametersDesignV2 is the main entry point. It branches on realtyTypeId and stitches
 * together pieces from getFloorOf, getPluralsTextForAresCount and appendTextWithDivider. The
 * formatting helpers share one US-locale DecimalFormat, so the decimal separator is always a dot.
 */
package com.renvotix.common.util.extension

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.internal.LinkedTreeMap
import com.renvotix.common.R
import com.renvotix.common.dto.NewbuildingSearchResultModel
import com.renvotix.common.dto.SecondaryRealtyModel
import com.renvotix.common.util.convertStringToDate
import com.renvotix.core_api.dto.Realty
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

private val decimalFormatSymbolsUS = DecimalFormatSymbols(Locale.US)
/**
 * The "#.##" pattern keeps at most two decimals and drops zeros, so 40.0 gives "40" and 12.5 gives
 * "12.5".
 */
private val decimalFormatDoubleToString = DecimalFormat("#.##", decimalFormatSymbolsUS)

/**
 * The id is taken from between the last "_" and the last "." when needParse is set, for example
 * "a/b_90000000.jpg" gives 90000000. If that fails to parse, the text between the last "/" and the
 * last "." is used instead. Any substring error, such as a missing ".", makes the result false.
 */
fun isAvailablePhotoWithXgSize(mainPhoto: String?, needParse: Boolean): Boolean = !mainPhoto.isNullOrBlank() && run {
    runCatching {
        val photo = if (needParse)
            mainPhoto.substring(startIndex = mainPhoto.lastIndexOf("_") + 1, endIndex = mainPhoto.lastIndexOf("."))
        else mainPhoto

        var id = photo.toIntOrNull() ?: 0

        if (id == 0) {
            val id2 = mainPhoto.substring(startIndex = mainPhoto.lastIndexOf("/") + 1, endIndex = mainPhoto.lastIndexOf("."))
            id = id2.toIntOrNull() ?: 0
        }

        // Photos with an id from this value on are available in xg size
        id >= 85_000_000
    }.getOrElse { false }
}

val Int.toPx get() = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Map<String, Any?>?.getAsTree(key: String) = this?.get(key) as? LinkedTreeMap<String, Any>

/**
 * Gson's untyped maps hold JSON numbers as Double, so the value is cast to Double and then
 * truncated. Any other type yields null.
 */
fun Map<String, Any?>?.getAsInt(key: String) = (this?.get(key) as? Double)?.toInt()

fun Map<String, Any?>?.getAsString(key: String) = this?.get(key)?.toString()

fun Double.toStringTrimZero(): String = runCatching { decimalFormatDoubleToString.format(this) }.getOrElse { toString() }

fun Float.toStringTrimZero(): String = runCatching { decimalFormatDoubleToString.format(this) }.getOrElse { toString() }

/**
 * True only when the current time is after the parsed constructionEnd. A null date is turned into
 * an empty string before parsing.
 */
fun isNewbuildingReleased(model: NewbuildingSearchResultModel): Boolean = Calendar.getInstance()
    .time
    .after(model.constructionEnd.orEmpty().convertStringToDate())

fun isNewbuildingReleased(newbuildingConstructionEnd: String?): Boolean = Calendar.getInstance()
    .time
    .after(newbuildingConstructionEnd.orEmpty().convertStringToDate())

/**
 * Every ".jpg" in the path is replaced, so "12/34.jpg" becomes "12/34xg.jpg" for high quality and
 * "12/34f.jpg" otherwise.
 */
fun makeSecondaryRealtyImageUrl(shortPath: String, isHighQualityPhoto: Boolean): String{
    return "https://cdn.media.example/photos/" + shortPath
        .replace(
            oldValue = ".jpg",
            newValue = if(isHighQualityPhoto){
                "xg.jpg"
            }else{
                "f.jpg"
            }
        )
}

/**
 * Builds a one-line summary whose pieces are joined by divider, chosen by realtyTypeId. Type ids
 * not listed return an empty string.
 */
fun SecondaryRealtyModel.getOptionParametersDesignV2(context: Context, divider: String): String {
    var result = ""
    when (realtyTypeId) {
        2 -> {
            val list = StringBuilder().apply {
                // Rooms always come first for this type, so the pieces that follow can add the
                // divider without checking.
                append(
                    context.resources.getQuantityString(
                        R.plurals.rooms_plurals_with_value,
                        roomsCount,
                        roomsCount
                    )
                )
                // Area takes priority, and the sleeps count is shown only when no area is known.
                when {
                    totalSquareMeters > 0 -> append(divider + "${totalSquareMeters.toStringTrimZero()} м²")
                    sleepsCount > 0 -> append(
                        divider + context.resources.getQuantityString(
                            R.plurals.sleeps_plurals_with_value,
                            sleepsCount,
                            sleepsCount
                        )
                    )
                }
                appendTextWithDivider(getFloorOf(context), divider)
            }
            result = list.toString()
        }
        3 -> {
            val list = StringBuilder().apply {
                when {
                    // Sleeps are skipped for advertTypeId 1 and area for advertTypeId 4.
                    // appendTextWithDivider keeps a leading divider off whichever piece comes
                    // first.
                    advertTypeId != 1 && sleepsCount > 0 -> {
                        append(
                            context.resources.getQuantityString(
                                R.plurals.sleeps_plurals_with_value,
                                sleepsCount,
                                sleepsCount
                            )
                        )
                    }
                }
                when {
                    advertTypeId != 4
                            && totalSquareMeters > 0 -> {
                        appendTextWithDivider("${totalSquareMeters.toStringTrimZero()} м²", divider)
                    }
                }
                appendTextWithDivider(getFloorOf(context), divider)
            }
            result = list.toString()
        }
        5, 6, 7, 8, 9 -> {
            val list = StringBuilder().apply {
                // With advertTypeId 4 the line shows rooms and sleeps. Other adverts show the
                // area, the ares count when advertTypeId is 1, and the floor count.
                if(advertTypeId == 4
                    && roomsCount>0){
                    append(
                        context.resources.getQuantityString(
                            R.plurals.rooms_plurals_with_value,
                            roomsCount,
                            roomsCount
                        )
                    )
                    append(divider)
                }
                if (advertTypeId == 4
                    && sleepsCount > 0) {
                    append(
                        context.resources.getQuantityString(
                            R.plurals.sleeps_plurals_with_value,
                            sleepsCount,
                            sleepsCount
                        )
                    )
                } else if(totalSquareMeters>0){
                    append("${totalSquareMeters.toStringTrimZero()} м²")
                    if(advertTypeId == 1
                        && aresCount > 0.0){
                        append(divider+getPluralsTextForAresCount(context = context, aresCount = aresCount))
                    }
                }
                if (advertTypeId != 4 && floorsCount > 0) {
                    appendTextWithDivider(
                        context.resources.getQuantityString(
                            R.plurals.plurals_floors,
                            floorsCount,
                            floorsCount
                        ),
                        divider
                    )
                }
            }
            result = list.toString()
        }
        11, 12 -> {
            val list = StringBuilder().apply {
                if (totalSquareMeters > 0) {
                    append("${totalSquareMeters.toStringTrimZero()} м²")
                }
                appendTextWithDivider(getFloorOf(context), divider)
            }
            result = list.toString()
        }
        14, 16, 17, 18, 19, 21, 22 -> {
            val list = StringBuilder().apply {
                if (totalSquareMeters > 0) {
                    append("${totalSquareMeters.toStringTrimZero()} м²")
                }
            }
            result = list.toString()
        }
        15, 31, 32, 33, 34, 35 -> {
            result = if (totalSquareMeters > 0) {
                "${totalSquareMeters.toStringTrimZero()} м²"
            } else {
                ""
            }
        }
        25, 26, 27, 28, 29 -> {
            val list = StringBuilder().apply {
                // The unit depends on characteristic "226": 224 prints the ares value as hectares,
                // 225 as square meters, and any other value uses the ares plural text.
                if(aresCount > 0.0 && characteristicsValues?.has("226") == true) {
                    when(characteristicsValues.get("226").asInt){
                        224 -> append("${aresCount} га (гектар)")
                        225 -> append("${aresCount} кв. м")
                        else -> append(getPluralsTextForAresCount(context = context, aresCount = aresCount))
                    }
                }
            }
            result = list.toString()
        }

    }
    return result
}

/**
 * A null text is skipped, and the divider is written only when something is already in the
 * builder, so the first piece never starts with a divider.
 */
private fun StringBuilder.appendTextWithDivider(text: String?, divider: String) {
    text?.let {
        if (isNotEmpty()) append(divider)
        append(it)
    }
}

/**
 * Returns null for advertTypeId 4 or when floorsCount is not positive, which makes
 * appendTextWithDivider add nothing. A floor of zero or below uses the ground-floor string.
 */
private fun SecondaryRealtyModel.getFloorOf(context: Context): String? =
    if (advertTypeId != 4 && floorsCount > 0)
        if (floor > 0) context.getString(R.string.floor_of, floor, floorsCount)
        else context.getString(R.string.ground_floor, floorsCount)
    else null

/**
 * Only types 25–29 look at characteristic 226, and every other type keeps "за м²".
 */
fun Realty.getAresTypeByCharacteristicId(): String {
    var typeStringId = "за м²"
    when (realtyTypeId) {
        25, 26, 27, 28, 29 -> {
            // The value is stored as text and parsed through Double, so "224.0" gives 224. A
            // missing entry gives 0, which falls to "за сотку".
            val id = charValues
                ?.firstOrNull { it.key == 226 }
                ?.value
                ?.toDoubleOrNull()
                ?.toInt() ?: 0
            when (id) {
                224 -> typeStringId = "за гектар"
                225 -> typeStringId = "за м²"
                else -> typeStringId = "за сотку"
            }
        }
    }
    return typeStringId
}

fun SecondaryRealtyModel.getAresTypeByCharacteristicId(): String {
    var typeStringId = "за м²"
    when (realtyTypeId) {
        25, 26, 27, 28, 29 -> {
            // A missing "226" key leaves id null, which also lands in the "за сотку" branch.
            val id = characteristicsValues?.takeIf { it.has("226") }?.let { json ->
                json.get("226").toIntOrDefault(0)
            }
            when (id) {
                224 -> typeStringId = "за гектар"
                225 -> typeStringId = "за м²"
                else -> typeStringId = "за сотку"
            }
        }
    }
    return typeStringId
}

/**
 * Whole numbers pick the plural form from the rounded count, so 6.0 gives 6. Fractional values use
 * the last digit of toString, so 2.5 gives 5. The displayed value goes through toStringTrimZero.
 */
private fun getPluralsTextForAresCount(context: Context, aresCount: Double): String{
    return context.resources
        .getQuantityString(
            R.plurals.ares_plurals_with_value,
            aresCount.let { realtyAres ->
                if (realtyAres % 1 != 0.0) {
                    realtyAres.toString().last().digitToIntOrNull()
                } else {
                    null
                }
            } ?: aresCount.roundToInt(),
            aresCount.toStringTrimZero()
        )
}

/**
 * The remote-config flag chooses which action string the returned Intent carries.
 */
fun getSearchResultSecondaryRealtyIntent(packageManager: PackageManager): Intent{
    val news = FirebaseRemoteConfig.getInstance().getBoolean(
        "design_v3_search_result"
    )
    return if(news){
        Intent("SEARCH_RESULT_SECONDARY_REALTY_V3").apply { resolveActivity(packageManager) ?: Intent() }
    }else{
        Intent("SEARCH_RESULT_SECONDARY_REALTY_V2").apply { resolveActivity(packageManager) ?: Intent() }
    }
}

/**
 * Both plan and flat ids must be positive, and partnerId must equal 200.
 */
fun isPlanDuplicates(model: SecondaryRealtyModel): Boolean =
    model.newbuildPlanId > 0 && model.newbuildFlatId > 0 && model.partnerId == 200

fun isPlanDuplicates(realty: Realty): Boolean =
    realty.newbuildPlanId > 0 && realty.newbuildFlatId > 0 && realty.partnerId == 200


/**
 * getQuantityString is called without format arguments, so the count is put in front of the plural
 * word by hand. Non-plan duplicates are then wrapped in the proposals_of_this_object template.
 */
fun makeDuplicateString(context: Context, actualDuplicateCount: Int, isPlanDuplicates: Boolean): String{
    return if(isPlanDuplicates){
        "$actualDuplicateCount ${context.resources.getQuantityString(
            R.plurals.plan_proposals_plurals,
            actualDuplicateCount
        )}"
    }else{
        context.getString(
            R.string.proposals_of_this_object,
            "$actualDuplicateCount ${
                context.resources.getQuantityString(
                    R.plurals.proposals_plurals,
                    actualDuplicateCount
                )
            }"
        )
    }
}
