/*
 * Body type of getMyAdvertsCount, holding the RealtiesCountData under data.
 */
package com.renvotix.dom.myadverts.dto

data class MyAdvertsCounter(
    val data: RealtiesCountData
)
