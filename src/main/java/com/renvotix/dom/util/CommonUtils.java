/*
 * Turns a target keyword into an Intent for the matching screen. Each known keyword sets the
 * intent's class to one activity using the given context. The keywords login_phone_email_activity
 * and login_phone_email lead to the same screen. need_help is the one case that replaces the
 * intent with one built by MenuActivity.Companion instead of setting a class. An unknown keyword
 * returns an empty intent with no component or action set.
 */
package com.renvotix.dom.util;

import android.content.Context;
import android.content.Intent;

import com.renvotix.dom.MainActivity;
import com.renvotix.dom.PasswordRecoveryActivity;
import com.renvotix.dom.RegistrationActivity;
import com.renvotix.dom.UserProfileActivity;
import com.renvotix.dom.WebActivity;
import com.renvotix.dom.addingAdvert.AddingAdvertActivity;
import com.renvotix.dom.addingAdvert.ImageCaptureActivity;
import com.renvotix.dom.login.DiiaActivity;
import com.renvotix.dom.login.LoginMainActivity;
import com.renvotix.dom.login.LoginPhoneEmailActivity;
import com.renvotix.dom.login.LoginWithSnActivity;
import com.renvotix.dom.myAdvertsV2.MyAdvertsActivity;
import com.renvotix.dom.notifications.NotificationsListActivity;
import com.renvotix.dom.presentationlayer.activity.chat.ChatListActivity;
import com.renvotix.dom.presentationlayer.activity.menu.MenuActivity;

public class CommonUtils {
    public static Intent createIntentFromTarget(Context context,String target) {
        Intent intent = new Intent();
        // A switch on a String calls target.hashCode(), so a null target throws
        // NullPointerException instead of reaching the default branch.
        switch (target) {
            case "login_main_activity": {
                intent.setClass(context, LoginMainActivity.class);
                break;
            }
            // Both spellings fall through to the same branch.
            case "login_phone_email_activity":
            case "login_phone_email": {
                intent.setClass(context, LoginPhoneEmailActivity.class);
                break;
            }
            case "login_with_sn": {
                intent.setClass(context, LoginWithSnActivity.class);
                break;
            }
            case "adding": {
                intent.setClass(context, AddingAdvertActivity.class);
                break;
            }
            case "photo_adding": {
                intent.setClass(context, ImageCaptureActivity.class);
                break;
            }
            case "diia": {
                intent.setClass(context, DiiaActivity.class);
                break;
            }
            case "my_profile": {
                intent.setClass(context, UserProfileActivity.class);
                break;
            }
            case "password_recovery": {
                intent.setClass(context, PasswordRecoveryActivity.class);
                break;
            }
            case "web_view": {
                intent.setClass(context, WebActivity.class);
                break;
            }
            case "main_screen": {
                intent.setClass(context, MainActivity.class);
                break;
            }
            case "my_notifications": {
                intent.setClass(context, NotificationsListActivity.class);
                break;
            }
            case "registration_activity": {
                intent.setClass(context, RegistrationActivity.class);
                break;
            }
            case "chat_list": {
                intent.setClass(context, ChatListActivity.class);
                break;
            }
            case "my_adverts": {
                intent.setClass(context, MyAdvertsActivity.class);
                break;
            }
            case "need_help": {
                // This replaces the fresh intent entirely, so nothing set on it earlier would
                // survive; here nothing has been set yet.
                intent =  MenuActivity.Companion.createIntentForNeedHelp(context);
                break;
            }
            // No class is set here, so the returned Intent names no screen.
            default: {
                break;
            }
        }
        return intent;
    }
}
