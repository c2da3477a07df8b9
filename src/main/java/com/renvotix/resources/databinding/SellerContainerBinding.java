/*
 * Gives typed access to a seller card: an avatar, text views, action buttons, a phone container
 * and two included sub-layouts. bind, the only factory, walks the required IDs one by one under
 * the root. It wraps each included view in its own binding class and returns the finished object,
 * or throws naming the first missing ID. The nested bindings are exposed as fields, so callers
 * reach the included children through them.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.dom.resources.customViewElements.DrawableAtTheEndOfTextView;
import com.renvotix.resources.R;

public final class SellerContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatButton chatButton;

  @NonNull
  public final DrawableAtTheEndOfTextView complainToUser;

  @NonNull
  public final AppCompatButton consultationButton;

  /**
   * Holds a binding over the included view rather than the view itself. The root of that binding
   * is the included view.
   */
  @NonNull
  public final PlashkaInspectedRealtorDesignV2Binding inspectedRealtorBinding;

  @NonNull
  public final AppCompatTextView lastVisit;

  @NonNull
  public final AppCompatImageView onlineStatusIndicator;

  @NonNull
  public final LinearLayoutCompat phoneContainer;

  @NonNull
  public final ItemRatingSellerBinding ratingSellerBinding;

  @NonNull
  public final AppCompatTextView sellerAdvertsCount;

  /**
   * This is the same object as getRoot(), obtained by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout sellerContainer;

  @NonNull
  public final AppCompatTextView sellerName;

  @NonNull
  public final AppCompatTextView sellerTitle;

  @NonNull
  public final AppCompatButton visitButton;

  @NonNull
  public final AppCompatTextView workWithRia;

  /**
   * Private, so every instance comes from bind with all seventeen references present.
   */
  private SellerContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull Barrier barrier, @NonNull AppCompatButton chatButton,
      @NonNull DrawableAtTheEndOfTextView complainToUser,
      @NonNull AppCompatButton consultationButton,
      @NonNull PlashkaInspectedRealtorDesignV2Binding inspectedRealtorBinding,
      @NonNull AppCompatTextView lastVisit, @NonNull AppCompatImageView onlineStatusIndicator,
      @NonNull LinearLayoutCompat phoneContainer,
      @NonNull ItemRatingSellerBinding ratingSellerBinding,
      @NonNull AppCompatTextView sellerAdvertsCount, @NonNull ConstraintLayout sellerContainer,
      @NonNull AppCompatTextView sellerName, @NonNull AppCompatTextView sellerTitle,
      @NonNull AppCompatButton visitButton, @NonNull AppCompatTextView workWithRia) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.barrier = barrier;
    this.chatButton = chatButton;
    this.complainToUser = complainToUser;
    this.consultationButton = consultationButton;
    this.inspectedRealtorBinding = inspectedRealtorBinding;
    this.lastVisit = lastVisit;
    this.onlineStatusIndicator = onlineStatusIndicator;
    this.phoneContainer = phoneContainer;
    this.ratingSellerBinding = ratingSellerBinding;
    this.sellerAdvertsCount = sellerAdvertsCount;
    this.sellerContainer = sellerContainer;
    this.sellerName = sellerName;
    this.sellerTitle = sellerTitle;
    this.visitButton = visitButton;
    this.workWithRia = workWithRia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the listed order and stop at the first null. id is reassigned before each
    // one, so the exception below names that view. For example, a missing chatButton leaves id at
    // R.id.chatButton.
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.barrier;
      // Barrier is a ConstraintLayout helper but is still a view with an ID, so it is found the
      // same way as the others.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.chatButton;
      AppCompatButton chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.complainToUser;
      DrawableAtTheEndOfTextView complainToUser = ViewBindings.findChildViewById(rootView, id);
      if (complainToUser == null) {
        break missingId;
      }

      id = R.id.consultationButton;
      AppCompatButton consultationButton = ViewBindings.findChildViewById(rootView, id);
      if (consultationButton == null) {
        break missingId;
      }

      id = R.id.inspectedRealtorBinding;
      View inspectedRealtorBinding = ViewBindings.findChildViewById(rootView, id);
      if (inspectedRealtorBinding == null) {
        break missingId;
      }
      // The included view is bound by its own class. If one of its children is missing, that bind
      // throws its own exception first, and the lookups below never run.
      PlashkaInspectedRealtorDesignV2Binding binding_inspectedRealtorBinding = PlashkaInspectedRealtorDesignV2Binding.bind(inspectedRealtorBinding);

      id = R.id.lastVisit;
      AppCompatTextView lastVisit = ViewBindings.findChildViewById(rootView, id);
      if (lastVisit == null) {
        break missingId;
      }

      id = R.id.onlineStatusIndicator;
      AppCompatImageView onlineStatusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatusIndicator == null) {
        break missingId;
      }

      id = R.id.phoneContainer;
      LinearLayoutCompat phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.ratingSellerBinding;
      View ratingSellerBinding = ViewBindings.findChildViewById(rootView, id);
      if (ratingSellerBinding == null) {
        break missingId;
      }
      // Same nested pattern as above: the binding is kept rather than the raw view.
      ItemRatingSellerBinding binding_ratingSellerBinding = ItemRatingSellerBinding.bind(ratingSellerBinding);

      id = R.id.sellerAdvertsCount;
      AppCompatTextView sellerAdvertsCount = ViewBindings.findChildViewById(rootView, id);
      if (sellerAdvertsCount == null) {
        break missingId;
      }

      // This cast sits in the middle of the lookups. A root that is not a ConstraintLayout fails
      // with ClassCastException, but only once the earlier lookups have passed.
      ConstraintLayout sellerContainer = (ConstraintLayout) rootView;

      id = R.id.sellerName;
      AppCompatTextView sellerName = ViewBindings.findChildViewById(rootView, id);
      if (sellerName == null) {
        break missingId;
      }

      id = R.id.sellerTitle;
      AppCompatTextView sellerTitle = ViewBindings.findChildViewById(rootView, id);
      if (sellerTitle == null) {
        break missingId;
      }

      id = R.id.visitButton;
      AppCompatButton visitButton = ViewBindings.findChildViewById(rootView, id);
      if (visitButton == null) {
        break missingId;
      }

      id = R.id.workWithRia;
      AppCompatTextView workWithRia = ViewBindings.findChildViewById(rootView, id);
      if (workWithRia == null) {
        break missingId;
      }

      // The root cast is repeated for the rootView argument, so rootView and sellerContainer end
      // up as the same object.
      return new SellerContainerBinding((ConstraintLayout) rootView, avatar, barrier, chatButton,
          complainToUser, consultationButton, binding_inspectedRealtorBinding, lastVisit,
          onlineStatusIndicator, phoneContainer, binding_ratingSellerBinding, sellerAdvertsCount,
          sellerContainer, sellerName, sellerTitle, visitButton, workWithRia);
    }
    // getResourceName gives the readable name of the failing ID. That name is prefixed with fixed
    // text and thrown as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
