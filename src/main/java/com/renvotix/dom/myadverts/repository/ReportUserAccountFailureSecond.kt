/*
 * Same as reportUserAccountFailure: forwards the failure to processUserAccountFailure on the
 * account.
 */
package com.renvotix.dom.myadverts.repository

import com.renvotix.dom.myadverts.presentation.interfaces.UserPrivateAccount

internal fun reportUserAccountFailureSecond(
    userPrivateAccount: UserPrivateAccount
) {
    userPrivateAccount.processUserAccountFailure()
}
