/*
 * Thin presenter that passes its view handler along with each duplicates request to the
 * interactor. Since the method returns nothing, any result has to come back through that handler.
 */
package com.renvotix.dom.presentationlayer.fragment.advertDuplicates.presenter

import com.renvotix.dom.domainlayer.interactor.AdvertDuplicatesInteractor
import com.renvotix.dom.presentationlayer.fragment.advertDuplicates.view.AdvertDuplicatesViewHandler

class AdvertDuplicatesPresenter(
    private val handler: AdvertDuplicatesViewHandler,
    private val advertDuplicatesInteractor: AdvertDuplicatesInteractor
) {
    /**
     * All arguments go to the interactor unchanged and in the same order, with no validation here.
     */
    fun getAdvertDuplicates(
        refererRealtyId: Int,
        refererAdvertUserId: Int,
        newbuildPlanId: Int,
        newbuildFlatId: Int,
        realtyIds: IntArray,
        isOriginal: Boolean
    ) {
        advertDuplicatesInteractor.getAdvertDuplicates(
            handler,
            refererRealtyId,
            refererAdvertUserId,
            newbuildPlanId,
            newbuildFlatId,
            realtyIds,
            isOriginal
        )
    }
}
