/*
 * Sits between the chat screens and ChatRepository plus ChatPreferencesManager. It passes network
 * requests through to the repository and builds the key/value maps sent for messages, read status,
 * image uploads, auction bids and exchanges. It also shapes the chat list. It inserts date headers
 * and creates local image placeholders, then updates them once an upload comes back, matching on
 * m_key. It drops repeated dates and messages when a new page of messages is merged. Images are
 * decoded, reduced to at most 1920×1080 when both sides are larger, and sent as Base64 JPEG.
 */
package com.renvotix.riachat.interactor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import androidx.databinding.ObservableList;

import com.google.gson.JsonObject;
import com.renvotix.riachat.BR;
import com.renvotix.riachat.ChatPreferencesManager;
import com.renvotix.riachat.repository.ChatRepository;
import com.renvotix.riachat.response.advert.UserPhoneResponse;
import com.renvotix.riachat.response.messages.TokenResponse;
import com.renvotix.riachat.response.user.UserInfoResponse;
import com.renvotix.riachat.ui.chat.adapter.ChatItem;
import com.renvotix.riachat.ui.chat.viewmodel.ChatItemViewModel;
import com.renvotix.riachat.ui.chat.viewmodel.ChatViewModel;
import com.renvotix.riachat.util.ChatPhotoOutputFormatter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;

public class ChatInteractor {
    public interface RecaptchaCallback {
        void onSuccess(TokenResponse tokenResponse);

        void onError(Throwable th);
    }

    private ChatRepository chatRepository;
    private ChatPreferencesManager preferencesManager;

    public ChatInteractor(ChatRepository chatRepository,
                          ChatPreferencesManager preferencesManager) {
        this.chatRepository = chatRepository;
        this.preferencesManager = preferencesManager;
    }

    public void updateUnreadChatCount() {
        chatRepository.getUnreadChatCount();
    }

    public void getAnswerDuration(int sellerId, Callback<JsonObject> callback) {
        chatRepository.getUserAnswerDuration(sellerId, callback);
    }

    public void addDateToNewMessage(ObservableList<ChatItem> chatItems,
                                    String date) {

        ChatItemViewModel chatDate = new ChatItemViewModel();
        chatDate.setDateForView(date);

        // Index 0 puts the date header at the front of the list.
        chatItems.add(0, new ChatItem(chatDate,
                ChatItem.ITEM_DATE,
                BR.viewModel));
    }


    public void postRecaptchaKey(Map<String, String> body,
                                 RecaptchaCallback callback) {
        chatRepository.postRecaptchaKey(body, callback);
    }

