/*
 * Lets the user build a filter for their own adverts and hands it back to the calling screen as a
 * string of the form "&key=value&key=value". The incoming filter string is parsed into filterMap,
 * which then backs every control. Each switch, price or text field and list pick writes its key
 * into the map and asks the repository for a fresh count of matching adverts. The count callbacks
 * then update the search button. Operation, category and realty type choices come from a
 * SearchFormTypesAndCategories object, read from a one-week preference cache or fetched. Picking a
 * value opens SimpleListActivity, and the chosen position is handled in one result launcher per
 * list.
 */
package com.renvotix.dom.myadverts.presentation;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.renvotix.common.dataProviders.ConnectionDetector;
import com.renvotix.core.LocaleProvider;
import com.renvotix.core_api.mediators.AppWithFacade;
import com.renvotix.dom.myadverts.R;
import com.renvotix.dom.myadverts.di.MyAdvertsComponent;
import com.renvotix.dom.myadverts.dto.MenuRealties;
import com.renvotix.dom.myadverts.dto.Pair;
import com.renvotix.dom.myadverts.dto.SearchFormTypesAndCategories;
import com.renvotix.dom.myadverts.presentation.interfaces.GettingMyRealtyCountWithFilterCallBack;
import com.renvotix.dom.myadverts.repository.MyAdvertRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Passes itself as the callback object to both repository calls, so the count results and the
 * search-form results both land in methods of this activity.
 */
