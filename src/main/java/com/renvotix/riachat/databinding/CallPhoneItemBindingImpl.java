/*
 * Keeps the phone text view in step with a ChatPhoneViewModel. setViewModel registers the model as
 * observed field 0, stores it and sets dirty bit 0x1. A change signalled by the model reaches
 * onFieldChange and sets the same bit. Either path requests a rebind, and executeBindings then
 * takes the flags under the lock and writes getPhone() into phoneText when bit 0x1 or the
 * full-rebind bit 0x2 is set. The root and the progress bar are only looked up and are never
 * written here.
 */
package com.renvotix.riachat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvotix.riachat.BR;
import com.renvotix.riachat.R;

public class CallPhoneItemBindingImpl extends CallPhoneItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The text view and the progress bar fill slots 1 and 2 by view id; slot 0 is reserved for
        // the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone_text, 1);
        sViewsWithIds.put(R.id.phones_progress_bar, 2);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public CallPhoneItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CallPhoneItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, index 0, which setViewModel and
        // onFieldChange use for the view model.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.phone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind. On the first pass the flags are 0x2, and 0x2 & 0x3 is
                // nonzero, so the text is set even before any view model arrives.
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
            setViewModel((com.renvotix.riachat.ui.chat.viewmodel.ChatPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renvotix.riachat.ui.chat.viewmodel.ChatPhoneViewModel ViewModel) {
        // Registering before storing moves observation from any earlier model to this one, so only
        // the current model can mark the binding dirty; passing null just drops the old
        // registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is shared with onFieldChange, so a new model and a change inside the current
            // model trigger the same update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the model registered in setViewModel. A change to any of its properties,
            // whatever the fieldId, sets bit 0x1 and returns true so that a rebind is scheduled.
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
        com.renvotix.riachat.ui.chat.viewmodel.ChatPhoneViewModel viewModel = mViewModel;
        // For example, after setViewModel alone the flags are 0x1, and 0x1 & 0x3 = 1, so the text
        // is rewritten; with flags 0 nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model writes null, which leaves the text view empty rather than keeping the
            // old number.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, viewModel != null ? viewModel.getPhone() : null);
        }
    }
}
