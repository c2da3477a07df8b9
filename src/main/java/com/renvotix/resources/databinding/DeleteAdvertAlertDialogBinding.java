/*
 * Binds the delete-advert dialog layout: a LinearLayoutCompat root that holds a text view, a radio
 * group of four reason buttons and two more text views. The one-argument inflate delegates to the
 * three-argument form, which inflates the layout, attaches it if asked and hands the root to bind.
 * bind resolves every required child in a fixed order. It either builds the binding with all eight
 * child views or throws, naming the first one it could not find.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class DeleteAdvertAlertDialogBinding implements ViewBinding {
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView cancelRemoveToArchiveBtn;

  @NonNull
  public final RadioGroup radioButtonGroup;

  @NonNull
  public final AppCompatRadioButton radioButtonRemoveAdvertReason1;

  @NonNull
  public final AppCompatRadioButton radioButtonRemoveAdvertReason2;

  @NonNull
  public final AppCompatRadioButton radioButtonRemoveAdvertReason3;

  @NonNull
  public final AppCompatRadioButton radioButtonRemoveAdvertReason4;

  @NonNull
  public final AppCompatTextView removeToArchiveBtn;

  @NonNull
  public final AppCompatTextView textViewRemoveAdvert;

  private DeleteAdvertAlertDialogBinding(@NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
      @NonNull AppCompatTextView cancelRemoveToArchiveBtn,
      @NonNull RadioGroup radioButtonGroup,
      @NonNull AppCompatRadioButton radioButtonRemoveAdvertReason1,
      @NonNull AppCompatRadioButton radioButtonRemoveAdvertReason2,
      @NonNull AppCompatRadioButton radioButtonRemoveAdvertReason3,
      @NonNull AppCompatRadioButton radioButtonRemoveAdvertReason4,
      @NonNull AppCompatTextView removeToArchiveBtn, @NonNull AppCompatTextView textViewRemoveAdvert) {
    this.rootView = rootView;
    this.cancelRemoveToArchiveBtn = cancelRemoveToArchiveBtn;
    this.radioButtonGroup = radioButtonGroup;
    this.radioButtonRemoveAdvertReason1 = radioButtonRemoveAdvertReason1;
    this.radioButtonRemoveAdvertReason2 = radioButtonRemoveAdvertReason2;
    this.radioButtonRemoveAdvertReason3 = radioButtonRemoveAdvertReason3;
    this.radioButtonRemoveAdvertReason4 = radioButtonRemoveAdvertReason4;
    this.removeToArchiveBtn = removeToArchiveBtn;
    this.textViewRemoveAdvert = textViewRemoveAdvert;
  }

  @Override
  @NonNull
  public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAdvertAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller gets a detached root and decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAdvertAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. This way
    // bind receives the inflated root rather than the parent, which inflate returns when it
    // attaches.
    View root = inflater.inflate(R.layout.delete_advert_alert_dialog, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAdvertAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first records its id, so after a break id identifies the view that was
      // missing.
      id = R.id.cancel_remove_to_archive_btn;
      AppCompatTextView cancelRemoveToArchiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelRemoveToArchiveBtn == null) {
        break missingId;
      }

      id = R.id.radio_button_group;
      // The radio buttons are looked up from the root like every other view, not from the group,
      // so they only need to sit somewhere under the root.
      RadioGroup radioButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonGroup == null) {
        break missingId;
      }

      id = R.id.radio_button_remove_advert_reason_1;
      AppCompatRadioButton radioButtonRemoveAdvertReason1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonRemoveAdvertReason1 == null) {
        break missingId;
      }

      id = R.id.radio_button_remove_advert_reason_2;
      AppCompatRadioButton radioButtonRemoveAdvertReason2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonRemoveAdvertReason2 == null) {
        break missingId;
      }

      id = R.id.radio_button_remove_advert_reason_3;
      AppCompatRadioButton radioButtonRemoveAdvertReason3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonRemoveAdvertReason3 == null) {
        break missingId;
      }

      id = R.id.radio_button_remove_advert_reason_4;
      AppCompatRadioButton radioButtonRemoveAdvertReason4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonRemoveAdvertReason4 == null) {
        break missingId;
      }

      id = R.id.remove_to_archive_btn;
      AppCompatTextView removeToArchiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeToArchiveBtn == null) {
        break missingId;
      }

      id = R.id.text_view_remove_advert;
      AppCompatTextView textViewRemoveAdvert = ViewBindings.findChildViewById(rootView, id);
      if (textViewRemoveAdvert == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed. A root that is not a
      // LinearLayoutCompat throws ClassCastException.
      return new DeleteAdvertAlertDialogBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView,
          cancelRemoveToArchiveBtn, radioButtonGroup, radioButtonRemoveAdvertReason1,
          radioButtonRemoveAdvertReason2, radioButtonRemoveAdvertReason3,
          radioButtonRemoveAdvertReason4, removeToArchiveBtn, textViewRemoveAdvert);
    }
    // Example: if remove_to_archive_btn is absent, id still holds R.id.remove_to_archive_btn, and
    // its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
