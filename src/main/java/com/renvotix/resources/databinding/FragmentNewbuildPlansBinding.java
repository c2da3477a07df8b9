/*
 * Wraps an inflated fragment_newbuild_plans layout. It exposes plain child views, such as the
 * scroll view, shimmer container, ComposeView and FlowLayout, next to nested binding objects for
 * seventeen included sub-layouts. inflate creates the view tree and passes its root to bind. bind
 * walks the ids in a fixed order and wraps each included layout by calling that layout binding's
 * own bind. It then either builds the object with every field non-null or throws an exception
 * naming the first id it could not find. The root view is stored twice, as rootView and as
 * fragmentContainer.
 */
package com.renvotix.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.renvotix.dom.resources.customViewElements.CustomScrollView;
import com.renvotix.resources.R;
import com.wefika.flowlayout.FlowLayout;

public final class FragmentNewbuildPlansBinding implements ViewBinding {
  /**
   * Same object as fragmentContainer; bind casts the view it receives for each of the two fields
   * and never looks the root up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested bindings like this one hold the included layout's own children; they are built from the
   * include's root, found by id, not from this class's root.
   */
  @NonNull
  public final AboutDeveloperBinding aboutDeveloperContainerBinding;

  @NonNull
  public final LinearLayoutCompat adViewContainer;

  @NonNull
  public final LinearLayoutCompat advertLayout;

  @NonNull
  public final LayoutConnectWithUserButtonsBinding connectWithUserBinding;

  @NonNull
  public final NewbuildDescriptionBinding descriptionContainerBinding;

  @NonNull
  public final FlatsThisPlanBinding flatsThisPlanBinding;

  /**
   * Not found by id: bind takes the root view itself for this field, so changes made through it
   * affect the same view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final InfoAboutFlatsBinding infoAboutFlatsBinding;

  /**
   * RecyclerViewWithTitleBinding backs four separate includes (infrastructureBlock, otherOffers,
   * promosBlock, similarPlans); each field is its own instance bound to a different included view,
   * so each one must be set up on its own.
   */
  @NonNull
  public final RecyclerViewWithTitleBinding infrastructureBlock;

  @NonNull
  public final TitleWith2HorizontalRecyclerViewBinding installmentContainerBinding;

  @NonNull
  public final MapContainerBinding mapContainerBinding;

  @NonNull
  public final ItemMetroContainerBinding metroContainerBinding;

  @NonNull
  public final RecyclerViewWithTitleBinding otherOffers;

  @NonNull
  public final NewbuildMediaDataBinding photoContainerBinding;

  @NonNull
  public final ProgressLayoutBinding progressBinding;

  @NonNull
  public final RecyclerViewWithTitleBinding promosBlock;

  @NonNull
  public final RatingDistrictBinding ratingDistrict;

  @NonNull
  public final NewbuildSalesDepartmentBinding salesDepartmentContainerBinding;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final SendFeedbackBinding sendFeedbackBlock;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final RecyclerViewWithTitleBinding similarPlans;

  @NonNull
  public final ComposeView subscriptions;

  @NonNull
  public final FlowLayout utpContainer;

