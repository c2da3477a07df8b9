/*
 * Binds the views of the fragment_final_page_newbuild_realty layout to typed final fields, so
 * callers reach each section without their own id lookups. The path runs inflate, then bind, then
 * the private constructor: inflate builds the view tree, and bind looks up every required child by
 * id. Plain views are stored as found, while each included sub-layout is wrapped in its own
 * binding class. The root view is used directly as the fragment container. The first required id
 * that cannot be found stops the whole bind with a NullPointerException that names that resource,
 * so a half-filled binding is never returned.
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

/**
 * Instances exist only through bind, because the constructor is private, so every field is
 * non-null and fixed for the life of the object.
 */
public final class FragmentFinalPageNewbuildRealtyBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object that bind also stores in
   * fragmentContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields typed as another binding class hold a wrapper around an included sub-layout, not the
   * view itself. The view is found by id and then passed to that class's own bind, which resolves
   * the views inside it.
   */
  @NonNull
  public final NewbuildAboutInformationBinding aboutBlock;

  @NonNull
  public final AboutDeveloperBinding aboutDeveloperContainerBinding;

  @NonNull
  public final AboutNewbuildBinding aboutNewbuildContainerBinding;

  /**
   * Plain LinearLayoutCompat reference found directly by id, with no nested binding; advertLayout
   * below is found the same way.
   */
  @NonNull
  public final LinearLayoutCompat adViewContainer;

  @NonNull
  public final LinearLayoutCompat advertLayout;

  /**
   * Each ComposeView field is a host view found by id like any other plain view; nothing here sets
   * content on it.
   */
  @NonNull
  public final ComposeView alsoWillBeInterest;

  @NonNull
  public final ComposeView alsoWillBeInterestInHeader;

  @NonNull
  public final ComposeView buildProgressComposeView;

  @NonNull
  public final LayoutConnectWithUserButtonsBinding connectWithUserBinding;

  @NonNull
  public final NewbuildDescriptionBinding descriptionContainerBinding;

  @NonNull
  public final NewbuildFeedbackBinding feedbackBlock;

  @NonNull
  public final NewbuildFlatsBinding flatsContainerBinding;

  /**
   * Not looked up by id: bind casts the root view itself to ConstraintLayout, so this field and
   * getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final ComposeView helpUs;

  @NonNull
  public final NewbuildHelpUsBinding helpUsBlock;

  /**
   * RecyclerViewWithTitleBinding is reused for three fields (infrastructureBlock, promosBlock,
   * secondaryNewbuildContainer); each wraps a different included view, so the three instances are
   * independent.
   */
  @NonNull
  public final RecyclerViewWithTitleBinding infrastructureBlock;

  @NonNull
  public final TitleWith2HorizontalRecyclerViewBinding installmentContainerBinding;

  @NonNull
  public final ComposeView leaveRequestComposeView;

  @NonNull
  public final NewbuildLegalInformationV2Binding legalBlock;

  @NonNull
  public final MapContainerBinding mapContainerBinding;

  @NonNull
  public final ItemMetroContainerBinding metroContainerBinding;

  @NonNull
  public final OtherOffersBinding otherOffers;

  @NonNull
  public final NewbuildMediaDataBinding photoContainerBinding;

  @NonNull
  public final ProgressLayoutBinding progressBinding;

  @NonNull
  public final RecyclerViewWithTitleBinding promosBlock;

  @NonNull
  public final RatingDistrictBinding ratingDistrict;

  @NonNull
  public final ComposeView riaWinnerComposeView;

  @NonNull
  public final ComposeView sales;

  @NonNull
  public final NewbuildSalesDepartmentBinding salesDepartmentContainerBinding;

  /**
   * The lookup is generic and takes its type from the assignment, so a view of another class at
   * this id fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final RecyclerViewWithTitleBinding secondaryNewbuildContainer;

  @NonNull
  public final SendFeedbackBinding sendFeedbackBlock;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final SoldNewbuildBinding soldContainer;

  @NonNull
  public final ComposeView state;

  @NonNull
  public final ComposeView stateToolbar;

  @NonNull
  public final SubscribeNewOffersBinding subscribeNewOffers;

  @NonNull
  public final SubscribeThanksBinding subscribeThanks;

  @NonNull
  public final ComposeView subscribesComposeView;

  @NonNull
  public final FlowLayout utpContainer;

  @NonNull
  public final NewbuildVideosBinding videoBlock;

  @NonNull
  public final ComposeView viewedEarlier;

  /**
   * Only bind calls this and only after every lookup has succeeded, so it stores its arguments
   * without checks. Its parameter order must match the argument list in bind's return statement
   * exactly, because many parameters share a type and a swap would still compile.
   */
  private FragmentFinalPageNewbuildRealtyBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewbuildAboutInformationBinding aboutBlock,
      @NonNull AboutDeveloperBinding aboutDeveloperContainerBinding,
      @NonNull AboutNewbuildBinding aboutNewbuildContainerBinding,
      @NonNull LinearLayoutCompat adViewContainer, @NonNull LinearLayoutCompat advertLayout,
      @NonNull ComposeView alsoWillBeInterest, @NonNull ComposeView alsoWillBeInterestInHeader,
      @NonNull ComposeView buildProgressComposeView,
      @NonNull LayoutConnectWithUserButtonsBinding connectWithUserBinding,
      @NonNull NewbuildDescriptionBinding descriptionContainerBinding,
      @NonNull NewbuildFeedbackBinding feedbackBlock,
      @NonNull NewbuildFlatsBinding flatsContainerBinding,
      @NonNull ConstraintLayout fragmentContainer, @NonNull ComposeView helpUs,
      @NonNull NewbuildHelpUsBinding helpUsBlock,
      @NonNull RecyclerViewWithTitleBinding infrastructureBlock,
      @NonNull TitleWith2HorizontalRecyclerViewBinding installmentContainerBinding,
      @NonNull ComposeView leaveRequestComposeView,
      @NonNull NewbuildLegalInformationV2Binding legalBlock,
      @NonNull MapContainerBinding mapContainerBinding,
      @NonNull ItemMetroContainerBinding metroContainerBinding,
      @NonNull OtherOffersBinding otherOffers,
      @NonNull NewbuildMediaDataBinding photoContainerBinding,
      @NonNull ProgressLayoutBinding progressBinding,
      @NonNull RecyclerViewWithTitleBinding promosBlock,
      @NonNull RatingDistrictBinding ratingDistrict, @NonNull ComposeView riaWinnerComposeView,
      @NonNull ComposeView sales,
      @NonNull NewbuildSalesDepartmentBinding salesDepartmentContainerBinding,
      @NonNull CustomScrollView scrollView,
      @NonNull RecyclerViewWithTitleBinding secondaryNewbuildContainer,
      @NonNull SendFeedbackBinding sendFeedbackBlock,
      @NonNull ShimmerFrameLayout shimmerContainer, @NonNull SoldNewbuildBinding soldContainer,
      @NonNull ComposeView state, @NonNull ComposeView stateToolbar,
      @NonNull SubscribeNewOffersBinding subscribeNewOffers,
      @NonNull SubscribeThanksBinding subscribeThanks,
      @NonNull ComposeView subscribesComposeView, @NonNull FlowLayout utpContainer,
      @NonNull NewbuildVideosBinding videoBlock, @NonNull ComposeView viewedEarlier) {
    this.rootView = rootView;
    this.aboutBlock = aboutBlock;
    this.aboutDeveloperContainerBinding = aboutDeveloperContainerBinding;
    this.aboutNewbuildContainerBinding = aboutNewbuildContainerBinding;
    this.adViewContainer = adViewContainer;
    this.advertLayout = advertLayout;
    this.alsoWillBeInterest = alsoWillBeInterest;
    this.alsoWillBeInterestInHeader = alsoWillBeInterestInHeader;
    this.buildProgressComposeView = buildProgressComposeView;
    this.connectWithUserBinding = connectWithUserBinding;
    this.descriptionContainerBinding = descriptionContainerBinding;
    this.feedbackBlock = feedbackBlock;
    this.flatsContainerBinding = flatsContainerBinding;
    this.fragmentContainer = fragmentContainer;
    this.helpUs = helpUs;
    this.helpUsBlock = helpUsBlock;
    this.infrastructureBlock = infrastructureBlock;
    this.installmentContainerBinding = installmentContainerBinding;
    this.leaveRequestComposeView = leaveRequestComposeView;
    this.legalBlock = legalBlock;
    this.mapContainerBinding = mapContainerBinding;
    this.metroContainerBinding = metroContainerBinding;
    this.otherOffers = otherOffers;
    this.photoContainerBinding = photoContainerBinding;
    this.progressBinding = progressBinding;
    this.promosBlock = promosBlock;
    this.ratingDistrict = ratingDistrict;
    this.riaWinnerComposeView = riaWinnerComposeView;
    this.sales = sales;
    this.salesDepartmentContainerBinding = salesDepartmentContainerBinding;
    this.scrollView = scrollView;
    this.secondaryNewbuildContainer = secondaryNewbuildContainer;
    this.sendFeedbackBlock = sendFeedbackBlock;
    this.shimmerContainer = shimmerContainer;
    this.soldContainer = soldContainer;
    this.state = state;
    this.stateToolbar = stateToolbar;
    this.subscribeNewOffers = subscribeNewOffers;
    this.subscribeThanks = subscribeThanks;
    this.subscribesComposeView = subscribesComposeView;
    this.utpContainer = utpContainer;
    this.videoBlock = videoBlock;
    this.viewedEarlier = viewedEarlier;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, which holds because
   * bind casts the root to that class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout parameters from the XML are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static FragmentFinalPageNewbuildRealtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinalPageNewbuildRealtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the root View itself is returned and can be
    // bound. A non-null parent is still used here to build the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_final_page_newbuild_realty, parent, false);
    // Attachment is done by hand after inflation. A true attachToParent needs a non-null parent,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the lookups run over the same subtree whether or not it
    // was added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFinalPageNewbuildRealtyBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the view that was
    // missing, which the code after the labeled block turns into the error text.
    int id;
    // Every lookup failure breaks out of this labeled block and skips the return, so reaching the
    // end of the block means all required views were found. The lookups run in a fixed sequence,
    // and only the first missing id is reported. For example, if both helpUs and sales were
    // absent, the message would name helpUs.
    missingId: {
      id = R.id.about_block;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns the first match in child order. That is why fragmentContainer is taken
      // from the root by a cast instead of a lookup.
      View aboutBlock = ViewBindings.findChildViewById(rootView, id);
      if (aboutBlock == null) {
        break missingId;
      }
      // The included view is wrapped only after its null check, so a missing include never reaches
      // the nested bind.
      NewbuildAboutInformationBinding binding_aboutBlock = NewbuildAboutInformationBinding.bind(aboutBlock);

      id = R.id.about_developer_container_binding;
      View aboutDeveloperContainerBinding = ViewBindings.findChildViewById(rootView, id);
      if (aboutDeveloperContainerBinding == null) {
        break missingId;
      }
      AboutDeveloperBinding binding_aboutDeveloperContainerBinding = AboutDeveloperBinding.bind(aboutDeveloperContainerBinding);

      id = R.id.about_newbuild_container_binding;
      View aboutNewbuildContainerBinding = ViewBindings.findChildViewById(rootView, id);
      if (aboutNewbuildContainerBinding == null) {
        break missingId;
      }
      AboutNewbuildBinding binding_aboutNewbuildContainerBinding = AboutNewbuildBinding.bind(aboutNewbuildContainerBinding);

      id = R.id.adViewContainer;
      // Direct typed lookup with no wrapper; the null check guards the field before it is passed
      // to the constructor.
      LinearLayoutCompat adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.advert_layout;
      LinearLayoutCompat advertLayout = ViewBindings.findChildViewById(rootView, id);
      if (advertLayout == null) {
        break missingId;
      }

      // Both ComposeView lookups here, for the main and the header variant, are required; neither
      // layout position is optional.
      id = R.id.also_will_be_interest;
      ComposeView alsoWillBeInterest = ViewBindings.findChildViewById(rootView, id);
      if (alsoWillBeInterest == null) {
        break missingId;
      }

      id = R.id.also_will_be_interest_in_header;
      ComposeView alsoWillBeInterestInHeader = ViewBindings.findChildViewById(rootView, id);
      if (alsoWillBeInterestInHeader == null) {
        break missingId;
      }

      id = R.id.buildProgressComposeView;
      ComposeView buildProgressComposeView = ViewBindings.findChildViewById(rootView, id);
      if (buildProgressComposeView == null) {
        break missingId;
      }

      // Same find-then-wrap pattern as the earlier includes: the View is checked for null, and
      // only then is its binding built.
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

      id = R.id.feedback_block;
      View feedbackBlock = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBlock == null) {
        break missingId;
      }
      NewbuildFeedbackBinding binding_feedbackBlock = NewbuildFeedbackBinding.bind(feedbackBlock);

      id = R.id.flats_container_binding;
      View flatsContainerBinding = ViewBindings.findChildViewById(rootView, id);
      if (flatsContainerBinding == null) {
        break missingId;
      }
      NewbuildFlatsBinding binding_flatsContainerBinding = NewbuildFlatsBinding.bind(flatsContainerBinding);

      // No null check is needed because rootView is a non-null parameter. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException before the remaining lookups run.
      ConstraintLayout fragmentContainer = (ConstraintLayout) rootView;

      id = R.id.helpUs;
      ComposeView helpUs = ViewBindings.findChildViewById(rootView, id);
      if (helpUs == null) {
        break missingId;
      }

      id = R.id.help_us_block;
      View helpUsBlock = ViewBindings.findChildViewById(rootView, id);
      if (helpUsBlock == null) {
        break missingId;
      }
      NewbuildHelpUsBinding binding_helpUsBlock = NewbuildHelpUsBinding.bind(helpUsBlock);

      id = R.id.infrastructure_block;
      View infrastructureBlock = ViewBindings.findChildViewById(rootView, id);
      if (infrastructureBlock == null) {
        break missingId;
      }
      // First of three wraps with RecyclerViewWithTitleBinding; the later ones at promos_block and
      // secondary_newbuild_container produce separate instances over different views.
      RecyclerViewWithTitleBinding binding_infrastructureBlock = RecyclerViewWithTitleBinding.bind(infrastructureBlock);

      id = R.id.installment_container_binding;
      View installmentContainerBinding = ViewBindings.findChildViewById(rootView, id);
      if (installmentContainerBinding == null) {
        break missingId;
      }
      // The include at this id is wrapped with the two-list title binding, whose inner views are
      // resolved by that class rather than here.
      TitleWith2HorizontalRecyclerViewBinding binding_installmentContainerBinding = TitleWith2HorizontalRecyclerViewBinding.bind(installmentContainerBinding);

      id = R.id.leaveRequestComposeView;
      ComposeView leaveRequestComposeView = ViewBindings.findChildViewById(rootView, id);
      if (leaveRequestComposeView == null) {
        break missingId;
      }

      id = R.id.legal_block;
      View legalBlock = ViewBindings.findChildViewById(rootView, id);
      if (legalBlock == null) {
        break missingId;
      }
      NewbuildLegalInformationV2Binding binding_legalBlock = NewbuildLegalInformationV2Binding.bind(legalBlock);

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
      OtherOffersBinding binding_otherOffers = OtherOffersBinding.bind(otherOffers);

      id = R.id.photo_container_binding;
      View photoContainerBinding = ViewBindings.findChildViewById(rootView, id);
      if (photoContainerBinding == null) {
        break missingId;
      }
      // The media sub-layout is bound like the other includes; only its outer container's presence
      // is checked at this level.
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

      id = R.id.riaWinnerComposeView;
      ComposeView riaWinnerComposeView = ViewBindings.findChildViewById(rootView, id);
      if (riaWinnerComposeView == null) {
        break missingId;
      }

      id = R.id.sales;
      ComposeView sales = ViewBindings.findChildViewById(rootView, id);
      if (sales == null) {
        break missingId;
      }

      id = R.id.sales_department_container_binding;
      View salesDepartmentContainerBinding = ViewBindings.findChildViewById(rootView, id);
      if (salesDepartmentContainerBinding == null) {
        break missingId;
      }
      NewbuildSalesDepartmentBinding binding_salesDepartmentContainerBinding = NewbuildSalesDepartmentBinding.bind(salesDepartmentContainerBinding);

      // CustomScrollView is a project view type; the assignment alone fixes the type requested
      // from the lookup.
      id = R.id.scroll_view;
      CustomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secondary_newbuild_container;
      View secondaryNewbuildContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondaryNewbuildContainer == null) {
        break missingId;
      }
      RecyclerViewWithTitleBinding binding_secondaryNewbuildContainer = RecyclerViewWithTitleBinding.bind(secondaryNewbuildContainer);

      id = R.id.send_feedback_block;
      View sendFeedbackBlock = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackBlock == null) {
        break missingId;
      }
      SendFeedbackBinding binding_sendFeedbackBlock = SendFeedbackBinding.bind(sendFeedbackBlock);

      // ShimmerFrameLayout from the Facebook shimmer library is looked up like any other plain
      // view; no animation is started here.
      id = R.id.shimmer_container;
      ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      id = R.id.sold_container;
      View soldContainer = ViewBindings.findChildViewById(rootView, id);
      if (soldContainer == null) {
        break missingId;
      }
      SoldNewbuildBinding binding_soldContainer = SoldNewbuildBinding.bind(soldContainer);

      id = R.id.state;
      ComposeView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.stateToolbar;
      ComposeView stateToolbar = ViewBindings.findChildViewById(rootView, id);
      if (stateToolbar == null) {
        break missingId;
      }

      id = R.id.subscribe_new_offers;
      View subscribeNewOffers = ViewBindings.findChildViewById(rootView, id);
      if (subscribeNewOffers == null) {
        break missingId;
      }
      SubscribeNewOffersBinding binding_subscribeNewOffers = SubscribeNewOffersBinding.bind(subscribeNewOffers);

      id = R.id.subscribe_thanks;
      View subscribeThanks = ViewBindings.findChildViewById(rootView, id);
      if (subscribeThanks == null) {
        break missingId;
      }
      SubscribeThanksBinding binding_subscribeThanks = SubscribeThanksBinding.bind(subscribeThanks);

      id = R.id.subscribesComposeView;
      ComposeView subscribesComposeView = ViewBindings.findChildViewById(rootView, id);
      if (subscribesComposeView == null) {
        break missingId;
      }

      // FlowLayout from the wefika library is found directly, with no nested binding.
      id = R.id.utp_container;
      FlowLayout utpContainer = ViewBindings.findChildViewById(rootView, id);
      if (utpContainer == null) {
        break missingId;
      }

      // The last included sub-layout is wrapped here; only the viewedEarlier lookup follows it.
      id = R.id.video_block;
      View videoBlock = ViewBindings.findChildViewById(rootView, id);
      if (videoBlock == null) {
        break missingId;
      }
      NewbuildVideosBinding binding_videoBlock = NewbuildVideosBinding.bind(videoBlock);

      id = R.id.viewedEarlier;
      ComposeView viewedEarlier = ViewBindings.findChildViewById(rootView, id);
      if (viewedEarlier == null) {
        break missingId;
      }

      // Reached only when all the lookups succeeded. The root is cast again for the rootView
      // field, so rootView and fragmentContainer hold the same object, and the argument order
      // mirrors the constructor parameters one for one.
      return new FragmentFinalPageNewbuildRealtyBinding((ConstraintLayout) rootView,
          binding_aboutBlock, binding_aboutDeveloperContainerBinding,
          binding_aboutNewbuildContainerBinding, adViewContainer, advertLayout,
          alsoWillBeInterest, alsoWillBeInterestInHeader, buildProgressComposeView,
          binding_connectWithUserBinding, binding_descriptionContainerBinding,
          binding_feedbackBlock, binding_flatsContainerBinding, fragmentContainer, helpUs,
          binding_helpUsBlock, binding_infrastructureBlock, binding_installmentContainerBinding,
          leaveRequestComposeView, binding_legalBlock, binding_mapContainerBinding,
          binding_metroContainerBinding, binding_otherOffers, binding_photoContainerBinding,
          binding_progressBinding, binding_promosBlock, binding_ratingDistrict,
          riaWinnerComposeView, sales, binding_salesDepartmentContainerBinding, scrollView,
          binding_secondaryNewbuildContainer, binding_sendFeedbackBlock, shimmerContainer,
          binding_soldContainer, state, stateToolbar, binding_subscribeNewOffers,
          binding_subscribeThanks, subscribesComposeView, utpContainer, binding_videoBlock,
          viewedEarlier);
    }
    // Reached only through a break. getResourceName turns the last attempted id into its full
    // package:type/entry name, ending in something like id/about_block, so the message points at
    // the layout entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message carries the resource
    // name; no binding object is built in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
