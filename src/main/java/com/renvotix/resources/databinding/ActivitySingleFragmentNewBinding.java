/*
 * Holds typed references to the activity_single_fragment_new layout: a bottom navigation menu (as
 * its own nested binding), a FrameLayout container and a Toolbar under a ConstraintLayout root.
 * Either inflate overload builds the tree from the layout and passes it to bind, which looks up
 * bottom_menu, container and toolbar in that order. bind builds an instance only when all three
 * are present; otherwise it throws NullPointerException naming the first id it could not find.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class ActivitySingleFragmentNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final BottomNavigationMenuBinding bottomMenu;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Private; bind calls it only after every lookup has succeeded, so no field is ever null.
     */
    private ActivitySingleFragmentNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull BottomNavigationMenuBinding bottomMenu, @NonNull FrameLayout container, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.bottomMenu = bottomMenu;
        this.container = container;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySingleFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySingleFragmentNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
      // attachToRoot is never forwarded to the inflater; the view is attached by addView instead,
      // and that throws NullPointerException if parent is null while attachToRoot is true.
      View root = inflater.inflate(R.layout.activity_single_fragment_new, parent, false);
      if (attachToRoot) {
         parent.addView(root);
      }
      return bind(root);
    }

  @NonNull
    public static ActivitySingleFragmentNewBinding bind(@NonNull View rootView) {

        int id;

        // A null lookup breaks out of this block and falls through to the throw, with id still set
        // to the view that was missing.
        missingId: {

            id = R.id.bottom_menu;

            View bottomMenu = ViewBindings.findChildViewById(rootView, id);

            if (bottomMenu == null) {

                break missingId;

            }

            // The included layout's root is wrapped in its own binding, so its inner views are
            // reached through bottomMenu.
            BottomNavigationMenuBinding bottomMenuBinding = BottomNavigationMenuBinding.bind(bottomMenu);

            id = R.id.container;

            FrameLayout container = ViewBindings.findChildViewById(rootView, id);

            if (container == null) {

                break missingId;

            }

            id = R.id.toolbar;

            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);

            if (toolbar == null) {

                break missingId;

            }

            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new ActivitySingleFragmentNewBinding((ConstraintLayout) rootView, bottomMenuBinding, container,

                    toolbar);

        }

        // Looks up the readable resource name of the failing id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
