/*
 * Holds typed references to the views of the item_double_text_v2 layout: a label and two text
 * inputs, each edit field paired with its TextInputLayout. inflate creates the layout and passes
 * the new root to bind. bind looks up every child by id and either builds the holder or throws
 * with the name of the first absent id. Once an instance exists, all of its fields are therefore
 * non-null, and getRoot gives the view to place in the screen.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renvotix.resources.R;

public final class ItemDoubleTextV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputEditText editFrom;

  @NonNull
  public final TextInputLayout editFromLayout;

  @NonNull
  public final TextInputEditText editTo;

  @NonNull
  public final TextInputLayout editToLayout;

  @NonNull
  public final AppCompatTextView label;

  private ItemDoubleTextV2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText editFrom, @NonNull TextInputLayout editFromLayout,
      @NonNull TextInputEditText editTo, @NonNull TextInputLayout editToLayout,
      @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.editFrom = editFrom;
    this.editFromLayout = editFromLayout;
    this.editTo = editTo;
    this.editToLayout = editToLayout;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoubleTextV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout params for
    // the root without adding it. Attaching is done below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_double_text_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoubleTextV2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.edit_from;
      // findChildViewById is generic, so a view that has this id but another class fails with
      // ClassCastException on assignment instead of returning null.
      TextInputEditText editFrom = ViewBindings.findChildViewById(rootView, id);
      if (editFrom == null) {
        break missingId;
      }

      id = R.id.edit_from_layout;
      TextInputLayout editFromLayout = ViewBindings.findChildViewById(rootView, id);
      if (editFromLayout == null) {
        break missingId;
      }

      id = R.id.edit_to;
      TextInputEditText editTo = ViewBindings.findChildViewById(rootView, id);
      if (editTo == null) {
        break missingId;
      }

      id = R.id.edit_to_layout;
      TextInputLayout editToLayout = ViewBindings.findChildViewById(rootView, id);
      if (editToLayout == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ItemDoubleTextV2Binding((LinearLayoutCompat) rootView, editFrom, editFromLayout,
          editTo, editToLayout, label);
    }
    // id still holds the lookup that failed. For example, if edit_from is found but
    // edit_from_layout is not, the message ends with the full name of edit_from_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
