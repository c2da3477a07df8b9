/*
 * Binds the settings screen by forwarding its state to the included chat settings layout instead
 * of updating views directly. The setters mark 0x1 for the presenter or 0x2 for the view model,
 * and invalidateAll marks 0x4. executeBindings passes each changed value to chatSettings and then
 * runs that child's pending bindings in the same pass. Invalidation, pending checks and the
 * lifecycle owner are all propagated to the child, so the pair behaves as one binding. Neither
 * variable is observed, so changes inside the view model do not trigger a rebind here.
 */
package com.renvotix.riachat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvotix.riachat.BR;
import com.renvotix.riachat.R;

public class FragmentSettingChatBindingImpl extends FragmentSettingChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Declares that the root in slot 0 includes the chat_settings layout, whose binding goes
        // into slot 1 of the two-slot array.
        sIncludes.setIncludes(0, 
            new String[] {"chat_settings"},
            new int[] {1},
            new int[] {R.layout.chat_settings});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentSettingChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSettingChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.renvotix.riachat.databinding.ChatSettingsBinding) bindings[1]
            );
        // Marks chatSettings as contained in this binding, so its rebinds run as part of this
        // binding's pass instead of being scheduled separately.
        setContainedBinding(this.chatSettings);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both forwarding masks in executeBindings, so a full invalidation
                // resends the presenter and the view model.
                mDirtyFlags = 0x4L;
        }
        // Also dirties the child, so a full refresh reaches the included layout's own views and
        // not only the two forwarded variables.
        chatSettings.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with its own dirty state counts as pending even when this binding's flags are
        // clear.
        if (chatSettings.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.renvotix.riachat.ui.chat_settings.presenter.SettingChatPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.renvotix.riachat.ui.chat_settings.viewmodel.SettingChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.renvotix.riachat.ui.chat_settings.presenter.SettingChatPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.renvotix.riachat.ui.chat_settings.viewmodel.SettingChatViewModel ViewModel) {
        // There is no updateRegistration call here, so property changes inside the view model are
        // not observed. Only calling this setter again pushes a new value to the child.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included layout the same lifecycle owner for its own observations.
        chatSettings.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // No field is ever registered, so both paths return false and nothing here
                // requests a rebind.
                return false;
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
        com.renvotix.riachat.ui.chat_settings.presenter.SettingChatPresenter presenter = mPresenter;
        com.renvotix.riachat.ui.chat_settings.viewmodel.SettingChatViewModel viewModel = mViewModel;
        // 0x5 is the presenter bit 0x1 plus the invalidate bit 0x4. After only setViewModel the
        // flags are 0x2, and 0x2 & 0x5 = 0, so the presenter is not resent.
        if ((dirtyFlags & 0x5L) != 0) {
            this.chatSettings.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.chatSettings.setViewModel(viewModel);
        }
        // Runs the child's bindings now, after both values have been handed down, so the included
        // views reflect them in this same pass.
        executeBindingsOn(chatSettings);
    }
}
