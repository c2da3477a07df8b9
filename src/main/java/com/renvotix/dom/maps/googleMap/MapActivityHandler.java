/*
 * Declares what a map screen must offer to code that drives it. That covers holding the last
 * selected marker and a bitmap icon, showing or hiding search, loading and advert card views,
 * reporting state, city and search text, and moving or zooming the map.
 */
package com.renvotix.dom.maps.googleMap;

import android.graphics.Bitmap;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public interface MapActivityHandler {
    Marker getLastSelectedMarker();

    void setLastSelectedMarker(Marker mLastSelectedMarker);

    Bitmap getLastSelectedMarkerIcon();

    void setLastSelectedMarkerIcon(Bitmap mLastSelectedMarkerIcon);

    void hideButtonSearch();

    void showButtonSearch();

    void showLoadingPreview();

    void dismissProgressDialog();

    void hideAdvertCardView();

    void setupAdvertCountForSearchInTextView(int advertCount, boolean requestInProcess);

    void searchViewSetOnClickListener(View.OnClickListener searchViewClickListener);

    View.OnClickListener getSearchViewOnClickListener();

    void prepareRegionNameToolbarTitle(LatLng latLng);

    int getStateId();

    int getCityId();

    String getSearchString();

    String getToolbarTitle();

    void setMapZoom(float zoom);

    void setMapPosition(LatLng newPosition);

    /**
     * Returns void, so the card data for advertId has to be delivered by the implementer itself.
     */
    void getAdvertCardViewData(String advertId);
}
