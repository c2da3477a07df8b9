/*
 * Turns chat history responses, single incoming messages, support messages and locally composed
 * messages into ChatItem rows, each pairing a ChatItemViewModel with a layout type constant. For
 * history, each message is copied into a view model and given a layout by initChatItem. The list
 * is then reversed and run through three passes in a fixed order: date separators are inserted,
 * repeated times are hidden, and repeated avatars are hidden. The single-message methods build one
 * row and skip these passes. Message types are compared as strings such as "30.0", and the current
 * user's id, photo and language from ChatPreferencesManager decide which rows count as own, which
 * avatar is shown and how today and yesterday are labelled.
 */
package com.renvotix.riachat.ui.chat.mapper;

import android.content.Context;
import android.text.SpannedString;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;

import com.google.gson.reflect.TypeToken;
import com.renvotix.common.socket.SocketClient;
import com.renvotix.riachat.BR;
import com.renvotix.riachat.ChatPreferencesManager;
import com.renvotix.riachat.R;
import com.renvotix.riachat.response.advert.AdvertData;
import com.renvotix.riachat.response.auction.AuctionEventModel;
import com.renvotix.riachat.response.exchanges.ExchangeOfferModel;
import com.renvotix.riachat.response.messages.ChatMessageResponse;
import com.renvotix.riachat.response.messages.ChatMessagesResponse;
import com.renvotix.riachat.response.messages.ChatSingleMessageResponse;
import com.renvotix.riachat.response.messages.ChatSupportMessageResponse;
import com.renvotix.riachat.response.messages.Form;
import com.renvotix.riachat.response.messages.NewChatResponse;
import com.renvotix.riachat.response.messages.Question;
import com.renvotix.riachat.ui.chat.adapter.ChatItem;
import com.renvotix.riachat.ui.chat.viewmodel.ChatFooterViewModel;
import com.renvotix.riachat.ui.chat.viewmodel.ChatItemViewModel;
import com.renvotix.riachat.util.ChatDateFormatter;
import com.renvotix.riachat.util.ChatNumberTextWatcherForThousand;
import com.renvotix.riachat.util.ChatPhotoOutputFormatter;
import com.renvotix.riachat.util.Extensions;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class BaseChatMessagesMapper {

    /**
     * Used to resolve strings and drawables and to format dates; every mapping method needs it.
     */
    private Context context;
    /**
     * Supplies the current user's id, photo, recaptcha web id and language code, which decide
     * ownership, avatars and date labels.
     */
    private ChatPreferencesManager preferenceManager;
    /**
     * Type codes that initChatItem sends to the call-status layouts. Only the keys are tested,
     * with containsKey, so a type such as "5" without the ".0" suffix would not match.
     */
    private HashMap<String, String> listTypeMess = new HashMap<String, String>() {{
        put("5.0", "missed_offline_call");
        put("6.0", "missed_busy_call");
        put("7.0", "success_call");
        put("8.0", "canceled_by_owner");
        put("9.0", "canceled_by_opponent");
        put("10.0", "error_connection");
        put("11.0", "user_without_app");
    }};

    public BaseChatMessagesMapper(ChatPreferencesManager preferenceManager, Context context) {
        this.preferenceManager = preferenceManager;
        this.context = context;
    }

    /**
     * The result is a new list and is never shared with the response. An empty message list gives
     * an empty result, because the date pass adds nothing when the list has no items.
     */
    public ObservableArrayList<ChatItem> mapChatMessages(String avatarUrl, ChatMessagesResponse response, boolean setStatus) {
        ObservableArrayList<ChatItem> chatItems = new ObservableArrayList<>();
        for (ChatMessageResponse chatMessageResponse : response.messages) {
            ChatItemViewModel itemViewModel = new ChatItemViewModel();
            // The layout is chosen after mapping because initChatItem reads fields set here, such
            // as the image URL, adverts and type.
            mapChatViewModel(chatMessageResponse, itemViewModel, avatarUrl, setStatus);
            ChatItem chatItem = initChatItem(itemViewModel, isOwnMessage(chatMessageResponse.authorId));
            chatItems.add(chatItem);
        }
        // The list is reversed before the passes run, so every index-based neighbour check below
        // uses the reversed order.
        Collections.reverse(chatItems);
        // Date items must be in the list before the avatar pass, because that pass treats date
        // rows as boundaries between author runs.
        addChatDateItem(chatItems);
        checkMessagesTime(chatItems);
        hideOrShowUserAvatar(chatItems);
        return chatItems;
    }

    /**
     * The view model passed in is filled in place. The type code picks how the message text is
     * read: plain text, call text with a duration, auction JSON, or exchange JSON.
     */
    private void mapChatViewModel(ChatMessageResponse chatMessageResponse, ChatItemViewModel itemViewModel, String avatarUrl, boolean setStatus) {
        if (!TextUtils.isEmpty(chatMessageResponse.fileUrl)) {
            itemViewModel.setImageUrl("http://chat.renvotix.com/downloads/image/" + chatMessageResponse.fileUrl);
        }

        // Clearing first means the list holds only this message's adverts. If the response has no
        // adverts, the list stays empty.
        itemViewModel.advs.clear();

        if (chatMessageResponse.advs != null) {
            itemViewModel.advs.addAll(chatMessageResponse.advs);
        }

        itemViewModel.setMessageId(chatMessageResponse.id);
        itemViewModel.setAuthorId(chatMessageResponse.authorId);

        // Example: the text "Call\\n(2:15)" has its literal backslash-n turned into a newline.
        // Splitting on "(" gives ["Call\n", "2:15)"], so the message text becomes "Call" and the
        // time becomes "(2:15) 14:02" when the response time is 14:02. Only the first two parts of
        // the split are used.
        if (chatMessageResponse.typeMes.equals("7.0")) {
            String track = chatMessageResponse.getText().replace("\\n", "\n");
            String[] trackText = track.split("\\(");

            itemViewModel.setMessageText(trackText[0].trim());
            itemViewModel.setMessageTime("(" + trackText[1] + " " + chatMessageResponse.time);

        } else if (chatMessageResponse.typeMes.equals("30.0")) {
            // A null result means the JSON did not parse. The text and price are then left unset,
            // and only the time from the common block below is filled in.
            AuctionEventModel auctionMessage = getAuctionMessageModel(chatMessageResponse.getText());
            if (auctionMessage != null) {
                itemViewModel.setMessageText(auctionMessage.comment);
                itemViewModel.setMessagePrice(auctionMessage.price);
                itemViewModel.setMessageTime(chatMessageResponse.time);
            }
        } else if (chatMessageResponse.typeMes.equals("32.0")) {
            AuctionEventModel auctionMessage = getAuctionMessageModel(chatMessageResponse.getText());
            if (auctionMessage != null) {
                itemViewModel.setMessageText(context.getString(R.string.offer_accepted, auctionMessage.price));
                itemViewModel.setMessageTime(chatMessageResponse.time);
            }

            // The accepted icon is set even when parsing fails, so the row still shows an answer
            // icon without text.
            itemViewModel.setAnswerIcon(R.drawable.ic_chat_i20_alert_check);
        } else if (chatMessageResponse.typeMes.equals("33.0")) {
            AuctionEventModel auctionMessage = getAuctionMessageModel(chatMessageResponse.getText());

            if (auctionMessage != null) {
                itemViewModel.setMessageText(context.getString(R.string.offer_rejected, auctionMessage.price));
                itemViewModel.setMessageTime(chatMessageResponse.time);
            }

            itemViewModel.setAnswerIcon(R.drawable.ic_chat_i20_alert_not_check);
        } else if (chatMessageResponse.typeMes.equals("35.0")) {
            ExchangeOfferModel exchangeMessage = getExchangeMessageModel(chatMessageResponse.getText());
            if (exchangeMessage != null) {
                // Exchange types keep the raw JSON as their text. setExchangeItem also copies the
                // exchange photo into imageUrl, which is why initChatItem checks notExchange
                // before choosing an image layout.
                setExchangeItem(itemViewModel, exchangeMessage, chatMessageResponse.getText());
            }
        } else if (chatMessageResponse.typeMes.equals("36.0") || chatMessageResponse.typeMes.equals("38.0")) {
            ExchangeOfferModel exchangeMessage = getExchangeMessageModel(chatMessageResponse.getText());
            if (exchangeMessage != null) {
                setExchangeItem(itemViewModel, exchangeMessage, chatMessageResponse.getText());
                itemViewModel.setAnswerIcon(R.drawable.ic_chat_i20_alert_check);
                // The "36.0" and "38.0" codes share this accepted state. initChatItem later splits
                // them into different layouts.
                itemViewModel.setAnswerAccepted(true);
            }
        } else if (chatMessageResponse.typeMes.equals("37.0") || chatMessageResponse.typeMes.equals("39.0")) {
            ExchangeOfferModel exchangeMessage = getExchangeMessageModel(chatMessageResponse.getText());
            if (exchangeMessage != null) {
                setExchangeItem(itemViewModel, exchangeMessage, chatMessageResponse.getText());
                itemViewModel.setAnswerIcon(R.drawable.ic_chat_i20_alert_not_check);
                itemViewModel.setAnswerAccepted(false);
            }
        } else {
            // Plain messages arrive with literal backslash-n sequences, which are turned into real
            // line breaks. mapNewChatMessage does not do this step.
            itemViewModel.setMessageText(chatMessageResponse.getText().replace("\\n", "\n"));
            itemViewModel.setMessageTime(chatMessageResponse.time);
        }

        // This is applied to every type except calls, which keep the time with the duration set
        // above. Auction and exchange messages whose JSON failed to parse still get a time here.
        if (!chatMessageResponse.typeMes.equals("7.0")) {
            itemViewModel.setMessageTime(chatMessageResponse.time);
        }
        // Delivered history rows get a fixed dark text colour and the standard background. Local
        // pending rows use a grey colour and an inactive background instead.
        itemViewModel.setTextColor("#414042");
        itemViewModel.setMessageBackground(ContextCompat.getDrawable(context, R.drawable.bg_chat_message_from_me_rounded_redesign));
        itemViewModel.setTypeMess(chatMessageResponse.typeMes);
        setAvatar(chatMessageResponse.authorId, itemViewModel, avatarUrl);
        // setDate writes the "today" or "yesterday" label into dateForView, which addChatDateItem
        // compares. The raw date is stored separately on the next line.
        setDate(chatMessageResponse.date, itemViewModel);
        itemViewModel.setDate(chatMessageResponse.date);
        itemViewModel.setDateShort(chatMessageResponse.dateShort);
        itemViewModel.setMessageStatus(chatMessageResponse.status);
        // Example: a statusId of "3.0" becomes 3. A non-numeric or null statusId throws inside the
        // try, and the status id keeps its default.
        try {
            itemViewModel.setStatusId(Double.valueOf(chatMessageResponse.statusId).intValue());
        } catch (Exception ignored) {}


        // The null check is needed because a switch on a null String throws a NullPointerException
        // inside setMessageStatus. When setStatus is false, no status icon is set.
        if (setStatus && chatMessageResponse.status != null) {
            setMessageStatus(chatMessageResponse.status, itemViewModel);
        }
    }

    /**
     * Parses with SocketClient's fromJson and an anonymous TypeToken. Any exception, such as
     * malformed JSON, returns null, and every caller checks for that.
     */
    private AuctionEventModel getAuctionMessageModel(String json) {
        AuctionEventModel auctionMessage = null;
        try {
            auctionMessage = (AuctionEventModel) SocketClient.INSTANCE.fromJson(json, new TypeToken<AuctionEventModel>() {
            }.getType());
        } catch (Exception ignored) {}
        return auctionMessage;
    }

    /**
     * Works like the auction parser: it returns null on any parse failure, and callers then skip
     * setExchangeItem completely.
     */
    private ExchangeOfferModel getExchangeMessageModel(String json) {
        ExchangeOfferModel exchangeMessage = null;
        try {
            exchangeMessage = (ExchangeOfferModel) SocketClient.INSTANCE.fromJson(json, new TypeToken<ExchangeOfferModel>() {
            }.getType());
        } catch (Exception ignored) {
        }
        return exchangeMessage;
    }

    /**
     * The check compares only with the user id, not the recaptcha web id that isOwnMessage also
     * accepts.
     */
    private void setAvatar(int authorId, ChatItemViewModel itemViewModel, String avatarUrl) {
        if (authorId == preferenceManager.getUserId()) {
            String avatar = preferenceManager.getUserPhoto();
            // The stored photo is skipped when it is empty or the literal text "null". In that
            // case no avatar is set for the user's own messages.
            if (!avatar.equals("null") && !avatar.isEmpty()) {
                avatar = ChatPhotoOutputFormatter.photoAutoUserOutput(avatar);
                itemViewModel.setUserAvatar(avatar);
            }
        } else {
            // Other authors get the avatarUrl supplied by the caller. A null or empty value leaves
            // the avatar unset, which is always the case for the local path, since it passes null.
            if (avatarUrl != null && !avatarUrl.isEmpty())
                itemViewModel.setUserAvatar(avatarUrl);
        }
    }

    /**
     * Each date item reuses the view model of a message instead of owning its own, so setting
     * visibility on a date row changes that message as well.
     */
    private void addChatDateItem(List<ChatItem> chatItems) {
        int chatItemsSize = chatItems.size();
        // A trailing date item is added after the last message. The two branches do the same thing
        // for one item and for several; an empty list gets nothing.
        if (chatItemsSize == 1) {
            ChatItem chatItem = new ChatItem(chatItems.get(0).getViewModel(), ChatItem.ITEM_DATE, com.renvotix.riachat.BR.viewModel);
            chatItems.add(chatItems.size(), chatItem);
        } else if (chatItems.size() > 1) {
            ChatItem chatDateItem = new ChatItem(chatItems.get(chatItems.size() - 1).getViewModel(), ChatItem.ITEM_DATE, com.renvotix.riachat.BR.viewModel);
            chatItems.add(chatItems.size(), chatDateItem);
        }
        // Example: [A(d1), B(d1), C(d2), Date(C)]. At i=1, B and C have different dates, so
        // Date(B) is inserted at index 2, giving [A, B, Date(B), C, Date(C)]. The i++ together
        // with the loop step moves on to C, so a newly inserted row is never compared with the
        // message it copies.
        for (int i = 0; i < chatItems.size() - 1; i++) {
            if (!chatItems.get(i).getViewModel().getDateForView().equals(chatItems.get(i + 1).getViewModel().getDateForView())) {
                chatItems.get(i).getViewModel().setMessageTimeVisibility(true);
                ChatItem chatItem = new ChatItem(chatItems.get(i).getViewModel(), ChatItem.ITEM_DATE, com.renvotix.riachat.BR.viewModel);
                chatItems.add(i + 1, chatItem);
                i++;
            }
        }
    }

    /**
     * Walks from the end towards the start and compares each row with the row before it. Because
     * date rows share a message's view model, the message is visited twice, and the later visit at
     * the lower index sets its final time visibility.
     */
    private void checkMessagesTime(List<ChatItem> chatItems) {
        for (int i = chatItems.size() - 1; i >= 0; i--) {
            if (i != 0 && chatItems.get(i).getViewModel().getAuthorId()
                    == chatItems.get(i - 1).getViewModel().getAuthorId()) {
                // When the author and the time text match, only the time is hidden. Status
                // visibility is left as it was, unlike the branch that shows the time.
                if (chatItems.get(i).getViewModel().getMessageTime().equals(chatItems.get(i - 1).getViewModel().getMessageTime())) {
                    chatItems.get(i).getViewModel().setMessageTimeVisibility(false);
                } else {
                    chatItems.get(i).getViewModel().setMessageTimeVisibility(true);
                    chatItems.get(i).getViewModel().setStatusVisibility(true);
                }
            } else {
                chatItems.get(i).getViewModel().setMessageTimeVisibility(true);
                chatItems.get(i).getViewModel().setStatusVisibility(true);
            }
        }
    }

    /**
     * Meant for a list whose index 0 holds the newest row. The row at index 1 loses its time and
     * status when both rows have the same author and equal non-null times. With fewer than two
     * rows, the IndexOutOfBoundsException is caught and logged, and nothing changes.
     */
    public void checkMessageTimeForEnteringMessage(List<ChatItem> chatItems) {
        try {
            if (chatItems.get(1).getViewModel().getAuthorId() == chatItems.get(0).getViewModel().getAuthorId() &&
                    chatItems.get(1).getViewModel().getMessageTime() != null &&
                    chatItems.get(0).getViewModel().getMessageTime() != null &&
                    chatItems.get(1).getViewModel().getMessageTime().equals(chatItems.
                            get(0).getViewModel().getMessageTime())) {

                chatItems.get(1).getViewModel().setMessageTimeVisibility(false);
                chatItems.get(1).getViewModel().setStatusVisibility(false);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }


    /**
     * For each row except the last, the avatar is set INVISIBLE, which keeps its space, when the
     * next row has the same author and neither row is a date row. Otherwise it is set VISIBLE. The
     * last row's avatar is never changed here.
     */
    public void hideOrShowUserAvatar(List<ChatItem> chatItems) {
        if (chatItems.size() > 1) {
            for (int i = 0; i < chatItems.size() - 1; i++) {
                int nextViewModelAuthorId = chatItems.get(i + 1).getViewModel().getAuthorId();
                int nextViewModelItemViewType = chatItems.get(i + 1).getItemType();
                int lastViewModelItemViewType = chatItems.get(i).getItemType();
                if (chatItems.get(i).getViewModel().getAuthorId() == nextViewModelAuthorId &&
                        nextViewModelItemViewType != ChatItem.ITEM_DATE &&
                        lastViewModelItemViewType != ChatItem.ITEM_DATE) {
                    chatItems.get(i).getViewModel().setUserAvatarVisibility(View.INVISIBLE);
                } else {
                    chatItems.get(i).getViewModel().setUserAvatarVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * An author id of 0 never counts as own. A message from either the user id or the recaptcha
     * web id counts as own.
     */
    public boolean isOwnMessage(int authorId) {
        return authorId != 0 &&
                (authorId == preferenceManager.getUserId() ||
                        authorId == preferenceManager.getRecaptchaWebId());
    }

    /**
     * Builds one row from a support socket message. It fills no image, advert or type, so the
     * layout depends only on ownership and the text checks below.
     */
    public ChatItem mapNewMessageFromSupport(String avatarUrl, ChatSupportMessageResponse socketResponse) {
        ChatItemViewModel itemViewModel = new ChatItemViewModel();
        itemViewModel.setMessageTime(socketResponse.time);
        itemViewModel.setAuthorId(socketResponse.authorId);
        itemViewModel.setDateForView(socketResponse.date);
        itemViewModel.setMessageId(socketResponse.id);
        itemViewModel.setMessageText(socketResponse.text);
        setAvatar(socketResponse.authorId, itemViewModel, avatarUrl);
        // The converted support date replaces the raw date set above. setDate then compares the
        // converted value with today's and yesterday's strings.
        itemViewModel.setDateForView(ChatDateFormatter.convertDateForHelpChannel(socketResponse.date, preferenceManager.getLangCode(), context));
        setDate(itemViewModel.getDateForView(), itemViewModel);

        ChatItem chatItem;
        // Own rows are decided by user id only. The checks run in order: adverts, then a
        // whole-text phone match through check, then a phone found inside the text. The first
        // match wins.
        if (itemViewModel.getAuthorId() == preferenceManager.getUserId()) {
            if (itemViewModel.advs != null && !itemViewModel.advs.isEmpty())
                chatItem = new ChatItem(itemViewModel, ChatItem.ITEM_MESSAGE_FROM_ME_RIA_LINK, com.renvotix.riachat.BR.viewModel);
            else if (Extensions.Companion.check(itemViewModel.getMessageText())) {
                chatItem = new ChatItem(itemViewModel, ChatItem.ITEM_MESSAGE_FROM_ME_PHONE, com.renvotix.riachat.BR.viewModel);
            } else if (Extensions.Companion.checkPhoneContains(itemViewModel.getMessageText())) {
                chatItem = new ChatItem(itemViewModel, ChatItem.ITEM_MESSAGE_FROM_ME_WITH_PHONE, com.renvotix.riachat.BR.viewModel);
                // For a phone inside the text, the extracted number is stored for the phone layout
                // to use.
                chatItem.getViewModel().setPhoneNumber(Extensions.Companion.getPhoneNumberFromMessage(itemViewModel.getMessageText()));
            } else {
                chatItem = new ChatItem(itemViewModel, ChatItem.ITEM_MESSAGE_FROM_ME, com.renvotix.riachat.BR.viewModel);
            }
        } else {
            if (itemViewModel.advs != null && !itemViewModel.advs.isEmpty())
                chatItem = new ChatItem(itemViewModel, ChatItem.ITEM_MESSAGE_RECEIVED_RIA_LINK, com.renvotix.riachat.BR.viewModel);
            else if (Extensions.Companion.check(itemViewModel.getMessageText())) {
                chatItem = new ChatItem(itemViewModel, ChatItem.ITEM_MESSAGE_RECEIVED_PHONE, com.renvotix.riachat.BR.viewModel);
            } else if (Extensions.Companion.checkPhoneContains(itemViewModel.getMessageText())) {
                chatItem = new ChatItem(itemViewModel, ChatItem.ITEM_MESSAGE_RECEIVED_WITH_PHONE, com.renvotix.riachat.BR.viewModel);
                chatItem.getViewModel().setPhoneNumber(Extensions.Companion.getPhoneNumberFromMessage(itemViewModel.getMessageText()));
            } else {
                chatItem = new ChatItem(itemViewModel, ChatItem.ITEM_MESSAGE_RECEIVED, com.renvotix.riachat.BR.viewModel);
            }
        }

        return chatItem;
    }

    /**
     * Maps one message pushed by the server. The type handling matches the history path, but the
     * time is always set afterwards, and time and status are always shown because no neighbour
     * pass runs.
     */
    public ChatItem mapNewChatMessage(String avatarUrl, ChatSingleMessageResponse response) {
        ChatItemViewModel itemViewModel = new ChatItemViewModel();

        if (!TextUtils.isEmpty(response.message.fileUrl)) {
            itemViewModel.setImageUrl("http://chat.renvotix.com/downloads/image/" + response.message.fileUrl);
        }

        itemViewModel.advs.clear();

        if (response.message.advs != null) {
            itemViewModel.advs.addAll(response.message.advs);
        }

        itemViewModel.setImageUid(response.message.fileName);
        itemViewModel.setMessageId(response.message.id);
        // mKey is filled only when messageInfo is present. Otherwise it keeps the view model's
        // default.
        if (response.messageInfo != null) {
            itemViewModel.setMKey(response.messageInfo.mKey);
        }


        if (response.message.typeMes.equals("30.0")) {
            AuctionEventModel auctionMessage = getAuctionMessageModel(response.message.getText());
            if (auctionMessage != null) {
                itemViewModel.setMessageText(auctionMessage.comment);
                itemViewModel.setMessagePrice(auctionMessage.price);
            }
        } else if (response.message.typeMes.equals("32.0")) {
            AuctionEventModel auctionMessage = getAuctionMessageModel(response.message.getText());
            if (auctionMessage != null) {
                itemViewModel.setMessageText(context.getString(R.string.offer_accepted, auctionMessage.price));
            }

            itemViewModel.setAnswerIcon(R.drawable.ic_chat_i20_alert_check);
        } else if (response.message.typeMes.equals("33.0")) {
            AuctionEventModel auctionMessage = getAuctionMessageModel(response.message.getText());

            if (auctionMessage != null) {
                itemViewModel.setMessageText(context.getString(R.string.offer_rejected, auctionMessage.price));
            }

            itemViewModel.setAnswerIcon(R.drawable.ic_chat_i20_alert_not_check);
        } else if (response.message.typeMes.equals("35.0")) {
            ExchangeOfferModel exchangeMessage = getExchangeMessageModel(response.message.getText());
            if (exchangeMessage != null) {
                setExchangeItem(itemViewModel, exchangeMessage, response.message.getText());
            }
        } else if (response.message.typeMes.equals("36.0") || response.message.typeMes.equals("38.0")) {
            ExchangeOfferModel exchangeMessage = getExchangeMessageModel(response.message.getText());
            if (exchangeMessage != null) {
                setExchangeItem(itemViewModel, exchangeMessage, response.message.getText());
                itemViewModel.setAnswerIcon(R.drawable.ic_chat_i20_alert_check);
                itemViewModel.setAnswerAccepted(true);
            }
        } else if (response.message.typeMes.equals("37.0") || response.message.typeMes.equals("39.0")) {
            ExchangeOfferModel exchangeMessage = getExchangeMessageModel(response.message.getText());
            if (exchangeMessage != null) {
                setExchangeItem(itemViewModel, exchangeMessage, response.message.getText());
                itemViewModel.setAnswerIcon(R.drawable.ic_chat_i20_alert_not_check);
                itemViewModel.setAnswerAccepted(false);
            }
        } else {
            itemViewModel.setMessageText(response.message.getText());
        }

        itemViewModel.setMessageTime(response.message.time);
        setDate(response.message.date, itemViewModel);
        itemViewModel.setAuthorId(response.message.authorId);
        // A chatId of 0 on the message means it was not supplied, so the chat id from the outer
        // response is used.
        if (response.message.chatId == 0) {
            itemViewModel.setChatId(response.chatId);
        } else {
            itemViewModel.setChatId(response.message.chatId);
        }
        itemViewModel.setTextColor("#414042");
        itemViewModel.setMessageTimeVisibility(true);
        itemViewModel.setStatusVisibility(true);
        itemViewModel.setTypeMess(response.message.typeMes);
        // Unlike the history path, there is no null check here. The switch therefore needs a
        // non-null status.
        setMessageStatus(response.message.status, itemViewModel);
        itemViewModel.setMessageBackground(ContextCompat.getDrawable(context, R.drawable.bg_chat_message_from_me_rounded_redesign));
        setAvatar(response.message.authorId, itemViewModel, avatarUrl);

        itemViewModel.setDate(response.message.date);
        itemViewModel.setDateShort(response.message.dateShort);
        itemViewModel.setMessageStatus(response.message.status);
        try {
            itemViewModel.setStatusId(Double.valueOf(response.message.statusId).intValue());
        } catch (Exception ignored) {}

        // Ownership is decided by user id alone, so a message from the recaptcha web id gets a
        // received layout here but an own layout in history.
        return initChatItem(itemViewModel, itemViewModel.getAuthorId() == preferenceManager.getUserId());
    }

    /**
     * Only three literal status strings are matched; the first two spellings share the sent icon.
     * Any other value has no default case and leaves the status drawable as it was.
     */
    public void setMessageStatus(String status, ChatItemViewModel itemViewModel) {
        switch (status) {
            case "Отправлено":
            case "Відправлено":
                itemViewModel.setStatus(R.drawable.ic_sent_message);
                break;
            case "Прочитано":
                itemViewModel.setStatus(R.drawable.ic_read_message);
                break;
            case "Доставлено":
                itemViewModel.setStatus(R.drawable.ic_delivered_message);
        }
    }

    @NonNull
    private ChatItem initChatItem(ChatItemViewModel itemViewModel, boolean ownMessage) {
        ChatItem chatItem;
        if (!TextUtils.isEmpty(itemViewModel.getImageUrl()) && notExchange(itemViewModel.getTypeMess())) {
            chatItem = new ChatItem(
                    itemViewModel,
                    ownMessage ? ChatItem.ITEM_OWN_IMAGE : ChatItem.ITEM_RECEIVED_IMAGE,
                    BR.viewModel
            );
        } else if (itemViewModel.advs != null && !itemViewModel.advs.isEmpty() && notExchange(itemViewModel.getTypeMess())) {
            chatItem = new ChatItem(
                    itemViewModel,
                    ownMessage ? ChatItem.ITEM_MESSAGE_FROM_ME_RIA_LINK : ChatItem.ITEM_MESSAGE_RECEIVED_RIA_LINK,
                    BR.viewModel
            );
        } else if (listTypeMess.containsKey(itemViewModel.getTypeMess())) {
            chatItem = new ChatItem(
                    itemViewModel,
                    ownMessage ? ChatItem.ITEM_VIDEO_CALL_STATUS_FROM_ME : ChatItem.ITEM_VIDEO_CALL_STATUS_RECEIVED,
                    BR.viewModel
            );
        } else if (itemViewModel.isTemplateMsg()) {
            chatItem = new ChatItem(
                    itemViewModel,
                    (ownMessage) ? ChatItem.ITEM_TEMPLATE_FROM_ME : ChatItem.ITEM_TEMPLATE_RECEIVED,
                    BR.viewModel
            );
        } else if (itemViewModel.getTypeMess().equals("30.0") || itemViewModel.getTypeMess().equals("41")) {
            chatItem = new ChatItem(
                    itemViewModel,
                    (ownMessage) ? ChatItem.ITEM_MESSAGE_AUCTION_FROM_ME : ChatItem.ITEM_RECEIVED_AUCTION_MESSAGE,
                    BR.viewModel
            );
        } else if (
                itemViewModel.getTypeMess().equals("32.0") ||
                        itemViewModel.getTypeMess().equals("33.0") ||
                        itemViewModel.getTypeMess().equals("44") ||
                        itemViewModel.getTypeMess().equals("45")
        ) {
            chatItem = new ChatItem(
                    itemViewModel,
                    (ownMessage) ? ChatItem.ITEM_MESSAGE_AUCTION_REPLY_FROM_ME : ChatItem.ITEM_RECEIVED_AUCTION_REPLY_MESSAGE,
                    BR.viewModel
            );
        } else if (itemViewModel.getTypeMess().equals("35.0")) {
            chatItem = new ChatItem(
                    itemViewModel,
                    (ownMessage) ? ChatItem.ITEM_EXCHANGE_AWAITS_CONFIRMATION_OUTGOING : ChatItem.ITEM_EXCHANGE_AWAITS_CONFIRMATION_INCOMING,
                    BR.viewModel
            );
        } else if (itemViewModel.getTypeMess().equals("36.0") || itemViewModel.getTypeMess().equals("37.0")) {
            chatItem = new ChatItem(
                    itemViewModel,
                    (ownMessage) ? ChatItem.ITEM_EXCHANGE_OFFER_FROM_BUYER_OUTGOING : ChatItem.ITEM_EXCHANGE_OFFER_FROM_BUYER_INCOMING,
                    BR.viewModel
            );
        } else if (itemViewModel.getTypeMess().equals("38.0") || itemViewModel.getTypeMess().equals("39.0")) {
            chatItem = new ChatItem(
                    itemViewModel,
                    (ownMessage) ? ChatItem.ITEM_EXCHANGE_OFFER_OUTGOING : ChatItem.ITEM_EXCHANGE_OFFER_INCOMING,
                    BR.viewModel
            );
        } else if (Extensions.Companion.check(itemViewModel.getMessageText())) {
            chatItem = new ChatItem(
                    itemViewModel,
                    (ownMessage) ? ChatItem.ITEM_MESSAGE_FROM_ME_PHONE : ChatItem.ITEM_MESSAGE_RECEIVED_PHONE,
                    BR.viewModel
            );
        } else if (Extensions.Companion.checkPhoneContains(itemViewModel.getMessageText())) {
            chatItem = new ChatItem(
                    itemViewModel,
                    (ownMessage) ? ChatItem.ITEM_MESSAGE_FROM_ME_WITH_PHONE : ChatItem.ITEM_MESSAGE_RECEIVED_WITH_PHONE,
                    BR.viewModel
            );
            // The phone number extracted here is read by the phone layout. The whole-text phone
            // branch above stores no number.
            chatItem.getViewModel().setPhoneNumber(Extensions.Companion.getPhoneNumberFromMessage(itemViewModel.getMessageText()));
        } else {
            chatItem = new ChatItem(
                    itemViewModel,
                    (ownMessage) ? ChatItem.ITEM_MESSAGE_FROM_ME : ChatItem.ITEM_MESSAGE_RECEIVED,
                    BR.viewModel
            );
        }
        return chatItem;
    }

    /**
     * Objects.equals makes a null type count as not an exchange instead of throwing.
     */
    public boolean notExchange(String typeMess) {
        return !(
                Objects.equals(typeMess, "36.0")
                        || Objects.equals(typeMess, "37.0")
                        || Objects.equals(typeMess, "35.0")
                        || Objects.equals(typeMess, "38.0")
                        || Objects.equals(typeMess, "39.0")
        );
    }

    /**
     * TextUtils.equals treats two nulls as equal and does not throw on null. A date matching
     * neither today's nor yesterday's string for the current language is stored unchanged.
     */
    private void setDate(String date, ChatItemViewModel itemViewModel) {
        if (TextUtils.equals(date, ChatDateFormatter.todayString(context, preferenceManager.getLangCode())))
            itemViewModel.setDateForView(context.getResources().getString(R.string.chat_today));

        else if (TextUtils.equals(date, ChatDateFormatter.yesterdayString(context, preferenceManager.getLangCode())))
            itemViewModel.setDateForView(context.getResources().getString(R.string.chat_yesterday));
        else
            itemViewModel.setDateForView(date);
    }


    /**
     * Builds a pending own row from a local map. The map must contain "id", "author_id" and
     * "m_key" as Integer values, and "text" and "time" as non-null values. A different boxed type
     * fails the cast.
     */
    public ChatItem mapNewChatMessageLocal(Map<String, Object> map) {
        ChatItemViewModel chatItemViewModel = new ChatItemViewModel();
        chatItemViewModel.setMessageId((Integer) map.get("id"));
        chatItemViewModel.setMessageText(map.get("text").toString());
        chatItemViewModel.setTextColor("#9B9B9B");
        chatItemViewModel.setDateForView(context.getResources().getString(R.string.chat_today));
        chatItemViewModel.setAuthorId((Integer) map.get("author_id"));
        chatItemViewModel.setMessageTime(map.get("time").toString());
        chatItemViewModel.setMessageBackground(ContextCompat.getDrawable(context, R.drawable.bg_chat_message_from_me_rounded_not_active));
        chatItemViewModel.setMessageTimeVisibility(true);
        chatItemViewModel.setStatusVisibility(true);
        chatItemViewModel.setMKey((Integer) map.get("m_key"));
        // A pending row always starts with the sent icon and the inactive background until a
        // server copy replaces it.
        setMessageStatus("Отправлено", chatItemViewModel);
        setAvatar((Integer) map.get("author_id"), chatItemViewModel, null);

        // The view model is new and no adverts are copied from the map, so this branch depends
        // only on what the view model starts with.
        if (chatItemViewModel.advs != null && !chatItemViewModel.advs.isEmpty())
            return new ChatItem(
                    chatItemViewModel,
                    ChatItem.ITEM_MESSAGE_FROM_ME_RIA_LINK,
                    BR.viewModel
            );
        else if (Extensions.Companion.check(chatItemViewModel.getMessageText())) {
            return new ChatItem(
                    chatItemViewModel,
                    ChatItem.ITEM_MESSAGE_FROM_ME_PHONE,
                    BR.viewModel
            );
        } else if (Extensions.Companion.checkPhoneContains(chatItemViewModel.getMessageText())) {
            ChatItem chatItem = new ChatItem(
                    chatItemViewModel,
                    ChatItem.ITEM_MESSAGE_FROM_ME_WITH_PHONE,
                    BR.viewModel
            );
            chatItem.getViewModel().setPhoneNumber(Extensions.Companion.getPhoneNumberFromMessage(chatItemViewModel.getMessageText()));
            // This is the only path that uses the forbidden-link layout. It applies only when the
            // text has a forbidden link and no email address.
            return chatItem;
        } else if (Extensions.Companion.checkForbiddenLinkContains(chatItemViewModel.getMessageText()) && !Extensions.Companion.checkEmailContains(chatItemViewModel.getMessageText()))
            return new ChatItem(
                    chatItemViewModel,
                    ChatItem.ITEM_MESSAGE_FROM_ME_WITH_FORBIDDEN_LINK,
                    BR.viewModel
            );
        else
            return new ChatItem(
                    chatItemViewModel,
                    ChatItem.ITEM_MESSAGE_FROM_ME,
                    BR.viewModel
            );
    }


    public int getNewChatId(NewChatResponse newChatResponse) {
        return newChatResponse.chat.id;
    }

    /**
     * The question list and the forms are stored as given. A null forms list is passed straight to
     * setActionForms.
     */
    public ChatItem mapFastQuestionsItem(List<Question> questions, @Nullable List<Form> actionForm) {
        ChatItemViewModel itemViewModel = new ChatItemViewModel();
        itemViewModel.fastQuestions = questions;
        itemViewModel.setActionForms(actionForm);
        return new ChatItem(itemViewModel, ChatItem.ITEM_FAST_QUESTIONS, com.renvotix.riachat.BR.viewModel);
    }

    public ChatItem mapAnswerDurationItem(SpannedString duration) {
        ChatItemViewModel itemViewModel = new ChatItemViewModel();
        itemViewModel.setAnswerDuration(duration);
        return new ChatItem(itemViewModel, ChatItem.ITEM_ANSWER_DURATION, com.renvotix.riachat.BR.viewModel);
    }

    /**
     * Price strings must be whole numbers, because Long.valueOf throws NumberFormatException for
     * anything else. An empty price becomes an empty label.
     */
    public ChatItem mapFooter(AdvertData advertData, int advertStatus) {
        ChatFooterViewModel itemViewModel = new ChatFooterViewModel();
        itemViewModel.setAdvertId(advertData.id);
        if (!TextUtils.isEmpty(advertData.title)) {
            itemViewModel.setFooterTitle(advertData.title);
        }

        if (!TextUtils.isEmpty(advertData.mainPhoto)) {
            itemViewModel.setAdvertPhotoUrl(advertData.mainPhoto);
        }

        if (!TextUtils.isEmpty(advertData.priceUSD)) {
            // Example: a priceUSD of "12500" is formatted by ChatNumberTextWatcherForThousand and
            // then gets " $" appended. The formatter decides the thousands separator.
            itemViewModel.setFooterPriceGreen(
                    ChatNumberTextWatcherForThousand.getDecimalFormattedString(
                            Long.valueOf(advertData.priceUSD)
                    ) + " $"
            );
        } else {
            itemViewModel.setFooterPriceGreen("");
        }

        // The hryvnia label is built the same way whether or not a dollar price exists.
        if (!TextUtils.isEmpty(advertData.priceUAH)) {
            if (!TextUtils.isEmpty(advertData.priceUSD)) {
                itemViewModel.setFooterPriceGrey(
                        ChatNumberTextWatcherForThousand.getDecimalFormattedString(
                                Long.valueOf(advertData.priceUAH)
                        ) + " грн"
                );
            } else {
                itemViewModel.setFooterPriceGrey(
                        ChatNumberTextWatcherForThousand.getDecimalFormattedString(
                                Long.valueOf(advertData.priceUAH)
                        ) + " грн"
                );
            }
        } else {
            itemViewModel.setFooterPriceGrey("");
        }
        if (!TextUtils.isEmpty(advertData.url)) {
            itemViewModel.setAdvertUrl(advertData.url);
        }

        itemViewModel.setDeleted(advertData.isDeleted);

        // Status 2 marks the advert as spam
        if (!advertData.isDeleted && advertStatus == 2) {
            itemViewModel.setSpam(true);
        }
        return new ChatItem(itemViewModel, ChatItem.ITEM_FOOTER, com.renvotix.riachat.BR.viewModel);
    }

    /**
     * The raw JSON is kept as the message text. The exchange photo goes into imageUrl and the
     * exchange id into advertId, which overwrites anything set earlier for this row.
     */
    private void setExchangeItem(ChatItemViewModel item, ExchangeOfferModel exchange, String text) {
        item.setMessageText(text);
        item.setMessageComment(exchange.getComment());
        item.setMessagePrice(exchange.getPrice());
        item.setTermPrice(exchange.getTermPrice());
        item.setTermId(exchange.getTermId());
        item.setPriceAdjustCondition(exchange.getTermTitle());
        item.setCarTitle(exchange.getTitle());
        item.setImageUrl(exchange.getPhoto());
        item.setAdvertId(exchange.getId());
    }



}
