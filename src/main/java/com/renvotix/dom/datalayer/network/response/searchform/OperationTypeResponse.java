/*
 * Top-level operation type payload, split into a flat main list and an additional list whose
 * entries may hold sub-items.
 */
package com.renvotix.dom.datalayer.network.response.searchform;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OperationTypeResponse {

    @SerializedName("main")
    public List<BaseOperationTypeResponse> main;

    @SerializedName("additional")
    public List<AdditionalOperationTypeReponse> additional;
}
