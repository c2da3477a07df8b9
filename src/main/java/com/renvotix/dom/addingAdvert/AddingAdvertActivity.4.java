package com.renvotix.dom.addingAdvert;
import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.cursoradapter.widget.CursorAdapter;
import androidx.cursoradapter.widget.SimpleCursorAdapter;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.renvotix.common.dto.remoteConfig.CustomMessage;
import com.renvotix.common.socket.SocketClient;
import com.renvotix.common.util.GlobalFunctionKt;
import com.renvotix.dom.R;
import com.renvotix.dom.adapters.LVPhotosGridViewAdapter;
import com.renvotix.dom.dataProviders.DeviceParams;
import com.renvotix.dom.dataProviders.DomDataProvider;
import com.renvotix.dom.maps.googleMap.MapManager;
import com.renvotix.resources.databinding.ActivityAdvertAddingBinding;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class AddingAdvertActivity extends AppCompatActivity implements View.OnClickListener,
        SearchView.OnQueryTextListener, SearchView.OnSuggestionListener, MapManager.CoordinatesByRegionNameHandler,
        DomDataProvider.UserPhoneConfirmedCallback, DomDataProvider.UserReloginCallback {

    private ActivityAdvertAddingBinding binding;

    private int indexToPastePhotoToPager;
    private Integer countAddedPhotos;

    private boolean allowModifyStreetName;
    private boolean allowModifyHouseNumber;
    private boolean allowModifyFlatNumber;

    private boolean addFormLouded;

    private SharedPreferences sPref;

    private String locale;
    private Integer langCode;
    private Locale currentLocale;

    private LVPhotosGridViewAdapter lvPhotosGridViewAdapter;
    private final ArrayList<Map<String, Object>> photosToShow;
    private TextWatcher houseNumberTextWatcher;
    private TextWatcher flatNumberTextWatcher;
    private SimpleCursorAdapter suggestionsAdapterStreetView;

    private final Map<Integer, LinearLayoutCompat> requiredFieldsStep1;
    private final Map<Integer, LinearLayoutCompat> requiredFieldsStep2;
    private Map<Integer, LinearLayoutCompat> requiredFieldsStep3;
    private Map<Integer, LinearLayoutCompat> requiredFieldsStep4;

    private String mainPhotoId;
    private String mainPhotoUrl;


    /**
     * Builds the banner from the remote-config key "message_adding_form". It runs on the root
     * view's queue, after the current UI-thread message. The whole container is hidden on any read
     * or parse failure, on a null result, or when the message is disabled.
     */
    private void setupCustomMessage() {
        binding.getRoot().post(() -> {
            CustomMessage message;
            try {
                String json = FirebaseRemoteConfig.getInstance().getString("message_adding_form");
                message = SocketClient.INSTANCE.getGson().fromJson(json, CustomMessage.class);
            } catch (Exception e) {
                binding.customMessageBinding.customMessageContainer.setVisibility(View.GONE);
                return;
            }
            // Gson returns null for an empty string, so an unset config value ends up here and
            // hides the banner.
            if (message == null || !message.getEnable()) {
                binding.customMessageBinding.customMessageContainer.setVisibility(View.GONE);
                return;
            }
            binding.customMessageBinding.customMessageContainer.setVisibility(View.VISIBLE);
            int textColor = message.textColor(this, R.color.color_dark_design_v2);
            String title = message.getTitle();
            String text = message.getMessage();
            // The title and the text are hidden one by one when empty, so a message can show just
            // one of them.
            if (TextUtils.isEmpty(title)) {
                binding.customMessageBinding.title.setVisibility(View.GONE);
            } else {
                binding.customMessageBinding.title.setText(title);
                binding.customMessageBinding.title.setTextColor(textColor);
                binding.customMessageBinding.title.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(text)) {
                binding.customMessageBinding.message.setVisibility(View.GONE);
            } else {
                binding.customMessageBinding.message.setText(text);
                binding.customMessageBinding.message.setTextColor(textColor);
                binding.customMessageBinding.message.setVisibility(View.VISIBLE);
            }
            binding.customMessageBinding.customMessageContainer.setBackgroundTintList(
                    message.backgroundColor(this, R.color.color_background_yellow));
        });
    }

    /**
     * The adapter starts with no cursor, so the street SearchView shows no suggestions until a
     * cursor is supplied. FLAG_REGISTER_CONTENT_OBSERVER makes it watch that cursor for content
     * changes.
     */
    private void setupComponentsForInputStreetName() {
        binding.step2Container.streetName.setOnQueryTextListener(this);
        binding.step2Container.streetName.setOnSuggestionListener(this);
        String[] from = new String[]{SearchManager.SUGGEST_COLUMN_TEXT_1};
        int[] to = new int[]{android.R.id.text1};

        suggestionsAdapterStreetView = new SimpleCursorAdapter(this,
                android.R.layout.simple_list_item_1,
                null,
                from,
                to,
                CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        binding.step2Container.streetName.setSuggestionsAdapter(suggestionsAdapterStreetView);
    }

    /**
     * Does nothing unless a street name is saved. The query has the form "<street>, <house>", for
     * example "Main St, 12", with empty extra arguments.
     */
    private void showHouseOnMap(String houseNumber) {
        String streetName = sPref.getString("street_name", "");
        if (!TextUtils.isEmpty(streetName)) {
            showStreetOnMap(streetName + ", " + houseNumber, "", "");
        }
    }

    /**
     * The click listener is always attached, whatever the state. Only the background shows
     * readiness: green needs a loaded form, no entries left in any of the four required-field
     * maps, and a passing cadastral check.
     */
    public void tryEnableAddAdvertBtn() {
        int step1MandatoryFieldsSize = requiredFieldsStep1.size();
        int step2MandatoryFieldsSize = requiredFieldsStep2.size();
        int step3MandatoryFieldsSize = requiredFieldsStep3.size();
        int step4MandatoryFieldsSize = requiredFieldsStep4.size();
        binding.addAdvertBtn.setOnClickListener(this);

        if (addFormLouded
                && step1MandatoryFieldsSize + step2MandatoryFieldsSize + step3MandatoryFieldsSize + step4MandatoryFieldsSize == 0
                && isCadastralNumberCorrect(false)) {
            binding.addAdvertBtn.setBackgroundResource(R.drawable.btn_green);
        } else {
            binding.addAdvertBtn.setBackgroundResource(R.drawable.button_gray);
        }
    }

    public void noAdvertForEdit() {
        Toast.makeText(this, getString(R.string.no_advert_for_edit), Toast.LENGTH_SHORT).show();
    }

    /**
     * Fills the edit form from a server advert. Photos go into the pager list. Flat fields go into
     * preferences and into mainParamsJson. Characteristics go into preferences, and then the views
     * are set from mainParamsJson.
     */
    public void generateAdvertForEdit(JSONObject mainObject) {
        if (mainObject.has("photos")) {
            JSONObject photoObj = mainObject.optJSONObject("photos");
            Iterator<String> iterator = photoObj.keys();
            // The loader and the pager are shown only when the photos object has at least one key.
            if (photoObj.length() > 0) {
                binding.step1Container.emptyPhotoPager.setVisibility(View.GONE);
                binding.step1Container.photoPagerWithElement.setVisibility(View.VISIBLE);
                binding.step1Container.photoLoaderProgress.setVisibility(View.VISIBLE);
                binding.step1Container.photoLoaderProgress.bringToFront();
            }
            ArrayList<Map<String, Object>> photosList = new ArrayList<>();
            String thisKey;
            while (iterator.hasNext()) {
                thisKey = iterator.next();
                try {
                    JSONObject objTmp = (JSONObject) photoObj.get(thisKey);
                    String photoUrl = objTmp.optString("file");
                    // An entry without a "file" is skipped completely: it is not shown and not
                    // counted.
                    if (photoUrl.isEmpty()) {
                        continue;
                    }
                    boolean isMainPhoto = objTmp.optBoolean("is_main");
                    int ordering = objTmp.optInt("ordering");
                    Map<String, Object> tempMap = new HashMap<>();
                    tempMap.put("photo_url", DeviceParams.photoOutput(photoUrl, "b"));
                    tempMap.put("from_global", "1");
                    tempMap.put("photo_id", objTmp.optString("id"));
                    tempMap.put("ordering", ordering);
                    // Each main photo goes in at indexToPastePhotoToPager, which is then
                    // increased, so main photos stay ahead of the others. If there are several,
                    // the last one sets mainPhotoId and mainPhotoUrl.
                    if (isMainPhoto) {
                        tempMap.put("is_main_photo", 1);
                        photosToShow.add(indexToPastePhotoToPager++, tempMap);
                        mainPhotoUrl = tempMap.get("photo_url").toString();
                        mainPhotoId = tempMap.get("photo_id").toString();
                        countAddedPhotos++;
                    } else {
                        // Other photos are put at the front of this list as they are read, and
                        // they are sorted by "ordering" only when there is more than one.
                        photosList.add(0, tempMap);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (!photosList.isEmpty()) {
                // With one extra photo the counter goes up by one. With several it is replaced by
                // photosToShow.size() - 1, so a list of 5 sets it to 4, whatever it held before.
                if (photosList.size() == 1) {
                    photosToShow.addAll(photosList);
                    countAddedPhotos++;
                } else {
                    photosToShow.addAll(GlobalFunctionKt.sortMapByIntValues(photosList, "ordering"));
                    countAddedPhotos = photosToShow.size() - 1;
                }
                startResizeAnimation(photosToShow.size());
            }

            lvPhotosGridViewAdapter.notifyDataSetChanged();
            binding.step1Container.photoLoaderProgress.setVisibility(View.GONE);
            binding.step1Container.countAddedPhotos.setVisibility(View.VISIBLE);
            binding.step1Container.countAddedPhotos
                    .setText(getString(R.string.added_photos_count_part_1)
                            + " " + countAddedPhotos + " "
                            + getString(R.string.added_photos_count_part_2));

            binding.step1Container.countAddedPhotos.setVisibility(View.VISIBLE);
        }
        // This suffix only picks location, metro and street names. Category, realty type,
        // operation type and description use langCode == 4 instead.
        String langSuffix = "";
        if (locale.equals("uk")) {
            langSuffix = "_uk";
        }
        JSONObject mainParamsJson = new JSONObject();
        try {
            SharedPreferences.Editor editor = sPref.edit();//forming params for saving
            // Defaults to "0" when the advert has no such field.
            editor.putString("chb_show_cadastral_number", mainObject.optString("show_cadastral_number", "0"));
            //realty_sale_type
            if (mainObject.has("realty_sale_type")) {
                String value = mainObject.getString("realty_sale_type");
                editor.putString("realty_sale_type", value);
                mainParamsJson.put("realty_sale_type", value);
            }
            //realty_type_parent_id and category name
            if (mainObject.has("realty_type_parent_id")) {
                // Server keys are renamed on the way in: the parent type becomes category_id,
                // advert_type_id becomes operation_type_id, and state_id becomes region_id.
                int value = mainObject.getInt("realty_type_parent_id");
                editor.putInt("category_id", value);
                mainParamsJson.put("category_id", value);
            }
            String categoryName = "";
            if (langCode == 4 && mainObject.has("realty_type_parent_name_uk")) {
                categoryName = mainObject.getString("realty_type_parent_name_uk");
            } else if (mainObject.has("realty_type_parent_name")) {
                categoryName = mainObject.getString("realty_type_parent_name");
            }
            // Names are always written, as "" when no key matches. IDs are written only when the
            // server sent them.
            editor.putString("category_name", categoryName);
            mainParamsJson.put("category_name", categoryName);
            //realty_type_id and realty_type_name
            if (mainObject.has("realty_type_id")) {
                int value = mainObject.getInt("realty_type_id");
                editor.putInt("realty_type_id", value);
                mainParamsJson.put("realty_type_id", value);
            }
            String realtyTypeName = "";
            if (langCode == 4 && mainObject.has("realty_type_name_uk")) {
                realtyTypeName = mainObject.getString("realty_type_name_uk");
            } else if (mainObject.has("realty_type_name")) {
                realtyTypeName = mainObject.getString("realty_type_name");
            }
            editor.putString("realty_type_name", realtyTypeName);
            mainParamsJson.put("realty_type_name", realtyTypeName);
            //advert_type_id and operation_type_name
            if (mainObject.has("advert_type_id")) {
                int value = mainObject.getInt("advert_type_id");
                editor.putInt("operation_type_id", value);
                mainParamsJson.put("operation_type_id", value);
            }
            String advertTypeName = "";
            if (langCode == 4 && mainObject.has("advert_type_name_uk")) {
                advertTypeName = mainObject.getString("advert_type_name_uk");
            } else if (mainObject.has("advert_type_name")) {
                advertTypeName = mainObject.getString("advert_type_name");
            }
            editor.putString("operation_type_name", advertTypeName);
            mainParamsJson.put("operation_type_name", advertTypeName);
            //state_id and state_name
            if (mainObject.has("state_id")) {
                int value = mainObject.getInt("state_id");
                editor.putInt("region_id", value);
                mainParamsJson.put("region_id", value);
            }
            String state_name = "";
            // There is no fallback to the unsuffixed key. With locale "uk" and only "state_name"
            // present, the region name is not stored, and state_name stays empty for the map
            // fallback below.
            if (mainObject.has("state_name" + langSuffix)) {
                state_name = mainObject.getString("state_name" + langSuffix);
                editor.putString("region_name", state_name);
                mainParamsJson.put("region_name", state_name);
            }
            //city_id and city_name
            if (mainObject.has("city_id")) {
                int value = mainObject.getInt("city_id");
                editor.putInt("city_id", value);
                mainParamsJson.put("city_id", value);
            }
            String city_name = "";
            if (mainObject.has("city_name" + langSuffix)) {
                city_name = mainObject.getString("city_name" + langSuffix);
                editor.putString("city_name", city_name);
                mainParamsJson.put("city_name", city_name);
            }
            //district_id and district_name
            if (mainObject.has("district_id")) {
                int value = mainObject.getInt("district_id");
                editor.putInt("district_id", value);
                mainParamsJson.put("district_id", value);
            }
            if (mainObject.has("district_name" + langSuffix)) {
                String value = mainObject.getString("district_name" + langSuffix);
                editor.putString("district_name", value);
                mainParamsJson.put("district_name", value);
            }
            //description
            String description = mainObject.optString("description");
            String description_uk = mainObject.optString("description_uk");
            // The description in the active language goes to "description" and the other language
            // goes to "description_translated". The translation is stored only if the primary one
            // is non-empty. So under langCode 4 with only an unsuffixed description, nothing is
            // stored.
            if (langCode == 4) {
                if (description_uk.length() > 0) {
                    editor.putString("description", description_uk);
                    mainParamsJson.put("description", description_uk);
                    if (description.length() > 0) {
                        editor.putString("description_translated", description);
                        mainParamsJson.put("description_translated", description);
                    }
                }
            } else if (description.length() > 0) {
                editor.putString("description", description);
                mainParamsJson.put("description", description);
                if (description_uk.length() > 0) {
                    editor.putString("description_translated", description_uk);
                    mainParamsJson.put("description_translated", description_uk);
                }
            }
            //metro_station_id and name
            if (mainObject.has("metro_station_id")) {
                int value = mainObject.getInt("metro_station_id");
                // The metro id is stored as a string, unlike the other ids, which are stored as
                // ints.
                editor.putString("metro_id", Integer.toString(value));
                mainParamsJson.put("metro_id", Integer.toString(value));
            }
            if (mainObject.has("metro_station_name" + langSuffix)) {
                String value = mainObject.getString("metro_station_name" + langSuffix);
                editor.putString("metro_name", value);
                mainParamsJson.put("metro_name", value);
            }
            //building_number_str
            if (mainObject.has("building_number_str")) {
                String value = mainObject.getString("building_number_str");
                editor.putString("house_number", value);
                mainParamsJson.put("house_number", value);
            }
            if (mainObject.has("flat_number")) {
                String value = mainObject.getString("flat_number");
                editor.putString("flat_number", value);
                mainParamsJson.put("flat_number", value);
            }
            //coordinates
            String latitude = "";
            String longitude = "";
            double lat = 0;
            double lng = 0;
            // If either value is missing, empty or unparseable, both stay 0 and the location falls
            // back to a name lookup.
            if (mainObject.has("latitude") && mainObject.has("longitude")) {
                latitude = mainObject.optString("latitude");
                longitude = mainObject.optString("longitude");
                if (latitude.length() > 0 && longitude.length() > 0) {
                    try {
                        lat = Double.parseDouble(latitude);
                        lng = Double.parseDouble(longitude);
                    } catch (Exception ignored) {
                    }
                }
            }
            // Coordinates are used only when both are strictly positive. Otherwise the map centres
            // on the city name, then on the region name, and if both are empty it does not move.
            if (lat > 0 && lng > 0) {
                // SharedPreferences has no double type, so the raw bits are stored as a long and
                // must be read back with Double.longBitsToDouble. The JSON keeps the original
                // strings.
                editor.putLong("add_location_latitude", Double.doubleToLongBits(lat));
                editor.putLong("add_location_longitude", Double.doubleToLongBits(lng));
                mainParamsJson.put("add_location_latitude", latitude);
                mainParamsJson.put("add_location_longitude", longitude);
                showMyLocation(new LatLng(lat, lng), false);
            } else if (!city_name.equals("")) {
                LatLng coordinates = MapManager.getCoordinatesByRegionName(city_name, this, currentLocale);
                showMyLocation(coordinates, false);
            } else if (!state_name.equals("")) {
                LatLng coordinates = MapManager.getCoordinatesByRegionName(state_name, this, currentLocale);
                showMyLocation(coordinates, false);
            }

            String streetName;
            //street_name
            if (mainObject.has("street_name" + langSuffix)) {
                streetName = mainObject.getString("street_name" + langSuffix);
                editor.putString("street_name", streetName);
                mainParamsJson.put("street_name", streetName);
            } else if (mainObject.has("street_name")) {
                streetName = mainObject.getString("street_name");
                editor.putString("street_name", streetName);
                mainParamsJson.put("street_name", streetName);
            }
            //youtube_link
            if (mainObject.has("youtube_link")) {
                String value = mainObject.getString("youtube_link");
                setVideoPreview(value);
                editor.putString("youtube_link", value);
                mainParamsJson.put("youtube_link", value);
            }

            // main_params is a JSON copy of the same values. It is written through the same
            // editor, so it is committed together with the separate keys.
            editor.putString("main_params", mainParamsJson.toString());
            // apply() updates the in-memory preferences right away, so setupDraftParams below sees
            // these values even before the disk write ends.
            editor.apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The listed keys are stored only as a characteristic string. 234, 235 and 237 are stored
        // under a "characteristic[key][to]" key. Any other key with an integer value is also
        // stored as "id_" and "chb_" ints; a non-integer value gets only the string.
        if (mainObject.has("characteristics_values")) {
            JSONObject jsonObject = mainObject.optJSONObject("characteristics_values");
            SharedPreferences.Editor editor = sPref.edit();
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = jsonObject.optString(key);
                switch (key) {
                    case "214":
                    case "215":
                    case "216":
                    case "217":
                    case "218":
                    case "219":
                    case "341":
                    case "505":
                    case "1424":
                    case "1465":
                    case "1604":
                        editor.putString(wrapWithCharacteristicStr(key), value);
                        break;
                    case "234":
                    case "235":
                    case "237":
                        editor.putString("characteristic[" + key + "][to]", value);
                        break;
                    default:
                        try {
                            editor.putInt("id_" + key, Integer.parseInt(value));
                            editor.putString(wrapWithCharacteristicStr(key), value);
                            editor.putInt("chb_" + key, Integer.parseInt(value));
                        } catch (NumberFormatException e) {
                            editor.putString(wrapWithCharacteristicStr(key), value);
                        }
                }

            }
            editor.apply();
        }

        // When their keys are missing, the house and flat checkboxes default to unchecked and the
        // street checkbox defaults to checked.
        binding.step2Container.showHouseNumberChb.setChecked(mainObject.optInt("is_show_building_no") > 0);
        binding.step2Container.showFlatNumberChb.setChecked(mainObject.optInt("is_show_flat_no") > 0);
        binding.step2Container.showStreetNameCheckbox.setChecked(mainObject.optInt("is_show_street", 1) > 0);

        //append operation and realty type
        setOperationTypeForEdit(mainParamsJson);
        //append address step 2
        setAddressForEditStep2(mainParamsJson);

        setupDraftParams();
    }

    @SuppressLint("SetTextI18n")
    private void setOperationTypeForEdit(JSONObject jsonObject) {
        String operationType = jsonObject.optString("operation_type_name");
        String realtyType = jsonObject.optString("realty_type_name");
        String operationTypeAndRealtyType = DeviceParams.toUpperCaseFirstChar(operationType)
                + " "
                + realtyType.toLowerCase();
        binding.step2Container.editAdvOperationType.setText(operationTypeAndRealtyType);
    }

    @SuppressLint("SetTextI18n")
    private void setAddressForEditStep2(JSONObject jsonObject) {
        String region = jsonObject.optString("region_name");
        String city = jsonObject.optString("city_name");
        String district = jsonObject.optString("district_name");
        String street = jsonObject.optString("street_name");
        String houseNumber = jsonObject.optString("house_number");
        String flatNumber = jsonObject.optString("flat_number");
        int realtyTypeId = jsonObject.optInt("category_id");

        // A true result shows the read-only address summary. Otherwise the editable step-2 inputs
        // are shown, with lock overlays on the fields that cannot be changed.
        if (hasGeoMandatoryFields(realtyTypeId, district, street, houseNumber, flatNumber)) {
            binding.step2Container.addingStep2MainParams.setVisibility(View.GONE);
            binding.step2Container.editFormStep2Container.setVisibility(View.VISIBLE);

            String address = "";
            if (!TextUtils.isEmpty(region)) {
                // The region is always followed by this fixed suffix.
                address = region + " \u043e\u0431\u043b.";
            }
            if (!TextUtils.isEmpty(city)) {
                // Every part after the first one is preceded by ", ". For example, region R, city
                // C and house 5 give "R <suffix>, <city label> C, <house label> 5".
                if (shouldAddComma(address)) {
                    address += ", " + getString(R.string.city_simple) + " " + city;
                } else {
                    address += getString(R.string.city_simple) + " " + city;
                }
            }
            if (!TextUtils.isEmpty(district)) {
                if (shouldAddComma(address)) {
                    address += ", " + district;
                } else {
                    address += district;
                }
            }
            if (!TextUtils.isEmpty(street)) {
                if (shouldAddComma(address)) {
                    address += ", " + street;
                } else {
                    address += street;
                }
            }
            if (!TextUtils.isEmpty(houseNumber)) {
                if (shouldAddComma(address)) {
                    address += ", " + getString(R.string.start_screen_dom_realty_type_name) + " " + houseNumber;
                } else {
                    address += getString(R.string.start_screen_dom_realty_type_name) + " " + houseNumber;
                }
            }
            if (!TextUtils.isEmpty(flatNumber)) {
                if (shouldAddComma(address)) {
                    address += ", " + getString(R.string.start_screen_apartment_realty_type_name) + " " + flatNumber;
                } else {
                    address += getString(R.string.start_screen_apartment_realty_type_name) + " " + flatNumber;
                }
            }
            binding.step2Container.editAdvAddress.setText(address);
        } else {
            binding.step2Container.addingStep2MainParams.setVisibility(View.VISIBLE);
            binding.step2Container.editFormStep2Container.setVisibility(View.GONE);
            // The street SearchView accepts input only when allowModifyStreetName is set;
            // otherwise it is disabled and the overlay covers it.
            if (allowModifyStreetName) {
                binding.step2Container.streetCoup.setVisibility(View.GONE);
                binding.step2Container.streetName.setEnabled(true);
                binding.step2Container.streetName.setFocusable(true);
                binding.step2Container.viewSelectStreet.setFocusable(true);
                binding.step2Container.viewSelectStreet.requestFocus();
            } else {
                binding.step2Container.streetCoup.setVisibility(View.VISIBLE);
                binding.step2Container.streetName.setEnabled(false);
                binding.step2Container.streetName.setFocusable(false);
            }
            // An inspection takes precedence: overlay taps open the inspection info even if the
            // field could be modified, and no input wiring is added.
            if (hasInspection()) {
                binding.step2Container.streetCoup.setOnClickListener(view -> showEditInspectAdvertInfo());
            } else if (allowModifyStreetName) {
                setupComponentsForInputStreetName();
            } else {
                binding.step2Container.streetCoup.setOnClickListener(view -> Toast.makeText(AddingAdvertActivity.this, getString(R.string.advert_not_edit_field), Toast.LENGTH_SHORT).show());
            }

            binding.step2Container.houseNumber.setEnabled(allowModifyHouseNumber);
            binding.step2Container.houseNumberCoup.setVisibility(View.VISIBLE);
            // The button is turned green here without checking the required-field maps that
            // tryEnableAddAdvertBtn uses.
            binding.addAdvertBtn.setBackgroundResource(R.drawable.btn_green);
            binding.addAdvertBtn.setOnClickListener(this);
            if (hasInspection()) {
                binding.step2Container.houseNumberCoup.setOnClickListener(view -> showEditInspectAdvertInfo());
            } else if (allowModifyHouseNumber) {
                binding.step2Container.houseNumberCoup.setVisibility(View.GONE);
                // The text watcher is attached only on this branch, so with an inspection or a
                // locked field, house-number edits go through no watcher.
                binding.step2Container.houseNumber.addTextChangedListener(houseNumberTextWatcher);
            } else {
                binding.step2Container.houseNumberCoup.setOnClickListener(view -> Toast.makeText(AddingAdvertActivity.this, getString(R.string.advert_not_edit_field), Toast.LENGTH_SHORT).show());
            }

            binding.step2Container.flatNumber.setEnabled(allowModifyFlatNumber);
            binding.step2Container.flatNumberCoup.setVisibility(View.VISIBLE);
            binding.addAdvertBtn.setBackgroundResource(R.drawable.btn_green);
            binding.addAdvertBtn.setOnClickListener(this);
            if (hasInspection()) {
                binding.step2Container.flatNumberCoup.setOnClickListener(view -> showEditInspectAdvertInfo());
            } else if (allowModifyFlatNumber) {
                binding.step2Container.flatNumberCoup.setVisibility(View.GONE);
                binding.step2Container.flatNumber.addTextChangedListener(flatNumberTextWatcher);
            } else {
                binding.step2Container.flatNumberCoup.setOnClickListener(view -> Toast.makeText(AddingAdvertActivity.this, getString(R.string.advert_not_edit_field), Toast.LENGTH_SHORT).show());
            }
        }
    }

    private boolean shouldAddComma(String address) {
        return !TextUtils.isEmpty(address);
    }

}
