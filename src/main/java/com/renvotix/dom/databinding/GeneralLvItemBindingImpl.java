/*
 * Concrete binding for a selectable list row: it shows the DialogSelectViewModel's name in the
 * text view and its checked state in the radio button. Unlike the photo bindings, it tracks
 * separate bits for the two properties, so a change to one refreshes only its own view. Bit 0x1 is
 * the view model, 0x2 checked, 0x4 name and 0x8 a full invalidation.
 */
package com.renvotix.dom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class GeneralLvItemBindingImpl extends GeneralLvItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, none of the three views is looked up by id, and the constructor clears
        // the tags of all three.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public GeneralLvItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GeneralLvItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, for the view model itself; the radio button sits in
        // bindings slot 1 and the text view in slot 2.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            );
        // No binding component check is made here because executeBindings uses only the stock
        // androidx text and checked adapters.
        this.markaTitleView.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.radioSelector.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidation bit. It is part of both the 0xb and the 0xd masks, so
                // both views refresh.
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
        if (116 == variableId) {
            setViewModel((com.renvotix.dom.presentationlayer.fragment.searchform.DialogSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renvotix.dom.presentationlayer.fragment.searchform.DialogSelectViewModel ViewModel) {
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
    private boolean onChangeViewModel(com.renvotix.dom.presentationlayer.fragment.searchform.DialogSelectViewModel ViewModel, int fieldId) {
        // Field id 0 sets bit 0x1, 16 sets 0x2 and 67 sets 0x4; any other id returns false and
        // triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 67) {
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
            // The flags are copied and cleared under the lock so that bits set during binding
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        boolean viewModelChecked = false;
        com.renvotix.dom.presentationlayer.fragment.searchform.DialogSelectViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xb covers the view model, checked and invalidation bits. A null view model
                // leaves viewModelChecked false, so the radio button is set unchecked.
                if ((dirtyFlags & 0xbL) != 0 && viewModel != null) {
                    // read viewModel.checked
                    viewModelChecked = viewModel.getChecked();
                }
                // 0xd covers the view model, name and invalidation bits. A null view model leaves
                // the name null for setText.
                if ((dirtyFlags & 0xdL) != 0 && viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.markaTitleView, viewModelName);
        }
        // For example, field id 16 alone sets 0x2. Because 0x2 & 0xb is nonzero, the radio button
        // updates; because 0x2 & 0xd is zero, the text view is left alone.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioSelector, viewModelChecked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.checked
        flag 2 (0x4L): viewModel.name
        flag 3 (0x8L): null
    flag mapping end*/
}
