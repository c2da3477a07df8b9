package com.renvotix.dom.addingAdvert;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.features.ImagePickerComponentHolder;
import com.google.android.material.snackbar.Snackbar;
import com.renvotix.common.dataProviders.ConnectionDetector;
import com.renvotix.common.util.PicassoImageLoader;
import com.renvotix.core.LocaleProvider;
import com.renvotix.dom.R;
import com.renvotix.dom.adapters.LVPhotosGridViewAdapter;
import com.renvotix.dom.dataProviders.DeviceParams;
import com.renvotix.dom.dataProviders.DomDataProvider;
import com.renvotix.dom.dataProviders.ListActivity;
import com.renvotix.dom.datalayer.network.response.addingAdvert.UploadAdvPhotoResponseData;
import com.renvotix.dom.maps.googleMap.MapManager;
import com.renvotix.dom.services.JSONComparatorIntBySetParamName;
import com.renvotix.resources.databinding.ActivityAdvertAddingBinding;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddingAdvertActivity extends AppCompatActivity implements 
        View.OnClickListener, SearchView.OnQueryTextListener, SearchView.OnSuggestionListener,
        MapManager.CoordinatesByRegionNameHandler, DomDataProvider.UserPhoneConfirmedCallback, 
        DomDataProvider.UserReloginCallback {

    private ActivityAdvertAddingBinding binding;
    private SharedPreferences sPref;
    /**
     * Values are kept as strings, but category, operation_type, realty_type, state_id and city_id
     * are read back with Integer.parseInt, so those entries must hold integer text whenever the
     * code reading them runs.
     */
    private final Map<String, String> activeFormData;
    private LayoutInflater inflater;

    private ProgressDialog pd;
    private DomDataProvider dataProvider;

    private Integer langCode;
    private Intent editIntent;

    private final ArrayList<Map<String, Object>> photosToShow;
    private JSONArray uploadedPhotosArray;

    /**
     * Insert position in photosToShow. A main photo is inserted here and the index then advances
     * past it. Other photos are inserted at the same index, so each one lands in front of the
     * non-main photos added before it.
     */
    private int indexToPastePhotoToPager;
    /**
     * Count of uploads still pending. Both the success and error callbacks decrement it, and the
     * loader is hidden only when it reaches exactly zero.
     */
    private Integer photosRemainLoaded;
    private Integer countAddedPhotos;

    private String mainPhotoUrl;
    private String mainPhotoId;

    private boolean isEditing;
    private boolean isPopupOpen;
    private boolean isActive;
    private boolean addFormLouded;
    private boolean lowPriceMessageShowed;

    private boolean allowModifyDistrictName;
    private ConnectionDetector cd;
    private Integer selectedCurrencyId;
    private LVPhotosGridViewAdapter lvPhotosGridViewAdapter;

    private Animation animShow, animHide;

    private ActivityResultLauncher<Intent> registrationDateResultLauncher;

    private final ActivityResultLauncher<Intent> addNewPhotoResultLauncher;

    private final ActivityResultLauncher<Intent> categorySelectorResultLauncher;
    
    private final ActivityResultLauncher<Intent> operationTypeSelectorResultLauncher;
    private final ActivityResultLauncher<Intent> realtyTypeSelectorResultLauncher;
    
    private final ActivityResultLauncher<Intent> regionsSelectorResultLauncher;

    private final ActivityResultLauncher<Intent> citySelectorResultLauncher;

    /**
     * A missing currency key leaves the name empty, and that empty name is still saved and put
     * into the form. With idPrice 242 and currency 1, the preferences get "id_242" = 1 and
     * "name_242" = the looked-up name. selectedCurrencyId must be set before this call.
     */
    public void setupCurrencyIntoView(TextView view, JSONObject jsonObject, Integer idPrice) {
        String name = "";
        try {
            name = jsonObject.getString(selectedCurrencyId.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        view.setText(name);
        sPref.edit().putInt("id_" + idPrice, selectedCurrencyId).
                putString("name_" + idPrice, name).apply();
        activeFormData.put(wrapWithCharacteristicStr(idPrice), selectedCurrencyId.toString());
    }

    public void generateAddSecondaryCharactersFields(JSONArray mData) {
        // Dismissed before parsing, so the dialog closes even when the data is empty or a
        // JSONException aborts the build.
        pd.dismiss();
        try {
            List<JSONObject> jsonItems = new ArrayList<>();
            int dataCnt = mData.length();

            for (int i=0; i < mData.length(); i++) {
                JSONObject obj = mData.getJSONObject(i);
                jsonItems.add(obj);
            }

            // Groups are ordered by group_prio before any view is built, so the on-screen order
            // follows that field, not the order received.
            Collections.sort(jsonItems, new JSONComparatorIntBySetParamName("group_prio", true));
            // With no groups the method returns here, so addFormLouded is not set and
            // tryEnableAddAdvertBtn is not called on this path.
            if (dataCnt == 0) {
                return;
            }

            for (JSONObject item : jsonItems) {
                String expandListTitle = item.getString("group_name");
                JSONArray jsonFields = item.getJSONArray("items");
                List<JSONObject> jsonFieldsItems = new ArrayList<>();

                for (int i=0; i < jsonFields.length(); i++) {
                    JSONObject obj = jsonFields.getJSONObject(i);
                    jsonFieldsItems.add(obj);
                }
                Collections.sort(jsonFieldsItems, new JSONComparatorIntBySetParamName("prio", true));

                LinearLayoutCompat expandableListLayout;
                ImageView expandableListIco;
                LinearLayoutCompat listContainer;
                TextView expandableListTitle;
                expandableListLayout = (LinearLayoutCompat) inflater.inflate(R.layout.add_advert_secondary_ch_expand_list, null, false);
                // The metro group is recognised by its title in either of two language spellings
                // and tagged so it can be found later. Visibility depends on city_id: shown for
                // 10, 7 or 11, hidden for other positive ids, and left as inflated for ids of zero
                // or below. city_id must be numeric here, because a NumberFormatException is not
                // caught by the JSONException handler.
                if (expandListTitle.equals("станция метро") || expandListTitle.equals("станція метро")) {
                    expandableListLayout.setTag("metro_station");
                    int cityId = Integer.parseInt(activeFormData.get("city_id"));
                    if (cityId > 0) {
                        if (DeviceParams.inIntArray(new Integer[]{10, 7, 11}, cityId))
                            expandableListLayout.setVisibility(View.VISIBLE);
                        else expandableListLayout.setVisibility(View.GONE);
                    }
                }

                expandableListIco = expandableListLayout.findViewById(R.id.expander_img);
                listContainer = expandableListLayout.findViewById(R.id.group_container);
                expandableListTitle = expandableListLayout.findViewById(R.id.expand_list_label);

                expandableListTitle.setText(DeviceParams.toUpperCaseFirstChar(expandListTitle));
                expandableListLayout.setOnClickListener(view -> rotateAddCharsImage(listContainer, expandableListIco));

                LinearLayoutCompat cardview;
                cardview = (LinearLayoutCompat) inflater.inflate(R.layout.empty_card_view_container, null, false);
                LinearLayoutCompat container = cardview.findViewById(R.id.container);

                int fieldsCnt = jsonFieldsItems.size();
                // A separator goes before a field only when the previous createExpandableListItem
                // call returned true. Consecutive fields returning true therefore share one card,
                // with separators between them.
                boolean hideLastSeparator = false;
                for (int i=0; i < fieldsCnt; i++ ) {
                    JSONObject field = jsonFieldsItems.get(i);

                    if (i > 0 && hideLastSeparator) {
                        LinearLayoutCompat itemSeparator = (LinearLayoutCompat) inflater.inflate(R.layout.item_separator, null, false);
                        container.addView(itemSeparator);
                    }
                    hideLastSeparator = createExpandableListItem(field, cardview, container, listContainer, hideLastSeparator, false);

                    // A false return starts a fresh card for the next field.
                    if (!hideLastSeparator) {
                        cardview = (LinearLayoutCompat) inflater.inflate(R.layout.empty_card_view_container, null, false);
                        container = cardview.findViewById(R.id.container);
                    }
                }

                // The trailing card is attached only if it received children, so an empty last
                // card is dropped.
                if (container.getChildCount() > 0) { listContainer.addView(cardview); }
                binding.expandableListStep6.addView(expandableListLayout);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addFormLouded = true;
        tryEnableAddAdvertBtn();
    }

    /**
     * When hiding, the animation starts before the view is set to GONE. When showing, the view
     * becomes VISIBLE first so the animation can be seen.
     */
    public void rotateAddCharsImage(LinearLayoutCompat listContainer, ImageView imageView) {
        if (listContainer.getVisibility() == View.VISIBLE) {
            imageView.setImageResource(com.renvotix.dom.R.drawable.ic_detail_search_down);
            listContainer.startAnimation(animHide);
            listContainer.setVisibility(View.GONE);
        } else {
            listContainer.setVisibility(View.VISIBLE);
            imageView.setImageResource(com.renvotix.dom.R.drawable.ic_detail_search_up);
            listContainer.startAnimation(animShow);
        }
    }

    /**
     * Rebuilds the pager from uploadedPhotosArray. With the index at 0 and photos [B, A(main), C],
     * B goes to 0, then A goes to 0 and the index becomes 1, then C goes to 1, giving [A, C, B]. A
     * photo that throws JSONException is skipped and not counted.
     */
    public void addDefaultImageToPager() {
        int photosCount = uploadedPhotosArray.length();
        if (photosCount > 0) {
            binding.step1Container.emptyPhotoPager.setVisibility(View.GONE);
            binding.step1Container.photoPagerWithElement.setVisibility(View.VISIBLE);
            binding.step1Container.photoLoaderProgress.setVisibility(View.VISIBLE);
            binding.step1Container.photoLoaderProgress.bringToFront();

            for (int i=0; i < photosCount; i++) {
                try {
                    JSONObject json = uploadedPhotosArray.getJSONObject(i);
                    String url = json.getString("photo_url");
                    Map<String, Object> map = new HashMap<>();
                    map.put("photo_url", url);
                    // Read with getString and then parsed, so both numeric 1 and text "1" are
                    // accepted. Text that is not an integer throws NumberFormatException, which
                    // the JSONException catch does not handle.
                    int isMain = Integer.parseInt(json.getString("is_main_photo"));
                    map.put("is_main_photo", isMain);
                    if (isMain == 1) {
                        mainPhotoUrl = url;
                        mainPhotoId = json.optString("photo_id");
                        photosToShow.add(indexToPastePhotoToPager++, map);
                        startResizeAnimation(photosCount);
                    } else {
                        photosToShow.add(indexToPastePhotoToPager, map);
                        startResizeAnimation(photosCount);
                    }
                    countAddedPhotos += 1;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            lvPhotosGridViewAdapter.notifyDataSetChanged();
            binding.step1Container.photoLoaderProgress.setVisibility(View.GONE);
            binding.step1Container.countAddedPhotos.setVisibility(View.VISIBLE);
            binding.step1Container.countAddedPhotos.setText(getString(R.string.added_photos_count_part_1) + " " +
                    countAddedPhotos + " " + getString(R.string.added_photos_count_part_2));
            binding.step1Container.countAddedPhotos.setVisibility(View.VISIBLE);
        }
    }

    public void checkUserPermissionToReadStorage(int permissionType) {
        // Both storage and camera must be granted. permissionType doubles as the request code and
        // comes back through onRequestPermissionsResult to permissionsGranted.
        if ((ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
            permissionsGranted(permissionType);
        } else {
            if (shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                    shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)) {
                // если пользователь ранее запрещал но не выбирал "не спрашивать" то запрашиваем разрешение еще раз
            } else {
                // Reached on the first request too, not only after a permanent denial. The request
                // below is still made afterwards.
                showCallUserDeniedSnackbar();
            }
            String[] permissions = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};
            if (!hasPermissions(this, permissions)) {
                ActivityCompat.requestPermissions(this, permissions, permissionType);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, int[] grantResults) {
        // Only the first result is examined, which is the storage permission in the order
        // requested above.
        if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            permissionsGranted(requestCode);
        } else {
            showCallUserDeniedSnackbar();
        }
    }

    public void selectPhotoCaptureMethod() {
        // At most 99 images per pick, video excluded, camera offered inside the picker.
        ImagePicker photoPicker = ImagePicker.create(this);
        photoPicker
                .folderMode(true)
                .includeVideo(false)
                .toolbarFolderTitle(getString(com.renvotix.dom.R.string.albums_title))
                .toolbarImageTitle(getString(com.renvotix.dom.R.string.tap_to_select))
                .language(LocaleProvider.getUserLocale().getLanguage())
                .toolbarArrowColor(Color.WHITE)
                .multi()
                .limit(99)
                .showCamera(true)
                .theme(R.style.ImagePickerTheme)
                .enableLog(false);
        Intent intent = photoPicker.getIntent(this);
        addNewPhotoResultLauncher.launch(intent);
        ImagePickerComponentHolder.getInstance().setImageLoader(new PicassoImageLoader());
    }

    /**
     * Request codes 8, 12 and 14 each map to one action, and any other code does nothing. Code 14
     * acts only for a new advert whose intent carries both photo_urls and mainPhotoUrl.
     */
    public void permissionsGranted(int requestCode) {
        switch (requestCode) {
            case 8:
                selectPhotoCaptureMethod();
                break;
            case 12:
                openPhotosRotateActivity(null);
                break;
            case 14:
                if (!isEditing) {
                    if (editIntent.hasExtra("photo_urls") && editIntent.hasExtra("mainPhotoUrl"))
                        handleRotatedPhotos(editIntent);
                }
        }
    }

    public void showCallUserDeniedSnackbar() {
        Snackbar permissionSnackbar = Snackbar.make(binding.addAdvertBtn, getString(com.renvotix.dom.R.string.permission_to_save_data_denied), Snackbar.LENGTH_LONG)
                .setAction(getString(com.renvotix.dom.R.string.change), view -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                });
        permissionSnackbar.setActionTextColor(ContextCompat.getColor(this, com.renvotix.dom.R.color.button_green_on));
        permissionSnackbar.show();
    }

    /**
     * In the stored entry, "name" holds the local path and "photo_url" holds photoName. The whole
     * array is written to preferences after every successful upload. The photo becomes main only
     * when photoName equals mainPhotoUrl.
     */
    public void setupUploadedPhoto(UploadAdvPhotoResponseData response, String photoName, String path) {
        photosRemainLoaded -= 1;
        JSONObject pht = new JSONObject();
        try {
            pht.put("name", path);
            pht.put("photo_url", photoName);
            pht.put("photo_id", response.getPhotoId());
            if (!TextUtils.isEmpty(mainPhotoUrl) && mainPhotoUrl.equals(photoName)) {
                pht.put("is_main_photo", 1);
                mainPhotoId = "" + response.getPhotoId();
            } else pht.put("is_main_photo", 0);
            uploadedPhotosArray.put(pht);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sPref.edit().putString("uploaded_photos_array", uploadedPhotosArray.toString()).apply();
        countAddedPhotos += 1;
        Map<String, Object> map = new HashMap<>();
        map.put("photo_url", photoName);
        map.put("photo_id", String.valueOf(response.getPhotoId()));

        try {
            if (pht.has("is_main_photo") && pht.optInt("is_main_photo") == 1) {
                map.put("is_main_photo", 1);
                // While editing, the main photo is always placed at position 1 and later photos
                // insert after it.
                if (isEditing) indexToPastePhotoToPager = 1;
                photosToShow.add(indexToPastePhotoToPager++, map);
            } else photosToShow.add(indexToPastePhotoToPager, map);
        } catch (IndexOutOfBoundsException e) {
            // When the saved index runs past the list end, insertion falls back to position 1.
            indexToPastePhotoToPager = 1;
            photosToShow.add(indexToPastePhotoToPager, map);
        }

        lvPhotosGridViewAdapter.updateData(photosToShow);
        binding.step1Container.countAddedPhotos.setText(getString(R.string.added_photos_v2) + " " + countAddedPhotos);
        // The last argument is true only while no photo has been added.
        addOrRemoveToRequiredFieldsArr(R.id.step_1_container, R.id.view_select_photo_item_layout, 1, binding.step1Container.viewSelectPhotoItemLayout, countAddedPhotos == 0);
        lvPhotosGridViewAdapter.notifyDataSetChanged();
        startResizeAnimation(photosToShow.size());
        if (photosRemainLoaded == 0) binding.step1Container.photoLoaderProgress.setVisibility(View.GONE);
    }

    public void photosUploadError() {
        photosRemainLoaded -= 1;
        if (photosRemainLoaded == 0) binding.step1Container.photoLoaderProgress.setVisibility(View.GONE);
        Toast.makeText(this, getString(R.string.photo_upload_error), Toast.LENGTH_SHORT).show();
    }

    /**
     * The translation is stored under the other language's key: langCode 2 writes description_uk,
     * any other value writes description. Empty text removes that key from both the form and
     * preferences.
     */
    public void setupTranslatedText(String translatedText) {
        binding.descriptionContainer.advertDescriptionTranslation.setText(translatedText);
        binding.descriptionContainer.translatedTextBlock.setVisibility(View.VISIBLE);
        SharedPreferences.Editor editor = sPref.edit();
        if (translatedText.length() > 0) {
            if (langCode == 2)
                saveUserInputToActiveFormData("description_uk", translatedText);
            else saveUserInputToActiveFormData("description", translatedText);

            editor.putString("description_translated", translatedText);
        } else {
            if (langCode == 2) activeFormData.remove("description_uk");
            else activeFormData.remove("description");

            editor.remove("description_translated");
        }
        editor.apply();
    }

    @Override
    public void onClick(View v) {
        // One ListActivity intent is shared by all branches, and each case adds its own extras.
        Intent intent = new Intent(this, ListActivity.class);
        switch (v.getId()) {
            case com.renvotix.dom.R.id.view_select_category:
                // isPopupOpen blocks a second launch while a selector is open. Only category,
                // operation type and realty type check it.
                if (isPopupOpen) break;
                // In edit mode these fields are locked. An advert with an inspection shows its
                // info, others show a toast.
                if (isEditing) {
                    if (hasInspection()) showEditInspectAdvertInfo();
                    else Toast.makeText(this, getString(R.string.advert_not_edit_field), Toast.LENGTH_SHORT).show();
                } else {
                    intent.putExtra("category", "dom_categories_adding");
                    intent.putExtra("title", getString(R.string.select_category));
                    intent.putExtra("setup_ALL_item", false);
                    intent.putExtra("last_selected_id", Integer.parseInt(activeFormData.get("category")));
                    categorySelectorResultLauncher.launch(intent);
                    isPopupOpen = true;
                }
                break;

            case com.renvotix.dom.R.id.view_select_operation_type:
                if (isPopupOpen) break;
                if (isEditing) {
                    if (hasInspection()) showEditInspectAdvertInfo();
                    else Toast.makeText(this, getString(R.string.advert_not_edit_field), Toast.LENGTH_SHORT).show();
                } else {
                    intent.putExtra("category", "operation_type_adding");
                    intent.putExtra("setup_ALL_item", false);
                    intent.putExtra("title", getString(R.string.select_operation_type));
                    intent.putExtra("last_selected_id", Integer.parseInt(activeFormData.get("operation_type")));
                    intent.putExtra("selected_realty_type_id", Integer.parseInt(activeFormData.get("realty_type")));
                    operationTypeSelectorResultLauncher.launch(intent);
                    isPopupOpen = true;
                }
                break;

            case com.renvotix.dom.R.id.view_select_realty_type:
                if (isPopupOpen) break;
                if (isEditing) {
                    if (hasInspection()) showEditInspectAdvertInfo();
                    else Toast.makeText(this, getString(R.string.advert_not_edit_field), Toast.LENGTH_SHORT).show();
                } else {
                    intent.putExtra("category", "realty_type_adding");
                    intent.putExtra("setup_ALL_item", false);
                    intent.putExtra("title", getString(R.string.select_realty_type));
                    intent.putExtra("last_selected_id", Integer.parseInt(activeFormData.get("realty_type")));
                    intent.putExtra("selected_category_id", Integer.parseInt(activeFormData.get("category")));
                    realtyTypeSelectorResultLauncher.launch(intent);
                    isPopupOpen = true;
                }
                break;

            case com.renvotix.dom.R.id.view_select_region:
                if (isEditing) {
                    if (hasInspection()) showEditInspectAdvertInfo();
                    else Toast.makeText(this, getString(R.string.advert_not_edit_field), Toast.LENGTH_SHORT).show();
                } else {
                    int lastSelectedId = Integer.parseInt(activeFormData.get("state_id"));
                    int firstElementId = 10;
                    intent.putExtra("category", "dom_region_selector");
                    intent.putExtra("first_element_id", firstElementId);
                    intent.putExtra("title", getString(R.string.select_state));
                    intent.putExtra("setup_ALL_item", false);
                    intent.putExtra("last_selected_id", lastSelectedId);
                    regionsSelectorResultLauncher.launch(intent);
                }
                break;

            case com.renvotix.dom.R.id.view_select_metro_station:
                if (isEditing) {
                    if (hasInspection()) showEditInspectAdvertInfo();
                    else Toast.makeText(this, getString(R.string.advert_not_edit_field), Toast.LENGTH_SHORT).show();
                } else {
                    showSelectMetroDialog(intent);
                }
                break;

            case com.renvotix.dom.R.id.view_select_city:
                if (isEditing) {
                    if (hasInspection()) showEditInspectAdvertInfo();
                    else Toast.makeText(this, getString(R.string.advert_not_edit_field), Toast.LENGTH_SHORT).show();
                } else {
                    if (!cd.isConnectingToInternet()) {
                        DeviceParams.startNoInternetActivity(this);
                        return;
                    }
                    // A city list is opened only after a region other than "0" has been chosen and
                    // a connection is available.
                    if (activeFormData.containsKey("state_id") && (activeFormData.containsKey("state_id") && !activeFormData.get("state_id").equals("0"))) {
                        intent.putExtra("category", "dom_city_selector");
                        intent.putExtra("title", getString(R.string.select_city));
                        intent.putExtra("setup_ALL_item", false);
                        intent.putExtra("last_selected_id", Integer.parseInt(activeFormData.get("city_id")));
                        intent.putExtra("selected_region_id", Integer.parseInt(activeFormData.get("state_id")));
                        citySelectorResultLauncher.launch(intent);
                    } else {
                        Toast.makeText(this, getString(R.string.state_first), Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case com.renvotix.dom.R.id.view_select_district:
                if (isEditing) {
                    if (hasInspection()) showEditInspectAdvertInfo();
                    else {
                        // During editing, the district stays changeable only when
                        // allowModifyDistrictName is set.
                        if (allowModifyDistrictName) showSelectDistrictDialog(intent);
                        else Toast.makeText(this, getString(R.string.advert_not_edit_field), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    showSelectDistrictDialog(intent);
                }
                break;

            case com.renvotix.dom.R.id.view_select_registration_date:
                registrationDateResultLauncher.launch(getRegistrationDateSelectorIntent());
                break;

            case com.renvotix.dom.R.id.add_advert_btn:
                // The progress text is chosen before validation, so it is ready when the dialog is
                // shown below.
                if (!isEditing && !isActive) pd.setMessage(getString(R.string.advert_adding_process));
                else pd.setMessage(getString(R.string.advert_save_process));
                binding.activityAdding.clearFocus();
                // Submission needs the required fields filled, the low-price message not yet
                // shown, and a passing cadastral check. The keyboard is hidden before the
                // connectivity check, so it also closes when the no-internet screen opens.
                if (!isEmptyRequiredFields() && !lowPriceMessageShowed && isCadastralNumberCorrect(true)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.activityAdding.getApplicationWindowToken(), 0);
                    if (!cd.isConnectingToInternet()) {
                        DeviceParams.startNoInternetActivity(this);
                        return;
                    }
                    pd.show();
                    startAdding();
                }
                break;

            case com.renvotix.dom.R.id.make_translation_button:
                String text = binding.descriptionContainer.advertDescription.getText().toString();
                // Empty descriptions are never sent for translation.
                if (text.length() > 0) dataProvider.translateDescription(text, this);
                break;
        }
    }
}
