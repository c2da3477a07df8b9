/*
 * Represents event 38 as integer fields about an owner, a newbuild, location, form and page,
 * created only through the nested Builder. Setters chain by returning the builder, and build()
 * copies the stored values into a new Event38. Fields never set hold 0, except is_newbuild, which
 * the builder cannot set and which is therefore always 1.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider

/**
 * is_newbuild and conversion_value have defaults, so a call may leave them out; the private
 * constructor keeps Builder as the only caller.
 */
class Event38 private constructor(
    val owner_id: Int,
    val newbuild_id: Int,
    val state_id: Int,
    val city_id: Int,
    val is_newbuild: Int = 1,
    val form_type: Int,
    val commercial: Int,
    val has_calls: Int,
    val conversion_value: Int = 0,
    val page: Int
): BaseEvent(AppContextProvider.getAppContext()) {
    override val event_id = 38

    class Builder {
        private var ownerId = 0
        private var newbuildId = 0
        private var stateId = 0
        private var cityId = 0
        /**
         * Starts at 0, the same as the constructor default, so leaving it unset or passing it
         * gives the same result.
         */
        private var conversionValue = 0
        private var formType = 0
        private var commercial = 0
        private var hasCalls = 0
        private var page = 0

        fun setOwnerId(ownerId: Int): Builder = apply { this.ownerId = ownerId }

        fun setNewbuildId(newbuildId: Int): Builder = apply { this.newbuildId = newbuildId }

        fun setStateId(stateId: Int): Builder = apply { this.stateId = stateId }

        fun setCityId(cityId: Int): Builder = apply { this.cityId = cityId }

        fun setConversionValue(conversionValue: Int): Builder = apply { this.conversionValue = conversionValue }

        fun setFormType(formType: Int): Builder = apply { this.formType = formType }

        fun setCommercial(commercial: Int): Builder = apply { this.commercial = commercial }

        fun setHasCalls(hasCalls: Int): Builder = apply { this.hasCalls = hasCalls }

        fun setPage(page: Int): Builder = apply { this.page = page }

        /**
         * Every argument is named, so constructor parameters can be reordered safely. is_newbuild
         * is left out, so it takes its default of 1 for every event built here.
         */
        fun build(): Event38 {
            return Event38(
                owner_id = this.ownerId,
                newbuild_id = this.newbuildId,
                state_id = this.stateId,
                city_id = this.cityId,
                form_type = this.formType,
                commercial = this.commercial,
                has_calls = this.hasCalls,
                conversion_value = this.conversionValue,
                page = this.page
            )
        }
    }
}
