/*
 * Binds the favourites layout: a toolbar, tab strip, ViewPager2 and the included bottom bar under
 * a LinearLayoutCompat root. bind searches for them in that order and stops at the first absent
 * one. The bottom bar's view is then passed to BottomNavigationMenuBinding.bind, so the field
 * exposes that nested binding rather than a raw view.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renvotix.resources.R;

/**
 * View binding for the favourites layout. bottomMenu is the included bottom bar.
 */
public final class ActivityFavouritesBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final BottomNavigationMenuBinding bottomMenu;

    private ActivityFavouritesBinding(@NonNull LinearLayoutCompat rootView, @NonNull Toolbar toolbar, @NonNull TabLayout tabLayout, @NonNull ViewPager2 pager, @NonNull BottomNavigationMenuBinding bottomMenu) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.pager = pager;
        this.bottomMenu = bottomMenu;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFavouritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // The parent is used only for layout params during inflation; attaching happens below and
        // needs a non-null parent when attachToRoot is true.
        View root = inflater.inflate(R.layout.activity_favourites, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFavouritesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            // bottom_menu is checked last, so a missing toolbar, tab_layout or pager is reported
            // before the include is ever looked up.
            id = R.id.bottom_menu;
            View bottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenu == null) {
                break missingId;
            }
            // Reached only once the included root exists; the include's own children are resolved
            // by BottomNavigationMenuBinding.bind.
            BottomNavigationMenuBinding binding_bottomMenu = BottomNavigationMenuBinding.bind(bottomMenu);
            return new ActivityFavouritesBinding((LinearLayoutCompat) rootView, toolbar, tabLayout, pager, binding_bottomMenu);
        }
        // After any break above, id still holds the failing lookup, for example R.id.pager when
        // toolbar and tab_layout were found but pager was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
