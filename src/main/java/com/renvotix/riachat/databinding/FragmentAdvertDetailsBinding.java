/*
 * Holds typed references to the views of the advert-details layout, plus the two bindable
 * variables, a view model and a presenter, that a subclass pushes into those views. The
 * constructor receives every view already located. It stores each one in a public final field and
 * hands the root view and the number of observed slots up to ViewDataBinding. The subclass
 * implements setPresenter and does the copying of data into the views.
 */
package com.renvotix.riachat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renvotix.riachat.ui.advertdetails.presenter.BaseAdvertDetailsPresenter;
import com.renvotix.riachat.ui.advertdetails.viewmodel.AdvertDetailsViewModel;

public abstract class FragmentAdvertDetailsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView advertImage;
    @NonNull
    public final AppCompatTextView currencyTypeUah;
    @NonNull
    public final ChatUserInfoBinding sellerInfo;
    @NonNull
    public final LinearLayoutCompat sellerInfoContainer;
    @NonNull
    public final AppCompatTextView textView4;
    @NonNull
    public final AppCompatTextView textView5;
    @NonNull
    public final AppCompatTextView tvComplainOnOpponent;
    @NonNull
    public final AppCompatTextView tvPrice;
    @NonNull
    public final View view2;
    @NonNull
    public final View view3;
    @NonNull
    public final AppCompatTextView viewProposition;
    /**
     * Protected rather than private so the subclass can read both variables while binding and when
     * a click arrives.
     */
    @Bindable
    protected AdvertDetailsViewModel mViewModel;
    @Bindable
    protected BaseAdvertDetailsPresenter mPresenter;

    /**
     * _localFieldCount sizes the base class's table of observed objects; the subclass later uses
     * those slot indexes with updateRegistration and onFieldChange.
     */
    protected FragmentAdvertDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView advertImage, AppCompatTextView currencyTypeUah, ChatUserInfoBinding sellerInfo,
            LinearLayoutCompat sellerInfoContainer, AppCompatTextView textView4, AppCompatTextView textView5,
            AppCompatTextView tvComplainOnOpponent, AppCompatTextView tvPrice, View view2,
            View view3, AppCompatTextView viewProposition) {
        super(_bindingComponent, _root, _localFieldCount);
        this.advertImage = advertImage;
        this.currencyTypeUah = currencyTypeUah;
        this.sellerInfo = sellerInfo;
        this.sellerInfoContainer = sellerInfoContainer;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.tvComplainOnOpponent = tvComplainOnOpponent;
        this.tvPrice = tvPrice;
        this.view2 = view2;
        this.view3 = view3;
        this.viewProposition = viewProposition;
    }

    /**
     * The presenter is stored by the subclass and read again at click time.
     */
    public abstract void setPresenter(@Nullable BaseAdvertDetailsPresenter presenter);

}
