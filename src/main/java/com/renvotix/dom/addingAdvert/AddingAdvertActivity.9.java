package com.renvotix.dom.addingAdvert;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.Lifecycle;
import com.renvotix.common.dataProviders.ConnectionDetector;
import com.renvotix.common.events.EventSender;
import com.renvotix.dom.R;
import com.renvotix.dom.WebActivity;
import com.renvotix.dom.dataProviders.DeviceParams;
import com.renvotix.dom.dataProviders.DomDataProvider;
import com.renvotix.dom.maps.googleMap.MapManager;
import com.renvotix.dom.resources.customViewElements.TextViewLinkHandler;
import com.renvotix.resources.databinding.ActivityAdvertAddingBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddingAdvertActivity extends AppCompatActivity implements
        View.OnClickListener, SearchView.OnQueryTextListener, SearchView.OnSuggestionListener,
        MapManager.CoordinatesByRegionNameHandler, DomDataProvider.UserPhoneConfirmedCallback,
        DomDataProvider.UserReloginCallback {

    /**
     * Shown when saving starts. Every result and error callback dismisses or hides it.
     */
    private ProgressDialog pd;
    private ActivityAdvertAddingBinding binding;
    private Intent editIntent;
    private boolean isPopupOpen;
    private MenuItem toolbarBtnCleanInfo;
    private SharedPreferences sPref;

    private boolean isEditing;
    private ConnectionDetector cd;
    /**
     * Index 0 is not part of the photo order list. Entries from index 1 on are the photos.
     */
    private final ArrayList<Map<String, Object>> photosToShow;
    /**
     * Grows by the number of photos added. Zero, together with fewer than two shown entries, means
     * no photos.
     */
    private Integer photosRemainLoaded;

    private View activeStepContainer;
    private View activeStepTitleLayout;
    private final Map<Integer, LinearLayoutCompat> requiredFieldsStep1;
    private final Map<Integer, LinearLayoutCompat> requiredFieldsStep2;
    private Map<Integer, LinearLayoutCompat> requiredFieldsStep3;
    private Map<Integer, LinearLayoutCompat> requiredFieldsStep4;

    private JSONArray uploadedPhotosArray;
    private String mainPhotoId;
    /**
     * Form values by request key. Empty strings stay here but are dropped from the request.
     */
    private final Map<String, String> activeFormData;

    private int userId;
    private DomDataProvider dataProvider;
    private boolean isActive;
    /**
     * Set when adding has to wait for a realty id to be reserved.
     */
    private boolean isUserWaitPublishingId;

    /**
     * Not positive means no id has been reserved yet for a new advert.
     */
    private int realtyIdForPublish;
    private int realtyIdForEdit;
    private String locale;
    private String mainPhotoUrl;

    private final ActivityResultLauncher<Intent> openWebPublicationResultLauncher;
    private final ActivityResultLauncher<Intent> metroSelectorResultLauncher;
    private final ActivityResultLauncher<Intent> districtSelectorResultLauncher;

    private void showSelectMetroDialog(Intent intent) {
        if (!cd.isConnectingToInternet()) {
            DeviceParams.startNoInternetActivity(this);
        } else {
            Integer metroId;
            // The city must be present and not "0". It is then parsed as an int, so it must be
            // numeric.
            if (activeFormData.containsKey("city_id") &&
                    !(activeFormData.containsKey("city_id") && activeFormData.get("city_id").equals("0")))
            {
                // When no metro has been chosen yet, 0 is passed as the last selected id.
                if (activeFormData.containsKey("metro_id"))
                    metroId = Integer.valueOf(activeFormData.get("metro_id"));
                else
                    metroId = 0;

                intent.putExtra("category", "dom_metro_selector");
                intent.putExtra("title", getString(R.string.select_metro_station));
                intent.putExtra("multisearch", false);
                intent.putExtra("setup_ALL_item", false);
                intent.putExtra("last_selected_id", metroId);
                intent.putExtra("selected_city_id", Integer.parseInt(activeFormData.get("city_id")));
                metroSelectorResultLauncher.launch(intent);
            }
            else
                Toast.makeText(this, getString(R.string.city_first), Toast.LENGTH_SHORT).show();
        }
    }

    private void showSelectDistrictDialog(Intent intent) {
        if (!cd.isConnectingToInternet()) {
            DeviceParams.startNoInternetActivity(this);
        } else if (activeFormData.containsKey("city_id") &&
                !(activeFormData.containsKey("city_id") && activeFormData.get("city_id").equals("0")))
        {
            final Integer districtId;
            // When no district has been chosen yet, 0 is passed as the last selected id.
            if (activeFormData.containsKey("district_id"))
                districtId = Integer.valueOf(activeFormData.get("district_id"));
            else
                districtId = 0;

            intent.putExtra("category", "dom_district_selector");
            intent.putExtra("title", getString(R.string.select_district));
            intent.putExtra("multisearch", false);
            intent.putExtra("setup_ALL_item", false);
            intent.putExtra("last_selected_id", districtId);
            intent.putExtra("selected_city_id", Integer.parseInt(activeFormData.get("city_id")));
            districtSelectorResultLauncher.launch(intent);
        }
        else
            Toast.makeText(this, getString(R.string.city_first), Toast.LENGTH_SHORT).show();
    }

    /**
     * Steps are checked in order 1 to 4. The first step with missing fields is opened, the others
     * are hidden, and true is returned. Step 5 is hidden but never checked.
     */
    private boolean isEmptyRequiredFields() {
        if (requiredFieldsStep1.size() > 0) {
            hideOtherContainers(
                    binding.step2Container.step2ContainerLayout, binding.step3Container, binding.step4Container, binding.descriptionContainer.step5Container
            );
            changeActiveContainer(binding.step1Container.step1Container, binding.step1TitleLayout);
            setDoneIcons();
            markRequiredFields(requiredFieldsStep1);
            scrollToFirstRequiredFields(requiredFieldsStep1);
            return true;
        } else if (requiredFieldsStep2.size() > 0) {
            hideOtherContainers(
                    binding.step1Container.step1Container, binding.step3Container, binding.step4Container, binding.descriptionContainer.step5Container
            );
            changeActiveContainer(binding.step2Container.step2ContainerLayout, binding.step2TitleLayout);
            setDoneIcons();
            markRequiredFields(requiredFieldsStep2);
            scrollToFirstRequiredFields(requiredFieldsStep2);
            return true;
        } else if (requiredFieldsStep3.size() > 0) {
            hideOtherContainers(
                    binding.step1Container.step1Container, binding.step2Container.step2ContainerLayout, binding.step4Container, binding.descriptionContainer.step5Container
            );
            changeActiveContainer(binding.step3Container, binding.step3TitleLayout);
            setDoneIcons();
            markRequiredFields(requiredFieldsStep3);
            scrollToFirstRequiredFields(requiredFieldsStep3);
            return true;
        } else if (requiredFieldsStep4.size() > 0) {
            changeActiveContainer(binding.step4Container, binding.step4TitleLayout);
            hideOtherContainers(
                    binding.step1Container.step1Container, binding.step2Container.step2ContainerLayout, binding.step3Container, binding.descriptionContainer.step5Container
            );
            setDoneIcons();
            markRequiredFields(requiredFieldsStep4);
            scrollToFirstRequiredFields(requiredFieldsStep4);
            return true;
        }
        return false;
    }

    /**
     * This only makes the step visible. Hiding the other steps is left to the caller.
     */
    private void changeActiveContainer(
            View stepContainer,
            View titleLayout
    ) {
        if (stepContainer.getVisibility() == View.GONE)
            stepContainer.setVisibility(View.VISIBLE);
        activeStepContainer = stepContainer;
        activeStepTitleLayout = titleLayout;
    }

    private void hideOtherContainers(View... containers) {
        for (View container : containers) {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Steps 5 and 6 are always marked done. Steps 1 to 4 are marked done only when their
     * required-field map is empty.
     */
    private void setDoneIcons() {
        pointAddingMenuSetDone(binding.descriptionContainer.step5Icon);
        pointAddingMenuSetDone(binding.step6Icon);
        if (requiredFieldsStep1.isEmpty())
            pointAddingMenuSetDone(binding.step1Icon);
        if (requiredFieldsStep2.isEmpty())
            pointAddingMenuSetDone(binding.step2Icon);
        if (requiredFieldsStep3.isEmpty())
            pointAddingMenuSetDone(binding.step3Icon);
        if (requiredFieldsStep4.isEmpty())
            pointAddingMenuSetDone(binding.step4Icon);
    }

    /**
     * New adverts without a reserved realty id first fetch one, and isUserWaitPublishingId marks
     * that wait. All other cases go to the phone check first.
     */
    public void startAdding() {
        if (isEditing || isActive)
            pd.setMessage(getString(R.string.advert_save_process));
        else
            pd.setMessage(getString(R.string.advert_adding_process));
        pd.show();

        if (!isEditing && realtyIdForPublish <= 0) {
            isUserWaitPublishingId = true;
            getRealtyIdForFutureAdvert();
        } else {
            dataProvider.checkUserPhoneConfirmed(userId, this);
        }
    }

    /**
     * makePhotoMainAfterAdding reads mainPhotoId before anything is reset. The local photo files,
     * all saved draft preferences and the uploaded list are cleared even when the id is not
     * positive.
     */
    public void addingSuccessful(int addedAdvertId) {
        makePhotoMainAfterAdding(String.valueOf(addedAdvertId));
        deletePhotosFromAddingDir();
        sPref.edit().clear().apply();
        uploadedPhotosArray = new JSONArray();

        /* Для аналитики */
        if (isEditing) {
            if (editIntent.hasExtra("entry") && editIntent.getStringExtra("entry").equals("advert_view"))
                EventSender.sendAnalytic("success_edit_advert_promo");
            EventSender.sendAnalytic("success_edit_advert");
        }

        // Only a positive id leads on. isActive goes straight to the success screen; otherwise a
        // login check runs before publishing.
        if (addedAdvertId > 0) {
            if (isActive) {
                pd.dismiss();
                Intent resultIntent = new Intent(this, SuccessAddingActivity.class);
                resultIntent.putExtra("advert_id", addedAdvertId);
                resultIntent.putExtra("is_edit", true);
                startActivity(resultIntent);
                finish();
            } else {
                if (isEditing) {
                    dataProvider.checkUserIsLoginnedBeforePublish(this, addedAdvertId);
                } else {
                    dataProvider.checkUserIsLoginnedBeforePublish(this, addedAdvertId);
                }
            }
        }
    }

    /**
     * Only direct children of the folder are deleted. File.delete() on the folder itself succeeds
     * only once it is empty.
     */
    public void deletePhotosFromAddingDir() {
        File deleteAddingPhotosDir = new File(getFilesDir(), "for_dom_adding");
        if (deleteAddingPhotosDir.exists()) {
            File[] photoObjectsToDel = deleteAddingPhotosDir.listFiles();
            if (photoObjectsToDel != null) for (File fileToDel : photoObjectsToDel) {
                fileToDel.delete();
            }
            deleteAddingPhotosDir.delete();
        }
    }

    /**
     * The id is kept so that a later save reuses it instead of requesting a new one.
     */
    public void webViewPublishAdvert(String webPublishUrl, int realtyId) {
        pd.dismiss();
        realtyIdForPublish = realtyId;
        Intent webPublicationIntent = new Intent(this, WebActivity.class);
        webPublicationIntent.putExtra("request_url", webPublishUrl);
        webPublicationIntent.putExtra("window_title", getString(R.string.publish_form_title));
        openWebPublicationResultLauncher.launch(webPublicationIntent);

        // A URL containing both markers is counted as v3.
        if (webPublishUrl.contains("v3"))
            EventSender.sendAnalytic("web_view_publish_advert_v3");
        else if (webPublishUrl.contains("v4"))
            EventSender.sendAnalytic("web_view_publish_advert_v4");
    }

    public void publicationAdvertError() {
        pd.dismiss();
        ContextThemeWrapper context = new ContextThemeWrapper(this, R.style.DialogBaseTheme);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle(getString(R.string.failure));
        builder.setPositiveButton(getString(R.string.ok), null);
        builder.setMessage(HtmlCompat.fromHtml(getString(R.string.advert_deletion_error), HtmlCompat.FROM_HTML_MODE_LEGACY));
        builder.create();
        builder.show();
    }

    public void errorGettingUserPhones() {
        pd.dismiss();
    }

    public void noUserPhones() {
        pd.dismiss();
    }

    /**
     * The activity closes whether the dialog is confirmed or cancelled.
     */
    public void userInBlackList() {
        pd.hide();
        ContextThemeWrapper context = new ContextThemeWrapper(this, R.style.DialogBaseTheme);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(getString(R.string.phone_blocked_title));
        alertDialog.setMessage(getString(R.string.phone_blocked_for_advert));
        alertDialog.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            finish();
        });
        alertDialog.setOnCancelListener(dialog -> finish());
        AlertDialog alert = alertDialog.show();
        // The message view exists only after show(), so phone-number links are set up afterwards.
        TextView alertMessageView = alert.findViewById(android.R.id.message);
        alertMessageView.setAutoLinkMask(Linkify.PHONE_NUMBERS);
        alertMessageView.setLinksClickable(true);
        alertMessageView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The callback can arrive after the activity has stopped. Below STARTED, nothing is done, so
     * no dialog is shown on a stopped screen.
     */
    @Override
    public void processUserPhonesConfirmed(JSONObject response) {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            pd.dismiss();
            // A response without "user_is_inspected" is treated as a failed check.
            if (response.has("user_is_inspected")) {
                if (!response.optBoolean("user_is_inspected")) {
                    ContextThemeWrapper context = new ContextThemeWrapper(this, R.style.DialogBaseTheme);
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                    alertDialog.setTitle(getString(R.string.confirm_phone_title));
                    alertDialog.setPositiveButton("OK", (dialog, which) -> {
                        Intent operatorsIntent = new Intent(this, WebActivity.class);
                        operatorsIntent.putExtra("request_url", "https://listings.example/" + locale + "/editprofile/");
                        operatorsIntent.putExtra("window_title", getString(R.string.profile_title));
                        startActivity(operatorsIntent);
                        dialog.dismiss();
                    });
                    alertDialog.setNegativeButton(getString(R.string.cancel), null);
                    alertDialog.setMessage(HtmlCompat.fromHtml(getString(R.string.confirm_phone_text), HtmlCompat.FROM_HTML_MODE_LEGACY));
                    alertDialog.create();
                    AlertDialog alert = alertDialog.show();
                    TextView alertMessageView = alert.findViewById(android.R.id.message);
                    // Links in the message open inside WebActivity, and the dialog is closed.
                    alertMessageView.setMovementMethod(new TextViewLinkHandler() {
                        @Override
                        public void onLinkClick(String url) {
                            Intent storeIntent = new Intent(AddingAdvertActivity.this, WebActivity.class);
                            storeIntent.putExtra("request_url", url);
                            storeIntent.putExtra("window_title", getString(R.string.profile_title));
                            startActivity(storeIntent);
                            alert.dismiss();
                        }
                    });
                } else {
                    if (isEditing || isActive)
                        pd.setMessage(getString(R.string.advert_save_process));
                    else
                        pd.setMessage(getString(R.string.advert_adding_process));
                    pd.show();

                    // Same branching as startAdding. After a passed phone check, an advert that
                    // already has an id goes straight to the adding request.
                    if (!isEditing && realtyIdForPublish <= 0) {
                        isUserWaitPublishingId = true;
                        getRealtyIdForFutureAdvert();
                    } else
                        startAdvertAdding();
                }
            } else {
                pd.dismiss();
                Toast.makeText(this, getString(R.string.phone_confirmation_error), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * firstSave is sent only when the publish id is exactly 0, so a negative id does not get it.
     */
    private void startAdvertAdding() {
        final Map<String, String> addingAdvertRequest = getAddingMapRequestParams();
        if (!isEditing && realtyIdForPublish == 0) {
            addingAdvertRequest.put("realty_id", "0");
            addingAdvertRequest.put("firstSave", "1");
        }

        binding.step1Container.emptyPhotoPager.setVisibility(View.GONE);
        binding.step1Container.photoPagerWithElement.setVisibility(View.VISIBLE);

        dataProvider.addAdvert(addingAdvertRequest, this);
    }

    /**
     * Form entries with empty values are not sent. The fixed keys are put after the loop, so they
     * override form values with the same key.
     */
    public Map<String, String> getAddingMapRequestParams() {
        Map<String, String> addingMapRequestParams = new HashMap<>();

        for (Map.Entry<String, String> formElement : activeFormData.entrySet()) {
            final String dataKey = formElement.getKey();
            final String dataValue = formElement.getValue();
            if (dataValue.length() > 0)
                addingMapRequestParams.put(dataKey, dataValue);
        }
        addingMapRequestParams.put("user_id", String.valueOf(userId));
        addingMapRequestParams.put("has_additional_params", "1");
        // Editing sends the edit id. A new advert sends the reserved publish id plus the agreement
        // flag.
        if (isEditing)
            addingMapRequestParams.put("realty_id", String.valueOf(realtyIdForEdit));
        else {
            addingMapRequestParams.put("realty_id", String.valueOf(realtyIdForPublish));
            addingMapRequestParams.put("agreement", "1");

            /* Ставим заголовок по умолчанию */
            addingMapRequestParams.put("advert_title", "66");
        }

        addingMapRequestParams.put("mobile_adding", "8899");
        addingMapRequestParams.put("app_name", "dom_ria");

        return addingMapRequestParams;
    }

    /**
     * An empty message gives the generic toast. Otherwise the message must be a JSON object, and
     * each field's text is shown on its own line. A message that is not a JSON object is only
     * logged and no toast appears.
     */
    public void addingAdvertError(String errorMessage) {
        pd.dismiss();
        if (errorMessage.length() == 0)
            Toast.makeText(this, getString(R.string.advert_adding_error), Toast.LENGTH_SHORT).show();
        else {
            StringBuilder errorNotice = new StringBuilder();
            try {
                JSONObject errorsObject = new JSONObject(errorMessage);
                Iterator<String> errorsFields = errorsObject.keys();

                while (errorsFields.hasNext()) {
                    String errorField = errorsFields.next();
                    String errorFieldContent = errorsObject.getString(errorField);
                    errorNotice.append("\n").append(errorFieldContent);
                }
                Toast.makeText(this, errorNotice.toString(), Toast.LENGTH_SHORT).show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void makePhotoMainAfterAdding(String advertId) {
        // No callback is passed, so processMakePhotoMainResult is not reached through this call.
        dataProvider.makePhotoMain(mainPhotoId, advertId, userId, null);
    }

    public void processMakePhotoMainResult(String newMainPhotoId) {
        mainPhotoId = newMainPhotoId;
    }

    /**
     * Photo results are accepted only while editing, once a realty id is reserved, or when no
     * photos were added. A new advert with no reserved id gets an error toast instead.
     * mainPhotoUrl must be non-null here because equals() is called on it.
     */
    private void handleRotatedPhotos(Intent changeFotosIntent) {
        ArrayList<String> photosOrderArray = changeFotosIntent.getStringArrayListExtra("photo_urls");
        final int addedPhotosNumber = photosOrderArray.size();
        if (isEditing || realtyIdForPublish != 0 || addedPhotosNumber <= 0) {
            int photosListSize = photosToShow.size();
            int uploadedPhotosArrayLength = uploadedPhotosArray.length();
            final String newMainPhotoUrl = changeFotosIntent.getStringExtra("mainPhotoUrl");
            boolean mainPhotoRemained = mainPhotoUrl.equals(newMainPhotoUrl);
            // A missing "mainPhotoUrl" extra keeps the old main photo. mainPhotoRemained was
            // worked out before this line, so a null extra still counts as a change.
            mainPhotoUrl = newMainPhotoUrl == null ? mainPhotoUrl : newMainPhotoUrl;

            // If the main photo changed, every shown entry loses its main flag. Otherwise the flag
            // is set again by matching URL. The uploaded array's flags are always cleared below.
            if (!mainPhotoRemained) {
                for (int i = 0; i < photosListSize; i++) {
                    photosToShow.get(i).put("is_main_photo", 0);
                }
            } else {
                for (int i = 0; i < photosListSize; i++) {
                    Map<String, Object> photoToShow = photosToShow.get(i);
                    final boolean isMainPhoto = mainPhotoUrl.equals(photoToShow.get("photo_url"));
                    photoToShow.put("is_main_photo", isMainPhoto ? 1 : 0);
                }
            }

            for (int i = 0; i < uploadedPhotosArrayLength; i++) {
                try {
                    uploadedPhotosArray.getJSONObject(i).put("is_main_photo", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (addedPhotosNumber > 0) {
                photosRemainLoaded += addedPhotosNumber;
                if (!isEditing && toolbarBtnCleanInfo != null) {
                    if (!toolbarBtnCleanInfo.isVisible())
                        toolbarBtnCleanInfo.setVisible(true);
                }

                if (binding.step1Container.emptyPhotoPager.getVisibility() == View.VISIBLE) {
                    binding.step1Container.emptyPhotoPager.setVisibility(View.GONE);
                    binding.step1Container.photoPagerWithElement.setVisibility(View.VISIBLE);
                }

                binding.step1Container.photoLoaderProgress.setVisibility(View.VISIBLE);
                binding.step1Container.photoLoaderProgress.bringToFront();
                binding.step1Container.countAddedPhotos.setVisibility(View.VISIBLE);
                for (int i = addedPhotosNumber - 1; i >= 0; i--) {
                    String photoUrl = photosOrderArray.get(i);
                    setupImageToPhotoPage(photoUrl);
                }
            } else if (photosToShow.size() < 2 && photosRemainLoaded == 0) {
                binding.step1Container.emptyPhotoPager.setVisibility(View.VISIBLE);
                binding.step1Container.photoPagerWithElement.setVisibility(View.GONE);
            }
        } else
            Toast.makeText(this, R.string.photo_upload_error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Rule: photosToShow[i] lines up with photosOrderList[i - 1], because index 0 is not part of
     * the order list. Example: order [B, A] and shown [x, A, B]. At i = 1, A is found at order
     * index 0, so positions 1 and 2 swap, giving [x, B, A]. At i = 2 the entries already match.
     */
    private void handleChangePosition(Intent data) {
        ArrayList<String> photosOrderList = data.getStringArrayListExtra("photo_urls");
        for (int i = 1; i < photosToShow.size(); i++) {
            String currentUrl = photosToShow.get(i).get("photo_url").toString();
            if (!photosOrderList.get(i - 1).equals(currentUrl)) {
                int newPositionFound = photosOrderList.indexOf(currentUrl);
                if (newPositionFound != -1)
                    Collections.swap(photosToShow, i, newPositionFound + 1);
            }
        }

        List<Integer> newPhotosOrder = new ArrayList<>();
        JSONArray drawingPhotosArray = new JSONArray();

        // While editing, photo_id is stored as a String and parsed, so it must be numeric. The
        // ordering is saved against the edit id, or the publish id when the edit id is not
        // positive.
        if (isEditing) {
            for (int i = 1; i < photosToShow.size(); i++) {
                newPhotosOrder.add(
                        Integer.parseInt(
                                (String) photosToShow.get(i).get("photo_id")
                        )
                );
            }
            if (!newPhotosOrder.isEmpty())
                dataProvider.savePhotoOrdering(realtyIdForEdit <= 0 ? realtyIdForPublish : realtyIdForEdit, newPhotosOrder);
        } else {
            // For a new advert, shown photos are matched to uploaded ones by photo_url. Shown
            // photos with no uploaded match are left out of the new order.
            for (int i = 1; i < photosToShow.size(); i++) {
                final int photosSize = uploadedPhotosArray.length();
                for (int j = 0; j < photosSize; j++) {
                    try {
                        JSONObject uploadedPhoto = uploadedPhotosArray.getJSONObject(j);
                        final String searchPhotoUrl = uploadedPhoto.getString("photo_url");
                        if (searchPhotoUrl.equals((String) photosToShow.get(i).get("photo_url"))) {
                            newPhotosOrder.add(uploadedPhoto.getInt("photo_id"));
                            drawingPhotosArray.put(uploadedPhoto);
                            break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // The rebuilt array is stored last-to-first relative to the shown order.
            JSONArray calculateUploadedPhotosArray = new JSONArray();
            for (int i = drawingPhotosArray.length() - 1; i >= 0; i--) {
                try {
                    calculateUploadedPhotosArray.put(drawingPhotosArray.getJSONObject(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            uploadedPhotosArray = calculateUploadedPhotosArray;
        }
    }

    /**
     * Any returned result closes the popup state. Request 15 carries the registration type, with 0
     * as its id when none is given.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (isPopupOpen)
            isPopupOpen = false;

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 15:
                    int selectedRegistrationType = data.getIntExtra("list_item_id", 0);
                    String selectedRegistrationTypeName = data.getStringExtra("list_item_name");
                    binding.step2Container.digitalInspectionFooter.selectRegistrationDateText.setText(selectedRegistrationTypeName);
                    saveUserInputToActiveFormData("registration_date_id", String.valueOf(selectedRegistrationType));
                    setupStep2DigitalInspectionStatus();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
