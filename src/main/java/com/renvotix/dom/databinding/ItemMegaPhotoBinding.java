/*
 * Declares the photo row binding: a non-null image view plus a bindable view model field that
 * ItemMegaPhotoBindingImpl sets and reads.
 */
package com.renvotix.dom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renvotix.dom.presentationlayer.fragment.megaphoto.viewmodel.MegaPhotoItemViewModel;

/**
 * One row of the mega photo list: a photo sized and loaded from MegaPhotoItemViewModel.
 */
public abstract class ItemMegaPhotoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivMegaPhoto;

  @Bindable
  protected MegaPhotoItemViewModel mViewModel;

  /**
   * The caller supplies the image view already found in the inflated layout; the local field count
   * goes straight to ViewDataBinding.
   */
  protected ItemMegaPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivMegaPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMegaPhoto = ivMegaPhoto;
  }
}
