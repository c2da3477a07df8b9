/*
 * Binds one row of the plan list: a LinearLayoutCompat holding floor, price per area and square
 * texts, plus a reservation group made of an icon and a text. inflate creates the row from its
 * layout and passes the root to bind. bind resolves the six children by id and returns them
 * together in a binding, or throws naming the first id absent. The reservation group, its icon and
 * its text are each looked up separately from the same root, so each is reachable directly.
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

public final class FlatsThisPlanItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView floor;

  @NonNull
  public final AppCompatTextView pricePerMetr;

  @NonNull
  public final LinearLayoutCompat reservation;

  @NonNull
  public final AppCompatImageView reservationIcon;

  @NonNull
  public final AppCompatTextView reservationText;

  @NonNull
  public final AppCompatTextView square;

  private FlatsThisPlanItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView floor, @NonNull AppCompatTextView pricePerMetr,
      @NonNull LinearLayoutCompat reservation, @NonNull AppCompatImageView reservationIcon,
      @NonNull AppCompatTextView reservationText, @NonNull AppCompatTextView square) {
    this.rootView = rootView;
    this.floor = floor;
    this.pricePerMetr = pricePerMetr;
    this.reservation = reservation;
    this.reservationIcon = reservationIcon;
    this.reservationText = reservationText;
    this.square = square;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FlatsThisPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent, when present, only supplies layout params. With
    // attachToParent true the row is added by addView, so a null parent is not allowed in that
    // case.
    View root = inflater.inflate(R.layout.flats_this_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlatsThisPlanItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Six lookups run in field order and stop at the first null, leaving id on that child. So a
    // row lacking reservation_icon reports reservation_icon and never checks reservation_text or
    // square.
    missingId: {
      id = R.id.floor;
      AppCompatTextView floor = ViewBindings.findChildViewById(rootView, id);
      if (floor == null) {
        break missingId;
      }

      id = R.id.price_per_metr;
      AppCompatTextView pricePerMetr = ViewBindings.findChildViewById(rootView, id);
      if (pricePerMetr == null) {
        break missingId;
      }

      id = R.id.reservation;
      LinearLayoutCompat reservation = ViewBindings.findChildViewById(rootView, id);
      if (reservation == null) {
        break missingId;
      }

      id = R.id.reservation_icon;
      AppCompatImageView reservationIcon = ViewBindings.findChildViewById(rootView, id);
      if (reservationIcon == null) {
        break missingId;
      }

      id = R.id.reservation_text;
      AppCompatTextView reservationText = ViewBindings.findChildViewById(rootView, id);
      if (reservationText == null) {
        break missingId;
      }

      id = R.id.square;
      AppCompatTextView square = ViewBindings.findChildViewById(rootView, id);
      if (square == null) {
        break missingId;
      }

      return new FlatsThisPlanItemBinding((LinearLayoutCompat) rootView, floor, pricePerMetr,
          reservation, reservationIcon, reservationText, square);
    }
    // getResourceName turns the integer id into its full resource name, so the message reads like
    // package:id/square rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
