/*
 * Gives typed access to the views of the auction layout that other code reaches directly, such as
 * the price and comment inputs and the image and car-info areas. It also holds the view model and
 * presenter that a subclass binds to the views. The constructor passes the root view and
 * observed-slot count to ViewDataBinding, then stores each view it is given in a public final
 * field.
 */
package com.renvotix.riachat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renvotix.riachat.ui.torg.presenter.AuctionChatPresenter;
import com.renvotix.riachat.ui.torg.viewmodel.AuctionChatViewModel;

public abstract class FragmentAuctionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView advertImage;
    @NonNull
    public final AppCompatTextView button;
    @NonNull
    public final TextInputEditText commentEditText;
    @NonNull
    public final AppCompatTextView currency;
    @NonNull
    public final TextInputLayout editCommentLayout;
    @NonNull
    public final TextInputLayout editPriceLayout;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final LinearLayoutCompat infoAboutCar;
    /**
     * No binding expression in the subclass reads or writes the two edit texts, so their content
     * is reached only through these fields.
     */
    @NonNull
    public final TextInputEditText priceEditText;
    /**
     * Protected so the subclass can read both variables when binding and when a click arrives.
     */
    @Bindable
    protected AuctionChatViewModel mViewModel;
    @Bindable
    protected AuctionChatPresenter mPresenter;

    /**
     * No abstract setter is declared here; the subclass supplies setPresenter and setViewModel
     * itself.
     */
    protected FragmentAuctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView advertImage, AppCompatTextView button, TextInputEditText commentEditText,
            AppCompatTextView currency, TextInputLayout editCommentLayout, TextInputLayout editPriceLayout,
            Guideline guideline, LinearLayoutCompat infoAboutCar, TextInputEditText priceEditText) {
        // _localFieldCount sizes the table of observed objects; the subclass passes 1, which
        // covers the view model only.
        super(_bindingComponent, _root, _localFieldCount);
        this.advertImage = advertImage;
        this.button = button;
        this.commentEditText = commentEditText;
        this.currency = currency;
        this.editCommentLayout = editCommentLayout;
        this.editPriceLayout = editPriceLayout;
        this.guideline = guideline;
        this.infoAboutCar = infoAboutCar;
        this.priceEditText = priceEditText;
    }

}
