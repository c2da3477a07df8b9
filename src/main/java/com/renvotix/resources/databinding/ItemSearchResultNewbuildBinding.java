/*
 * Binds the item_search_result_newbuild layout, a ConstraintLayout root, to twenty public typed
 * fields for its child views. inflate creates the view tree and passes it to bind. bind resolves
 * each required ID in a fixed order and constructs the binding only after all twenty lookups
 * succeed. The fields mix plain text and image views with two FlowLayout containers, two
 * DrawableAtTheEndOfTextView instances and a constraint Barrier, each typed as its lookup expects.
 * A missing ID stops the sequence at that point and raises an exception naming that ID.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.dom.resources.customViewElements.DrawableAtTheEndOfTextView;
import com.renvotix.resources.R;
import com.wefika.flowlayout.FlowLayout;

public final class ItemSearchResultNewbuildBinding implements ViewBinding {
  /**
   * This field is kept private and exposed only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat adViewContainer;

  @NonNull
  public final FlowLayout catalogLabels;

  @NonNull
  public final AppCompatTextView constructionProgressInfo;

  @NonNull
  public final AppCompatTextView developerName;

  @NonNull
  public final AppCompatImageView favouriteIcon;

  @NonNull
  public final AppCompatImageView hideAdvert;

  @NonNull
  public final AppCompatImageView mainImage;

  @NonNull
  public final AppCompatTextView metroDuration;

  @NonNull
  public final AppCompatTextView metroName;

  @NonNull
  public final AppCompatTextView newbuildLocation;

  @NonNull
  public final AppCompatTextView newbuildName;

  @NonNull
  public final DrawableAtTheEndOfTextView planRoomCountInfo;

  @NonNull
  public final AppCompatTextView plashkaSold;

  @NonNull
  public final AppCompatTextView plashkaViewed;

  /**
   * A Barrier is a ConstraintLayout helper that positions itself against a group of views. It is
   * still a required lookup, so bind fails if the layout drops it.
   */
  @NonNull
  public final Barrier priceBarrier;

  @NonNull
  public final AppCompatTextView priceUah;

  @NonNull
  public final AppCompatTextView priceUahDublicate;

  @NonNull
  public final AppCompatTextView priceUsd;

  @NonNull
  public final FlowLayout utpContainer;

  @NonNull
  public final DrawableAtTheEndOfTextView watchPlan;

  /**
   * The constructor is private, so instances come only from bind, which passes each argument after
   * checking it is non-null.
   */
  private ItemSearchResultNewbuildBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat adViewContainer, @NonNull FlowLayout catalogLabels,
      @NonNull AppCompatTextView constructionProgressInfo,
      @NonNull AppCompatTextView developerName, @NonNull AppCompatImageView favouriteIcon,
      @NonNull AppCompatImageView hideAdvert, @NonNull AppCompatImageView mainImage,
      @NonNull AppCompatTextView metroDuration, @NonNull AppCompatTextView metroName,
      @NonNull AppCompatTextView newbuildLocation, @NonNull AppCompatTextView newbuildName,
      @NonNull DrawableAtTheEndOfTextView planRoomCountInfo, @NonNull AppCompatTextView plashkaSold,
      @NonNull AppCompatTextView plashkaViewed, @NonNull Barrier priceBarrier,
      @NonNull AppCompatTextView priceUah, @NonNull AppCompatTextView priceUahDublicate,
      @NonNull AppCompatTextView priceUsd, @NonNull FlowLayout utpContainer,
      @NonNull DrawableAtTheEndOfTextView watchPlan) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.catalogLabels = catalogLabels;
    this.constructionProgressInfo = constructionProgressInfo;
    this.developerName = developerName;
    this.favouriteIcon = favouriteIcon;
    this.hideAdvert = hideAdvert;
    this.mainImage = mainImage;
    this.metroDuration = metroDuration;
    this.metroName = metroName;
    this.newbuildLocation = newbuildLocation;
    this.newbuildName = newbuildName;
    this.planRoomCountInfo = planRoomCountInfo;
    this.plashkaSold = plashkaSold;
    this.plashkaViewed = plashkaViewed;
    this.priceBarrier = priceBarrier;
    this.priceUah = priceUah;
    this.priceUahDublicate = priceUahDublicate;
    this.priceUsd = priceUsd;
    this.utpContainer = utpContainer;
    this.watchPlan = watchPlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultNewbuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout parameters and never attaches the view. The manual
    // addView below does that, and it needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_result_newbuild, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing ID throws while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultNewbuildBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block lets each failed check jump straight to the error path below, with no
    // nested ifs or flag variable.
    missingId: {
      id = R.id.adViewContainer;
      LinearLayoutCompat adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.catalogLabels;
      FlowLayout catalogLabels = ViewBindings.findChildViewById(rootView, id);
      if (catalogLabels == null) {
        break missingId;
      }

      id = R.id.constructionProgressInfo;
      AppCompatTextView constructionProgressInfo = ViewBindings.findChildViewById(rootView, id);
      if (constructionProgressInfo == null) {
        break missingId;
      }

      id = R.id.developerName;
      AppCompatTextView developerName = ViewBindings.findChildViewById(rootView, id);
      if (developerName == null) {
        break missingId;
      }

      id = R.id.favouriteIcon;
      AppCompatImageView favouriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favouriteIcon == null) {
        break missingId;
      }

      // The layout ID is hide_advert while the field is hideAdvert. This lookup is the only link
      // between them, so renaming either side means keeping this line in step.
      id = R.id.hide_advert;
      AppCompatImageView hideAdvert = ViewBindings.findChildViewById(rootView, id);
      if (hideAdvert == null) {
        break missingId;
      }

      id = R.id.mainImage;
      AppCompatImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.metroDuration;
      AppCompatTextView metroDuration = ViewBindings.findChildViewById(rootView, id);
      if (metroDuration == null) {
        break missingId;
      }

      id = R.id.metroName;
      AppCompatTextView metroName = ViewBindings.findChildViewById(rootView, id);
      if (metroName == null) {
        break missingId;
      }

      id = R.id.newbuildLocation;
      AppCompatTextView newbuildLocation = ViewBindings.findChildViewById(rootView, id);
      if (newbuildLocation == null) {
        break missingId;
      }

      id = R.id.newbuildName;
      AppCompatTextView newbuildName = ViewBindings.findChildViewById(rootView, id);
      if (newbuildName == null) {
        break missingId;
      }

      id = R.id.planRoomCountInfo;
      // The local variable's type decides the cast, so the view at this ID must be a
      // DrawableAtTheEndOfTextView or the assignment throws ClassCastException.
      DrawableAtTheEndOfTextView planRoomCountInfo = ViewBindings.findChildViewById(rootView, id);
      if (planRoomCountInfo == null) {
        break missingId;
      }

      id = R.id.plashkaSold;
      AppCompatTextView plashkaSold = ViewBindings.findChildViewById(rootView, id);
      if (plashkaSold == null) {
        break missingId;
      }

      id = R.id.plashkaViewed;
      AppCompatTextView plashkaViewed = ViewBindings.findChildViewById(rootView, id);
      if (plashkaViewed == null) {
        break missingId;
      }

      id = R.id.priceBarrier;
      Barrier priceBarrier = ViewBindings.findChildViewById(rootView, id);
      if (priceBarrier == null) {
        break missingId;
      }

      // The price IDs are checked in the order priceBarrier, priceUah, priceUahDublicate,
      // priceUsd. If priceUah and priceUsd were both absent, the exception would name only
      // priceUah.
      id = R.id.priceUah;
      AppCompatTextView priceUah = ViewBindings.findChildViewById(rootView, id);
      if (priceUah == null) {
        break missingId;
      }

      id = R.id.priceUahDublicate;
      AppCompatTextView priceUahDublicate = ViewBindings.findChildViewById(rootView, id);
      if (priceUahDublicate == null) {
        break missingId;
      }

      id = R.id.priceUsd;
      AppCompatTextView priceUsd = ViewBindings.findChildViewById(rootView, id);
      if (priceUsd == null) {
        break missingId;
      }

      id = R.id.utpContainer;
      FlowLayout utpContainer = ViewBindings.findChildViewById(rootView, id);
      if (utpContainer == null) {
        break missingId;
      }

      id = R.id.watchPlan;
      DrawableAtTheEndOfTextView watchPlan = ViewBindings.findChildViewById(rootView, id);
      if (watchPlan == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Several
      // neighbours share a type, so swapping metroDuration and metroName would still compile but
      // bind the wrong views.
      return new ItemSearchResultNewbuildBinding((ConstraintLayout) rootView, adViewContainer,
          catalogLabels, constructionProgressInfo, developerName, favouriteIcon, hideAdvert,
          mainImage, metroDuration, metroName, newbuildLocation, newbuildName, planRoomCountInfo,
          plashkaSold, plashkaViewed, priceBarrier, priceUah, priceUahDublicate, priceUsd,
          utpContainer, watchPlan);
    }
    // This line is reached only through a break, with id holding the last ID tried.
    // getResourceName turns that ID into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
