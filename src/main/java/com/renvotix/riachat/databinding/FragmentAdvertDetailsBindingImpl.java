/*
 * Binds an advert-details view model and presenter to the layout's views and rebinds only what
 * changed. Setters and property-change callbacks set bits in mDirtyFlags under a lock and request
 * a rebind. executeBindings then takes and clears those bits and calls only the affected
 * view-model getters. It writes the results to three text views and the currency label's
 * visibility, then binds the included seller-info layout. One click listener on the complaint text
 * routes through _internalCallbackOnClick to whichever presenter is set at click time. The
 * constructor's invalidateAll ensures the first pass sets every value and attaches the listener.
 */
package com.renvotix.riachat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvotix.riachat.BR;
import com.renvotix.riachat.R;

public class FragmentAdvertDetailsBindingImpl extends FragmentAdvertDetailsBinding implements com.renvotix.riachat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills a 12-slot array; slot 4, the seller-info container, holds an included
        // chat_user_info layout whose binding lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(4, 
            new String[] {"chat_user_info"},
            new int[] {7},
            new int[] {R.layout.chat_user_info});
        // Views that have an id but no bound expression are mapped to slots 8 to 11, so
        // mapBindings can still place them in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view3, 8);
        sViewsWithIds.put(R.id.advert_image, 9);
        sViewsWithIds.put(R.id.view_proposition, 10);
        sViewsWithIds.put(R.id.view2, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentAdvertDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 12-entry array; the private
        // constructor then casts each entry by its fixed index, with the root ScrollView at slot
        // 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAdvertDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observation slots 0 and 1, which onFieldChange maps to the seller-info
        // binding and the view model.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.renvotix.riachat.databinding.ChatUserInfoBinding) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // The tags that let mapBindings find the bound views are cleared once each view has been
        // captured.
        this.currencyTypeUah.setTag(null);
        this.rootView = (android.widget.ScrollView) bindings[0];
        this.rootView.setTag(null);
        // Registers the included seller-info binding as part of this one.
        setContainedBinding(this.sellerInfo);
        this.sellerInfoContainer.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.tvComplainOnOpponent.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.renvotix.riachat.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings writes every view and attaches the
        // click listener; this also replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is part of every mask executeBindings tests, so on its own it forces
                // every view to be written; for example, 0x80 & 0x8a is nonzero, so the title is
                // set.
                mDirtyFlags = 0x80L;
        }
        // The included binding keeps its own state, so it is invalidated separately.
        sellerInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending while any bit is set here or while the included seller-info binding
            // has pending work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sellerInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id other than presenter or viewModel yields false and leaves the binding
        // unchanged.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.renvotix.riachat.ui.advertdetails.presenter.BaseAdvertDetailsPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.renvotix.riachat.ui.advertdetails.viewmodel.AdvertDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.renvotix.riachat.ui.advertdetails.presenter.BaseAdvertDetailsPresenter Presenter) {
        // No mask in executeBindings includes the presenter bit 0x4, so the rebind requested here
        // writes no view; a new presenter takes effect on the next click, because the click
        // handler reads mPresenter then.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.renvotix.riachat.ui.advertdetails.viewmodel.AdvertDetailsViewModel ViewModel) {
        // Moves observation slot 1 to the new view model, so its property changes arrive in
        // onFieldChange with localFieldId 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is part of every view-model mask, so replacing the view model re-reads all
            // four getters.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout observes with the same lifecycle owner.
        sellerInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations: 0 is the seller-info binding and 1 is the view
        // model; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSellerInfo((com.renvotix.riachat.databinding.ChatUserInfoBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.renvotix.riachat.ui.advertdetails.viewmodel.AdvertDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSellerInfo(com.renvotix.riachat.databinding.ChatUserInfoBinding SellerInfo, int fieldId) {
        // Only a whole-object change is recorded; it sets bit 0x1, which none of the masks in
        // executeBindings tests.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.renvotix.riachat.ui.advertdetails.viewmodel.AdvertDetailsViewModel ViewModel, int fieldId) {
        // Each recognized property sets its own bit and returns true, which schedules a rebind; an
        // unlisted property returns false and causes none. For example, a title change sets 0x8,
        // and only the 0x8a mask picks it up, so only textView4 is rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.shortInfo) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.priceUahCurrencyVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.formattedPrice) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelPriceUahCurrencyVisibility = 0;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelFormattedPrice = null;
        java.lang.String viewModelShortInfo = null;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change that arrives while
            // views are being written sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every getter in this pass uses the same view model, even if
        // setViewModel runs meanwhile.
        com.renvotix.riachat.ui.advertdetails.viewmodel.AdvertDetailsViewModel viewModel = mViewModel;

        // Each mask combines one property bit with the view-model bit 0x2 and the full-rebind bit
        // 0x80; here 0xc2 is 0x40 | 0x80 | 0x2 for the formatted price.
        if (((dirtyFlags & 0xc2L) != 0)) {

                // With a null view model the locals keep their defaults: the texts receive null
                // and the visibility receives 0, which is View.VISIBLE.
                if (viewModel != null) {
                    // read viewModel.formattedPrice
                    viewModelFormattedPrice = viewModel.getFormattedPrice();
                }
        }
        if (((dirtyFlags & 0x8aL) != 0)) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if (((dirtyFlags & 0x92L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.shortInfo
                    viewModelShortInfo = viewModel.getShortInfo();
                }
        }
        if (((dirtyFlags & 0xa2L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.priceUahCurrencyVisibility
                    viewModelPriceUahCurrencyVisibility = viewModel.getPriceUahCurrencyVisibility();
                }
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            this.currencyTypeUah.setVisibility(viewModelPriceUahCurrencyVisibility);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, viewModelTitle);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, viewModelShortInfo);
        }
        // The listener depends on no variable, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {

            this.tvComplainOnOpponent.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, viewModelFormattedPrice);
        }
        // The included seller-info layout is bound after this layout's own views, in the same
        // pass.
        executeBindingsOn(sellerInfo);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.renvotix.riachat.ui.advertdetails.presenter.BaseAdvertDetailsPresenter presenter = mPresenter;


        // mPresenter was copied to a local so the null check and the call use the same object; a
        // click with no presenter does nothing. The source id is not consulted because only
        // callback 1 exists.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.onComplainOnOpponentClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sellerInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): presenter
        flag 3 (0x8L): title
        flag 4 (0x10L): shortInfo
        flag 5 (0x20L): priceUahCurrencyVisibility
        flag 6 (0x40L): formattedPrice
        flag 7 (0x80L): null
    flag mapping end*/
}
