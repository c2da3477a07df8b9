/*
 * Holds typed references to the views of the fragment_final_page_secondary_realty layout, so
 * callers need no findViewById calls. inflate builds the view tree from the layout and hands its
 * root to bind. bind looks up each required id under that root, turns included layouts into their
 * own binding objects, and passes everything to the private constructor. The binding keeps no
 * state beyond these final references, each set once. bind either returns a fully populated
 * instance or throws, naming the first id it could not find.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.renvotix.dom.resources.customViewElements.CustomScrollView;
import com.renvotix.dom.resources.customViewElements.DrawableAtTheEndOfTextView;
import com.renvotix.resources.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * getRoot exposes the top-level ConstraintLayout.
 */
public final class FragmentFinalPageSecondaryRealtyBinding implements ViewBinding {
  /**
   * The top-level view of the layout; bind casts the given root to ConstraintLayout, so a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for an included layout, built by passing the found view to
   * AdvertDescriptionBinding.bind; the included views are reached through its fields rather than
   * searched again.
   */
  @NonNull
  public final AdvertDescriptionBinding advertDescriptionBinding;

  @NonNull
  public final LinearLayoutCompat advertLayout;

  @NonNull
  public final AdvertTruthBinding advertTruth;

  @NonNull
  public final AgencyBlockBinding agencyBlock;

  @NonNull
  public final DrawableAtTheEndOfTextView anotherDuplicate;

  @NonNull
  public final ItemCheckingEverySellerBinding checkingEverySellerBinding;

  @NonNull
  public final LayoutConnectWithUserButtonsBinding connectWithUserBinding;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for it, so this field
   * and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final ImageContainerBinding imageContainerBinding;

  @NonNull
  public final InfoAboutNewbuildingBinding infoAboutNewbuildingBinding;

  /**
   * One of three fields of type RecyclerViewWithTitleBinding, with promosBlock and
   * termsOfPurchase; each is bound from its own id, so they are separate instances over separate
   * subtrees.
   */
  @NonNull
  public final RecyclerViewWithTitleBinding infrastructureBlock;

  @NonNull
  public final MapContainerBinding mapContainerBinding;

  @NonNull
  public final RadioGroup mediaButtonsGroup;

  @NonNull
  public final ItemMetroContainerBinding metroContainerBinding;

  @NonNull
  public final OtherOffersBinding otherOffers;

  @NonNull
  public final AppCompatRadioButton panoramaButton;

  @NonNull
  public final AppCompatRadioButton photoButton;

  @NonNull
  public final ProgressLayoutBinding progressBinding;

  /**
   * A View that hosts Jetpack Compose content; it is looked up like any other view, and no content
   * is set on it here.
   */
  @NonNull
  public final ComposeView promoMenu;

  @NonNull
  public final RecyclerViewWithTitleBinding promosBlock;

  @NonNull
  public final RatingDistrictBinding ratingDistrict;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final SellerContainerBinding sellerContainerBinding;

  @NonNull
  public final SendFeedbackBinding sendFeedback;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final SubscribeNewOffersBinding subscribeNewOffers;

  @NonNull
  public final SubscribeThanksBinding subscribeThanks;

  @NonNull
  public final RecyclerViewWithTitleBinding termsOfPurchase;

  @NonNull
  public final AppCompatRadioButton videoButton;

