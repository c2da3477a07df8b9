/*
 * Passes an HTTP error from the user-phones lookup to the callback's generic error.
 */
package com.renvotix.dom.myadverts.repository

import com.renvotix.dom.myadverts.presentation.interfaces.GettingUserPhonesCallBack

fun checkUserPhonesExistsForMyAdvertsErrorResponse(
    back: GettingUserPhonesCallBack?
) {
    back?.errorGettingUserPhones()
}
