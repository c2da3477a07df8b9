/*
 * Holds the filter parameters of a subscription, which Gson reads from keys such as realty_type
 * and from_realty_id. category has no annotation, so it is read from a key named category. The
 * state and city identifiers are kept as strings, while fromRealtyId is an int.
 */
package com.renvotix.dom.subscribe;

import com.google.gson.annotations.SerializedName;

public class SubscriptionParams {
    @SerializedName("realty_type")
    private final String realtyType;

    @SerializedName("state_id")
    private final String stateId;

    @SerializedName("city_id")
    private final String cityId;
    private final String category;

    @SerializedName("operation_type")
    private final String operationType;

    /**
     * Because this is a primitive int, an absent from_realty_id cannot be told apart from one
     * whose value is 0.
     */
    @SerializedName("from_realty_id")
    private final int fromRealtyId;

    public SubscriptionParams(String realtyType, String stateId, String cityId, String category, String operationType, int fromRealtyId) {
        this.realtyType = realtyType;
        this.stateId = stateId;
        this.cityId = cityId;
        this.category = category;
        this.operationType = operationType;
        this.fromRealtyId = fromRealtyId;
    }

    public String getRealtyType() {
        return realtyType;
    }

    public String getStateId() {
        return stateId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCategory() {
        return category;
    }

    public String getOperationType() {
        return operationType;
    }

    public int getFromRealtyId() {
        return fromRealtyId;
    }
}
