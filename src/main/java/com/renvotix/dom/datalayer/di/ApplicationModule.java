/*
 * Holds the Application passed in at construction and returns that same object whenever
 * provideApplication is called.
 */
package com.renvotix.dom.datalayer.di;

import android.app.Application;

public class ApplicationModule {

    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    Application provideApplication() {
        return application;
    }
}
