/*
 * Gives typed access to the views of the activity_user_profile layout, so callers read fields
 * instead of calling findViewById themselves. Both inflate overloads build the view tree and hand
 * it to bind. bind looks up every child by id in a fixed order, wraps the bottom_menu view in its
 * own nested binding, and either builds the object or throws, naming the first id it could not
 * find. The root must be a ConstraintLayout, and it is stored twice, as rootView and as
 * rootViewForDrawerMenu. Every field is final and set once, so a binding reflects the tree as it
 * was at bind time.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding, whose getRoot here is narrowed to ConstraintLayout, so callers get the
 * concrete root type without a cast.
 */
public final class ActivityUserProfileBinding implements ViewBinding {
  /**
   * Same object as rootViewForDrawerMenu, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView activeCommercialPackagesEndDate;

  @NonNull
  public final AppCompatTextView activeCommercialPackagesName;

  @NonNull
  public final LinearLayoutCompat activitySettings;

  @NonNull
  public final AppCompatButton addAdvertButton;

  @NonNull
  public final AppCompatButton addMoneyButton;

  @NonNull
  public final AppCompatButton addMoneyIntoSchetProdvijeniyaButton;

  @NonNull
  public final AppCompatImageView autoLogo;

  /**
   * Not a view but a nested binding, built from the view with id bottom_menu; the views inside
   * that block are reached through this object's own fields.
   */
  @NonNull
  public final BottomNavigationMenuBinding bottomMenu;

  @NonNull
  public final AppCompatButton btnChangePassword;

  @NonNull
  public final AppCompatButton buyInspectionsButton;

  @NonNull
  public final AppCompatButton buyPublicationButton;

  @NonNull
  public final AppCompatButton byCommercialPackagesViewButton;

  @NonNull
  public final LinearLayoutCompat commercialPackagesContainer;

  @NonNull
  public final LinearLayoutCompat commercialPackagesExpandableList;

  @NonNull
  public final AppCompatImageView commercialPackagesMoreImg;

  @NonNull
  public final RelativeLayout commercialPackagesRow;

  @NonNull
  public final AppCompatButton editButtonHeader;

  @NonNull
  public final LinearLayoutCompat emailLayout;

  @NonNull
  public final AppCompatButton exitFromAccountButton;

  /**
   * A Guideline is a View, so it is looked up and required like any other child, although it only
   * positions siblings and draws nothing.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final AppCompatTextView inspectedCount;

  @NonNull
  public final AppCompatTextView inspectedCountSuffix;

  @NonNull
  public final LinearLayoutCompat moreCommercialPackagesContainer;

  @NonNull
  public final LinearLayoutCompat notPayedBillsRow;

  @NonNull
  public final AppCompatTextView notPayedSchetCount;

  @NonNull
  public final AppCompatButton notPayedSchetViewButton;

  @NonNull
  public final AppCompatTextView publicationAvailable;

  @NonNull
  public final AppCompatTextView publicationCount;

  @NonNull
  public final AppCompatTextView publicationCountSuffix;

  @NonNull
  public final LinearLayoutCompat publicationLayout;

  @NonNull
  public final LinearLayoutCompat publicationRow;

  /**
   * Not found by id: bind fills it with the root itself, since the id lookup only searches below
   * the root.
   */
  @NonNull
  public final ConstraintLayout rootViewForDrawerMenu;

  @NonNull
  public final AppCompatTextView schetProdvijeniyaMoneyCount;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvOwnCabinet;

  @NonNull
  public final AppCompatTextView userEmail;

  @NonNull
  public final AppCompatTextView userId;

  @NonNull
  public final AppCompatTextView userMoneyCount;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final LinearLayoutCompat userPhones;

  @NonNull
  public final LinearLayoutCompat userPhonesLayout;

  @NonNull
  public final CircleImageView userPhoto;

