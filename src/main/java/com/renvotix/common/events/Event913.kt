/*
 * Defines event 913, which holds five string fields and is created through the nested Builder. The
 * Builder's public fields start as empty strings and can be assigned directly or through the
 * chaining setters. Unlike the integer events, the built properties are var, so they can still be
 * changed after build.
 */
package com.renvotix.common.events

import androidx.compose.runtime.internal.StabilityInferred
import com.renvotix.common.AppContextProvider

@StabilityInferred(parameters = 0)
class Event913 private constructor(
    var r_audience: String,
    var r_campaign: String,
    var r_medium: String,
    var r_options: String,
    var r_source: String
) : BaseEvent(AppContextProvider.getAppContext()) {

    override val event_id: Int
        get() = 913

    /**
     * Lists the five fields in declaration order, each written as name = value.
     */
    override fun toString(): String {
        return "Event913: r_audience = $r_audience" + "r_campaign = $r_campaign" + "r_medium = $r_medium" + "r_options = $r_options" + "r_source = $r_source"
    }

    @StabilityInferred(parameters = 0)
    class Builder {
        var r_audience: String = ""
        var r_campaign: String = ""
        var r_medium: String = ""
        var r_options: String = ""
        var r_source: String = ""

        fun setRAudience(rAudience: String): Builder {
            this.r_audience = rAudience
            return this
        }

        fun setRCampaign(rCampaign: String): Builder {
            this.r_campaign = rCampaign
            return this
        }

        fun setRMedium(rMedium: String): Builder {
            this.r_medium = rMedium
            return this
        }

        fun setROptions(rOptions: String): Builder {
            this.r_options = rOptions
            return this
        }

        fun setRSource(rSource: String): Builder {
            this.r_source = rSource
            return this
        }

        /**
         * Copies the builder's current strings into a new event. The builder stays usable, and
         * later setter calls do not change events that were already built.
         */
        fun build() = Event913(
            r_audience = r_audience,
            r_campaign = r_campaign,
            r_medium = r_medium,
            r_options = r_options,
            r_source = r_source
        )
    }
}
