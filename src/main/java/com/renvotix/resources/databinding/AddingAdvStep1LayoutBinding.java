/*
 * Binds a layout by looking up each required child view by id under the given root and keeping
 * them in public final fields for callers. An instance can be made only through bind. bind stops
 * at the first id it cannot find and throws, naming that id's resource, so a layout that lacks any
 * of these views never yields a binding. The root itself must be a LinearLayoutCompat, and it
 * doubles as step1Container.
 */
package com.renvotix.resources.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.dom.resources.customViewElements.GridViewScrollable;
import com.renvotix.resources.R;

public final class AddingAdvStep1LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView addPhotoMandatoryIndicator;

  @NonNull
  public final AppCompatTextView addPhotoText;

  @NonNull
  public final LinearLayoutCompat addVideoLinkContainer;

  @NonNull
  public final LinearLayoutCompat cleanVideoPreviewBtn;

  @NonNull
  public final AppCompatTextView countAddedPhotos;

  @NonNull
  public final ConstraintLayout emptyPhotoPager;

  @NonNull
  public final LinearLayoutCompat photoLoaderProgress;

  /**
   * GridViewScrollable is a project view class. The lookup assigns the result to this type, so the
   * view with this id must be a GridViewScrollable, or bind throws ClassCastException.
   */
  @NonNull
  public final GridViewScrollable photoPager;

  @NonNull
  public final RelativeLayout photoPagerWithElement;

  @NonNull
  public final AppCompatImageButton removeVideoLinkPhotoBtn;

  /**
   * Not found by id. bind assigns the root view itself, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final LinearLayoutCompat step1Container;

  @NonNull
  public final AppCompatButton step1NextButton;

  @NonNull
  public final AppCompatImageView videoLinkPreview;

  @NonNull
  public final RelativeLayout videoLinkPreviewContainer;

  /**
   * Typed as plain View, so the layout may use any view class under this id.
   */
  @NonNull
  public final View viewButtonBoarder;

  @NonNull
  public final LinearLayoutCompat viewSelectPhotoItemLayout;

  /**
   * Private, so instances come only from bind, and bind has already rejected every null lookup
   * before calling it.
   */
  private AddingAdvStep1LayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView addPhotoMandatoryIndicator,
      @NonNull AppCompatTextView addPhotoText, @NonNull LinearLayoutCompat addVideoLinkContainer,
      @NonNull LinearLayoutCompat cleanVideoPreviewBtn,
      @NonNull AppCompatTextView countAddedPhotos, @NonNull ConstraintLayout emptyPhotoPager,
      @NonNull LinearLayoutCompat photoLoaderProgress, @NonNull GridViewScrollable photoPager,
      @NonNull RelativeLayout photoPagerWithElement,
      @NonNull AppCompatImageButton removeVideoLinkPhotoBtn,
      @NonNull LinearLayoutCompat step1Container, @NonNull AppCompatButton step1NextButton,
      @NonNull AppCompatImageView videoLinkPreview,
      @NonNull RelativeLayout videoLinkPreviewContainer, @NonNull View viewButtonBoarder,
      @NonNull LinearLayoutCompat viewSelectPhotoItemLayout) {
    this.rootView = rootView;
    this.addPhotoMandatoryIndicator = addPhotoMandatoryIndicator;
    this.addPhotoText = addPhotoText;
    this.addVideoLinkContainer = addVideoLinkContainer;
    this.cleanVideoPreviewBtn = cleanVideoPreviewBtn;
    this.countAddedPhotos = countAddedPhotos;
    this.emptyPhotoPager = emptyPhotoPager;
    this.photoLoaderProgress = photoLoaderProgress;
    this.photoPager = photoPager;
    this.photoPagerWithElement = photoPagerWithElement;
    this.removeVideoLinkPhotoBtn = removeVideoLinkPhotoBtn;
    this.step1Container = step1Container;
    this.step1NextButton = step1NextButton;
    this.videoLinkPreview = videoLinkPreview;
    this.videoLinkPreviewContainer = videoLinkPreviewContainer;
    this.viewButtonBoarder = viewButtonBoarder;
    this.viewSelectPhotoItemLayout = viewSelectPhotoItemLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AddingAdvStep1LayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and control breaks out of the block, id
    // still holds the missing view's id for the error message.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path after the block, so
    // the throw is not repeated fifteen times.
    missingId: {
      id = R.id.add_photo_mandatory_indicator;
      AppCompatTextView addPhotoMandatoryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoMandatoryIndicator == null) {
        break missingId;
      }

      id = R.id.add_photo_text;
      AppCompatTextView addPhotoText = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoText == null) {
        break missingId;
      }

      id = R.id.add_video_link_container;
      LinearLayoutCompat addVideoLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (addVideoLinkContainer == null) {
        break missingId;
      }

      id = R.id.clean_video_preview_btn;
      LinearLayoutCompat cleanVideoPreviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (cleanVideoPreviewBtn == null) {
        break missingId;
      }

      id = R.id.count_added_photos;
      AppCompatTextView countAddedPhotos = ViewBindings.findChildViewById(rootView, id);
      if (countAddedPhotos == null) {
        break missingId;
      }

      id = R.id.empty_photo_pager;
      ConstraintLayout emptyPhotoPager = ViewBindings.findChildViewById(rootView, id);
      if (emptyPhotoPager == null) {
        break missingId;
      }

      id = R.id.photo_loader_progress;
      LinearLayoutCompat photoLoaderProgress = ViewBindings.findChildViewById(rootView, id);
      if (photoLoaderProgress == null) {
        break missingId;
      }

      id = R.id.photo_pager;
      GridViewScrollable photoPager = ViewBindings.findChildViewById(rootView, id);
      if (photoPager == null) {
        break missingId;
      }

      id = R.id.photo_pager_with_element;
      RelativeLayout photoPagerWithElement = ViewBindings.findChildViewById(rootView, id);
      if (photoPagerWithElement == null) {
        break missingId;
      }

      id = R.id.remove_video_link_photo_btn;
      AppCompatImageButton removeVideoLinkPhotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeVideoLinkPhotoBtn == null) {
        break missingId;
      }

      // No lookup is made here. The root is cast directly, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      LinearLayoutCompat step1Container = (LinearLayoutCompat) rootView;

      id = R.id.step_1_next_button;
      AppCompatButton step1NextButton = ViewBindings.findChildViewById(rootView, id);
      if (step1NextButton == null) {
        break missingId;
      }

      id = R.id.video_link_preview;
      AppCompatImageView videoLinkPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoLinkPreview == null) {
        break missingId;
      }

      id = R.id.video_link_preview_container;
      RelativeLayout videoLinkPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoLinkPreviewContainer == null) {
        break missingId;
      }

      id = R.id.view_button_boarder;
      View viewButtonBoarder = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonBoarder == null) {
        break missingId;
      }

      id = R.id.view_select_photo_item_layout;
      LinearLayoutCompat viewSelectPhotoItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectPhotoItemLayout == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root is cast once for rootView and
      // passed again as step1Container.
      return new AddingAdvStep1LayoutBinding((LinearLayoutCompat) rootView,
          addPhotoMandatoryIndicator, addPhotoText, addVideoLinkContainer, cleanVideoPreviewBtn,
          countAddedPhotos, emptyPhotoPager, photoLoaderProgress, photoPager, photoPagerWithElement,
          removeVideoLinkPhotoBtn, step1Container, step1NextButton, videoLinkPreview,
          videoLinkPreviewContainer, viewButtonBoarder, viewSelectPhotoItemLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id left in id into its
    // package-qualified name, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
