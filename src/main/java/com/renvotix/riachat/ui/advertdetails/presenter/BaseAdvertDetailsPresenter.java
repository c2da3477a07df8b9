/*
 * Drives the advert details screen. setAdvertInfo stores the advert and seller, maps them through
 * BaseAdvertDetailsMapper into the view model, and pushes the image and seller data to the view.
 * The view must be attached before that call. projectId is read while the site-age label is built,
 * so setProjectId must come before setAdvertInfo to get a non-empty label. Subclasses supply
 * sendAnalytic.
 */
package com.renvotix.riachat.ui.advertdetails.presenter;

import com.renvotix.riachat.ChatPreferencesManager;
import com.renvotix.riachat.R;
import com.renvotix.riachat.interactor.ChatInteractor;
import com.renvotix.riachat.response.advert.AdvertInfoResponse;
import com.renvotix.riachat.response.user.UserInfoResponse;
import com.renvotix.riachat.ui.advertdetails.mapper.BaseAdvertDetailsMapper;
import com.renvotix.riachat.ui.advertdetails.view.AdvertDetailsView;
import com.renvotix.riachat.ui.advertdetails.viewmodel.AdvertDetailsViewModel;
import com.renvotix.riachat.ui.chatbase.BaseChatPresenter;

public abstract class BaseAdvertDetailsPresenter
        extends BaseChatPresenter<AdvertDetailsView, AdvertDetailsViewModel> {

    private BaseAdvertDetailsMapper mapper;

    private AdvertInfoResponse advertInfo;

    private UserInfoResponse sellerInfo;

    private int chatId;

    private ChatInteractor chatInteractor;

    private ChatPreferencesManager preferencesManager;

    /**
     * Defaults to 0, which gives an empty site-age label until setProjectId is called.
     */
    private int projectId;


    public BaseAdvertDetailsPresenter(BaseAdvertDetailsMapper mapper,
                                      ChatInteractor chatInteractor,
                                      ChatPreferencesManager preferencesManager) {
        this.mapper = mapper;
        this.chatInteractor = chatInteractor;

        this.preferencesManager = preferencesManager;
        setViewModel(new AdvertDetailsViewModel());
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        // Read from the view's extras on every attach; Bundle.getInt returns 0 when the key is
        // missing.
        chatId = view.getExtras().getInt("chat_id");

    }

    @Override
    public void onDetachView() {
        super.onDetachView();
    }

    public void setAdvertInfo(AdvertInfoResponse advertInfo, UserInfoResponse sellerInfo) {
        this.advertInfo = advertInfo;
        this.sellerInfo = sellerInfo;

        // The view model is filled before loadAdvertImage so the view reads the mapped image and
        // prices.
        mapper.mapAdvertData(viewModel, advertInfo);
        view.loadAdvertImage(viewModel);
        view.setSellerInfo(mapper.mapSellerData(sellerInfo, advertInfo, prepareLabelSiteAge()));
    }

    private String prepareLabelSiteAge() {
        // Example: projectId 2 yields the two resource strings, each followed by a space, and then
        // DOM.RIA.
        String strUseOurSite = view.getStringByRes(R.string.chat_seller_use_the_site) + " "
                + view.getStringByRes(R.string.with_simple) + " ";
        String section;

        switch (projectId) {
            case 1:
                section = "RIA.com";
                break;
            case 2:
                section = "DOM.RIA";
                break;
            case 3:
                section = "AUTO.RIA";
                break;
            default:
                // Any other projectId, including the default 0, drops the whole prefix and returns
                // an empty label.
                return "";
        }

        return strUseOurSite + section;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void onComplainOnOpponentClick() {
        sendAnalytic("chat", "complain", "complain_user_chat");
        // The analytics event is sent before the complain dialog opens, and the dialog is always
        // given argument 0.
        view.showComplainDialog(0);
    }

    public abstract void sendAnalytic(String category, String action, String label);
}
