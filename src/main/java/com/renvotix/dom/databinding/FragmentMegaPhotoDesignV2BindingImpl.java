/*
 * Concrete binding for the second mega photo design, driven by the same dirty-flag cycle as the
 * first. setViewModel and onFieldChange set bits and request a rebind, and executeBindings clears
 * the bits and hands the view model's items list to the RecyclerView through the setItems adapter.
 * During construction it also wraps the included button layout in its own binding object.
 */
package com.renvotix.dom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvotix.dom.R;

public class FragmentMegaPhotoDesignV2BindingImpl extends FragmentMegaPhotoDesignV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // connect_with_user_binding is the included layout's root, so the view in slot 3 is later
        // wrapped rather than cast. Slots 0 to 2, which hold the root, the RecyclerView and the
        // container, have no entry here.
        sViewsWithIds.put(R.id.connect_with_user_binding, 3);
        sViewsWithIds.put(R.id.user_info_block, 4);
        sViewsWithIds.put(R.id.advert_title, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMegaPhotoDesignV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMegaPhotoDesignV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is turned into a LayoutConnectWithUserButtonsTransparentBinding through bind, and
        // the field gets null when that slot is empty. The 2 reserves observable slots for the
        // view model and its items.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , bindings[3] != null ? com.renvotix.resources.databinding.LayoutConnectWithUserButtonsTransparentBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            );
        // Without a component that supplies DataBindingAdapters, construction fails here instead
        // of during executeBindings.
        ensureBindingComponentIsNotNull(com.renvotix.dom.core.view.databinding.DataBindingAdapters.class);
        // The container, the root and the RecyclerView have their tags cleared once they are held
        // in fields.
        this.connectWithUserContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvMegaPhoto.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidation bit. Replacing the all-ones start with it still triggers
                // a full pass through the 0x7 mask.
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
        if (116 == variableId) {
            setViewModel((com.renvotix.dom.presentationlayer.fragment.megaphoto.viewmodel.MegaPhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renvotix.dom.presentationlayer.fragment.megaphoto.viewmodel.MegaPhotoViewModel ViewModel) {
        // Observation moves to the new view model in slot 0 before the field changes; setting bit
        // 0x1 and the rebind request follow.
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
        // Slot 1 holds the items list that executeBindings registers, and changes to it set bit
        // 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.renvotix.dom.presentationlayer.fragment.megaphoto.viewmodel.MegaPhotoViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.databinding.ObservableList<com.renvotix.dom.presentationlayer.fragment.megaphoto.view.adapter.MegaPhotoItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.renvotix.dom.presentationlayer.fragment.megaphoto.viewmodel.MegaPhotoViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableList<com.renvotix.dom.presentationlayer.fragment.megaphoto.view.adapter.MegaPhotoItem> ViewModelItems, int fieldId) {
        // Only field id 0 counts: with it, a list change sets bit 0x2 and returns true so that a
        // rebind follows.
        if (fieldId == 0) {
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
        // Taking a snapshot and clearing under the lock keeps any bits set during this pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<com.renvotix.dom.presentationlayer.fragment.megaphoto.view.adapter.MegaPhotoItem> viewModelItems = null;
        com.renvotix.dom.presentationlayer.fragment.megaphoto.viewmodel.MegaPhotoViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                // The list is registered afresh on each pass, so slot 1 follows whatever list the
                // view model now holds.
                updateRegistration(1, viewModelItems);

            if ((dirtyFlags & 0x7L) != 0) {

                // For example, a list change sets 0x2; 0x2 & 0x7 is nonzero, so the list object is
                // handed to setItems again.
                this.mBindingComponent.getDataBindingAdapters().setItems(this.rvMegaPhoto, viewModelItems);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): null
    flag mapping end*/
}
