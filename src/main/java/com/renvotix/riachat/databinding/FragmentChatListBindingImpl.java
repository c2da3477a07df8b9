/*
 * Binds the chat list layout to a BaseChatListViewModel and drives one view property: the
 * visibility of loadingProgress. Construction maps the layout's views into an array, hands them to
 * the parent, and marks every binding pending. After that, setViewModel and observed property
 * changes set bit 0x1 of mDirtyFlags, and invalidateAll sets bit 0x2. executeBindings takes and
 * clears those bits under the instance lock, then copies getLoadMoreVisibility onto the progress
 * bar.
 */
package com.renvotix.riachat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvotix.riachat.BR;
import com.renvotix.riachat.R;

public class FragmentChatListBindingImpl extends FragmentChatListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the ids start at 1. The private constructor casts slots by these numbers; for
        // example, R.id.list_chat lands in slot 8 and is cast to RecyclerView. Renumbering one
        // side without the other breaks construction.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_to_refresh, 1);
        sViewsWithIds.put(R.id.shimmer_view_container, 2);
        sViewsWithIds.put(R.id.no_items_image, 3);
        sViewsWithIds.put(R.id.no_items_text, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.loading_progress, 6);
        sViewsWithIds.put(R.id.baned_stub_view, 7);
        sViewsWithIds.put(R.id.list_chat, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentChatListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentChatListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: a single observable slot, id 0, which setViewModel uses
        // for the view model.
        super(bindingComponent, root, 1
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[7])
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.banedStubView.setContainingBinding(this);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending pass. If no view model has been set, that pass changes no view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which loses nothing because 0x2 alone passes the 0x3
                // test in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Only the viewModel id is accepted and other ids return false. A value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.renvotix.riachat.ui.chatlist.viewmodel.BaseChatListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renvotix.riachat.ui.chatlist.viewmodel.BaseChatListViewModel ViewModel) {
        // Registers the new model under local field id 0 in place of any earlier one, so its
        // property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change from the observed model, whatever fieldId it names, sets the view-model bit.
        // Returning true requests a rebind.
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change that arrives while the views
        // are updating leaves new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvotix.riachat.ui.chatlist.viewmodel.BaseChatListViewModel viewModel = mViewModel;
        // A null model leaves the progress bar at its current visibility.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            this.loadingProgress.setVisibility(viewModel.getLoadMoreVisibility());
        }
    }
}
