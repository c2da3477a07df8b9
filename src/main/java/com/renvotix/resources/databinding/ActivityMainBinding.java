/*
 * Binds the main layout's ConstraintLayout root to the included bottom menu and a FrameLayout
 * fragment container. bind checks bottom_menu first and wraps it in BottomNavigationMenuBinding
 * before looking for fragment_container; either missing id ends in a NullPointerException that
 * names it.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final BottomNavigationMenuBinding bottomMenu;
    @NonNull
    public final FrameLayout fragmentContainer;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull BottomNavigationMenuBinding bottomMenu, @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.bottomMenu = bottomMenu;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // parent supplies layout params only; attaching is done below when attachToRoot is true
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottom_menu;
            View bottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenu == null) {
                break missingId;
            }
            // The nested binding is built before fragment_container is checked, so an exception
            // from the bottom menu's bind surfaces first.
            BottomNavigationMenuBinding bottomMenuBinding = BottomNavigationMenuBinding.bind(bottomMenu);

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityMainBinding((ConstraintLayout) rootView, bottomMenuBinding, fragmentContainer);
        }
        // If the break came from the fragment_container check, id holds R.id.fragment_container
        // here, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
