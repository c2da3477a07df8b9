/*
 * Binds one photo row, where the image view's height and picture come from MegaPhotoItemViewModel.
 * setViewModel registers the model and sets a dirty bit, onChangeViewModel maps property changes
 * to more bits, and executeBindings takes and clears the bits under the lock, then resizes the
 * image view, loads its image, or both. The height captured at construction is the fallback for
 * any non-positive imageHeight. Image loading goes through the DataBindingAdapters of the binding
 * component, which must be present.
 */
package com.renvotix.dom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvotix.dom.R;

public class ItemMegaPhotoBindingImpl extends ItemMegaPhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 in the mapBindings result; slot 0 is the root FrameLayout, so the array size
        // passed to mapBindings is 2.
        sViewsWithIds.put(R.id.iv_mega_photo, 1);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Read once in the constructor, before any binding runs, so it holds the height set by the
     * layout and not one written by executeBindings.
     */
    private final int mIvMegaPhotoLayoutHeight;

    public ItemMegaPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMegaPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: the view model itself.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // executeBindings calls getDataBindingAdapters().loadImage.
        ensureBindingComponentIsNotNull(com.renvotix.dom.core.view.databinding.DataBindingAdapters.class);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mIvMegaPhotoLayoutHeight = this.ivMegaPhoto.getLayoutParams().height;
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets only flag 4, which both masks in executeBindings include, so the first pass both
        // sizes and loads the image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits rather than adding to them; flag 4 alone already selects
                // both bound steps.
                mDirtyFlags = 0x10L;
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
        // 116 is the viewModel id also passed to notifyPropertyChanged; other ids return false.
        if (116 == variableId) {
            setViewModel((com.renvotix.dom.presentationlayer.fragment.megaphoto.viewmodel.MegaPhotoItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renvotix.dom.presentationlayer.fragment.megaphoto.viewmodel.MegaPhotoItemViewModel ViewModel) {
        // Local field 0 is the only slot onFieldChange handles; the model's property changes come
        // back as onChangeViewModel calls.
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
                return onChangeViewModel((com.renvotix.dom.presentationlayer.fragment.megaphoto.viewmodel.MegaPhotoItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks the whole view model, 39 imageHeight, 41 imageUrl and 38 imageFile.
     */
    private boolean onChangeViewModel(com.renvotix.dom.presentationlayer.fragment.megaphoto.viewmodel.MegaPhotoItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Clearing under the lock lets a change that lands mid-pass set fresh bits for a later
            // pass.
            mDirtyFlags = 0;
        }
        int viewModelImageHeight = 0;
        java.lang.String viewModelImageUrl = null;
        java.io.File viewModelImageFile = null;
        com.renvotix.dom.presentationlayer.fragment.megaphoto.viewmodel.MegaPhotoItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {
                // 0x13 is flags 0, 1 and 4 (model, imageHeight, full refresh), and 0x1d below is
                // flags 0, 2, 3 and 4, so an imageHeight change alone does not reload the image.
                if ((dirtyFlags & 0x13L) != 0 && viewModel != null) {
                    // read viewModel.imageHeight
                    viewModelImageHeight = viewModel.getImageHeight();
                }
                // Both image fields are read together, since the choice between file and URL below
                // needs both.
                if ((dirtyFlags & 0x1dL) != 0 && viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.imageFile
                    viewModelImageFile = viewModel.getImageFile();
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // android:layout_height="@{viewModel.imageHeight}"; 0 restores the layout's own height.
            ViewGroup.LayoutParams params = this.ivMegaPhoto.getLayoutParams();
            // Example: imageHeight 480 sets 480. A negative value, or a null model that leaves the
            // default 0, also falls back to mIvMegaPhotoLayoutHeight.
            params.height = viewModelImageHeight > 0 ? viewModelImageHeight : mIvMegaPhotoLayoutHeight;
            this.ivMegaPhoto.setLayoutParams(params);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // A stored file wins over the URL, the same choice the presenter made.
            if (viewModelImageFile != null) {
                // The URL is ignored whenever a file is present, even when only imageUrl changed
                // (0x4). With a null model both are null and loadImage receives a null URL.
                this.mBindingComponent.getDataBindingAdapters().loadImage(this.ivMegaPhoto, viewModelImageFile, null, null, null, null, null, null, false, false, null, null);
            }
            else {
                this.mBindingComponent.getDataBindingAdapters().loadImage(this.ivMegaPhoto, viewModelImageUrl, null, null, null, null, null, null, false, false, null, null);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.imageHeight
        flag 2 (0x4L): viewModel.imageUrl
        flag 3 (0x8L): viewModel.imageFile
        flag 4 (0x10L): null
    flag mapping end*/
}
