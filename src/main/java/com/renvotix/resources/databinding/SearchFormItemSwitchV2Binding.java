/*
 * View binding for a switch item with a ConstraintLayout root, a label and a SwitchCompat, and no
 * image. inflate inflates the layout detached, attaches it to the parent if asked, then binds it.
 * bind treats the root as switchContainer and requires switch_text and then switcher, throwing a
 * NullPointerException that names whichever ID is missing first. getRoot and switchContainer
 * return the same view.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class SearchFormItemSwitchV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout switchContainer;

  @NonNull
  public final AppCompatTextView switchText;

  @NonNull
  public final SwitchCompat switcher;

  private SearchFormItemSwitchV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout switchContainer, @NonNull AppCompatTextView switchText,
      @NonNull SwitchCompat switcher) {
    this.rootView = rootView;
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
  public static SearchFormItemSwitchV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflation means the inflated root, not the parent, is handed to
    // bind; a null parent with attachToParent set to true is not allowed.
    View root = inflater.inflate(R.layout.search_form_item_switch_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFormItemSwitchV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      return new SearchFormItemSwitchV2Binding((ConstraintLayout) rootView, switchContainer,
          switchText, switcher);
    }
    // id holds the last ID assigned before the break, for example switcher if switch_text was
    // found but switcher was not, so getResourceName yields that view's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
