/*
 * Gson-mapped district entry. City id and area id are Strings, and the area key is camel-cased
 * areaID, unlike the others.
 */
package com.renvotix.dom.datalayer.network.response.searchform;

import com.google.gson.annotations.SerializedName;

public class DistrictResponse {

    @SerializedName("name")
    public String name;

    @SerializedName("city_id")
    public String cityId;

    @SerializedName("areaID")
    public String areaId;

    @SerializedName("type")
    public int type;
}
