/*
 * Hosts the chat settings screen. It inflates a data-bound layout, attaches itself to the
 * presenter and gives the presenter to the layout. View models then reach the binding through
 * setViewModel under the viewModel variable id. Concrete subclasses supply the remaining view
 * callbacks.
 */
package com.renvotix.riachat.ui.chat_settings.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.renvotix.riachat.BR
import com.renvotix.riachat.R
import com.renvotix.riachat.core.CoreFragment
import com.renvotix.riachat.databinding.FragmentSettingChatBinding
import com.renvotix.riachat.ui.chat_settings.presenter.SettingChatPresenter

abstract class SettingChatFragment : CoreFragment<SettingChatPresenter>(), SettingChatView {
    override fun getViewModelId() = BR.viewModel

    override fun setViewModel(viewModelId: Int, viewModel: Any) {
        binding.setVariable(viewModelId, viewModel)
    }

    lateinit var binding: FragmentSettingChatBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is assigned before attachView, so any setViewModel call that reaches this
        // view finds the lateinit field already initialized.
        binding = DataBindingUtil.inflate(
            inflater, getLayoutId(), container, false
        )
        presenter.attachView(this)
        binding.presenter = presenter
        binding.chatSettings.phoneBeforeEdit.requestFocus()
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun getLayoutId() = R.layout.fragment_setting_chat

    override fun finish() {
        requireActivity().onBackPressed()
    }

    override fun prepareContacts() {
        // Email is passed first and phone second, both as the raw field text with no trimming.
        presenter.sendContacts(
            binding.chatSettings.email.text.toString(),
            binding.chatSettings.phone.text.toString()
        )
    }
}
