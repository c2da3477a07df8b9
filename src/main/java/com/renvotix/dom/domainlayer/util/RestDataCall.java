/*
 * Abstract callback whose subclasses implement onSuccess to receive one value of type R.
 */
package com.renvotix.dom.domainlayer.util;

public abstract class RestDataCall<R> {

    public abstract void onSuccess(R responseData);

}
