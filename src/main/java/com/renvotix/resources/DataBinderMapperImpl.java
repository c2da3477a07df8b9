/*
 * Maps this module's Android layout resources to their generated data-binding classes. getLayoutId
 * turns a root view's tag string into a layout resource id. getDataBinder turns that id into a
 * local index from 1 to 19, then checks the tag again to pick the binding class, which matters
 * where one layout has several qualified variants. Three tables must stay in step:
 * INTERNAL_LAYOUT_ID_LOOKUP, the switch cases and InnerLayoutIdLookup. Only the single-view path
 * builds bindings, BR names hold just the one default entry, and collectDependencies adds the base
 * adapters mapper.
 */
package com.renvotix.resources;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvotix.resources.databinding.ActivityBlockedIpBindingImpl;
import com.renvotix.resources.databinding.ActivityBlockedIpBindingSw340dpImpl;
import com.renvotix.resources.databinding.ActivityMegaPhotoBindingImpl;
import com.renvotix.resources.databinding.ActivitySearchFormV3BindingImpl;
import com.renvotix.resources.databinding.ActivitySingleFragmentBindingImpl;
import com.renvotix.resources.databinding.ActivityWhatsNew3dMapBindingImpl;
import com.renvotix.resources.databinding.ContainerSkeletonSearchResultBindingImpl;
import com.renvotix.resources.databinding.CustomStarBindingImpl;
import com.renvotix.resources.databinding.FragmentSearchFormV2BindingImpl;
import com.renvotix.resources.databinding.NewbuildPlansFlagItemBindingImpl;
import com.renvotix.resources.databinding.PlashkaExclusiveBindingImpl;
import com.renvotix.resources.databinding.PlashkaInspectedRealtorBindingImpl;
import com.renvotix.resources.databinding.PlashkaInspectedRealtyBindingImpl;
import com.renvotix.resources.databinding.PlashkaIsViewedBindingImpl;
import com.renvotix.resources.databinding.PlashkaNewOfferBindingImpl;
import com.renvotix.resources.databinding.PlashkaSoldBindingImpl;
import com.renvotix.resources.databinding.PlashkaTopV2BindingImpl;
import com.renvotix.resources.databinding.SearchFormItemEmptyBindingImpl;
import com.renvotix.resources.databinding.SearchFormItemSwitchDefaultBindingImpl;
import com.renvotix.resources.databinding.SearchResultSecondaryHeaderV2ItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Translates a layout resource id into the local case index used by the switch, and capacity 19
   * fits the 19 puts below. An id that was never put comes back as 0, which the > 0 check treats
   * as not belonging to this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Indices start at 1, not 0, because 0 is what SparseIntArray.get returns for a missing key
    // and could not be told apart from an unknown layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blocked_ip, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mega_photo, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_form_v3, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_fragment, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_whats_new_3d_map, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_skeleton_search_result, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_star, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_form_v2, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newbuild_plans_flag_item, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plashka_exclusive, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plashka_inspected_realtor, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plashka_inspected_realty, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plashka_is_viewed, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plashka_new_offer, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plashka_sold, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plashka_top_v2, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_form_item_empty, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_form_item_switch_default, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_secondary_header_v2_item, 19);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.custom_star gives 7 here, so case 7 runs, while a layout id from another
    // module gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag carries the layout path the binding was generated from and is needed to choose
      // between variants, so a tagless view throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // activity_blocked_ip has a default layout and a sw340dp-qualified one, so here the tag,
        // not the layout id, decides which of the two binding classes is built.
        case  1: {
          if ("layout/activity_blocked_ip_0".equals(tag)) {
            return new ActivityBlockedIpBindingImpl(bindingComponent, view);
          }
          if ("layout-sw340dp/activity_blocked_ip_0".equals(tag)) {
            return new ActivityBlockedIpBindingSw340dpImpl(bindingComponent, view);
          }
          // A known layout whose tag matches none of its variants throws rather than returning
          // null, and the message includes the tag received. Because equals is called on the
          // string literal, a tag that is not a String also ends here.
          throw new IllegalArgumentException("The tag for activity_blocked_ip is invalid. Received: " + tag);
        }
        // Every case from here on has a single variant, so its tag must match exactly one path or
        // the case throws.
        case  2: {
          if ("layout/activity_mega_photo_0".equals(tag)) {
            return new ActivityMegaPhotoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mega_photo is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_search_form_v3_0".equals(tag)) {
            return new ActivitySearchFormV3BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_form_v3 is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_single_fragment_0".equals(tag)) {
            return new ActivitySingleFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_single_fragment is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_whats_new_3d_map_0".equals(tag)) {
            return new ActivityWhatsNew3dMapBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_whats_new_3d_map is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/container_skeleton_search_result_0".equals(tag)) {
            return new ContainerSkeletonSearchResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for container_skeleton_search_result is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/custom_star_0".equals(tag)) {
            return new CustomStarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_star is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_search_form_v2_0".equals(tag)) {
            return new FragmentSearchFormV2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_form_v2 is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/newbuild_plans_flag_item_0".equals(tag)) {
            return new NewbuildPlansFlagItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for newbuild_plans_flag_item is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/plashka_exclusive_0".equals(tag)) {
            return new PlashkaExclusiveBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for plashka_exclusive is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/plashka_inspected_realtor_0".equals(tag)) {
            return new PlashkaInspectedRealtorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for plashka_inspected_realtor is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/plashka_inspected_realty_0".equals(tag)) {
            return new PlashkaInspectedRealtyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for plashka_inspected_realty is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/plashka_is_viewed_0".equals(tag)) {
            return new PlashkaIsViewedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for plashka_is_viewed is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/plashka_new_offer_0".equals(tag)) {
            return new PlashkaNewOfferBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for plashka_new_offer is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/plashka_sold_0".equals(tag)) {
            return new PlashkaSoldBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for plashka_sold is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/plashka_top_v2_0".equals(tag)) {
            return new PlashkaTopV2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for plashka_top_v2 is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/search_form_item_empty_0".equals(tag)) {
            return new SearchFormItemEmptyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_form_item_empty is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/search_form_item_switch_default_0".equals(tag)) {
            return new SearchFormItemSwitchDefaultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_form_item_switch_default is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/search_result_secondary_header_v2_item_0".equals(tag)) {
            return new SearchResultSecondaryHeaderV2ItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_result_secondary_header_v2_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since each matched case
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty input returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag throws even though this overload
      // builds nothing afterwards.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case exists for any of the 19 layouts, so a known layout with a tagged first view still
      // returns null from this overload.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without a map lookup, and 0 is also the result for any tag not in the
    // table.
    if (tag == null) {
      return 0;
    }
    // Example: layout-sw340dp/activity_blocked_ip_0 gives R.layout.activity_blocked_ip, which
    // getDataBinder maps to case 1, where the same tag then selects
    // ActivityBlockedIpBindingSw340dpImpl.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 is absent from the table, so SparseArray.get returns null for it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Only the base adapters mapper is returned, and capacity 1 fits that single entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is named _all, and no other BR id is registered here.
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Capacity 20 fits 20 tag keys, one more than the 19 layouts because activity_blocked_ip has
     * two tags.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Both activity_blocked_ip tags map to the same layout id, so only the tag tells the
      // variants apart later in getDataBinder.
      sKeys.put("layout/activity_blocked_ip_0", R.layout.activity_blocked_ip);
      sKeys.put("layout-sw340dp/activity_blocked_ip_0", R.layout.activity_blocked_ip);
      sKeys.put("layout/activity_mega_photo_0", R.layout.activity_mega_photo);
      sKeys.put("layout/activity_search_form_v3_0", R.layout.activity_search_form_v3);
      sKeys.put("layout/activity_single_fragment_0", R.layout.activity_single_fragment);
      sKeys.put("layout/activity_whats_new_3d_map_0", R.layout.activity_whats_new_3d_map);
      sKeys.put("layout/container_skeleton_search_result_0", R.layout.container_skeleton_search_result);
      sKeys.put("layout/custom_star_0", R.layout.custom_star);
      sKeys.put("layout/fragment_search_form_v2_0", R.layout.fragment_search_form_v2);
      sKeys.put("layout/newbuild_plans_flag_item_0", R.layout.newbuild_plans_flag_item);
      sKeys.put("layout/plashka_exclusive_0", R.layout.plashka_exclusive);
      sKeys.put("layout/plashka_inspected_realtor_0", R.layout.plashka_inspected_realtor);
      sKeys.put("layout/plashka_inspected_realty_0", R.layout.plashka_inspected_realty);
      sKeys.put("layout/plashka_is_viewed_0", R.layout.plashka_is_viewed);
      sKeys.put("layout/plashka_new_offer_0", R.layout.plashka_new_offer);
      sKeys.put("layout/plashka_sold_0", R.layout.plashka_sold);
      sKeys.put("layout/plashka_top_v2_0", R.layout.plashka_top_v2);
      sKeys.put("layout/search_form_item_empty_0", R.layout.search_form_item_empty);
      sKeys.put("layout/search_form_item_switch_default_0", R.layout.search_form_item_switch_default);
      sKeys.put("layout/search_result_secondary_header_v2_item_0", R.layout.search_result_secondary_header_v2_item);
    }
  }
}
