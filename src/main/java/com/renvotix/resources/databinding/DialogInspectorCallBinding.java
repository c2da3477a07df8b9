/*
 * Binds the views of the dialog_inspector_call layout to thirteen final, non-null fields, with the
 * root typed as LinearLayoutCompat. inflate builds the layout and passes its root to bind. bind
 * looks up every child by id in a fixed order and creates the binding only when all are present.
 * Otherwise it throws with the resource name of the first id that returned null. The private
 * constructor is reached only from bind, so each instance holds views that were found together in
 * one tree.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class DialogInspectorCallBinding implements ViewBinding {
  /**
   * Returned by getRoot as LinearLayoutCompat, so callers need no cast to use it as that layout.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A ConstraintLayout Barrier is looked up like any other child, so the layout must give it the
   * barrier id or bind fails at its first lookup.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ProgressBar cityListProgress;

  /**
   * Typed as plain View, so any view type found under divider4 is accepted without a
   * ClassCastException.
   */
  @NonNull
  public final View divider4;

  @NonNull
  public final AppCompatEditText etCallInspectorPhoneNumber;

  @NonNull
  public final AppCompatEditText etCallInspectorUserName;

  @NonNull
  public final AppCompatImageView ivCheckInspectorCallUserName;

  @NonNull
  public final AppCompatImageView ivCheckInspectorCallUserPhone;

  @NonNull
  public final RecyclerView rvInspectorCallCity;

  @NonNull
  public final AppCompatTextView textView11;

  @NonNull
  public final AppCompatTextView textView8;

  @NonNull
  public final AppCompatTextView textView9;

  @NonNull
  public final AppCompatTextView tvInspectorCallNameError;

  @NonNull
  public final AppCompatTextView tvInspectorCallPhoneError;

  private DialogInspectorCallBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Barrier barrier, @NonNull ProgressBar cityListProgress, @NonNull View divider4,
      @NonNull AppCompatEditText etCallInspectorPhoneNumber,
      @NonNull AppCompatEditText etCallInspectorUserName,
      @NonNull AppCompatImageView ivCheckInspectorCallUserName,
      @NonNull AppCompatImageView ivCheckInspectorCallUserPhone,
      @NonNull RecyclerView rvInspectorCallCity, @NonNull AppCompatTextView textView11,
      @NonNull AppCompatTextView textView8, @NonNull AppCompatTextView textView9,
      @NonNull AppCompatTextView tvInspectorCallNameError,
      @NonNull AppCompatTextView tvInspectorCallPhoneError) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cityListProgress = cityListProgress;
    this.divider4 = divider4;
    this.etCallInspectorPhoneNumber = etCallInspectorPhoneNumber;
    this.etCallInspectorUserName = etCallInspectorUserName;
    this.ivCheckInspectorCallUserName = ivCheckInspectorCallUserName;
    this.ivCheckInspectorCallUserPhone = ivCheckInspectorCallUserPhone;
    this.rvInspectorCallCity = rvInspectorCallCity;
    this.textView11 = textView11;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvInspectorCallNameError = tvInspectorCallNameError;
    this.tvInspectorCallPhoneError = tvInspectorCallPhoneError;
  }

  /**
   * Returns the root view given to bind.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflating with attachToParent false makes the call return the inflated root instead of the
   * parent, while the parent still provides layout parameters. With attachToParent true, parent
   * must be non-null because addView is called on it.
   */
  @NonNull
  public static DialogInspectorCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_inspector_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the thirteen children in the order written. The first missing one stops the search with
   * id holding its id. For example, if barrier and city_list_progress are found but divider4 is
   * not, id is R.id.divider4 when the block is left, and the exception names divider4. The ten
   * lookups after it never run.
   */
  @NonNull
  public static DialogInspectorCallBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // Every break leaves this block past the return, so the statements after it run only when a
    // view was missing.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.city_list_progress;
      ProgressBar cityListProgress = ViewBindings.findChildViewById(rootView, id);
      if (cityListProgress == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.et_call_inspector_phone_number;
      AppCompatEditText etCallInspectorPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCallInspectorPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_call_inspector_user_name;
      AppCompatEditText etCallInspectorUserName = ViewBindings.findChildViewById(rootView, id);
      if (etCallInspectorUserName == null) {
        break missingId;
      }

      // Each found view is assigned to its declared type. A view of the wrong class under one of
      // these ids fails the assignment with ClassCastException rather than breaking to the throw.
      id = R.id.iv_check_inspector_call_user_name;
      AppCompatImageView ivCheckInspectorCallUserName =
          ViewBindings.findChildViewById(rootView, id);
      if (ivCheckInspectorCallUserName == null) {
        break missingId;
      }

      id = R.id.iv_check_inspector_call_user_phone;
      AppCompatImageView ivCheckInspectorCallUserPhone =
          ViewBindings.findChildViewById(rootView, id);
      if (ivCheckInspectorCallUserPhone == null) {
        break missingId;
      }

      id = R.id.rv_inspector_call_city;
      RecyclerView rvInspectorCallCity = ViewBindings.findChildViewById(rootView, id);
      if (rvInspectorCallCity == null) {
        break missingId;
      }

      id = R.id.textView11;
      AppCompatTextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView8;
      AppCompatTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_inspector_call_name_error;
      AppCompatTextView tvInspectorCallNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectorCallNameError == null) {
        break missingId;
      }

      id = R.id.tv_inspector_call_phone_error;
      AppCompatTextView tvInspectorCallPhoneError = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectorCallPhoneError == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayoutCompat. Otherwise it throws
      // ClassCastException after all lookups have succeeded.
      return new DialogInspectorCallBinding((LinearLayoutCompat) rootView, barrier,
          cityListProgress, divider4, etCallInspectorPhoneNumber, etCallInspectorUserName,
          ivCheckInspectorCallUserName, ivCheckInspectorCallUserPhone, rvInspectorCallCity,
          textView11, textView8, textView9, tvInspectorCallNameError, tvInspectorCallPhoneError);
    }
    // getResourceName gives the full "package:type/entry" form of the id, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
