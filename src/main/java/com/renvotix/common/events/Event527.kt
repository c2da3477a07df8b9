/*
 * Carries event 527 as fifteen integer fields under a fixed event_id. Instances come only from the
 * nested Builder: each setter stores one value and returns the builder for chaining, and unset
 * fields stay 0. build() passes the values by position to the private constructor, which also
 * hands the app context to BaseEvent. BlockType and ActionBlock hold named codes whose event
 * property supplies the Int that setBlockType and setActionBlock take.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider

/**
 * Private, so Builder.build() is the only way in; fields here are snake_case while the builder's
 * are camelCase, and each value is copied across unchanged.
 */
class Event527 private constructor(
	val realty_sale_type : Int,
	val realty_operation_type_id : Int,
	val realty_check : Int,
	val realty_category_id : Int,
	val proposal_id : Int,
	val photo_count : Int,
	val newbuild_id : Int,
	val menu_id : Int,
	val is_calls : Int,
	val form_type : Int,
	val agency_id : Int,
	val action_block : Int,
	val refferal_id : Int,
	val block_type : Int,
	val page_number : Int,
) : BaseEvent(AppContextProvider.getAppContext()) {

	/**
	 * Constant, so every instance reports 527 whatever its fields hold.
	 */
	override val event_id : Int = 527

	/**
	 * Holds mutable values across calls, so a builder reused for a second build() keeps whatever
	 * the first set; only values never set are 0.
	 */
	class Builder {
		private var realtySaleType : Int = 0
		private var realtyOperationTypeId : Int = 0
		private var realtyCheck : Int = 0
		private var realtyCategoryId : Int = 0
		private var proposalId : Int = 0
		private var photoCount : Int = 0
		private var newbuildId : Int = 0
		private var menuId : Int = 0
		private var isCalls : Int = 0
		private var formType : Int = 0
		private var agencyId : Int = 0
		private var actionBlock : Int = 0
		private var refferalId : Int = 0
		private var blockType : Int = 0
		private var pageNumber : Int = 0

		/**
		 * Setter order is free because apply returns this builder after the assignment, e.g.
		 * Builder().setMenuId(3).setPageNumber(2).build() leaves the other thirteen fields at 0.
		 */
		fun setRealtySaleType(realty_sale_type : Int) = apply {
			this.realtySaleType = realty_sale_type
		}

		fun setRealtyOperationTypeId(realty_operation_type_id : Int) = apply {
			this.realtyOperationTypeId = realty_operation_type_id
		}

		fun setRealtyCheck(realty_check : Int) = apply {
			this.realtyCheck = realty_check
		}

		fun setRealtyCategoryId(realty_category_id : Int) = apply {
			this.realtyCategoryId = realty_category_id
		}

		fun setProposalId(proposal_id : Int) = apply {
			this.proposalId = proposal_id
		}

		fun setPhotoCount(photo_count : Int) = apply {
			this.photoCount = photo_count
		}

		fun setNewbuildId(newbuild_id : Int) = apply {
			this.newbuildId = newbuild_id
		}

		fun setMenuId(menu_id : Int) = apply {
			this.menuId = menu_id
		}

		fun setIsCalls(is_calls : Int) = apply {
			this.isCalls = is_calls
		}

		fun setAgencyId(agency_id : Int) = apply {
			this.agencyId = agency_id
		}

		fun setActionBlock(action_block : Int) = apply {
			this.actionBlock = action_block
		}

		fun setRefferalId(refferal_id : Int) = apply {
			this.refferalId = refferal_id
		}

		fun setFormType(form_type : Int) = apply {
			this.formType = form_type
		}

		fun setBlockType(block_type : Int) = apply {
			this.blockType = block_type
		}

		fun setPageNumber(page_number : Int) = apply {
			this.pageNumber = page_number
		}

		/**
		 * Arguments bind by position and every one is Int, so reordering this list or the
		 * constructor's still compiles but swaps fields; keep both in the same order.
		 */
		fun build() = Event527(
			realtySaleType,
			realtyOperationTypeId,
			realtyCheck,
			realtyCategoryId,
			proposalId,
			photoCount,
			newbuildId,
			menuId,
			isCalls,
			formType,
			agencyId,
			actionBlock,
			refferalId,
			blockType,
			pageNumber
		)
	}

	/**
	 * Map marker kinds numbered 1 to 3, for use with setBlockType.
	 */
	enum class BlockType(val event: Int) {
		MAP_POINT_ORANGE(1),
		MAP_POINT_BLUE(2),
		MAP_POINT_HOUSE(3),
	}

	/**
	 * Codes here are not unique: RECOMMENDATION_SHOW_MORE and LAST_SEARCHES_ITEM_MAIN_PAGE both
	 * carry 32, VIEW_ON_MAP and MAP_CARDS both carry 144, so a received code cannot be mapped back
	 * to a single constant.
	 */
	enum class ActionBlock(val event: Int) {
		DELETE_RECOMMENDATION_NOTEPAD(971),
		RECOMMENDATION_SHOW_MORE(32),
		RECOMMENDATION_GO_TO_SEARCH(33),
		DELETE_FROM_NOTEPAD(97),
		CHAT_BUTTON_ACTION_BLOCK(75),
		TELL_TRUTH(40),
		GO_TO_CABINET_INSPECTOR(401),
		HOW_WE_CHECK_SELLERS(402),
		SAFE_SALES(403),
		FULL_DESCRIPTION(90),
		ABOUT_HOUSE_MORE_INFO(901),
		CHECK_IN_HOLDER_MORE_INFO(902),
		BANNER_BRAND_HEY_TRUST(58),
		VIEW_IN_SITE(94),
		RATING_DISTRICT_MORE_INFO(904),
		ADD_FEEDBACK(91),
		READ_ALL_FEEDBACKS(92),
		BANNER_BRAND(581),
		OPEN_ITEM_MAP(142),
		OPEN_BUTTON_MAP(143),
		OPEN_FILTER(140),
		VIEW_ON_MAP(144),
		SEARCH_BUTTON_MAIN_PAGE(29), //кнопка Поиск на главной
		LAST_SEARCHES_ITEM_MAIN_PAGE(32), //элемент Последние запросы на главной
		POPULAR_SEARCHES_ITEM_MAIN_PAGE(321), //элемент Популярные запросы на главной
		SECONDARY_REALTY_FINAL_PAGE_V2_FAVOURITE_BUTTON(972),
		GO_TO_FAVOURITES_PAGE(131), //Переход в избранное с нижней панели
		FAVOURITES_PAGE_DELETE_SECONDARY_REALTY_FROM_FAVOURITES(121), //Страница Избранного, кнопка удаления вторички из списка избранного
		FAVOURITES_PAGE_NEWBUILD_LEAVE_REQUEST(122), //Страница Избранного, кнопка заявки в ЖК в списке избранного
		FAVOURITES_PAGE_OPEN_SECONDARY_REALTY(128), //Страница Избранного, кнопка открытия вторички в списке избранного
		FAVOURITES_PAGE_CHAT_SECONDARY_REALTY(318), //Страница Избранного, кнопка чата вторички в списке избранного
		INSPECT_ADVERT_DEFAULT(621),
		INSPECT_ADVERT_VIDEO(622),
		INSPECT_BY_VIDEO_DEFAULT_SCREEN_BACK_CLICK(1003),
		INSPECT_BY_VIDEO_FILE(624),
		INSPECT_BY_VIDEO_SUCCESSFULLY_SENT_MY_ADVERTS_CLICK(1117),
		/**
		 * Several back-click codes reuse the screen codes in Event526.ActionBlock, e.g. 1009,
		 * 1011, 1015 and 1017, so the two events share those numbers.
		 */
		INSPECT_BY_VIDEO_SUCCESSFULLY_SENT_BACK_CLICK(1017),
		INSPECT_BY_VIDEO_UPLOADING_BACK_CLICK(1015),
		INSPECT_BY_VIDEO_UPLOADING_FAILURE(1315),
		INSPECT_BY_VIDEO_GEOLOCATION_SCREEN_BACK_CLICK(1009),
		INSPECT_BY_VIDEO_PRE_CAPTURE_BACK_CLICK(1011),
		INSPECT_BY_VIDEO_PRE_CAPTURE_START_RECORDING(1111),
		INSPECT_BY_VIDEO_HIDE_UPLOADING(1115),
		INSPECT_BY_VIDEO_CANCEL_UPLOADING(1215),
		INSPECT_BY_VIDEO_PREVIEW_BACK_CLICK(1519),
		INSPECT_BY_VIDEO_PREVIEW_DELETE_CANCEL(1419),
		INSPECT_BY_VIDEO_PREVIEW_DELETE_SUCCESS(1319),
		INSPECT_BY_VIDEO_PREVIEW_DELETE(1219),
		INSPECT_BY_VIDEO_PREVIEW_SEND(1119),
		INSPECT_BY_VIDEO_RECORDING_START_CLICK(1118),
		INSPECT_BY_VIDEO_RECORDING_STOP_CLICK(1218),
		INSPECT_BY_VIDEO_RECORDING_CLOSE_CLICK(1518),
		INSPECT_BY_VIDEO_RECORDING_SWITCH_CLICK(1618),
		INSPECT_BY_VIDEO_ONBOARDING_NEXT_CLICK(1024),
		INSPECT_BY_VIDEO_ONBOARDING_SKIP_CLICK(1034),
		BUTTON_CHECK_CLICK(62),
		BUILDING_INFO_SHOW_MORE(266),
		BUILDING_INFO_HIDE_MORE(267),
		MAP_SUBSCRIBE_ON_SEARCH(160),
		MAP_PENCIL(325),
		MAP_LOCATION(326),
		MAP_FILTER(145),
		MAP_CARDS(144),
		MAP_POINT(138),
	}
}
