/*
 * Binds chat list rows and runs the per-row actions popup. After the base binding,
 * onBindViewHolder sets the row photo and makes the menu button send an analytic event and open a
 * popup. The popup's menu resource depends on the current chatType. Picking an entry updates the
 * row view model's status, sends its own analytic event and passes the item, chat type and an
 * action code to OnActionWithChatCallback.
 */
package com.renvotix.riachat.ui.chatlist.adapter;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;

import com.renvotix.riachat.R;
import com.renvotix.riachat.core.adapter.BindingAdapter;
import com.renvotix.riachat.core.adapter.BindingHolder;
import com.renvotix.riachat.databinding.ItemChatListBinding;
import com.renvotix.riachat.ui.chatlist.viewmodel.ChatListViewModel;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

public class BaseChatListAdapter extends BindingAdapter<ChatListItem> {

    /**
     * Held weakly so the adapter does not keep the screen's context alive; get() can return null
     * once that context is collected.
     */
    private WeakReference<Context> context;
    /**
     * Read when the menu button is tapped, not at bind time, so setChatType also changes the menu
     * used by rows that are already bound.
     */
    private int chatType;
    private OnActionWithChatCallback onActionWithChatCallback;
    private ActionWithChatAnalyticCallback analyticCallback;

    public BaseChatListAdapter(
            Context context,
            int chatType,
            OnActionWithChatCallback onActionWithChatCallback,
            ActionWithChatAnalyticCallback analyticCallback
    ) {
        this.chatType = chatType;
        this.context = new WeakReference<>(context);
        this.onActionWithChatCallback = onActionWithChatCallback;
        this.analyticCallback = analyticCallback;
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ImageView chatPhoto = ((ItemChatListBinding) holder.binding).chatPhoto;
        ChatListViewModel chatListViewModel = ((ItemChatListBinding) holder.binding).getViewModel();
        // 7836975 is the owner id of the assistant chat
        if (chatListViewModel.getOwnerId() == 7836975) {
            chatPhoto.setImageResource(R.drawable.ic_ria_logo_round);
        } else {
            // Non-assistant rows load the advert image with Picasso and show the no-photo drawable
            // while loading and when the load fails.
            Picasso.get()
                    .load(chatListViewModel.getAdvertImage())
                    .placeholder(R.drawable.img_no_photo)
                    .error(R.drawable.img_no_photo)
                    .into(chatPhoto);
        }

        // Read once per bind from the root view's tag under key -110, so the listener below acts
        // on whichever item the holder showed at bind time.
        ChatListItem chatListItem = (ChatListItem) holder.binding.getRoot().getTag(-110);
        ((ItemChatListBinding) holder.binding).chatListMenu.setOnClickListener(view -> {
            analyticCallback.sendAnalytic(
                    "chat_list",
                    "button_press",
                    "action_with_chat"
            );
            createPopupMenu(view, chatListItem);
        });
    }

    /**
     * Picks the menu resource from chatType; any value other than 0, 1 or 2 opens no popup.
     */
    private void createPopupMenu(View view, ChatListItem chatListItem) {
        // 0 - active, 1 - archive, 2 - spam
        switch (chatType) {
            case 0:
                createSpecificPopup(R.menu.menu_active_chat_actions, view, chatListItem, chatType);
                break;
            case 1:
                createSpecificPopup(R.menu.menu_archive_chat_actions, view, chatListItem, chatType);
                break;
            case 2:
                createSpecificPopup(R.menu.menu_spam_chat_actions, view, chatListItem, chatType);
                break;
        }
    }

    private void createSpecificPopup(
            @MenuRes int menuTypeId,
            View view,
            ChatListItem chatListItem,
            int chatType
    ) {
        PopupMenu popupMenu = new PopupMenu(this.context.get(), view);
        Menu menu = popupMenu.getMenu();
        popupMenu.getMenuInflater().inflate(menuTypeId, popupMenu.getMenu());
        // Only the active list hides the spam entry for the assistant chat; after that, any chat
        // already flagged as spam loses the spam entry, whatever the list.
        if (chatType == 0) {
            disableSpamFunctionalityForAssistant(chatListItem, menu);
        }
        if (chatListItem.getViewModel().isSpam()) {
            MenuItem markAsSpamAction = menu.findItem(R.id.mark_as_spam);
            markAsSpamAction.setVisible(false);
        }
        popupMenu.show();
        setupPopupClickListener(chatListItem, popupMenu, chatType);
    }

