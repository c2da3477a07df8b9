package com.renvotix.riachat.ui.chat_answering_machine.view

import com.renvotix.riachat.core.ChatBaseView

interface ChatAnsweringMachineView : ChatBaseView {

	fun openChatReview()

	fun openHelpCenter()

	fun openChatDetail(url: String)

	fun sendAnalytics(label: String)

	fun finish()

	fun onTimeFromClick()

	fun onTimeToClick()

	fun onDaysClick()

	/**
	 * The fragment calls this from onStop, when its screen is closing, with the editor text.
	 */
	fun prepareMessage()
}
