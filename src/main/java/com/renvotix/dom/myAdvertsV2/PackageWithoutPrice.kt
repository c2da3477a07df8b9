@file:JvmName("InspectViewModelKt")

package com.renvotix.dom.myAdvertsV2

// Package ids for which no inspection price is requested.
internal val PACKAGE_WITHOUT_PRICE = listOf(232, 233)
