/*
 * Holds one application Context set by injectAppContext; getAppContext throws
 * UninitializedPropertyAccessException if it is called before injection.
 */
package com.renvotix.common

import android.content.Context

/**
 * Оболочка для app context без использования ContentProvider
 */
object AppContextProvider {

    private lateinit var appContext: Context

    @JvmStatic
    fun injectAppContext(appContext: Context) {
        this.appContext = appContext
    }

    @JvmStatic
    fun getAppContext(): Context {
        return appContext
    }

}
