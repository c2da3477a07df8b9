/*
 * Binds a single text-input item: inflate builds the layout and bind looks up the edit field, its
 * TextInputLayout and a text view by id, storing them with the root LinearLayoutCompat. The
 * lookups run in that order and stop at the first absent view, which the thrown
 * NullPointerException names.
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

public final class SearchFormV2ItemSingleTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputEditText editField;

  @NonNull
  public final TextInputLayout editFieldLayout;

  @NonNull
  public final AppCompatTextView textField;

  private SearchFormV2ItemSingleTextBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText editField, @NonNull TextInputLayout editFieldLayout,
      @NonNull AppCompatTextView textField) {
    this.rootView = rootView;
    this.editField = editField;
    this.editFieldLayout = editFieldLayout;
    this.textField = textField;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFormV2ItemSingleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item root that bind expects; attachment is done
    // separately with addView.
    View root = inflater.inflate(R.layout.search_form_v2_item_single_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFormV2ItemSingleTextBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned just before each lookup, the break leaves it pointing at the
    // failing view; with edit_field and edit_field_layout present but text_field absent, the
    // message names text_field.
    missingId: {
      id = R.id.edit_field;
      TextInputEditText editField = ViewBindings.findChildViewById(rootView, id);
      if (editField == null) {
        break missingId;
      }

      id = R.id.edit_field_layout;
      TextInputLayout editFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (editFieldLayout == null) {
        break missingId;
      }

      id = R.id.text_field;
      AppCompatTextView textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      // The root is only cast here, after all three children were found; a root that is not a
      // LinearLayoutCompat throws ClassCastException at this point.
      return new SearchFormV2ItemSingleTextBinding((LinearLayoutCompat) rootView, editField,
          editFieldLayout, textField);
    }
    // getResourceName converts the id to its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
