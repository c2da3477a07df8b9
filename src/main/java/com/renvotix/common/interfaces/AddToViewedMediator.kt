/*
 * Single callback that records an advert as viewed, keyed by advert id and item type.
 */
package com.renvotix.common.interfaces

interface AddToViewedMediator {
    fun addToViewed(advertId: Int, itemType: Int)
}