  @NonNull
  public final ScrollView userProfileForm;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup has succeeded;
   * no argument can be null here.
   */
  private ActivityUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView activeCommercialPackagesEndDate,
      @NonNull AppCompatTextView activeCommercialPackagesName,
      @NonNull LinearLayoutCompat activitySettings, @NonNull AppCompatButton addAdvertButton,
      @NonNull AppCompatButton addMoneyButton,
      @NonNull AppCompatButton addMoneyIntoSchetProdvijeniyaButton,
      @NonNull AppCompatImageView autoLogo, @NonNull BottomNavigationMenuBinding bottomMenu,
      @NonNull AppCompatButton btnChangePassword, @NonNull AppCompatButton buyInspectionsButton,
      @NonNull AppCompatButton buyPublicationButton,
      @NonNull AppCompatButton byCommercialPackagesViewButton,
      @NonNull LinearLayoutCompat commercialPackagesContainer,
      @NonNull LinearLayoutCompat commercialPackagesExpandableList,
      @NonNull AppCompatImageView commercialPackagesMoreImg,
      @NonNull RelativeLayout commercialPackagesRow, @NonNull AppCompatButton editButtonHeader,
      @NonNull LinearLayoutCompat emailLayout, @NonNull AppCompatButton exitFromAccountButton,
      @NonNull Guideline guideLine, @NonNull AppCompatTextView inspectedCount,
      @NonNull AppCompatTextView inspectedCountSuffix,
      @NonNull LinearLayoutCompat moreCommercialPackagesContainer,
      @NonNull LinearLayoutCompat notPayedBillsRow, @NonNull AppCompatTextView notPayedSchetCount,
      @NonNull AppCompatButton notPayedSchetViewButton,
      @NonNull AppCompatTextView publicationAvailable, @NonNull AppCompatTextView publicationCount,
      @NonNull AppCompatTextView publicationCountSuffix,
      @NonNull LinearLayoutCompat publicationLayout, @NonNull LinearLayoutCompat publicationRow,
      @NonNull ConstraintLayout rootViewForDrawerMenu,
      @NonNull AppCompatTextView schetProdvijeniyaMoneyCount, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvOwnCabinet, @NonNull AppCompatTextView userEmail,
      @NonNull AppCompatTextView userId, @NonNull AppCompatTextView userMoneyCount,
      @NonNull AppCompatTextView userName, @NonNull LinearLayoutCompat userPhones,
      @NonNull LinearLayoutCompat userPhonesLayout, @NonNull CircleImageView userPhoto,
      @NonNull ScrollView userProfileForm) {
    this.rootView = rootView;
    this.activeCommercialPackagesEndDate = activeCommercialPackagesEndDate;
    this.activeCommercialPackagesName = activeCommercialPackagesName;
    this.activitySettings = activitySettings;
    this.addAdvertButton = addAdvertButton;
    this.addMoneyButton = addMoneyButton;
    this.addMoneyIntoSchetProdvijeniyaButton = addMoneyIntoSchetProdvijeniyaButton;
    this.autoLogo = autoLogo;
    this.bottomMenu = bottomMenu;
    this.btnChangePassword = btnChangePassword;
    this.buyInspectionsButton = buyInspectionsButton;
    this.buyPublicationButton = buyPublicationButton;
    this.byCommercialPackagesViewButton = byCommercialPackagesViewButton;
    this.commercialPackagesContainer = commercialPackagesContainer;
    this.commercialPackagesExpandableList = commercialPackagesExpandableList;
    this.commercialPackagesMoreImg = commercialPackagesMoreImg;
    this.commercialPackagesRow = commercialPackagesRow;
    this.editButtonHeader = editButtonHeader;
    this.emailLayout = emailLayout;
    this.exitFromAccountButton = exitFromAccountButton;
    this.guideLine = guideLine;
    this.inspectedCount = inspectedCount;
    this.inspectedCountSuffix = inspectedCountSuffix;
    this.moreCommercialPackagesContainer = moreCommercialPackagesContainer;
    this.notPayedBillsRow = notPayedBillsRow;
    this.notPayedSchetCount = notPayedSchetCount;
    this.notPayedSchetViewButton = notPayedSchetViewButton;
    this.publicationAvailable = publicationAvailable;
    this.publicationCount = publicationCount;
    this.publicationCountSuffix = publicationCountSuffix;
    this.publicationLayout = publicationLayout;
    this.publicationRow = publicationRow;
    this.rootViewForDrawerMenu = rootViewForDrawerMenu;
    this.schetProdvijeniyaMoneyCount = schetProdvijeniyaMoneyCount;
    this.toolbar = toolbar;
    this.tvOwnCabinet = tvOwnCabinet;
    this.userEmail = userEmail;
    this.userId = userId;
    this.userMoneyCount = userMoneyCount;
    this.userName = userName;
    this.userPhones = userPhones;
    this.userPhonesLayout = userPhonesLayout;
    this.userPhoto = userPhoto;
    this.userProfileForm = userProfileForm;
  }

  /**
   * Returns the inflated root, which is what the caller installs as its content view or adds to a
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): with no parent, LayoutInflater ignores the
   * layout parameters declared on the XML root.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when a parent is given, so LayoutInflater returns
    // the inflated root rather than the parent; the parent still supplies layout parameters for
    // the root.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because it is
    // dereferenced here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share one path, so a layout missing any required id fails the same way
    // whether the caller used inflate or bind directly.
    return bind(root);
  }

  /**
   * Accepts any view whose tree was built from this layout, for example one inflated elsewhere.
   * ViewBindings.findChildViewById searches only the descendants of rootView, never rootView
   * itself, and returns null when rootView is not a ViewGroup, so a non-group root fails at the
   * first lookup. If a view has the right id but the wrong class, the generic assignment throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets every failed lookup jump to the same reporting code; the only normal
    // exit is the return at the end of the block, so reaching the code after it always means id
    // holds the id that failed.
    missingId: {
      // Lookups run in this order and stop at the first miss. If both user_email and user_name
      // were absent, user_email is checked first, so the error names only user_email.
      id = R.id.active_commercial_packages_end_date;
      AppCompatTextView activeCommercialPackagesEndDate = ViewBindings.findChildViewById(rootView, id);
      if (activeCommercialPackagesEndDate == null) {
        break missingId;
      }

      id = R.id.active_commercial_packages_name;
      AppCompatTextView activeCommercialPackagesName = ViewBindings.findChildViewById(rootView, id);
      if (activeCommercialPackagesName == null) {
        break missingId;
      }

      id = R.id.activity_settings;
      LinearLayoutCompat activitySettings = ViewBindings.findChildViewById(rootView, id);
      if (activitySettings == null) {
        break missingId;
      }

      id = R.id.add_advert_button;
      AppCompatButton addAdvertButton = ViewBindings.findChildViewById(rootView, id);
      if (addAdvertButton == null) {
        break missingId;
      }

      id = R.id.add_money_button;
      AppCompatButton addMoneyButton = ViewBindings.findChildViewById(rootView, id);
      if (addMoneyButton == null) {
        break missingId;
      }

      id = R.id.add_money_into_schet_prodvijeniya_button;
      AppCompatButton addMoneyIntoSchetProdvijeniyaButton = ViewBindings.findChildViewById(rootView, id);
      if (addMoneyIntoSchetProdvijeniyaButton == null) {
        break missingId;
      }

      id = R.id.auto_logo;
      AppCompatImageView autoLogo = ViewBindings.findChildViewById(rootView, id);
      if (autoLogo == null) {
        break missingId;
      }

      id = R.id.bottom_menu;
      // Fetched as a plain View because the id marks an included layout's root; its inner views
      // are resolved by the nested binding, not here.
      View bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }
      // Runs only after bottom_menu has been found; any exception from the nested bind propagates
      // directly rather than through the missingId report.
      BottomNavigationMenuBinding bindingBottomMenu = BottomNavigationMenuBinding.bind(bottomMenu);

      id = R.id.btn_change_password;
      AppCompatButton btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.buy_inspections_button;
      AppCompatButton buyInspectionsButton = ViewBindings.findChildViewById(rootView, id);
      if (buyInspectionsButton == null) {
        break missingId;
      }

      id = R.id.buy_publication_button;
      AppCompatButton buyPublicationButton = ViewBindings.findChildViewById(rootView, id);
      if (buyPublicationButton == null) {
        break missingId;
      }

      id = R.id.by_commercial_packages_view_button;
      AppCompatButton byCommercialPackagesViewButton = ViewBindings.findChildViewById(rootView, id);
      if (byCommercialPackagesViewButton == null) {
        break missingId;
      }

      id = R.id.commercial_packages_container;
      LinearLayoutCompat commercialPackagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (commercialPackagesContainer == null) {
        break missingId;
      }

      id = R.id.commercial_packages_expandable_list;
      LinearLayoutCompat commercialPackagesExpandableList = ViewBindings.findChildViewById(rootView, id);
      if (commercialPackagesExpandableList == null) {
        break missingId;
      }

      id = R.id.commercial_packages_more_img;
      AppCompatImageView commercialPackagesMoreImg = ViewBindings.findChildViewById(rootView, id);
      if (commercialPackagesMoreImg == null) {
        break missingId;
      }

      id = R.id.commercial_packages_row;
      RelativeLayout commercialPackagesRow = ViewBindings.findChildViewById(rootView, id);
      if (commercialPackagesRow == null) {
        break missingId;
      }

      id = R.id.edit_button_header;
      AppCompatButton editButtonHeader = ViewBindings.findChildViewById(rootView, id);
      if (editButtonHeader == null) {
        break missingId;
      }

      id = R.id.email_layout;
      LinearLayoutCompat emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.exit_from_account_button;
      AppCompatButton exitFromAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (exitFromAccountButton == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.inspected_count;
      AppCompatTextView inspectedCount = ViewBindings.findChildViewById(rootView, id);
      if (inspectedCount == null) {
        break missingId;
      }

      id = R.id.inspected_count_suffix;
      AppCompatTextView inspectedCountSuffix = ViewBindings.findChildViewById(rootView, id);
      if (inspectedCountSuffix == null) {
        break missingId;
      }

      id = R.id.more_commercial_packages_container;
      LinearLayoutCompat moreCommercialPackagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreCommercialPackagesContainer == null) {
        break missingId;
      }

      id = R.id.not_payed_bills_row;
      LinearLayoutCompat notPayedBillsRow = ViewBindings.findChildViewById(rootView, id);
      if (notPayedBillsRow == null) {
        break missingId;
      }

      id = R.id.not_payed_schet_count;
      AppCompatTextView notPayedSchetCount = ViewBindings.findChildViewById(rootView, id);
      if (notPayedSchetCount == null) {
        break missingId;
      }

      id = R.id.not_payed_schet_view_button;
      AppCompatButton notPayedSchetViewButton = ViewBindings.findChildViewById(rootView, id);
      if (notPayedSchetViewButton == null) {
        break missingId;
      }

      id = R.id.publication_available;
      AppCompatTextView publicationAvailable = ViewBindings.findChildViewById(rootView, id);
      if (publicationAvailable == null) {
        break missingId;
      }

      id = R.id.publication_count;
      AppCompatTextView publicationCount = ViewBindings.findChildViewById(rootView, id);
      if (publicationCount == null) {
        break missingId;
      }

      id = R.id.publication_count_suffix;
      AppCompatTextView publicationCountSuffix = ViewBindings.findChildViewById(rootView, id);
      if (publicationCountSuffix == null) {
        break missingId;
      }

      id = R.id.publication_layout;
      LinearLayoutCompat publicationLayout = ViewBindings.findChildViewById(rootView, id);
      if (publicationLayout == null) {
        break missingId;
      }

      id = R.id.publication_row;
      LinearLayoutCompat publicationRow = ViewBindings.findChildViewById(rootView, id);
      if (publicationRow == null) {
        break missingId;
      }

      // Casting the root is the one step that needs no lookup. If the layout's root is not a
      // ConstraintLayout, a ClassCastException is thrown here, before the remaining views are
      // checked; id is not updated on this step.
      ConstraintLayout rootViewForDrawerMenu = (ConstraintLayout) rootView;

      id = R.id.schet_prodvijeniya_money_count;
      AppCompatTextView schetProdvijeniyaMoneyCount = ViewBindings.findChildViewById(rootView, id);
      if (schetProdvijeniyaMoneyCount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_own_cabinet;
      AppCompatTextView tvOwnCabinet = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnCabinet == null) {
        break missingId;
      }

      id = R.id.user_email;
      AppCompatTextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.user_id;
      AppCompatTextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_money_count;
      AppCompatTextView userMoneyCount = ViewBindings.findChildViewById(rootView, id);
      if (userMoneyCount == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_phones;
      LinearLayoutCompat userPhones = ViewBindings.findChildViewById(rootView, id);
      if (userPhones == null) {
        break missingId;
      }

      id = R.id.user_phones_layout;
      LinearLayoutCompat userPhonesLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPhonesLayout == null) {
        break missingId;
      }

      id = R.id.user_photo;
      CircleImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      id = R.id.user_profile_form;
      ScrollView userProfileForm = ViewBindings.findChildViewById(rootView, id);
      if (userProfileForm == null) {
        break missingId;
      }

      // The root is cast again for rootView. Because every lookup above either succeeded or broke
      // out, each argument passed here is non-null.
      return new ActivityUserProfileBinding((ConstraintLayout) rootView,
          activeCommercialPackagesEndDate, activeCommercialPackagesName, activitySettings,
          addAdvertButton, addMoneyButton, addMoneyIntoSchetProdvijeniyaButton, autoLogo,
          bindingBottomMenu, btnChangePassword, buyInspectionsButton, buyPublicationButton,
          byCommercialPackagesViewButton, commercialPackagesContainer,
          commercialPackagesExpandableList, commercialPackagesMoreImg, commercialPackagesRow,
          editButtonHeader, emailLayout, exitFromAccountButton, guideLine, inspectedCount,
          inspectedCountSuffix, moreCommercialPackagesContainer, notPayedBillsRow,
          notPayedSchetCount, notPayedSchetViewButton, publicationAvailable, publicationCount,
          publicationCountSuffix, publicationLayout, publicationRow, rootViewForDrawerMenu,
          schetProdvijeniyaMoneyCount, toolbar, tvOwnCabinet, userEmail, userId, userMoneyCount,
          userName, userPhones, userPhonesLayout, userPhoto, userProfileForm);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry_name, so the
    // message shows which layout entry is missing rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException and not caught here, so it propagates out of bind and
    // through either inflate overload to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
