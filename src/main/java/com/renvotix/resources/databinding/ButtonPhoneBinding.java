/*
 * Binds the button_phone layout, whose root is the only bound view, an AppCompatButton. inflate
 * creates the layout and passes it to bind; bind alone wraps a root that already exists.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.renvotix.resources.R;

public final class ButtonPhoneBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final AppCompatButton phoneButton;

  private ButtonPhoneBinding(@NonNull AppCompatButton rootView,
      @NonNull AppCompatButton phoneButton) {
    this.rootView = rootView;
    this.phoneButton = phoneButton;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, but still passes parent so the root gets layout parameters
    // suited to that parent. Adding it afterwards with addView keeps the root, not the parent, as
    // the view handed to bind. When attachToParent is true, parent must be non-null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.button_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonPhoneBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatButton phoneButton = (AppCompatButton) rootView;

    return new ButtonPhoneBinding((AppCompatButton) rootView, phoneButton);
  }
}
