/*
 * Captures List<MetroStation> as a Gson type token for deserializing lists.
 */
package com.renvotix.dom.search_form_v2.presentation.view

import com.google.gson.reflect.TypeToken
import com.renvotix.dom.search_form_v2.model.MetroStation

class MetroStationListType : TypeToken<List<MetroStation>>()
