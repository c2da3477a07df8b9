/*
 * Holds a mutable pair of period title and value strings, both reassignable.
 */
package com.renvotix.dom.search_form_v2.model

data class CurrentAddingPeriod(var periodTitle: String,
                               var periodValue: String)
