/*
 * Fills the blocked-IP binding in the same way for the Sw340dp implementation: mapBindings
 * collects the root plus the message_personal_data and write_button views into a three-slot array,
 * and the constructor passes slots 1 and 2 up. No variables or observed fields exist, so the dirty
 * flag only moves between being set by invalidateAll and being cleared by executeBindings.
 */
package com.renvotix.resources.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvotix.resources.R;

public class ActivityBlockedIpBindingSw340dpImpl extends ActivityBlockedIpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 and 2 address the mapped array; index 0 holds the root LinearLayoutCompat.
        sViewsWithIds.put(R.id.message_personal_data, 1);
        sViewsWithIds.put(R.id.write_button, 2);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityBlockedIpBindingSw340dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityBlockedIpBindingSw340dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is wrapped in a GdprLayoutBinding only if a view was mapped there; otherwise the
        // field is set to null. With zero local fields, nothing is registered for onFieldChange.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? GdprLayoutBinding.bind((View) bindings[1]) : null
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit and schedules a rebind; hasPendingBindings then
                // reports true until executeBindings resets the flags.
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
        // Reports success for any variableId, although nothing is kept.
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
