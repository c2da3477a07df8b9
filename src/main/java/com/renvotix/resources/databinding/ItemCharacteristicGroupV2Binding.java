/*
 * Binds a characteristic group item: a LinearLayoutCompat holding a group header, a flow
 * container, and a components container with its own header. inflate creates it, and bind resolves
 * four children by id in field order, throwing at the first absent one with its resource name. The
 * container field is not looked up; it is the root itself, so container and getRoot refer to the
 * same view, and adding children to either changes the same layout.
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

import com.renvotix.resources.R;

public final class ItemCharacteristicGroupV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat componentsContainer;

  @NonNull
  public final AppCompatTextView componentsContainerHeader;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final LinearLayoutCompat flowContainer;

  @NonNull
  public final AppCompatTextView groupHeader;

  private ItemCharacteristicGroupV2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat componentsContainer,
      @NonNull AppCompatTextView componentsContainerHeader,
      @NonNull LinearLayoutCompat container, @NonNull LinearLayoutCompat flowContainer,
      @NonNull AppCompatTextView groupHeader) {
    this.rootView = rootView;
    this.componentsContainer = componentsContainer;
    this.componentsContainerHeader = componentsContainerHeader;
    this.container = container;
    this.flowContainer = flowContainer;
    this.groupHeader = groupHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCharacteristicGroupV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this item's root, so bind receives the group
    // layout rather than parent.
    View root = inflater.inflate(R.layout.item_characteristic_group_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCharacteristicGroupV2Binding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Checked in the order components_container, components_container_header, flow_container,
      // group_header; the first absent one ends the search.
      id = R.id.components_container;
      LinearLayoutCompat componentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (componentsContainer == null) {
        break missingId;
      }

      id = R.id.components_container_header;
      AppCompatTextView componentsContainerHeader = ViewBindings.findChildViewById(rootView, id);
      if (componentsContainerHeader == null) {
        break missingId;
      }

      // The root view itself is the container.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      // The container cast above runs before flow_container is looked up, so a root that is not a
      // LinearLayoutCompat throws ClassCastException once the two component views are found,
      // before the later ids are checked.
      id = R.id.flow_container;
      LinearLayoutCompat flowContainer = ViewBindings.findChildViewById(rootView, id);
      if (flowContainer == null) {
        break missingId;
      }

      id = R.id.group_header;
      AppCompatTextView groupHeader = ViewBindings.findChildViewById(rootView, id);
      if (groupHeader == null) {
        break missingId;
      }

      // rootView and container are the same object passed twice: once for getRoot and once for the
      // public field.
      return new ItemCharacteristicGroupV2Binding((LinearLayoutCompat) rootView,
          componentsContainer, componentsContainerHeader, container, flowContainer, groupHeader);
    }
    // id holds the id whose lookup failed; if only group_header is missing, the message ends with
    // id/group_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
