/*
 * Binds a list item with an image and four text views inside a MaterialCardView under a
 * LinearLayoutCompat root. inflate builds the tree from similar_plan_item and passes it to bind.
 * bind resolves the six children in order and throws naming the first one missing. The fields stay
 * fixed for the life of the binding.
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

import com.google.android.material.card.MaterialCardView;
import com.renvotix.resources.R;

public final class SimilarPlanItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatTextView flatsAndSquare;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView priceUah;

  @NonNull
  public final AppCompatTextView priceUahPerMetr;

  @NonNull
  public final AppCompatTextView releaseDate;

  private SimilarPlanItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView cardView, @NonNull AppCompatTextView flatsAndSquare,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView priceUah,
      @NonNull AppCompatTextView priceUahPerMetr, @NonNull AppCompatTextView releaseDate) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.flatsAndSquare = flatsAndSquare;
    this.image = image;
    this.priceUah = priceUah;
    this.priceUahPerMetr = priceUahPerMetr;
    this.releaseDate = releaseDate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SimilarPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters only, and attaching is done by addView below. Passing
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.similar_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a child is then missing, the exception is thrown while the
    // view is already inside parent.
    return bind(root);
  }

  @NonNull
  public static SimilarPlanItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id, looks the view up, and leaves the block on null. For example, with
    // cardView present but flats_and_square absent, the search stops at the second step and image
    // is never looked up.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.flats_and_square;
      AppCompatTextView flatsAndSquare = ViewBindings.findChildViewById(rootView, id);
      if (flatsAndSquare == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.price_uah;
      AppCompatTextView priceUah = ViewBindings.findChildViewById(rootView, id);
      if (priceUah == null) {
        break missingId;
      }

      id = R.id.price_uah_per_metr;
      AppCompatTextView priceUahPerMetr = ViewBindings.findChildViewById(rootView, id);
      if (priceUahPerMetr == null) {
        break missingId;
      }

      id = R.id.release_date;
      AppCompatTextView releaseDate = ViewBindings.findChildViewById(rootView, id);
      if (releaseDate == null) {
        break missingId;
      }

      // The root is cast without a type check. A root that is not a LinearLayoutCompat throws
      // ClassCastException after all six lookups pass.
      return new SimilarPlanItemBinding((LinearLayoutCompat) rootView, cardView, flatsAndSquare,
          image, priceUah, priceUahPerMetr, releaseDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
