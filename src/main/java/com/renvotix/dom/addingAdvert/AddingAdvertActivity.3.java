package com.renvotix.dom.addingAdvert;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import com.google.android.gms.maps.model.LatLng;
import com.renvotix.common.dataProviders.ConnectionDetector;
import com.renvotix.common.events.EventSender;
import com.renvotix.core.LocaleProvider;
import com.renvotix.dom.R;
import com.renvotix.dom.WebActivity;
import com.renvotix.dom.adapters.LVPhotosGridViewAdapter;
import com.renvotix.dom.dataProviders.DeviceParams;
import com.renvotix.dom.dataProviders.DomDataProvider;
import com.renvotix.dom.maps.googleMap.MapManager;
import com.renvotix.dom.services.ResizeAnimation;
import com.renvotix.resources.databinding.ActivityAdvertAddingBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

public class AddingAdvertActivity extends AppCompatActivity implements View.OnClickListener, SearchView.OnQueryTextListener, SearchView.OnSuggestionListener, MapManager.CoordinatesByRegionNameHandler, DomDataProvider.UserPhoneConfirmedCallback, DomDataProvider.UserReloginCallback {



    //region Static

    public static boolean hasPermissions(Context context, String... permissions) {
        // Returns true below API 23, when context or permissions is null, and for an empty
        // permission list. It returns false only when at least one listed permission is denied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    //endregion



    //region Fields

    //region Private

    private SharedPreferences sPref;
    private SharedPreferences sPrefDefault;
    private ConnectionDetector cd;
    private ProgressDialog pd;
    private LayoutInflater inflater;
    private ActivityAdvertAddingBinding binding;

    private boolean isPriceInFocus;

    private boolean isInspected;
    private boolean isVideoInspected;

    private boolean isActive;
    private boolean showToolbarBtnClean;

    private Locale currentLocale;
    private ResizeAnimation resizeAnimation2Column;

    private final BroadcastReceiver refreshReceiver;

    private boolean gaSendStatus;

    private final ActivityResultLauncher<Intent> viewAddAdvertResultLauncher;

    private final Map<String, String> activeFormData;
    private final ArrayList<Map<String, Object>> photosToShow;

    //endregion

    private final Map<Integer, LinearLayoutCompat> requiredFieldsStep1;
    private final Map<Integer, LinearLayoutCompat> requiredFieldsStep2;
    private Map<Integer, LinearLayoutCompat> requiredFieldsStep3;
    private Map<Integer, LinearLayoutCompat> requiredFieldsStep4;

    private Intent editIntent;

    private String imagesFolder;
    private String locale;

    private DomDataProvider dataProvider;

    private boolean isEditing;

    private int userId;
    private Integer langCode;

    private LVPhotosGridViewAdapter lvPhotosGridViewAdapter;

    /**
     * 0 means no advert id. Edit mode needs a positive realtyIdForEdit.
     */
    private int realtyIdForEdit = 0;
    private int realtyIdForPublish = 0;
    private LatLng location;

    // Текущий активный шаг формы (видимый)
    private View activeStepContainer;

    // Блок заголовка текущего активного шага формы (видимый)
    private View activeStepTitleLayout;

    private TextWatcher houseNumberTextWatcher;
    private TextWatcher flatNumberTextWatcher;

    //endregion



    //region Override methods

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        checkIsNeedOpenWebForm();

        // Restores the analytics send flag across activity recreation so the event state survives
        // a rotation.
        if (savedInstanceState != null && savedInstanceState.containsKey("ga_send_status")) {
            gaSendStatus = savedInstanceState.getBoolean("ga_send_status");
        }

        binding = ActivityAdvertAddingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        editIntent = getIntent();

        // Closing the keyboard moves focus to the root layout. The focused field then loses focus,
        // which fires the focus listeners below that save the input to sPref and activeFormData.
        // Without this, text typed before the keyboard is dismissed is not saved until some other
        // view takes focus.
        KeyboardVisibilityEvent.setEventListener(this, isOpen -> {
            if (!isOpen) {
                binding.activityAdding.requestFocus();
            }
        });

        currentLocale = LocaleProvider.getUserLocale();

        if (editIntent.hasExtra("realty_id")) {
            realtyIdForEdit = editIntent.getIntExtra("realty_id", 0);

            // The flags arrive as strings and only the exact value "1" turns them on.
            if (editIntent.hasExtra("inspected") && editIntent.getStringExtra("inspected").equals("1")) {
                isInspected = true;
            }

            if (editIntent.hasExtra("video_inspected") && editIntent.getStringExtra("video_inspected").equals("1")) {
                isVideoInspected = true;
            }

            // Only a positive realty_id switches to edit mode. A zero or negative value leaves
            // sPref and dataProvider unset on this path.
            if (realtyIdForEdit > 0) {
                isEditing = true;
                // Editing and adding use separate preference files, so opening an edit never
                // overwrites the draft of a new advert.
                sPref = getSharedPreferences("edit_advert", MODE_PRIVATE);
                dataProvider = new DomDataProvider(this, sPref);

                // Each edit session starts from an empty "edit_advert" store, so values from a
                // previous edit cannot leak into this one.
                sPref.edit().clear().apply();
            }
        } else {
            sPref = getSharedPreferences("adding_advert", MODE_PRIVATE);
            dataProvider = new DomDataProvider(this, sPref);

            DomDataProvider searchProvider = new DomDataProvider(this, getSharedPreferences("dom_search", MODE_PRIVATE));

            // The value may have been stored as a String instead of an int. getInt then throws
            // ClassCastException, and the fallback parses the string form, for example "123" gives
            // 123.
            try {
                realtyIdForPublish = sPref.getInt("realty_id_for_publish", 0);
            } catch (Exception exception) {
                realtyIdForPublish = Integer.parseInt(sPref.getString("realty_id_for_publish", "0"));
            }

            int addingAdvertRegionId = sPref.getInt("region_id", -1);
            String addingAdvertRegionName = sPref.getString("region_name", "");
            int addingAdvertCityId = sPref.getInt("city_id", -1);
            String addingAdvertCityName = sPref.getString("city_name", "");

            Map<String, String> currentRegion = searchProvider.getCurrentRegion();
            // parseInt requires getCurrentRegion and getCurrentCity to return numeric id strings.
            // A missing or non-numeric id throws here.
            int currentRegionId = Integer.parseInt(currentRegion.get("region_id"));
            String currentRegionName = currentRegion.get("region_name");

            Map<String, String> currentCity = searchProvider.getCurrentCity();
            int currentCityId = Integer.parseInt(currentCity.get("city_id"));
            String currentCityName = currentCity.get("city_name");

            // -1 is the "no region chosen yet" marker. The draft then takes region and city from
            // the current search settings, and the locals are updated so the comparison at 243
            // sees no difference.
            if (addingAdvertRegionId == -1) { // если регион не был выбран, устанавливаем все данные из поиска
                sPref.edit()
                        .putInt("region_id", currentRegionId)
                        .putString("region_name", currentRegionName)
                        .putInt("city_id", currentCityId)
                        .putString("city_name", currentCityName)
                        .apply();

                addingAdvertRegionId = currentRegionId;
                addingAdvertCityId = currentCityId;

                // The map is centred only when a city name is present. An empty name skips the
                // geocoding lookup.
                if (currentCityName.length() > 0) {
                    LatLng mapLocation = MapManager.getCoordinatesByRegionName(currentCityName, this, currentLocale);
                    showMyLocation(mapLocation, false);
                }
            } else if (addingAdvertCityName.length() > 0) {
                LatLng mapLocation = MapManager.getCoordinatesByRegionName(addingAdvertCityName, this, currentLocale);
                showMyLocation(mapLocation, false);
            }

            int realtyParamsCount = sPref.getAll().size();
            String addingAdvertRealtySaleType = sPref.getString("realty_sale_type", "1");

            boolean addingAdvertOverwriteCoordinates = false;
            if (sPref.contains("add_location_latitude") && sPref.contains("add_location_longitude")) {
                // SharedPreferences has no double getter, so coordinates are stored as raw long
                // bits, which round-trip the double exactly. Both keys are checked with contains()
                // above, so the defaults here are never used.
                double addingAdvertLatitude = Double.longBitsToDouble(sPref.getLong("add_location_latitude", Double.doubleToLongBits(50.4019)));
                double addingAdvertLongitude = Double.longBitsToDouble(sPref.getLong("add_location_longitude", Double.doubleToLongBits(30.531)));
                // The stored pin also becomes the current location even if it matches the city
                // centre.
                location = new LatLng(addingAdvertLatitude, addingAdvertLongitude);

                LatLng cityCoordinates = getLocation(addingAdvertCityName, addingAdvertRegionName);

                // Rounds to two decimal places, for example 50.45678 * 100 = 5045.678, rounded to
                // 5046, divided by 100 gives 50.46. Coordinates that differ from the city's only
                // beyond the second decimal count as the same point.
                double latitudeRound = (double) Math.round(addingAdvertLatitude * 100) / 100;
                double longitudeRound = (double) Math.round(addingAdvertLongitude * 100) / 100;
                double cityLatitudeRound = (double) Math.round(cityCoordinates.latitude * 100) / 100;
                double cityLongitudeRound = (double) Math.round(cityCoordinates.longitude * 100) / 100;

                // The stored pin differs from the city's coordinates at 0.01 precision, so it
                // counts as a user-placed location that the clean button should offer to reset.
                if ((latitudeRound != cityLatitudeRound) || (longitudeRound != cityLongitudeRound)) {
                    addingAdvertOverwriteCoordinates = true;
                }
            }

            // The clean button is shown when the draft differs from the search defaults: more than
            // 8 stored keys, a region or city other than the search one, a sale type other than
            // "1", or a moved map pin.
            showToolbarBtnClean =
                    realtyParamsCount > 8 ||
                            currentRegionId != addingAdvertRegionId ||
                            currentCityId != addingAdvertCityId ||
                            !addingAdvertRealtySaleType.equals("1") ||
                            addingAdvertOverwriteCoordinates;
        }

        if (isEditing) {
            EventSender.sendAnalytic("edit_advert_page");
        } else {
            EventSender.sendAnalytic("add_advert_page");
        }

        if (editIntent.hasExtra("edit_active_advert")) {
            isActive = editIntent.getBooleanExtra("edit_active_advert", false);
        }

        sPrefDefault = getSharedPreferences("com.renvotix.dom_preferences", MODE_PRIVATE);

        pd = new ProgressDialog(this);
        inflater = LayoutInflater.from(this);
        cd = new ConnectionDetector(this);

        userId = sPrefDefault.getInt("user_id", 0);
        langCode = LocaleProvider.getLangId();
        locale = LocaleProvider.getUserLocale().getLanguage();

        setupActionBar();
        initAnimation();
        registerBroadcastRecievers();
        setupCustomMessage();

        dataProvider.checkUserPhonesExists(this);
        dataProvider.getUserCommercialPackage(userId,null, this);

        dataProvider.getRestrictionMessageForFreePublication(userId, this);

        binding.descriptionContainer.makeTranslationButton.setOnClickListener(this);

        // Photos are kept in a folder under the app's internal files directory, which is created
        // on first use.
        File externalFilesDir = new File(getFilesDir(), "for_dom_adding");
        if (!externalFilesDir.exists()) { // пытаемся создать папку для хранения фото
            externalFilesDir.mkdirs();
        }
        imagesFolder = externalFilesDir.getAbsolutePath();

        lvPhotosGridViewAdapter = new LVPhotosGridViewAdapter(this, photosToShow);

        binding.step1Container.emptyPhotoPager.setOnClickListener(getAddPhotoImageClickListener());
        binding.step1Container.photoPager.setAdapter(lvPhotosGridViewAdapter);
        binding.step1Container.photoPager.setOnItemClickListener((parent, view, position, id) -> {
            // View type 0 starts adding a photo. Any other tile goes through the storage
            // permission check with request code 12, which permissionsGranted uses to tell this
            // path apart from 14.
            if (lvPhotosGridViewAdapter.getItemViewType(position) == 0) {
                handleOnAddingButtonClick();
            } else {
                // Below API 23, permissions are granted at install time, so the runtime check is
                // skipped and the granted path is called directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkUserPermissionToReadStorage(12); // нужно получить доступ к хранилищу
                } else {
                    permissionsGranted(12);
                }
            }
        });

