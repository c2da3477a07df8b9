/*
 * Gives typed access to a help panel under a ConstraintLayout root, holding a title, a message and
 * a write-us button. bind looks up the button, then reuses the root as container, then looks up
 * the message and the title. It throws NullPointerException naming the first absent id, or builds
 * the binding around these views.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class NewbuildHelpUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnWriteUs;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView title;

  private NewbuildHelpUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnWriteUs, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView message, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnWriteUs = btnWriteUs;
    this.container = container;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewbuildHelpUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only the three child lookups can break out of this block; the root cast inside it throws
    // ClassCastException instead of breaking.
    missingId: {
      id = R.id.btn_write_us;
      AppCompatButton btnWriteUs = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteUs == null) {
        break missingId;
      }

      // Placed after the button lookup, so a missing btn_write_us is reported before a wrong root
      // type is detected. With the button present, a root that is not a ConstraintLayout throws
      // here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new NewbuildHelpUsBinding((ConstraintLayout) rootView, btnWriteUs, container, message,
          title);
    }
    // id names whichever of btn_write_us, message or title was looked up last, which is the one
    // found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
