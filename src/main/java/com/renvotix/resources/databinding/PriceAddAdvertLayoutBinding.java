/*
 * Wraps the price field layout of the adding form: a LinearLayoutCompat root with a nested item
 * layout, a label, a required badge, the price edit text fieldTo and a currency text. inflate
 * builds the tree, and bind resolves the five child views in a fixed order. bind stops at the
 * first view that is absent and throws NullPointerException with its resource name, so a returned
 * binding holds all five views non-null.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

/**
 * View binding for the price field of the adding form. itemLayout is its "required" message, which the form shows while the price is missing.
 */
public final class PriceAddAdvertLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final LinearLayoutCompat itemLayout;
    @NonNull
    public final AppCompatTextView priceItemLable;
    @NonNull
    public final AppCompatTextView requiredBadge;
    @NonNull
    public final AppCompatEditText fieldTo;
    @NonNull
    public final AppCompatTextView currencyView;

    private PriceAddAdvertLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayoutCompat itemLayout, @NonNull AppCompatTextView priceItemLable, @NonNull AppCompatTextView requiredBadge, @NonNull AppCompatEditText fieldTo, @NonNull AppCompatTextView currencyView) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.priceItemLable = priceItemLable;
        this.requiredBadge = requiredBadge;
        this.fieldTo = fieldTo;
        this.currencyView = currencyView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static PriceAddAdvertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller adds the root to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PriceAddAdvertLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.price_add_advert_layout, parent, false);
        // A true attachToRoot needs a non-null parent, because addView is called on it directly
        // rather than through the inflater.
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PriceAddAdvertLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so on break, id names exactly the view that failed. For
        // example, if item_layout and price_item_lable exist but required_badge does not, the
        // message carries the required_badge resource name, and fieldTo and currencyView are never
        // searched.
        missingId: {
            id = R.id.item_layout;
            LinearLayoutCompat itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }
            id = R.id.price_item_lable;
            AppCompatTextView priceItemLable = ViewBindings.findChildViewById(rootView, id);
            if (priceItemLable == null) {
                break missingId;
            }
            id = R.id.required_badge;
            AppCompatTextView requiredBadge = ViewBindings.findChildViewById(rootView, id);
            if (requiredBadge == null) {
                break missingId;
            }
            id = R.id.field_to;
            AppCompatEditText fieldTo = ViewBindings.findChildViewById(rootView, id);
            if (fieldTo == null) {
                break missingId;
            }
            id = R.id.currency_view;
            AppCompatTextView currencyView = ViewBindings.findChildViewById(rootView, id);
            if (currencyView == null) {
                break missingId;
            }
            // The root must be a LinearLayoutCompat, or this cast throws ClassCastException after
            // all five lookups have succeeded.
            return new PriceAddAdvertLayoutBinding((LinearLayoutCompat) rootView, itemLayout, priceItemLable, requiredBadge, fieldTo, currencyView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
