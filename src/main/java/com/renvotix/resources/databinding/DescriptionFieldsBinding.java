/*
 * Binds a description-entry section made of two edit texts for the description and its
 * translation, two buttons, and the container, title layout, icon and translated-text block around
 * them. The only entry point is bind, which looks up all eight children under a LinearLayoutCompat
 * root in a fixed order. It builds the binding once every child is found and otherwise throws,
 * naming the first missing id. Nothing is inflated here, so callers must supply a root that
 * already holds these views.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class DescriptionFieldsBinding implements ViewBinding {
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText advertDescription;

  @NonNull
  public final AppCompatEditText advertDescriptionTranslation;

  @NonNull
  public final AppCompatButton makeTranslationButton;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat step5Container;

  @NonNull
  public final AppCompatTextView step5Icon;

  @NonNull
  public final AppCompatButton step5NextButton;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat step5TitleLayout;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat translatedTextBlock;

  /**
   * The constructor is private, so instances exist only through bind, which makes sure every field
   * is non-null.
   */
  private DescriptionFieldsBinding(@NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
      @NonNull AppCompatEditText advertDescription,
      @NonNull AppCompatEditText advertDescriptionTranslation,
      @NonNull AppCompatButton makeTranslationButton,
      @NonNull androidx.appcompat.widget.LinearLayoutCompat step5Container,
      @NonNull AppCompatTextView step5Icon, @NonNull AppCompatButton step5NextButton,
      @NonNull androidx.appcompat.widget.LinearLayoutCompat step5TitleLayout,
      @NonNull androidx.appcompat.widget.LinearLayoutCompat translatedTextBlock) {
    this.rootView = rootView;
    this.advertDescription = advertDescription;
    this.advertDescriptionTranslation = advertDescriptionTranslation;
    this.makeTranslationButton = makeTranslationButton;
    this.step5Container = step5Container;
    this.step5Icon = step5Icon;
    this.step5NextButton = step5NextButton;
    this.step5TitleLayout = step5TitleLayout;
    this.translatedTextBlock = translatedTextBlock;
  }

  @Override
  @NonNull
  public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DescriptionFieldsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are missing: the first
      // absent one in this sequence wins.
      id = R.id.advert_description;
      AppCompatEditText advertDescription = ViewBindings.findChildViewById(rootView, id);
      if (advertDescription == null) {
        break missingId;
      }

      id = R.id.advert_description_translation;
      AppCompatEditText advertDescriptionTranslation = ViewBindings.findChildViewById(rootView, id);
      if (advertDescriptionTranslation == null) {
        break missingId;
      }

      id = R.id.make_translation_button;
      AppCompatButton makeTranslationButton = ViewBindings.findChildViewById(rootView, id);
      if (makeTranslationButton == null) {
        break missingId;
      }

      id = R.id.step_5_container;
      // The step 5 container is itself a bound child, distinct from the root. Both are
      // LinearLayoutCompat, but only the root is cast.
      androidx.appcompat.widget.LinearLayoutCompat step5Container = ViewBindings.findChildViewById(rootView, id);
      if (step5Container == null) {
        break missingId;
      }

      id = R.id.step_5_icon;
      AppCompatTextView step5Icon = ViewBindings.findChildViewById(rootView, id);
      if (step5Icon == null) {
        break missingId;
      }

      id = R.id.step_5_next_button;
      AppCompatButton step5NextButton = ViewBindings.findChildViewById(rootView, id);
      if (step5NextButton == null) {
        break missingId;
      }

      id = R.id.step_5_title_layout;
      androidx.appcompat.widget.LinearLayoutCompat step5TitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (step5TitleLayout == null) {
        break missingId;
      }

      id = R.id.translated_text_block;
      androidx.appcompat.widget.LinearLayoutCompat translatedTextBlock = ViewBindings.findChildViewById(rootView, id);
      if (translatedTextBlock == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a root of the wrong type fails
      // with ClassCastException instead of the missing-view error.
      return new DescriptionFieldsBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView,
          advertDescription, advertDescriptionTranslation, makeTranslationButton, step5Container,
          step5Icon, step5NextButton, step5TitleLayout, translatedTextBlock);
    }
    // This line is reached only by a break, with id holding the missing view's id. getResourceName
    // turns it into a readable name for the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
