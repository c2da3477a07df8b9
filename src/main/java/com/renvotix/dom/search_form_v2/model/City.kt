/*
 * Holds one city entry with its text variants, Payload and Boldified list; only autocompleteText
 * can change after construction, and Java serialization requires Payload and Boldified to be
 * serializable too.
 */
package com.renvotix.dom.search_form_v2.model

import java.io.Serializable

data class City(
    var autocompleteText: String?,
    val text: String,
    val label: String,
    val cityName: String,
    val stateName: String,
    val output: String,
    val type: String?,
    val payload: Payload,
    val boldified: List<Boldified>):
    Serializable
