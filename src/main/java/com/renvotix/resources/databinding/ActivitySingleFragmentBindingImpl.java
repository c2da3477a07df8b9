/*
 * Concrete data binding for the single-fragment layout. mapBindings collects the layout's views
 * into an array indexed by sViewsWithIds, and the private constructor hands them to the base
 * class. The layout declares no variables, so a rebind pass only clears mDirtyFlags.
 */
package com.renvotix.resources.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvotix.resources.R;

public class ActivitySingleFragmentBindingImpl extends ActivitySingleFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, so every bit is set and hasPendingBindings reports true even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    static {
 sIncludes = null;
 // Assigns the toolbar to array slot 1 and the container to slot 2; slot 0 holds the root, as the
 // cast of bindings[0] shows.
 sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container, 2);
}
    
    public ActivitySingleFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,  @NonNull View root) {
        // 3 is the size of the bindings array: the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySingleFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,   Object[] bindings) {
            super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Clears the tag that data binding uses to tag the root during inflation, then setRootTag
        // ties the view to this binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this binding uses.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so this pass only resets the flags and makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }
}
