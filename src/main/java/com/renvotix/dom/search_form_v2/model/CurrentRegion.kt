/*
 * Mutable region id and name pair; both fields can be reassigned after creation.
 */
package com.renvotix.dom.search_form_v2.model

data class CurrentRegion(var regionId:Int,var regionName:String)
