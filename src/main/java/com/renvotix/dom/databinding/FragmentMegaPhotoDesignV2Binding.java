/*
 * Abstract binding for the second design of the mega photo layout. It keeps final references to
 * the title, the photo RecyclerView, two FrameLayouts and a nested binding for an included block
 * of contact buttons, plus a bindable MegaPhotoViewModel. A subclass builds these and passes them
 * to the constructor, which stores them as given.
 */
package com.renvotix.dom.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvotix.dom.presentationlayer.fragment.megaphoto.viewmodel.MegaPhotoViewModel;
import com.renvotix.resources.databinding.LayoutConnectWithUserButtonsTransparentBinding;

public abstract class FragmentMegaPhotoDesignV2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView advertTitle;

  /**
   * This is a binding object rather than a view: the subclass creates it from the included
   * layout's root and passes null when that root is absent.
   */
  @NonNull
  public final LayoutConnectWithUserButtonsTransparentBinding connectWithUserBinding;

  @NonNull
  public final FrameLayout connectWithUserContainer;

  @NonNull
  public final RecyclerView rvMegaPhoto;

  @NonNull
  public final FrameLayout userInfoBlock;

  @Bindable
  protected MegaPhotoViewModel mViewModel;

  protected FragmentMegaPhotoDesignV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView advertTitle,
      LayoutConnectWithUserButtonsTransparentBinding connectWithUserBinding,
      FrameLayout connectWithUserContainer, RecyclerView rvMegaPhoto, FrameLayout userInfoBlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advertTitle = advertTitle;
    this.connectWithUserBinding = connectWithUserBinding;
    this.connectWithUserContainer = connectWithUserContainer;
    this.rvMegaPhoto = rvMegaPhoto;
    this.userInfoBlock = userInfoBlock;
  }
}
