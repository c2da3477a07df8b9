/*
 * Wraps an existing feedback layout: a title, a subtitle and a star mark bar under a
 * ConstraintLayout root. There is no inflate method. bind checks each child by ID and throws on
 * the first one missing.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.dom.resources.customViewElements.StarRangeBarBlack;
import com.renvotix.resources.R;

public final class SendFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final StarRangeBarBlack containerMarks;

  @NonNull
  public final AppCompatTextView sendFeedbackSubtitle;

  @NonNull
  public final AppCompatTextView sendFeedbackTitle;

  private SendFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull StarRangeBarBlack containerMarks,
      @NonNull AppCompatTextView sendFeedbackSubtitle,
      @NonNull AppCompatTextView sendFeedbackTitle) {
    this.rootView = rootView;
    this.container = container;
    this.containerMarks = containerMarks;
    this.sendFeedbackSubtitle = sendFeedbackSubtitle;
    this.sendFeedbackTitle = sendFeedbackTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root cast comes first, before id is set. A wrong root type therefore fails with
      // ClassCastException and never reaches the missing-view message. container is the same
      // object as getRoot().
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Every break below happens after id is assigned, so the exception always has an ID to name.
      id = R.id.container_marks;
      StarRangeBarBlack containerMarks = ViewBindings.findChildViewById(rootView, id);
      if (containerMarks == null) {
        break missingId;
      }

      id = R.id.send_feedback_subtitle;
      AppCompatTextView sendFeedbackSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackSubtitle == null) {
        break missingId;
      }

      // If only the title is missing, id is R.id.send_feedback_title when the block is left, and
      // the message names it.
      id = R.id.send_feedback_title;
      AppCompatTextView sendFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackTitle == null) {
        break missingId;
      }

      return new SendFeedbackBinding((ConstraintLayout) rootView, container, containerMarks,
          sendFeedbackSubtitle, sendFeedbackTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
