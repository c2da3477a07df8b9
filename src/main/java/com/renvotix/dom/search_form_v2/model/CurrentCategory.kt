/*
 * Holds a mutable category id and name; data class equality compares both.
 */
package com.renvotix.dom.search_form_v2.model

data class CurrentCategory(var categoryId: Int,
                           var categoryName: String)
