/*
 * Request body whose cityId, name, phone and page are sent under their Java names; only userId and
 * withoutOrder are renamed.
 */
package com.renvotix.dom.datalayer.network.response.request;

import com.google.gson.annotations.SerializedName;

public class CallInspectorRequest {
    public int cityId;
    public String name;
    public String phone;
    public String page;
    @SerializedName("user_id")
    public int userId;

    @SerializedName("without_order")
    public int withoutOrder;
}
