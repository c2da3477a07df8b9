/*
 * Hands the menu realties of a realty response to the handler, passing null if the body, data or
 * list is missing.
 */
package com.renvotix.dom.myadverts.repository

import com.renvotix.dom.myadverts.dto.MyAdverts
import com.renvotix.dom.myadverts.presentation.interfaces.MyRealtyHandler
import retrofit2.Response

internal fun handleMyRealtyResponse(
    handler: MyRealtyHandler, response: Response<MyAdverts>
) {
    handler.getMyRealtySuccess(response.body()?.data?.menuRealties)
}
