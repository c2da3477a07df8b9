/*
 * Builds a holder of typed references for an offers list layout, failing fast if any required
 * child is absent. bind() casts the root, then resolves the animation, list, button and text by id
 * in that order, stopping at the first miss. The private constructor only stores what bind()
 * passes in, so each reference is fixed for the holder's lifetime.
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

import com.airbnb.lottie.LottieAnimationView;
import com.renvotix.resources.R;

/**
 * Typed view references for a LinearLayoutCompat-rooted layout with a loading animation, a recycler
 * view, a button and a text view; container and root are one view.
 */
public final class OtherOffersBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final LottieAnimationView loadingLottie;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatButton showMore;

  @NonNull
  public final AppCompatTextView text;

  private OtherOffersBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull LottieAnimationView loadingLottie,
      @NonNull RecyclerView recyclerView,
      @NonNull AppCompatButton showMore, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.container = container;
    this.loadingLottie = loadingLottie;
    this.recyclerView = recyclerView;
    this.showMore = showMore;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherOffersBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, which is the one the exception reports after
    // a break.
    int id;
    missingId: {
      // The cast comes before any lookup. A root that is not a LinearLayoutCompat throws
      // ClassCastException even if every child exists.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      // The lookup order sets which view is named when several are missing. For example, with both
      // loading_lottie and text absent, only loading_lottie is reported.
      id = R.id.loading_lottie;
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.show_more;
      AppCompatButton showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view, which is why every field can be declared
      // non-null.
      return new OtherOffersBinding((LinearLayoutCompat) rootView, container, loadingLottie, recyclerView,
          showMore, text);
    }
    // The resource name is read from the root's Resources, giving a form such as
    // package:id/show_more for a missing button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
