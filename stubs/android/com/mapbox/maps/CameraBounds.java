// Stand-in for Mapbox Maps v10 (com.mapbox.maps): the camera limits in force.
package com.mapbox.maps;

public final class CameraBounds {
    private final CoordinateBounds bounds;
    private final double minZoom;
    private final double maxZoom;

    public CameraBounds(CoordinateBounds bounds, double maxZoom, double minZoom) {
        this.bounds = bounds;
        this.maxZoom = maxZoom;
        this.minZoom = minZoom;
    }

    public CoordinateBounds getBounds() { return bounds; }
    public double getMinZoom() { return minZoom; }
    public double getMaxZoom() { return maxZoom; }
}