  /**
   * Private so that instances come only from bind, which has already rejected every null argument.
   */
  private FragmentNewbuildPlansBinding(@NonNull ConstraintLayout rootView,
      @NonNull AboutDeveloperBinding aboutDeveloperContainerBinding,
      @NonNull LinearLayoutCompat adViewContainer, @NonNull LinearLayoutCompat advertLayout,
      @NonNull LayoutConnectWithUserButtonsBinding connectWithUserBinding,
      @NonNull NewbuildDescriptionBinding descriptionContainerBinding,
      @NonNull FlatsThisPlanBinding flatsThisPlanBinding,
      @NonNull ConstraintLayout fragmentContainer,
      @NonNull InfoAboutFlatsBinding infoAboutFlatsBinding,
      @NonNull RecyclerViewWithTitleBinding infrastructureBlock,
      @NonNull TitleWith2HorizontalRecyclerViewBinding installmentContainerBinding,
      @NonNull MapContainerBinding mapContainerBinding,
      @NonNull ItemMetroContainerBinding metroContainerBinding,
      @NonNull RecyclerViewWithTitleBinding otherOffers,
      @NonNull NewbuildMediaDataBinding photoContainerBinding,
      @NonNull ProgressLayoutBinding progressBinding,
      @NonNull RecyclerViewWithTitleBinding promosBlock, @NonNull RatingDistrictBinding ratingDistrict,
      @NonNull NewbuildSalesDepartmentBinding salesDepartmentContainerBinding,
      @NonNull CustomScrollView scrollView, @NonNull SendFeedbackBinding sendFeedbackBlock,
      @NonNull ShimmerFrameLayout shimmerContainer,
      @NonNull RecyclerViewWithTitleBinding similarPlans, @NonNull ComposeView subscriptions,
      @NonNull FlowLayout utpContainer) {
    this.rootView = rootView;
    this.aboutDeveloperContainerBinding = aboutDeveloperContainerBinding;
    this.adViewContainer = adViewContainer;
    this.advertLayout = advertLayout;
    this.connectWithUserBinding = connectWithUserBinding;
    this.descriptionContainerBinding = descriptionContainerBinding;
    this.flatsThisPlanBinding = flatsThisPlanBinding;
    this.fragmentContainer = fragmentContainer;
    this.infoAboutFlatsBinding = infoAboutFlatsBinding;
    this.infrastructureBlock = infrastructureBlock;
    this.installmentContainerBinding = installmentContainerBinding;
    this.mapContainerBinding = mapContainerBinding;
    this.metroContainerBinding = metroContainerBinding;
    this.otherOffers = otherOffers;
    this.photoContainerBinding = photoContainerBinding;
    this.progressBinding = progressBinding;
    this.promosBlock = promosBlock;
    this.ratingDistrict = ratingDistrict;
    this.salesDepartmentContainerBinding = salesDepartmentContainerBinding;
    this.scrollView = scrollView;
    this.sendFeedbackBlock = sendFeedbackBlock;
    this.shimmerContainer = shimmerContainer;
    this.similarPlans = similarPlans;
    this.subscriptions = subscriptions;
    this.utpContainer = utpContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewbuildPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and handled below, since an attaching inflate would return the parent
    // rather than the layout root that bind expects; passing parent still lets the root get
    // matching layout params.
    View root = inflater.inflate(R.layout.fragment_newbuild_plans, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewbuildPlansBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, control leaves this block for the lines after it. id is assigned before
    // each search, so at that point it holds the id that failed.
    missingId: {
      id = R.id.about_developer_container_binding;
      View aboutDeveloperContainerBinding = ViewBindings.findChildViewById(rootView, id);
      if (aboutDeveloperContainerBinding == null) {
        break missingId;
      }
      // Turns the found include root into its typed binding; if that call throws, the exception
      // leaves bind at once and no later id is checked.
      AboutDeveloperBinding binding_aboutDeveloperContainerBinding = AboutDeveloperBinding.bind(aboutDeveloperContainerBinding);

      // adViewContainer and advertLayout are plain LinearLayoutCompat lookups, with no nested bind
      // step.
      id = R.id.adViewContainer;
      LinearLayoutCompat adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.advert_layout;
      LinearLayoutCompat advertLayout = ViewBindings.findChildViewById(rootView, id);
      if (advertLayout == null) {
        break missingId;
      }

      id = R.id.connect_with_user_binding;
      View connectWithUserBinding = ViewBindings.findChildViewById(rootView, id);
      if (connectWithUserBinding == null) {
        break missingId;
      }
      LayoutConnectWithUserButtonsBinding binding_connectWithUserBinding = LayoutConnectWithUserButtonsBinding.bind(connectWithUserBinding);

      id = R.id.description_container_binding;
      View descriptionContainerBinding = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainerBinding == null) {
        break missingId;
      }
      NewbuildDescriptionBinding binding_descriptionContainerBinding = NewbuildDescriptionBinding.bind(descriptionContainerBinding);

      id = R.id.flats_this_plan_binding;
      View flatsThisPlanBinding = ViewBindings.findChildViewById(rootView, id);
      if (flatsThisPlanBinding == null) {
        break missingId;
      }
      FlatsThisPlanBinding binding_flatsThisPlanBinding = FlatsThisPlanBinding.bind(flatsThisPlanBinding);

      // Taken from the root rather than looked up. The cast happens here, midway through the
      // lookups, so a root that is not a ConstraintLayout fails with ClassCastException before
      // info_about_flats_binding and the rest are searched, even if one of those is also missing.
      ConstraintLayout fragmentContainer = (ConstraintLayout) rootView;

      id = R.id.info_about_flats_binding;
      View infoAboutFlatsBinding = ViewBindings.findChildViewById(rootView, id);
      if (infoAboutFlatsBinding == null) {
        break missingId;
      }
      InfoAboutFlatsBinding binding_infoAboutFlatsBinding = InfoAboutFlatsBinding.bind(infoAboutFlatsBinding);

      // Example of the stop-at-first-miss rule: if both infrastructure_block and similar_plans are
      // absent, the exception names only infrastructure_block, and similar_plans is reported only
      // once the first one is present again.
      id = R.id.infrastructure_block;
      View infrastructureBlock = ViewBindings.findChildViewById(rootView, id);
      if (infrastructureBlock == null) {
        break missingId;
      }
      RecyclerViewWithTitleBinding binding_infrastructureBlock = RecyclerViewWithTitleBinding.bind(infrastructureBlock);

      id = R.id.installment_container_binding;
      View installmentContainerBinding = ViewBindings.findChildViewById(rootView, id);
      if (installmentContainerBinding == null) {
        break missingId;
      }
      TitleWith2HorizontalRecyclerViewBinding binding_installmentContainerBinding = TitleWith2HorizontalRecyclerViewBinding.bind(installmentContainerBinding);

      id = R.id.map_container_binding;
      View mapContainerBinding = ViewBindings.findChildViewById(rootView, id);
      if (mapContainerBinding == null) {
        break missingId;
      }
      MapContainerBinding binding_mapContainerBinding = MapContainerBinding.bind(mapContainerBinding);

      id = R.id.metro_container_binding;
      View metroContainerBinding = ViewBindings.findChildViewById(rootView, id);
      if (metroContainerBinding == null) {
        break missingId;
      }
      ItemMetroContainerBinding binding_metroContainerBinding = ItemMetroContainerBinding.bind(metroContainerBinding);

      id = R.id.other_offers;
      View otherOffers = ViewBindings.findChildViewById(rootView, id);
      if (otherOffers == null) {
        break missingId;
      }
      RecyclerViewWithTitleBinding binding_otherOffers = RecyclerViewWithTitleBinding.bind(otherOffers);

      id = R.id.photo_container_binding;
      View photoContainerBinding = ViewBindings.findChildViewById(rootView, id);
      if (photoContainerBinding == null) {
        break missingId;
      }
      NewbuildMediaDataBinding binding_photoContainerBinding = NewbuildMediaDataBinding.bind(photoContainerBinding);

      id = R.id.progress_binding;
      View progressBinding = ViewBindings.findChildViewById(rootView, id);
      if (progressBinding == null) {
        break missingId;
      }
      ProgressLayoutBinding binding_progressBinding = ProgressLayoutBinding.bind(progressBinding);

      id = R.id.promos_block;
      View promosBlock = ViewBindings.findChildViewById(rootView, id);
      if (promosBlock == null) {
        break missingId;
      }
      RecyclerViewWithTitleBinding binding_promosBlock = RecyclerViewWithTitleBinding.bind(promosBlock);

      id = R.id.rating_district;
      View ratingDistrict = ViewBindings.findChildViewById(rootView, id);
      if (ratingDistrict == null) {
        break missingId;
      }
      RatingDistrictBinding binding_ratingDistrict = RatingDistrictBinding.bind(ratingDistrict);

      id = R.id.sales_department_container_binding;
      View salesDepartmentContainerBinding = ViewBindings.findChildViewById(rootView, id);
      if (salesDepartmentContainerBinding == null) {
        break missingId;
      }
      NewbuildSalesDepartmentBinding binding_salesDepartmentContainerBinding = NewbuildSalesDepartmentBinding.bind(salesDepartmentContainerBinding);

      // findChildViewById returns a generic type, so a view that has this id but is not a
      // CustomScrollView fails with ClassCastException at this assignment, not with the missing-id
      // exception.
      id = R.id.scroll_view;
      CustomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send_feedback_block;
      View sendFeedbackBlock = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackBlock == null) {
        break missingId;
      }
      SendFeedbackBinding binding_sendFeedbackBlock = SendFeedbackBinding.bind(sendFeedbackBlock);

      // ShimmerFrameLayout comes from the shimmer library imported above; the binding only locates
      // it and starts no animation.
      id = R.id.shimmer_container;
      ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      id = R.id.similar_plans;
      View similarPlans = ViewBindings.findChildViewById(rootView, id);
      if (similarPlans == null) {
        break missingId;
      }
      RecyclerViewWithTitleBinding binding_similarPlans = RecyclerViewWithTitleBinding.bind(similarPlans);

      // The ComposeView is only located here; the binding sets no composable content on it.
      id = R.id.subscriptions;
      ComposeView subscriptions = ViewBindings.findChildViewById(rootView, id);
      if (subscriptions == null) {
        break missingId;
      }

      id = R.id.utp_container;
      FlowLayout utpContainer = ViewBindings.findChildViewById(rootView, id);
      if (utpContainer == null) {
        break missingId;
      }

      // Reached only after all lookups and nested binds succeed. The argument order must match the
      // constructor's parameter list, where several parameters share the type
      // RecyclerViewWithTitleBinding and could be swapped with no compile error.
      return new FragmentNewbuildPlansBinding((ConstraintLayout) rootView,
          binding_aboutDeveloperContainerBinding, adViewContainer, advertLayout,
          binding_connectWithUserBinding, binding_descriptionContainerBinding,
          binding_flatsThisPlanBinding, fragmentContainer, binding_infoAboutFlatsBinding,
          binding_infrastructureBlock, binding_installmentContainerBinding,
          binding_mapContainerBinding, binding_metroContainerBinding, binding_otherOffers,
          binding_photoContainerBinding, binding_progressBinding, binding_promosBlock,
          binding_ratingDistrict, binding_salesDepartmentContainerBinding, scrollView,
          binding_sendFeedbackBlock, shimmerContainer, binding_similarPlans, subscriptions,
          utpContainer);
    }
    // Resolves the failing id to its resource name for the message. The exception is unchecked, so
    // it propagates out of inflate to its caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
