/*
 * Copies advert and seller responses into view models for the advert details screen. mapAdvertData
 * fills an existing AdvertDetailsViewModel in place, formatting the prices and choosing a photo
 * size. mapSellerData builds a new SellerInfoViewModel and keeps only the phones flagged as
 * checked.
 */
package com.renvotix.riachat.ui.advertdetails.mapper;

import android.text.TextUtils;

import com.renvotix.riachat.response.advert.AdvertInfoResponse;
import com.renvotix.riachat.response.advert.UserPhoneResponse;
import com.renvotix.riachat.response.user.UserInfoResponse;
import com.renvotix.riachat.ui.advertdetails.viewmodel.AdvertDetailsViewModel;
import com.renvotix.riachat.ui.advertdetails.viewmodel.SellerInfoViewModel;
import com.renvotix.riachat.util.ChatNumberTextWatcherForThousand;
import com.renvotix.riachat.util.ChatPhotoOutputFormatter;

import java.util.ArrayList;
import java.util.List;

public class BaseAdvertDetailsMapper {

    public void mapAdvertData(AdvertDetailsViewModel viewModel, AdvertInfoResponse advertInfo) {
        // Empty or null prices are skipped, which leaves the view model's earlier value untouched.
        // A non-empty price must parse as a long, or Long.valueOf throws NumberFormatException;
        // "12.5", for example, fails.
        if (!TextUtils.isEmpty(advertInfo.advertData.priceUSD)) {
            viewModel.setPriceUsd(ChatNumberTextWatcherForThousand.getDecimalFormattedString(Long
                    .valueOf(advertInfo.advertData.priceUSD)));
        }
        if (!TextUtils.isEmpty(advertInfo.advertData.priceUAH)) {
            viewModel.setPriceUah(ChatNumberTextWatcherForThousand.getDecimalFormattedString(Long
                    .valueOf(advertInfo.advertData.priceUAH)));
        }
        viewModel.setShortInfo(advertInfo.advertData.shortInfo);
        viewModel.setTitle(advertInfo.advertData.title);
        viewModel.setAdvertImage(ChatPhotoOutputFormatter.changePhotoQuality(advertInfo.advertData
                        .mainPhoto, "b"));
        viewModel.setAdvertId(advertInfo.advertData.id);
        // The url is overwritten only when the response has one, so an earlier value survives an
        // empty url.
        if (!TextUtils.isEmpty(advertInfo.advertData.url)) {
            viewModel.setUrl(advertInfo.advertData.url);
        }
    }

    /**
     * labelSiteAge is copied as given, so the caller decides its wording. The deleted flag comes
     * from the advert, not from the seller.
     */
    public SellerInfoViewModel mapSellerData(UserInfoResponse sellerInfo,
                                             AdvertInfoResponse advertInfo,
                                             String labelSiteAge) {
        SellerInfoViewModel sellerInfoViewModel = new SellerInfoViewModel();
        sellerInfoViewModel.setAvatarUrl(sellerInfo.avatar);
        sellerInfoViewModel.setName(sellerInfo.name);
        sellerInfoViewModel.setSiteAge(sellerInfo.siteAge);
        sellerInfoViewModel.setLastVisit(sellerInfo.lastVisit);
        sellerInfoViewModel.setPhones(filterCheckedPhones(sellerInfo.phones));
        sellerInfoViewModel.setDeleted(advertInfo.advertData.isDeleted);
        sellerInfoViewModel.setLabelSiteAge(labelSiteAge);

        return sellerInfoViewModel;
    }

    /**
     * Returns a new list of the phones whose checked value is positive, in their original order. A
     * null input yields an empty list, never null.
     */
    private List<UserPhoneResponse> filterCheckedPhones(List<UserPhoneResponse> phones) {
        List<UserPhoneResponse> checkedPhones = new ArrayList<>();
        if (phones == null) {
            return checkedPhones;
        }
        for (UserPhoneResponse phoneItem : phones) {
            if (phoneItem.checked > 0) {
                checkedPhones.add(phoneItem);
            }
        }

        return checkedPhones;
    }
}
