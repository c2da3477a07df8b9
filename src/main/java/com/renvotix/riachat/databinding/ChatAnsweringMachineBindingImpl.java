/*
 * Connects a form layout to two variables: a view model whose getters fill the views, and a
 * presenter that receives clicks. Dirty bit 0x1 means a new presenter, 0x2 means a new or changed
 * view model, and 0x4 means a full rebind. executeBindings copies view model values into the
 * switch, the form container's visibility and four text views when 0x2 or 0x4 is set and the model
 * is non-null. It attaches the eight click listeners only on a full rebind. Each listener carries
 * a source id, which _internalCallbackOnClick maps to one presenter method that is looked up at
 * click time.
 */
package com.renvotix.riachat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvotix.riachat.BR;
import com.renvotix.riachat.R;

public class ChatAnsweringMachineBindingImpl extends ChatAnsweringMachineBinding implements com.renvotix.riachat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ten ids fill slots 1 to 10, and slot 0 is the tagged NestedScrollView root. Slot
        // numbers are not callback numbers: for example, btn_save is slot 7 but uses mCallback5.
        sViewsWithIds.put(R.id.switch_answering_machine, 1);
        sViewsWithIds.put(R.id.form_container, 2);
        sViewsWithIds.put(R.id.time_from, 3);
        sViewsWithIds.put(R.id.time_to, 4);
        sViewsWithIds.put(R.id.text_days, 5);
        sViewsWithIds.put(R.id.message_editor, 6);
        sViewsWithIds.put(R.id.btn_save, 7);
        sViewsWithIds.put(R.id.tv_chat_detail, 8);
        sViewsWithIds.put(R.id.tv_help_center, 9);
        sViewsWithIds.put(R.id.tv_chat_review, 10);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Like mCallback1, each of these final listeners is built once in the constructor, and
     * mCallbackN carries source id N.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ChatAnsweringMachineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots hold the root plus the ten views listed in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ChatAnsweringMachineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives a single observable slot, index 0, which belongs to the
        // view model; the presenter is never registered.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.renvotix.riachat.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.renvotix.riachat.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.renvotix.riachat.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.renvotix.riachat.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.renvotix.riachat.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.renvotix.riachat.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.renvotix.riachat.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.renvotix.riachat.generated.callback.OnClickListener(this, 8);
        // invalidateAll runs after all eight listeners exist, so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone marks a full rebind. On the first pass, 0x4 & 0x6 is nonzero so the
                // view values are written if a model is set, and 0x4 & 0x4 is nonzero so the
                // listeners are attached.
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
        // The ids are tested in order. An unknown id returns false and changes neither variable.
        if (BR.presenter == variableId) {
            setPresenter((com.renvotix.riachat.ui.chat_answering_machine.presenter.ChatAnsweringMachinePresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.renvotix.riachat.ui.chat_answering_machine.viewmodel.ChatAnsweringMachineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.renvotix.riachat.ui.chat_answering_machine.presenter.ChatAnsweringMachinePresenter Presenter) {
        // The presenter is stored but not observed. Clicks read mPresenter when they happen, so a
        // new presenter takes effect without rewriting any view.
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 lies outside both masks used in executeBindings (0x6 and 0x4), so a
            // presenter-only change writes nothing to the views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.renvotix.riachat.ui.chat_answering_machine.viewmodel.ChatAnsweringMachineViewModel ViewModel) {
        // Observation moves from any earlier model to this one as field 0; passing null stops
        // observing the old model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is the same bit that onFieldChange sets, so a new model and a change inside the
            // model refresh the same six views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // A change to any property of the observed model, whatever its fieldId, marks the
            // whole group of view model bindings dirty and returns true to schedule a rebind.
            case 0 :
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvotix.riachat.ui.chat_answering_machine.presenter.ChatAnsweringMachinePresenter presenter = mPresenter;
        // Both fields are read once, so the whole pass works with the same pair of objects.
        com.renvotix.riachat.ui.chat_answering_machine.viewmodel.ChatAnsweringMachineViewModel viewModel = mViewModel;
        // For example, after setViewModel the flags are 0x2, and 0x2 & 0x6 = 2, so the six writes
        // below run. With a null model they are all skipped, and the views keep whatever they
        // showed before.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchAnsweringMachine, viewModel.isSwitchChecked());
        }
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            // getFormAble() goes straight to setVisibility, so it must return one of View's
            // visibility constants.
            this.formContainer.setVisibility(viewModel.getFormAble());
        }
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeFrom, viewModel.getTimeFrom());
        }
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTo, viewModel.getTimeTo());
        }
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDays, viewModel.getWorkTimeText());
        }
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            // This runs on every view model change and replaces editor text that differs from
            // getMessage(), including text the user has typed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageEditor, viewModel.getMessage());
        }
        // Listeners are attached only on a full rebind because the callback objects are final and
        // never change; view model or presenter changes do not re-set them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.switchAnsweringMachine.setOnClickListener(mCallback1);
            this.timeFrom.setOnClickListener(mCallback2);
            this.timeTo.setOnClickListener(mCallback3);
            this.textDays.setOnClickListener(mCallback4);
            this.btnSave.setOnClickListener(mCallback5);
            this.tvChatDetail.setOnClickListener(mCallback6);
            this.tvHelpCenter.setOnClickListener(mCallback7);
            this.tvChatReview.setOnClickListener(mCallback8);
        }
    }
    /**
     * sourceId is the number given to the listener in the constructor. Each case reads mPresenter
     * at click time and does nothing when it is null, and an id outside 1 to 8 has no effect. The
     * clicked view argument is not used.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // This case comes from the switch, via mCallback1.
            case 1: {
                com.renvotix.riachat.ui.chat_answering_machine.presenter.ChatAnsweringMachinePresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onSwitchAnsweringMachineViewClick();
                }
                break;
            }
            // Cases 2, 3 and 4 come from timeFrom, timeTo and textDays respectively.
            case 2: {
                com.renvotix.riachat.ui.chat_answering_machine.presenter.ChatAnsweringMachinePresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onTimeFromClick();
                }
                break;
            }
            case 3: {
                com.renvotix.riachat.ui.chat_answering_machine.presenter.ChatAnsweringMachinePresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onTimeToClick();
                }
                break;
            }
            case 4: {
                com.renvotix.riachat.ui.chat_answering_machine.presenter.ChatAnsweringMachinePresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onDaysOfWeekClick();
                }
                break;
            }
            // This case comes from btnSave via mCallback5, and it is the path that reaches
            // sandChanges.
            case 5: {
                com.renvotix.riachat.ui.chat_answering_machine.presenter.ChatAnsweringMachinePresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.sandChanges();
                }
                break;
            }
            // Cases 6, 7 and 8 come from tvChatDetail, tvHelpCenter and tvChatReview respectively.
            case 6: {
                com.renvotix.riachat.ui.chat_answering_machine.presenter.ChatAnsweringMachinePresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.openChatDetail();
                }
                break;
            }
            case 7: {
                com.renvotix.riachat.ui.chat_answering_machine.presenter.ChatAnsweringMachinePresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.openHelpCenter();
                }
                break;
            }
            case 8: {
                com.renvotix.riachat.ui.chat_answering_machine.presenter.ChatAnsweringMachinePresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.openChatReview();
                }
                break;
            }
        }
    }
}
