/*
 * Holds the view references and the bindable view-model slot for the chat list screen. The
 * constructor takes each view already resolved from the inflated layout and keeps it in a public
 * final field, so callers can reach the list, both progress bars, the empty-state image and text,
 * the shimmer container, the swipe-to-refresh layout and the view stub directly. A subclass must
 * supply setViewModel. getViewModel only reads back whatever that setter last stored.
 */
package com.renvotix.riachat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentChatListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.databinding.ViewStubProxy banedStubView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listChat;

  @NonNull
  public final android.widget.ProgressBar loadingProgress;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView noItemsImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView noItemsText;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeToRefresh;

  /**
   * Read by getViewModel and assigned only by the subclass setter, so it is null until
   * setViewModel has run.
   */
  @Bindable
  protected com.renvotix.riachat.ui.chatlist.viewmodel.BaseChatListViewModel mViewModel;

  /**
   * Each view argument is stored exactly as given, and the ViewDataBinding constructor receives
   * the component, the root and the observable slot count.
   */
  protected FragmentChatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.databinding.ViewStubProxy banedStubView,
      androidx.recyclerview.widget.RecyclerView listChat,
      android.widget.ProgressBar loadingProgress,
      androidx.appcompat.widget.AppCompatImageView noItemsImage,
      androidx.appcompat.widget.AppCompatTextView noItemsText,
      android.widget.ProgressBar progressBar,
      com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeToRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banedStubView = banedStubView;
    this.listChat = listChat;
    this.loadingProgress = loadingProgress;
    this.noItemsImage = noItemsImage;
    this.noItemsText = noItemsText;
    this.progressBar = progressBar;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swipeToRefresh = swipeToRefresh;
  }

  /**
   * Implementations must store the model in mViewModel and schedule a rebind. Null is an accepted
   * argument.
   */
  public abstract void setViewModel(@Nullable com.renvotix.riachat.ui.chatlist.viewmodel.BaseChatListViewModel viewModel);

  @Nullable
  public com.renvotix.riachat.ui.chatlist.viewmodel.BaseChatListViewModel getViewModel() {
    return mViewModel;
  }
}
