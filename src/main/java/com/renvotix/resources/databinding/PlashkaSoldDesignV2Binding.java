/*
 * Wraps the plashka sold design v2 layout, a LinearLayoutCompat root that holds the text view
 * plashkaSoldText. inflate builds the view tree and passes it to bind, which looks the text view
 * up and throws if it is absent, so a returned binding never holds a null view.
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

import com.renvotix.resources.R;

public final class PlashkaSoldDesignV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView plashkaSoldText;

  private PlashkaSoldDesignV2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView plashkaSoldText) {
    this.rootView = rootView;
    this.plashkaSoldText = plashkaSoldText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PlashkaSoldDesignV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root the parent's layout params. Attaching is
    // done by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.plashka_sold_design_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlashkaSoldDesignV2Binding bind(@NonNull View rootView) {
    int id = R.id.plashka_sold_text;
    AppCompatTextView plashkaSoldText = ViewBindings.findChildViewById(rootView, id);
    if (plashkaSoldText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException when the root is not a LinearLayoutCompat.
    return new PlashkaSoldDesignV2Binding((LinearLayoutCompat) rootView, plashkaSoldText);
  }
}
