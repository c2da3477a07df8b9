package com.renvotix.riachat.util;

/**
 * A chat fragment that handles the back key itself; its host activity hands the key to it.
 */
public interface BackPressListener {
    void onBackPressed();
}
