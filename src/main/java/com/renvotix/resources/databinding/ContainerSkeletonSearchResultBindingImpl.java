/*
 * Binds a skeleton search-result layout that holds a shimmer view, a notepad container and two
 * nested ItemNotepadSkeletonBinding instances, none of which take data. The constructor finds
 * views with mapBindings, passes the shimmer and skeleton views to the superclass, binds the
 * nested items and marks itself dirty. The dirty-flag field is shared by three methods:
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it without
 * touching any view.
 */
package com.renvotix.resources.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvotix.resources.R;

public class ContainerSkeletonSearchResultBindingImpl extends ContainerSkeletonSearchResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the shimmer view is found by its id, and it lands in slot 4 of the five-slot array
        // that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shimmer_container, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat notepadContainer;
    private final ItemNotepadSkeletonBinding mboundView01;
    private final ItemNotepadSkeletonBinding mboundView11;

    public ContainerSkeletonSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, read by the casts below: 0 is the skeleton container, 1 the notepad
        // container, 2 and 3 the nested item roots, and 4 the shimmer view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));


    }
    private ContainerSkeletonSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            );
        this.notepadContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.notepadContainer.setTag(null);
        Object tag = bindings[2];
        // An empty slot leaves the nested binding null instead of binding a view that is not
        // there.
        mboundView01 = (tag != null) ? ItemNotepadSkeletonBinding.bind((View)tag) : null;
        Object tag1 = bindings[3];
        mboundView11 = (tag1 != null) ? ItemNotepadSkeletonBinding.bind((View)tag1) : null;
        this.skeletonContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting a single bit marks the binding dirty, so hasPendingBindings returns true until
        // executeBindings runs after requestRebind.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
