/*
 * Declares the Dagger subcomponent that injects SettingChatFragmentDom directly, using the
 * presenter binding from SettingChatModule.
 */
package com.renvotix.dom.presentationlayer.fragment.chat.setting.di

import com.renvotix.dom.presentationlayer.fragment.chat.setting.SettingChatFragmentDom
import dagger.Subcomponent

@Subcomponent(modules = [SettingChatModule::class])
interface SettingChatSubcomponent {
    fun inject(settingChatFragment: SettingChatFragmentDom)
}
