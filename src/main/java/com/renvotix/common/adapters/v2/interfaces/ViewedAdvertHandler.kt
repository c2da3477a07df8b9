/*
 * Adapters ask through this whether an advert of an item type was viewed.
 */
package com.renvotix.common.adapters.v2.interfaces

interface ViewedAdvertHandler {
    fun checkViewedExist(advertId: Int, itemType: Int): Boolean
}
