/*
 * Marks one new build on a clustered Google map by holding a fixed position and an id string
 * exposed through getNewBuildId, while reporting an empty title and snippet.
 */
package com.renvotix.dom.maps.googleMap;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class ClusterMarkerNewBuild implements ClusterItem {
    private final LatLng latLng;
    private final String newBuildId;

    public ClusterMarkerNewBuild( String newBuildId,LatLng latLng) {
        this.latLng = latLng;
        this.newBuildId = newBuildId;
    }

    public LatLng getPosition() {
        return latLng;
    }

    public String getNewBuildId() {
        return newBuildId;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getSnippet() {
        return "";
    }

    /**
     * Null leaves the z-index unset.
     */
    @Override
    public Float getZIndex() {
        return null;
    }
}
