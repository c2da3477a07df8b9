/*
 * Binds the item_secondary_newbuild layout, rooted at a LinearLayoutCompat, to five typed child
 * views. inflate creates the view tree and forwards it to bind. bind checks each ID in order and
 * constructs the binding only once all five are found; otherwise it throws, naming the first
 * absent ID.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class ItemSecondaryNewbuildBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView address;

  /**
   * This field is a plain androidx CardView, unlike the MaterialCardView in the recommendation
   * item, so code setting card properties must use the CardView API.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView characteristics;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView price;

  private ItemSecondaryNewbuildBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView address, @NonNull CardView cardView,
      @NonNull AppCompatTextView characteristics, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView price) {
    this.rootView = rootView;
    this.address = address;
    this.cardView = cardView;
    this.characteristics = characteristics;
    this.image = image;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecondaryNewbuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; the flag is honoured by the explicit addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_secondary_newbuild, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondaryNewbuildBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.address;
      AppCompatTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.characteristics;
      AppCompatTextView characteristics = ViewBindings.findChildViewById(rootView, id);
      if (characteristics == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; with any other root type, bind
      // throws ClassCastException even after all five lookups succeed.
      return new ItemSecondaryNewbuildBinding((LinearLayoutCompat) rootView, address, cardView,
          characteristics, image, price);
    }
    // For example, if image and price are both absent, address, cardView and characteristics pass,
    // the break fires at image, and the message names image alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