        // The photo pager is animated between heights of 124dp and 72dp, converted to pixels for
        // this device.
        resizeAnimation2Column = new ResizeAnimation(
                binding.step1Container.photoPager,
                DeviceParams.convertDpToPixels(124, this),
                DeviceParams.convertDpToPixels(72, this)
        );
        resizeAnimation2Column.setDuration(800);

        binding.step1Container.addVideoLinkContainer.setOnClickListener(getAddVideoLinkClickListener());
        binding.step1Container.removeVideoLinkPhotoBtn.setOnClickListener(view -> clearVideoPreview());

        String houseNumberPreferencesValue = sPref.getString("house_number", "");
        String flatNumberPreferencesValue = sPref.getString("flat_number", "");

        if (!TextUtils.isEmpty(houseNumberPreferencesValue)) {
            showHouseOnMap(houseNumberPreferencesValue);
            binding.step2Container.houseNumber.setText(houseNumberPreferencesValue);
            activeFormData.put("building_number_str", houseNumberPreferencesValue);
        }

        if (!TextUtils.isEmpty(flatNumberPreferencesValue)) {
            binding.step2Container.flatNumber.setText(flatNumberPreferencesValue);
            activeFormData.put("flat_number", flatNumberPreferencesValue);
        }

        houseNumberTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String editableString = editable.toString();

