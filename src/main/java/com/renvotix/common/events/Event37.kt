/*
 * Describes analytics event 37 with three Int fields built through a Builder. is_newbuild is kept
 * private and is exposed only through the is_newbuild() function.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider

class Event37 private constructor(
    val newbuild_id: Int,
    private val is_newbuild: Int,
    val form_type: Int,
) : BaseEvent(AppContextProvider.getAppContext()) {

    override val event_id = 37

    fun is_newbuild(): Int  = is_newbuild

    class Builder {

        private var newbuildId: Int = 0
        private var isNewbuild: Int = 0
        private var formType: Int = 0

        fun setNewBuildId(newBuildId: Int): Builder {
            this.newbuildId = newBuildId
            return this
        }

        /**
         * Unlike the other setters, this one has no set prefix, but it still stores the value and
         * returns the builder for chaining.
         */
        fun isNewbuild(isNewbuild: Int): Builder {
            this.isNewbuild = isNewbuild
            return this
        }

        fun setFormType(formType: Int): Builder {
            this.formType = formType
            return this
        }

        fun build(): Event37 = Event37(
            newbuildId,
            isNewbuild,
            formType
        )
    }

}
