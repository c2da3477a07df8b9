/*
 * Named group of district entries, each carrying its own locality list.
 */
package com.renvotix.dom.search_form_v2.model

data class District(val name:String,val items:List<DistrictItem>)
