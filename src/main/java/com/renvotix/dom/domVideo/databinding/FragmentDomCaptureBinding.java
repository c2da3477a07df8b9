/*
 * Holds typed references to the capture screen's views from the fragment_dom_capture layout.
 * inflate builds the view tree and hands it to bind. bind looks up each required child by id in a
 * fixed order and stops at the first one that is absent. An instance is built only when all twelve
 * children are found, so every public field is non-null for the life of the binding. Callers reach
 * the top of the tree through getRoot.
 */
package com.renvotix.dom.domVideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.renvotix.dom.domVideo.R;

public final class FragmentDomCaptureBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot; bind casts whatever view it receives to
   * FrameLayout, so this is that same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final AppCompatImageView buttonCapture;

  @NonNull
  public final FrameLayout buttonCaptureStop;

  @NonNull
  public final AppCompatImageView buttonClose;

  @NonNull
  public final AppCompatImageView buttonFlash;

  @NonNull
  public final TextView caption;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final ComposeView rootComposeView;

  @NonNull
  public final ComposeView zoomContainer;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private FragmentDomCaptureBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull AppCompatImageView buttonCapture,
      @NonNull FrameLayout buttonCaptureStop, @NonNull AppCompatImageView buttonClose,
      @NonNull AppCompatImageView buttonFlash, @NonNull TextView caption, @NonNull CardView card,
      @NonNull LinearLayout container, @NonNull PreviewView previewView,
      @NonNull CircularProgressIndicator progress, @NonNull ComposeView rootComposeView,
      @NonNull ComposeView zoomContainer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.buttonCapture = buttonCapture;
    this.buttonCaptureStop = buttonCaptureStop;
    this.buttonClose = buttonClose;
    this.buttonFlash = buttonFlash;
    this.caption = caption;
    this.card = card;
    this.container = container;
    this.previewView = previewView;
    this.progress = progress;
    this.rootComposeView = rootComposeView;
    this.zoomContainer = zoomContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDomCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params while leaving the add
    // to the next step. When attachToParent is true, parent must be non-null, since addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.fragment_dom_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDomCaptureBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first missing view.
    // For example, if caption is absent, the error names the caption id and the later lookups
    // never run.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error path
    // below; reaching the end of the block means every lookup succeeded.
    missingId: {
      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.buttonCapture;
      AppCompatImageView buttonCapture = ViewBindings.findChildViewById(rootView, id);
      if (buttonCapture == null) {
        break missingId;
      }

      id = R.id.buttonCaptureStop;
      FrameLayout buttonCaptureStop = ViewBindings.findChildViewById(rootView, id);
      if (buttonCaptureStop == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      AppCompatImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonFlash;
      AppCompatImageView buttonFlash = ViewBindings.findChildViewById(rootView, id);
      if (buttonFlash == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rootComposeView;
      ComposeView rootComposeView = ViewBindings.findChildViewById(rootView, id);
      if (rootComposeView == null) {
        break missingId;
      }

      id = R.id.zoomContainer;
      ComposeView zoomContainer = ViewBindings.findChildViewById(rootView, id);
      if (zoomContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view passed in is not a FrameLayout.
      return new FragmentDomCaptureBinding((FrameLayout) rootView, bottomContainer, buttonCapture,
          buttonCaptureStop, buttonClose, buttonFlash, caption, card, container, previewView,
          progress, rootComposeView, zoomContainer);
    }
    // getResourceName gives the full package:type/entry name, so the exception message points at
    // the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
