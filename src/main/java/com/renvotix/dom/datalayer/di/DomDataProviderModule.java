/*
 * Builds a DomDataProvider from a context and a SharedPreferences, then exposes that one object
 * under its CookieValueProvider and NotificationDataProvider types. The two interface methods
 * create nothing themselves.
 */
package com.renvotix.dom.datalayer.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvotix.dom.dataProviders.CookieValueProvider;
import com.renvotix.dom.dataProviders.DomDataProvider;
import com.renvotix.dom.dataProviders.NotificationDataProvider;

import java.lang.ref.WeakReference;

public class DomDataProviderModule {

    /**
     * Held weakly so the module does not keep the context alive; if the context has been
     * collected, get() returns null.
     */
    private final WeakReference<Context> context;

    public DomDataProviderModule(Context context) {
        this.context = new WeakReference<>(context);
    }

    DomDataProvider domDataProvider(SharedPreferences preferences) {
        return new DomDataProvider(context.get(), preferences);
    }

    /**
     * Returns its argument unchanged, so cookie and notification consumers receive whichever
     * DomDataProvider instance they are given.
     */
    CookieValueProvider cookieValueProvider(DomDataProvider domDataProvider) {
        return domDataProvider;
    }

    NotificationDataProvider notificationDataProvider(DomDataProvider dataProvider) {
        return dataProvider;
    }

}
