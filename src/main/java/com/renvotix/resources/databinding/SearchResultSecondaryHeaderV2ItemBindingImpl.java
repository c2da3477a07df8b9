/*
 * Concrete binding for the secondary header item: the public constructor maps the root's views
 * into an array, takes slot 0 as header, tags the root and marks everything dirty. It has no
 * variables or observed fields, so executeBindings only clears mDirtyFlags, and hasPendingBindings
 * reports true until that happens.
 */
package com.renvotix.resources.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SearchResultSecondaryHeaderV2ItemBindingImpl extends SearchResultSecondaryHeaderV2ItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * mDirtyFlags starts with every bit set (-1); invalidateAll narrows it to bit 0x1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    public SearchResultSecondaryHeaderV2ItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SearchResultSecondaryHeaderV2ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (View) bindings[0]
            );
        // initialize components
        header.setTag(null);
            setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write is synchronized because hasPendingBindings and executeBindings use the same
        // field under the same lock.
        synchronized(this) {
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
        // Every variableId is accepted: the method returns true and stores nothing.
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
            mDirtyFlags = 0;
        }
    }
}
