/*
 * Reports a failed phone-confirmation request to the optional callback as not confirmed, keeping
 * purpose.
 */
package com.renvotix.dom.myadverts.repository

import com.renvotix.dom.myadverts.presentation.interfaces.GettingUserPhonesCallBack

fun checkUserPhoneConfirmedForMyAdvertFailure(back: GettingUserPhonesCallBack?, purpose: String?) {
    back?.processUserPhonesConfirmed(false, purpose)
}
