/*
 * Wires the chat fragment's layout: it looks up the views and the two nested layouts by slot, then
 * keeps four dirty bits. The bits are 0x1 for the presenter, 0x2 for the chat view model, 0x4 for
 * the footer view model and 0x8 for a full refresh. executeBindings pushes view model values into
 * the input row and the nested bindings. It attaches the click listeners and the text watcher only
 * on a full refresh, and finally runs the nested bindings in the same pass. Text typed into the
 * message input flows back to the view model through an inverse listener. Clicks are routed by
 * source id to the presenter that is current at click time.
 */
package com.renvotix.riachat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvotix.riachat.BR;
import com.renvotix.riachat.R;

public class FragmentChatBindingImpl extends FragmentChatBinding implements com.renvotix.riachat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: 0 is the root, 1–12 are the id-mapped views, and 13 and 14 hold the two
        // included layouts, which are declared on the root at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"actionbar_chat_message", "item_chat_footer"},
            new int[] {13, 14},
            new int[] {R.layout.actionbar_chat_message, R.layout.item_chat_footer});
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here must match the bindings[] indices cast in the private constructor;
        // a mismatch would cast the wrong view.
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.tv_tech_problems, 2);
        sViewsWithIds.put(R.id.no_items_image, 3);
        sViewsWithIds.put(R.id.list_chat_messages, 4);
        sViewsWithIds.put(R.id.template_container, 5);
        sViewsWithIds.put(R.id.baned_stub_view, 6);
        sViewsWithIds.put(R.id.tv_detail_chat, 7);
        sViewsWithIds.put(R.id.tv_help_center, 8);
        sViewsWithIds.put(R.id.input_container, 9);
        sViewsWithIds.put(R.id.iv_upload_photo, 10);
        sViewsWithIds.put(R.id.chat_message_input, 11);
        sViewsWithIds.put(R.id.btn_send_chat_message, 12);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Created once in the constructor with source ids 1 and 2, which _internalCallbackOnClick uses
     * to tell the upload button from the call icon.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener chatMessageInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text back from the input and stores it in the view model. If the
            // view model is null, the text is dropped.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(chatMessageInput);
            com.renvotix.riachat.ui.chat.viewmodel.ChatViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setMessageInputText(callbackArg_0);
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 passed to mapBindings is the total slot count and has to equal the size given to
        // IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves three observable slots; only slot 2, used by the chat view model, is ever
        // acted on in onFieldChange.
        super(bindingComponent, root, 3
            , (com.renvotix.riachat.databinding.ActionbarChatMessageBinding) bindings[13]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[6])
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (com.renvotix.riachat.databinding.ItemChatFooterBinding) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Registering the nested bindings as contained ones lets this binding drive their
        // rebinding and lifecycle.
        setContainedBinding(this.actionBar);
        this.banedStubView.setContainingBinding(this);
        setContainedBinding(this.footer);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.renvotix.riachat.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.renvotix.riachat.generated.callback.OnClickListener(this, 2);
        // Runs last, after every view field and callback exists, because the first binding pass
        // uses all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set. That bit alone satisfies every mask in
                // executeBindings, since 0xa, 0xc and 0x8 all contain 0x8.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so a full refresh here also rebinds both nested
        // layouts.
        actionBar.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested layout counts as pending for this binding.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids leave every field unchanged and make the method return false.
        if (BR.presenter == variableId) {
            setPresenter((com.renvotix.riachat.ui.chat.presenter.BaseChatMessagesPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.renvotix.riachat.ui.chat.viewmodel.ChatViewModel) variable);
        }
        else if (BR.footerViewModel == variableId) {
            setFooterViewModel((com.renvotix.riachat.ui.chat.viewmodel.ChatFooterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The presenter is not registered as an observable field, and bit 0x1 appears in no mask in
     * executeBindings. Setting it therefore changes no view; it only changes which presenter the
     * click callbacks reach.
     */
    public void setPresenter(@Nullable com.renvotix.riachat.ui.chat.presenter.BaseChatMessagesPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.renvotix.riachat.ui.chat.viewmodel.ChatViewModel ViewModel) {
        // Slot 2 matches the case in onFieldChange that sets bit 0x2, so a property change in the
        // view model rebinds like a new view model does.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setFooterViewModel(@Nullable com.renvotix.riachat.ui.chat.viewmodel.ChatFooterViewModel FooterViewModel) {
        this.mFooterViewModel = FooterViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.footerViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to both nested bindings so that they observe with the same lifecycle owner as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Changes reported for local fields 0 and 1 are ignored and return false, so they
            // trigger no rebind here.
            case 0 :
                return false;
            case 1 :
                return false;
            case 2 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes arriving mid-pass set
            // new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvotix.riachat.ui.chat.presenter.BaseChatMessagesPresenter presenter = mPresenter;
        com.renvotix.riachat.ui.chat.viewmodel.ChatViewModel viewModel = mViewModel;
        com.renvotix.riachat.ui.chat.viewmodel.ChatFooterViewModel footerViewModel = mFooterViewModel;
        // Mask 0xa is the view model bit 0x2 plus the full-refresh bit 0x8. If the view model is
        // null, these writes are skipped and the views keep their current values.
        if ((dirtyFlags & 0xaL) != 0 && viewModel != null) {
            // The text is only set when it differs. Setting equal text would fire the text
            // watcher, which would write the same string back into the view model.
            if (!android.text.TextUtils.equals(this.chatMessageInput.getText(), viewModel.getMessageInputText())) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatMessageInput, viewModel.getMessageInputText());
        }
        if ((dirtyFlags & 0xaL) != 0 && viewModel != null) {
            this.chatMessageInput.setVisibility(viewModel.getInputChatFieldVisibility());
        }
        if ((dirtyFlags & 0xaL) != 0 && viewModel != null) {
            // The send button shares the input field's visibility value, so the two are always
            // shown or hidden together.
            this.btnSendChatMessage.setVisibility(viewModel.getInputChatFieldVisibility());
        }
        if ((dirtyFlags & 0xaL) != 0 && viewModel != null) {
            this.ivUploadPhoto.setVisibility(viewModel.getUploadImageVisibility());
        }
        if ((dirtyFlags & 0xaL) != 0 && viewModel != null) {
            this.chatMessageInput.setEnabled(viewModel.getInputFieldClickable());
        }
        if ((dirtyFlags & 0xaL) != 0 && viewModel != null) {
            com.renvotix.riachat.ui.chat.viewmodel.ChatViewModel.setImageRes(this.btnSendChatMessage, viewModel.getSendButtonImage());
        }
        // This block has no null check, so a null view model is passed on to the action bar as
        // null.
        if ((dirtyFlags & 0xaL) != 0) {
            this.actionBar.setViewModel(viewModel);
        }
        // Mask 0xc is the footer bit 0x4 plus full refresh; a change to the chat view model alone
        // does not touch the footer.
        if ((dirtyFlags & 0xcL) != 0) {
            this.footer.setViewModel(footerViewModel);
        }
        // Listeners are attached only on a full refresh, which in practice means the constructor's
        // first pass. Replacing the presenter needs no reattachment, because the callbacks look it
        // up at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.ivUploadPhoto.setOnClickListener(mCallback1);
            this.actionBar.btnCallIcon.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only the after-change inverse listener is installed, which keeps the view model
            // updated as the user types.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.chatMessageInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, chatMessageInputandroidTextAttrChanged);
        }
        // Nested bindings run after this binding's own writes, so they see the view models just
        // handed to them in the same pass.
        executeBindingsOn(actionBar);
        executeBindingsOn(footer);
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 is the upload-photo icon; if no presenter is set, the click does
            // nothing.
            case 1: {
                com.renvotix.riachat.ui.chat.presenter.BaseChatMessagesPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onUploadPhotoClick();
                }
                break;
            }
            // Source id 2 is the call icon inside the nested action bar layout.
            case 2: {
                com.renvotix.riachat.ui.chat.presenter.BaseChatMessagesPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onCallIconClick();
                }
                break;
            }
        }
    }
}
