/*
 * Shows a paged list of property adverts in one of two modes picked by the "type_flag" extra: a
 * fixed list of advert IDs passed in as a JSON array, or a seller's adverts found by a search
 * query. In ID mode each request takes the next batch of up to 20 IDs from a queue. In seller mode
 * a paged search first returns IDs, which are then fetched the same way. Both paths end in
 * domGetByIdCallback, which appends the items to the list shared with the adapter and updates the
 * toolbar subtitle. The loading flag keeps scroll events from starting a second request while one
 * is running. countAllAdvert stops paging once every advert is shown.
 */
package com.renvotix.dom.maps.googleMap;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.renvotix.common.dataProviders.ConnectionDetector;
import com.renvotix.common.events.Event76;
import com.renvotix.common.events.EventSender;
import com.renvotix.common.util.NotepadApiHelper;
import com.renvotix.common.util.NumberTextWatcherForThousand;
import com.renvotix.core_api.database.NewbuildPlanDao;
import com.renvotix.core_api.database.SecondaryRealtyDao;
import com.renvotix.core_api.database.ViewedDao;
import com.renvotix.dom.R;
import com.renvotix.dom.RiaApplication;
import com.renvotix.dom.adapters.LVSearchAdapterV3;
import com.renvotix.dom.dataProviders.DeviceParams;
import com.renvotix.dom.dataProviders.DomDataProvider;
import com.renvotix.dom.presentationlayer.activity.listingPageSecondaryRealty.ListingPageSecondaryRealtyActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Список объявлений, выбранных на карте, либо объявлений продавца.
 *
 */
public class MapSelectedSearchActivity extends AppCompatActivity {

    /**
     * Set by the member injector during inject(this) in onCreate, so it is only usable after that
     * call.
     */
    @Inject
    ViewedDao viewedDao;

    private ListView lvSearch;
    private LVSearchAdapterV3 lvAdapter;
    private ProgressDialog progressDialog;

    @Inject
    SecondaryRealtyDao secondaryRealtyDao;

    @Inject
    NewbuildPlanDao newbuildPlanDao;

    private View skeletonContainer;
    /**
     * Set to true before each request and cleared when results arrive; while it is true the scroll
     * listener starts no new fetch.
     */
    public boolean loading = false;

