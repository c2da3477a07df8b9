/*
 * Builds the video-call screen from a data-binding layout and drives it through
 * ChatVideoCallPresenter. onCreateView loads the call data from the arguments into the presenter,
 * attaches itself as the view and wires the buttons. Hang-up, accept and camera taps become socket
 * messages that the presenter sends. The presenter calls back through the ChatVideoCallView
 * methods. The callbacks that change widgets post to the UI thread through the activity, and the
 * ones that end the call finish the host activity.
 */
package com.renvotix.riachat.ui.chat_video_call.view

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.renvotix.riachat.BR
import com.renvotix.riachat.ChatPreferencesManager
import com.renvotix.riachat.R
import com.renvotix.riachat.core.CoreFragment
import com.renvotix.riachat.databinding.FragmentCallVideoChatBinding
import com.renvotix.riachat.ui.chat_video_call.VideoCallModel
import com.renvotix.riachat.ui.chat_video_call.presenter.ChatVideoCallPresenter
import com.renvotix.riachat.ui.chat_video_call.viewmodel.ChatVideoCallViewModel
import org.webrtc.SessionDescription

/**
 * The video-call screen a conversation opens through ChatVideoCallSingleActivity. Its arguments
 * carry "chat_video_call_data" (a VideoCallModel); the current user is the caller.
 */
internal class ChatVideoCallFragment : CoreFragment<ChatVideoCallPresenter>(), ChatVideoCallView {

    private lateinit var binding: FragmentCallVideoChatBinding

    /**
     * Creates the presenter as an anonymous subclass with no overrides and gives it a fresh view
     * model, which is bound later through setViewModel.
     */
    override fun inject() {
        presenter = object : ChatVideoCallPresenter() {}
        presenter.setViewModel(ChatVideoCallViewModel())
    }

    override fun getLayoutId(): Int = R.layout.fragment_call_video_chat

    override fun getViewModelId(): Int = BR.viewModel

    /**
     * Writes into binding, a lateinit field, so this may only run after onCreateView has inflated
     * the layout; before that the access throws.
     */
    override fun setViewModel(viewModelId: Int, viewModel: Any?) {
        binding.setVariable(viewModelId, viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        val context = requireContext()
        val preferencesManager = ChatPreferencesManager(
            context,
            PreferenceManager.getDefaultSharedPreferences(context),
            context.getSharedPreferences("lang_pref", Context.MODE_PRIVATE)
        )
        // Missing arguments or a missing entry fall back to an empty VideoCallModel, so
        // setCallData always gets a model.
        val callData = arguments?.getParcelable<VideoCallModel>("chat_video_call_data") ?: VideoCallModel()
        // The call data goes in before attachView, so the presenter already has it when the view
        // attaches.
        presenter.setCallData(true, null, 0.0, null, preferencesManager, getString(R.string.chat_video_calling), callData)
        presenter.attachView(this)
        binding.setVariable(BR.presenter, presenter)
        // A missing "user_name" argument leaves the name blank.
        binding.opponentName.text = arguments?.getString("user_name")
        // The caller sees the in-call controls while it rings; the answer controls are the called side's.
        presenter.viewModel.setVisibleGroupCallAnswer(!presenter.isCaller)
        presenter.viewModel.setVisibleGroupCallAction(presenter.isCaller)
        // Shared by both hang-up buttons: it tells the server that this session stopped, then
        // calls openNextScreen with no data.
        val hangUp = View.OnClickListener {
            presenter.sendMessage("media_user_stop", mapOf("session_id" to presenter.callSessionId))
            presenter.openNextScreen(null)
        }
        binding.callDown.setOnClickListener(hangUp)
        binding.callView.setOnClickListener(hangUp)
        binding.callUp.setOnClickListener { presenter.sendMessage("media_user_accept", mapOf("session_id" to presenter.callSessionId)) }
        binding.cameraView.setOnClickListener {
            // The toggled selection is sent as the camera status, so a selected button means
            // status true.
            it.isSelected = !it.isSelected
            presenter.sendMessage("camera_status", mapOf("status" to it.isSelected))
        }
        // The microphone starts on, the camera off (as the view model starts); a tap switches each.
        binding.microView.isSelected = true
        // Only the button state changes; no message is sent for the microphone.
        binding.microView.setOnClickListener { it.isSelected = !it.isSelected }
        return binding.root
    }

    override fun finish() {
        activity?.finish()
    }

    override fun onMediaUserAccept() {
        Log.i(TAG, "media accepted")
    }

    override fun onAnswer(description: SessionDescription) {
        Log.i(TAG, "answer ${description.type}")
    }

    override fun onOffer(description: SessionDescription) {
        Log.i(TAG, "offer ${description.type}")
    }

    override fun updateRemoteCameraStatus(isEnable: Boolean) {
        // Posted to the UI thread through the activity; once the fragment is detached, activity is
        // null and the update is dropped. INVISIBLE keeps the view's space in the layout.
        activity?.runOnUiThread { binding.bigUserView.visibility = if (isEnable) View.VISIBLE else View.INVISIBLE }
    }

    override fun initRtcConnection() {
        Log.i(TAG, "rtc connection")
    }

    override fun updateBitrate(lostRate: Int, isUplink: Boolean) {
    }

    override fun updateAudioBitrate(lostRate: Int, isUplink: Boolean) {
    }

    /**
     * stringId and colorId are resource ids, resolved here on the UI thread.
     */
    override fun updateNetworkQuality(stringId: Int, colorId: Int) {
        activity?.runOnUiThread {
            binding.networkQuality.setText(stringId)
            binding.networkQuality.setTextColor(binding.networkQuality.resources.getColor(colorId))
        }
    }

    override fun checkLocalViewInZone() {
    }

    override fun openChatVideoCallFeedback() {
        finish()
    }

    /**
     * The status code is not used; a failed call closes the screen the same way.
     */
    override fun openChatVideoCallFailed(statusCode: Int?) {
        finish()
    }

    override fun requestPermissions() {
        // Resolves to the fragment's two-argument requestPermissions, not to this method; the
        // answer comes back with request code PERMISSIONS_REQUEST.
        requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), PERMISSIONS_REQUEST)
    }

    override fun sendUserActionAnalytic(isPermissionsRejected: Boolean) {
    }

    override fun sendAnalytic(networkType: String) {
    }

    override fun sendSlonicAnalytic() {
    }

    override fun timeUpdate(stringTime: String) {
    }

    private companion object {
        const val TAG = "ChatVideoCall"
        const val PERMISSIONS_REQUEST = 37
    }
}
