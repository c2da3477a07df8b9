/*
 * Maps this module's data-binding layouts to their binding classes, and answers lookups between
 * view tags, layout resource ids and binding property names. getDataBinder turns a resource id
 * into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag before
 * it builds the matching binding. getLayoutId goes the other way, from a tag string to a resource
 * id, and convertBrIdToString reads the InnerBrLookup table. collectDependencies lists the mappers
 * of seven other modules, for layouts that are not in this table. Both lookup holders are filled
 * once in static initialisers and are only read afterwards.
 */
package com.renvotix.dom;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvotix.dom.databinding.FragmentMegaPhotoBindingImpl;
import com.renvotix.dom.databinding.FragmentMegaPhotoDesignV2BindingImpl;
import com.renvotix.dom.databinding.GeneralLvItemBindingImpl;
import com.renvotix.dom.databinding.ItemInspectorCallCityBindingImpl;
import com.renvotix.dom.databinding.ItemMegaPhotoBindingImpl;
import com.renvotix.dom.databinding.ItemOperationTypeHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract; an id this class does not know gives null or
 * 0, and it throws only when a known layout's view carries a missing or wrong tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper  {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means "not one of this module's layouts".
   */
  private static final int LAYOUT_FRAGMENTMEGAPHOTO = 1;

  private static final int LAYOUT_FRAGMENTMEGAPHOTODESIGNV2 = 2;

  private static final int LAYOUT_GENERALLVITEM = 3;

  private static final int LAYOUT_ITEMINSPECTORCALLCITY = 4;

  private static final int LAYOUT_ITEMMEGAPHOTO = 5;

  private static final int LAYOUT_ITEMOPERATIONTYPEHEADER = 6;

  /**
   * Keyed by R.layout resource id with the local constants above as values; the capacity of 6
   * matches the six puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    // A new layout in this module needs an entry here, a case in getDataBinder and a tag in
    // InnerLayoutIdLookup; without all three it never gets a binding from this mapper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mega_photo, LAYOUT_FRAGMENTMEGAPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mega_photo_design_v2, LAYOUT_FRAGMENTMEGAPHOTODESIGNV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.general_lv_item, LAYOUT_GENERALLVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inspector_call_city, LAYOUT_ITEMINSPECTORCALLCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mega_photo, LAYOUT_ITEMMEGAPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_operation_type_header, LAYOUT_ITEMOPERATIONTYPEHEADER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not in the table gives 0, so the switch is skipped and the method
    // returns null, for example for a layout that belongs to a dependency mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag comes from the inflated root view; a view with no tag cannot be matched, so it
      // fails with a plain RuntimeException, while a wrong tag gets an IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTMEGAPHOTO: {
          // Only the exact tag string is accepted. A view inflated from another layout, such as
          // one tagged "layout/item_mega_photo_0", throws here instead of being bound to the wrong
          // fields.
          if ("layout/fragment_mega_photo_0".equals(tag)) {
            return new FragmentMegaPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mega_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEGAPHOTODESIGNV2: {
          if ("layout/fragment_mega_photo_design_v2_0".equals(tag)) {
            return new FragmentMegaPhotoDesignV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mega_photo_design_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERALLVITEM: {
          if ("layout/general_lv_item_0".equals(tag)) {
            return new GeneralLvItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for general_lv_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINSPECTORCALLCITY: {
          if ("layout/item_inspector_call_city_0".equals(tag)) {
            return new ItemInspectorCallCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_inspector_call_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEGAPHOTO: {
          if ("layout/item_mega_photo_0".equals(tag)) {
            return new ItemMegaPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mega_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPERATIONTYPEHEADER: {
          if ("layout/item_operation_type_header_0".equals(tag)) {
            return new ItemOperationTypeHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_operation_type_header is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first view's tag is checked and a missing tag throws; in every
    // other case the method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0. A hit returns the resource id:
    // "layout/item_mega_photo_0" gives R.layout.item_mega_photo.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids unboxing a missing entry, which would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 134, so callers can receive null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvotix.common.DataBinderMapperImpl());
    result.add(new com.renvotix.dom.newbuild_realty_v2.DataBinderMapperImpl());
    result.add(new com.renvotix.dom.search_form_v2.DataBinderMapperImpl());
    result.add(new com.renvotix.notepad_v2.DataBinderMapperImpl());
    result.add(new com.renvotix.resources.DataBinderMapperImpl());
    result.add(new com.renvotix.riachat.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding property ids to their names. Ids run without gaps from 0 to 134, the names are in
   * ascending string order, and the capacity of 135 equals that count.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(135);

    static {
      // Id 0, "_all", is the data-binding key that stands for every property at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "advertId");
      sKeys.put(2, "advertImage");
      sKeys.put(3, "alphaImage");
      sKeys.put(4, "answerAccepted");
      sKeys.put(5, "answerIcon");
      sKeys.put(6, "assistantIconsVisibility");
      sKeys.put(7, "avatarUrl");
      sKeys.put(8, "btnArchiveText");
      sKeys.put(9, "btnCallIconVisibility");
      sKeys.put(10, "btnComplainVisibility");
      sKeys.put(11, "callInfoOrTime");
      sKeys.put(12, "carTitle");
      sKeys.put(13, "chatEnable");
      sKeys.put(14, "chatEnableVisibility");
      sKeys.put(15, "chatListMenuVisibility");
      sKeys.put(16, "checked");
      sKeys.put(17, "checkedPhonesRowVisibility");
      sKeys.put(18, "cityName");
      sKeys.put(19, "currency");
      sKeys.put(20, "date");
      sKeys.put(21, "dateForView");
      sKeys.put(22, "dateShort");
      sKeys.put(23, "deletedVisibility");
      sKeys.put(24, "dropDownIconVisibility");
      sKeys.put(25, "dropdownIcon");
      sKeys.put(26, "email");
      sKeys.put(27, "explanationText");
      sKeys.put(28, "footerPriceGreen");
      sKeys.put(29, "footerPriceGrey");
      sKeys.put(30, "footerTitle");
      sKeys.put(31, "footerViewModel");
      sKeys.put(32, "formAble");
      sKeys.put(33, "formattedPrice");
      sKeys.put(34, "greenPriceVisibility");
      sKeys.put(35, "greyPriceVisibility");
      sKeys.put(36, "iconStatusVisibility");
      sKeys.put(37, "id");
      sKeys.put(38, "imageFile");
      sKeys.put(39, "imageHeight");
      sKeys.put(40, "imageLoadingVisibility");
      sKeys.put(41, "imageUrl");
      sKeys.put(42, "img");
      sKeys.put(43, "inputChatFieldVisibility");
      sKeys.put(44, "inputFieldClickable");
      sKeys.put(45, "isQuestionSelected");
      sKeys.put(46, "labelSiteAge");
      sKeys.put(47, "lastMessage");
      sKeys.put(48, "lastMessageBackground");
      sKeys.put(49, "lastMessageCount");
      sKeys.put(50, "lastMessageCountVisibility");
      sKeys.put(51, "lastMessageDate");
      sKeys.put(52, "lastMessagePhotoVisibility");
      sKeys.put(53, "lastMessageVisibility");
      sKeys.put(54, "lastSearchCounterVisibility");
      sKeys.put(55, "lastUserActions");
      sKeys.put(56, "lastVisit");
      sKeys.put(57, "loadMoreVisibility");
      sKeys.put(58, "message");
      sKeys.put(59, "messageBackground");
      sKeys.put(60, "messageComment");
      sKeys.put(61, "messageInputText");
      sKeys.put(62, "messagePrice");
      sKeys.put(63, "messageStatus");
      sKeys.put(64, "messageText");
      sKeys.put(65, "messageTime");
      sKeys.put(66, "messageTimeVisibility");
      sKeys.put(67, "name");
      sKeys.put(68, "phone");
      sKeys.put(69, "phoneNumber");
      sKeys.put(70, "photo");
      sKeys.put(71, "presenter");
      sKeys.put(72, "priceAdjustCondition");
      sKeys.put(73, "priceAdjustConditionColor");
      sKeys.put(74, "priceInputVisibility");
      sKeys.put(75, "priceUAH");
      sKeys.put(76, "priceUSD");
      sKeys.put(77, "priceUah");
      sKeys.put(78, "priceUahCurrencyVisibility");
      sKeys.put(79, "priceUsd");
      sKeys.put(80, "progressVisibility");
      sKeys.put(81, "project");
      sKeys.put(82, "questionName");
      sKeys.put(83, "reasonMessage");
      sKeys.put(84, "reviewViewVisibility");
      sKeys.put(85, "saveButtonVisibility");
      sKeys.put(86, "searchCount");
      sKeys.put(87, "selectedOfferVariantColor");
      sKeys.put(88, "selectedValue");
      sKeys.put(89, "sellerName");
      sKeys.put(90, "sendButtonImage");
      sKeys.put(91, "shortInfo");
      sKeys.put(92, "siteAge");
      sKeys.put(93, "soundOn");
      sKeys.put(94, "spamVisibility");
      sKeys.put(95, "status");
      sKeys.put(96, "statusId");
      sKeys.put(97, "statusVisibility");
      sKeys.put(98, "switchChecked");
      sKeys.put(99, "termId");
      sKeys.put(100, "termPrice");
      sKeys.put(101, "textColor");
      sKeys.put(102, "thanksViewVisibility");
      sKeys.put(103, "timeCall");
      sKeys.put(104, "timeFrom");
      sKeys.put(105, "timeTo");
      sKeys.put(106, "title");
      sKeys.put(107, "tvStatus");
      sKeys.put(108, "tvStatusVisibility");
      sKeys.put(109, "uploadImageVisibility");
      sKeys.put(110, "url");
      sKeys.put(111, "userAvatar");
      sKeys.put(112, "userAvatarVisibility");
      sKeys.put(113, "userInfoVisibility");
      sKeys.put(114, "userName");
      sKeys.put(115, "view");
      sKeys.put(116, "viewModel");
      sKeys.put(117, "visibilityBigUserView");
      sKeys.put(118, "visibilityCallDescriptionView");
      sKeys.put(119, "visibilityCallInfoView");
      sKeys.put(120, "visibilityCallNameView");
      sKeys.put(121, "visibilityCameraOff");
      sKeys.put(122, "visibilityGroupCallAction");
      sKeys.put(123, "visibilityGroupCallAnswer");
      sKeys.put(124, "visibilityNetworkQualityView");
      sKeys.put(125, "visibilityOpponentInfo");
      sKeys.put(126, "visibilityPermissionsView");
      sKeys.put(127, "visibilitySaveBtn");
      sKeys.put(128, "visibilitySmallUserContainer");
      sKeys.put(129, "visibilitySmallUserView");
      sKeys.put(130, "visibilityStubView");
      sKeys.put(131, "visibilitySwitchCameraView");
      sKeys.put(132, "visibilityTopViewBg");
      sKeys.put(133, "workTimeText");
      sKeys.put(134, "workWithRia");
    }
  }

  /**
   * Maps each view tag string to its R.layout id for getLayoutId; the tags must equal the strings
   * that getDataBinder compares. As a nested holder, the map is built when it is first read.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/fragment_mega_photo_0", com.renvotix.dom.R.layout.fragment_mega_photo);
      sKeys.put("layout/fragment_mega_photo_design_v2_0", com.renvotix.dom.R.layout.fragment_mega_photo_design_v2);
      sKeys.put("layout/general_lv_item_0", com.renvotix.dom.R.layout.general_lv_item);
      sKeys.put("layout/item_inspector_call_city_0", com.renvotix.dom.R.layout.item_inspector_call_city);
      sKeys.put("layout/item_mega_photo_0", com.renvotix.dom.R.layout.item_mega_photo);
      sKeys.put("layout/item_operation_type_header_0", com.renvotix.dom.R.layout.item_operation_type_header);
    }
  }
}
