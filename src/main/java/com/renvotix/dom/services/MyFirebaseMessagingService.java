/*
 * Turns Firebase Cloud Messaging data messages into Android notifications and keeps the push token
 * registered on the server. A message first passes through generatePushByLargeImage, which may
 * fetch a picture with Picasso. It then goes to generatePushByPurpose, which chooses a screen from
 * the purpose key and posts one of two kinds of notification: a general one with fixed id 1, or a
 * chat-style one that also drives the floating chat icon and launcher badge. Tracking ids parsed
 * from each message live in instance fields that the click-event and playback-event builders read
 * afterwards. onNewToken adds or updates the token on the server.
 */
package com.renvotix.dom.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renvotix.common.eventBus.PublishEvent;
import com.renvotix.common.events.Event14;
import com.renvotix.common.events.Event630;
import com.renvotix.common.events.EventSender;
import com.renvotix.common.util.extension.ExtensionFunctionKt;
import com.renvotix.core.LocaleProvider;
import com.renvotix.dom.MainActivity;
import com.renvotix.dom.R;
import com.renvotix.dom.RiaApplication;
import com.renvotix.dom.SplashActivity;
import com.renvotix.dom.UserProfileActivity;
import com.renvotix.dom.WebActivity;
import com.renvotix.dom.dataProviders.DeviceParams;
import com.renvotix.dom.dataProviders.DomDataProvider;
import com.renvotix.dom.datalayer.preferences.DefaultPreferenceManager;
import com.renvotix.dom.domainlayer.service.FloatingChatIconService;
import com.renvotix.dom.favourites.FavouritesActivity;
import com.renvotix.dom.notifications.NotificationViewActivity;
import com.renvotix.dom.presentationlayer.activity.chat.ChatActivity;
import com.renvotix.dom.presentationlayer.activity.chat.ChatListActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Extra and bundle key that marks a screen as opened from a notification; the chat bundle and
     * the notifications screen use it, while other branches write the same key by literal.
     */
    private final String IS_FROM_PUSH = "is_from_push";
    /**
     * Channel for non-chat notifications on Android 8.0 and later; both the universal path and the
     * notifications-screen path post on it.
     */
    private final String NOTIFICATION_CHANNEL_ID = "dom_ria_com_notification_channel_id_for_fcm_v2";
    /**
     * Chat channel used when chat sound is enabled; the low-importance one below is used when it
     * is off, decided per message from isChatSoundEnable.
     */
    private final String CHAT_NOTIFICATION_CHANNEL_ID = "chat_notification_channel_id";
    private final String CHAT_LOW_IMPORTANCE_NOTIFICATION_CHANNEL_ID = "chat_low_importance_notification_channel_id";
    private final String CHAT_ID = "chat_id";
    private final String NOTIFICATIONS = "notifications";
    private final String NOTIFICATION_ID = "notification_id";
    private final String R_METRIC = "r_metric";
    /**
     * Data key for the search string of target "search" messages; the trigger-id branch reads the
     * same key by literal.
     */
    private final String SEARCH_STR_REMOTE = "search_string";
    // Picasso keeps only weak references to targets, so pending ones are held here until a
    // callback fires. Touched only on the main thread.
    private static final Set<Target> PENDING_IMAGE_TARGETS = new HashSet<>();
    private SharedPreferences defaultSharedPreferences;
    private DomDataProvider dataProvider;
    @Inject
    DefaultPreferenceManager preferenceManager;
    @Inject
    Gson gson;
    /**
     * Chat id from the last chat push that carried one. It also serves as the notification id in
     * both chat-style paths, so it is 0 until such a push arrives and keeps its value across later
     * messages of any kind.
     */
    private int chatId;
    /**
     * Unread count from the latest chat push, applied to the launcher badge and passed to the
     * floating chat icon.
     */
    private int unreadChatCount;
    /**
     * Reloaded from preferences at the start of every message; selects both the chat sound and the
     * chat channel.
     */
    private boolean isChatSoundEnable = true;
    /**
     * Tracking ids copied into the click and playback events. Each is overwritten only when a
     * message carries a parsable value, so a message without one reports whatever an earlier
     * message left here.
     */
    private int triggerId = 0;
    private int versionsTestId = 0;
    private long sendingId = 0;
    private long notificationId = 0;

    /**
     * Injection has to run before any message is handled, since generatePushByPurpose reads
     * preferenceManager and gson. The token fetch here only logs the result; sending the token to
     * the server happens in onNewToken.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        RiaApplication.getComponent().inject(this);
        defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        dataProvider = new DomDataProvider(this, defaultSharedPreferences);
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                Log.w("firebaseMessaging", "Fetching FCM registration token failed", task.getException());
                return;
            }
            Log.d("firebaseMessaging", "token3 =" + task.getResult());
        });
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        // Only the data payload is read; nothing else on the RemoteMessage is used.
        Map<String, String> msgData = remoteMessage.getData();
        generatePushByLargeImage(msgData);
    }

    /**
     * Posts right away when there is no non-empty image key. Otherwise handling is deferred until
     * Picasso delivers or fails the bitmap, so the rest of the work, including the playback event,
     * runs later on the main thread.
     */
    private void generatePushByLargeImage(Map<String, String> msgData) {
        if (msgData.containsKey("image") && !msgData.get("image").equals("")) {
            // Picasso's into() must be called on the main thread, and onMessageReceived runs off
            // it, so the load is posted to the main looper.
            new Handler(Looper.getMainLooper()).post(() -> {
                    Target imageTarget = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            // Dropping the target from the pending set lets it be collected once
                            // its callback has run.
                            PENDING_IMAGE_TARGETS.remove(this);
                            generatePushByPurpose(msgData, bitmap);
                        }

                        @Override
                        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                            // A failed download still produces the notification, just without a
                            // picture.
                            PENDING_IMAGE_TARGETS.remove(this);
                            generatePushByPurpose(msgData, null);
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                        }
                    };
                    PENDING_IMAGE_TARGETS.add(imageTarget);
                    Picasso.get().load(msgData.get("image")).into(imageTarget);
            });
        } else {
            generatePushByPurpose(msgData, null);
        }
    }

    /**
     * Synchronized because it writes the shared tracking fields and is entered both from the
     * messaging thread and from Picasso callbacks on the main thread. It builds an Intent from the
     * purpose key and posts the matching notification. It then always sends an Event630, even when
     * no notification was shown, as with a missing or unknown purpose.
     */
    private synchronized void generatePushByPurpose(Map<String, String> msgData, Bitmap bm) {
        String messageText;
        String messageTitle;
        String messageUrl = "";
        String messageType = "";
        isChatSoundEnable = preferenceManager.isChatSoundEnabled();
        // A stored user_id of 0 means no signed-in user; most branches below then show nothing,
        // because they require userId > 0 and a match with the message's user_id.
        int userId = defaultSharedPreferences.getInt("user_id", 0);
        String target = "";
        int msgUserId = 0;
        if (msgData.containsKey("user_id")) {
            // This parse has no try around it, so a non-numeric user_id throws out of the method
            // before any notification or event is sent.
            msgUserId = Integer.parseInt(msgData.get("user_id"));
        }
        String purpose = "";
        int langType = LocaleProvider.getLangId();
        if (msgData.containsKey("target")) {
            target = msgData.get("target");
        }
        // For target "notifications" the id comes from notification_id, otherwise from message_id.
        // A missing or unparsable value is swallowed and notificationId keeps its old value: after
        // a message with message_id "42", a following message with neither key still reports 42.
        try {
            if (target != null && target.equals(NOTIFICATIONS)) {
                notificationId = Long.parseLong(msgData.get("notification_id"));
            } else if (msgData.containsKey("message_id")) {
                notificationId = Long.parseLong(msgData.get("message_id"));
            }
        } catch (Exception ignored) {
        }
        if (msgData.containsKey("push_message_type")) {
            messageType = msgData.get("push_message_type");
        }
        if (msgData.containsKey("versions_test_id")) {
            try {
                versionsTestId = Integer.parseInt(msgData.get("versions_test_id"));
            } catch (Exception exception) {
            }
        }

        if (msgData.containsKey("sending_id")) {
            try {
                sendingId = Long.parseLong(msgData.get("sending_id"));
            } catch (Exception exception) {
            }
        }

        if (msgData.containsKey("purpose")) {
            purpose = msgData.get("purpose");
            Intent intent = null;
            // Any purpose other than the three cases below reaches default and produces no
            // notification, only the playback event.
            switch (purpose) {
                // WebActivity notification. The URL starts at the site root and the title at the
                // detail string; web_link and window_title override them. When the locale id is 4,
                // the _ukr keys then override URL, text and title.
                case "universal_page":
                    messageText = msgData.get("message");
                    messageTitle = msgData.get("title");
                    messageUrl = "https://dom.renvotix.com";
                    String titleUrl = getString(R.string.detail);
                    if (msgData.containsKey("web_link"))
                        messageUrl = msgData.get("web_link");
                    if (msgData.containsKey("window_title"))
                        titleUrl = msgData.get("window_title");
                    if (langType == 4) {
                        if (msgData.containsKey("web_link_ukr"))
                            messageUrl = msgData.get("web_link_ukr");
                        if (msgData.containsKey("message_ukr"))
                            messageText = msgData.get("message_ukr");
                        if (msgData.containsKey("title_ukr"))
                            messageTitle = msgData.get("title_ukr");
                    }
                    intent = new Intent(this, WebActivity.class);
                    intent.putExtra("request_url", messageUrl);
                    intent.putExtra("window_title", titleUrl);
                    getPushNotificationClickEvents(intent, msgData);
                    // REORDER_TO_FRONT brings an existing WebActivity in the task forward instead
                    // of creating another.
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    generateLargeUniversalBillingPush(intent, messageTitle, messageText, bm);
                    break;
                case "nc_universal_push":
                    // There is no fallback here: with locale id 4 only the _ukr keys are read, and
                    // any absent one yields a null title, text or URL.
                    if (langType == 4) {
                        messageTitle = msgData.get("title_ukr");
                        messageText = msgData.get("message_ukr");
                        messageUrl = msgData.get("url_to_open_ukr");
                    } else {
                        messageTitle = msgData.get("title");
                        messageText = msgData.get("message");
                        messageUrl = msgData.get("url_to_open");
                    }

                    // No target, or any target other than "notifications", opens a screen
                    // directly; "notifications" goes to the notification viewer, and only for the
                    // signed-in recipient.
                    if (TextUtils.isEmpty(target) || !target.equals(NOTIFICATIONS)) {
                        if (msgData.containsKey("trigger_id")) {
                            // Without the key, triggerId keeps its value from an earlier message;
                            // a non-numeric value throws, since this parse is unguarded.
                            triggerId = Integer.parseInt(msgData.get("trigger_id"));
                        }
                        // These three trigger ids open the secondary search results when all three
                        // subscription keys are present, otherwise the favourites screen with
                        // target 1. Unlike the other branches, they do not check the user id.
                        if (triggerId == 770 || triggerId == 968 || triggerId == 1383) {
                            if (msgData.containsKey("subscribe_id") &&
                                    msgData.containsKey("from_realty_id") &&
                                    msgData.containsKey("search_string")) {

                                int searchId = 0;
                                // An unparsable from_realty_id leaves searchId at 0 instead of
                                // aborting the notification.
                                try {
                                    searchId = Integer.parseInt(msgData.get("from_realty_id"));
                                } catch (Exception exception) {
                                }
                                intent = ExtensionFunctionKt.getSearchResultSecondaryRealtyIntent(getPackageManager());
                                intent.putExtra("is_from_push", true);
                                intent.putExtra("operation_type_name", messageText);
                                intent.putExtra("from_realty_id", searchId);
                                intent.putExtra("subscribe_id", msgData.get("subscribe_id"));

                                intent.putExtra("search_str", msgData.get("search_string"));

                            } else {
                                intent = new Intent(this, FavouritesActivity.class);
                                intent.putExtra("target", 1);
                            }
                        } else {

                            // A "search" target with a search string posts its own notification
                            // and breaks out of the switch, so it skips the shared posting step
                            // after this if-chain.
                            if (msgData.containsKey("target") && "search".equals(msgData.get("target")) && msgData.containsKey(SEARCH_STR_REMOTE)) {
                                intent = ExtensionFunctionKt.getSearchResultSecondaryRealtyIntent(getPackageManager());
                                getPushNotificationClickEvents(intent, msgData);
                                intent.putExtra("search_str", msgData.get(SEARCH_STR_REMOTE));
                                intent.putExtra("from_realty_id", true);
                                intent.putExtra("is_from_push", true);
                                intent.putExtra("from_another_offers", true);
                                getPushNotificationClickEvents(intent, msgData);
                                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                generateLargeUniversalBillingPush(intent, messageTitle, messageText, bm);
                                break;
                            } else {
                                // If the recipient is not the signed-in user, intent stays null
                                // and nothing is posted.
                                if (userId > 0 && msgUserId == userId) {
                                    // A non-empty URL opens in WebActivity with the title as the
                                    // window title; otherwise the user profile screen opens.
                                    if (!TextUtils.isEmpty(messageUrl)) {
                                        intent = new Intent(this, WebActivity.class);
                                        intent.putExtra("request_url", messageUrl);
                                        intent.putExtra("window_title", messageTitle);
                                    } else {
                                        intent = new Intent(this, UserProfileActivity.class);
                                    }
                                }
                            }
                        }
                        // Shared posting step for the trigger-id and user-matched branches; a null
                        // intent means no screen qualified.
                        if (intent != null) {
                            getPushNotificationClickEvents(intent, msgData);
                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            generateLargeUniversalBillingPush(intent, messageTitle, messageText, bm);
                        }
                    } else if (userId > 0 && msgUserId == userId)
                        openNotificationActivity(userId, msgUserId, messageType, messageTitle, messageText, messageUrl, notificationId, bm, msgData);
                    break;
                case "new_chat_push":
                    // With chat messages disabled in preferences, chat pushes post nothing, though
                    // the playback event after the switch is still sent.
                    if (preferenceManager.isChatMessagesEnabled()) {
                        String push_chat_title;

                        if (langType == 4) {
                            push_chat_title = msgData.get("title_ukr");
                        } else {
                            push_chat_title = msgData.get("title");
                        }
                        messageText = msgData.get("message");
                        int projectId = 0;
                        // chatId is a field, so a push without chat_id reuses the id from the
                        // previous chat push. These parses are unguarded and throw on non-numeric
                        // input.
                        if (msgData.containsKey("chat_id")) {
                            chatId = Integer.parseInt(msgData.get("chat_id"));
                        }
                        if (msgData.get("project_id") != null) {
                            projectId = Integer.parseInt(msgData.get("project_id"));
                        }
                        if (msgData.get("unread_chat_count") != null) {
                            unreadChatCount = Integer.parseInt(msgData.get("unread_chat_count"));
                        }

                        // chat id 0 opens the chat list
                        if (chatId == 0) {
                            // The chat list opens without a user check, whereas a specific chat
                            // requires the signed-in user to be the recipient.
                            Intent chatListActivityIntent = new Intent(this, ChatListActivity.class);
                            getPushNotificationClickEvents(chatListActivityIntent, msgData);
                            // CLEAR_TOP finishes activities above an existing instance of the
                            // target, so the chat screen is not stacked twice.
                            chatListActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // generatePush true makes this a chat-style notification: chat channel
                            // and sound, floating icon start, and id chatId, which is 0 here, so
                            // successive list pushes replace one another.
                            generatePushWithVersionCheck(chatListActivityIntent, push_chat_title, messageText, true, purpose, bm);
                        } else if (userId > 0 && msgUserId == userId) {
                            Bundle data = generateBundleForChat(msgUserId, chatId, projectId);
                            Intent chatActivityIntent = new Intent(this, ChatActivity.class);
                            chatActivityIntent.putExtras(data);
                            getPushNotificationClickEvents(chatActivityIntent, msgData);
                            chatActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            generatePushWithVersionCheck(chatActivityIntent, push_chat_title, messageText, true, purpose, bm);
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        // Runs for every message after the switch, whether or not a notification was posted;
        // r_audience defaults to empty.
        String rAudience = "";
        if (msgData.containsKey("r_audience")) {
            rAudience = msgData.get("r_audience");
        }

        Event630 eventRioPlayback = new Event630.Builder()
                .setNotificationId(notificationId)
                .setSendingId(sendingId)
                .setTriggerId(triggerId)
                .setVersionsTestId(versionsTestId)
                .setRAudience(rAudience)
                .setCommunicationChannel(2)
                .build();

        EventSender.send(eventRioPlayback);
    }

    /**
     * Serializes an Event14 built from the current tracking fields into the intent. It must run
     * after those fields are updated for this message, or the click would report stale ids.
     * r_metric is copied only when present and non-empty.
     */
    private void getPushNotificationClickEvents(Intent intent, Map<String, String> msgData) {
        Event14 pushNotificationClickEvent = new Event14.Builder()
                .setTriggerId(triggerId)
                .setNotificationId(notificationId)
                .setSendingId(sendingId)
                .setCommunicationChannel(2)
                .setVersionsTestId(versionsTestId)
                .build();
        intent.putExtra("push_notification_click_event", gson.toJson(pushNotificationClickEvent));

        String r_metric = msgData.get(R_METRIC);
        if (!TextUtils.isEmpty(r_metric)) {
            intent.putExtra("push_notification_r_metric", r_metric);
        }
    }

    /**
     * Opens NotificationViewActivity for the signed-in recipient; the user check repeats the
     * caller's, and a mismatch posts nothing. message_type is added only when non-empty.
     * generatePush false routes the notification to the general channel and the default tone.
     */
    private void openNotificationActivity(int userId, int msgUserId, String messageType, String messageTitle, String messageText, String messageUrl, long id, Bitmap bm, Map<String,String> msgData) {
        if (userId > 0 && msgUserId == userId) {
            Intent notificationActivityIntent = new Intent(this, NotificationViewActivity.class);
            notificationActivityIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            notificationActivityIntent.putExtra(NOTIFICATION_ID, id);
            notificationActivityIntent.putExtra("window_title", messageTitle);
            notificationActivityIntent.putExtra("request_url", messageUrl);
            notificationActivityIntent.putExtra(IS_FROM_PUSH, true);
            if (messageType.length() > 0) {
                notificationActivityIntent.putExtra("message_type", messageType);
            }
            getPushNotificationClickEvents(notificationActivityIntent, msgData);
            generatePushWithVersionCheck(notificationActivityIntent, messageTitle, messageText, false, messageType, bm);
        }
    }

    /**
     * Packs the chat notification's extras: the message's user id (already matched to the
     * signed-in user by the caller), the chat and project ids, and flags for opening the chat page
     * from a push.
     */
    private Bundle generateBundleForChat(int userId, int chatId, int projectId) {
        Bundle data = new Bundle();
        data.putInt("user_id", userId);
        data.putBoolean("open_chat_page", true);
        data.putInt(CHAT_ID, chatId);
        data.putBoolean(IS_FROM_PUSH, true);
        data.putInt("project_id", projectId);

        return data;
    }

    /**
     * First starts or refreshes the floating chat icon, then posts with the builder suited to the
     * OS version. pushId is only the PendingIntent request code; the notification id used later is
     * chatId.
     */
    private void generatePushWithVersionCheck(Intent intent, String messageTitle, String messageText, boolean generatePush, String purpose, Bitmap bm) {
        Intent iconIntent = new Intent(getApplicationContext(), FloatingChatIconService.class);
        iconIntent.putExtra("unread_chat_count", unreadChatCount);
        if (needCheckDrawOverlayPermission()) {
            startFloatingButtonApi23OrAbove(generatePush, iconIntent);
        } else {
            startFloatingButtonBeforeApi23(generatePush, iconIntent);
        }
        int pushId;
        // The cast keeps only the low 32 bits of the millisecond clock, so the value may be
        // negative. It only has to differ between pushes so that each PendingIntent gets its own
        // request code.
        pushId = (int) System.currentTimeMillis();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            generatePushMsg(intent, messageTitle, messageText, generatePush, pushId, purpose, bm);
        } else {
            generatePushMessageForOreo(intent, messageTitle, messageText, generatePush, pushId, purpose, bm);
        }
    }

    /**
     * Before Android 6.0 there is no overlay permission to check. The service starts only for a
     * chat push when it is not already running and the chat button is enabled; every other case
     * posts a refresh so an existing icon updates its count.
     */
    private void startFloatingButtonBeforeApi23(boolean generatePush, Intent iconIntent) {
        if (generatePush && !FloatingChatIconService.isActive && preferenceManager.isChatButtonEnabled()) {
            startService(iconIntent);
        } else {
            updateFloatingButton();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void startFloatingButtonApi23OrAbove(boolean generatePush, Intent iconIntent) {
        // From 6.0 drawing over other apps also needs the overlay permission, and from 8.0 a start
        // from the background goes through startForegroundService.
        if (generatePush && !FloatingChatIconService.isActive && Settings.canDrawOverlays(getApplicationContext()) && preferenceManager.isChatButtonEnabled()) {
            if (canStartForegroundService()) {
                startForegroundService(iconIntent);
            } else {
                startService(iconIntent);
            }
        } else {
            updateFloatingButton();
        }
    }

    private void updateFloatingButton() {
        // Posted on the default EventBus with the unread count as a string.
        EventBus.getDefault().post(PublishEvent.builder()
                .setMessageType("refresh_floating_chat_button")
                .setUnreadChatCount(String.valueOf(unreadChatCount))
                .build());
    }

    /**
     * From API 23 overlay drawing is granted at runtime and checked with Settings.canDrawOverlays.
     */
    private boolean needCheckDrawOverlayPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    private boolean canStartForegroundService() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Path for versions before 8.0: with no channels, sound and defaults are set on the builder
     * itself.
     */
    public void generatePushMsg(Intent intent, String messageTitle, String messageText, boolean generatePush, int pushId, String purpose, Bitmap bm) {
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        PendingIntent pendingIntent;
        // Below 6.0, chat pushes use UPDATE_CURRENT and all others ONE_SHOT; from 6.0 only
        // FLAG_IMMUTABLE is passed.
        int flag = PendingIntent.FLAG_ONE_SHOT;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (generatePush)
                flag = PendingIntent.FLAG_UPDATE_CURRENT;
            pendingIntent = PendingIntent.getActivity(this, pushId, intent, flag);
        } else {
            pendingIntent = PendingIntent.getActivity(this, pushId, intent, PendingIntent.FLAG_IMMUTABLE);
        }
        // Resource URI of the bundled new_message sound, built from the package name and the raw
        // resource id.
        Uri chatSoundUrl = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.new_message);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setSmallIcon(R.drawable.dom_push);
        if (bm != null) {
            // bigLargeIcon(null) hides the large icon while the picture is expanded.
            mBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bm).bigLargeIcon((Bitmap) null));
        }
        mBuilder.setContentTitle(messageTitle);
        // A message text of exactly "IMG" is shown as a localized image placeholder instead.
        if (TextUtils.equals(messageText, "IMG")) {
            mBuilder.setContentText(getResources().getString(R.string.chat_image_text));
        } else
            mBuilder.setContentText(messageText);
        mBuilder.setAutoCancel(true);

        mBuilder.setContentIntent(pendingIntent);
        // Chat with sound on: defaults are cleared so the custom sound is the only one. Chat with
        // sound off: DEFAULT_ALL (-1, all bits) XOR DEFAULT_SOUND (1) keeps vibrate and lights but
        // no sound. Non-chat: the default notification tone.
        if (generatePush) {
            if (isChatSoundEnable) {
                mBuilder.setDefaults(0);
                mBuilder.setSound(chatSoundUrl);
            } else {
                mBuilder.setDefaults(Notification.DEFAULT_ALL ^ Notification.DEFAULT_SOUND);
            }
        } else
            mBuilder.setSound(uri);
        Notification mNotification = mBuilder.build();
        // Only chat pushes set the launcher badge, using the count from the latest chat push.
        if (purpose.equals("new_chat_push")) {
            updateLauncherBadge(unreadChatCount);
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The id is the chatId field, so a new notification replaces any shown one with the same
        // chat id, and non-chat notifications from this path share that id too.
        notificationManager.notify(chatId, mNotification);
    }

    private void updateLauncherBadge(int unreadChatCount) {
        ShortcutBadger.applyCount(getApplicationContext(), unreadChatCount);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void generatePushMessageForOreo(Intent intent, String messageTitle, String messageText, boolean generatePush, int pushId, String purpose, Bitmap bm) {
        PendingIntent pendingIntent;
        Notification.Builder mBuilder;
        if (generatePush) {
            if (isChatSoundEnable) {
                mBuilder = new Notification.Builder(this, CHAT_NOTIFICATION_CHANNEL_ID);
                mBuilder.setChannelId(CHAT_NOTIFICATION_CHANNEL_ID);
            } else {
                mBuilder = new Notification.Builder(this, CHAT_LOW_IMPORTANCE_NOTIFICATION_CHANNEL_ID);
                mBuilder.setChannelId(CHAT_LOW_IMPORTANCE_NOTIFICATION_CHANNEL_ID);
            }

            pendingIntent = PendingIntent.getActivity(this, pushId, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            mBuilder = new Notification.Builder(this, NOTIFICATION_CHANNEL_ID);
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);

            pendingIntent = PendingIntent.getActivity(this, pushId, intent, PendingIntent.FLAG_IMMUTABLE);
        }
        mBuilder.setSmallIcon(R.drawable.dom_push);
        if (bm != null) {
            mBuilder.setStyle(new Notification.BigPictureStyle().bigPicture(bm));
        }
        mBuilder.setContentTitle(messageTitle);
        mBuilder.setAutoCancel(true);
        if (TextUtils.equals(messageText, "IMG")) {
            mBuilder.setContentText(getResources().getString(R.string.chat_image_text));
        } else
            mBuilder.setContentText(messageText);
        mBuilder.setContentIntent(pendingIntent);
        Notification mNotification = mBuilder.build();
        if (purpose.equals("new_chat_push")) {
            updateLauncherBadge(unreadChatCount);
        }
        // Posted under chatId, as in the pre-8.0 path.
        createNotificationManagerOreo(chatId, generatePush, mNotification);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationManagerOreo(int pushId, boolean generatePush, Notification notification) {
        // The channel is created before every notify. Re-creating an existing id is allowed, but
        // Android keeps the importance and sound it was first created with, so changing those
        // needs a new channel id.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel = initNotificationChannel(generatePush);
        notificationManager.createNotificationChannel(notificationChannel);
        notificationManager.notify(pushId, notification);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private NotificationChannel initNotificationChannel(boolean generatePush) {
        // Both chat channels, the low-importance one included, get the bundled chat sound, while
        // the general channel gets the default notification tone. Importance is DEFAULT except on
        // the low-importance chat channel.
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Uri chatSoundUri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.new_message);

        NotificationChannel notificationChannel;
        if (generatePush) {
            if (isChatSoundEnable)
                notificationChannel = new NotificationChannel(CHAT_NOTIFICATION_CHANNEL_ID, getString(R.string.chat_notification_category), NotificationManager.IMPORTANCE_DEFAULT);
            else
                notificationChannel = new NotificationChannel(CHAT_LOW_IMPORTANCE_NOTIFICATION_CHANNEL_ID, getString(R.string.chat_notification_category), NotificationManager.IMPORTANCE_LOW);
        } else
            notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, getString(R.string.notification_category), NotificationManager.IMPORTANCE_DEFAULT);

        // Marks the channel sound as a notification sound played on the notification stream.
        AudioAttributes audioAttributesBuilder = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
        notificationChannel.enableVibration(true);
        if (generatePush)
            notificationChannel.setSound(chatSoundUri, audioAttributesBuilder);
        else
            notificationChannel.setSound(uri, audioAttributesBuilder);
        return notificationChannel;
    }

    /**
     * Posts the general, non-chat notification used by the universal-page and search paths. It
     * always uses notification id 1, so each one replaces the previous one of this kind. Unlike
     * the chat path, it neither starts the floating icon nor touches the badge.
     */
    public void generateLargeUniversalBillingPush(Intent intent,
                                                  String messageTitle, String messageText, Bitmap bm) {
        Intent buttonIntent = new Intent(this, ButtonReceiver.class);
        buttonIntent.putExtra("notification_id", 1);
        PendingIntent.getBroadcast(this, 0, buttonIntent, Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? 0 : PendingIntent.FLAG_IMMUTABLE);
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // ONE_SHOT lets the tap intent fire only once; from 6.0, FLAG_IMMUTABLE is added to it.
        int flags = PendingIntent.FLAG_ONE_SHOT;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.dom_push)
                    .setContentTitle(messageTitle)
                    .setContentText(messageText)
                    .setAutoCancel(true)
                    .setSound(uri).
                            setStyle(new NotificationCompat.BigTextStyle().bigText(messageText));
            // A loaded picture replaces the big-text style, because a builder holds only one
            // style.
            if (bm != null) {
                mBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bm).bigLargeIcon((Bitmap) null));
            }
            // A tap opens the target through the task stack from initTaskBuilder, with a
            // clock-based request code so stacks from different pushes stay distinct.
            TaskStackBuilder stackBuilder = initTaskBuilder(intent);
            PendingIntent resultPendingIntent = stackBuilder.getPendingIntent((int) System.currentTimeMillis(), Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? flags : flags | PendingIntent.FLAG_IMMUTABLE);
            mBuilder.setContentIntent(resultPendingIntent);
            NotificationManager mNotifyMgr =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mNotifyMgr.notify(1, mBuilder.build());
        } else {
            Notification.Builder mBuilder = new Notification.Builder(this, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.drawable.dom_push)
                    .setContentTitle(messageTitle)
                    .setContentText(messageText)
                    .setAutoCancel(true)
                    .setStyle(new Notification.BigTextStyle().bigText(messageText));

            if (bm != null) {
                mBuilder.setStyle(new Notification.BigPictureStyle().bigPicture(bm));
            }

            TaskStackBuilder stackBuilder = initTaskBuilder(intent);
            PendingIntent resultPendingIntent = stackBuilder.getPendingIntent((int) System.currentTimeMillis(), Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? flags : flags | PendingIntent.FLAG_IMMUTABLE);
            mBuilder.setContentIntent(resultPendingIntent);
            // On 8.0 and later it goes through the general channel (generatePush false) under id
            // 1.
            createNotificationManagerOreo(1, false, mBuilder.build());
        }
    }

    @NonNull
    private TaskStackBuilder initTaskBuilder(Intent intent) {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(intent);
        return stackBuilder;
    }

    /**
     * The last token is kept in the preferences file named after SplashActivity. With no stored
     * token the new one is added on the server; with a different stored token the server swaps old
     * for new; an equal token sends nothing. In each case the token, the sent flag and the app
     * version are then saved.
     */
    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
        int appVersion;
        SharedPreferences preferences = getSharedPreferences(SplashActivity.class.getSimpleName(), MODE_PRIVATE);
        if (preferences.contains("registration_id")) {
            String oldRegId = preferences.getString("registration_id", "");
            if (!oldRegId.equals(s)) {
                updateRegistrationOnServer(oldRegId, s);
            }
        } else {
            addRegistrationToServer(s);
        }
        Log.d("firebaseMessaging", "token1 =" + s);
        defaultSharedPreferences.edit().putBoolean("sentTokenToServer", true).apply();
        preferences.edit().putString("registration_id", s).apply();
        appVersion = DeviceParams.getAppVersion(this);
        preferences.edit().putInt("appVersion", appVersion).apply();
    }

    /**
     * Nothing is sent when webClientID is absent (stored default "0") or empty.
     */
    private void addRegistrationToServer(String pRegistration) {
        String webClientId = defaultSharedPreferences.getString("webClientID", "0");
        if (webClientId != null) {
            if (!webClientId.equals("0") && !webClientId.equals("")) {
                JsonObject params = new JsonObject();
                params.addProperty("registration_id", pRegistration);
                // registration_type is "1" when Google Play services are available, otherwise "3";
                // login_status is "1" only for a stored user_id above 0.
                params.addProperty("registration_type", RiaApplication.getInstance().isGooglePlayServicesAvailable() ? "1" : "3");
                params.addProperty("login_status", defaultSharedPreferences.getInt("user_id", 0) > 0 ? "1" : "0");
                params.addProperty("platform_id", "1");
                params.addProperty("project_id", String.valueOf(3));
                params.addProperty("web_id", webClientId);
                params.addProperty("is_debug", "0");
                params.addProperty("user_id", String.valueOf(defaultSharedPreferences.getInt("user_id", 0)));
                params.addProperty("receive_push", "1");
                dataProvider.addUserForPush(params);
            }
        }
    }

    /**
     * Unlike addRegistrationToServer this always sends, with an empty web_id when none is stored,
     * and takes receive_push from send_subscribe_push (default true) instead of a fixed "1".
     */
    private void updateRegistrationOnServer(String oldReg, String pRegistration) {

        JsonObject params = new JsonObject();
        params.addProperty("registration_id", pRegistration);
        params.addProperty("registration_old", oldReg);
        params.addProperty("registration_type", RiaApplication.getInstance().isGooglePlayServicesAvailable() ? "1" : "3");
        params.addProperty("login_status", defaultSharedPreferences.getInt("user_id", 0) > 0 ? "1" : "0");
        params.addProperty("platform_id", "1");
        params.addProperty("project_id", String.valueOf(3));
        params.addProperty("is_debug", "0");
        params.addProperty("web_id", defaultSharedPreferences.getString("webClientID", ""));
        params.addProperty("user_id", String.valueOf(defaultSharedPreferences.getInt("user_id", 0)));
        params.addProperty("receive_push", defaultSharedPreferences.getBoolean("send_subscribe_push", true) ? "1" : "0");

        dataProvider.updateUserForPush(params);
    }

}
