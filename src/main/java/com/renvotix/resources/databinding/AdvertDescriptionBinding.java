/*
 * Binds a layout with many required children: bind finds each one by id, and as soon as one is
 * absent it throws NullPointerException with that id's resource name. Otherwise it builds an
 * instance that holds every view in a public final field. Three children are included layouts. For
 * each, bind first finds the container view and then hands it to that layout's own binding class,
 * so those fields hold nested binding objects instead of raw views. The root must be a
 * LinearLayoutCompat and gets no id lookup.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.dom.resources.customViewElements.DrawableAtTheEndOfTextView;
import com.renvotix.resources.R;
import com.wefika.flowlayout.FlowLayout;

public final class AdvertDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat adViewContainer;

  @NonNull
  public final AppCompatTextView advertCreated;

  @NonNull
  public final AppCompatTextView advertId;

  @NonNull
  public final LinearLayoutCompat advertStatContainer;

  @NonNull
  public final AppCompatTextView advertViews;

  @NonNull
  public final LinearLayoutCompat buildingInfo;

  @NonNull
  public final AppCompatTextView buildingInfoLocation;

  /**
   * A nested binding, built by CheckedByInspectorContainerBinding.bind from the view found under
   * checked_params_binding. Its own views are reached through this object.
   */
  @NonNull
  public final CheckedByInspectorContainerBinding checkedParamsBinding;

  @NonNull
  public final LinearLayoutCompat descriptionContainer;

  @NonNull
  public final AppCompatTextView descriptionTitle;

  /**
   * DrawableAtTheEndOfTextView is a project view class. The view with this id must be of that
   * class, or the typed lookup throws ClassCastException.
   */
  @NonNull
  public final DrawableAtTheEndOfTextView favouriteButton;

  /**
   * A nested binding, made from the view found under flats_of_this_plan_binding.
   */
  @NonNull
  public final ItemFlatsOfThisPlanBinding flatsOfThisPlanBinding;

  @NonNull
  public final AppCompatTextView inNotepadCount;

  @NonNull
  public final AppCompatTextView locationTitle;

  @NonNull
  public final AppCompatTextView newbuildingName;

  /**
   * A nested binding whose root is the included view itself. AdvertNotCheckedContainerBinding.bind
   * casts that view to LinearLayoutCompat and exposes it as paramsContainer.
   */
  @NonNull
  public final AdvertNotCheckedContainerBinding notCheckedParamsBinding;

  @NonNull
  public final AppCompatTextView priceUah;

  @NonNull
  public final AppCompatTextView priceUsd;

  @NonNull
  public final AppCompatButton readMoreDescription;

  @NonNull
  public final LinearLayoutCompat shareAndFavouriteContainer;

  @NonNull
  public final DrawableAtTheEndOfTextView shareButton;

  @NonNull
  public final AppCompatButton showMoreUtp;

  @NonNull
  public final AppCompatTextView title;

  /**
   * FlowLayout comes from an external library. It is found like the other views, so the layout
   * must declare this exact type under utp_container.
   */
  @NonNull
  public final FlowLayout utpContainer;

  /**
   * Private, so bind is the only way to get an instance, and every argument has passed its null
   * check by then.
   */
  private AdvertDescriptionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat adViewContainer, @NonNull AppCompatTextView advertCreated,
      @NonNull AppCompatTextView advertId, @NonNull LinearLayoutCompat advertStatContainer,
      @NonNull AppCompatTextView advertViews, @NonNull LinearLayoutCompat buildingInfo,
      @NonNull AppCompatTextView buildingInfoLocation,
      @NonNull CheckedByInspectorContainerBinding checkedParamsBinding,
      @NonNull LinearLayoutCompat descriptionContainer,
      @NonNull AppCompatTextView descriptionTitle,
      @NonNull DrawableAtTheEndOfTextView favouriteButton,
      @NonNull ItemFlatsOfThisPlanBinding flatsOfThisPlanBinding,
      @NonNull AppCompatTextView inNotepadCount, @NonNull AppCompatTextView locationTitle,
      @NonNull AppCompatTextView newbuildingName,
      @NonNull AdvertNotCheckedContainerBinding notCheckedParamsBinding,
      @NonNull AppCompatTextView priceUah, @NonNull AppCompatTextView priceUsd,
      @NonNull AppCompatButton readMoreDescription,
      @NonNull LinearLayoutCompat shareAndFavouriteContainer,
      @NonNull DrawableAtTheEndOfTextView shareButton, @NonNull AppCompatButton showMoreUtp,
      @NonNull AppCompatTextView title, @NonNull FlowLayout utpContainer) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.advertCreated = advertCreated;
    this.advertId = advertId;
    this.advertStatContainer = advertStatContainer;
    this.advertViews = advertViews;
    this.buildingInfo = buildingInfo;
    this.buildingInfoLocation = buildingInfoLocation;
    this.checkedParamsBinding = checkedParamsBinding;
    this.descriptionContainer = descriptionContainer;
    this.descriptionTitle = descriptionTitle;
    this.favouriteButton = favouriteButton;
    this.flatsOfThisPlanBinding = flatsOfThisPlanBinding;
    this.inNotepadCount = inNotepadCount;
    this.locationTitle = locationTitle;
    this.newbuildingName = newbuildingName;
    this.notCheckedParamsBinding = notCheckedParamsBinding;
    this.priceUah = priceUah;
    this.priceUsd = priceUsd;
    this.readMoreDescription = readMoreDescription;
    this.shareAndFavouriteContainer = shareAndFavouriteContainer;
    this.shareButton = shareButton;
    this.showMoreUtp = showMoreUtp;
    this.title = title;
    this.utpContainer = utpContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertDescriptionBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it still names the view that was not found.
    int id;
    // Every failed lookup breaks to the single error path after this block instead of throwing in
    // place.
    missingId: {
      id = R.id.adViewContainer;
      LinearLayoutCompat adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.advert_created;
      AppCompatTextView advertCreated = ViewBindings.findChildViewById(rootView, id);
      if (advertCreated == null) {
        break missingId;
      }

      id = R.id.advert_id;
      AppCompatTextView advertId = ViewBindings.findChildViewById(rootView, id);
      if (advertId == null) {
        break missingId;
      }

      id = R.id.advert_stat_container;
      LinearLayoutCompat advertStatContainer = ViewBindings.findChildViewById(rootView, id);
      if (advertStatContainer == null) {
        break missingId;
      }

      id = R.id.advert_views;
      AppCompatTextView advertViews = ViewBindings.findChildViewById(rootView, id);
      if (advertViews == null) {
        break missingId;
      }

      id = R.id.building_info;
      LinearLayoutCompat buildingInfo = ViewBindings.findChildViewById(rootView, id);
      if (buildingInfo == null) {
        break missingId;
      }

      id = R.id.building_info_location;
      AppCompatTextView buildingInfoLocation = ViewBindings.findChildViewById(rootView, id);
      if (buildingInfoLocation == null) {
        break missingId;
      }

      id = R.id.checked_params_binding;
      // Only the container of the included layout is found here, as a plain View. Its children are
      // resolved by the nested bind call below.
      View checkedParamsBinding = ViewBindings.findChildViewById(rootView, id);
      if (checkedParamsBinding == null) {
        break missingId;
      }
      // If the included layout lacks one of its own views, the exception comes from this nested
      // call and names that view, not from this class's missingId path.
      CheckedByInspectorContainerBinding binding_checkedParamsBinding = CheckedByInspectorContainerBinding.bind(checkedParamsBinding);

      id = R.id.description_container;
      LinearLayoutCompat descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.description_title;
      AppCompatTextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.favouriteButton;
      DrawableAtTheEndOfTextView favouriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favouriteButton == null) {
        break missingId;
      }

      id = R.id.flats_of_this_plan_binding;
      View flatsOfThisPlanBinding = ViewBindings.findChildViewById(rootView, id);
      if (flatsOfThisPlanBinding == null) {
        break missingId;
      }
      // The same two steps as for checked_params_binding: first a null check on the container,
      // then binding of its contents by the included layout's class.
      ItemFlatsOfThisPlanBinding binding_flatsOfThisPlanBinding = ItemFlatsOfThisPlanBinding.bind(flatsOfThisPlanBinding);

      id = R.id.in_notepad_count;
      AppCompatTextView inNotepadCount = ViewBindings.findChildViewById(rootView, id);
      if (inNotepadCount == null) {
        break missingId;
      }

      id = R.id.location_title;
      AppCompatTextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.newbuilding_name;
      AppCompatTextView newbuildingName = ViewBindings.findChildViewById(rootView, id);
      if (newbuildingName == null) {
        break missingId;
      }

      id = R.id.not_checked_params_binding;
      View notCheckedParamsBinding = ViewBindings.findChildViewById(rootView, id);
      if (notCheckedParamsBinding == null) {
        break missingId;
      }
      // The shown AdvertNotCheckedContainerBinding.bind casts this view to LinearLayoutCompat. So
      // if the included layout's root has another type, this line throws ClassCastException
      // instead of the missing-view error.
      AdvertNotCheckedContainerBinding binding_notCheckedParamsBinding = AdvertNotCheckedContainerBinding.bind(notCheckedParamsBinding);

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

      id = R.id.read_more_description;
      AppCompatButton readMoreDescription = ViewBindings.findChildViewById(rootView, id);
      if (readMoreDescription == null) {
        break missingId;
      }

      id = R.id.shareAndFavouriteContainer;
      LinearLayoutCompat shareAndFavouriteContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareAndFavouriteContainer == null) {
        break missingId;
      }

      id = R.id.shareButton;
      DrawableAtTheEndOfTextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.show_more_utp;
      AppCompatButton showMoreUtp = ViewBindings.findChildViewById(rootView, id);
      if (showMoreUtp == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.utp_container;
      FlowLayout utpContainer = ViewBindings.findChildViewById(rootView, id);
      if (utpContainer == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. The root is cast here, and the three included
      // layouts are passed as their binding objects, not as the raw views found for them.
      return new AdvertDescriptionBinding((LinearLayoutCompat) rootView, adViewContainer,
          advertCreated, advertId, advertStatContainer, advertViews, buildingInfo,
          buildingInfoLocation, binding_checkedParamsBinding, descriptionContainer, descriptionTitle,
          favouriteButton, binding_flatsOfThisPlanBinding, inNotepadCount, locationTitle,
          newbuildingName, binding_notCheckedParamsBinding, priceUah, priceUsd, readMoreDescription,
          shareAndFavouriteContainer, shareButton, showMoreUtp, title, utpContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id in id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
