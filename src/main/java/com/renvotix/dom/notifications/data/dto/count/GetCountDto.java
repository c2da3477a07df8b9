/*
 * Gson target for the count request: a total plus one counter per notification category. Each
 * counter is a primitive int that stays 0 when its key is absent. toString prints all nine
 * counters in declaration order.
 */
package com.renvotix.dom.notifications.data.dto.count;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Represents list of types and count of new notifications of each type.
 */

public class GetCountDto {

    /**
     * Taken exactly as sent; nothing here checks it against the sum of the category counters.
     */
    @SuppressWarnings("unused")
    @SerializedName("total")
    public int total;

    /**
     * A key separate from informing; the two are parsed independently and neither one is derived
     * from the other.
     */
    @SerializedName("informing_old")
    public int informingOld;

    @SuppressWarnings("unused")
    @SerializedName("important")
    public int important;

    @SuppressWarnings("unused")
    @SerializedName("emergency")
    public int emergency;

    @SuppressWarnings("unused")
    @SerializedName("action")
    public int action;

    @SuppressWarnings("unused")
    @SerializedName("informing")
    public int informing;

    @SuppressWarnings("unused")
    @SerializedName("commercial")
    public int commercial;

    @SuppressWarnings("unused")
    @SerializedName("service")
    public int service;

    @SuppressWarnings("unused")
    @SerializedName("system")
    public int system;

    @NonNull
    @Override
    public String toString() {
        return "GetCountDto{" +
                "total=" + total +
                ", informingOld=" + informingOld +
                ", important=" + important +
                ", emergency=" + emergency +
                ", action=" + action +
                ", informing=" + informing +
                ", commercial=" + commercial +
                ", service=" + service +
                ", system=" + system +
                '}';
    }
}
