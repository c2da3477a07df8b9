/*
 * Drives one chat screen. onViewAttached joins the channel, and the join reply, or any push reply
 * that carries message_list, goes to onChatLoaded, which fills the view. The new_message and
 * update_status handlers append incoming messages and mark own ones read. Outgoing text shows a
 * local copy first and is then pushed through pushMessage, while images go through a two-step push
 * on a worker thread. Handlers that may run off the main thread repost themselves to it before
 * touching the view. The static chatId is shared by every instance, and the advert, project and
 * secure key must be set before attaching, because the join payload reads them.
 */
package com.renvotix.riachat.ui.chat.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannedString;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renvotix.common.socket.SocketClient;
import com.renvotix.riachat.ChatPreferencesManager;
import com.renvotix.riachat.R;
import com.renvotix.riachat.interactor.ChatInteractor;
import com.renvotix.riachat.response.advert.AdvertData;
import com.renvotix.riachat.response.advert.AdvertInfoResponse;
import com.renvotix.riachat.response.chattempmsg.Element;
import com.renvotix.riachat.response.messages.ChatMessagesResponse;
import com.renvotix.riachat.response.messages.ChatParams;
import com.renvotix.riachat.response.messages.ChatSingleMessageResponse;
import com.renvotix.riachat.response.messages.NewChatResponse;
import com.renvotix.riachat.response.messages.QuickQuestions;
import com.renvotix.riachat.response.templateform.TemplateForm;
import com.renvotix.riachat.response.user.UserInfoResponse;
import com.renvotix.riachat.ui.chat.adapter.ChatItem;
import com.renvotix.riachat.ui.chat.mapper.BaseChatMessagesMapper;
import com.renvotix.riachat.ui.chat.view.ChatView;
import com.renvotix.riachat.ui.chat.viewmodel.ChatItemViewModel;
import com.renvotix.riachat.ui.chat.viewmodel.ChatViewModel;
import com.renvotix.riachat.ui.chat.viewmodel.FastQuestionViewModel;
import com.renvotix.riachat.ui.chatbase.BaseChatPresenter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import kotlin.Unit;

import org.phoenixframework.Message;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One conversation over the channel "chat:<chatId>" (chat id 0 with adv_id asks for the chat
 * about that advert). The join reply carries the chat, the opponent, the first page of history
 * and the advert; new_message both sends a message and brings every new one, own ones included.
 */
public abstract class BaseChatMessagesPresenter extends BaseChatPresenter<ChatView, ChatViewModel> {

    /**
     * Page size: sent as messages_limit on join and as limit for each page of older history.
     */
    private static final int MESSAGES_LIMIT = 20;
    /**
     * Timeout in milliseconds for join, leave and every push in this class; when it expires, the
     * "timeout" receivers run.
     */
    private static final long PUSH_TIMEOUT = 10000L;

    /**
     * Id of the chat shown last; the fragment sets it from its arguments and the join reply
     * replaces 0 with the chat's real id.
     */
    public static int chatId;

    /**
     * 2 shows the phones in a bottom sheet, anything else inline in the message list.
     */
    public int callTrackingType;

    protected final BaseChatMessagesMapper mapper;
    protected final ChatPreferencesManager preferencesManager;
    protected final ChatInteractor interactor;
    /**
     * Fixed for the instance and read only on attach, to show or hide the upload button.
     */
    private final boolean isImageUploadingAllowed;

