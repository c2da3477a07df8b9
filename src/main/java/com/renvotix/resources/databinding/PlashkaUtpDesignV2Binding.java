/*
 * Wraps the plashka utp design v2 layout, a LinearLayoutCompat root with the message view
 * textUtpMessage. Both inflate overloads end in bind, which resolves the message view and either
 * returns the binding or throws NullPointerException naming the missing id.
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

public final class PlashkaUtpDesignV2Binding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView textUtpMessage;

    private PlashkaUtpDesignV2Binding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView textUtpMessage) {
        this.rootView = rootView;
        this.textUtpMessage = textUtpMessage;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static PlashkaUtpDesignV2Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlashkaUtpDesignV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.plashka_utp_design_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlashkaUtpDesignV2Binding bind(@NonNull View rootView) {
        int id;
        // A break out of the labeled block skips the return and falls through to the throw, with
        // id still holding the view that was not found.
        missingId: {
            id = R.id.text_utp_message;
            // The lookup searches the root's descendants.
            AppCompatTextView textUtpMessage = ViewBindings.findChildViewById(rootView, id);
            if (textUtpMessage == null) {
                break missingId;
            }

            // rootView must be a LinearLayoutCompat, or this cast throws.
            return new PlashkaUtpDesignV2Binding((LinearLayoutCompat) rootView, textUtpMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
