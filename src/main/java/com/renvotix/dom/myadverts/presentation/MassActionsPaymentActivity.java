/*
 * Lets the user apply one paid action (publish, republish, restore from archive or raise with
 * levels) to several adverts at once and shows the cost before paying. Adverts arrive in the
 * launching intent and each becomes a checked row whose checkbox adds it to or drops it from the
 * selection. getData starts three repository requests, and each callback sets its own loaded flag;
 * the progress dialog is dismissed and totals recomputed once all three flags are set.
 * checkButtonUpToTopReady is the single recompute point: it reads the level field, runs toInvoice
 * for the totals and enables or greys the action button. onClick then pays through the repository
 * from the promo account, or opens a web screen with a query built from the selection.
 */
package com.renvotix.dom.myadverts.presentation;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;
import com.renvotix.common.dataProviders.ConnectionDetector;
import com.renvotix.common.dto.network.response.PackageAndPublicationResponse;
import com.renvotix.common.events.EventSender;
import com.renvotix.common.util.GlobalFunctionKt;
import com.renvotix.core.LocaleProvider;
import com.renvotix.core_api.mediators.AppWithFacade;
import com.renvotix.dom.myadverts.R;
import com.renvotix.dom.myadverts.di.MyAdvertsComponent;
import com.renvotix.dom.myadverts.dto.MyMenuAdvertData;
import com.renvotix.dom.myadverts.presentation.interfaces.UserPrivateAccount;
import com.renvotix.dom.myadverts.repository.MyAdvertRepository;
import com.renvotix.dom.myadverts.util.SoftKeyboard;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Implements UserPrivateAccount so the repository, which receives this activity in every request,
 * can call processUserAccount and processUserAccountFailure back.
 */
public class MassActionsPaymentActivity extends AppCompatActivity implements View.OnClickListener, UserPrivateAccount {