  /**
   * Takes every reference already resolved and null-checked by bind. The argument order must match
   * the call in bind, where neighbours share a type (three RecyclerViewWithTitleBinding, three
   * AppCompatRadioButton, two ConstraintLayout), so a swap would still compile.
   */
  private FragmentFinalPageSecondaryRealtyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdvertDescriptionBinding advertDescriptionBinding,
      @NonNull LinearLayoutCompat advertLayout, @NonNull AdvertTruthBinding advertTruth,
      @NonNull AgencyBlockBinding agencyBlock, @NonNull DrawableAtTheEndOfTextView anotherDuplicate,
      @NonNull ItemCheckingEverySellerBinding checkingEverySellerBinding,
      @NonNull LayoutConnectWithUserButtonsBinding connectWithUserBinding,
      @NonNull ConstraintLayout fragmentContainer, @NonNull ImageContainerBinding imageContainerBinding,
      @NonNull InfoAboutNewbuildingBinding infoAboutNewbuildingBinding,
      @NonNull RecyclerViewWithTitleBinding infrastructureBlock,
      @NonNull MapContainerBinding mapContainerBinding, @NonNull RadioGroup mediaButtonsGroup,
      @NonNull ItemMetroContainerBinding metroContainerBinding,
      @NonNull OtherOffersBinding otherOffers, @NonNull AppCompatRadioButton panoramaButton,
      @NonNull AppCompatRadioButton photoButton, @NonNull ProgressLayoutBinding progressBinding,
      @NonNull ComposeView promoMenu, @NonNull RecyclerViewWithTitleBinding promosBlock,
      @NonNull RatingDistrictBinding ratingDistrict, @NonNull CustomScrollView scrollView,
      @NonNull SellerContainerBinding sellerContainerBinding,
      @NonNull SendFeedbackBinding sendFeedback, @NonNull ShimmerFrameLayout shimmerContainer,
      @NonNull SubscribeNewOffersBinding subscribeNewOffers,
      @NonNull SubscribeThanksBinding subscribeThanks,
      @NonNull RecyclerViewWithTitleBinding termsOfPurchase,
      @NonNull AppCompatRadioButton videoButton) {
    this.rootView = rootView;
    this.advertDescriptionBinding = advertDescriptionBinding;
    this.advertLayout = advertLayout;
    this.advertTruth = advertTruth;
    this.agencyBlock = agencyBlock;
    this.anotherDuplicate = anotherDuplicate;
    this.checkingEverySellerBinding = checkingEverySellerBinding;
    this.connectWithUserBinding = connectWithUserBinding;
    this.fragmentContainer = fragmentContainer;
    this.imageContainerBinding = imageContainerBinding;
    this.infoAboutNewbuildingBinding = infoAboutNewbuildingBinding;
    this.infrastructureBlock = infrastructureBlock;
    this.mapContainerBinding = mapContainerBinding;
    this.mediaButtonsGroup = mediaButtonsGroup;
    this.metroContainerBinding = metroContainerBinding;
    this.otherOffers = otherOffers;
    this.panoramaButton = panoramaButton;
    this.photoButton = photoButton;
    this.progressBinding = progressBinding;
    this.promoMenu = promoMenu;
    this.promosBlock = promosBlock;
    this.ratingDistrict = ratingDistrict;
    this.scrollView = scrollView;
    this.sellerContainerBinding = sellerContainerBinding;
    this.sendFeedback = sendFeedback;
    this.shimmerContainer = shimmerContainer;
    this.subscribeNewOffers = subscribeNewOffers;
    this.subscribeThanks = subscribeThanks;
    this.termsOfPurchase = termsOfPurchase;
    this.videoButton = videoButton;
  }

  /**
   * Returns the same ConstraintLayout that was passed to the constructor, as the ViewBinding
   * interface requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent: passes null and false, so the root gets no layout
   * params from a parent and stays detached.
   */
  @NonNull
  public static FragmentFinalPageSecondaryRealtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinalPageSecondaryRealtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than the parent; a given parent still supplies layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_final_page_secondary_realty, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required id in a fixed order under rootView and stops at the first one that is
   * missing. Each step assigns id before searching, so after a break, id still holds the id that
   * failed. Included layouts are found as plain Views and then handed to their own binding's bind.
   */
  @NonNull
  public static FragmentFinalPageSecondaryRealtyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // Worked case: if advert_layout and video_button were both absent, the advert_layout lookup
      // runs first and breaks out, so the thrown message names advert_layout and video_button is
      // never searched for.
      id = R.id.advert_description_binding;
      View advertDescriptionBinding = ViewBindings.findChildViewById(rootView, id);
      if (advertDescriptionBinding == null) {
        break missingId;
      }
      // The view found above is the root of an included layout; the nested bind call turns it into
      // a typed binding before the next lookup starts.
      AdvertDescriptionBinding binding_advertDescriptionBinding = AdvertDescriptionBinding.bind(advertDescriptionBinding);

      id = R.id.advert_layout;
      LinearLayoutCompat advertLayout = ViewBindings.findChildViewById(rootView, id);
      if (advertLayout == null) {
        break missingId;
      }

      id = R.id.advert_truth;
      View advertTruth = ViewBindings.findChildViewById(rootView, id);
      if (advertTruth == null) {
        break missingId;
      }
      AdvertTruthBinding binding_advertTruth = AdvertTruthBinding.bind(advertTruth);

      id = R.id.agency_block;
      View agencyBlock = ViewBindings.findChildViewById(rootView, id);
      if (agencyBlock == null) {
        break missingId;
      }
      AgencyBlockBinding binding_agencyBlock = AgencyBlockBinding.bind(agencyBlock);

      id = R.id.another_duplicate;
      DrawableAtTheEndOfTextView anotherDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (anotherDuplicate == null) {
        break missingId;
      }

      id = R.id.checking_every_seller_binding;
      View checkingEverySellerBinding = ViewBindings.findChildViewById(rootView, id);
      if (checkingEverySellerBinding == null) {
        break missingId;
      }
      ItemCheckingEverySellerBinding binding_checkingEverySellerBinding = ItemCheckingEverySellerBinding.bind(checkingEverySellerBinding);

      id = R.id.connect_with_user_binding;
      View connectWithUserBinding = ViewBindings.findChildViewById(rootView, id);
      if (connectWithUserBinding == null) {
        break missingId;
      }
      LayoutConnectWithUserButtonsBinding binding_connectWithUserBinding = LayoutConnectWithUserButtonsBinding.bind(connectWithUserBinding);

      // No lookup and no null check here: the root itself serves as fragmentContainer, cast to
      // ConstraintLayout, so this view can never be the missing one.
      ConstraintLayout fragmentContainer = (ConstraintLayout) rootView;

      id = R.id.image_container_binding;
      View imageContainerBinding = ViewBindings.findChildViewById(rootView, id);
      if (imageContainerBinding == null) {
        break missingId;
      }
      ImageContainerBinding binding_imageContainerBinding = ImageContainerBinding.bind(imageContainerBinding);

      id = R.id.info_about_newbuilding_binding;
      View infoAboutNewbuildingBinding = ViewBindings.findChildViewById(rootView, id);
      if (infoAboutNewbuildingBinding == null) {
        break missingId;
      }
      InfoAboutNewbuildingBinding binding_infoAboutNewbuildingBinding = InfoAboutNewbuildingBinding.bind(infoAboutNewbuildingBinding);

      id = R.id.infrastructure_block;
      View infrastructureBlock = ViewBindings.findChildViewById(rootView, id);
      if (infrastructureBlock == null) {
        break missingId;
      }
      RecyclerViewWithTitleBinding binding_infrastructureBlock = RecyclerViewWithTitleBinding.bind(infrastructureBlock);

      id = R.id.map_container_binding;
      View mapContainerBinding = ViewBindings.findChildViewById(rootView, id);
      if (mapContainerBinding == null) {
        break missingId;
      }
      MapContainerBinding binding_mapContainerBinding = MapContainerBinding.bind(mapContainerBinding);

      id = R.id.media_buttons_group;
      RadioGroup mediaButtonsGroup = ViewBindings.findChildViewById(rootView, id);
      if (mediaButtonsGroup == null) {
        break missingId;
      }

      id = R.id.metro_container_binding;
      View metroContainerBinding = ViewBindings.findChildViewById(rootView, id);
      if (metroContainerBinding == null) {
        break missingId;
      }
      ItemMetroContainerBinding binding_metroContainerBinding = ItemMetroContainerBinding.bind(metroContainerBinding);

      id = R.id.other_offers;
      View otherOffers = ViewBindings.findChildViewById(rootView, id);
      if (otherOffers == null) {
        break missingId;
      }
      OtherOffersBinding binding_otherOffers = OtherOffersBinding.bind(otherOffers);

      // The three radio buttons are separate lookups under the root, not found through
      // mediaButtonsGroup, so each must be present on its own.
      id = R.id.panorama_button;
      AppCompatRadioButton panoramaButton = ViewBindings.findChildViewById(rootView, id);
      if (panoramaButton == null) {
        break missingId;
      }

      id = R.id.photo_button;
      AppCompatRadioButton photoButton = ViewBindings.findChildViewById(rootView, id);
      if (photoButton == null) {
        break missingId;
      }

      id = R.id.progress_binding;
      View progressBinding = ViewBindings.findChildViewById(rootView, id);
      if (progressBinding == null) {
        break missingId;
      }
      ProgressLayoutBinding binding_progressBinding = ProgressLayoutBinding.bind(progressBinding);

      id = R.id.promo_menu;
      ComposeView promoMenu = ViewBindings.findChildViewById(rootView, id);
      if (promoMenu == null) {
        break missingId;
      }

      id = R.id.promos_block;
      View promosBlock = ViewBindings.findChildViewById(rootView, id);
      if (promosBlock == null) {
        break missingId;
      }
      RecyclerViewWithTitleBinding binding_promosBlock = RecyclerViewWithTitleBinding.bind(promosBlock);

      id = R.id.rating_district;
      View ratingDistrict = ViewBindings.findChildViewById(rootView, id);
      if (ratingDistrict == null) {
        break missingId;
      }
      RatingDistrictBinding binding_ratingDistrict = RatingDistrictBinding.bind(ratingDistrict);

      id = R.id.scroll_view;
      CustomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seller_container_binding;
      View sellerContainerBinding = ViewBindings.findChildViewById(rootView, id);
      if (sellerContainerBinding == null) {
        break missingId;
      }
      SellerContainerBinding binding_sellerContainerBinding = SellerContainerBinding.bind(sellerContainerBinding);

      id = R.id.send_feedback;
      View sendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedback == null) {
        break missingId;
      }
      SendFeedbackBinding binding_sendFeedback = SendFeedbackBinding.bind(sendFeedback);

      id = R.id.shimmer_container;
      ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      id = R.id.subscribe_new_offers;
      View subscribeNewOffers = ViewBindings.findChildViewById(rootView, id);
      if (subscribeNewOffers == null) {
        break missingId;
      }
      SubscribeNewOffersBinding binding_subscribeNewOffers = SubscribeNewOffersBinding.bind(subscribeNewOffers);

      id = R.id.subscribe_thanks;
      View subscribeThanks = ViewBindings.findChildViewById(rootView, id);
      if (subscribeThanks == null) {
        break missingId;
      }
      SubscribeThanksBinding binding_subscribeThanks = SubscribeThanksBinding.bind(subscribeThanks);

      // This id is written in camelCase while its neighbours use snake_case; the name must match
      // the id declared in the layout exactly.
      id = R.id.termsOfPurchase;
      View termsOfPurchase = ViewBindings.findChildViewById(rootView, id);
      if (termsOfPurchase == null) {
        break missingId;
      }
      RecyclerViewWithTitleBinding binding_termsOfPurchase = RecyclerViewWithTitleBinding.bind(termsOfPurchase);

      id = R.id.video_button;
      AppCompatRadioButton videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the rootView field,
      // so it and fragmentContainer refer to the same object.
      return new FragmentFinalPageSecondaryRealtyBinding((ConstraintLayout) rootView,
          binding_advertDescriptionBinding, advertLayout, binding_advertTruth,
          binding_agencyBlock, anotherDuplicate, binding_checkingEverySellerBinding,
          binding_connectWithUserBinding, fragmentContainer, binding_imageContainerBinding,
          binding_infoAboutNewbuildingBinding, binding_infrastructureBlock,
          binding_mapContainerBinding, mediaButtonsGroup, binding_metroContainerBinding,
          binding_otherOffers, panoramaButton, photoButton, binding_progressBinding, promoMenu,
          binding_promosBlock, binding_ratingDistrict, scrollView, binding_sellerContainerBinding,
          binding_sendFeedback, shimmerContainer, binding_subscribeNewOffers,
          binding_subscribeThanks, binding_termsOfPurchase, videoButton);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry, so
    // the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers of bind or inflate get either a complete
    // binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
