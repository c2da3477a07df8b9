/*
 * Wraps the item_infrastructure_detail layout, whose root is a ConstraintLayout, and keeps direct
 * references to its two text views and one image view. A caller either calls inflate, which parses
 * the layout and then calls bind, or passes an already inflated view straight to bind. bind finds
 * every child before the constructor runs, so each public field is set once and is never null.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class ItemInfrastructureDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView minWalkToGoal;

  @NonNull
  public final AppCompatImageView mode;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Private, so an instance comes only from bind, after all three children have been found.
   */
  private ItemInfrastructureDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView minWalkToGoal, @NonNull AppCompatImageView mode,
      @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.minWalkToGoal = minWalkToGoal;
    this.mode = mode;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfrastructureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfrastructureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Attaching is left to the next
    // step because inflating with attachToRoot true would return the parent, and bind would then
    // be handed the wrong view.
    View root = inflater.inflate(R.layout.item_infrastructure_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfrastructureDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.min_walk_to_goal;
      AppCompatTextView minWalkToGoal = ViewBindings.findChildViewById(rootView, id);
      if (minWalkToGoal == null) {
        break missingId;
      }

      id = R.id.mode;
      AppCompatImageView mode = ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new ItemInfrastructureDetailBinding((ConstraintLayout) rootView, minWalkToGoal, mode,
          name);
    }
    // Reached only through a break, so id still holds the ID that was not found. For example, if
    // mode is absent, the message carries the resource name for R.id.mode rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
