/*
 * Forwards a user account failure to the given account's processUserAccountFailure handler.
 */
package com.renvotix.dom.myadverts.repository

import com.renvotix.dom.myadverts.presentation.interfaces.UserPrivateAccount

internal fun reportUserAccountFailure(
    userPrivateAccount: UserPrivateAccount
) {
    userPrivateAccount.processUserAccountFailure()
}