    private final int PUBLICATION_PERIOD_SELECTOR = 1;
    private final int TOP_PERIOD_SELECTOR = 2;
    /**
     * Holds every advert from the intent, keyed by its id as a string. Re-checking a row looks the
     * advert up here, so an unchecked advert can be restored to selectAdverts.
     */
    private final HashMap<String, MyMenuAdvertData> allAdverts = new HashMap<>();
    /**
     * The checked subset of allAdverts; its size drives the count label, the totals and the query
     * sent for payment.
     */
    private final HashMap<String, MyMenuAdvertData> selectAdverts = new HashMap<>();
    /**
     * The picker returns the chosen id under "list_item_value" and its label under
     * "list_item_key". State changes only when the id differs from the current one, and the button
     * and totals are then recomputed before the label is shown.
     */
    private final ActivityResultLauncher<Intent> publicationPeriodResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    if (result.getData() != null) {
                        String id = result.getData().getStringExtra("list_item_value");
                        String fullName = result.getData().getStringExtra("list_item_key");

                        if (!id.equals(this.publishPeriodId)) {
                            publishPeriodId = id;
                            publishPeriodName = fullName;

                            checkButtonUpToTopReady();

                            setupPublishPeriod();
                        }
                    }
                }
            });
    /**
     * Same flow as the publication picker, applied to the raise period.
     */
    private final ActivityResultLauncher<Intent> topPeriodResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    if (result.getData() != null) {
                        String id = result.getData().getStringExtra("list_item_value");
                        String fullName = result.getData().getStringExtra("list_item_key");

                        if (!id.equals(this.topPeriodId)) {
                            topPeriodId = id;
                            topPeriodName = fullName;

                            checkButtonUpToTopReady();

                            setupTopPeriod();
                        }
                    }
                }
            });
    /**
     * Period ids are kept as numeric strings and parsed in toInvoice. "0" means nothing is chosen,
     * and getUrlForPublish leaves out republish parameters for that value.
     */
    private String publishPeriodId = "0";
    private String publishPeriodName = "";
    private String topPeriodId = "0";
    private String topPeriodName = "";
    private Button upToTopBtn;
    private View checkTopLevel;
    private TextView publicationPeriodValue;
    private LinearLayoutCompat idListContainer;
    private TextView advertCount;
    private TextView topPeriodValue;
    private EditText fieldTo;
    private TextView levels;
    private TextView endPriceValue;
    private TextView sumOnPromotionAccount;
    private TextView sumOnPrivateAccount;
    private TextView publicationCountView;
    private TextView chargeOffPromotion;
    private TextView sumLeftToPay;
    private LinearLayoutCompat sumLeftToPayContainer;

    private ConnectionDetector connectionDetector;
    private SharedPreferences sPref;
    private ProgressDialog progressDialog;

    /**
     * Parsed from fieldTo by checkButtonUpToTopReady; 0 when the field is empty or not a number.
     */
    private int topLevel = 0;
    private int topPeriod;
    /**
     * Null until processUserAccount runs; toInvoice counts null as 0.
     */
    private Double userProdvijeniyaSum = null;
    private int publicationCount = 0;
    private int publishPeriod;

    /**
     * Filled by setupPrices from the "prices" object of the response.
     */
    private int publishPrice = 0;
    private Integer levelPrice = 0;
    private int republishPrice = 0;
    /**
     * Set by toInvoice: true when the user's publication count covers every publication the
     * selection needs.
     */
    private boolean freePublication = true;

    /**
     * Each of the three flags is set by its own callback; the button can be enabled only when all
     * are true.
     */
    private boolean pricesLoaded = false;
    private boolean publicationCountLoaded = false;
    private boolean userProdvijeniyaSumLoaded = false;
    /**
     * Mode flags read from intent extras. Where more than one is true, titles and analytics check
     * them in the order republish, publish, raise.
     */
    private boolean publishAdverts = false;
    private boolean rePublishAdverts = false;
    private boolean rePublishArchiveAdverts = false;
    private boolean upToTop = false;
    /**
     * Promo-account share of the total, recomputed on every toInvoice and shown in the success
     * toast.
     */
    private double sumFromPromotionAccount;
    /**
     * True when there is no raise or the promo sum covers it. onClick uses it to choose direct
     * payment over the web page.
     */
    private boolean paidFromUserPromoUcount = false;

    /**
     * Injected in onCreate; it must be set before getData runs.
     */
    MyAdvertRepository repository;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the user's locale before the activity's resources are first
        // read.
        super.attachBaseContext(LocaleProvider.updateLocale(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run first, because getData at the end of onCreate uses repository.
        MyAdvertsComponent.Companion.create((((AppWithFacade) getApplication()).getFacade())).inject(this);

        setContentView(R.layout.activity_mass_actions_payment);

        idListContainer = findViewById(R.id.id_list_container);
        advertCount = findViewById(R.id.advert_count);
        upToTopBtn = findViewById(R.id.up_to_top_btn);

        LinearLayoutCompat publicationPeriod = findViewById(R.id.view_select_publication_period);
        LinearLayoutCompat topPeriod = findViewById(R.id.view_select_top_period);

        publicationPeriodValue = findViewById(R.id.publication_period_value);
        topPeriodValue = findViewById(R.id.top_period_value);
        fieldTo = findViewById(R.id.field_to);
        checkTopLevel = findViewById(R.id.check_top_level);
        levels = findViewById(R.id.levels);
        endPriceValue = findViewById(R.id.end_price_value);
        sumOnPromotionAccount = findViewById(R.id.tv_on_promotion_account_price_value);
        sumOnPrivateAccount = findViewById(R.id.tv_on_private_account_price_value);
        publicationCountView = findViewById(R.id.tv_publication_count_value);
        chargeOffPromotion = findViewById(R.id.tv_debit_amount_from_promotion_account);
        sumLeftToPay = findViewById(R.id.tv_sum_left_to_pay);
        sumLeftToPayContainer = findViewById(R.id.sum_left_to_pay_container);

        // The button starts with no listener; only checkButtonUpToTopReady attaches one, once its
        // conditions hold.
        upToTopBtn.setOnClickListener(null);
        publicationPeriod.setOnClickListener(this);
        topPeriod.setOnClickListener(this);

        LinearLayoutCompat mainLayout = findViewById(R.id.main_layout);

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        sPref = PreferenceManager.getDefaultSharedPreferences(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.data_progress));
        connectionDetector = new ConnectionDetector(this);

        // Recomputing when the keyboard shows or hides applies a typed level even when the user
        // closes the keyboard without pressing Done. Posting to the main looper keeps the view
        // updates on the UI thread.
        new SoftKeyboard(mainLayout, imm).setSoftKeyboardCallback(new SoftKeyboard.SoftKeyboardChanged() {
            @Override
            public void onSoftKeyboardHide() {
                new Handler(Looper.getMainLooper()).post(MassActionsPaymentActivity.this::checkButtonUpToTopReady);
            }

            @Override
            public void onSoftKeyboardShow() {
                new Handler(Looper.getMainLooper()).post(MassActionsPaymentActivity.this::checkButtonUpToTopReady);
            }
        });

        // Done clears focus, hides the keyboard and recomputes. It returns true to consume the
        // action, while other actions return false so their default handling still runs.
        fieldTo.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                textView.clearFocus();
                InputMethodManager imm1 = (InputMethodManager) MassActionsPaymentActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);

                checkButtonUpToTopReady();
                return true;
            }
            return false;
        });

        Intent intent = getIntent();
        rePublishArchiveAdverts = intent.getBooleanExtra("re_publish_archive_adverts", false);
        rePublishAdverts = intent.getBooleanExtra("re_publish_adverts", false);
        publishAdverts = intent.getBooleanExtra("publish_adverts", false);
        upToTop = intent.getBooleanExtra("up_to_top", false);
        // In raise mode the publication period starts unselected ("0"), so nothing is charged or
        // sent for republishing. Other modes default to id "1" with its one-month label.
        if (upToTop) {
            publishPeriodId = "0";
            publishPeriodName = getResources().getString(R.string.select_period);
        } else {
            publishPeriodId = "1";
            publishPeriodName = getResources().getString(R.string.publication_period_1_month_simple);
        }
        topPeriodName = getResources().getString(R.string.select_period);

        setupPublishPeriod();
        setupTopPeriod();

        setupActionBar();

        // Each advert gets a row with a separator and goes into both maps, so every row starts
        // checked and selected. A new MyMenuAdvertData is built from the id, position and advert.
        if (intent.hasExtra("adverts_array")) {
            ArrayList<MyMenuAdvertData> advertsArray = intent.getParcelableArrayListExtra("adverts_array");
            for (int i = 0; i < advertsArray.size(); i++) {
                MyMenuAdvertData advert = advertsArray.get(i);
                String stringId = String.valueOf(advert.getAdvertId());
                generateSelectLayout(stringId, advert.getAdvert().getTitle(), true);

                MyMenuAdvertData advertData = new MyMenuAdvertData(advert.getAdvertId(),
                        advert.getPosition(), advert.getAdvert());

                allAdverts.put(stringId, advertData);
                selectAdverts.put(stringId, advertData);
            }
            // This also runs checkButtonUpToTopReady, but the loaded flags are still false, so the
            // button stays grey.
            refreshCountOfAdvert();
        }
        getData();
    }

    /**
     * Inflates one row with the id and title. The checkbox starts checked to match the initial
     * selection, and a separator is appended when showSeparator is true.
     */
    private void generateSelectLayout(String id, String description,
                                      boolean showSeparator) {
        RelativeLayout view = (RelativeLayout) View.inflate(this, R.layout.top_list_id_view, null);
        TextView advertId = view.findViewById(R.id.id);
        advertId.setText(id);
        TextView advertDescription = view.findViewById(R.id.id_description);
        advertDescription.setText(description);

        final CheckBox checkBox = view.findViewById(R.id.advert_check_box);
        checkBox.setChecked(true);
        // The click listener reads the checkbox state after the toggle, so checked means add and
        // unchecked means remove.
        checkBox.setOnClickListener(v -> {
            if (checkBox.isChecked()) {
                addAdvertToMassActions(id);
            } else {
                removeAdvertFromMassActions(id);
            }
        });

        idListContainer.addView((view));

        if (showSeparator) {
            LinearLayoutCompat container = (LinearLayoutCompat) View.inflate(this, R.layout.item_separator, null);
            idListContainer.addView(container);
        }
    }

    /**
     * Takes the advert from allAdverts, so re-adding restores the same data object that was in the
     * selection before.
     */
    private void addAdvertToMassActions(String id) {
        MyMenuAdvertData advert = allAdverts.get(id);

        selectAdverts.put(id, advert);

        refreshCountOfAdvert();
    }

    private void removeAdvertFromMassActions(String id) {
        selectAdverts.remove(id);

        refreshCountOfAdvert();
    }

    /**
     * Builds "choice" plus the plural form picked for size, with size also formatted into it, then
     * a colon. With size 3 the plural rule for 3 is applied. Any selection change triggers a
     * recompute.
     */
    private void refreshCountOfAdvert() {
        int size = selectAdverts.size();

        String advertCountString = getResources().getString(R.string.choice_simple) +
                " " + getResources().getQuantityString(R.plurals.advert_plurals, size, size) + ":";

        advertCount.setText(advertCountString);

        checkButtonUpToTopReady();
    }

    /**
     * Reads publish, level and republish as ints. If the package and account callbacks have
     * already arrived, this closes the progress dialog and recomputes.
     */
    public void setupPrices(JsonObject response) {
        JsonObject priceResponse = response.getAsJsonObject("prices");

        publishPrice = priceResponse.get("publish").getAsInt();
        levelPrice = priceResponse.get("level").getAsInt();
        republishPrice = priceResponse.get("republish").getAsInt();

        pricesLoaded = true;

        if (publicationCountLoaded && userProdvijeniyaSumLoaded) {
            progressDialog.dismiss();

            checkButtonUpToTopReady();
        }
    }

    /**
     * Retry calls getData again, which shows the progress dialog and repeats all requests; Back
     * only closes the dialog. The message string is parsed as HTML.
     */
    private void failurePopup() {
        final ContextThemeWrapper contextThemeWrapper =
                new ContextThemeWrapper(this, R.style.DialogBaseTheme);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(contextThemeWrapper);

        alertDialogBuilder.setTitle(getResources().getString(R.string.failure));

        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.retry),
                (arg0, arg1) -> getData());

        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.back), null);

        alertDialogBuilder.setMessage(Html.fromHtml(getResources().getString(R.string.advert_deletion_error)));

        alertDialogBuilder.create();
        alertDialogBuilder.show();
    }

    /**
     * Parses the level first, because toInvoice and the enable check both read topLevel. A value
     * below 10 shows the minimum toast and hides the level marker, but topLevel keeps the parsed
     * value (for example 5), and only the button check below requires 10.
     */
    private void checkButtonUpToTopReady() {
        if (!fieldTo.getText().toString().trim().isEmpty()) {
            try {
                topLevel = Integer.parseInt(fieldTo.getText().toString().trim());
            } catch (NumberFormatException exc) {
                topLevel = 0;
            }
            if (topLevel < 10) {
                Toast.makeText(MassActionsPaymentActivity.this,
                        getString(R.string.min_price_for_top_per_day, 10),
                        Toast.LENGTH_LONG).show();
                checkTopLevel.setVisibility(View.GONE);
                levels.setText("");
            } else {
                checkTopLevel.setVisibility(View.VISIBLE);
                levels.setText(fieldTo.getText().toString().trim());
            }
        } else {
            topLevel = 0;
            checkTopLevel.setVisibility(View.GONE);
            levels.setText("");
        }

        // toInvoice runs in both branches so the totals always match the inputs; it also sets
        // publishPeriod and topPeriod, which the checks below read. Raise mode needs a level of at
        // least 10 and a top period; other modes need a publication period.
        if (pricesLoaded && publicationCountLoaded && userProdvijeniyaSumLoaded && !selectAdverts.isEmpty()) {
            toInvoice();
            if (upToTop) {
                boolean enable = topLevel >= 10 && topPeriod > 0;

                if (enable) {
                    upToTopBtn.setBackgroundResource(R.drawable.btn_green);
                    upToTopBtn.setOnClickListener(this);
                } else {
                    upToTopBtn.setOnClickListener(null);
                    upToTopBtn.setBackgroundResource(R.drawable.btn_background_gray);
                }
            } else {
                if (publishPeriod > 0) {
                    upToTopBtn.setBackgroundResource(R.drawable.btn_green);
                    upToTopBtn.setOnClickListener(this);
                } else {
                    upToTopBtn.setOnClickListener(null);
                    upToTopBtn.setBackgroundResource(R.drawable.btn_background_gray);
                }
            }
        } else {
            toInvoice();
            upToTopBtn.setOnClickListener(null);
            upToTopBtn.setBackgroundResource(R.drawable.btn_background_gray);
        }
    }

    /**
     * With no connection, the no-internet screen is started through an implicit action and the
     * method returns. If nothing handles that action, loading goes on anyway.
     */
    private void getData() {
        boolean isInternetPresent = connectionDetector.isConnectingToInternet();

        if (!isInternetPresent) {

            Intent intent = new Intent("SHOW_NO_INTERNET_ACTIVITY");

            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
                return;
            }
        }

        progressDialog.show();

        // Prices are requested for the first key of a HashMap, whose iteration order is not
        // defined, so any selected advert id may be used.
        String advertId = allAdverts.keySet().iterator().next();

        repository.getDataForUrovni(Integer.parseInt(advertId), this);

        repository.getUserPackageCount(this, GlobalFunctionKt.getJwtToken(this));

        // Account data is requested only for a stored user_id above 0; otherwise
        // processUserAccount never runs and its loaded flag stays false.
        int userId = sPref.getInt("user_id", 0);
        if (userId > 0) {
            repository.getUserAccountData(this);
        }
    }

    /**
     * Example: publishPeriod 1, three adverts and publicationCount 1 give 2 missing publications ×
     * publishPrice 20 = 40, and freePublication is false. Level 10, topPeriod 2 and three adverts
     * give sumFromTop 60. With promoSum 25, sumFromPersonal is 35, sumFromPromotionAccount is 25
     * and p is 35 × levelPrice. With promoSum 100, all 60 comes from promo.
     */
    private void toInvoice() {

        publishPeriod = Integer.parseInt(this.publishPeriodId);
        topPeriod = Integer.parseInt(this.topPeriodId);

        int size = selectAdverts.size();
        sumFromPromotionAccount = 0;

        double toInvoice = 0;
        if (publishPeriod * size <= publicationCount) {        // Если количества подач хватает на все объявления
            freePublication = true;
        } else {                                               // Если количество подач выше чем пакет
            toInvoice += (publishPeriod * size - publicationCount) * (rePublishAdverts ? republishPrice : publishPrice);        // В счет/до списания за объявления = недостающие подачи * на цену подачи
            freePublication = false;
        }

        // Пока сумма на промо аккаунте не загружена, считаем её нулевой
        double promoSum = userProdvijeniyaSum != null ? userProdvijeniyaSum : 0;

        if (topLevel > 0) {                                                                                             // Если добавили поднятия в вверх
            double sumFromTop = topLevel * topPeriod * size;                                                            //Сумма для одного поднятия, * на периоды, * на количество объявлений
            if (promoSum < sumFromTop)                                                                                  // Если денег в промо аккаунте не хватает добавляем недостающию в поле сумма с персонального аккаунта        ( ДОСПИСАНИЕ )
            {
                double sumFromPersonal = sumFromTop - promoSum;                                                         // Сумма с персонального аккаунта это по остаточному принципу, если не хватило в промо аккаунте то списываем с личного
                sumFromPromotionAccount = sumFromTop - sumFromPersonal;                                                 // Сумма с продвижения заполняем с остатка с прошлой операции т.е. когда не хватило

                double p = sumFromPersonal * levelPrice;                                                                // Сумма добавляемая для доспиания по цене с персонального    аккаунта * на количество собранной суммы с доспиания из предыдущей операции
                toInvoice += sumFromPromotionAccount + p;                                                               //Общая сумма к доспиисанию
                paidFromUserPromoUcount = false;
            } else {
                sumFromPromotionAccount = sumFromTop;
                toInvoice += sumFromTop;
                paidFromUserPromoUcount = true;
            }
        } else {
            paidFromUserPromoUcount = true;
        }


        // Shows the promo share with its decimals sized 12 and a fixed currency suffix.
        chargeOffPromotion.setText(TextUtils.concat(getString(R.string.charge_off_promotion_account), " ",
                roundValueAndResize(sumFromPromotionAccount, getResources().getDimensionPixelSize(R.dimen.fontSize12))
                , " ", "грн"));

        // The remainder excludes the promo share; in the example, with levelPrice 1 the total is
        // 40 + 25 + 35 = 100, so 100 − 25 = 75 is left to pay.
        setLeftToPaySum(toInvoice - sumFromPromotionAccount);

        endPriceValue.setText(roundValueAndResize(toInvoice, getResources().getDimensionPixelSize(R.dimen.fontSize18)));

    }

    /**
     * The comparison is exact, so the container is hidden only when nothing at all is left to pay,
     * such as when the promo account covers the whole total.
     */
    private void setLeftToPaySum(double sumLeft) {
        if (sumLeft == 0) {
            sumLeftToPayContainer.setVisibility(View.GONE);
        } else {
            sumLeftToPayContainer.setVisibility(View.VISIBLE);
            sumLeftToPay.setText(roundValueAndResize(sumLeft, getResources().getDimensionPixelSize(R.dimen.fontSize12)));
        }
    }

    /**
     * Rounds half-up to two decimals, formats with the user's locale and resizes the text after
     * the first comma. resId carries a pixel size, since callers pass getDimensionPixelSize
     * results. For example, 7.125 becomes "7,13" in a comma-decimal locale and the span covers
     * "13". With no comma, indexOf gives -1 and the span covers the whole text.
     */
    private SpannableString roundValueAndResize(double value, int resId) {
        Double roundedValue = new BigDecimal(value)
                .setScale(2, RoundingMode.HALF_UP)
                .doubleValue();

        String print = String.format(LocaleProvider.getUserLocale(), "%.2f", roundedValue);
        int endOfSum = print.indexOf(",");
        final SpannableString t = new SpannableString(print);
        t.setSpan(new AbsoluteSizeSpan(resId), endOfSum + 1,
                print.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return t;
    }

    /**
     * Closes the progress dialog and offers a retry through failurePopup.
     */
    public void setupPricesFailure() {
        progressDialog.dismiss();
        failurePopup();
    }

    /**
     * Both balances are shown, but only the bonus balance is kept, because toInvoice draws the
     * promo share from it. If prices and the package count have already arrived, this closes the
     * dialog and recomputes.
     */
    @Override
    public void processUserAccount(JsonObject response) {
        userProdvijeniyaSum = response.get("bonus_account").getAsDouble();
        double userPrivateSum = response.get("personal_account").getAsDouble();

        sumOnPromotionAccount.setText(roundValueAndResize(userProdvijeniyaSum, getResources().getDimensionPixelSize(R.dimen.fontSize12)));
        sumOnPrivateAccount.setText(roundValueAndResize(userPrivateSum, getResources().getDimensionPixelSize(R.dimen.fontSize12)));

        userProdvijeniyaSumLoaded = true;

        if (pricesLoaded && publicationCountLoaded) {
            progressDialog.dismiss();

            checkButtonUpToTopReady();
        }
    }

    @Override
    public void processUserAccountFailure() {
        progressDialog.dismiss();
        failurePopup();
    }

    /**
     * A null response is ignored, so its flag stays false and the button stays grey until a retry
     * succeeds.
     */
    public void setupUserCurrentPackage(PackageAndPublicationResponse response) {
        if (response != null) {
            this.publicationCount = response.getPublicationsCount();
            publicationCountView.setText(String.valueOf(publicationCount));

            publicationCountLoaded = true;

            if (pricesLoaded && userProdvijeniyaSumLoaded) {
                progressDialog.dismiss();

                checkButtonUpToTopReady();
            }
        }
    }

    /**
     * Dispatches by view id. displayIntent is used only by the two picker branches.
     */
    @Override
    public void onClick(View view) {
        Intent displayIntent = new Intent("DISPLAY_IN_POPUP");

        String period = "";
        int viewId = view.getId();
        if (viewId == R.id.up_to_top_btn) {
            if (rePublishAdverts) {
                EventSender.sendAnalytic("republish_from_mass_page");
                period = getResources().getString(R.string.re_publish_advert);
            } else if (publishAdverts) {
                EventSender.sendAnalytic("publish_from_mass_page");
                period = getResources().getString(R.string.publish_advert);
            } else if (upToTop) {
                EventSender.sendAnalytic("promote_advert_from_mass_page");
                period = getResources().getString(R.string.popup_menu_up_adv);
            }

            String urlForPublish = getUrlForPublish();

            // Pays directly only when a level is set, the promo account covers the raise and the
            // package covers the publications, so nothing is owed beyond promo funds. Otherwise
            // the web screen opens, and this activity finishes only if some component handles that
            // action.
            if ((topLevel != 0) && paidFromUserPromoUcount && freePublication) {
                progressDialog.setMessage(getResources().getString(R.string.data_progress));
                progressDialog.show();
                repository.paidFromUserPromoAccount(urlForPublish, this);
            } else {
                Intent intent = new Intent("LOAD_URL_IN_WEB_ACTIVITY");

                if (intent.resolveActivity(getPackageManager()) != null) {
                    intent.putExtra("request_url", "https://realty.example/" + urlForPublish);
                    intent.putExtra("window_title", period);

                    startActivity(intent);

                    finish();
                }
            }
        } else if (viewId == R.id.view_select_publication_period) {
            displayIntent.putExtra("category", "publish_period");
            displayIntent.putExtra("title", getResources().getString(R.string.publication_period_title));
            displayIntent.putExtra("setup_ALL_item", false);
            // The current id is passed as an Integer so the picker can mark the current choice.
            displayIntent.putExtra("last_selected_id", Integer.valueOf(publishPeriodId));

            publicationPeriodResultLauncher.launch(displayIntent);
        } else if (viewId == R.id.view_select_top_period) {
            displayIntent.putExtra("category", "top_period");
            displayIntent.putExtra("title", getResources().getString(R.string.top_period_title));
            displayIntent.putExtra("setup_ALL_item", false);
            displayIntent.putExtra("last_selected_id", Integer.valueOf(topPeriodId));

            topPeriodResultLauncher.launch(displayIntent);
        }
    }

    /**
     * Example: selection {42}, level 15, topPeriodId "3", publishPeriodId "1" in a non-raise mode
     * give "...?&levels[42]=15&levels_days[42]=3&republish[42]=1&from_publish=1" followed by the
     * fixed mobile parameters. Ids appear in HashMap iteration order.
     */
    private String getUrlForPublish() {
        String delimeter = "&";
        String uri = "ru/default/realty/buyservices/?";

        StringBuilder query = new StringBuilder(uri);

        for (String id : selectAdverts.keySet()) {
            if (topLevel > 0) {
                query.append(delimeter).append("levels[").append(id).append("]=").append(topLevel);
                query.append(delimeter).append("levels_days[").append(id).append("]=").append(topPeriodId);
            }
            if (!publishPeriodId.equals("0")) {
                query.append(delimeter).append("republish[").append(id).append("]=").append(publishPeriodId);
            }
        }
        if (!upToTop) {
            query.append(delimeter).append("from_publish=1");
        }
        String params = delimeter + "is_mobile=1" + delimeter + "os_name=android" + delimeter + "app_name=" +
                "dom_ria";

        return query.append(params).toString();
    }

    private void setupPublishPeriod() {
        publicationPeriodValue.setText(publishPeriodName);
    }

    private void setupTopPeriod() {
        topPeriodValue.setText(topPeriodName);
    }

    /**
     * Picks the title by mode in the same order as onClick, with archive restore as the last case.
     * requireNonNull throws if no support action bar exists after setSupportActionBar.
     */
    private void setupActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (rePublishAdverts) {
            setTitle(getResources().getString(R.string.re_publish_advert));
        } else if (publishAdverts) {
            setTitle(getResources().getString(R.string.publish_advert));
        } else if (upToTop) {
            setTitle(getResources().getString(R.string.popup_menu_up_adv));
        } else if (rePublishArchiveAdverts) {
            setTitle(getResources().getString(R.string.restore_archive_advert_title));
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * hide keeps the same dialog instance for later use. Archive restore shows one of two messages
     * depending on whether exactly one advert is selected. Other modes show the unrounded promo
     * share through String.valueOf (for example "60.0") and close the screen.
     */
    public void publicationSuccessful() {
        progressDialog.hide();

        if (rePublishArchiveAdverts) {
            if (selectAdverts.size() == 1) {
                showSuccessfulDialog(getResources().getString(R.string.archive_re_publish_mass_actions_successful));
            } else {
                showSuccessfulDialog(getResources().getString(R.string.archive_re_publish_successful));
            }
        } else {
            Toast.makeText(getBaseContext(), getString(R.string.package_top_message_mass,
                    String.valueOf(sumFromPromotionAccount)), Toast.LENGTH_LONG).show();

            finish();
        }
    }

    /**
     * Only hides the progress dialog, so the user stays on the screen with the selection
     * unchanged.
     */
    public void publicationAdvertError() {
        progressDialog.hide();
    }

    /**
     * Both OK and cancel finish the activity, so leaving the dialog either way closes the screen.
     */
    private void showSuccessfulDialog(String text) {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(this, R.style.DialogBaseTheme);
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(contextThemeWrapper);

        alertDialogBuilder.setMessage(text);
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {
            dialog.dismiss();
            finish();
        });
        alertDialogBuilder.setOnCancelListener(dialog -> {
            dialog.dismiss();
            finish();
        });
        alertDialogBuilder.create().show();
    }

}
