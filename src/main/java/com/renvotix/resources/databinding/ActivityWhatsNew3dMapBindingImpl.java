/*
 * Wraps a layout in a data-binding object that has no variables and observes no fields. The
 * constructor collects the views into a four-slot array and passes three of them to the
 * superclass, then marks itself dirty so that a rebind is requested. A rebind only clears the
 * dirty flag, because there is no data to write to the views.
 */
package com.renvotix.resources.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvotix.resources.R;

public class ActivityWhatsNew3dMapBindingImpl extends ActivityWhatsNew3dMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
     * slots 1 to 3, which is why mapBindings is asked for 4 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.main_image, 2);
        sViewsWithIds.put(R.id.button, 3);
    }
    // views
    @NonNull
    private final LinearLayoutCompat rootLayout;

    public ActivityWhatsNew3dMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityWhatsNew3dMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These slot indices must match the static map: slot 3 holds the button and slots 1 and 2
        // hold the two image views. If a slot holds a different view type, the cast fails at
        // runtime.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit replaces the all-ones starting value. It is enough to make
                // hasPendingBindings true until executeBindings runs.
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
        // The flag is cleared under the same lock that hasPendingBindings reads, so it reports
        // false once this rebind has run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
