/*
 * Wraps a MegaPhotoItemViewModel as a BaseBindingItem so MegaPhotoAdapter can bind it; itemId and
 * variable pass unchanged to the base class.
 */
package com.renvotix.dom.presentationlayer.fragment.megaphoto.view.adapter;

import com.renvotix.dom.core.adapter.BaseBindingItem;
import com.renvotix.dom.presentationlayer.fragment.megaphoto.viewmodel.MegaPhotoItemViewModel;

public class MegaPhotoItem extends BaseBindingItem<MegaPhotoItemViewModel> {
    public MegaPhotoItem(MegaPhotoItemViewModel viewModel, int itemId, int variable) {
        super(viewModel, itemId, variable);
    }
}
