/*
 * Gives typed access to a rating section whose root holds a title, a RecyclerView list, a button
 * for more statistics, and two text views with an end drawable for adding and reading feedback.
 * bind checks the children in a fixed order (addFeedback, openMoreStats, readAllFeedbacks,
 * recyclerView, title). It stops at the first missing one and reports its resource name in a
 * NullPointerException. container is the root LinearLayoutCompat itself, not a separate child.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.dom.resources.customViewElements.DrawableAtTheEndOfTextView;
import com.renvotix.resources.R;

public final class RatingDistrictBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as the custom DrawableAtTheEndOfTextView, so a ClassCastException arises in bind if the
   * layout puts a different text view type under this ID.
   */
  @NonNull
  public final DrawableAtTheEndOfTextView addFeedback;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatButton openMoreStats;

  @NonNull
  public final DrawableAtTheEndOfTextView readAllFeedbacks;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  private RatingDistrictBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrawableAtTheEndOfTextView addFeedback, @NonNull LinearLayoutCompat container,
      @NonNull AppCompatButton openMoreStats,
      @NonNull DrawableAtTheEndOfTextView readAllFeedbacks, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.addFeedback = addFeedback;
    this.container = container;
    this.openMoreStats = openMoreStats;
    this.readAllFeedbacks = readAllFeedbacks;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingDistrictBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addFeedback;
      DrawableAtTheEndOfTextView addFeedback = ViewBindings.findChildViewById(rootView, id);
      if (addFeedback == null) {
        break missingId;
      }

      // Placing this cast between lookups does not change the check order; if the root is not a
      // LinearLayoutCompat, the ClassCastException comes only after addFeedback has been found.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.openMoreStats;
      AppCompatButton openMoreStats = ViewBindings.findChildViewById(rootView, id);
      if (openMoreStats == null) {
        break missingId;
      }

      id = R.id.readAllFeedbacks;
      DrawableAtTheEndOfTextView readAllFeedbacks = ViewBindings.findChildViewById(rootView, id);
      if (readAllFeedbacks == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RatingDistrictBinding((LinearLayoutCompat) rootView, addFeedback, container,
          openMoreStats, readAllFeedbacks, recyclerView, title);
    }
    // getResourceName turns the stored int ID back into its full resource name. For example, if
    // readAllFeedbacks is missing, id was last set to R.id.readAllFeedbacks, so that name appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
