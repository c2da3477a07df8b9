/*
 * Wraps an already inflated view that holds a plan info container and a show-all-floors button.
 * bind is the only way to get an instance, so the caller must have created the view first. bind
 * checks both children by id and throws naming the first one that is absent; otherwise it returns
 * a holder in which rootContainer and getRoot are the same view.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class ItemFlatsOfThisPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat planInfoContainer;

  @NonNull
  public final LinearLayoutCompat rootContainer;

  @NonNull
  public final AppCompatButton showAllFloors;

  private ItemFlatsOfThisPlanBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat planInfoContainer, @NonNull LinearLayoutCompat rootContainer,
      @NonNull AppCompatButton showAllFloors) {
    this.rootView = rootView;
    this.planInfoContainer = planInfoContainer;
    this.rootContainer = rootContainer;
    this.showAllFloors = showAllFloors;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlatsOfThisPlanBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // plan_info_container is checked first and show_all_floors last, so if both are absent only
    // plan_info_container is named.
    missingId: {
      id = R.id.plan_info_container;
      LinearLayoutCompat planInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (planInfoContainer == null) {
        break missingId;
      }

      // findChildViewById searches only inside the root's children and never matches the root
      // itself, so the root container is taken by casting rootView.
      LinearLayoutCompat rootContainer = (LinearLayoutCompat) rootView;

      id = R.id.show_all_floors;
      AppCompatButton showAllFloors = ViewBindings.findChildViewById(rootView, id);
      if (showAllFloors == null) {
        break missingId;
      }

      return new ItemFlatsOfThisPlanBinding((LinearLayoutCompat) rootView, planInfoContainer,
          rootContainer, showAllFloors);
    }
    // id holds the failed lookup, which is either plan_info_container or show_all_floors.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
