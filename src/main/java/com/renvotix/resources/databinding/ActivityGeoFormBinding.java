/*
 * Binds the geo form layout: eleven required children of a ConstraintLayout root. These are a
 * toolbar, a search field, a shadow_toolbar view, tabs with a ViewPager2, an autocomplete list, an
 * empty-state block with its text, an accept button in its container and an included progress
 * layout. bind looks up each id in a fixed order and stops at the first absent one, so the binding
 * is either complete or not created. The progress include is wrapped in
 * SearchFormV2ProgressBarBinding, so callers reach its views through that nested binding.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renvotix.resources.R;

/**
 * View binding for the geo form layout. progressBar is the included progress layout.
 */
public final class ActivityGeoFormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final SearchView searchView;
    /**
     * Typed as plain View, so only View methods are available without a cast; bind accepts a view
     * of any type under this id.
     */
    @NonNull
    public final View shadowToolbar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final RecyclerView autocompleteRecyclerView;
    @NonNull
    public final LinearLayoutCompat emptyLayout;
    @NonNull
    public final AppCompatTextView textEmpty;
    @NonNull
    public final LinearLayoutCompat acceptContainer;
    @NonNull
    public final AppCompatButton acceptButton;
    /**
     * Holds the nested binding built from the view found under R.id.progress_bar, not that view
     * itself.
     */
    @NonNull
    public final SearchFormV2ProgressBarBinding progressBar;

    private ActivityGeoFormBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull SearchView searchView, @NonNull View shadowToolbar, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull RecyclerView autocompleteRecyclerView, @NonNull LinearLayoutCompat emptyLayout, @NonNull AppCompatTextView textEmpty, @NonNull LinearLayoutCompat acceptContainer, @NonNull AppCompatButton acceptButton, @NonNull SearchFormV2ProgressBarBinding progressBar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.searchView = searchView;
        this.shadowToolbar = shadowToolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.autocompleteRecyclerView = autocompleteRecyclerView;
        this.emptyLayout = emptyLayout;
        this.textEmpty = textEmpty;
        this.acceptContainer = acceptContainer;
        this.acceptButton = acceptButton;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGeoFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGeoFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflates without attaching, so parent only supplies layout params; the explicit addView
        // below runs when attachToRoot is true and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_geo_form, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGeoFormBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow the field order, toolbar first and progress_bar last, and id is updated
        // before each one. The thrown message therefore always names the earliest missing view,
        // for example text_empty when everything up to empty_layout exists.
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
            id = R.id.shadow_toolbar;
            View shadowToolbar = ViewBindings.findChildViewById(rootView, id);
            if (shadowToolbar == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.autocomplete_recycler_view;
            RecyclerView autocompleteRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (autocompleteRecyclerView == null) {
                break missingId;
            }
            id = R.id.empty_layout;
            LinearLayoutCompat emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            id = R.id.text_empty;
            AppCompatTextView textEmpty = ViewBindings.findChildViewById(rootView, id);
            if (textEmpty == null) {
                break missingId;
            }
            id = R.id.accept_container;
            LinearLayoutCompat acceptContainer = ViewBindings.findChildViewById(rootView, id);
            if (acceptContainer == null) {
                break missingId;
            }
            id = R.id.accept_button;
            AppCompatButton acceptButton = ViewBindings.findChildViewById(rootView, id);
            if (acceptButton == null) {
                break missingId;
            }
            // The include is looked up as a plain View because only its root is needed here; its
            // children are resolved by the nested bind below.
            id = R.id.progress_bar;
            View progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // Runs only after all ten plain views were found, so a failure inside the nested bind
            // surfaces after every other id has passed.
            SearchFormV2ProgressBarBinding binding_progressBar = SearchFormV2ProgressBarBinding.bind(progressBar);
            // Arguments follow the constructor's parameter order exactly. Swapping two views of
            // the same type, such as the two LinearLayoutCompat containers, would still compile
            // but assign the wrong fields.
            return new ActivityGeoFormBinding((ConstraintLayout) rootView, toolbar, searchView, shadowToolbar, tabLayout, viewPager, autocompleteRecyclerView, emptyLayout, textEmpty, acceptContainer, acceptButton, binding_progressBar);
        }
        // Reached only by a break; id names the lookup that failed, and getResourceName makes it
        // readable in the NullPointerException text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
