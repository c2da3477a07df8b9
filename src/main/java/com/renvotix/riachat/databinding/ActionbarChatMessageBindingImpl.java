/*
 * Fills the action bar views from a ChatViewModel. Views are found once in the layout through
 * sViewsWithIds, and the view model is observed as local field 0. Each change sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears the bits and copies the
 * user name, the status text and its visibility, the archive button text, and the complain and
 * call icon visibilities from the model.
 */
package com.renvotix.riachat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvotix.riachat.BR;
import com.renvotix.riachat.R;

public class ActionbarChatMessageBindingImpl extends ActionbarChatMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root,
        // which becomes actionBarBody, so there are 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar_header, 1);
        sViewsWithIds.put(R.id.user_avatar, 2);
        sViewsWithIds.put(R.id.user_name, 3);
        sViewsWithIds.put(R.id.tv_status, 4);
        sViewsWithIds.put(R.id.btn_to_archive, 5);
        sViewsWithIds.put(R.id.btn_complain, 6);
        sViewsWithIds.put(R.id.btn_call_icon, 7);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActionbarChatMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActionbarChatMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: the view model, at id 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.actionBarBody.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh; 0x1, set by setViewModel and onFieldChange, means
                // the model or one of its properties changed.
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
        // Only the viewModel variable belongs to this layout; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.renvotix.riachat.ui.chat.viewmodel.ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renvotix.riachat.ui.chat.viewmodel.ChatViewModel ViewModel) {
        // Moves the observer from the previous model to this one, so changes from the old model
        // stop arriving here.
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
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                        // Any property change on the model marks the whole model dirty, and
                        // returning true asks for a rebind.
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
            // The bits are taken and cleared under the lock, so a change that arrives while views
            // are being written sets fresh bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvotix.riachat.ui.chat.viewmodel.ChatViewModel viewModel = mViewModel;
        // 0x3 matches either bit: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is 2, so
        // every view is written; with a null model nothing is written and the views keep their
        // last values.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModel.getUserName());
        }
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, viewModel.getTvStatus());
        }
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            this.tvStatus.setVisibility(viewModel.getTvStatusVisibility());
        }
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnToArchive, viewModel.getBtnArchiveText());
        }
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            this.btnComplain.setVisibility(viewModel.getBtnComplainVisibility());
        }
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            this.btnCallIcon.setVisibility(viewModel.getBtnCallIconVisibility());
        }
    }
}
