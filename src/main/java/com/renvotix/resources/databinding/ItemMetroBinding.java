/*
 * Binds item_metro, a layout that consists of a single AppCompatTextView, so the root view and the
 * metro field are the same object. bind needs no child lookups. It only checks that a view was
 * passed and casts it.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renvotix.resources.R;

public final class ItemMetroBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Refers to the same view as rootView, so setting text on metro changes the root itself.
   */
  @NonNull
  public final AppCompatTextView metro;

  private ItemMetroBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView metro) {
    this.rootView = rootView;
    this.metro = metro;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMetroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done separately so bind receives the text view itself. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_metro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMetroBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView, before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not an AppCompatTextView, for example if a
    // caller passes a parent layout instead of the item.
    AppCompatTextView metro = (AppCompatTextView) rootView;

    return new ItemMetroBinding((AppCompatTextView) rootView, metro);
  }
}
