/*
 * Binds the chat settings screen to a SettingChatViewModel, which supplies what is shown, and to a
 * SettingChatPresenter, which receives user events. Setting the view model, or a change to one of
 * its observed properties, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits and refreshes only the views whose bits are set. Clicks, text edits
 * and switch toggles go through callback objects that carry a numeric source id back into the
 * three _internalCallback methods, which dispatch on that id to the presenter. The first pass
 * after invalidateAll also attaches every listener.
 */
package com.renvotix.riachat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvotix.riachat.BR;
import com.renvotix.riachat.R;

/**
 * mPresenter, mViewModel and the public view fields (email, phone, enableChatSwitch, soundSwitch)
 * are inherited from ChatSettingsBinding; this class adds the views that have bindings but no
 * public field.
 */
public class ChatSettingsBindingImpl extends ChatSettingsBinding implements com.renvotix.riachat.generated.callback.OnClickListener.Listener, com.renvotix.riachat.generated.callback.OnTextChanged.Listener, com.renvotix.riachat.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Views that have an id but no binding expression, mapped to their index in the bindings
        // array: container lands at 10 and phone_before_edit at 11, after slots 0 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(R.id.phone_before_edit, 11);
    }

    /**
     * Root ScrollView at slot 0; it is only held here so its tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Clicking it calls onChatEnableClick through source id 1, and it is shown or hidden together
     * with mboundView3 by chatEnableVisibility.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    /**
     * Only its visibility is bound, to the same chatEnableVisibility value as mboundView1.
     */
    @NonNull
    private final android.view.View mboundView3;
    /**
     * Click target for onAnsweringMachineClick, source id 3.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView4;
    /**
     * Click target for onSoundViewClick, source id 4.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView5;
    /**
     * Clicking it calls saveChanges through source id 8; its visibility follows visibilitySaveBtn.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView9;
    /**
     * Each mCallbackN wraps this object with the source id given in the constructor, and the N in
     * the name is not that id: mCallback17 carries 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Email text watcher with source id 7, routed to onEmailChanged.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback23;
    /**
     * soundSwitch checked listener with source id 5, routed to onSoundChanged.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback21;
    /**
     * mboundView4 click listener with source id 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    /**
     * mboundView5 click listener with source id 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    /**
     * mboundView9 click listener with source id 8.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    /**
     * Phone text watcher with source id 6, routed to onPhoneChanged.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback22;
    /**
     * enableChatSwitch checked listener with source id 2, routed to onChatEnableChanged.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback18;

    /**
     * Bits of pending work as listed in the flag mapping at the end of the class; starting at all
     * ones means work is pending until the constructor's invalidateAll replaces the value with
     * 0x100.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects 12 views (slots 0 to 11) from the root, using the views' tags and the
     * id table above, and hands the array to the private constructor.
     */
    public ChatSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ChatSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the count of observable local fields, which is slot 0, used for the view
        // model in setViewModel. The base class receives the views at slots 10, 8, 2, 7, 11 and 6,
        // in that order.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            );
        // Clears the tag each bound view carried so it could be found during mapping; the views at
        // slots 10 and 11 are matched by id and are not touched here.
        this.email.setTag(null);
        this.enableChatSwitch.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.phone.setTag(null);
        this.soundSwitch.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback17 = new com.renvotix.riachat.generated.callback.OnClickListener(this, 1);
        mCallback23 = new com.renvotix.riachat.generated.callback.OnTextChanged(this, 7);
        mCallback21 = new com.renvotix.riachat.generated.callback.OnCheckedChangeListener(this, 5);
        mCallback19 = new com.renvotix.riachat.generated.callback.OnClickListener(this, 3);
        mCallback20 = new com.renvotix.riachat.generated.callback.OnClickListener(this, 4);
        mCallback24 = new com.renvotix.riachat.generated.callback.OnClickListener(this, 8);
        mCallback22 = new com.renvotix.riachat.generated.callback.OnTextChanged(this, 6);
        mCallback18 = new com.renvotix.riachat.generated.callback.OnCheckedChangeListener(this, 2);
        // Schedules the first full bind, which reads every view model property and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 alone is part of every mask tested in
                // executeBindings, so any other bit would add nothing.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that every writer of mDirtyFlags uses; it is true while any
        // bit is set, even only 0x2 after setPresenter.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a variable by its BR id and returns false for any id other than presenter or viewModel,
     * leaving state unchanged; a value of the wrong type for a known id fails in the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.renvotix.riachat.ui.chat_settings.presenter.SettingChatPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.renvotix.riachat.ui.chat_settings.viewmodel.SettingChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No binding block tests 0x2 alone, because every handler reads mPresenter when an event
     * fires; the new presenter is used from the next event without any view being touched.
     */
    public void setPresenter(@Nullable com.renvotix.riachat.ui.chat_settings.presenter.SettingChatPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.renvotix.riachat.ui.chat_settings.viewmodel.SettingChatViewModel ViewModel) {
        // Moves observation in slot 0 to the new view model so its property change notifications
        // reach onFieldChange; passing null just drops the old registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every property mask, so the next pass rereads all six properties
            // from the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.renvotix.riachat.ui.chat_settings.viewmodel.SettingChatViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.renvotix.riachat.ui.chat_settings.viewmodel.SettingChatViewModel ViewModel, int fieldId) {
        // BR._all means any property may have changed, so it sets the whole-view-model bit 0x1
        // rather than each property bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.chatEnableVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.chatEnable) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.soundOn) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.phone) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.email) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.visibilitySaveBtn) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Unknown property ids are ignored and lead to no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so a notification arriving during this
        // pass sets new bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model is null: visibility 0 (View.VISIBLE), switches off and
        // null text.
        int viewModelChatEnableVisibility = 0;
        boolean viewModelChatEnable = false;
        boolean viewModelSoundOn = false;
        java.lang.String viewModelEmail = null;
        java.lang.String viewModelPhone = null;
        int viewModelVisibilitySaveBtn = 0;
        // Read once, so the whole pass uses one view model even if setViewModel runs meanwhile.
        com.renvotix.riachat.ui.chat_settings.viewmodel.SettingChatViewModel viewModel = mViewModel;

        // 0x1fd is every bit except the presenter's 0x2, so a presenter-only change skips all view
        // model reads.
        if ((dirtyFlags & 0x1fdL) != 0) {


            // Each mask is the property's own bit plus 0x1 (new view model) and 0x100 (full pass);
            // here 0x105 covers chatEnableVisibility.
            if ((dirtyFlags & 0x105L) != 0) {
                if (viewModel != null) {
                    // read viewModel.chatEnableVisibility
                    viewModelChatEnableVisibility = viewModel.getChatEnableVisibility();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                if (viewModel != null) {
                    // read viewModel.chatEnable
                    viewModelChatEnable = viewModel.isChatEnable();
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                if (viewModel != null) {
                    // read viewModel.soundOn
                    viewModelSoundOn = viewModel.isSoundOn();
                }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.getPhone();
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    // read viewModel.visibilitySaveBtn
                    viewModelVisibilitySaveBtn = viewModel.getVisibilitySaveBtn();
                }
            }
        }
        // The write blocks reuse the masks of the reads above, so a value is written only in a
        // pass that also read it.
        if ((dirtyFlags & 0x141L) != 0) {

            // On a full pass this runs before the email watcher below is attached, so the initial
            // email text is not reported to the presenter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelEmail);
        }
        // The listeners depend on no variable, so they are attached only on a full pass.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback23, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.enableChatSwitch, mCallback18, (androidx.databinding.InverseBindingListener)null);
            this.mboundView1.setOnClickListener(mCallback17);
            this.mboundView4.setOnClickListener(mCallback19);
            this.mboundView5.setOnClickListener(mCallback20);
            this.mboundView9.setOnClickListener(mCallback24);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback22, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.soundSwitch, mCallback21, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // Runs after the switch listeners were attached, so on a full pass a state change made
            // here also goes through mCallback18 to onChatEnableChanged when a presenter is set.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.enableChatSwitch, viewModelChatEnable);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // One visibility value drives both mboundView1 and mboundView3.
            this.mboundView1.setVisibility(viewModelChatEnableVisibility);
            this.mboundView3.setVisibility(viewModelChatEnableVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.mboundView9.setVisibility(viewModelVisibilitySaveBtn);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // Runs after the phone watcher was attached in the full-pass block, so on that pass a
            // differing initial phone value is reported through onPhoneChanged, unlike email.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, viewModelPhone);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // Also runs after its listener was attached, so a state change made here reaches
            // onSoundChanged when a presenter is set.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.soundSwitch, viewModelSoundOn);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Handles click source ids 1, 3, 4 and 8; each case reads mPresenter once, so the null
        // check and the call see the same reference, and does nothing when it is null. Any other
        // id has no effect.
        switch(sourceId) {
            // Id 1 comes from mboundView1.
            case 1: {
                // localize variables for thread safety
                com.renvotix.riachat.ui.chat_settings.presenter.SettingChatPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onChatEnableClick();
                }
                break;
            }
            // Id 8 comes from mboundView9.
            case 8: {
                // localize variables for thread safety
                com.renvotix.riachat.ui.chat_settings.presenter.SettingChatPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.saveChanges();
                }
                break;
            }
            // Id 3 comes from mboundView4.
            case 3: {
                // localize variables for thread safety
                com.renvotix.riachat.ui.chat_settings.presenter.SettingChatPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onAnsweringMachineClick();
                }
                break;
            }
            // Id 4 comes from mboundView5.
            case 4: {
                // localize variables for thread safety
                com.renvotix.riachat.ui.chat_settings.presenter.SettingChatPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onSoundViewClick();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // presenter
        com.renvotix.riachat.ui.chat_settings.presenter.SettingChatPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // callbackArg_0 is the field's current text; the start, before and count arguments are not
        // passed on. Id 7 comes from the email field and id 6 from the phone field.
        switch(sourceId) {
            case 7: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onEmailChanged(callbackArg_0);
                }
                break;
            }
            case 6: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onPhoneChanged(callbackArg_0);
                }
                break;
            }
        }

    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // presenter
        com.renvotix.riachat.ui.chat_settings.presenter.SettingChatPresenter presenter = mPresenter;
        // presenter.onChatEnableChanged(isChecked)
        boolean presenterOnChatEnableChangedCallbackArg1 = false;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter != null
        boolean presenterJavaLangObjectNull1 = false;



        // callbackArg_1 is the new checked state; id 5 comes from soundSwitch and id 2 from
        // enableChatSwitch.
        switch(sourceId) {
            case 5: {
                // presenter != null
                presenterJavaLangObjectNull1 = (presenter) != (null);
                if (presenterJavaLangObjectNull1) {




                    presenter.onSoundChanged(callbackArg_1);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenterOnChatEnableChangedCallbackArg1 = callbackArg_1;
                    presenter.onChatEnableChanged(presenterOnChatEnableChangedCallbackArg1);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): presenter
        flag 2 (0x4L): viewModel.chatEnableVisibility
        flag 3 (0x8L): viewModel.chatEnable
        flag 4 (0x10L): viewModel.soundOn
        flag 5 (0x20L): viewModel.phone
        flag 6 (0x40L): viewModel.email
        flag 7 (0x80L): viewModel.visibilitySaveBtn
        flag 8 (0x100L): null
    flag mapping end*/
}
