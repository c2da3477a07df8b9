/*
 * Connects the survey layout's eight element views and its send button to a ChatFeedbackPresenter.
 * The first full bind, scheduled by invalidateAll in the constructor, attaches one click listener
 * per view. Each listener carries a source id from 1 to 9, which _internalCallbackOnClick maps to
 * onClickElement1 through onClickElement8 or to sendChatFeedback. No view content is bound from
 * the view model; attaching listeners is the only binding work.
 */
package com.renvotix.riachat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvotix.riachat.BR;
import com.renvotix.riachat.R;

/**
 * Implements only the click listener interface, since every bound event is a click.
 */
public class ChatSurveyInfoBindingImpl extends ChatSurveyInfoBinding implements com.renvotix.riachat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // comment is found by its id at slot 10, while slots 0 to 9 are found by their tags.
        sViewsWithIds.put(R.id.comment, 10);
    }

    /**
     * Root container at slot 0; it is held only so its tag can be cleared.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * The numbers in the callback names differ from their source ids: mCallback36 to mCallback43
     * carry ids 1 to 8 for element1 to element8, and mCallback44 carries 9 for btnSend.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;

    /**
     * Starts at all ones until the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ChatSurveyInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 is the root, 1 to 8 the elements, 9 the send button and 10 the comment
        // field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ChatSurveyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Clears the tags of the views found by tag; comment, found by id, is not touched.
        this.btnSend.setTag(null);
        this.element1.setTag(null);
        this.element2.setTag(null);
        this.element3.setTag(null);
        this.element4.setTag(null);
        this.element5.setTag(null);
        this.element6.setTag(null);
        this.element7.setTag(null);
        this.element8.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.renvotix.riachat.generated.callback.OnClickListener(this, 3);
        mCallback39 = new com.renvotix.riachat.generated.callback.OnClickListener(this, 4);
        mCallback36 = new com.renvotix.riachat.generated.callback.OnClickListener(this, 1);
        mCallback37 = new com.renvotix.riachat.generated.callback.OnClickListener(this, 2);
        mCallback43 = new com.renvotix.riachat.generated.callback.OnClickListener(this, 8);
        mCallback44 = new com.renvotix.riachat.generated.callback.OnClickListener(this, 9);
        mCallback41 = new com.renvotix.riachat.generated.callback.OnClickListener(this, 6);
        mCallback42 = new com.renvotix.riachat.generated.callback.OnClickListener(this, 7);
        mCallback40 = new com.renvotix.riachat.generated.callback.OnClickListener(this, 5);
        // Schedules the first full bind, which attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-pass bit and the only bit that executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the lock that every writer of mDirtyFlags uses; true while any bit is set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any BR id other than presenter or viewModel; a value of the wrong type for
     * a known id fails in the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.renvotix.riachat.ui.chat_feedback.presenter.ChatFeedbackPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.renvotix.riachat.ui.chat_feedback.viewmodel.ChatFeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * executeBindings never tests 0x2; clicks read mPresenter when they happen, so the new
     * presenter is used from the next click.
     */
    public void setPresenter(@Nullable com.renvotix.riachat.ui.chat_feedback.presenter.ChatFeedbackPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.renvotix.riachat.ui.chat_feedback.viewmodel.ChatFeedbackViewModel ViewModel) {
        // Only stores the reference: no slot is registered, no bit is set and no rebind is
        // requested, so this call alone updates no view.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot, and its notifications go to onChangeViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.renvotix.riachat.ui.chat_feedback.viewmodel.ChatFeedbackViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.renvotix.riachat.ui.chat_feedback.viewmodel.ChatFeedbackViewModel ViewModel, int fieldId) {
        // Only BR._all is recognised: it sets 0x1 and asks for a rebind, while any other property
        // id is ignored.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Takes and clears the pending bits under the lock, so bits set during this pass lead
            // to a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        // The listeners hold no variable data, so they are attached only on a full pass; a pass
        // caused only by 0x1 or 0x2 does no view work.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnSend.setOnClickListener(mCallback44);
            this.element1.setOnClickListener(mCallback36);
            this.element2.setOnClickListener(mCallback37);
            this.element3.setOnClickListener(mCallback38);
            this.element4.setOnClickListener(mCallback39);
            this.element5.setOnClickListener(mCallback40);
            this.element6.setOnClickListener(mCallback41);
            this.element7.setOnClickListener(mCallback42);
            this.element8.setOnClickListener(mCallback43);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Each case reads mPresenter into a local and calls nothing when it is null. For
            // example, tapping element3 fires mCallback38, whose id 3 selects onClickElement3.
            case 1: {
                // presenter
                com.renvotix.riachat.ui.chat_feedback.presenter.ChatFeedbackPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClickElement1();
                }
                break;
            }
            case 2: {
                // presenter
                com.renvotix.riachat.ui.chat_feedback.presenter.ChatFeedbackPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClickElement2();
                }
                break;
            }
            case 3: {
                // presenter
                com.renvotix.riachat.ui.chat_feedback.presenter.ChatFeedbackPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClickElement3();
                }
                break;
            }
            case 4: {
                // presenter
                com.renvotix.riachat.ui.chat_feedback.presenter.ChatFeedbackPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClickElement4();
                }
                break;
            }
            case 5: {
                // presenter
                com.renvotix.riachat.ui.chat_feedback.presenter.ChatFeedbackPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClickElement5();
                }
                break;
            }
            case 6: {
                // presenter
                com.renvotix.riachat.ui.chat_feedback.presenter.ChatFeedbackPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClickElement6();
                }
                break;
            }
            case 7: {
                // presenter
                com.renvotix.riachat.ui.chat_feedback.presenter.ChatFeedbackPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClickElement7();
                }
                break;
            }
            case 8: {
                // presenter
                com.renvotix.riachat.ui.chat_feedback.presenter.ChatFeedbackPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClickElement8();
                }
                break;
            }
            // Id 9 comes from btnSend and is the only case that does not call an onClickElement
            // method.
            case 9: {
                // presenter
                com.renvotix.riachat.ui.chat_feedback.presenter.ChatFeedbackPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.sendChatFeedback();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
