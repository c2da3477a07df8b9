/*
 * Exposes the advert duplicates screen: a ConstraintLayout root with a toolbar, a ComposeView, and
 * a ScrollView alongside a LinearLayoutCompat items container. Either inflate overload ends in
 * bind, which finds the four children by id and returns a binding holding them, or throws naming
 * the first id missing. The one-argument inflate gives a detached tree for callers that attach it
 * themselves.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class FragmentAdvertDuplicatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LinearLayoutCompat itemsContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAdvertDuplicatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull LinearLayoutCompat itemsContainer,
      @NonNull ScrollView scrollView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.itemsContainer = itemsContainer;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvertDuplicatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false means no parent supplies layout params and nothing is attached, so
    // the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvertDuplicatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_advert_duplicates, parent, false);
    // Attachment is done by hand after inflating detached. A true flag with a null parent would
    // reach addView on null, so true is only valid with a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvertDuplicatesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order composeView, itemsContainer, scrollView, toolbar and stop at the
    // first null, leaving id on that child for the message below.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.itemsContainer;
      LinearLayoutCompat itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAdvertDuplicatesBinding((ConstraintLayout) rootView, composeView,
          itemsContainer, scrollView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
