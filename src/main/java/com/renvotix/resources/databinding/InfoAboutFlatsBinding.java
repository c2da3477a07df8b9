/*
 * Binds a LinearLayoutCompat that holds two text views and one nested layout, the nested one
 * wrapped by PlashkaInspectedRealtyDesignV2Binding. Only bind is offered, so the caller supplies
 * an already inflated tree. bind checks date_last_inspected, inspected_realty and
 * inspected_realty_dom in that order. It stops at the first one missing with a
 * NullPointerException naming it.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class InfoAboutFlatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView dateLastInspected;

  /**
   * Holds the nested binding for the inspected_realty child, so that layout's views are reached
   * through this field without another lookup.
   */
  @NonNull
  public final PlashkaInspectedRealtyDesignV2Binding inspectedRealty;

  @NonNull
  public final AppCompatTextView inspectedRealtyDom;

  private InfoAboutFlatsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView dateLastInspected,
      @NonNull PlashkaInspectedRealtyDesignV2Binding inspectedRealty,
      @NonNull AppCompatTextView inspectedRealtyDom) {
    this.rootView = rootView;
    this.dateLastInspected = dateLastInspected;
    this.inspectedRealty = inspectedRealty;
    this.inspectedRealtyDom = inspectedRealtyDom;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoAboutFlatsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.date_last_inspected;
      AppCompatTextView dateLastInspected = ViewBindings.findChildViewById(rootView, id);
      if (dateLastInspected == null) {
        break missingId;
      }

      id = R.id.inspected_realty;
      View inspectedRealty = ViewBindings.findChildViewById(rootView, id);
      if (inspectedRealty == null) {
        break missingId;
      }
      // The nested bind runs before inspected_realty_dom is looked up. A view missing inside the
      // nested layout is therefore reported ahead of a missing inspected_realty_dom, and its
      // exception propagates unchanged.
      PlashkaInspectedRealtyDesignV2Binding binding_inspectedRealty = PlashkaInspectedRealtyDesignV2Binding.bind(inspectedRealty);

      id = R.id.inspected_realty_dom;
      AppCompatTextView inspectedRealtyDom = ViewBindings.findChildViewById(rootView, id);
      if (inspectedRealtyDom == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayoutCompat. The three
      // children are already known to be non-null here.
      return new InfoAboutFlatsBinding((LinearLayoutCompat) rootView, dateLastInspected,
          binding_inspectedRealty, inspectedRealtyDom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
