/*
 * Builds the analytics event with id 316 about an advert, with its owner, agency, notepad
 * position, check flag, category, operation type and user action. Values can be set one at a time,
 * or most of them can be filled from an advert JSONObject through the second build overload. Both
 * overloads end in the same no-argument build(). NotepadPosition and UserAction are stored as
 * their integer values.
 */
package com.renvotix.common.events

import androidx.compose.runtime.internal.StabilityInferred
import com.renvotix.common.AppContextProvider
import com.renvotix.common.constants.NotepadPosition
import com.renvotix.common.constants.UserAction
import org.json.JSONObject

@StabilityInferred(parameters = 0)
class Event316 private constructor(
		val proposal_id: Int,
		val owner_id: Int,
		val agency_id: Int,
		val notepad_position: Int,
		val realty_check: Int,
		val realty_category_id: Int,
		val realty_operation_type_id: Int,
		val user_action: Int
) :
		BaseEvent(AppContextProvider.getAppContext()) {
	override val event_id: Int = 316

	/**
	 * All eight fields start at 0, and the builder keeps its state between build() calls.
	 */
	class Builder {
		private var proposalId = 0
		private var ownerId = 0
		private var agencyId = 0
		private var notepadPosition: Int = 0
		private var realtyCheck = 0
		private var realtyCategoryId = 0
		private var realtyOperationTypeId = 0
		private var userAction: Int = 0

		fun setProposalId(proposalId: Int): Builder {
			this.proposalId = proposalId
			return this
		}

		fun setOwnerId(ownerId: Int): Builder {
			this.ownerId = ownerId
			return this
		}

		fun setAgencyId(agencyId: Int): Builder {
			this.agencyId = agencyId
			return this
		}

		fun setNotepadPosition(notepadPosition: NotepadPosition): Builder {
			this.notepadPosition = notepadPosition.value
			return this
		}

		fun setRealtyCheck(realtyCheck: Int): Builder {
			this.realtyCheck = realtyCheck
			return this
		}

		fun setRealtyCategoryId(realtyCategoryId: Int): Builder {
			this.realtyCategoryId = realtyCategoryId
			return this
		}

		fun setRealtyOperationTypeId(realtyOperationTypeId: Int): Builder {
			this.realtyOperationTypeId = realtyOperationTypeId
			return this
		}

		fun setUserAction(userAction: UserAction): Builder {
			this.userAction = userAction.value
			return this
		}

		fun build(): Event316 = Event316(
				proposal_id = proposalId,
				owner_id = ownerId,
				agency_id = agencyId,
				notepad_position = notepadPosition,
				realty_check = realtyCheck,
				realty_category_id = realtyCategoryId,
				realty_operation_type_id = realtyOperationTypeId,
				user_action = userAction
		)

		/**
		 * Each optInt returns 0 when its key is absent or cannot be read as an int. For example,
		 * {"realty_id": 42, "inspected": 1} gives proposal_id 42, realty_check 1, and 0 for owner,
		 * agency, category and operation type.
		 */
		fun build(advert: JSONObject, notepadPosition: NotepadPosition): Event316 {
			setProposalId(advert.optInt("realty_id"))
			setOwnerId(advert.optInt("user_id"))
			setAgencyId(advert.optInt("agency_id"))
			setNotepadPosition(notepadPosition)
			setRealtyCheck(advert.optInt("inspected"))
			setRealtyCategoryId(advert.optInt("realty_type_parent_id"))
			// userAction is not taken from the JSON, so it keeps whatever setUserAction stored
			// earlier, or 0.
			setRealtyOperationTypeId(advert.optInt("advert_type_id"))
			return build()
		}
	}
}
