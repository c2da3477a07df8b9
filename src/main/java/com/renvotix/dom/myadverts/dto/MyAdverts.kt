/*
 * Body type of getMyAdverts, holding the RealtiesData under data.
 */
package com.renvotix.dom.myadverts.dto

data class MyAdverts(
    val data: RealtiesData
)
