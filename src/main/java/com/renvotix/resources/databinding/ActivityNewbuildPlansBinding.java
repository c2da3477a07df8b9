/*
 * Maps the activity_newbuild_plans layout, a LinearLayoutCompat root, onto typed fields for its
 * frame and toolbar. inflate creates the view tree detached, attaches it to the parent only on
 * request, and passes the root to bind. bind requires both views and throws a NullPointerException
 * naming whichever id it failed to find first, checking the frame before the toolbar.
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
 * View binding for the plan page host: a toolbar above the fragment frame.
 */
public final class ActivityNewbuildPlansBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final FrameLayout frameLayoutNewbuildPlans;
    @NonNull
    public final Toolbar toolbarNewbuildPlans;

    private ActivityNewbuildPlansBinding(@NonNull LinearLayoutCompat rootView, @NonNull FrameLayout frameLayoutNewbuildPlans, @NonNull Toolbar toolbarNewbuildPlans) {
        this.rootView = rootView;
        this.frameLayoutNewbuildPlans = frameLayoutNewbuildPlans;
        this.toolbarNewbuildPlans = toolbarNewbuildPlans;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewbuildPlansBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewbuildPlansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Passing false keeps LayoutInflater returning the layout root rather than the parent,
        // which is what bind expects.
        View root = inflater.inflate(R.layout.activity_newbuild_plans, parent, false);
        // parent must be non-null when attachToRoot is true, as addView is called on it.
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewbuildPlansBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it identifies the missing view; if
        // the frame is found but toolbar_newbuild_plans is not, the message names the toolbar id.
        int id;
        missingId: {
            id = R.id.frame_layout_newbuild_plans;
            FrameLayout frameLayoutNewbuildPlans = ViewBindings.findChildViewById(rootView, id);
            if (frameLayoutNewbuildPlans == null) {
                break missingId;
            }

            id = R.id.toolbar_newbuild_plans;
            Toolbar toolbarNewbuildPlans = ViewBindings.findChildViewById(rootView, id);
            if (toolbarNewbuildPlans == null) {
                break missingId;
            }

            // Requires a LinearLayoutCompat root; another root type makes the cast throw
            // ClassCastException.
            return new ActivityNewbuildPlansBinding((LinearLayoutCompat) rootView, frameLayoutNewbuildPlans, toolbarNewbuildPlans);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
