/*
 * Shows new-building markers on a Google Map, clustered, and lets the user pick a set of them by
 * drawing a shape. Buildings are parsed from JSON into cluster items, and only those inside the
 * visible region are handed to a ClusterManager. A camera-idle listener re-filters the markers
 * after each pan or zoom; it is re-created to read either the full list or the drawn-selection
 * list. In draw mode, touches on an overlay build a polyline, and lifting the finger closes it
 * into a polygon. The buildings inside the polygon become the selection, and the search action
 * then opens a results screen with their ids added to the query.
 */
package com.renvotix.dom.maps.googleMap;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.PolyUtil;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.renvotix.common.events.EventSender;
import com.renvotix.common.util.GlobalFunctionKt;
import com.renvotix.dom.R;
import com.renvotix.dom.presentationlayer.activity.searchResultNewbuild.SearchResultNewbuildActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with its own ClusterManager as both the cluster and the item click listener, so taps
 * on rendered markers are routed here. It keeps three lists: every parsed building, the subset
 * currently on screen, and the subset inside the drawn polygon.
 */
public class MapManagerNewBuilding implements ClusterManager.OnClusterClickListener<ClusterMarkerNewBuild>,
        ClusterManager.OnClusterItemClickListener<ClusterMarkerNewBuild> {

    private final MapActivityHandler mapActivityHandler;
    private final ClusterManager<ClusterMarkerNewBuild> clusterManager;
    public final GoogleMap googleMap;
    private final Context context;
    /**
     * Filled only by createClusterMarkerArray; every other step reads it or filters from it.
     */
    private final ArrayList<ClusterMarkerNewBuild> allClusterMarkersArray = new ArrayList<>();
    /**
     * Rebuilt from scratch on every showClusterMarkers call, so it always mirrors what was last
     * given to the ClusterManager.
     */
    private final ArrayList<ClusterMarkerNewBuild> onScreenClusterMarkersArray = new ArrayList<>();
    /**
     * Buildings inside the drawn polygon; cleared when draw mode starts or ends and when new data
     * arrives.
     */
    private final ArrayList<ClusterMarkerNewBuild> clusterMarkersArrayAfterDraw = new ArrayList<>();
    /**
     * Last camera position that counted as a move, used by the idle listener to ignore idle events
     * where nothing changed.
     */
    private CameraPosition mPreviousCameraPosition = null;
    private PolylineOptions polylineOptions;
    private CoordinatorLayout frameForDraw;
    /**
     * Set just before a camera animation started by tapping a building, so the next idle event
     * leaves the advert card open; reset after every idle event.
     */
    boolean cameraMoved = false;
    /**
     * True while draw mode is on; it is also the touch listener's return value, so while drawing
     * the overlay consumes touches instead of passing them on.
     */
    private Boolean isMapMoveBlock = false;

    private Polyline polyline;
    private Polygon mapPolygon;

    /**
     * The map's marker and info-window clicks go to the ClusterManager so it can dispatch them to
     * this class, and the idle listener starts out reading the full list.
     */
    public MapManagerNewBuilding(GoogleMap googleMap, Context context, MapActivityHandler mapActivityHandler) {
        this.mapActivityHandler = mapActivityHandler;
        this.googleMap = googleMap;
        this.context = context;
        this.clusterManager = new ClusterManager<>(context, googleMap);

        NewBuildClusterRenderer newBuildClusterRenderer = new NewBuildClusterRenderer(
                context,
                googleMap,
                clusterManager);
        clusterManager.setRenderer(newBuildClusterRenderer);
        clusterManager.setOnClusterClickListener(this);
        clusterManager.setOnClusterItemClickListener(this);
        createOnCameraIdleListenerWithArray(allClusterMarkersArray);
        googleMap.setOnMarkerClickListener(clusterManager);
        googleMap.setOnInfoWindowClickListener(clusterManager);
    }

    /**
     * Reverse-geocodes one address and returns a region word, or "" when the lookup throws, finds
     * nothing, the country is not UA, or no rule below matches. For the three Kyiv city spellings
     * it returns a fixed word chosen by locale language; for any other admin area it returns the
     * text before the first space.
     */
    public static String getRegionNameByCoordinates(double lat, double lon, Context context, Locale locale) {
        String region = "";
        String countryCode = "";
        String adminArea = "";

        try {
            Geocoder gcd = new Geocoder(context, locale);
            List<Address> addresses;
            addresses = gcd.getFromLocation(lat, lon, 1);

            if (addresses != null && addresses.size() > 0) {
                adminArea = addresses.get(0).getAdminArea();
                countryCode = addresses.get(0).getCountryCode();
            }

        } catch (IOException e) {
            // On a lookup failure adminArea and countryCode stay "", so the checks below fall
            // through and "" is returned.
            e.printStackTrace();
        }
        // getAdminArea and getCountryCode can return null, so both must be present before any
        // comparison.
        if (adminArea != null && countryCode != null) {
            if (countryCode.equals("UA")) {
                if (adminArea.equals("город Киев") ||
                        adminArea.equals("місто Київ") ||
                        adminArea.equals("Kyiv City")) {
                    String regionWordOnLanguage;
                    // Only ru, uk and en are handled; for any other language the Kyiv branch
                    // leaves region as "".
                    if (locale.getLanguage().equalsIgnoreCase("ru")) {
                        regionWordOnLanguage = "Киевская";
                        region = regionWordOnLanguage;
                    }
                    if (locale.getLanguage().equalsIgnoreCase("uk")) {
                        regionWordOnLanguage = "Київська";
                        region = regionWordOnLanguage;
                    }
                    if (locale.getLanguage().equalsIgnoreCase("en")) {
                        regionWordOnLanguage = "Kiev";
                        region = regionWordOnLanguage;
                    }
                } else {
                    // For example "Odesa Oblast" gives stopIndex 5 and region "Odesa"; a
                    // single-word admin area has no space, so region stays "".
                    int stopIndex = adminArea.indexOf(" ");
                    if (adminArea.contains(" "))
                        region = adminArea.substring(0, stopIndex);
                }
            }
        }
        return region;
    }

    @Override
    public boolean onClusterClick(Cluster<ClusterMarkerNewBuild> cluster) {
        // Zooms one level in and snaps to a whole level: at zoom 12.6 this gives floor(13.6) = 13.
        float zoom = (float) (Math.floor(googleMap.getCameraPosition().zoom + 1));
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                cluster.getPosition(),
                zoom);
        // A failed animation is only logged; returning true marks the click as handled.
        try {
            googleMap.animateCamera(cameraUpdate, 300, null);
        } catch (Exception e) {
            GlobalFunctionKt.logD("MapManagerNewBuilding", "onClusterClick failure: " + e);
        }
        return true;
    }

    @Override
    public boolean onClusterItemClick(ClusterMarkerNewBuild item) {
        if (mapActivityHandler != null) {
            mapActivityHandler.showLoadingPreview();
            // The current target and zoom are stored in the handler before the camera moves away
            // from them.
            float currentZoom = googleMap.getCameraPosition().zoom;
            mapActivityHandler.setMapPosition(
                    googleMap.getCameraPosition().target);
            mapActivityHandler.setMapZoom(currentZoom);
            LatLng existPoint = item.getPosition();
            // The offset halves with each zoom level: at zoom 10 it is 90 / 1024 ≈ 0.088 degrees.
            // The camera centres that far south of the building, so the building appears above the
            // screen centre.
            double shiftLength = 90f / Math.pow(2, currentZoom);
            // Stops the idle event after this animation from hiding the card that
            // getAdvertCardViewData is about to fill.
            cameraMoved = true;
            googleMap.animateCamera(
                    CameraUpdateFactory.newLatLng(new LatLng(existPoint.latitude - shiftLength, existPoint.longitude)));

            mapActivityHandler.getAdvertCardViewData(item.getNewBuildId());

            // If a marker from an earlier selection is still visible and has a stored icon, the
            // card is hidden and that selection is cleared in the handler.
            final Marker lastMarkerNewsAddress = mapActivityHandler.getLastSelectedMarker();
            if (lastMarkerNewsAddress != null && lastMarkerNewsAddress.isVisible()) {
                if (mapActivityHandler.getLastSelectedMarkerIcon() != null) {
                    try {
                        mapActivityHandler.hideAdvertCardView();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    mapActivityHandler.setLastSelectedMarkerIcon(null);
                    mapActivityHandler.setLastSelectedMarker(null);
                }
            }

        }

        return true;
    }

    /**
     * Bounding box of the visible map area in the current projection; showClusterMarkers tests
     * positions against it.
     */
    public LatLngBounds getMapScreenLatLngBounds() {
        return googleMap.getProjection().getVisibleRegion().latLngBounds;
    }

    /**
     * Each call replaces the map's single idle listener, and the list passed in is captured by the
     * lambda. Calling it again with another list switches which buildings are re-filtered after
     * camera moves.
     */
    public void createOnCameraIdleListenerWithArray(ArrayList<ClusterMarkerNewBuild> clusterMarkersArray) {
        GoogleMap.OnCameraIdleListener cameraIdleListener = () -> {
            CameraPosition currentMapCameraPosition = googleMap.getCameraPosition();

            // On the first idle event the previous and current positions are equal, so nothing
            // counts as a move and nothing is redrawn.
            if (mPreviousCameraPosition == null)
                mPreviousCameraPosition = googleMap.getCameraPosition();

            // This counts as a move when latitude, longitude or zoom changed.
            if (mPreviousCameraPosition.target.latitude != currentMapCameraPosition.target.latitude ||
                    mPreviousCameraPosition.target.longitude != currentMapCameraPosition.target.longitude ||
                    mPreviousCameraPosition.zoom != currentMapCameraPosition.zoom) {
                mPreviousCameraPosition = googleMap.getCameraPosition();
                if (mapActivityHandler != null) {
                    // The card is hidden only on moves the user made; moves started by
                    // onClusterItemClick set cameraMoved first.
                    if (!cameraMoved) {
                        mapActivityHandler.hideAdvertCardView();
                    }
                    mapActivityHandler.prepareRegionNameToolbarTitle(currentMapCameraPosition.target);
                }

                showClusterMarkers(clusterMarkersArray);
            }
            // Reset on every idle event, even one with no change, so the flag covers only one
            // camera animation.
            cameraMoved = false;
        };
        googleMap.setOnCameraIdleListener(cameraIdleListener);
    }

    /**
     * Stores the overlay that receives drawing touches and makes the button toggle draw mode on
     * and off.
     */
    public void drawOnMap(CoordinatorLayout frameForDraw, ImageButton button) {
        this.frameForDraw = frameForDraw;

        View.OnTouchListener touchListener = (v, event) -> {
            float x = event.getX();
            float y = event.getY();

            // Touch pixels are rounded to a screen Point and converted to map coordinates with the
            // current projection.
            int x_co = Math.round(x);
            int y_co = Math.round(y);

            Point x_y_points = new Point(x_co, y_co);

            LatLng latLngPoint = googleMap.getProjection().fromScreenLocation(x_y_points);

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    addPointPolylineOnMap(latLngPoint);
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    addPointPolylineOnMap(latLngPoint);
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    drawPolygonOnMap(button);
                    break;
                }
                case MotionEvent.ACTION_CANCEL:
                    break;
                default:
                    break;
            }
            // While draw mode is on, returning true consumes the event, so the touch does not
            // reach the map underneath.
            return isMapMoveBlock;
        };

        button.setOnClickListener(v -> {
            if (!isMapMoveBlock) {
                EventSender.sendAnalytic("event_draw_button_click_new_build");

                button.setImageResource(R.drawable.ic_map_draw_close);
                isMapMoveBlock = true;
                // Starting a new drawing drops the old selection. The idle listener then reads the
                // empty selection list, so a camera move shows no markers until a polygon is
                // closed.
                clusterMarkersArrayAfterDraw.clear();
                this.frameForDraw.setOnTouchListener(touchListener);
                createOnCameraIdleListenerWithArray(clusterMarkersArrayAfterDraw);

            } else {
                revertDrawToStartState(button);
            }
        });
    }

    /**
     * Does nothing unless draw mode is on. It restores the button, the count text, the search
     * button and its default listener, then removes the touch listener and both shapes. Finally it
     * rebinds the idle listener to the full list and redraws the visible markers.
     */
    public void revertDrawToStartState(ImageButton button) {
        if (isMapMoveBlock) {
            button.setImageResource(R.drawable.ic_map_draw);
            if (mapActivityHandler != null) {
                mapActivityHandler.setupAdvertCountForSearchInTextView(0, true);
                mapActivityHandler.searchViewSetOnClickListener(mapActivityHandler.getSearchViewOnClickListener());
                mapActivityHandler.showButtonSearch();
            }

            isMapMoveBlock = false;
            frameForDraw.setOnTouchListener(null);
            createOnCameraIdleListenerWithArray(allClusterMarkersArray);
            // Clearing the options makes the next drawing start a new polyline in
            // addPointPolylineOnMap.
            polylineOptions = null;
            clusterMarkersArrayAfterDraw.clear();
            onScreenClusterMarkersArray.clear();
            if (polyline != null)
                polyline.remove();
            if (mapPolygon != null)
                mapPolygon.remove();

            showClusterMarkers(allClusterMarkersArray);
        }
    }

    /**
     * The first call creates and styles an empty polyline and keeps it in polyline; later calls
     * append the point to it.
     */
    public void addPointPolylineOnMap(LatLng latLngPoint) {
        if (polylineOptions == null) {
            polylineOptions = new PolylineOptions();
            polylineOptions.color(ContextCompat.getColor(context, R.color.colorPrimary));
            polylineOptions.width(7);
            polyline = googleMap.addPolyline(polylineOptions);
        } else {
            // The point list is read, extended and written back with setPoints, which updates the
            // line drawn on the map.
            List<LatLng> points = polyline.getPoints();
            points.add(latLngPoint);
            polyline.setPoints(points);
        }
    }

    /**
     * Runs on finger-up. If the stroke has points, it closes them into a polygon, keeps the
     * buildings inside it and sets the search action; an empty stroke ends draw mode instead.
     */
    public void drawPolygonOnMap(ImageButton button) {
        List<LatLng> polygonsLatLngList = polyline.getPoints();
        if (polygonsLatLngList.size() > 0) {

            JSONArray newBuildIds = new JSONArray();

            // Items are cleared so only the selection is rendered. Removing the touch listener
            // ends drawing, but draw mode stays on until the button is pressed again.
            clusterManager.clearItems();
            frameForDraw.setOnTouchListener(null);

            PolygonOptions polygonOptions = new PolygonOptions();
            polygonOptions.addAll(polygonsLatLngList);
            polygonOptions.strokeColor(ContextCompat.getColor(context, R.color.colorPrimary));
            polygonOptions.strokeWidth(7);
            polygonOptions.fillColor(ContextCompat.getColor(context, R.color.draw_on_map_fill_zone));

            for (ClusterMarkerNewBuild item: allClusterMarkersArray) {
                // PolyUtil treats the point list as a closed ring, so the polygon need not repeat
                // its first point; true makes the edges geodesic.
                if (PolyUtil.containsLocation(item.getPosition(), polygonOptions.getPoints(), true)) {
                    clusterMarkersArrayAfterDraw.add(item);
                    newBuildIds.put(item.getNewBuildId());
                }
            }

            mapPolygon = googleMap.addPolygon(polygonOptions);
            // From now on camera moves re-filter the selection list rather than the full list.
            createOnCameraIdleListenerWithArray(clusterMarkersArrayAfterDraw);

            // The whole selection is added at once, not only the visible part; the next camera
            // move narrows it to the screen.
            clusterManager.addItems(clusterMarkersArrayAfterDraw);
            clusterManager.cluster();

            if (mapActivityHandler != null) {
                // One id is stored per selected building, so this equals the selection size.
                int itemCount = newBuildIds.length();
                mapActivityHandler.setupAdvertCountForSearchInTextView(itemCount, false);
                if (itemCount == 0) {
                    mapActivityHandler.hideButtonSearch();
                    Toast.makeText(context, context.getResources().getString(R.string.no_advert_set_on_map), Toast.LENGTH_LONG).show();
                } else {
                    // The query is built when the search view is tapped, from the selection
                    // current at that moment.
                    View.OnClickListener onClickListener = v -> {

                        String query = mapActivityHandler.getSearchString();
                        String newQuerySelectionMapVariables;
                        // With ids 12 and 34 the loop below yields `, "ids":[12,34,`; removing the
                        // last comma and appending gives `, "ids":[12,34]}`.
                        StringBuilder selectionVariables = new StringBuilder()
                                .append(", ")
                                .append("\"")
                                .append("ids")
                                .append("\"")
                                .append(":")
                                .append("[");
                        for (ClusterMarkerNewBuild item: clusterMarkersArrayAfterDraw) {
                            selectionVariables.append(item.getNewBuildId()).append(",");
                        }
                        // This listener is set only when itemCount is above zero, so at least one
                        // comma is present to remove.
                        selectionVariables.deleteCharAt(selectionVariables.lastIndexOf(","));
                        selectionVariables.append("]").append("}");

                        // String.replace substitutes every "}" in the query: `{"a":1}` becomes
                        // `{"a":1, "ids":[12,34]}`.
                        newQuerySelectionMapVariables = query.replace("}", selectionVariables.toString());

                        // The results screen receives the region ids, the toolbar title and the
                        // extended query under these keys.
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("show_toolbar", false);
                        bundle.putInt("state_id", mapActivityHandler.getStateId());
                        bundle.putInt("city_id", mapActivityHandler.getCityId());
                        bundle.putString("filter_str", mapActivityHandler.getToolbarTitle());
                        bundle.putString("query_variables", newQuerySelectionMapVariables);

                        Intent mapIntent = new Intent(context, SearchResultNewbuildActivity.class);
                        mapIntent.putExtras(bundle);
                        context.startActivity(mapIntent);

                        EventSender.sendAnalytic("open_map_selected_results_new_build");
                    };

                    mapActivityHandler.searchViewSetOnClickListener(onClickListener);
                }
            }

        } else {
            revertDrawToStartState(button);
        }
    }


    /**
     * googleMap.clear removes every marker and shape from the map, and all three lists are
     * emptied, before new data is parsed.
     */
    public void createClusterMarkerArray(JSONArray newBuildsArray) {
        googleMap.clear();
        clusterMarkersArrayAfterDraw.clear();
        onScreenClusterMarkersArray.clear();
        allClusterMarkersArray.clear();
        try {
            int size = newBuildsArray.length();

            for (int i = 0; i < size; i++) {
                JSONObject newBuildObject = newBuildsArray.getJSONObject(i);
                // An entry is skipped if either coordinate is missing, empty or the text "null".
                // For example, {"latitude":"50.4","longitude":"null"} adds nothing.
                if ((newBuildObject.optString("longitude").length() != 0) && (newBuildObject.optString("latitude").length() != 0)) {
                    if (!newBuildObject.getString("longitude").equals("null") && !newBuildObject.getString("latitude").equals("null")) {
                        double lng = Double.parseDouble(newBuildObject.optString("longitude"));
                        double lat = Double.parseDouble(newBuildObject.optString("latitude"));

                        // optInt gives 0 when realty_id is absent; the id is stored on the item as
                        // a string.
                        int newBuildId = newBuildObject.optInt("realty_id");
                        LatLng buildCoord = new LatLng(lat, lng);

                        ClusterMarkerNewBuild clusterCustomMarker = new ClusterMarkerNewBuild(String.valueOf(newBuildId), buildCoord);
                        allClusterMarkersArray.add(clusterCustomMarker);
                    }
                }
            }

            // With a handler, the progress dialog is dismissed and markers are shown at once.
            // Without one, drawing is posted one second later on the current thread's looper.
            if (mapActivityHandler != null) {
                mapActivityHandler.dismissProgressDialog();
                showClusterMarkers(allClusterMarkersArray);
            } else {
                new Handler().postDelayed(() -> showClusterMarkers(allClusterMarkersArray), 1000);
            }

        } catch (JSONException e) {
            // A JSON error stops the loop. Buildings parsed before it stay in the list, but they
            // are not drawn by this call.
            e.printStackTrace();
        }

    }

    /**
     * The ClusterManager is refilled with only the items inside the current visible bounds.
     */
    public void showClusterMarkers(ArrayList<ClusterMarkerNewBuild> clusterMarkersArray) {
        clusterManager.clearItems();
        onScreenClusterMarkersArray.clear();
        LatLngBounds latLngBounds = getMapScreenLatLngBounds();
        int arrayLength = clusterMarkersArray.size();

        for (int i = 0; i < arrayLength; i++) {
            if (latLngBounds.contains(clusterMarkersArray.get(i).getPosition())) {
                onScreenClusterMarkersArray.add(clusterMarkersArray.get(i));
            }
        }

        clusterManager.addItems(onScreenClusterMarkersArray);
        // cluster() is needed after addItems for the renderer to redraw the markers.
        clusterManager.cluster();

    }

    /**
     * Animates to the target; when the camera settles, the idle listener re-filters markers if the
     * position or zoom changed.
     */
    public void animateMoveTheCameraByCoordinatesAndScale(LatLng latLng, float zoom) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoom);
        googleMap.animateCamera(cameraUpdate);
    }

    /**
     * Jumps to the target without animation; the idle listener still runs once the camera stops.
     */
    public void moveTheCameraByCoordinatesAndScaleLiteMode(LatLng latLng, float zoom) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoom);
        googleMap.moveCamera(cameraUpdate);
    }
}
