/*
 * Declares the abstract binding type for the blocked-IP layout, holding two public view fields
 * that concrete subclasses fill from a mapped view array. The static bind methods return the
 * binding for a view that has already been inflated, and the one-argument form delegates to the
 * two-argument form.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvotix.resources.R;

public abstract class ActivityBlockedIpBinding extends ViewDataBinding {
  @NonNull
  public final GdprLayoutBinding messagePersonalData;

  @NonNull
  public final AppCompatButton writeButton;

  protected ActivityBlockedIpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GdprLayoutBinding messagePersonalData, AppCompatButton writeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messagePersonalData = messagePersonalData;
    this.writeButton = writeButton;
  }

  public static ActivityBlockedIpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBlockedIpBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for R.layout.activity_blocked_ip, so a view
    // bound to a different binding type fails here with ClassCastException.
    return (ActivityBlockedIpBinding)ViewDataBinding.bind(component, view, R.layout.activity_blocked_ip);
  }
}
