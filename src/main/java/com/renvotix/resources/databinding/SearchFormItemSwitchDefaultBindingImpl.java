/*
 * Concrete binding for the default switch item: it maps three views from the root, passes them to
 * the abstract parent, tags the root with this binding and marks itself dirty. switch_text and
 * switcher are found by ID through sViewsWithIds, while the container comes from slot 0 as the
 * root. mDirtyFlags is the only mutable state, set by invalidateAll and cleared by executeBindings
 * under the instance lock.
 */
package com.renvotix.resources.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvotix.resources.R;

public class SearchFormItemSwitchDefaultBindingImpl extends SearchFormItemSwitchDefaultBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view ID to its slot in the bindings array, switch_text to 1 and switcher to 2,
    // leaving 0 for the root container; the array size of 3 passed to mapBindings must cover the
    // highest index.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.switch_text, 1);
    sViewsWithIds.put(R.id.switcher, 2);
  }

  private long mDirtyFlags = -1L;

  public SearchFormItemSwitchDefaultBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SearchFormItemSwitchDefaultBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.SwitchCompat) bindings[2]
        );
    this.switchContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the single dirty bit and then calling requestRebind schedules executeBindings,
        // which clears the bit back to 0.
        mDirtyFlags = 1L;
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
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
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

}
