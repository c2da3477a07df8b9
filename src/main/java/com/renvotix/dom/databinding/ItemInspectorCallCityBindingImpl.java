/*
 * Fills a row's title text view and radio button from InspectorCallCityViewModel. setViewModel
 * stores and registers the model and sets a dirty bit, onChangeViewModel turns the model's
 * property change ids into more bits, and executeBindings later takes and clears those bits and
 * updates only the views they select. mDirtyFlags is the shared state, and every read and write of
 * it happens inside synchronized(this).
 */
package com.renvotix.dom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvotix.dom.R;

public class ItemInspectorCallCityBindingImpl extends ItemInspectorCallCityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.marka_title_view, 1);
        sViewsWithIds.put(R.id.radio_selector, 2);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ItemInspectorCallCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the root in slot 0 and the two id-mapped views in slots 1 and 2,
        // which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemInspectorCallCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets only flag 3, which lies in both masks of executeBindings, so the first pass sets
        // the text and the checked state even before a model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 116 is the id setViewModel also passes to notifyPropertyChanged; any other id returns
        // false so the caller knows the variable was not taken.
        if (116 == variableId) {
            setViewModel((com.renvotix.dom.presentationlayer.dialogs.inspectorcall.InspectorCallCityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renvotix.dom.presentationlayer.dialogs.inspectorcall.InspectorCallCityViewModel ViewModel) {
        // Registering the model as local field 0 makes its property changes come back through
        // onFieldChange; a later call replaces the earlier registration.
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
                return onChangeViewModel((com.renvotix.dom.presentationlayer.dialogs.inspectorcall.InspectorCallCityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.renvotix.dom.presentationlayer.dialogs.inspectorcall.InspectorCallCityViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole model changed; 16 and 18 set the checked and cityName bits,
        // per the mapping below, and any other id returns false.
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
        else if (fieldId == 18) {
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a change that lands during this
            // pass sets fresh bits and is bound on the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCityName = null;
        boolean viewModelChecked = false;
        com.renvotix.dom.presentationlayer.dialogs.inspectorcall.InspectorCallCityViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xb is flags 0, 1 and 3, and 0xd is flags 0, 2 and 3. For example, a cityName
                // change alone leaves dirtyFlags at 0x4, so only the title is re-read and set
                // while the radio keeps its state. A null model leaves null text and an unchecked
                // radio.
                if ((dirtyFlags & 0xbL) != 0 && viewModel != null) {
                    // read viewModel.checked
                    viewModelChecked = viewModel.getChecked();
                }
                if ((dirtyFlags & 0xdL) != 0 && viewModel != null) {
                    // read viewModel.cityName
                    viewModelCityName = viewModel.getCityName();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.markaTitleView, viewModelCityName);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioSelector, viewModelChecked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.checked
        flag 2 (0x4L): viewModel.cityName
        flag 3 (0x8L): null
    flag mapping end*/
}
