/*
 * Abstract chat list screen that shows the presenter's view-model chat list in a RecyclerView,
 * with swipe-to-refresh, a toolbar refresh action, endless paging and per-chat actions. Subclasses
 * build the popup menu and send the screen-name analytics. Every reload goes through
 * refreshChatList(), which requests the current chatType when the socket is connected and calls
 * recreateFragment otherwise. The presenter answers through the ChatListView callbacks, and most
 * of them post their work to the UI thread and do nothing once the fragment has no activity.
 */
package com.renvotix.riachat.ui.chatlist.view;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvotix.common.socket.SocketClient;
import com.renvotix.riachat.BR;
import com.renvotix.riachat.R;
import com.renvotix.riachat.core.ChatSingleFragmentActivity;
import com.renvotix.riachat.core.CoreFragment;
import com.renvotix.riachat.databinding.FragmentChatListBinding;
import com.renvotix.riachat.ui.chat_settings.view.SettingChatFragment;
import com.renvotix.riachat.ui.chatlist.adapter.BaseChatListAdapter;
import com.renvotix.riachat.ui.chatlist.adapter.ChatListItem;
import com.renvotix.riachat.ui.chatlist.presenter.BaseChatListPresenter;
import com.renvotix.riachat.ui.complaint_chat.view.ComplaintChatFragment;
import com.renvotix.riachat.util.ChatEndlessRecyclerOnScrollListener;

import java.util.List;

