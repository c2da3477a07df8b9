/*
 * Holds typed references to the views of a secondary-realty search-result screen: collapsing app
 * bar, bottom bar with counters and buttons, progress bar, snackbar host and a fragment container.
 * Callers inflate the layout, optionally attaching it to a parent, or pass an existing tree to
 * bind. bind checks every required id in a fixed order and builds binding objects for four nested
 * layouts. If any id is not found, bind stops and throws a NullPointerException naming that id, so
 * a returned binding never carries a null field.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renvotix.resources.R;

public final class ActivitySearchResultSecondaryRealtyV2Binding implements ViewBinding {
  /**
   * The same view as rootContainer, exposed through getRoot for setContentView or for adding to a
   * container.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final AppCompatTextView bottomCounter;

  /**
   * A nested binding made from the view under R.id.bottom_menu. floatHeaderView, itemSubscribe and
   * toolbarHeaderView are built the same way from their own ids.
   */
  @NonNull
  public final BottomNavigationMenuBinding bottomMenu;

  @NonNull
  public final AppCompatButton buttonChangeView;

  @NonNull
  public final LinearLayoutCompat buttonFilters;

  @NonNull
  public final LinearLayoutCompat buttonSubscribe;

  @NonNull
  public final LinearLayoutCompat buttonsContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatTextView filterCounter;

  @NonNull
  public final CollapseToolbarHeaderViewBinding floatHeaderView;

  @NonNull
  public final ItemSubscribeBinding itemSubscribe;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The root itself, taken by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout rootContainer;

  /**
   * The fragment container this layout adds, found under
   * R.id.root_container_search_result_secondary.
   */
  @NonNull
  public final FragmentContainerView rootContainerSearchResultSecondary;

  @NonNull
  public final FrameLayout snackBarContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SearchToolbarTitleBinding toolbarHeaderView;

  /**
   * Private, so construction goes only through bind once all nineteen references are resolved.
   */
  private ActivitySearchResultSecondaryRealtyV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout bottomContainer,
      @NonNull AppCompatTextView bottomCounter, @NonNull BottomNavigationMenuBinding bottomMenu,
      @NonNull AppCompatButton buttonChangeView, @NonNull LinearLayoutCompat buttonFilters,
      @NonNull LinearLayoutCompat buttonSubscribe, @NonNull LinearLayoutCompat buttonsContainer,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull AppCompatTextView filterCounter,
      @NonNull CollapseToolbarHeaderViewBinding floatHeaderView,
      @NonNull ItemSubscribeBinding itemSubscribe, @NonNull ProgressBar progressBar,
      @NonNull CoordinatorLayout rootContainer,
      @NonNull FragmentContainerView rootContainerSearchResultSecondary,
      @NonNull FrameLayout snackBarContainer, @NonNull Toolbar toolbar,
      @NonNull SearchToolbarTitleBinding toolbarHeaderView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomContainer = bottomContainer;
    this.bottomCounter = bottomCounter;
    this.bottomMenu = bottomMenu;
    this.buttonChangeView = buttonChangeView;
    this.buttonFilters = buttonFilters;
    this.buttonSubscribe = buttonSubscribe;
    this.buttonsContainer = buttonsContainer;
    this.collapsingToolbar = collapsingToolbar;
    this.filterCounter = filterCounter;
    this.floatHeaderView = floatHeaderView;
    this.itemSubscribe = itemSubscribe;
    this.progressBar = progressBar;
    this.rootContainer = rootContainer;
    this.rootContainerSearchResultSecondary = rootContainerSearchResultSecondary;
    this.snackBarContainer = snackBarContainer;
    this.toolbar = toolbar;
    this.toolbarHeaderView = toolbarHeaderView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultSecondaryRealtyV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultSecondaryRealtyV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand, so bind always gets the layout root. The
    // parent argument still supplies layout params. Asking to attach with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_search_result_secondary_realty_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultSecondaryRealtyV2Binding bind(@NonNull View rootView) {
    // Updated before every lookup, so on a break it still names the failing view.
    int id;
    // A labeled block: the first null result jumps past the constructor call to the exception
    // below. Example: if filter_counter is missing, the nine earlier lookups have succeeded, and
    // id is R.id.filter_counter when the message is built.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_counter;
      AppCompatTextView bottomCounter = ViewBindings.findChildViewById(rootView, id);
      if (bottomCounter == null) {
        break missingId;
      }

      id = R.id.bottom_menu;
      View bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }
      // Built right after its view is found, so anything its bind throws appears before the later
      // ids are checked.
      BottomNavigationMenuBinding bindingBottomMenu = BottomNavigationMenuBinding.bind(bottomMenu);

      id = R.id.button_change_view;
      AppCompatButton buttonChangeView = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeView == null) {
        break missingId;
      }

      id = R.id.button_filters;
      LinearLayoutCompat buttonFilters = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilters == null) {
        break missingId;
      }

      id = R.id.button_subscribe;
      LinearLayoutCompat buttonSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscribe == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      LinearLayoutCompat buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.filter_counter;
      AppCompatTextView filterCounter = ViewBindings.findChildViewById(rootView, id);
      if (filterCounter == null) {
        break missingId;
      }

      id = R.id.float_header_view;
      View floatHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (floatHeaderView == null) {
        break missingId;
      }
      // Same pattern for the collapsing header layout, bound right after its container view is
      // found.
      CollapseToolbarHeaderViewBinding bindingFloatHeaderView = CollapseToolbarHeaderViewBinding.bind(floatHeaderView);

      id = R.id.item_subscribe;
      View itemSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (itemSubscribe == null) {
        break missingId;
      }
      ItemSubscribeBinding bindingItemSubscribe = ItemSubscribeBinding.bind(itemSubscribe);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException when the view given to bind is not a CoordinatorLayout. The same
      // view is cast again for rootView in the constructor call.
      CoordinatorLayout rootContainer = (CoordinatorLayout) rootView;

      id = R.id.root_container_search_result_secondary;
      FragmentContainerView rootContainerSearchResultSecondary = ViewBindings.findChildViewById(rootView, id);
      if (rootContainerSearchResultSecondary == null) {
        break missingId;
      }

      id = R.id.snackBar_container;
      FrameLayout snackBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackBarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_header_view;
      View toolbarHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeaderView == null) {
        break missingId;
      }
      SearchToolbarTitleBinding bindingToolbarHeaderView = SearchToolbarTitleBinding.bind(toolbarHeaderView);

      return new ActivitySearchResultSecondaryRealtyV2Binding((CoordinatorLayout) rootView,
          appBarLayout, bottomContainer, bottomCounter, bindingBottomMenu, buttonChangeView,
          buttonFilters, buttonSubscribe, buttonsContainer, collapsingToolbar, filterCounter,
          bindingFloatHeaderView, bindingItemSubscribe, progressBar, rootContainer,
          rootContainerSearchResultSecondary, snackBarContainer, toolbar, bindingToolbarHeaderView);
    }
    // Gives the full package:type/entry name of the last id tried. An id unknown to these
    // resources throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
