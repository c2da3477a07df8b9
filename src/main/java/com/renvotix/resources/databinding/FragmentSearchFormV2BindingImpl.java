/*
 * Concrete search form binding that collects the layout's views into a slot array, builds the base
 * class from those slots and keeps a dirty flag for the rebind cycle. The layout has no variables
 * and no observed fields, so a rebind only clears the flag.
 */
package com.renvotix.resources.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvotix.resources.R;

public class FragmentSearchFormV2BindingImpl extends FragmentSearchFormV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id gets a slot index in the array filled by mapBindings, and slot 0 holds the
        // root, read below as fragmentContainer. That makes seven slots in all, the count passed
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_binding, 1);
        sViewsWithIds.put(R.id.search_form_recycler_view, 2);
        sViewsWithIds.put(R.id.container_button_search, 3);
        sViewsWithIds.put(R.id.search_form_button_search, 4);
        sViewsWithIds.put(R.id.search_form_button_text, 5);
        sViewsWithIds.put(R.id.searching_progress, 6);
    }

    public FragmentSearchFormV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSearchFormV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by the indices above. The included progress layout gets its own binding
        // only when slot 1 was filled; otherwise null is passed.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , bindings[1] != null ? SearchFormV2ProgressBarBinding.bind((View) bindings[1]) : null
            , (LinearLayoutCompat) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (RecyclerView) bindings[2]
            , (ProgressBar) bindings[6]
            );
        // Clears the root's layout tag, then setRootTag records this binding on the root view.
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        // By this point the field initializer has set mDirtyFlags to all ones. This call leaves it
        // at 1 until the scheduled rebind clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings use to write
        // it.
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

    /**
     * Any non-zero value means a rebind is pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
