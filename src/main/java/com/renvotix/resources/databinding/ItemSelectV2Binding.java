/*
 * Holds typed references to four child views of the item_select_v2 layout under a
 * LinearLayoutCompat root. inflate builds the layout and hands its root to bind. bind finds
 * flow_layout, image, selector and text in that order and constructs the binding only when all
 * four are present. If one is absent, bind throws a NullPointerException naming the first missing
 * id, so a returned binding never holds a null field.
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
import com.wefika.flowlayout.FlowLayout;

public final class ItemSelectV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ConstraintLayout selector;

  @NonNull
  public final AppCompatTextView text;

  private ItemSelectV2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull FlowLayout flowLayout, @NonNull AppCompatImageView image,
      @NonNull ConstraintLayout selector, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.image = image;
    this.selector = selector;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the item's own root lets bind inspect it. parent only lends layout params unless
    // attachToParent is true, in which case it must be non-null.
    View root = inflater.inflate(R.layout.item_select_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectV2Binding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves the block with id still set to that view's id. If flow_layout and image
    // are found but selector is not, id is R.id.selector and the thrown message carries that
    // resource's name.
    missingId: {
      id = R.id.flow_layout;
      // findChildViewById returns null when no child has the id. A child of another class fails
      // with a ClassCastException at this assignment.
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.selector;
      ConstraintLayout selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayoutCompat fails with a
      // ClassCastException only after all four children were found.
      return new ItemSelectV2Binding((LinearLayoutCompat) rootView, flowLayout, image, selector,
          text);
    }
    // Converts the failed id into its resource name so the error identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
