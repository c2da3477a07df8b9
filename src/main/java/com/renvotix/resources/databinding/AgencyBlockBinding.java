/*
 * Wraps an agency block layout rooted at a ConstraintLayout. It exposes the logo, name and
 * not-inspected title views, plus a nested binding for an included sub-layout. bind looks up each
 * child by ID in order and reuses the root itself as container. For the included view it calls
 * PlashkaInspectedAgencyDesignV2Binding.bind, so that sub-layout's own children are resolved as
 * well. The first ID that cannot be found stops binding with an exception naming it.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class AgencyBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView agencyLogo;

  @NonNull
  public final AppCompatTextView agencyName;

  @NonNull
  public final AppCompatTextView agencyNotInspectedTitle;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Binding for the included layout, built from the view found under
   * R.id.plashka_inspected_agency. Views inside it are reached through this object, not through
   * fields of this class.
   */
  @NonNull
  public final PlashkaInspectedAgencyDesignV2Binding plashkaInspectedAgency;

  private AgencyBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView agencyLogo, @NonNull AppCompatTextView agencyName,
      @NonNull AppCompatTextView agencyNotInspectedTitle, @NonNull ConstraintLayout container,
      @NonNull PlashkaInspectedAgencyDesignV2Binding plashkaInspectedAgency) {
    this.rootView = rootView;
    this.agencyLogo = agencyLogo;
    this.agencyName = agencyName;
    this.agencyNotInspectedTitle = agencyNotInspectedTitle;
    this.container = container;
    this.plashkaInspectedAgency = plashkaInspectedAgency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgencyBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agency_logo;
      AppCompatImageView agencyLogo = ViewBindings.findChildViewById(rootView, id);
      if (agencyLogo == null) {
        break missingId;
      }

      id = R.id.agency_name;
      AppCompatTextView agencyName = ViewBindings.findChildViewById(rootView, id);
      if (agencyName == null) {
        break missingId;
      }

      id = R.id.agency_not_inspected_title;
      AppCompatTextView agencyNotInspectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (agencyNotInspectedTitle == null) {
        break missingId;
      }

      // This cast comes after three lookups. A root of the wrong type is therefore only detected
      // once those succeed, and it raises ClassCastException rather than the missing-ID error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.plashka_inspected_agency;
      View plashkaInspectedAgency = ViewBindings.findChildViewById(rootView, id);
      if (plashkaInspectedAgency == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view exception for IDs inside the included
      // layout. That exception is not caught here.
      PlashkaInspectedAgencyDesignV2Binding binding_plashkaInspectedAgency = PlashkaInspectedAgencyDesignV2Binding.bind(plashkaInspectedAgency);

      return new AgencyBlockBinding((ConstraintLayout) rootView, agencyLogo, agencyName,
          agencyNotInspectedTitle, container, binding_plashkaInspectedAgency);
    }
    // id still holds the ID whose lookup just failed, because each ID is assigned right before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
