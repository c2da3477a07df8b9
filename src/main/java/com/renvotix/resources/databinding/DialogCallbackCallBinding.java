/*
 * Binds the views of the dialog_callback_call layout to typed, non-null fields so callers can use
 * them without their own id lookups. inflate builds the view tree from the layout and hands its
 * root to bind. bind looks up all seventeen child views by id in a fixed order. It then either
 * passes them, with the root cast to NestedScrollView, to the private constructor, or throws
 * naming the first id it did not find. Instances come only from bind, and every field is final, so
 * a binding never changes after creation.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class DialogCallbackCallBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as NestedScrollView rather than the
   * plain View that ViewBinding declares.
   */
  @NonNull
  private final NestedScrollView rootView;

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
  public final AppCompatEditText name;

  @NonNull
  public final AppCompatEditText number;

  @NonNull
  public final LinearLayoutCompat numberContainer;

  /**
   * Typed as a plain TextView, unlike the AppCompat text fields, so the view bind finds under
   * number_error must be a TextView or a subclass. Otherwise the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final TextView numberError;

  @NonNull
  public final AppCompatImageView onlineStatusIndicator;

  @NonNull
  public final AppCompatTextView ratingTitle;

  @NonNull
  public final RecyclerView recyclerViewDate;

  @NonNull
  public final RecyclerView recyclerViewTime;

  @NonNull
  public final AppCompatButton sendCallbackCall;

  @NonNull
  public final AppCompatTextView timeWork;

  @NonNull
  public final AppCompatTextView titleRecyclerViewDate;

  @NonNull
  public final AppCompatTextView titleRecyclerViewTime;

  private DialogCallbackCallBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView developerName,
      @NonNull AppCompatTextView gdprLink, @NonNull AppCompatTextView gdprTitle,
      @NonNull AppCompatImageView icon, @NonNull AppCompatEditText name,
      @NonNull AppCompatEditText number, @NonNull LinearLayoutCompat numberContainer,
      @NonNull TextView numberError, @NonNull AppCompatImageView onlineStatusIndicator,
      @NonNull AppCompatTextView ratingTitle, @NonNull RecyclerView recyclerViewDate,
      @NonNull RecyclerView recyclerViewTime, @NonNull AppCompatButton sendCallbackCall,
      @NonNull AppCompatTextView timeWork, @NonNull AppCompatTextView titleRecyclerViewDate,
      @NonNull AppCompatTextView titleRecyclerViewTime) {
    this.rootView = rootView;
    this.appCompatTextView3 = appCompatTextView3;
    this.developerName = developerName;
    this.gdprLink = gdprLink;
    this.gdprTitle = gdprTitle;
    this.icon = icon;
    this.name = name;
    this.number = number;
    this.numberContainer = numberContainer;
    this.numberError = numberError;
    this.onlineStatusIndicator = onlineStatusIndicator;
    this.ratingTitle = ratingTitle;
    this.recyclerViewDate = recyclerViewDate;
    this.recyclerViewTime = recyclerViewTime;
    this.sendCallbackCall = sendCallbackCall;
    this.timeWork = timeWork;
    this.titleRecyclerViewDate = titleRecyclerViewDate;
    this.titleRecyclerViewTime = titleRecyclerViewTime;
  }

  /**
   * Returns the same root view that bind received, already cast to the layout's root class.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with attachToParent forced to false, so the parent only supplies layout
   * parameters and the inflater returns the new root instead of the parent. Attaching is then done
   * by hand. When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static DialogCallbackCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_callback_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the root is already added to the
    // parent.
    return bind(root);
  }

  /**
   * Checks each required child in the order written below. The first null result leaves the
   * labelled block with id still holding that child's id. For example, if gdpr_link is absent, the
   * lookups for appCompatTextView3 and developer_name succeed, id becomes R.id.gdpr_link, the null
   * check breaks out, and the exception names that resource. The fourteen later views are never
   * looked up.
   */
  @NonNull
  public static DialogCallbackCallBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // Every break from this block skips the return and falls through to the throw, so code after
    // the block runs only when a lookup returned null.
    missingId: {
      id = R.id.appCompatTextView3;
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

      id = R.id.name;
      AppCompatEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      AppCompatEditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.number_container;
      LinearLayoutCompat numberContainer = ViewBindings.findChildViewById(rootView, id);
      if (numberContainer == null) {
        break missingId;
      }

      id = R.id.number_error;
      TextView numberError = ViewBindings.findChildViewById(rootView, id);
      if (numberError == null) {
        break missingId;
      }

      id = R.id.online_status_indicator;
      AppCompatImageView onlineStatusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatusIndicator == null) {
        break missingId;
      }

      id = R.id.ratingTitle;
      AppCompatTextView ratingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view_date;
      RecyclerView recyclerViewDate = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDate == null) {
        break missingId;
      }

      id = R.id.recycler_view_time;
      RecyclerView recyclerViewTime = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTime == null) {
        break missingId;
      }

      id = R.id.send_callback_call;
      AppCompatButton sendCallbackCall = ViewBindings.findChildViewById(rootView, id);
      if (sendCallbackCall == null) {
        break missingId;
      }

      id = R.id.time_work;
      AppCompatTextView timeWork = ViewBindings.findChildViewById(rootView, id);
      if (timeWork == null) {
        break missingId;
      }

      id = R.id.title_recycler_view_date;
      AppCompatTextView titleRecyclerViewDate = ViewBindings.findChildViewById(rootView, id);
      if (titleRecyclerViewDate == null) {
        break missingId;
      }

      id = R.id.title_recycler_view_time;
      AppCompatTextView titleRecyclerViewTime = ViewBindings.findChildViewById(rootView, id);
      if (titleRecyclerViewTime == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a NestedScrollView. Any other root type throws
      // ClassCastException here even though every child was found.
      return new DialogCallbackCallBinding((NestedScrollView) rootView, appCompatTextView3,
          developerName, gdprLink, gdprTitle, icon, name, number, numberContainer, numberError,
          onlineStatusIndicator, ratingTitle, recyclerViewDate, recyclerViewTime, sendCallbackCall,
          timeWork, titleRecyclerViewDate, titleRecyclerViewTime);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name so the message
    // is readable. For example, a missing time_work view gives a message ending in
    // ":id/time_work".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
