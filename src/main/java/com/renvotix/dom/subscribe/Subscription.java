/*
 * Describes one saved search subscription, with Gson mapping snake_case JSON keys such as _id and
 * new_realties_count onto the final fields. title and params have no annotation, so they match
 * keys named title and params. All fields are set once in the constructor and are only read
 * through getters. The string constants are not used inside this class, and region_name and
 * region_id have no matching field here.
 */
package com.renvotix.dom.subscribe;

import com.google.gson.annotations.SerializedName;

public class Subscription {
    @SerializedName("_id")
    private final String id;

    @SerializedName("search_str")
    private final String searchStr;

    @SerializedName("user_id")
    private final int userId;

    @SerializedName("web_user_id")
    private final String webUserId;

    private final String title;

    @SerializedName("new_realties_count")
    private final int newRealtiesCount;

    private final SubscriptionParams params;

    @SerializedName("city_name")
    private final String cityName;

    @SerializedName("state_name")
    private final String stateName;

    @SerializedName("advert_type_name")
    private final String advertTypeName;

    /**
     * CITY_ID and SEARCH_STR equal the JSON keys of SubscriptionParams.cityId and of this class's
     * searchStr field.
     */
    public static final String CITY_ID="city_id";
    public static final String SEARCH_STR="search_str";
    public static final String CITY_NAME="city_name";
    public static final String REGION_NAME="region_name";
    public static final String REGION_ID="region_id";

    /**
     * The parameter order differs from the field order, with title second and searchStr third, so
     * callers must follow this signature rather than the field layout.
     */
    public Subscription(String id, String title, String searchStr, int userId, String webUserId, int newRealtiesCount, SubscriptionParams params, String cityName, String stateName, String advertTypeName) {
        this.id = id;
        this.title = title;
        this.searchStr = searchStr;
        this.userId = userId;
        this.webUserId = webUserId;
        this.newRealtiesCount = newRealtiesCount;
        this.params = params;
        this.cityName = cityName;
        this.stateName = stateName;
        this.advertTypeName = advertTypeName;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSearchStr() {
        return searchStr;
    }

    public int getUserId() {
        return userId;
    }

    public String getWebUserId() {
        return webUserId;
    }

    public int getNewRealtiesCount() {
        return newRealtiesCount;
    }

    public SubscriptionParams getParams() {
        return params;
    }

    public String getCityName() {
        return cityName;
    }

    public String getStateName() {
        return stateName;
    }

    public String getAdvertTypeName() {
        return advertTypeName;
    }
}
