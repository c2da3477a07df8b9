/*
 * Captures SearchFormData as a Gson type token for deserialization.
 */
package com.renvotix.dom.search_form_v2.presentation.view

import com.google.gson.reflect.TypeToken
import com.renvotix.dom.search_form_v2.model.SearchFormData

class HistorySearchFormDataType : TypeToken<SearchFormData>()
