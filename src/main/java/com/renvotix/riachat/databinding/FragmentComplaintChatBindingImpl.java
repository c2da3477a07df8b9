/*
 * Binds the complaint chat layout. The advert title and the prices in both currencies come from
 * ComplaintChatViewModel. Five clickable views each forward to their own presenter method.
 * mDirtyFlags uses bit 0x1 for a presenter change, 0x2 for a view-model change and 0x4 for a full
 * invalidation. executeBindings reads and clears these bits under the instance lock, updates the
 * texts on 0x2 or 0x4, and attaches listeners only on 0x4. Each listener carries a source id from
 * 1 to 5, and _internalCallbackOnClick maps that id to a presenter call at click time.
 */
package com.renvotix.riachat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvotix.riachat.BR;
import com.renvotix.riachat.R;

public class FragmentComplaintChatBindingImpl extends FragmentComplaintChatBinding implements com.renvotix.riachat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a slot in the array mapBindings fills, with slot 0 kept for the root. For
        // example, btn_send maps to slot 2, and the private constructor casts that slot to
        // AppCompatTextView for btnSend. Both sides must change together.
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.btn_send, 2);
        sViewsWithIds.put(R.id.advert_image, 3);
        sViewsWithIds.put(R.id.advert_title, 4);
        sViewsWithIds.put(R.id.price_usd, 5);
        sViewsWithIds.put(R.id.price_uah, 6);
        sViewsWithIds.put(R.id.spam, 7);
        sViewsWithIds.put(R.id.profanity, 8);
        sViewsWithIds.put(R.id.not_concern_purchase, 9);
        sViewsWithIds.put(R.id.other, 10);
        sViewsWithIds.put(R.id.comment, 11);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentComplaintChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentComplaintChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the constructor's parameter order, not slot order, so advertImage takes
        // slot 3 and scrollView takes slot 1.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.renvotix.riachat.generated.callback.OnClickListener(this, 1);
        // The number passed with each listener is the source id that selects a case in
        // _internalCallbackOnClick: 1 spam, 2 profanity, 3 not concern purchase, 4 other, 5 send.
        mCallback2 = new com.renvotix.riachat.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.renvotix.riachat.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.renvotix.riachat.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.renvotix.riachat.generated.callback.OnClickListener(this, 5);
        // Sets 0x4 so the first pass attaches all five listeners, even while presenter and view
        // model are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies both the 0x6 and 0x4 tests, so every text and listener is
                // applied again.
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
        // Accepts the presenter and view-model ids and returns false for any other id. A value of
        // the wrong type throws ClassCastException.
        if (BR.presenter == variableId) {
            setPresenter((com.renvotix.riachat.ui.complaint_chat.presenter.ComplaintChatPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.renvotix.riachat.ui.complaint_chat.viewmodel.ComplaintChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.renvotix.riachat.ui.complaint_chat.presenter.ComplaintChatPresenter Presenter) {
        // The presenter is neither observed nor read during binding. Its bit therefore starts a
        // pass that updates nothing, and clicks see the new presenter because they read mPresenter
        // directly.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.renvotix.riachat.ui.complaint_chat.viewmodel.ComplaintChatViewModel ViewModel) {
        // Puts the view model in observable slot 0, dropping the previous registration, so
        // property changes arrive through onFieldChange.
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
                synchronized(this) {
                        // Every change from local field 0 counts as a view-model change,
                        // regardless of which property fieldId names.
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
            // Reading and clearing in one locked step keeps bits set during the view updates for
            // the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvotix.riachat.ui.complaint_chat.presenter.ComplaintChatPresenter presenter = mPresenter;
        com.renvotix.riachat.ui.complaint_chat.viewmodel.ComplaintChatViewModel viewModel = mViewModel;
        // Runs on a view-model change (0x2) or a full invalidation (0x4). A null model leaves the
        // title and price texts as they were.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.advertTitle, viewModel.getTitle());
        }
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceUsd, viewModel.getPriceUsd());
        }
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceUah, viewModel.getPriceUah());
        }
        // The listeners never change after construction, so they are attached only during a full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.spam.setOnClickListener(mCallback1);
            this.profanity.setOnClickListener(mCallback2);
            this.notConcernPurchase.setOnClickListener(mCallback3);
            this.other.setOnClickListener(mCallback4);
            this.btnSend.setOnClickListener(mCallback5);
        }
    }
    /**
     * Each case reads mPresenter when the click happens and does nothing if it is null. An unknown
     * source id falls through the switch with no effect.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.renvotix.riachat.ui.complaint_chat.presenter.ComplaintChatPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClickSpam();
                }
                break;
            }
            case 2: {
                com.renvotix.riachat.ui.complaint_chat.presenter.ComplaintChatPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClickProfanity();
                }
                break;
            }
            case 3: {
                com.renvotix.riachat.ui.complaint_chat.presenter.ComplaintChatPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClickNotConcernPurchase();
                }
                break;
            }
            case 4: {
                com.renvotix.riachat.ui.complaint_chat.presenter.ComplaintChatPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClickOther();
                }
                break;
            }
            case 5: {
                com.renvotix.riachat.ui.complaint_chat.presenter.ComplaintChatPresenter presenter = mPresenter;
                if (presenter != null) {
                    // Case 5 belongs to btnSend. The text in the comment field is not passed
                    // along, so the presenter must obtain it some other way.
                    presenter.onClickSend();
                }
                break;
            }
        }
    }
}
