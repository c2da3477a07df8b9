/*
 * Gives typed access to a flats section under a LinearLayoutCompat root. The section holds two
 * RecyclerViews, one of sections and one of flats by section, plus an image, two texts and a
 * watch-all-plans button. bind casts the root first, reusing it as container, then checks six
 * child ids in order. It either builds the binding or throws NullPointerException naming the first
 * id not found. getRoot and container return the same view.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class NewbuildFlatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat container;

  /**
   * This list and sectionsRecyclerView are separate RecyclerView instances; the binding does not
   * connect them.
   */
  @NonNull
  public final RecyclerView flatsBySectionRecyclerView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView inspectedTitleDate;

  @NonNull
  public final RecyclerView sectionsRecyclerView;

  @NonNull
  public final AppCompatTextView titlePriceFlats;

  @NonNull
  public final AppCompatButton watchAllPlans;

  private NewbuildFlatsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull RecyclerView flatsBySectionRecyclerView,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView inspectedTitleDate,
      @NonNull RecyclerView sectionsRecyclerView, @NonNull AppCompatTextView titlePriceFlats,
      @NonNull AppCompatButton watchAllPlans) {
    this.rootView = rootView;
    this.container = container;
    this.flatsBySectionRecyclerView = flatsBySectionRecyclerView;
    this.imageView = imageView;
    this.inspectedTitleDate = inspectedTitleDate;
    this.sectionsRecyclerView = sectionsRecyclerView;
    this.titlePriceFlats = titlePriceFlats;
    this.watchAllPlans = watchAllPlans;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NewbuildFlatsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // even when children are also missing.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      // Each of the six lookups sets id first, then breaks on null. If both imageView and
      // watch_all_plans are missing, the block exits at imageView, the earlier check.
      id = R.id.flats_by_section_recycler_view;
      RecyclerView flatsBySectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (flatsBySectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.inspected_title_date;
      AppCompatTextView inspectedTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (inspectedTitleDate == null) {
        break missingId;
      }

      id = R.id.sections_recycler_view;
      RecyclerView sectionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sectionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_price_flats;
      AppCompatTextView titlePriceFlats = ViewBindings.findChildViewById(rootView, id);
      if (titlePriceFlats == null) {
        break missingId;
      }

      id = R.id.watch_all_plans;
      AppCompatButton watchAllPlans = ViewBindings.findChildViewById(rootView, id);
      if (watchAllPlans == null) {
        break missingId;
      }

      // The root is passed twice, as the cast rootView and as container, because the layout's root
      // carries the container role.
      return new NewbuildFlatsBinding((LinearLayoutCompat) rootView, container,
          flatsBySectionRecyclerView, imageView, inspectedTitleDate, sectionsRecyclerView,
          titlePriceFlats, watchAllPlans);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
