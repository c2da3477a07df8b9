/*
 * Groups static map helpers: reverse and forward geocoding through Android's Geocoder, and turning
 * drawable resources into bitmaps. Geocoding runs synchronously on the calling thread. It falls
 * back to fixed coordinates or an empty name when a lookup fails or finds nothing. Instances also
 * serve as cluster and cluster-item click listeners that never consume a click.
 */
package com.renvotix.dom.maps.googleMap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.location.Address;
import android.location.Geocoder;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.renvotix.common.util.GlobalFunctionKt;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class MapManager implements
        ClusterManager.OnClusterClickListener<ClusterItem>,
        ClusterManager.OnClusterItemClickListener<ClusterItem> {

    // Returns the first word of the Ukrainian admin area; Kyiv city maps to the localized region name.
    public static String getRegionNameByCoordinates(double latitude, double longitude, Context context, Locale locale) {
        // The result is an empty string whenever the lookup fails, the country is not UA, or the
        // name cannot be shortened.
        String regionname = "";
        String region = "";
        String countryCode = "";
        try {
            List<Address> addresses;
            Geocoder geocoder = new Geocoder(context.getApplicationContext(), locale);
            // Only the first match is requested. An IOException is printed and leaves region and
            // countryCode empty, which the UA check below rejects.
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                region = addresses.get(0).getAdminArea();
                countryCode = addresses.get(0).getCountryCode();
            }
        } catch (IOException e) {
            e.printStackTrace();

        }
        // getAdminArea may return null, hence the null test before any comparison.
        if (region != null && countryCode != null && countryCode.equals("UA")) {
            if (region.equals("город Киев") || region.equals("місто Київ") || region.equals("Kyiv City")) {
                // For the Kyiv city names the region is picked by locale language. Any language
                // other than ru, uk or en yields an empty string.
                if (locale.getLanguage().equalsIgnoreCase("ru")) {
                    regionname = "Киевская";
                }
                if (locale.getLanguage().equalsIgnoreCase("uk")) {
                    regionname = "Київська";
                }
                if (locale.getLanguage().equalsIgnoreCase("en")) {
                    regionname = "Kiev";
                }
            } else {
                // Keeps the text before the first space, e.g. an admin area of "Lviv Oblast"
                // yields "Lviv". A name with no space yields an empty string.
                if (region.contains(" ")) {
                    regionname = region.substring(0, region.indexOf(" "));
                }
            }
        }
        return regionname;
    }

    public static LatLng getCoordinatesByRegionName(String regionName, Context context, Locale locale) {
        // This fixed default is returned when regionName is null, no match is found, or any
        // exception is raised and logged.
        LatLng coordinates = new LatLng(50.4019, 30.531);
        double lat = 0d;
        double lng = 0d;
        Geocoder geocoder = new Geocoder(context.getApplicationContext(), locale);
        try {
            List<Address> addresses;
            if (regionName != null) {
                addresses = geocoder.getFromLocationName(regionName, 1);
                if (addresses.size() > 0) {
                    lat = addresses.get(0).getLatitude();
                    lng = addresses.get(0).getLongitude();
                    coordinates = new LatLng(lat, lng);
                }
            }

        } catch (Exception ex) {
            GlobalFunctionKt.logE("MapManager",ex.toString());
        }
        return coordinates;
    }

    /**
     * This overload reports through a callback instead of returning, still on the calling thread.
     * No match gives (0, 0), and on IOException the handler is never called.
     */
    public static void getCoordinatesByRegionName(String regionName, Context context, Locale locale, CoordinatesByRegionNameHandler handler) {
        LatLng result = new LatLng(0, 0);
        try {
            List<Address> addresses;
            Geocoder geocoder = new Geocoder(context.getApplicationContext(), locale);
            addresses = geocoder.getFromLocationName(regionName, 1);
            if (addresses != null && addresses.size() > 0) {
                double lat = addresses.get(0).getLatitude();
                double lng = addresses.get(0).getLongitude();
                result = new LatLng(lat, lng);
            }
            // A null handler is allowed and simply discards the result.
            if (handler != null) handler.onHandleCoordinatesByRegionName(result);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public static Bitmap getBitmap(VectorDrawableCompat vectorDrawable) {
        // Renders the drawable at its intrinsic size into an ARGB_8888 bitmap. createBitmap throws
        // if either intrinsic dimension is not positive.
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }


    public static Bitmap getBitmap(VectorDrawable vectorDrawable) {
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }

    /**
     * Chooses a conversion by the runtime type of the loaded drawable. A raster resource is
     * decoded again from resources rather than reusing the drawable.
     */
    public static Bitmap getBitmap(Context context, int drawableId) {
        Drawable drawable = AppCompatResources.getDrawable(context, drawableId);
        if (drawable instanceof BitmapDrawable) {
            return BitmapFactory.decodeResource(context.getResources(), drawableId);
        } else if (drawable instanceof VectorDrawableCompat) {
            return getBitmap((VectorDrawableCompat) drawable);
        } else if (drawable instanceof VectorDrawable) {
            return getBitmap((VectorDrawable) drawable);
        } else {
            // Also reached when the drawable is null, since instanceof is false for null.
            throw new IllegalArgumentException("unsupported drawable type");
        }
    }


    /**
     * Returning false leaves the click unconsumed, so ClusterManager goes on with its default
     * handling. The same holds for onClusterClick.
     */
    @Override
    public boolean onClusterItemClick(ClusterItem item) {
        return false;
    }

    @Override
    public boolean onClusterClick(Cluster<ClusterItem> cluster) {
        return false;
    }

    /**
     * Receives the LatLng found by the callback form of getCoordinatesByRegionName.
     */
    public interface CoordinatesByRegionNameHandler {
        void onHandleCoordinatesByRegionName(LatLng result);
    }
}
