/*
 * Binds a container rooted at a LinearLayoutCompat that groups inspection details: text views, two
 * inner containers, and two included sub-layouts that have their own binding classes. bind
 * resolves its fields in order, wrapping each included view through that layout's own bind before
 * moving on, and reuses the root as rootContainer. A missing ID, whether here or inside an
 * included layout, stops binding with an exception. A successful call returns a binding whose
 * nested bindings are already fully resolved.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class CheckedByInspectorContainerBinding implements ViewBinding {
  /**
   * Returned by getRoot. Same object as rootContainer.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Nested binding for the included layout found under R.id.digitalInspectionBinding. It is built
   * during bind, before the remaining lookups.
   */
  @NonNull
  public final DigitalInspectionContainerBinding digitalInspectionBinding;

  @NonNull
  public final LinearLayoutCompat inspectedParamsContainer;

  /**
   * Nested binding for the included layout found under R.id.inspected_realty_binding, resolved
   * right after inspectedParamsContainer.
   */
  @NonNull
  public final PlashkaInspectedRealtyDesignV2Binding inspectedRealtyBinding;

  @NonNull
  public final AppCompatTextView inspectorInfo;

  /**
   * Same object as rootView. bind casts the root rather than looking it up, so this field never
   * causes a missing-ID error.
   */
  @NonNull
  public final LinearLayoutCompat rootContainer;

  @NonNull
  public final AppCompatTextView titleInspected;

  @NonNull
  public final AppCompatTextView titleVideoInspected;

  @NonNull
  public final LinearLayoutCompat videoInspectedContainer;

  @NonNull
  public final AppCompatTextView videoInspectedInfo;

  private CheckedByInspectorContainerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DigitalInspectionContainerBinding digitalInspectionBinding,
      @NonNull LinearLayoutCompat inspectedParamsContainer,
      @NonNull PlashkaInspectedRealtyDesignV2Binding inspectedRealtyBinding,
      @NonNull AppCompatTextView inspectorInfo, @NonNull LinearLayoutCompat rootContainer,
      @NonNull AppCompatTextView titleInspected, @NonNull AppCompatTextView titleVideoInspected,
      @NonNull LinearLayoutCompat videoInspectedContainer,
      @NonNull AppCompatTextView videoInspectedInfo) {
    this.rootView = rootView;
    this.digitalInspectionBinding = digitalInspectionBinding;
    this.inspectedParamsContainer = inspectedParamsContainer;
    this.inspectedRealtyBinding = inspectedRealtyBinding;
    this.inspectorInfo = inspectorInfo;
    this.rootContainer = rootContainer;
    this.titleInspected = titleInspected;
    this.titleVideoInspected = titleVideoInspected;
    this.videoInspectedContainer = videoInspectedContainer;
    this.videoInspectedInfo = videoInspectedInfo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckedByInspectorContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.digitalInspectionBinding;
      // Found as a plain View and handed to the nested binding, which resolves its own children
      // from it. A failure there is thrown before any of the later IDs here are checked.
      View digitalInspectionBinding = ViewBindings.findChildViewById(rootView, id);
      if (digitalInspectionBinding == null) {
        break missingId;
      }
      DigitalInspectionContainerBinding binding_digitalInspectionBinding = DigitalInspectionContainerBinding.bind(digitalInspectionBinding);

      id = R.id.inspected_params_container;
      LinearLayoutCompat inspectedParamsContainer = ViewBindings.findChildViewById(rootView, id);
      if (inspectedParamsContainer == null) {
        break missingId;
      }

      id = R.id.inspected_realty_binding;
      View inspectedRealtyBinding = ViewBindings.findChildViewById(rootView, id);
      if (inspectedRealtyBinding == null) {
        break missingId;
      }
      // Same pattern as the first included layout. When both included views are absent, the lookup
      // order means only R.id.digitalInspectionBinding is reported.
      PlashkaInspectedRealtyDesignV2Binding binding_inspectedRealtyBinding = PlashkaInspectedRealtyDesignV2Binding.bind(inspectedRealtyBinding);

      id = R.id.inspector_info;
      AppCompatTextView inspectorInfo = ViewBindings.findChildViewById(rootView, id);
      if (inspectorInfo == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up. A root that is not a LinearLayoutCompat
      // throws ClassCastException here, after the first four lookups have succeeded.
      LinearLayoutCompat rootContainer = (LinearLayoutCompat) rootView;

      id = R.id.titleInspected;
      AppCompatTextView titleInspected = ViewBindings.findChildViewById(rootView, id);
      if (titleInspected == null) {
        break missingId;
      }

      id = R.id.titleVideoInspected;
      AppCompatTextView titleVideoInspected = ViewBindings.findChildViewById(rootView, id);
      if (titleVideoInspected == null) {
        break missingId;
      }

      id = R.id.videoInspectedContainer;
      LinearLayoutCompat videoInspectedContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoInspectedContainer == null) {
        break missingId;
      }

      id = R.id.videoInspectedInfo;
      AppCompatTextView videoInspectedInfo = ViewBindings.findChildViewById(rootView, id);
      if (videoInspectedInfo == null) {
        break missingId;
      }

      return new CheckedByInspectorContainerBinding((LinearLayoutCompat) rootView,
          binding_digitalInspectionBinding, inspectedParamsContainer, binding_inspectedRealtyBinding,
          inspectorInfo, rootContainer, titleInspected, titleVideoInspected, videoInspectedContainer,
          videoInspectedInfo);
    }
    // id holds the last ID tried, so the message names the first absent view in lookup order.
    // Example: if titleInspected and videoInspectedInfo are both missing, only titleInspected is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
