/*
 * Shows DialogSelectViewModel.name in the one text view inside a LinearLayoutCompat root.
 * setViewModel registers the model as local field 0 and sets a dirty bit, onChangeViewModel turns
 * the model's change notices into bits, and executeBindings clears them under the lock and
 * rewrites the text. No view here has an id, so both views are found by mapBindings without an id
 * table.
 */
package com.renvotix.dom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemOperationTypeHeaderBindingImpl extends ItemOperationTypeHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings locates the root and the text view through their binding
        // tags and places them in slots 0 and 1.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public ItemOperationTypeHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemOperationTypeHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: the view model itself.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Tags are cleared once mapBindings has located the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets only flag 2, which the 0x7 mask covers, so the first pass writes the text even with
        // no model.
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
        // 116 is the viewModel id also sent by notifyPropertyChanged; other ids return false.
        if (116 == variableId) {
            setViewModel((com.renvotix.dom.presentationlayer.fragment.searchform.DialogSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renvotix.dom.presentationlayer.fragment.searchform.DialogSelectViewModel ViewModel) {
        // Registered as local field 0, the model's change callbacks reach onFieldChange, which
        // only handles that slot.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.renvotix.dom.presentationlayer.fragment.searchform.DialogSelectViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks the whole view model (0x1) and fieldId 67 marks name (0x2).
     */
    private boolean onChangeViewModel(com.renvotix.dom.presentationlayer.fragment.searchform.DialogSelectViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 67) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a change arriving during this pass set new bits for the
            // next one.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        com.renvotix.dom.presentationlayer.fragment.searchform.DialogSelectViewModel viewModel = mViewModel;

        // 0x7 covers all three flags, so any change re-reads name; with a null model the text is
        // set to null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
        }
        // Same mask as above: there is one view and one value, so any dirty bit rewrites the text.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): null
    flag mapping end*/
}
