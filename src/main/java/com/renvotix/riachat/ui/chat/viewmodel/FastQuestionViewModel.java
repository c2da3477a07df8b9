/*
 * Observable state of one quick question option: the name and the selected flag are bindable and
 * notify on change, while the id is plain state that sends no notification.
 */
package com.renvotix.riachat.ui.chat.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.renvotix.riachat.BR;
import com.renvotix.riachat.core.ViewModel;

public class FastQuestionViewModel extends BaseObservable implements ViewModel {

    private String questionName;
    private boolean isQuestionSelected;
    private int questionId;

    @Bindable
    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
        notifyPropertyChanged(BR.questionName);
    }

    /**
     * Data binding names this property isQuestionSelected from the getter, which matches the
     * BR.isQuestionSelected id the setter notifies, even though the setter is named
     * setQuestionSelected.
     */
    @Bindable
    public boolean getIsQuestionSelected() {
        return isQuestionSelected;
    }

    public void setQuestionSelected(boolean questionSelected) {
        isQuestionSelected = questionSelected;
        notifyPropertyChanged(BR.isQuestionSelected);
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }
}