    public String getValidUrl(String url) {
        URI uri = null;
        try {
            uri = new URI(url);
            // Only a missing scheme is handled, by prepending https. If the first parse fails, uri
            // stays null and "" is returned. If only the second parse fails, the scheme-less URI
            // from the first parse is returned.
            if (TextUtils.isEmpty(uri.getScheme())) {
                String https = "https://";
                uri = new URI(https + url);
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        if (uri != null) {
            return uri.toString();
        }

        return "";
    }

    public String getEncodedImage(String imagePath) {
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = false;
        int desiredWidth = 1920;
        int desiredHeight = 1080;
        bmOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        bmOptions.inDither = true;
        Bitmap bitmap;
        Bitmap scaledBitmap;

        // The file is decoded at full size and must decode to a bitmap, since the result is used
        // with no null check.
        bitmap = BitmapFactory.decodeFile(imagePath, bmOptions);
        // Both sides must exceed the limits before scaling happens. A 4000×1000 image has its
        // height under 1080, so it is sent unscaled at full size.
        if (bitmap.getHeight() > desiredHeight && bitmap.getWidth() > desiredWidth) {
            scaledBitmap = getScaledBitmap(bitmap);
            bitmap.recycle();
        } else {
            scaledBitmap = null;
        }

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (scaledBitmap != null) {
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            scaledBitmap.recycle();
        } else {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            bitmap.recycle();
        }

        // Base64.DEFAULT breaks the output into lines, so the receiver must accept wrapped Base64.
        return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
    }

    private Bitmap getScaledBitmap(Bitmap bitmap) {
        float widthScale = 1920f / bitmap.getWidth();
        float heightScale = 1080f / bitmap.getHeight();

        // The smaller ratio keeps the aspect ratio and fits both limits. For 4000×3000, widthScale
        // is 0.48 and heightScale is 0.36, so the result is 1440×1080.
        float finalScale = Math.min(widthScale, heightScale);
        return Bitmap.createScaledBitmap(bitmap,
                Math.round(bitmap.getWidth() * finalScale),
                Math.round(bitmap.getHeight() * finalScale), true);
    }

    public Map<String, Object> getStartImageLoadingMapPayload(String contentType,
                                                              String fileName,
                                                              int mKey) {

        String status = "ok";
        Map<String, Object> data = new HashMap<>();
        data.put("status", status);
        data.put("content_type", contentType);
        data.put("filename", fileName);
        // m_key ties the upload to the local placeholder from createLocalChatImage, so
        // changeLocalUploadedImage can find it later.
        data.put("m_key", mKey);

        return data;
    }

    public Map<String, Object> getImageLoadingMapPayload(String rowData,
                                                         String fileName) {

        Map<String, Object> data = new HashMap<>();
        data.put("raw_data", rowData);
        data.put("filename", fileName);

        return data;
    }

    public ChatItem createLocalChatImage(File file,
                                         String viewFormatTime,
                                         String imageUid,
                                         int mKey) {

        ChatItemViewModel localImage = new ChatItemViewModel();
        localImage.setImageFile(file.getPath());
        localImage.setDateForView(viewFormatTime);
        localImage.setAuthorId(preferencesManager.getUserId());
        // The loader stays visible until changeLocalUploadedImage finds a server item with the
        // same m_key.
        localImage.setFileLoaderVisibility(true);
        localImage.setUserAvatar(ChatPhotoOutputFormatter.photoAutoUserOutput(preferencesManager.getUserPhoto()));
        localImage.setImageUid(imageUid);
        localImage.setMKey(mKey);

        return new ChatItem(localImage,
                ChatItem.ITEM_OWN_IMAGE,
                BR.viewModel);
    }

    public void changeLocalUploadedImage(ChatItem newImageItem,
                                         ObservableList<ChatItem> messages) {


        for (ChatItem item : messages) {
            // Keys of 0 or below never match, so items without a key are left alone. There is no
            // break, so every item sharing the key is updated.
            if (item.getViewModel().getMKey() > 0
                    && item.getViewModel().getMKey() == newImageItem.getViewModel().getMKey()) {
                item.getViewModel().setFileLoaderVisibility(false);
                item.getViewModel().setAuthorId(newImageItem.getViewModel().getAuthorId());
                item.getViewModel().setMessageTime(newImageItem.getViewModel().getMessageTime());
                item.getViewModel().setMessageTimeVisibility(true);
                item.getViewModel().setStatusVisibility(true);
                item.getViewModel().setStatus(newImageItem.getViewModel().getStatus());
                item.getViewModel().setUserAvatar(newImageItem.getViewModel().getUserAvatar());
                item.getViewModel().setImageUrl(newImageItem.getViewModel().getImageUrl());
                item.getViewModel().setMessageId(newImageItem.getViewModel().getMessageId());
            }
        }
    }

    public Map<String, Object> prepareStatusMapPayload(int chatId) {
        Map<String, Object> statusMap = new HashMap<>();
        statusMap.put("chat_id", chatId);
        statusMap.put("user_id", preferencesManager.getUserId());
        // Marks the chat read for the current user id from preferences.
        String status = "readed";
        statusMap.put("status", status);
        return statusMap;
    }

    public Map<String, Object> prepareBroadcastStatusMapPayload(int chatId) {
        Map<String, Object> statusMap = new HashMap<>();
        statusMap.put("chat_id", chatId);
        return statusMap;
    }

    public Map<String, Object> prepareToMoveMapPayload(int chatId, int topicId) {
        Map<String, Object> moduleMap = new HashMap<>();
        moduleMap.put("chat_id", chatId);
        // The topic id is sent under the "status" key.
        moduleMap.put("status", topicId);
        return moduleMap;
    }

    public Map<String, Object> generateMessageMapPayload(ChatViewModel viewModel) {
        Map<String, Object> messageMap = new HashMap<>();

        String message = viewModel.getMessageInputText().trim();

        // A user id of 0 makes the recaptcha web id the author instead.
        if (preferencesManager.getUserId() != 0) {
            messageMap.put("author_id", preferencesManager.getUserId());
        } else {
            messageMap.put("author_id", preferencesManager.getRecaptchaWebId());
        }
        // id 0 and empty time and date are placeholders; m_key is a random value in 0 to 99999.
        messageMap.put("id", 0);
        messageMap.put("status", "OK");
        messageMap.put("time", "");
        messageMap.put("date", "");
        messageMap.put("text", message);
        messageMap.put("m_key", generateRandomNumber());

        if (viewModel.getQuickQuestionId() > 0) {

            messageMap.put("ready_question_id", viewModel.getQuickQuestionId());
            // The input is trimmed before the comparison, so a quick reply whose only difference
            // is surrounding spaces still counts as changed.
            boolean isQuickMessageChanged = !viewModel.getSelectedQuickMessageText().equals(message);
            messageMap.put("change_info", isQuickMessageChanged);
        }
        return messageMap;
    }


    /**
     * Returns the first phone whose number is non-empty and whose checked value is above 0, or ""
     * when there is no such phone or no list.
     */
    public String getSellerNumber(UserInfoResponse infoResponse) {
        List<UserPhoneResponse> sellerPhones = infoResponse.phones;
        String closePhoneNumber = "";
        if (sellerPhones != null && !sellerPhones.isEmpty()) {
            for (UserPhoneResponse sellerPhone : infoResponse.phones) {
                boolean isNotEmptyPhone = !TextUtils.isEmpty(sellerPhone.number);
                boolean isHasPhone = sellerPhone.checked > 0;
                if (isNotEmptyPhone && isHasPhone) {
                    closePhoneNumber = sellerPhone.number;
                    break;
                }
            }
        }

        return closePhoneNumber;
    }

    /**
     * Same filter as getSellerNumber, but collects every matching number in list order; empty when
     * none match.
     */
    public List<String> getSellerPhones(UserInfoResponse infoResponse) {
        List<String> sellerPhones = new ArrayList<>();
        List<UserPhoneResponse> listPhones = infoResponse.phones;

        if (listPhones != null && !listPhones.isEmpty()) {
            for (UserPhoneResponse sellerPhone : infoResponse.phones) {
                boolean isNotEmptyPhone = !TextUtils.isEmpty(sellerPhone.number);
                boolean isHasPhone = sellerPhone.checked > 0;
                if (isNotEmptyPhone && isHasPhone) {
                    sellerPhones.add(sellerPhone.number);
                }
            }
        }

        return sellerPhones;
    }

    public void removeSameDate(List<ChatItem> allMessage,
                               List<ChatItem> temporaryList) {
        // allMessage must not be empty. A page whose first item has the same date text as the
        // trailing date header of allMessage causes that header to be dropped, so the date is not
        // shown twice after the lists are joined.
        ChatItem lastItem = allMessage.get(allMessage.size() - 1);
        ChatItem firstTemporaryItem = null;
        if (temporaryList.size() > 0) {
            firstTemporaryItem = temporaryList.get(0);
        }

        boolean isSameDate = lastItem.getItemType() == ChatItem.ITEM_DATE
                && firstTemporaryItem != null
                && lastItem.getViewModel().getDateForView()
                .equals(firstTemporaryItem.getViewModel().getDateForView());
        if (isSameDate) {
            allMessage.remove(lastItem);
        }

    }

    public void removeSameItems(List<ChatItem> allMessage,
                                List<ChatItem> temporaryList) {

        // Collects the id of every item, date headers included. Only non-date items of the new
        // page are tested against it, with a linear contains check per item.
        List<Integer> messageIds = new ArrayList<>();

        for (ChatItem value : allMessage) {
            messageIds.add(value.getViewModel().getMessageId());
        }

        for (Iterator<ChatItem> it = temporaryList.listIterator(); it.hasNext(); ) {
            ChatItem chatItem = it.next();
            if (chatItem.getItemType() != ChatItem.ITEM_DATE
                    && messageIds.contains(chatItem.getViewModel().getMessageId())) {
                it.remove();
            }
        }
    }

    public Map<String, Object> prepareAuctionBidPayload(ChatItemViewModel messageModel,
                                                        int typeMessage) {

        Map<String, Object> messageMap = new HashMap<>();
        JSONObject messageJson = new JSONObject();

        // price and comment are packed into a JSON string sent as "text". A JSONException leaves
        // the keys that failed out of it.
        try {
            messageJson.put("price", messageModel.getMessagePrice());
            messageJson.put("comment", messageModel.getMessageText());
        } catch (JSONException ignored) {
        }

        messageMap.put("author_id", messageModel.getAuthorId());
        messageMap.put("advs", messageModel.advs);
        messageMap.put("date", messageModel.getDate());
        messageMap.put("date_short", messageModel.getDateShort());
        messageMap.put("id", messageModel.getMessageId());
        messageMap.put("status", "OK");
        messageMap.put("status_id", messageModel.getStatusId());
        messageMap.put("text", messageJson.toString());
        messageMap.put("time", messageModel.getMessageTime());
        messageMap.put("type_mes", typeMessage);

        // A null image URL is sent as "".
        String imageUrl = messageModel.getImageUrl() != null ?
                messageModel.getImageUrl() : "";

        messageMap.put("url", imageUrl);

        return messageMap;
    }

    public Map<String, Object> prepareExchangesPayload(ChatItemViewModel messageModel,
                                                       int typeMessage) {
        Map<String, Object> messageMap = new HashMap<>();

        messageMap.put("author_id", messageModel.getAuthorId());
        messageMap.put("advs", messageModel.advs);
        messageMap.put("date", messageModel.getDate());
        messageMap.put("date_short", messageModel.getDateShort());
        messageMap.put("id", messageModel.getMessageId());
        messageMap.put("status", "OK");
        messageMap.put("status_id", messageModel.getStatusId());
        // Unlike the auction payload, the message text is sent as it is, not wrapped in JSON.
        messageMap.put("text", messageModel.getMessageText());
        messageMap.put("time", messageModel.getMessageTime());
        messageMap.put("type_mes", typeMessage);

        String imageUrl = messageModel.getImageUrl() != null ?
                messageModel.getImageUrl() : "";

        messageMap.put("url", imageUrl);

        return messageMap;
    }


    public int generateRandomNumber() {
        // A new Random on each call. Values can repeat between messages. A result of 0 would never
        // be matched by changeLocalUploadedImage, which ignores keys that are not above 0.
        Random iDGenerator = new Random();
        return iDGenerator.nextInt(100000);
    }
}
