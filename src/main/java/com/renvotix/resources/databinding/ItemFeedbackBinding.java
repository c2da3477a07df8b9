/*
 * Holds typed references to the views of the item_feedback layout: a name, a comment, a vote
 * count, a status text, a rating bar and two buttons. inflate builds the layout and always routes
 * the root through bind. bind resolves each child by id and either returns a holder whose seven
 * view fields are all non-null or throws naming the missing id. Callers fill the texts and rating
 * and attach listeners to the buttons through these public fields.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class ItemFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView comment;

  @NonNull
  public final AppCompatTextView countVotedComment;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatButton notUsefulButton;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final AppCompatTextView statusFeedback;

  @NonNull
  public final AppCompatButton usefulButton;

  private ItemFeedbackBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView comment, @NonNull AppCompatTextView countVotedComment,
      @NonNull AppCompatTextView name, @NonNull AppCompatButton notUsefulButton,
      @NonNull AppCompatRatingBar ratingBar, @NonNull AppCompatTextView statusFeedback,
      @NonNull AppCompatButton usefulButton) {
    this.rootView = rootView;
    this.comment = comment;
    this.countVotedComment = countVotedComment;
    this.name = name;
    this.notUsefulButton = notUsefulButton;
    this.ratingBar = ratingBar;
    this.statusFeedback = statusFeedback;
    this.usefulButton = usefulButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout params here because attach is false; the explicit
    // addView below performs the attach, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in a fixed order: comment, count_voted_comment, name, not_useful_button,
      // rating_bar, status_feedback, useful_button. So when several views are absent, only the
      // first of them in this order is reported.
      id = R.id.comment;
      AppCompatTextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.count_voted_comment;
      AppCompatTextView countVotedComment = ViewBindings.findChildViewById(rootView, id);
      if (countVotedComment == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.not_useful_button;
      // The result is assigned to AppCompatButton, so a view with this id of an unrelated class
      // throws ClassCastException here rather than breaking out.
      AppCompatButton notUsefulButton = ViewBindings.findChildViewById(rootView, id);
      if (notUsefulButton == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.status_feedback;
      AppCompatTextView statusFeedback = ViewBindings.findChildViewById(rootView, id);
      if (statusFeedback == null) {
        break missingId;
      }

      id = R.id.useful_button;
      AppCompatButton usefulButton = ViewBindings.findChildViewById(rootView, id);
      if (usefulButton == null) {
        break missingId;
      }

      // The root cast happens only after every child was found, so a wrong root class surfaces as
      // ClassCastException, not the missing-view error.
      return new ItemFeedbackBinding((LinearLayoutCompat) rootView, comment, countVotedComment,
          name, notUsefulButton, ratingBar, statusFeedback, usefulButton);
    }
    // For example, if rating_bar alone is absent, id equals R.id.rating_bar at the break and
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
