/*
 * Concrete binding for the mega photo layout: it locates the views once, holds the
 * MegaPhotoViewModel and pushes the view model's items list into the RecyclerView through the
 * setItems adapter. setViewModel and onFieldChange only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits and does the actual view work. Bit 0x1
 * marks the view model, 0x2 its items list and 0x4 a full invalidation.
 */
package com.renvotix.dom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvotix.dom.R;

public class FragmentMegaPhotoBindingImpl extends FragmentMegaPhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view that has an id its slot in the bindings array. Slots 0 and 1, the root
        // and the RecyclerView, are not listed here, and the constructor clears their tags once
        // they are captured.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_info_block, 2);
        sViewsWithIds.put(R.id.advert_title, 3);
        sViewsWithIds.put(R.id.price_green, 4);
        sViewsWithIds.put(R.id.price_gray, 5);
        sViewsWithIds.put(R.id.user_connection_row, 6);
        sViewsWithIds.put(R.id.phone_button, 7);
        sViewsWithIds.put(R.id.phone_button_text, 8);
        sViewsWithIds.put(R.id.view_send_email_button_boarder, 9);
        sViewsWithIds.put(R.id.chat_button, 10);
        sViewsWithIds.put(R.id.write_button_text, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMegaPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 12-slot array, one slot per view in this layout, which the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMegaPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observable slots for the view model and its items list. Each view comes
        // from a fixed slot; for example, advertTitle comes from slot 3 as mapped above.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Construction fails here when the binding component cannot supply DataBindingAdapters,
        // which executeBindings calls for setItems.
        ensureBindingComponentIsNotNull(com.renvotix.dom.core.view.databinding.DataBindingAdapters.class);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvMegaPhoto.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, so the all-ones starting value becomes just 0x4.
                // That still passes the 0x7 test in executeBindings and rebinds the list.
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
        // Any id other than 116 returns false and leaves the binding untouched.
        if (116 == variableId) {
            setViewModel((com.renvotix.dom.presentationlayer.fragment.megaphoto.viewmodel.MegaPhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renvotix.dom.presentationlayer.fragment.megaphoto.viewmodel.MegaPhotoViewModel ViewModel) {
        // Registering before storing moves observation to the new view model in slot 0, so its
        // change events arrive in onFieldChange case 0.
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
                return onChangeViewModel((com.renvotix.dom.presentationlayer.fragment.megaphoto.viewmodel.MegaPhotoViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.databinding.ObservableList<com.renvotix.dom.presentationlayer.fragment.megaphoto.view.adapter.MegaPhotoItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.renvotix.dom.presentationlayer.fragment.megaphoto.viewmodel.MegaPhotoViewModel ViewModel, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableList<com.renvotix.dom.presentationlayer.fragment.megaphoto.view.adapter.MegaPhotoItem> ViewModelItems, int fieldId) {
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
        // Copying and clearing under the lock means that a change arriving while bindings run sets
        // fresh bits for a later pass instead of being wiped.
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
                // This runs on every pass, so a replaced items list is observed in slot 1 and its
                // own changes set bit 0x2. With a null view model the list stays null, and null is
                // passed to setItems.
                updateRegistration(1, viewModelItems);

            if ((dirtyFlags & 0x7L) != 0) {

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
