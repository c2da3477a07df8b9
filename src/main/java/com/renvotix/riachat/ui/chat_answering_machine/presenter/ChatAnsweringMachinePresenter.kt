/*
 * Presenter for the auto-answer settings screen. On attach it subscribes to "auto_answer" on the
 * private socket channel and pushes "get_auto_answer". The reply is stored as autoAnswerInfo, the
 * saved baseline, and copied into the editable view-model fields. The on...Changed methods compare
 * each edit with that baseline and set a per-field changed flag. preparePayload gathers the
 * current values and hands them to saveChanges, which pushes "save_auto_answer" and closes the
 * screen. Detaching removes the channel handler.
 */
package com.renvotix.riachat.ui.chat_answering_machine.presenter

import com.renvotix.common.socket.SocketClient
import com.renvotix.riachat.ChatPreferencesManager
import com.renvotix.riachat.R
import com.renvotix.riachat.ui.chat_answering_machine.view.ChatAnsweringMachineView
import com.renvotix.riachat.ui.chat_answering_machine.viewmodel.AutoAnswerInfo
import com.renvotix.riachat.ui.chat_answering_machine.viewmodel.ChatAnsweringMachineViewModel
import com.renvotix.riachat.ui.chatbase.BaseChatPresenter
import org.phoenixframework.Message

