/*
 * Wraps the REST endpoints of ApiEndpoint and two GraphQL clients behind callback-style methods,
 * grouped by screen: startup checks, subscriptions, counters, push, login, profile, advert adding,
 * listings, list pickers and notifications. Most methods build parameters and run the request
 * through onMain. They then check HTTP success and body fields with lenient helpers (getString,
 * getInt, getObject, toJson) and call a method on the screen or callback they were given; the
 * notification methods and a few others return a Single instead. Lookup data for the search form,
 * the adding form and the region list is read through CacheDao with a one-day lifetime.
 * Adding-form values come from the preferences given to the constructor, while user id, web id and
 * counters live in the default preferences file.
 */
package com.renvotix.dom.dataProviders;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.renvotix.common.dto.network.response.CoordinatesCityById;
import com.renvotix.common.interfaces.RegionInfoByLocationCallback;
import com.renvotix.common.util.GlobalFunctionKt;
import com.renvotix.core.LocaleProvider;
import com.renvotix.core.commonApi.mutations.FeedBackMutation;
import com.renvotix.core.commonApi.mutations.LoginStatMutation;
import com.renvotix.core.commonApi.queries.GetAppVersionsQuery;
import com.renvotix.core_api.database.CacheDao;
import com.renvotix.dom.MainActivity;
import com.renvotix.dom.PoproshaikaAlertDialogCreator;
import com.renvotix.dom.R;
import com.renvotix.dom.RiaApplication;
import com.renvotix.dom.SplashActivity;
import com.renvotix.dom.UserProfileActivity;
import com.renvotix.dom.AdvertMapActivity;
import com.renvotix.dom.adapters.GridRotatePhotosAdapterV2;
import com.renvotix.dom.addingAdvert.AddingAdvertActivity;
import com.renvotix.dom.addingAdvert.SuccessAddingActivity;
import com.renvotix.dom.core.util.rxtransformers.RxTransformers;
import com.renvotix.dom.datalayer.network.ApiEndpoint;
import com.renvotix.dom.datalayer.network.response.BaseModel;
import com.renvotix.dom.datalayer.network.response.addingAdvert.UploadAdvPhotoResponse;
import com.renvotix.dom.datalayer.network.response.searchform.DistrictResponse;
import com.renvotix.dom.domainlayer.callback.GetDistrictByIdCallback;
import com.renvotix.dom.domainlayer.util.RestDataCall;
import com.renvotix.dom.favourites.subscriptions.presentation.interfaces.SubscriptionsHandler;
import com.renvotix.dom.login.LoginMainActivity;
import com.renvotix.dom.maps.googleMap.MapToApiCallbackHandler;
import com.renvotix.dom.myAdvertsV2.MyAdvertsActivity;
import com.renvotix.dom.myadverts.graphqlRequests.AdvertsCountRequest;
import com.renvotix.dom.notifications.data.dto.Notification;
import com.renvotix.dom.notifications.data.dto.NotificationDeleteDto;
import com.renvotix.dom.notifications.data.dto.NotificationsResponse;
import com.renvotix.dom.notifications.data.dto.count.GetCountDto;
import com.renvotix.dom.util.CommonUtils;
import com.renvotix.riaauth.model.SnLoginModel;
import com.renvotix.riaauth.utils.RiaAuthResponseCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Single;
import okhttp3.Cookie;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Legacy data layer of the app. Each call goes to ApiEndpoint or to one of the two Apollo clients
 * and hands the answer to the caller's callback on the main thread. The injected fields are set by
 * RiaApplicationComponent.inject in the constructor, so the component must exist first.
 */
public class DomDataProvider implements CookieValueProvider, NotificationDataProvider {

    /**
     * Receives the answer of checkUserPhoneConfirmed; it is called on success and on failure, with
     * an empty object in the second case.
     */
    public interface UserPhoneConfirmedCallback {
        void processUserPhonesConfirmed(JSONObject data);
    }

    /**
     * Receives the outcome of reloginUser; exactly one of the two methods is called per attempt.
     */
    public interface UserReloginCallback {
        void reloginSuccessful();

        void reloginUnsuccessful();
    }

    /**
     * Receives the account answer of getUserAccountData; processUserAccount is only called when
     * the body's status passes isStatusOk.
     */
    public interface UserPrivateAccount {
        void processUserAccount(JSONObject dataObject);

        void processUserAccountFailure();
    }

    /**
     * Receives the unread chat count after it has been stored in preferences.
     */
    public interface GetCountUnreadMessage {
        void onCountReceived(int count);
    }

    /**
     * Used by domGetById: setIsLoading(true) is sent before loading, and showSearchResult gets the
     * listings that loaded.
     */
    public interface DomGetByIdCallback {
        void showSearchResult(List<JSONObject> searchResult);

        void setIsLoading(Boolean isLoading);
    }

    /**
     * Receives the search-engine answer of getAdvertsBySearchParams as an org.json object, which
     * is empty when the body is not a JSON object.
     */
    public interface GetAdvertsBySearchParamsCallback {
        void onResult(JSONObject response);
    }

    /**
     * Prefix for every message written by logError.
     */
    private static final String TAG = "DomDataProvider";
    /**
     * Name of the preferences file that holds user_id, webClientID, counters and the push switch;
     * getNotReadNotificationsCount opens the same file by this name.
     */
    private static final String DEFAULT_PREFERENCES = "com.renvotix.dom_preferences";
    /**
     * Cache lifetime in seconds: 24 * 60 * 60 = 86400, one day.
     */
    private static final int CACHE_DAY_SEC = 24 * 60 * 60;
    /**
     * The region list holds both languages, so unlike the two keys below this key has no language
     * id appended.
     */
    private static final String CACHE_STATES = "dom_states_two_langs";
    /**
     * Language id is appended, e.g. lang 2 gives "dom_search_form_types_2", so each language keeps
     * its own copy.
     */
    private static final String CACHE_SEARCH_FORM_TYPES = "dom_search_form_types_";
    private static final String CACHE_ADDING_PARAMS = "dom_adding_params_";
    /**
     * Written by isIpAddressBlocked and read back by getUserIpAddressEncrypted when useCache is
     * true.
     */
    private static final String CACHE_USER_IP = "user_ip";
    private static final String CACHE_SUPPORT_PHONE = "support_phone_number";

    /**
     * The four injected fields stay null until the constructor's inject call has run.
     */
    @Inject
    ApiEndpoint apiEndpoint;
    @Inject
    ApolloClient apolloClientDomApi;
    @Inject
    ApolloClient apolloClientCommonApi;
    @Inject
    CacheDao cache;

    private final Context context;
    /**
     * Adding-form store: only the getCurrent… readers and the characteristic readers use it. It
     * may be a different file from defaultPreferences when the caller passes one.
     */
    private final SharedPreferences preferences;
    private final SharedPreferences defaultPreferences;
    /**
     * Bound to the main looper; runOnMain posts the Apollo callbacks through it, so screen methods
     * run on the main thread whatever thread Apollo calls back on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DomDataProvider(@Nullable Context context, SharedPreferences preferences) {
        // A null context falls back to the application instance, so the provider can be created
        // outside an activity.
        this.context = context != null ? context : RiaApplication.getInstance();
        this.defaultPreferences = this.context.getSharedPreferences(DEFAULT_PREFERENCES, Context.MODE_PRIVATE);
        // With no preferences given, the form readers use the default file as well.
        this.preferences = preferences != null ? preferences : defaultPreferences;
        // Must stay last: the component sets the injected fields, and any use of them before this
        // line would see null.
        RiaApplication.getComponent().inject(this);
    }

    // region helpers

    private static <T> Single<T> onMain(Single<T> single) {
        // Every request in this class that is subscribed through onMain gets the shared
        // applySingleApiRequest transformer; loadRealties applies it only to the zipped result.
        return single.compose(RxTransformers.applySingleApiRequest());
    }

    /**
     * Only logs; callers that must tell the screen about a failure do so separately.
     */
    private static void logError(String method, Throwable throwable) {
        GlobalFunctionKt.logE(TAG, method + " failure: " + throwable);
    }

