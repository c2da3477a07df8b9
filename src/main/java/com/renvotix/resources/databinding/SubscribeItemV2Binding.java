/*
 * Gives typed access to the six required children of the subscribe_item_v2 row: a show button of a
 * custom text-view type, an icon, a progress bar and three text views. inflate creates the row and
 * passes it to bind. bind looks up the children in a fixed order and builds the holder only when
 * all six are present. The root must be a LinearLayoutCompat, since bind casts it to that type.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.dom.resources.customViewElements.DrawableAtTheEndOfTextView;
import com.renvotix.resources.R;

public final class SubscribeItemV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DrawableAtTheEndOfTextView showButton;

  @NonNull
  public final AppCompatImageView subscribeIcon;

  @NonNull
  public final ProgressBar subscribeLoading;

  @NonNull
  public final AppCompatTextView tvCreateAt;

  @NonNull
  public final AppCompatTextView tvParameters;

  @NonNull
  public final AppCompatTextView tvTitle;

  private SubscribeItemV2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrawableAtTheEndOfTextView showButton, @NonNull AppCompatImageView subscribeIcon,
      @NonNull ProgressBar subscribeLoading, @NonNull AppCompatTextView tvCreateAt,
      @NonNull AppCompatTextView tvParameters, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.showButton = showButton;
    this.subscribeIcon = subscribeIcon;
    this.subscribeLoading = subscribeLoading;
    this.tvCreateAt = tvCreateAt;
    this.tvParameters = tvParameters;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the row get its layout params from the
    // parent. When attachToParent is true, the parent must be non-null, because it is
    // dereferenced.
    View root = inflater.inflate(R.layout.subscribe_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeItemV2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order show_button, subscribe_icon, subscribe_loading, tv_create_at,
    // tv_parameters, tv_title, and the first null stops the search. For example, if both
    // tv_create_at and tv_title are missing, only tv_create_at is reported.
    missingId: {
      id = R.id.show_button;
      DrawableAtTheEndOfTextView showButton = ViewBindings.findChildViewById(rootView, id);
      if (showButton == null) {
        break missingId;
      }

      id = R.id.subscribe_icon;
      AppCompatImageView subscribeIcon = ViewBindings.findChildViewById(rootView, id);
      if (subscribeIcon == null) {
        break missingId;
      }

      id = R.id.subscribe_loading;
      ProgressBar subscribeLoading = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLoading == null) {
        break missingId;
      }

      id = R.id.tv_create_at;
      AppCompatTextView tvCreateAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAt == null) {
        break missingId;
      }

      id = R.id.tv_parameters;
      AppCompatTextView tvParameters = ViewBindings.findChildViewById(rootView, id);
      if (tvParameters == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SubscribeItemV2Binding((LinearLayoutCompat) rootView, showButton, subscribeIcon,
          subscribeLoading, tvCreateAt, tvParameters, tvTitle);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, and that name
    // makes up the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
