/*
 * Lets the user choose an advert's location by panning a Google map, in either exact-point or
 * radius mode. The start position, zoom and mode come from a SharedPreferences file picked by
 * whether a "realty_id" extra is present, so editing and adding keep separate stored values. The
 * map arrives asynchronously in onMapReady, which stores it, sets its UI options and moves the
 * camera to the stored position. The done button writes the camera target, zoom and mode back to
 * the same file, sets RESULT_OK and finishes.
 */
package com.renvotix.dom.addingAdvert;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.renvotix.common.events.EventSender;
import com.renvotix.dom.R;

public class AddingAdvertMapActivity extends AppCompatActivity implements OnMapReadyCallback {

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private Toolbar toolbar;

    /**
     * Default zoom, used when no zoom has been saved yet.
     */
    private float mapZoom = 17;
    private SharedPreferences sPref;
    private GoogleMap map;
    private LatLng advertLocation;
    /**
     * An image view laid over the map, not a map marker object. Its drawable switches between the
     * point and ellipse icons to show the current mode.
     */
    private ImageView mapMarker;
    /**
     * False means an exact point. The value is saved under "is_radius_location".
     */
    private boolean isRadiusLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_adding_advert_map);

        // показываем пользователю гугл карту
        FragmentManager mapFragmentManager = getFragmentManager();
        Fragment myMapFragment = mapFragmentManager.findFragmentById(R.id.advert_map);
        // An existing fragment with this id is reused, so the activity does not add a second map
        // fragment.
        if (myMapFragment == null) {
            myMapFragment = MapFragment.newInstance();
            FragmentTransaction mapFragmentTransaction = mapFragmentManager.beginTransaction();
            mapFragmentTransaction.add(R.id.advert_map, myMapFragment);
            mapFragmentTransaction.commit();
        }
        ((MapFragment) myMapFragment).getMapAsync(this);

        // устанавливаем toolbar
        toolbar = findViewById(R.id.toolbar);
        setupActionBar();

        // подгружаем данные из настроечного файла
        if (getIntent().hasExtra("realty_id")) {
            // экран вызывается из активити редактирования объявления
            sPref = getSharedPreferences("edit_advert", MODE_PRIVATE);

        } else {
            // экран вызывается из активити добавления нового объявления
            sPref = getSharedPreferences("adding_advert", MODE_PRIVATE);

        }
        // SharedPreferences has no double type, so coordinates are stored as the long bit pattern
        // of the double and decoded with longBitsToDouble. The defaults apply when nothing has
        // been saved.
        double lat = Double.longBitsToDouble(sPref.getLong("add_location_latitude",
                Double.doubleToLongBits(50.40190)));
        double lng = Double.longBitsToDouble(sPref.getLong("add_location_longitude",
                Double.doubleToLongBits(30.53100)));

        advertLocation = new LatLng(lat, lng);
        mapMarker = findViewById(R.id.map_marker);

        RadioButton buttonExactly = findViewById(R.id.radio_exactly);
        buttonExactly.setOnClickListener(v -> {
            isRadiusLocation = false;
            mapMarker.setImageResource(R.drawable.ic_add_adv_map_marker);
        });

        RadioButton buttonRadius = findViewById(R.id.radio_radius);
        buttonRadius.setOnClickListener(v -> {
            isRadiusLocation = true;
            mapMarker.setImageResource(R.drawable.ic_add_adv_map_marker_ellipse);
        });

        // Only radius mode is restored here. When the saved flag is false, the field keeps its
        // false default and neither button is checked in code.
        if (sPref.getBoolean("is_radius_location", false)) {
            isRadiusLocation = true;
            buttonRadius.setChecked(true);
            mapMarker.setImageResource(R.drawable.ic_add_adv_map_marker_ellipse);
        }

        // Sends an analytics event and saves the location before returning, so the caller can read
        // the preferences file as soon as it gets RESULT_OK.
        findViewById(R.id.button_done).setOnClickListener(v -> {
            EventSender.sendAnalytic("add_point_on_map");

            saveLocationToSPref();
            setResult(Activity.RESULT_OK);
            finish();
        });

    }

    // убеждаемся, что тулбар работает корректно
    public void setupActionBar() {
        setTitle(getString(R.string.add_advert_map_activity_title));

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }
    }

    // сохраняем заданное местоположение
    public void saveLocationToSPref() {
        // Before onMapReady has run, nothing is written. The done handler still sets RESULT_OK
        // afterwards.
        if (this.map == null) {
            return;
        }

        // The camera target, the centre of the visible map, is the location that gets saved.
        LatLng mapCenter = this.map.getCameraPosition().target;
        double lat = mapCenter.latitude;
        double lng = mapCenter.longitude;

        float zoom = this.map.getCameraPosition().zoom;
        // doubleToRawLongBits pairs with longBitsToDouble in onCreate. apply writes the values in
        // the background.
        sPref.edit()
                .putLong("add_location_latitude", Double.doubleToRawLongBits(lat))
                .putLong("add_location_longitude", Double.doubleToRawLongBits(lng))
                .putFloat("add_location_map_zoom", zoom)
                .putBoolean("is_radius_location", isRadiusLocation)
                .apply();

    }

    /**
     * Этот метод вызывается, когда карта иницилизирована и готова к дальнейшей
     * работе. Здесь можно зарегистрировать слушатель, переместить камеру,
     * добавить маркеры итд
     */
    @Override
    public void onMapReady(GoogleMap map) {
        this.map = map;

        // все действия на карте включены
        map.getUiSettings().setAllGesturesEnabled(true);

        // контролы зума выключены
        map.getUiSettings().setZoomControlsEnabled(false);

        // тулбар карты (кнопки навигации и открытие гуглкарт при нажатии на маркер) выключен
        map.getUiSettings().setMapToolbarEnabled(false);

        // компас выключен
        map.getUiSettings().setCompassEnabled(false);

        // Relies on sPref having been assigned in onCreate. Without a saved zoom, the current
        // mapZoom of 17 is used.
        mapZoom = sPref.getFloat("add_location_map_zoom", mapZoom);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(advertLocation, mapZoom));

    }

    // обрабатываем нажатие кнопки навигации в тулбаре активити
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen without saving, so the result stays at the default,
        // RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;

        } else {
            return super.onOptionsItemSelected(item);

        }
    }
}
