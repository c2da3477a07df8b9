/*
 * Gives typed access to the user_phone_item_green row: two text views inside a LinearLayoutCompat
 * root that is also exposed as phoneItem. inflate creates the row and hands it to bind. bind finds
 * call_from_to and phone_view by id and builds the holder only when both exist; otherwise it
 * throws with the name of the first missing id.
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

public final class UserPhoneItemGreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView callFromTo;

  /**
   * Same object as the root view, not a separate child.
   */
  @NonNull
  public final LinearLayoutCompat phoneItem;

  @NonNull
  public final AppCompatTextView phoneView;

  private UserPhoneItemGreenBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView callFromTo, @NonNull LinearLayoutCompat phoneItem,
      @NonNull AppCompatTextView phoneView) {
    this.rootView = rootView;
    this.callFromTo = callFromTo;
    this.phoneItem = phoneItem;
    this.phoneView = phoneView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPhoneItemGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater apply the row's layout params. The view is added by
    // hand only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.user_phone_item_green, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPhoneItemGreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.call_from_to;
      AppCompatTextView callFromTo = ViewBindings.findChildViewById(rootView, id);
      if (callFromTo == null) {
        break missingId;
      }

      // Cast between the two lookups, so a root of the wrong type throws ClassCastException after
      // call_from_to is found but before phone_view is searched.
      LinearLayoutCompat phoneItem = (LinearLayoutCompat) rootView;

      id = R.id.phone_view;
      AppCompatTextView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      return new UserPhoneItemGreenBinding((LinearLayoutCompat) rootView, callFromTo, phoneItem,
          phoneView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
