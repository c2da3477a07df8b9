package com.renvotix.dom.search_form_v2;

public class BR {
  public static final int _all = 0;

  public static final int advertId = 1;

  public static final int advertImage = 2;

  public static final int alphaImage = 3;

  public static final int answerAccepted = 4;

  public static final int answerIcon = 5;

  public static final int assistantIconsVisibility = 6;

  public static final int avatarUrl = 7;

  public static final int btnArchiveText = 8;

  public static final int btnCallIconVisibility = 9;

  public static final int btnComplainVisibility = 10;

  public static final int callInfoOrTime = 11;

  public static final int carTitle = 12;

  public static final int chatEnable = 13;

  public static final int chatEnableVisibility = 14;

  public static final int chatListMenuVisibility = 15;

  public static final int checked = 16;

  public static final int checkedPhonesRowVisibility = 17;

  public static final int cityName = 18;

  public static final int currency = 19;

  public static final int date = 20;

  public static final int dateForView = 21;

  public static final int dateShort = 22;

  public static final int deletedVisibility = 23;

  public static final int dropDownIconVisibility = 24;

  public static final int dropdownIcon = 25;

  public static final int email = 26;

  public static final int explanationText = 27;

  public static final int footerPriceGreen = 28;

  public static final int footerPriceGrey = 29;

  public static final int footerTitle = 30;

  public static final int footerViewModel = 31;

  public static final int formAble = 32;

  public static final int formattedPrice = 33;

  public static final int greenPriceVisibility = 34;

  public static final int greyPriceVisibility = 35;

  public static final int iconStatusVisibility = 36;

  public static final int id = 37;

  public static final int imageFile = 38;

  public static final int imageHeight = 39;

  public static final int imageLoadingVisibility = 40;

  public static final int imageUrl = 41;

  public static final int img = 42;

  public static final int inputChatFieldVisibility = 43;

  public static final int inputFieldClickable = 44;

  public static final int isQuestionSelected = 45;

  public static final int labelSiteAge = 46;

  public static final int lastMessage = 47;

  public static final int lastMessageBackground = 48;

  public static final int lastMessageCount = 49;

  public static final int lastMessageCountVisibility = 50;

  public static final int lastMessageDate = 51;

  public static final int lastMessagePhotoVisibility = 52;

  public static final int lastMessageVisibility = 53;

  public static final int lastSearchCounterVisibility = 54;

  public static final int lastUserActions = 55;

  public static final int lastVisit = 56;

  public static final int loadMoreVisibility = 57;

  public static final int message = 58;

  public static final int messageBackground = 59;

  public static final int messageComment = 60;

  public static final int messageInputText = 61;

  public static final int messagePrice = 62;

  public static final int messageStatus = 63;

  public static final int messageText = 64;

  public static final int messageTime = 65;

  public static final int messageTimeVisibility = 66;

  public static final int name = 67;

  public static final int phone = 68;

  public static final int phoneNumber = 69;

  public static final int photo = 70;

  public static final int presenter = 71;

  public static final int priceAdjustCondition = 72;

  public static final int priceAdjustConditionColor = 73;

  public static final int priceInputVisibility = 74;

  public static final int priceUAH = 75;

  public static final int priceUSD = 76;

  public static final int priceUah = 77;

  public static final int priceUahCurrencyVisibility = 78;

  public static final int priceUsd = 79;

  public static final int progressVisibility = 80;

  public static final int project = 81;

  public static final int questionName = 82;

  public static final int reasonMessage = 83;

  public static final int reviewViewVisibility = 84;

  public static final int saveButtonVisibility = 85;

  public static final int searchCount = 86;

  public static final int selectedOfferVariantColor = 87;

  public static final int selectedValue = 88;

  public static final int sellerName = 89;

  public static final int sendButtonImage = 90;

  public static final int shortInfo = 91;

  public static final int siteAge = 92;

  public static final int soundOn = 93;

  public static final int spamVisibility = 94;

  public static final int status = 95;

  public static final int statusId = 96;

  public static final int statusVisibility = 97;

  public static final int switchChecked = 98;

  public static final int termId = 99;

  public static final int termPrice = 100;

  public static final int textColor = 101;

  public static final int thanksViewVisibility = 102;

  public static final int timeCall = 103;

  public static final int timeFrom = 104;

  public static final int timeTo = 105;

  public static final int title = 106;

  public static final int tvStatus = 107;

  public static final int tvStatusVisibility = 108;

  public static final int uploadImageVisibility = 109;

  public static final int url = 110;

  public static final int userAvatar = 111;

  public static final int userAvatarVisibility = 112;

  public static final int userInfoVisibility = 113;

  public static final int userName = 114;

  public static final int view = 115;

  public static final int viewModel = 116;

  public static final int visibilityBigUserView = 117;

  public static final int visibilityCallDescriptionView = 118;

  public static final int visibilityCallInfoView = 119;

  public static final int visibilityCallNameView = 120;

  public static final int visibilityCameraOff = 121;

  public static final int visibilityGroupCallAction = 122;

  public static final int visibilityGroupCallAnswer = 123;

  public static final int visibilityNetworkQualityView = 124;

  public static final int visibilityOpponentInfo = 125;

  public static final int visibilityPermissionsView = 126;

  public static final int visibilitySaveBtn = 127;

  public static final int visibilitySmallUserContainer = 128;

  public static final int visibilitySmallUserView = 129;

  public static final int visibilityStubView = 130;

  public static final int visibilitySwitchCameraView = 131;

  public static final int visibilityTopViewBg = 132;

  public static final int workTimeText = 133;

  public static final int workWithRia = 134;
}
