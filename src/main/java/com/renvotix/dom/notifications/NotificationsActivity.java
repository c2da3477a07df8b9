package com.renvotix.dom.notifications;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renvotix.common.NetworkMonitor;
import com.renvotix.common.events.EventSender;
import com.renvotix.common.util.GlobalFunctionKt;
import com.renvotix.dom.BaseBottomNavigationActivity;
import com.renvotix.dom.MainActivity;
import com.renvotix.dom.NoInternetActivity;
import com.renvotix.dom.notifications.R;
import com.renvotix.dom.RiaApplication;
import com.renvotix.dom.WebActivity;
import com.renvotix.dom.addingAdvert.AddingAdvertActivity;
import com.renvotix.dom.dataProviders.DeviceParams;
import com.renvotix.dom.notifications.data.dto.Notification;
import com.renvotix.dom.notifications.data.dto.NotificationsResponse;
import com.renvotix.dom.notifications.data.dto.count.GetCountDto;
import com.renvotix.dom.notifications.di.NotificationModule;
import com.renvotix.dom.notifications.presentation.adapter.NotificationsAdapter;
import com.renvotix.dom.notifications.presentation.presenter.NotificationsPresenter;
import com.renvotix.dom.notifications.presentation.view.NotificationsView;
import com.renvotix.dom.resources.customViewElements.TextViewLinkHandler;
import com.renvotix.resources.databinding.ActivityNotificationsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that lists notifications of one type, loads them page by page, deletes a row on swipe and
 * opens a row in NotificationViewActivity. The unread counter is kept in shared preferences.
 */
public class NotificationsActivity extends BaseBottomNavigationActivity<ActivityNotificationsBinding> implements NotificationsView {

    private static final String LOG_TAG = "NotificationsActivity";
    
    /**
     * Package-private, not private, because NotificationsActivity_MembersInjector assigns it
     * directly from the same package.
     */
    NotificationsPresenter presenter;

    private NotificationsAdapter notificationsAdapter;
    /**
     * The adapter is given this same list instance, so it is only ever mutated in place and the
     * adapter notified afterwards.
     */
    private final List<Notification> notificationList = new ArrayList<>();

    private ProgressDialog pd;
    private Drawable animations_refresh;
    private LinearLayoutManager layoutManager;
    private PopupMenu popup;

    /**
     * Snapshot of the stored unread counter taken in onCreate; only lowered when the detail screen
     * reports the notification as read.
     */
    private int unreadCount;
    /**
     * page is zero-based. notific_type is 0 all, 1 info, 2 important or 3 extra, matching
     * setTitleInfo and the popup menu.
     */
    private int page = 0, notific_type = 0;
    /**
     * count_adv is the server total for the current type and caps paging.
     * position_to_deletions_result is the row onDeleteSuccess removes; swipes and opened rows both
     * set it.
     */
    private int count_adv = 0, position_to_deletions_result = 0,
            position_to_view = 0;

    /**
     * loading is set by refresh and cleared when a page arrives or the empty state is shown.
     * new_search makes only the first response after a reset update the header and unread counter.
     */
    private boolean
            loading = false,
            new_search = true;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Injection fills presenter, so it must run before presenter.setView below.
        RiaApplication
                .getComponent()
                .plus(new NotificationModule())
                .inject(this);

        super.onCreate(savedInstanceState);
        presenter.setView(this);

        setupActionBar();

        pd = new ProgressDialog(this);
        pd.setMessage(getResources().getString(R.string.data_progress));

        binding.addAdvertsButton.setOnClickListener(v -> {
            // A stored phone string longer than two characters counts as having a phone; otherwise
            // a dialog explains that one is required.
            if (sPref.getString("user_phones", "").length() > 2) {
                startAddingActivity();
            } else {
                startLoginDialog();
            }
        });

        layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewNotifications.setLayoutManager(layoutManager);

        // The click position indexes notificationList directly, which holds because the adapter
        // shares that list.
        notificationsAdapter = new NotificationsAdapter(this, notificationList, position -> {
            GlobalFunctionKt.logE(LOG_TAG, "On click on position of -> " + position);
            openNotificationView(position);
        });
        new ItemTouchHelper(simpleItemTouchCallback).attachToRecyclerView(binding.recyclerViewNotifications);

        binding.recyclerViewNotifications.setAdapter(notificationsAdapter);

