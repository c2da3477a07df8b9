/*
 * Prepares the mega-photo list. The view's arguments supply photo strings, and each one becomes an
 * item view model added to the view model's items, while the raw strings are kept for sharing. The
 * view computes a height with calculatePhotoHeight and passes it to setupPhotoItems.
 */
package com.renvotix.dom.presentationlayer.fragment.megaphoto.presenter;

import android.os.BaseBundle;

import com.renvotix.dom.R;
import com.renvotix.dom.core.presenter.BasePresenter;
import com.renvotix.dom.presentationlayer.fragment.megaphoto.view.MegaPhotoView;
import com.renvotix.dom.presentationlayer.fragment.megaphoto.view.adapter.MegaPhotoItem;
import com.renvotix.dom.presentationlayer.fragment.megaphoto.viewmodel.MegaPhotoItemViewModel;
import com.renvotix.dom.presentationlayer.fragment.megaphoto.viewmodel.MegaPhotoViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MegaPhotoPresenter extends BasePresenter<MegaPhotoView, MegaPhotoViewModel> {

    private final ArrayList<String> photosList = new ArrayList<>();

    public MegaPhotoPresenter() {
        this.setViewModel(new MegaPhotoViewModel());
    }

    /**
     * A string that names an existing file loads from disk, and any other string is treated as an
     * image URL. Nothing is cleared first, so a second call appends duplicates to both lists.
     */
    public void setupPhotoItems(int photoHeight) {
        BaseBundle arg = view.getArgs();
        if (arg != null) {
            String[] photos = arg.getStringArray("photos");
            if (photos != null) {
                for (String item : photos) {
                    photosList.add(item);
                    MegaPhotoItemViewModel itemViewModel = new MegaPhotoItemViewModel();
                    File file = new File(item);
                    if (file.exists()) {
                        itemViewModel.setImageFile(file);
                    } else {
                        itemViewModel.setImageUrl(item);
                    }
                    itemViewModel.setImageHeight(photoHeight);
                    // 116 is the same id the fragment returns from getViewModelId.
                    MegaPhotoItem itemEntity = new MegaPhotoItem(itemViewModel, R.layout.item_mega_photo, 116);
                    viewModel.items.add(itemEntity);
                }
            }
        }
    }

    public List<String> getPhotosList() {
        return photosList;
    }

    public int calculatePhotoHeight(int screenWidth, int screenHeight) {
        // Portrait gives a 4:3 box from the width, so a width of 1080 yields 810. Landscape or
        // square screens use the full screen height.
        if (screenHeight > screenWidth) {
            //if orientation portrait
            return (int) (screenWidth * 0.75);
        } else {
            return screenHeight;
        }
    }
}
