/*
 * Gson-mapped operation type entry. Its id arrives as a String, while category, operation type and
 * realty type are ints, and canBeChosen is a separate boolean flag.
 */
package com.renvotix.dom.datalayer.network.response.searchform;

import com.google.gson.annotations.SerializedName;

public class BaseOperationTypeResponse {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("category")
    public int category;

    @SerializedName("operation_type")
    public int operationType;

    @SerializedName("can_be_chosen")
    public boolean canBeChosen;

    @SerializedName("realty_type")
    public int realtyType;
}
