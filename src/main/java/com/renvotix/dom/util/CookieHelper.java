/*
 * Works on the cookies that persistent-cookie-jar stores in shared preferences. One method deletes
 * the session cookies named jwt, PHPSESSID and PSP_ID. The other copies every stored cookie into a
 * WebView CookieManager. Both build a new persistor from the context and read all cookies from it.
 */
package com.renvotix.dom.util;

import android.content.Context;
import android.webkit.CookieManager;

import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;

public class CookieHelper {
    public static void removeCookies(Context context) {
        SharedPrefsCookiePersistor persistor = new SharedPrefsCookiePersistor(context);
        List<Cookie> allCookies = persistor.loadAll();
        // An empty store skips the scan, and removeAll runs only when at least one of the named
        // cookies was found.
        if (allCookies.size() > 0) {
            List<Cookie> toRemove = new ArrayList<>();
            for (Cookie cookie : allCookies) {
                switch (cookie.name()) {
                    case "jwt":
                    case "PHPSESSID":
                    case "PSP_ID":
                        toRemove.add(cookie);
                        break;
                }
            }
            if (!toRemove.isEmpty()) {
                persistor.removeAll(toRemove);
            }
        }
    }
    public static void synchronizeCookieForWebView(Context context, CookieManager manager) {
        SharedPrefsCookiePersistor persistor = new SharedPrefsCookiePersistor(context);
        List<Cookie> allCookies = persistor.loadAll();
        for (Cookie cookie: allCookies) {
            // Only name, value and domain are copied. Path, expiry and the secure flag are
            // dropped, so the WebView treats each cookie as a session cookie.
            String cookieStr = cookie.name() + "=" + cookie.value() + "; domain=" + cookie.domain();
            manager.setCookie(cookie.domain(), cookieStr);
        }
        // flush writes the cookies to persistent storage.
        manager.flush();
    }
}
