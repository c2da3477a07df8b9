/*
 * Holds typed references to the views of the item_notepad_realty layout so callers reach them
 * without repeated id lookups. A caller either calls inflate, which builds the layout and hands
 * its top view to bind, or calls bind directly on a view built elsewhere. bind looks up each
 * required child by id and wraps two of them in their own binding classes. Only then does it call
 * the private constructor, so every field of a returned instance is set. The first child that
 * cannot be found ends binding with an exception naming its id.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

/**
 * Instances come only from bind, because the constructor is private. They hold nothing beyond the
 * final references set there.
 */
public final class ItemNotepadRealtyBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it, and it is the view every
   * other field was looked up under.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatButton chatButton;

  /**
   * A binding object for the view with id inspected_realtor_binding, not the view itself; its own
   * fields reach that view's children.
   */
  @NonNull
  public final PlashkaInspectedRealtorDesignV2Binding inspectedRealtorBinding;

  @NonNull
  public final CardView inspectedRealtorLayout;

  @NonNull
  public final AppCompatTextView lastVisit;

  @NonNull
  public final AppCompatButton newbuildButton;

  @NonNull
  public final AppCompatImageView onlineStatusIndicator;

  @NonNull
  public final LinearLayoutCompat ownerDataBlock;

  @NonNull
  public final ConstraintLayout ownerInformationBlock;

  @NonNull
  public final AppCompatButton phoneButton;

  @NonNull
  public final AppCompatButton planButton;

  /**
   * Like inspectedRealtorBinding, this is a nested binding wrapping the view with id
   * realty_information_block rather than the raw view.
   */
  @NonNull
  public final ItemSecondaryRealtyV2Binding realtyInformationBlock;

  @NonNull
  public final AppCompatTextView sellerName;

  @NonNull
  public final AppCompatTextView sellerType;

  /**
   * Reached only after every lookup in bind has succeeded; it stores the references unchanged.
   */
  private ItemNotepadRealtyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull AppCompatButton chatButton,
      @NonNull PlashkaInspectedRealtorDesignV2Binding inspectedRealtorBinding,
      @NonNull CardView inspectedRealtorLayout, @NonNull AppCompatTextView lastVisit,
      @NonNull AppCompatButton newbuildButton, @NonNull AppCompatImageView onlineStatusIndicator,
      @NonNull LinearLayoutCompat ownerDataBlock, @NonNull ConstraintLayout ownerInformationBlock,
      @NonNull AppCompatButton phoneButton, @NonNull AppCompatButton planButton,
      @NonNull ItemSecondaryRealtyV2Binding realtyInformationBlock,
      @NonNull AppCompatTextView sellerName, @NonNull AppCompatTextView sellerType) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.chatButton = chatButton;
    this.inspectedRealtorBinding = inspectedRealtorBinding;
    this.inspectedRealtorLayout = inspectedRealtorLayout;
    this.lastVisit = lastVisit;
    this.newbuildButton = newbuildButton;
    this.onlineStatusIndicator = onlineStatusIndicator;
    this.ownerDataBlock = ownerDataBlock;
    this.ownerInformationBlock = ownerInformationBlock;
    this.phoneButton = phoneButton;
    this.planButton = planButton;
    this.realtyInformationBlock = realtyInformationBlock;
    this.sellerName = sellerName;
    this.sellerType = sellerType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false because LayoutInflater returns the parent, not the new view,
   * when it attaches. Inflating detached keeps root as the layout's own top view for bind, while
   * parent still supplies layout params. When attachToParent is true, parent must not be null,
   * since addView is called on it.
   */
  @NonNull
  public static ItemNotepadRealtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notepad_realty, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind throws, the new view is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in declaration order and only the first missing one is reported. For
   * example, if avatar exists but chat_button does not, id still holds R.id.chat_button when the
   * break fires, and the later lookups are skipped. Each result goes into a typed local, so a
   * child with the right id but an incompatible class fails with ClassCastException instead.
   */
  @NonNull
  public static ItemNotepadRealtyBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.chat_button;
      AppCompatButton chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.inspected_realtor_binding;
      View inspectedRealtorBinding = ViewBindings.findChildViewById(rootView, id);
      if (inspectedRealtorBinding == null) {
        break missingId;
      }
      // The nested view reaches its binding's bind only after the null check, and that binding
      // object, not the view, goes to the constructor.
      PlashkaInspectedRealtorDesignV2Binding binding_inspectedRealtorBinding = PlashkaInspectedRealtorDesignV2Binding.bind(inspectedRealtorBinding);

      id = R.id.inspected_realtor_layout;
      CardView inspectedRealtorLayout = ViewBindings.findChildViewById(rootView, id);
      if (inspectedRealtorLayout == null) {
        break missingId;
      }

      id = R.id.last_visit;
      AppCompatTextView lastVisit = ViewBindings.findChildViewById(rootView, id);
      if (lastVisit == null) {
        break missingId;
      }

      id = R.id.newbuild_button;
      AppCompatButton newbuildButton = ViewBindings.findChildViewById(rootView, id);
      if (newbuildButton == null) {
        break missingId;
      }

      id = R.id.online_status_indicator;
      AppCompatImageView onlineStatusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatusIndicator == null) {
        break missingId;
      }

      id = R.id.owner_data_block;
      LinearLayoutCompat ownerDataBlock = ViewBindings.findChildViewById(rootView, id);
      if (ownerDataBlock == null) {
        break missingId;
      }

      id = R.id.owner_information_block;
      ConstraintLayout ownerInformationBlock = ViewBindings.findChildViewById(rootView, id);
      if (ownerInformationBlock == null) {
        break missingId;
      }

      id = R.id.phone_button;
      AppCompatButton phoneButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneButton == null) {
        break missingId;
      }

      id = R.id.plan_button;
      AppCompatButton planButton = ViewBindings.findChildViewById(rootView, id);
      if (planButton == null) {
        break missingId;
      }

      id = R.id.realty_information_block;
      View realtyInformationBlock = ViewBindings.findChildViewById(rootView, id);
      if (realtyInformationBlock == null) {
        break missingId;
      }
      ItemSecondaryRealtyV2Binding binding_realtyInformationBlock = ItemSecondaryRealtyV2Binding.bind(realtyInformationBlock);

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

      // The root is cast only here, after all lookups; a root that is not a ConstraintLayout fails
      // with ClassCastException, not the missing-view exception.
      return new ItemNotepadRealtyBinding((ConstraintLayout) rootView, avatar, chatButton,
          binding_inspectedRealtorBinding, inspectedRealtorLayout, lastVisit, newbuildButton,
          onlineStatusIndicator, ownerDataBlock, ownerInformationBlock, phoneButton, planButton,
          binding_realtyInformationBlock, sellerName, sellerType);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message, such as
    // one ending in id/chat_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
