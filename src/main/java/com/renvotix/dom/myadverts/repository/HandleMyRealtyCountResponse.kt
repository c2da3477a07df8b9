/*
 * Passes the menu realties parsed from a count response to the success method of the filter
 * callback.
 */
package com.renvotix.dom.myadverts.repository

import com.renvotix.dom.myadverts.dto.MyAdverts
import com.renvotix.dom.myadverts.presentation.interfaces.GettingMyRealtyCountWithFilterCallBack
import retrofit2.Response

// Nothing is reported when the response carries no realties
internal fun handleMyRealtyCountResponse(
    response: Response<MyAdverts>,
    callBack: GettingMyRealtyCountWithFilterCallBack
) {
    // Retrofit leaves the body null for non-2xx responses, so those also end here.
    response.body()?.data?.menuRealties?.let {
        callBack.gettingMyRealtyCountSuccess(it)
    }
}
