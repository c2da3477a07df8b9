/*
 * Wraps one inflated item_secondary_realty_v2 layout in an object whose fields give typed access
 * to its child views. inflate builds the view tree without attaching it, adds it to the parent
 * only on request, and then hands it to bind. bind looks up every required child by id in a fixed
 * order, stops at the first one it cannot find, and throws with that id's resource name. On
 * success, one private constructor call stores all references in final fields. The root view is
 * stored twice: as rootView for getRoot and as container.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renvotix.dom.resources.customViewElements.DrawableAtTheEndOfTextView;
import com.renvotix.resources.R;
import com.wefika.flowlayout.FlowLayout;

/**
 * Each instance belongs to exactly one view tree, and its references never change after
 * construction. A new tree, such as one from a fresh inflate, needs a new binding from bind.
 */
public final class ItemSecondaryRealtyV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null once bind returns, because bind throws before reaching the
   * constructor if any lookup fails.
   */
  @NonNull
  public final LinearLayoutCompat adViewContainer;

  @NonNull
  public final DrawableAtTheEndOfTextView anotherDuplicate;

  /**
   * Unlike the other fields, this is not found by an id search; it is the root view itself, cast
   * to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView dateInfo;

  @NonNull
  public final AppCompatTextView districtOffer;

  @NonNull
  public final AppCompatImageView hideAdvert;

  @NonNull
  public final AppCompatTextView homeOffer;

  @NonNull
  public final AppCompatImageView imageOffer;

  @NonNull
  public final AppCompatImageView metroImageView;

  @NonNull
  public final AppCompatTextView metroOffer;

  @NonNull
  public final AppCompatTextView newOfferViewedOrSoldPlashka;

  @NonNull
  public final LinearLayoutCompat newbuildOptions;

  @NonNull
  public final AppCompatImageView notepadIcon;

  @NonNull
  public final AppCompatTextView optionsFirst;

  @NonNull
  public final AppCompatTextView optionsFours;

  @NonNull
  public final AppCompatTextView optionsOffer;

  @NonNull
  public final AppCompatTextView optionsSecond;

  @NonNull
  public final AppCompatTextView optionsThird;

  @NonNull
  public final TabLayout pagerIndicator;

  @NonNull
  public final AppCompatTextView plashkaCheckedOffer;

  @NonNull
  public final LinearLayoutCompat plashkaContainer;

  @NonNull
  public final LinearLayoutCompat plashkaContainerRemote;

  @NonNull
  public final AppCompatTextView plashkaNewbuild;

  @NonNull
  public final AppCompatTextView plashkaTopOffer;

  @NonNull
  public final AppCompatTextView plashkaViewed;

  @NonNull
  public final RelativeLayout priceOfferContainer;

  @NonNull
  public final AppCompatTextView priceUah;

  @NonNull
  public final AppCompatTextView priceUsd;

  @NonNull
  public final AppCompatTextView proposalTitle;

  @NonNull
  public final AppCompatTextView streetOffer;

  @NonNull
  public final FlowLayout utpContainer;

  @NonNull
  public final ViewPager2 viewPagerImage;

  @NonNull
  public final AppCompatTextView watchPlan;

  /**
   * Only bind calls this constructor, and the argument order there must match this parameter list
   * exactly. Several parameters share a type, for example the many AppCompatTextView ones, so
   * swapping two of them would still compile but wire the wrong views.
   */
  private ItemSecondaryRealtyV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat adViewContainer,
      @NonNull DrawableAtTheEndOfTextView anotherDuplicate, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView dateInfo, @NonNull AppCompatTextView districtOffer,
      @NonNull AppCompatImageView hideAdvert, @NonNull AppCompatTextView homeOffer,
      @NonNull AppCompatImageView imageOffer, @NonNull AppCompatImageView metroImageView,
      @NonNull AppCompatTextView metroOffer, @NonNull AppCompatTextView newOfferViewedOrSoldPlashka,
      @NonNull LinearLayoutCompat newbuildOptions, @NonNull AppCompatImageView notepadIcon,
      @NonNull AppCompatTextView optionsFirst, @NonNull AppCompatTextView optionsFours,
      @NonNull AppCompatTextView optionsOffer, @NonNull AppCompatTextView optionsSecond,
      @NonNull AppCompatTextView optionsThird, @NonNull TabLayout pagerIndicator,
      @NonNull AppCompatTextView plashkaCheckedOffer, @NonNull LinearLayoutCompat plashkaContainer,
      @NonNull LinearLayoutCompat plashkaContainerRemote,
      @NonNull AppCompatTextView plashkaNewbuild, @NonNull AppCompatTextView plashkaTopOffer,
      @NonNull AppCompatTextView plashkaViewed, @NonNull RelativeLayout priceOfferContainer,
      @NonNull AppCompatTextView priceUah, @NonNull AppCompatTextView priceUsd,
      @NonNull AppCompatTextView proposalTitle, @NonNull AppCompatTextView streetOffer,
      @NonNull FlowLayout utpContainer, @NonNull ViewPager2 viewPagerImage,
      @NonNull AppCompatTextView watchPlan) {
    // The assignments only copy the references; nothing is checked here, because bind has already
    // rejected every missing view.
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.anotherDuplicate = anotherDuplicate;
    this.container = container;
    this.dateInfo = dateInfo;
    this.districtOffer = districtOffer;
    this.hideAdvert = hideAdvert;
    this.homeOffer = homeOffer;
    this.imageOffer = imageOffer;
    this.metroImageView = metroImageView;
    this.metroOffer = metroOffer;
    this.newOfferViewedOrSoldPlashka = newOfferViewedOrSoldPlashka;
    this.newbuildOptions = newbuildOptions;
    this.notepadIcon = notepadIcon;
    this.optionsFirst = optionsFirst;
    this.optionsFours = optionsFours;
    this.optionsOffer = optionsOffer;
    this.optionsSecond = optionsSecond;
    this.optionsThird = optionsThird;
    this.pagerIndicator = pagerIndicator;
    this.plashkaCheckedOffer = plashkaCheckedOffer;
    this.plashkaContainer = plashkaContainer;
    this.plashkaContainerRemote = plashkaContainerRemote;
    this.plashkaNewbuild = plashkaNewbuild;
    this.plashkaTopOffer = plashkaTopOffer;
    this.plashkaViewed = plashkaViewed;
    this.priceOfferContainer = priceOfferContainer;
    this.priceUah = priceUah;
    this.priceUsd = priceUsd;
    this.proposalTitle = proposalTitle;
    this.streetOffer = streetOffer;
    this.utpContainer = utpContainer;
    this.viewPagerImage = viewPagerImage;
    this.watchPlan = watchPlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, so callers use it as the item view handed to a list or
    // parent.
    return rootView;
  }

  @NonNull
  public static ItemSecondaryRealtyV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters while the new view is not yet
    // attached. Attaching is then done by hand below, so that bind always receives the inflated
    // root itself.
    View root = inflater.inflate(R.layout.item_secondary_realty_v2, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind surfaces here as the same NullPointerException, after the view may
    // already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemSecondaryRealtyV2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // A break from anywhere inside this labeled block skips the return statement and falls through
    // to the throw below it. The block does not loop or retry.
    missingId: {
      id = R.id.adViewContainer;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view has that id. The result is cast to the declared field type.
      LinearLayoutCompat adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.another_duplicate;
      DrawableAtTheEndOfTextView anotherDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (anotherDuplicate == null) {
        break missingId;
      }

      // No lookup happens here, so container cannot be missing. If the inflated root is not a
      // ConstraintLayout, this cast throws ClassCastException rather than the missing-id
      // exception.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.date_info;
      AppCompatTextView dateInfo = ViewBindings.findChildViewById(rootView, id);
      if (dateInfo == null) {
        break missingId;
      }

      id = R.id.district_offer;
      AppCompatTextView districtOffer = ViewBindings.findChildViewById(rootView, id);
      if (districtOffer == null) {
        break missingId;
      }

      id = R.id.hide_advert;
      AppCompatImageView hideAdvert = ViewBindings.findChildViewById(rootView, id);
      if (hideAdvert == null) {
        break missingId;
      }

      id = R.id.home_offer;
      AppCompatTextView homeOffer = ViewBindings.findChildViewById(rootView, id);
      if (homeOffer == null) {
        break missingId;
      }

      id = R.id.image_offer;
      AppCompatImageView imageOffer = ViewBindings.findChildViewById(rootView, id);
      if (imageOffer == null) {
        break missingId;
      }

      id = R.id.metroImageView;
      AppCompatImageView metroImageView = ViewBindings.findChildViewById(rootView, id);
      if (metroImageView == null) {
        break missingId;
      }

      id = R.id.metro_offer;
      AppCompatTextView metroOffer = ViewBindings.findChildViewById(rootView, id);
      if (metroOffer == null) {
        break missingId;
      }

      id = R.id.newOfferViewedOrSoldPlashka;
      AppCompatTextView newOfferViewedOrSoldPlashka = ViewBindings.findChildViewById(rootView, id);
      if (newOfferViewedOrSoldPlashka == null) {
        break missingId;
      }

      id = R.id.newbuild_options;
      LinearLayoutCompat newbuildOptions = ViewBindings.findChildViewById(rootView, id);
      if (newbuildOptions == null) {
        break missingId;
      }

      id = R.id.notepad_icon;
      AppCompatImageView notepadIcon = ViewBindings.findChildViewById(rootView, id);
      if (notepadIcon == null) {
        break missingId;
      }

      id = R.id.options_first;
      AppCompatTextView optionsFirst = ViewBindings.findChildViewById(rootView, id);
      if (optionsFirst == null) {
        break missingId;
      }

      id = R.id.options_fours;
      AppCompatTextView optionsFours = ViewBindings.findChildViewById(rootView, id);
      if (optionsFours == null) {
        break missingId;
      }

      id = R.id.options_offer;
      AppCompatTextView optionsOffer = ViewBindings.findChildViewById(rootView, id);
      if (optionsOffer == null) {
        break missingId;
      }

      id = R.id.options_second;
      AppCompatTextView optionsSecond = ViewBindings.findChildViewById(rootView, id);
      if (optionsSecond == null) {
        break missingId;
      }

      id = R.id.options_third;
      AppCompatTextView optionsThird = ViewBindings.findChildViewById(rootView, id);
      if (optionsThird == null) {
        break missingId;
      }

      // The pager indicator and the image pager are checked separately. bind only stores both and
      // does not link them to each other.
      id = R.id.pager_indicator;
      TabLayout pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.plashka_checked_offer;
      AppCompatTextView plashkaCheckedOffer = ViewBindings.findChildViewById(rootView, id);
      if (plashkaCheckedOffer == null) {
        break missingId;
      }

      id = R.id.plashka_container;
      LinearLayoutCompat plashkaContainer = ViewBindings.findChildViewById(rootView, id);
      if (plashkaContainer == null) {
        break missingId;
      }

      id = R.id.plashka_container_remote;
      LinearLayoutCompat plashkaContainerRemote = ViewBindings.findChildViewById(rootView, id);
      if (plashkaContainerRemote == null) {
        break missingId;
      }

      id = R.id.plashka_newbuild;
      AppCompatTextView plashkaNewbuild = ViewBindings.findChildViewById(rootView, id);
      if (plashkaNewbuild == null) {
        break missingId;
      }

      id = R.id.plashka_top_offer;
      AppCompatTextView plashkaTopOffer = ViewBindings.findChildViewById(rootView, id);
      if (plashkaTopOffer == null) {
        break missingId;
      }

      id = R.id.plashka_viewed;
      AppCompatTextView plashkaViewed = ViewBindings.findChildViewById(rootView, id);
      if (plashkaViewed == null) {
        break missingId;
      }

      id = R.id.priceOfferContainer;
      // The declared type must match the real view class in the layout; a view with this id but a
      // different class fails the cast instead of returning null.
      RelativeLayout priceOfferContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceOfferContainer == null) {
        break missingId;
      }

      id = R.id.price_uah;
      AppCompatTextView priceUah = ViewBindings.findChildViewById(rootView, id);
      if (priceUah == null) {
        break missingId;
      }

      id = R.id.price_usd;
      AppCompatTextView priceUsd = ViewBindings.findChildViewById(rootView, id);
      if (priceUsd == null) {
        break missingId;
      }

      id = R.id.proposalTitle;
      AppCompatTextView proposalTitle = ViewBindings.findChildViewById(rootView, id);
      if (proposalTitle == null) {
        break missingId;
      }

      id = R.id.street_offer;
      AppCompatTextView streetOffer = ViewBindings.findChildViewById(rootView, id);
      if (streetOffer == null) {
        break missingId;
      }

      id = R.id.utp_container;
      // FlowLayout comes from an outside library, so the layout must declare that exact class for
      // this lookup to succeed.
      FlowLayout utpContainer = ViewBindings.findChildViewById(rootView, id);
      if (utpContainer == null) {
        break missingId;
      }

      id = R.id.view_pager_image;
      ViewPager2 viewPagerImage = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerImage == null) {
        break missingId;
      }

      id = R.id.watch_plan;
      AppCompatTextView watchPlan = ViewBindings.findChildViewById(rootView, id);
      if (watchPlan == null) {
        break missingId;
      }

      // Reached only when all 33 lookups have returned non-null. rootView is cast again here and
      // is also passed as container, which was cast the same way above.
      return new ItemSecondaryRealtyV2Binding((ConstraintLayout) rootView, adViewContainer,
          anotherDuplicate, container, dateInfo, districtOffer, hideAdvert, homeOffer, imageOffer,
          metroImageView, metroOffer, newOfferViewedOrSoldPlashka, newbuildOptions, notepadIcon,
          optionsFirst, optionsFours, optionsOffer, optionsSecond, optionsThird, pagerIndicator,
          plashkaCheckedOffer, plashkaContainer, plashkaContainerRemote, plashkaNewbuild,
          plashkaTopOffer, plashkaViewed, priceOfferContainer, priceUah, priceUsd, proposalTitle,
          streetOffer, utpContainer, viewPagerImage, watchPlan);
    }
    // The message comes from the id stored in the last assignment before the failing check. For
    // example, if utp_container is absent, every earlier check passes, the break at that check
    // leaves id equal to R.id.utp_container, and getResourceName turns it into a full
    // package:id/utp_container name. Only the first missing view is reported, because later ids
    // are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException rather than a checked exception, so neither bind nor
    // inflate declares a failure that callers must handle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
