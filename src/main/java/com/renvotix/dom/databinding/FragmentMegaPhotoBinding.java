/*
 * Abstract view binding for a layout with a photo list, an advert title, two prices and contact
 * buttons. It holds one final reference per view plus a bindable MegaPhotoViewModel. A concrete
 * subclass locates the views and passes them up through the constructor, which stores them
 * unchanged so the fragment can use them directly.
 */
package com.renvotix.dom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvotix.dom.presentationlayer.fragment.megaphoto.viewmodel.MegaPhotoViewModel;

public abstract class FragmentMegaPhotoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView advertTitle;

  @NonNull
  public final LinearLayoutCompat chatButton;

  @NonNull
  public final LinearLayoutCompat phoneButton;

  @NonNull
  public final AppCompatTextView phoneButtonText;

  @NonNull
  public final AppCompatTextView priceGray;

  @NonNull
  public final AppCompatTextView priceGreen;

  @NonNull
  public final RecyclerView rvMegaPhoto;

  @NonNull
  public final LinearLayoutCompat userConnectionRow;

  @NonNull
  public final LinearLayoutCompat userInfoBlock;

  @NonNull
  public final View viewSendEmailButtonBoarder;

  @NonNull
  public final AppCompatTextView writeButtonText;

  /**
   * The concrete subclass assigns this view model in setViewModel and reads its items list when it
   * rebinds the photo list.
   */
  @Bindable
  protected MegaPhotoViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to track; the concrete
   * subclass passes two, one for the view model and one for its items. The view arguments arrive
   * in the order the subclass casts them from its bindings array.
   */
  protected FragmentMegaPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView advertTitle, LinearLayoutCompat chatButton, LinearLayoutCompat phoneButton,
      AppCompatTextView phoneButtonText, AppCompatTextView priceGray,
      AppCompatTextView priceGreen, RecyclerView rvMegaPhoto,
      LinearLayoutCompat userConnectionRow, LinearLayoutCompat userInfoBlock,
      View viewSendEmailButtonBoarder, AppCompatTextView writeButtonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advertTitle = advertTitle;
    this.chatButton = chatButton;
    this.phoneButton = phoneButton;
    this.phoneButtonText = phoneButtonText;
    this.priceGray = priceGray;
    this.priceGreen = priceGreen;
    this.rvMegaPhoto = rvMegaPhoto;
    this.userConnectionRow = userConnectionRow;
    this.userInfoBlock = userInfoBlock;
    this.viewSendEmailButtonBoarder = viewSendEmailButtonBoarder;
    this.writeButtonText = writeButtonText;
  }
}
