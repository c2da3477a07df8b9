/*
 * Maps a listing's three inspection counters to a single check-type code from 0 to 7, for either
 * Realty or SecondaryRealtyModel. Both overloads reduce each counter to "greater than zero" and
 * share one private mapper.
 */
package com.renvotix.common.events

import com.renvotix.common.dto.SecondaryRealtyModel
import com.renvotix.core_api.dto.Realty

@Suppress("MemberVisibilityCanBePrivate", "unused")
object EventsHelper {

    /**
     * The codes act as a bit mask: inspector is 1, digital is 2 and video is 4. Combined checks
     * add up, for example 1 + 4 = 5, and all three give 7.
     */
    private const val TYPE_NOT_INSPECTED = 0
    private const val TYPE_INSPECTOR = 1
    private const val TYPE_DIGITALLY = 2
    private const val TYPE_DIGITALLY_INSPECTOR = 3
    private const val TYPE_VIDEO = 4
    private const val TYPE_VIDEO_INSPECTOR = 5
    private const val TYPE_VIDEO_DIGITALLY = 6
    private const val TYPE_ALL = 7

    fun getRealtyCheck(realty: Realty): Int =
        getRealtyCheckType(realty.inspected > 0, realty.videoInspected > 0, realty.digitallyInspected > 0)

    fun getRealtyCheck(realty: SecondaryRealtyModel): Int =
        getRealtyCheckType(realty.inspected > 0, realty.videoInspected > 0, realty.digitallyInspected > 0)

    private fun getRealtyCheckType(inspected: Boolean, videoInspected: Boolean, digitallyInspected: Boolean): Int {
        // Branches go from the most flags to the fewest. For example, video plus inspector without
        // digital skips the first two branches and yields 5.
        return when {
            videoInspected && digitallyInspected && inspected -> TYPE_ALL
            videoInspected && digitallyInspected -> TYPE_VIDEO_DIGITALLY
            videoInspected && inspected -> TYPE_VIDEO_INSPECTOR
            videoInspected -> TYPE_VIDEO
            digitallyInspected && inspected -> TYPE_DIGITALLY_INSPECTOR
            digitallyInspected -> TYPE_DIGITALLY
            inspected -> TYPE_INSPECTOR
            else -> TYPE_NOT_INSPECTED
        }
    }
}
