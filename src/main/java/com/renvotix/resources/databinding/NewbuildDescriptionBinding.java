/*
 * Gives typed access to a description block under a LinearLayoutCompat root. The block holds a
 * name, a location title, three price texts, a watch-on-map text and a row with share and notepad
 * controls. bind performs eleven id lookups in a fixed order and stops at the first that returns
 * null, reporting that id in a NullPointerException. When every lookup succeeds, the views go to
 * the private constructor in the same order as the fields. Unlike the layouts that reuse the root
 * as a container field, this one keeps the root only in rootView.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class NewbuildDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat containerShareNotepad;

  @NonNull
  public final AppCompatTextView locationTitle;

  @NonNull
  public final AppCompatTextView name;

  /**
   * A LinearLayoutCompat acting as the notepad control; notepadIcon and notepadText are its
   * visible parts.
   */
  @NonNull
  public final LinearLayoutCompat notepadButton;

  @NonNull
  public final AppCompatImageView notepadIcon;

  @NonNull
  public final AppCompatTextView notepadText;

  /**
   * priceUah, priceUahUsdPerMetr and priceUsd are three independent text views; nothing in this
   * class links their contents.
   */
  @NonNull
  public final AppCompatTextView priceUah;

  @NonNull
  public final AppCompatTextView priceUahUsdPerMetr;

  @NonNull
  public final AppCompatTextView priceUsd;

  @NonNull
  public final LinearLayoutCompat shareButton;

  @NonNull
  public final AppCompatTextView watchOnMap;

  private NewbuildDescriptionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat containerShareNotepad,
      @NonNull AppCompatTextView locationTitle, @NonNull AppCompatTextView name,
      @NonNull LinearLayoutCompat notepadButton, @NonNull AppCompatImageView notepadIcon,
      @NonNull AppCompatTextView notepadText, @NonNull AppCompatTextView priceUah,
      @NonNull AppCompatTextView priceUahUsdPerMetr, @NonNull AppCompatTextView priceUsd,
      @NonNull LinearLayoutCompat shareButton, @NonNull AppCompatTextView watchOnMap) {
    this.rootView = rootView;
    this.containerShareNotepad = containerShareNotepad;
    this.locationTitle = locationTitle;
    this.name = name;
    this.notepadButton = notepadButton;
    this.notepadIcon = notepadIcon;
    this.notepadText = notepadText;
    this.priceUah = priceUah;
    this.priceUahUsdPerMetr = priceUahUsdPerMetr;
    this.priceUsd = priceUsd;
    this.shareButton = shareButton;
    this.watchOnMap = watchOnMap;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NewbuildDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks follow the order of the assignments below. With several views missing, the
    // message names only the earliest; for example, if price_usd and watch_on_map are both absent,
    // the block exits at price_usd.
    missingId: {
      id = R.id.container_share_notepad;
      LinearLayoutCompat containerShareNotepad = ViewBindings.findChildViewById(rootView, id);
      if (containerShareNotepad == null) {
        break missingId;
      }

      id = R.id.location_title;
      AppCompatTextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.notepad_button;
      LinearLayoutCompat notepadButton = ViewBindings.findChildViewById(rootView, id);
      if (notepadButton == null) {
        break missingId;
      }

      id = R.id.notepad_icon;
      AppCompatImageView notepadIcon = ViewBindings.findChildViewById(rootView, id);
      if (notepadIcon == null) {
        break missingId;
      }

      id = R.id.notepad_text;
      AppCompatTextView notepadText = ViewBindings.findChildViewById(rootView, id);
      if (notepadText == null) {
        break missingId;
      }

      id = R.id.price_uah;
      AppCompatTextView priceUah = ViewBindings.findChildViewById(rootView, id);
      if (priceUah == null) {
        break missingId;
      }

      id = R.id.price_uah_usd_per_metr;
      AppCompatTextView priceUahUsdPerMetr = ViewBindings.findChildViewById(rootView, id);
      if (priceUahUsdPerMetr == null) {
        break missingId;
      }

      id = R.id.price_usd;
      AppCompatTextView priceUsd = ViewBindings.findChildViewById(rootView, id);
      if (priceUsd == null) {
        break missingId;
      }

      id = R.id.share_button;
      LinearLayoutCompat shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.watch_on_map;
      AppCompatTextView watchOnMap = ViewBindings.findChildViewById(rootView, id);
      if (watchOnMap == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven lookups. A root of the wrong type therefore
      // surfaces as ClassCastException only when every child was found; otherwise the missing-view
      // exception comes first.
      return new NewbuildDescriptionBinding((LinearLayoutCompat) rootView, containerShareNotepad,
          locationTitle, name, notepadButton, notepadIcon, notepadText, priceUah, priceUahUsdPerMetr,
          priceUsd, shareButton, watchOnMap);
    }
    // Builds the message from the full resource name of the last id tried, which is the missing
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
