package com.renvotix.dom.addingAdvert;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.google.android.gms.maps.model.LatLng;
import com.renvotix.dom.R;
import com.renvotix.dom.adapters.LVPhotosGridViewAdapter;
import com.renvotix.dom.dataProviders.DeviceParams;
import com.renvotix.dom.dataProviders.DomDataProvider;
import com.renvotix.dom.maps.googleMap.MapManager;
import com.renvotix.dom.util.CadastralNumberHelper;
import com.renvotix.resources.databinding.ActivityAdvertAddingBinding;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddingAdvertActivity extends AppCompatActivity implements View.OnClickListener,
        SearchView.OnQueryTextListener, SearchView.OnSuggestionListener, MapManager.CoordinatesByRegionNameHandler, DomDataProvider.UserPhoneConfirmedCallback, DomDataProvider.UserReloginCallback {

    /**
     * These keys are shared by the form data and the preferences. Renaming one orphans the values
     * already stored under the old key.
     */
    private final String IS_MAIN_PHOTO = "is_main_photo", PHOTO_URL = "photo_url", PHOTO_ID = "photo_id", ORDERING = "ordering", NAME = "name",
            COUNT_ADDED_PHOTOS = "count_added_photos", GA_SEND_STATUS = "ga_send_status",
            DOM_CITY_SELECTOR = "dom_city_selector", DOM_REGION_SELECTOR = "dom_region_selector",
            REALTY_ID = "realty_id", REGION_ID = "region_id", REGION_NAME = "region_name",
            STATE_ID = "state_id",  STATE_NAME = "state_name",
            DISTRICT_ID = "district_id", DISTRICT_NAME = "district_name",
            CITY_ID = "city_id", CITY_NAME = "city_name", SELECTED_CITY_NAME = "selectedCityName",
            DESCRIPTION = "description",
            DESCRIPTION_UK = "description_uk", DESCRIPTION_TRANSLATED = "description_translated",
            IMAGES_FOLDER = "imagesFolder", REALTY_TYPE = "realty_type", REALTY_TYPE_ID = "realty_type_id", REALTY_TYPE_NAME = "realty_type_name",
            OPERATION_TYPE = "operation_type", OPERATION_TYPE_ID = "operation_type_id", OPERATION_TYPE_NAME = "operation_type_name",
            CATEGORY = "category", CATEGORY_ID = "category_id", CATEGORY_NAME = "category_name",
            REGISTRATION_DATE_ID = "registration_date_id", REALTY_SALE_TYPE = "realty_sale_type",
            REGISTRATION_DATE_SELECTOR = "registration_date_selector",
            ALLOW_DIGITAL_INSPECTION = "allowDigitalInspection",
            ALLOW_DIGITAL_INSPECTION_BY_REGISTRATION_NUMBER = "allowDigitalInspectionByRegistrationNumber",
            ADD_LOCATION_LATITUDE = "add_location_latitude", ADD_LOCATION_LONGITUDE = "add_location_longitude",
            STREET_NAME = "street_name", YOUTUBE_LINK = "youtube_link", HOUSE_NUMBER = "house_number", FLAT_NUMBER = "flat_number",
            IS_SHOW_HOUSE_NUMBER = "is_show_building";

    /**
     * An empty folder name is the starting value until one is assigned.
     */
    private String imagesFolder = "";

    private float mapPreviewZoom = 10f;

    private final Map<Integer, LinearLayoutCompat> requiredFieldsStep1 = new HashMap<>(), requiredFieldsStep2 = new HashMap<>();
    private Map<Integer, LinearLayoutCompat> requiredFieldsStep3 = new HashMap<>(), requiredFieldsStep4 = new HashMap<>();

    private LVPhotosGridViewAdapter lvPhotosGridViewAdapter;
    private ActivityAdvertAddingBinding binding;
    private final ArrayList<Map<String, Object>> photosToShow = new ArrayList<>();
    private final Map<String, String> activeFormData = new HashMap<>();

    private JSONObject currencyObjectGlobal = new JSONObject();
    private JSONArray uploadedPhotosArray = new JSONArray();

    private JSONObject restrictionMessagesForFreePublication = new JSONObject();

    CadastralNumberHelper cadastralHelper = new CadastralNumberHelper();

    private final String[] priceCharsArr = new String[]{"234", "235", "236", "237", "238", "279"};
    private final String[] priceTypeCharsArr = new String[]{"247", "251"};

    private Integer selectedCurrencyId = 0;
    private Integer countAddedPhotos = 0;
    private String mainPhotoId = "", mainPhotoUrl = "";
    private Integer photosRemainLoaded = 0;

    private MenuItem toolbarBtnCleanInfo = null;

    private DomDataProvider dataProvider;
    private SharedPreferences sPref;
    private boolean isActive = false,
            isEditing = false,
            isInspected = false,
            isVideoInspected = false,
            gaSendStatus = false,
            addFormLouded = false,
            photoAnimShown = false,
            hasUserPackage = false,
            showToolbarBtnClean = false,
            showStartPrice = false,
            isPopupOpen = false,
            isPriceInFocus = false;
    /**
     * The index starts at 1 because photos are kept from index 1 onward.
     */
    private int indexToPastePhotoToPager = 1;
    private int userId;
    private int realtyIdForEdit;
    private int realtyIdForPublish;
    /**
     * The location stays null until a position has been chosen.
     */
    private LatLng location = null;

    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * The subject replays its last value to new subscribers. LATEST backpressure keeps only the
     * newest text when the consumer falls behind.
     */
    private BehaviorSubject<String> _textInput = BehaviorSubject.create();
    private Flowable<String> textInput = _textInput.toFlowable(BackpressureStrategy.LATEST);

    private Locale currentLocale;

    private final BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // After logout the form is closed instead of being left with a stale user.
            finish();
        }
    };

    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // recreate() rebuilds the screen so it picks up refreshed data.
            recreate();
        }
    };

    private final ActivityResultLauncher<Intent> addNewPhotoResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            List<Image> images = ImagePicker.getImages(result.getData());
            int sImagesCount = images.size();
            if (sImagesCount > 0) {
                // The paths keep the picker's order.
                String[] params = new String[images.size()];
                for (int i = 0; i < sImagesCount; i++) {
                    params[i] = images.get(i).getPath();
                }
                openPhotosRotateActivity(params);
            }
        }
    });

    private final ActivityResultLauncher<Intent> rotatePhotosResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            handleRotatedPhotos(result.getData());
        }
    });

    private final ActivityResultLauncher<Intent> openWebPublicationResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            // The realty is reloaded only when the web publication has already produced an id.
            if(realtyIdForPublish > 0){
                dataProvider.getRealtyByIdForAdding(realtyIdForPublish, this);
            }
        }
    });

    private final ActivityResultLauncher<Intent> viewAddAdvertResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            // SharedPreferences cannot store a double, so coordinates are stored as their long bit
            // patterns. The defaults are used when nothing has been saved yet.
            double latitude = Double.longBitsToDouble(sPref.getLong(ADD_LOCATION_LATITUDE, Double.doubleToLongBits(50.4019))),
                    longitude = Double.longBitsToDouble(sPref.getLong(ADD_LOCATION_LONGITUDE, Double.doubleToLongBits(30.531)));
            mapPreviewZoom = sPref.getFloat("add_location_map_zoom", mapPreviewZoom);

            binding.step2Container.streetName.clearFocus();
            // The keyboard is hidden because focus may still sit in the street field after
            // returning from the location screen.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.step2Container.streetName.getApplicationWindowToken(), 0);

            // Only strictly positive latitude and longitude move the map. A zero or negative value
            // on either axis leaves the map and the radius flag untouched.
            if (latitude > 0 && longitude > 0) {
                showMyLocation(new LatLng(latitude, longitude), true);
                saveUserInputToActiveFormData("radius_location", sPref.getBoolean("is_radius_location", false) ? "1" : "0");
            }
        }
    });

    private final ActivityResultLauncher<Intent> registrationDateTextResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            int regDateId = result.getData().getIntExtra("list_item_id", 0);
            String regDateName = result.getData().getStringExtra("list_item_name");

            binding.step2Container.digitalInspectionFooter.selectRegistrationDateText.setText(regDateName);
            saveUserInputToActiveFormData(REGISTRATION_DATE_ID, String.valueOf(regDateId));

            // The digital inspection status depends on the registration date, so it is recomputed
            // after every choice.
            setupStep2DigitalInspectionStatus();
        }
    });

    private final ActivityResultLauncher<Intent> operationTypeSelectorResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            int operationTypeId = result.getData().getIntExtra("list_item_id", 0);
            String operationTypeValue = result.getData().getStringExtra("list_item_name");

            binding.step2Container.operationTypeView.setText(DeviceParams.toUpperCaseFirstChar(operationTypeValue));
            saveUserInputToActiveFormData(OPERATION_TYPE, Integer.toString(operationTypeId));
            // The choice is written both to the form data and to preferences, so it survives
            // recreation of the form.
            sPref.edit().putInt(OPERATION_TYPE_ID, operationTypeId).putString(OPERATION_TYPE_NAME, operationTypeValue).apply();
            // The free-publication restriction depends on the operation and realty type, so it is
            // re-evaluated after either changes.
            showRestrictionMessageForFreePublication();

            updateAdditionalCharacteristics();
        }
    });

    private final ActivityResultLauncher<Intent> realtyTypeSelectorResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            int realtyTypeId = result.getData().getIntExtra("list_item_id", 0);
            String realtyTypeValue = result.getData().getStringExtra("list_item_name");

            binding.step2Container.realtyTypeView.setText(DeviceParams.toUpperCaseFirstChar(realtyTypeValue));
            saveUserInputToActiveFormData(REALTY_TYPE, String.valueOf(realtyTypeId));
            sPref.edit().putInt(REALTY_TYPE_ID, realtyTypeId).putString(REALTY_TYPE_NAME, realtyTypeValue).apply();
            showRestrictionMessageForFreePublication();

            updateAdditionalCharacteristics();
        }
    });

    private final ActivityResultLauncher<Intent> categorySelectorResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            // A missing id falls back to category 1, unlike the other selectors, which fall back
            // to 0.
            int categoryId = result.getData().getIntExtra("list_item_id", 1);
            String categoryValue = result.getData().getStringExtra("list_item_name");

            binding.step2Container.categoryView.setText(DeviceParams.toUpperCaseFirstChar(categoryValue));
            saveUserInputToActiveFormData(CATEGORY, Integer.toString(categoryId));
            saveUserInputToActiveFormData(CATEGORY_NAME, categoryValue);

            // This placeholder stays only until the default realty type for the new category is
            // set below.
            binding.step2Container.realtyTypeView.setText(" ... ");
            Map<String, String> realtyTypeData = dataProvider.getDefaultRealtyTypeForAddingByCatId(categoryId);
            // The provider map must hold a numeric realty type id; otherwise Integer.parseInt
            // throws.
            int realtyTypeId = Integer.parseInt(realtyTypeData.get(REALTY_TYPE_ID));
            String realtyTypeName = realtyTypeData.get(REALTY_TYPE_NAME);
            binding.step2Container.realtyTypeView.setText(DeviceParams.toUpperCaseFirstChar(realtyTypeName));
            saveUserInputToActiveFormData(REALTY_TYPE, Integer.toString(realtyTypeId));

            // A new category resets the operation type to 1 with its default label. The
            // preferences below store the same pair so the form and the stored state agree.
            saveUserInputToActiveFormData("operation_type", "1");

            binding.step2Container.operationTypeView.setText(getString(R.string.default_dom_adding_oper_type));

            sPref.edit().putInt(CATEGORY_ID, categoryId).putString(CATEGORY_NAME, categoryValue)
                    .putInt(REALTY_TYPE_ID, realtyTypeId).putString(REALTY_TYPE_NAME, realtyTypeName)
                    .putInt(OPERATION_TYPE_ID, 1).putString(OPERATION_TYPE_NAME, getString(R.string.default_dom_adding_oper_type))
                    .apply();

            showRestrictionMessageForFreePublication();

            updateAdditionalCharacteristics();

            // Street and house-number fields and the digital inspection block depend on the
            // category, so they are refreshed after it changes.
            setupShowHideStreetParams(categoryId);
            setupShowHideHouseNumber(categoryId);

            setupStep2DigitalInspectionBlockVisibility(categoryId);
        }
    });

    private final ActivityResultLauncher<Intent> metroSelectorResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            int metroId = result.getData().getIntExtra("list_item_id", 0);
            String metroName = result.getData().getStringExtra("list_item_name");

            binding.step2Container.selectMetroStationView.setText(metroName);
            saveUserInputToActiveFormData("metro_id", Integer.toString(metroId));
            sPref.edit().putString("metro_id", Integer.toString(metroId)).putString("metro_name", metroName).apply();
        }
    });

    private final ActivityResultLauncher<Intent> districtSelectorResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            int districtId = result.getData().getIntExtra("list_item_id", 0);
            String districtName = result.getData().getStringExtra("list_item_name");

            binding.step2Container.districtView.setText(districtName);
            saveUserInputToActiveFormData(DISTRICT_ID, Integer.toString(districtId));
            sPref.edit().putInt(DISTRICT_ID, districtId).putString(DISTRICT_NAME, districtName).putInt("district_exists", 1).apply();
            // The district is flagged as required whenever the returned id is not positive.
            addOrRemoveToRequiredFieldsArr(R.id.step_2_container_layout, R.id.view_select_district_item_layout, 1, binding.step2Container.viewSelectDistrictItemLayout, !(districtId > 0));
        }
    });

    private final ActivityResultLauncher<Intent> citySelectorResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            int cityId = result.getData().getIntExtra("list_item_id", 0);
            String cityName = result.getData().getStringExtra("list_item_name");

            binding.step2Container.cityView.setText(cityName);
            // A new city invalidates the chosen district. The district, the street id and the
            // district_exists flag are reset in preferences too.
            binding.step2Container.districtView.setText("");

            saveUserInputToActiveFormData(CITY_ID, Integer.toString(cityId));
            saveUserInputToActiveFormData(SELECTED_CITY_NAME, cityName);

            View metroStation = binding.addingForm.findViewWithTag("metro_station");
            if (metroStation != null) {
                // These ids must match the cases in the switches below and in the region handler;
                // otherwise the two visibility rules disagree.
                final Integer[] metroProvinceArr = new Integer[]{10, 7, 11};

                if(DeviceParams.inIntArray(metroProvinceArr, cityId)){
                    metroStation.setVisibility(View.VISIBLE);
                }else{
                    metroStation.setVisibility(View.GONE);
                }
            }

            showMyLocation(MapManager.getCoordinatesByRegionName(cityName, this, currentLocale), true);

            sPref.edit().putInt("city_id", cityId).putString("city_name", cityName)
                        .putInt("district_id", 0).putString("district_name", "")
                        .putInt("district_exists", 0).putString("street_id", "").apply();

            if (cityId > 0) {
                switch (cityId){
                    case 7:
                    case 10:
                    case 11:{
                        binding.step2Container.selectMetroStationContainer.setVisibility(View.VISIBLE);
                        break;
                    }
                    default:{
                        binding.step2Container.selectMetroStationContainer.setVisibility(View.GONE);
                        break;
                    }
                }
                // A positive city id clears the required flag, and 0 or a missing id sets it.
                addOrRemoveToRequiredFieldsArr(R.id.step_2_container_layout, R.id.view_select_city_item_layout, 1, binding.step2Container.viewSelectCityItemLayout, false);
            } else {
                addOrRemoveToRequiredFieldsArr(R.id.step_2_container_layout, R.id.view_select_city_item_layout, 1, binding.step2Container.viewSelectCityItemLayout, true);
                binding.step2Container.selectMetroStationContainer.setVisibility(View.GONE);
            }
        }
    });

    private final ActivityResultLauncher<Intent> regionsSelectorResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            int regionId = result.getData().getIntExtra("list_item_id", 0);
            String regionName = result.getData().getStringExtra("list_item_name");

            showMyLocation(MapManager.getCoordinatesByRegionName(regionName, this, currentLocale), true);

            binding.step2Container.regionView.setText(regionName);

            // A new region clears city and district in the view, the form data and preferences.
            // The provider then picks a default city for the region.
            binding.step2Container.cityView.setText("");
            binding.step2Container.districtView.setText("");

            saveUserInputToActiveFormData(STATE_ID, Integer.toString(regionId));
            saveUserInputToActiveFormData(CITY_ID, "0");
            saveUserInputToActiveFormData(SELECTED_CITY_NAME, "");
            saveUserInputToActiveFormData(DISTRICT_ID, "0");

            sPref.edit().putInt("region_id", regionId).putString("region_name", regionName)
                        .putInt("city_id", 0).putString("city_name", "")
                        .putInt("district_id", 0).putString("district_name", "")
                        .putInt("district_exists", 0).putString("street_id", "").apply();

            if (regionId > 0) {
                switch (regionId){
                    case 7:
                    case 10:
                    case 11:{
                        binding.step2Container.selectMetroStationContainer.setVisibility(View.VISIBLE);
                        break;
                    }
                    default:{
                        binding.step2Container.selectMetroStationContainer.setVisibility(View.GONE);
                        break;
                    }
                }
                dataProvider.setupDefaultCityByRegionId(regionId, this);
                addOrRemoveToRequiredFieldsArr(R.id.step_2_container_layout, R.id.view_select_region_item_layout, 1, binding.step2Container.viewSelectRegionItemLayout, false);
            } else {
                addOrRemoveToRequiredFieldsArr(R.id.step_2_container_layout, R.id.view_select_region_item_layout, 1, binding.step2Container.viewSelectRegionItemLayout, true);
            }
            // The cadastral number check runs again because it may depend on the selected region.
            isCadastralNumberCorrect(false);
        }
    });

    /**
     * Launchers must be registered before the activity reaches STARTED, so this one is registered
     * in the constructor, like the field initializers above.
     */
    public AddingAdvertActivity() {
        // Applies removals, reordering, rotation updates and the new main photo from the photo editor
        editRotatePhotosResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                // Both counts are snapshots that are decremented as entries are dropped, so the
                // later loops over photosToShow and uploadedPhotosArray stay within the shortened
                // lists.
                int photosCount = photosToShow.size();
                int uploadedCount = uploadedPhotosArray.length();

                ArrayList<String> removedPhotoUrls = result.getData().getStringArrayListExtra("removed_photo_urls");
                if (removedPhotoUrls != null && removedPhotoUrls.size() > 0) {
                    for (String removedUrl : removedPhotoUrls) {
                        Iterator<Map<String, Object>> iterator = photosToShow.iterator();
                        while (iterator.hasNext()) {
                            Map<String, Object> photo = iterator.next();
                            String photoUrl = (String) photo.get(PHOTO_URL);
                            if (removedUrl.equals(photoUrl)) {
                                iterator.remove();
                                photosCount--;

                                // A photo without its own id, while a realty is being published,
                                // is matched to its uploaded entry by an id taken from its URL.
                                // Every other photo is matched by the full URL.
                                if (photo.get(PHOTO_ID) == null && realtyIdForPublish > 0) {
                                    String photoId = DeviceParams.getImageIdByUrl(photoUrl, Boolean.TRUE, "/").toString();
                                    for (int i = 0; i < uploadedCount; i++) {
                                        try {
                                            if (photoId.equals(uploadedPhotosArray.getJSONObject(i).getString(PHOTO_ID))) {
                                                uploadedPhotosArray.remove(i);
                                                // The loop bound shrinks with the array so it never
                                                // reads past the new end.
                                                uploadedCount--;
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    for (int i = 0; i < uploadedCount; i++) {
                                        try {
                                            if (removedUrl.equals(uploadedPhotosArray.getJSONObject(i).getString(PHOTO_URL))) {
                                                uploadedPhotosArray.remove(i);
                                                uploadedCount--;
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                countAddedPhotos--;
                                binding.step1Container.countAddedPhotos.setText(getString(R.string.added_photos_v2) + " " + countAddedPhotos);
                            }
                        }
                    }

                    // An empty array removes the stored key rather than saving "[]".
                    SharedPreferences.Editor editor = sPref.edit();
                    if (uploadedPhotosArray.length() == 0) {
                        editor.remove("uploaded_photos_array");
                    } else {
                        editor.putString("uploaded_photos_array", uploadedPhotosArray.toString());
                    }
                    editor.apply();

                    // Photos sit from index 1 onward: the main photo is moved to index 1 and
                    // pasting restarts at 1. A list with fewer than two entries therefore holds no
                    // photo, and the empty pager is shown.
                    if (photosToShow.size() < 2) {
                        binding.step1Container.emptyPhotoPager.setVisibility(View.VISIBLE);
                        binding.step1Container.photoPagerWithElement.setVisibility(View.GONE);
                    }

                    // With no uploaded photos left, the next pasted photo goes back to the first
                    // photo slot.
                    if (uploadedCount == 0) {
                        indexToPastePhotoToPager = 1;
                    }
                }

                // Position changes are applied after removals and before the main photo is chosen,
                // so they work on the reduced list.
                handleChangePosition(result.getData());

                ArrayList<String> updatedPhotoUrls = result.getData().getStringArrayListExtra("updated_photo_urls");
                if (updatedPhotoUrls != null && updatedPhotoUrls.size() > 0) {
                    for (String updatedUrl : updatedPhotoUrls) {
                        for (int i = 0; i < photosCount; i++) {
                            Map<String, Object> photo = photosToShow.get(i);
                            String photoUrl = (String) photo.get(PHOTO_URL);
                            // Matching uses containment, so an updated URL that carries extra text
                            // after the stored URL still matches. For example, ".../a.jpg?x"
                            // contains ".../a.jpg".
                            if (updatedUrl.contains(photoUrl)) {
                                // A seconds-based query suffix gives an edited photo a new URL so
                                // image loaders fetch it again. For example, ".../a.jpg" becomes
                                // ".../a.jpg?v=<epoch seconds>".
                                photo.put(PHOTO_URL, photoUrl + "?v=" + Long.toString(System.currentTimeMillis() / 1000L));
                            }
                        }
                    }
                }

                String newMainPhotoUrl = result.getData().getStringExtra("mainPhotoUrl");
                // The photo list is only rescanned when the editor reports a different main photo
                // URL.
                if (!newMainPhotoUrl.equals(mainPhotoUrl)) {
                    int mainPhotoIndex = 0;
                    for (int i = 0; i < photosCount; i++) {
                        Map<String, Object> photo = photosToShow.get(i);
                        String photoUrl = (String) photo.get(PHOTO_URL);
                        // An empty URL or "adding" matches no photo, so every photo is marked as
                        // not main.
                        if (newMainPhotoUrl.length() > 0 && !newMainPhotoUrl.equals("adding") && newMainPhotoUrl.contains(photoUrl)) {
                            photo.put(IS_MAIN_PHOTO, 1);

                            // Every uploaded entry is rewritten, so exactly the entries whose URL
                            // is contained in the new main URL carry 1 and all others 0.
                            for (int j = 0; j < uploadedCount; j++) {
                                try {
                                    JSONObject uploadedPhoto = uploadedPhotosArray.getJSONObject(j);
                                    if (newMainPhotoUrl.contains(uploadedPhoto.getString(PHOTO_URL))) {
                                        uploadedPhoto.put(IS_MAIN_PHOTO, 1);
                                    } else {
                                        uploadedPhoto.put(IS_MAIN_PHOTO, 0);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            // While an existing realty is edited, the server is told the new main
                            // photo right away. The id is taken from the URL when the photo has
                            // none.
                            if (isEditing) {
                                String photoId = (String) photo.get(PHOTO_ID);
                                if (photoId == null) {
                                    photoId = DeviceParams.getImageIdByUrl(photoUrl, Boolean.TRUE, "/").toString();
                                }
                                dataProvider.makePhotoMain(photoId, String.valueOf(realtyIdForEdit), userId, this);
                            }
                            mainPhotoIndex = i;
                        } else {
                            photo.put(IS_MAIN_PHOTO, 0);
                        }
                    }

                    // An index of 0 means no photo matched, and nothing is moved. Otherwise the
                    // main photo is moved to index 1, the first photo slot.
                    if (mainPhotoIndex > 0) {
                        Map<String, Object> mainPhoto = photosToShow.get(mainPhotoIndex);
                        photosToShow.remove(mainPhotoIndex);
                        photosToShow.add(1, mainPhoto);
                    }
                }

                lvPhotosGridViewAdapter.notifyDataSetChanged();
                // The photo field is flagged as required again once the added-photo count drops to
                // zero.
                addOrRemoveToRequiredFieldsArr(R.id.step_1_container, R.id.view_select_photo_item_layout, 1, binding.step1Container.viewSelectPhotoItemLayout, countAddedPhotos == 0);
            }
        });
    }

}
