/*
 * Maps this module's layout resource ids and view tags to their data binding classes, and supplies
 * the binding-property name table and two further mappers. getDataBinder first turns a resource id
 * into a dense index from 1 to 61 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root
 * view's tag against the one tag string that index accepts, and builds the matching BindingImpl.
 * getLayoutId goes the other way, turning a tag string back into a resource id through
 * InnerLayoutIdLookup, so any nonzero id it returns is one getDataBinder recognises. The tables
 * are static and filled once, and the two nested holders are initialized only when first read.
 * Unknown ids and tags give null or 0, while a known id with a missing or wrong tag throws.
 */
package com.renvotix.riachat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvotix.riachat.databinding.ActionbarChatMessageBindingImpl;
import com.renvotix.riachat.databinding.ActivityChatBindingImpl;
import com.renvotix.riachat.databinding.ActivityChatVideoCallSingleBindingImpl;
import com.renvotix.riachat.databinding.CallPhoneItemBindingImpl;
import com.renvotix.riachat.databinding.ChatActivitySingleFragmentBindingImpl;
import com.renvotix.riachat.databinding.ChatActivityViewImageBindingImpl;
import com.renvotix.riachat.databinding.ChatAnsweringMachineBindingImpl;
import com.renvotix.riachat.databinding.ChatSettingsBindingImpl;
import com.renvotix.riachat.databinding.ChatSurveyInfoBindingImpl;
import com.renvotix.riachat.databinding.ChatTemplateFromMeBindingImpl;
import com.renvotix.riachat.databinding.ChatTemplateReceivedBindingImpl;
import com.renvotix.riachat.databinding.ChatUserInfoBindingImpl;
import com.renvotix.riachat.databinding.ChatUserPhoneItemGreenBindingImpl;
import com.renvotix.riachat.databinding.ChatVideoCallStatusFromMeBindingImpl;
import com.renvotix.riachat.databinding.ChatVideoCallStatusReceivedBindingImpl;
import com.renvotix.riachat.databinding.DialogComplainOnAdvertBindingImpl;
import com.renvotix.riachat.databinding.FastQuestionTextItemBindingImpl;
import com.renvotix.riachat.databinding.FragmentAdvertDetailsBindingImpl;
import com.renvotix.riachat.databinding.FragmentAuctionBindingImpl;
import com.renvotix.riachat.databinding.FragmentCallVideoChatBindingImpl;
import com.renvotix.riachat.databinding.FragmentChatBindingImpl;
import com.renvotix.riachat.databinding.FragmentChatButtonExplanationBindingImpl;
import com.renvotix.riachat.databinding.FragmentChatFeedbackBindingImpl;
import com.renvotix.riachat.databinding.FragmentChatListBindingImpl;
import com.renvotix.riachat.databinding.FragmentChatVideoCallFailedBindingImpl;
import com.renvotix.riachat.databinding.FragmentComplaintChatBindingImpl;
import com.renvotix.riachat.databinding.FragmentExchangesBindingImpl;
import com.renvotix.riachat.databinding.FragmentFeedbackVideoChatBindingImpl;
import com.renvotix.riachat.databinding.FragmentSettingChatBindingImpl;
import com.renvotix.riachat.databinding.ItemChatDateBindingImpl;
import com.renvotix.riachat.databinding.ItemChatFooterBindingImpl;
import com.renvotix.riachat.databinding.ItemChatFromMeAdvsBindingImpl;
import com.renvotix.riachat.databinding.ItemChatImageFromMeBindingImpl;
import com.renvotix.riachat.databinding.ItemChatImageReceivedBindingImpl;
import com.renvotix.riachat.databinding.ItemChatListBindingImpl;
import com.renvotix.riachat.databinding.ItemChatListPlaceholderBindingImpl;
import com.renvotix.riachat.databinding.ItemChatPhoneBindingImpl;
import com.renvotix.riachat.databinding.ItemChatReceivedAdvBindingImpl;
import com.renvotix.riachat.databinding.ItemExchangeAwaitsConfirmationIncomingBindingImpl;
import com.renvotix.riachat.databinding.ItemExchangeAwaitsConfirmationOutgoingBindingImpl;
import com.renvotix.riachat.databinding.ItemExchangeOfferFromBuyerIncomingBindingImpl;
import com.renvotix.riachat.databinding.ItemExchangeOfferFromBuyerOutgoingBindingImpl;
import com.renvotix.riachat.databinding.ItemExchangeOfferIncomingBindingImpl;
import com.renvotix.riachat.databinding.ItemExchangeOfferOutgoingBindingImpl;
import com.renvotix.riachat.databinding.ItemFastQuestionsBindingImpl;
import com.renvotix.riachat.databinding.ItemMessageAuctionFromMeBindingImpl;
import com.renvotix.riachat.databinding.ItemMessageAuctionReplyFromMeBindingImpl;
import com.renvotix.riachat.databinding.ItemMessageFromMeBindingImpl;
import com.renvotix.riachat.databinding.ItemMessageFromMePhoneBindingImpl;
import com.renvotix.riachat.databinding.ItemMessageFromMeRiaLinkBindingImpl;
import com.renvotix.riachat.databinding.ItemMessageFromMeWithForbiddenLinkBindingImpl;
import com.renvotix.riachat.databinding.ItemMessageFromMeWithPhoneBindingImpl;
import com.renvotix.riachat.databinding.ItemMessageReceivedAdvsBindingImpl;
import com.renvotix.riachat.databinding.ItemReceivedAuctionMessageBindingImpl;
import com.renvotix.riachat.databinding.ItemReceivedAuctionMessageV2BindingImpl;
import com.renvotix.riachat.databinding.ItemReceivedAuctionReplyMessageBindingImpl;
import com.renvotix.riachat.databinding.ItemReceivedMessageBindingImpl;
import com.renvotix.riachat.databinding.ItemReceivedMessagePhoneBindingImpl;
import com.renvotix.riachat.databinding.ItemReceivedMessageWithPhoneBindingImpl;
import com.renvotix.riachat.databinding.StatusUserResponseRateBindingImpl;
import com.renvotix.riachat.databinding.VideoCallPermissionsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper and answers its four queries for this module: view to
 * binding, view array to binding, tag to layout id, and BR index to property name. The class holds
 * no instance state, so every instance reads the same static tables. collectDependencies hands out
 * new instances of two other mappers, so layouts and property ids that this class does not know
 * can be looked up in them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Dense index for each layout resource id this module binds. Resource ids are large and
   * scattered, so this table maps each one to a small number from 1 to 61, and getDataBinder
   * switches on that number. The value 0 is reserved: SparseIntArray.get returns 0 for any missing
   * key, and both getDataBinder overloads treat a result that is not positive as a layout this
   * mapper does not handle. The initial capacity of 61 equals the number of puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(61);

  static {
    // Indexes run from 1 to 61 in the alphabetical order of the layout names, and each index must
    // equal the case label in getDataBinder that builds the binding for that layout. A new layout
    // needs a put here, a case there with the next free index, and a tag entry in
    // InnerLayoutIdLookup. If an index is changed here but not in its case, a view carrying its
    // proper tag reaches another layout's case and throws IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.actionbar_chat_message, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.activity_chat, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.activity_chat_video_call_single, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.call_phone_item, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.chat_activity_single_fragment, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.chat_activity_view_image, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.chat_answering_machine, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.chat_settings, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.chat_survey_info, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.chat_template_from_me, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.chat_template_received, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.chat_user_info, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.chat_user_phone_item_green, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.chat_video_call_status_from_me, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.chat_video_call_status_received, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.dialog_complain_on_advert, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.fast_question_text_item, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.fragment_advert_details, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.fragment_auction, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.fragment_call_video_chat, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.fragment_chat, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.fragment_chat_button_explanation, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.fragment_chat_feedback, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.fragment_chat_list, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.fragment_chat_video_call_failed, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.fragment_complaint_chat, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.fragment_exchanges, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.fragment_feedback_video_chat, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.fragment_setting_chat, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.item_chat_date, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.item_chat_footer, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.item_chat_from_me_advs, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.item_chat_image_from_me, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.item_chat_image_received, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.item_chat_list, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.item_chat_list_placeholder, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.item_chat_phone, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.item_chat_received_adv, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.item_exchange_awaits_confirmation_incoming, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.item_exchange_awaits_confirmation_outgoing, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.item_exchange_offer_from_buyer_incoming, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.item_exchange_offer_from_buyer_outgoing, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.item_exchange_offer_incoming, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.item_exchange_offer_outgoing, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.item_fast_questions, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.item_message_auction_from_me, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.item_message_auction_reply_from_me, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.item_message_from_me, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.item_message_from_me_phone, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.item_message_from_me_ria_link, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.item_message_from_me_with_forbidden_link, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.item_message_from_me_with_phone, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.item_message_received_advs, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.item_received_auction_message, 54);
    // item_received_auction_message_v2 takes index 55, between item_received_auction_message at 54
    // and item_received_auction_reply_message at 56. The order compares the full names: a name
    // sorts after its own prefix, and "message" sorts before "reply".
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.item_received_auction_message_v2, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.item_received_auction_reply_message, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.item_received_message, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.item_received_message_phone, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.item_received_message_with_phone, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.status_user_response_rate, 60);
    // Last entry; the 61 puts fill the table to exactly its initial capacity. A repeated resource
    // id would replace the earlier index, because SparseIntArray.put overwrites an existing key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvotix.riachat.R.layout.video_call_permissions, 61);
  }

  /**
   * Builds the binding object for a single inflated root view. layoutId is the resource id that
   * was inflated, and the view's tag must be the binding tag string for that layout, such as
   * "layout/fragment_chat_0". Returns null when layoutId is not one of this module's 61 layouts,
   * so a caller that holds several mappers can try another one. Throws when the layout is known
   * but the tag is missing or names a different layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translate the resource id to the dense index. For R.layout.fragment_chat this gives 21; for
    // any id outside the table SparseIntArray returns 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive indexes belong to this mapper. For any other id the view and its tag are never
    // read, and control goes straight to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read once and compared by value with String.equals. A tag that is not a String,
      // or a String that differs in any character or in case, fails every comparison below.
      final Object tag = view.getTag();
      // A null tag could never pass the equals checks in the switch, so it is reported here with
      // its own message rather than the per-layout one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the same string InnerLayoutIdLookup uses as the key for
      // that layout's resource id, so getLayoutId and this method agree. Every case either returns
      // a new binding or throws, so no case falls through to the next label. The only way past the
      // switch would be an index with no case, and the table above yields none.
      switch(localizedLayoutId) {
        case  1: {
          // Worked case: a view inflated from actionbar_chat_message with tag
          // "layout/actionbar_chat_message_0" gets index 1 from the table. It passes this check
          // and receives a new ActionbarChatMessageBindingImpl that wraps the view and the given
          // component.
          if ("layout/actionbar_chat_message_0".equals(tag)) {
            return new ActionbarChatMessageBindingImpl(component, view);
          }
          // The message names the expected layout and echoes the tag actually found. When a view
          // is passed with one layout's id but carries another layout's tag, the exception shows
          // both.
          throw new IllegalArgumentException("The tag for actionbar_chat_message is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_chat_video_call_single_0".equals(tag)) {
            return new ActivityChatVideoCallSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_video_call_single is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/call_phone_item_0".equals(tag)) {
            return new CallPhoneItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for call_phone_item is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/chat_activity_single_fragment_0".equals(tag)) {
            return new ChatActivitySingleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_activity_single_fragment is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/chat_activity_view_image_0".equals(tag)) {
            return new ChatActivityViewImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_activity_view_image is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/chat_answering_machine_0".equals(tag)) {
            return new ChatAnsweringMachineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_answering_machine is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/chat_settings_0".equals(tag)) {
            return new ChatSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_settings is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/chat_survey_info_0".equals(tag)) {
            return new ChatSurveyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_survey_info is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/chat_template_from_me_0".equals(tag)) {
            return new ChatTemplateFromMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_template_from_me is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/chat_template_received_0".equals(tag)) {
            return new ChatTemplateReceivedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_template_received is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/chat_user_info_0".equals(tag)) {
            return new ChatUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_user_info is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/chat_user_phone_item_green_0".equals(tag)) {
            return new ChatUserPhoneItemGreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_user_phone_item_green is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/chat_video_call_status_from_me_0".equals(tag)) {
            return new ChatVideoCallStatusFromMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_video_call_status_from_me is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/chat_video_call_status_received_0".equals(tag)) {
            return new ChatVideoCallStatusReceivedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_video_call_status_received is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/dialog_complain_on_advert_0".equals(tag)) {
            return new DialogComplainOnAdvertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_complain_on_advert is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fast_question_text_item_0".equals(tag)) {
            return new FastQuestionTextItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fast_question_text_item is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_advert_details_0".equals(tag)) {
            return new FragmentAdvertDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_advert_details is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_auction_0".equals(tag)) {
            return new FragmentAuctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auction is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_call_video_chat_0".equals(tag)) {
            return new FragmentCallVideoChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_video_chat is invalid. Received: " + tag);
        }
        case  21: {
          // Traced end to end: getLayoutId("layout/fragment_chat_0") returns
          // R.layout.fragment_chat, the table maps that id to 21, and this case sees the same tag
          // and builds FragmentChatBindingImpl. Any other tag on a view passed with the
          // fragment_chat id throws below.
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_chat_button_explanation_0".equals(tag)) {
            return new FragmentChatButtonExplanationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_button_explanation is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/fragment_chat_feedback_0".equals(tag)) {
            return new FragmentChatFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_feedback is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/fragment_chat_list_0".equals(tag)) {
            return new FragmentChatListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_list is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/fragment_chat_video_call_failed_0".equals(tag)) {
            return new FragmentChatVideoCallFailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_video_call_failed is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/fragment_complaint_chat_0".equals(tag)) {
            return new FragmentComplaintChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_complaint_chat is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/fragment_exchanges_0".equals(tag)) {
            return new FragmentExchangesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exchanges is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/fragment_feedback_video_chat_0".equals(tag)) {
            return new FragmentFeedbackVideoChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback_video_chat is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/fragment_setting_chat_0".equals(tag)) {
            return new FragmentSettingChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_chat is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/item_chat_date_0".equals(tag)) {
            return new ItemChatDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_date is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/item_chat_footer_0".equals(tag)) {
            return new ItemChatFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_footer is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/item_chat_from_me_advs_0".equals(tag)) {
            return new ItemChatFromMeAdvsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_from_me_advs is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/item_chat_image_from_me_0".equals(tag)) {
            return new ItemChatImageFromMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_image_from_me is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/item_chat_image_received_0".equals(tag)) {
            return new ItemChatImageReceivedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_image_received is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/item_chat_list_0".equals(tag)) {
            return new ItemChatListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_list is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/item_chat_list_placeholder_0".equals(tag)) {
            return new ItemChatListPlaceholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_list_placeholder is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/item_chat_phone_0".equals(tag)) {
            return new ItemChatPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_phone is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/item_chat_received_adv_0".equals(tag)) {
            return new ItemChatReceivedAdvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_received_adv is invalid. Received: " + tag);
        }
        case  39: {
          // Indexes 39 to 44 cover six exchange item layouts whose names differ only in their
          // endings. Each incoming and outgoing pair still needs its own tag, because the check is
          // an exact string match.
          if ("layout/item_exchange_awaits_confirmation_incoming_0".equals(tag)) {
            return new ItemExchangeAwaitsConfirmationIncomingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exchange_awaits_confirmation_incoming is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/item_exchange_awaits_confirmation_outgoing_0".equals(tag)) {
            return new ItemExchangeAwaitsConfirmationOutgoingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exchange_awaits_confirmation_outgoing is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/item_exchange_offer_from_buyer_incoming_0".equals(tag)) {
            return new ItemExchangeOfferFromBuyerIncomingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exchange_offer_from_buyer_incoming is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/item_exchange_offer_from_buyer_outgoing_0".equals(tag)) {
            return new ItemExchangeOfferFromBuyerOutgoingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exchange_offer_from_buyer_outgoing is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/item_exchange_offer_incoming_0".equals(tag)) {
            return new ItemExchangeOfferIncomingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exchange_offer_incoming is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/item_exchange_offer_outgoing_0".equals(tag)) {
            return new ItemExchangeOfferOutgoingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exchange_offer_outgoing is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/item_fast_questions_0".equals(tag)) {
            return new ItemFastQuestionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fast_questions is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/item_message_auction_from_me_0".equals(tag)) {
            return new ItemMessageAuctionFromMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_auction_from_me is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/item_message_auction_reply_from_me_0".equals(tag)) {
            return new ItemMessageAuctionReplyFromMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_auction_reply_from_me is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/item_message_from_me_0".equals(tag)) {
            return new ItemMessageFromMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_from_me is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/item_message_from_me_phone_0".equals(tag)) {
            return new ItemMessageFromMePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_from_me_phone is invalid. Received: " + tag);
        }
        case  50: {
          if ("layout/item_message_from_me_ria_link_0".equals(tag)) {
            return new ItemMessageFromMeRiaLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_from_me_ria_link is invalid. Received: " + tag);
        }
        case  51: {
          if ("layout/item_message_from_me_with_forbidden_link_0".equals(tag)) {
            return new ItemMessageFromMeWithForbiddenLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_from_me_with_forbidden_link is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/item_message_from_me_with_phone_0".equals(tag)) {
            return new ItemMessageFromMeWithPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_from_me_with_phone is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/item_message_received_advs_0".equals(tag)) {
            return new ItemMessageReceivedAdvsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_received_advs is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/item_received_auction_message_0".equals(tag)) {
            return new ItemReceivedAuctionMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_received_auction_message is invalid. Received: " + tag);
        }
        case  55: {
          // The v2 layout has its own resource id, index and tag, separate from
          // item_received_auction_message at index 54. A view carrying one of these tags cannot be
          // bound as the other, because the strings differ.
          if ("layout/item_received_auction_message_v2_0".equals(tag)) {
            return new ItemReceivedAuctionMessageV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_received_auction_message_v2 is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/item_received_auction_reply_message_0".equals(tag)) {
            return new ItemReceivedAuctionReplyMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_received_auction_reply_message is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/item_received_message_0".equals(tag)) {
            return new ItemReceivedMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_received_message is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/item_received_message_phone_0".equals(tag)) {
            return new ItemReceivedMessagePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_received_message_phone is invalid. Received: " + tag);
        }
        case  59: {
          if ("layout/item_received_message_with_phone_0".equals(tag)) {
            return new ItemReceivedMessageWithPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_received_message_with_phone is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/status_user_response_rate_0".equals(tag)) {
            return new StatusUserResponseRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for status_user_response_rate is invalid. Received: " + tag);
        }
        case  61: {
          // Highest index in the table. A layout added after this one would take index 62. Without
          // a table entry its id yields 0 and this method returns null; with an entry but no case
          // it also reaches return null.
          if ("layout/video_call_permissions_0".equals(tag)) {
            return new VideoCallPermissionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_call_permissions is invalid. Received: " + tag);
        }
      }
    }
    // Reached for every layoutId outside this module's table, including 0. Returning null rather
    // than throwing means this mapper has no binding for the id.
    return null;
  }

  /**
   * Overload for a layout whose binding spans several root views, where only the first view's tag
   * is read. It uses the same dense index table as the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. This also keeps views[0] below from
    // throwing on a missing first element.
    if(views == null || views.length == 0) {
        return null;
    }
    // Same translation as the single-view overload; an id outside the table gives 0 and goes
    // straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not touched. The guard
      // above checks the array itself, not its elements.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a known layout whose first view has no tag throws instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no case labels, so once the tag check passes, control leaves it at once.
      // For this module, a known layout id with a tagged first view therefore gets null from this
      // overload.
      switch(localizedLayoutId) {
      }
    }
    // Reached for unknown ids and after the empty switch above; null and empty arrays have already
    // returned.
    return null;
  }

  /**
   * Reverse lookup from a view tag to the layout resource id. The result is 0 for a null tag or
   * for any tag this module does not define. A nonzero result is always one of the 61 ids that
   * INTERNAL_LAYOUT_ID_LOOKUP knows, so it can be passed straight to getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 directly, without touching InnerLayoutIdLookup. The map holds no null
    // key, so the answer is the same as a failed lookup.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys runs that class's static initializer on first use, so the
    // 61-entry map is built only once some caller asks for a layout by tag. Example:
    // "layout/item_chat_date_0" returns R.layout.item_chat_date.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer, and unboxing null throws NullPointerException, so an
    // absent tag becomes 0 before any unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding property index into its name. Index 0 maps to "_all", and 1 to 127 map to the
   * property names in ascending string order. Any other index, whether negative or above 127,
   * returns null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and fills its 128 entries. Each later call is a binary
    // search over the sorted keys of the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to consult alongside this one: the base adapters mapper from the data
   * binding library and the mapper of the com.renvotix.common module. Each call builds a new list
   * with new mapper instances, so separate calls share no objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below, and the order of the adds is the order
    // callers see in the list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvotix.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the property-name table read by convertBrIdToString. As a separate static class,
   * its table is filled on the first access to sKeys, not when DataBinderMapperImpl itself is
   * loaded. Java runs a class initializer exactly once, even when several threads make the first
   * call at the same time.
   */
  private static class InnerBrLookup {
    /**
     * Keys 0 to 127 are dense, and the capacity of 128 equals the number of puts, so the array
     * never grows while the static block runs.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(128);

    static {
      // "_all" is at 0 and sorts first: the underscore comes before every lowercase letter. The
      // property names follow from 1 in ascending string order.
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
      sKeys.put(16, "checkedPhonesRowVisibility");
      sKeys.put(17, "currency");
      sKeys.put(18, "date");
      sKeys.put(19, "dateForView");
      sKeys.put(20, "dateShort");
      sKeys.put(21, "deletedVisibility");
      sKeys.put(22, "dropDownIconVisibility");
      sKeys.put(23, "dropdownIcon");
      sKeys.put(24, "email");
      sKeys.put(25, "explanationText");
      sKeys.put(26, "footerPriceGreen");
      sKeys.put(27, "footerPriceGrey");
      sKeys.put(28, "footerTitle");
      sKeys.put(29, "footerViewModel");
      sKeys.put(30, "formAble");
      sKeys.put(31, "formattedPrice");
      sKeys.put(32, "greenPriceVisibility");
      sKeys.put(33, "greyPriceVisibility");
      sKeys.put(34, "iconStatusVisibility");
      sKeys.put(35, "id");
      sKeys.put(36, "imageLoadingVisibility");
      sKeys.put(37, "imageUrl");
      sKeys.put(38, "img");
      sKeys.put(39, "inputChatFieldVisibility");
      sKeys.put(40, "inputFieldClickable");
      sKeys.put(41, "isQuestionSelected");
      sKeys.put(42, "labelSiteAge");
      sKeys.put(43, "lastMessage");
      sKeys.put(44, "lastMessageBackground");
      sKeys.put(45, "lastMessageCount");
      sKeys.put(46, "lastMessageCountVisibility");
      sKeys.put(47, "lastMessageDate");
      sKeys.put(48, "lastMessagePhotoVisibility");
      sKeys.put(49, "lastMessageVisibility");
      sKeys.put(50, "lastUserActions");
      sKeys.put(51, "lastVisit");
      sKeys.put(52, "loadMoreVisibility");
      sKeys.put(53, "message");
      sKeys.put(54, "messageBackground");
      sKeys.put(55, "messageComment");
      sKeys.put(56, "messageInputText");
      sKeys.put(57, "messagePrice");
      sKeys.put(58, "messageStatus");
      sKeys.put(59, "messageText");
      sKeys.put(60, "messageTime");
      sKeys.put(61, "messageTimeVisibility");
      sKeys.put(62, "name");
      sKeys.put(63, "phone");
      sKeys.put(64, "phoneNumber");
      sKeys.put(65, "photo");
      sKeys.put(66, "presenter");
      sKeys.put(67, "priceAdjustCondition");
      sKeys.put(68, "priceAdjustConditionColor");
      sKeys.put(69, "priceInputVisibility");
      sKeys.put(70, "priceUAH");
      // priceUAH and priceUah (72) are separate properties with separate indexes, and so are
      // priceUSD and priceUsd (74). Names are case-sensitive, and uppercase letters sort before
      // lowercase ones, so priceUAH at 70 and priceUSD at 71 come before priceUah.
      sKeys.put(71, "priceUSD");
      sKeys.put(72, "priceUah");
      sKeys.put(73, "priceUahCurrencyVisibility");
      sKeys.put(74, "priceUsd");
      sKeys.put(75, "progressVisibility");
      sKeys.put(76, "project");
      sKeys.put(77, "questionName");
      sKeys.put(78, "reasonMessage");
      sKeys.put(79, "reviewViewVisibility");
      sKeys.put(80, "saveButtonVisibility");
      sKeys.put(81, "selectedOfferVariantColor");
      sKeys.put(82, "sellerName");
      sKeys.put(83, "sendButtonImage");
      sKeys.put(84, "shortInfo");
      sKeys.put(85, "siteAge");
      sKeys.put(86, "soundOn");
      sKeys.put(87, "spamVisibility");
      sKeys.put(88, "status");
      sKeys.put(89, "statusId");
      sKeys.put(90, "statusVisibility");
      sKeys.put(91, "switchChecked");
      sKeys.put(92, "termId");
      sKeys.put(93, "termPrice");
      sKeys.put(94, "textColor");
      sKeys.put(95, "thanksViewVisibility");
      sKeys.put(96, "timeCall");
      sKeys.put(97, "timeFrom");
      sKeys.put(98, "timeTo");
      sKeys.put(99, "title");
      sKeys.put(100, "tvStatus");
      sKeys.put(101, "tvStatusVisibility");
      sKeys.put(102, "uploadImageVisibility");
      sKeys.put(103, "url");
      sKeys.put(104, "userAvatar");
      sKeys.put(105, "userAvatarVisibility");
      sKeys.put(106, "userInfoVisibility");
      sKeys.put(107, "userName");
      sKeys.put(108, "view");
      sKeys.put(109, "viewModel");
      sKeys.put(110, "visibilityBigUserView");
      sKeys.put(111, "visibilityCallDescriptionView");
      sKeys.put(112, "visibilityCallInfoView");
      sKeys.put(113, "visibilityCallNameView");
      sKeys.put(114, "visibilityCameraOff");
      sKeys.put(115, "visibilityGroupCallAction");
      sKeys.put(116, "visibilityGroupCallAnswer");
      sKeys.put(117, "visibilityNetworkQualityView");
      sKeys.put(118, "visibilityOpponentInfo");
      sKeys.put(119, "visibilityPermissionsView");
      sKeys.put(120, "visibilitySaveBtn");
      sKeys.put(121, "visibilitySmallUserContainer");
      sKeys.put(122, "visibilitySmallUserView");
      sKeys.put(123, "visibilityStubView");
      sKeys.put(124, "visibilitySwitchCameraView");
      sKeys.put(125, "visibilityTopViewBg");
      sKeys.put(126, "workTimeText");
      // Last and highest key, 127. An index added after it would be 128, beyond the initial
      // capacity, and SparseArray handles that by growing its arrays.
      sKeys.put(127, "workWithRia");
    }
  }

  /**
   * Holder for the tag-to-resource-id map used by getLayoutId. Like InnerBrLookup, it is
   * initialized once, the first time sKeys is read.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same 61 tag strings that the cases in getDataBinder compare against. The
     * values are the same R.layout ids that key INTERNAL_LAYOUT_ID_LOOKUP, so the three tables
     * must change together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(61);

    static {
      // Each key is "layout/" followed by the layout name and "_0", paired with that layout's
      // resource id. Example: "layout/actionbar_chat_message_0" maps to
      // R.layout.actionbar_chat_message, which INTERNAL_LAYOUT_ID_LOOKUP turns into 1, and case 1
      // accepts this same string.
      sKeys.put("layout/actionbar_chat_message_0", com.renvotix.riachat.R.layout.actionbar_chat_message);
      sKeys.put("layout/activity_chat_0", com.renvotix.riachat.R.layout.activity_chat);
      sKeys.put("layout/activity_chat_video_call_single_0", com.renvotix.riachat.R.layout.activity_chat_video_call_single);
      sKeys.put("layout/call_phone_item_0", com.renvotix.riachat.R.layout.call_phone_item);
      sKeys.put("layout/chat_activity_single_fragment_0", com.renvotix.riachat.R.layout.chat_activity_single_fragment);
      sKeys.put("layout/chat_activity_view_image_0", com.renvotix.riachat.R.layout.chat_activity_view_image);
      sKeys.put("layout/chat_answering_machine_0", com.renvotix.riachat.R.layout.chat_answering_machine);
      sKeys.put("layout/chat_settings_0", com.renvotix.riachat.R.layout.chat_settings);
      sKeys.put("layout/chat_survey_info_0", com.renvotix.riachat.R.layout.chat_survey_info);
      sKeys.put("layout/chat_template_from_me_0", com.renvotix.riachat.R.layout.chat_template_from_me);
      sKeys.put("layout/chat_template_received_0", com.renvotix.riachat.R.layout.chat_template_received);
      sKeys.put("layout/chat_user_info_0", com.renvotix.riachat.R.layout.chat_user_info);
      sKeys.put("layout/chat_user_phone_item_green_0", com.renvotix.riachat.R.layout.chat_user_phone_item_green);
      sKeys.put("layout/chat_video_call_status_from_me_0", com.renvotix.riachat.R.layout.chat_video_call_status_from_me);
      sKeys.put("layout/chat_video_call_status_received_0", com.renvotix.riachat.R.layout.chat_video_call_status_received);
      sKeys.put("layout/dialog_complain_on_advert_0", com.renvotix.riachat.R.layout.dialog_complain_on_advert);
      sKeys.put("layout/fast_question_text_item_0", com.renvotix.riachat.R.layout.fast_question_text_item);
      sKeys.put("layout/fragment_advert_details_0", com.renvotix.riachat.R.layout.fragment_advert_details);
      sKeys.put("layout/fragment_auction_0", com.renvotix.riachat.R.layout.fragment_auction);
      sKeys.put("layout/fragment_call_video_chat_0", com.renvotix.riachat.R.layout.fragment_call_video_chat);
      sKeys.put("layout/fragment_chat_0", com.renvotix.riachat.R.layout.fragment_chat);
      sKeys.put("layout/fragment_chat_button_explanation_0", com.renvotix.riachat.R.layout.fragment_chat_button_explanation);
      sKeys.put("layout/fragment_chat_feedback_0", com.renvotix.riachat.R.layout.fragment_chat_feedback);
      sKeys.put("layout/fragment_chat_list_0", com.renvotix.riachat.R.layout.fragment_chat_list);
      sKeys.put("layout/fragment_chat_video_call_failed_0", com.renvotix.riachat.R.layout.fragment_chat_video_call_failed);
      sKeys.put("layout/fragment_complaint_chat_0", com.renvotix.riachat.R.layout.fragment_complaint_chat);
      sKeys.put("layout/fragment_exchanges_0", com.renvotix.riachat.R.layout.fragment_exchanges);
      sKeys.put("layout/fragment_feedback_video_chat_0", com.renvotix.riachat.R.layout.fragment_feedback_video_chat);
      sKeys.put("layout/fragment_setting_chat_0", com.renvotix.riachat.R.layout.fragment_setting_chat);
      sKeys.put("layout/item_chat_date_0", com.renvotix.riachat.R.layout.item_chat_date);
      sKeys.put("layout/item_chat_footer_0", com.renvotix.riachat.R.layout.item_chat_footer);
      sKeys.put("layout/item_chat_from_me_advs_0", com.renvotix.riachat.R.layout.item_chat_from_me_advs);
      sKeys.put("layout/item_chat_image_from_me_0", com.renvotix.riachat.R.layout.item_chat_image_from_me);
      sKeys.put("layout/item_chat_image_received_0", com.renvotix.riachat.R.layout.item_chat_image_received);
      sKeys.put("layout/item_chat_list_0", com.renvotix.riachat.R.layout.item_chat_list);
      sKeys.put("layout/item_chat_list_placeholder_0", com.renvotix.riachat.R.layout.item_chat_list_placeholder);
      sKeys.put("layout/item_chat_phone_0", com.renvotix.riachat.R.layout.item_chat_phone);
      sKeys.put("layout/item_chat_received_adv_0", com.renvotix.riachat.R.layout.item_chat_received_adv);
      sKeys.put("layout/item_exchange_awaits_confirmation_incoming_0", com.renvotix.riachat.R.layout.item_exchange_awaits_confirmation_incoming);
      sKeys.put("layout/item_exchange_awaits_confirmation_outgoing_0", com.renvotix.riachat.R.layout.item_exchange_awaits_confirmation_outgoing);
      sKeys.put("layout/item_exchange_offer_from_buyer_incoming_0", com.renvotix.riachat.R.layout.item_exchange_offer_from_buyer_incoming);
      sKeys.put("layout/item_exchange_offer_from_buyer_outgoing_0", com.renvotix.riachat.R.layout.item_exchange_offer_from_buyer_outgoing);
      sKeys.put("layout/item_exchange_offer_incoming_0", com.renvotix.riachat.R.layout.item_exchange_offer_incoming);
      sKeys.put("layout/item_exchange_offer_outgoing_0", com.renvotix.riachat.R.layout.item_exchange_offer_outgoing);
      sKeys.put("layout/item_fast_questions_0", com.renvotix.riachat.R.layout.item_fast_questions);
      sKeys.put("layout/item_message_auction_from_me_0", com.renvotix.riachat.R.layout.item_message_auction_from_me);
      sKeys.put("layout/item_message_auction_reply_from_me_0", com.renvotix.riachat.R.layout.item_message_auction_reply_from_me);
      sKeys.put("layout/item_message_from_me_0", com.renvotix.riachat.R.layout.item_message_from_me);
      sKeys.put("layout/item_message_from_me_phone_0", com.renvotix.riachat.R.layout.item_message_from_me_phone);
      sKeys.put("layout/item_message_from_me_ria_link_0", com.renvotix.riachat.R.layout.item_message_from_me_ria_link);
      sKeys.put("layout/item_message_from_me_with_forbidden_link_0", com.renvotix.riachat.R.layout.item_message_from_me_with_forbidden_link);
      sKeys.put("layout/item_message_from_me_with_phone_0", com.renvotix.riachat.R.layout.item_message_from_me_with_phone);
      sKeys.put("layout/item_message_received_advs_0", com.renvotix.riachat.R.layout.item_message_received_advs);
      sKeys.put("layout/item_received_auction_message_0", com.renvotix.riachat.R.layout.item_received_auction_message);
      // "_v2" is part of this layout's name, so its tag ends in "_v2_0". Only the final "_0" is
      // the suffix that every key here carries.
      sKeys.put("layout/item_received_auction_message_v2_0", com.renvotix.riachat.R.layout.item_received_auction_message_v2);
      sKeys.put("layout/item_received_auction_reply_message_0", com.renvotix.riachat.R.layout.item_received_auction_reply_message);
      sKeys.put("layout/item_received_message_0", com.renvotix.riachat.R.layout.item_received_message);
      sKeys.put("layout/item_received_message_phone_0", com.renvotix.riachat.R.layout.item_received_message_phone);
      sKeys.put("layout/item_received_message_with_phone_0", com.renvotix.riachat.R.layout.item_received_message_with_phone);
      sKeys.put("layout/status_user_response_rate_0", com.renvotix.riachat.R.layout.status_user_response_rate);
      // Final entry. A repeated key would replace the earlier value through HashMap.put, leaving
      // that tag mapped to the later id.
      sKeys.put("layout/video_call_permissions_0", com.renvotix.riachat.R.layout.video_call_permissions);
    }
  }
}
