/*
 * Declares what a chat screen exposes, so code holding a ChatView can fill and update the message
 * list, adjust the toolbar, menus and input area, start calls, open other screens and report
 * analytics without touching Android views itself. It extends ChatBaseView, and getContextFromView
 * gives callers a Context when they need one.
 */
package com.renvotix.riachat.ui.chat.view;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ObservableArrayList;

import com.renvotix.riachat.core.ChatBaseView;
import com.renvotix.riachat.response.advert.AdvertData;
import com.renvotix.riachat.response.chattempmsg.Element;
import com.renvotix.riachat.response.messages.Form;
import com.renvotix.riachat.response.templateform.TemplateForm;
import com.renvotix.riachat.ui.chat.adapter.ChatItem;

import java.util.List;

public interface ChatView extends ChatBaseView {

    void setMessageList(ObservableArrayList<ChatItem> list, ChatItem chatItem);

    void scrollToPosition(int position);

    void makePhoneCall(String phoneNumber);

    void recreateFragment();

    void checkFastQuestionItemExist();

    void addFastQuestionItem(ChatItem item);

    void startNoInternetActivity();

    void setFooterInfo(ChatItem footerInfo);

    /**
     * setupTextArchiveButton and changeInputContainerVisibility take an int visibility, while the
     * menu setters below take a boolean.
     */
    void setupTextArchiveButton(int visibility);

    void defaultBackPressed();

    void checkAnswerDurationItemExist();

    void addAnswerDurationItem(ChatItem item);

    void setAdvertInfoMenuVisibility(boolean visibility);

    void loadAvatarUser(String sellerPhotoUrl);

    void addNewMessageLocal(ChatItem addMessageItem);

    void relogin();

    void cancelNotification(int chatId);

    void changeInputContainerVisibility(int visibility);

    void setCallMenuVisibility(boolean visibility);

    void updateBadgeForAppIcon(int unreadDialogsCount);

    void setTitle(String title);

    void setSubtitle(String subtitle);

    void setPhones(List<String> phones);

    void setSellerPhone(String sellerPhone);

    void callToOpponent();

    /**
     * Besides the item, the caller passes two flags, scrollToPositionNow and smooth, that the
     * implementation applies when the item is added.
     */
    void addChatMessage(ChatItem chatItem, boolean scrollToPositionNow,  boolean smooth);

    void openChatVideoCallPage(Bundle args);

    void updateRealNumberToFake(String realPhone, String fakeUrl);

    void sendAnalytic(String category, String action, String label);

    void changeTechProblemsErrorVisibility(int visibility);

    void openViewAdvertActivity(int chatId,
                                String VideoUrl,
                                int advertId);

    void refreshMessage();

    /**
     * openAuction and openExchange take the advert's AdvertData as well as its numeric ids.
     */
    void openAuction(
            int chatId,
            int menuItem,
            int advertId,
            AdvertData advertData,
            int intentErrorType,
            String auctionId);

    void openExchange(
            int chatId,
            int advertId,
            int exchangeId,
            AdvertData advertData,
            int forExchange,
            int toSell);

    void hideProgress();

    void showTemplateAction(List<Form> forms);

    void showUserIsBaned();

    void openPhotoChooser();

    void showTemplateBottomSheet(TemplateForm templateForm);

    void updateTemplateFormElement(Element element);

    void closeTemplateFormBottomSheet();

    /**
     * Returns the Context of the implementing view, for callers that have no Context of their own.
     */
    Context getContextFromView();

    void finish();
}