    /**
     * Snapshot of the list's scroll position, refreshed only when the scroll state changes.
     */
    private int visibleItemCount, totalItemCount, firstVisibleItem;
    private ConnectionDetector connectionDetector;
    private DomDataProvider dataProvider;
    /**
     * Backing list handed to the adapter; callbacks append to it and then notify the adapter.
     */
    private final List<JSONObject> data = new ArrayList<>();
    /**
     * Queue of advert IDs not yet requested in map mode; getTwentyIdString removes batches from
     * its front.
     */
    private final ArrayList<String> dataIntentArr = new ArrayList<>();
    // search string for seller's adverts
    private String searchStrSellerAdverts = "";
    /**
     * Counts delivered batches; seller mode sends it as the page parameter, so the first request
     * asks for page 0.
     */
    private Integer page = 0;
    // Общее количество найденных объявлений.
    private Integer countAllAdvert = 0;
    /**
     * True until the first batch arrives; the callback then clears old rows before adding new
     * ones.
     */
    private Boolean newSearch = false;
    private String searchStr = "";
    private Toolbar toolbar;
    // flags for getting data
    private boolean fromMapFlag = false;
    private boolean fromAdvertViewFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the adapter is built, because the adapter receives the injected DAOs.
        RiaApplication.getComponent().inject(this);
        setContentView(R.layout.activity_dom_search);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.data_progress));

        Intent intent = getIntent();
        connectionDetector = new ConnectionDetector(getApplicationContext());
        // для подготовки всех необходимых данных для передачи данных
        dataProvider = new DomDataProvider(this, this.getSharedPreferences("dom_search", MODE_PRIVATE));
        lvSearch = (ListView) findViewById(R.id.lv_search_dom);
        skeletonContainer = findViewById(R.id.skeleton_container);
        // Filter, sort and subscribe controls from the shared layout are hidden here.
        findViewById(R.id.filter_sort_container).setVisibility(View.GONE);
        findViewById(R.id.fab_subscribe).setVisibility(View.GONE);
        lvSearch.setPadding(0, 0, 0, 0);

        LayoutInflater lInflater = LayoutInflater.from(this);
        LinearLayoutCompat viewCup = (LinearLayoutCompat) lInflater.inflate(R.layout.lv_action_bar_cup, null);
        // наполнение listView данными, которые поступают с сервера
        lvAdapter = new LVSearchAdapterV3(this, data, this, 1, null, secondaryRealtyDao, newbuildPlanDao);
        lvSearch.setAdapter(lvAdapter);
        // The header is not counted by lvAdapter.getCount(), so the paging check below works on
        // advert rows only.
        lvSearch.addHeaderView(viewCup);
        lvSearch.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItems, int visibleItems, int totalItems) {
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // onScroll is empty, so paging is checked only when the scroll state changes.
                visibleItemCount = lvSearch.getChildCount();
                totalItemCount = lvAdapter.getCount();
                firstVisibleItem = lvSearch.getFirstVisiblePosition();

                // Example: with 20 rows loaded, 8 children on screen and first visible 8, 20 - 8 =
                // 12 is at most 8 + 5 = 13, so the next batch loads when the view nears the end.
                // The check stops once the loaded count reaches countAllAdvert.
                if (!loading && totalItemCount > 0 && (totalItemCount) < countAllAdvert &&
                        ((totalItemCount - visibleItemCount) <= (firstVisibleItem + 5))
                        && connectionDetector.isConnectingToInternet()) {
                    loading = true;
                    // Only one of the two flags is set per screen, so only one loader runs.
                    if (fromMapFlag) {
                        getNewDomItemsByID();
                    }
                    if (fromAdvertViewFlag) {
                        getNewDomItems();
                    }
                }
            }
        });
        // GET ID's from MapActivity
        String allAdvertID = intent.getStringExtra("all_advert_id");
        String typeFlag = intent.getStringExtra("type_flag");
        searchStr = intent.getStringExtra("search_str");

        // In map mode the total is known up front: it is the length of the ID array, e.g. 45 IDs
        // give countAllAdvert 45 and three batches of 20, 20 and 5.
        if (typeFlag.equals("from_map")) {
            fromMapFlag = true;
            try {
                JSONArray array = new JSONArray(allAdvertID);
                if (array.length() != 0) {
                    if (data.isEmpty()) {
                        newSearch = true;
                        countAllAdvert = array.length();
                        for (int i = 0; i < countAllAdvert; i++) {
                            dataIntentArr.add(array.getString(i));
                        }
                        // Marked as loading before the first fetch so a scroll event cannot send a
                        // duplicate request.
                        loading = true;
                        if (fromMapFlag) {
                            getNewDomItemsByID();
                        }
                    } else {
                        String advertCountFormatted = NumberTextWatcherForThousand.getDecimalFormattedString((long) countAllAdvert);
                        toolbar.setSubtitle(lvAdapter.getCount() + " " + getResources().getString(R.string.from) + " " + advertCountFormatted);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The analytics event is sent only in map mode and only when a connection is present.
            if (connectionDetector.isConnectingToInternet()) {
                Event76 event = makeEventForMetki();
                EventSender.send(event);
            }
        }

        if (typeFlag.equals("from_advert_view")) {
            fromAdvertViewFlag = true;
            String clientId = intent.getStringExtra("client_id");
            String category = intent.getStringExtra("advert_category");
            boolean inspected = intent.getBooleanExtra("inspected", false);

            // Seller query, 20 adverts per page; the category filter is added only when the
            // "inspected" extra is true.
            if (inspected) {
                searchStrSellerAdverts = "inspected=1&user_id=" + clientId + "&category=" + category + "&characteristic[242]=239" + "&limit=20";
            } else {
                searchStrSellerAdverts = "inspected=0&user_id=" + clientId + "&characteristic[242]=239" + "&limit=20";
            }

            if (data.isEmpty()) {
                newSearch = true;
                loading = true;
                // The skeleton stays visible until a callback hides it.
                skeletonContainer.setVisibility(View.VISIBLE);
                getNewDomItems();
            }
        }

        // Runs after the mode flags are set because the title depends on them; it also assigns the
        // toolbar that the callbacks use.
        setupActionBar();
        // Both receivers registered here are unregistered in onDestroy.
        registerReceivers();
    }

    /**
     * Метод для проверки объявления на статус: "просмотрено".
     *
     * @param advertId     - идентификатор объявления.
     *
     * @param userAdvertId - идентификатор заказчика.
     *
     * @return {@link true} - если объявление просмотрено пользователем,
     * {@link false} - если объявление не просмотрено пользователем.
    */
    public boolean checkIfAdvertIsViewed(int advertId, int userAdvertId) {
        return viewedDao.checkViewedExist(advertId, userAdvertId);
    }

    /**
     * Prepends a base URL to searchStr so DeviceParams.getQueryParams can split the query into a
     * map. The city is read from "city_id", "city_id[]" or "city_id[1]", the first key found wins.
     * State and city are skipped when empty or "0". For example, "city_id[]=10&state_id=0" sets
     * city 10 and no state.
     */
    private Event76 makeEventForMetki() {
        Event76.Builder builder = new Event76.Builder();
        String fullSearchUrl = "http://search.example/?" + searchStr;
        Map<String, String> stringStringMap = DeviceParams.getQueryParams(fullSearchUrl);
        String cityId = "";
        if (stringStringMap.containsKey("city_id")) {
            cityId = stringStringMap.get("city_id");
        } else if (stringStringMap.containsKey("city_id[]")) {
            cityId = stringStringMap.get("city_id[]");
        } else if (stringStringMap.containsKey("city_id[1]")) {
            cityId = stringStringMap.get("city_id[1]");
        }
        if (stringStringMap.containsKey("state_id")) {
            if (stringStringMap.get("state_id").length() > 0 && !stringStringMap.get("state_id").equals("0")) {
                builder.setStateId(stringStringMap.get("state_id"));
            }
        }
        if (cityId.length() > 0 && !cityId.equals("0")) {
            builder.setCityId(cityId);
        }
        if (stringStringMap.containsKey("realty_type")) {
            builder.setRealtyTypeId(stringStringMap.get("realty_type"));
        }
        if (stringStringMap.containsKey("operation_type")) {
            builder.setRealtyOperationTypeId(stringStringMap.get("operation_type"));
        }
        if (stringStringMap.containsKey("category")) {
            builder.setRealtyCategoryId(stringStringMap.get("category"));
        }

        return builder.build();
    }

    /**
     * Removes up to 20 IDs from the front of dataIntentArr and returns them, so each call yields
     * the next batch. With 45 queued IDs, calls return 20, 20, 5 and then an empty list.
     */
    public ArrayList<String> getTwentyIdString() {
        int i;
        int dataIntentSize = dataIntentArr.size();
        ArrayList<String> res = new ArrayList<>();
        if (!dataIntentArr.isEmpty()) {
            if (dataIntentSize >= 20) {
                for (i = 0; i < 20; i++) {
                    res.add(dataIntentArr.remove(0));
                }
            } else {
                for (i = 0; i < dataIntentSize; i++) {
                    res.add(dataIntentArr.remove(0));
                }
            }
        }
        return res;
    }

    /**
     * Shows the skeleton and requests the next ID batch; results arrive in domGetByIdCallback.
     */
    public void getNewDomItemsByID() {
        skeletonContainer.setVisibility(View.VISIBLE);
        dataProvider.domGetById(getTwentyIdString(), domGetByIdCallback);
    }

    /**
     * Callback для получения данных с помощью специального АПИ для получения объявлений с сайта,
     * когда приходит массив их идентификаторов
     */
    private final DomDataProvider.DomGetByIdCallback domGetByIdCallback = new DomDataProvider.DomGetByIdCallback() {
        @Override
        public void showSearchResult(List<JSONObject> sThumbItems) {
            skeletonContainer.setVisibility(View.GONE);

            // page grows once per delivered batch in both modes.
            page = page + 1;
            // Очищаем данные листа при новом поиске
            if (newSearch) {
                data.clear();
                // Scrolls back to the first row below the header for a fresh result set.
                lvSearch.setSelectionAfterHeaderView();
                newSearch = false;
            }

            data.addAll(sThumbItems);
            lvAdapter.notifyDataSetChanged();

            String advertCountFormatted = NumberTextWatcherForThousand.getDecimalFormattedString((long) (int) countAllAdvert);
            // Subtitle shows the loaded row count, the "from" string and the total formatted by
            // NumberTextWatcherForThousand, e.g. 40 loaded of 45.
            toolbar.setSubtitle(lvAdapter.getCount() + " " + getResources().getString(R.string.from) + " " + advertCountFormatted);
            // Cleared last, so the next scroll may request another batch.
            loading = false;
        }

        @Override
        public void setIsLoading(Boolean state) {
            // Lets the data provider set the loading flag directly.
            loading = state;
        }
    };

    public void getNewDomItems() {
        skeletonContainer.setVisibility(View.VISIBLE);
        // Appends the current page number to the seller query, e.g. "...&limit=20&page=1" for the
        // second page.
        String searchStrWithPage = searchStrSellerAdverts + "&page=" + String.valueOf(page);
        dataProvider.getAdvertsBySearchParams(searchStrWithPage, null, getAdvertsBySearchParamsCallback, null);
    }

    /**
     * Обработка массива полученных ID'шников от DomSearchAPI.
     */
    private final DomDataProvider.GetAdvertsBySearchParamsCallback getAdvertsBySearchParamsCallback = response -> {
        // The response's "items" array holds advert IDs, which are then fetched in full through
        // domGetById.
        try {
            JSONArray sArray = response.optJSONArray("items");
            ArrayList<String> advertsId = new ArrayList<>();
            if (sArray != null) {
                // The total is taken only from the first response that has a count, while
                // countAllAdvert is still 0.
                if (countAllAdvert == 0 && response.has("count")) {
                    countAllAdvert = response.getInt("count");
                }

                for (int i = 0, size = sArray.length(); i < size; i++) {
                    advertsId.add(sArray.getString(i));
                }

                if (advertsId.size() > 0) {
                    dataProvider.domGetById(advertsId, domGetByIdCallback);
                } else {
                    // An empty page ends loading here, since no domGetById callback will follow.
                    skeletonContainer.setVisibility(View.GONE);
                    loading = false;
                }
            }
        } catch (Exception e) {
        }
    };

    /**
     * Скрывает скелетон и показывает сообщение о невозможности открыть объявление.
     */
    public void viewImpossible() {
        skeletonContainer.setVisibility(View.GONE);
        String impossible = getResources().getString(R.string.advert_view_not_available);
        Toast.makeText(this, impossible, Toast.LENGTH_LONG).show();
    }

    /**
     * Launched through viewAdvertResultLauncher so the listing page's result comes back to this
     * screen; the search string is passed along with the advert's IDs.
     */
    public void openAdvertView(int advertId, int userAdvertId, int agencyId, int districtId) {
        Intent openAdvertView = new Intent(this, ListingPageSecondaryRealtyActivity.class);
        openAdvertView.putExtra("search_str", searchStr);
        openAdvertView.putExtra("advert_id", advertId);
        openAdvertView.putExtra("user_id_advert", userAdvertId);
        openAdvertView.putExtra("agency_id", agencyId);
        openAdvertView.putExtra("district_id", districtId);
        openAdvertView.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        viewAdvertResultLauncher.launch(openAdvertView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the progress dialog when the activity is destroyed.
        progressDialog.dismiss();
        unregisterReceiver(addRemoveNotepadReceiver);
        unregisterReceiver(isViewedReceiver);
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setupActionBar() {
        // If neither flag is set, the activity keeps its default title.
        if (fromMapFlag) {
            setTitle(getResources().getString(R.string.action_search));
        }
        if (fromAdvertViewFlag) {
            setTitle(getResources().getString(R.string.seller_adverts_activity_title));
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow is handled in onOptionsItemSelected, which finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Регистрация receivers.
     */
    private void registerReceivers() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.renvotix.dom.ACTION_ADD_REMOVE_NOTEPAD_SECONDARY_REALTY");
        // RECEIVER_NOT_EXPORTED limits this receiver to broadcasts from this app.
        ContextCompat.registerReceiver(this, addRemoveNotepadReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        IntentFilter isViewedIntentFilter = new IntentFilter();
        isViewedIntentFilter.addAction("com.renvotix.dom.ACTION_IS_VIEWED");
        ContextCompat.registerReceiver(this, isViewedReceiver, isViewedIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Поставлено ли добавление или удаление объявления из избранного.
     */
    private final BroadcastReceiver addRemoveNotepadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent data) {
            if (data.hasExtra("added_to_notepad")) {
                try {
                    // Writes the new notepad state into the JSON object returned by
                    // getDataObjForResult, then redraws so the row shows it.
                    lvAdapter.getDataObjForResult().put("inNotepad", data.getBooleanExtra("added_to_notepad", false));
                    lvAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Статус объявления - просмотрено/не просмотрено.
     */
    private final BroadcastReceiver isViewedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent data) {
            // Only redraws the rows; the adapter recomputes each row's state when binding it.
            lvAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Activity Result Launcher - для обработки результата (callback)
     * при закрытии окна просмотра объявления ({@link ListingPageSecondaryRealtyActivity}).
     */
    private final ActivityResultLauncher<Intent> viewAdvertResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        // A cancelled result or one with no data changes nothing.
                        if (result.getResultCode() != RESULT_OK || result.getData() == null) {
                            return;
                        }
                        int position = result.getData().getIntExtra("position_in_list", -1);
                        int advertId = result.getData().getIntExtra("advert_id", 0);
                        if (position < 0) {
                            return;
                        }
                        // Converts the list position to a child index among the visible rows. For
                        // example, position 12 with first visible 10 gives child 2. A position
                        // above the screen is not updated.
                        int vPosition = position - lvSearch.getFirstVisiblePosition();
                        if (vPosition < 0) {
                            return;
                        }

                        View view = lvSearch.getChildAt(vPosition);
                        // getChildAt returns null when the row is below the visible range.
                        if (view == null) {
                            return;
                        }

                        if (advertId > 0) {
                            ImageView notepadIcon = view.findViewById(R.id.notepad_icon);
                            if (notepadIcon != null) {
                                // Asks for the notepad state asynchronously and swaps the row's
                                // icon when the answer arrives.
                                NotepadApiHelper.checkAdvertInNotepad(advertId,"realty", advertInNotepad -> {
                                    notepadIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), advertInNotepad ?
                                            R.drawable.ic_notepad_on : R.drawable.ic_notepad_off, null));
                                });
                            }
                        }
                        // Redraws all rows even when no icon lookup was made.
                        lvAdapter.notifyDataSetChanged();
                    });
}
