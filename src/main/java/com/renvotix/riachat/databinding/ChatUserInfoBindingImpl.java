/*
 * Keeps the seller info block in step with a SellerInfoViewModel: the seller name and site-age
 * label go into two text views, and the checked-phone row's visibility goes onto its container.
 * The avatar and last-actions views are located and exposed but never written here. setViewModel,
 * model change events via onFieldChange and invalidateAll each set a bit in mDirtyFlags and
 * request a rebind; executeBindings then takes the bits and rewrites all three views when any bit
 * is set.
 */
package com.renvotix.riachat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvotix.riachat.BR;
import com.renvotix.riachat.R;

public class ChatUserInfoBindingImpl extends ChatUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Five ids fill slots 1 to 5 of the mapped array; slot 0 is the root, hence the size 6 in
        // the public constructor.
        sViewsWithIds.put(R.id.seller_avatar, 1);
        sViewsWithIds.put(R.id.seller_name, 2);
        sViewsWithIds.put(R.id.seller_site_age, 3);
        sViewsWithIds.put(R.id.seller_last_actions, 4);
        sViewsWithIds.put(R.id.checked_phone_list_container, 5);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ChatUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChatUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super arguments follow the declared field order, not the slot order, so each cast
        // must use the slot its id was given above; for example, checkedPhoneListContainer comes
        // first but reads slot 5.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is kept and any earlier 0x1 is overwritten, which loses nothing
                // because executeBindings treats both bits the same way.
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
            setViewModel((com.renvotix.riachat.ui.advertdetails.viewmodel.SellerInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renvotix.riachat.ui.advertdetails.viewmodel.SellerInfoViewModel ViewModel) {
        // Registers for the new model's change events as observed field 0, in place of any earlier
        // model.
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
                        // A change event from the model marks the same bit as a new model, so all
                        // three views are refreshed on the next pass.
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
            // Reading and zeroing inside one lock means that a flag raised by another thread
            // during the writes below survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvotix.riachat.ui.advertdetails.viewmodel.SellerInfoViewModel viewModel = mViewModel;
        // With a null model every step is skipped, so the three views keep whatever an earlier
        // model put there.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sellerName, viewModel.getName());
        }
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sellerSiteAge, viewModel.getLabelSiteAge());
        }
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            this.checkedPhoneListContainer.setVisibility(viewModel.getCheckedPhonesRowVisibility());
        }
    }
}
