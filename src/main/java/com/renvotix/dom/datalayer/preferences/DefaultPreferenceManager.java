/*
 * Wraps an injected SharedPreferences store with typed reads for user details, photo quality and
 * chat settings, and writes for two chat toggles. Some keys come from string resources resolved
 * through the held Context, while others are literal strings. A setting is therefore only found
 * when the read and the write use the same key form.
 */
package com.renvotix.dom.datalayer.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.renvotix.dom.domVideo.R;

public class DefaultPreferenceManager {

    private final Context context;

    private final SharedPreferences defaultPreferences;

    public DefaultPreferenceManager(Context context, SharedPreferences preferences) {
        this.context = context;
        this.defaultPreferences = preferences;
    }

    public SharedPreferences getDefaultPreferences() {
        return defaultPreferences;
    }

    public String getUserName() {
        return defaultPreferences.getString(getKey(R.string.preference_key_user_name), "");
    }

    public int getUserId() {
        // Uses a literal key, not a resource string, and returns 0 when nothing is stored.
        return defaultPreferences.getInt("user_id", 0);
    }

    public void saveChatMessageSetting(boolean enabled) {
        // apply() updates the in-memory store at once and writes to disk in the background, so a
        // read right after this already sees the new value.
        defaultPreferences.edit().putBoolean(getKey(R.string.preference_key_chat_message_setting), enabled).apply();
    }

    public boolean isChatMessagesEnabled() {
        // Defaults to true, so chat messages count as enabled until a false is saved.
        return defaultPreferences.getBoolean(getKey(R.string.preference_key_chat_message_setting), true);
    }

    public void saveChatButtonSetting(boolean enabled) {
        defaultPreferences.edit().putBoolean(getKey(R.string.preference_key_chat_button_setting), enabled).apply();
    }

    public boolean isChatButtonEnabled() {
        return defaultPreferences.getBoolean(getKey(R.string.preference_key_chat_button_setting), true);
    }

    public String getPhotoQuality() {
        return defaultPreferences.getString("photo_quality", "nice");
    }

    public boolean isChatSoundEnabled() {
        return defaultPreferences.getBoolean(getKey(R.string.preference_key_sound_chat_message), true);
    }

    public String getUserPhones() {
        return defaultPreferences.getString("user_phones", "");
    }

    @NonNull
    private String getKey(@StringRes int id, Object... args) {
        return getResources().getString(id, args);
    }

    @NonNull
    private Resources getResources() {
        return context.getResources();
    }
}
