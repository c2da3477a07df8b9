/*
 * Holds the views of the item_infrastructure layout: the ConstraintLayout root, exposed as
 * container, and inside it an image, a name text and a LinearLayoutCompat meant to take further
 * rows. inflate builds the layout and hands the root to bind. bind casts the root and looks up the
 * three children. It returns a fully non-null holder, or throws naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class ItemInfrastructureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and getRoot, kept as a named field alongside the children.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayoutCompat containerForItems;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView name;

  private ItemInfrastructureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LinearLayoutCompat containerForItems,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.container = container;
    this.containerForItems = containerForItems;
    this.imageView = imageView;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfrastructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only lends layout params; the explicit addView attaches it
    // when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_infrastructure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfrastructureBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The root cannot be found through findChildViewById, which searches only the children, so
      // it is cast directly; a root of another class throws ClassCastException before any lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The lookup order is container_for_items, imageView, then name, and the first miss ends the
      // search.
      id = R.id.container_for_items;
      LinearLayoutCompat containerForItems = ViewBindings.findChildViewById(rootView, id);
      if (containerForItems == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemInfrastructureBinding((ConstraintLayout) rootView, container, containerForItems,
          imageView, name);
    }
    // For example, if container_for_items is present but imageView is absent, id equals
    // R.id.imageView at the break, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
