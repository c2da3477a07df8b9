/*
 * Binds a feedback section under a LinearLayoutCompat root. The section holds a RecyclerView of
 * feedback items, a rating bar, a mark text and a show-all button. bind checks four ids in order,
 * feedback_recycler_view, markFeedback, rating_bar and show_all_feedbacks, and throws
 * NullPointerException naming the first that is absent. When all are found, it builds the binding
 * around the root and these four views.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class NewbuildFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The binding only holds the RecyclerView reference; any adapter or layout manager must be set
   * up by the code using it.
   */
  @NonNull
  public final RecyclerView feedbackRecyclerView;

  @NonNull
  public final AppCompatTextView markFeedback;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final AppCompatButton showAllFeedbacks;

  private NewbuildFeedbackBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView feedbackRecyclerView, @NonNull AppCompatTextView markFeedback,
      @NonNull AppCompatRatingBar ratingBar, @NonNull AppCompatButton showAllFeedbacks) {
    this.rootView = rootView;
    this.feedbackRecyclerView = feedbackRecyclerView;
    this.markFeedback = markFeedback;
    this.ratingBar = ratingBar;
    this.showAllFeedbacks = showAllFeedbacks;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NewbuildFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A null result from any lookup breaks out with id naming that view. For example, with the
    // list and the mark text present but no rating bar, the message names rating_bar.
    missingId: {
      id = R.id.feedback_recycler_view;
      RecyclerView feedbackRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRecyclerView == null) {
        break missingId;
      }

      id = R.id.markFeedback;
      AppCompatTextView markFeedback = ViewBindings.findChildViewById(rootView, id);
      if (markFeedback == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.show_all_feedbacks;
      AppCompatButton showAllFeedbacks = ViewBindings.findChildViewById(rootView, id);
      if (showAllFeedbacks == null) {
        break missingId;
      }

      // The root is cast only at construction, after every lookup, so a non-LinearLayoutCompat
      // root throws ClassCastException only once all four children were found.
      return new NewbuildFeedbackBinding((LinearLayoutCompat) rootView, feedbackRecyclerView,
          markFeedback, ratingBar, showAllFeedbacks);
    }
    // Reachable only through a break, so id always holds the failed lookup's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
