/*
 * Binds the failed video call layout: the reason and user name texts come from
 * ChatVideoCallFailedViewModel, and the close button calls the presenter. mDirtyFlags uses bit 0x1
 * for a presenter change, 0x2 for a view-model change and 0x4 for a full invalidation.
 * executeBindings consumes these bits under the instance lock. A single click listener, built once
 * in the constructor, sends button presses back to _internalCallbackOnClick, which looks up the
 * current presenter at click time.
 */
package com.renvotix.riachat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvotix.riachat.BR;
import com.renvotix.riachat.R;

public class FragmentChatVideoCallFailedBindingImpl extends FragmentChatVideoCallFailedBinding implements com.renvotix.riachat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor: btn_close is slot 3,
        // reason_message slot 1 and user_name slot 2. Slot 0 is the root.
        sViewsWithIds.put(R.id.reason_message, 1);
        sViewsWithIds.put(R.id.user_name, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentChatVideoCallFailedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentChatVideoCallFailedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.renvotix.riachat.generated.callback.OnClickListener(this, 1);
        // Sets 0x4 so the first pass attaches the close listener even before any presenter or view
        // model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both tests in executeBindings, so it refreshes the texts and
                // reattaches the listener.
                mDirtyFlags = 0x4L;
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
        // Presenter and view model each have their own id. Any other id returns false.
        if (BR.presenter == variableId) {
            setPresenter((com.renvotix.riachat.ui.video_call_failed.presenter.ChatVideoCallFailedPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.renvotix.riachat.ui.video_call_failed.viewmodel.ChatVideoCallFailedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.renvotix.riachat.ui.video_call_failed.presenter.ChatVideoCallFailedPresenter Presenter) {
        // The presenter is not observed and no view reads it while binding, so the 0x1 bit it sets
        // schedules a pass that changes no view.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.renvotix.riachat.ui.video_call_failed.viewmodel.ChatVideoCallFailedViewModel ViewModel) {
        // Only the view model is registered for change callbacks, under local field id 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the view model, so any of its property changes sets the view-model
            // bit 0x2.
            case 0 :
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
            // Taking and clearing the bits together means changes made during this pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvotix.riachat.ui.video_call_failed.presenter.ChatVideoCallFailedPresenter presenter = mPresenter;
        com.renvotix.riachat.ui.video_call_failed.viewmodel.ChatVideoCallFailedViewModel viewModel = mViewModel;
        // Passes on a view-model change or a full invalidation. A presenter-only change (0x1)
        // skips it. With a null model the texts keep their previous values.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reasonMessage, viewModel.getReasonMessage());
        }
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModel.getName());
        }
        // The listener is fixed for the binding's lifetime, so it is attached only on full
        // invalidation, such as the one the constructor triggers.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnClose.setOnClickListener(mCallback1);
        }
    }
    /**
     * Source id 1 is mCallback1 on the close button. A click with no presenter set does nothing,
     * and a presenter set after binding is still used because it is read here and not captured
     * earlier.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.renvotix.riachat.ui.video_call_failed.presenter.ChatVideoCallFailedPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.close();
                }
                break;
            }
        }
    }
}
