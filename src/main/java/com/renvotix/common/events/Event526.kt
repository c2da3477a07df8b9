/*
 * Carries event 526 as three integers under a fixed event_id; only Builder can create it, starting
 * every field at 0 and passing them to the private constructor on build().
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider

class Event526 private constructor(
	val form_type: Int,
	val action_block: Int,
	val page_number: Int,
) : BaseEvent(AppContextProvider.getAppContext()) {

	override val event_id : Int = 526

	class Builder {
		private var formType: Int = 0
		private var actionBlock: Int = 0
		private var pageNumber: Int = 0

		fun setFormType(formType: Int) = apply {
			this.formType = formType
		}

		fun setActionBlock(actionBlock: Int) = apply {
			this.actionBlock = actionBlock
		}

		fun setPageNumber(pageNumber: Int) = apply {
			this.pageNumber = pageNumber
		}

		fun build() = Event526(
			formType,
			actionBlock,
			pageNumber
		)
	}

	/**
	 * The builder takes a plain Int, so callers pass a constant's event value, e.g. 1015 for
	 * INSPECT_BY_VIDEO_UPLOADING.
	 */
	enum class ActionBlock(val event: Int) {
		FAVOURITES_SHOW_SCREEN_FROM_BOTTOM_BAR(103),
		INSPECT_BY_VIDEO_DEFAULT_SCREEN(1000),
		INSPECT_BY_VIDEO_GEOLOCATION_SCREEN(1009),
		INSPECT_BY_VIDEO_PRE_CAPTURE(1011),
		INSPECT_BY_VIDEO_UPLOADING(1015),
		INSPECT_BY_VIDEO_SUCCESSFULLY_SENT(1017),
		INSPECT_BY_VIDEO_SHOW_RECORDING(1018),
		INSPECT_BY_VIDEO_SHOW_PREVIEW(1019),
	}
}
