/*
 * Gives typed access to the digital inspection block, whose root LinearLayoutCompat holds a values
 * container, inspection text views and a show-more button. Only bind is offered, so the caller
 * supplies a view tree already inflated elsewhere. bind resolves each required child by id and
 * returns a binding, or throws naming the first id it could not find. All fields are final and set
 * once in the private constructor, so each binding reflects the views present when bind ran.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class DigitalInspectionContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat digitalValuesContainer;

  @NonNull
  public final AppCompatTextView digitallyInspected;

  @NonNull
  public final AppCompatTextView lastDigitalInspectionDate;

  @NonNull
  public final AppCompatTextView noDataFound;

  /**
   * Holds the same object as rootView, so the layout's root is exposed under this second name as
   * well.
   */
  @NonNull
  public final LinearLayoutCompat rootContainer;

  @NonNull
  public final AppCompatButton showMore;

  private DigitalInspectionContainerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat digitalValuesContainer,
      @NonNull AppCompatTextView digitallyInspected,
      @NonNull AppCompatTextView lastDigitalInspectionDate, @NonNull AppCompatTextView noDataFound,
      @NonNull LinearLayoutCompat rootContainer, @NonNull AppCompatButton showMore) {
    this.rootView = rootView;
    this.digitalValuesContainer = digitalValuesContainer;
    this.digitallyInspected = digitallyInspected;
    this.lastDigitalInspectionDate = lastDigitalInspectionDate;
    this.noDataFound = noDataFound;
    this.rootContainer = rootContainer;
    this.showMore = showMore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalInspectionContainerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Children are resolved in declaration order. The first null result exits the block with id
    // still set to that child, which the exception below reports.
    missingId: {
      id = R.id.digital_values_container;
      LinearLayoutCompat digitalValuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (digitalValuesContainer == null) {
        break missingId;
      }

      id = R.id.digitally_inspected;
      AppCompatTextView digitallyInspected = ViewBindings.findChildViewById(rootView, id);
      if (digitallyInspected == null) {
        break missingId;
      }

      id = R.id.last_digital_inspection_date;
      AppCompatTextView lastDigitalInspectionDate = ViewBindings.findChildViewById(rootView, id);
      if (lastDigitalInspectionDate == null) {
        break missingId;
      }

      id = R.id.no_data_found;
      AppCompatTextView noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      // Taken from rootView by a cast instead of a lookup, since findChildViewById searches only
      // below the view it is given. A root of another type fails here with ClassCastException.
      LinearLayoutCompat rootContainer = (LinearLayoutCompat) rootView;

      id = R.id.show_more;
      AppCompatButton showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      return new DigitalInspectionContainerBinding((LinearLayoutCompat) rootView,
          digitalValuesContainer, digitallyInspected, lastDigitalInspectionDate, noDataFound,
          rootContainer, showMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
