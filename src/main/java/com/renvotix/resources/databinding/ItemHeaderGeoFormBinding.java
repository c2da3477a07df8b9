/*
 * Holds the views of the item_header_geo_form layout: the root container, exposed as
 * itemContainer, and a title text found inside it. inflate builds the layout and routes the root
 * through bind. bind fails naming the title id if that child is absent, so any instance has both
 * fields set. Callers can add rows to itemContainer, which is the same view getRoot returns.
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

public final class ItemHeaderGeoFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat itemContainer;

  @NonNull
  public final AppCompatTextView title;

  private ItemHeaderGeoFormBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat itemContainer, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderGeoFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only provides layout params; attaching is done below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_header_geo_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderGeoFormBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // findChildViewById does not match the root itself, so the root is cast into itemContainer;
      // a non-LinearLayoutCompat root throws ClassCastException.
      LinearLayoutCompat itemContainer = (LinearLayoutCompat) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemHeaderGeoFormBinding((LinearLayoutCompat) rootView, itemContainer, title);
    }
    // Only one lookup can fail here, so the message always names title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
