/*
 * Gives typed access to the two buttons of the activity_no_internet layout, whose root is a
 * LinearLayoutCompat. inflate builds the tree detached, adds it to the parent when asked, and
 * hands the root to bind. bind needs both buttons and otherwise throws a NullPointerException
 * naming the first missing id.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class ActivityNoInternetBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final AppCompatButton btnGoToNotepad;
    @NonNull
    public final AppCompatButton btnRefreshConnection;

    private ActivityNoInternetBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatButton btnGoToNotepad, @NonNull AppCompatButton btnRefreshConnection) {
        this.rootView = rootView;
        this.btnGoToNotepad = btnGoToNotepad;
        this.btnRefreshConnection = btnRefreshConnection;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root that bind
        // casts; attaching is done by addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_no_internet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNoInternetBinding bind(@NonNull View rootView) {
        // Uses nested ifs in place of a labeled block: id is reassigned before the second lookup,
        // so whichever lookup fails, id names it at the throw.
        int id = R.id.btn_go_to_notepad;
        AppCompatButton btnGoToNotepad = ViewBindings.findChildViewById(rootView, id);
        if (btnGoToNotepad != null) {
            id = R.id.btn_refresh_connection;
            AppCompatButton btnRefreshConnection = ViewBindings.findChildViewById(rootView, id);
            if (btnRefreshConnection != null) {
                // Built only when both buttons exist; the root must be a LinearLayoutCompat or the
                // cast throws ClassCastException.
                return new ActivityNoInternetBinding((LinearLayoutCompat) rootView, btnGoToNotepad, btnRefreshConnection);
            }
        }
        // Reached when either button is missing; e.g. if btn_go_to_notepad is absent, the second
        // lookup never runs and id still holds btn_go_to_notepad.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
