/*
 * Holds typed references to the views of the activity_map_selected_search_v2 layout, including a
 * nested binding for its included skeleton layout. Both inflate overloads inflate the layout
 * detached, add it to the parent only on request, and then hand the root to bind. bind looks up
 * every required view by id and builds the instance only when all are found. A missing view stops
 * binding with a NullPointerException naming the first absent id, so an instance never holds a
 * null field.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvotix.resources.R;

public final class ActivityMapSelectedSearchV2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FloatingActionButton fabSubscribe;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayoutCompat searchMoreRow;

    /**
     * Binding for the included layout, built by ContainerSkeletonSearchResultBinding.bind on the
     * include's root view rather than held as the bare view.
     */
    @NonNull
    public final ContainerSkeletonSearchResultBinding skeletonContainer;

    @NonNull
    public final Toolbar toolbar;

    private ActivityMapSelectedSearchV2Binding(@NonNull ConstraintLayout rootView,
            @NonNull FloatingActionButton fabSubscribe, @NonNull RecyclerView recyclerView,
            @NonNull LinearLayoutCompat searchMoreRow,
            @NonNull ContainerSkeletonSearchResultBinding skeletonContainer,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.fabSubscribe = fabSubscribe;
        this.recyclerView = recyclerView;
        this.searchMoreRow = searchMoreRow;
        this.skeletonContainer = skeletonContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMapSelectedSearchV2Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false inflates the root without layout parameters from
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMapSelectedSearchV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, because LayoutInflater would then
        // return the parent instead of the layout root, and bind needs the root; a given parent
        // still supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_map_selected_search_v2, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMapSelectedSearchV2Binding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so after a break it names the one that was
        // missing; e.g. if fab_subscribe is found but recycler_view is not, the message names
        // recycler_view.
        int id;
        // Each lookup breaks out of this labeled block on its first null, skipping the remaining
        // lookups and the constructor.
        missingId: {
            id = R.id.fab_subscribe;
            FloatingActionButton fabSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (fabSubscribe == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.search_more_row;
            LinearLayoutCompat searchMoreRow = ViewBindings.findChildViewById(rootView, id);
            if (searchMoreRow == null) {
                break missingId;
            }

            id = R.id.skeleton_container;
            // Looked up as a plain View and checked for null here, so a missing include is
            // reported under this id; the nested bind then checks the include's own views.
            View skeletonContainer = ViewBindings.findChildViewById(rootView, id);
            if (skeletonContainer == null) {
                break missingId;
            }
            ContainerSkeletonSearchResultBinding skeletonContainer_ = ContainerSkeletonSearchResultBinding.bind(skeletonContainer);

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the bound view to be a ConstraintLayout; any other root type fails
            // with ClassCastException.
            return new ActivityMapSelectedSearchV2Binding((ConstraintLayout) rootView, fabSubscribe,
                    recyclerView, searchMoreRow, skeletonContainer_, toolbar);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
