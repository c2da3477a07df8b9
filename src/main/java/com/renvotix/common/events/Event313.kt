/*
 * Builds the analytics event with id 313 from a newbuild id and a form type. Both are plain
 * integers that default to 0 in the Builder.
 */
package com.renvotix.common.events

import androidx.compose.runtime.internal.StabilityInferred
import com.renvotix.common.AppContextProvider

@StabilityInferred(parameters = 0)
class Event313 private constructor(
		val newbuild_id: Int,
		val form_type: Int
) : BaseEvent(AppContextProvider.getAppContext()) {

	override val event_id: Int = 313

	class Builder {
		private var newbuildId: Int = 0
		private var formType: Int = 0

		/**
		 * The setter is spelled setNewBuildId, while the field and event property use newbuild.
		 */
		fun setNewBuildId(newbuildId: Int): Builder {
			this.newbuildId = newbuildId
			return this
		}

		fun setFormType(formType: Int): Builder {
			this.formType = formType
			return this
		}

		fun build(): Event313 = Event313(
				newbuild_id = newbuildId,
				form_type = formType
		)
	}
}
