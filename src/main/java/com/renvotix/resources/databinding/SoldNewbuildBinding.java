/*
 * Gives typed access to an already inflated layout holding a title, a subtitle and one button
 * under a LinearLayoutCompat root. Only bind is offered. It looks up the three children by ID and
 * returns the binding, or throws naming the first ID missing.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class SoldNewbuildBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton goToSecondaryRealty;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private SoldNewbuildBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton goToSecondaryRealty, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.goToSecondaryRealty = goToSecondaryRealty;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SoldNewbuildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is button, subtitle, title. If both text views are absent, the error names
    // subtitle, because the search stops there.
    missingId: {
      id = R.id.go_to_secondary_realty;
      AppCompatButton goToSecondaryRealty = ViewBindings.findChildViewById(rootView, id);
      if (goToSecondaryRealty == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root of the wrong type
      // surfaces as ClassCastException.
      return new SoldNewbuildBinding((LinearLayoutCompat) rootView, goToSecondaryRealty, subtitle,
          title);
    }
    // This is reached only through a break, so id is always assigned here. The resource name makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
