/*
 * Gives Dagger the chat settings presenter from the ChatPreferencesManager binding; being
 * unscoped, each injection gets a new presenter. The context is held only weakly.
 */
package com.renvotix.dom.presentationlayer.fragment.chat.setting.di

import android.content.Context
import com.renvotix.riachat.ChatPreferencesManager
import com.renvotix.riachat.ui.chat_settings.presenter.SettingChatPresenter
import dagger.Module
import dagger.Provides
import java.lang.ref.WeakReference

@Module
class SettingChatModule(context: Context?) {

    private var context: WeakReference<Context?> = WeakReference(context)

    @Provides
    fun chatPresenter(preferencesManager: ChatPreferencesManager): SettingChatPresenter {
        return SettingChatPresenter(preferencesManager)
    }
}
