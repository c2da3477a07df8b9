/*
 * Holds typed references to the activity_sort_form layout: a RecyclerView and a Toolbar under a
 * ConstraintLayout root. Either inflate overload builds the tree from the layout and passes it to
 * bind. bind looks up recycler_view and then toolbar, and builds an immutable instance only when
 * both exist. Otherwise it throws NullPointerException naming the first id it could not find.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class ActivitySortFormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Only bind calls this, once both views are found, so both fields are non-null.
     */
    private ActivitySortFormBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySortFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySortFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
      // The inflater is told not to attach; the view is added to parent afterwards only when
      // attachToRoot is true, and a null parent then throws NullPointerException.
      View root = inflater.inflate(R.layout.activity_sort_form, parent, false);
      if (attachToRoot) {
         parent.addView(root);
      }
      return bind(root);
    }

  @NonNull
    public static ActivitySortFormBinding bind(@NonNull View rootView) {

        int id;

        // A failed lookup breaks to the throw at the end, with id left on the view that was
        // missing.
        missingId: {

            // Searched first, so if both views are missing, the message names recycler_view.
            id = R.id.recycler_view;

            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);

            if (recyclerView == null) {

                break missingId;

            }

            id = R.id.toolbar;

            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);

            if (toolbar == null) {

                break missingId;

            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new ActivitySortFormBinding((ConstraintLayout) rootView, recyclerView, toolbar);

        }

        // Turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
