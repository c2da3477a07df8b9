/*
 * Runs one chat screen: it loads the chat, advert and project values from its arguments into the
 * presenter, wires the header and input buttons, and shows messages in a reversed RecyclerView
 * where index 0 is the newest row at the bottom. The presenter keeps the message list in its view
 * model and calls back through the ChatView methods, and most of those hop to the UI thread before
 * touching that list or the views. Taps on links, phones, images, forms, auctions and quick
 * questions lead to dialing, video call pages, bottom sheets or presenter messages. Subclasses
 * supply navigation, language, call tracking and analytics.
 */
package com.renvotix.riachat.ui.chat.view;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.features.ImagePickerComponentHolder;
import com.esafirm.imagepicker.features.ReturnMode;
import com.esafirm.imagepicker.model.Image;
import com.renvotix.common.base.BaseAdapterCallback;
import com.renvotix.common.socket.SocketClient;
import com.renvotix.riachat.BR;
import com.renvotix.riachat.core.ChatBaseActivity;
import com.renvotix.riachat.core.ChatSingleFragmentActivity;
import com.renvotix.riachat.core.CoreFragment;
import com.renvotix.riachat.databinding.FragmentChatBinding;
import com.renvotix.riachat.response.chattempmsg.Element;
import com.renvotix.riachat.response.messages.Form;
import com.renvotix.riachat.response.templateform.TemplateForm;
import com.renvotix.riachat.response.user.UserInfoResponse;
import com.renvotix.riachat.ui.activity.ChatPhotoViewActivity;
import com.renvotix.riachat.ui.chat.adapter.BaseChatMessagesAdapter;
import com.renvotix.riachat.ui.chat.adapter.ChatItem;
import com.renvotix.riachat.ui.chat.adapter.TemplateActionAdapter;
import com.renvotix.riachat.ui.chat.presenter.BaseChatMessagesPresenter;
import com.renvotix.riachat.ui.chat.viewmodel.ChatFooterViewModel;
import com.renvotix.riachat.ui.chat.viewmodel.ChatItemViewModel;
import com.renvotix.riachat.ui.chat.viewmodel.FastQuestionViewModel;
import com.renvotix.riachat.ui.chat_video_call.VideoCallModel;
import com.renvotix.riachat.ui.complaint_chat.view.ComplaintChatFragment;
import com.renvotix.riachat.ui.phones_bottom_sheet.PhonesBottomSheetFragment;
import com.renvotix.riachat.ui.template_msg.TemplateActionsKt;
import com.renvotix.riachat.ui.template_msg.TemplateFormSheetFragment;
import com.renvotix.riachat.util.BackPressListener;
import com.renvotix.riachat.util.ChatCircleTransformation;
import com.renvotix.riachat.util.ChatEndlessRecyclerOnScrollListener;
import com.renvotix.riachat.util.ExtensionsKt;
import com.renvotix.riachat.util.PhotoUtilKt;
import com.renvotix.riachat.util.PicassoImageLoader;
import com.renvotix.riachat.util.TemplateFormMsgListener;
import com.renvotix.riachat.util.TemplateMsgListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.webrtc.NetworkMonitor;

/**
 * The fragment implements every adapter click interface itself, so setupChatAdapter passes this
 * same object for each listener slot and all taps come back to the methods below.
 */
