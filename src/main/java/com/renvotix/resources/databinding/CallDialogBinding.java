/*
 * Binds the call_dialog layout, a ScrollView holding texts, images, a callback button and a phone
 * container, to typed fields. inflate builds the view tree and passes its root to bind, and bind
 * can also be called on a root inflated elsewhere. bind resolves nine children by ID in a fixed
 * order and returns a binding only when all of them are present. The first absent child ends the
 * lookup with a NullPointerException carrying that ID's resource name.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class CallDialogBinding implements ViewBinding {
  /**
   * The ScrollView root. Unlike the other fields it is not found by ID: it is the view bind
   * receives, cast when the binding is constructed.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView3;

  @NonNull
  public final AppCompatTextView developerName;

  @NonNull
  public final AppCompatTextView gdprLink;

  @NonNull
  public final AppCompatTextView gdprTitle;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView onlineStatusIndicator;

  @NonNull
  public final AppCompatButton orderCallbackCall;

  /**
   * Bound as a LinearLayoutCompat. Any children it holds are not exposed as separate fields.
   */
  @NonNull
  public final LinearLayoutCompat phoneContainer;

  @NonNull
  public final AppCompatTextView timeWork;

  private CallDialogBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView developerName,
      @NonNull AppCompatTextView gdprLink, @NonNull AppCompatTextView gdprTitle,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView onlineStatusIndicator,
      @NonNull AppCompatButton orderCallbackCall, @NonNull LinearLayoutCompat phoneContainer,
      @NonNull AppCompatTextView timeWork) {
    this.rootView = rootView;
    this.appCompatTextView3 = appCompatTextView3;
    this.developerName = developerName;
    this.gdprLink = gdprLink;
    this.gdprTitle = gdprTitle;
    this.icon = icon;
    this.onlineStatusIndicator = onlineStatusIndicator;
    this.orderCallbackCall = orderCallbackCall;
    this.phoneContainer = phoneContainer;
    this.timeWork = timeWork;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root layout parameters that match that parent.
    // It also keeps the returned view as the layout root rather than the parent.
    View root = inflater.inflate(R.layout.call_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallDialogBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the error path can name the one that failed. Example:
    // if the first eight lookups succeed and time_work is absent, id is R.id.time_work when the
    // block is left.
    int id;
    missingId: {
      id = R.id.appCompatTextView3;
      // findChildViewById searches below rootView and returns null when no view there has the ID,
      // which triggers the break.
      AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView3 == null) {
        break missingId;
      }

      id = R.id.developer_name;
      AppCompatTextView developerName = ViewBindings.findChildViewById(rootView, id);
      if (developerName == null) {
        break missingId;
      }

      id = R.id.gdpr_link;
      AppCompatTextView gdprLink = ViewBindings.findChildViewById(rootView, id);
      if (gdprLink == null) {
        break missingId;
      }

      id = R.id.gdpr_title;
      AppCompatTextView gdprTitle = ViewBindings.findChildViewById(rootView, id);
      if (gdprTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.online_status_indicator;
      AppCompatImageView onlineStatusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatusIndicator == null) {
        break missingId;
      }

      id = R.id.order_callback_call;
      AppCompatButton orderCallbackCall = ViewBindings.findChildViewById(rootView, id);
      if (orderCallbackCall == null) {
        break missingId;
      }

      id = R.id.phone_container;
      LinearLayoutCompat phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.time_work;
      AppCompatTextView timeWork = ViewBindings.findChildViewById(rootView, id);
      if (timeWork == null) {
        break missingId;
      }

      // The ScrollView cast happens only here, after all lookups. A root of another type therefore
      // surfaces as ClassCastException only when every child was found.
      return new CallDialogBinding((ScrollView) rootView, appCompatTextView3, developerName, gdprLink,
          gdprTitle, icon, onlineStatusIndicator, orderCallbackCall, phoneContainer, timeWork);
    }
    // Converts the failing numeric ID to its resource name, so the message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
