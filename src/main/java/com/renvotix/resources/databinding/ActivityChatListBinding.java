/*
 * Binds the chat list layout by looking up six required children of a ConstraintLayout root, one
 * of which, the bottom menu, is wrapped in its own BottomNavigationMenuBinding. inflate creates
 * the view tree and delegates to bind, which either returns a binding holding every view or
 * throws, naming the first id it could not find.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class ActivityChatListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationMenuBinding bottomMenu;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayoutCompat toolbarSelector;

  @NonNull
  public final AppCompatTextView toolbarSelectorCount;

  @NonNull
  public final AppCompatTextView toolbarSelectorTitle;

  private ActivityChatListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationMenuBinding bottomMenu, @NonNull FrameLayout container,
      @NonNull Toolbar toolbar, @NonNull LinearLayoutCompat toolbarSelector,
      @NonNull AppCompatTextView toolbarSelectorCount,
      @NonNull AppCompatTextView toolbarSelectorTitle) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.container = container;
    this.toolbar = toolbar;
    this.toolbarSelector = toolbarSelector;
    this.toolbarSelectorCount = toolbarSelectorCount;
    this.toolbarSelectorTitle = toolbarSelectorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent's layout params are applied but the root
    // comes back unattached; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_chat_list, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so when a break leaves the block, id still holds the missing
    // view. For example, with bottom_menu and container found but toolbar absent, the message
    // names toolbar and the later ids are never checked.
    missingId: {
      id = R.id.bottom_menu;
      View bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }
      // The include is bound right after it is found; if that nested bind throws, the exception
      // comes from there before container is looked up.
      BottomNavigationMenuBinding binding_bottomMenu = BottomNavigationMenuBinding.bind(bottomMenu);

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_selector;
      LinearLayoutCompat toolbarSelector = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSelector == null) {
        break missingId;
      }

      id = R.id.toolbar_selector_count;
      AppCompatTextView toolbarSelectorCount = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSelectorCount == null) {
        break missingId;
      }

      id = R.id.toolbar_selector_title;
      AppCompatTextView toolbarSelectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSelectorTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a tree whose root is another type throws
      // ClassCastException even when all six children exist.
      return new ActivityChatListBinding((ConstraintLayout) rootView, binding_bottomMenu, container,
          toolbar, toolbarSelector, toolbarSelectorCount, toolbarSelectorTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
