/*
 * Holds typed references to the views of the item_flats_by_section layout: counts of flats and
 * plans, an area text, a roominess ButtonGhost, and prices shown in two currencies as a from-price
 * and a per-metre value. inflate creates the layout and hands its root to bind. bind finds all
 * eight children by id and returns a holder, or throws with the name of the first one it cannot
 * find. Every public field is non-null in any instance that bind returns.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.dom.resources.designSystem.button.ButtonGhost;
import com.renvotix.resources.R;

public final class ItemFlatsBySectionBinding implements ViewBinding {
  /**
   * Root of the layout and the view returned by getRoot; bind expects a LinearLayoutCompat here.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView countFlats;

  @NonNull
  public final AppCompatTextView countPlans;

  @NonNull
  public final AppCompatTextView quadrature;

  @NonNull
  public final ButtonGhost roominess;

  @NonNull
  public final AppCompatTextView uahFromPrice;

  @NonNull
  public final AppCompatTextView uahPerMetr;

  @NonNull
  public final AppCompatTextView usdFromPrice;

  @NonNull
  public final AppCompatTextView usdPerMetr;

  private ItemFlatsBySectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView countFlats, @NonNull AppCompatTextView countPlans,
      @NonNull AppCompatTextView quadrature, @NonNull ButtonGhost roominess,
      @NonNull AppCompatTextView uahFromPrice, @NonNull AppCompatTextView uahPerMetr,
      @NonNull AppCompatTextView usdFromPrice, @NonNull AppCompatTextView usdPerMetr) {
    this.rootView = rootView;
    this.countFlats = countFlats;
    this.countPlans = countPlans;
    this.quadrature = quadrature;
    this.roominess = roominess;
    this.uahFromPrice = uahFromPrice;
    this.uahPerMetr = uahPerMetr;
    this.usdFromPrice = usdFromPrice;
    this.usdPerMetr = usdPerMetr;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlatsBySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params; the addView call
    // below attaches it only on request and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_flats_by_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlatsBySectionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.count_flats;
      // Each lookup sets id before searching, so a break always leaves id naming the view that was
      // not found.
      AppCompatTextView countFlats = ViewBindings.findChildViewById(rootView, id);
      if (countFlats == null) {
        break missingId;
      }

      id = R.id.count_plans;
      AppCompatTextView countPlans = ViewBindings.findChildViewById(rootView, id);
      if (countPlans == null) {
        break missingId;
      }

      id = R.id.quadrature;
      AppCompatTextView quadrature = ViewBindings.findChildViewById(rootView, id);
      if (quadrature == null) {
        break missingId;
      }

      id = R.id.roominess;
      // ButtonGhost is a project view type; the generic lookup casts to it on assignment, so an id
      // bound to another class throws ClassCastException here.
      ButtonGhost roominess = ViewBindings.findChildViewById(rootView, id);
      if (roominess == null) {
        break missingId;
      }

      id = R.id.uah_from_price;
      AppCompatTextView uahFromPrice = ViewBindings.findChildViewById(rootView, id);
      if (uahFromPrice == null) {
        break missingId;
      }

      id = R.id.uah_per_metr;
      AppCompatTextView uahPerMetr = ViewBindings.findChildViewById(rootView, id);
      if (uahPerMetr == null) {
        break missingId;
      }

      id = R.id.usd_from_price;
      AppCompatTextView usdFromPrice = ViewBindings.findChildViewById(rootView, id);
      if (usdFromPrice == null) {
        break missingId;
      }

      id = R.id.usd_per_metr;
      AppCompatTextView usdPerMetr = ViewBindings.findChildViewById(rootView, id);
      if (usdPerMetr == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, which is why the constructor can take every
      // field as non-null.
      return new ItemFlatsBySectionBinding((LinearLayoutCompat) rootView, countFlats, countPlans,
          quadrature, roominess, uahFromPrice, uahPerMetr, usdFromPrice, usdPerMetr);
    }
    // For example, if uah_per_metr is missing, the earlier five lookups succeed and the break
    // leaves id at R.id.uah_per_metr. The exception then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