public abstract class BaseChatListFragment<P extends BaseChatListPresenter>
        extends CoreFragment<P> implements ChatListView, BaseChatListAdapter.OnActionWithChatCallback, BaseChatListAdapter.ActionWithChatAnalyticCallback {

    protected FragmentChatListBinding binding;
    private BaseChatListAdapter chatListAdapter;
    private LinearLayoutManager manager;
    protected PopupMenu popupMenu;
    private Drawable animationsRefresh;
    /**
     * Type 0 is requested from the presenter as 0 and any other value as 3 (see
     * refreshChatList(int)); it is also passed to chat clicks and to paging requests.
     */
    protected int chatType = 0;
    /**
     * Stops the toolbar refresh action from starting a second reload; it is cleared in setChatList
     * or by the presenter through setIsLoading.
     */
    private boolean isLoading;
    @Override
    public int getViewModelId() {
        return BR.viewModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_list;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without this, onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true);
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        presenter.attachView(this);
        sendScreenName("open_active_chat_screen");
        // The adapter gets the initial chatType here; refreshChatList(int) later updates it
        // through setChatType.
        chatListAdapter = new BaseChatListAdapter(getActivity(), chatType, this, this);
        manager = new LinearLayoutManager(getActivity());
        binding.listChat.setLayoutManager(manager);
        binding.listChat.setAdapter(chatListAdapter);
        binding.listChat.addOnScrollListener(getListener(manager));
        // The shimmer placeholder stays up until setChatList, showErrorContent or showUserIsBaned
        // hides it.
        binding.shimmerViewContainer.setVisibility(View.VISIBLE);
        binding.swipeToRefresh.setColorSchemeResources(R.color.chat_side_menu_backgr);

        // With no active chats, the shimmer placeholder replaces the empty state; otherwise the
        // progress bar shows over the current list. The socket is reconnected if needed and the
        // swipe spinner is stopped at once, and refreshChatList then recreates the fragment if the
        // socket is still down.
        binding.swipeToRefresh.setOnRefreshListener(() -> {
            if (presenter.activeChatCounter == 0) {
                binding.shimmerViewContainer.setVisibility(View.VISIBLE);
                binding.noItemsImage.setVisibility(View.GONE);
                binding.noItemsText.setVisibility(View.GONE);
                setProgressVisibility(View.GONE);
            } else {
                setProgressVisibility(View.VISIBLE);
            }

            if (!SocketClient.INSTANCE.getSocket().isConnected()) {
                presenter.prepareSocketConnection();
            }
            binding.swipeToRefresh.setRefreshing(false);
            refreshChatList();
        });
        chatListAdapter.setOnItemClickListener(chatModel -> presenter.onChatListClick(chatModel, chatType));
        createPopupMenu();
        return binding.getRoot();
    }

    /**
     * Appends to whatever title the item already has, so "Active" with a counter of 5 becomes
     * "Active (5)".
     */
    protected void refreshPopupTitle(MenuItem item, int counter) {
        String title = item.getTitle() + " (" + counter + ")";
        item.setTitle(title);
    }

    /**
     * Fills the active and archive popup entries with the presenter's counters.
     */
    protected void refreshPopupTitle(PopupMenu popup) {
        refreshPopupTitle(popup.getMenu().findItem(R.id.chat_active), presenter.activeChatCounter);
        refreshPopupTitle(popup.getMenu().findItem(R.id.chat_archive), presenter.archiveChatCounter);
    }


    /**
     * Called at the end of onCreateView, after the binding and adapter exist; subclasses are
     * expected to build popupMenu here.
     */
    public abstract void createPopupMenu();

    public abstract void sendScreenName(String screenName);

    @Override
    public void setViewModel(int viewModelId, Object object) {
        binding.setVariable(viewModelId, object);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // If the settings item is already present it is only made visible; otherwise the menu is
        // rebuilt, and a banned user gets an empty menu.
        if (menu.findItem(R.id.action_setting) != null) {
            menu.findItem(R.id.action_setting).setVisible(true);
        } else {
            menu.clear();
            if (!SocketClient.INSTANCE.getConnectionInfo().isBannedUser()) {
                inflater.inflate(R.menu.chat_list_menu_animated, menu);
            }
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The reload starts only when the icon is Animatable, inside the same check that starts
        // its animation; stopRefreshAnimation later stops it through animationsRefresh.
        if (item.getItemId() == R.id.action_refresh) {
            if (!isLoading) {
                isLoading = true;
                animationsRefresh = item.getIcon();
                if (animationsRefresh instanceof Animatable) {
                    ((Animatable) animationsRefresh).start();
                    refreshChatList();
                }
            }
            return true;
        } else if (item.getItemId() == R.id.action_setting) {
            sendAnalytic(null, null, "chat_settings");
            openSettingsChat();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void refreshChatList() {
        // When connected, it reloads the current type and swaps in a new paging listener so that
        // paging starts over.
        if (SocketClient.INSTANCE.getSocket().isConnected()) {
            refreshChatList(chatType);
            refreshScrollListener();
        } else {
            recreateFragment();
        }
    }

    @Override
    public void openComplaintChat(int chatId, int projectId, int advertId) {
        // The complaint screen receives the three ids under these keys.
        Bundle bundle = new Bundle();
        bundle.putInt("chat_id", chatId);
        bundle.putInt("project_id", projectId);
        bundle.putInt("advert_id", advertId);
        ChatSingleFragmentActivity.startWithFragment(getContext(),
                ComplaintChatFragment.class.getName(), bundle,
                getString(R.string.chat_complain_on_opponent));
    }

    @Override
    public void showUserIsBaned() {
        binding.shimmerViewContainer.setVisibility(View.GONE);
        // A ViewStub can be inflated only once, so this is meant to run once per view.
        binding.banedStubView.getViewStub().inflate();
    }

    protected void openSettingsChat() {
        // Forwards this fragment's own arguments unchanged to the settings screen.
        ChatSingleFragmentActivity.startWithFragment(getContext(),
                SettingChatFragment.class.getName(), getArguments(),
                getString(R.string.chat_complain_on_opponent));
    }

    /**
     * The selector switches types here: the list is cleared and requested for the new type before
     * chatType is stored. From then on, paging reads the new value because onLoadMore looks up
     * chatType each time it is called.
     */
    protected void refreshUi(@StringRes int title, int type, int count) {
        refreshScrollListener();
        refreshSelectorTitle(title);
        refreshChatList(type);
        chatType = type;
        refreshSelectorCounter(String.valueOf(count));
    }

    @Override
    public void setProgressVisibility(int visability) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> binding.progressBar.setVisibility(visability));
        }
    }

    @Override
    public void stopRefreshAnimation() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (animationsRefresh instanceof Animatable) {
                    if (((Animatable) animationsRefresh).isRunning()) {
                        ((Animatable) animationsRefresh).stop();
                    }
                }
            });
        }
    }

    @Override
    public void replaceNewMessageToStart(ChatListItem chatListModel) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (presenter.getViewModel().chatList.size() > 0) {
                    if (presenter.getViewModel().chatList.contains(chatListModel) && presenter.getViewModel().chatList.indexOf(chatListModel) > 0) {
                        presenter.getViewModel().chatList.remove(chatListModel);
                        presenter.getViewModel().chatList.add(0, chatListModel);
                        if (manager.findFirstVisibleItemPosition() == 0){
                            manager.scrollToPosition(0);
                        } else {
                            manager.scrollToPosition(manager.findFirstVisibleItemPosition() - 1);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void setChatList(List<ChatListItem> chatListModels) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (isAdded()) {
                    presenter.getViewModel().chatList.addAll(chatListModels);
                    binding.shimmerViewContainer.setVisibility(View.GONE);
                    if (chatListAdapter.getItems() == null) {
                        chatListAdapter.setItems(presenter.getViewModel().chatList);
                    }
                    setProgressVisibility(View.GONE);
                    stopRefreshAnimation();
                    showErrorContent(getString(R.string.chat_list_no_items_message));
                    chatListAdapter.notifyDataSetChanged();
                    isLoading = false;
                }
            });
        }
    }

    /**
     * The clear is posted with runOnUiThread, which runs it at once on the UI thread and queues it
     * from any other thread.
     */
    private void refreshChatList(int type) {
        chatListAdapter.setChatType(type);
        if (chatListAdapter.getItems() != null) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> chatListAdapter.getItems().clear());
            }
        }
        if (type == 0) {
            presenter.getChatList(type);
        } else {
            // every other type is requested as type 3
            presenter.getChatList(3);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is reset before the reload, so each change set elsewhere causes only one
        // refresh.
        if (SocketClient.INSTANCE.getChatUserInfo().isChatChange()) {
            SocketClient.INSTANCE.getChatUserInfo().setChatChange(false);
            refreshChatList();
        }
    }

    /**
     * The old scroll listener is dropped together with any paging state it held, and a new one
     * takes its place.
     */
    private void refreshScrollListener() {
        binding.swipeToRefresh.setRefreshing(false);
        binding.listChat.clearOnScrollListeners();
        binding.listChat.addOnScrollListener(getListener(manager));
    }

    private ChatEndlessRecyclerOnScrollListener getListener(LinearLayoutManager manager) {
        // When totalItemsCount is 0 nothing is requested; from page 20 onward the view model is
        // also marked as loading before the next page is asked for.
        return new ChatEndlessRecyclerOnScrollListener(manager, 20) {
            @Override
            public void onLoadMore(int currentPage, int totalItemsCount) {
                if (totalItemsCount > 0) {
                    if (currentPage >= 20) {
                        presenter.getViewModel().setLoading(true);
                    }
                    presenter.getNextPage(chatType);
                }
            }
        };
    }

    @Override
    public void onActionWithChatClick(ChatListItem chatListModel, int action, int type) {
        if (type != 1) {
            presenter.getViewModel().chatList.remove(chatListModel);
            showErrorContent(getString(R.string.chat_list_no_items_message));
            presenter.onActionWithChatClick(chatListModel, action, type);
        } else {
            presenter.onActionWithChatClick(chatListModel, action, type);
        }
    }

    @Override
    public void showErrorContent(String text) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                binding.noItemsText.setText(text);
                if (chatListAdapter.getItems() == null || chatListAdapter.getItems().isEmpty()) {
                    binding.shimmerViewContainer.setVisibility(View.GONE);
                    binding.listChat.setVisibility(View.GONE);
                    binding.noItemsText.setVisibility(View.VISIBLE);
                    binding.noItemsImage.setVisibility(View.VISIBLE);
                } else {
                    binding.shimmerViewContainer.setVisibility(View.GONE);
                    binding.noItemsText.setVisibility(View.GONE);
                    binding.noItemsImage.setVisibility(View.GONE);
                    binding.listChat.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void sendBroadcastIntent(Intent intentBroadcast) {
        if (getActivity() != null) {
            getActivity().sendBroadcast(intentBroadcast);
        }
    }


    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public int getChatType() {
        return chatType;
    }

    protected void showToast(int resId) {
        Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
