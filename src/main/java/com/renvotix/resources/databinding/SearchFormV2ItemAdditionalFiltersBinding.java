/*
 * View binding for the additional filters divider row: a LinearLayoutCompat root holding a divider
 * image and a divider text. inflate produces a detached tree, adds it to the parent on request,
 * and delegates to bind. bind requires divider_image and then divider_text, and only then casts
 * the root to serve as layoutDivider. A missing child makes bind throw a NullPointerException
 * carrying that child's resource name, and layoutDivider and getRoot share one object.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class SearchFormV2ItemAdditionalFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView dividerImage;

  @NonNull
  public final AppCompatTextView dividerText;

  @NonNull
  public final LinearLayoutCompat layoutDivider;

  private SearchFormV2ItemAdditionalFiltersBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView dividerImage, @NonNull AppCompatTextView dividerText,
      @NonNull LinearLayoutCompat layoutDivider) {
    this.rootView = rootView;
    this.dividerImage = dividerImage;
    this.dividerText = dividerText;
    this.layoutDivider = layoutDivider;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFormV2ItemAdditionalFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the parent here only supplies layout parameters to the inflated
    // root; the parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.search_form_v2_item_additional_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFormV2ItemAdditionalFiltersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider_image;
      AppCompatImageView dividerImage = ViewBindings.findChildViewById(rootView, id);
      if (dividerImage == null) {
        break missingId;
      }

      id = R.id.divider_text;
      AppCompatTextView dividerText = ViewBindings.findChildViewById(rootView, id);
      if (dividerText == null) {
        break missingId;
      }

      // Both children have already been found when the root is cast, so a root of the wrong type
      // throws a ClassCastException rather than the missing-view error.
      LinearLayoutCompat layoutDivider = (LinearLayoutCompat) rootView;

      return new SearchFormV2ItemAdditionalFiltersBinding((LinearLayoutCompat) rootView, dividerImage,
          dividerText, layoutDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