    private int advertId;
    private int advertType;
    private int projectId;
    /**
     * Taken from the join reply; isAssistantChat compares against it.
     */
    private int ownerId;
    /**
     * The chat's category from the join reply. It picks the archive button text and the footer,
     * and sendToArchiveOrActive flips it between 0 and 1.
     */
    private int advertStatus;
    /**
     * Number of older messages still on the server, from the last history reply; 0 or less stops
     * getLeftMessages.
     */
    private int messagesLeft;
    /**
     * Sent as secure_key in the join payload; it stays empty unless set before joining.
     */
    private String secureKey = "";
    private boolean createHelpChannel;
    /**
     * True while a get_left_messages push is pending; ok, error and timeout all clear it.
     */
    private boolean loadingLeftMessages;
    /**
     * Uploads started but not yet finished; changed only under the instance lock, through
     * changeImagesInProgress.
     */
    private int imagesInProgress;
    private AdvertData advertData;
    /**
     * Starts as an empty object, so userInfo itself is never null before the first reply; a reply
     * with user_info replaces it.
     */
    private UserInfoResponse userInfo = new UserInfoResponse();
    /**
     * One instance for the presenter's life: fillBundle overwrites its keys after each chat load,
     * and getBundle hands out this same object.
     */
    private final Bundle bundle = new Bundle();

    public BaseChatMessagesPresenter(BaseChatMessagesMapper mapper,
                                     ChatPreferencesManager preferencesManager,
                                     ChatInteractor interactor,
                                     boolean isImageUploadingAllowed) {
        this.mapper = mapper;
        this.preferencesManager = preferencesManager;
        this.interactor = interactor;
        this.isImageUploadingAllowed = isImageUploadingAllowed;
        // Installs a fresh ChatViewModel, so the view model is usable before any view attaches.
        setViewModel(new ChatViewModel());
    }

