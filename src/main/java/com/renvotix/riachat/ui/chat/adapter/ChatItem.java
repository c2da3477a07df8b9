/*
 * Wraps one chat list row: a ChatItemViewModel, the layout resource that draws it and the data
 * binding variable id the model is bound to, all passed to BaseBindingItem. The public constants
 * name the layouts a chat row can use, and code building a row passes one of them as layoutResId.
 * Rows differ by layout and model, not by subclass.
 */
package com.renvotix.riachat.ui.chat.adapter;

import com.renvotix.riachat.R;
import com.renvotix.riachat.core.adapter.BaseBindingItem;
import com.renvotix.riachat.ui.chat.viewmodel.ChatItemViewModel;

public class ChatItem extends BaseBindingItem<ChatItemViewModel> {

    /**
     * Message layouts come in pairs, one for messages sent by the current user (FROM_ME or
     * OUTGOING) and one for received messages (RECEIVED or INCOMING). The values are R.layout ids
     * generated at build time, so compare them with these constants rather than with fixed
     * numbers.
     */
    public static final int ITEM_MESSAGE_FROM_ME = R.layout.item_message_from_me;
    public static final int ITEM_MESSAGE_FROM_ME_PHONE = R.layout.item_message_from_me_phone;
    public static final int ITEM_MESSAGE_FROM_ME_WITH_PHONE = R.layout.item_message_from_me_with_phone;
    public static final int ITEM_MESSAGE_RECEIVED = R.layout.item_received_message;
    public static final int ITEM_MESSAGE_RECEIVED_PHONE = R.layout.item_received_message_phone;
    public static final int ITEM_MESSAGE_RECEIVED_WITH_PHONE = R.layout.item_received_message_with_phone;
    public static final int ITEM_MESSAGE_FROM_ME_WITH_FORBIDDEN_LINK = R.layout.item_message_from_me_with_forbidden_link;
    public static final int ITEM_DATE = R.layout.item_chat_date;
    public static final int ITEM_OWN_IMAGE = R.layout.item_chat_image_from_me;
    public static final int ITEM_MESSAGE_FROM_ME_RIA_LINK = R.layout.item_message_from_me_ria_link;
    public static final int ITEM_MESSAGE_RECEIVED_RIA_LINK = R.layout.item_message_received_advs;
    public static final int ITEM_RECEIVED_IMAGE = R.layout.item_chat_image_received;
    public static final int ITEM_FOOTER = R.layout.item_chat_footer;
    public static final int ITEM_FAST_QUESTIONS = R.layout.item_fast_questions;
    public static final int ITEM_PHONES = R.layout.item_chat_phone;
    public static final int ITEM_ANSWER_DURATION = R.layout.status_user_response_rate;
    public static final int ITEM_VIDEO_CALL_STATUS_FROM_ME = R.layout.chat_video_call_status_from_me;
    public static final int ITEM_VIDEO_CALL_STATUS_RECEIVED = R.layout.chat_video_call_status_received;
    public static final int ITEM_TEMPLATE_RECEIVED = R.layout.chat_template_received;
    public static final int ITEM_TEMPLATE_FROM_ME = R.layout.chat_template_from_me;

    /**
     * Auction rows split further into a plain message and a reply, each with a sent and a received
     * form.
     */
    public static final int ITEM_MESSAGE_AUCTION_FROM_ME = R.layout.item_message_auction_from_me;
    public static final int ITEM_MESSAGE_AUCTION_REPLY_FROM_ME = R.layout.item_message_auction_reply_from_me;
    public static final int ITEM_RECEIVED_AUCTION_MESSAGE = R.layout.item_received_auction_message;
    public static final int ITEM_RECEIVED_AUCTION_REPLY_MESSAGE = R.layout.item_received_auction_reply_message;

    /**
     * Exchange rows cover three stages, awaiting confirmation, offer from buyer and plain offer,
     * each with an outgoing and an incoming layout.
     */
    public static final int ITEM_EXCHANGE_AWAITS_CONFIRMATION_OUTGOING = R.layout.item_exchange_awaits_confirmation_outgoing;
    public static final int ITEM_EXCHANGE_AWAITS_CONFIRMATION_INCOMING = R.layout.item_exchange_awaits_confirmation_incoming;
    public static final int ITEM_EXCHANGE_OFFER_FROM_BUYER_OUTGOING = R.layout.item_exchange_offer_from_buyer_outgoing;
    public static final int ITEM_EXCHANGE_OFFER_FROM_BUYER_INCOMING = R.layout.item_exchange_offer_from_buyer_incoming;
    public static final int ITEM_EXCHANGE_OFFER_OUTGOING = R.layout.item_exchange_offer_outgoing;
    public static final int ITEM_EXCHANGE_OFFER_INCOMING = R.layout.item_exchange_offer_incoming;

    /**
     * layoutResId should be one of the constants above, and bindingVariableId a generated BR id
     * naming the variable that layout declares for vm; both go to BaseBindingItem unchanged.
     */
    public ChatItem(ChatItemViewModel vm, int layoutResId, int bindingVariableId) {
        super(vm, layoutResId, bindingVariableId);
    }
}
