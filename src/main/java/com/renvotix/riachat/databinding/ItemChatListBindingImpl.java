/*
 * Binds one chat list row to a ChatListViewModel. Title, name, last message, a combined
 * date-and-time string and the unread count are written as text. The unread badge, last-message
 * photo and menu icon take their visibility from the model. The constructor maps views by index
 * and queues a first bind. setViewModel and property changes on the model mark mDirtyFlags and
 * request a rebind, and executeBindings consumes the flags under a lock before touching the views.
 */
package com.renvotix.riachat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvotix.riachat.BR;
import com.renvotix.riachat.R;

public class ItemChatListBindingImpl extends ItemChatListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 follow these ids and slot 0 is the root, hence the 9 passed to mapBindings.
        sViewsWithIds.put(R.id.chat_photo, 1);
        sViewsWithIds.put(R.id.chat_title, 2);
        sViewsWithIds.put(R.id.chat_name, 3);
        sViewsWithIds.put(R.id.chat_last_message, 4);
        sViewsWithIds.put(R.id.chat_time, 5);
        sViewsWithIds.put(R.id.chat_unread_count, 6);
        sViewsWithIds.put(R.id.chat_last_message_photo, 7);
        sViewsWithIds.put(R.id.chat_list_menu, 8);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemChatListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemChatListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the base constructor's argument order, not in slot order. For example,
        // chatLastMessage is bindings[4] because R.id.chat_last_message was given slot 4.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh bit, and the 0x3 mask in executeBindings includes it. This is
                // why invalidateAll, including the call in the constructor, re-runs every update
                // with the current model.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Only BR.viewModel is accepted. Any other id returns false, and a value of another
            // type throws ClassCastException.
            setViewModel((com.renvotix.riachat.ui.chatlist.viewmodel.ChatListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renvotix.riachat.ui.chatlist.viewmodel.ChatListViewModel ViewModel) {
        // Moves the change listener from the previous model to this one under local field 0, so
        // the model's later property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model, and returning true asks the base class to rebind.
        // Unknown ids return false and change nothing.
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvotix.riachat.ui.chatlist.viewmodel.ChatListViewModel viewModel = mViewModel;
        // With a null model no view is touched, so the row keeps the previous model's values.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatTitle, viewModel.getTitle());
        }
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatName, viewModel.getName());
        }
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatLastMessage, viewModel.getLastMessage());
        }
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // Joins the two getters with a single space, so "Mon" and "14:30" become "Mon 14:30".
            // A null from either getter is written as the word null by string concatenation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatTime, viewModel.getLastMessageDate() + " " + viewModel.getTime());
        }
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatUnreadCount, viewModel.getLastMessageCount());
        }
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            this.chatUnreadCount.setVisibility(viewModel.getLastMessageCountVisibility());
        }
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            this.chatLastMessagePhoto.setVisibility(viewModel.getLastMessagePhotoVisibility());
        }
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            this.chatListMenu.setVisibility(viewModel.getChatListMenuVisibility());
        }
    }
}
