/*
 * Subclasses must implement onSuccess. onFailure ignores the error and throwable unless it is
 * overridden.
 */
package com.renvotix.riaauth.utils;

public abstract class RiaAuthResponseCallback<R> {

    public abstract void onSuccess(R response);

    public void onFailure(String error, Throwable t) {

    }

}
