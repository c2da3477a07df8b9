/*
 * Wraps the activity_general_planning_newbuild layout, whose root is itself a
 * FragmentContainerView, so root and container are the same view. Both inflate methods end in
 * bind, which can also be handed an already inflated root.
 */
package com.renvotix.dom.newbuild_realty_v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.renvotix.dom.newbuild_realty_v2.R;

public final class ActivityGeneralPlanningNewbuildBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView container;

  private ActivityGeneralPlanningNewbuildBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralPlanningNewbuildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the XML root are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralPlanningNewbuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_general_planning_newbuild, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralPlanningNewbuildBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be a FragmentContainerView, or this cast throws ClassCastException.
    FragmentContainerView container = (FragmentContainerView) rootView;

    return new ActivityGeneralPlanningNewbuildBinding((FragmentContainerView) rootView,
        container);
  }
}
