/*
 * Shows a chat item's date in tvDate. setViewModel registers the view model at observed slot 0 and
 * marks bit 0x1, invalidateAll marks 0x2, and executeBindings writes the date text whenever either
 * bit is set. Because onFieldChange also sets 0x1, any change the registered view model notifies
 * refreshes the date on the next pass.
 */
package com.renvotix.riachat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvotix.riachat.BR;
import com.renvotix.riachat.R;

public class ItemChatDateBindingImpl extends ItemChatDateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_date goes to slot 1 and the FrameLayout root is slot 0, which gives the two-slot
        // array passed to mapBindings.
        sViewsWithIds.put(R.id.tv_date, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemChatDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemChatDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With only one variable, the invalidate bit is 0x2 rather than the 0x4 used by
                // bindings with two variables.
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
            setViewModel((com.renvotix.riachat.ui.chat.viewmodel.ChatItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renvotix.riachat.ui.chat.viewmodel.ChatItemViewModel ViewModel) {
        // Swaps the listener at slot 0 to the new view model, or removes it when the argument is
        // null.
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
                        // Returning true asks the base class to schedule the rebind that applies
                        // this bit.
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
        com.renvotix.riachat.ui.chat.viewmodel.ChatItemViewModel viewModel = mViewModel;
        // 0x3 covers both bits; for example, after invalidateAll the check is 0x2 & 0x3 = 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null view model is not skipped here: the text is set to null, which clears the
            // row's date.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, viewModel != null ? viewModel.getDateForView() : null);
        }
    }
}
