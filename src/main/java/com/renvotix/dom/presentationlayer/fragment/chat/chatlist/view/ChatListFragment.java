/*
 * Hosts the chat list inside ChatListActivity and implements the view callbacks of the shared base
 * fragment. It drives the toolbar category selector, opens the chat, complaint and settings
 * screens, updates the launcher badge and handles re-login. It always assumes its activity is a
 * ChatListActivity and casts it to reach the toolbar binding. Most callbacks check getActivity()
 * for null and post their UI work through runOnUiThread. The preferences and data provider created
 * in onViewCreated are then used by relogin and reloginUnsuccessful.
 */
package com.renvotix.dom.presentationlayer.fragment.chat.chatlist.view;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvotix.common.events.EventSender;
import com.renvotix.dom.R;
import com.renvotix.dom.RiaApplication;
import com.renvotix.dom.UserProfileActivity;
import com.renvotix.dom.dataProviders.DeviceParams;
import com.renvotix.dom.dataProviders.DomDataProvider;
import com.renvotix.dom.presentationlayer.activity.chat.ChatActivity;
import com.renvotix.dom.presentationlayer.activity.chat.ChatListActivity;
import com.renvotix.dom.presentationlayer.fragment.chat.chatlist.di.ChatListModule;
import com.renvotix.dom.presentationlayer.fragment.chat.chatlist.presenter.ChatListPresenter;
import com.renvotix.dom.presentationlayer.fragment.chat.complaint.ComplaintChatFragmentDom;
import com.renvotix.dom.presentationlayer.fragment.chat.setting.SettingChatFragmentDom;
import com.renvotix.resources.databinding.ActivityChatListBinding;
import com.renvotix.riaauth.utils.RiaAuthHelper;
import com.renvotix.riachat.core.ChatSingleFragmentActivity;
import com.renvotix.riachat.ui.chatlist.view.BaseChatListFragment;

import me.leolin.shortcutbadger.ShortcutBadger;

public class ChatListFragment extends BaseChatListFragment<ChatListPresenter> implements DomDataProvider.UserReloginCallback {

