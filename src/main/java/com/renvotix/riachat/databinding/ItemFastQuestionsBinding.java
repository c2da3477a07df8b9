/*
 * Base binding type for a list item that holds one quick-question container view. The concrete
 * subclass supplies the setter for the bindable chat item view model.
 */
package com.renvotix.riachat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFastQuestionsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat fastQuestionContainer;

  @Bindable
  protected com.renvotix.riachat.ui.chat.viewmodel.ChatItemViewModel mViewModel;

  protected ItemFastQuestionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.LinearLayoutCompat fastQuestionContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fastQuestionContainer = fastQuestionContainer;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind of the row.
   */
  public abstract void setViewModel(@Nullable com.renvotix.riachat.ui.chat.viewmodel.ChatItemViewModel viewModel);

  @Nullable
  public com.renvotix.riachat.ui.chat.viewmodel.ChatItemViewModel getViewModel() {
    // Null until a view model has been set. Afterwards it is whatever was set last, which may also
    // be null.
    return mViewModel;
  }
}
