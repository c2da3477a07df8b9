/*
 * Holds the user locale as process-wide state, and every shown path that writes it sets uk-UA.
 * initLocale and setLocale save it to the lang_pref shared preferences. updateLocale then makes it
 * the JVM default and returns a context configured with it, so it reflects whatever initialization
 * has set.
 */
package com.renvotix.core

import android.content.Context

import java.util.Locale

object LocaleProvider {
    @JvmStatic
    val LOCALE_UA = Locale("uk", "UA")
    private val LOCALE_RU = Locale("ru", "RU")

    /**
     * The getter is renamed so that the property getter and getUserLocale() do not clash on the
     * JVM.
     */
    @JvmStatic
    @get:JvmName("userLocaleProp")
    var userLocale: Locale = LOCALE_UA
        private set

    @JvmStatic
    fun getUserLocale(): Locale = userLocale

    @JvmStatic
    @get:JvmName("langIdProp")
    val langId: Int
        get() = getLangId()

    @JvmStatic
    fun setLocale(context: Context?, langCode: Int) {
        context ?: return;
        userLocale = LOCALE_UA
        saveLocale(context, userLocale)
    }

    @JvmStatic
    fun updateLocale(context: Context?): Context? {
        // A null context gives null.
        return context?.let {
            Locale.setDefault(userLocale)

            val config = it.resources.configuration
            config.setLocale(userLocale)

            it.createConfigurationContext(config)
        }
    }

    private fun saveLocale(context: Context, locale: Locale) {
        val preferences = context.getSharedPreferences(
            "lang_pref",
            Context.MODE_PRIVATE
        )
        preferences.edit()
            .putString("locale_lang", locale.language)
            .putString("locale_lang_code", locale.country)
            .apply()
    }

    @JvmStatic
    fun initLocale(context: Context?) {
        if (context != null) {
            val preferences = context.getSharedPreferences(
                "lang_pref",
                Context.MODE_PRIVATE
            )

            if (!preferences.contains("locale_lang")) {
                // Default behavior
                setLocale(context, 4) // 4 - ua/UA
                return
            }

            userLocale = Locale("uk", "UA")
            val  langId = if(userLocale == LOCALE_UA) 4 else 2
            setLocale(context, langId)
        }
    }

    @JvmStatic
    fun getLangId() : Int {
        // Maps ru-RU to 2 and anything else to 4, so with the uk-UA value set above it returns 4.
        return if(userLocale == LOCALE_RU) 2 else 4
    }

    @JvmStatic
    fun getCurrentLangName() : String {
        return userLocale.language
    }
}
