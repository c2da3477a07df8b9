/*
 * Reports a failed realty count request to the filter callback, without any error details.
 */
package com.renvotix.dom.myadverts.repository

import com.renvotix.dom.myadverts.presentation.interfaces.GettingMyRealtyCountWithFilterCallBack

internal fun notifyMyRealtyCountFailure(callBack: GettingMyRealtyCountWithFilterCallBack) {
    callBack.gettingMyRealtyCountFailure()
}
