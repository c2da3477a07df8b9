/*
 * Shows a one-screen picker whose contents depend on the "category" extra, and returns the user's
 * choice to the caller through setResult extras. onCreate reads the extras and sets the selection
 * flags, then either asks DomDataProvider for data or builds the list itself. The list is drawn by
 * the public show methods (flat, string-keyed, expandable districts, metro groups or operation
 * types). listError is the exit when nothing can be shown. The flat paths share the parallel
 * listItemNames/listItemIds arrays, which the OK handlers read by list position. The flags set in
 * onCreate must be in place before any show method runs, since each one reads them.
 */
package com.renvotix.dom.dataProviders;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Menu;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvotix.common.util.GlobalFunctionKt;
import com.renvotix.core.LocaleProvider;
import com.renvotix.dom.R;
import com.renvotix.dom.adapters.ExpandableListAdapter;
import com.renvotix.dom.adapters.ExpandableListAdapterMultiSearch;
import com.renvotix.dom.adapters.LVGeneralSelectorAdapter;
import com.renvotix.dom.adapters.LVStringSelectorAdapter;
import com.renvotix.dom.adapters.MetroExpandableListAdapter;
import com.renvotix.dom.core.adapter.BindingAdapter;
import com.renvotix.dom.datalayer.network.response.searchform.AdditionalOperationTypeReponse;
import com.renvotix.dom.datalayer.network.response.searchform.BaseOperationTypeResponse;
import com.renvotix.dom.datalayer.network.response.searchform.OperationTypeResponse;
import com.renvotix.dom.presentationlayer.fragment.searchform.DialogSelectViewModel;
import com.renvotix.dom.presentationlayer.fragment.searchform.ItemDialogSelect;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListActivity extends Activity {

    /**
     * Flat-list adapter created by the Integer-keyed showElements; performSelection and the OK
     * handler read the active positions from it.
     */
    private LVGeneralSelectorAdapter adapter;
    /**
     * Adapter for the label-to-code lists built by the String-keyed showElements; its
     * getSelectedItem feeds performSelectionStringAdapter.
     */
    private LVStringSelectorAdapter stringAdapter;
    /**
     * Label of the leading "all" row that is added when setupAllItem holds; a row with this label
     * is returned with an empty name instead of the label.
     */
    private String DEFAULT_MARKA_MODEL_TEXT;

    /**
     * Parallel arrays indexed by list position, filled by showElements; when setupAllItem holds,
     * index 0 is the leading row with id 0.
     */
    private String[] listItemNames;
    private Integer[] listItemIds;
    /**
     * View model of the last clicked operation-type row; it stays null until a click happens, and
     * then the OK handler falls back to a checked row.
     */
    private DialogSelectViewModel selectedViewModel;

    private ProgressDialog progressDialog;
    /**
     * Defaults to true, so the leading row is added unless the intent extra or the chosen category
     * turns it off.
     */
    private boolean setupAllItem = true;
    /**
     * When true, the OK handlers return lists of ids and names instead of a single id and name.
     */
    private boolean multisearch = false;
    /**
     * Preselected item id from the intent, 0 when absent; it is used as a key into the
     * id-to-position map and compared with district area ids.
     */
    private Integer lastSelectedId;
    /**
     * Comma-separated ids preselected in multi-choice mode; it may be null when the extra is
     * missing.
     */
    private String lastSelectedIds = "";
    /**
     * Name of the operation type to pre-check; scrollToLastPosition matches it against row names.
     */
    private String lastSelectedOperationType;

    /**
     * Screen height as returned by DeviceParams.convertPixelsToDp, computed once in onCreate; both
     * showElements methods compare the wanted list height against it.
     */
    private float displayHeight = 0;
    /**
     * Id of the item to place at the top of a string-keyed list; 0 leaves the map order unchanged.
     */
    private int firstElementId = 0;

    /**
     * The values allowed in the "category" extra. onCreate resolves the extra by constant name, so
     * the strings passed to the constructors play no part in choosing a branch.
     */
    public enum RequestType{
        auto_categories("auto_categories"),
        auto_marka("auto_marka"),
        auto_marka_for_adding("auto_marka_for_adding"),
        auto_model("auto_model"),
        auto_model_for_adding("auto_model_for_adding"),
        auto_region("auto_region"),
        auto_fuel("auto_fuel"),
        auto_gearbox("auto_gearbox"),
        auto_gearbox_for_adding("auto_gearbox_for_adding"),
        auto_privod("auto_privod"),
        auto_kuzov("auto_kuzov"),
        auto_rastamojka("auto_rastamojka"),
        auto_demage("auto_demage"),
        auto_sold("auto_sold"),
        auto_credit("auto_credit"),
        auto_confiskat("auto_credit"),
        auto_zapchast("auto_credit"),
        auto_doors("auto_doors"),
        rashod_type("rashod_type"),
        currency_selector("currency_selector"),
        view_photo_capture_types("view_photo_capture_types"),
        years_for_adding_selector("years_for_adding_selector"),
        auto_color("auto_color"),
        auto_ex_types("auto_ex_types"),
        view_advert_types("view_advert_types"),
        auto_sorting_types("auto_sorting_types"),
        select_user_phone("select_user_phone"),
        get_states("get_states"),
        get_cities("get_cities"),
        get_cities_for_search("get_cities_for_search"),
        get_states_for_search("get_states_for_search"),
        auto_prignan_states("auto_prignan_states"),
        auto_addind_period("auto_addind_period"),
        dom_categories("dom_categories"),
        realty_type("realty_type"),
        operation_type("operation_type"),
        dom_region_center_selector("dom_region_center_selector"),
        dom_region_selector("dom_region_selector"),
        dom_city_selector("dom_city_selector"),
        year_of_construction("year_of_construction"),
        dom_district_selector("dom_district_selector"),
        dom_currency_selector("dom_currency_selector"),
        my_active_adverts_sorting_types("my_active_adverts_sorting_types"),
        my_archive_adverts_sorting_types("my_archive_adverts_sorting_types"),
        my_draft_adverts_sorting_types("my_draft_adverts_sorting_types"),
        dom_sorting_types("dom_sorting_types"),
        dom_adding_period("dom_sorting_types"),
        reason_of_complaint("reason_of_complaint"),
        dom_metro_selector("dom_metro_selector"),
        dom_newbuilds_sorting_types("dom_newbuilds_sorting_types"),
        registration_date_selector("registration_date_selector"),
        dom_categories_adding("dom_categories_adding"),
        realty_type_adding("realty_type_adding"),
        operation_type_adding("operation_type_adding"),
        top_period("top_period"),
        publish_period("publish_period"),
        ria_categories("ria_categories"),
        ria_subcategory_select("ria_subcategory_select"),
        ria_region_selector("ria_region_selector"),
        ria_adding_advert_region_selector("ria_adding_advert_region_selector"),
        ria_city_selector("ria_city_selector"),
        ria_adding_advert_city_selector("ria_adding_advert_city_selector"),
        ria_currency_selector("ria_currency_selector"),
        ria_sorting_types("ria_sorting_types"),
        notific_type("notific_type"),
        ria_service_area_selector("ria_service_area_selector");

        private final String typeValue;

        private RequestType(String s) {
            typeValue = s;
        }

        /**
         * Enum.valueOf matches the exact constant name and throws IllegalArgumentException for an
         * unknown name, or NullPointerException when the name is null. For example,
         * "dom_adding_period" resolves to the dom_adding_period constant whatever string that
         * constant holds.
         */
        public static RequestType getType(String name){
            return Enum.valueOf(RequestType.class, name);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is replaced before onCreate, so every getString and layout in this
        // activity resolves against the context returned by LocaleProvider.updateLocale.
        super.attachBaseContext(LocaleProvider.updateLocale(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        // getPreferences gives a preference file private to this activity, which is handed to the
        // data provider together with the activity.
        SharedPreferences userDetailsSP = this.getPreferences(MODE_PRIVATE);
        DomDataProvider dataProvider = new DomDataProvider(this, userDetailsSP);

        // Measured once here because both showElements methods cap the list height against this
        // value.
        displayHeight = DeviceParams.convertPixelsToDp(getResources().getDisplayMetrics().heightPixels, this);
        DEFAULT_MARKA_MODEL_TEXT = getString(R.string.default_select_text);

        // Shown before any data is requested; each show method or listError dismisses or cancels
        // it once its data arrives.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.data_progress));
        progressDialog.show();

        Intent starter = getIntent();

        TextView titleTextView = findViewById(R.id.list_title);


        if (starter.hasExtra("title")) {
            titleTextView.setText(starter.getStringExtra("title"));
        }

        // Required: it selects the branch below, and RequestType.getType throws when the extra is
        // missing or unknown.
        String category = starter.getStringExtra("category");

        // Only overwrites the default when the extra is present, so a missing extra keeps the
        // leading row enabled.
        if (starter.hasExtra("setup_ALL_item")) {
            setupAllItem = starter.getBooleanExtra("setup_ALL_item", true);
        }

        // getIntExtra returns 0 when absent, which the id-to-position map resolves to position 0.
        lastSelectedId = starter.getIntExtra("last_selected_id", 0);
        // May be null. Each path checks for that before splitting.
        lastSelectedIds = starter.getStringExtra("last_selected_ids");

        switch (RequestType.getType(category)) {
            case dom_newbuilds_sorting_types:
                dataProvider.getSortingNewbuilds(this);
                break;
            case dom_sorting_types:
                dataProvider.getSortingResultsTypes(this);
                break;
            case my_active_adverts_sorting_types:
                dataProvider.getMyActiveAdvertsSortingTypes(this);
                break;
            case my_archive_adverts_sorting_types:
                dataProvider.getMyArchiveAdvertsSortingTypes(this);
                break;
            case my_draft_adverts_sorting_types:
                dataProvider.getMyDraftAdvertsSortingTypes(this);
                break;
            case dom_adding_period:
                // The previous period value is passed along so the provider can mark it as
                // selected.
                dataProvider.getDomAddingPeriod(this, starter.getStringExtra("last_selected_period_value"));
                break;
            // Phones arrive as a JSON object string keyed by arbitrary names. Only values that are
            // objects are kept; they are sorted by PhoneComparator and stored phone to phone_int
            // in that order. A JSONException skips showPhones entirely and only prints the trace.
            case select_user_phone:
                setupAllItem = false;
                JSONObject phones = null;
                try {
                    phones = new JSONObject(starter.getStringExtra("phones"));
                    List<JSONObject> phoneList = new ArrayList<>();
                    Iterator<?> keys = phones.keys();

                    while( keys.hasNext() ){
                        String key = (String)keys.next();
                        // optJSONObject returns null for values that are not objects, so strings
                        // or numbers under a key are skipped rather than failing getJSONObject.
                        if ( phones.optJSONObject(key) != null ) {
                            phoneList.add(phones.getJSONObject(key));
                        }
                    }

                    Collections.sort(phoneList,new PhoneComparator());

                    // LinkedHashMap keeps the sorted order. A repeated "phone" value keeps its
                    // first position but takes the later phone_int.
                    Map<String, String> userPhones = new LinkedHashMap<>();
                    for (int i = 0, size = phoneList.size(); i < size; i++) {
                        JSONObject item = phoneList.get(i);
                        userPhones.put(item.getString("phone"), item.getString("phone_int"));
                    }

                    showPhones(userPhones);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case get_states_for_search:
                // Only the flag is changed here; no data request is made for this category.
                setupAllItem = false;
                break;
            case dom_categories:
                dataProvider.getDomCategories(this);
                break;
            case dom_categories_adding:
                dataProvider.getCategoriesForAdding(this);
                break;
            case realty_type:
                dataProvider.getRealtyTypes(starter.getIntExtra("selected_category_id", 0), this);
                break;
            case realty_type_adding:
                dataProvider.getRealtyTypesForAdding(this, starter.getIntExtra("selected_category_id", 0));
                break;
            case operation_type:
                // The intent key itself comes from a string resource; the value is later matched
                // by name in scrollToLastPosition.
                lastSelectedOperationType = starter.getStringExtra(getString(R.string.intent_key_last_selected_operation_type));
                dataProvider.getOperationTypes(this);
                break;
            case operation_type_adding:
                dataProvider.getOperationTypesForAdding(this, starter.getIntExtra("selected_realty_type_id", 0));
                break;
            case reason_of_complaint:
                dataProvider.getComplainsList(this);
                break;
            case dom_region_selector:
                // Regions are listed without the leading row, and firstElementId lets the caller
                // pin one region at the top.
                setupAllItem = false;
                firstElementId = starter.getIntExtra("first_element_id", 0);
                dataProvider.getDomRegions(this);
                break;
            case dom_region_center_selector:
                firstElementId = starter.getIntExtra("first_element_id", 0);
                dataProvider.getDomRegionCenters(this);
                break;
            case dom_city_selector:
                dataProvider.getCitiesForRegion(this, starter.getIntExtra("selected_region_id", 0));
                break;
            case dom_district_selector:
                multisearch = starter.getBooleanExtra("multisearch", false);
                dataProvider.getDistrictsForCity(this, starter.getIntExtra("selected_city_id",0));
                break;
            case dom_metro_selector:
                // Forced to single choice whatever the intent says, because the metro list only
                // returns one id and name.
                multisearch = false;
                dataProvider.getMetroForCity(this, starter.getIntExtra("selected_city_id",0));
                break;
            case year_of_construction:
                multisearch = starter.getBooleanExtra("multisearch", false);
                // Here the leading row defaults to false, unlike the class default, because the
                // extra is read again with a false default.
                setupAllItem = starter.getBooleanExtra("setup_ALL_item", false);
                String itemsArray = starter.getStringExtra("chb_items_array_str");

                JSONArray jsonArray = null;
                try {
                    jsonArray = new JSONArray(itemsArray);
                    // TreeMap orders years by id ascending. For example, ids 2010, 2005, 2020 are
                    // listed as 2005, 2010, 2020, and a repeated id keeps the last name.
                    Map<Integer, String> itemsMap = new TreeMap<>();

                    for (int i = 0, size = jsonArray.length(); i < size; i++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        itemsMap.put(item.getInt("id"), item.getString("name"));
                    }

                    // The cast on null picks the Integer-keyed overload; a bare null would be
                    // ambiguous between the two showElements methods.
                    showElements(itemsMap, (Map<String, Integer>) null);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case top_period:
                // The preselected code is passed as a string so it can be compared with the map
                // values; for example, lastSelectedId 7 becomes "7".
                showElements(getDataForAddTopPeriod(), lastSelectedId.toString());
                break;
            case publish_period:
                showElements(getDataForAddTopPublishPeriod(), lastSelectedId.toString());
                break;
            case registration_date_selector:
                multisearch = starter.getBooleanExtra("multisearch", false);
                // Null items make showElements take the string-keyed branch with the
                // registration-date entries.
                showElements(null, getDataForRegistrationDate());
                break;
            default:
                break;
        }
    }

    /**
     * Builds the flat list from either an id-to-name map or a name-to-id map (items wins when both
     * are given). It fills listItemNames/listItemIds and an id-to-position map, restores the
     * previous selection, and wires OK and cancel. The progress dialog is dismissed even when both
     * maps are empty, in which case no list is shown.
     */
    public void showElements(Map<Integer, String> items, Map<String, Integer> stringItems) {
        RelativeLayout listLayout = findViewById(R.id.list_container);
        Integer itemsSize = 0;

        if (items != null) {
            itemsSize = items.size();
        } else if (stringItems != null) {
            itemsSize = stringItems.size();
        }

        float navigationBarHeight = DeviceParams.getNavigationBarHeight(this);

        // The wanted height grows by 43 per item on top of 150; for example, 10 items give 580. It
        // is applied only when it stays below the display height minus the navigation bar and a
        // further 10; otherwise the layout height is left as it is.
        int newHeight = itemsSize * 43 + 150;
        if (newHeight < (displayHeight - (int)DeviceParams.convertPixelsToDp(navigationBarHeight, this) - 10)) {
            ((FrameLayout.LayoutParams) listLayout.getLayoutParams()).height = DeviceParams.convertDpToPixels(newHeight, this);
        }

        // Maps each item id to its list position and is read to restore single and multiple
        // selections; SparseIntArray.get returns 0 for an id that is not present.
        SparseIntArray indexForFastScroll = new SparseIntArray();

        boolean hasElements = false;

        if (items != null && items.size() > 0) {
            String[] array = new String[items.size()];
            Integer[] arrayIds = new Integer[items.size()];

            int i = 0;

            // The arrays are replaced with ones a slot larger, and real items start at index 1. A
            // real item with id 0 later overwrites the 0-to-0 mapping with its own position.
            if (setupAllItem) {
                array = new String[items.size() + 1];
                arrayIds = new Integer[items.size() + 1];

                array[0] = DEFAULT_MARKA_MODEL_TEXT;
                arrayIds[0] = 0;
                indexForFastScroll.put(0, 0);
                i = 1;
            }

            // Row order follows the map's iteration order, for example ascending ids for the
            // TreeMap built for years.
            for (Map.Entry<Integer, String> entry : items.entrySet()) {
                array[i] = entry.getValue();
                arrayIds[i] = entry.getKey();
                indexForFastScroll.put(entry.getKey(), i);
                i++;
            }
            listItemNames = array;
            listItemIds = arrayIds;

            hasElements = true;
        } else if (stringItems != null && stringItems.size() > 0) {

            String[] array = new String[stringItems.size()];
            Integer[] arrayIds = new Integer[stringItems.size()];

            int i = 0;
            if (setupAllItem) {
                array = new String[stringItems.size() + 1];
                arrayIds = new Integer[stringItems.size() + 1];

                array[0] = DEFAULT_MARKA_MODEL_TEXT;
                arrayIds[0] = 0;
                indexForFastScroll.put(0, 0);
                i = 1;
            }

            String centerName = "";
            // The first pass copies the entry whose id equals firstElementId right after the
            // optional leading row and remembers its name.
            if (firstElementId > 0)
                for (final Map.Entry<String, Integer> entry : stringItems.entrySet()) {
                    if(entry.getValue().equals(firstElementId)) {
                        array[i] = entry.getKey();
                        arrayIds[i] = entry.getValue();
                        indexForFastScroll.put(entry.getValue(), i);
                        i++;
                        centerName = entry.getKey();
                    }
                }
            for (final Map.Entry<String, Integer> entry : stringItems.entrySet()) {

                // This skips only the entry already placed by the first pass. For example, with
                // {"A":3,"B":5,"C":7}, firstElementId 5 and no leading row, B goes to 0, then A to
                // 1, B is skipped and C goes to 2. With no match, centerName stays empty and
                // nothing is skipped.
                if (!(centerName.isEmpty() || !entry.getKey().equals(centerName))) continue;
                array[i] = entry.getKey();
                arrayIds[i] = entry.getValue();
                indexForFastScroll.put(entry.getValue(), i);
                i++;
            }

            listItemNames = array;
            listItemIds = arrayIds;
            hasElements = true;
        }

        if (hasElements) {
            final ArrayList<Integer> selectedItems = new ArrayList<>();

            if (multisearch) {
                String[] selectedArray;
                // Each comma-separated id is trimmed, parsed and turned into a position. For
                // example, " 12, 40" looks up ids 12 and 40, and an id not in the list resolves to
                // position 0. Integer.parseInt throws on a non-numeric part.
                if (lastSelectedIds != null && lastSelectedIds.length() > 0) {
                    selectedArray = lastSelectedIds.split(",");
                    List<String> selectedIds = new ArrayList<>(Arrays.asList(selectedArray));

                    int selectedIdsSize = selectedIds.size();
                    if (selectedIdsSize > 0) {
                        for (int i = 0; i < selectedIdsSize; i++) {
                            selectedItems.add(indexForFastScroll.get(Integer.parseInt(selectedIds.get(i).trim())));
                        }
                    }
                }
            }

            // An id not in the list, including the default 0 when there is no leading row, gives
            // position 0.
            int selectedPosition = indexForFastScroll.get(lastSelectedId);
            adapter = new LVGeneralSelectorAdapter(this, null, listItemNames, selectedPosition, multisearch, selectedItems);
            ListView simpleListView = findViewById(R.id.listView_simple);
            simpleListView.setVisibility(View.VISIBLE);

            findViewById(R.id.ok_cancell_layout).setVisibility(View.VISIBLE);
            TextView okSelectedPeriod = findViewById(R.id.ok_button);
            // In multi-choice mode the checked positions are mapped back through the parallel
            // arrays and returned as string lists under list_item_ids and list_item_names, with
            // the leading row's name sent as "". Otherwise a single result is sent through
            // performSelection.
            okSelectedPeriod.setOnClickListener(view -> {
                if (multisearch) {
                    ArrayList<Integer> checkedPositions = adapter.getActiveMultiPositions();
                    int selectedSize = checkedPositions.size();
                    ArrayList<String> selected_item_ids = new ArrayList<>();
                    ArrayList<String> selected_item_names = new ArrayList<>();
                    Intent intent = new Intent();
                    if (selectedSize > 0) {
                        for (int i = 0; i < selectedSize; i++) {
                            selected_item_ids.add(listItemIds[checkedPositions.get(i)].toString());
                            selected_item_names.add(listItemNames[checkedPositions.get(i)].equals(DEFAULT_MARKA_MODEL_TEXT)?"":listItemNames[checkedPositions.get(i)]);
                        }
                    }

                    intent.putExtra("list_item_ids", selected_item_ids);
                    intent.putExtra("list_item_names", selected_item_names);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    performSelection();
                }
            });
            TextView cancellSelectedPeriod = findViewById(R.id.cancell_button);
            cancellSelectedPeriod.setOnClickListener(view -> finish());


            simpleListView.setFastScrollEnabled(true);
            simpleListView.setAdapter(adapter);
            // The list jumps to the preselected row and also scrolls smoothly to it, so that row
            // is on screen when the list opens.
            simpleListView.setSelection(indexForFastScroll.get(lastSelectedId));
            simpleListView.smoothScrollToPosition(indexForFastScroll.get(lastSelectedId));

        }

        progressDialog.dismiss();
    }

    /**
     * Shows a label-to-code map (the key is the label, the value is the code) with selectedKey
     * marking the preselected code. Only the height cap and the OK/cancel wiring are shared with
     * the other overload; this one does not touch indexForFastScroll or the leading row.
     */
    public void showElements(Map<String, String> items, String selectedKey) {
        if (items != null && items.size() > 0) {
            int newHeight;
            RelativeLayout listLayout = findViewById(R.id.list_container);
            Integer itemsSize = items.size();
            float navigationBarHeight = DeviceParams.getNavigationBarHeight(this);
            newHeight = itemsSize * 43 + 150;

            if (newHeight < (displayHeight - (int)DeviceParams.convertPixelsToDp(navigationBarHeight, this) - 10)) {
                ((FrameLayout.LayoutParams) listLayout.getLayoutParams()).height = DeviceParams.convertDpToPixels(newHeight, this);
            }

            stringAdapter = new LVStringSelectorAdapter(this, items, selectedKey);
            ListView simpleListView = findViewById(R.id.listView_simple);
            simpleListView.setVisibility(View.VISIBLE);
            simpleListView.setFastScrollEnabled(true);
            simpleListView.setAdapter(stringAdapter);
            // Values are taken in map order, so a code's index here matches its row. For example,
            // in the top-period map "0" is at 0 and "3" is at 3.
            String[] values = items.values().toArray(new String[0]);


            findViewById(R.id.ok_cancell_layout).setVisibility(View.VISIBLE);
            TextView okSelectedPeriod = findViewById(R.id.ok_button);
            okSelectedPeriod.setOnClickListener(view -> {
                if (multisearch) {
                    ArrayList<Integer> selectedItems = adapter.getActiveMultiPositions();
                    int selectedSize = selectedItems.size();
                    ArrayList<String> selected_item_ids = new ArrayList<>();
                    ArrayList<String> selected_item_names = new ArrayList<>();
                    Intent intent = new Intent();
                    if (selectedSize > 0) {
                        for (int i = 0; i < selectedSize; i++) {
                            selected_item_ids.add(listItemIds[selectedItems.get(i)].toString());
                            selected_item_names.add(listItemNames[selectedItems.get(i)].equals(DEFAULT_MARKA_MODEL_TEXT)?"":listItemNames[selectedItems.get(i)]);
                        }
                    }

                    intent.putExtra("list_item_ids", selected_item_ids);
                    intent.putExtra("list_item_names", selected_item_names);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    // The adapter reports the chosen row as a JSONObject with selectedKey and
                    // selectedValue, and these are returned as list_item_key and list_item_value.
                    JSONObject resultObject = stringAdapter.getSelectedItem();
                    try {
                        performSelectionStringAdapter(resultObject.getString("selectedKey"), resultObject.getString("selectedValue"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            TextView cancellSelectedPeriod = findViewById(R.id.cancell_button);
            cancellSelectedPeriod.setOnClickListener(view -> finish());


            // indexOf compares selectedKey with the codes, not the labels, and returns -1 when no
            // code matches.
            int selectedPosition = Arrays.asList(values).indexOf(selectedKey);
            simpleListView.setSelection(selectedPosition);
            simpleListView.smoothScrollToPosition(selectedPosition);

        }

        progressDialog.dismiss();
    }

    /**
     * Returns the id as an Integer under list_item_id. Choosing the leading row yields id 0 and an
     * empty name, so the caller can tell "all" from a real item.
     */
    public void performSelection() {
        int selected = adapter.getActivePosition();
        Intent intent = new Intent();
        intent.putExtra("list_item_id", listItemIds[selected]);
        intent.putExtra("list_item_name", listItemNames[selected].equals(DEFAULT_MARKA_MODEL_TEXT)?"":listItemNames[selected]);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void performSelectionStringAdapter(String selectedKey, String selectedValue) {
        Intent intent = new Intent();
        intent.putExtra("list_item_key", selectedKey);
        intent.putExtra("list_item_value", selectedValue);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Copies the phone_int values, in the map's order, into listItemNames and then dismisses the
     * progress dialog; an empty or null map only dismisses it.
     */
    public void showPhones(Map<String, String> phones) {
        if (phones != null && phones.size() > 0) {
            String[] array = new String[phones.size()];
            int i = 0;
            for (Map.Entry<String, String> entry : phones.entrySet()) {
                array[i] = entry.getValue();
                i++;
            }
            listItemNames = array;
        }

        progressDialog.dismiss();
    }

    /**
     * Expects {"districts":{"items":[{"name":…,"items":[{"areaID":…,"name":…},…]},…]}}. Each outer
     * entry becomes a group whose children are sorted by name. districtIds collects areaID to name
     * across all groups, and selectedKey becomes the name of the child whose areaID equals
     * lastSelectedId. If "districts" cannot be read, the loop sees an empty array and no groups
     * are added.
     */
    public void showExpandableList(JSONObject apiAnswer) {

        JSONArray districtsParent = new JSONArray();
        try {
            districtsParent = apiAnswer.getJSONObject("districts").getJSONArray("items");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        List<String> listGroupTitles = new ArrayList<>();
        JSONArray listDistricts;
        JSONObject districtTmp;
        LinkedHashMap<String, JSONArray> listChilds = new LinkedHashMap<>();
        JSONObject districtIds = new JSONObject();
        String selectedKey = "";

        for (int i = 0; i < districtsParent.length(); i++) {
            try {
                districtTmp = districtsParent.getJSONObject(i);
                listGroupTitles.add(districtTmp.getString("name"));
                listDistricts = districtTmp.getJSONArray("items");
                JSONArray listChild = new JSONArray();

                // Children are copied into a list so Collections.sort can order them with the
                // Ukrainian collator, then written back in that order into a fresh JSONArray.
                List<JSONObject> jsonValues = new ArrayList<>();
                for (int j = 0; j < listDistricts.length(); j++) {
                    jsonValues.add(listDistricts.getJSONObject(j));
                }
                Collections.sort(jsonValues, new DistrictComparator());
                for (int j = 0; j < listDistricts.length(); j++) {
                    listChild.put(jsonValues.get(j));
                }
                // Groups are keyed by name in insertion order, so the adapter's group order
                // matches listGroupTitles.
                listChilds.put(districtTmp.getString("name"), listChild);

                int listChildSize = listChild.length();
                if (listChildSize > 0) {
                    for (int j = 0; j < listChildSize; j++) {
                        JSONObject tmp = listChild.getJSONObject(j);

                        districtIds.put(tmp.getString("areaID"), tmp.getString("name"));
                        Integer tmpAreaId = Integer.parseInt(tmp.getString("areaID"));
                        if (tmpAreaId.equals(lastSelectedId)) {
                            selectedKey = tmp.getString("name");
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        ExpandableListView expandableListView = findViewById(R.id.elvMain);
        expandableListView.setVisibility(View.VISIBLE);

        if (multisearch) {
            ArrayList<String> selectedItems;
            // Previously chosen ids stay as strings, split on commas without trimming, which is
            // the form ExpandableListAdapterMultiSearch receives together with the districtIds
            // lookup.
            selectedItems = lastSelectedIds == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(lastSelectedIds.split(",")));

            ExpandableListAdapterMultiSearch  expListAdapter = new ExpandableListAdapterMultiSearch(this, listGroupTitles,
                    listChilds, selectedItems, districtIds);
            expandableListView.setAdapter(expListAdapter);
            // All groups are expanded in multi-choice mode so preselected children in any group
            // are visible.
            for (int i = 0; i < expListAdapter.getGroupCount(); i++) {
                expandableListView.expandGroup(i);
            }

            progressDialog.dismiss();

            findViewById(R.id.ok_cancell_layout).setVisibility(View.VISIBLE);
            TextView okSelectedPeriod = findViewById(R.id.ok_button);
            okSelectedPeriod.setOnClickListener(view -> {
                // The adapter returns the checked id-to-name pairs in insertion order; the ids are
                // sent as strings under list_item_ids.
                LinkedHashMap<Integer, String> checkedItems = expListAdapter.getActiveMultiPositions();
                ArrayList<String> selected_item_ids = new ArrayList<>();
                ArrayList<String> selected_item_names = new ArrayList<>();

                if (checkedItems.size() > 0) {
                    for (Map.Entry<Integer, String> entry : checkedItems.entrySet()) {
                        selected_item_ids.add(entry.getKey().toString());
                        selected_item_names.add(entry.getValue());
                    }
                }

                Intent intent = new Intent();
                intent.putExtra("list_item_ids", selected_item_ids);
                intent.putExtra("list_item_names", selected_item_names);
                setResult(Activity.RESULT_OK, intent);
                finish();
            });
            TextView cancellSelectedPeriod = findViewById(R.id.cancell_button);
            cancellSelectedPeriod.setOnClickListener(view -> finish());
        } else {
            ExpandableListAdapter listAdapter = new ExpandableListAdapter(this, listGroupTitles, listChilds, lastSelectedId, selectedKey);
            expandableListView.setAdapter(listAdapter);
            // In single-choice mode only the first group starts expanded.
            expandableListView.expandGroup(0);

            progressDialog.dismiss();

            findViewById(R.id.ok_cancell_layout).setVisibility(View.VISIBLE);
            TextView okSelectedPeriod = findViewById(R.id.ok_button);
            okSelectedPeriod.setOnClickListener(view -> {
                // The district id and name come from the adapter's active child and are returned
                // as a single result.
                Integer selectedDistrictId = listAdapter.getActivePositionId();
                String selected = listAdapter.getActivePositionName();
                Intent intent = new Intent();
                intent.putExtra("list_item_id", selectedDistrictId);
                intent.putExtra("list_item_name", selected);
                setResult(Activity.RESULT_OK, intent);
                finish();
            });
            TextView cancellSelectedPeriod = findViewById(R.id.cancell_button);
            cancellSelectedPeriod.setOnClickListener(view -> finish());
        }

        expandableListView.setFastScrollEnabled(true);

    }

    /**
     * Expects an array of groups, each an array whose element 0 is a header object with "name" and
     * whose remaining elements are stations. For example, [[{name:"L1"}, s1, s2]] gives the group
     * "L1" with children s1 and s2. A group that fails to parse is skipped with its trace printed.
     */
    public void showMetroExpandableList(JSONArray apiAnswer, int cityId) {
        if (cityId == 11) // Дніпро: загортаємо станції в одну групу із заголовком
            apiAnswer = getDneprMetro(apiAnswer);

        List<String> listGroupTitles = new ArrayList<>();
        JSONObject metroTmp;
        LinkedHashMap<String, JSONArray> listChilds = new LinkedHashMap<>();

        for (int i = 0, metroApiAnswerSize=apiAnswer.length(); i < metroApiAnswerSize; i++) {
            try {
                JSONArray groupMetroItems = apiAnswer.getJSONArray(i);
                metroTmp = groupMetroItems.getJSONObject(0);
                String groupName = metroTmp.optString("name");

                JSONArray listChild = new JSONArray();
                for (int j = 1, metroItemsSize = groupMetroItems.length(); j < metroItemsSize; j++) {
                    listChild.put(groupMetroItems.getJSONObject(j));
                }

                // The names list keeps every group title in order, while the map keys children by
                // name.
                listChilds.put(groupName, listChild);
                listGroupTitles.add(groupName);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        ExpandableListView expandableListView = findViewById(R.id.elvMain);
        expandableListView.setVisibility(View.VISIBLE);

        // The empty string passed as the last argument leaves the adapter without a preselected
        // name; only lastSelectedId marks the chosen station.
        MetroExpandableListAdapter listAdapter = new MetroExpandableListAdapter(this, listGroupTitles, listChilds, lastSelectedId, "");
        expandableListView.setAdapter(listAdapter);
        expandableListView.expandGroup(0);

        progressDialog.dismiss();

        findViewById(R.id.ok_cancell_layout).setVisibility(View.VISIBLE);
        TextView okSelectedPeriod = findViewById(R.id.ok_button);
        okSelectedPeriod.setOnClickListener(view -> {
            Integer selectedDistrictId = listAdapter.getActivePositionId();
            String selected = listAdapter.getActivePositionName();
            Intent intent = new Intent();
            intent.putExtra("list_item_id", selectedDistrictId);
            intent.putExtra("list_item_name", selected);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        TextView cancellSelectedPeriod = findViewById(R.id.cancell_button);
        cancellSelectedPeriod.setOnClickListener(view -> finish());

        expandableListView.setFastScrollEnabled(true);

    }

    /**
     * Reshapes a flat station array into the grouped form: a header object with a localized title
     * is inserted at index 0 of the given array (which is changed in place), and that array is
     * wrapped as the only group. For example, [s1, s2] becomes [[{name:title}, s1, s2]]. On a
     * JSONException the error is logged and an empty array is returned, so no groups are shown.
     */
    private JSONArray getDneprMetro (JSONArray metroDataForDnepr) {
        JSONArray finalResult = new JSONArray();
        try {
            JSONObject detailsDnepr = new JSONObject();
            detailsDnepr.put("name", getString(R.string.metro_dnepr__header_title));
            addToJsonPos(0, detailsDnepr, metroDataForDnepr);
            finalResult.put(metroDataForDnepr);
        }
        catch (JSONException e) {
            GlobalFunctionKt.logE("ListActivity", "Dnepr metro parsing -> " + e.getMessage());
        }

        return finalResult;
    }

    /**
     * Inserts jo at index by shifting elements one slot to the right, working from the end. For
     * example, [a, b] with index 0 runs put(2,b), put(1,a), put(0,jo) and gives [jo, a, b]. When
     * the array is no longer than index, nothing shifts and jo is written at index.
     */
    public void addToJsonPos(int index, JSONObject jo, JSONArray ja) throws JSONException {
        if (ja.length() > index)
            for (int i=ja.length(); i> index; i--){
                ja.put(i, ja.get(i-1));
            }
        ja.put(index, jo);
    }

    /**
     * Fills a RecyclerView with the main operation types, a synthetic "newbuilding" entry inserted
     * at position 1, then each additional group as an optional header row followed by its items.
     * The synthetic entry is added again right after any item whose id is "1_2_1". add(1, …) needs
     * response.main to hold at least one entry, or it throws IndexOutOfBoundsException.
     */
    public void showOperationTypes(OperationTypeResponse response) {
        final BindingAdapter<ItemDialogSelect> adapter = new BindingAdapter<>();
        RecyclerView rvSelectType = findViewById(R.id.rv_select);
        rvSelectType.setVisibility(View.VISIBLE);

        progressDialog.cancel();

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvSelectType.setLayoutManager(linearLayoutManager);
        rvSelectType.setAdapter(adapter);
        final ObservableArrayList<ItemDialogSelect> list = new ObservableArrayList<>();

        for (BaseOperationTypeResponse baseOperationType: response.main) {
            list.add(generateDialogItem(baseOperationType, R.layout.general_lv_item));
        }

        // The same response object feeds both newbuilding rows, but generateDialogItem gives each
        // row its own view model, so checking one does not check the other.
        BaseOperationTypeResponse item = new BaseOperationTypeResponse();
        item.id = "newbuilding";
        item.name = getString(R.string.new_building_oper_type);
        item.category = 1;
        item.realtyType = 2;
        item.operationType = 1;

        list.add(1, generateDialogItem(item, R.layout.general_lv_item));

        for (AdditionalOperationTypeReponse additionalOperationTypeReponse: response.additional) {

            // A header row is added only for a named group; items of an unnamed group follow the
            // previous rows directly.
            if(!TextUtils.isEmpty(additionalOperationTypeReponse.name))
                list.add(generateDialogItem(additionalOperationTypeReponse, R.layout.item_operation_type_header));

            for (BaseOperationTypeResponse baseOperationType: additionalOperationTypeReponse.items) {
                ItemDialogSelect newItem = generateDialogItem(baseOperationType, R.layout.general_lv_item);
                list.add(newItem);

                if (TextUtils.equals(((DialogSelectViewModel) newItem.getViewModel()).getId(), "1_2_1"))
                    list.add(generateDialogItem(item, R.layout.general_lv_item));
            }
        }

        adapter.setOnItemClickListener((BindingAdapter.OnItemClickListener<ItemDialogSelect>) clickedItem -> {
            // Header rows use a different layout id, so clicks on them are ignored. A click on a
            // normal row unchecks every row first, which keeps a single row checked.
            if (clickedItem.getItemType() == R.layout.general_lv_item) {
                disablePreviousSelectedItems(adapter.getItems());
                DialogSelectViewModel viewModel = (DialogSelectViewModel) clickedItem.getViewModel();
                viewModel.setChecked(true);
                selectedViewModel = viewModel;
            }
        });

        ((TextView) findViewById(R.id.ok_button)).setOnClickListener(v -> {
            // When no row was clicked, the row pre-checked by scrollToLastPosition is used; if
            // none is checked either, the button does nothing and the screen stays open.
            if (selectedViewModel == null) {
                for (ItemDialogSelect sl : adapter.getItems()) {
                    if (((DialogSelectViewModel) sl.getViewModel()).getChecked()) {
                        selectedViewModel = (DialogSelectViewModel) sl.getViewModel();
                        break;
                    }
                }
            }

            if (selectedViewModel != null) {
                Intent intent = new Intent();
                intent.putExtra("category", selectedViewModel.getCategory());
                intent.putExtra("operation_type", selectedViewModel.getOperationType());
                intent.putExtra("realty_type", selectedViewModel.getRealtyType());
                intent.putExtra("list_item_name", selectedViewModel.getName());
                intent.putExtra("id", selectedViewModel.getId());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        findViewById(R.id.cancell_button).setOnClickListener(view -> finish());
        // Items must be set before scrolling, because scrollToLastPosition walks
        // adapter.getItems() to find the row.
        adapter.setItems(list);
        scrollToLastPosition(adapter, linearLayoutManager);
    }

    /**
     * Checks the first row whose name equals lastSelectedOperationType and scrolls to it; later
     * rows with the same name, such as the second newbuilding row, are left unchecked.
     */
    private void scrollToLastPosition(BindingAdapter<ItemDialogSelect> adapter, LinearLayoutManager linearLayoutManager) {
        for (ItemDialogSelect sl : adapter.getItems()) {
            final DialogSelectViewModel viewModel = (DialogSelectViewModel) sl.getViewModel();
            if (TextUtils.equals(viewModel.getName(), lastSelectedOperationType)) {
                viewModel.setChecked(true);
                linearLayoutManager.scrollToPosition(adapter.getItems().indexOf(sl));
                break;
            }
        }
    }

    @NonNull
    private ItemDialogSelect<DialogSelectViewModel> generateDialogItem(BaseOperationTypeResponse baseOperationTypeReponse, int layout) {
        DialogSelectViewModel viewModel = new DialogSelectViewModel();
        viewModel.setCategory(baseOperationTypeReponse.category);
        viewModel.setOperationType(baseOperationTypeReponse.operationType);
        viewModel.setRealtyType(baseOperationTypeReponse.realtyType);
        viewModel.setName(baseOperationTypeReponse.name);
        viewModel.setId(baseOperationTypeReponse.id);
        // 116 is the data binding variable id for the view model
        return new ItemDialogSelect<>(viewModel, layout, 116);
    }

    /**
     * Unchecks every row, headers included, before the clicked row is checked.
     */
    private void disablePreviousSelectedItems(List<ItemDialogSelect> items) {
        for (ItemDialogSelect sl : items) {
            ((DialogSelectViewModel) sl.getViewModel()).setChecked(false);
        }
    }

    /**
     * Closes the screen without setResult, so the caller receives RESULT_CANCELED with no data.
     */
    public void listError() {
        progressDialog.dismiss();
        finish();
    }

    /**
     * Sorts phones in descending order: by "prio" when both objects have it, and on a tie by
     * "mobile_check" when both have that, otherwise by "is_checked". For example, prio 2 comes
     * before prio 1. A field missing from either object leaves that step at 0, and a JSONException
     * returns -1.
     */
    private static class PhoneComparator implements Comparator<JSONObject> {
        public int compare(JSONObject a, JSONObject b) {
            int compare = 0;
            try {
                if (a.has("prio") && b.has("prio")) {
                    Double aRate = a.has("prio") ? a.getDouble("prio") : 0;
                    Double bRate = b.has("prio") ? b.getDouble("prio") : 0;
                    compare = bRate.compareTo(aRate);
                }

                if (a.has("mobile_check") && b.has("mobile_check") && compare == 0) {
                    Double aRate = a.has("mobile_check") ? a.getDouble("mobile_check") : 0;
                    Double bRate = b.has("mobile_check") ? b.getDouble("mobile_check") : 0;
                    compare = bRate.compareTo(aRate);
                } else if (a.has("is_checked") && b.has("is_checked") && compare == 0) {
                    Double aRate = a.has("is_checked") ? a.getDouble("is_checked") : 0;
                    Double bRate = b.has("is_checked") ? b.getDouble("is_checked") : 0;
                    compare = bRate.compareTo(aRate);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return -1;
            }

            return compare;
        }
    }

    /**
     * Orders districts by "name" using a Collator for the uk-UA locale, so names sort by Ukrainian
     * alphabet rules rather than by char code; a missing name returns -1.
     */
    private static class DistrictComparator implements Comparator<JSONObject> {
        Collator ukrainianCollator = Collator.getInstance(new Locale("uk", "UA"));

        public int compare(JSONObject a, JSONObject b) {
            try {
                String aRate = a.getString("name");
                String bRate = b.getString("name");

                return ukrainianCollator.compare(aRate, bRate);
            } catch (JSONException e) {
                e.printStackTrace();
                return -1;
            }

        }
    }

    /**
     * Returns true without adding any items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Label-to-code map for the String-keyed showElements; LinkedHashMap keeps the listed order,
     * and the first entry with code "0" is the prompt row.
     */
    public Map<String, String> getDataForAddTopPublishPeriod() {
        Map<String, String> data = new LinkedHashMap<>();
        data.put(getString(R.string.select_period), "0");
        data.put(getString(R.string.publication_period_1_month_simple), "1");
        data.put(getString(R.string.publication_period_2_month_simple), "2");
        data.put(getString(R.string.publication_period_3_month_simple), "3");
        return data;
    }

    /**
     * Codes are the strings "0" to "7", "14", "21" and "28" in display order; lastSelectedId is
     * turned into one of these strings to preselect a row.
     */
    public Map<String, String> getDataForAddTopPeriod() {
        Map<String, String> data = new LinkedHashMap<>();
        data.put(getString(R.string.select_period), "0");
        data.put(getString(R.string.top_period_1_day_simple), "1");
        data.put(getString(R.string.top_period_2_day_simple), "2");
        data.put(getString(R.string.top_period_3_day_simple), "3");
        data.put(getString(R.string.top_period_4_day_simple), "4");
        data.put(getString(R.string.top_period_5_day_simple), "5");
        data.put(getString(R.string.top_period_6_day_simple), "6");
        data.put(getString(R.string.top_period_7_day_simple), "7");
        data.put(getString(R.string.top_period_14_day_simple), "14");
        data.put(getString(R.string.top_period_21_day_simple), "21");
        data.put(getString(R.string.top_period_28_day_simple), "28");
        return data;
    }

    /**
     * Name-to-id map for the Integer-valued branch of showElements. When setupAllItem holds, the
     * leading row also carries id 0, and the later put for this entry makes id 0 resolve to
     * position 1.
     */
    public Map<String, Integer> getDataForRegistrationDate() {
        Map<String, Integer> data = new LinkedHashMap<>();
        data.put(getString(R.string.registration_date_before_2013), 0);
        data.put(getString(R.string.registration_date_after_2013), 1);
        data.put(getString(R.string.registration_date_unknown), 2);
        return data;
    }
}
