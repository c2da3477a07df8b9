/*
 * Binds an auction-chat view model and presenter to the layout. The title, two price texts and the
 * currency text come from view-model getters, and two clicks go to the presenter. Setters and
 * property-change callbacks mark bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings takes and clears the bits and calls only the getters whose own, view-model or
 * full-rebind bit is set. Clicks on the currency text and on the offer button share
 * _internalCallbackOnClick and are told apart by source id. The constructor's invalidateAll
 * ensures the first pass sets everything.
 */
package com.renvotix.riachat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvotix.riachat.BR;
import com.renvotix.riachat.R;

public class FragmentAuctionBindingImpl extends FragmentAuctionBinding implements com.renvotix.riachat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Views with an id but no bound expression go to slots 6 to 12 of the 13-entry array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_about_car, 6);
        sViewsWithIds.put(R.id.advert_image, 7);
        sViewsWithIds.put(R.id.edit_price_layout, 8);
        sViewsWithIds.put(R.id.price_edit_text, 9);
        sViewsWithIds.put(R.id.guideline, 10);
        sViewsWithIds.put(R.id.edit_comment_layout, 11);
        sViewsWithIds.put(R.id.comment_edit_text, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootView;
    /**
     * The title and both price views are bound but not exposed by the parent class, so only this
     * class keeps them.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView priceUsdView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView priceUahView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Callback id 1 serves the currency text and id 2 serves the offer button;
     * _internalCallbackOnClick switches on these ids.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentAuctionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 5 hold tagged views found by mapBindings and slots 6 to 12 come from the id
        // table; the private constructor casts each entry by that index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentAuctionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observation slot, 0, which is used for the view model.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            );
        // The tags that let mapBindings find the bound views are cleared once each view has been
        // captured.
        this.button.setTag(null);
        this.currency.setTag(null);
        this.rootView = (android.widget.FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.titleView.setTag(null);
        this.priceUsdView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.priceUsdView.setTag(null);
        this.priceUahView = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.priceUahView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.renvotix.riachat.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.renvotix.riachat.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit 0x40 so the first pass writes every text and attaches both
        // listeners, replacing the all-ones starting value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every mask executeBindings tests, so no other bit is needed for
                // a full rebind.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This layout has no included bindings, so only this class's bits count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id other than presenter or viewModel returns false and leaves the binding
        // unchanged.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.renvotix.riachat.ui.torg.presenter.AuctionChatPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.renvotix.riachat.ui.torg.viewmodel.AuctionChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.renvotix.riachat.ui.torg.presenter.AuctionChatPresenter Presenter) {
        // No mask in executeBindings includes the presenter bit 0x2, so this rebind writes
        // nothing; the presenter is read when a click arrives.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.renvotix.riachat.ui.torg.viewmodel.AuctionChatViewModel ViewModel) {
        // Moves observation slot 0 to the new view model so its property changes reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every view-model mask, so all four getters are re-read for the new
            // object.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.renvotix.riachat.ui.torg.viewmodel.AuctionChatViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.renvotix.riachat.ui.torg.viewmodel.AuctionChatViewModel ViewModel, int fieldId) {
        // Each known property sets its own bit and returns true to schedule a rebind; unknown
        // properties return false. For example, priceUAH sets 0x10, and only the 0x51 mask (0x10 |
        // 0x40 | 0x1) picks it up, so only priceUahView is rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.priceUSD) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.priceUAH) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.currency) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelCurrency = null;
        java.lang.String viewModelPriceUSD = null;
        java.lang.String viewModelPriceUAH = null;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change made during this pass
            // sets new bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so all getters in this pass use the same view model.
        com.renvotix.riachat.ui.torg.viewmodel.AuctionChatViewModel viewModel = mViewModel;

        // 0x7d covers every bit except the presenter's 0x2, so a presenter-only change skips all
        // getter calls.
        if ((dirtyFlags & 0x7dL) != 0) {

                // With a null view model the locals stay null, and each text view is passed null.
                if ((dirtyFlags & 0x61L) != 0 && viewModel != null) {
                    // read viewModel.currency
                    viewModelCurrency = viewModel.getCurrency();
                }
                if ((dirtyFlags & 0x45L) != 0 && viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                if ((dirtyFlags & 0x49L) != 0 && viewModel != null) {
                    // read viewModel.priceUSD
                    viewModelPriceUSD = viewModel.getPriceUSD();
                }
                if ((dirtyFlags & 0x51L) != 0 && viewModel != null) {
                    // read viewModel.priceUAH
                    viewModelPriceUAH = viewModel.getPriceUAH();
                }
        }
        // The listeners depend on no variable, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {

            this.button.setOnClickListener(mCallback2);
            // The currency text both shows the view-model currency and acts as a clickable
            // control.
            this.currency.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currency, viewModelCurrency);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceUsdView, viewModelPriceUSD);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceUahView, viewModelPriceUAH);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mPresenter to a local so the null check and the call use the same
        // object; with no presenter the click is dropped.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // presenter
                com.renvotix.riachat.ui.torg.presenter.AuctionChatPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {







                    // The offer handler receives the clicked view, while the currency handler
                    // takes no argument.
                    presenter.onOfferPriceClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // presenter
                com.renvotix.riachat.ui.torg.presenter.AuctionChatPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onCurrencyClick();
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
        flag 2 (0x4L): title
        flag 3 (0x8L): priceUSD
        flag 4 (0x10L): priceUAH
        flag 5 (0x20L): currency
        flag 6 (0x40L): null
    flag mapping end*/
}
