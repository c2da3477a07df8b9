/*
 * Wraps the views of the subscribe_header_v2 layout so callers reach its clear-history image and
 * title text through typed fields instead of repeated lookups. inflate builds the layout and hands
 * the new view to bind. bind finds each required child by id and builds the holder, or throws
 * naming the first id it could not find.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class SubscribeHeaderV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView clearHistory;

  @NonNull
  public final LinearLayoutCompat headerRoot;

  @NonNull
  public final AppCompatTextView headerTitle;

  private SubscribeHeaderV2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView clearHistory, @NonNull LinearLayoutCompat headerRoot,
      @NonNull AppCompatTextView headerTitle) {
    this.rootView = rootView;
    this.clearHistory = clearHistory;
    this.headerRoot = headerRoot;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeHeaderV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is done
    // by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.subscribe_header_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeHeaderV2Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just searched, so
    // the error below names that view. For example, a missing header_title leaves id at
    // R.id.header_title.
    missingId: {
      id = R.id.clear_history;
      ImageView clearHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearHistory == null) {
        break missingId;
      }

      LinearLayoutCompat headerRoot = (LinearLayoutCompat) rootView;

      id = R.id.header_title;
      AppCompatTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      return new SubscribeHeaderV2Binding((LinearLayoutCompat) rootView, clearHistory, headerRoot,
          headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
