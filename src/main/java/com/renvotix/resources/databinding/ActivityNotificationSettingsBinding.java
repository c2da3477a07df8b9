/*
 * Binds activity_notification_settings, a LinearLayoutCompat tree, to typed fields for its
 * fragment container and toolbar. Callers get an instance from inflate, which inflates detached,
 * optionally attaches, then calls bind, or from bind directly on an already inflated root. bind
 * looks up the container first and the toolbar second, stopping at the first absent view with a
 * NullPointerException naming its id.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

/**
 * View binding for the notification settings host: a toolbar above the fragment container.
 */
public final class ActivityNotificationSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final Toolbar toolbar;

    private ActivityNotificationSettingsBinding(@NonNull LinearLayoutCompat rootView, @NonNull FrameLayout fragmentContainer, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given a container's layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // attachToRoot false keeps the inflated root as the return value; a given parent still
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_notification_settings, parent, false);
        // Attaching requires a non-null parent because addView is called on it.
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotificationSettingsBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the message after a break names the view not
        // found.
        int id;
        missingId: {
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // A root of any type other than LinearLayoutCompat fails this cast with
            // ClassCastException.
            return new ActivityNotificationSettingsBinding((LinearLayoutCompat) rootView, fragmentContainer, toolbar);
        }
        // E.g. if fragmentContainer is found but toolbar is not, id is R.id.toolbar here and
        // getResourceName yields its full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
