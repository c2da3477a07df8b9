/*
 * Builds event 243 with a version type, form type and language id through a chained Builder.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider

class Event243 private constructor(
    val version_type: Int,
    val form_type: Int,
    val lang_id: Int
) : BaseEvent(AppContextProvider.getAppContext()){
    override val event_id: Int = 243

    class Builder {
        private var formType: Int = 0
        /**
         * versionType has no setter, so every event 243 reports 2. langId is 4 and formType is 0
         * unless their setters are called.
         */
        private var versionType: Int = 2
        private var langId: Int = 4

        fun setFormType(formType: Int): Builder{
            this.formType = formType
            return this
        }

        fun setLangId(langId: Int): Builder{
            this.langId = langId
            return this
        }

        fun build(): Event243 {
            return Event243(versionType,formType,langId)
        }
    }
}
