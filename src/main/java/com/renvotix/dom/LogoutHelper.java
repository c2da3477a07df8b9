/*
 * Resets local user state and signs out of social logins when logout is called. It zeroes two
 * counters in the given preferences, deletes the saved "adding_advert" preferences and the image
 * files, sends four refresh broadcasts and calls SocketHelperKt.upSocket. It then logs out of
 * Facebook and Google, resets the AppsFlyer customer id, clears user info and empties both history
 * tables. The Google sign-out and the history deletion run asynchronously, so logout returns
 * before they finish.
 */
package com.renvotix.dom;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.appsflyer.AppsFlyerLib;
import com.facebook.AccessToken;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.renvotix.core_api.database.ActiveHistoryDao;
import com.renvotix.core_api.database.HistoryDao;
import com.renvotix.dom.datalayer.network.ApiEndpoint;
import com.renvotix.riachat.ChatPreferencesManager;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogoutHelper {
    public void logout(SharedPreferences sPref, FragmentActivity activity, ChatPreferencesManager chatPreferencesManager, ApiEndpoint apiEndpoint, ActiveHistoryDao activeHistoryDao, HistoryDao historyDao) {
        // A new client is built on every call; logoutFromGoogle connects it and signs out once
        // it is connected.
        GoogleApiClient mGoogleApiClient = new GoogleApiClient.Builder(activity)
                .addApi(Auth.GOOGLE_SIGN_IN_API)
                .build();
        // apply writes the two counters in the background without blocking the caller.
        sPref.edit()
                .putInt("unread_chat_count", 0)
                .putInt("new_adverts_count_by_subscription", 0)
                .apply();
        clearAddingAdvertData(activity);
        activity.sendBroadcast(new Intent("com.renvotix.dom.ACTION_REFRESH_LOGIN"));
        activity.sendBroadcast(new Intent("com.renvotix.dom.ACTION_REFRESH_NOTEPAD"));
        activity.sendBroadcast(new Intent("com.renvotix.dom.ACTION_REFRESH_SUBSCRIPTIONS"));
        activity.sendBroadcast(new Intent("refresh_floating_chat_button"));
        SocketHelperKt.upSocket(activity, chatPreferencesManager, apiEndpoint);
        logoutFromFacebook();
        logoutFromGoogle(mGoogleApiClient);
        // Falls back to "0" when webClientID is absent; this read comes before clearUserInfo runs.
        AppsFlyerLib.getInstance().setCustomerUserId(sPref.getString("webClientID", "0"));
        UserProfileActivity.clearUserInfo(sPref, activity);
        clearHistory(activeHistoryDao, historyDao);
    }

    private void clearAddingAdvertData(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("adding_advert", Context.MODE_PRIVATE);
        sharedPreferences.edit().clear().apply();
        // Only the entries directly inside for_dom_adding are deleted; the folder itself stays,
        // and the results of delete are ignored.
        File imagesFolder = new File(context.getFilesDir(), "for_dom_adding");
        if (imagesFolder.exists()) {
            File[] files = imagesFolder.listFiles();
            // listFiles returns null on an I/O error or when the path is not a directory, hence
            // this check.
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
        }
    }

    private void logoutFromFacebook() {
        // Calls the Facebook logout only when both a current token and a current profile exist.
        if (AccessToken.getCurrentAccessToken() != null && Profile.getCurrentProfile() != null) {
            LoginManager.getInstance().logOut();
        }
    }

    private void logoutFromGoogle(GoogleApiClient mGoogleApiClient) {
        mGoogleApiClient.registerConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
            @Override
            public void onConnected(Bundle bundle) {
                // The sign-out status is ignored; the client is disconnected once it completes.
                Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(status -> mGoogleApiClient.disconnect());
            }

            @Override
            public void onConnectionSuspended(int cause) {
            }
        });
        // connect returns at once; the sign-out happens later in onConnected.
        mGoogleApiClient.connect();
    }

    private void clearHistory(ActiveHistoryDao activeHistoryDao, HistoryDao historyDao) {
        // A new single-thread executor runs the two deletes in order off the calling thread.
        // shutdown lets the queued task finish and then lets the thread end.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            activeHistoryDao.deleteAll();
            historyDao.deleteAllHistory();
        });
        executor.shutdown();
    }
}
