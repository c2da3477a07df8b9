/*
 * Pairs a quarter number with a year; both fields are mutable and non-null.
 */
package com.renvotix.dom.datalayer.network.response.searchNewBuild

data class Release(var quarter: Int, var year: Int)
