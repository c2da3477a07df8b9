/*
 * Fills a chat footer row from a ChatFooterViewModel. The constructor maps the root and six child
 * views into a seven-slot array. The setter registers the view model at observed slot 0 and marks
 * bit 0x1, and invalidateAll marks 0x2. executeBindings then writes the title, both price texts,
 * the visibility of both prices and of the deleted and spam labels, and the advert image alpha.
 * Each of those steps is gated by the same condition. Change notifications from the bound view
 * model set bit 0x1 through onFieldChange, so any such change rewrites all eight values.
 */
package com.renvotix.riachat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvotix.riachat.BR;
import com.renvotix.riachat.R;

public class ItemChatFooterBindingImpl extends ItemChatFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.advert_image, 1);
        sViewsWithIds.put(R.id.footer_title, 2);
        sViewsWithIds.put(R.id.footer_price_green, 3);
        sViewsWithIds.put(R.id.footer_price_grey, 4);
        sViewsWithIds.put(R.id.footer_deleted, 5);
        // Slots follow the layout's order: image 1, title 2, green price 3, grey price 4, deleted
        // 5 and spam 6.
        sViewsWithIds.put(R.id.footer_spam, 6);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemChatFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemChatFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from its own slot, for example footerDeleted from slot 5 and
        // footerTitle from slot 2. Reordering these casts would attach fields to the wrong views.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single variable uses bit 0x1, so a full invalidation uses bit 0x2.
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
            setViewModel((com.renvotix.riachat.ui.chat.viewmodel.ChatFooterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renvotix.riachat.ui.chat.viewmodel.ChatFooterViewModel ViewModel) {
        // Swaps the observer at slot 0. Null removes it, and the following executeBindings then
        // leaves every footer view as it was.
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
                        // Returning true schedules a rebind so the footer catches up with the view
                        // model.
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
        com.renvotix.riachat.ui.chat.viewmodel.ChatFooterViewModel viewModel = mViewModel;
        // Every step repeats the same test: bit 0x1 or 0x2 is set and the view model is non-null.
        // With a null view model nothing below runs, so the views keep the values they last
        // showed.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerTitle, viewModel.getFooterTitle());
        }
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerPriceGreen, viewModel.getFooterPriceGreen());
        }
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // The visibility int comes straight from the view model, so the green and grey prices
            // can be shown or hidden independently of each other.
            this.footerPriceGreen.setVisibility(viewModel.getGreenPriceVisibility());
        }
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerPriceGrey, viewModel.getFooterPriceGrey());
        }
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            this.footerPriceGrey.setVisibility(viewModel.getGreyPriceVisibility());
        }
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            this.footerDeleted.setVisibility(viewModel.getDeletedVisibility());
        }
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            this.footerSpam.setVisibility(viewModel.getSpamVisibility());
        }
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // The advert image is dimmed through its alpha rather than hidden. This binding never
            // sets the image's drawable.
            this.advertImage.setAlpha(viewModel.getAlphaImage());
        }
    }
}
