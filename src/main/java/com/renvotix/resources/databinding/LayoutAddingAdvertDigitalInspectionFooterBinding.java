/*
 * Gives typed access to the layout_adding_advert_digital_inspection_footer layout. It has a
 * LinearLayoutCompat root and seven descendants: four text views, a RelativeLayout, a SwitchCompat
 * and a second LinearLayoutCompat. inflate creates the tree and passes its root to bind. bind
 * looks the descendants up by id in a fixed order and reuses the root as footerContainer. It
 * returns a binding only when every lookup succeeds; otherwise it throws an exception naming the
 * first id it could not find.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class LayoutAddingAdvertDigitalInspectionFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView digitalInspectionStatusText;

  /**
   * The same object as rootView, assigned from the root in bind rather than found by id, so it is
   * never the cause of a missing-view error.
   */
  @NonNull
  public final LinearLayoutCompat footerContainer;

  @NonNull
  public final RelativeLayout orderDigitalInspectionContainer;

  @NonNull
  public final SwitchCompat orderDigitalInspectionSwitch;

  @NonNull
  public final AppCompatTextView orderDigitalInspectionText;

  @NonNull
  public final AppCompatTextView selectRegistrationDateLabel;

  @NonNull
  public final AppCompatTextView selectRegistrationDateText;

  @NonNull
  public final LinearLayoutCompat viewSelectRegistrationDate;

  private LayoutAddingAdvertDigitalInspectionFooterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView digitalInspectionStatusText,
      @NonNull LinearLayoutCompat footerContainer,
      @NonNull RelativeLayout orderDigitalInspectionContainer,
      @NonNull SwitchCompat orderDigitalInspectionSwitch,
      @NonNull AppCompatTextView orderDigitalInspectionText,
      @NonNull AppCompatTextView selectRegistrationDateLabel,
      @NonNull AppCompatTextView selectRegistrationDateText,
      @NonNull LinearLayoutCompat viewSelectRegistrationDate) {
    this.rootView = rootView;
    this.digitalInspectionStatusText = digitalInspectionStatusText;
    this.footerContainer = footerContainer;
    this.orderDigitalInspectionContainer = orderDigitalInspectionContainer;
    this.orderDigitalInspectionSwitch = orderDigitalInspectionSwitch;
    this.orderDigitalInspectionText = orderDigitalInspectionText;
    this.selectRegistrationDateLabel = selectRegistrationDateLabel;
    this.selectRegistrationDateText = selectRegistrationDateText;
    this.viewSelectRegistrationDate = viewSelectRegistrationDate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddingAdvertDigitalInspectionFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the footer's own root rather than parent, which
    // is what bind expects; attaching afterwards makes a non-null parent a precondition when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_adding_advert_digital_inspection_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddingAdvertDigitalInspectionFooterBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // The order of lookups decides which id is reported: the status text is checked first, then
    // the order container, switch and text, then the date label, date text and date view.
    missingId: {
      id = R.id.digital_inspection_status_text;
      AppCompatTextView digitalInspectionStatusText = ViewBindings.findChildViewById(rootView, id);
      if (digitalInspectionStatusText == null) {
        break missingId;
      }

      // The root is cast here, after the first lookup. A root of the wrong type throws
      // ClassCastException only if the status text was found; if the status text is missing, the
      // missing-view error for that id comes first.
      LinearLayoutCompat footerContainer = (LinearLayoutCompat) rootView;

      id = R.id.order_digital_inspection_container;
      // findChildViewById is generic, so a view of another class under this id throws
      // ClassCastException at this assignment rather than the missing-view error.
      RelativeLayout orderDigitalInspectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDigitalInspectionContainer == null) {
        break missingId;
      }

      id = R.id.order_digital_inspection_switch;
      // For example, if the switch is absent but the container was found, id is
      // R.id.order_digital_inspection_switch at the throw, and the four later lookups never run.
      SwitchCompat orderDigitalInspectionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (orderDigitalInspectionSwitch == null) {
        break missingId;
      }

      id = R.id.order_digital_inspection_text;
      AppCompatTextView orderDigitalInspectionText = ViewBindings.findChildViewById(rootView, id);
      if (orderDigitalInspectionText == null) {
        break missingId;
      }

      id = R.id.select_registration_date_label;
      AppCompatTextView selectRegistrationDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectRegistrationDateLabel == null) {
        break missingId;
      }

      id = R.id.select_registration_date_text;
      AppCompatTextView selectRegistrationDateText = ViewBindings.findChildViewById(rootView, id);
      if (selectRegistrationDateText == null) {
        break missingId;
      }

      id = R.id.view_select_registration_date;
      LinearLayoutCompat viewSelectRegistrationDate = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectRegistrationDate == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, so every field of the binding is
      // set.
      return new LayoutAddingAdvertDigitalInspectionFooterBinding((LinearLayoutCompat) rootView,
          digitalInspectionStatusText, footerContainer, orderDigitalInspectionContainer,
          orderDigitalInspectionSwitch, orderDigitalInspectionText, selectRegistrationDateLabel,
          selectRegistrationDateText, viewSelectRegistrationDate);
    }
    // getResourceName turns the int id into its package:type/entry name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
