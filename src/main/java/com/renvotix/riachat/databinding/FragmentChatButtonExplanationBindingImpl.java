/*
 * Binds the chat button explanation layout to a presenter and a view model. Dirty bits are 0x1 for
 * the presenter, 0x2 for the view model and 0x4 for a full refresh. The view model's explanation
 * text is written whenever the view model changes. The settings click listener and the switch's
 * checked-change listener are attached only on a full refresh. Each listener forwards to whichever
 * presenter is set when the event fires; the switch passes its new checked state along.
 */
package com.renvotix.riachat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvotix.riachat.BR;
import com.renvotix.riachat.R;

public class FragmentChatButtonExplanationBindingImpl extends FragmentChatButtonExplanationBinding implements com.renvotix.riachat.generated.callback.OnClickListener.Listener, com.renvotix.riachat.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No nested layouts; the four id-mapped views take slots 1–4, and the NestedScrollView
        // root takes slot 0.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_overlay, 1);
        sViewsWithIds.put(R.id.explanation_text, 2);
        sViewsWithIds.put(R.id.chat_button_switch, 3);
        sViewsWithIds.put(R.id.btn_go_to_settings, 4);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Created with source id 2, so _internalCallbackOnCheckedChanged reacts only to case 2, and
     * the click handler reacts only to id 1.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback2;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentChatButtonExplanationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentChatButtonExplanationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, which setViewModel fills at index 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.renvotix.riachat.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.renvotix.riachat.generated.callback.OnCheckedChangeListener(this, 2);
        // Starts the first pass with only the full-refresh bit 0x4, which attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false, and stores nothing, for variable ids other than presenter and viewModel.
        if (BR.presenter == variableId) {
            setPresenter((com.renvotix.riachat.ui.chatbuttonexplanation.presenter.BaseChatButtonExplanationPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.renvotix.riachat.ui.chatbuttonexplanation.viewmodel.BaseChatButtonExplanationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 appears in no mask in executeBindings, so a new presenter rewrites no view; the
     * listeners read mPresenter when they fire.
     */
    public void setPresenter(@Nullable com.renvotix.riachat.ui.chatbuttonexplanation.presenter.BaseChatButtonExplanationPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.renvotix.riachat.ui.chatbuttonexplanation.viewmodel.BaseChatButtonExplanationViewModel ViewModel) {
        // Registration at slot 0 pairs with case 0 in onFieldChange, which sets the same bit 0x2
        // that this setter sets.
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
            case 0 :
                // Any property change on the view model rewrites the explanation text on the next
                // pass.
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
        // The flags are copied and cleared under the lock, so concurrent setters leave new bits
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvotix.riachat.ui.chatbuttonexplanation.presenter.BaseChatButtonExplanationPresenter presenter = mPresenter;
        com.renvotix.riachat.ui.chatbuttonexplanation.viewmodel.BaseChatButtonExplanationViewModel viewModel = mViewModel;
        // Mask 0x6 is the view model bit plus full refresh. For example, the first pass has flags
        // 0x4, so the text is set only if a view model was already provided; a null view model
        // leaves the text as it is.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.explanationText, viewModel.getExplanationText());
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnGoToSettings.setOnClickListener(mCallback1);
            // The inverse listener is null, so the switch's checked state is never written back
            // into the view model; it only reaches the presenter through mCallback2.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.chatButtonSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback2, (androidx.databinding.InverseBindingListener)null);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.renvotix.riachat.ui.chatbuttonexplanation.presenter.BaseChatButtonExplanationPresenter presenter = mPresenter;
                // With no presenter set, the settings click is ignored.
                if (presenter != null) {
                    presenter.onGoToSettingsClick();
                }
                break;
            }
        }
    }
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        switch(sourceId) {
            case 2: {
                com.renvotix.riachat.ui.chatbuttonexplanation.presenter.BaseChatButtonExplanationPresenter presenter = mPresenter;
                if (presenter != null) {
                    // callbackArg_1 is the switch's new checked state, passed through unchanged.
                    presenter.setChatButton(callbackArg_1);
                }
                break;
            }
        }
    }
}
