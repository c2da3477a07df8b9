package androidx.databinding.library.baseAdapters;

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

  public static final int checkedPhonesRowVisibility = 16;

  public static final int currency = 17;

  public static final int date = 18;

  public static final int dateForView = 19;

  public static final int dateShort = 20;

  public static final int deletedVisibility = 21;

  public static final int dropDownIconVisibility = 22;

  public static final int dropdownIcon = 23;

  public static final int email = 24;

  public static final int explanationText = 25;

  public static final int footerPriceGreen = 26;

  public static final int footerPriceGrey = 27;

  public static final int footerTitle = 28;

  public static final int footerViewModel = 29;

  public static final int formAble = 30;

  public static final int formattedPrice = 31;

  public static final int greenPriceVisibility = 32;

  public static final int greyPriceVisibility = 33;

  public static final int iconStatusVisibility = 34;

  public static final int id = 35;

  public static final int imageLoadingVisibility = 36;

  public static final int imageUrl = 37;

  public static final int img = 38;

  public static final int inputChatFieldVisibility = 39;

  public static final int inputFieldClickable = 40;

  public static final int isQuestionSelected = 41;

  public static final int labelSiteAge = 42;

  public static final int lastMessage = 43;

  public static final int lastMessageBackground = 44;

  public static final int lastMessageCount = 45;

  public static final int lastMessageCountVisibility = 46;

  public static final int lastMessageDate = 47;

  public static final int lastMessagePhotoVisibility = 48;

  public static final int lastMessageVisibility = 49;

  public static final int lastUserActions = 50;

  public static final int lastVisit = 51;

  public static final int loadMoreVisibility = 52;

  public static final int message = 53;

  public static final int messageBackground = 54;

  public static final int messageComment = 55;

  public static final int messageInputText = 56;

  public static final int messagePrice = 57;

  public static final int messageStatus = 58;

  public static final int messageText = 59;

  public static final int messageTime = 60;

  public static final int messageTimeVisibility = 61;

  public static final int name = 62;

  public static final int phone = 63;

  public static final int phoneNumber = 64;

  public static final int photo = 65;

  public static final int presenter = 66;

  public static final int priceAdjustCondition = 67;

  public static final int priceAdjustConditionColor = 68;

  public static final int priceInputVisibility = 69;

  public static final int priceUAH = 70;

  public static final int priceUSD = 71;

  public static final int priceUah = 72;

  public static final int priceUahCurrencyVisibility = 73;

  public static final int priceUsd = 74;

  public static final int progressVisibility = 75;

  public static final int project = 76;

  public static final int questionName = 77;

  public static final int reasonMessage = 78;

  public static final int reviewViewVisibility = 79;

  public static final int saveButtonVisibility = 80;

  public static final int selectedOfferVariantColor = 81;

  public static final int sellerName = 82;

  public static final int sendButtonImage = 83;

  public static final int shortInfo = 84;

  public static final int siteAge = 85;

  public static final int soundOn = 86;

  public static final int spamVisibility = 87;

  public static final int status = 88;

  public static final int statusId = 89;

  public static final int statusVisibility = 90;

  public static final int switchChecked = 91;

  public static final int termId = 92;

  public static final int termPrice = 93;

  public static final int textColor = 94;

  public static final int thanksViewVisibility = 95;

  public static final int timeCall = 96;

  public static final int timeFrom = 97;

  public static final int timeTo = 98;

  public static final int title = 99;

  public static final int tvStatus = 100;

  public static final int tvStatusVisibility = 101;

  public static final int uploadImageVisibility = 102;

  public static final int url = 103;

  public static final int userAvatar = 104;

  public static final int userAvatarVisibility = 105;

  public static final int userInfoVisibility = 106;

  public static final int userName = 107;

  public static final int view = 108;

  public static final int viewModel = 109;

  public static final int visibilityBigUserView = 110;

  public static final int visibilityCallDescriptionView = 111;

  public static final int visibilityCallInfoView = 112;

  public static final int visibilityCallNameView = 113;

  public static final int visibilityCameraOff = 114;

  public static final int visibilityGroupCallAction = 115;

  public static final int visibilityGroupCallAnswer = 116;

  public static final int visibilityNetworkQualityView = 117;

  public static final int visibilityOpponentInfo = 118;

  public static final int visibilityPermissionsView = 119;

  public static final int visibilitySaveBtn = 120;

  public static final int visibilitySmallUserContainer = 121;

  public static final int visibilitySmallUserView = 122;

  public static final int visibilityStubView = 123;

  public static final int visibilitySwitchCameraView = 124;

  public static final int visibilityTopViewBg = 125;

  public static final int workTimeText = 126;

  public static final int workWithRia = 127;
}
