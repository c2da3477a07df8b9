/*
 * Keeps direct references to the panorama viewer and progress wheel of the fragment_panorama
 * layout. inflate builds the view tree and passes it to bind, which looks up each required child
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.renvotix.resources.R;

public final class FragmentPanoramaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VrPanoramaView panoramaView;

  @NonNull
  public final ProgressBar progressWheel;

  private FragmentPanoramaBinding(@NonNull FrameLayout rootView,
      @NonNull VrPanoramaView panoramaView, @NonNull ProgressBar progressWheel) {
    this.rootView = rootView;
    this.panoramaView = panoramaView;
    this.progressWheel = progressWheel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPanoramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params. The
    // view is added by hand afterwards, so bind always gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_panorama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPanoramaBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id looked up, so breaking out of this block lets the code after it name
    // the exact missing view.
    missingId: {
      id = R.id.panoramaView;
      VrPanoramaView panoramaView = ViewBindings.findChildViewById(rootView, id);
      if (panoramaView == null) {
        break missingId;
      }

      id = R.id.progressWheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails this cast with
      // ClassCastException.
      return new FragmentPanoramaBinding((FrameLayout) rootView, panoramaView, progressWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
