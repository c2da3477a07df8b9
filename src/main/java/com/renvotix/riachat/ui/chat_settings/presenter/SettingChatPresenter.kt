/*
 * Keeps the chat settings screen in sync with the private socket channel. On attach, the
 * chat-enabled and sound flags are seeded from SocketClient.chatUserInfo, handlers are registered,
 * and then user data and chat state are requested. On detach, those handlers are removed again.
 * User actions either push events for the chat toggle, sound or contacts, or open other screens,
 * and fall back to the no-internet screen when the view reports no network. Server replies update
 * both the view model and the shared chatUserInfo.
 */
package com.renvotix.riachat.ui.chat_settings.presenter

import com.renvotix.common.socket.SocketClient
import com.renvotix.riachat.ChatPreferencesManager
import com.renvotix.riachat.ui.chat_settings.view.SettingChatView
import com.renvotix.riachat.ui.chat_settings.viewmodel.SettingChatViewModel
import com.renvotix.riachat.ui.chatbase.BaseChatPresenter
import com.renvotix.riachat.util.getAsBoolean
import com.renvotix.riachat.util.getAsInt
import com.renvotix.riachat.util.getAsString

class SettingChatPresenter(
    private var preferencesManager: ChatPreferencesManager
) : BaseChatPresenter<SettingChatView, SettingChatViewModel>() {

    /**
     * The get and set chat state names are only pushed and never listened to, which is why
     * onDetachView does not remove them.
     */
    private val EVENT_SET_CHAT_STATE = "set_chat_state"
    private val EVENT_GET_CHAT_STATE = "get_chat_state"
    private val EVENT_CURRENT_CHAT_STATE = "current_chat_state"
    private val EVENT_UPDATE_CHAT_STATE = "update_chat_state"
    private val EVENT_SET_USER_SOUND_STATE = "set_user_sound_state"
    private val EVENT_CONTACT_DATA = "contact_data"
    private val PUSH_SAVE_USER_CONTACTS = "save_user_contacts"
    private val EVENT_SAVED_CONTACTS = "saved_contacts"

    init {
        viewModel = SettingChatViewModel()
    }

    override fun onViewAttached() {
        super.onViewAttached()
        connectToSocket()
    }

    /**
     * Removes each listener that connectToSocket registered, so that replies arriving later do not
     * reach a detached view.
     */
    override fun onDetachView() {
        super.onDetachView()
        SocketClient.privateChannel.off(EVENT_CONTACT_DATA)
        SocketClient.privateChannel.off(EVENT_SAVED_CONTACTS)
        SocketClient.privateChannel.off(EVENT_SET_USER_SOUND_STATE)
        SocketClient.privateChannel.off(EVENT_CURRENT_CHAT_STATE)
        SocketClient.privateChannel.off(EVENT_UPDATE_CHAT_STATE)
    }

    /**
     * Does not push anything itself: the view's prepareContacts is expected to collect the fields
     * and pass them to the two-argument sendContacts.
     */
    fun saveChanges() {
        sendContacts()
    }

    fun openChatDetail() {
        // The view!! calls throw if the presenter is used while no view is attached.
        if (view!!.isNetworkAvailable) {
            view?.sendAnalytics("more_about_chat")
            view!!.openChatDetail("https://help.support.example/index.php?/Knowledgebase/Article/View/822/110#start_content")
        } else {
            view!!.startNoInternetActivity()
        }
    }

    fun openHelpCenter() {
        if (view!!.isNetworkAvailable) {
            view?.sendAnalytics("help_center_chat")
            view!!.openHelpCenter()
        } else {
            view!!.startNoInternetActivity()
        }
    }

    fun openChatReview() {
        if (view!!.isNetworkAvailable) {
            view?.sendAnalytics("reviews_about_chat")
            view!!.openChatReview()
        } else {
            view!!.startNoInternetActivity()
        }
    }

    /**
     * The view model is not changed here; the flip happens only when update_chat_state reports
     * success.
     */
    fun onChatEnableClick() {
        if (view!!.isNetworkAvailable) {
            sendChatEnableValue()
        } else{
            view!!.startNoInternetActivity()
        }
    }

    fun onChatEnableChanged(it: Boolean) {
        viewModel.isChatEnable = it
    }

    /**
     * The flag is flipped and saved locally before the push, and a later set_user_sound_state
     * reply can overwrite it.
     */
    fun onSoundViewClick() {
        viewModel.isSoundOn = !viewModel.isSoundOn
        if (viewModel.isSoundOn) view?.sendAnalytics("enable_sound_messages_chat")
        else view?.sendAnalytics("disable_sound_messages_chat")
        view?.saveSoundChat(viewModel.isSoundOn)
        sendSoundValue()
    }

    fun onSoundChanged(it: Boolean) {
        viewModel.isSoundOn = it
    }

    /**
     * Compares against the last phone number received from the server: with "123" stored, typing
     * "1234" marks it changed, and deleting back to "123" clears the mark.
     */
    fun onPhoneChanged(s: CharSequence) {
        if (s.toString() == viewModel.phone) viewModel.setPhoneChange(false)
        else viewModel.setPhoneChange(true)
    }

    fun onEmailChanged(s: CharSequence) {
        if (s.toString() == viewModel.email) viewModel.setEmailChange(false)
        else viewModel.setEmailChange(true)
    }

    /**
     * Blank fields are left out, so two blank values push an empty map. Loading stays on until
     * saved_contacts arrives.
     */
    fun sendContacts(email: String?, phone: String?) {
        val value = mutableMapOf<String, String>()
        if (!email.isNullOrBlank()) value["email"] = email
        if (!phone.isNullOrBlank()) value["phone"] = phone
        SocketClient.privateChannel.push(PUSH_SAVE_USER_CONTACTS, value)
        viewModel.setLoading(true)
    }

    fun onAnsweringMachineClick() {
        view?.sendAnalytics("answerphone_chat")
        view?.openAnsweringMachine()
    }

    private fun sendChatEnableValue() {
        // Requests the opposite of the current state as a lowercase string: if isChatEnable is
        // true, the request sends "false".
        val value = mapOf<String, String>("state" to (!viewModel.isChatEnable).toString())
        SocketClient.privateChannel.push(EVENT_SET_CHAT_STATE, value)
    }

    private fun sendSoundValue() {
        // The sound value uses capitalised "True" and "False", unlike the lowercase chat state
        // string.
        val value =
            mapOf("name" to "sound", "value" to if (viewModel.isSoundOn) "True" else "False")
        SocketClient.privateChannel.push("change_user_settings_state", value)
    }

    private fun sendContacts() {
        view!!.prepareContacts()
    }

    private fun connectToSocket() {
        viewModel.apply {
            isChatEnable = SocketClient.chatUserInfo.isChatEnabled
            isSoundOn = SocketClient.chatUserInfo.isSoundEnabled
        }

        SocketClient.privateChannel.on(EVENT_CURRENT_CHAT_STATE) { t ->
            val state = t.payload.getAsBoolean("state") ?: true
            SocketClient.chatUserInfo.isChatEnabled = state
            viewModel.isChatEnable = state
        }
        SocketClient.privateChannel.on(EVENT_UPDATE_CHAT_STATE) {
            // a successful state change flips the locally known chat state
            if (it.payload.getAsBoolean("state") == true) {
                viewModel.isChatEnable = !viewModel.isChatEnable
                view?.saveEnableChat(viewModel.isChatEnable)
                SocketClient.chatUserInfo.isChatEnabled = viewModel.isChatEnable
            }
        }
        SocketClient.privateChannel.on(EVENT_SET_USER_SOUND_STATE) {
            // A missing status is treated as sound off.
            val status = it.payload.getAsBoolean("status") ?: false
            SocketClient.chatUserInfo.isSoundEnabled = status
            viewModel.isSoundOn = status
        }
        SocketClient.privateChannel.on(EVENT_CONTACT_DATA) {
            // The fields now match the server values, so both change flags are reset.
            viewModel.apply {
                email = it.payload.getAsString("email") ?: ""
                phone = it.payload.getAsString("phone") ?: ""
                setPhoneChange(false)
                setEmailChange(false)
            }
        }
        SocketClient.privateChannel.on(EVENT_SAVED_CONTACTS) {
            viewModel.setLoading(false)
            view!!.showMessage(it.payload.getAsString("message") ?: "")
            // A resp_type of 4 closes the screen; a missing value counts as 0, so the screen stays
            // open.
            if ((it.payload.getAsInt("resp_type") ?: 0) == 4) view!!.finish()
        }
        // Asked once the handlers are on, so the answers (contact_data, current_chat_state) are not missed.
        SocketClient.privateChannel.push("get_user_data", mapOf("data" to true))
        SocketClient.privateChannel.push(EVENT_GET_CHAT_STATE, mapOf<String, String>())
    }
}
