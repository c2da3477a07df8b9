/*
 * Captures List<ResidentialComplex> as a Gson type token for deserializing stored lists.
 */
package com.renvotix.dom.search_form_v2.presentation.view

import com.google.gson.reflect.TypeToken
import com.renvotix.dom.search_form_v2.model.ResidentialComplex

class ResidentialComplexListType : TypeToken<List<ResidentialComplex>>()