class ChatAnsweringMachinePresenter(private var preferencesManager: ChatPreferencesManager) :
    BaseChatPresenter<ChatAnsweringMachineView, ChatAnsweringMachineViewModel>() {

    init {
        viewModel = ChatAnsweringMachineViewModel()
    }

    override fun onViewAttached() {
        super.onViewAttached()
        connectToSocket()
    }

    override fun onDetachView() {
        super.onDetachView()
        // Removes the handler that connectToSocket registered on attach, so each attach/detach
        // pair leaves no handler behind.
        SocketClient.privateChannel.off("auto_answer")
    }

    fun onTimeFromClick() {
        view?.onTimeFromClick()
    }

    fun onTimeToClick() {
        view?.onTimeToClick()
    }

    fun onDaysOfWeekClick() {
        view?.onDaysClick()
    }

    /**
     * The labels keep their argument order and are stored on the view model as well as returned.
     */
    fun prepareInfoForDays(monToFri: String, monToSut: String, anyDay: String): Array<String> {
        val list = ArrayList<String>()
        list.add(monToFri)
        list.add(monToSut)
        list.add(anyDay)
        viewModel.days = list
        return list.toTypedArray()
    }

    private fun setDefaultValues() {
        // Defaults apply only while all four fields are empty, meaning nothing has been loaded or
        // typed yet. The form then starts disabled, with 09:00–18:00, Monday–Friday and the
        // standard reply text.
        if ((viewModel.message == "") && (viewModel.timeFrom == "") && (viewModel.timeTo == "") && (viewModel.getWorkTimeText() == "")) {
            viewModel.setFormAble(false)
            viewModel.timeFrom = "09:00"
            viewModel.timeTo = "18:00"
            viewModel.setWorkTime(view?.getStringByRes(R.string.monday_to_friday) ?: "")
            viewModel.message = (view?.getStringByRes(R.string.answering_machine_standart_answer) ?: "")
        }

    }

    fun onSwitchAnsweringMachineViewClick() {
        setDefaultValues()
        // After the form state is set, the switch is compared with the loaded isActive to set the
        // switch-changed flag.
        viewModel.setFormAble(!viewModel.isSwitchChecked())
        onSwitchChanged(viewModel.isSwitchChecked())
        if (viewModel.isSwitchChecked()) {
            view?.sendAnalytics("enable_answerphone")
        } else {
            view?.sendAnalytics("disable_answerphone")
        }
    }

    fun saveChanges(payload: Map<String, *>) {
        view?.sendAnalytics("save_changes_answerphone")
        SocketClient.privateChannel.push("save_auto_answer", payload)
        view?.finish()
    }

    fun openChatDetail() {
        view?.sendAnalytics("more_about_chat")
        view?.openChatDetail("https://help.chat.example/index.php?/Knowledgebase/Article/View/822/110#start_content")
    }

    fun openHelpCenter() {
        view?.sendAnalytics("help_center_chat")
        view?.openHelpCenter()
    }

    fun openChatReview() {
        view?.sendAnalytics("reviews_about_chat")
        view?.openChatReview()
    }

    fun preparePayload(message: String) {
        val isActive: Boolean = viewModel.isSwitchChecked()
        val timeFrom: String = viewModel.timeFrom
        val timeTo: String = viewModel.timeTo
        // This is the numeric work-time code that getDaysFromNumber maps from 1, 2 or 3 to a
        // label.
        val workTime: Int = viewModel.workTime

        val payload = mapOf(
            "from_hour" to timeFrom,
            "is_active" to isActive,
            "message" to message,
            "to_hour" to timeTo,
            "work_time" to workTime
        )
        saveChanges(payload)
    }

    fun sandChanges() {
        view?.prepareMessage()
    }

    fun connectToSocket() {
        // Numbers in the payload arrive as Double, for example a work_time of 2.0 becomes 2. A
        // missing value or one of another type falls back to 0, false or "".
        SocketClient.privateChannel.on("auto_answer") { envelope: Message ->
            viewModel.autoAnswerInfo = AutoAnswerInfo().apply {
                fromHour = envelope.payload?.get("from_hour")?.toString() ?: ""
                isActive = envelope.payload?.get("is_active") as? Boolean ?: false
                message = envelope.payload?.get("message")?.toString() ?: ""
                toHour = envelope.payload?.get("to_hour")?.toString() ?: ""
                userId = (envelope.payload?.get("user_id") as? Double)?.toLong() ?: 0L
                workTime = (envelope.payload?.get("work_time") as? Double)?.toInt() ?: 0
            }
            // The loaded values become the editable ones, so every changed flag compares equal
            // until the user edits something.
            viewModel.setFormAble(viewModel.autoAnswerInfo.isActive)
            viewModel.timeFrom = viewModel.autoAnswerInfo.fromHour
            viewModel.timeTo = viewModel.autoAnswerInfo.toHour
            viewModel.message = viewModel.autoAnswerInfo.message
            viewModel.workTime = viewModel.autoAnswerInfo.workTime
            viewModel.setWorkTime(getDaysFromNumber(viewModel.autoAnswerInfo.workTime))
        }
        // The handler is registered before this push, so it is already in place when the reply
        // arrives.
        SocketClient.privateChannel.push("get_auto_answer", mapOf("data" to true))
    }

    fun onMessageChanged(s: CharSequence) {
        // Before any reply the baseline message is "", so any non-empty text counts as changed.
        if (s.toString() == viewModel.autoAnswerInfo.message) {
            viewModel.setMessageChanged(false)
        } else {
            viewModel.setMessageChanged(true)
        }
    }

    /**
     * The parameter order is minute, then hour.
     */
    fun onTimeFromChanged(minute: Int, hour: Int) {
        // Both parts are zero padded, so 9 h 5 min gives "09:05".
        if ("${hour.toString().padStart(2, '0')}:${minute.toString().padStart(2, '0')}" == viewModel.autoAnswerInfo.fromHour) {
            viewModel.setTimeFromChanged(false)
        } else {
            viewModel.setTimeFromChanged(true)
        }
    }

    fun onTimeToChanged(minute: Int, hour: Int) {
        if ("${hour.toString().padStart(2, '0')}:${minute.toString().padStart(2, '0')}" == viewModel.autoAnswerInfo.toHour) {
            viewModel.setTimeToChanged(false)
        } else {
            viewModel.setTimeToChanged(true)
        }
    }

    fun onSwitchChanged(checked: Boolean) {
        if (checked == viewModel.autoAnswerInfo.isActive) {
            viewModel.setSwitchChanges(false)
        } else {
            viewModel.setSwitchChanges(true)
        }
    }

    fun onWorkTimeChanged() {
        if (viewModel.workTime == viewModel.autoAnswerInfo.workTime) {
            viewModel.setWorkTimeChanged(false)
        } else {
            viewModel.setWorkTimeChanged(true)
        }
    }

    /**
     * Codes 1, 2 and 3 select the labels. Any other value, including the 0 fallback from the
     * payload, shows Monday–Friday, and with no view attached the result is "".
     */
    private fun getDaysFromNumber(dayNumber: Int) = when (dayNumber) {
        1 -> view?.getStringByRes(R.string.monday_to_friday) ?: ""
        2 -> view?.getStringByRes(R.string.monday_to_saturday) ?: ""
        3 -> view?.getStringByRes(R.string.any_day_of_week) ?: ""
        else -> view?.getStringByRes(R.string.monday_to_friday) ?: ""
    }
}
