/*
 * View binding for the stylized switch item, whose ConstraintLayout root holds an image, a label
 * and a SwitchCompat. inflate builds the tree without attaching it, adds it to the parent if
 * asked, then calls bind. bind requires swich_image, switch_text and switcher in that order and
 * throws with the resource name of the first missing ID. switchContainer and the private root are
 * the same ConstraintLayout, and unlike the data binding switch item, nothing here tracks dirty
 * state.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class SearchFormItemSwitchStylizedV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView swichImage;

  @NonNull
  public final ConstraintLayout switchContainer;

  @NonNull
  public final AppCompatTextView switchText;

  @NonNull
  public final SwitchCompat switcher;

  private SearchFormItemSwitchStylizedV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView swichImage, @NonNull ConstraintLayout switchContainer,
      @NonNull AppCompatTextView switchText, @NonNull SwitchCompat switcher) {
    this.rootView = rootView;
    this.swichImage = swichImage;
    this.switchContainer = switchContainer;
    this.switchText = switchText;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFormItemSwitchStylizedV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning the parent, so bind always receives the item
    // root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.search_form_item_switch_stylized_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFormItemSwitchStylizedV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.swich_image;
      AppCompatImageView swichImage = ViewBindings.findChildViewById(rootView, id);
      if (swichImage == null) {
        break missingId;
      }

      // The cast sits after the image lookup, so a layout missing swich_image reports that ID
      // before any mismatch in the root's type can surface.
      ConstraintLayout switchContainer = (ConstraintLayout) rootView;

      id = R.id.switch_text;
      AppCompatTextView switchText = ViewBindings.findChildViewById(rootView, id);
      if (switchText == null) {
        break missingId;
      }

      id = R.id.switcher;
      SwitchCompat switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      return new SearchFormItemSwitchStylizedV2Binding((ConstraintLayout) rootView, swichImage,
          switchContainer, switchText, switcher);
    }
    // id holds whichever lookup failed last, for example R.id.switcher when the image and text
    // were found, and getResourceName expands it into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
