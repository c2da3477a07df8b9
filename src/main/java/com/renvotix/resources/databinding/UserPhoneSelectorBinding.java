/*
 * Gives typed access to the user_phone_selector layout: a title, a RecyclerView and an included
 * block bound through GdprLayoutBinding. inflate, with or without a parent, creates the layout and
 * passes it to bind. bind finds each required child by id and nests the binding of the included
 * block. If any child is missing, bind throws naming the first id it could not find.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class UserPhoneSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A nested binding rather than a view, built from the view found under gdpr_block.
   */
  @NonNull
  public final GdprLayoutBinding gdprBlock;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  private UserPhoneSelectorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull GdprLayoutBinding gdprBlock, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.gdprBlock = gdprBlock;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPhoneSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPhoneSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_phone_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPhoneSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gdpr_block;
      View gdprBlock = ViewBindings.findChildViewById(rootView, id);
      if (gdprBlock == null) {
        break missingId;
      }
      // The included view is handed to GdprLayoutBinding.bind before recycler_view and title are
      // searched, so any exception that call raises comes first.
      GdprLayoutBinding binding_gdprBlock = GdprLayoutBinding.bind(gdprBlock);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new UserPhoneSelectorBinding((LinearLayoutCompat) rootView, binding_gdprBlock,
          recyclerView, title);
    }
    // Reports only ids checked here: id is gdpr_block, recycler_view or title, whichever lookup
    // returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
