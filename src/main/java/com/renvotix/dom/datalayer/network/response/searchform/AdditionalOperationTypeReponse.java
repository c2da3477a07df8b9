/*
 * Operation type that can also carry child entries in items; those use the base type, so nesting
 * stops one level down.
 */
package com.renvotix.dom.datalayer.network.response.searchform;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdditionalOperationTypeReponse extends BaseOperationTypeResponse {

    @SerializedName("items")
    public List<BaseOperationTypeResponse> items;

    @SerializedName("group")
    public boolean group;
}
