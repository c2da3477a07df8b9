package com.renvotix.dom.addingAdvert;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;
import androidx.cursoradapter.widget.SimpleCursorAdapter;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.renvotix.common.events.EventSender;
import com.renvotix.dom.R;
import com.renvotix.dom.dataProviders.DomDataProvider;
import com.renvotix.dom.maps.googleMap.MapManager;
import com.renvotix.dom.myAdvertsV2.MyAdvertsActivity;
import com.renvotix.resources.databinding.ActivityAdvertAddingBinding;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddingAdvertActivity
    extends
        AppCompatActivity
        implements
        View.OnClickListener,
        SearchView.OnQueryTextListener,
        SearchView.OnSuggestionListener,
        MapManager.CoordinatesByRegionNameHandler,
        DomDataProvider.UserPhoneConfirmedCallback,
        DomDataProvider.UserReloginCallback
{
    private ActivityAdvertAddingBinding binding;
    private BehaviorSubject<String> _textInput;
    private CompositeDisposable disposable;
    private JSONObject restrictionMessagesForFreePublication;
    private LayoutInflater inflater;
    private View activeStepContainer;
    private View activeStepTitleLayout;
    private final Map<String, String> activeFormData;

    private View.OnClickListener addPhotoImageClickListener;
    private View.OnClickListener addVideoLinkClickListener;

    private Map<Integer, LinearLayoutCompat> requiredFieldsStep3;
    private Map<Integer, LinearLayoutCompat> requiredFieldsStep4;

    public void updateAdditionalCharacteristics()
    {
        // Both values are read before the clear below, because the clear wipes them. The category
        // must be a numeric string or parseInt throws.
        int chosenCategoryId = Integer.parseInt(activeFormData.get("category"));
        String cityIdStr = activeFormData.get("city_id");
        activeFormData.clear();
        setHouseNumberAndStreetUiVisibility(chosenCategoryId);
        // metro station selector is shown only for some cities
        if (cityIdStr.length() > 0 && (
                cityIdStr.equals("10")
                ||
                cityIdStr.equals("7")
                ||
                cityIdStr.equals("11")
        )) {
            binding.step2Container.selectMetroStationContainer.setVisibility(View.VISIBLE);
        } else {
            binding.step2Container.selectMetroStationContainer.setVisibility(View.GONE);
        }

        // New maps so that required markers from the previous category are not carried over.
        requiredFieldsStep3 = new HashMap<>();
        requiredFieldsStep4 = new HashMap<>();

        // Each container is emptied so the next setup does not append duplicate rows. The null
        // checks cover layouts absent from some configurations.
        if (binding.expandableListStep3 != null && binding.expandableListStep3.getChildCount() > 0) {
            binding.expandableListStep3.removeAllViews();
        }

        if (binding.realtySaleTypeLayout != null && binding.realtySaleTypeLayout.getChildCount() > 0) {
            binding.realtySaleTypeLayout.removeAllViews();
        }

        if (binding.expandableListStep4 != null && binding.expandableListStep4.getChildCount() > 0) {
            binding.expandableListStep4.removeAllViews();
        }

        if (binding.expandableListStep6 != null && binding.expandableListStep6.getChildCount() > 0) {
            binding.expandableListStep6.removeAllViews();
        }

        if (binding.priseLayout != null && binding.priseLayout.getChildCount() > 0) {
            binding.priseLayout.removeAllViews();
        }

        setupDraftParams();
    }

    public void showAutoCompleteStreet(JSONArray items)
    {
        int itemsCount = items.length();

        if (itemsCount > 0) {
            // The first column must be "_id" for the cursor adapter. Rows that fail to parse are
            // skipped. An empty array leaves the previous suggestions in place.
            MatrixCursor cursor = new MatrixCursor(COLUMNS);
            for (int i = 0; i < itemsCount; i++) {
                try {
                    JSONObject obj = items.getJSONObject(i);
                    String cityName = obj.getString("name");
                    int cityId = obj.getInt("streetId");
                    cursor.addRow(new Object[] {
                            cityId,
                            cityName,
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // changeCursor closes the previous cursor.
            suggestionsAdapterStreetView.changeCursor(cursor);
        }
    }

    public void setupDefaultCityByRegionId(Map<String, String> city)
    {
        // An empty map leaves the form and preferences unchanged.
        if (city.size() > 0) {
            String defaultCityId = city.get("city_id");
            String defaultCityName = city.get("city_name");

            // The last argument is true exactly when the default city id is empty.
            addOrRemoveToRequiredFieldsArr(
                    R.id.step_2_container_layout,
                    R.id.view_select_city_item_layout,
                    1,
                    binding.step2Container.viewSelectCityItemLayout,
                    defaultCityId.length() <= 0
            );

            binding.step2Container.cityView.setText(defaultCityName);
            // The district belongs to the previous city, so it is cleared here and reset in
            // preferences below.
            binding.step2Container.districtView.setText("");
            activeFormData.put("city_id", defaultCityId);
            activeFormData.put("selectedCityName", defaultCityName);
            showMyLocation(MapManager.getCoordinatesByRegionName(defaultCityName, this, currentLocale), false);
            // save dem data
            sPref.edit()
                    .putInt("city_id", Integer.parseInt(defaultCityId))
                    .putString("city_name", defaultCityName)
                    .putInt("district_id", 0)
                    .putString("district_name", "")
                    .putInt("district_exists", 0)
                    .apply();
        }
    }

    public void setRestrictionMessageForFreePublication(JsonObject userData)
    {
        // Stored only when free publication is on and tip relations are present. The Gson object
        // is converted to org.json through its string form.
        if (userData.has("userHasFreePublication")) {
            if (userData.get("userHasFreePublication").getAsBoolean()) {
                try {
                    if (userData.has("tipRelations")) {
                        restrictionMessagesForFreePublication = new JSONObject(userData.toString());
                        showRestrictionMessageForFreePublication();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Publish type 1 brings the adverts list forward, reusing an existing instance. Any other or
     * missing type restarts this form with its own intent when adding. When editing, the screen
     * only closes.
     */
    public void processAddedAdvert(JsonObject response)
    {
        if (response != null && response.size() > 0 && response.has("advert_publish_type")) {
            if (response.get("advert_publish_type").getAsInt() == 1) {
                Intent intent = new Intent(this, MyAdvertsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            } else if (!isEditing) {
                startActivity(getIntent());
            }
            finish();
        } else {
            if (!isEditing) {
                startActivity(getIntent());
            }
            finish();
        }
    }

    private static final String[] COLUMNS = {
            "_id",
            SearchManager.SUGGEST_COLUMN_TEXT_1
    };
    private SimpleCursorAdapter suggestionsAdapterStreetView;

    /* below are methods for ui components/views */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.add_advert_form_menu, menu);
        // Kept so saveUserInputToActiveFormData can reveal it after the first input.
        toolbarBtnCleanInfo = menu.findItem(R.id.clean_info);
        if (!isEditing && showToolbarBtnClean) {
            toolbarBtnCleanInfo.setVisible(true);
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home: {
                // check if activity is created in specified package;
                Intent upIntent = NavUtils.getParentActivityIntent(this);
                // The exit dialog that carries the parent intent is used when going up would need
                // a new task or this is the task root.
                if (NavUtils.shouldUpRecreateTask(this, upIntent) || isTaskRoot()) {
                    showLinkCloseDialog(upIntent);
                } else {
                    showCloseDialog();
                }
                return true;
            }
            case R.id.clean_info: {
                clearAdding();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed()
    {
        // super is not called, so leaving always goes through the confirmation dialog.
        showCloseDialog();
    }

    public void showCloseDialog()
    {
        ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this, R.style.DialogBaseTheme);
        AlertDialog.Builder alert = new AlertDialog.Builder(themeWrapper);

        String msg = getString(R.string.close_add_advert_activity);
        String edit = getString(R.string.close_edit_advert_activity);

        alert.setMessage(isEditing ? edit : msg);

        alert.setPositiveButton(getString(R.string.yes), (dialog, whichButton) -> {
            // When adding, the photo list is kept in preferences for the next visit. Edit drafts
            // are not kept, and onDestroy clears preferences while editing.
            if (!isEditing) {
                sPref.edit().putString("uploaded_photos_array", uploadedPhotosArray.toString()).apply();
            }
            finish();
        });

        alert.setNegativeButton(getString(R.string.cancel), (dialog, whichButton) -> {
            dialog.dismiss();
        });

        alert.show();
    }

    public void clearAdding()
    {
        ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this, R.style.DialogBaseTheme);
        AlertDialog.Builder alert = new AlertDialog.Builder(themeWrapper);
        alert.setTitle(getString(R.string.adding_cleaning));
        alert.setMessage(getString(R.string.adding_cleaning_question));
        alert.setPositiveButton(getString(R.string.clean_params), (dialog, whichButton) -> {
            // Clears every key in this preferences file, not only form keys. Photo extras are
            // stripped so the restarted form does not reload them.
            deletePhotosFromAddingDir();
            SharedPreferences.Editor editor = sPref.edit();
            editor.clear();
            editor.apply();
            editIntent.removeExtra("photo_urls");
            editIntent.removeExtra("mainPhotoUrl");
            startActivity(editIntent);
            finish();
        }).setNegativeButton(getString(R.string.cancel), (dialog, whichButton) -> {});
        alert.show();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putString("imagesFolder", imagesFolder);
        outState.putString("uploaded_photos_array", uploadedPhotosArray.toString());
        outState.putInt("count_added_photos", countAddedPhotos);
        outState.putBoolean("ga_send_status", gaSendStatus);
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        imagesFolder = savedInstanceState.getString("imagesFolder");
        try {
            // If parsing fails, the previous array value stays.
            uploadedPhotosArray = new JSONArray(savedInstanceState.getString("uploaded_photos_array"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returns 0 if the key is absent.
        countAddedPhotos = savedInstanceState.getInt("count_added_photos");
    }

    private Animation animShow, animHide;

    private void initAnimation()
    {
        this.animShow = AnimationUtils.loadAnimation(this, R.anim.view_show);
        this.animHide = AnimationUtils.loadAnimation(this, R.anim.view_hide);
    }

    /* below are auxiliary methods */
    public View.OnClickListener getAddPhotoImageClickListener()
    {
        // Created once and reused for every photo button.
        if (addPhotoImageClickListener == null) {
            addPhotoImageClickListener = v -> handleOnAddingButtonClick();
        }
        return addPhotoImageClickListener;
    }

    private void handleOnAddingButtonClick()
    {
        EventSender.sendAnalytic("add_photo");
        // Photo uploads attach to realtyIdForPublish, which is filled in by
        // addingAdvertGetRealtyIdSuccess.
        getRealtyIdForFutureAdvert();
        // 8 is the request code for adding photos
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkUserPermissionToReadStorage(8);
        } else {
            permissionsGranted(8);
        }
    }

    public View.OnClickListener getAddVideoLinkClickListener()
    {
        if (addVideoLinkClickListener == null) {
            addVideoLinkClickListener = v -> {
                EventSender.sendAnalytic("add_video");

                final View alertDialogLayout = inflater.inflate(R.layout.alert_dialog_set_video_link, null);
                EditText videoLink = alertDialogLayout.findViewById(R.id.video_link);

                ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this, R.style.DialogBaseTheme);
                AlertDialog.Builder alert = new AlertDialog.Builder(themeWrapper);
                alert.setTitle(getString(R.string.add_video_link_alert_dialog_title));
                alert.setView(alertDialogLayout);
                alert.setPositiveButton(getString(R.string.add_video_link_alert_dialog_ok), (dialog, which) -> {
                    // Focus is dropped and the keyboard hidden before dismissing, so the keyboard
                    // does not stay open over the form.
                    videoLink.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(videoLink.getApplicationWindowToken(), 0);
                    setVideoPreview(videoLink.getText().toString());
                    dialog.dismiss();
                });
                alert.setNegativeButton(getString(R.string.Cancel), (dialog, which) -> dialog.dismiss());
                alert.create().show();
            };
        }
        return addVideoLinkClickListener;
    }

    /**
     * Accordion rule: at most one step is open. Opening another step collapses the open one
     * through its title's click handler, so that handler marks it done. Tapping an open step
     * closes it.
     */
    public void changePointAddingMenuStatus(View view, TextView textView, View titleLayout, View scrollView)
    {
        if (view.getVisibility() == View.VISIBLE) {
            pointAddingMenuHide(view, textView);
        } else {
            if (activeStepContainer != null && activeStepContainer != view) {
                if (activeStepContainer.getVisibility() == View.VISIBLE) {
                    activeStepTitleLayout.performClick();
                }
                activeStepContainer = view;
                activeStepTitleLayout = titleLayout;
            }
            if (activeStepContainer == null) {
                activeStepContainer = view;
                activeStepTitleLayout = titleLayout;
            }

            pointAddingMenuShow(view, textView, scrollView);
        }
    }

    public void pointAddingMenuShow(View view, TextView textView, View scrollView)
    {
        view.setVisibility(View.VISIBLE);
        pointAddingMenuSetActive(textView);
        Handler handler = new Handler(Looper.getMainLooper());
        // Posted so the scroll runs after the newly visible step is laid out. Otherwise getBottom
        // would still hold the collapsed position.
        handler.post(() -> binding.addingForm.smoothScrollTo(0, scrollView.getBottom()));
    }

    public void saveUserInputToActiveFormData(String key, String value)
    {
        if (!isEditing) {
            // Any input while adding reveals the clean button.
            if (toolbarBtnCleanInfo != null && !toolbarBtnCleanInfo.isVisible()) {
                toolbarBtnCleanInfo.setVisible(true);
            }
        }
        activeFormData.put(key, value);
    }

    public void pointAddingMenuHide(View view, TextView textView)
    {
        pointAddingMenuSetDone(textView);
        view.setVisibility(View.GONE);
    }

    public void pointAddingMenuSetActive(TextView pointTextView)
    {
        pointTextView.setBackgroundResource(R.drawable.add_advert_form_menu_step_indicator_active);
        pointTextView.setTextColor(ContextCompat.getColor(this, R.color.text_white));
    }

    public void pointAddingMenuSetDone(TextView pointTextView)
    {
        pointTextView.setBackgroundResource(R.drawable.add_advert_form_menu_step_indicator_done);
        pointTextView.setTextColor(ContextCompat.getColor(this, R.color.text_white));
    }

    public void detectUserPackage(JSONObject userPackages)
    {
        // Null means no package. A package counts if a non-empty current package or any available
        // package exists. showStartPrice is only ever set to true here.
        if (userPackages != null) {
            hasUserPackage = false;
            if (userPackages.has("current_package")) {
                JSONObject currentPackage = userPackages.optJSONObject("current_package");
                if (currentPackage != null && currentPackage.length() > 0) {
                    hasUserPackage = true;
                    int packageId = currentPackage.optInt("package_id");
                    // packages for which the start price is shown
                    if (packageId == 220 || packageId == 222 || packageId == 227 || packageId == 228
                            || packageId == 229 || packageId == 230) {
                        showStartPrice = true;
                    }
                }
            }
            if (userPackages.has("available_packages")) {
                JSONArray availablePackages = userPackages.optJSONArray("available_packages");
                if (availablePackages != null && availablePackages.length() > 0) {
                    hasUserPackage = true;
                }
            }
        } else {
            hasUserPackage = false;
        }
    }

    /**
     * Fallback order: address, then the previous city name, then fixed Kyiv coordinates. Any
     * exception also falls back to Kyiv.
     */
    private LatLng getLocation(String address, String oldSelectedCityName)
    {
        LatLng location;
        try {
            if (!address.equals("")) {
                location = MapManager.getCoordinatesByRegionName(address, this, currentLocale);
            } else if (!oldSelectedCityName.equals("")) {
                location = MapManager.getCoordinatesByRegionName(oldSelectedCityName, this, currentLocale);
            } else {
                location = new LatLng(50.4019, 30.531); //Kyiv
            }
        } catch (Exception e) {
            location = new LatLng(50.4019, 30.531); //Kyiv
        }

        return location;
    }

    public void markRequiredFields(Map<Integer, LinearLayoutCompat> fields)
    {
        LinearLayoutCompat v;
        for (Map.Entry<Integer, LinearLayoutCompat> e : fields.entrySet()) {
            v = e.getValue();
            v.setVisibility(View.VISIBLE);
        }
    }

    public void registerBroadcastRecievers()
    {
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("com.renvotix.dom.ACTION_LOGOUT");
        registerReceiver(logoutReceiver, iFilter);
    }

    private final BroadcastReceiver logoutReceiver;

    private final BroadcastReceiver refreshReceiver;

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Edit data is wiped so it does not appear as a draft in the next adding form.
        if (isEditing) {
            sPref.edit().clear().apply();
        }
        pd.dismiss();
        disposable.clear();
        unregisterReceiver(logoutReceiver);
        unregisterReceiver(refreshReceiver);
    }

    @Override
    public boolean onQueryTextSubmit(String s)
    {
        binding.step2Container.streetName.clearFocus();
        showStreetOnMap(s, "", "");
        // Returning false lets the SearchView keep its default handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s)
    {
        _textInput.onNext(s); // autocomplete street props
        return false;
    }

    @Override
    public boolean onSuggestionSelect(int position)
    {
        binding.step2Container.streetName.clearFocus();
        // Returning true stops the SearchView from rewriting the query when a suggestion is
        // highlighted.
        return true;
    }

    @Override
    public boolean onSuggestionClick(int position)
    {
        // The "_id" column holds the streetId that was put there when the suggestions were built.
        Cursor cursor = (Cursor) suggestionsAdapterStreetView.getItem(position);
        String txt = cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1));
        int streetId = cursor.getInt(cursor.getColumnIndex("_id"));
        // Passing false sets the text without submitting, so onQueryTextSubmit does not geocode a
        // second time.
        binding.step2Container.streetName.setQuery(txt, false);

        // Under this key the street name text is stored, and its numeric id goes under
        // "street_id".
        saveUserInputToActiveFormData("selectedStreetId", txt);
        saveUserInputToActiveFormData("street_id", Integer.toString(streetId));

        sPref.edit()
                .putString("street_name", txt)
                .putString("street_id", Integer.toString(streetId))
                .apply();

        String houseNumber = sPref.getString("house_number", "");
        // A saved house number is appended so the geocoder can resolve a more exact point.
        if (!TextUtils.isEmpty(houseNumber)) {
            showStreetOnMap(txt + " " + houseNumber, "", "");
        } else {
            showStreetOnMap(txt, "", "");
        }

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.step2Container.streetName.getApplicationWindowToken(), 0);

        setupStep2DigitalInspectionStatus();

        return true;
    }

    private Integer countAddedPhotos;
    private JSONArray uploadedPhotosArray;

    private MenuItem toolbarBtnCleanInfo;

    private void setupImageToPhotoPage(String filePath)
    {
        if (!TextUtils.isEmpty(filePath)) {
            File sdImageMainFolder = new File(filePath);
            if (sdImageMainFolder.exists()) {
                // The edit id is used while editing, otherwise the publish id. Nothing happens for
                // an empty path or a missing file.
                dataProvider.uploadAdvPhotoFromAddingV4(
                        filePath,
                        sdImageMainFolder,
                        this,
                        isEditing ? realtyIdForEdit : realtyIdForPublish
                );
            }
        }
    }

    private SharedPreferences sPref;
    private ProgressDialog pd;
    private Intent editIntent;

    private Locale currentLocale;

    private boolean lowPriceMessageShowed;

    /**
     * A blank street does nothing. Blank district or city are filled from the current region and
     * city, e.g. "Shevchenka 5", "", "" becomes "Shevchenka 5,,,Kyiv region,Kyiv". Geocoding runs
     * off the main thread and the result arrives in onHandleCoordinatesByRegionName.
     */
    private void showStreetOnMap(String streetAddress, String district, String city)
    {
        if (!streetAddress.equals("")) {
            if (district.equals("")) {
                district = (String) dataProvider.getCurrentRegion().get("region_name");
            }
            if (city.equals("")) {
                city = (String) dataProvider.getCurrentCity().get("city_name");
            }
            String address = streetAddress + ",,," + district + "," + city;
            ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
            newSingleThreadExecutor.execute(() -> MapManager.getCoordinatesByRegionName(address, this, currentLocale, this));
        }
    }

    private LatLng location;
    private float mapPreviewZoom;

    @Override
    public void onHandleCoordinatesByRegionName(LatLng latlng)
    {
        // A zero latitude or longitude counts as a failed lookup and the previous location is
        // kept. The zoom is still set and the map still redrawn.
        if (latlng.latitude != 0 && latlng.longitude != 0) {
            location = latlng;
        }
        mapPreviewZoom = 15;
        // This callback comes from the executor thread, so the map update is posted to the main
        // thread.
        runOnUiThread(() -> showMyLocation(location, true));
    }

    public void showEditInspectAdvertInfo()
    {
        ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this, R.style.DialogBaseTheme);
        AlertDialog.Builder alert = new AlertDialog.Builder(themeWrapper);
        alert.setTitle(getString(R.string.advert_edit));
        alert.setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss());
        alert.setMessage(getString(R.string.inspect_advert_not_edit_field));
        alert.create();
        // The message view exists only after show, so it is looked up afterwards to make phone
        // numbers tappable.
        AlertDialog alertDialog = alert.show();
        TextView textView = alertDialog.findViewById(android.R.id.message);
        textView.setAutoLinkMask(Linkify.PHONE_NUMBERS);
        textView.setLinksClickable(true);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void scrollToFirstRequiredFields(Map<Integer, LinearLayoutCompat> requiredFields)
    {
        if (!requiredFields.isEmpty()) {
            // "First" follows the map's iteration order. For the HashMap fields this is not
            // on-screen order.
            Map.Entry<Integer, LinearLayoutCompat> stringStringEntry = requiredFields.entrySet().iterator().next();
            LinearLayoutCompat view = stringStringEntry.getValue();
            view.getParent().requestChildFocus(view, view);
        }
    }

    public void showInfoMassage(String message)
    {
        // The flag stays true until OK is pressed.
        lowPriceMessageShowed = true;
        ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this, R.style.DialogBaseTheme);
        AlertDialog.Builder alert = new AlertDialog.Builder(themeWrapper);
        alert.setMessage(message);
        alert.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
            lowPriceMessageShowed = false;
            dialog.dismiss();
        });
        alert.show();
    }

    private boolean isGettingRealtyIdForFutureAdvert;

    /**
     * Only the first id is accepted while adding. Later results, and any result while editing, are
     * ignored. The id is stored in preferences, and a publish the user already requested is
     * resumed.
     */
    public void addingAdvertGetRealtyIdSuccess(int realtyId)
    {
        if (!isEditing) {
            if (realtyIdForPublish == 0) {
                isGettingRealtyIdForFutureAdvert = false;
                realtyIdForPublish = realtyId;
                sPref.edit().putInt("realty_id_for_publish", realtyIdForPublish).apply();
                if (isUserWaitPublishingId) {
                    startAdvertAdding();
                }
            }
        }
    }

    /**
     * Clearing the in-flight flag lets a later photo add request an id again.
     */
    public void addingAdvertGetRealtyIdFailure()
    {
        isGettingRealtyIdForFutureAdvert = false;
    }

    private int realtyIdForEdit;

    private String imagesFolder;
    private DomDataProvider dataProvider;

    private boolean hasUserPackage;
    private boolean showStartPrice;

    private boolean gaSendStatus;

    private boolean isEditing;
    private int realtyIdForPublish;
    private boolean showToolbarBtnClean;
    private boolean isUserWaitPublishingId;
}
