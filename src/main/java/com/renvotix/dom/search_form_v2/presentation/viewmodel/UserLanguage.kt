package com.renvotix.dom.search_form_v2.presentation.viewmodel

import com.renvotix.core.LocaleProvider

/**
 * Язык текущей пользовательской локали через [LocaleProvider].
 */
internal object UserLanguage : () -> String {
    /**
     * The locale is read on every call, so a change of locale is picked up.
     */
    override fun invoke(): String = LocaleProvider.getUserLocale().language
}