    /**
     * Never returns null: a null, a non-object (for example a JSON array) or text that org.json
     * rejects all give an empty JSONObject, so screen methods can read it without null checks.
     */
    private static JSONObject toJson(@Nullable JsonElement json) {
        if (json == null || !json.isJsonObject()) return new JSONObject();
        try {
            return new JSONObject(json.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * Same contract as toJson for arrays: anything that is not a JSON array, including a JSON
     * object, gives an empty JSONArray.
     */
    private static JSONArray toJsonArray(@Nullable JsonElement json) {
        if (json == null || !json.isJsonArray()) return new JSONArray();
        try {
            return new JSONArray(json.toString());
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    /**
     * A status of "ok", "1", 1 or true counts as success.
     */
    private static boolean isStatusOk(@Nullable JsonObject body) {
        // A missing or JSON-null status fails; getAsString turns a number or boolean into text, so
        // 1 becomes "1" and true becomes "true" before the comparison.
        if (body == null || !body.has("status") || body.get("status").isJsonNull()) return false;
        String status = body.get("status").getAsString();
        return "ok".equalsIgnoreCase(status) || "1".equals(status) || "true".equalsIgnoreCase(status);
    }

    private static String getString(@Nullable JsonObject body, String key) {
        // Missing key, JSON null or null body all give "", never null. A nested object or array
        // comes back as its JSON text, e.g. {"a":{"b":1}} with key "a" gives {"b":1}.
        if (body == null || !body.has(key) || body.get(key).isJsonNull()) return "";
        JsonElement element = body.get(key);
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    /** The answer's JSON object, read from the error body when the server answered an error (a 403 for a blocked address). */
    @Nullable
    private static JsonObject bodyOf(retrofit2.Response<JsonObject> response) {
        // A successful answer, or an error with no body, returns body() directly, which can itself
        // be null.
        if (response.isSuccessful() || response.errorBody() == null) return response.body();
        try {
            // OkHttp's error body is a one-shot stream; a second call on the same response ends in
            // the catch and returns null, so call this once per response.
            return JsonParser.parseString(response.errorBody().string()).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }

    private static int getInt(@Nullable JsonObject body, String key, int defaultValue) {
        try {
            // Goes through getString, so "12" and 12 both give 12, while "12.5", "ok", true or a
            // missing key give defaultValue.
            return Integer.parseInt(getString(body, key));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Turns {"12": "name", ...} into an ordered id-to-name map; keys that are not numbers are
     * skipped.
     */
    private static Map<Integer, String> toIdNameMap(@Nullable JsonObject object) {
        // LinkedHashMap keeps the order in which Gson's JsonObject holds the entries, which is the
        // order the screens list them in.
        Map<Integer, String> result = new LinkedHashMap<>();
        if (object == null) return result;
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            try {
                // Non-numeric keys throw NumberFormatException and values that are objects or
                // arrays throw on getAsString; both are skipped. Example: {"1":"A","x":"B","2":{}}
                // gives {1=A}.
                result.put(Integer.parseInt(entry.getKey()), entry.getValue().getAsString());
            } catch (RuntimeException ignored) {
            }
        }
        return result;
    }

    @Nullable
    private static JsonObject getObject(@Nullable JsonObject body, String key) {
        // Returns null unless the value is an object, so calls can be nested, e.g.
        // getObject(getObject(body, "realtyTypes"), "1"), without null checks.
        if (body == null || !body.has(key) || !body.get(key).isJsonObject()) return null;
        return body.getAsJsonObject(key);
    }

    private int getUserId() {
        // 0 means no logged-in user; sendPushNotificationRMetric relies on this and only adds a
        // user id above 0.
        return defaultPreferences.getInt("user_id", 0);
    }

    private String getWebClientId() {
        // Defaults to the text "0" when no web id has been saved yet.
        return defaultPreferences.getString("webClientID", "0");
    }

    private String getRegistrationId() {
        // Read from the preferences file named after SplashActivity's simple class name, not from
        // the default file.
        return context.getSharedPreferences(SplashActivity.class.getSimpleName(), Context.MODE_PRIVATE)
                .getString("registration_id", "");
    }

    private String getLocale() {
        return LocaleProvider.getUserLocale().getLanguage();
    }

    private String getSubscribeHash(String action) {
        // Signs subscription requests with the user id, web id and the action text; each
        // subscription call passes its own fixed action string.
        return GlobalFunctionKt.createMd5HashStr(getUserId(), getWebClientId(), action);
    }

    private void runOnMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    @Nullable
    private String getCookieValue(String name) {
        // Loads every persisted cookie on each call and returns the value of the first one with
        // the exact name, or null when none matches.
        List<Cookie> cookies = new SharedPrefsCookiePersistor(context).loadAll();
        for (Cookie cookie : cookies) {
            if (cookie.name().equals(name)) {
                return cookie.value();
            }
        }
        return null;
    }

    /**
     * Reads a JSON object kept in the cache, or fetches it, keeps it for a day and returns it.
     */
    private Single<JsonObject> cachedObject(String key, Single<retrofit2.Response<JsonObject>> request) {
        // The cache is read when this method is called, not when the Single is subscribed, so a
        // Single built before the cache fills still goes to the network.
        String cached = cache.getFromCache(key);
        if (!cached.isEmpty()) {
            try {
                // Text that does not parse as an object falls through to a fresh request instead
                // of failing.
                return Single.just(JsonParser.parseString(cached).getAsJsonObject());
            } catch (RuntimeException ignored) {
            }
        }
        return request.map(response -> {
            JsonObject body = response.body();
            // A non-2xx answer or a missing body becomes an error of the Single, so callers reach
            // their throwable handler, e.g. "HTTP 500".
            if (!response.isSuccessful() || body == null) {
                throw new IllegalStateException("HTTP " + response.code());
            }
            // Only a good answer is stored, for CACHE_DAY_SEC seconds, so a failed request is
            // retried on the next call.
            cache.addToCache(key, body.toString(), CACHE_DAY_SEC);
            return body;
        });
    }

    private Single<JsonObject> getSearchFormTypes() {
        int langId = LocaleProvider.getLangId();
        // The cache key and the request both use the current language, so switching language loads
        // the other language's copy.
        return cachedObject(CACHE_SEARCH_FORM_TYPES + langId, apiEndpoint.getDomCategoriesExternal(langId));
    }

    private Single<JsonObject> getAddingParams() {
        int langId = LocaleProvider.getLangId();
        // The first argument, 1, is passed through to the endpoint unchanged for every language.
        return cachedObject(CACHE_ADDING_PARAMS + langId, apiEndpoint.getDomAddingParamsExternal(1, langId));
    }

    /**
     * The region list of node/api/getStates in both languages, kept in the cache for a day.
     */
    private Single<JsonArray> getStates() {
        // Works like cachedObject but for an array; the single key serves both languages because
        // each state carries _uk and _ru fields.
        String cached = cache.getFromCache(CACHE_STATES);
        if (!cached.isEmpty()) {
            try {
                return Single.just(JsonParser.parseString(cached).getAsJsonArray());
            } catch (RuntimeException ignored) {
            }
        }
        // The argument 1 goes to the endpoint unchanged; a failure is not cached, so the next
        // caller retries.
        return apiEndpoint.getRegionAndCityParams(1).map(response -> {
            JsonArray body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IllegalStateException("HTTP " + response.code());
            }
            cache.addToCache(CACHE_STATES, body.toString(), CACHE_DAY_SEC);
            return body;
        });
    }

    private static String localized(JsonObject state, String key) {
        // Language id 2 picks "_ru" and any other id picks "_uk"; an empty localized value falls
        // back to the bare key. Example: key "center" with lang 2 reads "center_ru", then "center"
        // if that is empty.
        String suffix = LocaleProvider.getLangId() == 2 ? "_ru" : "_uk";
        String value = getString(state, key + suffix);
        return value.isEmpty() ? getString(state, key) : value;
    }

    // endregion

    // region cookies

    @NonNull
    @Override
    public String getPspId() {
        String pspId = getCookieValue("PSP_ID");
        // Returns "" rather than null when the cookie is absent.
        return pspId != null ? pspId : "";
    }

    public String getUi() {
        String ui = getCookieValue("ui");
        return ui != null ? ui : "";
    }

    public boolean hasUiCookie() {
        // Tells an absent cookie apart from one whose value is empty, which getUi cannot do
        // because both return "".
        return getCookieValue("ui") != null;
    }

    // endregion

    // region application start

    public Single<Boolean> isUserB2B(int userId) {
        // True only for a successful answer with a non-empty body; an HTTP error gives false, and
        // a network failure errors the Single.
        return onMain(apiEndpoint.getAgencyPackagesByUser(userId)
                .map(response -> response.isSuccessful() && response.body() != null && response.body().size() > 0));
    }

    public void getSupportPhoneNumberExternal() {
        onMain(apiEndpoint.getSupportPhoneNumber()).subscribe(response -> {
            // The number is cached for a day and otherwise dropped; no screen is told about the
            // result.
            if (response.isSuccessful() && response.body() != null && response.body().androidPhone != null) {
                cache.addToCache(CACHE_SUPPORT_PHONE, response.body().androidPhone, CACHE_DAY_SEC);
            }
        }, throwable -> logError("getSupportPhoneNumberExternal", throwable));
    }

    /**
     * A 403 answer or "ip_blocked": 1 opens the blocked-IP screen. The reported address is kept for
     * that screen.
     */
    public void isIpAddressBlocked() {
        onMain(apiEndpoint.checkIpAddressBlocked()).subscribe(response -> {
            // bodyOf also reads the error body, so the address and flag are found even in a 403
            // answer.
            JsonObject body = bodyOf(response);
            String userIp = getString(body, "user_ip");
            if (!userIp.isEmpty()) {
                // The address is stored before the blocked check so that it is already cached when
                // the blocked-IP screen opens.
                cache.addToCache(CACHE_USER_IP, userIp, CACHE_DAY_SEC);
            }
            // Either signal opens the screen: code 403 alone, or "ip_blocked" that parses as 1 in
            // any answer.
            if (response.code() == 403 || getInt(body, "ip_blocked", 0) == 1) {
                DeviceParams.startBlockedIpActivity(context);
            }
        }, throwable -> logError("isIpAddressBlocked", throwable));
    }

    /**
     * The user's address as a decimal number in text form.
     */
    public Single<String> getUserIpAddressEncrypted(boolean useCache) {
        // With useCache and a cached value the Single completes at once without a request or the
        // onMain transformer.
        if (useCache) {
            String cached = cache.getFromCache(CACHE_USER_IP);
            if (!cached.isEmpty()) return Single.just(cached);
        }
        // Does not write the cache; an answer without user_ip yields "".
        return onMain(apiEndpoint.checkIpAddressBlocked().map(response -> getString(bodyOf(response), "user_ip")));
    }

    public void getUserWebClient(MainActivity activity) {
        onMain(apiEndpoint.getUserWebClient()).subscribe(response -> {
            String webId = getString(response.body(), "web_id");
            // Both conditions are needed: an error answer that still carries web_id is ignored.
            if (response.isSuccessful() && !webId.isEmpty()) {
                activity.setupWebId(webId);
            }
        }, throwable -> logError("getUserWebClient", throwable));
    }

    /**
     * Reads the latest version code from the common API and lets the activity decide whether to
     * show the update dialog.
     */
    public void checkAppVersion(MainActivity activity) {
        apolloClientCommonApi.query(GetAppVersionsQuery.builder().build())
                .enqueue(new ApolloCall.Callback<GetAppVersionsQuery.Data>() {
                    @Override
                    public void onResponse(@NonNull Response<GetAppVersionsQuery.Data> response) {
                        GetAppVersionsQuery.Data data = response.getData();
                        // A missing payload ends silently; only a version text that is not a
                        // number is logged.
                        if (data == null || data.getAppVersions() == null) return;
                        try {
                            int version = Integer.parseInt(data.getAppVersions().androidDomRiaVersion());
                            // Posted through mainHandler because the Apollo callback is not bound
                            // to the main thread; the activity decides whether the dialog appears.
                            runOnMain(() -> activity.showAppVersionDialog(version));
                        } catch (NumberFormatException e) {
                            logError("checkAppVersion", e);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull ApolloException e) {
                        logError("checkAppVersion", e);
                    }
                });
    }

    public void addUserForPush(JsonObject params) {
        // Fire and forget: the answer is ignored and only failures are logged.
        onMain(apiEndpoint.addWebIdForPush(params))
                .subscribe(response -> {}, throwable -> logError("addUserForPush", throwable));
    }

    public void updateUserForPush(JsonObject params) {
        // Fire and forget; sendLoginStatusToPush also uses this endpoint with its own parameter
        // set.
        onMain(apiEndpoint.updateWebIdForPush(params))
                .subscribe(response -> {}, throwable -> logError("updateUserForPush", throwable));
    }

    /**
     * Finds a region by its centre's city id (when above 0) or by its name and reports it to
     * whichever of the two receivers is given.
     */
    public void getDomRegionCentersByIdFromCache(@Nullable RegionInfoByLocationCallback callback,
                                                 @Nullable MapToApiCallbackHandler handler,
                                                 String regionName, int cityId) {
        // Uses the one-day cached state list, so repeated lookups do not reach the network within
        // a day.
        onMain(getStates()).subscribe(states -> {
            JsonObject found = null;
            // The name is trimmed and lower-cased once here; a null name becomes "", which
            // disables the name match.
            String name = regionName == null ? "" : regionName.trim().toLowerCase();
            for (JsonElement element : states) {
                if (!element.isJsonObject()) continue;
                JsonObject state = element.getAsJsonObject();
                // A positive cityId matches either cityId or stateId, and the first state that
                // matches wins, so the list order decides between ties.
                if (cityId > 0) {
                    if (getInt(state, "cityId", 0) == cityId || getInt(state, "stateId", 0) == cityId) {
                        found = state;
                        break;
                    }
                } else if (!name.isEmpty()) {
                    String uk = getString(state, "name_uk").toLowerCase();
                    String ru = getString(state, "name_ru").toLowerCase();
                    // Matches in both directions: "north region" matches name_uk "north", and "no"
                    // matches it too. Empty names are skipped because "" is contained in any text.
                    if ((!uk.isEmpty() && (name.contains(uk) || uk.contains(name)))
                            || (!ru.isEmpty() && (name.contains(ru) || ru.contains(name)))) {
                        found = state;
                        break;
                    }
                }
            }
            // When nothing matches, neither receiver is called.
            if (found == null) return;
            int stateId = getInt(found, "stateId", 0);
            String stateName = localized(found, "name");
            String centerName = localized(found, "center");
            // Both receivers may be given; each one that is non-null is called with the same state
            // id and localized names.
            if (callback != null) {
                callback.onReceiveRegionInfoByLocation(stateId, stateName, centerName, localized(found, "center_genitive"));
            }
            if (handler != null) {
                handler.updateCityNameToolbarTitle(stateId, stateName, centerName);
            }
        }, throwable -> logError("getDomRegionCentersByIdFromCache", throwable));
    }

    // endregion

    // region subscriptions

    public void getSubscriptions(SubscriptionsHandler handler) {
        // The hash action text has to stay in step with what the server expects for this call, so
        // it must not be reworded.
        onMain(apiEndpoint.getSubscriptions(getSubscribeHash("get user subscribes"), LocaleProvider.getLangId()))
                .subscribe(response -> {
                    if (response.isSuccessful() && response.body() != null) {
                        handler.getSubscriptionsSuccess(response.body());
                    } else {
                        // An HTTP error reaches the handler as "HTTP " plus the code, e.g. "HTTP
                        // 401"; a network failure reaches it as the throwable's text.
                        handler.getSubscriptionsFailure("HTTP " + response.code());
                    }
                }, throwable -> handler.getSubscriptionsFailure(throwable.toString()));
    }

    public void removeUserSubscribe(SubscriptionsHandler handler, String subscriptionId) {
        onMain(apiEndpoint.removeUserSubscribe(subscriptionId, getSubscribeHash("remove user subscribe")))
                .subscribe(response -> {
                    // Needs both a 2xx code and a status that isStatusOk accepts; otherwise the
                    // server's "message" is shown, or the default error text when there is none.
                    if (response.isSuccessful() && isStatusOk(response.body())) {
                        handler.subscriptionRemovedSuccess(subscriptionId);
                    } else {
                        String message = getString(response.body(), "message");
                        handler.subscriptionRemovedFailure(message.isEmpty()
                                ? context.getString(R.string.default_some_error) : message);
                    }
                }, throwable -> handler.subscriptionRemovedFailure(context.getString(R.string.default_some_error)));
    }

    public void updateUserSubscribeLastRealtyId(String subscribeId, int lastRealtyId) {
        // The id is sent as text; the answer is ignored.
        onMain(apiEndpoint.updateUserSubscribeLastRealtyId(subscribeId, String.valueOf(lastRealtyId),
                getSubscribeHash("update user subscribe")))
                .subscribe(response -> {}, throwable -> logError("updateUserSubscribeLastRealtyId", throwable));
    }

    public void synchLoginnedAndNotLoginnedSubscriptions() {
        onMain(apiEndpoint.synchLoginnedAndNotLoginnedSubscriptions(getSubscribeHash("synchronize user subscribes")))
                .subscribe(response -> {}, throwable -> logError("synchLoginnedAndNotLoginnedSubscriptions", throwable));
    }

    // endregion

    // region counters and statistics

    public void getUnreadChatCount(int userId, @Nullable SharedPreferences sPref, @Nullable GetCountUnreadMessage callback) {
        // A null sPref falls back to the default preferences file, so the count always lands in
        // some file under "unread_chat_count".
        SharedPreferences target = sPref != null ? sPref : defaultPreferences;
        onMain(apiEndpoint.getUnreadChatCount(userId)).subscribe(response -> {
            if (!response.isSuccessful()) return;
            // A successful answer without "count" stores and reports 0.
            int count = getInt(response.body(), "count", 0);
            target.edit().putInt("unread_chat_count", count).apply();
            if (callback != null) callback.onCountReceived(count);
        }, throwable -> logError("getUnreadChatCount", throwable));
    }

    public void getNotReadNotificationsCount(Context ctx) {
        SharedPreferences target = ctx.getSharedPreferences(DEFAULT_PREFERENCES, Context.MODE_PRIVATE);
        // The argument 1 goes to the endpoint unchanged; the unread number is saved under
        // "notifications_counter", 0 when the field is missing.
        onMain(apiEndpoint.getNotReadNotificationsCount(1)).subscribe(response -> {
            if (response.isSuccessful() && response.body() != null) {
                target.edit().putInt("notifications_counter", getInt(response.body(), "unread", 0)).apply();
            }
        }, throwable -> logError("getNotReadNotificationsCount", throwable));
    }

    public void getMyAdvertsCount(String jwtToken) {
        // The GraphQL text asks for active, draft and archive counts, but only the active count is
        // stored.
        AdvertsCountRequest request = new AdvertsCountRequest("query getMyAdvertsCount {realtiesCount {active drafts archive}}");
        onMain(apiEndpoint.getMyAdvertsCount(jwtToken, request)).subscribe(response -> {
            if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                defaultPreferences.edit()
                        .putInt("my_active_advert_counter", response.body().getData().getRealtiesCount().getActive())
                        .apply();
            }
        }, throwable -> logError("getMyAdvertsCount", throwable));
    }

    public void sendLoginStatistics(String target, int userId) {
        // The build version "520" and app name are fixed texts; the device id comes from
        // DeviceParams using the default preferences.
        LoginStatMutation mutation = LoginStatMutation.builder()
                .target(target)
                .userId(String.valueOf(userId))
                .buildVersion("520")
                .appName("dom_ria")
                .osName("android")
                .deviceId(DeviceParams.generateUnickDeviceID(defaultPreferences))
                .registrationId(getRegistrationId())
                .build();
        apolloClientCommonApi.mutate(mutation).enqueue(new ApolloCall.Callback<LoginStatMutation.Data>() {
            @Override
            public void onResponse(@NonNull Response<LoginStatMutation.Data> response) {
            }

            @Override
            public void onFailure(@NonNull ApolloException e) {
                logError("sendLoginStatistics", e);
            }
        });
    }

    public void sendStatisticsToMetkiService(JSONObject statistics) {
        // Converts the org.json object to Gson through its text; statistics must be an object,
        // because getAsJsonObject throws for anything else.
        JsonObject body = JsonParser.parseString(statistics.toString()).getAsJsonObject();
        onMain(apiEndpoint.sendStatisticsToMetkiService(body))
                .subscribe(response -> {}, throwable -> logError("sendStatisticsToMetkiService", throwable));
    }

    public void sendApplicationComment(FeedBackMutation feedBackMutation, PoproshaikaAlertDialogCreator creator) {
        apolloClientCommonApi.mutate(feedBackMutation).enqueue(new ApolloCall.Callback<FeedBackMutation.Data>() {
            @Override
            public void onResponse(@NonNull Response<FeedBackMutation.Data> response) {
                // GraphQL errors arrive in onResponse, so they are checked here as well as in
                // onFailure.
                if (response.hasErrors() || response.getData() == null) {
                    runOnMain(creator::sendCommentError);
                } else {
                    runOnMain(creator::sendCommentSuccessful);
                }
            }

            @Override
            public void onFailure(@NonNull ApolloException e) {
                logError("sendApplicationComment", e);
                runOnMain(creator::sendCommentError);
            }
        });
    }

    // endregion

    // region push

    /**
     * Tells the push server whether the user is logged in and whether subscription pushes are
     * wanted. With callFirebase the current FCM token is fetched first.
     */
    public void updateUserLoginStatus(String isOnline, int userId, boolean callFirebase) {
        if (callFirebase) {
            // FirebaseMessaging.getInstance throws IllegalStateException when Firebase is not set
            // up; the catch then falls through to sending with the stored registration id.
            try {
                // Exactly one send happens per path: the new token on success, or the stored id
                // when fetching the token fails.
                FirebaseMessaging.getInstance().getToken()
                        .addOnSuccessListener(token -> sendLoginStatusToPush(isOnline, userId, token))
                        .addOnFailureListener(e -> sendLoginStatusToPush(isOnline, userId, getRegistrationId()));
                // Returns so that the send below does not run as well while the token request is
                // pending.
                return;
            } catch (IllegalStateException e) {
                logError("updateUserLoginStatus", e);
            }
        }
        sendLoginStatusToPush(isOnline, userId, getRegistrationId());
    }

    private void sendLoginStatusToPush(String isOnline, int userId, String registrationId) {
        JsonObject params = new JsonObject();
        params.addProperty("registration_id", registrationId);
        // "1" when Google Play services are available, "3" otherwise.
        params.addProperty("registration_type", RiaApplication.getInstance().isGooglePlayServicesAvailable() ? "1" : "3");
        params.addProperty("login_status", isOnline);
        params.addProperty("platform_id", "1");
        params.addProperty("project_id", "3");
        params.addProperty("is_debug", "0");
        params.addProperty("web_id", getWebClientId());
        params.addProperty("user_id", String.valueOf(userId));
        // The push switch defaults to on: without a saved "send_subscribe_push" the server is told
        // "1".
        params.addProperty("receive_push", defaultPreferences.getBoolean("send_subscribe_push", true) ? "1" : "0");
        onMain(apiEndpoint.updateWebIdForPush(params))
                .subscribe(response -> {}, throwable -> logError("updateUserLoginStatus", throwable));
    }

    @Override
    public void sendPushNotificationRMetric(@NonNull String rMetric) {
        // rMetric is appended straight after the path, so it must carry its own query start.
        // Example: "?e=open" and user 42 give
        // …index.gif?e=open&project_id=3&app_version=520&userId=42.
        String url = "https://metrics.example/api/v3/event/client/index.gif" + rMetric + "&project_id=3&app_version=520";
        int userId = getUserId();
        // The user id is only added for a logged-in user, i.e. above 0.
        if (userId > 0) url += "&userId=" + userId;
        onMain(apiEndpoint.sendRMetrics(url))
                .subscribe(response -> {}, throwable -> logError("sendPushNotificationRMetric", throwable));
    }

    // endregion

    // region login and registration

    private Map<String, Object> loginParams() {
        // A new map on each call, so callers may add their own fields without touching other
        // requests.
        Map<String, Object> params = new HashMap<>();
        params.put("lang_id", String.valueOf(LocaleProvider.getLangId()));
        params.put("web_id", getWebClientId());
        params.put("project_id", "2");
        return params;
    }

    public Single<JSONObject> attemptLogin(Map<String, String> loginParams) {
        // Copied into an Object-valued map because loginUser takes Map<String, Object>; no default
        // fields are added here, unlike loginParams.
        Map<String, Object> params = new HashMap<>(loginParams);
        return onMain(apiEndpoint.loginUser(params).map(response -> {
            // An HTTP error becomes an error of the Single; a successful body reaches the caller
            // as an org.json object.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IllegalStateException("HTTP " + response.code());
            }
            return toJson(response.body());
        }));
    }

    /**
     * Logs in again with the stored login and password hash.
     */
    public void reloginUser(String login, String passwordHash, UserReloginCallback callback) {
        Map<String, Object> params = loginParams();
        params.put("phone_number", login);
        params.put("password", passwordHash);
        onMain(apiEndpoint.loginUser(params)).subscribe(response -> {
            // Success is judged by a positive user_id in the body, not by the HTTP code alone; a
            // missing or non-numeric id counts as failure.
            if (response.isSuccessful() && getInt(response.body(), "user_id", 0) > 0) {
                callback.reloginSuccessful();
            } else {
                callback.reloginUnsuccessful();
            }
        }, throwable -> {
            logError("reloginUser", throwable);
            callback.reloginUnsuccessful();
        });
    }

    public void reloginUserBeforePublish(String login, String passwordHash, AddingAdvertActivity activity, int realtyId) {
        // Success continues the publish flow for realtyId; failure goes back to the activity.
        reloginUser(login, passwordHash, new UserReloginCallback() {
            @Override
            public void reloginSuccessful() {
                activity.startToGetPublishUrl(realtyId);
            }

            @Override
            public void reloginUnsuccessful() {
                activity.reloginUnsuccessful();
            }
        });
    }

    /**
     * Login through a social network. A known account goes to the login screen's success path; a
     * network account with no site account opens the screen that links or registers one.
     */
    public void startLoginWithSN(String snName, String token, LoginMainActivity activity) {
        Map<String, Object> params = loginParams();
        params.put("sn_name", snName);
        params.put("sn_token", token);
        onMain(apiEndpoint.loginUser(params)).subscribe(response -> {
            JsonObject body = response.body();
            // user_id is checked first, so an answer with a positive user_id counts as a login
            // even when its status is 4.
            if (response.isSuccessful() && getInt(body, "user_id", 0) > 0) {
                activity.handleSuccessLogin(toJson(body), snName);
            } else if (response.isSuccessful() && getInt(body, "status", 0) == 4) {
                JsonObject form = getObject(body, "form_params");
                SnLoginModel model = new SnLoginModel(getString(body, "token"), snName,
                        getString(form, "first_name"), getString(form, "last_name"), getString(form, "phone_or_email"));
                Intent intent = CommonUtils.createIntentFromTarget(activity, "login_with_sn");
                intent.putExtra("sn_model", model);
                Intent starter = activity.getIntent();
                // The target and target_tab extras of the screen that started login are passed on,
                // as "" when absent, so the next screen can return to the same place.
                intent.putExtra("target", starter != null && starter.hasExtra("target") ? starter.getStringExtra("target") : "");
                intent.putExtra("target_tab", starter != null && starter.hasExtra("target_tab") ? starter.getStringExtra("target_tab") : "");
                activity.startActivity(intent);
                // The login screen finishes so that Back does not return to it after the
                // hand-over.
                activity.finish();
            } else {
                activity.showToastLoginError();
            }
        }, throwable -> {
            logError("startLoginWithSN", throwable);
            activity.showToastLoginError();
        });
    }

    /**
     * Exchanges the Google server auth code for an access token.
     */
    public void getGoogleAccessToken(String authCode, String googleUserId, LoginMainActivity activity) {
        Map<String, String> fields = new HashMap<>();
        // Standard OAuth 2.0 authorization-code exchange sent as form fields; the client id comes
        // from resources and the redirect URI is empty.
        fields.put("grant_type", "authorization_code");
        fields.put("code", authCode);
        fields.put("client_id", context.getString(R.string.default_web_client_id));
        fields.put("redirect_uri", "");
        onMain(apiEndpoint.makePostRequestWithCustomUrl("https://oauth2.googleapis.com/token", fields)).subscribe(response -> {
            if (response.isSuccessful() && response.body() != null) {
                // The token answer is handed over as an org.json object; no token field is checked
                // here.
                activity.handleGoogleAccessToken(toJson(response.body()));
            } else {
                activity.showToastLoginError();
            }
        }, throwable -> {
            logError("getGoogleAccessToken", throwable);
            activity.showToastLoginError();
        });
    }

    private void sendLoginServiceForm(String action, Map<String, String> params, RiaAuthResponseCallback<JSONObject> callback) {
        // Adds lang_id and project_id to the caller's map, which is changed in place.
        params.put("lang_id", String.valueOf(LocaleProvider.getLangId()));
        params.put("project_id", "2");
        onMain(apiEndpoint.sendLoginServiceForm(action, params)).subscribe(response -> {
            if (response.isSuccessful() && response.body() != null) {
                callback.onSuccess(toJson(response.body()));
            } else {
                // An HTTP error reports an empty message with a null throwable; a network failure
                // passes the throwable.
                callback.onFailure("", null);
            }
        }, throwable -> {
            logError(action, throwable);
            callback.onFailure("", throwable);
        });
    }

    public void userSendPhoneToRecoverPswd(String phone, RiaAuthResponseCallback<JSONObject> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        // Each of these six methods only fills its own fields and picks the action path; the
        // result handling is shared in sendLoginServiceForm.
        sendLoginServiceForm("recover-password", params, callback);
    }

    public void userSendSmsCode(String smsCode, String phone, RiaAuthResponseCallback<JSONObject> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", smsCode);
        sendLoginServiceForm("recover-password/confirm", params, callback);
    }

    public void userSendPhoneToSNRegistration(String phone, String snName, String snToken, RiaAuthResponseCallback<JSONObject> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("sn_name", snName);
        params.put("sn_token", snToken);
        sendLoginServiceForm("sn-registration", params, callback);
    }

    public void userSendSmsCodeSNRegistration(String smsCode, String phone, String snToken, String snName,
                                              RiaAuthResponseCallback<JSONObject> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", smsCode);
        params.put("sn_name", snName);
        params.put("sn_token", snToken);
        sendLoginServiceForm("sn-registration/confirm", params, callback);
    }

    public void registerUser(String phone, RiaAuthResponseCallback<JSONObject> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        sendLoginServiceForm("registration", params, callback);
    }

    public void confirmUserPhone(String code, String phone, String name, RiaAuthResponseCallback<JSONObject> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("name", name);
        sendLoginServiceForm("registration/confirm", params, callback);
    }

    public void synchLoginnedAndNotLoginnedNotepad(int userId) {
        Map<String, String> query = new HashMap<>();
        query.put("user_id", String.valueOf(userId));
        query.put("web_id", getWebClientId());
        // Notepad requests carry headers from GlobalFunctionKt plus the user id and web id as
        // query fields; the answer is ignored.
        onMain(apiEndpoint.synchLoginnedAndNotLoginnedNotepad(GlobalFunctionKt.getHeadersForNotepadQueries(), query))
                .subscribe(response -> {}, throwable -> logError("synchLoginnedAndNotLoginnedNotepad", throwable));
    }

    /**
     * The answer is true when the server confirms the logout.
     */
    public Single<Boolean> logoutFromAccount() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(getUserId()));
        params.put("web_id", getWebClientId());
        params.put("project_id", "2");
        // Only the HTTP code decides the result; the body is not read.
        return onMain(apiEndpoint.logoutFromAccount(params).map(response -> response.isSuccessful()));
    }

    /**
     * Reads the login status of the session from user-info: 1 is logged in, 0 or 2 needs a new
     * login.
     */
    private Single<Integer> getLoginStatus() {
        return onMain(apiEndpoint.getUserInfo().map(response -> {
            // An HTTP error or a missing or non-numeric status gives 0.
            if (!response.isSuccessful()) return 0;
            return getInt(response.body(), "status", 0);
        }));
    }

    public void checkUserIsLoginned(@Nullable AddingAdvertActivity addingActivity, @Nullable MyAdvertsActivity myAdvertsActivity) {
        // Both screens may be given; each one that is non-null receives the same status. A failure
        // is only logged.
        getLoginStatus().subscribe(status -> {
            if (addingActivity != null) addingActivity.desideUserNeedRelogin(status);
            if (myAdvertsActivity != null) myAdvertsActivity.decideUserNeedRelogin(status);
        }, throwable -> logError("checkUserIsLoginned", throwable));
    }

    public void checkUserIsLoginnedBeforePublish(AddingAdvertActivity activity, int realtyId) {
        // A failed check stops publishing by reporting a publication error.
        getLoginStatus().subscribe(status -> activity.desideUserNeedReloginBeforePublish(status, realtyId),
                throwable -> {
                    logError("checkUserIsLoginnedBeforePublish", throwable);
                    activity.publicationAdvertError();
                });
    }

    // endregion

    // region profile

    public void getUserAccountData(UserPrivateAccount account) {
        onMain(apiEndpoint.getUserAccountData()).subscribe(response -> {
            // Needs both a 2xx code and a status that isStatusOk accepts; either missing sends the
            // failure callback.
            if (response.isSuccessful() && isStatusOk(response.body())) {
                account.processUserAccount(toJson(response.body()));
            } else {
                account.processUserAccountFailure();
            }
        }, throwable -> account.processUserAccountFailure());
    }

    public void getUserNotPayedBillsCount(UserProfileActivity activity) {
        onMain(apiEndpoint.getUserNotPayedBillsCount()).subscribe(response -> {
            if (response.isSuccessful() && response.body() != null) {
                activity.processUserNotPayedBills(toJson(response.body()));
            } else {
                activity.processUserNotPayedBillsError();
            }
        }, throwable -> activity.processUserNotPayedBillsError());
    }

    public void getUserPackageCount(UserProfileActivity activity, String jwtToken) {
        onMain(apiEndpoint.getUserPackageCount(jwtToken)).subscribe(response -> {
            if (response.isSuccessful() && response.body() != null) {
                // The body goes over in its own type, with no JSON conversion; a failure is only
                // logged.
                activity.setupUserPackageCount(response.body());
            }
        }, throwable -> logError("getUserPackageCount", throwable));
    }

    /**
     * The package answer goes to whichever screen is given; the adding form gets null on failure,
     * which means no package.
     */
    public void getUserCommercialPackage(int userId, @Nullable UserProfileActivity profileActivity,
                                         @Nullable AddingAdvertActivity addingActivity) {
        Map<String, String> headers = new HashMap<>();
        // The JWT travels in a header built here rather than as a method parameter.
        headers.put("JWT", GlobalFunctionKt.getJwtToken(context));
        onMain(apiEndpoint.getUserCommercialPackage(userId, getLocale(), headers)).subscribe(response -> {
            // null stands for "no packages" both for an HTTP error and for a missing body.
            JSONObject packages = response.isSuccessful() && response.body() != null ? toJson(response.body()) : null;
            // The profile screen is only told on success, while the adding screen is always told,
            // with null on failure.
            if (profileActivity != null && packages != null) profileActivity.setupCommercialPackage(packages);
            if (addingActivity != null) addingActivity.detectUserPackage(packages);
        }, throwable -> {
            logError("getUserCommercialPackage", throwable);
            if (addingActivity != null) addingActivity.detectUserPackage(null);
        });
    }

    public void checkUserPhonesBlackListChangeProfile(UserProfileActivity activity) {
        onMain(apiEndpoint.getUserInfo()).subscribe(response -> {
            // Only an is_blocked that parses as a non-zero number blocks. true becomes "true",
            // which does not parse, so it counts as not blocked.
            if (response.isSuccessful() && getInt(response.body(), "is_blocked", 0) != 0) {
                activity.userInBlackList();
            } else {
                activity.startChangeProfile();
            }
        }, throwable -> activity.startChangeProfile());
    }

    public void getUserPhones(UserProfileActivity activity) {
        onMain(apiEndpoint.getUserInfo()).subscribe(response -> {
            JsonObject body = response.body();
            // Any failure leaves the screen unchanged; a user_phones value that is not an array
            // reaches the screen as an empty array.
            if (!response.isSuccessful() || body == null) return;
            activity.updateUserPhones(toJsonArray(body.get("user_phones")));
            activity.updateUserEmail(getString(body, "user_email"));
            activity.updateUserName(getString(body, "user_name"));
        }, throwable -> logError("getUserPhones", throwable));
    }

    // endregion

    // region phones of the advert owner

    public void checkUserPhonesExists(SuccessAddingActivity activity) {
        onMain(apiEndpoint.getUserInfo()).subscribe(response -> {
            if (response.isSuccessful() && response.body() != null) {
                // The whole user-info body goes to the screen, which reads the phones itself.
                activity.setupUserPhonesExists(toJson(response.body()));
            } else {
                activity.errorGettingUserPhones();
            }
        }, throwable -> activity.errorGettingUserPhones());
    }

    public void checkUserPhonesExists(AddingAdvertActivity activity) {
        onMain(apiEndpoint.getUserInfo()).subscribe(response -> {
            JsonObject body = response.body();
            // Needs status "1" (text or the number 1; unlike isStatusOk, "ok" fails). Because
            // getString gives "" for a null body, body is non-null in the branches below.
            if (!response.isSuccessful() || !"1".equals(getString(body, "status"))) {
                activity.errorGettingUserPhones();
            } else if (!body.has("user_phones") || !body.get("user_phones").isJsonArray()
                    || body.getAsJsonArray("user_phones").size() == 0) {
                activity.noUserPhones();
            } else if (getInt(body, "is_blocked", 0) != 0) {
                activity.userInBlackList();
            } else {
                activity.setupUserNotInBlackList();
            }
        }, throwable -> activity.errorGettingUserPhones());
    }

    public void checkUserPhoneConfirmed(int userId, UserPhoneConfirmedCallback callback) {
        // The callback is always called, with an empty object on failure or when the body is not a
        // JSON object.
        onMain(apiEndpoint.checkUserPhoneConfirmed(userId)).subscribe(
                response -> callback.processUserPhonesConfirmed(toJson(response.body())),
                throwable -> callback.processUserPhonesConfirmed(new JSONObject()));
    }

    // endregion

    // region adding: stored form values

    private Map<String, String> idAndName(String idKey, String nameKey, int defaultId, String defaultName) {
        // Ids are stored as ints and returned as text, e.g. 10 becomes "10"; the defaults apply
        // per key when nothing was saved.
        Map<String, String> result = new HashMap<>();
        result.put(idKey, String.valueOf(preferences.getInt(idKey, defaultId)));
        result.put(nameKey, preferences.getString(nameKey, defaultName));
        return result;
    }

    public Map<String, String> getCurrentCategory() {
        return idAndName("category_id", "category_name", 1, context.getString(R.string.ddp_default_category_name));
    }

    public Map<String, String> getCurrentRealtyType() {
        return idAndName("realty_type_id", "realty_type_name", 2, context.getString(R.string.ddp_default_realty_type_name));
    }

    public Map<String, String> getCurrentOperationTypeForAdding() {
        return idAndName("operation_type_id", "operation_type_name", 1, context.getString(R.string.ddp_default_operation_type_name));
    }

    public Map<String, String> getCurrentRegion() {
        // Region and city both default to id 10 with names from resources.
        return idAndName("region_id", "region_name", 10, context.getString(R.string.default_region_name));
    }

    public Map<String, String> getCurrentCity() {
        return idAndName("city_id", "city_name", 10, context.getString(R.string.default_city_name));
    }

    public Map<String, String> getCurrentDistrict() {
        // Id 0 with an empty name means no district chosen.
        return idAndName("district_id", "district_name", 0, "");
    }

    public Map<String, String> getCurrentMetroStation() {
        Map<String, String> result = new HashMap<>();
        // Unlike the other ids, metro_id is read as a String; SharedPreferences throws
        // ClassCastException on a type mismatch, so it must be written as text.
        result.put("metro_id", preferences.getString("metro_id", "0"));
        result.put("metro_name", preferences.getString("metro_name", ""));
        return result;
    }

    public String getAddFieldToValue(int characteristicId) {
        // Range fields use the key "characteristic[12][to]" for the upper bound of characteristic
        // 12; the next method reads "characteristic[12]".
        return preferences.getString("characteristic[" + characteristicId + "][to]", "");
    }

    public String getAddingFieldValue(int characteristicId) {
        return preferences.getString("characteristic[" + characteristicId + "]", "");
    }

    public Map<String, String> getAddCharsSelectData(int characteristicId) {
        Map<String, String> result = new HashMap<>();
        // Select fields keep their chosen value as "id_12" (int) and "name_12" (text) for
        // characteristic 12.
        result.put("character_value_id", String.valueOf(preferences.getInt("id_" + characteristicId, 0)));
        result.put("character_value_name", preferences.getString("name_" + characteristicId, ""));
        return result;
    }

    public int getCharacteristicValue(int characteristicId) {
        // Checkbox fields use the key "chb_12", 0 when never set.
        return preferences.getInt("chb_" + characteristicId, 0);
    }

    /**
     * The first realty type of the category from the cached adding parameters, or the flat type
     * when they are not loaded yet.
     */
    public Map<String, String> getDefaultRealtyTypeForAddingByCatId(int categoryId) {
        Map<String, String> result = new HashMap<>();
        // Fallback values, returned as they are when the cache is empty or holds no types for the
        // category.
        result.put("realty_type_id", "2");
        result.put("realty_type_name", context.getString(R.string.ddp_default_realty_type_name));
        // Reads only the cache and never starts a request, so the result depends on
        // getAddingParams having run for this language.
        String cached = cache.getFromCache(CACHE_ADDING_PARAMS + LocaleProvider.getLangId());
        if (cached.isEmpty()) return result;
        try {
            JsonObject types = getObject(getObject(JsonParser.parseString(cached).getAsJsonObject(), "realtyTypes"),
                    String.valueOf(categoryId));
            Map<Integer, String> typeMap = toIdNameMap(types);
            if (!typeMap.isEmpty()) {
                // Takes the first entry in cache order. Example: realtyTypes
                // {"1":{"2":"Flat","3":"Room"}} with category 1 gives id "2", name "Flat".
                Map.Entry<Integer, String> first = typeMap.entrySet().iterator().next();
                result.put("realty_type_id", String.valueOf(first.getKey()));
                result.put("realty_type_name", first.getValue());
            }
        } catch (RuntimeException e) {
            logError("getDefaultRealtyTypeForAddingByCatId", e);
        }
        return result;
    }

    // endregion

    // region adding: requests

    public void setupDefaultCityByRegionId(int regionId, AddingAdvertActivity activity) {
        onMain(getStates()).subscribe(states -> {
            Map<String, String> city = new HashMap<>();
            for (JsonElement element : states) {
                // Matches the region by stateId; the state's cityId is taken as the region's
                // default city.
                if (element.isJsonObject() && getInt(element.getAsJsonObject(), "stateId", 0) == regionId) {
                    JsonObject state = element.getAsJsonObject();
                    city.put("city_id", getString(state, "cityId"));
                    city.put("city_name", localized(state, "center"));
                    break;
                }
            }
            // Called even when no region matches, then with an empty map.
            activity.setupDefaultCityByRegionId(city);
        }, throwable -> logError("setupDefaultCityByRegionId", throwable));
    }

    /**
     * The main characteristics go to generateAddCharactersFields, the secondary ones (second pass)
     * to generateAddSecondaryCharactersFields.
     */
    public void getAdditionalAddingCharacteristics(int categoryId, int realtyTypeId, int operationTypeId,
                                                   boolean secondary, AddingAdvertActivity activity) {
        // The query is built as a relative path; the secondary flag becomes 1 or 0.
        String url = "node/api/getAdditionalAddingCharacteristics?category_id=" + categoryId
                + "&realty_type_id=" + realtyTypeId + "&operation_type_id=" + operationTypeId
                + "&is_secondary=" + (secondary ? 1 : 0) + "&lang_id=" + LocaleProvider.getLangId();
        onMain(apiEndpoint.getAdditionalAddingCharacteristics(url)).subscribe(response -> {
            // An HTTP error gives an empty array, so the form is still built, just with no fields.
            JSONArray items = response.isSuccessful() ? toJsonArray(response.body()) : new JSONArray();
            if (secondary) {
                activity.generateAddSecondaryCharactersFields(items);
            } else {
                activity.generateAddCharactersFields(items);
            }
        }, throwable -> {
            logError("getAdditionalAddingCharacteristics", throwable);
            // On failure only the main pass gets an empty field list; a failed secondary pass
            // changes nothing.
            if (!secondary) activity.generateAddCharactersFields(new JSONArray());
        });
    }

    public void translateDescription(String text, AddingAdvertActivity activity) {
        onMain(apiEndpoint.translateDescription(text)).subscribe(response -> {
            String translated = getString(response.body(), "text");
            // An empty translation is ignored, so the text the user typed is kept.
            if (response.isSuccessful() && !translated.isEmpty()) {
                activity.setupTranslatedText(translated);
            }
        }, throwable -> logError("translateDescription", throwable));
    }

    /**
     * The saved realty id goes to addingSuccessful; field errors go to addingAdvertError as the
     * JSON text of the "errors" object.
     */
    public void addAdvert(Map<String, String> params, AddingAdvertActivity activity) {
        onMain(apiEndpoint.addAdvert(params)).subscribe(response -> {
            JsonObject body = response.body();
            // Read before the success check; a missing or non-numeric realty_id gives 0, which
            // counts as failure.
            int realtyId = getInt(body, "realty_id", 0);
            if (response.isSuccessful() && realtyId > 0) {
                activity.addingSuccessful(realtyId);
            } else {
                JsonObject errors = getObject(body, "errors");
                // The screen gets "" when the server sent no errors object.
                activity.addingAdvertError(errors != null ? errors.toString() : "");
            }
        }, throwable -> {
            logError("addAdvert", throwable);
            activity.addingAdvertError("");
        });
    }

    public void getRealtyIdForFutureAdvert(Map<String, String> params, AddingAdvertActivity activity) {
        // The endpoint returns the body itself rather than a retrofit Response, so no HTTP code is
        // checked; getInt handles a null body as 0.
        onMain(apiEndpoint.getRealtyIdForFutureAdvert(params)).subscribe(body -> {
            int realtyId = getInt(body, "realty_id", 0);
            if (realtyId > 0) {
                activity.addingAdvertGetRealtyIdSuccess(realtyId);
            } else {
                activity.addingAdvertGetRealtyIdFailure();
            }
        }, throwable -> {
            logError("getRealtyIdForFutureAdvert", throwable);
            activity.addingAdvertGetRealtyIdFailure();
        });
    }

    public void getRealtyByIdForAdding(int realtyId, AddingAdvertActivity activity) {
        onMain(apiEndpoint.getRealtyByIdForAdding(realtyId, LocaleProvider.getLangId()))
                .subscribe(response -> activity.processAddedAdvert(response.body()),
                        throwable -> logError("getRealtyByIdForAdding", throwable));
    }

    public void domGetRealtyByIdForEdit(String realtyId, AddingAdvertActivity activity) {
        onMain(apiEndpoint.domGetRealtyByIdForEdit(getLocale(), realtyId)).subscribe(response -> {
            JsonObject body = response.body();
            if (response.isSuccessful() && body != null && body.has("realties")
                    && body.get("realties").isJsonArray() && body.getAsJsonArray("realties").size() > 0) {
                // Only the first element of "realties" is used.
                activity.generateAdvertForEdit(toJson(body.getAsJsonArray("realties").get(0)));
            } else {
                activity.noAdvertForEdit();
            }
        }, throwable -> {
            logError("domGetRealtyByIdForEdit", throwable);
            activity.noAdvertForEdit();
        });
    }

    public void getRestrictionMessageForFreePublication(int userId, AddingAdvertActivity activity) {
        onMain(apiEndpoint.getRestrictionMessageForFreePublication(userId, LocaleProvider.getLangId())).subscribe(response -> {
            if (response.isSuccessful() && response.body() != null) {
                // The body goes over in its own type; nothing is shown on failure.
                activity.setRestrictionMessageForFreePublication(response.body());
            }
        }, throwable -> logError("getRestrictionMessageForFreePublication", throwable));
    }

    public void getStreetsForAutocomplete(String cityId, String text, AddingAdvertActivity activity) {
        // The extra arguments 0 and "" go to the endpoint unchanged for each lookup.
        onMain(apiEndpoint.getStreetsForAutoComplete(cityId, LocaleProvider.getLangId(), 0, "", text)).subscribe(response -> {
            if (response.isSuccessful()) {
                activity.showAutoCompleteStreet(toJsonArray(response.body()));
            }
        }, throwable -> logError("getStreetsForAutocomplete", throwable));
    }

    public void getPublishUrlForWebView(int realtyId, AddingAdvertActivity activity) {
        Map<String, String> params = new HashMap<>();
        params.put("is_mobile", "1");
        params.put("os_name", "android");
        params.put("app_name", "dom_ria");
        params.put("lang", getLocale());
        params.put("realty_id", String.valueOf(realtyId));
        onMain(apiEndpoint.getPublishUrlForWebView(GlobalFunctionKt.getJwtToken(context), params)).subscribe(response -> {
            String url = getString(response.body(), "url");
            // Needs a 2xx code, an accepted status and a non-empty path; the path is relative and
            // is appended to the listings host.
            if (response.isSuccessful() && isStatusOk(response.body()) && !url.isEmpty()) {
                activity.webViewPublishAdvert("https://listings.example" + url, realtyId);
            } else {
                activity.publicationAdvertError();
            }
        }, throwable -> {
            logError("getPublishUrlForWebView", throwable);
            activity.publicationAdvertError();
        });
    }

    public void uploadAdvPhotoFromAddingV4(String filePath, File file, AddingAdvertActivity activity, int realtyId) {
        // The file goes as multipart part "file" with type image/jpeg, whatever the file's real
        // format.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(file, MediaType.parse("image/jpeg")));
        RequestBody area = RequestBody.create("realty", MediaType.parse("text/plain"));
        // The text part "realty" and the final argument 1 go to the endpoint unchanged.
        onMain(apiEndpoint.uploadAdvPhotoFromAddingV4(filePart, area, realtyId, 1)).subscribe(response -> {
            UploadAdvPhotoResponse body = response.body();
            if (response.isSuccessful() && body != null && body.getPhotoResponseBody() != null
                    && body.getPhotoResponseBody().getData() != null) {
                activity.setupUploadedPhoto(body.getPhotoResponseBody().getData(), filePath, file.getAbsolutePath());
            } else {
                activity.photosUploadError();
            }
        }, throwable -> {
            logError("uploadAdvPhotoFromAddingV4", throwable);
            activity.photosUploadError();
        });
    }

    public void makePhotoMain(String photoId, String realtyId, int userId, @Nullable AddingAdvertActivity activity) {
        Map<String, String> params = new HashMap<>();
        params.put("photo_id", photoId);
        params.put("realty_id", realtyId);
        params.put("user_id", String.valueOf(userId));
        onMain(apiEndpoint.makePhotoMain(params)).subscribe(response -> {
            // A null activity still sends the request but ignores its outcome.
            if (activity == null) return;
            // Success also needs the body's own boolean status to be true.
            if (response.isSuccessful() && response.body() != null && response.body().getStatus()) {
                activity.processMakePhotoMainResult(photoId);
            } else {
                activity.makePhotoMainError(photoId);
            }
        }, throwable -> {
            logError("makePhotoMain", throwable);
            if (activity != null) activity.makePhotoMainError(photoId);
        });
    }

    public void savePhotoOrdering(int realtyId, List<Integer> photoIds) {
        // The ids are sent in list order, which becomes the new photo order; the answer is
        // ignored.
        onMain(apiEndpoint.changePhotoOrdering(realtyId, photoIds))
                .subscribe(response -> {}, throwable -> logError("savePhotoOrdering", throwable));
    }

    /**
     * Rotates an uploaded photo by 90 degrees on the server.
     */
    public void editAdvPhotoFromAdding(GridRotatePhotosAdapterV2 adapter, int realtyId, String photoUrl, String photoId,
                                       View progressLayout, @Nullable ImageView imageView) {
        Map<String, String> params = new HashMap<>();
        params.put("realty_id", String.valueOf(realtyId));
        params.put("photo_id", photoId);
        // Each call turns the photo by a further 90 degrees; a full turn needs four calls.
        params.put("rotate", "90");
        onMain(apiEndpoint.editAdvPhotoFromAdding(params)).subscribe(response -> {
            if (response.isSuccessful()) {
                // imageView may be null; the adapter receives it as passed.
                adapter.updateWebImage(imageView, photoUrl, progressLayout);
            } else {
                adapter.errorRotateWebPhoto(progressLayout);
            }
        }, throwable -> adapter.errorRotateWebPhoto(progressLayout));
    }

    public void removeAdvPhotoFromAdding(GridRotatePhotosAdapterV2 adapter, int realtyId, String photoId,
                                         View progressLayout, String photoUrl) {
        Map<String, String> params = new HashMap<>();
        params.put("realty_id", String.valueOf(realtyId));
        params.put("photo_id", photoId);
        onMain(apiEndpoint.removeAdvPhotoFromAdding(params)).subscribe(response -> {
            if (response.isSuccessful()) {
                // Only the HTTP code decides; the body is not read.
                adapter.deleteWebPhoto(progressLayout, photoUrl);
            } else {
                adapter.errorDeletionWebPhoto(progressLayout);
            }
        }, throwable -> adapter.errorDeletionWebPhoto(progressLayout));
    }

    // endregion

    // region listings

    /**
     * Loads each listing by id, keeping the order of the ids, and hands the list that loaded to
     * the given screen.
     */
    private Single<List<JSONObject>> loadRealties(List<String> ids) {
        List<Single<JSONObject>> requests = new ArrayList<>();
        // One request per id, and duplicate ids are loaded twice.
        for (String id : ids) {
            requests.add(apiEndpoint.getRealtyByIdForSearch(id, LocaleProvider.getLangId(), "1")
                    .map(response -> toJson(response.body()))
                    .onErrorReturnItem(new JSONObject()));
        }
        // No ids gives an empty list at once; Single.zip with no sources would not emit a list.
        if (requests.isEmpty()) return Single.just(Collections.emptyList());
        // zip hands the results in request order, so the id order is kept. Example: ids a, b, c
        // where b fails gives [A, C].
        return onMain(Single.zip(requests, results -> {
            List<JSONObject> list = new ArrayList<>();
            for (Object result : results) {
                if (((JSONObject) result).length() > 0) list.add((JSONObject) result);
            }
            return list;
        }));
    }

    public void getRealtyByIdForSearch(JSONArray ids, @Nullable AdvertMapActivity mapActivity,
                                       @Nullable SuccessAddingActivity successActivity) {
        List<String> idList = new ArrayList<>();
        for (int i = 0; i < ids.length(); i++) {
            // optString turns a missing or null entry into "", which is still requested.
            idList.add(ids.optString(i));
        }
        loadRealties(idList).subscribe(list -> {
            // Either screen or both may be given; each non-null one gets the same list.
            if (mapActivity != null) mapActivity.showAdvertCardView(list);
            if (successActivity != null) successActivity.showAdvertCardView(list);
        }, throwable -> logError("getRealtyByIdForSearch", throwable));
    }

    public void domGetById(List<String> ids, DomGetByIdCallback callback) {
        // Loading is switched on before the request starts; on success only showSearchResult is
        // called, and setIsLoading(false) is sent on error.
        callback.setIsLoading(true);
        loadRealties(ids).subscribe(callback::showSearchResult, throwable -> {
            logError("domGetById", throwable);
            callback.setIsLoading(false);
        });
    }

    /**
     * Runs a search-engine query. params may hold "limit" (a ready "&limit=N" fragment),
     * "from_realty_id" and "dom_sorting_type_id". The answer goes to whichever receiver is given.
     */
    public void getAdvertsBySearchParams(String searchString, @Nullable Map<String, String> params,
                                         @Nullable GetAdvertsBySearchParamsCallback callback,
                                         @Nullable RestDataCall<JSONObject> restDataCall) {
        StringBuilder url = new StringBuilder("node/searchEngine/v2/?").append(searchString);
        // A sort is only added when the search text has no "sort" in it, so a sort already in the
        // text wins.
        if (params != null && params.containsKey("dom_sorting_type_id") && !searchString.contains("sort")) {
            url.append(sortFragment(params.get("dom_sorting_type_id")));
        }
        // The "limit" value is appended as it is, so it must be a whole fragment like "&limit=50";
        // without it 20 is used.
        url.append(params != null && params.containsKey("limit") ? params.get("limit") : "&limit=20");
        // "0" means start from the beginning and adds nothing. Example: "category=1" with sort "2"
        // and from "555" gives
        // node/searchEngine/v2/?category=1&sort=p_a&limit=20&from_realty_id=555.
        if (params != null && params.containsKey("from_realty_id") && !"0".equals(params.get("from_realty_id"))) {
            url.append("&from_realty_id=").append(params.get("from_realty_id"));
        }
        onMain(apiEndpoint.makeGetRequestWithCustomUrl(url.toString())).subscribe(response -> {
            // An HTTP error is dropped without telling either receiver; a network failure is only
            // logged.
            if (!response.isSuccessful()) return;
            JSONObject result = toJson(response.body());
            if (callback != null) callback.onResult(result);
            if (restDataCall != null) restDataCall.onSuccess(result);
        }, throwable -> logError("getAdvertsBySearchParams", throwable));
    }

    private static String sortFragment(String sortTypeId) {
        // The ids match the options of getSortingResultsTypes: 1 price down, 2 price up, 4 newest
        // id, 5 newest date. "3" and any other id use the inspected sort.
        switch (sortTypeId) {
            case "1":
                return "&sort=p_d";
            case "2":
                return "&sort=p_a";
            case "4":
                return "&sort_by_realty_id=desc";
            case "5":
                return "&sort_by_date=desc";
            default:
                return "&sort=inspected_sort";
        }
    }

    public void getAdvertCountForSearch(String searchString, MapToApiCallbackHandler handler) {
        // limit=0 asks for the count only; with no success check, an HTTP error reaches the
        // handler as 0.
        onMain(apiEndpoint.makeGetRequestWithCustomUrl("node/searchEngine/v2/?" + searchString + "&limit=0"))
                .subscribe(response -> handler.setAdvertCountForSearch(getInt(response.body(), "count", 0)),
                        throwable -> logError("getAdvertCountForSearch", throwable));
    }

    public void getCoordinatesCityById(MapToApiCallbackHandler handler, int cityId, int regionId) {
        onMain(apiEndpoint.getCoordinatesCityById(LocaleProvider.getLangId(), regionId, cityId)).subscribe(response -> {
            CoordinatesCityById body = response.body();
            if (response.isSuccessful() && body != null && body.getGeolocation() != null) {
                // geoY goes first and geoX second, at zoom 11.
                handler.moveTheCamera(body.getGeolocation().getGeoY(), body.getGeolocation().getGeoX(), 11f);
            }
        }, throwable -> logError("getCoordinatesCityById", throwable));
    }

    public void getRealtyStatistic(String realtyId, String md5Hash, SuccessAddingActivity activity) {
        onMain(apiEndpoint.getRealtyStatistic(realtyId, md5Hash)).subscribe(response -> {
            if (response.isSuccessful() && response.body() != null) {
                activity.setupRealtyStatistic(toJson(response.body()));
            }
        }, throwable -> logError("getRealtyStatistic", throwable));
    }

    /**
     * Realty type names from the cached search form types, filled on first use for each language.
     */
    private static final Map<Integer, String> realtyTypeNames = new HashMap<>();
    /**
     * Language the static map was built for; 0 before the first build, so the first call always
     * clears and fills the map.
     */
    private static int realtyTypeNamesLangId;

    @Nullable
    private String getRealtyTypeName(int realtyTypeId) {
        // The map and its language are static, shared by every provider instance, so both are
        // guarded by the map's lock.
        synchronized (realtyTypeNames) {
            int langId = LocaleProvider.getLangId();
            if (langId != realtyTypeNamesLangId) {
                realtyTypeNames.clear();
                realtyTypeNamesLangId = langId;
            }
            // Filled only from the cache. With nothing cached the map stays empty, and the next
            // call tries the cache again.
            if (realtyTypeNames.isEmpty()) {
                String cached = cache.getFromCache(CACHE_SEARCH_FORM_TYPES + langId);
                if (!cached.isEmpty()) {
                    try {
                        JsonObject types = getObject(JsonParser.parseString(cached).getAsJsonObject(), "realtyTypes");
                        if (types != null) {
                            for (Map.Entry<String, JsonElement> category : types.entrySet()) {
                                if (category.getValue().isJsonObject()) {
                                    // Types of every category go into one map; when two categories
                                    // share an id, the later one's name wins.
                                    realtyTypeNames.putAll(toIdNameMap(category.getValue().getAsJsonObject()));
                                }
                            }
                        }
                    } catch (RuntimeException e) {
                        logError("getRealtyTypeName", e);
                    }
                }
            }
            String name = realtyTypeNames.get(realtyTypeId);
            // An unknown id or empty name gives null; a found name is lower-cased in the user's
            // locale so it fits inside a sentence.
            return name == null || name.isEmpty() ? null : name.toLowerCase(LocaleProvider.getUserLocale());
        }
    }

    public String getRealtyTypeForInspectedPlashka(int realtyTypeId) {
        String name = getRealtyTypeName(realtyTypeId);
        // A known type fills the resource's format argument; otherwise the generic text is used.
        return name == null ? context.getString(R.string.ddp_inspected_realty)
                : context.getString(R.string.ddp_inspected_realty_type, name);
    }

    public String getRealtyTypeForInspectMyRealtyButton(int realtyTypeId) {
        String name = getRealtyTypeName(realtyTypeId);
        return name == null ? context.getString(R.string.ddp_inspect_my_realty)
                : context.getString(R.string.ddp_inspect_my_realty_type, name);
    }

    public void getDistrictById(int cityId, int areaId, GetDistrictByIdCallback callback) {
        onMain(apiEndpoint.getDistrictsExternal(cityId, LocaleProvider.getLangId())).subscribe(response -> {
            // The id is compared as text, so areaID 12 stored as a number still matches "12".
            JsonObject district = findDistrict(response.body(), String.valueOf(areaId));
            // The callback receives null when the district is not found or the body is missing.
            callback.onSuccessGetDistrict(district == null ? null : new Gson().fromJson(district, DistrictResponse.class));
        }, throwable -> logError("getDistrictById", throwable));
    }

    @Nullable
    private static JsonObject findDistrict(@Nullable JsonElement element, String areaId) {
        // Depth-first search: an object is checked before its children, and array items are
        // searched in order, so the first match in document order is returned.
        if (element == null) return null;
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                JsonObject found = findDistrict(item, areaId);
                if (found != null) return found;
            }
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            if (areaId.equals(getString(object, "areaID"))) return object;
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                JsonObject found = findDistrict(entry.getValue(), areaId);
                if (found != null) return found;
            }
        }
        return null;
    }

    public void getCitiesForInspection(RestDataCall<List<BaseModel>> callback) {
        onMain(apiEndpoint.getCitiesForInspection()).subscribe(response -> {
            if (response.isSuccessful() && response.body() != null) {
                // Gson maps the body onto a list of BaseModel through a TypeToken; an HTTP error
                // calls nothing.
                List<BaseModel> cities = new Gson().fromJson(response.body(), new TypeToken<List<BaseModel>>() {}.getType());
                callback.onSuccess(cities);
            }
        }, throwable -> logError("getCitiesForInspection", throwable));
    }

    public void requestInspector(Map<String, String> params, RestDataCall<JSONObject> callback) {
        onMain(apiEndpoint.requestInspector(params)).subscribe(response -> {
            if (response.isSuccessful() && response.body() != null) {
                callback.onSuccess(toJson(response.body()));
            }
        }, throwable -> logError("requestInspector", throwable));
    }

    // endregion

    // region pickers of ListActivity

    private static void sortingOption(Map<Integer, String> map, Context context, int id, int title) {
        // Options are keyed by sort id; callers pass a LinkedHashMap so the insertion order is the
        // order shown.
        map.put(id, context.getString(title));
    }

    public void getSortingResultsTypes(ListActivity activity) {
        Map<Integer, String> items = new LinkedHashMap<>();
        // These ids are the ones sortFragment turns into search-engine sort fragments.
        sortingOption(items, context, 3, R.string.ddp_sort_inspected);
        sortingOption(items, context, 5, R.string.ddp_sort_date_desc);
        sortingOption(items, context, 2, R.string.ddp_sort_price_asc);
        sortingOption(items, context, 1, R.string.ddp_sort_price_desc);
        sortingOption(items, context, 4, R.string.ddp_sort_realty_id_desc);
        activity.showElements(items, null);
    }

    public void getSortingNewbuilds(ListActivity activity) {
        Map<Integer, String> items = new LinkedHashMap<>();
        // This picker numbers its options its own way; its ids are not the ones sortFragment
        // reads.
        sortingOption(items, context, 0, R.string.ddp_sort_default);
        sortingOption(items, context, 1, R.string.ddp_sort_price_asc);
        sortingOption(items, context, 2, R.string.ddp_sort_price_desc);
        sortingOption(items, context, 3, R.string.ddp_sort_date_desc);
        activity.showElements(items, null);
    }

    public void getMyActiveAdvertsSortingTypes(ListActivity activity) {
        Map<Integer, String> items = new LinkedHashMap<>();
        // The ids 1 to 7 here form a separate scheme for the user's own active adverts.
        sortingOption(items, context, 1, R.string.ddp_sort_inspected);
        sortingOption(items, context, 2, R.string.ddp_sort_pub_desc);
        sortingOption(items, context, 3, R.string.ddp_sort_pub_asc);
        sortingOption(items, context, 4, R.string.ddp_sort_price_desc);
        sortingOption(items, context, 5, R.string.ddp_sort_price_asc);
        sortingOption(items, context, 6, R.string.ddp_sort_quality_desc);
        sortingOption(items, context, 7, R.string.ddp_sort_quality_asc);
        activity.showElements(items, null);
    }

    public void getMyArchiveAdvertsSortingTypes(ListActivity activity) {
        Map<Integer, String> items = new LinkedHashMap<>();
        sortingOption(items, context, 2, R.string.ddp_sort_pub_desc);
        sortingOption(items, context, 3, R.string.ddp_sort_pub_asc);
        sortingOption(items, context, 4, R.string.ddp_sort_price_desc);
        sortingOption(items, context, 5, R.string.ddp_sort_price_asc);
        activity.showElements(items, null);
    }

    public void getMyDraftAdvertsSortingTypes(ListActivity activity) {
        Map<Integer, String> items = new LinkedHashMap<>();
        // Id 8, the creation date, only appears in the drafts picker.
        sortingOption(items, context, 8, R.string.ddp_sort_created);
        sortingOption(items, context, 4, R.string.ddp_sort_price_desc);
        sortingOption(items, context, 5, R.string.ddp_sort_price_asc);
        activity.showElements(items, null);
    }

    /**
     * Publication-date periods in days, shown by name; 0 means any date.
     */
    public void getDomAddingPeriod(ListActivity activity, String lastSelectedPeriod) {
        Map<String, String> items = new LinkedHashMap<>();
        // Keys are the shown names and values are day counts as text; lastSelectedPeriod is passed
        // on for preselection.
        items.put(context.getString(R.string.ddp_period_any), "0");
        items.put(context.getString(R.string.ddp_period_today), "1");
        items.put(context.getString(R.string.ddp_period_3_days), "3");
        items.put(context.getString(R.string.ddp_period_week), "7");
        items.put(context.getString(R.string.ddp_period_month), "30");
        activity.showElements(items, lastSelectedPeriod);
    }

    public void getDomCategories(ListActivity activity) {
        onMain(getSearchFormTypes()).subscribe(
                types -> activity.showElements(toIdNameMap(getObject(types, "categories")), null),
                throwable -> activity.listError());
    }

    public void getRealtyTypes(int categoryId, ListActivity activity) {
        onMain(getSearchFormTypes()).subscribe(
                types -> activity.showElements(toIdNameMap(getObject(getObject(types, "realtyTypes"), String.valueOf(categoryId))), null),
                throwable -> activity.listError());
    }

    public void getOperationTypes(ListActivity activity) {
        onMain(apiEndpoint.getOperationTypesExternal(LocaleProvider.getLangId())).subscribe(response -> {
            // A body without "main" counts as an error.
            if (response.isSuccessful() && response.body() != null && response.body().main != null) {
                activity.showOperationTypes(response.body());
            } else {
                activity.listError();
            }
        }, throwable -> activity.listError());
    }

    public void getCategoriesForAdding(ListActivity activity) {
        onMain(getAddingParams()).subscribe(
                params -> activity.showElements(toIdNameMap(getObject(params, "categories")), null),
                throwable -> activity.listError());
    }

    public void getRealtyTypesForAdding(ListActivity activity, int categoryId) {
        onMain(getAddingParams()).subscribe(
                params -> activity.showElements(toIdNameMap(getObject(getObject(params, "realtyTypes"), String.valueOf(categoryId))), null),
                throwable -> activity.listError());
    }

    public void getOperationTypesForAdding(ListActivity activity, int realtyTypeId) {
        onMain(getAddingParams()).subscribe(
                params -> activity.showElements(toIdNameMap(getObject(getObject(params, "operationTypes"), String.valueOf(realtyTypeId))), null),
                throwable -> activity.listError());
    }

    public void getComplainsList(ListActivity activity) {
        onMain(apiEndpoint.getComplainsList(LocaleProvider.getLangId())).subscribe(response -> {
            if (response.isSuccessful() && response.body() != null) {
                // Copied into a LinkedHashMap before being shown; the order is the iteration order
                // of the returned map.
                activity.showElements(new LinkedHashMap<>(response.body()), null);
            } else {
                activity.listError();
            }
        }, throwable -> activity.listError());
    }

    public void getDomRegions(ListActivity activity) {
        onMain(apiEndpoint.getDomRegionsExternal(LocaleProvider.getLangId())).subscribe(response -> {
            if (response.isSuccessful() && response.body() != null) {
                activity.showElements(toIdNameMap(response.body()), null);
            } else {
                activity.listError();
            }
        }, throwable -> activity.listError());
    }

    public void getDomRegionCenters(ListActivity activity) {
        onMain(getStates()).subscribe(states -> {
            Map<Integer, String> items = new LinkedHashMap<>();
            for (JsonElement element : states) {
                if (element.isJsonObject()) {
                    JsonObject state = element.getAsJsonObject();
                    // Keyed by stateId, so states without one all fall on key 0 and only the last
                    // such state remains.
                    items.put(getInt(state, "stateId", 0), localized(state, "center"));
                }
            }
            activity.showElements(items, null);
        }, throwable -> activity.listError());
    }

    public void getCitiesForRegion(ListActivity activity, int regionId) {
        onMain(apiEndpoint.getCitiesExternal(regionId, LocaleProvider.getLangId())).subscribe(response -> {
            if (response.isSuccessful() && response.body() != null) {
                activity.showElements(toIdNameMap(response.body()), null);
            } else {
                activity.listError();
            }
        }, throwable -> activity.listError());
    }

    public void getDistrictsForCity(ListActivity activity, int cityId) {
        onMain(apiEndpoint.getDistrictsExternal(cityId, LocaleProvider.getLangId())).subscribe(response -> {
            if (response.isSuccessful() && response.body() != null) {
                // The body goes through toJson, so a body that is a JSON array reaches the screen
                // as an empty object.
                activity.showExpandableList(toJson(response.body()));
            } else {
                activity.listError();
            }
        }, throwable -> activity.listError());
    }

    public void getMetroForCity(ListActivity activity, int cityId) {
        onMain(apiEndpoint.getMetroStations(cityId, LocaleProvider.getLangId())).subscribe(response -> {
            if (response.isSuccessful() && response.body() != null) {
                // The city id is passed on with the stations.
                activity.showMetroExpandableList(toJsonArray(response.body()), cityId);
            } else {
                activity.listError();
            }
        }, throwable -> activity.listError());
    }

    // endregion

    // region NotificationDataProvider

    @NonNull
    @Override
    public Single<NotificationsResponse> getNotificationsList(int page, int type) {
        // Pages hold 20 items; an HTTP error or a missing body fails the Single with "HTTP " plus
        // the code.
        return onMain(apiEndpoint.getNotificationsList(page, type, 20).map(response -> {
            if (!response.isSuccessful() || response.body() == null) throw new IllegalStateException("HTTP " + response.code());
            return response.body();
        }));
    }

    @NonNull
    @Override
    public Single<JSONObject> getNotificationPromoWebUrl(int advertId, @NonNull String locale) {
        Map<String, String> params = new HashMap<>();
        params.put("is_mobile", "1");
        params.put("os_name", "android");
        params.put("app_name", "dom_ria");
        params.put("lang", locale);
        params.put("realty_id", String.valueOf(advertId));
        // Same parameters as getPublishUrlForWebView but with the caller's locale and no status
        // check; the caller reads "url" itself.
        return onMain(apiEndpoint.getPublishUrlForWebView(GlobalFunctionKt.getJwtToken(context), params)
                .map(response -> toJson(response.body())));
    }

    private Single<NotificationDeleteDto> markNotification(String hashId, String type) {
        // The type text tells the server what to do with the notification; failures become errors
        // of the Single.
        return onMain(apiEndpoint.manageNotification(hashId, type).map(response -> {
            if (!response.isSuccessful() || response.body() == null) throw new IllegalStateException("HTTP " + response.code());
            return response.body();
        }));
    }

    @NonNull
    @Override
    public Single<NotificationDeleteDto> setNotificationWatched(@NonNull String hashId) {
        return markNotification(hashId, "watched");
    }

    @NonNull
    @Override
    public Single<NotificationDeleteDto> removeNotification(@NonNull String hashId) {
        return markNotification(hashId, "deleted");
    }

    @NonNull
    @Override
    public Single<GetCountDto> getNotificationsCount() {
        return onMain(apiEndpoint.getNotificationsCount().map(response -> {
            if (!response.isSuccessful() || response.body() == null) throw new IllegalStateException("HTTP " + response.code());
            return response.body();
        }));
    }

    @NonNull
    @Override
    public Single<Notification> getNotificationById(@NonNull String notificationId) {
        return onMain(apiEndpoint.getNotificationById(notificationId).map(response -> {
            // An empty list also fails, since only the first element is returned.
            if (!response.isSuccessful() || response.body() == null || response.body().isEmpty()) {
                throw new IllegalStateException("HTTP " + response.code());
            }
            return response.body().get(0);
        }));
    }

    // endregion
}
