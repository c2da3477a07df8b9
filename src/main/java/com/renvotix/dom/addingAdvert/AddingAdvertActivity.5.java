package com.renvotix.dom.addingAdvert;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import com.google.android.gms.maps.model.LatLng;
import com.renvotix.dom.R;
import com.renvotix.dom.adapters.LVGeneralSelectorAdapter;
import com.renvotix.dom.dataProviders.DeviceParams;
import com.renvotix.dom.dataProviders.DomDataProvider;
import com.renvotix.dom.maps.googleMap.MapManager;
import com.renvotix.dom.services.JSONComparatorIntBySetParamName;
import com.renvotix.resources.databinding.ActivityAdvertAddingBinding;
import com.renvotix.resources.databinding.PriceAddAdvertLayoutBinding;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddingAdvertActivity extends AppCompatActivity implements View.OnClickListener,
        SearchView.OnQueryTextListener, SearchView.OnSuggestionListener, MapManager.CoordinatesByRegionNameHandler,
        DomDataProvider.UserPhoneConfirmedCallback, DomDataProvider.UserReloginCallback {

    private Integer langCode;
    private final Map<Integer, LinearLayoutCompat> requiredFieldsStep1;
    private final Map<Integer, LinearLayoutCompat> requiredFieldsStep2;
    private Map<Integer, LinearLayoutCompat> requiredFieldsStep3;
    private Map<Integer, LinearLayoutCompat> requiredFieldsStep4;

    private LayoutInflater inflater;
    private boolean isEditing;

    private Integer countAddedPhotos;
    private JSONArray uploadedPhotosArray;
    private ActivityAdvertAddingBinding binding;
    private PriceAddAdvertLayoutBinding priceAddAdvertLayoutBinding;

    private boolean isPriceInFocus;

    private SharedPreferences sPref;

    private final String[] priceTypeCharsArr;
    private JSONObject currencyObjectGlobal;
    private final Map<String, String> activeFormData;
    private boolean allowModifyDistrictName;
    private DomDataProvider dataProvider;
    private ProgressDialog pd;

    public void showMyLocation(LatLng latLng, boolean saveToUserInput) {
        if (latLng == null) return;
        double lat = latLng.latitude;
        double lng = latLng.longitude;
        // Stored as "lat,lng" using Java's default double formatting, e.g. 50.45 and 30.52 become
        // "50.45,30.52".
        String latLngStr = String.valueOf(lat) + "," + lng;
        // Only the user-input path goes through saveUserInputToActiveFormData; otherwise the value
        // is put straight into the form data. Both paths also persist the coordinates below.
        if (saveToUserInput) {
            saveUserInputToActiveFormData("mapCoord", latLngStr);
        } else {
            activeFormData.put("mapCoord", latLngStr);
        }
        saveLocationToSPref(lat, lng);
    }

    public void setVideoPreview(final String videoLink) {
        // An empty link is ignored and leaves the current preview as it is. A null link throws
        // NullPointerException here.
        if (videoLink.length() == 0) return;
        binding.step1Container.addVideoLinkContainer.setVisibility(View.GONE);
        binding.step1Container.videoLinkPreviewContainer.setVisibility(View.VISIBLE);
        String urlPriview;
        try {
            String videoId = DeviceParams.getYoutubeVideoId(videoLink);
            urlPriview = DeviceParams.getImageLinkFromYoutubeId(videoId, false);
            // The link is saved to the form and to preferences only after the thumbnail loads, so
            // a link whose preview fails is never kept.
            Picasso.get().load(urlPriview).into(binding.step1Container.videoLinkPreview, new Callback() {
                @Override
                public void onSuccess() {
                    saveUserInputToActiveFormData("youtube_link", videoLink);
                    sPref.edit().putString("youtube_link", videoLink).apply();
                }

                @Override
                public void onError(Exception e) {
                    clearVideoPreview();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            clearVideoPreview();
        }
    }

    /**
     * Restores a draft from the provider's current selections and from preferences. The provider
     * maps must hold numeric strings for the id keys, or Integer.parseInt throws
     * NumberFormatException.
     */
    public void setupDraftParams() {
        final Map<String, String> currentCategory = dataProvider.getCurrentCategory();
        int categoryId = Integer.parseInt(currentCategory.get("category_id"));
        activeFormData.put("category", Integer.toString(categoryId));
        activeFormData.put("category_name", currentCategory.get("category_name"));
        binding.step2Container.categoryView.setText(DeviceParams.toUpperCaseFirstChar(currentCategory.get("category_name")));
        setHouseNumberAndStreetUiVisibility(categoryId);
        setupShowHideStreetParams(categoryId);
        setupShowHideHouseNumber(categoryId);
        final Map<String, String> currentRealtyType = dataProvider.getCurrentRealtyType();
        binding.step2Container.realtyTypeView.setText(DeviceParams.toUpperCaseFirstChar(currentRealtyType.get("realty_type_name")));
        Integer realtyTypeId = Integer.parseInt(currentRealtyType.get("realty_type_id"));
        activeFormData.put("realty_type", realtyTypeId.toString());
        activeFormData.put("realty_type_name", currentRealtyType.get("realty_type_name"));
        final Map<String, String> currentOperationTypeForAdding = dataProvider.getCurrentOperationTypeForAdding();
        String operationTypeName = currentOperationTypeForAdding.get("operation_type_name");
        binding.step2Container.operationTypeView.setText(DeviceParams.toUpperCaseFirstChar(operationTypeName));
        Integer operationTypeId = Integer.parseInt(currentOperationTypeForAdding.get("operation_type_id"));
        activeFormData.put("operation_type", operationTypeId.toString());
        activeFormData.put("operation_type_name", operationTypeName);
        Map<String, String> currentRegion = dataProvider.getCurrentRegion();
        String regionName = currentRegion.get("region_name");
        // An empty region name marks the region selector as required instead of filling it in. The
        // region id is still parsed below, so it must be numeric even then.
        if (regionName.length() > 0) {
            binding.step2Container.regionView.setText(regionName);
        } else {
            addOrRemoveToRequiredFieldsArr(R.id.step_2_container_layout, R.id.view_select_region_item_layout, 1,
                    binding.step2Container.viewSelectRegionItemLayout, true);
        }
        int stateId = Integer.parseInt(currentRegion.get("region_id"));
        activeFormData.put("state_id", Integer.toString(stateId));
        Map<String, String> currentCity = dataProvider.getCurrentCity();
        String city_id = currentCity.get("city_id");
        String city_name = currentCity.get("city_name");
        activeFormData.put("city_id", city_id);
        activeFormData.put("selectedCityName", city_name);
        if (city_name.length() > 0) {
            binding.step2Container.cityView.setText(currentCity.get("city_name"));
        } else {
            addOrRemoveToRequiredFieldsArr(R.id.step_2_container_layout, R.id.view_select_city_item_layout, 1,
                    binding.step2Container.viewSelectCityItemLayout, true);
        }
        // The metro selector is shown only for city ids 10, 7 and 11. For all other cities it is
        // hidden and no metro id is written.
        if (city_id.length() > 0 &&
                (city_id.equals("10") || city_id.equals("7") || city_id.equals("11"))) {
            binding.step2Container.selectMetroStationContainer.setVisibility(View.VISIBLE);
            Map<String, String> currentMetroStation = dataProvider.getCurrentMetroStation();
            String metro_id = currentMetroStation.get("metro_id");
            String metro_name = currentMetroStation.get("metro_name");
            saveUserInputToActiveFormData("metro_id", metro_id);
            binding.step2Container.selectMetroStationView.setText(metro_name);
        } else {
            binding.step2Container.selectMetroStationContainer.setVisibility(View.GONE);
        }

        Map<String, String> currentDistrict = dataProvider.getCurrentDistrict();
        if (currentDistrict.get("district_name").length() > 0) {
            binding.step2Container.districtView.setText(currentDistrict.get("district_name"));
        } else if (!isEditing || allowModifyDistrictName) {
            addOrRemoveToRequiredFieldsArr(R.id.step_2_container_layout, R.id.view_select_district_item_layout, 1,
                    binding.step2Container.viewSelectDistrictItemLayout, true);
        }

        int district_id = Integer.parseInt(currentDistrict.get("district_id"));
        activeFormData.put("district_id", Integer.toString(district_id));
        // Defaults to "1", which is the first option in createRealtySaleTypeLayout, and writes it
        // back so preferences always hold a value.
        String realtySaleType = sPref.getString("realty_sale_type", "1");
        activeFormData.put("realty_sale_type", realtySaleType);
        saveStringParamsToSpref("realty_sale_type", realtySaleType);

        String description = sPref.getString("description", "");
        String descriptionTranslated = sPref.getString("description_translated", "");
        if (!description.equals("")) {
            binding.descriptionContainer.advertDescription.setText(description);
            binding.descriptionContainer.makeTranslationButton.setVisibility(View.VISIBLE);
            if (!descriptionTranslated.equals("")) {
                binding.descriptionContainer.advertDescriptionTranslation.setText(descriptionTranslated);
                binding.descriptionContainer.translatedTextBlock.setVisibility(View.VISIBLE);
            }
        }
        String streetName = sPref.getString("street_name", "");
        if (!TextUtils.isEmpty(streetName)) {
            binding.step2Container.streetName.setQuery(streetName, false);
            showStreetOnMap(streetName, "", "");
            // selectedStreetId holds the street name, not an id. The real id is copied only when
            // preferences contain street_id.
            activeFormData.put("selectedStreetId", streetName);
            if (sPref.contains("street_id")) {
                activeFormData.put("street_id", sPref.getString("street_id", ""));
            }
        }
        // categories 24 and 30 don't require a street
        if (categoryId == 24 || categoryId == 30) {
            addOrRemoveToRequiredFieldsArr(R.id.step_2_container_layout, R.id.view_select_street_item_layout, 1,
                    binding.step2Container.viewSelectStreetItemLayout, false);
            binding.step2Container.streetMandatoryIndicator.setVisibility(View.GONE);
        } else {
            addOrRemoveToRequiredFieldsArr(R.id.step_2_container_layout, R.id.view_select_street_item_layout, 1,
                    binding.step2Container.viewSelectStreetItemLayout, TextUtils.isEmpty(streetName));
            binding.step2Container.streetMandatoryIndicator.setVisibility(View.VISIBLE);
        }


        String houseNumber = sPref.getString("house_number", "");
        if (!TextUtils.isEmpty(houseNumber)) {
            showHouseOnMap(houseNumber);
            binding.step2Container.houseNumber.setText(houseNumber);
            activeFormData.put("building_number_str", houseNumber);
        }
        // only category 1 requires a house number
        if (categoryId == 1) {
            addOrRemoveToRequiredFieldsArr(R.id.step_2_container_layout, R.id.view_select_house_number_item_layout, 1,
                    binding.step2Container.viewSelectHouseNumberItemLayout, TextUtils.isEmpty(houseNumber));
            binding.step2Container.houseNumberMandatoryIndicator.setVisibility(View.VISIBLE);
        } else {
            addOrRemoveToRequiredFieldsArr(R.id.step_2_container_layout, R.id.view_select_house_number_item_layout, 1,
                    binding.step2Container.viewSelectHouseNumberItemLayout, false);
            binding.step2Container.houseNumberMandatoryIndicator.setVisibility(View.GONE);
        }

        // The characteristics arrive later through generateAddCharactersFields.
        dataProvider.getAdditionalAddingCharacteristics(categoryId, realtyTypeId, operationTypeId, false, this);

        if (sPref.contains("uploaded_photos_array")) {
            try {
                // If the key is missing or the JSON is malformed, the field keeps its previous
                // value. It must already be non-null, because its length is read below.
                uploadedPhotosArray = new JSONArray(sPref.getString("uploaded_photos_array", ""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        addOrRemoveToRequiredFieldsArr(R.id.step_1_container, R.id.view_select_photo_item_layout, 1,
                binding.step1Container.viewSelectPhotoItemLayout, (countAddedPhotos + uploadedPhotosArray.length()) == 0);
        setupStep2DigitalInspectionBlockVisibility(categoryId);
    }

    public void saveLocationToSPref(double lat, double lng) {
        // SharedPreferences has no double type, so the raw IEEE-754 bits are stored as a long.
        // Read them back with Double.longBitsToDouble to get the exact value.
        sPref.edit()
                .putLong("add_location_latitude", Double.doubleToRawLongBits(lat))
                .putLong("add_location_longitude", Double.doubleToRawLongBits(lng))
                .apply();
    }

    public void clearVideoPreview() {
        binding.step1Container.videoLinkPreview.setImageResource(android.R.color.transparent);
        binding.step1Container.addVideoLinkContainer.setVisibility(View.VISIBLE);
        binding.step1Container.videoLinkPreviewContainer.setVisibility(View.GONE);
        activeFormData.remove("youtube_link");
        sPref.edit().remove("youtube_link").apply();
    }

    /**
     * Only a field_required value of 1 has any effect; anything else returns at once. Removing a
     * field also hides its view, but adding one never makes it visible again. A targetId not
     * listed in the switch is ignored.
     */
    public void addOrRemoveToRequiredFieldsArr(int targetId, Integer viewId, Integer field_required,
                                               LinearLayoutCompat targetView, boolean addToRequired) {
        // field_required is unboxed for this comparison, so passing null throws
        // NullPointerException.
        if (field_required != 1) return;
        if (addToRequired) {
            switch (targetId) {
                case R.id.expandable_list_step3:
                    requiredFieldsStep3.put(viewId, targetView);
                    break;
                case R.id.expandable_list_step4:
                    requiredFieldsStep4.put(viewId, targetView);
                    break;
                case R.id.step_1_container:
                    requiredFieldsStep1.put(viewId, targetView);
                    break;
                case R.id.step_2_container_layout:
                    requiredFieldsStep2.put(viewId, targetView);
                    break;
            }
        } else {
            switch (targetId) {
                case R.id.expandable_list_step3:
                    requiredFieldsStep3.remove(viewId);
                    targetView.setVisibility(View.GONE);
                    break;
                case R.id.expandable_list_step4:
                    requiredFieldsStep4.remove(viewId);
                    targetView.setVisibility(View.GONE);
                    break;
                case R.id.step_1_container:
                    requiredFieldsStep1.remove(viewId);
                    targetView.setVisibility(View.GONE);
                    break;
                case R.id.step_2_container_layout:
                    requiredFieldsStep2.remove(viewId);
                    targetView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    public void saveStringParamsToSpref(String key, String value) {
        sPref.edit().putString(key, value).apply();
    }


    public void setupActionBar() {
        if (isEditing) {
            setTitle(getString(R.string.advert_edit));
        } else {
            setTitle(getString(R.string.advert_adding));
        }
        setSupportActionBar(binding.toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar is non-null
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    /**
     * Builds the step 3 and step 4 fields from groups sorted by descending "prio". The progress
     * dialog is dismissed first, so it closes even when the array is empty.
     */
    public void generateAddCharactersFields(JSONArray addingCharctries) {
        pd.dismiss();
        final Map<String, String> currentOperationTypeForAdding = dataProvider.getCurrentOperationTypeForAdding();
        Integer operationTypeId = Integer.parseInt(currentOperationTypeForAdding.get("operation_type_id"));
        final Map<String, String> currentCategory = dataProvider.getCurrentCategory();
        int categoryId = Integer.parseInt(currentCategory.get("category_id"));
        final Map<String, String> currentRealtyType = dataProvider.getCurrentRealtyType();
        int realtyTypeId = Integer.parseInt(currentRealtyType.get("realty_type_id"));
        List<JSONObject> sortedAddingCharactries = new ArrayList<>();
        for (int i = 0; i < addingCharctries.length(); i++) {
            sortedAddingCharactries.add(addingCharctries.optJSONObject(i));
        }
        Collections.sort(sortedAddingCharactries, new JSONComparatorIntBySetParamName("prio", false));

        // An empty array returns before the sale-type card is set up and before the follow-up
        // request below is made.
        if (addingCharctries.length() == 0) return;

        // The sale-type selector exists only for categories 1, 4 and 13. Every other category is
        // forced to sale type "1" in both preferences and form data.
        if (categoryId == 1 || categoryId == 4 || categoryId == 13) {
            binding.realtySaleTypeLayout.addView(createRealtySaleTypeLayout());
            binding.cardContainerRealtyType.setVisibility(View.VISIBLE);
        } else {
            binding.realtySaleTypeLayout.removeAllViews();
            binding.cardContainerRealtyType.setVisibility(View.GONE);
            saveStringParamsToSpref("realty_sale_type", "1");
            activeFormData.put("realty_sale_type", "1");
        }

        LinearLayoutCompat recycledCardView, recycledInnerContainer;
        String[] currencyCharacteristicIds = new String[]{"242", "246"};
        for (JSONObject groupObj : sortedAddingCharactries) {
            String group_name = groupObj.optString("group_name");
            JSONArray characteristicsGroup = groupObj.optJSONArray("items");

            boolean isLabelCardRendred = false;
            LinearLayoutCompat expandableListView;

            // The price group is recognised by comparing its name to the localized price string in
            // lower case. Every other group goes to step 3.
            if (group_name.equals(getString(R.string.price).toLowerCase())) {
                expandableListView = binding.expandableListStep4;

                int characteristicsCount = characteristicsGroup.length();
                for (int i = 0; i < characteristicsCount; i++) {
                    recycledCardView = (LinearLayoutCompat) inflater.inflate(R.layout.empty_card_view_container, null, false);
                    recycledInnerContainer = (LinearLayoutCompat) recycledCardView.findViewById(R.id.container);
                    JSONObject adviitem = characteristicsGroup.optJSONObject(i);
                    int characteristic_id = adviitem.optInt("characteristic_id");
                    // && binds tighter than ||, so each line is one operation/characteristic pair.
                    // Operation type 3 accepts both 235 and 236.
                    if (operationTypeId == 1 && characteristic_id == 234 ||
                            operationTypeId == 3 && characteristic_id == 235 ||
                            operationTypeId == 4 && characteristic_id == 237 ||
                            operationTypeId == 3 && characteristic_id == 236) {
                        String labelKeyword = "label";
                        // label_uk is used only for langCode 4, and only when the item has that
                        // key. Otherwise the plain label is used.
                        if (langCode == 4 && adviitem.has("label_uk")) labelKeyword = "label_uk";
                        String active_label = adviitem.optString(labelKeyword);
                        int is_required = adviitem.optInt("required");
                        priceAddAdvertLayoutBinding = generatePriceLayout(characteristic_id, active_label, is_required);
                        binding.priseLayout.addView(priceAddAdvertLayoutBinding.getRoot());
                        // Characteristic 1887 restores the free-price state: "0" means not free
                        // and any other value means free. It is only applied when the form data
                        // already contains that key.
                        String wrapped_price_id = wrapWithCharacteristicStr(1887);
                        if (activeFormData.containsKey(wrapped_price_id)) {
                            String isForFree = activeFormData.get(wrapped_price_id);
                            setApartmentIsForFree(!isForFree.equals("0"));
                        }
                        // The main price field lives in priseLayout, so it gets no card of its
                        // own.
                        continue;
                    } else if (DeviceParams.inStringArray(currencyCharacteristicIds, adviitem.optInt("characteristic_id"))) {
                        // Currency items produce no view. When both 242 and 246 are present, the
                        // one sorted last wins.
                        currencyObjectGlobal = adviitem;
                        updatePriceFieldCurrency();
                        continue;
                    } else if (DeviceParams.inStringArray(priceTypeCharsArr, characteristic_id)) {
                        LinearLayoutCompat horizontalLine = (LinearLayoutCompat) inflater.inflate(R.layout.item_separator, null, false);
                        binding.priseLayout.addView(horizontalLine);
                        createExpandableListItem(adviitem, null, binding.priseLayout,
                                expandableListView, false, false);
                        continue;
                    }
                    boolean showCard;
                    // With an inspection, characteristics 254 and 1437 take their values from
                    // preferences, defaulting to 0, and get no card.
                    if (hasInspection() && (characteristic_id == 254 || characteristic_id == 1437)) {
                        String inspectionValue = String.valueOf(sPref.getInt("id_" + characteristic_id, 0));
                        activeFormData.put(wrapWithCharacteristicStr(characteristic_id), inspectionValue);
                        continue;
                    } else {
                        showCard = createExpandableListItem(adviitem, recycledCardView,
                                recycledInnerContainer, expandableListView, false, false);
                    }
                    // A card is added only when createExpandableListItem reports that it rendered
                    // something. Otherwise the freshly inflated card is dropped.
                    if (showCard) expandableListView.addView(recycledCardView);
                }
            } else {
                expandableListView = binding.expandableListStep3;

                recycledCardView = (LinearLayoutCompat) inflater.inflate(R.layout.empty_card_view_container, null, false);
                recycledInnerContainer = (LinearLayoutCompat) recycledCardView.findViewById(R.id.container);


                int characteristicsCount = characteristicsGroup.length();
                for (int i = 0; i < characteristicsCount; i++) {
                    JSONObject adviitem = characteristicsGroup.optJSONObject(i);
                    // A separator goes in only between items that share a card that already has
                    // content, never before the first item.
                    if (i > 0 && isLabelCardRendred) {
                        LinearLayoutCompat horizontalLine = (LinearLayoutCompat) inflater.inflate(R.layout.item_separator, null, false);
                        recycledInnerContainer.addView(horizontalLine);
                    }
                    isLabelCardRendred = createExpandableListItem(adviitem, recycledCardView,
                            recycledInnerContainer, expandableListView, isLabelCardRendred, false);
                    // пробуем создать новый контейнер
                    if (!isLabelCardRendred) {
                        recycledCardView = (LinearLayoutCompat) inflater.inflate(R.layout.empty_card_view_container, null, false);
                        recycledInnerContainer = (LinearLayoutCompat) recycledCardView.findViewById(R.id.container);
                    }
                }
                // The last card is attached only if the last item left it rendered.
                if (isLabelCardRendred) expandableListView.addView(recycledCardView);
            }
        }
        // Reopens step 4 after the price views were rebuilt, so a price field that had focus stays
        // on screen.
        if (isPriceInFocus) {
            binding.step4TitleLayout.performClick();
        }
        // Issues a second characteristics request with the last flag set to true. This activity is
        // passed as the callback again.
        dataProvider.getAdditionalAddingCharacteristics(categoryId, realtyTypeId, operationTypeId, true, this);
    }

    public FrameLayout createRealtySaleTypeLayout() {
        FrameLayout realtySaleTypeLayout = (FrameLayout) inflater.inflate(R.layout.adding_adv_select, null, false);
        TextView selectViewLabel = realtySaleTypeLayout.findViewById(R.id.select_label);
        final TextView selectView = realtySaleTypeLayout.findViewById(R.id.select_view);

        selectViewLabel.setText(getString(R.string.realty_type_label));

        // The stored value must be numeric, or parseInt throws. 1 maps to the first name and 2 to
        // the second.
        int realtySaleType = Integer.parseInt(sPref.getString("realty_sale_type", "1"));
        final String[] realtyTypeNamesArr = new String[]{
                getString(R.string.old_realty_sale_type_name),
                getString(R.string.new_realty_sale_type_name)
        };
        // Values outside 1..2 fall back to 1 and are written back, so later reads stay in range.
        if (realtySaleType > 0 && realtySaleType <= 2) {
            selectView.setText(realtyTypeNamesArr[realtySaleType - 1]);
        } else {
            selectView.setText(realtyTypeNamesArr[0]);
            saveStringParamsToSpref("realty_sale_type", "1");
            activeFormData.put("realty_sale_type", "1");
        }

        realtySaleTypeLayout.setOnClickListener(v -> {
            // Read again at click time so the dialog starts on the latest saved choice, not the
            // one present when the view was built.
            int realtySaleType1 = Integer.parseInt(sPref.getString("realty_sale_type", "1"));
            ContextThemeWrapper wrapper = new ContextThemeWrapper(AddingAdvertActivity.this, R.style.DialogBaseTheme);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(wrapper);
            RelativeLayout selectLayout = (RelativeLayout) inflater.inflate(R.layout.activity_list, null);
            alertDialogBuilder.setView(selectLayout);
            alertDialogBuilder.create();
            AlertDialog alertDialog = alertDialogBuilder.show();
            // Layout params are read after show(), when the layout has a parent. The cast assumes
            // that parent is a FrameLayout.
            FrameLayout.LayoutParams selectLayoutParams = (FrameLayout.LayoutParams) selectLayout.getLayoutParams();
            selectLayoutParams.height = DeviceParams.convertDpToPixels(236, AddingAdvertActivity.this);
            TextView listTitle = alertDialog.findViewById(R.id.list_title);
            listTitle.setText(getString(R.string.realty_type_label));
            LinearLayoutCompat okCancellLayout = alertDialog.findViewById(R.id.ok_cancell_layout);
            okCancellLayout.setVisibility(View.VISIBLE);


            ArrayList<Integer> selectedItems = new ArrayList<>();
            LVGeneralSelectorAdapter ListAdapter = new LVGeneralSelectorAdapter(null,
                    AddingAdvertActivity.this,
                    realtyTypeNamesArr,
                    realtySaleType1 - 1,
                    false, selectedItems);

            ListView selectListView = alertDialog.findViewById(R.id.listView_simple);
            selectListView.setVisibility(View.VISIBLE);

            TextView acceptText = alertDialog.findViewById(R.id.ok_button);
            acceptText.setOnClickListener(v1 -> {
                int activePosition = ListAdapter.getActivePosition();
                // The selected position is stored one-based, e.g. position 1 is saved as "2". A
                // position outside the list falls back to "1".
                if (activePosition >= 0 && activePosition < realtyTypeNamesArr.length) {
                    selectView.setText(realtyTypeNamesArr[activePosition]);
                    String realtySaleTypeStr = String.valueOf(activePosition + 1);
                    saveStringParamsToSpref("realty_sale_type", realtySaleTypeStr);
                    saveUserInputToActiveFormData("realty_sale_type", realtySaleTypeStr);

                } else {
                    selectView.setText(realtyTypeNamesArr[0]);
                    saveStringParamsToSpref("realty_sale_type", "1");
                    saveUserInputToActiveFormData("realty_sale_type", "1");
                }

                alertDialog.dismiss();
            });

            TextView cancellText = alertDialog.findViewById(R.id.cancell_button);
            cancellText.setOnClickListener(v12 -> alertDialog.dismiss());

            selectListView.setFastScrollEnabled(true);
            selectListView.setAdapter(ListAdapter);

            // Same zero-based index as the adapter's initial position, so the preselected row is
            // scrolled into view.
            selectListView.setSelection(realtySaleType1 - 1);
            selectListView.smoothScrollToPosition(realtySaleType1 - 1);

        });
        return realtySaleTypeLayout;
    }

}
