/*
 * Shows new-build housing projects as clustered markers on a Google map. The search is driven by a
 * JSON query-variable string that comes from the launching intent or from the filter form.
 * onCreate wires the views and reads the region and city from preferences. onMapReady then creates
 * MapManagerNewBuilding and hands this activity to DomDataProvider to resolve the city
 * coordinates. moveTheCamera, the handler callback that positions the camera, loads up to 1000
 * projects and passes them to showElements for clustering. Moving into another region rewrites the
 * cityIds and stateId entries in that string, saves the region to preferences and reloads.
 * finishMapActivity hands the current filter to the search-result screen.
 */
package com.renvotix.dom.maps.googleMap;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.renvotix.common.dataProviders.ConnectionDetector;
import com.renvotix.common.events.EventSender;
import com.renvotix.common.location.GPSTracker;
import com.renvotix.common.location.GPSTrackerCallback;
import com.renvotix.common.util.GlobalFunctionKt;
import com.renvotix.common.util.NumberTextWatcherForThousand;
import com.renvotix.core.LocaleProvider;
import com.renvotix.dom.R;
import com.renvotix.dom.RiaApplication;
import com.renvotix.dom.core.util.rxtransformers.RxTransformers;
import com.renvotix.dom.dataProviders.DeviceParams;
import com.renvotix.dom.dataProviders.DomDataProvider;
import com.renvotix.dom.datalayer.network.ApiEndpoint;
import com.renvotix.dom.datalayer.network.request.SearchNewBuildRequest;
import com.renvotix.dom.datalayer.network.response.searchNewBuild.CatalogAddress;
import com.renvotix.dom.datalayer.network.response.searchNewBuild.CatalogNearestMetroStations;
import com.renvotix.dom.datalayer.network.response.searchNewBuild.Data;
import com.renvotix.dom.datalayer.network.response.searchNewBuild.Newbuild;
import com.renvotix.dom.datalayer.network.response.searchNewBuild.NewbuildsItem;
import com.renvotix.dom.datalayer.network.response.searchNewBuild.PhotosItem;
import com.renvotix.dom.datalayer.network.response.searchNewBuild.Release;
import com.renvotix.dom.datalayer.network.response.searchNewBuild.SearchNewBuildResponse;
import com.renvotix.dom.presentationlayer.activity.searchResultNewbuild.SearchResultNewbuildActivity;
import com.renvotix.dom.presentationlayer.activity.searchform.SearchFormV3Activity;
import com.renvotix.dom.resources.customViewElements.CustomSnackbar;
import com.squareup.picasso.Picasso;
import com.wefika.flowlayout.FlowLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class MapActivityNewBuilds extends AppCompatActivity
        implements OnMapReadyCallback, ConnectionCallbacks, OnConnectionFailedListener,
        MapActivityHandler, LocationPermissionHandler, GPSTrackerCallback, MapToApiCallbackHandler {

    /**
     * Request code handed out through getLocationPermissionRequestCode and matched again in
     * onRequestPermissionsResult; both must use this same value.
     */
    public final int PERMISSIONS_REQUEST_ACCESS_LOCATION = 1;
    /**
     * Zero means no city. getCityAndRegionFromSpref overwrites it from preferences and parses a
     * missing entry as 0.
     */
    private int cityId = 0;
    /**
     * Starts at 10. getCityAndRegionFromSpref falls back to 10 whenever preferences hold no region
     * id or hold 0.
     */
    private int regionId = 10;
    /**
     * Compared in updateCityNameToolbarTitle and finishMapActivity to tell whether the camera has
     * left the region the map was opened with.
     */
    private int regionIdStartMapActivity; // задается в getCityAndRegionFromSpref
    /**
     * Total from the last count query. setupAdvertCountForSearchInTextView shows this number, not
     * its argument, when asked for the search total.
     */
    private int advertCountForSearch = 0;

    /**
     * Holds the single-item Rx requests of getAdvertCardViewData. onDestroy disposes it so that
     * late responses no longer reach the card views.
     */
    private CompositeDisposable disposable;

    /**
     * JSON variables sent with every search query. Its "limit", "cityIds" and "stateId" entries
     * are later rewritten with regular expressions, so its exact text layout matters.
     */
    private String queryVariable = "";
    /**
     * Copy of queryVariable in which every "limit" value is 1000. makeBigLimitQueryString must
     * rebuild it after each change to queryVariable, or the map keeps loading the old filter.
     */
    private String queryVariableBigLimit = "";

    /**
     * Used with cityName to build the toolbar title. It keeps its old value when preferences hold
     * an empty name.
     */
    private String regionName = "";
    private String cityName = "";

    private View btnMyLocation;
    private GoogleMap googleMap;
    /**
     * Marker whose card is open, paired with lastSelectedMarkerIcon. hideAdvertCardView restores
     * the icon and then clears both.
     */
    private Marker lastSelectedMarker;
    /**
     * showMyLocation removes and replaces it on each call, so that path leaves only one such
     * marker on the map.
     */
    private Marker myLocationMarker; // Метка местоположения.

    /**
     * Frame around the draw button. It is passed, together with btnDraw, to mapManager.drawOnMap.
     */
    private CoordinatorLayout frameForDraw;
    private TextView mapAdvertCount;
    private TextView mapAdvertCountPrefix;
    private TextView mapAdvertCountSuffix;
    private FrameLayout advertCardView;

    /**
     * Null until onMapReady runs. Every method that calls into it depends on the map having loaded
     * first.
     */
    private MapManagerNewBuilding mapManager; // посредник между активити и GoogleMap,
    // создается в методе onMapReady, после загрузки фрагмента.

    private LatLng mapPosition; // координаты камеры, к которым возвращаемся при закрытии карточки

    private float mapZoom; // масштаб камеры, к которому возвращаемся при закрытии карточки

    /**
     * 8dp converted to pixels once in onCreate. It insets the no-photo placeholder in the card.
     */
    private int margin8;
    /**
     * 4dp in pixels, used as icon padding and row margins in createParamsItem.
     */
    private int dp4;

    /**
     * hideAdvertCardView puts this bitmap back on lastSelectedMarker and then sets it to null.
     */
    private Bitmap lastSelectedMarkerIcon; // исходная иконка последнего выбранного маркера

    /**
     * One dialog shared by camera moves, region lookups and list loads. Several methods show or
     * dismiss it, and dismissProgressDialog only touches it while the activity is alive.
     */
    private ProgressDialog progressDialog;

    /**
     * Parent view for every snackbar. It is also returned through getSnackBarContainer.
     */
    private ViewGroup snackbarContainer;

    // view карточки объявления
    private View descriptionLayout;
    /**
     * Loading placeholder. showLoadingPreview shows it and showAdvertCardView hides it again once
     * the card data has arrived.
     */
    private ShimmerFrameLayout shimmerContainer;
    private ImageView mainPhoto;
    private TextView priceUsdView;
    private TextView priceUahView;
    private TextView addressDescription;
    private View metroStationLayout;
    private TextView metroStation;
    private FlowLayout paramsContainer;

    /**
     * The "dom_search" preferences are also given to DomDataProvider. This activity writes region,
     * city and district keys into them that the search form reads.
     */
    private SharedPreferences sPrefDomSearch; // для хранения параметров searchForm

    /**
     * Assigned in showElements and returned by getSearchViewOnClickListener. It is null until the
     * first project list has arrived.
     */
    private View.OnClickListener searchViewOnClickListener;

    private ConnectionDetector connectionDetector;
    private DomDataProvider domDataProvider;
    /**
     * Injected at the very start of onCreate. Every count, list and card request goes through it.
     */
    @Inject
    ApiEndpoint apiEndpoint;

    /**
     * Read at the end of onCreate. It is written as "langId" into the single-project query of
     * getAdvertCardViewData.
     */
    private int langCode;

    /**
     * The only live location listener. createLocationRequest replaces it, and onDestroy
     * unregisters whatever is left.
     */
    private LocationCallback locationCallback;


    // результат формы фильтра
    private final ActivityResultLauncher<Intent> searchFormResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only an OK result that carries data is handled; a cancelled form leaves the
                // map's filter and camera untouched.
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    // If the extra is missing, the previous queryVariable is kept, but the limit
                    // copy, region and title are still refreshed.
                    if (result.getData().hasExtra("query_variables")) {
                        queryVariable = result.getData().getStringExtra("query_variables");
                    }
                    // The big-limit copy has to follow queryVariable before any list request uses
                    // it.
                    makeBigLimitQueryString();
                    // The region and city come from preferences, not from the result intent, so
                    // the form must have saved its choice there before returning.
                    getCityAndRegionFromSpref();

                    // Example: city "A" and region "B" give "A, B" plus the region label. With the
                    // title extra "C", ", C" is appended after that.
                    String title;
                    if (cityName.equals("")) {
                        title = regionName + " " + getString(R.string.region_label);
                    } else {
                        title = cityName + ", " + regionName + " " + getString(R.string.region_label);
                    }

                    if (result.getData().hasExtra("title")) {
                        title += ", " + result.getData().getStringExtra("title");
                    }

                    this.toolbarTitle.setText(title);

                    if (regionId == 0) {
                        // Значит поиск по всей Украине
                        Handler h = new Handler();
                        h.post(() -> {
                            // Действие, которое выполнится после отрисовки фрагмента.
                            moveTheCamera(48.3834, 31.1894, 5);
                        });
                    } else {
                        // получить координаты центра города
                        domDataProvider.getCoordinatesCityById(this, cityId, regionId);
                    }
                }
            }
    );

    // возврат из настроек геолокации
    private final ActivityResultLauncher<Intent> locationSettingsResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Returning from the system location settings screen is handled only when the
                // result is RESULT_CANCELED. In that case a one-shot location request starts.
                if (result.getResultCode() == RESULT_CANCELED) {
                    // после возврата из экрана настроек запрашиваем локейшен
                    createLocationRequest();
                }
            }
    );

    private ImageButton btnDraw;
    /**
     * Set to false when the first-run tap-target hint is shown. moveTheCamera and
     * updateCityNameToolbarTitle then skip showing the progress dialog over the hint.
     */
    private boolean shouldShowMapLoader = true;
    private TextView toolbarTitle;
    private View buttonSearch; // Кнопка перехода к результатам поиска.

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped with the app's locale before it is attached, so getString
        // and the resources of this screen use that language.
        Context context = LocaleProvider.updateLocale(newBase);
        super.attachBaseContext(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs first, so apiEndpoint is set before any later step could issue a request.
        RiaApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPreferences;
        setContentView(R.layout.activity_map);
        // Created once and reused for every loading phase; only its visibility changes afterwards.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.data_progress));
        margin8 = DeviceParams.convertDpToPixels(8, this);
        dp4 = DeviceParams.convertDpToPixels(4, this);
        // Private preferences file shared with DomDataProvider and, through the keys written here,
        // with the search form.
        sPrefDomSearch = getSharedPreferences("dom_search", Context.MODE_PRIVATE);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        connectionDetector = new ConnectionDetector(this);

        disposable = new CompositeDisposable();

        // The map fragment is created in code. getMapAsync registers this activity, so onMapReady
        // runs once the fragment has loaded after the commit.
        MapFragment mapFragment = MapFragment.newInstance();
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        //Вызываем вот этот метод сразу же после создания фрагмента.
        mapFragment.getMapAsync(this);
        fragmentTransaction.add(R.id.map_activity, mapFragment);
        fragmentTransaction.commit();

        btnMyLocation = findViewById(R.id.btn_my_location);

        toolbarTitle = findViewById(R.id.toolbar_title);
        buttonSearch = findViewById(R.id.button_search);

        frameForDraw = findViewById(R.id.frame_for_draw);
        btnDraw = findViewById(R.id.btn_draw);

        mapAdvertCount = findViewById(R.id.map_advert_count);
        mapAdvertCountPrefix = findViewById(R.id.map_advert_count_prefix);
        mapAdvertCountSuffix = findViewById(R.id.map_advert_count_sufix);

        // The flag is false until the hint has been shown once. It is saved right away, so the
        // hint never appears again even if this screen is closed mid-hint.
        boolean shouldShowDescriptionDrawOnMap = sharedPreferences.getBoolean("tap_target_description_draw_on_map", false);
        if (!shouldShowDescriptionDrawOnMap) {
            sharedPreferences.edit().putBoolean("tap_target_description_draw_on_map", true).apply();
            shouldShowMapLoader = false;
            String description = getString(R.string.description_draw_on_map);
            // Highlights the draw button with the description text; the second text is left empty.
            TapTargetView.showFor(this, TapTarget.forView(frameForDraw.findViewById(R.id.btn_draw), description, "")
                            .outerCircleColor(R.color.colorPrimary) // Specify a color for the outer circle
                            .targetCircleColor(R.color.text_white) // Specify a color for the target circle
                            .titleTextSize(18) // Specify the size (in sp) of the title text
                            .titleTextColor(R.color.text_white) // Specify the color of the title text
                            .textColor(R.color.text_white)// Specify a color for both the title and description text
                            .textTypeface(Typeface.SANS_SERIF) // Specify a typeface for the text
                            .dimColor(R.color.side_menu_backgr) // If set, will dim behind the view with 30% opacity of the given color
                            .drawShadow(true) // Whether to draw a drop shadow or not
                            .cancelable(true) // Whether tapping outside the outer circle dismisses the view
                            .tintTarget(false) // Whether to tint the target view's color
                            .transparentTarget(false), // Specify whether the target is transparent (displays the content underneath)
                    new TapTargetView.Listener() {

                        @Override
                        public void onTargetClick(TapTargetView t) {
                            super.onTargetClick(t);
                            // Clicking the highlighted button only closes the hint; it does not
                            // start drawing.
                            t.dismiss(true);
                        }
                    });
        }

        advertCardView = findViewById(R.id.advert_card_view);
        // The shimmer is looked up inside the card view, so it belongs to the card and not to the
        // rest of the layout.
        shimmerContainer = advertCardView.findViewById(R.id.shimmer_container);

        mainPhoto = findViewById(R.id.main_photo);

        metroStation = findViewById(R.id.metro_station);
        metroStationLayout = findViewById(R.id.metro_station_layout);
        paramsContainer = findViewById(R.id.params_container);
        priceUsdView = findViewById(R.id.priсe_usd);
        priceUahView = findViewById(R.id.priсe_uah);
        addressDescription = findViewById(R.id.address_description);
        descriptionLayout = findViewById(R.id.description_layout);
        snackbarContainer = findViewById(R.id.snackBar_container);

        // Parts of the shared card layout that this screen never fills are hidden once here, and
        // nothing in this class shows them again.
        findViewById(R.id.date_layout).setVisibility(View.GONE);
        findViewById(R.id.plashka_sold_container).setVisibility(View.GONE);
        findViewById(R.id.panorama_photo_content).setVisibility(View.GONE);
        // для новостройки
        findViewById(R.id.inspected_realty_plashka).setVisibility(View.GONE);
        findViewById(R.id.inspected_plashka_title).setVisibility(View.GONE);
        findViewById(R.id.plashka_new_offer_layout).setVisibility(View.GONE);
        findViewById(R.id.middle_top_level_in_plashka).setVisibility(View.GONE);
        findViewById(R.id.top_layout).setVisibility(View.GONE);

        // Must exist before getCityAndRegionFromSpref, which reads the region and city through it.
        domDataProvider = new DomDataProvider(this, sPrefDomSearch);

        Intent intent = getIntent();
        // search_str is optional. Without it queryVariable stays empty, and the later limit and
        // city rewrites find nothing to replace.
        if (intent.hasExtra("search_str")) {
            String searchStr = intent.getStringExtra("search_str");
            // Drops the first non-empty "ids" array together with its leading comma. For example,
            // {"cityIds":[5], "ids":[1,2]} becomes {"cityIds":[5]}. An empty "ids":[] does not
            // match and stays.
            queryVariable = searchStr.replaceFirst(", ?\"ids\":\\[[^\\]]+]", ""); // вырезать "ids":[1,....]
        }

        // Builds the 1000-limit copy from the query string just read.
        makeBigLimitQueryString();

        // May be null when the extra is absent; setupActionBar sets it as it is.
        String title = intent.getStringExtra("title");
        setupActionBar(title);

        // Also records regionIdStartMapActivity, which later decides how region changes and
        // finishMapActivity behave.
        getCityAndRegionFromSpref();

        toolbarTitle.setOnClickListener(v -> openFilterActivity());

        sendAnalytics("activity_map_page_general_new_build");

        // Only getAdvertCardViewData uses it, and that runs after a marker tap, so reading it last
        // in onCreate is enough.
        langCode = LocaleProvider.getLangId();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // чтобы не утекала память
        if (disposable != null) {
            disposable.dispose();
        }
        // Removes the pending one-shot listener, so the location provider stops calling into the
        // destroyed activity.
        if (locationCallback != null) {
            LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_map, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home arrow does not simply go back. It opens the result list with the
                // current filter through finishMapActivity.
                finishMapActivity();
                return true;
            case R.id.filter:
                // The map manager returns drawing mode to its start state before the filter form
                // opens.
                if (frameForDraw != null && btnDraw != null) {
                    mapManager.revertDrawToStartState(btnDraw);
                }
                openFilterActivity();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_ACCESS_LOCATION: {
                // Если запрос отменен, результаты массива пусты:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    canShowMyLocation(true);
                }
                break;
            }
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes an open preview card. The next one leaves through
        // finishMapActivity to the result list.
        if(advertCardView.isShown()){
            hideAdvertCardView();
        }else {
            finishMapActivity();
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Only the device's location setting is checked here. When it is off, a snackbar offers to
        // open the settings screen.
        GPSTracker gps = new GPSTracker(this, this, true);
        boolean isLocationSettingsEnabled = gps.isLocationSettingsEnabled();

        if (!isLocationSettingsEnabled) {
            showSnackbarGoToGeoSettings(getString(R.string.enable_geo_reporting));
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // empty intentionally
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // empty intentionally
    }

    // Срабатывает после того, как добавленный в активити Map фрагмент закончит свою загрузку.
    // здесь настраиваются функции карты.
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        // Default zoom until the city coordinates arrive and move the camera.
        googleMap.moveCamera(CameraUpdateFactory.zoomTo(11.0f));

        // Built here because it needs the loaded map. drawOnMap is attached at once, provided the
        // draw views were found.
        mapManager = new MapManagerNewBuilding(googleMap, this, this);
        if (frameForDraw != null && btnDraw != null) {
            mapManager.drawOnMap(frameForDraw, btnDraw);
        }

        // The permission check is handed to DeviceParams with this activity. When it asks for
        // permission, the grant comes back through onRequestPermissionsResult.
        btnMyLocation.setOnClickListener(v -> {
            DeviceParams.checkLocationPermission(this);
            sendAnalytics("my_location_button_click_new_build");
        });

        // Only zoom and scroll gestures stay active; rotation and tilt are off, and the compass,
        // zoom buttons and map toolbar are hidden.
        googleMap.getUiSettings().setZoomGesturesEnabled(true);
        googleMap.getUiSettings().setCompassEnabled(false); // отключить компас.
        googleMap.getUiSettings().setRotateGesturesEnabled(false);
        googleMap.getUiSettings().setScrollGesturesEnabled(true);
        googleMap.getUiSettings().setTiltGesturesEnabled(false);
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);

        // получить координаты центра города
        domDataProvider.getCoordinatesCityById(this, cityId, regionId);

        // A tap on an empty spot of the map closes an open preview card.
        googleMap.setOnMapClickListener(latLng -> {
            if (advertCardView.isShown()) {
                hideAdvertCardView();
            }
        });

        // The count is requested with the normal query string, separately from the marker list
        // that uses the 1000-limit copy.
        getAdvertCountForSearch(queryVariable);
    }

    @Override
    public void showButtonSearch() {
        buttonSearch.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideButtonSearch() {
        buttonSearch.setVisibility(View.GONE);
    }

    @Override
    public void dismissProgressDialog() {
        // Network callbacks can arrive after the activity is destroyed, so the dialog is dismissed
        // only while the activity still exists.
        if (progressDialog != null && !isDestroyed()) {
            progressDialog.dismiss();
        }
    }

    // установить координаты MapPosition для того, чтобы использовать при закрытии карточки объявления
    @Override
    public void setMapPosition(LatLng latLng) {
        this.mapPosition = latLng;
    }

    // установить Zoom для того, чтобы использовать при закрытии карточки объявления
    @Override
    public void setMapZoom(float zoom) {
        // Paired with setMapPosition; hideAdvertCardView moves the camera back to both values.
        this.mapZoom = zoom;
    }

    // установить иконку для того, чтобы использовать при закрытии карточки объявления
    @Override
    public void setLastSelectedMarkerIcon(Bitmap markerIcon) {
        this.lastSelectedMarkerIcon = markerIcon;
    }

    // установить lastSelectedMarker для того, чтобы использовать при закрытии карточки объявления
    @Override
    public void setLastSelectedMarker(Marker clickedMarker) {
        this.lastSelectedMarker = clickedMarker;
    }

    @Override
    public void getAdvertCardViewData(String item) {
        // Example: langCode 2 and item "123" give {"langId":2,"id":123}. item is inserted without
        // quotes, so it must be numeric text to produce a valid number.
        String queryVar = "{\"langId\":" + langCode + ",\"id\":" + item + "}";
        // The request is added to the disposable so it can be cancelled in onDestroy.
        // applySingleApiRequest is applied to it before subscribing.
        disposable.add(apiEndpoint.getNewbuildById(new SearchNewBuildRequest("newbuildsSearchMobile",
                        queryVar,
                        "query newbuildsSearchMobile(\n" +
                                "    $langId: Int\n" +
                                "    $id: Int\n" +
                                "){\n" +
                                "\n" +
                                "newbuild(\n" +
                                "    id: $id\n" +
                                "    langId: $langId\n" +
                                " ){\n" +
                                "  stateId\n" +
                                "  cityId\n" +
                                "  commercial\n" +
                                "  promoText\n" +
                                "  promo\n" +
                                "  chatSecureKey\n" +
                                "  plansUrl\n" +
                                "  plansSiteUrl(zoneId: 49)\n" +
                                "  trafficSiteUrl\n" +
                                "  sold\n" +
                                "  newbuildUrl\n" +
                                "  newbuildId  \n" +
                                "  userId\n" +
                                "  name\n" +
                                "  price\n" +
                                "  priceFormated\n" +
                                "  planPriceFormated\n" +
                                "  callPrice\n" +
                                "  clickPrice\n" +
                                "  priceUSD\n" +
                                "  lastPriceDate\n" +
                                "  finishTypeName\n" +
                                "  buildClassName\n" +
                                "  buildClassLink\n" +
                                "  ceilingHeight\n" +
                                "  flatCount\n" +
                                "  floorMin\n" +
                                "  floorMax\n" +
                                "  constructionTechnologies{\n" +
                                "    title\n" +
                                "  }\n" +
                                "  wallsType\n" +
                                "  heatingType\n" +
                                "  parking\n" +
                                "  contractTypeTitle\n" +
                                "  contractTypeHref\n" +
                                "  photos (type: GALLERY){\n" +
                                "    photoId\n" +
                                "  }\n" +
                                "  nearestMetroStations{\n" +
                                "  duration\n" +
                                "    metroStation{\n" +
                                "      name\n" +
                                "      alias\n" +
                                "      line\n" +
                                "    }\n" +
                                "    mode\n" +
                                "  }\n" +
                                "  developerFinal{\n" +
                                "    localizedName\n" +
                                "    notSoldCount\n" +
                                "    newbuildCount\n" +
                                "    developerUrl\n" +
                                "    siteUrl\n" +
                                "    logoCircle\n" +
                                "    developerId\n" +
                                "  }\n" +
                                "  constructionEnd\n" +
                                "  planAreaMin\n" +
                                "  planAreaMax\n" +
                                "  planTypeName(isMobile: true)\n" +
                                "  catalogLabels{\n" +
                                "    text\n" +
                                "    color\n" +
                                "  }\n" +
                                "  catalogAddress{\n" +
                                "    areaName\n" +
                                "    cityName\n" +
                                "    street\n" +
                                "  }\n" +
                                "  city{\n" +
                                "     nominative\n" +
                                "   }\n" +
                                "  plans{\n" +
                                "    roomCount\n" +
                                "    areaMin\n" +
                                "    fullAreaPrice\n" +
                                "    planUrl\n" +
                                "  }\n" +
                                "  school\n" +
                                "  kindergarten\n" +
                                "  hospital\n" +
                                "  stores\n" +
                                "  park\n" +
                                "  transportation\n" +
                                "  parking\n" +
                                "  trafficToDevSite\n" +
                                "  aboutFull\n" +
                                "  user{\n" +
                                "    registeredDate\n" +
                                "  }\n" +
                                "  calls\n" +
                                "  showPhone\n" +
                                "  showDynamic\n" +
                                "  showRequest\n" +
                                "  phones\n" +
                                "  advantageItems{\n" +
                                "     advantage\n" +
                                "  }\n" +
                                "  infrastructureItems{\n" +
                                "     name\n" +
                                "     type\n" +
                                "     nearestItems{\n" +
                                "       duration\n\t\t\t mode\n" +
                                "       place{\n" +
                                "         name\n" +
                                "       }\n" +
                                "     }\n" +
                                "  }\n" +
                                "  plansCountsTabs(isMobile: true){\n" +
                                "    name\n" +
                                "    plansCounts{\n" +
                                "      name\n" +
                                "      flatsCount\n" +
                                "      count\n" +
                                "      plansLink\n" +
                                "      areaPrice\n" +
                                "      areaMin\n" +
                                "    }\n" +
                                "  }\n" +
                                "  readySectionsCount\n" +
                                "  notReadySectionsCount\n" +
                                "  soldSectionsCount\n" +
                                "  constructionProgressUrl\n" +
                                "  isInspected\n" +
                                "  release{\n" +
                                "    quarter\n" +
                                "    year\n" +
                                "  }\n" +
                                "  legalInfoUrl\n" +
                                "  callConversionValue\n" +
                                " }\n" +
                                "}"))
                .compose(RxTransformers.applySingleApiRequest())
                .subscribe(response -> {
                    // A response without data returns early, leaving the card as
                    // showLoadingPreview set it.
                    if(response.getData() == null){
                        return;
                    }
                    showAdvertCardView(response.getData().getNewbuild());
                }, throwable -> GlobalFunctionKt.logD("MapActivityNewBuilds", "getAdvertCardViewData failure: " + throwable)));
    }

    @Override
    public void showMyLocation(@NonNull GPSTracker gps) {
        // The previous marker is removed first, so repeated taps do not pile up markers.
        if (myLocationMarker != null) {
            myLocationMarker.remove();
        }

        // The tracker refreshes its location before the coordinates are read.
        gps.getLocation();

        double latitude = gps.getLatitude();
        double longitude = gps.getLongitude();

        LatLng latLng = new LatLng(latitude, longitude);
        mapManager.animateMoveTheCameraByCoordinatesAndScale(latLng, 15f);
        // Добавляем на карту маркер текущего местоположения.
        MarkerOptions markerOptions = new MarkerOptions().position(latLng);
        myLocationMarker = googleMap.addMarker(markerOptions);
        // The tracker is stopped after this single reading; no continuous updates stay active.
        gps.stopUsingGPS();
    }

    @Override
    public void searchViewSetOnClickListener(View.OnClickListener listener) {
        buttonSearch.setOnClickListener(listener);
    }

    @Override
    public void moveTheCamera(double latitude, double longitude, float start) {
        // Any open dialog is closed first, so that only the dialog for the list load below can
        // remain. showElements or the failure callback closes it again.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }


        LatLng latLng = new LatLng(latitude, longitude);

        mapManager.moveTheCameraByCoordinatesAndScaleLiteMode(latLng, start);

        if (shouldShowMapLoader && progressDialog != null && !isDestroyed()) {
            progressDialog.show();
        }

        // Every camera move reloads the whole marker list with the 1000-limit query.
        getListNewBuild(queryVariableBigLimit);
    }

    @Override
    public void prepareRegionNameToolbarTitle(LatLng latLng) {
        String newRegionName = getRegionNameByLocation(latLng);

        // An empty name and the current region's name are both ignored. Only a different,
        // non-empty region starts a region lookup.
        if (!newRegionName.equals(regionName) && !newRegionName.equals("")) {
            if (progressDialog != null) {
                progressDialog.show();
            }
            // диалог закрывается в updateCityNameToolbarTitle, когда придут данные региона
            domDataProvider.getDomRegionCentersByIdFromCache(
                    null, this, newRegionName, -1);
        }
    }


    @Override
    public void updateCityNameToolbarTitle(int receivedRegionId, String receivedRegionName, String receivedCityName) {
        // The lookup's dialog is closed whether or not the region changed.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        // Same region: nothing else is updated or reloaded.
        if (regionId == receivedRegionId) {
            // регион не изменился
            return;
        }

        // The selected districts belong to the old region, so they are cleared before the new
        // region takes over.
        clearDistrictFromSpref(); // очистить строки districtIds и districtNames в searchForm из spref.

        regionName = receivedRegionName;
        regionId = receivedRegionId;

        // Also saves the new region and city to preferences through
        // saveRegionIDAndRegionNameToSPref.
        refreshToolbarTitle(receivedRegionId, receivedRegionName, receivedCityName);

        // Back in the starting region, the user's original query string is still valid, so only
        // the count is refreshed and the title gets its city again.
        if (receivedRegionId == regionIdStartMapActivity) {
            // Вернулись в регион, с которым открылась карта:
            // queryVariable не меняем
            getAdvertCountForSearch(queryVariable);

            Map<String, String> ci = domDataProvider.getCurrentCity();
            String cityName = ci.get("city_name");
            String title = cityName + ", " + receivedRegionName + " " + getString(R.string.region_label);
            toolbarTitle.setText(title);
        } else {
            // Меняем значения уже выбранных пользователем значений
            cityId = receivedRegionId;
            cityName = receivedCityName;

            // Only the first id of the list is replaced. For example, "cityIds":[5,7] with cityId
            // 12 becomes "cityIds":[12,7]. The escaped bracket in the replacement is written as a
            // plain "[".
            queryVariable = queryVariable.replaceFirst("\"cityIds\":\\[\\d+", "\"cityIds\":\\[" + cityId);
            // The pattern needs a comma after the number, so "stateId":10, becomes, for example,
            // "stateId":4,. A stateId written as the last entry, without a comma, is left
            // unchanged.
            queryVariable = queryVariable.replaceFirst("\"stateId\":\\d+,", "\"stateId\":" + receivedRegionId + ",");

            // The limit copy must be rebuilt from the edited string before the list request below.
            makeBigLimitQueryString();

            // после редактирования queryVariable посылаем запросы на получение новостроек
            // и количества объявлений по выбранным критериям
            getListNewBuild(queryVariableBigLimit);
            getAdvertCountForSearch(queryVariable);

            // Вызываем обновление данных для searchForm
            sendBroadcast(new Intent("ACTION_REFRESH_SEARCH_FORM_ACTIVITY"));

        }

        if (shouldShowMapLoader && progressDialog != null) {
            progressDialog.show();
        }
        // In the starting-region branch, this call is the only list reload.
        getListNewBuild(queryVariableBigLimit);
    }

    // Название области по координатам.
    public String getRegionNameByLocation(LatLng position) {
        // The region name is resolved from the coordinates in the user's locale, so it can be
        // compared with the locale-specific regionName.
        return MapManagerNewBuilding.getRegionNameByCoordinates(position.latitude,
                position.longitude, this,
                LocaleProvider.getUserLocale());
    }

    // установка общего запроса апи limit:1000.
    public void makeBigLimitQueryString() {
        // Replaces every "limit" value. Example: {"limit":20,"page":1} becomes
        // {"limit":1000,"page":1}. A string without a "limit" entry is copied unchanged.
        queryVariableBigLimit = queryVariable.replaceAll("\"limit\":\\d+", "\"limit\":1000");
    }

    // проверка доступности геолокации.
    @Override
    public void canShowMyLocation(boolean isCheckFromOnRequestPermissionsResult) {
        // A fresh tracker on each check. Every branch below either uses it in showMyLocation or
        // stops it.
        GPSTracker gps = new GPSTracker(this, this, false);

        // здесь проверяем только настройки местоположения.
        boolean isLocationSettingsEnabled = gps.isLocationSettingsEnabled();
        // The location setting can be on while no provider is able to deliver a position; that
        // case ends in the toast.
        if (isLocationSettingsEnabled) {
            // check if GPS or wireless network location providers are enabled
            if (gps.canGetLocation()) {
                showMyLocation(gps);
            } else {
                // can't get location
                // GPS or Network is not enabled
                gps.stopUsingGPS();
                cantShowMyLocation();
            }
        } else {
            gps.stopUsingGPS();
            // After a permission grant, the settings screen opens with startActivity rather than
            // through the launcher, so returning from it triggers no location request.
            if (isCheckFromOnRequestPermissionsResult) {
                // launch location settings
                startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            } else {
                // show snackBar
                showSnackbarGoToGeoSettings(getString(R.string.enable_geo_reporting));
            }
        }
    }

    @NonNull
    @Override
    public ViewGroup getSnackBarContainer() {
        return snackbarContainer;
    }

    // Сообщение о том, что местоположение определить невозможно.
    public void cantShowMyLocation() {
        // Long toast telling the user the position is unavailable; no retry is scheduled.
        Toast.makeText(this, getString(R.string.gps_not_enabled_message), Toast.LENGTH_LONG).show();
    }

    // запрос для получения количества всех объявлений по выбранным критериям
    public void getAdvertCountForSearch(String queryVariable) {
        Callback<SearchNewBuildResponse> addAdvertCallback =
                new Callback<SearchNewBuildResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<SearchNewBuildResponse> call,
                                           @NonNull retrofit2.Response<SearchNewBuildResponse> response) {
                        // Retrofit leaves the body null for unsuccessful responses, so those are
                        // ignored without updating the count.
                        if (response.body() == null) {
                            return;
                        }

                        setAdvertCountForSearch(response.body().getData().getNewBuildsCount());
                    }

                    @Override
                    public void onFailure(@NonNull Call<SearchNewBuildResponse> call,
                                          @NonNull Throwable t) {
                        GlobalFunctionKt.logD("MapActivityNewBuilds", "getAdvertCountForSearch failure: " + t);
                    }
                };

        // The count query declares no $limit or $page, so the plain queryVariable can be sent
        // unchanged.
        SearchNewBuildRequest request = new SearchNewBuildRequest("newbuildsSearchMobile",
                queryVariable, "query newbuildsSearchMobile(\n" +
                " $cityIds: [Int]\n" +
                " $districtId: [Int]\n" +
                " $roomCount: [Int]\n" +
                " $areaMin: Int\n" +
                " $areaMax: Int\n" +
                " $priceMax: Int\n" +
                " $priceMin: Int\n" +
                " $roomsMin: Int\n" +
                " $roomsMax: Int\n" +
                "){\n" +
                " newbuildsCount(\n" +
                "     estateType: 1\n" +
                "   withoutSoldMore7Days:1\n" +
                "   cityIds: $cityIds\n" +
                "   districtId: $districtId\n" +
                "   roomCount: $roomCount\n" +
                "   areaMin: $areaMin\n" +
                "   areaMax: $areaMax\n" +
                "   priceMax: $priceMax \n" +
                "   priceMin: $priceMin\n" +
                "   roomsMin: $roomsMin \n" +
                "   roomsMax: $roomsMax\n" +
                " )\n" +
                "}");
        // Runs asynchronously; the callback updates the count label when the response arrives.
        apiEndpoint.getNewbuildsCount(request)
                .enqueue(addAdvertCallback);
    }

    @Override
    public void setAdvertCountForSearch(int advertCountForSearch) {
        // Stored so that setupAdvertCountForSearchInTextView can later show this total again.
        this.advertCountForSearch = advertCountForSearch;

        // The number is formatted by the helper, and the suffix picks the plural form for the same
        // count, so for example 1 and 5 can take different words.
        String count = NumberTextWatcherForThousand.getDecimalFormattedString((long) advertCountForSearch);

        mapAdvertCountSuffix.setText(getResources().
                getQuantityString(R.plurals.advert_plurals_simple, advertCountForSearch));
        mapAdvertCount.setText(count);
    }

    // Загрузка региона и города из spref; без региона берется регион по умолчанию
    public void getCityAndRegionFromSpref() {
        Map<String, String> region = domDataProvider.getCurrentRegion();

        String regionStr = region.get("region_id");
        // A missing id becomes 0, which the fallback below turns into 10. Stored text that is not
        // a number makes parseInt throw.
        regionId = regionStr != null ? Integer.parseInt(regionStr) : 0;

        String regionNameStr = region.get("region_name");
        // An empty stored name keeps the previous regionName instead of blanking the title.
        if (!TextUtils.isEmpty(regionNameStr)) {
            regionName = regionNameStr;
        }

        if (regionId == 0) {
            regionId = 10;
            regionName = getString(R.string.default_region_name);
        }

        // Recorded after the fallback, so the starting region is never 0. It is recorded again
        // each time the filter form returns.
        regionIdStartMapActivity = regionId;

        Map<String, String> city = domDataProvider.getCurrentCity();

        String cityStr = city.get("city_id");
        // A missing city id gives 0. The name is reset to empty in that case, so no stale city
        // reaches the title.
        cityId = cityStr != null ? Integer.parseInt(cityStr) : 0;

        String cityNameStr = city.get("city_name");
        if (!TextUtils.isEmpty(cityNameStr)) {
            cityName = cityNameStr;
        } else {
            cityName = "";
        }
    }

    /* Наполнение вью инфой о новостройке //  @param data — объект, содержащий данные новостройки */
    public void showAdvertCardView(NewbuildsItem data) {
        // Each card view is null-checked on its own, so a layout without one of them still fills
        // the rest.
        if (mainPhoto != null) {
            // The old picture is cleared first, so the previous project's photo does not show
            // while the new one loads.
            mainPhoto.setImageResource(android.R.color.transparent);

            List<PhotosItem> photos = data.getPhotos();

            if (photos != null && !photos.isEmpty()) {
                mainPhoto.setBackgroundColor(ContextCompat.getColor(this, R.color.no_photo_background));

                mainPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);

                // Copies the current size and removes the margins. Wrapping the params in
                // RelativeLayout.LayoutParams relies on the photo sitting inside a RelativeLayout.
                ViewGroup.MarginLayoutParams menuLayoutParams = new ViewGroup.MarginLayoutParams(mainPhoto.getLayoutParams());
                menuLayoutParams.setMargins(0, 0, 0, 0);
                RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(menuLayoutParams);
                mainPhoto.setLayoutParams(lParams);

                // Only the first gallery photo is loaded. A placeholder shows while it loads and a
                // no-photo image if loading fails.
                Picasso.get().load(makePhotoUrl(photos.get(0).getPhotoId())).
                        placeholder(R.drawable.default_gallery_photo).
                        error(R.drawable.no_photo).
                        into(mainPhoto);
            } else {
                mainPhoto.setBackgroundColor(ContextCompat.getColor(this, R.color.no_photo_background));

                mainPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);

                mainPhoto.setImageResource(R.drawable.dom_no_photo);

                ViewGroup.MarginLayoutParams menuLayoutParams = new ViewGroup.MarginLayoutParams(mainPhoto.getLayoutParams());
                // The no-photo image is inset by 8dp on the top and sides, with no margin at the
                // bottom.
                menuLayoutParams.setMargins(margin8, margin8, margin8, 0);
                RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(menuLayoutParams);
                mainPhoto.setLayoutParams(lParams);
            }
        }

        String priceUsd = data.getPriceUSD();
        String priceUah = data.getPriceFormated();
        if (priceUsdView != null && priceUsd != null) {
            // Example: "45 000" is shown as "45 000 $". A null USD price leaves whatever text the
            // view had before.
            priceUsdView.setText(priceUsd.concat(" $"));
        }

        // Example: a price of "30 000" gives " / 30 000 грн за м²". A null price gives just " за
        // м²".
        if (priceUahView != null) {
            String uahText = "";
            if (priceUah != null) {
                uahText = " / " + priceUah + " грн";
            }

            uahText += " за м²";
            priceUahView.setText(uahText);
        }

        if (addressDescription != null) {
            CatalogAddress catalogAddress = data.getCatalogAddress();

            // Builds the name, a newline, then "area, street". Example: name X, area A, street S
            // gives "X\nA, S". With no catalog address, the view keeps its previous text.
            String fullAddress = data.getName();
            if (!TextUtils.isEmpty(fullAddress)) {
                fullAddress += "\n";
            } else fullAddress = "";

            if (catalogAddress != null) {
                fullAddress += TextUtils.isEmpty(catalogAddress.getAreaName()) ? "" : catalogAddress.getAreaName();

                if (!TextUtils.isEmpty(catalogAddress.getAreaName())) {
                    fullAddress += ", ";
                }

                fullAddress += TextUtils.isEmpty(catalogAddress.getStreet()) ? "" : catalogAddress.getStreet();

                addressDescription.setText(fullAddress);
            }
        }

        if (metroStationLayout != null && metroStation != null) {
            List<CatalogNearestMetroStations> stations = data.getNearestMetroStations();

            // Only the first nearest station is shown, prefixed with "ст. ". Without stations, the
            // whole metro row is hidden.
            if (stations != null && !stations.isEmpty()) {
                String metroName = "ст. " + stations.get(0).getMetroStation().getName();
                metroStation.setText(metroName);
                metroStationLayout.setVisibility(View.VISIBLE);
            } else {
                metroStationLayout.setVisibility(View.GONE);
            }
        }

        if (paramsContainer != null) {
            // Old rows are removed, so opening several cards in a row does not stack their
            // parameters.
            paramsContainer.removeAllViews();

            StringBuilder param = new StringBuilder();

            param.append(data.getPlanTypeName());

            Integer areaMin = data.getPlanAreaMin();
            Integer areaMax = data.getPlanAreaMax();

            // Equal bounds 40 and 40 give " 40 м²". Bounds 40 and 80 give " " plus the "from"
            // hint, then " 40 до 80 м²". If either bound is null, no area is added.
            if (areaMin != null && areaMin.equals(areaMax)) {
                param.append(" ").append(areaMin).append(" м²");
            } else if (areaMin != null && areaMax != null) {
                param.append(" ").
                        append(getString(R.string.from_hint)).
                        append(" ").
                        append(areaMin).
                        append(" до ").
                        append(areaMax).
                        append(" м²");
            }

            // The first row gets no icon, because drawableId 0 is skipped in createParamsItem.
            createParamsItem(paramsContainer, 0, param.toString());

            Release constructionPeriod = data.getRelease();
            if (constructionPeriod != null) {
                String period = "";

                // A quarter of 0 or less is left out. Quarter 3 with year Y gives "3кв. Y", and
                // without a quarter the row shows just Y.
                if (constructionPeriod.getQuarter() > 0) {
                    period = constructionPeriod.getQuarter() + "кв. ";
                }

                period += constructionPeriod.getYear();

                createParamsItem(paramsContainer, R.drawable.ic_i16_check, period);
            }
        }

        // The click listener keeps this project's data, so opening the full page needs no further
        // request.
        descriptionLayout.setOnClickListener(v -> openAdvertView(data));

        // The delayed transition animates the switch from the shimmer to the filled card.
        TransitionManager.beginDelayedTransition(advertCardView);
        descriptionLayout.setVisibility(View.VISIBLE);
        shimmerContainer.setVisibility(View.GONE);
        sendAnalytics("open_map_advert_item_preview_new_build");
    }

    /**
     * Переход на страницу новостройки
     *
     */
    public void openAdvertView(NewbuildsItem newbuildsItem) {
        // Without a connection, the no-internet screen opens instead of the project page, and no
        // analytics are sent.
        if (connectionDetector.isConnectingToInternet()) {
            GlobalFunctionKt.openFinalPageNewbuild(this, newbuildsItem.getNewbuildId());
            sendAnalytics("view_adverts_new_build");
            sendAnalytics("view_adverts_new_build_map");
        } else {
            DeviceParams.startNoInternetActivity(this);
        }

    }

    // отображение маркеров новостроек и настройка нажатия на searchView
    public void showElements(SearchNewBuildResponse response) {
        Data data = response.getData();
        // The dialog is closed before parsing, so it goes away even if the list turns out empty.
        dismissProgressDialog();

        JSONArray jsonArray = new JSONArray();
        convertResponseDataToJSONArray(data, jsonArray);
        // The manager receives latitude, longitude and realty_id for each project and builds the
        // clustered markers from them.
        mapManager.createClusterMarkerArray(jsonArray);

        // The search button leaves the map for the result list with the current filter.
        searchViewOnClickListener = v -> {
            sendAnalytics("open_map_search_view_results_new_build");
            finishMapActivity();
        };

        searchViewSetOnClickListener(searchViewOnClickListener);
    }

    /**
     * Очистить строки districtIds и districtNames в searchForm из spref
     */
    public void clearDistrictFromSpref() {
        // The keys are set to empty strings rather than removed; readers of these preferences see
        // "" afterwards.
        sPrefDomSearch.edit().
                putString("district_ids", "").
                putString("district_names", "").
                apply();
    }

    /**
     * The title shows only the region, so a city in the previous title disappears after a region
     * change.
     */
    public void refreshToolbarTitle(int regionId, String regionName, String cityName) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        String at = regionName + " " + getString(R.string.region_label);
        toolbarTitle.setText(at);
        saveRegionIDAndRegionNameToSPref(regionId, regionName, cityName);
    }

    /**
     * Сохранить в spref строки region_id, region_name, city_id, city_name, а также autocomplete_text
     * в searchForm
     *
     * @param regionId   настоящее значение regionId
     * @param regionName настоящее regionName
     * @param cityName   настоящее cityName
     */
    public void saveRegionIDAndRegionNameToSPref(int regionId, String regionName, String cityName) {
        // apply() updates the in-memory preferences at once and writes to disk later, so
        // DomDataProvider reads the new values immediately.
        sPrefDomSearch.edit().
                putInt("region_id", regionId).
                putString("region_name", regionName).
                putInt("city_id", regionId).
                putString("city_name", cityName).
                putString("autocomplete_text", cityName).
                apply();
    }

    public void finishMapActivity() {
        Bundle bundle = new Bundle();
        // Tells the result screen to hide its toolbar; the search string travels in
        // query_variables.
        bundle.putBoolean("show_toolbar", false); // ставим false чтобы убрать тулбар в результатах поиска
        bundle.putInt("state_id", regionId);

        // While still in the starting region the real cityId is sent. After a region change,
        // regionId is sent under city_id.
        if (regionId == regionIdStartMapActivity) {
            bundle.putInt("city_id", cityId);
        } else {
            bundle.putInt("city_id", regionId);
        }

        // The toolbar text is handed over as the filter summary shown on the result screen.
        bundle.putString("filter_str", toolbarTitle.getText().toString());
        bundle.putString("query_variables", queryVariable);

        // The broadcast is sent before the new result screen starts.
        sendBroadcast(new Intent("com.renvotix.dom.ACTION_FINISH_NEWBUILD_FRAGMENT"));

        Intent intent = new Intent(this, SearchResultNewbuildActivity.class);
        intent.putExtras(bundle);

        startActivity(intent);
        // The map closes, so going back from the results does not return to it.
        finish();
    }

    public void createParamsItem(FlowLayout container, int drawableId, String param) {
        TextView textView = new TextView(this);

        // 0 or a negative id means no icon; only a positive resource id gets an icon with 4dp
        // padding.
        if (drawableId > 0) {
            textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, drawableId),
                    null, null, null);
            textView.setCompoundDrawablePadding(dp4);
        }

        textView.setText(param);
        textView.setTextColor(ContextCompat.getColor(this, R.color.default_black_color));

        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The first row gets a top margin too; later rows only get a bottom margin.
        if (container.getChildCount() > 0) {
            params.setMargins(0, 0, 0, dp4);
        } else {
            params.setMargins(0, dp4, 0, dp4);
        }

        textView.setLayoutParams(params);
        container.addView(textView);
    }

    // Однократный запрос местоположения после возврата из настроек геолокации.
    protected void createLocationRequest() {
        FusedLocationProviderClient fusedLocationClient = LocationServices.
                getFusedLocationProviderClient(this);
        // фьюзионный поставщик определения местоположения.

        LocationRequest mLocationRequest = LocationRequest.create();
        // Даем запрос на Локацию.

        mLocationRequest.setPriority(com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY);
        // The 30 s interval and 5 s fastest interval hardly matter, because the callback
        // unregisters itself after the first location.
        mLocationRequest.setInterval(30000);
        mLocationRequest.setFastestInterval(5000);

        // Any older listener is removed first, so two one-shot requests cannot both add markers.
        if (locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                super.onLocationResult(locationResult);

                // Results without a last location are skipped, and the listener stays registered
                // until one arrives.
                if (locationResult.getLastLocation() != null) {
                    LatLng latLng = new LatLng(
                            locationResult.getLastLocation().getLatitude(),
                            locationResult.getLastLocation().getLongitude());
                    MarkerOptions markerOptions = new MarkerOptions().position(latLng);
                    mapManager.animateMoveTheCameraByCoordinatesAndScale(latLng, 15f);
                    // This marker is not kept in myLocationMarker, so showMyLocation does not
                    // remove it later.
                    googleMap.addMarker(markerOptions);
                    // убираем слушатель requestLocationUpdates, чтобы он не повторялся
                    fusedLocationClient.removeLocationUpdates(this);
                }
            }
        };
        fusedLocationClient.requestLocationUpdates(mLocationRequest, locationCallback, null);
    }

    @NonNull
    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public int getLocationPermissionRequestCode() {
        return PERMISSIONS_REQUEST_ACCESS_LOCATION;
    }


    private String makePhotoUrl(String photoId) {
        // Запрашиваем у сервера изображение с шириной в 1080 пикселей
        // и высотой, расчитанной пропорционально.
        // id изображения указывается после двойного нижнего подчеркивания.

        return "https://cdn.photo-host.example/photosnewr/dom/newbuild_photo/__" + photoId + "-1080x0.jpg";
    }

    // Преобразование списка новостроек в JSONArray координат для маркеров
    private void convertResponseDataToJSONArray(Data data, JSONArray jsonArray) {
        List<Newbuild> newbuild = data.getNewBuilds();
        if (newbuild != null) {
            for (Newbuild build : newbuild) {
                // Each project has its own try block, so a missing coordinate (a null toString)
                // skips only that project.
                try {
                    JSONObject delimiterObject = new JSONObject();

                    // Coordinates are stored as strings under "latitude" and "longitude", and the
                    // id under "realty_id".
                    delimiterObject.put("latitude", build.getLatitude().toString());
                    delimiterObject.put("longitude", build.getLongitude().toString());
                    delimiterObject.put("realty_id", build.getNewBuildId());

                    jsonArray.put(delimiterObject);
                } catch (JSONException | NullPointerException e) {
                    GlobalFunctionKt.logD("MapActivityNewBuilds", "convertResponseDataToJSONArray exception: " + e);
                }
            }
        }
    }

    // list of newbuilds with coordinates and their count according to query var
    private void getListNewBuild(String queryVariable) {
        // The count and the marker list come in one request. Because the query declares $limit and
        // $page, callers pass the 1000-limit string.
        apiEndpoint.getNewbuildsSearchMobile(new SearchNewBuildRequest("newbuildsSearchMobile", queryVariable,
                "query newbuildsSearchMobile(\n" +
                        " $cityIds: [Int]\n" +
                        " $districtId: [Int]\n" +
                        " $roomCount: [Int]\n" +
                        " $areaMin: Int\n" +
                        " $areaMax: Int\n" +
                        " $priceMax: Int\n" +
                        " $priceMin: Int\n" +
                        " $roomsMin: Int\n" +
                        " $roomsMax: Int\n" +
                        " $limit: Int\n" +
                        " $page: Int\n" +
                        "){\n" +
                        " newbuildsCount(\n" +
                        "     estateType: 1\n" +
                        "   withoutSoldMore7Days:1\n" +
                        "   cityIds: $cityIds\n" +
                        "   districtId: $districtId\n" +
                        "   roomCount: $roomCount\n" +
                        "   areaMin: $areaMin\n" +
                        "   areaMax: $areaMax\n" +
                        "   priceMax: $priceMax \n" +
                        "   priceMin: $priceMin\n" +
                        "   roomsMin: $roomsMin \n" +
                        "   roomsMax: $roomsMax\n" +
                        " )\n" +
                        "newbuilds(\n" +
                        "    estateType: 1\n" +
                        "   withoutSoldMore7Days:1\n" +
                        "   districtId: $districtId\n" +
                        "   cityIds: $cityIds\n" +
                        "   roomCount: $roomCount\n" +
                        "   areaMin: $areaMin\n" +
                        "   areaMax: $areaMax\n" +
                        "   priceMax: $priceMax\n" +
                        "   priceMin: $priceMin\n" +
                        "   roomsMin: $roomsMin \n" +
                        "   roomsMax: $roomsMax\n" +
                        "   limit: $limit\n" +
                        "   page: $page\n" +
                        " ){\n" +
                        "  newbuildId\n" +
                        "  latitude\n" +
                        "  longitude\n" +
                        "  }\n" +
                        "}"))
                .enqueue(new Callback<SearchNewBuildResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<SearchNewBuildResponse> call, @NonNull retrofit2.Response<SearchNewBuildResponse> response) {

                        if (response.body() != null) {
                            showElements(response.body());
                            // The label is updated from the same response, so it always matches
                            // the markers just drawn.
                            setAdvertCountForSearch(response.body().getData().getNewBuildsCount());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<SearchNewBuildResponse> call, @NonNull Throwable t) {
                        GlobalFunctionKt.logD("MapActivityNewBuilds", "getListNewBuild failure: " + t);

                        // On failure the dialog is closed and the old markers stay on the map.
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Переход к SearchFormV3Activity
     */
    private void openFilterActivity() {
        // The three extras make the form return a result, work in new-build mode and know that it
        // was opened from the map.
        Intent filterIntent = new Intent(this, SearchFormV3Activity.class);
        filterIntent.putExtra("start_for_result", true); // запустить как активити для получения результата
        filterIntent.putExtra("from_newbuild", true); // открыть форму в режиме Новостройки
        filterIntent.putExtra("from_map", true); // открыть форму с карты

        // The form's answer comes back in searchFormResultLauncher, which rebuilds the query
        // string and moves the camera.
        searchFormResultLauncher.launch(filterIntent);
        sendAnalytics("open_map_search_filter_click_new_build");
    }

    /**
     * Заголовок задается в toolbarTitle вместо getSupportActionBar().setTitle(title)
     *
     * @param title — заголовок
     */
    private void setupActionBar(String title) {
        // The built-in title is cleared so that only the custom toolbarTitle view shows text.
        setTitle(null);

        toolbarTitle.setText(title);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The home arrow is handled as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void showSnackbarGoToGeoSettings(String message) {
        CustomSnackbar snackbar = CustomSnackbar.make(getSnackBarContainer(), -2);
        snackbar.setText(message);
        // The settings screen opens through the launcher, so returning from it can start
        // createLocationRequest.
        snackbar.setAction(v -> {
            Intent myIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            locationSettingsResultLauncher.launch(myIntent);
        });
        // The close action only dismisses the snackbar; nothing else happens.
        snackbar.setActionClose(v -> {
        });
        snackbar.show();
    }

    /**
     * отправка события аналитики
     *
     * @param action название события
     */
    private void sendAnalytics(String action) {
        EventSender.sendAnalytic(action);
    }


    @Override
    public String getSearchString() {
        return queryVariable;
    }

    @Override
    public String getToolbarTitle() {
        return toolbarTitle.getText().toString();
    }

    @Override
    public int getCityId() {
        return cityId;
    }

    @Override
    public int getStateId() {
        return regionId;
    }

    @Override
    public View.OnClickListener getSearchViewOnClickListener() {
        return searchViewOnClickListener;
    }

    @Override
    public Bitmap getLastSelectedMarkerIcon() {
        return lastSelectedMarkerIcon;
    }

    @Override
    public Marker getLastSelectedMarker() {
        return lastSelectedMarker;
    }

    @Override
    public void hideAdvertCardView() {
        advertCardView.setVisibility(View.GONE);

        // The icon is restored only when the marker is still visible and a saved icon exists. Only
        // then does the camera return to the saved mapPosition and mapZoom.
        if(lastSelectedMarker != null && lastSelectedMarker.isVisible()
                && lastSelectedMarkerIcon != null){
            try{
                lastSelectedMarker.setIcon(BitmapDescriptorFactory
                        .fromBitmap(lastSelectedMarkerIcon));
            }catch (IllegalArgumentException e){
                e.printStackTrace();
            }

            lastSelectedMarkerIcon = null;
            lastSelectedMarker = null;

            mapManager.moveTheCameraByCoordinatesAndScaleLiteMode(mapPosition, mapZoom);
        }
    }

    @Override
    public void showLoadingPreview() {
        // The content stays INVISIBLE rather than GONE, so it keeps its space while the shimmer
        // shows.
        advertCardView.setVisibility(View.VISIBLE);
        shimmerContainer.setVisibility(View.VISIBLE);
        descriptionLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setupAdvertCountForSearchInTextView(int count, boolean isCountTextViewNeedFormatWithSearchCount) {
        String countText = "";
        // With true, the stored search total is shown with the search-title prefix. With false,
        // the given count is shown with the on-map prefix, and the plural suffix follows whichever
        // number is shown.
        if (isCountTextViewNeedFormatWithSearchCount){
            countText = NumberTextWatcherForThousand.getDecimalFormattedString((long) advertCountForSearch);
            mapAdvertCountSuffix.setText(getResources()
                    .getQuantityString(R.plurals.advert_plurals_simple,  advertCountForSearch));

            mapAdvertCountPrefix.setText(getString(R.string.map_search_advert_title));
        }else {
            countText = NumberTextWatcherForThousand.getDecimalFormattedString((long) count);
            mapAdvertCountSuffix.setText(getResources()
                    .getQuantityString(R.plurals.advert_plurals_simple, count));

            mapAdvertCountPrefix.setText(getString(R.string.show_on_map_count_title));
        }

        mapAdvertCount.setText(countText);
    }
}
