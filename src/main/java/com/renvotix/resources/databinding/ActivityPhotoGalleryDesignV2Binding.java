/*
 * Binds the photo gallery layout, exposing its toolbar, title, counter, custom image pager,
 * containers and an included block of connect-with-user buttons. bind looks each child up by id,
 * hands the included block to its own binding class, then builds the object through the private
 * constructor. The root view is reachable twice, through getRoot and through the public rootView
 * field, and both hold the same ConstraintLayout.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.dom.resources.customViewElements.CustomImagePager;
import com.renvotix.resources.R;

public final class ActivityPhotoGalleryDesignV2Binding implements ViewBinding {
  /**
   * Returned by getRoot. It carries a trailing underscore because the public field rootView
   * already takes the plain name, and Java allows no two fields with one name.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatTextView advertTitle;

  /**
   * A binding object, not a view, for the included button layout. Its views are reached through
   * it.
   */
  @NonNull
  public final LayoutConnectWithUserButtonsTransparentBinding connectWithUserBinding;

  @NonNull
  public final FrameLayout connectWithUserContainer;

  @NonNull
  public final AppCompatTextView photoCounter;

  @NonNull
  public final CustomImagePager photoPager;

  /**
   * Set from the cast root in bind, not from an id lookup, so it is the same object as rootView_.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayoutCompat topViewToHide;

  @NonNull
  public final FrameLayout userInfoBlock;

  /**
   * Argument order matters: the first argument becomes the getRoot view and the seventh the public
   * rootView field. bind passes the same root for both.
   */
  private ActivityPhotoGalleryDesignV2Binding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatTextView advertTitle,
      @NonNull LayoutConnectWithUserButtonsTransparentBinding connectWithUserBinding,
      @NonNull FrameLayout connectWithUserContainer, @NonNull AppCompatTextView photoCounter,
      @NonNull CustomImagePager photoPager, @NonNull ConstraintLayout rootView,
      @NonNull Toolbar toolbar, @NonNull LinearLayoutCompat topViewToHide,
      @NonNull FrameLayout userInfoBlock) {
    this.rootView_ = rootView_;
    this.advertTitle = advertTitle;
    this.connectWithUserBinding = connectWithUserBinding;
    this.connectWithUserContainer = connectWithUserContainer;
    this.photoCounter = photoCounter;
    this.photoPager = photoPager;
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.topViewToHide = topViewToHide;
    this.userInfoBlock = userInfoBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityPhotoGalleryDesignV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoGalleryDesignV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photo_gallery_design_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup searches descendants of rootView. The first null breaks out of the labelled block
   * with id naming that view, so a missing photo_pager, for example, is reported before toolbar is
   * ever searched for.
   */
  @NonNull
  public static ActivityPhotoGalleryDesignV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.advert_title;
      AppCompatTextView advertTitle = ViewBindings.findChildViewById(rootView, id);
      if (advertTitle == null) {
        break missingId;
      }

      id = R.id.connect_with_user_binding;
      View connectWithUserBinding = ViewBindings.findChildViewById(rootView, id);
      if (connectWithUserBinding == null) {
        break missingId;
      }
      // Resolving the included layout here lets the caller use its buttons through
      // bindingConnectWithUserBinding without further lookups.
      LayoutConnectWithUserButtonsTransparentBinding bindingConnectWithUserBinding = LayoutConnectWithUserButtonsTransparentBinding.bind(connectWithUserBinding);

      id = R.id.connect_with_user_container;
      FrameLayout connectWithUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectWithUserContainer == null) {
        break missingId;
      }

      id = R.id.photo_counter;
      AppCompatTextView photoCounter = ViewBindings.findChildViewById(rootView, id);
      if (photoCounter == null) {
        break missingId;
      }

      id = R.id.photo_pager;
      CustomImagePager photoPager = ViewBindings.findChildViewById(rootView, id);
      if (photoPager == null) {
        break missingId;
      }

      // The cast needs no lookup, but it throws ClassCastException if the inflated root is not a
      // ConstraintLayout.
      ConstraintLayout rootViewLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_view_to_hide;
      LinearLayoutCompat topViewToHide = ViewBindings.findChildViewById(rootView, id);
      if (topViewToHide == null) {
        break missingId;
      }

      id = R.id.user_info_block;
      FrameLayout userInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBlock == null) {
        break missingId;
      }

      // The root is cast once more for the first argument, so both root references are filled from
      // the same view.
      return new ActivityPhotoGalleryDesignV2Binding((ConstraintLayout) rootView, advertTitle,
          bindingConnectWithUserBinding, connectWithUserContainer, photoCounter, photoPager,
          rootViewLayout, toolbar, topViewToHide, userInfoBlock);
    }
    // Only reached through a break, so id always holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
