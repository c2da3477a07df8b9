/*
 * Captures Map<String, Any> for Gson; numeric values then deserialize as Double.
 */
package com.renvotix.dom.search_form_v2.presentation.view

import com.google.gson.reflect.TypeToken

class PreferenceMapType : TypeToken<Map<String, Any>>()
