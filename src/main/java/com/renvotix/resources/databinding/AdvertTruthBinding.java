/*
 * Holds typed references to the views of a layout rooted at a ConstraintLayout, so callers can
 * reach them without repeated lookups. The static bind method is the only way to build an
 * instance. It takes an already inflated root, finds seven children by resource ID in a fixed
 * order, and passes them with the root to the private constructor. If any child is absent, binding
 * stops there and throws an exception naming the missing ID, so a partly filled binding is never
 * returned.
 */
package com.renvotix.resources.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.dom.resources.customViewElements.DrawableAtTheEndOfTextView;
import com.renvotix.resources.R;

public final class AdvertTruthBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view that bind receives, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind reuses the cast root instead of looking it up, so this field can
   * never be the missing one.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView inspectorImage;

  @NonNull
  public final AppCompatImageView inspectorImagePlashka;

  @NonNull
  public final LinearLayout reviewInfo;

  @NonNull
  public final AppCompatTextView subtitleInspector;

  @NonNull
  public final AppCompatButton tellTheTruth;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final DrawableAtTheEndOfTextView titleInspector;

  private AdvertTruthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView inspectorImage,
      @NonNull AppCompatImageView inspectorImagePlashka, @NonNull LinearLayout reviewInfo,
      @NonNull AppCompatTextView subtitleInspector, @NonNull AppCompatButton tellTheTruth,
      @NonNull AppCompatTextView title, @NonNull DrawableAtTheEndOfTextView titleInspector) {
    this.rootView = rootView;
    this.container = container;
    this.inspectorImage = inspectorImage;
    this.inspectorImagePlashka = inspectorImagePlashka;
    this.reviewInfo = reviewInfo;
    this.subtitleInspector = subtitleInspector;
    this.tellTheTruth = tellTheTruth;
    this.title = title;
    this.titleInspector = titleInspector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the root of this layout and must be a ConstraintLayout. Otherwise the cast at
   * the top of the block throws ClassCastException before any lookup runs.
   */
  @NonNull
  public static AdvertTruthBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup being tried. When a lookup returns null, the break leaves this
    // set to that ID, and the error message reports it. Example: if inspector_image is found but
    // inspector_image_plashka is not, id stays R.id.inspector_image_plashka.
    int id;
    // Every failed lookup breaks to the single error path after this block instead of repeating
    // the throw. A successful pass never reaches that path, because the return exits first.
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.inspector_image;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when none of them has the ID.
      AppCompatImageView inspectorImage = ViewBindings.findChildViewById(rootView, id);
      if (inspectorImage == null) {
        break missingId;
      }

      id = R.id.inspector_image_plashka;
      AppCompatImageView inspectorImagePlashka = ViewBindings.findChildViewById(rootView, id);
      if (inspectorImagePlashka == null) {
        break missingId;
      }

      id = R.id.review_info;
      LinearLayout reviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (reviewInfo == null) {
        break missingId;
      }

      id = R.id.subtitle_inspector;
      AppCompatTextView subtitleInspector = ViewBindings.findChildViewById(rootView, id);
      if (subtitleInspector == null) {
        break missingId;
      }

      id = R.id.tell_the_truth;
      AppCompatButton tellTheTruth = ViewBindings.findChildViewById(rootView, id);
      if (tellTheTruth == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_inspector;
      DrawableAtTheEndOfTextView titleInspector = ViewBindings.findChildViewById(rootView, id);
      if (titleInspector == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root is passed twice: once as the
      // private root and once as container.
      return new AdvertTruthBinding((ConstraintLayout) rootView, container, inspectorImage,
          inspectorImagePlashka, reviewInfo, subtitleInspector, tellTheTruth, title,
          titleInspector);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the resource instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
