package com.renvotix.dom.search_form_v2.presentation.viewmodel

import com.renvotix.dom.search_form_v2.presentation.interfaces.ViewModelHandler

/**
 * Resets the search button label to `0`.
 */
internal fun resetNewbuildsCount(callback: ViewModelHandler) = callback.updateSearchButtonCount(0)
