/*
 * Binds the call-to-user screen: a ConstraintLayout root with an avatar, an online indicator,
 * seller name and type, last visit, phone and bottom containers, notices, a privacy policy view
 * and two nested bindings. Both inflate overloads end in bind, which resolves thirteen children by
 * id in field order, turning the two included subtrees into their own binding objects as it goes.
 * It returns one binding holding everything, or throws naming the first id absent. Fields are
 * final and fixed at construction, so each bind call yields a new binding over the tree's current
 * views.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.dom.resources.customViewElements.DrawableAtTheEndOfTextView;
import com.renvotix.resources.R;

public final class FragmentCallToUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  /**
   * A ConstraintLayout Barrier is a helper view, but it carries an id like any child and is
   * required here, so a layout without it fails bind.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayoutCompat bottomContainer;

  @NonNull
  public final AppCompatTextView callCanBeRecorded;

  /**
   * Holds a nested binding, not a view: bind finds the included subtree's root and wraps it with
   * CustomMessageBinding.bind.
   */
  @NonNull
  public final CustomMessageBinding customMessageBinding;

  @NonNull
  public final AppCompatTextView gdprMessage;

  @NonNull
  public final PlashkaInspectedRealtorDesignV2Binding inspectedRealtorBinding;

  @NonNull
  public final AppCompatTextView lastVisit;

  @NonNull
  public final AppCompatImageView onlineStatusIndicator;

  @NonNull
  public final LinearLayoutCompat phoneContainer;

  /**
   * A project view type. The found view is only cast to it, so the layout must declare that same
   * class for this id.
   */
  @NonNull
  public final DrawableAtTheEndOfTextView privacyPolicy;

  @NonNull
  public final AppCompatTextView sellerName;

  @NonNull
  public final AppCompatTextView sellerType;

  private FragmentCallToUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull Barrier barrier,
      @NonNull LinearLayoutCompat bottomContainer, @NonNull AppCompatTextView callCanBeRecorded,
      @NonNull CustomMessageBinding customMessageBinding, @NonNull AppCompatTextView gdprMessage,
      @NonNull PlashkaInspectedRealtorDesignV2Binding inspectedRealtorBinding,
      @NonNull AppCompatTextView lastVisit, @NonNull AppCompatImageView onlineStatusIndicator,
      @NonNull LinearLayoutCompat phoneContainer, @NonNull DrawableAtTheEndOfTextView privacyPolicy,
      @NonNull AppCompatTextView sellerName, @NonNull AppCompatTextView sellerType) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.barrier = barrier;
    this.bottomContainer = bottomContainer;
    this.callCanBeRecorded = callCanBeRecorded;
    this.customMessageBinding = customMessageBinding;
    this.gdprMessage = gdprMessage;
    this.inspectedRealtorBinding = inspectedRealtorBinding;
    this.lastVisit = lastVisit;
    this.onlineStatusIndicator = onlineStatusIndicator;
    this.phoneContainer = phoneContainer;
    this.privacyPolicy = privacyPolicy;
    this.sellerName = sellerName;
    this.sellerType = sellerType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallToUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no layout params from a
    // parent and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallToUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_call_to_user, parent, false);
    // attachToParent true needs a non-null parent because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallToUserBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The block runs the lookups in field order, and any null breaks out with id set to that
    // child. So a layout missing last_visit reports last_visit and skips the rest.
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayoutCompat bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.callCanBeRecorded;
      AppCompatTextView callCanBeRecorded = ViewBindings.findChildViewById(rootView, id);
      if (callCanBeRecorded == null) {
        break missingId;
      }

      id = R.id.customMessageBinding;
      // The include is first located as a plain View so its absence is reported through the same
      // missingId path as the other children.
      View customMessageBinding = ViewBindings.findChildViewById(rootView, id);
      if (customMessageBinding == null) {
        break missingId;
      }
      // The included subtree is bound right after it is found and before gdprMessage is looked up.
      // So anything CustomMessageBinding.bind throws surfaces from this call, ahead of the later
      // checks.
      CustomMessageBinding binding_customMessageBinding = CustomMessageBinding.bind(customMessageBinding);

      id = R.id.gdprMessage;
      AppCompatTextView gdprMessage = ViewBindings.findChildViewById(rootView, id);
      if (gdprMessage == null) {
        break missingId;
      }

      id = R.id.inspected_realtor_binding;
      View inspectedRealtorBinding = ViewBindings.findChildViewById(rootView, id);
      if (inspectedRealtorBinding == null) {
        break missingId;
      }
      // Same pattern as customMessageBinding: the raw include root found above is wrapped by
      // PlashkaInspectedRealtorDesignV2Binding.bind, and only the wrapper is kept.
      PlashkaInspectedRealtorDesignV2Binding binding_inspectedRealtorBinding = PlashkaInspectedRealtorDesignV2Binding.bind(inspectedRealtorBinding);

      id = R.id.last_visit;
      AppCompatTextView lastVisit = ViewBindings.findChildViewById(rootView, id);
      if (lastVisit == null) {
        break missingId;
      }

      id = R.id.online_status_indicator;
      AppCompatImageView onlineStatusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatusIndicator == null) {
        break missingId;
      }

      id = R.id.phone_container;
      LinearLayoutCompat phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      DrawableAtTheEndOfTextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.seller_name;
      AppCompatTextView sellerName = ViewBindings.findChildViewById(rootView, id);
      if (sellerName == null) {
        break missingId;
      }

      id = R.id.seller_type;
      AppCompatTextView sellerType = ViewBindings.findChildViewById(rootView, id);
      if (sellerType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The two include fields receive the wrapped bindings,
      // not the raw views found by id.
      return new FragmentCallToUserBinding((ConstraintLayout) rootView, avatar, barrier,
          bottomContainer, callCanBeRecorded, binding_customMessageBinding, gdprMessage,
          binding_inspectedRealtorBinding, lastVisit, onlineStatusIndicator, phoneContainer,
          privacyPolicy, sellerName, sellerType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
