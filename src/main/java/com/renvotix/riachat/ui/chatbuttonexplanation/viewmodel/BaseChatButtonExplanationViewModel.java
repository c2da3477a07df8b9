/*
 * Holds the chat-button explanation as styled text for data binding, and notifies bound views
 * whenever the text is replaced.
 */
package com.renvotix.riachat.ui.chatbuttonexplanation.viewmodel;

import android.text.Spanned;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.renvotix.riachat.BR;
import com.renvotix.riachat.core.ViewModel;

public class BaseChatButtonExplanationViewModel extends BaseObservable implements ViewModel {

    private Spanned explanationText;

    @Bindable
    public Spanned getExplanationText() {
        return explanationText;
    }

    /**
     * Every call, even with an unchanged or null value, fires a change so bound views re-read the
     * getter.
     */
    public void setExplanationText(Spanned explanationText) {
        this.explanationText = explanationText;
        notifyPropertyChanged(BR.explanationText);
    }

}
