/*
 * Wraps the views of the fragment_view_newbuild_on_map layout in typed fields so callers skip
 * repeated lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds the required children, hands the newbuildBinding child to
 * ItemSearchResultNewbuildBinding.bind, and stores the results in a single immutable instance. A
 * missing child ends bind with a NullPointerException naming that child's id, so a half-filled
 * instance is never returned.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class FragmentViewNewbuildOnMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds the nested binding built from the child with id newbuildBinding, not that child view
   * itself.
   */
  @NonNull
  public final ItemSearchResultNewbuildBinding newbuildBinding;

  @NonNull
  public final ProgressBar progress;

  /**
   * This is the root view cast to LinearLayoutCompat, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayoutCompat rootContainer;

  /**
   * Private, so bind is the only place in this class that creates an instance, and it does so only
   * after every lookup has succeeded.
   */
  private FragmentViewNewbuildOnMapBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ItemSearchResultNewbuildBinding newbuildBinding,
      @NonNull ProgressBar progress, @NonNull LinearLayoutCompat rootContainer) {
    this.rootView = rootView;
    this.newbuildBinding = newbuildBinding;
    this.progress = progress;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewNewbuildOnMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the inflater returns the layout's own root, while parent
   * only supplies layout parameters. The root is then added by hand if asked. Passing true with a
   * null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentViewNewbuildOnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_view_newbuild_on_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewNewbuildOnMapBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.newbuildBinding;
      View newbuildBinding = ViewBindings.findChildViewById(rootView, id);
      if (newbuildBinding == null) {
        break missingId;
      }
      // The nested bind runs before progress is looked up, so an exception from it propagates and
      // progress is never checked.
      ItemSearchResultNewbuildBinding binding_newbuildBinding = ItemSearchResultNewbuildBinding.bind(newbuildBinding);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      LinearLayoutCompat rootContainer = (LinearLayoutCompat) rootView;

      return new FragmentViewNewbuildOnMapBinding((LinearLayoutCompat) rootView, binding_newbuildBinding,
          progress, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
