package com.renvotix.dom.presentationlayer.fragment.megaphoto.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.renvotix.dom.core.view.ViewModel;

import java.io.File;

/**
 * One photo of the mega photo list: a local file when the advert is stored offline, otherwise a
 * URL, drawn at the given height.
 */
public class MegaPhotoItemViewModel extends BaseObservable implements ViewModel {

    private String imageUrl;
    private File imageFile;
    private int imageHeight;

    @Bindable
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        // binding id of imageUrl
        notifyPropertyChanged(41);
    }

    @Bindable
    public File getImageFile() {
        return imageFile;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
        // binding id of imageFile
        notifyPropertyChanged(38);
    }

    @Bindable
    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
        // binding id of imageHeight
        notifyPropertyChanged(39);
    }
}