public class FilterMyAdvertsActivity extends AppCompatActivity implements View.OnClickListener,
        GettingMyRealtyCountWithFilterCallBack {

    @Inject MyAdvertRepository repository;

    private final int REQUEST_OPERATION_TYPE = 1;
    private final int REQUEST_CATEGORY = 2;
    private final int REQUEST_REALTY_TYPE = 3;
    private final int REQUEST_CURRENCY = 4;

    private ProgressDialog progressDialog;
    private ConnectionDetector connectionDetector;
    private SharedPreferences sPref;
    private String localeStr;
    private SearchFormTypesAndCategories searchFormTypesAndCategories;

    /**
     * Single source of truth for the current filter: every count request and the returned filter
     * string are built from it, and the UI is filled from it on start.
     */
    private final Map<String, String> filterMap = new HashMap<>();

    private TextView operationTypeText, realtyTypeText, categoryTypeText;
    private TextView searchBtn;
    private ProgressBar searchProgressBar;
    private SwitchCompat switchIsTop, switchIsInspected;
    private EditText priceFrom, priceTo, textSearch;
    private TextView currency;

    /**
     * Positions are indexes into the displayed lists and are sent as "last_selected_id"; -1 means
     * nothing is picked yet, while operation starts at the first entry.
     */
    private int lastSelectedOperationTypePosition = 0;
    private int lastSelectedRealtyTypePosition = -1;
    private int lastSelectedCategoryPosition = -1;

    /**
     * Index 1 is the "1"/"$" entry that setupCurrencies puts second, matching the default
     * "price_cur" of "1".
     */
    private int lastSelectedCurrencyPosition = 1;
    /**
     * Key of the chosen category, used to look up that category's realty types in
     * getRealtyTypes().
     */
    private String lastSelectedCategoryId;
    private ArrayList<Pair> currencies;

    private String fragmentType = "active";
    /**
     * Sent as "langId" with each count request: "2" for a Ukrainian locale, otherwise onCreate
     * switches it to "4".
     */
    private String langId = String.valueOf(2);
    private CompositeDisposable localDisposable;
    /**
     * Receives every text change from the three edit fields; onCreate debounces it before a count
     * is requested.
     */
    PublishSubject<String> subject = PublishSubject.create();

    /**
     * Kept in a field so the count callbacks can attach it again after getMyRealtyCount detaches
     * it.
     */
    private View.OnClickListener searchBtnListener;


    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping the base context makes strings and other resources of this activity resolve in
        // the user's chosen locale.
        Context newContext = LocaleProvider.updateLocale(base);
        super.attachBaseContext(newContext);
    }

    @Override
    protected void onCreate(@Nullable android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before initSearchFormTypesAndCategoriesObj, which may already call
        // the repository.
        MyAdvertsComponent.Companion.create(((AppWithFacade) getApplication()).getFacade()).inject(this);

        setContentView(R.layout.activity_filter_my_adverts);

        // Holds the cached search form JSON plus the language and time it was saved.
        sPref = getSharedPreferences("filter_my_adverts_prefs", Context.MODE_PRIVATE);
        localeStr = LocaleProvider.getUserLocale().getLanguage();
        if (!localeStr.equals("uk")) {
            langId = String.valueOf(4);
        }

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.receiving_data));
        connectionDetector = new ConnectionDetector(this);

        // Runs after the progress dialog and connection detector exist, since both are used when
        // the cache cannot be used.
        initSearchFormTypesAndCategoriesObj();

        setupSearchBtn();
        setupToolbar();
        // Currencies must be filled before setupParamsFromFilterString, which looks up the saved
        // "price_cur" in them.
        setupCurrencies();

        // Text input changes are debounced before the count is requested again
        localDisposable = new CompositeDisposable();
        localDisposable.add(subject.debounce(700, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // All three fields are read on each debounced emission, whichever field
                    // changed, so the map always holds their latest text.
                    filterMap.put("price_from", priceFrom.getText().toString());
                    filterMap.put("price_to", priceTo.getText().toString());
                    filterMap.put("text_search", textSearch.getText().toString());
                    getMyRealtyCount();
                }));

        switchIsTop = findViewById(R.id.switch_is_top);
        switchIsTop.setOnClickListener(v -> {
            // Unchecking stores an empty string rather than removing the key, so the filter string
            // then carries "&levels=".
            filterMap.put("levels", switchIsTop.isChecked() ? "1" : "");
            getMyRealtyCount();
        });
        switchIsInspected = findViewById(R.id.switch_is_inspected);
        switchIsInspected.setOnClickListener(v -> {
            filterMap.put("inspected", switchIsInspected.isChecked() ? "1" : "");
            getMyRealtyCount();
        });
        // All filter views are looked up before setupParamsFromFilterString, which writes saved
        // values into them.
        priceFrom = findViewById(R.id.price_from);
        priceFrom.addTextChangedListener(localTextWatcher);
        priceTo = findViewById(R.id.price_to);
        priceTo.addTextChangedListener(localTextWatcher);
        currency = findViewById(R.id.currency);
        currency.setOnClickListener(this);
        textSearch = findViewById(R.id.text_search);
        textSearch.addTextChangedListener(localTextWatcher);

        View operationTypeContainer = findViewById(R.id.operation_type_container);
        View realtyTypeContainer = findViewById(R.id.realty_type_container);
        View categoryContainer = findViewById(R.id.category_container);

        operationTypeText = operationTypeContainer.findViewById(R.id.operation_type_text);
        realtyTypeText = realtyTypeContainer.findViewById(R.id.realty_type_text);
        categoryTypeText = categoryContainer.findViewById(R.id.category_type_text);
        operationTypeContainer.setOnClickListener(this);
        realtyTypeContainer.setOnClickListener(this);
        categoryContainer.setOnClickListener(this);

        fragmentType = getIntent().getStringExtra("my_adverts_fragment_type");
        String filterString = getIntent().getStringExtra("filter_string");
        // Assumes the caller always passes "filter_string"; an empty string means no saved filter.
        setupParamsFromFilterString(filterString);

        // First count for the restored filter; the field texts set while restoring also fire the
        // watcher, so a second, debounced count can follow 700 ms later.
        getMyRealtyCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Ends the debounced subscription so a pending emission cannot touch views or start a
        // request after the activity is gone.
        localDisposable.dispose();
    }

    private void initSearchFormTypesAndCategoriesObj() {
        // The cached copy is used when one exists, it was saved less than 604800000 ms ago
        // (7 × 24 × 3600 × 1000, one week) and it was saved for the current language. Otherwise
        // it is fetched, if online.
        if (sPref.contains("search_form_object")
                && ((System.currentTimeMillis() - sPref.getLong("date_of_last_info", 0)) < 604800000L
                && Objects.equals(sPref.getString("lang_of_last_info", ""), localeStr))) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            Gson gson = gsonBuilder.create();
            // Gson rebuilds the object from the JSON string written by
            // saveSearchFormTypesAndCategories.
            searchFormTypesAndCategories = gson.fromJson(sPref.getString("search_form_object", ""),
                    SearchFormTypesAndCategories.class);
        } else {
            if (connectionDetector.isConnectingToInternet()) {
                progressDialog.show();
                // The result arrives later through saveSearchFormTypesAndCategories or
                // gettingSearchFormTypesAndCategoriesFailure, which both dismiss this dialog;
                // until then searchFormTypesAndCategories stays null.
                repository.getSearchFormTypesAndCategories(String.valueOf(LocaleProvider.getLangId()), this);
            } else {
                showNoInternetActivity();
            }
        }
    }

    private void showNoInternetActivity() {
        // Implicit action: the screen is opened only if some installed activity handles it,
        // otherwise nothing happens.
        Intent intent = new Intent("SHOW_NO_INTERNET_ACTIVITY");
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Success path of the fetch: a non-null result replaces the in-memory object and is cached
     * with the current language and time, which restarts the one-week window.
     */
    public void saveSearchFormTypesAndCategories(SearchFormTypesAndCategories searchFormTypesAndCategories) {
        if (searchFormTypesAndCategories != null) {
            this.searchFormTypesAndCategories = searchFormTypesAndCategories;
            GsonBuilder gsonBuilder = new GsonBuilder();
            Gson gson = gsonBuilder.create();
            sPref.edit()
                    .putString("search_form_object", gson.toJson(searchFormTypesAndCategories))
                    .putString("lang_of_last_info", localeStr)
                    .putLong("date_of_last_info", System.currentTimeMillis())
                    .apply();
        }
        // Dismissed even for a null result, which leaves the previous object and cache as they
        // were.
        progressDialog.dismiss();
    }

    public void gettingSearchFormTypesAndCategoriesFailure() {
        // On failure any cached copy is used, even one older than a week or saved for another
        // language.
        if (sPref.contains("search_form_object")) {
            GsonBuilder builder = new GsonBuilder();
            Gson gson = builder.create();
            searchFormTypesAndCategories = gson.fromJson(sPref.getString("search_form_object", ""),
                    SearchFormTypesAndCategories.class);
        } else {
            Toast.makeText(this, R.string.receiving_data_error, Toast.LENGTH_SHORT).show();
        }
        progressDialog.dismiss();
    }

    private void setupSearchBtn() {
        searchBtn = findViewById(R.id.search_btn);
        searchProgressBar = findViewById(R.id.search_progress_bar);
        // Confirms the filter: the result holds only the user's keys, because "langId" is dropped
        // first, and the activity closes with RESULT_OK.
        searchBtnListener = v -> {
            Intent result = new Intent();
            filterMap.remove("langId");
            String filterString = generateFilterString(filterMap);
            result.putExtra("filter_string", filterString);
            setResult(RESULT_OK, result);

            finish();
        };
        searchBtn.setOnClickListener(searchBtnListener);
    }

    // The filter string has the form "&key=value&key=value"
    private void setupParamsFromFilterString(String filterString) {
        // Example: "&price_cur=2&levels=1" loses its leading "&" and splits into "price_cur=2" and
        // "levels=1".
        if (filterString.length() > 0 && filterString.contains("&")) {
            String[] params;
            try {
                params = filterString.substring(1).split("&");

                for (String p : params) {
                    // Each pair splits at its first "=", so a value may itself contain "="; a pair
                    // without "=" makes substring throw, and the pairs before it stay in the map.
                    int index = p.indexOf("=");
                    String key = p.substring(0, index);
                    String value = p.substring(index + 1);
                    filterMap.put(key, value);
                }
            } catch (Exception ignored) {
            }


            // A filter without a currency gets the same default as an empty filter, "1" shown as
            // the USD label.
            if (!filterMap.containsKey("price_cur")) {
                filterMap.put("price_cur", "1");
                currency.setText(R.string.currency_usd);
            }

            setupUIComponentsByFilters();
        } else {
            filterMap.put("price_cur", "1");
            currency.setText(R.string.currency_usd);
        }
    }

    private void setupUIComponentsByFilters() {
        // HashMap order is not fixed, so each case must work no matter which keys came before it.
        for (Map.Entry<String, String> entry : filterMap.entrySet()) {
            switch (entry.getKey()) {
                case "realty_type_parent_id":
                    // The category lookup must run first because it sets lastSelectedCategoryId,
                    // which the realty type lookup on the next line uses.
                    Pair category = getCategoryFromFilterKey(entry.getValue());
                    categoryTypeText.setText(category == null ? getString(R.string.any_v2) : category.getValue());

                    Pair realtyType = getRealtyTypeFromFilterKey(filterMap.get("realty_type_id"));
                    realtyTypeText.setText(realtyType == null ? getString(R.string.any) : realtyType.getValue());
                    break;

                case "price_from":
                    priceFrom.setText(entry.getValue());
                    break;

                case "price_cur":
                    Pair currency = getCurrencyFromFilterKey(entry.getValue());
                    // getCurrencyFromFilterKey never returns null: an unknown key shows "$" and
                    // keeps the old position.
                    this.currency.setText(currency.getValue());
                    break;

                case "price_to":
                    priceTo.setText(entry.getValue());
                    break;

                case "levels":
                    // Any value other than "1", including the empty string written when unchecked,
                    // leaves the switch off.
                    switchIsTop.setChecked(entry.getValue().equals("1"));
                    break;

                case "text_search":
                    textSearch.setText(entry.getValue());
                    break;

                case "inspected":
                    switchIsInspected.setChecked(entry.getValue().equals("1"));
                    break;

                case "operation":
                    Pair operation = getOperationFromFilterKey(entry.getValue());
                    operationTypeText.setText(operation == null ? getString(R.string.any) : operation.getValue());
                    break;
            }
        }
    }

    private String generateFilterString(Map<String, String> filterMap) {
        // Callers get "" for an empty map; otherwise every entry becomes "&key=value". For example
        // {price_cur=1, langId=4} gives "&price_cur=1&langId=4", in the map's iteration order.
        if (filterMap.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : filterMap.entrySet()) {
            builder.append("&").append(entry.getKey()).append("=").append(entry.getValue());
        }
        return builder.toString();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.filter_text));
        ActionBar actionBar = getSupportActionBar();
        // Throws at once if the layout toolbar did not yield an action bar, rather than failing
        // later on the up button.
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.my_adverts_filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_delete) {
            // The clear action resets every control and the map and then requests a new count.
            setupDefaults();
            return true;
        } else if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clearing the three text fields also fires the watcher, so a debounced count follows the
     * immediate one below.
     */
    private void setupDefaults() {
        String any = getString(R.string.any);
        operationTypeText.setText(any);
        realtyTypeText.setText(any);
        categoryTypeText.setText(getString(R.string.any_v2));

        priceFrom.setText("");
        priceTo.setText("");
        textSearch.setText("");

        lastSelectedOperationTypePosition = 0;
        lastSelectedCategoryPosition = -1;
        lastSelectedRealtyTypePosition = -1;
        lastSelectedCurrencyPosition = 1;

        switchIsTop.setChecked(false);
        switchIsInspected.setChecked(false);

        // Only "price_cur" survives the reset, so a cleared filter still has a currency.
        filterMap.clear();
        filterMap.put("price_cur", "1");
        currency.setText(R.string.currency_usd);

        getMyRealtyCount();
    }

    @Override
    public void onClick(View v) {
        // One intent is shared by all branches; each branch fills its extras and launches the
        // matching launcher, whose callback reads back the chosen "position".
        Intent simpleListIntent = new Intent(this, SimpleListActivity.class);
        int clickedItemId = v.getId();
        if (clickedItemId == R.id.operation_type_container) {
            simpleListIntent.putExtra("type", "operation_type");
            simpleListIntent.putExtra("title", getString(R.string.select_operation_type_title));
            // While the search form is not loaded, an empty list is shown instead of failing.
            simpleListIntent.putParcelableArrayListExtra("data_for_displaying", searchFormTypesAndCategories == null
                    ? new ArrayList<>() : searchFormTypesAndCategories.getAdvertTypes());
            simpleListIntent.putExtra("last_selected_id", lastSelectedOperationTypePosition);
            operationTypeResultLauncher.launch(simpleListIntent);
        } else if (clickedItemId == R.id.category_container) {
            simpleListIntent.putExtra("type", "category");
            simpleListIntent.putExtra("title", getString(R.string.select_category_title));
            simpleListIntent.putParcelableArrayListExtra("data_for_displaying", searchFormTypesAndCategories == null
                    ? new ArrayList<>() : searchFormTypesAndCategories.getCategories());
            simpleListIntent.putExtra("last_selected_id", lastSelectedCategoryPosition);
            categoryResultLauncher.launch(simpleListIntent);
        } else if (clickedItemId == R.id.realty_type_container) {
            // Realty types depend on the category, so the list is offered only after a category
            // has put its key in the map.
            String parentId = filterMap.get("realty_type_parent_id");
            if (parentId == null) {
                Toast.makeText(this, R.string.category_first, Toast.LENGTH_SHORT).show();
            } else {
                simpleListIntent.putExtra("type", "realty_type");
                simpleListIntent.putExtra("title", getString(R.string.select_realty_type_title));
                simpleListIntent.putParcelableArrayListExtra("data_for_displaying",
                        searchFormTypesAndCategories.getRealtyTypes().get(parentId));
                simpleListIntent.putExtra("last_selected_id", lastSelectedRealtyTypePosition);
                realtyTypeResultLauncher.launch(simpleListIntent);
            }
        } else if (clickedItemId == R.id.currency) {
            simpleListIntent.putExtra("type", "currency");
            simpleListIntent.putExtra("title", getString(R.string.currency_type));
            simpleListIntent.putParcelableArrayListExtra("data_for_displaying", currencies);
            simpleListIntent.putExtra("last_selected_id", lastSelectedCurrencyPosition);
            currencyResultLauncher.launch(simpleListIntent);
        }
    }

    private void setupCurrencies() {
        currencies = new ArrayList<>();
        // Order fixes the positions: index 0 is "3", index 1 is "1" ("$"), index 2 is "2" ("€").
        Pair p = new Pair("3", "грн");
        currencies.add(p);
        p = new Pair("1", "$");
        currencies.add(p);
        p = new Pair("2", "€");
        currencies.add(p);
    }

    private Pair getCurrencyFromFilterKey(String filterKey) {
        for (int i = 0; i < currencies.size(); i++) {
            Pair currency = currencies.get(i);
            if (currency.getKey().equals(filterKey)) {
                // Stores the index so the currency list opens with this entry marked.
                lastSelectedCurrencyPosition = i;
                return currency;
            }
        }
        // An unmatched key falls back to the "1"/"$" pair without changing
        // lastSelectedCurrencyPosition.
        return (new Pair("1", "$"));
    }

    @Nullable
    private Pair getOperationFromFilterKey(String filterKey) {
        // Returns null when the form is not loaded, so setupUIComponentsByFilters shows the "any"
        // text instead.
        if (searchFormTypesAndCategories == null) {
            return null;
        }
        ArrayList<Pair> operationDynamicList = searchFormTypesAndCategories.getAdvertTypes();
        for (int i = 0; i < operationDynamicList.size(); i++) {
            Pair operation = operationDynamicList.get(i);
            if (operation.getKey().equals(filterKey)) {
                lastSelectedOperationTypePosition = i;
                return operation;
            }
        }
        return null;
    }

    @Nullable
    private Pair getCategoryFromFilterKey(String filterKey) {
        if (searchFormTypesAndCategories == null) {
            return null;
        }
        ArrayList<Pair> categoryDynamicList = searchFormTypesAndCategories.getCategories();
        for (int i = 0; i < categoryDynamicList.size(); i++) {
            Pair category = categoryDynamicList.get(i);
            if (category.getKey().equals(filterKey)) {
                lastSelectedCategoryPosition = i;
                lastSelectedCategoryId = category.getKey();
                return category;
            }
        }
        return null;
    }

    @Nullable
    private Pair getRealtyTypeFromFilterKey(String filterKey) {
        if (searchFormTypesAndCategories == null) {
            return null;
        }
        // Uses the category key stored by getCategoryFromFilterKey; if no category matched, the
        // lookup key is null and no realty type is found.
        ArrayList<Pair> realtyTypeDynamicList = searchFormTypesAndCategories.getRealtyTypes().get(lastSelectedCategoryId);
        if (realtyTypeDynamicList != null) {
            for (int i = 0; i < realtyTypeDynamicList.size(); i++) {
                Pair realtyType = realtyTypeDynamicList.get(i);
                if (realtyType.getKey().equals(filterKey)) {
                    lastSelectedRealtyTypePosition = i;
                    return realtyType;
                }
            }
        }
        return null;
    }

    @Override
    public void gettingMyRealtyCountSuccess(MenuRealties menuRealties) {
        // The search button works only when the count is not zero, so the user cannot confirm a
        // filter with no matches; the button text shows the count.
        searchBtn.setOnClickListener(menuRealties.getCount() != 0 ? searchBtnListener : null);
        searchBtn.setText(getString(R.string.search_with_value, menuRealties.getCount()));
        searchProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void gettingMyRealtyCountFailure() {
        // On failure the button shows zero and stays inactive until a later count succeeds.
        searchBtn.setOnClickListener(null);
        searchBtn.setText(getString(R.string.search_with_value, 0));
        searchProgressBar.setVisibility(View.GONE);
    }

    private void getMyRealtyCount() {
        if (connectionDetector.isConnectingToInternet()) {
            // The listener is removed while a request runs, so the user cannot confirm before the
            // new count arrives.
            searchBtn.setOnClickListener(null);
            searchProgressBar.setVisibility(View.VISIBLE);
            // "langId" is added to the map only for the request and removed again in
            // searchBtnListener.
            filterMap.put("langId", langId);
            repository.startGettingMyRealtyCountWithFilter(fragmentType, generateFilterString(filterMap), this);
        } else {
            showNoInternetActivity();
        }
    }

    private final TextWatcher localTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only emits; the debounced subscriber set up in onCreate does the work.
            subject.onNext(s.toString());
        }
    };

    private final ActivityResultLauncher<Intent> operationTypeResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            if (result.getData() != null) {
                Intent data = result.getData();
                // A missing "position" extra gives -1, and such results are ignored.
                int selectedItemId = data.getIntExtra("position", -1);
                if (selectedItemId >= 0) {
                    lastSelectedOperationTypePosition = selectedItemId;
                    Pair selectedItem = searchFormTypesAndCategories
                            .getAdvertTypes()
                            .get(lastSelectedOperationTypePosition);
                    // An operation keyed "0" is stored as an empty value, so it does not narrow
                    // the filter.
                    filterMap.put("operation", selectedItem.getKey().equals("0") ? "" : selectedItem.getKey());
                    operationTypeText.setText(selectedItem.getValue());
                    getMyRealtyCount();
                }
            }
        }
    });

    private final ActivityResultLauncher<Intent> categoryResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            if (result.getData() != null) {
                Intent data = result.getData();
                int selectedItemId = data.getIntExtra("position", -1);
                if (selectedItemId >= 0) {
                    lastSelectedCategoryPosition = selectedItemId;
                    Pair selectedItem = searchFormTypesAndCategories
                            .getCategories()
                            .get(lastSelectedCategoryPosition);
                    lastSelectedCategoryId = selectedItem.getKey();
                    filterMap.put("realty_type_parent_id", selectedItem.getKey());
                    categoryTypeText.setText(selectedItem.getValue());
                    try {
                        // A new category makes the old realty type invalid, so its key, label and
                        // position are all reset.
                        filterMap.remove("realty_type_id");
                    } catch (Exception ignored) {
                    }
                    realtyTypeText.setText(getString(R.string.any));
                    lastSelectedRealtyTypePosition = -1;
                    getMyRealtyCount();
                }
            }
        }
    });

    private final ActivityResultLauncher<Intent> realtyTypeResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            if (result.getData() != null) {
                Intent data = result.getData();
                int selectedItemId = data.getIntExtra("position", -1);
                if (selectedItemId >= 0) {
                    lastSelectedRealtyTypePosition = selectedItemId;
                    ArrayList<Pair> realtyTypeDynamicList = searchFormTypesAndCategories
                            .getRealtyTypes()
                            .get(lastSelectedCategoryId);
                    if (realtyTypeDynamicList != null) {
                        Pair selectedItem = realtyTypeDynamicList.get(lastSelectedRealtyTypePosition);
                        filterMap.put("realty_type_id", selectedItem.getKey());
                        getMyRealtyCount();
                        realtyTypeText.setText(selectedItem.getValue());
                    }
                }
            }
        }
    });

    private final ActivityResultLauncher<Intent> currencyResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            if (result.getData() != null) {
                Intent data = result.getData();
                int selectedItemId = data.getIntExtra("position", -1);
                if (selectedItemId >= 0) {
                    lastSelectedCurrencyPosition = selectedItemId;
                    // The position indexes the list built by setupCurrencies, the same list that
                    // was passed to SimpleListActivity.
                    Pair selectedItem = currencies.get(lastSelectedCurrencyPosition);
                    filterMap.put("price_cur", selectedItem.getKey());
                    currency.setText(selectedItem.getValue());
                    getMyRealtyCount();
                }
            }
        }
    });
}
