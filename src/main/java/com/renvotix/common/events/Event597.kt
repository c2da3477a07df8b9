/*
 * Builds the event with id 597 from twelve read-only values. Values are collected in Builder,
 * whose setters each return the same Builder for chaining, and build() passes them by position to
 * the private constructor. Every builder field starts at 0, the empty string or
 * NotepadPosition.OTHER, so any value the caller never sets is carried at that default. The
 * notepad position is kept as the enum inside the builder and turned into its Int value only when
 * build() runs.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider
import com.renvotix.common.constants.NotepadPosition

/**
 * The constructor is private, so instances come only from Builder.build(). The argument order
 * there must match this parameter list, because most values are Int and swapping two of them would
 * still compile.
 */
class Event597 private constructor(
    val newbuild_id: Int,
    val plan_id: Int,
    val developer_id: Int,
    val city_id: Int,
    val state_id: Int,
    val notepad_position: Int,
    val room_count: Int,
    val price: Int,
    val commercial: Int,
    val build_ready: Int,
    val realty_type_id: Int,
    val construction_end: String
) :
    BaseEvent(AppContextProvider.getAppContext()) {

    /**
     * Overrides event_id from BaseEvent with the constant 597.
     */
    override val event_id: Int = 597

    class Builder {
        private var newbuildId = 0
        private var planId = 0
        private var developerId = 0
        private var cityId = 0
        private var stateId = 0
        /**
         * Defaults to OTHER, so an event built without calling setNotepadPosition carries OTHER's
         * value in notepad_position.
         */
        private var notepadPosition: NotepadPosition = NotepadPosition.OTHER
        private var roomCount = 0
        private var price = 0
        private var commercial = 0
        private var buildReady = 0
        private var realtyTypeId = 0
        /**
         * Stays the empty string if setConstructionEnd is never called, and no format is checked
         * on the text passed in.
         */
        private var construction_end = ""

        fun setNewbuildId(newbuildId: Int): Builder {
            this.newbuildId = newbuildId
            return this
        }

        fun setPlanId(planId: Int): Builder {
            this.planId = planId
            return this
        }

        fun setDeveloperId(developerId: Int): Builder {
            this.developerId = developerId
            return this
        }

        fun setCityId(cityId: Int): Builder {
            this.cityId = cityId
            return this
        }

        fun setStateId(stateId: Int): Builder {
            this.stateId = stateId
            return this
        }

        fun setNotepadPosition(notepadPosition: NotepadPosition): Builder {
            this.notepadPosition = notepadPosition
            return this
        }

        fun setRoomCount(roomCount: Int): Builder {
            this.roomCount = roomCount
            return this
        }

        fun setPrice(price: Int): Builder {
            this.price = price
            return this
        }

        fun setCommercial(commercial: Int): Builder {
            this.commercial = commercial
            return this
        }

        fun setBuildReady(buildReady: Int): Builder {
            this.buildReady = buildReady
            return this
        }

        fun setRealtyTypeId(realtyTypeId: Int): Builder {
            this.realtyTypeId = realtyTypeId
            return this
        }

        fun setConstructionEnd(construction_end: String): Builder {
            this.construction_end = construction_end
            return this
        }

        /**
         * Each call creates a new Event597 from the fields as they are now. One Builder can
         * therefore produce several events, and later setter calls leave events already built
         * unchanged.
         */
        fun build(): Event597 {
            return Event597(
                newbuildId, planId, developerId, cityId, stateId, notepadPosition.value, roomCount, price,
                commercial, buildReady, realtyTypeId, construction_end
            )
        }
    }
}
