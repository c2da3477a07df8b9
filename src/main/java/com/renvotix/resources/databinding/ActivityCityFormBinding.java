/*
 * Binds the city form layout by finding the toolbar, search view and list under a
 * LinearLayoutCompat root. inflate creates the tree and passes it to bind, which either returns
 * the filled binding or throws for the first missing id.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

/**
 * View binding for the city form layout. All three views are required.
 */
public final class ActivityCityFormBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final RecyclerView recyclerView;

    private ActivityCityFormBinding(@NonNull LinearLayoutCompat rootView, @NonNull Toolbar toolbar, @NonNull SearchView searchView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.searchView = searchView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCityFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCityFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflation never attaches on its own; when attachToRoot is true, the root is added to
        // parent afterwards, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_city_form, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCityFormBinding bind(@NonNull View rootView) {
        int id;
        // Checks run in the order toolbar, search_view, recycler_view, and id is set before each
        // lookup. So if only recycler_view is absent, the first two succeed and the thrown message
        // names recycler_view.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.search_view;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // rootView must be the LinearLayoutCompat root itself, not one of its children, or
            // this cast throws ClassCastException.
            return new ActivityCityFormBinding((LinearLayoutCompat) rootView, toolbar, searchView, recyclerView);
        }
        // Reached only through a break; the value left in id is turned into its resource name and
        // reported in a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
