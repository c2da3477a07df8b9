/*
 * Carries event 54 as five integer fields under a fixed event_id; only its Builder can create it,
 * and any field not set through a setter is 0.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider

class Event54 private constructor(
	val city_id: Int,
	val form_type: Int,
	val state_id: Int,
	val realty_sale_type: Int,
	val refferal_id: Int,
) : BaseEvent(AppContextProvider.getAppContext()) {

	override val event_id : Int = 54

	class Builder {
		private var cityId: Int = 0
		private var formType: Int = 0
		private var stateId: Int = 0
		private var realtySaleType: Int = 0
		private var refferalId: Int = 0

		fun setCityId(cityId: Int) = apply {
			this.cityId = cityId
		}

		fun setFormType(formType: Int) = apply {
			this.formType = formType
		}

		fun setStateId(stateId: Int) = apply {
			this.stateId = stateId
		}

		fun setRealtySaleType(realtySaleType: Int) = apply {
			this.realtySaleType = realtySaleType
		}

		fun setRefferalId(refferalId: Int) = apply {
			this.refferalId = refferalId
		}

		/**
		 * Values pass by position and all are Int, so this order must match the constructor's; the
		 * app context is fetched for BaseEvent at each call.
		 */
		fun build() = Event54(
			cityId,
			formType,
			stateId,
			realtySaleType,
			refferalId
		)
	}
}
