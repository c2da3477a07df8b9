package com.renvotix.dom.myadverts.presentation.interfaces;

import com.google.gson.JsonObject;

/**
 * Receives the user's account as a Gson JsonObject, or a signal that fetching it failed.
 */
public interface UserPrivateAccount {
    void processUserAccount(JsonObject account);
    void processUserAccountFailure();
}
