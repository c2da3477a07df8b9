/*
 * Shows one property advert on a Google map together with a summary card for it. onCreate reads
 * the coordinates, price and two display flags from the launching intent. It adds a MapFragment
 * whose onMapReady draws either a 100 m circle or a price marker at that point, and it asks
 * DomDataProvider for the advert by its id. showAdvertCardView then fills the card from the first
 * JSON object it receives: photo, sold and inspected badges, metro, levels, prices, characteristic
 * labels from generateCharLabels and createParamsItem, an address from generateRealtyLocation, and
 * the publishing date. The star icon toggles the advert in the notepad through NotepadApiHelper,
 * and UI changes from those callbacks happen only while the activity is at least STARTED.
 */
package com.renvotix.dom;

import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.renvotix.common.dataProviders.ConnectionDetector;
import com.renvotix.common.events.EventSender;
import com.renvotix.common.googleMap.IconGenerator;
import com.renvotix.common.util.Connectivity;
import com.renvotix.common.util.NotepadApiHelper;
import com.renvotix.core.LocaleProvider;
import com.renvotix.dom.dataProviders.DeviceParams;
import com.renvotix.dom.dataProviders.DomDataProvider;
import com.squareup.picasso.Picasso;
import com.wefika.flowlayout.FlowLayout;

import java.text.ParseException;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnMapReadyCallback so the MapFragment created in onCreate can hand the map back to
 * onMapReady.
 */
