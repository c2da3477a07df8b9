/*
 * Binds a ConstraintLayout-rooted view tree to typed fields, so callers reach its twelve child
 * views without repeating lookups. The static bind method searches beneath the given root for each
 * child ID in a fixed order. It stops at the first ID that is absent and throws a
 * NullPointerException naming it. Only when every child is found does it call the private
 * constructor, which stores the root and the children. After that the object does not change:
 * getRoot returns the root it was built on, and the public final fields keep their references.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.dom.resources.customViewElements.CustomCircleRating;
import com.renvotix.resources.R;

/**
 * Implements ViewBinding so generic code can accept any binding and ask it for its root through
 * getRoot.
 */
public final class AboutDeveloperBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView appCompatTextView3;
    @NonNull
    public final AppCompatButton consultationButton;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final LinearLayoutCompat infoContainer;
    @NonNull
    public final AppCompatTextView name;
    @NonNull
    public final AppCompatImageView onlineStatusIndicator;
    @NonNull
    public final LinearLayoutCompat phoneContainer;
    @NonNull
    public final CustomCircleRating rating;
    @NonNull
    public final AppCompatTextView ratingTitle;
    @NonNull
    public final AppCompatTextView ratingValue;
    @NonNull
    public final AppCompatTextView timeWork;
    @NonNull
    public final AppCompatButton visitButton;

    /**
     * Private, so an instance can only come from bind, which has already checked every argument
     * for null; the constructor just copies the references without further checks.
     */
    private AboutDeveloperBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatButton consultationButton, @NonNull AppCompatImageView icon, @NonNull LinearLayoutCompat infoContainer, @NonNull AppCompatTextView name, @NonNull AppCompatImageView onlineStatusIndicator, @NonNull LinearLayoutCompat phoneContainer, @NonNull CustomCircleRating rating, @NonNull AppCompatTextView ratingTitle, @NonNull AppCompatTextView ratingValue, @NonNull AppCompatTextView timeWork, @NonNull AppCompatButton visitButton) {
        this.rootView = rootView;
        this.appCompatTextView3 = appCompatTextView3;
        this.consultationButton = consultationButton;
        this.icon = icon;
        this.infoContainer = infoContainer;
        this.name = name;
        this.onlineStatusIndicator = onlineStatusIndicator;
        this.phoneContainer = phoneContainer;
        this.rating = rating;
        this.ratingTitle = ratingTitle;
        this.ratingValue = ratingValue;
        this.timeWork = timeWork;
        this.visitButton = visitButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AboutDeveloperBinding bind(@NonNull View view) {
        // The variable id is reused for each lookup and updated before it, so when a lookup
        // returns null it still holds the ID that failed. For example, if nothing exists under
        // R.id.consultation_button, every later lookup is skipped and the error message names that
        // ID.
        int id = R.id.appCompatTextView3;
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (appCompatTextView3 != null) {
            id = R.id.consultation_button;
            AppCompatButton consultationButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (consultationButton != null) {
                id = R.id.icon;
                AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (icon != null) {
                    id = R.id.info_container;
                    LinearLayoutCompat infoContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                    if (infoContainer != null) {
                        id = R.id.name;
                        AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (name != null) {
                            id = R.id.online_status_indicator;
                            AppCompatImageView onlineStatusIndicator = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                            if (onlineStatusIndicator != null) {
                                id = R.id.phone_container;
                                LinearLayoutCompat phoneContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                                if (phoneContainer != null) {
                                    id = R.id.rating;
                                    CustomCircleRating rating = (CustomCircleRating) ViewBindings.findChildViewById(view, id);
                                    if (rating != null) {
                                        id = R.id.ratingTitle;
                                        AppCompatTextView ratingTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                        if (ratingTitle != null) {
                                            id = R.id.rating_value;
                                            AppCompatTextView ratingValue = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                            if (ratingValue != null) {
                                                id = R.id.time_work;
                                                AppCompatTextView timeWork = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                if (timeWork != null) {
                                                    id = R.id.visit_button;
                                                    AppCompatButton visitButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                                                    if (visitButton != null) {
                                                        // Arguments must follow the constructor's parameter
                                                        // order exactly. Several parameters share a type, so
                                                        // swapping two text views or two buttons would still
                                                        // compile and would wire the wrong fields.
                                                        return new AboutDeveloperBinding((ConstraintLayout) view, appCompatTextView3, consultationButton, icon, infoContainer, name, onlineStatusIndicator, phoneContainer, rating, ratingTitle, ratingValue, timeWork, visitButton);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric ID into
        // its package:type/name form for the message, and itself throws
        // Resources.NotFoundException if the view's resources do not know the ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
