/*
 * Wraps the notifications screen layout so callers reach each of its views through typed final
 * fields instead of repeated id lookups. A caller starts with one of the inflate overloads, which
 * build the view tree and hand its root to bind. bind finds every required child by id, hands the
 * included bottom menu to its own binding class, and passes all references to the private
 * constructor. The object holds only these references and keeps no other state.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addAdvertsButton;

  /**
   * Holds the binding object of the included bottom menu rather than a plain view, so views inside
   * that include are reached through it.
   */
  @NonNull
  public final BottomNavigationMenuBinding bottomMenu;

  @NonNull
  public final LinearLayoutCompat noNotification;

  @NonNull
  public final AppCompatTextView noNotificationTextView;

  @NonNull
  public final Toolbar notificationsToolbar;

  @NonNull
  public final RecyclerView recyclerViewNotifications;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootViewForDrawerMenu;

  @NonNull
  public final AppCompatTextView toolbarSelectorCount;

  @NonNull
  public final AppCompatTextView toolbarSelectorTitle;

  @NonNull
  public final LinearLayoutCompat toolbarSelectors;

  /**
   * Private, so instances only come from bind, which has already checked every argument; the
   * constructor just stores them.
   */
  private ActivityNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addAdvertsButton, @NonNull BottomNavigationMenuBinding bottomMenu,
      @NonNull LinearLayoutCompat noNotification,
      @NonNull AppCompatTextView noNotificationTextView, @NonNull Toolbar notificationsToolbar,
      @NonNull RecyclerView recyclerViewNotifications,
      @NonNull ConstraintLayout rootViewForDrawerMenu,
      @NonNull AppCompatTextView toolbarSelectorCount,
      @NonNull AppCompatTextView toolbarSelectorTitle,
      @NonNull LinearLayoutCompat toolbarSelectors) {
    this.rootView = rootView;
    this.addAdvertsButton = addAdvertsButton;
    this.bottomMenu = bottomMenu;
    this.noNotification = noNotification;
    this.noNotificationTextView = noNotificationTextView;
    this.notificationsToolbar = notificationsToolbar;
    this.recyclerViewNotifications = recyclerViewNotifications;
    this.rootViewForDrawerMenu = rootViewForDrawerMenu;
    this.toolbarSelectorCount = toolbarSelectorCount;
    this.toolbarSelectorTitle = toolbarSelectorTitle;
    this.toolbarSelectors = toolbarSelectors;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller decides where it goes.
   */
  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root gets layout params suited to that
   * container, with attach always false. The root is then added by hand when attachToParent is
   * true, so parent must be non-null in that case or addView throws. Either way the root is bound
   * before returning.
   */
  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException rather than returning a partial binding. Lookups search
   * descendants of rootView in the order below, and a failed check breaks straight past the return
   * to the throw. Example: if bottom_menu is found but no_notification is not, id still equals
   * R.id.no_notification at the break, and the message names that resource in the package:id/entry
   * form given by getResourceName.
   */
  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.add_adverts_button;
      AppCompatButton addAdvertsButton = ViewBindings.findChildViewById(rootView, id);
      if (addAdvertsButton == null) {
        break missingId;
      }

      id = R.id.bottom_menu;
      View bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }
      // The bottom menu is found as a plain View and handed to its own binding class, which
      // resolves the views inside that included layout.
      BottomNavigationMenuBinding bindingBottomMenu = BottomNavigationMenuBinding.bind(bottomMenu);

      id = R.id.no_notification;
      LinearLayoutCompat noNotification = ViewBindings.findChildViewById(rootView, id);
      if (noNotification == null) {
        break missingId;
      }

      id = R.id.no_notification_text_view;
      AppCompatTextView noNotificationTextView = ViewBindings.findChildViewById(rootView, id);
      if (noNotificationTextView == null) {
        break missingId;
      }

      id = R.id.notifications_toolbar;
      Toolbar notificationsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (notificationsToolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view_notifications;
      RecyclerView recyclerViewNotifications = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNotifications == null) {
        break missingId;
      }

      // This is the root itself, cast rather than searched for. A root that is not a
      // ConstraintLayout fails here with ClassCastException, before the remaining lookups run.
      ConstraintLayout rootViewForDrawerMenu = (ConstraintLayout) rootView;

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

      id = R.id.toolbar_selectors;
      LinearLayoutCompat toolbarSelectors = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSelectors == null) {
        break missingId;
      }

      // The root is cast again for the private field, so getRoot and rootViewForDrawerMenu are one
      // object.
      return new ActivityNotificationsBinding((ConstraintLayout) rootView, addAdvertsButton,
          bindingBottomMenu, noNotification, noNotificationTextView, notificationsToolbar,
          recyclerViewNotifications, rootViewForDrawerMenu, toolbarSelectorCount,
          toolbarSelectorTitle, toolbarSelectors);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
