/*
 * Binds the listing layout's ConstraintLayout root to its ComposeView, toolbar and a ViewPager
 * from androidx.viewpager. inflate builds the tree and calls bind, which checks the three ids in
 * order and throws for the first one it cannot find, so a returned binding always holds all three
 * views.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.renvotix.resources.R;

/**
 * View binding for the listing pager host with its toolbar and swipe hint.
 */
public final class ActivityListingPageSecondaryRealtyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ComposeView swipeHintComposeView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewPager;

    private ActivityListingPageSecondaryRealtyBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView swipeHintComposeView, @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.swipeHintComposeView = swipeHintComposeView;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityListingPageSecondaryRealtyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityListingPageSecondaryRealtyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflates detached and adds the root to parent only when attachToRoot is true; parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.activity_listing_page_secondary_realty, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityListingPageSecondaryRealtyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The Compose view is checked first; if it is missing, toolbar and view_pager are not
            // examined and the message names swipeHintComposeView.
            id = R.id.swipeHintComposeView;
            ComposeView swipeHintComposeView = ViewBindings.findChildViewById(rootView, id);
            if (swipeHintComposeView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            // The field type is ViewPager, not ViewPager2, so the view under this id must be of
            // that class for the assignment to succeed.
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Returns only when all three lookups succeeded; the root cast to ConstraintLayout
            // throws for any other root type.
            return new ActivityListingPageSecondaryRealtyBinding((ConstraintLayout) rootView, swipeHintComposeView, toolbar, viewPager);
        }
        // id still holds the failed lookup, and its resource name is appended to the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
