/*
 * Binds a date-range item: inflate builds the layout and bind finds the from and to text views by
 * id, failing with a NullPointerException that names the first one absent. The root
 * LinearLayoutCompat doubles as selectDateItemContainer, so that field and getRoot() are the same
 * view.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class SearchFormV2ItemSelectDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView selectDateFrom;

  @NonNull
  public final LinearLayoutCompat selectDateItemContainer;

  @NonNull
  public final AppCompatTextView selectDateTo;

  private SearchFormV2ItemSelectDateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView selectDateFrom,
      @NonNull LinearLayoutCompat selectDateItemContainer, @NonNull AppCompatTextView selectDateTo) {
    this.rootView = rootView;
    this.selectDateFrom = selectDateFrom;
    this.selectDateItemContainer = selectDateItemContainer;
    this.selectDateTo = selectDateTo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFormV2ItemSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the root when not attaching, giving bind the item view rather than parent;
    // addView does the attaching afterwards when requested.
    View root = inflater.inflate(R.layout.search_form_v2_item_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFormV2ItemSelectDateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the missing view; if
    // select_date_from is present but select_date_to is not, the message names select_date_to.
    missingId: {
      id = R.id.select_date_from;
      AppCompatTextView selectDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (selectDateFrom == null) {
        break missingId;
      }

      // The container needs no lookup because it is the root; the cast throws ClassCastException
      // for any other root type.
      LinearLayoutCompat selectDateItemContainer = (LinearLayoutCompat) rootView;

      id = R.id.select_date_to;
      AppCompatTextView selectDateTo = ViewBindings.findChildViewById(rootView, id);
      if (selectDateTo == null) {
        break missingId;
      }

      return new SearchFormV2ItemSelectDateBinding((LinearLayoutCompat) rootView, selectDateFrom,
          selectDateItemContainer, selectDateTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
