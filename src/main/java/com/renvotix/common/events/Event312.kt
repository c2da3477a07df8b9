/*
 * Builds the analytics event with id 312, which carries a single menu id taken from a MenuId
 * constant.
 */
package com.renvotix.common.events

import androidx.compose.runtime.internal.StabilityInferred
import com.renvotix.common.AppContextProvider
import com.renvotix.common.constants.MenuId

@StabilityInferred(parameters = 0)
class Event312 private constructor(
		val menu_id: Int
) : BaseEvent(AppContextProvider.getAppContext()) {

	override val event_id: Int = 312

	class Builder {
		private var menuId: Int = 0

		/**
		 * Only the integer value of the MenuId is stored; if this is never called, menu_id is 0.
		 */
		fun setMenuId(menuId: MenuId): Builder {
			this.menuId = menuId.value
			return this
		}

		fun build(): Event312 = Event312(
				menu_id = menuId
		)
	}
}