public class AdvertMapActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Center of the marker or circle, read from the intent extras in onCreate and used only by
     * onMapReady; a missing extra leaves 0.0.
     */
    private double latitude;
    private double longitude;
    /**
     * Text drawn inside the map marker icon; null if the extra is missing.
     */
    private String price;

    /**
     * Boxed flags filled from Bundle.getBoolean, so a missing extra gives false; onMapReady
     * unboxes them to choose a circle or a marker and the marker style.
     */
    private Boolean isInspectedRealty;
    private Boolean isRadiusLocation;

    private ImageView mainPhoto;
    private TextView inspectedPlashkaTitle;
    private TextView metroStation;
    private View metroStationLayout;
    private LinearLayoutCompat topLayout;
    private LayoutInflater lInflater;

    private TextView middleTopLevelInPlashka;
    private FlowLayout paramsContainer;
    private TextView priseUsdView;
    private TextView priseUahView;
    private LinearLayoutCompat panoramaPhotoContent;
    private View inspectedRealtyPlashka;
    private ImageView notepadIcon;
    private TextView addressDescription;
    private TextView date;
    private View descriptionLayout;
    private View plashkaSoldContainer;
    private TextView plashkaSoldText;

    /**
     * Pixel values for 8 dp and 24 dp, computed once in onCreate and used as the top and right
     * margins of every characteristic label.
     */
    private int dp8;
    private int dp24;

    /**
     * Holds the photo_quality setting read by showAdvertCardView.
     */
    private SharedPreferences defaultSharedPreferences;

    private ConnectionDetector connectionDetector;
    private DomDataProvider domDataProvider;

    /**
     * Language id read at the end of onCreate; every choice between a plain field and its _uk
     * variant compares it with 4, so it must be set before the card is filled.
     */
    private Integer langCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advert_map);

        // The map fragment is created in code and added into the advert_map container; getMapAsync
        // is requested before the transaction commits, and onMapReady runs once the map is
        // available.
        MapFragment mapFragment = MapFragment.newInstance();
        FragmentTransaction fragmentTransaction =
                getFragmentManager().beginTransaction();

        setupToolBar();

        mapFragment.getMapAsync(this);

        fragmentTransaction.add(R.id.advert_map, mapFragment);
        fragmentTransaction.commit();

        // Inflater kept for createParamsItem, which builds each characteristic label.
        lInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        dp8 = DeviceParams.convertDpToPixels(8, this);
        dp24 = DeviceParams.convertDpToPixels(24, this);

        defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The search data provider gets its own dom_search preferences file, separate from the
        // default preferences above.
        domDataProvider = new DomDataProvider(this, getSharedPreferences("dom_search", MODE_PRIVATE));
        connectionDetector = new ConnectionDetector(this);

        Intent intent = getIntent();
        String advertId = intent.getStringExtra("advert_id");

        // The provider takes a JSON array of ids, so the single advert id is wrapped; for example,
        // id 123 becomes ["123"].
        JSONArray advertIdArr = new JSONArray();
        advertIdArr.put(advertId);

        // showAdvertCardView reads the view fields and langCode that are assigned further down, so
        // the card must not be filled before onCreate reaches those assignments.
        domDataProvider.getRealtyByIdForSearch(advertIdArr, this, null);

        // getExtras() must be non-null here; absent keys give 0.0, null or false.
        latitude = intent.getExtras().getDouble("latitude");
        longitude = intent.getExtras().getDouble("longitude");
        price = getIntent().getExtras().getString("price");
        isInspectedRealty = getIntent().getExtras().getBoolean("is_inspected_realty");
        isRadiusLocation = getIntent().getExtras().getBoolean("is_radius_location");

        // Card views. showAdvertCardView null-checks several of them, but it uses others, such as
        // plashkaSoldContainer, notepadIcon and descriptionLayout, without a check, so those must
        // exist in the layout.
        this.mainPhoto = (ImageView) findViewById(R.id.main_photo);
        this.inspectedPlashkaTitle = (TextView) findViewById(R.id.inspected_plashka_title);
        this.metroStation = (TextView) findViewById(R.id.metro_station);
        this.metroStationLayout = (View) findViewById(R.id.metro_station_layout);

        this.topLayout = (LinearLayoutCompat) findViewById(R.id.top_layout);
        this.middleTopLevelInPlashka = (TextView) findViewById(R.id.middle_top_level_in_plashka);

        this.paramsContainer = (FlowLayout) findViewById(R.id.params_container);

        this.priseUsdView = (TextView) findViewById(R.id.priсe_usd);
        this.priseUahView = (TextView) findViewById(R.id.priсe_uah);

        this.panoramaPhotoContent = (LinearLayoutCompat) findViewById(R.id.panorama_photo_content);
        this.inspectedRealtyPlashka = findViewById(R.id.inspected_realty_plashka);
        this.notepadIcon = (ImageView) findViewById(R.id.notepad_icon);

        this.addressDescription = findViewById(R.id.address_description);
        this.date = findViewById(R.id.date);
        this.descriptionLayout = findViewById(R.id.description_layout);

        this.plashkaSoldContainer = findViewById(R.id.plashka_sold_container);
        this.plashkaSoldText = (TextView) findViewById(R.id.plashka_sold_text);

        EventSender.sendAnalytic("map_advert_view");

        langCode = LocaleProvider.getLangId();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // All gestures and the zoom buttons are on, the map toolbar is off, and the camera jumps
        // without animation to zoom 17 on the advert point.
        map.getUiSettings().setAllGesturesEnabled(true);
        map.getUiSettings().setZoomControlsEnabled(true);
        map.getUiSettings().setMapToolbarEnabled(false);
        map.getUiSettings().setCompassEnabled(true);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 17));

        MarkerOptions markerOptions = new MarkerOptions();

        LatLng latLng = new LatLng(latitude, longitude);

        // A radius location is drawn as a circle of 100 meters (CircleOptions radius is in meters)
        // with a 2 dp stroke instead of a marker, so no price is shown in that case.
        if (isRadiusLocation) {
            CircleOptions circleOptions = new CircleOptions()
                    .radius(100)
                    .fillColor(ContextCompat.getColor(this, R.color.color_action_blue_dark_opacity_20))
                    .strokeColor(ContextCompat.getColor(this, R.color.color_action_blue_dark))
                    .strokeWidth(DeviceParams.convertDpToPixels(2, this))
                    .center(latLng);
            map.addCircle(circleOptions);
        } else {
            IconGenerator iconGenerator;

            // The second IconGenerator argument is 3 for inspected adverts and 2 otherwise;
            // makeIcon renders the price text into the bitmap used as the marker icon.
            if (isInspectedRealty) {
                iconGenerator = new IconGenerator(this, 3);
            } else {
                iconGenerator = new IconGenerator(this, 2);
            }

            Bitmap bmp = iconGenerator.makeIcon(price);

            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bmp)).position(latLng);

            map.addMarker(markerOptions);
        }
    }

    /**
     * Collects the file value of each entry in the photos object into a flat array, in keys()
     * order. For example, {"a":{"file":"x.jpg"},"b":{"file":"y.jpg"}} gives ["x.jpg","y.jpg"]. An
     * entry that is not an object or has no file is logged and skipped, so the result can be
     * shorter than the object.
     */
    private JSONArray generatePhotoArr(JSONObject photos) {
        JSONArray newPhotos = new JSONArray();
        Iterator<String> iter = photos.keys();

        while (iter.hasNext()) {
            String key = iter.next();

            try {
                JSONObject value = photos.getJSONObject(key);
                String file = value.getString("file");
                newPhotos.put(file);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return newPhotos;
    }

    /**
     * Fills the card from jsonObjectList; only the first element is used, and an empty list
     * changes nothing. Each section catches its own JSONException, so a bad field leaves that
     * section as it was while the other sections still update.
     */
    public void showAdvertCardView(List<JSONObject> jsonObjectList) {
        // photo_quality falls back to nice when it has never been set.
        String photoQuality = defaultSharedPreferences.getString("photo_quality", "nice");
        JSONArray photos;
        int photoCount = 0;

        if (jsonObjectList.size() > 0) {
            JSONObject advertItem = jsonObjectList.get(0);

            photos = new JSONArray();

            // photoCount stays 0 when photos is missing or is not an object, which sends the image
            // choice below to the no-photo branch unless main_photo is usable.
            if (advertItem.has("photos")) {
                try {
                    photos = generatePhotoArr(advertItem.getJSONObject("photos"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                photoCount = photos.length();
            }

            String imageSrc;
            String imageBasic;

            if (mainPhoto != null) {
                // The old image is cleared first, so a previous picture does not stay visible
                // while the new one loads.
                mainPhoto.setImageResource(android.R.color.transparent);
                try {
                    // main_photo counts only when it is present, non-empty and not the text null,
                    // which is how a JSON null prints. When quality is nice, or auto with
                    // Connectivity.isConnectedFast, main_photo gets size code b and the gallery
                    // fallback gets m; otherwise they get m and l.
                    if (advertItem.has("main_photo") && !advertItem.get("main_photo").toString().equals("null") && advertItem.getString("main_photo").length() > 0) {
                        if (photoQuality.equals("nice") || (photoQuality.equals("auto") && Connectivity.isConnectedFast(this))) {
                            imageSrc = DeviceParams.photoOutput(advertItem.get("main_photo").toString(), "b");
                        } else {
                            imageSrc = DeviceParams.photoOutput(advertItem.get("main_photo").toString(), "m");
                        }
                        imageBasic = advertItem.getString("main_photo");
                    } else if (photoCount > 0) {
                        if (photoQuality.equals("nice") || (photoQuality.equals("auto") && Connectivity.isConnectedFast(this))) {
                            imageSrc = DeviceParams.photoOutput(photos.get(0).toString(), "m");
                        } else {
                            imageSrc = DeviceParams.photoOutput(photos.get(0).toString(), "l");
                        }
                        imageBasic = photos.get(0).toString();
                    } else {
                        imageSrc = "no_photo";
                        imageBasic = "no_photo";
                    }

                    // With no photo, the dom_no_photo drawable is shown center-cropped on the
                    // no_photo_background color, and the margins stay as the layout defines them.
                    if (imageSrc.equals("no_photo")) {
                        mainPhoto.setBackgroundColor(ContextCompat.getColor(this, R.color.no_photo_background));
                        mainPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        mainPhoto.setImageResource(R.drawable.dom_no_photo);

                    } else {
                        // For a real photo the margins are reset to zero by copying the current
                        // params and wrapping them as RelativeLayout params, which requires
                        // mainPhoto's parent to be a RelativeLayout.
                        ViewGroup.MarginLayoutParams zeroMarginParams = new ViewGroup.MarginLayoutParams(mainPhoto.getLayoutParams());
                        zeroMarginParams.setMargins(0, 0, 0, 0);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(zeroMarginParams);
                        mainPhoto.setLayoutParams(layoutParams);

                        // Picasso shows default_gallery_photo while loading and no_photo if the
                        // load fails.
                        Picasso.get().load(imageSrc)
                                .placeholder(R.drawable.default_gallery_photo)
                                .error(R.drawable.no_photo).into(mainPhoto);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            String saleDate;
            String isSold = "0";

            // optString gives an empty string for a missing key and the text null for a JSON null,
            // so both are ruled out before the advert counts as sold.
            if (advertItem.has("sale_date") && !(saleDate = advertItem.optString("sale_date")).isEmpty() && !saleDate.equals("null")) {
                isSold = "1";
            }

            if (isSold.equals("1")) {
                plashkaSoldContainer.setVisibility(View.VISIBLE);

                String realtyAdvertTypeId = advertItem.optString("advert_type_id");

                // For advert_type_id 3 or 4 the badge text switches to the dom_was_rent string;
                // other types keep whatever text the layout defines.
                if (realtyAdvertTypeId.equals("3") || realtyAdvertTypeId.equals("4")) {
                    plashkaSoldText.setText(getString(R.string.dom_was_rent));
                }
            } else {
                plashkaSoldContainer.setVisibility(View.GONE);
            }

            try {
                // The panorama badge shows when the value's string form is non-empty and is hidden
                // otherwise.
                if (advertItem.has("panoramas") && !advertItem.getString("panoramas").equals("")) {
                    panoramaPhotoContent.setVisibility(View.VISIBLE);
                } else {
                    panoramaPhotoContent.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (advertItem.has("inspected")) {
                try {
                    // optInt gives 0 for a missing or non-numeric value, which hides the badge. If
                    // realty_type_id is missing, getInt throws and the badge visibility stays
                    // unchanged.
                    if (advertItem.optInt("inspected") == 1) {
                        String inspectedRealtyPlashkaValue = domDataProvider.getRealtyTypeForInspectedPlashka(advertItem.getInt("realty_type_id"));
                        inspectedPlashkaTitle.setText(inspectedRealtyPlashkaValue);
                        inspectedRealtyPlashka.setVisibility(View.VISIBLE);
                    } else {
                        inspectedRealtyPlashka.setVisibility(View.GONE);
                    }
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            } else {
                inspectedRealtyPlashka.setVisibility(View.GONE);
            }

            if (metroStation != null) {
                String metroStationName = "";
                String metroStationNameLang = "";
                String metroStationNameUk = "";

                try {
                    if (advertItem.has("metro_station_name_uk")) {
                        metroStationNameUk = advertItem.getString("metro_station_name_uk");
                    }

                    if (advertItem.has("metro_station_name")) {
                        metroStationNameLang = advertItem.getString("metro_station_name");
                    }

                    // With langCode 4 a non-empty _uk name wins; otherwise the plain name is used,
                    // even if it is empty. An empty result hides the whole metro row.
                    metroStationName = langCode == 4 && metroStationNameUk.length() > 0 ? metroStationNameUk : metroStationNameLang;
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (metroStationName.length() > 0) {
                    metroStation.setText("ст. " + metroStationName);
                    metroStationLayout.setVisibility(View.VISIBLE);
                } else {
                    metroStationLayout.setVisibility(View.GONE);
                }
            }

            if (topLayout != null && middleTopLevelInPlashka != null) {
                // The levels row shows only for a positive integer; a value that getInt cannot
                // read throws and leaves the row as it was.
                if (advertItem.has("levels")) {
                    try {
                        if (advertItem.getInt("levels") > 0) {
                            middleTopLevelInPlashka.setText(advertItem.get("levels").toString());
                            topLayout.setVisibility(View.VISIBLE);
                        } else {
                            topLayout.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    topLayout.setVisibility(View.GONE);
                }
            }

            try {
                // optJSONObject returns null when priceArr is absent or is not an object. With
                // both keys, for example {"1":50000,"3":1900000}, the views read 50000 plus the
                // currency_usd string and " / 1900000" plus the currency_uah string. Otherwise the
                // raw price with its currency_type is shown, or the dogovornaya_simple string for
                // an empty or 0 price, and the second view is cleared.
                JSONObject prises = advertItem.optJSONObject("priceArr");
                String priseUsd;
                String priseUah;

                if (prises != null && prises.has("1") && prises.has("3")) {
                    priseUsd = prises.get("1").toString() + " " + getString(R.string.currency_usd);
                    priseUah = " / " + prises.get("3").toString() + " " + getString(R.string.currency_uah);
                } else {
                    if (advertItem.has("price") && !advertItem.getString("price").equals("") && !advertItem.getString("price").equals("0")) {
                        // currency_type is read with getString, so if it is missing the exception
                        // skips both setText calls.
                        priseUsd = advertItem.get("price").toString() + " " + advertItem.getString("currency_type");
                    } else {
                        priseUsd = getString(R.string.dogovornaya_simple);
                    }

                    priseUah = "";
                }

                if (priseUsdView != null && priseUahView != null) {
                    priseUsdView.setText(priseUsd);
                    priseUahView.setText(priseUah);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (paramsContainer != null) {
                try {
                    // Old labels are removed first so a repeated call does not stack them; labels
                    // added before a JSONException inside generateCharLabels stay in place.
                    paramsContainer.removeAllViews();
                    generateCharLabels(advertItem, paramsContainer);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // generateRealtyLocation handles its own errors and returns an empty string when no
            // part is present, which clears the text.
            if (addressDescription != null) {
                String addressValue = generateRealtyLocation(advertItem);
                addressDescription.setText(addressValue);
            }

            try {
                if (date != null) {
                    String publishingDate = "";

                    try {
                        // A ParseException leaves the date text empty, while a missing
                        // publishing_date throws JSONException and leaves the previous text.
                        publishingDate = DeviceParams.formatDateSimpleWithSeconds(advertItem.getString("publishing_date"));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    date.setText(publishingDate);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // optInt gives 0 when realty_id is missing; the id is final so the lambdas below can
            // capture it.
            final int advertId = advertItem.optInt("realty_id");

            // The result is applied only while the activity is at least STARTED, so an answer that
            // arrives after onStop leaves the view untouched.
            NotepadApiHelper.checkAdvertInNotepad(advertId, "realty", isInNotepad -> {
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    notepadIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), isInNotepad ? R.drawable.ic_full_star : R.drawable.ic_empty_star, null));
                }
            });

            // The listeners are set on every call and replace any earlier ones.
            notepadIcon.setOnClickListener(v -> {
                addRemoveNotepad(advertId, notepadIcon);
            });

            // Tapping the card closes this screen and returns to the previous one.
            descriptionLayout.setOnClickListener(v -> {
                finish();
            });

            EventSender.sendAnalytic("open_map_advert_item_preview");
        }
    }

    /**
     * Toggles the advert in the notepad. It first asks NotepadApiHelper for the current state
     * instead of trusting the icon, then removes the advert if it is present and adds it if it is
     * absent. Success goes to updateNotepad and failure to addRemoveNotepadFailure. Without a
     * connection it opens NoInternetActivity and sends no request.
     */
    private void addRemoveNotepad(int advertId, ImageView notepadIcon) {
        if (connectionDetector.isConnectingToInternet()) {
            NotepadApiHelper.checkAdvertInNotepad(advertId, "realty", isInNotepad -> {
                // Если объявление в блокноте, удаляем
                if (isInNotepad) {
                    NotepadApiHelper.removeFromNotepadSecondaryRealty(advertId, new NotepadApiHelper.AddRemoveNotepadCallback() {

                        @Override
                        public void onSuccess() {
                            updateNotepad(false, notepadIcon);
                        }

                        @Override
                        public void onFailure() {
                            addRemoveNotepadFailure();
                        }

                    });
                }
                // Если объявления нет в блокноте, добавляем
                else {
                    NotepadApiHelper.addToNotepadSecondaryRealty(advertId, new NotepadApiHelper.AddRemoveNotepadCallback() {

                        @Override
                        public void onSuccess() {
                            updateNotepad(true, notepadIcon);
                        }

                        @Override
                        public void onFailure() {
                            addRemoveNotepadFailure();
                        }

                    });
                }
            });
        } else {
            Intent noInternetIntent = new Intent(this, NoInternetActivity.class);
            startActivity(noInternetIntent);
        }
    }

    /**
     * Add and remove failures both show the same advert_deletion_error message, and only while the
     * activity is at least STARTED.
     */
    private void addRemoveNotepadFailure() {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            Toast.makeText(this, R.string.advert_deletion_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a toast and sets the full or empty star to match isAdded, then broadcasts
     * com.renvotix.dom.ACTION_REFRESH_NOTEPAD so receivers of that action can refresh. Below
     * STARTED nothing happens, the broadcast included.
     */
    public void updateNotepad(boolean isAdded, ImageView notepadIcon) {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            if (isAdded) {
                Toast.makeText(this, getString(R.string.added_to_notepad), Toast.LENGTH_SHORT).show();
                notepadIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_full_star, null));
            } else {
                Toast.makeText(this, getString(R.string.deleted_from_notepad), Toast.LENGTH_SHORT).show();
                notepadIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_empty_star, null));
            }

            Intent refreshIntent = new Intent("com.renvotix.dom.ACTION_REFRESH_NOTEPAD");
            sendBroadcast(refreshIntent);
        }
    }

    /**
     * Inflates one icon-and-text label into flowLayout. Inflating with the parent but attachToRoot
     * false gives the view FlowLayout.LayoutParams, which the cast below needs. The label is then
     * sized to its content with dp8 top and dp24 right margins.
     */
    public void createParamsItem(FlowLayout flowLayout, int icon, String text) {
        View flowItem = lInflater.inflate(R.layout.search_item_char_tpl, flowLayout, false);

        ImageView flowItemIcon = flowItem.findViewById(R.id.item_icon);
        flowItemIcon.setImageResource(icon);

        TextView flowItemDescription = flowItem.findViewById(R.id.item_description);
        // Text is parsed as HTML because callers pass <b> tags and &nbsp; entities.
        flowItemDescription.setText(Html.fromHtml(text));

        FlowLayout.LayoutParams lp = (FlowLayout.LayoutParams) flowItem.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.setMargins(0, dp8, dp24, 0);
        flowItem.setLayoutParams(lp);

        flowLayout.addView(flowItem);
    }

    /**
     * Adds characteristic labels, choosing the fields by realty_type_id; ids that are not listed
     * add nothing. realty_type_id and advert_type_id are required, and any failed getString or
     * getInt throws to the caller after the earlier labels are already added.
     */
    private void generateCharLabels(JSONObject advertItem, FlowLayout flowLayout) throws JSONException {
        int realtyTypeId = advertItem.getInt("realty_type_id");
        int advertTypeId = advertItem.getInt("advert_type_id");
        String totalSquareMeters = "";
        String charsDescription = "";

        switch (realtyTypeId) {
            case 2:

                if (advertItem.has("rooms_count")) {
                    // A bold count followed by the rooms plural for that number; for example, 2
                    // gives <b>2</b>, two non-breaking spaces and the plural form for 2.
                    charsDescription = "<b>" + advertItem.getString("rooms_count") + "</b>&nbsp;&nbsp;" + getResources().getQuantityString(R.plurals.rooms_plurals, advertItem.getInt("rooms_count"));
                    createParamsItem(flowLayout, R.drawable.ic_room, charsDescription);
                }

                // Area label: the total, then living and kitchen only if at least one of them
                // exists, with - marking a missing one. For example, total 50, kitchen 10 and no
                // living gives <b>50</b> / - / <b>10</b>.
                if (advertItem.has("total_square_meters")) {
                    totalSquareMeters = "<b>" + advertItem.getString("total_square_meters") + "</b>";
                    String kitchenSquareMeters = "";
                    String livingSquareMeters = "";

                    if (advertItem.has("kitchen_square_meters")) {
                        kitchenSquareMeters = advertItem.getString("kitchen_square_meters");
                    }

                    if (advertItem.has("living_square_meters")) {
                        livingSquareMeters = advertItem.getString("living_square_meters");
                    }

                    if (kitchenSquareMeters.length() > 0 || livingSquareMeters.length() > 0) {
                        if (livingSquareMeters.length() > 0) {
                            totalSquareMeters += " / <b>" + livingSquareMeters + "</b>";
                        } else {
                            totalSquareMeters += " / -";
                        }

                        if (kitchenSquareMeters.length() > 0) {
                            totalSquareMeters += " / <b>" + kitchenSquareMeters + "</b>";
                        } else {
                            totalSquareMeters += " / -";
                        }
                    }

                    createParamsItem(flowLayout, R.drawable.ic_square, totalSquareMeters);
                }

                // A missing floor or floors_count counts as 0. The floor part appears only for
                // floor > 0; for example, 3 and 9 give <b>3 / 9</b>. The wall type, when present,
                // is appended after a comma.
                int floor = advertItem.has("floor") ? advertItem.getInt("floor") : 0;
                int floorsCount = advertItem.has("floors_count") ? advertItem.getInt("floors_count") : 0;
                String floorFloorsCount = "";

                if (floor > 0) {
                    floorFloorsCount = "<b>" + floor + " / " + floorsCount + "</b>";
                }

                if (advertItem.has("wall_type")) {
                    String wallType = advertItem.getString("wall_type");

                    // The _uk wall type replaces the plain one only for langCode 4 and a non-empty
                    // value; optString avoids an exception when the key is missing.
                    if (langCode == 4 && advertItem.optString("wall_type_uk").length() > 0) {
                        wallType = advertItem.getString("wall_type_uk");
                    }

                    floorFloorsCount += ", " + wallType;
                }

                if (floorFloorsCount.length() > 0) {
                    createParamsItem(flowLayout, R.drawable.ic_floor, floorFloorsCount);
                }

                // The sleeps label applies only to advert_type_id 4, which setupSleepsCount
                // checks.
                setupSleepsCount(advertTypeId, advertItem, flowLayout);

                break;

            case 3:

                if (advertItem.has("total_square_meters")) {
                    totalSquareMeters = "<b>" + advertItem.getString("total_square_meters") + "</b>";
                    createParamsItem(flowLayout, R.drawable.ic_square, totalSquareMeters);
                }

                // This type needs floor, floors_count and wall_type all present before the floor
                // label appears. floorFloorsCount is the variable declared in the case above and
                // is reused here within the same switch block.
                if (advertItem.has("floor") && advertItem.has("floors_count") && advertItem.has("wall_type")) {
                    String wallType = advertItem.getString("wall_type");

                    if (langCode == 4 && advertItem.optString("wall_type_uk").length() > 0) {
                        wallType = advertItem.getString("wall_type_uk");
                    }

                    floorFloorsCount = "<b>" + advertItem.getString("floor") + " / " + advertItem.getString("floors_count") + "</b>, " + wallType;
                    createParamsItem(flowLayout, R.drawable.ic_floor, floorFloorsCount);
                }

                setupSleepsCount(advertTypeId, advertItem, flowLayout);

                break;

            case 5:
            case 6:
            case 7:
            case 8:
            case 9:

                if (advertItem.has("total_square_meters")) {
                    totalSquareMeters = "<b>" + advertItem.getString("total_square_meters") + "</b>";
                    createParamsItem(flowLayout, R.drawable.ic_square, totalSquareMeters);
                }

                // ares_count is shown with a fixed unit suffix and the plot icon.
                if (advertItem.has("ares_count")) {
                    String houseAreasCount = "<b>" + advertItem.getString("ares_count") + "</b> соток";
                    createParamsItem(flowLayout, R.drawable.ic_plat, houseAreasCount);
                }

                // Only the floors count and wall type are shown here; for example, 2 and brick
                // give <b>2</b>, brick.
                if (advertItem.has("floors_count") && advertItem.has("wall_type")) {
                    String wallType = advertItem.getString("wall_type");

                    if (langCode == 4 && advertItem.optString("wall_type_uk").length() > 0) {
                        wallType = advertItem.getString("wall_type_uk");
                    }

                    String floorsAndWallType = "<b>" + advertItem.getString("floors_count") + "</b>" + ", " + wallType;
                    createParamsItem(flowLayout, R.drawable.ic_floor, floorsAndWallType);
                }

                setupSleepsCount(advertTypeId, advertItem, flowLayout);

                break;

            case 11:

                // Total and living area must both exist, giving for example <b>60</b> / <b>40</b>.
                // This type gets no wall type and no sleeps label.
                if (advertItem.has("total_square_meters") && advertItem.has("living_square_meters")) {
                    totalSquareMeters = "<b>" + advertItem.getString("total_square_meters") + "</b> / <b>" + advertItem.getString("living_square_meters") + "</b>";

                    createParamsItem(flowLayout, R.drawable.ic_square, totalSquareMeters);
                }

                if (advertItem.has("floor") && advertItem.has("floors_count")) {
                    floorFloorsCount = "<b>" + advertItem.getString("floor") + " / " + advertItem.getString("floors_count") + "</b>";
                    createParamsItem(flowLayout, R.drawable.ic_floor, floorFloorsCount);
                }

                break;

            case 12:
            case 14:
            case 16:
            case 17:
            case 18:
            case 19:
            case 21:

                if (advertItem.has("total_square_meters") && advertItem.has("living_square_meters")) {
                    totalSquareMeters = "<b>" + advertItem.getString("total_square_meters") + "</b> / <b>" + advertItem.getString("living_square_meters") + "</b>";

                    createParamsItem(flowLayout, R.drawable.ic_square, totalSquareMeters);
                }

                // Only the floor number and wall type appear, without floors_count; for example,
                // <b>4</b>, brick.
                if (advertItem.has("floor") && advertItem.has("wall_type")) {
                    String wallType = advertItem.getString("wall_type");

                    if (langCode == 4 && advertItem.optString("wall_type_uk").length() > 0) {
                        wallType = advertItem.getString("wall_type_uk");
                    }

                    floorFloorsCount = "<b>" + advertItem.getString("floor") + "</b>, " + wallType;

                    createParamsItem(flowLayout, R.drawable.ic_floor, floorFloorsCount);
                }

                break;

            case 15:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:

                // These types get only the total area label.
                if (advertItem.has("total_square_meters")) {
                    totalSquareMeters = "<b>" + advertItem.getString("total_square_meters") + "</b>";

                    createParamsItem(flowLayout, R.drawable.ic_square, totalSquareMeters);
                }

                break;

            case 22:

                // This type gets only the total and living area label, and only when both values
                // exist.
                if (advertItem.has("total_square_meters") && advertItem.has("living_square_meters")) {
                    totalSquareMeters = "<b>" + advertItem.getString("total_square_meters") + "</b> / <b>" + advertItem.getString("living_square_meters") + "</b>";

                    createParamsItem(flowLayout, R.drawable.ic_square, totalSquareMeters);
                }

                break;

            case 25:
            case 26:
            case 27:
            case 28:
            case 29:

                if (advertItem.has("ares_count")) {
                    String areasCount = "<b>" + advertItem.getString("ares_count") + "</b>";
                    String areaUnit = " соток";

                    // Единица измерения площади берётся из характеристики 226
                    if (advertItem.has("characteristics_values") && advertItem.optJSONObject("characteristics_values") != null) {
                        JSONObject characteristicsValues = advertItem.getJSONObject("characteristics_values");

                        if (characteristicsValues.has("226")) {
                            int areaUnitId = characteristicsValues.getInt("226");

                            // Value 224 selects the hectare label and 225 the square-meter label;
                            // any other value, or a missing entry, keeps the default suffix set
                            // above. For example, ares_count 12 with 226 set to 225 gives
                            // <b>12</b> followed by the square-meter label.
                            if (areaUnitId == 224) {
                                areaUnit = " Га (гектар)";
                            } else if (areaUnitId == 225) {
                                areaUnit = " кв. м";
                            }
                        }
                    }

                    charsDescription = areasCount + areaUnit;
                    createParamsItem(flowLayout, R.drawable.ic_plat, charsDescription);
                }

                break;

            default:
                break;
        }
    }

    /**
     * Builds the address as street, district, city and state, joined by commas and skipping empty
     * parts; each part prefers its non-empty _uk field when langCode is 4. For example, street A,
     * no district, city B and state C give A, then B with the city prefix, then C with the region
     * suffix. A JSONException drops only the part being read.
     */
    private String generateRealtyLocation(JSONObject advertItem) {
        String address = "";
        String fullAddress = "";

        try {
            String streetNameLang = "";
            String streetNameUk = "";

            if (advertItem.has("street_name_uk")) {
                streetNameUk = advertItem.getString("street_name_uk");
            }

            if (advertItem.has("street_name")) {
                streetNameLang = advertItem.getString("street_name");
            }

            fullAddress = langCode == 4 && streetNameUk.length() > 0 ? streetNameUk : streetNameLang;

            if (fullAddress.length() <= 0) {
                fullAddress = "";
            }

            address += fullAddress;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            String districtNameUk = "";
            String districtNameLang = "";

            if (advertItem.has("district_name_uk")) {
                districtNameUk = advertItem.getString("district_name_uk");
            }

            if (advertItem.has("district_name")) {
                districtNameLang = advertItem.getString("district_name");
            }

            fullAddress = langCode == 4 && districtNameUk.length() > 0 ? districtNameUk : districtNameLang;

            if (fullAddress.length() > 0) {
                if (address.length() > 0) {
                    address += ", " + fullAddress;
                } else {
                    address += fullAddress;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {
            String cityNameUk = "";
            String cityNameLang = "";

            if (advertItem.has("city_name_uk")) {
                // City and state get their prefix or suffix only when the key exists, so a missing
                // name stays empty and is skipped instead of showing a bare prefix.
                cityNameUk = "м. " + advertItem.getString("city_name_uk");
            }

            if (advertItem.has("city_name")) {
                cityNameLang = "г. " + advertItem.getString("city_name");
            }

            fullAddress = langCode == 4 && cityNameUk.length() > 0 ? cityNameUk : cityNameLang;

            if (fullAddress.length() > 0) {
                if (address.length() > 0) {
                    address += ", " + fullAddress;
                } else {
                    address += fullAddress;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {
            String stateNameUk = "";
            String stateNameLang = "";

            if (advertItem.has("state_name_uk")) {
                stateNameUk = advertItem.getString("state_name_uk") + " обл.";
            }

            if (advertItem.has("state_name")) {
                stateNameLang = advertItem.getString("state_name") + " обл.";
            }

            fullAddress = langCode == 4 && stateNameUk.length() > 0 ? stateNameUk : stateNameLang;

            if (fullAddress.length() > 0) {
                if (address.length() > 0) {
                    address += ", " + fullAddress;
                } else {
                    address += fullAddress;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return address;
    }

    /**
     * Uses the layout toolbar as the action bar with an up arrow and an empty title;
     * getSupportActionBar is non-null right after setSupportActionBar.
     */
    private void setupToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
    }

    /**
     * Returns true without inflating any items, so the options menu is enabled but empty.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The up arrow closes this screen instead of navigating to a parent activity.
        if (id == android.R.id.home) {
            finish();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds a sleeps label only for advert_type_id 4 and a positive sleeps_count (optInt gives 0
     * when it is missing). The count serves as the plural quantity and also, wrapped in bold and
     * followed by a non-breaking space, as the format argument; for example, 3 puts <b>3</b>&nbsp;
     * into the plural form for 3.
     */
    private void setupSleepsCount(int advertTypeId, JSONObject advertItem, FlowLayout flowLayout) {
        if (advertTypeId == 4) {
            int sleepsCount = advertItem.optInt("sleeps_count");

            if (sleepsCount > 0) {
                createParamsItem(
                        flowLayout,
                        R.drawable.ic_sleep,
                        getResources().getQuantityString(R.plurals.sleeps_plurals_string_value, sleepsCount, "<b>" + sleepsCount + "</b>" + "&nbsp;"));
            }
        }
    }

}
