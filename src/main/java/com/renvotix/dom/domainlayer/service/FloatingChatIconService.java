/*
 * Puts a draggable chat button with an unread badge over other apps and keeps it in step with chat
 * events. onCreate registers on the EventBus and marks the service active. Each onStartCommand
 * call runs foreground setup on Android O and later, adds the overlay the first time only, and
 * sets the badge from the intent. The touch listener moves the overlay window and treats a gesture
 * as a tap only if it never passed the touch slop. onDestroy unregisters, removes the overlay and
 * clears the flag, so a later start builds a fresh button.
 */
package com.renvotix.dom.domainlayer.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.renvotix.common.eventBus.PublishEvent;
import com.renvotix.dom.R;
import com.renvotix.dom.dataProviders.DeviceParams;
import com.renvotix.dom.presentationlayer.activity.chat.ChatListActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Chat button drawn over other apps after a chat push, with the unread count from the
 * "unread_chat_count" extra. It can be dragged; a tap opens the chat list and removes the button.
 * "refresh_floating_chat_button" events update the count while it is shown.
 */
public class FloatingChatIconService extends Service {

    /**
     * Static, so other code can check it without a reference to the service; true from onCreate
     * until onDestroy.
     */
    public static boolean isActive = false;

    private static final String CHANNEL_ID = "floating_chat_icon_channel";
    /**
     * Fixed id, so repeated startForeground calls reuse one notification instead of posting new
     * ones.
     */
    private static final int NOTIFICATION_ID = 4242;

    private WindowManager windowManager;
    private FrameLayout chatButton;
    private TextView counterView;

    @Override
    public void onCreate() {
        super.onCreate();
        isActive = true;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // From Android O a started service must go foreground; creating a channel that already
        // exists with the same id is harmless, so this runs on every start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.chat_notification_category), NotificationManager.IMPORTANCE_MIN));
            Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.dom_push)
                    .setContentTitle(getString(R.string.chat_notification_category))
                    .build();
            startForeground(NOTIFICATION_ID, notification);
        }
        // Guards against adding a second overlay when the service is started again while the
        // button is shown; later starts only refresh the badge.
        if (chatButton == null) {
            addChatButton();
        }
        // A null intent or a missing extra gives 0, which hides the badge.
        updateCounter(intent != null ? intent.getIntExtra("unread_chat_count", 0) : 0);
        // After the process is killed, the service is not recreated with an empty intent.
        return START_NOT_STICKY;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void addChatButton() {
        // The 56dp size is used for the icon and for the overlay window, so the window exactly
        // wraps the icon.
        int size = DeviceParams.convertDpToPixels(56, this);
        chatButton = new FrameLayout(this);
        ImageView icon = new ImageView(this);
        icon.setImageResource(R.drawable.ic_24_chat);
        icon.setScaleType(ImageView.ScaleType.CENTER);
        chatButton.addView(icon, new FrameLayout.LayoutParams(size, size));
        counterView = new TextView(this);
        counterView.setTextColor(Color.WHITE);
        counterView.setBackgroundColor(Color.RED);
        counterView.setGravity(Gravity.CENTER);
        chatButton.addView(counterView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        // TYPE_APPLICATION_OVERLAY is required from Android O; older versions use TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // FLAG_NOT_FOCUSABLE keeps key input, including the keyboard and back, with the app
        // underneath; TRANSLUCENT lets the window show transparent pixels.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // With TOP|START gravity, x and y are offsets from the top-left corner, which the drag
        // code adds deltas to.
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = 0;
        params.y = DeviceParams.convertDpToPixels(120, this);

        // Scaled touch slop is the device's distance in pixels before movement counts as a drag.
        int touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        chatButton.setOnTouchListener(new android.view.View.OnTouchListener() {
            private int startX;
            private int startY;
            private float touchX;
            private float touchY;
            private boolean moved;

            @Override
            public boolean onTouch(android.view.View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Raw screen coordinates are stored because the window itself moves;
                        // view-relative coordinates would shift with every update.
                        startX = params.x;
                        startY = params.y;
                        touchX = event.getRawX();
                        touchY = event.getRawY();
                        moved = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        int dx = (int) (event.getRawX() - touchX);
                        int dy = (int) (event.getRawY() - touchY);
                        // Once set, moved stays true for the gesture, so a drag that returns to
                        // its start is still not a tap. Example: slop 16px, dx 20 sets moved even
                        // if the finger later comes back.
                        if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) moved = true;
                        params.x = startX + dx;
                        params.y = startY + dy;
                        windowManager.updateViewLayout(chatButton, params);
                        return true;
                    case MotionEvent.ACTION_UP:
                        // A cancelled gesture falls to default and never opens the list.
                        if (!moved) openChatList();
                        return true;
                    default:
                        return false;
                }
            }
        });
        windowManager.addView(chatButton, params);
    }

    private void openChatList() {
        Intent intent = new Intent(this, ChatListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Stopping the service runs onDestroy, which removes the overlay.
        stopSelf();
    }

    private void updateCounter(int count) {
        // Guards updates that arrive before addChatButton has built the badge.
        if (counterView == null) return;
        counterView.setText(String.valueOf(count));
        // Example: count 3 shows "3"; count 0 or a negative count hides the badge entirely.
        counterView.setVisibility(count > 0 ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublishEvent event) {
        if ("refresh_floating_chat_button".equals(event.getMessageType())) {
            try {
                // A count string that is not a number (or is null) is skipped, so the badge keeps
                // its last value.
                updateCounter(Integer.parseInt(event.getUnreadChatCount()));
            } catch (NumberFormatException ignored) {
            }
        }
    }

    @Override
    public void onDestroy() {
        isActive = false;
        EventBus.getDefault().unregister(this);
        // Null check covers destruction before the button was added; clearing the field prevents a
        // second removeView.
        if (chatButton != null) {
            windowManager.removeView(chatButton);
            chatButton = null;
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service; binding is not supported.
        return null;
    }
}
