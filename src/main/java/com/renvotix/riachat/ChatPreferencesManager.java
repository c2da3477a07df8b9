/*
 * Reads and writes the chat module's settings in two SharedPreferences stores passed in by the
 * caller: user, photo, psp and chat flags in defaultPreferences, language in langPreferences. Some
 * keys are fixed strings, while others are read from string resources through key(), which is why
 * the Context is kept.
 */
package com.renvotix.riachat;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Chat-side view of the app's stored settings: the signed-in user from the default preferences and
 * the chosen language from the lang_pref store.
 */
public class ChatPreferencesManager {

    private final Context context;
    private final SharedPreferences defaultPreferences;
    private final SharedPreferences langPreferences;

    public ChatPreferencesManager(Context context, SharedPreferences defaultPreferences, SharedPreferences langPreferences) {
        this.context = context;
        this.defaultPreferences = defaultPreferences;
        this.langPreferences = langPreferences;
    }

    public SharedPreferences getDefaultPreferences() {
        return defaultPreferences;
    }

    /**
     * 0 means no signed-in user.
     */
    public int getUserId() {
        // Reads the same "user_id" key that login stores, so it follows the current sign-in.
        return defaultPreferences.getInt("user_id", 0);
    }

    public String getUserName() {
        // The key comes from a string resource, so this reads whatever key that resource names,
        // not a fixed "user_name".
        return defaultPreferences.getString(key(R.string.preference_key_user_name), "");
    }

    public String getUserPhoto() {
        return defaultPreferences.getString("user_photo", "");
    }

    public String getUserPhones() {
        return defaultPreferences.getString("user_phones", "");
    }

    public String getPhotoQuality() {
        // "nice" is returned when no quality has been saved.
        return defaultPreferences.getString("photo_quality", "nice");
    }

    public String getWebClientId() {
        return defaultPreferences.getString("webClientID", "");
    }

    /**
     * The author id a guest writes under. It is taken from the web client id when that is numeric.
     */
    public int getRecaptchaWebId() {
        try {
            // Example: a web client id of "1234" gives 1234, while a missing or non-numeric id
            // gives 0.
            return Integer.parseInt(getWebClientId());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getPspId() {
        return defaultPreferences.getString("psp_id", "");
    }

    public void savePspId(String pspId) {
        // apply updates the in-memory value at once and writes it to disk in the background, so a
        // following getPspId already sees the new id.
        defaultPreferences.edit().putString("psp_id", pspId).apply();
    }

    /**
     * Language code saved by LocaleProvider, "uk" unless another was chosen.
     */
    public String getLangCode() {
        return langPreferences.getString("locale_lang", "uk");
    }

    public void saveChatMessageSetting(boolean enabled) {
        defaultPreferences.edit().putBoolean(key(R.string.preference_key_chat_message_setting), enabled).apply();
    }

    public boolean isChatMessagesEnabled() {
        // Defaults to true, so chat messages count as enabled until false has been saved under
        // this key. The button and sound flags below follow the same rule.
        return defaultPreferences.getBoolean(key(R.string.preference_key_chat_message_setting), true);
    }

    public void saveChatButtonSetting(boolean enabled) {
        defaultPreferences.edit().putBoolean(key(R.string.preference_key_chat_button_setting), enabled).apply();
    }

    public boolean isChatButtonEnabled() {
        return defaultPreferences.getBoolean(key(R.string.preference_key_chat_button_setting), true);
    }

    public boolean isChatSoundEnabled() {
        return defaultPreferences.getBoolean(key(R.string.preference_key_sound_chat_message), true);
    }

    public void saveChatButtonExplanationScreenFlag() {
        // The flag is only ever set to true here; nothing in this class clears it.
        defaultPreferences.edit().putBoolean("chat_button_explanation_screen_shown", true).apply();
    }

    public boolean isChatButtonExplanationScreenShown() {
        return defaultPreferences.getBoolean("chat_button_explanation_screen_shown", false);
    }

    public void saveUnreadChatCount(int count) {
        defaultPreferences.edit().putInt("unread_chat_count", count).apply();
    }

    private String key(int resId) {
        // Looks the resource up through the context on each call, so the key follows the app's
        // current string resources.
        return context.getString(resId);
    }
}
