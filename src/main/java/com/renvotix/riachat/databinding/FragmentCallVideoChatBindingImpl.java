/*
 * Keeps the call screen views in step with a ChatVideoCallViewModel and routes a tap on the big
 * video surface to ChatVideoCallPresenter. Setters and view model change notifications only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of the bits and
 * clears them, reads just the view model properties whose bits are set, and applies them as
 * visibilities or text. The presenter and view model are also forwarded to the binding of the
 * permissions view stub once that stub is inflated, and that binding runs at the end of each pass.
 * Apart from its initial value, every read and write of mDirtyFlags happens under the instance
 * lock.
 */
package com.renvotix.riachat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvotix.riachat.BR;
import com.renvotix.riachat.R;

/**
 * Implements the Listener interface so the single OnClickListener created in the constructor can
 * call back into _internalCallbackOnClick.
 */
public class FragmentCallVideoChatBindingImpl extends FragmentCallVideoChatBinding implements com.renvotix.riachat.generated.callback.OnClickListener.Listener {

    /**
     * Null means mapBindings resolves no included layouts here; the permissions content is reached
     * through a ViewStub instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the 26-entry bindings array for views found by id rather than by a
     * binding tag; mapBindings fills the other slots, 0 to 14 and 16, from the tags that the
     * constructor clears afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.permissions, 15);
        sViewsWithIds.put(R.id.camera_view, 17);
        sViewsWithIds.put(R.id.call_view, 18);
        sViewsWithIds.put(R.id.micro_view, 19);
        sViewsWithIds.put(R.id.opponent_photo, 20);
        sViewsWithIds.put(R.id.opponent_name, 21);
        sViewsWithIds.put(R.id.call_down, 22);
        sViewsWithIds.put(R.id.call_up, 23);
        sViewsWithIds.put(R.id.network_quality_progress_bar, 24);
        sViewsWithIds.put(R.id.network_quality, 25);
    }
    /**
     * One bit per binding input: 0x1 is the view model object, 0x2 the presenter, 0x4 through
     * 0x10000 the individual view model properties in the order onChangeViewModel checks them, and
     * 0x20000 a full refresh. Starting at -1L marks everything dirty until the constructor's
     * invalidateAll replaces it with 0x20000.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public FragmentCallVideoChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree from root and returns the 26 view slots consumed by
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentCallVideoChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the count of observed local fields (the view model, in slot 0), then the
        // views from the bindings array in the order of the base constructor's parameters; slot 15
        // holds the raw ViewStub, which is wrapped here in a ViewStubProxy.
        super(bindingComponent, root, 1
            , (org.webrtc.SurfaceViewRenderer) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[20]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[15])
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (org.webrtc.SurfaceViewRenderer) bindings[3]
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Clears the tags that mapBindings used to locate these views; views found only by id
        // through sViewsWithIds are left alone.
        this.bigUserView.setTag(null);
        this.callDescription.setTag(null);
        this.callInfo.setTag(null);
        this.callName.setTag(null);
        this.container.setTag(null);
        this.groupCallAction.setTag(null);
        this.groupCallAnswer.setTag(null);
        this.groupOpponentInfo.setTag(null);
        this.networkQualityContainer.setTag(null);
        // Links the stub to this binding so the binding created when it inflates is attached as a
        // child of this one.
        this.permissions.setContainingBinding(this);
        this.smallUserContainer.setTag(null);
        this.smallUserOff.setTag(null);
        this.smallUserView.setTag(null);
        this.stub.setTag(null);
        this.switchCamera.setTag(null);
        this.topGradient.setTag(null);
        this.userInfoCallInfo.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback15 = new com.renvotix.riachat.generated.callback.OnClickListener(this, 1);
        // Marks a full refresh so the first executeBindings pass reads every property and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every mask in executeBindings includes 0x20000, so this
                // single bit stands for all the others.
                mDirtyFlags = 0x20000L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including one left by a change made while a pass was running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.renvotix.riachat.ui.chat_video_call.presenter.ChatVideoCallPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.renvotix.riachat.ui.chat_video_call.viewmodel.ChatVideoCallViewModel) variable);
        }
        else {
            // Any variable id other than presenter or viewModel returns false and leaves the state
            // unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.renvotix.riachat.ui.chat_video_call.presenter.ChatVideoCallPresenter Presenter) {
        // There is no updateRegistration call, so changes inside the presenter never trigger a
        // rebind; only replacing it through this setter does.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.renvotix.riachat.ui.chat_video_call.viewmodel.ChatVideoCallViewModel ViewModel) {
        // Moves observation to the new view model in slot 0 and drops the old one; passing null
        // just stops observing.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every view model property mask in executeBindings, so a new view
            // model rereads all of its properties and is forwarded to the stub binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field and holds the view model; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.renvotix.riachat.ui.chat_video_call.viewmodel.ChatVideoCallViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.renvotix.riachat.ui.chat_video_call.viewmodel.ChatVideoCallViewModel ViewModel, int fieldId) {
        // BR._all arrives when the view model announces that everything changed; it sets the same
        // bit as replacing the view model, so every property is reread.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.visibilityBigUserView) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.visibilitySmallUserContainer) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.visibilitySmallUserView) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.visibilityCameraOff) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.visibilityGroupCallAction) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.visibilityTopViewBg) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.visibilityCallNameView) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.callInfoOrTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.visibilityCallInfoView) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.visibilityCallDescriptionView) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.visibilityOpponentInfo) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.visibilityGroupCallAnswer) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.visibilitySwitchCameraView) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.visibilityNetworkQualityView) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.visibilityStubView) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        // An unknown property id returns false, which tells the base class that no rebind is
        // needed.
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a change arriving
        // during the pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each visibility defaults to 0, which is View.VISIBLE, and the text defaults to null, so
        // with no view model every bound view is shown and both info texts are cleared.
        java.lang.String viewModelCallInfoOrTime = null;
        int viewModelVisibilityBigUserView = 0;
        com.renvotix.riachat.ui.chat_video_call.presenter.ChatVideoCallPresenter presenter = mPresenter;
        int viewModelVisibilityCameraOff = 0;
        com.renvotix.riachat.ui.chat_video_call.viewmodel.ChatVideoCallViewModel viewModel = mViewModel;
        int viewModelVisibilityGroupCallAnswer = 0;
        int viewModelVisibilitySwitchCameraView = 0;
        int viewModelVisibilityGroupCallAction = 0;
        int viewModelVisibilityTopViewBg = 0;
        int viewModelVisibilityCallInfoView = 0;
        int viewModelVisibilitySmallUserContainer = 0;
        int viewModelVisibilityCallNameView = 0;
        int viewModelVisibilityStubView = 0;
        int viewModelVisibilityOpponentInfo = 0;
        int viewModelVisibilityCallDescriptionView = 0;
        int viewModelVisibilityNetworkQualityView = 0;
        int viewModelVisibilitySmallUserView = 0;

        // 0x3fffd is every bit except the presenter's 0x2, so a pass triggered only by
        // setPresenter skips all view model reads.
        if ((dirtyFlags & 0x3fffdL) != 0) {
        // Each property is read when its own bit, the view model bit 0x1 or the full-refresh bit
        // 0x20000 is set; 0x20201 combines these with 0x200 for callInfoOrTime.
        if ((dirtyFlags & 0x20201L) != 0) {
                if (viewModel != null) {
                    // read viewModel.callInfoOrTime
                    viewModelCallInfoOrTime = viewModel.getCallInfoOrTime();
                }
        }
        if ((dirtyFlags & 0x20021L) != 0) {
                if (viewModel != null) {
                    // read viewModel.visibilityCameraOff
                    viewModelVisibilityCameraOff = viewModel.getVisibilityCameraOff();
                }
        }
        if ((dirtyFlags & 0x20005L) != 0) {
                if (viewModel != null) {
                    // read viewModel.visibilityBigUserView
                    viewModelVisibilityBigUserView = viewModel.getVisibilityBigUserView();
                }
        }
        if ((dirtyFlags & 0x22001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.visibilityGroupCallAnswer
                    viewModelVisibilityGroupCallAnswer = viewModel.getVisibilityGroupCallAnswer();
                }
        }
        if ((dirtyFlags & 0x24001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.visibilitySwitchCameraView
                    viewModelVisibilitySwitchCameraView = viewModel.getVisibilitySwitchCameraView();
                }
        }
        if ((dirtyFlags & 0x20041L) != 0) {
                if (viewModel != null) {
                    // read viewModel.visibilityGroupCallAction
                    viewModelVisibilityGroupCallAction = viewModel.getVisibilityGroupCallAction();
                }
        }
        if ((dirtyFlags & 0x20081L) != 0) {
                if (viewModel != null) {
                    // read viewModel.visibilityTopViewBg
                    viewModelVisibilityTopViewBg = viewModel.getVisibilityTopViewBg();
                }
        }
        if ((dirtyFlags & 0x20401L) != 0) {
                if (viewModel != null) {
                    // read viewModel.visibilityCallInfoView
                    viewModelVisibilityCallInfoView = viewModel.getVisibilityCallInfoView();
                }
        }
        if ((dirtyFlags & 0x20009L) != 0) {
                if (viewModel != null) {
                    // read viewModel.visibilitySmallUserContainer
                    viewModelVisibilitySmallUserContainer = viewModel.getVisibilitySmallUserContainer();
                }
        }
        if ((dirtyFlags & 0x20101L) != 0) {
                if (viewModel != null) {
                    // read viewModel.visibilityCallNameView
                    viewModelVisibilityCallNameView = viewModel.getVisibilityCallNameView();
                }
        }
        if ((dirtyFlags & 0x30001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.visibilityStubView
                    viewModelVisibilityStubView = viewModel.getVisibilityStubView();
                }
        }
        if ((dirtyFlags & 0x21001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.visibilityOpponentInfo
                    viewModelVisibilityOpponentInfo = viewModel.getVisibilityOpponentInfo();
                }
        }
        if ((dirtyFlags & 0x20801L) != 0) {
                if (viewModel != null) {
                    // read viewModel.visibilityCallDescriptionView
                    viewModelVisibilityCallDescriptionView = viewModel.getVisibilityCallDescriptionView();
                }
        }
        if ((dirtyFlags & 0x28001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.visibilityNetworkQualityView
                    viewModelVisibilityNetworkQualityView = viewModel.getVisibilityNetworkQualityView();
                }
        }
        if ((dirtyFlags & 0x20011L) != 0) {
                if (viewModel != null) {
                    // read viewModel.visibilitySmallUserView
                    viewModelVisibilitySmallUserView = viewModel.getVisibilitySmallUserView();
                }
        }
        }
        // Attached only on a full refresh, which the constructor triggers; mCallback15 never
        // changes, so it does not need to be attached again.
        if ((dirtyFlags & 0x20000L) != 0) {

            this.bigUserView.setOnClickListener(mCallback15);
        }
        // Each write mask repeats its read mask, so a view is only touched in a pass where its
        // value was just read.
        if ((dirtyFlags & 0x20005L) != 0) {

            this.bigUserView.setVisibility(viewModelVisibilityBigUserView);
        }
        if ((dirtyFlags & 0x20801L) != 0) {

            this.callDescription.setVisibility(viewModelVisibilityCallDescriptionView);
        }
        if ((dirtyFlags & 0x20201L) != 0) {

            // The same text feeds both callInfo and userInfoCallInfo;
            // TextViewBindingAdapter.setText skips the update when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.callInfo, viewModelCallInfoOrTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userInfoCallInfo, viewModelCallInfoOrTime);
        }
        if ((dirtyFlags & 0x20401L) != 0) {

            this.callInfo.setVisibility(viewModelVisibilityCallInfoView);
        }
        if ((dirtyFlags & 0x20101L) != 0) {

            this.callName.setVisibility(viewModelVisibilityCallNameView);
        }
        if ((dirtyFlags & 0x20041L) != 0) {

            this.groupCallAction.setVisibility(viewModelVisibilityGroupCallAction);
        }
        if ((dirtyFlags & 0x22001L) != 0) {

            this.groupCallAnswer.setVisibility(viewModelVisibilityGroupCallAnswer);
        }
        if ((dirtyFlags & 0x21001L) != 0) {

            this.groupOpponentInfo.setVisibility(viewModelVisibilityOpponentInfo);
        }
        if ((dirtyFlags & 0x28001L) != 0) {

            this.networkQualityContainer.setVisibility(viewModelVisibilityNetworkQualityView);
        }
        // Presenter changes reach the stub's binding only if the stub is already inflated;
        // otherwise nothing is forwarded in this pass.
        if ((dirtyFlags & 0x20002L) != 0) {

                if (this.permissions.isInflated()) {

                    this.permissions.getBinding().setVariable(BR.presenter, presenter);
                }
        }
        if ((dirtyFlags & 0x20001L) != 0) {

                if (this.permissions.isInflated()) {

                    this.permissions.getBinding().setVariable(BR.viewModel, viewModel);
                }
        }
        if ((dirtyFlags & 0x20009L) != 0) {

            this.smallUserContainer.setVisibility(viewModelVisibilitySmallUserContainer);
        }
        if ((dirtyFlags & 0x20021L) != 0) {

            this.smallUserOff.setVisibility(viewModelVisibilityCameraOff);
        }
        if ((dirtyFlags & 0x20011L) != 0) {

            this.smallUserView.setVisibility(viewModelVisibilitySmallUserView);
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            this.stub.setVisibility(viewModelVisibilityStubView);
        }
        if ((dirtyFlags & 0x24001L) != 0) {

            this.switchCamera.setVisibility(viewModelVisibilitySwitchCameraView);
        }
        if ((dirtyFlags & 0x20081L) != 0) {

            this.topGradient.setVisibility(viewModelVisibilityTopViewBg);
        }
        // Runs the stub binding's pending work in the same pass, after the variables above have
        // been forwarded to it; before inflation getBinding returns null and this step is skipped.
        if (permissions.getBinding() != null) {
            executeBindingsOn(permissions.getBinding());
        }
    }
    /**
     * sourceId is not checked because mCallback15, with id 1, is the only callback created.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.renvotix.riachat.ui.chat_video_call.presenter.ChatVideoCallPresenter presenter = mPresenter;



        // Reads mPresenter once into a local so the null check and the call use the same object
        // even if setPresenter runs in between; with no presenter the tap is ignored.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.onBigViewClick();
        }
    }
}
