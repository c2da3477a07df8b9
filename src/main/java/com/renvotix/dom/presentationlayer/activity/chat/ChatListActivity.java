/*
 * Chat list screen with a bottom menu. On creation it sets the toolbar, places a ChatListFragment
 * in the container under its class name as tag, registers two app-private broadcast receivers and
 * reports push-notification data from the launching intent. The logout broadcast closes the
 * screen. The refresh broadcast restarts it with the same intent. Both receivers are removed in
 * onDestroy. restartCurrentFragment rebuilds the view of a fragment found by tag. The last three
 * overrides give the base class the binding, the bottom-menu listener and the menu item to
 * highlight.
 */
package com.renvotix.dom.presentationlayer.activity.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.renvotix.common.util.GlobalFunctionKt;
import com.renvotix.dom.BaseBottomNavigationActivity;
import com.renvotix.dom.R;
import com.renvotix.dom.presentationlayer.fragment.chat.chatlist.view.ChatListFragment;
import com.renvotix.resources.databinding.ActivityChatListBinding;

import org.greenrobot.eventbus.EventBus;

public class ChatListActivity extends BaseBottomNavigationActivity<ActivityChatListBinding> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.toolbar);
        // The fragment is tagged with its class name, the kind of tag restartCurrentFragment looks
        // up.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new ChatListFragment(), ChatListFragment.class.getName()).commit();

        registerBroadcastReceivers();

        if(getIntent().hasExtra("push_notification_click_event"))
            GlobalFunctionKt.sendPushNotificationClickEvent(getIntent());

        if(getIntent().hasExtra("push_notification_r_metric"))
            dataProvider.sendPushNotificationRMetric(getIntent().getStringExtra("push_notification_r_metric"));
    }

    private final BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    private final BroadcastReceiver refreshReceiverApp = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Finishing and then starting the same intent recreates the screen from scratch, so
            // the list fragment and its data load again with the original extras.
            finish();
            startActivity(getIntent());
        }
    };

    private void registerBroadcastReceivers() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.renvotix.dom.ACTION_LOGOUT");

        IntentFilter refreshFilter = new IntentFilter();
        refreshFilter.addAction("com.renvotix.dom.ACTION_REFRESH");

        // RECEIVER_NOT_EXPORTED limits both receivers to broadcasts sent from within this app.
        ContextCompat.registerReceiver(this, refreshReceiverApp, refreshFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, logoutReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Both receivers were registered in onCreate; unregisterReceiver throws if a receiver is
        // not registered at this point.
        unregisterReceiver(logoutReceiver);
        unregisterReceiver(refreshReceiverApp);
    }

    public void restartCurrentFragment(String tag) {
        Fragment curFragment = getSupportFragmentManager().findFragmentByTag(tag);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Detaching and then attaching in one transaction destroys and recreates the fragment's
        // view but keeps the same instance; commitAllowingStateLoss lets this run even after the
        // activity state has been saved.
        ft.detach(curFragment);
        ft.attach(curFragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void setViewBinding() {
        binding = ActivityChatListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void registerBottomMenuListener() {
        binding.bottomMenu.navigation.setOnItemSelectedListener(this);
    }

    @Override
    public int currentMenuItem() {
        return R.id.action_chat;
    }
}
