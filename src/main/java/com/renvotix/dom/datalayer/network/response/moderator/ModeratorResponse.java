/*
 * Read-only view of a moderation-related JSON payload. Gson fills it by reflection, because the
 * private fields have no setters and no assigning constructor. Each field maps to one snake_case
 * key, and the _uk-suffixed keys are kept apart from their unsuffixed counterparts. @Expose only
 * matters when the Gson instance excludes unannotated fields; with default settings it is ignored
 * and the serialized names still apply.
 */
package com.renvotix.dom.datalayer.network.response.moderator;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModeratorResponse {
    /**
     * Any key missing from the payload leaves its field null, so every getter here may return
     * null.
     */
    @Expose
    @SerializedName("realty_type_name_uk")
    private String realtyTypeNameUk;
    @Expose
    @SerializedName("advert_type_name_uk")
    private String advertTypeNameUk;
    @Expose
    @SerializedName("deleted_by_moderator_reason_str")
    private String deletedByModeratorReasonStr;
    @Expose
    @SerializedName("advert_type_name")
    private String advertTypeName;
    @Expose
    @SerializedName("realty_type_name")
    private String realtyTypeName;
    @Expose
    @SerializedName("city_name")
    private String cityName;
    @Expose
    @SerializedName("state_name")
    private String stateName;
    @Expose
    @SerializedName("city_name_uk")
    private String cityNameUk;
    @Expose
    @SerializedName("state_name_uk")
    private String stateNameUk;

    public String getRealtyTypeNameUk() {
        return realtyTypeNameUk;
    }

    public String getAdvertTypeNameUk() {
        return advertTypeNameUk;
    }

    public String getDeletedByModeratorReasonStr() {
        return deletedByModeratorReasonStr;
    }

    public String getAdvertTypeName() {
        return advertTypeName;
    }

    public String getRealtyTypeName() {
        return realtyTypeName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getStateName() {
        return stateName;
    }

    public String getCityNameUk() {
        return cityNameUk;
    }

    public String getStateNameUk() {
        return stateNameUk;
    }

    @NonNull
    @Override
    public String toString() {
        return super.toString();
    }

}
