/*
 * Gives typed access to the title and subtitle text views of a toolbar title layout. There is no
 * inflate method, so callers pass an already inflated view to bind. bind throws if either text
 * view is missing.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class SearchToolbarTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView headerToolbarSubTitle;

  @NonNull
  public final AppCompatTextView headerToolbarTitle;

  private SearchToolbarTitleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView headerToolbarSubTitle,
      @NonNull AppCompatTextView headerToolbarTitle) {
    this.rootView = rootView;
    this.headerToolbarSubTitle = headerToolbarSubTitle;
    this.headerToolbarTitle = headerToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchToolbarTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The subtitle is looked up before the title, so when both are absent the error names
    // header_toolbar_sub_title.
    missingId: {
      id = R.id.header_toolbar_sub_title;
      AppCompatTextView headerToolbarSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerToolbarSubTitle == null) {
        break missingId;
      }

      id = R.id.header_toolbar_title;
      AppCompatTextView headerToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerToolbarTitle == null) {
        break missingId;
      }

      // The root is cast without a type check. A root that is not a LinearLayoutCompat throws
      // ClassCastException, but only after both lookups succeed.
      return new SearchToolbarTitleBinding((LinearLayoutCompat) rootView, headerToolbarSubTitle,
          headerToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