                // Setting "" here re-enters this watcher with empty text. The outer call still
                // sees "0" and marks the field as missing, so "0" is treated like an empty house
                // number.
                boolean isZeroOrEmpty = editableString.equals("0");
                if (isZeroOrEmpty) {
                    binding.step2Container.houseNumber.setText("");
                }

                // setText re-enters the watcher with the stripped text, for example "12.5" becomes
                // "125". setSelection puts the cursor back at the end, because setText would
                // otherwise reset it.
                if (editableString.contains(".")) {
                    editableString = editableString.replaceAll("\\.", "");
                    binding.step2Container.houseNumber.setText(editableString);
                    binding.step2Container.houseNumber.setSelection(editableString.length());
                }

                // The last argument is true when the house number is empty or "0". The field then
                // stays in step 2's required set and blocks leaving that step.
                addOrRemoveToRequiredFieldsArr(
                        R.id.step_2_container_layout,
                        R.id.view_select_house_number_item_layout,
                        1, // 1 - индекс шага #2
                        binding.step2Container.viewSelectHouseNumberItemLayout,
                        isZeroOrEmpty || editableString.isEmpty()
                );

                // обновляю статус цифровой инспекции на шаге #2
                setupStep2DigitalInspectionStatus();
            }

            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
        };

        flatNumberTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String editableString = editable.toString();

                boolean isZero = editableString.equals("0");
                if (isZero) {
                    binding.step2Container.flatNumber.setText("");
                }

                if (editableString.contains(".")) {
                    editableString = editableString.replaceAll("\\.", "");
                    binding.step2Container.flatNumber.setText(editableString);
                    binding.step2Container.flatNumber.setSelection(editableString.length());
                }

                // обновляю статус цифровой инспекции на шаге #2
                setupStep2DigitalInspectionStatus();
            }

            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
        };

        // Слушатели номера дома и квартиры только при добавлении объявления
        if (!isEditing) {
            binding.step2Container.houseNumber.addTextChangedListener(houseNumberTextWatcher);
            binding.step2Container.flatNumber.addTextChangedListener(flatNumberTextWatcher);
        }

        binding.step2Container.houseNumber.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                String currentHouseNumber = binding.step2Container.houseNumber.getText().toString().trim();

                SharedPreferences.Editor editor = sPref.edit();
                // An empty or whitespace-only value removes the key from both activeFormData and
                // sPref, so a cleared field leaves no stale number in the draft.
                if (currentHouseNumber.length() > 0) {
                    saveUserInputToActiveFormData("building_number_str", currentHouseNumber);
                    editor.putString("house_number", currentHouseNumber);

                    showHouseOnMap(currentHouseNumber);
                } else {
                    activeFormData.remove("building_number_str");
                    editor.remove("house_number");
                }
                editor.apply();
            }
        });

        binding.step2Container.flatNumber.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                String currentFlatNumber = binding.step2Container.flatNumber.getText().toString().trim();

                SharedPreferences.Editor editor = sPref.edit();
                if (currentFlatNumber.length() > 0) {
                    saveUserInputToActiveFormData("flat_number", currentFlatNumber);
                    editor.putString("flat_number", currentFlatNumber);
                } else {
                    activeFormData.remove("flat_number");
                    editor.remove("flat_number");
                }
                editor.apply();
            }
        });

        binding.step2Container.houseNumberCheckboxRow.setOnClickListener(view ->
                binding.step2Container.showHouseNumberChb.setChecked(!binding.step2Container.showHouseNumberChb.isChecked())
        );

        binding.step2Container.flatNumberCheckboxRow.setOnClickListener(view ->
                binding.step2Container.showFlatNumberChb.setChecked(!binding.step2Container.showFlatNumberChb.isChecked())
        );

        binding.step2Container.showHouseNumberChb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            saveUserInputToActiveFormData("is_show_building", isChecked ? "1" : "0");
            sPref.edit().putInt("is_show_building", isChecked ? 1 : 0).apply();
        });

        // Defaults to 1 (shown) when nothing is stored. The listener above is already attached, so
        // if this setChecked changes the state it also writes the value back through that
        // listener.
        final int isShowBuildingValue = sPref.getInt("is_show_building", 1);
        binding.step2Container.showHouseNumberChb.setChecked(isShowBuildingValue > 0);
        activeFormData.put("is_show_building", Integer.toString(isShowBuildingValue));

        binding.step2Container.showFlatNumberChb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            saveUserInputToActiveFormData("is_show_flat", isChecked ? "1" : "0");
            sPref.edit().putInt("is_show_flat", isChecked ? 1 : 0).apply();
        });

        final int flatNumberVisibleValue = sPref.getInt("is_show_flat", 1);
        // This uses != 0 while the house flag uses > 0. The two agree only because the listeners
        // ever store 0 or 1.
        binding.step2Container.showFlatNumberChb.setChecked(flatNumberVisibleValue != 0);
        activeFormData.put("is_show_flat", Integer.toString(flatNumberVisibleValue));

        binding.step2Container.showStreetNameContainer.setOnClickListener(v ->
                binding.step2Container.showStreetNameCheckbox.setChecked(!binding.step2Container.showStreetNameCheckbox.isChecked())
        );

        binding.step2Container.showStreetNameCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            saveUserInputToActiveFormData("show_street", isChecked ? "1" : "0");
            // The street flag is stored as a boolean, while the other show flags are ints. It must
            // be read back with getBoolean, because reading a key with a getter of a different
            // type throws ClassCastException.
            sPref.edit().putBoolean("is_show_street", isChecked).apply();
        });

        String youtubeLinkValue = sPref.getString("youtube_link", "");
        if (youtubeLinkValue.length() > 0) {
            setVideoPreview(youtubeLinkValue);
        }

        // The "adding" entry is the add-photo tile. It is inserted at index 0 so it stays first in
        // the grid in front of any loaded photos.
        Map<String, Object> addPhotoMap = new HashMap<>();
        addPhotoMap.put("photo_url", "adding");
        photosToShow.add(0, addPhotoMap);
        lvPhotosGridViewAdapter.notifyDataSetChanged();

        setupStep2DigitalInspectionBlockClickListeners();

        binding.step2Container.viewSelectCategory.setOnClickListener(this);
        binding.step2Container.viewSelectRealtyType.setOnClickListener(this);
        binding.step2Container.viewSelectOperationType.setOnClickListener(this);
        binding.step2Container.viewSelectRegion.setOnClickListener(this);
        binding.step2Container.viewSelectCity.setOnClickListener(this);
        binding.step2Container.viewSelectMetroStation.setOnClickListener(this);
        binding.step2Container.viewSelectDistrict.setOnClickListener(this);

        binding.agreement.setOnClickListener(v -> {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("request_url", getString(R.string.offert_link));
            intent.putExtra("window_title", getString(R.string.agreement_link_title));
            startActivity(intent);
        });

        binding.descriptionContainer.advertDescription.setOnTouchListener((view, motionEvent) -> {
            // Stops the scrolling form from taking the gesture, so a drag inside the field scrolls
            // the text. Returning false lets the field still handle the touch itself.
            binding.addingForm.requestDisallowInterceptTouchEvent(true);
            return false;
        });

        binding.descriptionContainer.advertDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(Editable editable) {
                // The translate button is shown while the description has text. When the
                // description is emptied, the button and translated block are hidden only if the
                // translation is also empty, so an existing translation stays visible and
                // editable.
                if (editable.toString().length() > 0) {
                    binding.descriptionContainer.makeTranslationButton.setVisibility(View.VISIBLE);
                } else {
                    if (binding.descriptionContainer.advertDescriptionTranslation.getText().length() == 0) {
                        binding.descriptionContainer.makeTranslationButton.setVisibility(View.GONE);
                        binding.descriptionContainer.translatedTextBlock.setVisibility(View.GONE);
                    }
                }
            }
        });

        binding.descriptionContainer.advertDescription.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                SharedPreferences.Editor editor = sPref.edit();
                String descriptionText = binding.descriptionContainer.advertDescription.getText().toString().trim();

                if (descriptionText.length() > 0) {
                    // When langCode is 2, the main text goes to "description" and the translation
                    // to "description_uk"; any other langCode swaps the two keys. In sPref the
                    // texts always stay under "description" and "description_translated".
                    if (langCode == 2) {
                        saveUserInputToActiveFormData("description", descriptionText);
                    } else {
                        saveUserInputToActiveFormData("description_uk", descriptionText);
                    }
                    editor.putString("description", descriptionText);
                } else {
                    if (langCode == 2) {
                        activeFormData.remove("description");
                    } else {
                        activeFormData.remove("description_uk");
                    }
                    editor.remove("description");
                }
                editor.apply();
            }
        });

        binding.descriptionContainer.advertDescriptionTranslation.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                SharedPreferences.Editor editor = sPref.edit();
                String translatedText = binding.descriptionContainer.advertDescriptionTranslation.getText().toString().trim();

                if (translatedText.length() > 0) {
                    if (langCode == 2) {
                        saveUserInputToActiveFormData("description_uk", translatedText);
                    } else {
                        saveUserInputToActiveFormData("description", translatedText);
                    }
                    editor.putString("description_translated", translatedText);
                } else {
                    if (langCode == 2) {
                        activeFormData.remove("description_uk");
                    } else {
                        activeFormData.remove("description");
                    }
                    editor.remove("description_translated");
                }
                editor.apply();
            }
        });

        binding.descriptionContainer.advertDescriptionTranslation.setOnTouchListener((view, motionEvent) -> {
            binding.addingForm.requestDisallowInterceptTouchEvent(true);
            return false;
        });

        final String streetNameValue = sPref.getString("street_name", "");
        if (!TextUtils.isEmpty(streetNameValue)) {
            // A saved street name clears the street requirement of step 2 (false means "not
            // missing") before the search field is filled in.
            addOrRemoveToRequiredFieldsArr(
                    R.id.step_2_container_layout,
                    R.id.view_select_street_item_layout,
                    1, // 1 - индекс шага #2
                    binding.step2Container.viewSelectStreetItemLayout,
                    false
            );

            // Passing false fills the search field without submitting the query.
            binding.step2Container.streetName.setQuery(streetNameValue, false);
            showStreetOnMap(streetNameValue, "", "");
        }

        if (!isEditing) {
            setupComponentsForInputStreetName();
        }

        // With an inspection, step 1 is hidden and steps 1 to 3 are shown as done. Tapping their
        // headers shows the inspection info instead of opening the form.
        if (hasInspection()) {
            binding.step1Container.step1Container.setVisibility(View.GONE);

            binding.step1TitleLayout.setOnClickListener(v -> showEditInspectAdvertInfo());

            pointAddingMenuSetDone(binding.step1Icon);
            pointAddingMenuSetDone(binding.step2Icon);
            pointAddingMenuSetDone(binding.step3Icon);
        } else {
            activeStepTitleLayout = binding.step1TitleLayout;
            activeStepContainer = binding.step1Container.step1Container;

            activeStepTitleLayout.setOnClickListener(v -> {
                binding.step1Container.step1Container.clearFocus();

                // Clicking a header whose step is open validates it and collapses it only when
                // nothing required is missing. On a closed step, any open step with missing fields
                // is flagged first, and the target opens only when none is.
                if (binding.step1Container.step1Container.getVisibility() == View.VISIBLE) {
                    if (requiredFieldsStep1.size() > 0) {
                        markRequiredFields(requiredFieldsStep1);
                    } else {
                        tryEnableAddAdvertBtn();
                        pointAddingMenuHide(binding.step1Container.step1Container, binding.step1Icon);
                    }
                } else {
                    if ((binding.step2Container.step2ContainerLayout.getVisibility() == View.VISIBLE) &&
                            (requiredFieldsStep2.size() > 0)
                    ) {

                        markRequiredFields(requiredFieldsStep2);
                        scrollToFirstRequiredFields(requiredFieldsStep2);

                    } else if ((binding.step3Container.getVisibility() == View.VISIBLE) &&
                            (requiredFieldsStep3.size() > 0 || !isCadastralNumberCorrect(true))
                    ) {
                        markRequiredFields(requiredFieldsStep3);
                        scrollToFirstRequiredFields(requiredFieldsStep3);

                    } else if ((binding.step4Container.getVisibility() == View.VISIBLE) &&
                            (requiredFieldsStep4.size() > 0)
                    ) {

                        markRequiredFields(requiredFieldsStep4);
                        scrollToFirstRequiredFields(requiredFieldsStep4);

                    } else {
                        changePointAddingMenuStatus(
                                binding.step1Container.step1Container,
                                binding.step1Icon,
                                binding.step1TitleLayout,
                                binding.startLineLayout
                        );
                    }
                }
            });
        }

        binding.step1Container.step1NextButton.setOnClickListener(v -> {
            binding.step1Container.step1Container.clearFocus();

            if (requiredFieldsStep1.size() > 0) {
                markRequiredFields(requiredFieldsStep1);
            } else {
                tryEnableAddAdvertBtn();

                if (activeStepTitleLayout != null) {
                    // Clicking the current header runs that step's own validate-and-collapse path
                    // before the next step opens. activeStepTitleLayout is left null on the
                    // inspection path at 581, hence the null check.
                    activeStepTitleLayout.performClick();
                }

                changePointAddingMenuStatus(
                        binding.step2Container.step2ContainerLayout,
                        binding.step2Icon,
                        binding.step2TitleLayout,
                        binding.step1TitleLayout
                );
            }

            // Called on every Next click in step 1, whether or not validation passed.
            getRealtyIdForFutureAdvert();
        });

        binding.step2TitleLayout.setOnClickListener(v -> {
            binding.step2Container.step2ContainerLayout.clearFocus();

            if (binding.step2Container.step2ContainerLayout.getVisibility() == View.VISIBLE) {
                if (requiredFieldsStep2.size() > 0) {
                    markRequiredFields(requiredFieldsStep2);
                    scrollToFirstRequiredFields(requiredFieldsStep2);
                } else {
                    tryEnableAddAdvertBtn();
                    pointAddingMenuHide(binding.step2Container.step2ContainerLayout, binding.step2Icon);
                }
            } else {
                if ((binding.step1Container.step1Container.getVisibility() == View.VISIBLE) &&
                        (requiredFieldsStep1.size() > 0)
                ) {

                    markRequiredFields(requiredFieldsStep1);
                    scrollToFirstRequiredFields(requiredFieldsStep1);

                } else if ((binding.step3Container.getVisibility() == View.VISIBLE) &&
                        (requiredFieldsStep3.size() > 0 || !isCadastralNumberCorrect(true))
                ) {
                    markRequiredFields(requiredFieldsStep3);
                    scrollToFirstRequiredFields(requiredFieldsStep3);

                } else if ((binding.step4Container.getVisibility() == View.VISIBLE) &&
                        (requiredFieldsStep4.size() > 0)
                ) {

                    markRequiredFields(requiredFieldsStep4);
                    scrollToFirstRequiredFields(requiredFieldsStep4);

                } else {
                    changePointAddingMenuStatus(
                            binding.step2Container.step2ContainerLayout,
                            binding.step2Icon,
                            binding.step2TitleLayout,
                            binding.step1TitleLayout
                    );
                }
            }
        });

        binding.step2Container.step2NextButton.setOnClickListener(v -> {
            binding.step2Container.step2ContainerLayout.clearFocus();

            if (requiredFieldsStep2.size() > 0) {
                markRequiredFields(requiredFieldsStep2);
                scrollToFirstRequiredFields(requiredFieldsStep2);
            } else {
                if (activeStepTitleLayout != null) {
                    activeStepTitleLayout.performClick();
                }

                // With an inspection, step 3 is skipped and step 2's Next goes straight to step 4.
                if (hasInspection()) {
                    changePointAddingMenuStatus(
                            binding.step4Container,
                            binding.step4Icon,
                            binding.step4TitleLayout,
                            binding.step3TitleLayout
                    );
                } else {
                    setupCadastralEditTextIfNeeded();

                    changePointAddingMenuStatus(
                            binding.step3Container,
                            binding.step3Icon,
                            binding.step3TitleLayout,
                            binding.step2TitleLayout
                    );
                }
            }
        });

        if (hasInspection()) {
            binding.step3TitleLayout.setOnClickListener(v -> showEditInspectAdvertInfo());
        } else {
            binding.step3TitleLayout.setOnClickListener(v -> {
                if (binding.step3Container.getVisibility() == View.VISIBLE) {
                    binding.step3Container.clearFocus();

                    if (requiredFieldsStep3.size() > 0 || !isCadastralNumberCorrect(true)) {
                        markRequiredFields(requiredFieldsStep3);
                        scrollToFirstRequiredFields(requiredFieldsStep3);
                    } else {
                        tryEnableAddAdvertBtn();
                        pointAddingMenuHide(binding.step3Container, binding.step3Icon);
                    }
                } else {
                    if ((binding.step1Container.step1Container.getVisibility() == View.VISIBLE) &&
                            (requiredFieldsStep1.size() > 0)
                    ) {

                        markRequiredFields(requiredFieldsStep1);
                        scrollToFirstRequiredFields(requiredFieldsStep1);

                    } else if ((binding.step2Container.step2ContainerLayout.getVisibility() == View.VISIBLE) &&
                            (requiredFieldsStep2.size() > 0)
                    ) {

                        markRequiredFields(requiredFieldsStep2);
                        scrollToFirstRequiredFields(requiredFieldsStep2);

                    } else if ((binding.step4Container.getVisibility() == View.VISIBLE) &&
                            (requiredFieldsStep4.size() > 0)
                    ) {

                        markRequiredFields(requiredFieldsStep4);
                        scrollToFirstRequiredFields(requiredFieldsStep4);

                    } else {
                        setupCadastralEditTextIfNeeded();

                        changePointAddingMenuStatus(
                                binding.step3Container,
                                binding.step3Icon,
                                binding.step3TitleLayout,
                                binding.step2TitleLayout
                        );
                    }
                }
            });
        }

        binding.step3NextButton.setOnClickListener(v -> {
            binding.step3Container.clearFocus();

            int requiredFields = requiredFieldsStep3.size();

            // When the cadastral check fails, this handler neither marks fields nor navigates.
            if (isCadastralNumberCorrect(true)) {
                if (requiredFields > 0) {
                    markRequiredFields(requiredFieldsStep3);
                    scrollToFirstRequiredFields(requiredFieldsStep3);
                } else {
                    tryEnableAddAdvertBtn();

                    // Runs at click time, after the listener set at 815, so it replaces that one.
                    // Once step 3 has passed validation, tapping the step 4 header only opens it
                    // and skips the cross-step checks.
                    binding.step4TitleLayout.setOnClickListener(v1 -> changePointAddingMenuStatus(
                            binding.step4Container,
                            binding.step4Icon,
                            binding.step4TitleLayout,
                            binding.step3TitleLayout));

                    if (activeStepTitleLayout != null) {
                        activeStepTitleLayout.performClick();
                    }

                    changePointAddingMenuStatus(
                            binding.step4Container,
                            binding.step4Icon,
                            binding.step4TitleLayout,
                            binding.step3TitleLayout
                    );
                }
            }
        });

        binding.step4TitleLayout.setOnClickListener(v -> {
            if (binding.step4Container.getVisibility() == View.VISIBLE) {
                binding.step4Container.clearFocus();

                if (requiredFieldsStep4.size() > 0) {
                    markRequiredFields(requiredFieldsStep4);
                    scrollToFirstRequiredFields(requiredFieldsStep4);
                } else {
                    tryEnableAddAdvertBtn();
                    pointAddingMenuHide(binding.step4Container, binding.step4Icon);
                }
            } else {
                if ((binding.step1Container.step1Container.getVisibility() == View.VISIBLE) &&
                        (requiredFieldsStep1.size() > 0)
                ) {

                    markRequiredFields(requiredFieldsStep1);
                    scrollToFirstRequiredFields(requiredFieldsStep1);

                } else if ((binding.step2Container.step2ContainerLayout.getVisibility() == View.VISIBLE) &&
                        (requiredFieldsStep2.size() > 0)
                ) {

                    markRequiredFields(requiredFieldsStep2);
                    scrollToFirstRequiredFields(requiredFieldsStep2);

                } else if ((binding.step3Container.getVisibility() == View.VISIBLE) &&
                        (requiredFieldsStep3.size() > 0 || !isCadastralNumberCorrect(true))
                ) {
                    markRequiredFields(requiredFieldsStep3);
                    scrollToFirstRequiredFields(requiredFieldsStep3);

                } else {
                    changePointAddingMenuStatus(
                            binding.step4Container,
                            binding.step4Icon,
                            binding.step4TitleLayout,
                            binding.step3TitleLayout
                    );
                }
            }
        });

        binding.step4NextButton.setOnClickListener(v -> {
            binding.step4Container.clearFocus();

            if (requiredFieldsStep4.size() > 0) {
                markRequiredFields(requiredFieldsStep4);
                scrollToFirstRequiredFields(requiredFieldsStep4);
            } else {
                tryEnableAddAdvertBtn();

                // This replaces the step 5 header listener from 886 once step 4 is valid. From
                // then on, the header opens step 5 directly and does not check whether the other
                // steps are still incomplete.
                binding.descriptionContainer.step5TitleLayout.setOnClickListener(v1 -> changePointAddingMenuStatus(
                        binding.descriptionContainer.step5Container,
                        binding.descriptionContainer.step5Icon,
                        binding.descriptionContainer.step5TitleLayout,
                        binding.step4TitleLayout));

                if (activeStepTitleLayout != null) {
                    activeStepTitleLayout.performClick();
                }

                changePointAddingMenuStatus(
                        binding.descriptionContainer.step5Container,
                        binding.descriptionContainer.step5Icon,
                        binding.descriptionContainer.step5TitleLayout,
                        binding.step4TitleLayout
                );
            }
        });

        binding.descriptionContainer.step5TitleLayout.setOnClickListener(v -> {
            if (binding.descriptionContainer.step5Container.getVisibility() == View.VISIBLE) {
                binding.descriptionContainer.step5Container.clearFocus();

                pointAddingMenuHide(
                        binding.descriptionContainer.step5Container,
                        binding.descriptionContainer.step5Icon
                );
            } else {
                if ((binding.step1Container.step1Container.getVisibility() == View.VISIBLE) &&
                        (requiredFieldsStep1.size() > 0)
                ) {

                    markRequiredFields(requiredFieldsStep1);
                    scrollToFirstRequiredFields(requiredFieldsStep1);

                } else if ((binding.step2Container.step2ContainerLayout.getVisibility() == View.VISIBLE) &&
                        (requiredFieldsStep2.size() > 0)
                ) {

                    markRequiredFields(requiredFieldsStep2);
                    scrollToFirstRequiredFields(requiredFieldsStep2);

                } else if ((binding.step3Container.getVisibility() == View.VISIBLE) &&
                        (requiredFieldsStep3.size() > 0 || !isCadastralNumberCorrect(true))
                ) {
                    markRequiredFields(requiredFieldsStep3);
                    scrollToFirstRequiredFields(requiredFieldsStep3);

                } else if ((binding.step4Container.getVisibility() == View.VISIBLE) &&
                        (requiredFieldsStep4.size() > 0)
                ) {
                    markRequiredFields(requiredFieldsStep4);
                    scrollToFirstRequiredFields(requiredFieldsStep4);

                } else {
                    changePointAddingMenuStatus(
                            binding.descriptionContainer.step5Container,
                            binding.descriptionContainer.step5Icon,
                            binding.descriptionContainer.step5TitleLayout,
                            binding.step4TitleLayout
                    );
                }
            }
        });

        binding.descriptionContainer.step5NextButton.setOnClickListener(v -> {
            DeviceParams.hideKeyboard(this);
            binding.descriptionContainer.step5Container.clearFocus();

            // This replaces the step 6 header listener from 954 when leaving step 5. Step 5 has no
            // required fields, so nothing is validated before the swap.
            binding.step6TitleLayout.setOnClickListener(v1 -> changePointAddingMenuStatus(
                    binding.expandableListStep6,
                    binding.step6Icon,
                    binding.step6TitleLayout,
                    binding.descriptionContainer.step5TitleLayout));

            if (activeStepTitleLayout != null) {
                activeStepTitleLayout.performClick();
            }

            changePointAddingMenuStatus(
                    binding.expandableListStep6,
                    binding.step6Icon,
                    binding.step6TitleLayout,
                    binding.descriptionContainer.step5TitleLayout
            );
        });

        binding.step6TitleLayout.setOnClickListener(v -> {
            if (binding.expandableListStep6.getVisibility() == View.VISIBLE) {
                binding.expandableListStep6.clearFocus();

                pointAddingMenuHide(binding.expandableListStep6, binding.step6Icon);
            } else {
                if ((binding.step1Container.step1Container.getVisibility() == View.VISIBLE) &&
                        (requiredFieldsStep1.size() > 0)
                ) {

                    markRequiredFields(requiredFieldsStep1);
                    scrollToFirstRequiredFields(requiredFieldsStep1);

                } else if ((binding.step2Container.step2ContainerLayout.getVisibility() == View.VISIBLE) &&
                        (requiredFieldsStep2.size() > 0)
                ) {

                    markRequiredFields(requiredFieldsStep2);
                    scrollToFirstRequiredFields(requiredFieldsStep2);

                } else if ((binding.step3Container.getVisibility() == View.VISIBLE) &&
                        (requiredFieldsStep3.size() > 0 || !isCadastralNumberCorrect(true))
                ) {

                    markRequiredFields(requiredFieldsStep3);
                    scrollToFirstRequiredFields(requiredFieldsStep3);

                } else if ((binding.step4Container.getVisibility() == View.VISIBLE) &&
                        (requiredFieldsStep4.size() > 0)
                ) {

                    markRequiredFields(requiredFieldsStep4);
                    scrollToFirstRequiredFields(requiredFieldsStep4);

                } else {
                    changePointAddingMenuStatus(
                            binding.expandableListStep6,
                            binding.step6Icon,
                            binding.step6TitleLayout,
                            binding.descriptionContainer.step5TitleLayout
                    );
                }
            }
        });

        // In edit mode the advert is loaded from the server by id, and the location block does not
        // open the map, so the address cannot be changed.
        if (isEditing) { // если это редактирование объявления
            binding.addAdvertBtn.setText(getString(R.string.save_advert));
            dataProvider.domGetRealtyByIdForEdit(String.valueOf(realtyIdForEdit), this);

            if (hasInspection()) {
                binding.step2Container.advertLocationLayout.setOnClickListener(
                        v -> showEditInspectAdvertInfo());
            } else {
                binding.step2Container.advertLocationLayout.setOnClickListener(
                        v -> Toast.makeText(
                                this,
                                getString(R.string.advert_not_edit_field),
                                Toast.LENGTH_SHORT
                        ).show());
            }
        } else {
            setupDraftParams();
            addDefaultImageToPager();

            //region set click listener on advertAddress block

            binding.step2Container.advertLocationLayout.setOnClickListener(v -> {
                Intent intent = new Intent(this, AddingAdvertMapActivity.class);
                if (realtyIdForEdit > 0) {
                    intent.putExtra("realty_id", realtyIdForEdit);
                }
                viewAddAdvertResultLauncher.launch(intent);
            });

            //endregion
        }

        // The refresh receiver is registered only after the form and its listeners are set up, so
        // a broadcast arriving now finds the views ready.
        IntentFilter intentFilterRefresh = new IntentFilter();
        intentFilterRefresh.addAction("com.renvotix.dom.ACTION_REFRESH");
        registerReceiver(refreshReceiver, intentFilterRefresh);

        // Prefilled photos are handled only when adding and only when both extras are present.
        // Request code 14 keeps this path separate from the grid tap at 12.
        if (!isEditing &&
                editIntent.hasExtra("photo_urls") &&
                editIntent.hasExtra("mainPhotoUrl")
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkUserPermissionToReadStorage(14); // нужно получить доступ к хранилищу
            } else {
                permissionsGranted(14);
            }
        }

        if (editIntent.hasExtra("edit_price")) {
            isPriceInFocus = editIntent.getBooleanExtra("edit_price", false);
        }

        // При добавлении на шаге #2 показываем основные параметры вместо формы редактирования
        if (!isEditing) {
            binding.step2Container.addingStep2MainParams.setVisibility(View.VISIBLE);
            binding.step2Container.editFormStep2Container.setVisibility(View.GONE);
        }

        initResultLaunchers();

        dataProvider.checkUserIsLoginned(this, null);

        initStreetAutoComplete();
    }

    //endregion

}
