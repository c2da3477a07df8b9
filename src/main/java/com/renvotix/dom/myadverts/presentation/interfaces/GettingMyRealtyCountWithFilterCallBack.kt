/*
 * Callback pair that reports either a MenuRealties result on success or a failure carrying no
 * details.
 */
package com.renvotix.dom.myadverts.presentation.interfaces

import com.renvotix.dom.myadverts.dto.MenuRealties

interface GettingMyRealtyCountWithFilterCallBack {
    fun gettingMyRealtyCountSuccess(menuRealties: MenuRealties)
    fun gettingMyRealtyCountFailure()
}
