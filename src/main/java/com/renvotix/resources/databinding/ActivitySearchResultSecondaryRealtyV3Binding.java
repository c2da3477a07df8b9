/*
 * Holds typed references to every view in the activity_search_result_secondary_realty_v3 layout,
 * so callers reach them without repeated id lookups. Either inflate overload builds the view tree
 * from the layout and hands its root to bind. bind looks up each required child by id in a fixed
 * order and wraps the two included layouts in their own binding classes. It then either builds an
 * immutable instance or throws, naming the first id it could not find. getRoot returns the top
 * ConstraintLayout that the caller puts on screen.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.renvotix.resources.R;

public final class ActivitySearchResultSecondaryRealtyV3Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ComposeView alertComposeView;
    @NonNull
    public final ComposeView bottomComposeView;
    @NonNull
    public final ConstraintLayout bottomContainer;
    /**
     * Binding of the included layout found under id bottom_menu; the views inside that layout are
     * reached through this object, not through fields of this class.
     */
    @NonNull
    public final BottomNavigationMenuBinding bottomMenu;
    @NonNull
    public final AppCompatImageView btnDraw;
    @NonNull
    public final AppCompatImageView btnMyLocation;
    /**
     * Typed only as View, so callers get no widget-specific methods through it; the same holds for
     * helperButtonsGap.
     */
    @NonNull
    public final View gap;
    @NonNull
    public final View helperButtonsGap;
    /**
     * Binding of the included layout found under id item_subscribe, built the same way as
     * bottomMenu.
     */
    @NonNull
    public final ItemSubscribeBinding itemSubscribe;
    @NonNull
    public final MaterialCardView listContainerView;
    @NonNull
    public final FragmentContainerView mapContainerView;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * The same instance as rootView, because bind takes it by casting the root itself rather than
     * by an id lookup.
     */
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final FrameLayout snackBarContainer;
    @NonNull
    public final ComposeView subscribeButtonComposeView;
    @NonNull
    public final ComposeView topBarComposeView;

    /**
     * Private, so bind is the only way in, and it calls this only after every lookup has
     * succeeded; every field is therefore non-null.
     */
    private ActivitySearchResultSecondaryRealtyV3Binding(@NonNull ConstraintLayout rootView,
            @NonNull ComposeView alertComposeView, @NonNull ComposeView bottomComposeView,
            @NonNull ConstraintLayout bottomContainer, @NonNull BottomNavigationMenuBinding bottomMenu,
            @NonNull AppCompatImageView btnDraw, @NonNull AppCompatImageView btnMyLocation, @NonNull View gap,
            @NonNull View helperButtonsGap, @NonNull ItemSubscribeBinding itemSubscribe,
            @NonNull MaterialCardView listContainerView, @NonNull FragmentContainerView mapContainerView,
            @NonNull ProgressBar progressBar, @NonNull ConstraintLayout rootContainer,
            @NonNull FrameLayout snackBarContainer, @NonNull ComposeView subscribeButtonComposeView,
            @NonNull ComposeView topBarComposeView) {
        this.rootView = rootView;
        this.alertComposeView = alertComposeView;
        this.bottomComposeView = bottomComposeView;
        this.bottomContainer = bottomContainer;
        this.bottomMenu = bottomMenu;
        this.btnDraw = btnDraw;
        this.btnMyLocation = btnMyLocation;
        this.gap = gap;
        this.helperButtonsGap = helperButtonsGap;
        this.itemSubscribe = itemSubscribe;
        this.listContainerView = listContainerView;
        this.mapContainerView = mapContainerView;
        this.progressBar = progressBar;
        this.rootContainer = rootContainer;
        this.snackBarContainer = snackBarContainer;
        this.subscribeButtonComposeView = subscribeButtonComposeView;
        this.topBarComposeView = topBarComposeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchResultSecondaryRealtyV3Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root comes back detached and gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchResultSecondaryRealtyV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
      // The inflater is always told not to attach; attaching happens by addView below. With
      // attachToRoot true and a null parent, parent.addView throws NullPointerException.
      View root = inflater.inflate(R.layout.activity_search_result_secondary_realty_v3, parent, false);
      if (attachToRoot) {
         parent.addView(root);
      }
      return bind(root);
    }

  @NonNull
    public static ActivitySearchResultSecondaryRealtyV3Binding bind(@NonNull View rootView) {

        // Holds the id currently being searched, so that the code after the labeled block can name
        // the one that failed.
        int id;

        // Any failed lookup breaks out of this block to the throw at its end; reaching the return
        // means every view was found.
        missingId: {

            id = R.id.alertComposeView;

            // findChildViewById searches only the children of rootView and not rootView itself,
            // which is why the root container is taken by a cast further down.
            ComposeView alertComposeView = ViewBindings.findChildViewById(rootView, id);

            if (alertComposeView == null) {

                break missingId;

            }

            id = R.id.bottomComposeView;

            ComposeView bottomComposeView = ViewBindings.findChildViewById(rootView, id);

            if (bottomComposeView == null) {

                break missingId;

            }

            id = R.id.bottom_container;

            ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);

            if (bottomContainer == null) {

                break missingId;

            }

            id = R.id.bottom_menu;

            View bottomMenu = ViewBindings.findChildViewById(rootView, id);

            if (bottomMenu == null) {

                break missingId;

            }

            // Built only after the null check above, so the included binding always receives an
            // existing view.
            BottomNavigationMenuBinding bottomMenuBinding = BottomNavigationMenuBinding.bind(bottomMenu);

            id = R.id.btnDraw;

            AppCompatImageView btnDraw = ViewBindings.findChildViewById(rootView, id);

            if (btnDraw == null) {

                break missingId;

            }

            id = R.id.btnMyLocation;

            AppCompatImageView btnMyLocation = ViewBindings.findChildViewById(rootView, id);

            if (btnMyLocation == null) {

                break missingId;

            }

            id = R.id.gap;

            View gap = ViewBindings.findChildViewById(rootView, id);

            if (gap == null) {

                break missingId;

            }

            id = R.id.helperButtonsGap;

            View helperButtonsGap = ViewBindings.findChildViewById(rootView, id);

            if (helperButtonsGap == null) {

                break missingId;

            }

            id = R.id.item_subscribe;

            View itemSubscribe = ViewBindings.findChildViewById(rootView, id);

            if (itemSubscribe == null) {

                break missingId;

            }

            ItemSubscribeBinding itemSubscribeBinding = ItemSubscribeBinding.bind(itemSubscribe);

            id = R.id.listContainerView;

            MaterialCardView listContainerView = ViewBindings.findChildViewById(rootView, id);

            if (listContainerView == null) {

                break missingId;

            }

            id = R.id.mapContainerView;

            FragmentContainerView mapContainerView = ViewBindings.findChildViewById(rootView, id);

            if (mapContainerView == null) {

                break missingId;

            }

            id = R.id.progressBar;

            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);

            if (progressBar == null) {

                break missingId;

            }

            // No lookup here, so id keeps its last value; if rootView is not a ConstraintLayout,
            // the cast throws ClassCastException rather than the missing-view error.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            id = R.id.snackBar_container;

            FrameLayout snackBarContainer = ViewBindings.findChildViewById(rootView, id);

            if (snackBarContainer == null) {

                break missingId;

            }

            id = R.id.subscribeButtonComposeView;

            ComposeView subscribeButtonComposeView = ViewBindings.findChildViewById(rootView, id);

            if (subscribeButtonComposeView == null) {

                break missingId;

            }

            id = R.id.topBarComposeView;

            ComposeView topBarComposeView = ViewBindings.findChildViewById(rootView, id);

            if (topBarComposeView == null) {

                break missingId;

            }

            // The root is cast once more for the private rootView field; both fields end up
            // holding the same object.
            return new ActivitySearchResultSecondaryRealtyV3Binding((ConstraintLayout) rootView, alertComposeView,

                    bottomComposeView, bottomContainer, bottomMenuBinding, btnDraw, btnMyLocation, gap,

                    helperButtonsGap, itemSubscribeBinding, listContainerView, mapContainerView, progressBar,

                    rootContainer, snackBarContainer, subscribeButtonComposeView, topBarComposeView);

        }

        // Turns the numeric id into its resource name, so the message shows a readable name such
        // as the one for btnDraw, not a raw integer.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
