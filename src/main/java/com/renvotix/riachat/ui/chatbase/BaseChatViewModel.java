/*
 * Bindable holder for an advert image string and a title. Its setters never call
 * notifyPropertyChanged, so later changes are not pushed to bound views by this class.
 */
package com.renvotix.riachat.ui.chatbase;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.renvotix.riachat.core.ViewModel;

public class BaseChatViewModel extends BaseObservable implements ViewModel {

    private String advertImage;
    private String title;

    @Bindable
    public String getAdvertImage() {
        return advertImage;
    }

    public void setAdvertImage(String advertImage) {
        this.advertImage = advertImage;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