    /**
     * Created in onViewCreated and null before it, so relogin depends on the view having been
     * created.
     */
    private DomDataProvider dataProvider;
    /**
     * Default shared preferences. They supply the stored login for relogin and are passed to
     * clearUserInfo after a failed re-login.
     */
    private SharedPreferences sPref;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        dataProvider = new DomDataProvider(requireActivity(), sPref);
        // Shows the active-chat count as soon as the view exists, e.g. a counter of 3 displays as
        // "(3)".
        refreshSelectorCounter(String.valueOf(presenter.activeChatCounter));
    }

    @Override
    public void createPopupMenu() {
        ((ActivityChatListBinding) ((ChatListActivity) requireActivity()).binding).toolbarSelector.setOnClickListener(v -> {
            popupMenu = new PopupMenu(getContext(), v);
            popupMenu.getMenuInflater().inflate(R.menu.menu_chat_categories, popupMenu.getMenu());
            refreshPopupTitle(popupMenu);
            popupMenu.show();

            // Active chats map to index 0 and the archive to index 1. Each choice swaps the title,
            // shows that list's counter and reports a screen name. Any other item id changes
            // nothing but is still consumed by returning true.
            popupMenu.setOnMenuItemClickListener(menuItem -> {
                switch (menuItem.getItemId()) {
                    case R.id.chat_active:
                        refreshUi(R.string.chat_active_title, 0, presenter.activeChatCounter);
                        sendScreenName("open_active_chat_screen");
                        break;
                    case R.id.chat_archive:
                        refreshUi(R.string.chat_archive_title, 1, presenter.archiveChatCounter);
                        sendScreenName("open_archive_screen");
                        break;
                }
                return true;
            });
        });
    }

    @Override
    public void sendScreenName(String screenName) {
        EventSender.sendScreenName(screenName);
    }

    @Override
    protected void inject() {
        // Adds ChatListModule to the application component, which then fills this fragment's
        // injected fields, including the presenter.
        RiaApplication.getComponent().plus(new ChatListModule(getActivity())).inject(this);
    }

    @Override
    public void sendAnalytic(String category, String action, String label) {
        // As in the presenter, only the label is forwarded to the event sender.
        EventSender.sendAnalytic(label);
    }

    @Override
    public void openChat(int chatId, int projectId, int advertId) {
        Activity activity = getActivity();
        if (activity != null) {
            // REORDER_TO_FRONT brings an existing ChatActivity forward instead of stacking a new
            // one. The three ids travel as int extras under project_id, chat_id and advert_id.
            activity.runOnUiThread(() -> {
                Bundle bundle = new Bundle();
                bundle.putInt("project_id", projectId);
                bundle.putInt("chat_id", chatId);
                bundle.putInt("advert_id", advertId);
                Intent intent = new Intent(activity, ChatActivity.class);
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                activity.startActivity(intent);
            });
        }
    }

    @Override
    public void refreshSelectorTitle(int title) {
        Activity activity = getActivity();
        if (activity != null) {
            // Blanks the counter before setting the new title, so no stale count is shown until
            // refreshSelectorCounter fills it again.
            activity.runOnUiThread(() -> {
                ((ActivityChatListBinding) ((ChatListActivity) activity).binding).toolbarSelectorCount.setText("");
                ((ActivityChatListBinding) ((ChatListActivity) activity).binding).toolbarSelectorTitle.setText(title);
            });
        }
    }

    @Override
    public void refreshSelectorCounter(String count) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                // Wraps the count in brackets, so "5" becomes "(5)" and an empty string becomes
                // "()".
                String countText = "(" + count + ")";
                ((ActivityChatListBinding) ((ChatListActivity) activity).binding).toolbarSelectorCount.setText(countText);
            });
        }
    }

    @Override
    public void recreateFragment() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // Checked again inside the runnable because the fragment can be detached between
                // posting the work and running it.
                if (getActivity() != null) {
                    ((ChatListActivity) getActivity()).restartCurrentFragment(ChatListFragment.class.getName());
                }
            });
        }
    }

    @Override
    public void updateBadgeForAppIcon(int count) {
        // Sets the launcher icon badge to the given count.
        ShortcutBadger.applyCount(getActivity(), count);
    }

    @Override
    public void startNoInternetActivity() {
        DeviceParams.startNoInternetActivity(requireActivity());

    }

    @Override
    public void reloginSuccessful() {
    }

    @Override
    public void relogin() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                // Re-authenticates with the login from the default preferences and the password
                // from the separate password preferences; both default to empty strings. This
                // fragment is passed as the re-login callback.
                dataProvider.reloginUser(sPref.getString("user_login", ""), RiaAuthHelper.getPasswordPreferences(activity).getString("user_pswd", ""), ChatListFragment.this);
            });
        }
    }

    @Override
    public void reloginUnsuccessful() {
        // Clears the saved user data through the same default preferences after a re-login fails.
        UserProfileActivity.clearUserInfo(sPref, getActivity());
    }

    @Override
    public void disablePopupMenu() {
        // Removing the click listener stops the toolbar selector from opening the category menu.
        if (getActivity() != null) {
            ((ActivityChatListBinding) ((ChatListActivity) getActivity()).binding).toolbarSelector.setOnClickListener(null);
        }
    }

    @Override
    public void openComplaintChat(int chatId, int projectId, int advertId) {
        Bundle bundle = new Bundle();
        bundle.putInt("project_id", projectId);
        bundle.putInt("chat_id", chatId);
        bundle.putInt("advert_id", advertId);
        // Unlike openChat, starts the complaint screen directly, without a UI-thread post or an
        // activity null check. It passes the same three ids and a localized title.
        ChatSingleFragmentActivity.startWithFragment(getContext(), ComplaintChatFragmentDom.class.getName(), bundle, getString(R.string.chat_complain_on_opponent));
    }

    @Override
    protected void openSettingsChat() {
        // The settings screen starts with an empty argument bundle and a localized title.
        ChatSingleFragmentActivity.startWithFragment(getContext(), SettingChatFragmentDom.class.getName(), new Bundle(), getString(R.string.settings_chat));
    }
}