    public abstract String getPspId();

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        // The input controls are set before joining, so the screen is usable while the join is
        // pending; joinChat runs again on every attach.
        viewModel.setInputChatFieldVisibility(true);
        viewModel.setUploadImageVisibility(isImageUploadingAllowed);
        viewModel.setInputFieldClickable(true);
        joinChat();
    }

    @Override
    public void onDetachView() {
        if (chatChannel != null) {
            // Captured so the removal on the worker thread acts on this channel even if
            // chatChannel is reassigned; any exception there is dropped.
            final org.phoenixframework.Channel channel = chatChannel;
            new Thread(() -> {
                try {
                    channel.off("new_message", null);
                    channel.off("update_status", null);
                } catch (Exception ignored) {
                }
            }).start();
        }
        super.onDetachView();
    }

    /**
     * Join payload. mobile_os_name is always "1", and is_chat_with_support is present only for a
     * help channel, never sent as false.
     */
    private Map<String, Object> prepareChatChannelPayload() {
        Map<String, Object> payload = new HashMap<>();
        payload.put("adv_id", advertId);
        payload.put("type", advertType);
        payload.put("project_id", projectId);
        payload.put("secure_key", secureKey);
        payload.put("messages_limit", MESSAGES_LIMIT);
        payload.put("mobile_os_name", "1");
        if (createHelpChannel) {
            payload.put("is_chat_with_support", true);
        }
        return payload;
    }

    /**
     * Picks or creates the channel, installs fresh handlers, then either asks an already joined
     * channel for its history again or joins it. Every join outcome ends in onChatLoaded or
     * onChatError.
     */
    private void joinChat() {
        // "chat:0" asks for the chat about adv_id, so it is never taken from the channel cache.
        chatChannel = chatId > 0
                ? SocketClient.INSTANCE.getChannel("chat:" + chatId, prepareChatChannelPayload())
                : SocketClient.INSTANCE.getSocket().channel("chat:0", prepareChatChannelPayload());
        // Clearing both events first keeps a cached channel from holding handlers from an earlier
        // attach, which would run each event more than once.
        chatChannel.off("new_message", null);
        chatChannel.off("update_status", null);
        chatChannel.on("new_message", message -> {
            onNewMessage(message);
            return Unit.INSTANCE;
        });
        chatChannel.on("update_status", message -> {
            onStatusUpdate(message);
            return Unit.INSTANCE;
        });
        if (chatChannel.isJoined() || chatChannel.isJoining()) {
            // A channel already joined does not reply again: its history is asked for anew.
            pushMessage("get_chat", new HashMap<>());
            return;
        }
        chatChannel.join(PUSH_TIMEOUT)
                .receive("ok", message -> {
                    onChatLoaded(message.getPayload());
                    return Unit.INSTANCE;
                })
                .receive("error", message -> {
                    onChatError(message.getPayload());
                    return Unit.INSTANCE;
                })
                .receive("timeout", message -> {
                    // A timeout goes through onChatError with an empty map, so it shows the
                    // technical-problems state, not the ban or relogin path.
                    onChatError(new HashMap<>());
                    return Unit.INSTANCE;
                });
    }

    /**
     * Parses one payload several ways: as NewChatResponse for the ids, as ChatMessagesResponse for
     * history and advert, and as QuickQuestions, while user_info, call_tracking_type and
     * chat_params are read as separate fields.
     */
    private void onChatLoaded(Map<String, Object> payload) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The view loads the footer photo with Picasso, which takes calls on the main thread only.
            new Handler(Looper.getMainLooper()).post(() -> onChatLoaded(payload));
            return;
        }
        JsonElement json = SocketClient.INSTANCE.toJsonTree(payload);
        JsonObject object = json.getAsJsonObject();
        NewChatResponse newChat = SocketClient.INSTANCE.getGson().fromJson(json, NewChatResponse.class);
        // A reply with no chat, or with chat id 0, leaves ownerId, advertStatus and chatId as they
        // were.
        if (newChat != null && newChat.chat != null && newChat.chat.id != 0) {
            ownerId = newChat.chat.ownerId;
            advertStatus = newChat.chat.category;
            if (chatId == 0 && view != null) {
                // The chat about the advert is known now: the fragment reads its id from its
                // arguments as its view is made again (complaint, archive), and joins its channel.
                chatId = mapper.getNewChatId(newChat);
                // "chat:0" is left before recreation so the new fragment joins the real channel;
                // for example, a join with adv_id 55 whose reply yields chat 812 moves the screen
                // to "chat:812".
                chatChannel.leave(PUSH_TIMEOUT);
                ((Fragment) view).requireArguments().putInt("chat_id", chatId);
                view.recreateFragment();
                return;
            }
            // Already on a real chat: the id is refreshed from the reply without recreating the
            // screen.
            chatId = mapper.getNewChatId(newChat);
        }
        // Fields missing from a reply keep their earlier values, so a reply without user_info
        // keeps the opponent known from before.
        if (object.has("user_info")) {
            userInfo = SocketClient.INSTANCE.getGson().fromJson(object.get("user_info"), UserInfoResponse.class);
        }
        if (object.has("call_tracking_type")) {
            callTrackingType = object.get("call_tracking_type").getAsInt();
        }
        ChatMessagesResponse history = SocketClient.INSTANCE.getGson().fromJson(json, ChatMessagesResponse.class);
        ChatParams chatParams = object.has("chat_params")
                ? SocketClient.INSTANCE.getGson().fromJson(object.get("chat_params"), ChatParams.class) : null;
        QuickQuestions quickQuestions = SocketClient.INSTANCE.getGson().fromJson(json, QuickQuestions.class);
        // The parsing above runs even without a view, so ids and user info stay current; only the
        // UI work stops here.
        if (view == null) {
            return;
        }
        advertData = history.advertData;
        messagesLeft = history.messagesLeft;
        // Null history gives an empty list, which also lets the quick questions below appear.
        ObservableArrayList<ChatItem> items = history.messages != null
                ? mapper.mapChatMessages(userInfo.avatar, history, true) : new ObservableArrayList<>();
        view.setMessageList(items, null);

        view.setTitle(userInfo.name);
        if (!TextUtils.isEmpty(userInfo.avatar)) {
            view.loadAvatarUser(userInfo.avatar);
        }
        // The phone list drives the menu item and the header icon together, so both hide when the
        // seller has no phones.
        List<String> phones = interactor.getSellerPhones(userInfo);
        view.setPhones(phones);
        view.setCallMenuVisibility(!phones.isEmpty());
        viewModel.setBtnCallIconVisibility(!phones.isEmpty());
        if (!phones.isEmpty()) {
            view.setSellerPhone(interactor.getSellerNumber(userInfo));
        }
        view.setupTextArchiveButton(advertStatus);
        // Without advert data, neither the footer nor the advert menu is touched, so they keep any
        // earlier state.
        if (advertData != null) {
            view.setFooterInfo(mapper.mapFooter(advertData, advertStatus));
            view.setAdvertInfoMenuVisibility(true);
        }
        if (chatParams != null && !chatParams.getForms().isEmpty()) {
            view.showTemplateAction(chatParams.getForms());
        }
        // Quick questions appear only in an empty chat, and the template forms are passed along
        // when chat_params had them.
        if (items.isEmpty() && quickQuestions != null && quickQuestions.getQuestions() != null
                && !quickQuestions.getQuestions().isEmpty()) {
            view.addFastQuestionItem(mapper.mapFastQuestionsItem(quickQuestions.getQuestions(),
                    chatParams != null ? chatParams.getForms() : null));
        }
        view.changeTechProblemsErrorVisibility(View.GONE);
        view.hideProgress();
        // Runs after chatId, advertData and userInfo are final for this reply, so the bundle, the
        // answer-time lookup and the read mark all use the new values.
        fillBundle();
        loadAnswerDuration();
        markAsRead();
    }

    /**
     * The reason field picks the outcome; any other reason or none, including a timeout's empty
     * map, shows the technical-problems state.
     */
    private void onChatError(Map<String, Object> payload) {
        if (view == null) {
            return;
        }
        view.hideProgress();
        Object reason = payload.get("reason");
        if ("banned".equals(reason)) {
            // Records the ban on the shared connection info, so it persists beyond this screen.
            SocketClient.INSTANCE.getConnectionInfo().setBannedUser(true);
            view.showUserIsBaned();
        } else if ("unauthorized".equals(reason)) {
            view.relogin();
        } else {
            view.changeTechProblemsErrorVisibility(View.VISIBLE);
        }
    }

    /**
     * advert_info is written only when an advert came with the reply; otherwise any earlier value
     * stays in the bundle.
     */
    private void fillBundle() {
        bundle.putInt("project_id", projectId);
        bundle.putInt("chat_id", chatId);
        bundle.putInt("advert_id", advertId);
        if (advertData != null) {
            bundle.putParcelable("advert_info", new AdvertInfoResponse(advertData, advertStatus));
        }
        bundle.putParcelable("seller_info", userInfo);
    }

    private void loadAnswerDuration() {
        // Skipped when the opponent is unknown (id 0) or is the signed-in user.
        if (userInfo.id == 0 || userInfo.id == preferencesManager.getUserId()) {
            return;
        }
        interactor.getAnswerDuration(userInfo.id, new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject body = response.body();
                if (body == null || !body.has("avg_minutes") || view == null) {
                    return;
                }
                // Only a positive average adds the item: avg_minutes 15 formats
                // chat_answer_duration with 15, while 0 or a negative value adds nothing.
                int minutes = body.get("avg_minutes").getAsInt();
                if (minutes > 0) {
                    // Without a context, the bare number is shown instead of the formatted string.
                    SpannedString text = new SpannedString(view.getContextFromView() != null
                            ? view.getContextFromView().getString(R.string.chat_answer_duration, minutes)
                            : String.valueOf(minutes));
                    view.checkAnswerDurationItemExist();
                    view.addAnswerDurationItem(mapper.mapAnswerDurationItem(text));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }

    /**
     * Runs only with a channel and a real chat id. Besides the read push, it cancels the chat's
     * notification and refreshes the unread total.
     */
    private void markAsRead() {
        if (chatChannel != null && chatId > 0) {
            chatChannel.push("update_status", interactor.prepareStatusMapPayload(chatId), PUSH_TIMEOUT);
            if (view != null) {
                view.cancelNotification(chatId);
            }
            interactor.updateUnreadChatCount();
        }
    }

    private void onNewMessage(Message message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The messages list and its adapter take changes on the main thread only.
            new Handler(Looper.getMainLooper()).post(() -> onNewMessage(message));
            return;
        }
        ChatSingleMessageResponse response = SocketClient.INSTANCE.getGson()
                .fromJson(SocketClient.INSTANCE.toJsonTree(message.getPayload()), ChatSingleMessageResponse.class);
        if (response == null || response.message == null || view == null) {
            return;
        }
        ChatItem item = mapper.mapNewChatMessage(userInfo.avatar, response);
        // Ownership is decided by author id, so the server's echo of a message the user sent is
        // matched to its local copy below.
        boolean own = mapper.isOwnMessage(response.message.authorId);
        // m_key links a server message to the local item made on sending; when it is 0, nothing is
        // matched and the message is simply appended.
        int mKey = response.messageInfo != null ? response.messageInfo.mKey : 0;
        if (own && mKey > 0) {
            // The local copy made on sending takes the server's id, so it is the one replaced.
            for (ChatItem local : viewModel.chatMessages) {
                if (local.getViewModel().getMKey() == mKey) {
                    // For an image, the upload placeholder is swapped through the interactor and
                    // nothing is appended, so the photo does not appear twice.
                    if (!TextUtils.isEmpty(item.getViewModel().getImageUrl())) {
                        interactor.changeLocalUploadedImage(item, viewModel.chatMessages);
                        view.refreshMessage();
                        return;
                    }
                    // For text, the local item only takes the server id; addChatMessage still runs
                    // with the server item afterwards.
                    local.getViewModel().setMessageId(item.getViewModel().getMessageId());
                    break;
                }
            }
        }
        view.addChatMessage(item, own, false);
        // An opponent message that arrives while the chat is open is marked read at once.
        if (!own) {
            markAsRead();
        }
    }

    private void onStatusUpdate(Message message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The messages list and its adapter take changes on the main thread only.
            new Handler(Looper.getMainLooper()).post(() -> onStatusUpdate(message));
            return;
        }
        // Only a numeric user_id other than the signed-in user's counts; the user's own status
        // updates are ignored.
        Object userId = message.getPayload().get("user_id");
        if (view == null || !(userId instanceof Number)
                || ((Number) userId).intValue() == preferencesManager.getUserId()) {
            return;
        }
        // The opponent has read the chat: every own message shows as read.
        for (ChatItem item : viewModel.chatMessages) {
            // Date separators carry no author and are skipped.
            if (item.getItemType() != ChatItem.ITEM_DATE && mapper.isOwnMessage(item.getViewModel().getAuthorId())) {
                mapper.setMessageStatus("Прочитано", item.getViewModel());
            }
        }
        view.refreshMessage();
    }

    /**
     * An empty or blank message is not sent.
     */
    public void onSendMessageClick() {
        String text = viewModel.getMessageInputText();
        if (text == null || text.trim().isEmpty() || view == null) {
            return;
        }
        if (!view.isNetworkAvailable()) {
            view.showMessage(R.string.chat_no_internet_alert);
            return;
        }
        Map<String, Object> payload = interactor.generateMessageMapPayload(viewModel);
        // type_mes 1 is set after the interactor builds the payload, so it overrides any value the
        // interactor put there.
        payload.put("type_mes", 1);
        // The local copy shows before the push so the message appears at once; its later
        // new_message echo is reconciled in onNewMessage.
        ChatItem localItem = mapper.mapNewChatMessageLocal(payload);
        localItem.getViewModel().setMessageTime(currentTime());
        view.checkFastQuestionItemExist();
        view.addNewMessageLocal(localItem);
        // The input and the quick-question choice are cleared before the push, so a second tap
        // finds empty text and sends nothing.
        viewModel.setMessageInputText("");
        viewModel.setQuickQuestionId(0);
        viewModel.setSelectedQuickMessageText("");
        pushMessage("new_message", payload);
    }

    /**
     * The header's call icon: the activity's bar with the Call item is hidden while the chat shows.
     */
    public void onCallIconClick() {
        if (view != null) {
            view.callToOpponent();
        }
    }

    public void onUploadPhotoClick() {
        if (view != null) {
            view.openPhotoChooser();
        }
    }

    /**
     * The photo is shown at once with a loader; start_upload_image announces it under its m_key,
     * upload_image sends it, and the new_message that follows replaces the placeholder.
     */
    public void handleImage(File file) {
        if (view == null) {
            return;
        }
        // mKey ties the placeholder to the server's later new_message, which onNewMessage uses to
        // swap in the uploaded image.
        int mKey = interactor.generateRandomNumber();
        ChatItem localImage = interactor.createLocalChatImage(file, currentTime(), UUID.randomUUID().toString(), mKey);
        view.addNewMessageLocal(localImage);
        // Counted before the thread starts, so isImageUploadingInProgress is true at once; each
        // reply path below lowers the count by exactly one.
        changeImagesInProgress(1);
        new Thread(() -> {
            String encoded;
            try {
                // Encoding runs on the worker thread; if it fails, the count is lowered and
                // nothing is pushed.
                encoded = interactor.getEncodedImage(file.getPath());
            } catch (Exception e) {
                changeImagesInProgress(-1);
                return;
            }
            // upload_image is pushed only after start_upload_image is acknowledged, so the file
            // name and m_key are announced before the data.
            chatChannel.push("start_upload_image", interactor.getStartImageLoadingMapPayload("image/jpeg", file.getName(), mKey), PUSH_TIMEOUT)
                    .receive("ok", m -> {
                        chatChannel.push("upload_image", interactor.getImageLoadingMapPayload(encoded, file.getName()), PUSH_TIMEOUT)
                                .receive("ok", r -> {
                                    changeImagesInProgress(-1);
                                    return Unit.INSTANCE;
                                })
                                .receive("error", r -> {
                                    changeImagesInProgress(-1);
                                    return Unit.INSTANCE;
                                })
                                .receive("timeout", r -> {
                                    changeImagesInProgress(-1);
                                    return Unit.INSTANCE;
                                });
                        return Unit.INSTANCE;
                    })
                    .receive("error", m -> {
                        changeImagesInProgress(-1);
                        return Unit.INSTANCE;
                    })
                    .receive("timeout", m -> {
                        changeImagesInProgress(-1);
                        return Unit.INSTANCE;
                    });
        }).start();
    }

    /**
     * Reads under the same lock that changeImagesInProgress takes, so counts changed on socket or
     * worker threads are seen here.
     */
    public boolean isImageUploadingInProgress() {
        synchronized (this) {
            return imagesInProgress > 0;
        }
    }

    private synchronized void changeImagesInProgress(int delta) {
        imagesInProgress += delta;
    }

    /**
     * Pushes an event on the chat channel. A reply carrying a form opens or refreshes the template
     * sheet, one carrying an element refreshes that element, and close shuts the sheet.
     */
    public void pushMessage(String event, Map<String, Object> payload) {
        // Without a channel, the event is dropped, not queued.
        if (chatChannel == null) {
            return;
        }
        // Pushed from a new thread, and only an ok reply is handled; errors and timeouts produce
        // no callback.
        new Thread(() -> chatChannel.push(event, payload, PUSH_TIMEOUT)
                .receive("ok", message -> {
                    onPushReply(message.getPayload());
                    return Unit.INSTANCE;
                })).start();
    }

    public void pushMessage(Element element) {
        Map<String, Object> payload = new HashMap<>();
        payload.put("msg", element.getAction().getActionValue());
        payload.put("element_id", element.getId());
        // The element's action supplies both the event name and the msg value, so each template
        // element can trigger its own channel event.
        pushMessage(element.getAction().getActionName(), payload);
    }

    /**
     * Keys are checked in order and the first match wins; for example, a reply with both form and
     * element only opens the form.
     */
    private void onPushReply(Map<String, Object> payload) {
        if (view == null || payload == null) {
            return;
        }
        JsonObject object = SocketClient.INSTANCE.toJsonTree(payload).getAsJsonObject();
        if (object.has("message_list")) {
            // A get_chat reply carries message_list, so it reloads the whole chat just as a join
            // reply does.
            onChatLoaded(payload);
        } else if (object.has("form")) {
            view.showTemplateBottomSheet(SocketClient.INSTANCE.getGson().fromJson(object.get("form"), TemplateForm.class));
        } else if (object.has("element")) {
            view.updateTemplateFormElement(SocketClient.INSTANCE.getGson().fromJson(object.get("element"), Element.class));
        } else if (object.has("close") && object.get("close").getAsBoolean()) {
            view.closeTemplateFormBottomSheet();
        } else if (object.has("fake_number") && object.has("real_number")) {
            // Reply to get_fake_number: both numbers are needed to find which shown number to
            // replace.
            view.updateRealNumberToFake(object.get("fake_number").getAsString(), object.get("real_number").getAsString());
        }
    }

    /**
     * Asks for the page of history before the oldest message shown.
     */
    public void getLeftMessages() {
        // Also skipped while a page is loading, so repeated scroll calls send at most one request
        // at a time.
        if (messagesLeft <= 0 || loadingLeftMessages || chatChannel == null) {
            return;
        }
        loadingLeftMessages = true;
        Map<String, Object> payload = new HashMap<>();
        payload.put("chat_id", chatId);
        payload.put("limit", MESSAGES_LIMIT);
        // Asks for messages older than the smallest positive id shown.
        payload.put("before_id", oldestMessageId());
        chatChannel.push("get_left_messages", payload, PUSH_TIMEOUT)
                .receive("ok", message -> {
                    loadingLeftMessages = false;
                    ChatMessagesResponse history = SocketClient.INSTANCE.getGson()
                            .fromJson(SocketClient.INSTANCE.toJsonTree(message.getPayload()), ChatMessagesResponse.class);
                    // The new remainder decides whether another page can be requested; 0 stops
                    // further calls.
                    messagesLeft = history.messagesLeft;
                    // An empty page changes nothing on screen.
                    if (view != null && history.messages != null && !history.messages.isEmpty()) {
                        view.setMessageList(mapper.mapChatMessages(userInfo.avatar, history, true), null);
                    }
                    return Unit.INSTANCE;
                })
                .receive("error", message -> {
                    loadingLeftMessages = false;
                    return Unit.INSTANCE;
                })
                .receive("timeout", message -> {
                    loadingLeftMessages = false;
                    return Unit.INSTANCE;
                });
    }

    public void getLeftMessagesFromSupport() {
        getLeftMessages();
    }

    /**
     * Smallest positive message id in the list; ids of 0 or below are skipped. For example, ids
     * [0, 120, 95] give 95, and an empty list gives 0.
     */
    private int oldestMessageId() {
        int oldest = 0;
        for (ChatItem item : viewModel.chatMessages) {
            int id = item.getViewModel().getMessageId();
            if (id > 0 && (oldest == 0 || id < oldest)) {
                oldest = id;
            }
        }
        return oldest;
    }

    /**
     * Moves the chat to the archive, or back to the active chats when it is archived already.
     */
    public void sendToArchiveOrActive(int chatId) {
        // 0 becomes 1, and any other status, such as spam's 2, becomes 0.
        int status = advertStatus == 0 ? 1 : 0;
        // Pushed on the private channel with the chatId argument, not on this chat's channel;
        // counters and button change at once, without waiting for a reply.
        SocketClient.INSTANCE.getPrivateChannel().push("to_status", interactor.prepareToMoveMapPayload(chatId, status), PUSH_TIMEOUT);
        if (status == 1) {
            SocketClient.INSTANCE.getChatUserInfo().moveToArchive();
        } else {
            SocketClient.INSTANCE.getChatUserInfo().moveToActive();
        }
        advertStatus = status;
        if (view != null) {
            view.setupTextArchiveButton(status);
        }
    }

    public void sendAcceptedBid(ChatItemViewModel messageModel) {
        // Sent like a text message; the interactor gets 32 here and 33 in sendRejectedBid.
        pushMessage("new_message", interactor.prepareAuctionBidPayload(messageModel, 32));
    }

    public void sendRejectedBid(ChatItemViewModel messageModel) {
        pushMessage("new_message", interactor.prepareAuctionBidPayload(messageModel, 33));
    }

    /**
     * Asks the server to swap a masked number for a callable one; the reply fills the sheet.
     */
    public void getFakeNumber(String realNumber) {
        Map<String, Object> payload = new HashMap<>();
        payload.put("phone", realNumber);
        payload.put("adv_id", advertId);
        // adv_id goes along, and the reply is handled in onPushReply by its fake_number and
        // real_number keys.
        pushMessage("get_fake_number", payload);
    }

    public void disableOtherQuestions(FastQuestionViewModel selected, List<FastQuestionViewModel> questions) {
        for (FastQuestionViewModel question : questions) {
            // Compared by reference, so exactly the chosen instance ends up selected.
            question.setQuestionSelected(question == selected);
        }
        // The id stays on the view model until the next send resets it to 0, and the question text
        // fills the input.
        viewModel.setQuickQuestionId(selected.getQuestionId());
        viewModel.setSelectedQuickMessageText(selected.getQuestionName());
        viewModel.setMessageInputText(selected.getQuestionName());
    }

    public void removeFastQuestionsFromListResumed() {
        // Does nothing while the message list is empty.
        if (view != null && !viewModel.chatMessages.isEmpty()) {
            view.checkFastQuestionItemExist();
        }
    }

    public void addItem(List<ChatItem> items, ChatItem chatItem) {
        // A null list falls back to the view model's messages; the item goes in at index 0 before
        // the time check runs on that list.
        List<ChatItem> list = items != null ? items : viewModel.chatMessages;
        list.add(0, chatItem);
        mapper.checkMessageTimeForEnteringMessage(list);
    }

    public void checkTimeVisibility(List<ChatItem> items) {
        mapper.checkMessageTimeForEnteringMessage(items);
    }

    public void hideOrShowUserAvatar(List<ChatItem> items) {
        mapper.hideOrShowUserAvatar(items);
    }

    public void removeSameDate(List<ChatItem> allMessages, List<ChatItem> newMessages) {
        // There is nothing to compare against while allMessages is empty.
        if (!allMessages.isEmpty()) {
            interactor.removeSameDate(allMessages, newMessages);
        }
    }

    public void removeSameItems(List<ChatItem> allMessages, List<ChatItem> newMessages) {
        interactor.removeSameItems(allMessages, newMessages);
    }

    public String getValidUrl(String url) {
        return interactor.getValidUrl(url);
    }

    /**
     * The assistant's chat has the owner id 7836975.
     */
    public boolean isAssistantChat() {
        return ownerId == 7836975;
    }

    private String currentTime() {
        // Local wall-clock time in 24-hour form, for example 14:05, stamped on local items until
        // the server copy arrives.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
    }

    public Bundle getBundle() {
        // Returns the same instance every call; its contents reflect the last chat load that ran
        // fillBundle.
        return bundle;
    }

    public int getAdvertId() {
        return advertId;
    }

    /**
     * Read when the join payload is built and by getFakeNumber, so set it before the view
     * attaches.
     */
    public void setAdvertId(int advertId) {
        this.advertId = advertId;
    }

    public int getAdvertType() {
        return advertType;
    }

    public void setAdvertType(int advertType) {
        this.advertType = advertType;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setSecureKey(String secureKey) {
        // Used only in the join payload, so a change takes effect at the next join.
        this.secureKey = secureKey;
    }

    public boolean getCreateHelpChannel() {
        return createHelpChannel;
    }

    public void setCreateHelpChannel(boolean createHelpChannel) {
        // Adds is_chat_with_support to the next join's payload when true.
        this.createHelpChannel = createHelpChannel;
    }

    public AdvertData getAdvertData() {
        // Null until a chat load brings an advert.
        return advertData;
    }

    public UserInfoResponse getUserInfo() {
        return userInfo;
    }

    public int getOwnerId() {
        return ownerId;
    }
}
