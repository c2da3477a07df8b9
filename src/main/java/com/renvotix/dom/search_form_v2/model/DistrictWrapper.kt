/*
 * Wraps one District value under the field name districts.
 */
package com.renvotix.dom.search_form_v2.model

data class DistrictWrapper(val districts:District)
