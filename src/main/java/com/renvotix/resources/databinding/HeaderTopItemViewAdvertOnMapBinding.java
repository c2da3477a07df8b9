/*
 * Binds a header row with three required children: two text views and an image view. The class has
 * only bind and no inflate. HeaderViewAdvertOnMapBinding.bind calls it on its topItemBinding
 * child, so the tree comes from that layout. Lookups run in field order, and the first one missing
 * ends bind with a NullPointerException naming its id.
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

public final class HeaderTopItemViewAdvertOnMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView advertsCount;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView streetName;

  private HeaderTopItemViewAdvertOnMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView advertsCount, @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatTextView streetName) {
    this.rootView = rootView;
    this.advertsCount = advertsCount;
    this.closeButton = closeButton;
    this.streetName = streetName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTopItemViewAdvertOnMapBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.advertsCount;
      // The found view is cast to AppCompatTextView on assignment, so a view of another type under
      // this id throws ClassCastException instead of being skipped.
      AppCompatTextView advertsCount = ViewBindings.findChildViewById(rootView, id);
      if (advertsCount == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.streetName;
      AppCompatTextView streetName = ViewBindings.findChildViewById(rootView, id);
      if (streetName == null) {
        break missingId;
      }

      // Reached only when all three lookups return non-null. The root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new HeaderTopItemViewAdvertOnMapBinding((ConstraintLayout) rootView, advertsCount,
          closeButton, streetName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
