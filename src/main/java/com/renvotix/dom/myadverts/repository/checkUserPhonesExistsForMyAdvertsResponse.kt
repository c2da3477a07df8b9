/*
 * Routes the user-info response of the phone check to exactly one callback outcome, or chains into
 * the phone-confirmation request when the user may continue.
 */
package com.renvotix.dom.myadverts.repository

import com.renvotix.dom.myadverts.dto.UserInfo
import com.renvotix.dom.myadverts.presentation.interfaces.GettingUserPhonesCallBack
import retrofit2.Response

fun MyAdvertRepository.checkUserPhonesExistsForMyAdvertsResponse(
    response: Response<UserInfo>,
    userId: Int,
    purpose:String?,
    back: GettingUserPhonesCallBack?
) {
    // Only status "1" counts as success; a null body or any other status falls to
    // errorGettingUserPhones.
    if (response.body()?.status == "1") {
        if (!response.body()?.user_phones.isNullOrEmpty()) {
            // Any is_blocked value other than 0 is treated as blacklisted.
            if (response.body()?.is_blocked == 0) {
                this.checkUserPhoneConfirmedForMyAdvert(userId, purpose, back)
            } else {
                back?.userInBlackList(purpose)
            }
        } else {
            back?.noUserPhones()
        }
    }
    else
    {
        back?.errorGettingUserPhones()
    }
}
