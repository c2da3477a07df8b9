/*
 * Binds the video-call permissions layout to a ChatVideoCallViewModel and a
 * ChatVideoCallPresenter. Observed view-model changes and setter calls set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes those bits, attaches the click listeners once and
 * sets the container's visibility from the view model. Clicks on the close and agree views come
 * back through _internalCallbackOnClick. That method reads the presenter at click time and calls
 * closePermissionScreen or requestPermissions.
 */
package com.renvotix.riachat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvotix.riachat.BR;
import com.renvotix.riachat.R;
import com.renvotix.riachat.ui.chat_video_call.presenter.ChatVideoCallPresenter;
import com.renvotix.riachat.ui.chat_video_call.viewmodel.ChatVideoCallViewModel;

public class VideoCallPermissionsBindingImpl extends VideoCallPermissionsBinding implements com.renvotix.riachat.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots 3 to 6, the views that are found by id. Slots 0 to 2 are
        // the tagged views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.camera, 3);
        sViewsWithIds.put(R.id.microphone, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.textView8, 6);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * The close view's listener, created with source id 1. mCallback5 uses source id 2 for the
     * agree view. _internalCallbackOnClick switches on these ids.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public VideoCallPermissionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots, numbered 0 to 6, which the private constructor then casts
        // into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VideoCallPermissionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields; the view model is the only one, watched under
        // local field id 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.agree.setTag(null);
        this.close.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.renvotix.riachat.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.renvotix.riachat.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings run, which installs the listeners and the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs in 0x8, so it replaces the all-ones starting value. Flag
                // 3 alone still drives both listener setup and the visibility read in
                // executeBindings.
                mDirtyFlags = 0x8L;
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
        // Returns false for any other variable id, so the caller can tell the layout has no such
        // variable.
        if (BR.presenter == variableId) {
            setPresenter((ChatVideoCallPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ChatVideoCallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable ChatVideoCallPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is not part of any mask in executeBindings. The presenter is read only when
            // a click happens, so changing it never redraws anything.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ChatVideoCallViewModel ViewModel) {
        // Registers an observer on the new view model under local field id 0, which is how
        // onFieldChange later receives its property changes.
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
                return onChangeViewModel((ChatVideoCallViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ChatVideoCallViewModel ViewModel, int fieldId) {
        // Returning true tells the base class to schedule a rebind. BR._all marks the whole view
        // model dirty. A change to visibilityPermissionsView marks only its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.visibilityPermissionsView) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and clears them under the lock. A change that arrives while binding
            // is running then sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelVisibilityPermissionsView = 0;
        ChatVideoCallViewModel viewModel = mViewModel;

        // 0xd is 0x1, 0x4 and 0x8 together: a new view model, a changed visibility or a full
        // invalidate. With a null view model the value stays 0, which is View.VISIBLE.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.visibilityPermissionsView
                    viewModelVisibilityPermissionsView = viewModel.getVisibilityPermissionsView();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.agree.setOnClickListener(mCallback5);
            this.close.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.container.setVisibility(viewModelVisibilityPermissionsView);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                ChatVideoCallPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // Reading mPresenter into a local once means a concurrent setPresenter cannot
                // change it between the null check and the call. With no presenter set, the click
                // does nothing.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.closePermissionScreen();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                ChatVideoCallPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.requestPermissions();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): presenter
        flag 2 (0x4L): viewModel.visibilityPermissionsView
        flag 3 (0x8L): null
    flag mapping end*/
}