    private void disableSpamFunctionalityForAssistant(ChatListItem chatListItem, Menu menu) {
        if (chatListItem.getViewModel().getOwnerId() == 7836975) {
            MenuItem item = menu.findItem(R.id.mark_as_spam);
            item.setVisible(false);
        }

    }

    /**
     * Maps each entry to a new status and an action code: archive gives status 1 and code 0, spam
     * gives 2 and 1, restore from archive gives 0 and 2, restore from spam gives 0 and 3.
     */
    private void setupPopupClickListener(ChatListItem chatListItem, PopupMenu popupMenu, int chatType) {
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.add_to_archive) {
                // The category follows the list the popup came from; for example, archiving from
                // the active list (chatType 0) reports under "action_with_chat".
                String category = defineCategory(chatType);
                analyticCallback.sendAnalytic(
                        category,
                        "button_press",
                        "move_to_archive"
                );
                // Only archiving shows a toast; the other actions report nothing to the user.
                showToast(R.string.moved_to_archive);
                setChatStatus(chatListItem, 1);
                onActionWithChatClick(chatListItem, chatType, 0);
                return true;
            } else if (item.getItemId() == R.id.mark_as_spam) {
                String category = defineCategory(chatType);
                analyticCallback.sendAnalytic(
                        category,
                        "button_press",
                        "check_like_spam"
                );
                setChatStatus(chatListItem, 2);
                onActionWithChatClick(chatListItem, chatType, 1);
                return true;
            } else if (item.getItemId() == R.id.restore_from_archive) {
                analyticCallback.sendAnalytic(
                        "archive_screen",
                        "button_press",
                        "reestablish_archive_chat"
                );
                // Both restore actions report under a fixed category instead of using
                // defineCategory.
                setChatStatus(chatListItem, 0);
                onActionWithChatClick(chatListItem, chatType, 2);
            } else if (item.getItemId() == R.id.restore_from_spam) {
                analyticCallback.sendAnalytic(
                        "spam_screen",
                        "button_press",
                        "reestablish_spam_chat"
                );
                setChatStatus(chatListItem, 0);
                onActionWithChatClick(chatListItem, chatType, 3);
            }
            // Every branch, including an unmatched item, reports the click as handled.
            return true;
        });
    }

    private void onActionWithChatClick(ChatListItem chatListItem, int chatType, int statusAction) {
        onActionWithChatCallback.onActionWithChatClick(
                chatListItem,
                chatType,
                statusAction
        );
    }

    private void setChatStatus(ChatListItem chatListItem, int status) {
        chatListItem.getViewModel().setStatus(status);
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    protected void showToast(int message) {
        if (context != null) {
            Toast.makeText(context.get(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receives the item, the list type it was in (0 active, 1 archive, 2 spam) and the action code
     * set in setupPopupClickListener.
     */
    public interface OnActionWithChatCallback {
        void onActionWithChatClick(ChatListItem chatListItem, int selectChatType, int action);
    }

    /**
     * Receives analytic triples of category, action and event; every call in this adapter passes
     * "button_press" as the action.
     */
    public interface ActionWithChatAnalyticCallback {
        void sendAnalytic(@NonNull String category, @NonNull String action, String event);
    }

    /**
     * Maps the list type to an analytic category: 0 gives "action_with_chat", 2 gives
     * "spam_screen", and 1 or any other value gives "archive_screen".
     */
    @NonNull
    private String defineCategory(int chatType) {
        return chatType == 0 ? "action_with_chat" :
                chatType == 2 ? "spam_screen" : "archive_screen";
    }

}
