/*
 * Wraps the show-more button row of the geo form, exposing its single AppCompatButton beside the
 * LinearLayoutCompat root. inflate builds the row and passes it to bind, which either finds
 * button_show_more below the root or throws a NullPointerException carrying that id's resource
 * name.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class ItemButtonMoreGeoFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton buttonShowMore;

  private ItemButtonMoreGeoFormBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton buttonShowMore) {
    this.rootView = rootView;
    this.buttonShowMore = buttonShowMore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButtonMoreGeoFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_button_more_geo_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemButtonMoreGeoFormBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.button_show_more;
      AppCompatButton buttonShowMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowMore == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; with only one child to find, any
      // NullPointerException from this method names button_show_more.
      return new ItemButtonMoreGeoFormBinding((LinearLayoutCompat) rootView, buttonShowMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