public abstract class BaseChatMessagesFragment<P extends BaseChatMessagesPresenter> extends CoreFragment<P>
        implements ChatView, BaseChatMessagesAdapter.OnLinkClick, BaseChatMessagesAdapter.OnFastQuestionClick,
        BaseChatMessagesAdapter.OnImageClick, BaseChatMessagesAdapter.OnFooterClick, BackPressListener,
        BaseChatMessagesAdapter.onPhoneContainerClick, BaseChatMessagesAdapter.OnTextLongClick, BaseChatMessagesAdapter.OnCallBackClick,
        BaseChatMessagesAdapter.onFakeNumberClick, BaseChatMessagesAdapter.OnAuctionClick, BaseChatMessagesAdapter.OnExchangeClick, TemplateMsgListener, AnalyticsInterface {

    /**
     * Subfolder of the app's files directory that picked photos are copied into before the
     * presenter gets them; onCreateView empties it each time the view is created.
     */
    public static final String CHAT_PHOTOS_DIR = "chat_photo_folder";
    /**
     * Request code for the permission request in openPhotoChooser; the base class passes it back
     * to onPermissionsGranted or onPermissionDeclined.
     */
    private static final int IMAGE_PICKER_REQUEST = 35;
    /**
     * Code the image picker is started with; onActivityResult matches it to read the chosen
     * images.
     */
    private static final int ADD_NEW_PHOTO = 36;

    /**
     * Created in onCreateView, so every view access in this class needs onCreateView to have run
     * first.
     */
    protected FragmentChatBinding binding;
    /**
     * Copied from the presenter in onViewCreated, after receiveBundleData has set it there;
     * methods in this class read the presenter's value instead.
     */
    protected int projectId;
    private BaseChatMessagesAdapter chatAdapter;
    /**
     * Sheet from the last callToOpponent or showBottomCallFragment; updateRealNumberToFake writes
     * the resolved number pair into it.
     */
    private PhonesBottomSheetFragment bottomSheetFragment;
    /**
     * Reverse layout, so index 0 of the message list is drawn at the bottom and scrolling to 0
     * shows the newest row.
     */
    private LinearLayoutManager manager;
    private String imagesFolder;
    /**
     * Read from the "chat_id" argument and also copied into the presenter's static chatId.
     */
    private int chatId;
    /**
     * Set by showUserIsBaned and reset in onViewCreated; while true, onResume leaves the action
     * bar shown.
     */
    private boolean isBanned;
    private MenuItem callMenuItem;
    private MenuItem advertDetailsMenuItem;
    /**
     * Filled by setPhones; callToOpponent copies it into the phone list, and an empty list hides
     * the call item when the menu is created.
     */
    private List<String> phones = new ArrayList<>();
    /**
     * Set only by showTemplateAction with a non-empty list; onReturnBargainingClick reads its
     * current forms.
     */
    private TemplateActionAdapter templateAdapter;
    /**
     * Message type strings counted as video call status; only the keys are read, by
     * isNewMessageVideoCallStatus, and a matching item is merged by message id in addChatMessage
     * even when it is the user's own.
     */
    private HashMap<String, String> listTypeMess = new HashMap<String, String>() {{
        put("5.0", "missed_offline_call");
        put("6.0", "missed_busy_call");
        put("7.0", "success_call");
        put("8.0", "canceled_by_owner");
        put("9.0", "canceled_by_opponent");
        put("10.0", "error_connection");
        put("11.0", "user_without_app");
    }};
    /**
     * Built on the first showTemplateBottomSheet and kept, so later forms, element updates and
     * dismissal all act on the same sheet.
     */
    private TemplateFormSheetFragment templateFormBottomSheet;

    public abstract int getAppProjectId();

    public abstract void onDetailChatClick();

    public abstract void onHelpCenterClick();

    public abstract String getLangName();

    /**
     * Called from makeCall and onLinkClick with a tracking code and a type string; what is done
     * with them is up to the subclass.
     */
    public abstract void sendCallMetki(String tracking, String type);

    public abstract void openAdvertDetails(Bundle bundle);

    @Override
    public int getViewModelId() {
        return BR.viewModel;
    }

    @Override
    protected int getLayoutId() {
        return com.renvotix.riachat.R.layout.fragment_chat;
    }

    /**
     * Order matters: the arguments go into the presenter first, because the project id, advert
     * type and chat id used below come from them, and the base class runs last, once the list,
     * listeners and watcher exist.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        receiveBundleData();
        binding.btnSendChatMessage.setOnClickListener(v -> presenter.onSendMessageClick());

        binding.tvDetailChat.setOnClickListener(v -> {
            // The detail and help screens open only when a connection is available; otherwise the
            // no-internet screen opens instead.
            if (isNetworkAvailable()) {
                onDetailChatClick();
            } else {
                startNoInternetActivity();
            }
        });

        binding.tvHelpCenter.setOnClickListener(v -> {
            if (isNetworkAvailable()) {
                onHelpCenterClick();
            } else {
                startNoInternetActivity();
            }
        });

        binding.actionBar.btnComplain.setOnClickListener(v -> {
            sendAnalytic(null, null, "complain_to_chat_header_chat");
            // The complaint screen is started for result with code 26, which onActivityResult
            // handles.
            openComplaintChat(chatId, presenter.getProjectId(), presenter.getAdvertId());
        });

        binding.actionBar.btnToArchive.setOnClickListener(v -> presenter.sendToArchiveOrActive(chatId));
        // Static field, so any code reading BaseChatMessagesPresenter.chatId, such as the video
        // call and auction paths here, sees the value from the latest onViewCreated.
        BaseChatMessagesPresenter.chatId = chatId;
        isBanned = false;
        projectId = presenter.getProjectId();
        setupActionBarColor();
        setupChatAdapter();
        addTextWatcher();
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Without arguments nothing is set and the presenter keeps what it had. Missing int keys read
     * as 0, the secure key as empty and the support flag as false.
     */
    private void receiveBundleData() {
        if (getArguments() != null) {
            presenter.setAdvertId(getArguments().getInt("advert_id", 0));
            chatId = getArguments().getInt("chat_id");
            presenter.setSecureKey(getArguments().getString("secure_key", ""));
            presenter.setProjectId(getArguments().getInt("project_id"));
            presenter.setAdvertType(getArguments().getInt("advert_type"));
            presenter.setCreateHelpChannel(getArguments().getBoolean("is_chat_with_support", false));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is attached and bound here, before onViewCreated and the menu code use it.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        presenter.attachView(this);
        binding.setPresenter(presenter);
        setHasOptionsMenu(true);
        // The photo folder is created when absent; when present, the files left in it are deleted
        // so copies from earlier sessions don't pile up.
        File imagesDir = new File(getActivity().getFilesDir(), BaseChatMessagesFragment.CHAT_PHOTOS_DIR);
        if (!imagesDir.exists()) {
            imagesDir.mkdirs();
        } else {
            // listFiles returns null on an I/O error or when the path is not a directory, so the
            // loop is guarded.
            if (imagesDir.listFiles() != null) {
                for (File file : imagesDir.listFiles()) {
                    file.delete();
                }
            }
        }
        imagesFolder = imagesDir.getAbsolutePath();
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(com.renvotix.riachat.R.menu.menu_chat_details, menu);
        callMenuItem = menu.findItem(com.renvotix.riachat.R.id.chat_call);
        // Shown when the phones came before the menu; later setSellerPhone or setCallMenuVisibility
        // calls set it themselves.
        callMenuItem.setVisible(!phones.isEmpty());
        // For advert type 2 the advert details item stays hidden, and setAdvertInfoMenuVisibility
        // refuses to show it for that type as well.
        if (presenter.getAdvertType() == 2 && advertDetailsMenuItem != null) {
            advertDetailsMenuItem.setVisible(false);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Can be called off the UI thread, so the change is posted there; before the menu exists the
     * call does nothing and onCreateOptionsMenu later decides from phones.
     */
    @Override
    public void setCallMenuVisibility(boolean visibility) {
        if (getActivity() != null && callMenuItem != null) {
            getActivity().runOnUiThread(() -> callMenuItem.setVisible(visibility));
        }
    }

    @Override
    public void setAdvertInfoMenuVisibility(boolean visibility) {
        if (getActivity() != null && advertDetailsMenuItem != null && presenter.getAdvertType() != 2) {
            getActivity().runOnUiThread(() -> advertDetailsMenuItem.setVisible(visibility));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the call item is handled here; the event still reaches the base class afterwards.
        if (item.getItemId() == com.renvotix.riachat.R.id.chat_call) {
            callToOpponent();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Three paths: RESULT_OK for code 26, the code openComplaintChat uses, logs the event and
     * closes the screen; ADD_NEW_PHOTO turns each picked image into a file and hands it to the
     * presenter; any other code goes to the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 26 && resultCode == Activity.RESULT_OK) {
            sendAnalytic(null, null, "sent_complain_success");
            finish();
        } else if (requestCode == ADD_NEW_PHOTO) {
            List<Image> images = ImagePicker.getImages(data);
            // A cancelled picker or an empty selection gives null or an empty list, and then
            // nothing is uploaded.
            if (images == null || images.size() == 0) {
                return;
            }
            for (Image image : images) {
                // The rotation is fixed before the copy is written into imagesFolder; when no file
                // comes back the image is skipped, but the list still scrolls to the newest row.
                File chatPhotoFile = PhotoUtilKt.createFile(imagesFolder, PhotoUtilKt.fixRotationPhoto(image.getPath()));
                if (chatPhotoFile != null) {
                    presenter.handleImage(chatPhotoFile);
                }
                manager.scrollToPosition(0);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds a fresh item holding a copy of phones, sometimes with the video call entry first.
     * With callTrackingType 2 the list goes into a bottom sheet; otherwise it is inserted once as
     * a phone row at index 0, guarded by the view model's phone showing flag, which onCancelClick
     * clears.
     */
    @Override
    public void callToOpponent() {
        ChatItemViewModel itemViewModel = new ChatItemViewModel();
        itemViewModel.phones.clear();
        itemViewModel.phones.addAll(phones);
        //добавляем в начало списока пункт чата видео звонков
        if (SocketClient.INSTANCE.getConnectionInfo().isVideoCallEnabled()) {
            // Example: project 3, advert type 1 and video calls enabled give [video call label,
            // phone1, phone2]; with advert type 2 only the phones remain.
            if (presenter.getProjectId() == 3 && presenter.getAdvertType() != 2) {
                itemViewModel.phones.add(0, getString(com.renvotix.riachat.R.string.chat_video_call));
            }
        }

        if (presenter.callTrackingType == 2) {
            bottomSheetFragment = new PhonesBottomSheetFragment(this, this, this)
                    .setupName(presenter.getViewModel().getUserName())
                    .setAdvertId(presenter.getAdvertId())
                    .updateList(itemViewModel.phones);
            bottomSheetFragment.show(requireActivity().getSupportFragmentManager(), "phones");
        } else {
            if (!presenter.getViewModel().isPhoneShowing()) {
                presenter.getViewModel().setPhoneShowing(true);
                presenter.getViewModel().chatMessages.add(0, new ChatItem(itemViewModel, ChatItem.ITEM_PHONES, BR.viewModel));
                chatAdapter.setItems(presenter.getViewModel().chatMessages);
            }
        }
        // Scrolls to index 0 so the inserted phone row, at the bottom of the reversed list, is in
        // view.
        binding.listChatMessages.getLayoutManager().scrollToPosition(0);
    }

    /**
     * Shows a sheet holding only the given number; onElementClick uses it for "number_link_dc"
     * elements.
     */
    public void showBottomCallFragment(String realNumber) {
        List<String> list = new ArrayList<>();
        list.add(realNumber);
        bottomSheetFragment = new PhonesBottomSheetFragment(this, this, this, false)
                .setupName(presenter.getViewModel().getUserName())
                .setAdvertId(presenter.getAdvertId())
                .updateList(list);
        bottomSheetFragment.show(requireActivity().getSupportFragmentManager(), "phones");
    }

    /**
     * Goes through onPhoneClick, so the video call label opens the video call page and any other
     * text is dialed.
     */
    @Override
    public void makePhoneCall(String phone) {
        onPhoneClick(phone);
    }

    /**
     * A null or empty list changes nothing, so an earlier strip stays as it was. Each call builds
     * a new horizontal adapter, and a tap sends the form through onFormClick with callback type
     * "30.0".
     */
    @Override
    public void showTemplateAction(List<Form> forms) {
        if (forms != null && !forms.isEmpty()) {
            binding.templateContainer.setVisibility(View.VISIBLE);
            binding.templateContainer.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            templateAdapter = new TemplateActionAdapter(new BaseAdapterCallback<Form>() {
                @Override
                public void onItemClick(View view, Form item) {
                    onFormClick(item, "30.0");
                }

                @Override
                public boolean onLongItemClick(View view, Form item) {
                    return false;
                }
            });
            templateAdapter.submitList(forms);
            binding.templateContainer.setAdapter(templateAdapter);
        }
    }

    /**
     * Picks by substring of the template name: "app_auction" opens the auction screen with the
     * callback type, "app_exchange" opens the exchange screen with the user id, and any other
     * template is sent to the presenter as "get_interaction_form". Auction is tested first, so a
     * name holding both goes there.
     */
    private void onFormClick(Form item, String callbackType) {
        if (item.getTemplate().contains("app_auction")) {
            openAuction(BaseChatMessagesPresenter.chatId, presenter.getAdvertId(), presenter.getAdvertType(), presenter.getAdvertData(), item.getId(), callbackType);
        } else if (item.getTemplate().contains("app_exchange")) {
            openExchange(BaseChatMessagesPresenter.chatId, presenter.getAdvertId(), presenter.getAdvertType(), presenter.getAdvertData(), item.getId(), presenter.getUserInfo().id);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("template", item.getTemplate());
            presenter.pushMessage("get_interaction_form", map);
        }
    }

    /**
     * Keeps one sheet: the first call creates and shows it, a call while it is attached replaces
     * its form in place, and a call after dismissal shows it again and then gives it the new form.
     */
    @Override
    public void showTemplateBottomSheet(TemplateForm form) {
        if (templateFormBottomSheet == null) {
            templateFormBottomSheet = new TemplateFormSheetFragment(form, new TemplateFormMsgListener() {
                @Override
                public void openWebView(String urlImage) {
                    BaseChatMessagesFragment.this.openWebView(urlImage);
                }

                @Override
                public void onElementClick(TemplateFormSheetFragment fragment, Element element) {
                    // Element types other than "select", "btn" and "date" fall through the switch
                    // and do nothing.
                    switch (element.getElementType()) {
                        case "select":
                            // A select with no options opens no picker.
                            if (element.getOptions().isEmpty()) {
                                return;
                            }
                            // The chosen option's title becomes the element text, then the form is
                            // redrawn and the dialog closed.
                            TemplateActionsKt.getTimePicker(element, (dialog, selectModel) -> {
                                element.getText().setValue(selectModel.getTitle());
                                fragment.updateForm();
                                dialog.dismiss();
                            }).show(getChildFragmentManager(), "SelectDialogFragment");
                            break;
                        case "btn":
                            // The spinner shows only when the action asks for it; the form's
                            // current values, plus the action value under "msg", are sent under
                            // the action name.
                            if (element.getAction().getShowSpinner()) {
                                fragment.showProgressBar();
                            }
                            Map<String, Object> params = fragment.getMapParams();
                            params.put("msg", element.getAction().getActionValue());
                            presenter.pushMessage(element.getAction().getActionName(), params);
                            break;
                        case "date":
                            // After a date is picked, every element id listed in clearOnChange is
                            // cleared before the redraw, and when the element has an action the
                            // date is sent keyed by the element id.
                            TemplateActionsKt.getDatePicker(element, dateText -> {
                                element.getText().setValue(dateText);
                                if (element.getAction() != null) {
                                    if (element.getAction().getClearOnChange() != null && !element.getAction().getClearOnChange().isEmpty()) {
                                        for (String id : element.getAction().getClearOnChange()) {
                                            fragment.clearElement(id);
                                        }
                                    }
                                }
                                fragment.updateForm();
                                if (element.getAction() != null){
                                    Map<String, Object> map = new HashMap<>();
                                    map.put(element.getId(), dateText);
                                    presenter.pushMessage(element.getAction().getActionName(), map);
                                }
                                // The date callback is a Kotlin function returning Unit, so the
                                // Java lambda must return Unit.INSTANCE.
                                return Unit.INSTANCE;
                            }).show(getChildFragmentManager(), "datePicker");
                    }
                }
            });
            templateFormBottomSheet.show(requireActivity().getSupportFragmentManager(), "template_form");
        } else if (templateFormBottomSheet.isAdded()) {
            templateFormBottomSheet.updateForm(form, true);
        } else{
            templateFormBottomSheet.show(requireActivity().getSupportFragmentManager(), "template_form");
            templateFormBottomSheet.updateForm(form, false);
        }
    }

    /**
     * Does nothing until showTemplateBottomSheet has created the sheet.
     */
    @Override
    public void updateTemplateFormElement(Element element) {
        if (templateFormBottomSheet != null){
            templateFormBottomSheet.updateElement(element);
        }
    }

    @Override
    public void closeTemplateFormBottomSheet() {
        if (templateFormBottomSheet != null){
            templateFormBottomSheet.dismiss();
        }
    }

    /**
     * Posted to the UI thread; writes the real and fake numbers into the sheet held in
     * bottomSheetFragment.
     */
    @Override
    public void updateRealNumberToFake(String fakeNumber, String realNumber) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> bottomSheetFragment.updatePhoneNumber(realNumber, fakeNumber));
        }
    }

    /**
     * Marks the chat banned so onResume keeps the action bar shown, then inflates the banned stub
     * over the chat; a ViewStub can be inflated only once, as a second inflate throws.
     */
    @Override
    public void showUserIsBaned() {
        hideProgress();
        isBanned = true;
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        binding.banedStubView.getViewStub().inflate();
    }

    /**
     * Logs analytics by project and advert type, sends tracking "215" with type "1", then opens
     * the dialer only when the SIM is ready; otherwise it shows a no-SIM toast. ACTION_DIAL only
     * fills in the number, so no call permission is needed.
     */
    private void makeCall(String phone) {
        sendAnalytic("chat", "button_press", "call_from_message");

        if (presenter.getProjectId() == 3) {
            if (presenter.getAdvertType() == 2) {
                sendAnalytic("chat", "button_press", "phone_to_user_new_auto_chat");
                sendAnalytic("chat", "button_press", "phone_to_user_new_auto");
            } else {
                sendAnalytic("chat", "button_press", "phone_to_user_old_auto");
            }
        }
        sendCallMetki("215", "1");
        if (getActivity() != null) {
            TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
            if (TelephonyManager.SIM_STATE_READY == telephonyManager.getSimState()) {
                // Example: "12345" becomes "tel:12345"; text already holding "tel:" is left as it
                // is.
                if (!phone.contains("tel:")) {
                    phone = "tel:" + phone;
                }
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(phone));
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The dialer opens only when some app can handle the intent; otherwise nothing
                // happens.
                if (callIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    getActivity().startActivity(callIntent);
                }
            } else {
                Toast.makeText(getActivity(), com.renvotix.riachat.R.string.no_sim_card, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Rebinds the whole list, needed after view models inside items were changed in place.
     */
    @Override
    public void refreshMessage() {
        binding.listChatMessages.getAdapter().notifyDataSetChanged();
    }

    /**
     * reverseLayout puts index 0 at the bottom, which is why new rows go in at index 0 and scrolls
     * target 0.
     */
    private void setupChatAdapter() {
        chatAdapter = new BaseChatMessagesAdapter(getContext(), this, this,
                this, this, this, this, this,
                this, this, this);
        manager = new LinearLayoutManager(getActivity());
        manager.setReverseLayout(true);
        binding.listChatMessages.setLayoutManager(manager);
        binding.listChatMessages.setAdapter(chatAdapter);
        // This listener asks for older messages; onResume swaps it for a new one through
        // refreshScrollListener.
        binding.listChatMessages.addOnScrollListener(getListener(manager));
    }

    /**
     * Merges a page of messages on the UI thread. Once the adapter holds more than one item, the
     * presenter first drops date rows and items already present from the page; the rest is
     * appended at the end, which the reversed layout shows at the top as older history. The
     * adapter is given the list only the first time.
     */
    @Override
    public void setMessageList(ObservableArrayList<ChatItem> items, ChatItem newData) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (chatAdapter.getItems() != null && chatAdapter.getItems().size() > 1) {
                    presenter.removeSameDate(presenter.getViewModel().chatMessages, items);
                    presenter.removeSameItems(presenter.getViewModel().chatMessages, items);
                }
                presenter.getViewModel().chatMessages.addAll(items);
                if (chatAdapter.getItems() == null) {
                    chatAdapter.setItems(presenter.getViewModel().chatMessages);
                }

                presenter.hideOrShowUserAvatar(presenter.getViewModel().chatMessages);
            });
        }
    }

    /**
     * Assistant chats hide the advert footer. Otherwise the item's view model must be a
     * ChatFooterViewModel; it is bound, a tap opens the advert, and the photo falls back to the
     * no-photo drawable when the url is empty or fails to load.
     */
    @Override
    public void setFooterInfo(ChatItem chatItem) {
        if (presenter.isAssistantChat()) {
            binding.footer.getRoot().setVisibility(View.GONE);
        } else {
            binding.footer.getRoot().setVisibility(View.VISIBLE);
            ChatFooterViewModel vm = (ChatFooterViewModel) chatItem.getViewModel();
            binding.setFooterViewModel(vm);
            binding.footer.getRoot().setOnClickListener(view -> onFooterClick(vm.getAdvertId(), vm.getAdvertUrl(), vm.getAdvertType()));
            if (TextUtils.isEmpty(vm.getAdvertPhotoUrl())) {
                Picasso.get().load(com.renvotix.riachat.R.drawable.img_no_photo).into(binding.footer.advertImage);
            } else {
                Picasso.get().load(vm.getAdvertPhotoUrl())
                        .error(com.renvotix.riachat.R.drawable.img_no_photo)
                        .placeholder(com.renvotix.riachat.R.drawable.img_no_photo)
                        .into(binding.footer.advertImage);
            }
        }
    }

    /**
     * Own messages sent here, not by push and not call status, update the local row that matches
     * by text and message id with the server's time and look. Incoming messages and call status
     * rows replace the row with the same id or go in at index 0 as newest. An own message that
     * arrives by push is not inserted.
     */
    @Override
    public void addChatMessage(ChatItem chatItem, boolean isOwnMessage, boolean fromPush) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (isAdded() && isOwnMessage && !fromPush && !isNewMessageVideoCallStatus(chatItem)) {
                    for (ChatItem item : presenter.getViewModel().chatMessages) {
                        if (TextUtils.equals(item.getViewModel().getMessageText(), chatItem.getViewModel().getMessageText())
                                && item.getViewModel().getMessageId() == chatItem.getViewModel().getMessageId()) {
                            item.getViewModel().advs = chatItem.getViewModel().advs;
                            item.getViewModel().setMessageBackground(ContextCompat.getDrawable(requireContext(), com.renvotix.riachat.R.drawable.bg_chat_message_from_me_rounded_redesign));
                            item.getViewModel().setMessageTime(chatItem.getViewModel().getMessageTime());
                            item.getViewModel().setTextColor("#414042");
                            item.setViewModel(chatItem.getViewModel());
                            break;
                        }
                    }
                } else if (!isOwnMessage || isNewMessageVideoCallStatus(chatItem)) {
                    int position = -1;
                    for (ChatItem item : presenter.getViewModel().chatMessages) {
                        if (item.getViewModel().getMessageId() == chatItem.getViewModel().getMessageId()) {
                            position = presenter.getViewModel().chatMessages.indexOf(item);
                            break;
                        }
                    }
                    if (position >= 0) {
                        presenter.getViewModel().chatMessages.set(position, chatItem);
                    } else {
                        presenter.getViewModel().chatMessages.add(0, chatItem);
                    }
                }

                // Posted, so the scroll runs after this whole block, including refreshMessage, has
                // finished.
                new Handler(Looper.getMainLooper()).post(() -> manager.scrollToPosition(0));
                presenter.checkTimeVisibility(presenter.getViewModel().chatMessages);
                refreshMessage();
            });
        }
    }

    @Override
    public void setViewModel(int variableId, Object viewModel) {
        binding.setVariable(variableId, viewModel);
    }

    /**
     * getActivity is null once detached, and then nothing is closed.
     */
    @Override
    public void finish() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void cancelNotification(int id) {
        NotificationManager manager = getActivity() != null ? (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE) : null;
        if (manager != null) {
            manager.cancel(id);
        }
    }

    /**
     * The presenter inserts into the adapter's own list; scrolling to 0 brings the new row into
     * view at the bottom.
     */
    @Override
    public void addNewMessageLocal(ChatItem chatItem) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                presenter.addItem(chatAdapter.getItems(), chatItem);
                manager.scrollToPosition(0);
            });
        }
    }

    @Override
    public void hideProgress() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> binding.progressBar.setVisibility(View.GONE));
        }
    }

    /**
     * Hides the support action bar, since the layout has its own header bar, unless the user is
     * banned; onStop shows it again. The scroll listener is then replaced and the presenter drops
     * fast questions on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null && ((AppCompatActivity) getActivity()).getSupportActionBar() != null && !isBanned) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        }
        refreshScrollListener();
        presenter.removeFastQuestionsFromListResumed();
    }

    /**
     * clearOnScrollListeners removes every listener, including the one from setupChatAdapter, so
     * exactly one endless listener remains.
     */
    private void refreshScrollListener() {
        binding.listChatMessages.clearOnScrollListeners();
        binding.listChatMessages.addOnScrollListener(getListener(manager));
    }

    /**
     * The threshold 20 goes to the listener; onLoadMore fetches older messages only when the list
     * has items, from the support channel for help chats and from the normal chat otherwise.
     */
    private ChatEndlessRecyclerOnScrollListener getListener(LinearLayoutManager manager) {
        return new ChatEndlessRecyclerOnScrollListener(manager, 20) {
            @Override
            public void onLoadMore(int p, int itemsCount) {
                if (itemsCount > 0) {
                    if (presenter.getCreateHelpChannel()) {
                        presenter.getLeftMessagesFromSupport();
                    } else {
                        presenter.getLeftMessages();
                    }
                }
            }
        };
    }

    /**
     * Sorts the tapped text by pattern in this order: web url, email, phone, then anything else
     * treated as a phone. Text matching none is normalized with PhoneNumberUtils, which keeps
     * digits and a leading plus and turns letters into keypad digits.
     */
    @Override
    public void onLinkClick(String url) {
        if (url.matches(android.util.Patterns.WEB_URL.pattern())) {
            sendAnalytic(null, null, "view_adverts_dialog");
            if (presenter.getProjectId() == 3) {
                sendAnalytic(null, null, "view_advert");
            }
            // getValidUrl turns the tapped text into the link that ACTION_VIEW opens.
            String link = presenter.getValidUrl(url);
            Intent urlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            startActivity(urlIntent);
        } else if (url.matches(androidx.core.util.PatternsCompat.EMAIL_ADDRESS.pattern())) {
            sendAnalytic(null, null, "conversation_to_email");
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:" + url));
            startActivity(intent);
        } else if (url.matches(android.util.Patterns.PHONE.pattern())) {
            makeCall(url);
        } else {
            String normalizedPhone = PhoneNumberUtils.normalizeNumber(url);
            // This branch sends tracking type "2" before makeCall sends its own "1".
            sendCallMetki("215", "2");
            makeCall(normalizedPhone);
        }
    }

    /**
     * The phone value itself is not stored; the call only makes the call item visible once the
     * menu exists.
     */
    @Override
    public void setSellerPhone(String sellerPhone) {
        if (getActivity() != null) {
            if (callMenuItem != null) {
                getActivity().runOnUiThread(() -> callMenuItem.setVisible(true));
            }
        }
    }

    @Override
    public Context getContextFromView() {
        return getActivity();
    }

    @Override
    public void changeTechProblemsErrorVisibility(int visibility) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                binding.tvTechProblems.setVisibility(visibility);
                binding.noItemsImage.setVisibility(visibility);
            });
        }
    }

    /**
     * Stores the caller's list object itself, so changes the caller makes later show up in
     * callToOpponent.
     */
    @Override
    public void setPhones(List<String> phones) {
        this.phones = phones;
    }

    @Override
    public void onFakePhoneClick(String fakeNumber) {
        presenter.getFakeNumber(fakeNumber);
    }

    /**
     * "number_link" goes through onPhoneClick, "number_link_dc" shows a one-number sheet, and any
     * other action name goes to the presenter.
     */
    @Override
    public void onElementClick(Element element) {
        switch (element.getAction().getActionName()) {
            case "number_link":
                onPhoneClick(element.getText().getTitle());
                break;
            case "number_link_dc":
                showBottomCallFragment(element.getText().getTitle());
                break;
            default:
                //делаем стандартный вызов
                presenter.pushMessage(element);
        }
    }

    /**
     * The list entry equal to the video call label opens the video call page with chat place "1"
     * when the WebRTC network monitor reports online; any other text is dialed.
     */
    @Override
    public void onPhoneClick(String phone) {
        if (TextUtils.equals(phone, getString(com.renvotix.riachat.R.string.chat_video_call))) {
            if (NetworkMonitor.isOnline()) {
                // The same ids are put both inside VideoCallModel and as separate extras.
                Bundle bundle = new Bundle();
                UserInfoResponse userInfo = presenter.getUserInfo();
                VideoCallModel videoCallModel = new VideoCallModel();
                videoCallModel.setUserName(userInfo.name);
                videoCallModel.setUserAvatar(userInfo.avatar);
                videoCallModel.setCallToUserId(userInfo.id + "");
                videoCallModel.setAdvertId(presenter.getAdvertId());
                videoCallModel.setChatId(BaseChatMessagesPresenter.chatId);
                videoCallModel.setOwnerid(presenter.getOwnerId());
                bundle.putParcelable("chat_video_call_data", videoCallModel);
                bundle.putString("call_to_user_id", userInfo.id + "");
                bundle.putString("user_name", userInfo.name);
                bundle.putString("chat_place", "1");
                bundle.putInt("advert_id", presenter.getAdvertId());
                bundle.putInt("owner_id", presenter.getOwnerId());
                bundle.putInt("chat_id", BaseChatMessagesPresenter.chatId);
                openChatVideoCallPage(bundle);
            } else {
                ExtensionsKt.showNoInternetAlert(requireContext());
            }
        } else {
            makeCall(phone);
        }
    }

    /**
     * Builds the same bundle as the video branch of onPhoneClick, but with chat place "9" and
     * without the online check.
     */
    @Override
    public void onCallBackClick() {
        sendAnalytic(null, null, "video_call_view_advert_menu");
        sendAnalytic(null, null, "video_call_status_chat");

        Bundle bundle = new Bundle();
        UserInfoResponse userInfo = presenter.getUserInfo();
        VideoCallModel videoCallModel = new VideoCallModel();
        videoCallModel.setUserName(userInfo.name);
        videoCallModel.setUserAvatar(userInfo.avatar);
        videoCallModel.setCallToUserId(userInfo.id + "");
        videoCallModel.setAdvertId(presenter.getAdvertId());
        videoCallModel.setChatId(BaseChatMessagesPresenter.chatId);
        videoCallModel.setOwnerid(presenter.getOwnerId());
        bundle.putParcelable("chat_video_call_data", videoCallModel);
        bundle.putString("call_to_user_id", userInfo.id + "");
        bundle.putString("user_name", userInfo.name);
        bundle.putString("chat_place", "9");
        bundle.putInt("advert_id", presenter.getAdvertId());
        bundle.putInt("owner_id", presenter.getOwnerId());
        bundle.putInt("chat_id", BaseChatMessagesPresenter.chatId);
        openChatVideoCallPage(bundle);
    }

    /**
     * Runs on every input change through the text watcher, so typing removes the inline phone row;
     * when no phone row is showing it does nothing.
     */
    @Override
    public void onCancelClick() {
        if (presenter.getViewModel().isPhoneShowing()) {
            presenter.getViewModel().setPhoneShowing(false);
            int position = 0;
            if (!presenter.getViewModel().chatMessages.isEmpty()) {
                for (int i = 0; i < presenter.getViewModel().chatMessages.size(); i++) {
                    if (presenter.getViewModel().chatMessages.get(i).getItemType() == ChatItem.ITEM_PHONES) {
                        position = i;
                        break;
                    }
                }
                presenter.getViewModel().chatMessages.remove(position);
            }
            chatAdapter.setItems(presenter.getViewModel().chatMessages);
        }
    }

    @Override
    public void changeInputContainerVisibility(int visibility) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                binding.ivUploadPhoto.setVisibility(visibility);
                binding.chatMessageInput.setVisibility(visibility);
                binding.btnSendChatMessage.setVisibility(visibility);
            });
        }
    }

    /**
     * The "video_call" question opens the video call page without an owner id, unlike the other
     * two video call paths here; other questions make the presenter disable the rest.
     */
    @Override
    public void onFastQuestionClick(FastQuestionViewModel viewModel, List<FastQuestionViewModel> fastQuestions) {
        if (TextUtils.equals(viewModel.getQuestionName(), "video_call")) {
            Bundle bundle = new Bundle();
            UserInfoResponse userInfo = presenter.getUserInfo();
            VideoCallModel videoCallModel = new VideoCallModel();
            videoCallModel.setUserName(userInfo.name);
            videoCallModel.setUserAvatar(userInfo.avatar);
            videoCallModel.setCallToUserId(userInfo.id + "");
            videoCallModel.setAdvertId(presenter.getAdvertId());
            videoCallModel.setChatId(BaseChatMessagesPresenter.chatId);
            bundle.putParcelable("chat_video_call_data", videoCallModel);
            bundle.putString("chat_place", "1");
            bundle.putString("call_to_user_id", userInfo.id + "");
            bundle.putString("user_name", userInfo.name);
            bundle.putInt("advert_id", presenter.getAdvertId());
            bundle.putInt("chat_id", BaseChatMessagesPresenter.chatId);
            openChatVideoCallPage(bundle);
        } else {
            presenter.disableOtherQuestions(viewModel, fastQuestions);
        }
    }

    /**
     * Passes a null callback type, so an auction opened this way carries none.
     */
    @Override
    public void onActionFromClick(Form form) {
        onFormClick(form, null);
    }

    @Override
    public void onAcceptAuctionClick(ChatItemViewModel chatItemViewModel) {
        presenter.sendAcceptedBid(chatItemViewModel);
    }

    @Override
    public void onRejectAuctionClick(ChatItemViewModel chatItemViewModel) {
        presenter.sendRejectedBid(chatItemViewModel);
    }

    @Override
    public void onReturnBargainingClick(ChatItemViewModel chatItemViewModel) {
        Toast.makeText(getContext(), "ButtonClick44", Toast.LENGTH_LONG).show();
        // Uses templateAdapter, which exists only after showTemplateAction got a non-empty
        // form list; without it nothing is opened. Every auction template in that list is opened.
        if (templateAdapter == null) {
            return;
        }
        // Uses callback type "41", unlike "30.0" from the template strip.
        List<Form> list = templateAdapter.getCurrentList();
        for (Form form: list) {
            if (form.getTemplate().contains("app_auction")){
                onFormClick(form, "41");
            }
        }
    }

    /**
     * Appended at the end, which the reversed list draws at the top.
     */
    @Override
    public void addFastQuestionItem(ChatItem chatItem) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> presenter.getViewModel().chatMessages.add(chatItem));
        }
    }

    /**
     * Only index 1 is checked, so a fast question row sitting just above the newest row is
     * removed.
     */
    @Override
    public void checkFastQuestionItemExist() {
        if (getActivity() != null) {
            // The check and the removal both run together on the UI thread.
            getActivity().runOnUiThread(() -> {
                if (presenter.getViewModel().chatMessages.size() > 1 &&
                        presenter.getViewModel().chatMessages.get(1) != null &&
                        presenter.getViewModel().chatMessages.get(1).getItemType() == ChatItem.ITEM_FAST_QUESTIONS) {
                    presenter.getViewModel().chatMessages.remove(1);
                }
            });
        }
    }

    /**
     * Inserted at index 0, the bottom row of the reversed list.
     */
    @Override
    public void addAnswerDurationItem(ChatItem chatItem) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> presenter.getViewModel().chatMessages.add(0, chatItem));
        }
    }

    /**
     * Removes an answer duration row only when it sits at index 0.
     */
    @Override
    public void checkAnswerDurationItemExist() {
        if (getActivity() != null) {
            if (!presenter.getViewModel().chatMessages.isEmpty() &&
                    presenter.getViewModel().chatMessages.get(0) != null &&
                    presenter.getViewModel().chatMessages.get(0).getItemType() == ChatItem.ITEM_ANSWER_DURATION) {
                getActivity().runOnUiThread(() -> presenter.getViewModel().chatMessages.remove(0));
            }
        }
    }

    @Override
    public void openPhotoChooser() {
        // Camera and, up to Android 9, storage are requested together: from Android 10 the photos
        // go through the picker and the app's own files without it. The base class reports the
        // result through onPermissionsGranted or onPermissionDeclined with this request code.
        requestPermissions(Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
                ? new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}
                : new String[]{Manifest.permission.CAMERA}, IMAGE_PICKER_REQUEST);
    }

    /**
     * Opens the picker with multi-select up to 99 images, videos excluded and a camera tile; with
     * CAMERA_ONLY a camera shot returns at once. Results come back to onActivityResult under
     * ADD_NEW_PHOTO.
     */
    @Override
    public void onPermissionsGranted(int requestCode) {
        super.onPermissionsGranted(requestCode);
        ImagePicker.create(this)
                .returnMode(ReturnMode.CAMERA_ONLY)
                .folderMode(true)
                .includeVideo(false)
                .toolbarFolderTitle(getString(com.renvotix.riachat.R.string.albums_title))
                .toolbarImageTitle(getString(com.renvotix.riachat.R.string.tap_to_select))
                .toolbarArrowColor(Color.WHITE)
                .multi()
                .limit(99)
                .showCamera(true)
                .theme(com.renvotix.riachat.R.style.ImagePickerTheme)
                .imageDirectory("Camera")
                .language(getLangName())
                .enableLog(false)
                .start(ADD_NEW_PHOTO);
        ImagePickerComponentHolder.getInstance().setImageLoader(new PicassoImageLoader());
    }

    @Override
    public void onPermissionDeclined(int requestCode) {
        super.onPermissionDeclined(requestCode);
        // The denial only shows a snackbar; the picker is not opened.
        showPermissionSnackBar(binding.getRoot(), com.renvotix.riachat.R.string.chat_permission_to_save_data_denied);
    }

    /**
     * Hands the image path to ChatPhotoViewActivity under "chat_photo_path".
     */
    @Override
    public void onImageClick(String imagePath) {
        Intent intent = new Intent(getContext(), ChatPhotoViewActivity.class);
        intent.putExtra("chat_photo_path", imagePath);
        startActivity(intent);
    }

    /**
     * An advert image opens the advert with an empty url and type 1.
     */
    @Override
    public void onImageClick(int advertId) {
        openViewAdvertActivity(advertId, "", 1);
    }

    @Override
    public void onFooterClick(int advertId, String advertUrl, int advertType) {
        openViewAdvertActivity(advertId, advertUrl, advertType);
    }

    /**
     * While an upload is running, back asks first: the positive button goes back as usual and the
     * negative one keeps the screen.
     */
    @Override
    public void onBackPressed() {
        if (presenter.isImageUploadingInProgress()) {
            showPhotoUploadingAlert();
        } else {
            defaultBackPressed();
        }
    }

    @Override
    public void onStop() {
        // Shows the action bar that onResume hid.
        super.onStop();
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
    }

    private void showPhotoUploadingAlert() {
        if (getActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(com.renvotix.riachat.R.string.chat_image_uploading_in_progress);
            builder.setPositiveButton(com.renvotix.riachat.R.string.chat_cancel_uploading, (dialogInterface, i) -> defaultBackPressed());
            builder.setNegativeButton(com.renvotix.riachat.R.string.chat_resume_uploading, (dialogInterface, i) -> dialogInterface.dismiss());
            builder.show();
        }
    }

    /**
     * Works only inside ChatBaseActivity; in any other host activity this call does nothing.
     */
    @Override
    public void defaultBackPressed() {
        if (getActivity() != null && getActivity() instanceof ChatBaseActivity) {
            ((ChatBaseActivity) getActivity()).defaultBackPressed();
        }
    }

    /**
     * Copies the message text as plain text with the label "message" and confirms with a toast.
     */
    @Override
    public void onTextLongClick(String message) {
        if (getActivity() != null) {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("message", message);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getContext(), getString(com.renvotix.riachat.R.string.chat_message_copied), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void loadAvatarUser(String url) {
        // Posted to the main looper because Picasso's into() must be called on the main thread; a
        // failed load shows the empty avatar instead.
        new Handler(requireContext().getMainLooper()).post(() ->
                Picasso.get().load(url).transform(new ChatCircleTransformation()).into(binding.actionBar.userAvatar, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception ex) {
                        binding.actionBar.userAvatar.setImageResource(com.renvotix.riachat.R.drawable.ic_chat_empty_avatar);
                    }
                }));
    }

    /**
     * Groups 0 and 1 show the complaint button, with add-to-archive or return-from-archive text;
     * group 2 hides it and keeps return text. Other values change nothing.
     */
    @Override
    public void setupTextArchiveButton(int userGroup) {
        switch (userGroup) {
            case 0:
                presenter.getViewModel().setBtnComplainVisibility(true);
                presenter.getViewModel().setBtnArchiveText(getString(com.renvotix.riachat.R.string.chat_action_add_to_archive));
                break;

            case 1:
                presenter.getViewModel().setBtnComplainVisibility(true);
                presenter.getViewModel().setBtnArchiveText(getString(com.renvotix.riachat.R.string.chat_action_return_from_archive));
                break;

            case 2:
                presenter.getViewModel().setBtnComplainVisibility(false);
                presenter.getViewModel().setBtnArchiveText(getString(com.renvotix.riachat.R.string.chat_action_return_from_archive));
                break;

        }
    }

    @Override
    public void scrollToPosition(int newMessagesCount) {
        if (manager != null) {
            manager.scrollToPosition(newMessagesCount);
        }
    }

    /**
     * Started for result with code 26; onActivityResult closes the chat when that result is
     * RESULT_OK.
     */
    public void openComplaintChat(int chatId, int appProjectId, int advertId) {
        Bundle bundle = new Bundle();
        bundle.putInt("chat_id", chatId);
        bundle.putInt("project_id", appProjectId);
        bundle.putInt("advert_id", advertId);
        ChatSingleFragmentActivity.startWithFragmentForResult(BaseChatMessagesFragment.this,
                ComplaintChatFragment.class.getName(), bundle,
                getString(com.renvotix.riachat.R.string.chat_complain_on_opponent),
                26);
    }

    /**
     * Every edit, clearing the field included, calls onCancelClick.
     */
    private void addTextWatcher() {
        binding.chatMessageInput.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable edit) {
                onCancelClick();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * Example: a type of "7.0" is a key, so true; "7" or "1.0" is not.
     */
    private boolean isNewMessageVideoCallStatus(ChatItem chatItem) {
        return listTypeMess.containsKey(chatItem.getViewModel().getTypeMess());
    }

    /**
     * Only project 2 recolors the header; other projects keep the layout's colors.
     */
    private void setupActionBarColor() {
        if (presenter.getProjectId() == 2) {
            if (getActivity() != null) {
                binding.actionBar.actionBarBody.setBackgroundColor(getActivity().getResources().getColor(com.renvotix.riachat.R.color.action_bar_background));
                binding.actionBar.actionBarHeader.setBackgroundColor(getActivity().getResources().getColor(com.renvotix.riachat.R.color.action_bar_background));
            }
        }
    }

    /**
     * Category and action may be null; several calls here pass only a label.
     */
    @Override
    public abstract void sendAnalytic(String category, String action, String label);
}