        // Loads the next page when the list is scrolled close to its end
        binding.recyclerViewNotifications.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItem = 0;
            int visibleItemCount, totalItemCount;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int scrollState) {
                super.onScrollStateChanged(view, scrollState);

                // Checked when the scroll state changes, not on every pixel scrolled.
                visibleItemCount = view.getChildCount();
                totalItemCount = notificationsAdapter.getItemCount();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                if (!loading) {
                    // No further pages once everything the server reported is loaded, or while
                    // nothing is loaded yet.
                    if (totalItemCount > 0 && totalItemCount < count_adv) {
                        // Prefetch when within 7 rows of the end. Example: 40 loaded, 5 visible,
                        // first visible 28: 40 - 5 = 35 <= 28 + 7, so the next page loads.
                        if ((totalItemCount - visibleItemCount) <= (firstVisibleItem + 7)) {
                            if (NetworkMonitor.isOnline()) {
                                pd.show();
                                page++;
                                presenter.loadNotifications(notific_type, page);
                            } else
                                noInternetStart();
                        }
                    }
                }
            }
        });

        unreadCount = getNotificationCount();

        // Always empty on a fresh creation, so page 0 of type 0 is requested.
        if (notificationList.isEmpty()) {
            pd.show();
            presenter.loadNotifications(notific_type, page);
        }
        // The counts fill the popup menu titles in onCountLoaded.
        presenter.loadCount();
        registerBroadcastRecievers();
        EventSender.sendScreenName("notifications");
    }

    private void noInternetStart() {
        startActivity(new Intent(this, NoInternetActivity.class));
    }

    @Override
    public void onCountLoaded(GetCountDto countDto) {
        // The popup is built in setupActionBar, which runs before any count request.
        if (popup != null) {
            MenuItem allNotificationsItem = popup.getMenu().findItem(R.id.all_notifications);
            MenuItem extraNotificationsItem = popup.getMenu().findItem(R.id.extra_notifications);
            MenuItem importantNotificationsItem = popup.getMenu().findItem(R.id.important_notifications);
            MenuItem infoNotificationsItem = popup.getMenu().findItem(R.id.info_notifications);
            allNotificationsItem.setTitle(getString(R.string.notifications_menu_all) + getMenuCount(countDto.total));
            extraNotificationsItem.setTitle(getString(R.string.notifications_menu_extra) + getMenuCount(countDto.emergency));
            importantNotificationsItem.setTitle(getString(R.string.notifications_menu_important) + getMenuCount(countDto.important));
            infoNotificationsItem.setTitle(getString(R.string.notifications_menu_info) + getMenuCount(countDto.informingOld));
        }
        // Redraws the header from count_adv, so a decrement from a delete shows up.
        setTitleInfo(count_adv);
    }

    /**
     * Example: 5 gives " (5)" for menu titles.
     */
    private String getMenuCount(int i) {
        return " (" + i + ")";
    }

    /**
     * Example: 5 gives "(5)" for the toolbar counter.
     */
    private String getMenuCountNoSpace(int i) {
        return "(" + i + ")";
    }

    @Override
    public void processNotificationsError() {
        if (pd != null && pd.isShowing()) {
            pd.hide();
        }
        // Rows already shown stay visible after a failed page load; the empty state appears only
        // when nothing was loaded.
        if (notificationList.isEmpty()) {
            setNoAdvert();
        }
    }

    /**
     * Reached both from a swipe delete and from the detail screen reporting "removed"; the row
     * removed is position_to_deletions_result.
     */
    @Override
    public void onDeleteSuccess() {
        count_adv--;
        notificationsAdapter.removeItem(position_to_deletions_result);
        presenter.loadCount();
        toast(getString(R.string.notification__deleted__success));
        EventSender.sendAnalytic("delete_notification");
    }

    @Override
    public void onDeleteError() {
        // Redraws the swiped row so it slides back into view after a failed delete.
        notificationsAdapter.notifyItemChanged(position_to_deletions_result);
        toast(getString(R.string.notification__deleted__error));
    }

    @Override
    public void onNotificationLoaded(NotificationsResponse response) {
        if (animations_refresh != null) ((Animatable) animations_refresh).stop();
        pd.hide();
        loading = false;

        // Header total and unread counter come only from the first page after a reset; later pages
        // just append.
        if (new_search) {
            new_search = false;
            setTitleInfo(response.total);
            setNotificationsCount(response.unread);
        }

        if (response.notificationList != null) {
            notificationList.addAll(response.notificationList);
            notificationsAdapter.notifyDataSetChanged();
        }

        if (notificationList == null || notificationList.isEmpty()) {
            setNoAdvert();
        }
    }

    /**
     * Stored under "notifications_counter", which getNotificationCount reads. A null count throws
     * on unboxing.
     */
    public void setNotificationsCount(Integer count) {
        SharedPreferences.Editor ed = sPref.edit();
        ed.putInt("notifications_counter", count);
        ed.apply();
    }

    public int getNotificationCount() {
        return sPref.getInt("notifications_counter", 0);
    }

    private void toast(@NonNull String msg) {
        int TAOST_DURATION = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(this, msg, TAOST_DURATION);
        toast.show();
    }

    /**
     * Swaps the list for the empty placeholder; cleanAllData switches the visibility back.
     */
    public void setNoAdvert() {
        if (animations_refresh != null) ((Animatable) animations_refresh).stop();
        binding.recyclerViewNotifications.setVisibility(View.GONE);
        binding.noNotification.setVisibility(View.VISIBLE);

        loading = false;
        pd.dismiss();
    }

    private void startAddingActivity() {
        Intent intent = new Intent(this, AddingAdvertActivity.class);
        // The activity is finished and the target started with CLEAR_TOP, so this screen does not
        // stay in the back stack behind it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
        finish();
    }

    /**
     * Also stores count into count_adv, which limits paging in the scroll listener.
     */
    private void setTitleInfo(int count) {
        count_adv = count;
        binding.toolbarSelectorCount.setText(getMenuCountNoSpace(count));
        switch (notific_type) {
            case 0:
                binding.toolbarSelectorTitle.setText(getResources().getString(R.string.notifications_menu_all));
                break;
            case 1:
                binding.toolbarSelectorTitle.setText(getResources().getString(R.string.notifications_menu_info));
                break;
            case 2:
                binding.toolbarSelectorTitle.setText(getResources().getString(R.string.notifications_menu_important));
                break;
            case 3:
                binding.toolbarSelectorTitle.setText(getResources().getString(R.string.notifications_menu_extra));
                break;
        }
    }

    /**
     * Resets paging to page 0 and arms new_search; must run before requesting a new type or a
     * refresh so the next response replaces the header.
     */
    public void cleanAllData() {
        page = 0;
        count_adv = 0;
        new_search = true;
        notificationList.clear();
        notificationsAdapter.notifyDataSetChanged();

        binding.recyclerViewNotifications.setVisibility(View.VISIBLE);
        binding.noNotification.setVisibility(View.GONE);
    }

    private void startLoginDialog() {
        ContextThemeWrapper ctw = new ContextThemeWrapper(this, R.style.DialogBaseTheme);

        AlertDialog.Builder alBuilder = new AlertDialog.Builder(ctw);
        alBuilder.setTitle(getResources().getString(R.string.no_phone_number));
        // The message is HTML; its links open in WebActivity and close the dialog.
        alBuilder.setMessage(Html.fromHtml(getResources().getString(R.string.no_adding_without_phone_number)));

        alBuilder.setPositiveButton("OK", (dialog, whichButton) -> dialog.dismiss());
        final AlertDialog det = alBuilder.show();
        // The message view exists only after show(), hence the lookup follows it.
        TextView textView = det.findViewById(android.R.id.message);
        textView.setMovementMethod(new TextViewLinkHandler() {
            @Override
            public void onLinkClick(String url) {
                Intent intent = new Intent(NotificationsActivity.this, WebActivity.class);
                intent.putExtra("request_url", url);
                intent.putExtra("window_title", getResources().getString(R.string.profile_title));
                startActivity(intent);
                det.dismiss();
            }
        });
    }

    /**
     * Closes this screen when a logout broadcast arrives; registered in onCreate and unregistered
     * in onDestroyCleanUp.
     */
    private final BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    public void registerBroadcastRecievers() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.renvotix.dom.ACTION_LOGOUT");

        ContextCompat.registerReceiver(this, logoutReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void setupActionBar() {
        setSupportActionBar(binding.notificationsToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(null);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        popup = new PopupMenu(this, binding.toolbarSelectors);
        popup.inflate(R.menu.notifications_toolbar_popup_menu);

        // The item listener is set again on every tap, replacing the previous one.
        binding.toolbarSelectors.setOnClickListener(v -> {

            popup.show();

            popup.setOnMenuItemClickListener(item -> {
                // Runs first so each request below goes out with page 0 and an empty list.
                cleanAllData();
                switch (item.getItemId()) {
                    case R.id.all_notifications:
                        notific_type = 0;
                        presenter.loadNotifications(0, page);
                        break;
                    case R.id.info_notifications:
                        notific_type = 1;
                        presenter.loadNotifications(1, page);
                        EventSender.sendAnalytic("to_informative");
                        break;
                    case R.id.important_notifications:
                        notific_type = 2;
                        presenter.loadNotifications(2, page);
                        EventSender.sendAnalytic("to_important");
                        break;
                    case R.id.extra_notifications:
                        notific_type = 3;
                        presenter.loadNotifications(3, page);
                        EventSender.sendAnalytic("to_emergency");
                        break;
                }
                return true;
            });
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.notifications_menu_anim, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Cleanup happens before super.onDestroy while the presenter and receiver are still in
        // place.
        onDestroyCleanUp();
        super.onDestroy();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    private void onDestroyCleanUp() {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
        unregisterReceiver(logoutReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_refresh:
                // A refresh tap is ignored while loading is set.
                if (!loading) {
                    animations_refresh = item.getIcon();
                    if (animations_refresh instanceof Animatable) {
                        ((Animatable) animations_refresh).start();
                    }
                    cleanAllData();

                    // True here, since cleanAllData just emptied the list.
                    if (notificationList.isEmpty()) {
                        if (NetworkMonitor.isOnline()) {
                            loading = true;
                            pd.show();
                            presenter.loadNotifications(notific_type, page);
                        } else
                            noInternetStart();
                    }
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // When this is the only activity in the task, MainActivity is opened first so back does
        // not leave the app.
        if (isTaskRoot()) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            finish();
        }
        super.onBackPressed();
    }

    /**
     * Both stored positions point at the opened row so the detail result updates or removes that
     * row.
     */
    public void openNotificationView(int position) {
        position_to_view = position;
        position_to_deletions_result = position;
        // The detail screen receives the notification as JSON under "object".
        String notif = new Gson().toJson(notificationList.get(position));
        Intent intent = new Intent(this, NotificationViewActivity.class);
        intent.putExtra("object", notif);
        notificationResultLauncher.launch(intent);
        EventSender.sendAnalytic("view_notification");
    }

    /**
     * Rows can be swiped left or right to delete; dragging is off (no drag directions, onMove
     * returns false).
     */
    private final ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
        final Paint p = new Paint();

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                View itemView = viewHolder.itemView;

                // The icon is drawn a third of the way down the row. Example: a 90 px row puts it
                // at top + 30.
                float height = ((float) itemView.getBottom() - (float) itemView.getTop()) / 3;
                // Positive dX is a swipe to the right, uncovering the left side; the icon sits 16
                // dp from the left edge.
                if (dX > 0) {
                    p.setColor(getResources().getColor(R.color.text_color_login));
                    RectF background = new RectF((float) itemView.getLeft(), (float) itemView.getTop(), dX, (float) itemView.getBottom());
                    c.drawRect(background, p);
                    Drawable d = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_menu_clear_search, null);
                    Bitmap im = DeviceParams.drawableToBitmap(d);
                    float l = DeviceParams.convertDpToPixels(16, NotificationsActivity.this);

                    c.drawBitmap(im, (float) itemView.getLeft() + l, (float) itemView.getTop() + height, p);
                } else {
                    p.setColor(getResources().getColor(R.color.text_color_login));
                    RectF background = new RectF((float) itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
                    c.drawRect(background, p);
                    final Drawable d = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_menu_clear_search, null);
                    final Bitmap im = DeviceParams.drawableToBitmap(d);
                    // On a left swipe the icon sits 40 dp in from the right edge.
                    final float l = DeviceParams.convertDpToPixels(40, NotificationsActivity.this);

                    c.drawBitmap(im, (float) itemView.getRight() - l, (float) itemView.getTop() + height, p);
                }
            }
            // Called after the background so the row itself is drawn over it.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
            int position = viewHolder.getAdapterPosition();

            if (position < notificationList.size()) {
                String id = notificationList.get(position).id;
                // Only rows with a non-empty id are sent for deletion; the outcome arrives in
                // onDeleteSuccess or onDeleteError using the saved position.
                if (!TextUtils.isEmpty(id)) {
                    if (NetworkMonitor.isOnline()) {
                        position_to_deletions_result = position;

                        presenter.deleteNotification(id);
                    } else noInternetStart();
                }
            }
        }
    };

    /**
     * Registered during field initialization, because the Activity Result API only allows
     * registration before the activity is started.
     */
    private final ActivityResultLauncher<Intent> notificationResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            (result) -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // "removed" is handled exactly like a successful swipe delete; otherwise the
                    // row is just marked viewed.
                    if (result.getData().getBooleanExtra("removed", false)) {
                        onDeleteSuccess();
                    } else {
                        notificationsAdapter.setItemViewed(position_to_view);
                    }

                    if (result.getData().getBooleanExtra("readed", false)) {
                        // The stored unread counter is never lowered below zero.
                        if (unreadCount > 0) {
                            unreadCount--;
                            setNotificationsCount(unreadCount);
                        }
                    }
                }
            });

    @Override
    public void setViewBinding() {
        binding = ActivityNotificationsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getFormTypeByMenuItemId(int menuItemId) {
        return 31;
    }

    @Override
    public void registerBottomMenuListener() {
        binding.bottomMenu.navigation.setOnItemSelectedListener(this);
    }

    @Nullable
    @Override
    public Integer getAnalyticFormTypeForChat() {
        return 31;
    }

    @Override
    public int currentMenuItem() {
        // Bottom navigation item shown as selected on this screen.
        return R.id.action_menu;
    }
}
