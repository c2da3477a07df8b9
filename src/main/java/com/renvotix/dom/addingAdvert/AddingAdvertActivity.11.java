package com.renvotix.dom.addingAdvert;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.TaskStackBuilder;
import androidx.core.text.HtmlCompat;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.renvotix.dom.R;
import com.renvotix.dom.UserProfileActivity;
import com.renvotix.dom.WebActivity;
import com.renvotix.dom.dataProviders.DeviceParams;
import com.renvotix.dom.dataProviders.DomDataProvider;
import com.renvotix.dom.dataProviders.ListActivity;
import com.renvotix.dom.maps.googleMap.MapManager;
import com.renvotix.dom.services.ResizeAnimation;
import com.renvotix.resources.databinding.ActivityAdvertAddingBinding;
import com.renvotix.resources.databinding.ItemSeparatorBinding;
import com.renvotix.resources.databinding.LayoutAddingAdvertDigitalInspectionFooterBinding;
import com.renvotix.resources.databinding.LayoutAddingAdvertDigitalInspectionHeaderBinding;
import com.renvotix.resources.databinding.PriceAddAdvertLayoutBinding;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddingAdvertActivity extends AppCompatActivity implements View.OnClickListener,
        SearchView.OnQueryTextListener, SearchView.OnSuggestionListener, MapManager.CoordinatesByRegionNameHandler,
        DomDataProvider.UserPhoneConfirmedCallback, DomDataProvider.UserReloginCallback {
    private ActivityAdvertAddingBinding binding;
    private PriceAddAdvertLayoutBinding priceAddAdvertLayoutBinding;
    private LayoutAddingAdvertDigitalInspectionHeaderBinding step3DigitalInspectionHeaderBinding;
    private LayoutAddingAdvertDigitalInspectionFooterBinding step3DigitalInspectionFooterBinding;
    private final Map<String, String> activeFormData;
    private DomDataProvider dataProvider;
    private SharedPreferences sPref;
    private SharedPreferences sPrefDefault;
    private LayoutInflater inflater;
    /**
     * Сохраненное состояние формы для поднятия новых объявлений (где еще объявление не создано)
     */
    private static final String PREF_UPLOADED_PHOTOS_ARRAY = "uploaded_photos_array";
    private final ArrayList<Map<String, Object>> photosToShow;
    private JSONObject restrictionMessagesForFreePublication;
    private String mainPhotoUrl;
    private CompositeDisposable disposable;
    private Flowable<String> textInput;
    private int realtyIdForPublish;
    private int realtyIdForEdit;
    private boolean isEditing;
    private ActivityResultLauncher<Intent> registrationDateResultLauncher;
    /**
     * Флаг - идет ли получение индентификатора объявления
     */
    private boolean isGettingRealtyIdForFutureAdvert;
    /**
     * Флаг - показана ли уже анимация увеличения зоны показа фото - если да, то больше ее не показываем.
     */
    private boolean photoAnimShown;
    private final ActivityResultLauncher<Intent> rotatePhotosResultLauncher;
    private final ActivityResultLauncher<Intent> editRotatePhotosResultLauncher;
    private JSONArray uploadedPhotosArray;
    private Intent editIntent;
    /**
     * Флаг - проходил ли тест на Цифровой Осмотр
     */
    private boolean isInspected;
    /**
     * Флаг - проходил ли тест на Цифровое видео-интервью
     */
    private boolean isVideoInspected;
    /**
     * Флаг - пройден ли пользователем цифровой осмотр
     */
    private boolean digitallyInspected;
    private ResizeAnimation resizeAnimation2Column;
    /**
     * Флаг - нужно ли подсветить пользователю поле района
     */
    private boolean allowModifyDistrictName;
    /**
     * Флаг - нужно ли подсветить пользователю поле "Изменить улицу" в блоке "Местоположение"
     */
    private boolean allowModifyStreetName;
    /**
     * Флаг - нужно ли подсветить пользователю поле "Изменить номер дома" в блоке "Местоположение"
     */
    private boolean allowModifyHouseNumber;
    /**
     * Флаг - нужно ли подсветить пользователю поле "Изменить номер квартиры" в блоке "Местоположение"
     */
    private boolean allowModifyFlatNumber;

    /**
     * Открывает активити для ротации фоток, если массив ссылок не передан (null),
     * то берем ссылки из {@link #photosToShow}
     *
     * @param photoUrls массив ссылок на фото или null
     */
    public void openPhotosRotateActivity(String[] photoUrls) {
        // Editing works on the existing advert's id; a new advert uses the id reserved for the
        // future advert, which is 0 until one has been received.
        int realtyId = isEditing ? realtyIdForEdit : realtyIdForPublish;

        // A null array means the current gallery is being reordered. A non-null array means newly
        // picked photos, which also get the optimize flag and go through the other launcher, so
        // each result callback knows which case it handles.
        if (photoUrls == null) {
            ArrayList<String> photoUrlsArrayList = new ArrayList<>();
            String mainPhotoLink = "";
            for (Map<String, Object> photo : photosToShow) {
                // This is reset for each entry, so a main-photo entry without a URL gives an empty
                // main link rather than the previous photo's URL.
                String photoUrl = "";
                if (photo.get("photo_url") != null) {
                    photoUrl = (String) photo.get("photo_url");
                    // The "adding" entry is a placeholder tile, not an uploaded photo, so it is
                    // never sent for rotation.
                    if (!photoUrl.equals("adding")) {
                        photoUrlsArrayList.add(photoUrl);
                    }
                }

                // The flag must be stored as an Integer. Any other boxed type makes this cast
                // throw ClassCastException. When no entry has the value 1, the main link stays
                // empty.
                Integer isMainPhoto = (Integer) photo.get("is_main_photo");
                if (isMainPhoto != null && isMainPhoto == 1) {
                    mainPhotoLink = photoUrl;
                }
            }

            Intent intent = new Intent(this, PhotosRotateActivity.class);
            intent.putExtra("mainPhotoUrl", mainPhotoLink);
            intent.putExtra("realty_id", realtyId);
            // Extras need a typed array, so the list is copied into a String[].
            intent.putExtra("photo_urls", photoUrlsArrayList.toArray(new String[0]));
            editRotatePhotosResultLauncher.launch(intent);
        } else {
            Intent intent = new Intent(this, PhotosRotateActivity.class);
            intent.putExtra("photo_urls", photoUrls);
            intent.putExtra("need_optimize_photo", true);
            intent.putExtra("realty_id", realtyId);
            intent.putExtra("mainPhotoUrl", mainPhotoUrl);
            rotatePhotosResultLauncher.launch(intent);
        }
    }

    /**
     * Однократная анимация расширения блока показа загруженных фото,
     * когда фоток больше трех
     *
     * @param photoCount количество фоток на показ
     */
    public void startResizeAnimation(int photoCount) {
        // This runs at most once per activity, and only from the fourth photo on. A count of 3 or
        // less never triggers it.
        if (!photoAnimShown && photoCount > 3) {
            photoAnimShown = true;
            binding.step1Container.photoPager.startAnimation(resizeAnimation2Column);

            RelativeLayout.LayoutParams photoLoaderProgressParams =
                    (RelativeLayout.LayoutParams) binding.step1Container.photoLoaderProgress.getLayoutParams();
            // The progress view is stretched to 196 dp, converted to pixels for the current
            // screen, so it matches the enlarged pager.
            photoLoaderProgressParams.height = DeviceParams.convertDpToPixels(196, this);
            binding.step1Container.photoLoaderProgress.setLayoutParams(photoLoaderProgressParams);
        }
    }

    /**
     * Any positive value counts as a passed test. Zero or a negative value leaves the inspection
     * block as it is.
     */
    public void updateDigitalInspectionUI(int isInspectionTestPassed) {
        // Если пользователь прошел хоть какой-то тест
        if (isInspectionTestPassed > 0) {
            digitallyInspected = true;
            hideDigitalInspectionBlock();
        }
    }

    /**
     * Показывает диалоговое окно о выходе.
     * Если юзер подтверждает желание выйти, переходим по переданному интенту, если нет - окно закроется.
     *
     * @param activityTaskDescription - интент, по которому нужно перейти
     */
    public void showLinkCloseDialog(Intent activityTaskDescription) {
        String closeMessage = getString(R.string.close_add_advert_activity);
        if (isEditing) closeMessage = getString(R.string.close_edit_advert_activity);

        new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.DialogBaseTheme))
                .setMessage(closeMessage)
                .setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                    // Photo state is kept only for a new advert, so the next adding form can
                    // restore it. When editing, the photos already belong to an existing advert,
                    // so nothing is saved.
                    if (!isEditing) {
                        sPref.edit().putString(PREF_UPLOADED_PHOTOS_ARRAY, uploadedPhotosArray.toString()).apply();
                    }

                    // The parent stack is rebuilt from the manifest, so Back from the target
                    // screen leads to its parents and not into this form.
                    TaskStackBuilder.create(this)
                            .addNextIntentWithParentStack(activityTaskDescription)
                            .startActivities();
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Решаем нужно-ли повторно логиниться.
     *
     * @param apiResponseCode код, полученный от API (0 или 2 - нужно перелогиниться)
     **/
    public void desideUserNeedRelogin(int apiResponseCode) {
        // Only codes 0 and 2 need a relogin; any other code does nothing here. A missing or empty
        // stored login or password counts as a failed relogin and clears the user's data.
        // Otherwise a relogin request is sent with the stored credentials.
        if (apiResponseCode == 0 || apiResponseCode == 2) {
            //если попадаем сюда, то нужно обязательно перелогиниться
            if (!sPrefDefault.contains("user_login") || sPrefDefault.getString("user_login", "").length() <= 0
                    || !sPrefDefault.contains("user_pswd") || sPrefDefault.getString("user_pswd", "").length() <= 0) {
                reloginUnsuccessful();
            } else {
                dataProvider.reloginUser(sPrefDefault.getString("user_login", ""), sPrefDefault.getString("user_pswd", ""), this);
            }
        }
    }

    /**
     * Решаем нужно-ли повторно логиниться перед публикацией
     *
     * @param apiResponseCode код, полученный от API перед публикацией (0 или 2 - нужно перелогиниться)
     * @param realtyId        номер объявления для публикации
     **/
    public void desideUserNeedReloginBeforePublish(Integer apiResponseCode, Integer realtyId) {
        // Both arguments are unboxed, so a null code or id throws NullPointerException. Any code
        // other than 0 or 2 goes straight on to fetching the publish URL.
        if (apiResponseCode == 0 || apiResponseCode == 2) {
            //если попадаем сюда, то нужно обязательно перелогиниться
            if (!sPrefDefault.contains("user_login") || sPrefDefault.getString("user_login", "").length() <= 0
                    || !sPrefDefault.contains("user_pswd") || sPrefDefault.getString("user_pswd", "").length() <= 0) {
                reloginUnsuccessful();
            } else {
                dataProvider.reloginUserBeforePublish(sPrefDefault.getString("user_login", ""), sPrefDefault.getString("user_pswd", ""), this, realtyId);
            }
        } else {
            //в противном случае сразу публикуем, тк перелогиниться не нужно
            startToGetPublishUrl(realtyId);
        }
    }

    @Override
    public void reloginSuccessful() {
        // Закрываем текущее окно и открываем его заново
        finish();
        startActivity(editIntent);
    }

    @Override
    public void reloginUnsuccessful() {
        UserProfileActivity.clearUserInfo(sPref, this);
    }

    /**
     * Запрашиваем ссылку на веб-версию для настройки объвления перед публикацией
     *
     * @param realtyId номер объявления
     */
    public void startToGetPublishUrl(int realtyId) {
        dataProvider.getPublishUrlForWebView(realtyId, this);
    }

    /**
     * Показвает сообщение при бесплатной публикации, если оно существует для комбинации категория/тип/операция
     */
    private void showRestrictionMessageForFreePublication() {
        String catId = activeFormData.get("category");
        String typeId = activeFormData.get("realty_type");
        String operationId = activeFormData.get("operation_type");
        // restrictionMessagesForFreePublication must already be loaded. If it has no
        // "tipRelations", the restriction block keeps its current visibility.
        JSONObject tipRelations = restrictionMessagesForFreePublication.optJSONObject("tipRelations");

        if (tipRelations != null) {
            // The key joins category, type and operation with underscores, e.g. "1", "4", "2"
            // gives "1_4_2". A missing form value becomes the text "null" in the key. An unknown
            // key returns "" and hides the block.
            String tipTypeKey = tipRelations.optString(catId + "_" + typeId + "_" + operationId);

            if (!tipTypeKey.isEmpty()) {
                String restrictionMessage = restrictionMessagesForFreePublication.optJSONObject("freePublicationTips")
                        .optString(tipTypeKey, "");

                if (!TextUtils.isEmpty(restrictionMessage)) {
                    binding.step2Container.restrictionContainer.setVisibility(View.VISIBLE);
                    binding.step2Container.restrictionText.setText(HtmlCompat.fromHtml(restrictionMessage, HtmlCompat.FROM_HTML_MODE_LEGACY));
                } else {
                    binding.step2Container.restrictionContainer.setVisibility(View.GONE);
                }
            } else {
                binding.step2Container.restrictionContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Получение номера будущего объявления
     */
    private void getRealtyIdForFutureAdvert() {
        // An id is requested only while adding, only if no request is in flight and only if no id
        // was received yet. The flag is set before the call, so repeated calls in the meantime
        // send nothing.
        if (!isEditing && !isGettingRealtyIdForFutureAdvert && this.realtyIdForPublish == 0) {
            isGettingRealtyIdForFutureAdvert = true;
            Map<String, String> formData = getAddingMapRequestParams();
            // Zero ids plus firstSave mark a first save that only creates the advert record.
            // city_id is forced to "0" whatever the form holds.
            formData.put("realty_id", "0");
            formData.put("firstSave", "1");
            formData.put("city_id", "0");

            dataProvider.getRealtyIdForFutureAdvert(formData, this);
        }
    }

    /**
     * Проверяем корректность заполнения параметра "Местоположение" на шаге 2
     *
     * @param realtyTypeId номер типа объявления
     * @return является ли поле корректноо заполненным
     */
    private boolean hasGeoMandatoryFields(int realtyTypeId, String districtName,
                                          String streetName, String houseNumber, String flatNumber) {
        // Each realty type checks its own address fields. A street needs at least 3 characters,
        // e.g. "Ab" fails. For type 1 the flat-number flag only drives highlighting and does not
        // affect the result. Types 24 and 30 need only the district. Any other type is always
        // invalid, and its flags are left as they were.
        boolean isValidGeoFields;
        switch (realtyTypeId) {
            case 1: {
                allowModifyHouseNumber = TextUtils.isEmpty(houseNumber);
                allowModifyFlatNumber = TextUtils.isEmpty(flatNumber);

                // улица должна быть указана и содержать не менее 3 символов
                allowModifyStreetName = TextUtils.isEmpty(streetName) || streetName.length() < 3;

                allowModifyDistrictName = TextUtils.isEmpty(districtName);

                isValidGeoFields = !allowModifyHouseNumber && !allowModifyStreetName && !allowModifyDistrictName;
                break;
            }
            case 4:
            case 10:
            case 13: {
                allowModifyStreetName = TextUtils.isEmpty(streetName) || streetName.length() < 3;

                allowModifyDistrictName = TextUtils.isEmpty(districtName);

                isValidGeoFields = !allowModifyStreetName && !allowModifyDistrictName;
                break;
            }
            case 24:
            case 30: {
                allowModifyDistrictName = TextUtils.isEmpty(districtName);

                isValidGeoFields = !allowModifyDistrictName;
                break;
            }
            default: {
                isValidGeoFields = false;
            }
        }

        return isValidGeoFields;
    }

    /**
     * Устанавливаем состояние чекбокса - показывать ли название улицы
     * и значение для запроса, показывать ли название улицы
     *
     * @param realtyTypeId тип объявления
     */
    private void setupShowHideStreetParams(int realtyTypeId) {
        //для типа 4 берем сохраненную настройку показа улицы
        if (realtyTypeId == 4) {
            // The default is true when nothing has been saved. The form value is sent as "1" or
            // "0".
            boolean isShowStreetName = sPref.getBoolean("is_show_street", true);
            binding.step2Container.showStreetNameCheckbox.setChecked(isShowStreetName);
            activeFormData.put("show_street", isShowStreetName ? "1" : "0");
        } else {
            // For other types the key is removed, so no show_street parameter is sent.
            activeFormData.remove("show_street");
        }
    }

    /**
     * Устанавливает состояние чекбокса "показывать ли номер дома".
     * Только для тех типов, на котрые можно сделать видимость.
     *
     * @param realtyTypeId тип объявления
     */
    private void setupShowHideHouseNumber(int realtyTypeId) {
        if (realtyTypeId == 1 || realtyTypeId == 4) {
            // The saved value is sent as it is, e.g. 1 gives "1". Only values above 0 check the
            // box. The default is 1.
            int visibility = sPref.getInt("is_show_building", 1);
            binding.step2Container.showHouseNumberChb.setChecked(visibility > 0);
            activeFormData.put("is_show_building", Integer.toString(visibility));
        } else {
            activeFormData.remove("is_show_building");
        }
    }

    /**
     * Shows house, flat and show-street inputs only for the types that use them. Every type other
     * than 1 and 4 hides all three.
     */
    private void setHouseNumberAndStreetUiVisibility(int realtyTypeId) {
        switch (realtyTypeId) {
            case 1: {
                // Квартира
                binding.step2Container.houseNumberContainer.setVisibility(View.VISIBLE);
                binding.step2Container.flatNumberContainer.setVisibility(View.VISIBLE);
                binding.step2Container.showStreetNameContainer.setVisibility(View.GONE);
                break;
            }
            case 4: {
                // Дом
                binding.step2Container.houseNumberContainer.setVisibility(View.VISIBLE);
                binding.step2Container.flatNumberContainer.setVisibility(View.GONE);
                binding.step2Container.showStreetNameContainer.setVisibility(View.VISIBLE);
                break;
            }
            case 10:
            case 13:
            case 24: {
                // Скрываем поля адреса
                binding.step2Container.houseNumberContainer.setVisibility(View.GONE);
                binding.step2Container.flatNumberContainer.setVisibility(View.GONE);
                binding.step2Container.showStreetNameContainer.setVisibility(View.GONE);
                break;
            }
            default: {
                // Остальные типы - тоже скрываем
                binding.step2Container.houseNumberContainer.setVisibility(View.GONE);
                binding.step2Container.flatNumberContainer.setVisibility(View.GONE);
                binding.step2Container.showStreetNameContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Показываем/Скрываем блок Цифрового осмотра на шаге 2
     *
     * @param realtyTypeId тип объявления
     */
    private void setupStep2DigitalInspectionBlockVisibility(int realtyTypeId) {
        if (realtyTypeId == 1 || realtyTypeId == 4) {
            // Хедер скрыт, показываем только футер
            binding.step2Container.digitalInspectionHeader.headerContainer.setVisibility(View.GONE);
            binding.step2Container.digitalInspectionFooter.footerContainer.setVisibility(View.VISIBLE);

            // The step-3 footer reference is dropped, so registration-date results update the
            // step-2 footer from now on.
            step3DigitalInspectionFooterBinding = null;
            setupStep2DigitalInspectionStatus();
        } else {
            binding.step2Container.digitalInspectionHeader.headerContainer.setVisibility(View.GONE);
            binding.step2Container.digitalInspectionFooter.footerContainer.setVisibility(View.GONE);
        }
    }

    private void hideDigitalInspectionBlock() {
        binding.step2Container.digitalInspectionHeader.headerContainer.setVisibility(View.GONE);
        binding.step2Container.digitalInspectionFooter.footerContainer.setVisibility(View.GONE);
        // Step-3 bindings exist only once their layouts have been inflated, so each one is
        // null-checked.
        if (step3DigitalInspectionFooterBinding != null) {
            step3DigitalInspectionFooterBinding.footerContainer.setVisibility(View.GONE);
        }
        if (step3DigitalInspectionHeaderBinding != null) {
            step3DigitalInspectionHeaderBinding.headerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Вещаем слушатели на Футер Цифрового осмотра\ на шаге 2\
     */
    private void setupStep2DigitalInspectionBlockClickListeners() {
        binding.step2Container.digitalInspectionFooter.viewSelectRegistrationDate.setOnClickListener(this);
    }

    /**
     * Вещаем слушатели на Футер Цифрового осмотра\ на шаге 3\
     */
    private void setupStep3DigitalInspectionBlockClickListeners(LayoutAddingAdvertDigitalInspectionFooterBinding binding) {
        binding.viewSelectRegistrationDate.setOnClickListener(this);
    }

    /**
     * Скрываем статус и ссылку на заказ цифрового осмотра на шаге 2
     */
    private void setupStep2DigitalInspectionStatus() {
        binding.step2Container.digitalInspectionFooter.digitalInspectionStatusText.setVisibility(View.GONE);
        binding.step2Container.digitalInspectionFooter.orderDigitalInspectionContainer.setVisibility(View.GONE);
    }

    /**
     * Скрываем статус и ссылку на заказ цифрового осмотра на шаге 3, если футер создан
     */
    private void setupStep3DigitalInspectionStatus() {
        if (step3DigitalInspectionFooterBinding != null) {
            step3DigitalInspectionFooterBinding.digitalInspectionStatusText.setVisibility(View.GONE);
            step3DigitalInspectionFooterBinding.orderDigitalInspectionContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Создаем Хедер Цифрового осмотра\ на шаге 3\
     */
    private void createStep3DigitalInspectionHeader(LinearLayoutCompat step3Container, int realtyTypeId) {

    }

    /**
     * Создаем Футер Цифрового осмотра\ на шаге 3\
     */
    private void createStep3DigitalInspectionFooter(LinearLayoutCompat step3Container, int realtyTypeId) {
        // Only type 1663 without a passed inspection gets a footer. The category comes from saved
        // preferences, with 1 as the default.
        if (realtyTypeId == 1663 && !digitallyInspected) {
            // Заготовка для категорий с тестом
            int categoryId = sPref.getInt("category_id", 1);
            if (categoryId == 10 || categoryId == 13 || categoryId == 24) {
                // Создаем с задержкой в 1 секунду
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    // Children are appended in inflate order, so the separator ends up directly
                    // above the footer.
                    ItemSeparatorBinding.inflate(inflater, step3Container, true);
                    // The binding is assigned only when the delayed task runs. Until then,
                    // registration-date results go to the step-2 footer.
                    step3DigitalInspectionFooterBinding = LayoutAddingAdvertDigitalInspectionFooterBinding.inflate(inflater, step3Container, true);
                    setupStep3DigitalInspectionBlockClickListeners(step3DigitalInspectionFooterBinding);
                    setupStep3DigitalInspectionStatus();
                }, 1000);
            }
        }
    }

    /**
     * Инициализируем лаунчеры для возврата с активности
     */
    private void initResultLaunchers() {
        // Activity-result launchers must be registered before the activity reaches STARTED, so
        // this has to run during creation.
        registrationDateResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        // A missing id is stored as "0". The same key later sets the preselected
                        // list item.
                        int listItemId = result.getData().getIntExtra("list_item_id", 0);
                        String listItemName = result.getData().getStringExtra("list_item_name");
                        saveUserInputToActiveFormData("registration_date_id", String.valueOf(listItemId));

                        // Если футер на шаге 3 создан - обновляем его, иначе футер шага 2
                        if (step3DigitalInspectionFooterBinding != null) {
                            step3DigitalInspectionFooterBinding.selectRegistrationDateText.setText(listItemName);
                            setupStep3DigitalInspectionStatus();
                        } else {
                            binding.step2Container.digitalInspectionFooter.selectRegistrationDateText.setText(listItemName);
                            setupStep2DigitalInspectionStatus();
                        }
                    }
                });
    }

    /**
     * Создает интент активности для выбора даты регистрации для Цифрового осмотра
     */
    private Intent getRegistrationDateSelectorIntent() {
        // Получаем значение даты для селектбокса
        String registrationDate;
        // A stored value that is not an integer string makes parseInt throw NumberFormatException.
        // "0" means nothing is selected yet.
        if (activeFormData.containsKey("registration_date_id")) {
            registrationDate = activeFormData.get("registration_date_id");
        } else {
            registrationDate = "0";
        }

        // Интент ListActivity для выбора значений для селектбокса
        Intent choosingAdvertDateIntent = new Intent(this, ListActivity.class);
        choosingAdvertDateIntent.putExtra("category", "registration_date_selector");
        choosingAdvertDateIntent.putExtra("title", getString(R.string.select_registration_date));
        choosingAdvertDateIntent.putExtra("multisearch", false);
        choosingAdvertDateIntent.putExtra("setup_ALL_item", false);
        choosingAdvertDateIntent.putExtra("last_selected_id", Integer.parseInt(registrationDate));

        return choosingAdvertDateIntent;
    }

    /**
     * Обрамляет значение в строку с параметрами для характеристик
     *
     * @param value значение котрое нужно обрамить строкой
     * @return строка с параметрами
     */
    private String wrapWithCharacteristicStr(Object value) {
        // For example, 243 becomes "characteristic[243]".
        return "characteristic[" + value + "]";
    }

    /**
     * Для бесплатного объявления ставим цену 1 и блокируем поля цены и валюты
     */
    private void setApartmentIsForFree(boolean isForFree) {
        // Nothing happens until the price layout is bound. Leaving free mode re-enables the fields
        // but keeps the "1" already entered.
        if (priceAddAdvertLayoutBinding != null) {
            if (isForFree) {
                priceAddAdvertLayoutBinding.fieldTo.requestFocus();
                priceAddAdvertLayoutBinding.fieldTo.setText("1");
                priceAddAdvertLayoutBinding.fieldTo.clearFocus();
            }
            // The price and currency fields stay locked for as long as the advert is free.
            priceAddAdvertLayoutBinding.fieldTo.setEnabled(!isForFree);
            priceAddAdvertLayoutBinding.currencyView.setEnabled(!isForFree);
        }
    }

    /**
     * В зависимости от значений в remote config, решаем нужно-ли открывать web-версию для поднятия
     * объявлений или делаем все нативно
     */
    private void checkIsNeedOpenWebForm() {
        // Either remote-config value being non-zero sends the form to the web. When both are 0 the
        // native form stays.
        if ((isNativeAddingAdvertAllow() || isWebViewAddingAdvertForce())) {
            Intent webViewIntent = new Intent(AddingAdvertActivity.this, WebActivity.class);
            // если это редактирование и объвление открыто по новой форме (или любое, если форс) редактирования на вебе
            if (getIntent().hasExtra("realty_id")) {
                // A missing is_old_form extra counts as the old form. Such an edit stays native
                // unless the force value is set.
                if (!getIntent().getBooleanExtra("is_old_form", true) || isWebViewAddingAdvertForce()) {

                    // The advert id is put into the edit URL. A missing id gives 0.
                    webViewIntent.putExtra("request_url", getString(R.string.advert_edit_url, getIntent().getIntExtra("realty_id", 0)));
                    webViewIntent.putExtra("window_title", getString(R.string.advert_edit));
                    startActivity(webViewIntent);
                    // The native form closes so Back from the web view doesn't return to it.
                    finish();
                }
            } else {
                // если это поднятие нового объвления
                webViewIntent.putExtra("request_url", getString(R.string.advert_adding_url));
                webViewIntent.putExtra("window_title", getString(R.string.advert_adding));
                startActivity(webViewIntent);
                finish();
            }
        }
    }

    /**
     * Проверяем значение в remote config для поднятия
     *
     * @return нужно-ли поднимать на вебе
     */
    private boolean isNativeAddingAdvertAllow() {
        // True when "add_form_in_web_view" is non-zero. A missing key reads as 0.
        return FirebaseRemoteConfig.getInstance().getLong("add_form_in_web_view") != 0;
    }

    /**
     * Проверяем значение в remote config для редактирования
     *
     * @return нужно-ли редактировать на вебе
     */
    private boolean isWebViewAddingAdvertForce() {
        // True when "force_edit_form_in_web_view" is non-zero. This forces any edit to the web.
        return FirebaseRemoteConfig.getInstance().getLong("force_edit_form_in_web_view") != 0;
    }

    /**
     * determine that some inspection -test or video test was done
     *
     * @return passed or not
     */
    private boolean hasInspection() {
        return isInspected || isVideoInspected;
    }

    /**
     * Устаналиваем слушатель для автокомплита, чтоб он загржал улицы при вводе пользователем при поиске
     */
    private void initStreetAutoComplete() {
        // A street is searched only after 300 ms with no new input, so fast typing sends one
        // request for the last text. Results are handled on the main thread because they change
        // views.
        disposable.add(
                textInput
                        .debounce(300, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                street -> {
                                    // Autocomplete is requested for every debounced value,
                                    // including ones shorter than 3 characters.
                                    dataProvider.getStreetsForAutocomplete(activeFormData.get("city_id"), street, this);
                                    if (street.length() < 3) { // 3 - минимальная длина для поиска улицы, если меньше его - то считаем, что ничего не выбрано
                                        addOrRemoveToRequiredFieldsArr(
                                                R.id.step_2_container_layout,
                                                R.id.view_select_street_item_layout,
                                                1,
                                                binding.step2Container.viewSelectStreetItemLayout,
                                                true);
                                    } else {
                                        // Typed text is kept as the street with id "0", which
                                        // marks a street not picked from the list. It is also
                                        // persisted so the form can restore it.
                                        saveUserInputToActiveFormData("selectedStreetId", street);
                                        saveUserInputToActiveFormData("street_id", "0");
                                        sPref.edit()
                                                .putString("street_name", street)
                                                .putString("street_id", "0")
                                                .apply();
                                        String houseNumber = sPref.getString("house_number", "");
                                        if (!TextUtils.isEmpty(houseNumber)) {
                                            // The house number is appended after a space for the
                                            // map search, e.g. street "Khreshchatyk" and house
                                            // "22" give "Khreshchatyk 22".
                                            showStreetOnMap(street + " " + houseNumber, "","");
                                        } else {
                                            showStreetOnMap(street, "","");
                                        }

                                        addOrRemoveToRequiredFieldsArr(
                                                R.id.step_2_container_layout,
                                                R.id.view_select_street_item_layout,
                                                1,
                                                binding.step2Container.viewSelectStreetItemLayout,
                                                false);
                                    }
                                    setupStep2DigitalInspectionStatus();
                                }));
    }

    public void makePhotoMainError(String fieldId) {
    }

    public void setupUserNotInBlackList() {
    }

    /**
     * Non-numeric values come first in Ukrainian alphabetical order, followed by numeric values in
     * numeric order. For example "10", "2", "Б", "А" sort to "А", "Б", "2", "10".
     */
    private class StringComparator implements Comparator<Map.Entry<String, String>> {
        Collator ukrainianCollator = Collator.getInstance(new Locale("uk", "UA"));

        public StringComparator() {
        }

        @Override
        public int compare(Map.Entry<String, String> a, Map.Entry<String, String> b) {
            if ((DeviceParams.isInteger(a.getValue()) && !DeviceParams.isInteger(b.getValue()))) {
                return 1;
            } else if (!DeviceParams.isInteger(a.getValue()) && DeviceParams.isInteger(b.getValue())) {
                return -1;
            } else if (DeviceParams.isInteger(a.getValue()) && DeviceParams.isInteger(b.getValue())) {
                // Numbers are compared as integers, so "9" comes before "10".
                return Integer.compare(Integer.parseInt(a.getValue()), Integer.parseInt(b.getValue()));
            }
            return this.ukrainianCollator.compare(a.getValue(), b.getValue());
        }
    }
}
