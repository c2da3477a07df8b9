/*
 * Callback methods that report an advert count, toolbar title text, and camera coordinates with a
 * zoom level.
 */
package com.renvotix.dom.maps.googleMap;

public interface MapToApiCallbackHandler {
    void setAdvertCountForSearch(int count);
    void updateCityNameToolbarTitle(int countOfAdverts, String title, String subtitle);
    void moveTheCamera(double x, double y, float _tempZoom);
}
