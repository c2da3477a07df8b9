/*
 * Binds a LinearLayoutCompat root to its title text view and characteristics container. The static
 * bind method looks up the two IDs in order and throws a NullPointerException naming the first one
 * that is missing. The private constructor only stores what bind found, and getRoot returns the
 * root.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class AboutNewbuildBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView aboutNewbuildTitle;
    @NonNull
    public final LinearLayoutCompat characteristicsContainer;
    @NonNull
    private final LinearLayoutCompat rootView;

    private AboutNewbuildBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView aboutNewbuildTitle, @NonNull LinearLayoutCompat characteristicsContainer) {
        this.rootView = rootView;
        this.aboutNewbuildTitle = aboutNewbuildTitle;
        this.characteristicsContainer = characteristicsContainer;
    }

    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static AboutNewbuildBinding bind(@NonNull View view) {
        int id = R.id.about_newbuild_title;
        AppCompatTextView aboutNewbuildTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (aboutNewbuildTitle != null) {
            id = R.id.characteristics_container;
            LinearLayoutCompat characteristicsContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
            if (characteristicsContainer != null) {
                return new AboutNewbuildBinding((LinearLayoutCompat) view, aboutNewbuildTitle, characteristicsContainer);
            }
        }
        // The variable id still holds the ID of the lookup that came back null, which here is
        // either the title or the container.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
