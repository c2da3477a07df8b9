/*
 * Declares the calls a presenter uses to drive an advert details screen: show the advert image and
 * seller block, open the advert page or complaint dialog, and read launch arguments.
 */
package com.renvotix.riachat.ui.advertdetails.view;

import android.os.Bundle;

import com.renvotix.riachat.core.ChatBaseView;
import com.renvotix.riachat.ui.advertdetails.viewmodel.AdvertDetailsViewModel;
import com.renvotix.riachat.ui.advertdetails.viewmodel.SellerInfoViewModel;

public interface AdvertDetailsView extends ChatBaseView {
    void loadAdvertImage(AdvertDetailsViewModel viewModel);

    void openViewAdvertActivity(int advertisementId, String url);

    void setSellerInfo(SellerInfoViewModel sellerInfo);

    Bundle getExtras();

    void showComplainDialog(int advertisementId);
}
