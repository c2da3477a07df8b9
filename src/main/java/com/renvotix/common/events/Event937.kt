/*
 * Defines event 937, which carries eleven integer fields about a newbuild plan and can only be
 * created through its nested Builder because the constructor is private. A caller chains setters
 * on one Builder, each storing a value and returning that same Builder, then calls build().
 * build() turns the NotepadPosition enum into its Int value and passes every field to the
 * constructor. Any field never set is sent as 0, and the notepad position defaults to OTHER. The
 * event passes AppContextProvider.getAppContext() to BaseEvent and overrides event_id with the
 * file-level constant.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider
import com.renvotix.common.constants.NotepadPosition

const val EVENT_ID_937 = 937


class Event937 private constructor(
        val newbuild_id : Int,
        val plan_id: Int,
        val developer_id : Int,
        val city_id : Int,
        val state_id : Int,
        val notepad_position : Int,
        val room_count : Int,
        val price: Int,
        val commercial : Int,
        val build_ready : Int,
        val realty_type_id : Int,
) : BaseEvent(AppContextProvider.getAppContext()) {

    /**
     * Reads the top-level constant, so EVENT_ID_937 and the id on every instance cannot drift
     * apart.
     */
    override val event_id = EVENT_ID_937

    class Builder () {

        private var newbuildId : Int = 0
        private var planId: Int = 0
        private var developerId : Int = 0
        private var cityId : Int = 0
        private var stateId : Int = 0
        /**
         * The Builder keeps the enum rather than an Int, so setNotepadPosition accepts only
         * defined positions; the Int stored on the event is taken from it only inside build().
         */
        private var notepadPosition : NotepadPosition = NotepadPosition.OTHER
        private var roomCount : Int = 0
        private var price : Int = 0
        private var commercial : Int = 0
        private var buildReady : Int = 0
        private var realtyTypeId : Int = 0

        fun setNewbuildId(newbuildId : Int): Builder {
            this.newbuildId = newbuildId
            return this
        }

        fun setPlanId(planId: Int): Builder {
            this.planId = planId
            return this
        }

        fun setDeveloperId(developerId : Int): Builder {
            this.developerId = developerId
            return this
        }

        fun setCityId(cityId : Int): Builder {
            this.cityId = cityId
            return this
        }

        fun setStateId(stateId : Int): Builder {
            this.stateId = stateId
            return this
        }

        fun setNotepadPosition(notepadPosition : NotepadPosition): Builder {
            this.notepadPosition = notepadPosition
            return this
        }

        fun setRoomCount(roomCount : Int): Builder {
            this.roomCount = roomCount
            return this
        }

        fun setPrice(price : Int): Builder {
            this.price = price
            return this
        }

        fun setCommercial(commercial : Int): Builder {
            this.commercial = commercial
            return this
        }

        fun setBuildReady(buildReady : Int): Builder {
            this.buildReady = buildReady
            return this
        }

        fun setRealtyTypeId(realtyTypeId : Int): Builder {
            this.realtyTypeId = realtyTypeId
            return this
        }

        fun build(): Event937 {
            // All eleven arguments are positional Ints, so their order must match the constructor;
            // swapping two would still compile and would put the wrong values in the event. Each
            // call makes a new event from the Builder's current fields, so one Builder can build
            // several events, and later setter calls do not change events already built.
            return Event937(newbuildId, planId, developerId, cityId, stateId, notepadPosition.value, roomCount, price, commercial, buildReady, realtyTypeId)
        }
    }

}
