/*
 * Binds two required children, frame_layout and toolbar_newbuild_realty, of a LinearLayoutCompat
 * root. inflate produces the tree and calls bind, which returns the binding only when both lookups
 * succeed and otherwise throws, naming the first id that failed.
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
 * View binding for the newbuild page host: a toolbar above the fragment frame.
 */
public final class ActivityFinalPageNewbuildRealtyBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final Toolbar toolbarNewbuildRealty;

    private ActivityFinalPageNewbuildRealtyBinding(@NonNull LinearLayoutCompat rootView, @NonNull FrameLayout frameLayout, @NonNull Toolbar toolbarNewbuildRealty) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.toolbarNewbuildRealty = toolbarNewbuildRealty;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFinalPageNewbuildRealtyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFinalPageNewbuildRealtyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflated detached; if attachToRoot is true, the root is added to parent here, so parent
        // must not be null in that case.
        View root = inflater.inflate(R.layout.activity_final_page_newbuild_realty, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFinalPageNewbuildRealtyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The frame is looked up before the toolbar, so when both are absent the error names
            // frame_layout.
            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.toolbar_newbuild_realty;
            Toolbar toolbarNewbuildRealty = ViewBindings.findChildViewById(rootView, id);
            if (toolbarNewbuildRealty == null) {
                break missingId;
            }

            // The cast requires rootView to be the LinearLayoutCompat root of this layout; any
            // other root type throws ClassCastException.
            return new ActivityFinalPageNewbuildRealtyBinding((LinearLayoutCompat) rootView, frameLayout, toolbarNewbuildRealty);
        }
        // id holds the lookup that broke out of the block, and getResourceName converts it to a
        // readable name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
