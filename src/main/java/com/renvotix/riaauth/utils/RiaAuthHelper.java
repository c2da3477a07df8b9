/*
 * Helpers for the auth screens. getLoginTitle picks a login prompt string from the entry-point
 * name and the app id. phoneInputPlus and phoneInput reformat the digits typed into a phone field,
 * and two methods show or hide the soft keyboard. getPasswordPreferences opens the encrypted
 * store. generateLoginCredentialsId embeds a digit from 0 to 2 at index 4 of a random id, and
 * generateLoginCredentialsMD5 reads that digit back to decide where the constant salt goes. The
 * two must be used as a pair, which addLoginCredentials does by putting both results into the
 * request params.
 */
package com.renvotix.riaauth.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.renvotix.riaauth.R;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RiaAuthHelper {
    /**
     * Tag for the error logged when MD5 is unavailable while hashing a password.
     */
    private static final String LOG_TAG = RiaAuthHelper.class.getSimpleName();

    public static String getLoginTitle(@NonNull Context context, @Nullable String fromPage, int currentAppId) {
        // This guard also protects the switch below, which would throw NullPointerException on a
        // null string.
        if (TextUtils.isEmpty(fromPage)) {
            return "";
        }
        // Apps other than 1 and 2 get "" in every case. Unknown fromPage values go to the default
        // app-specific title.
        switch (fromPage) {
            case "my_profile":
            case "auth_page":
                {
                    if (currentAppId == 1) {
                        return context.getResources().getString(R.string.ria_auth_auto_login_my_profile_title);
                    } else if (currentAppId == 2) {
                        return context.getResources().getString(R.string.ria_auth_dom_login_my_profile_title);
                    } else {
                        return "";
                    }
                }
            case "tell_truth": {
                if (currentAppId == 2) {
                    return context.getResources().getString(R.string.ria_auth_dom_login_tell_truth);
                } else {
                    return "";
                }
            }
            case "all_features": {
                if (currentAppId == 2) {
                    return context.getResources().getString(R.string.ria_auth_auto_login_all_features);
                } else {
                    return "";
                }
            }
            case "my_auto_ria":{
                if (currentAppId == 1) {
                    return context.getResources().getString(R.string.ria_auth_auto_login_myautoria_title);
                } else {
                    return "";
                }
            }
            case "internet_inspector":{
                if (currentAppId == 1) {
                    return context.getResources().getString(R.string.ria_auth_auto_login_internet_inspector);
                } else {
                    return "";
                }
            }
            // For apps other than 1, this case has no return, so control falls through into
            // "chat". App 2 therefore gets the DOM chat title.
            case "add_torg": {
                if (currentAppId == 1) {
                    return context.getResources().getString(R.string.ria_auth_auto_login_torg_title);
                }
            }
            case "chat": {
                if (currentAppId == 1) {
                    return context.getResources().getString(R.string.ria_auth_auto_login_chat_title);
                } else if (currentAppId == 2) {
                    return context.getResources().getString(R.string.ria_auth_dom_login_chat_title);
                } else {
                    return "";
                }
            }
            // For apps other than 1, control falls through "my_actions" into "from_notepad", which
            // returns "".
            case "passw_restore": {
                if (currentAppId == 1) {
                    return context.getResources().getString(R.string.ria_auth_auto_login_restore__passw_saved);
                }
            }
            // For apps other than 1, control falls through into "from_notepad" and returns "".
            case "my_actions": {
                if (currentAppId == 1) {
                    return context.getResources().getString(R.string.ria_auth_auto_login_actions_title);
                }
            }
            case "from_notepad": {
                if (currentAppId == 1) {
                    return context.getResources().getString(R.string.ria_auth_auto_login_favorites_title);
                } else {
                    return "";
                }
            }
            case "my_adverts":{
                if (currentAppId == 1) {
                    return context.getResources().getString(R.string.ria_auth_auto_login_my_adverts_title);
                } else if (currentAppId == 2) {
                    return context.getResources().getString(R.string.ria_auth_dom_login_my_adverts_title);
                } else {
                    return "";
                }
            }
            case "my_notifications":
            case "comments": {
                if (currentAppId == 1) {
                    return context.getResources().getString(R.string.ria_auth_auto_login_notifications_title);
                } else if (currentAppId == 2) {
                    return context.getResources().getString(R.string.ria_auth_dom_login_notifications_title);
                } else {
                    return "";
                }
            }
            case "adding":{
                if (currentAppId == 1) {
                    return context.getResources().getString(R.string.ria_auth_auto_login_adding_title);
                } else if (currentAppId == 2) {
                    return context.getResources().getString(R.string.ria_auth_dom_login_adding_title);
                } else {
                    return "";
                }
            }
            case "photo_adding": {
                if (currentAppId == 1) {
                    return context.getResources().getString(R.string.ria_auth_auto_login_adding_title);
                } else if (currentAppId == 2) {
                    return context.getResources().getString(R.string.ria_auth_dom_login_adding_title);
                } else {
                    return "";
                }
            }
            case "main_screen_with_result_adding":{
                if (currentAppId == 1) {
                    return context.getResources().getString(R.string.ria_auth_auto_login_adding_title);
                } else {
                    return "";
                }
            }
            case "add_comments":{
                if (currentAppId == 1) {
                    return context.getResources().getString(R.string.ria_auth_auto_login_add_comment_title);
                } else if (currentAppId == 2) {
                    return context.getResources().getString(R.string.ria_auth_dom_login_notifications_title);
                } else {
                    return "";
                }
            }
            case "main_screen_with_result_editing":{
                if (currentAppId == 1) {
                    return context.getResources().getString(R.string.ria_auth_auto_login_editing_title);
                } else {
                    return "";
                }
            }
            case "promote":{
                if (currentAppId == 1) {
                    return context.getResources().getString(R.string.ria_auth_auto_login_promote_title);
                } else if (currentAppId == 2) {
                    return context.getResources().getString(R.string.ria_auth_dom_login_promote_title);
                } else {
                    return "";
                }
            }
            case "exchange":{
                if (currentAppId == 1) {
                    return context.getResources().getString(R.string.ria_auth_auto_login_exchange_title);
                } else if (currentAppId == 2) {
                    return context.getResources().getString(R.string.ria_auth_dom_login_exchange_title);
                } else {
                    return "";
                }
            }
            case "video_call_from_view": {
                if (currentAppId == 1) {
                    return context.getResources().getString(R.string.ria_auth_auto_login_view_advert);
                } else {
                    return "";
                }
            }
            case "send_email_from_view": {
                if (currentAppId == 1) {
                    return context.getResources().getString(R.string.ria_auth_auto_login_send_email_title);
                } else if (currentAppId == 2) {
                    return context.getResources().getString(R.string.ria_auth_dom_login_send_email_title);
                } else {
                    return "";
                }
            }
            case "authorize_for_action":{
                if (currentAppId == 2) {
                    return context.getResources().getString(R.string.ria_auth_dom_login_authorize_for_action);
                } else {
                    return "";
                }
            }
            default: {
                if (currentAppId == 1) {
                    return context.getResources().getString(R.string.ria_auth_auto_login_default_title);
                } else if (currentAppId == 2) {
                    return context.getResources().getString(R.string.ria_auth_dom_login_default_title);
                } else {
                    return "";
                }
            }
        }
    }

    /**
     * Method adds '+' in start of editText and set cursor to end.
     *
     * @param et to setText and setSelection.
     * @param s  CharSequence from editText.
     */
    public static void phoneInputPlus(AppCompatEditText et, CharSequence s, int start, int count) {
        // When the field is emptied, it is reset to a lone "+" with the caret after it, so the
        // prefix cannot be deleted. Any other change goes to phoneInput.
        if (s.length() == 0) {
            et.setText("+");
            et.setSelection(et.getText().length());
        } else {
            phoneInput(et, s, start, count);
        }
    }

    public static void phoneInput(AppCompatEditText et, CharSequence s, int start, int count) {
        // Checking when adding to text
        boolean added = start != count;
        if (added) {
            // If added to start
            if (start == 0) {
                // Reading only digits
                Matcher matcher = Pattern.compile("\\d+").matcher(s);
                StringBuilder stringBuilder = new StringBuilder();
                while (matcher.find()) stringBuilder.append(matcher.group());
                // Building new string for AppCompatEditText
                StringBuilder newStr = new StringBuilder();
                char[] chars = stringBuilder.toString().toCharArray();
                int len = chars.length;
                if (len == 0) {
                    // With no digits left, the field becomes a bare "+".
                    newStr = new StringBuilder("+");
                } else {
                    // Looking for each chars
                    if (chars[0] == '7') {
                        // If number start with 7
                        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                        for (int i = 0; i < len; i++) {
                            if (i == 0) {
                                newStr.append("+").append(chars[i]);
                            } else if (i == 1) {
                                newStr.append(" (").append(chars[i]);
                            } else if (i == 3) {
                                newStr.append(chars[i]).append(") ");
                            } else if (i == 6 || i == 8) {
                                newStr.append(chars[i]).append(" ");
                            } else {
                                newStr.append(chars[i]);
                            }
                        }
                    } else {
                        // If number start with smth else
                        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
                        for (int i = 0; i < len; i++) {
                            if (i == 0) {
                                newStr.append("+").append(chars[i]);
                            } else if (i == 2) {
                                newStr.append(" (").append(chars[i]);
                            } else if (i == 4) {
                                newStr.append(chars[i]).append(") ");
                            } else if (i == 7 || i == 9) {
                                newStr.append(chars[i]).append(" ");
                            } else {
                                newStr.append(chars[i]);
                            }
                        }
                    }
                }
                et.setText(newStr.toString());
                // setText leaves the caret at the start, so it is moved to the end to keep typing
                // in order.
                et.setSelection(et.getText().length());
            }
        }
    }

    public static void editFocusMoveShow(@NonNull final Context context, @NonNull final AppCompatEditText editText) {
        // The caret is placed at the end before focus is requested, so the keyboard opens with
        // typing continuing after the existing text.
        editText.setSelection(editText.getText().toString().length());
        editText.requestFocus();
        // The keyboard request is posted to run 100 ms later on the view's queue, after the focus
        // request above.
        editText.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);
    }

    public static void hideKeyboard(@Nullable Context context) {
        // A null context or a non-Activity context does nothing. Only an Activity can report the
        // focused view whose window token the hide call needs.
        if (context instanceof Activity) {
            View headerView = ((Activity) context).getCurrentFocus();
            if (headerView != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(headerView.getWindowToken(), 0);
                }
            }
        }
    }

    public static String getHashedPassword(String password) {
        String hashedPassword = "";
        try {
            // A null password comes back as null. If MD5 is unavailable, the error is logged and
            // "" is returned.
            hashedPassword = RiaAuthCommonUtils.getMD5Hash(password);
        } catch (NoSuchAlgorithmException e) {
            Log.e(LOG_TAG, e.getMessage());
        }
        return hashedPassword;
    }

    /**
     * The preferences that keep "user_pswd", the password hash that reloginUser sends as the login
     * credential: encrypted, under a master key in the AndroidKeyStore. A value that an earlier
     * version left in the default preferences is moved here and removed there.
     */
    public static SharedPreferences getPasswordPreferences(Context context) {
        SharedPreferences secret;
        try {
            // The master key and the encrypted preferences are rebuilt on every call. Any
            // GeneralSecurityException or IOException becomes an unchecked IllegalStateException,
            // so callers get no unencrypted fallback.
            MasterKey masterKey = new MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
            secret = EncryptedSharedPreferences.create(context, "ria_auth_secret_preferences", masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
        SharedPreferences plain = PreferenceManager.getDefaultSharedPreferences(context);
        // This check runs on every call. The value is written to the encrypted store first and
        // then removed from the default preferences, and both writes use asynchronous apply.
        if (plain.contains("user_pswd")) {
            secret.edit().putString("user_pswd", plain.getString("user_pswd", "")).apply();
            plain.edit().remove("user_pswd").apply();
        }
        return secret;
    }

    /**
     * Method for getting generating first token for login authorization
     *
     * @return generated token
     */
    public static String generateLoginCredentialsId() {
        UUID token = UUID.randomUUID();
        String uuid = token.toString();
        Random random = new Random();
        // nextInt(3) gives 0, 1 or 2. That digit replaces the character at index 4 of the UUID
        // string.
        int rand = random.nextInt(3);
        // Index 4 falls inside the first 8-hex group, so the length stays 36. For example,
        // "1a2b3c4d-…" with rand 1 becomes "1a2b1c4d-…".
        return uuid.substring(0, 4) + rand + uuid.substring(5);
    }

    /**
     * Method for getting generating final token for login authorization
     *
     * @param loginCredentialsId token which generated previously
     * @return generated token
     */
    public static String generateLoginCredentialsMD5(String loginCredentialsId) throws NoSuchAlgorithmException {
        String newToken;
        // Reads the digit that generateLoginCredentialsId placed at index 4. An id shorter than 5
        // characters throws StringIndexOutOfBoundsException.
        char character = loginCredentialsId.charAt(4);
        switch (character) {
            case '0':
                // '0' puts the constant before the id, '1' after it, and '2' on both sides.
                newToken = "LOGIN_SALT_PLACEHOLDER" + loginCredentialsId;
                break;
            case '1':
                newToken = loginCredentialsId + "LOGIN_SALT_PLACEHOLDER";
                break;
            case '2':
                newToken = "LOGIN_SALT_PLACEHOLDER" + loginCredentialsId + "LOGIN_SALT_PLACEHOLDER";
                break;
            default:
                // Any other character, as in an id not made by generateLoginCredentialsId, hashes
                // the id with no salt.
                newToken = loginCredentialsId;
                break;
        }

        return RiaAuthCommonUtils.getMD5Hash(newToken);
    }

    /**
     * Method for adding credentials for login
     *
     * @param params parameters for api request
     * @return parameters with credentials
     */
    public static Map<String, Object> addLoginCredentials(Map<String, Object> params) {
        // The passed map is changed in place and returned, so existing keys named metaData1 or
        // metaData2 are overwritten.
        String metaData1 = generateLoginCredentialsId();
        params.put("metaData1", metaData1);
        try {
            String metaData2 = generateLoginCredentialsMD5(metaData1);
            params.put("metaData2", metaData2);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return params;
    }
}
