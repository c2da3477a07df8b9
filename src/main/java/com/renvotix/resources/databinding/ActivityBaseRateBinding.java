/*
 * Inflates the activity_base_rate layout and binds it. inflate creates the view tree, then bind
 * finds nine child views by id under the root and keeps them, with the root itself, in final
 * fields. A caller may also pass an already inflated view to bind. Any id missing from the tree
 * stops binding with a NullPointerException that names the resource. A layout edit that drops or
 * renames a view therefore fails at bind time, not on first use. The root must be a
 * LinearLayoutCompat, because it is cast to that type and also exposed as ratingBlock.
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

public final class ActivityBaseRateBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView errorEmailPhoneText;

    @NonNull
    public final AppCompatTextView gdprMessage;

    @NonNull
    public final AppCompatEditText phoneEmailEditText;

    @NonNull
    public final AppCompatTextView privacyPolicy;

    /**
     * This is the same object as the root view; it is not looked up by id.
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
     * Called only from bind, after every view has been found.
     */
    private ActivityBaseRateBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView errorEmailPhoneText,
            @NonNull AppCompatTextView gdprMessage,
            @NonNull AppCompatEditText phoneEmailEditText,
            @NonNull AppCompatTextView privacyPolicy,
            @NonNull LinearLayoutCompat ratingBlock,
            @NonNull AppCompatEditText ratingEditText,
            @NonNull AppCompatButton ratingSendComment,
            @NonNull StarRangeBarBlack starRangeBar,
            @NonNull AppCompatTextView title,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.errorEmailPhoneText = errorEmailPhoneText;
        this.gdprMessage = gdprMessage;
        this.phoneEmailEditText = phoneEmailEditText;
        this.privacyPolicy = privacyPolicy;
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
    public static ActivityBaseRateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not resolved against a container and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseRateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false and added by hand, so the returned root is the layout's
        // own view, not the parent. parent must be non-null when attachToParent is true, or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_base_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseRateBinding bind(@NonNull View rootView) {
        // Each lookup stores its id before searching, so after a break the message names the exact
        // view that was absent.
        int id;
        // In this labeled block, any failed lookup breaks out to the exception below and skips
        // construction.
        missingId: {
            id = R.id.error_email_phone_text;
            // findChildViewById searches the root's descendants. A view of another class under
            // this id throws ClassCastException on this assignment.
            AppCompatTextView errorEmailPhoneText = ViewBindings.findChildViewById(rootView, id);
            if (errorEmailPhoneText == null) {
                break missingId;
            }

            id = R.id.gdprMessage;
            AppCompatTextView gdprMessage = ViewBindings.findChildViewById(rootView, id);
            if (gdprMessage == null) {
                break missingId;
            }

            id = R.id.phone_email_edit_text;
            AppCompatEditText phoneEmailEditText = ViewBindings.findChildViewById(rootView, id);
            if (phoneEmailEditText == null) {
                break missingId;
            }

            id = R.id.privacyPolicy;
            AppCompatTextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicy == null) {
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

            // The root doubles as ratingBlock; a root that is not a LinearLayoutCompat throws
            // ClassCastException here.
            LinearLayoutCompat ratingBlock = (LinearLayoutCompat) rootView;

            return new ActivityBaseRateBinding((LinearLayoutCompat) rootView, errorEmailPhoneText, gdprMessage, phoneEmailEditText, privacyPolicy, ratingBlock, ratingEditText, ratingSendComment, starRangeBar, title, toolbar);
        }
        // Reached only through a break. getResourceName returns the full name in the form
        // package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
