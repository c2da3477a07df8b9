/*
 * Gives typed access to the views of the activity_advert_map_design_v2 layout, a ConstraintLayout
 * root holding a Mapbox MapView, a toolbar and two zoom images. The inflate methods inflate the
 * layout and route to bind. bind looks up each child by ID and fails on the first missing one
 * before calling the private constructor.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.maps.MapView;
import com.renvotix.resources.R;

public final class ActivityAdvertMapDesignV2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView: bind takes the root itself for this field rather than searching
     * for a child.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final MapView mapView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatImageView zoomIn;

    @NonNull
    public final AppCompatImageView zoomOut;

    private ActivityAdvertMapDesignV2Binding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout containerLayout, @NonNull MapView mapView,
            @NonNull Toolbar toolbar, @NonNull AppCompatImageView zoomIn,
            @NonNull AppCompatImageView zoomOut) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.mapView = mapView;
        this.toolbar = toolbar;
        this.zoomIn = zoomIn;
        this.zoomOut = zoomOut;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAdvertMapDesignV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Setting attachToParent to true requires a non-null parent, since the root is inflated
     * unattached and then added with an explicit addView.
     */
    @NonNull
    public static ActivityAdvertMapDesignV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_advert_map_design_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAdvertMapDesignV2Binding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing ID is reported.
        int id;
        // Lookups run in the order mapView, toolbar, zoom_in, zoom_out. A break leaves id at the
        // ID just searched, and the code after the block turns it into a resource name for the
        // exception.
        missingId: {
            // This cast needs no id, so a root that is not a ConstraintLayout fails with
            // ClassCastException instead of a missing-ID error.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.mapView;
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.zoom_in;
            AppCompatImageView zoomIn = ViewBindings.findChildViewById(rootView, id);
            if (zoomIn == null) {
                break missingId;
            }

            id = R.id.zoom_out;
            AppCompatImageView zoomOut = ViewBindings.findChildViewById(rootView, id);
            if (zoomOut == null) {
                break missingId;
            }

            // Reached only after all four lookups succeeded, so every field is non-null.
            return new ActivityAdvertMapDesignV2Binding((ConstraintLayout) rootView, containerLayout,
                    mapView, toolbar, zoomIn, zoomOut);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
