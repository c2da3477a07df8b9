/*
 * Wraps the item_realty_type layout, whose ConstraintLayout root holds a radio button and a title
 * text view. Callers either inflate the layout, which then goes through bind, or pass an already
 * inflated view to bind directly. bind resolves both children by ID before constructing anything,
 * so a returned instance never has a null field.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class ItemRealtyTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final AppCompatTextView title;

  private ItemRealtyTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton radioButton, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealtyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here, since attachToParent is passed as false;
    // the view is added below only when asked, and then parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_realty_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRealtyTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.radio_button;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException even though both children were found.
      return new ItemRealtyTypeBinding((ConstraintLayout) rootView, radioButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
