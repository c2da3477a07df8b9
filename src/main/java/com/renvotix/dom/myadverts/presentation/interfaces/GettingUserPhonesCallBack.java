/*
 * Reports the result of fetching the user's phones, covering failure, no phones, confirmation
 * state and the blacklist case.
 */
package com.renvotix.dom.myadverts.presentation.interfaces;

public interface GettingUserPhonesCallBack {
    void noUserPhones();

    void errorGettingUserPhones();

    void processUserPhonesConfirmed(boolean phoneConfirmed, String newClientPhone);

    void userInBlackList(String userPhone);
}
