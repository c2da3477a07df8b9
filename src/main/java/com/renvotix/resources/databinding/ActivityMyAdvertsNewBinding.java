/*
 * Binds the activity_my_adverts_new layout to typed fields, with the included bottom menu wrapped
 * in its own BottomNavigationMenuBinding. The inflate overloads inflate detached, optionally
 * attach to a parent, and then call bind. bind checks toolbar, fragment container and bottom menu
 * in that order and throws a NullPointerException naming the first one absent.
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

/**
 * View binding for the my adverts screen. bottomMenu is the included bottom bar.
 */
public final class ActivityMyAdvertsNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final BottomNavigationMenuBinding bottomMenu;

    private ActivityMyAdvertsNewBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull FrameLayout fragmentContainer, @NonNull BottomNavigationMenuBinding bottomMenu) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.fragmentContainer = fragmentContainer;
        this.bottomMenu = bottomMenu;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyAdvertsNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyAdvertsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // attachToRoot false keeps the inflated root as the return value; attaching through
        // LayoutInflater would return the parent instead, which bind would then search in place of
        // the layout root.
        View root = inflater.inflate(R.layout.activity_my_adverts_new, parent, false);
        // A true attachToRoot with a null parent throws on addView, so callers that attach must
        // pass a parent.
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyAdvertsNewBinding bind(@NonNull View rootView) {
        // Left at the id of the last lookup attempted, so the exception names exactly the view
        // that was absent.
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }
            id = R.id.bottom_menu;
            // Found as a plain View because the include's root is bound separately below; its null
            // check keeps a missing include reported under bottom_menu.
            View bottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenu == null) {
                break missingId;
            }
            BottomNavigationMenuBinding binding_bottomMenu = BottomNavigationMenuBinding.bind(bottomMenu);
            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new ActivityMyAdvertsNewBinding((ConstraintLayout) rootView, toolbar, fragmentContainer, binding_bottomMenu);
        }
        // Only reached by a break; e.g. with the toolbar present but fragment_container absent, id
        // is fragment_container and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
