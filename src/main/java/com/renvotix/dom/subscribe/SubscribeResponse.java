/*
 * Pairs a status string with the SubscribeData payload; both are set once in the constructor and
 * are only read through getters.
 */
package com.renvotix.dom.subscribe;

public class SubscribeResponse {
    private final String status;
    private final SubscribeData data;

    public SubscribeResponse(String status, SubscribeData data) {
        this.status = status;
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public SubscribeData getData() {
        return data;
    }
}
