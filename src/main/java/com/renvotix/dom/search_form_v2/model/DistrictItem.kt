/*
 * One district entry: a name, its locality items and a nullable allName.
 */
package com.renvotix.dom.search_form_v2.model

data class DistrictItem(val name:String,val items:List<LocalityItem>,val allName:String?)
