/*
 * Inflates the activity_base_rate_newbuild layout and binds it. bind looks up nine child views by
 * id, including a separate numberContainer and the number edit field, and stores them with the
 * root in final fields. The root is cast to LinearLayoutCompat and is also stored as ratingBlock,
 * so the layout's top element must have that type. A lookup that finds nothing ends binding with a
 * NullPointerException carrying the missing resource name, so layout and binding must keep the
 * same ids.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.dom.resources.customViewElements.StarRangeBarBlack;
import com.renvotix.resources.R;

public final class ActivityBaseRateNewbuildBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView gdprLink;

    @NonNull
    public final AppCompatTextView gdprTitle;

    @NonNull
    public final AppCompatEditText number;

    /**
     * A separate LinearLayoutCompat found by its own id, unlike ratingBlock.
     */
    @NonNull
    public final LinearLayoutCompat numberContainer;

    /**
     * Holds the root view itself; bind does not search for it.
     */
    @NonNull
    public final LinearLayoutCompat ratingBlock;

    @NonNull
    public final AppCompatEditText ratingEditText;

    @NonNull
    public final AppCompatButton ratingSendComment;

    @NonNull
    public final StarRangeBarBlack starRangeBar;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so bind is the only way in; bind passes the root twice, as rootView and
     * ratingBlock.
     */
    private ActivityBaseRateNewbuildBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView gdprLink,
            @NonNull AppCompatTextView gdprTitle,
            @NonNull AppCompatEditText number,
            @NonNull LinearLayoutCompat numberContainer,
            @NonNull LinearLayoutCompat ratingBlock,
            @NonNull AppCompatEditText ratingEditText,
            @NonNull AppCompatButton ratingSendComment,
            @NonNull StarRangeBarBlack starRangeBar,
            @NonNull AppCompatTextView title,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.gdprLink = gdprLink;
        this.gdprTitle = gdprTitle;
        this.number = number;
        this.numberContainer = numberContainer;
        this.ratingBlock = ratingBlock;
        this.ratingEditText = ratingEditText;
        this.ratingSendComment = ratingSendComment;
        this.starRangeBar = starRangeBar;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaseRateNewbuildBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload that inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseRateNewbuildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the layout's own root is returned. It is attached
        // afterwards only on request, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_base_rate_newbuild, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseRateNewbuildBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the error names the view that was not found.
        int id;
        // A break from any null lookup skips construction and lands on the throw below.
        missingId: {
            id = R.id.gdpr_link;
            AppCompatTextView gdprLink = ViewBindings.findChildViewById(rootView, id);
            if (gdprLink == null) {
                break missingId;
            }

            id = R.id.gdpr_title;
            AppCompatTextView gdprTitle = ViewBindings.findChildViewById(rootView, id);
            if (gdprTitle == null) {
                break missingId;
            }

            id = R.id.number;
            AppCompatEditText number = ViewBindings.findChildViewById(rootView, id);
            if (number == null) {
                break missingId;
            }

            id = R.id.number_container;
            // A view under number_container that is not a LinearLayoutCompat throws
            // ClassCastException at this assignment, not the missing-view error.
            LinearLayoutCompat numberContainer = ViewBindings.findChildViewById(rootView, id);
            if (numberContainer == null) {
                break missingId;
            }

            id = R.id.rating_edit_text;
            AppCompatEditText ratingEditText = ViewBindings.findChildViewById(rootView, id);
            if (ratingEditText == null) {
                break missingId;
            }

            id = R.id.rating_send_comment;
            AppCompatButton ratingSendComment = ViewBindings.findChildViewById(rootView, id);
            if (ratingSendComment == null) {
                break missingId;
            }

            id = R.id.star_range_bar;
            StarRangeBarBlack starRangeBar = ViewBindings.findChildViewById(rootView, id);
            if (starRangeBar == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // If the inflated root is not a LinearLayoutCompat, this cast throws
            // ClassCastException.
            LinearLayoutCompat ratingBlock = (LinearLayoutCompat) rootView;

            return new ActivityBaseRateNewbuildBinding((LinearLayoutCompat) rootView, gdprLink, gdprTitle, number, numberContainer, ratingBlock, ratingEditText, ratingSendComment, starRangeBar, title, toolbar);
        }
        // Builds the message from the full resource name, in the form package:id/entry, of the id
        // that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
