/*
 * Holds the mega-photo items in an ObservableArrayList, so each add, remove or replace notifies
 * any registered list-change callbacks.
 */
package com.renvotix.dom.presentationlayer.fragment.megaphoto.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.renvotix.dom.core.view.ViewModel;
import com.renvotix.dom.presentationlayer.fragment.megaphoto.view.adapter.MegaPhotoItem;

public class MegaPhotoViewModel extends BaseObservable implements ViewModel {
    public final ObservableList<MegaPhotoItem> items = new ObservableArrayList<>();
}
