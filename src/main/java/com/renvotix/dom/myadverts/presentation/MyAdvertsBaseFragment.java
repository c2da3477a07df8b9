/*
 * Shared base for the screens that list a user's own adverts. It inflates a swipe-refresh list
 * with a sliding filter/sort bar, restores paging state after recreation, and asks newDataLoader
 * for the next page when scrolling nears the last loaded row. Selecting adverts fills
 * massActionsAdverts, which switches the toolbar between its normal items and a context menu item.
 * That selection drives bulk requests sent through the repository: auto-republish, view reset and
 * notepad-save reset. The repository answers through the callback interfaces implemented here,
 * each of which dismisses the shared progress dialog. newDataLoader, filterSortHandler and
 * sAdapter are not assigned in this class and must be set before the user scrolls or taps the bar.
 */
package com.renvotix.dom.myadverts.presentation;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvotix.common.dataProviders.ConnectionDetector;
import com.renvotix.common.dataProviders.DeviceParams;
import com.renvotix.common.events.EventSender;
import com.renvotix.common.interfaces.MyAdvertsActivityFragmentMediator;
import com.renvotix.core.LocaleProvider;
import com.renvotix.core_api.mediators.AppWithFacade;
import com.renvotix.dom.myadverts.R;
import com.renvotix.dom.myadverts.di.MyAdvertsComponent;
import com.renvotix.dom.myadverts.dto.MyAdvert;
import com.renvotix.dom.myadverts.dto.MyMenuAdvertData;
import com.renvotix.dom.myadverts.presentation.adapters.MyAdvertsAdapter;
import com.renvotix.dom.myadverts.presentation.interfaces.FilterSortHandler;
import com.renvotix.dom.myadverts.presentation.interfaces.GettingUserPhonesCallBack;
import com.renvotix.dom.myadverts.presentation.interfaces.MyAdvertsDataProvider;
import com.renvotix.dom.myadverts.presentation.interfaces.MyAdvertsTitleAdapterProvider;
import com.renvotix.dom.myadverts.presentation.interfaces.MyMenuMassAction;
import com.renvotix.dom.myadverts.presentation.interfaces.NewDataLoader;
import com.renvotix.dom.myadverts.presentation.interfaces.ResetStatisticCallBack;
import com.renvotix.dom.myadverts.repository.MyAdvertRepository;
import com.renvotix.dom.resources.customViewElements.ScrollDetectingListView;
import com.renvotix.dom.resources.customViewElements.TextViewLinkHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * Keeps the selection, the bulk-request counters and one progress dialog in the base class, so
 * every concrete list shares the same mass-action and callback handling.
 */
public abstract class MyAdvertsBaseFragment extends Fragment implements MyMenuMassAction, ResetStatisticCallBack, GettingUserPhonesCallBack {
    /**
     * Selected adverts keyed by advert id; putting an id that is already present replaces its data
     * and leaves the size unchanged. An empty map means nothing is selected, which is the
     * condition the toolbar switch tests.
     */
    HashMap<Integer, MyMenuAdvertData> massActionsAdverts = new HashMap<>();
    Context mCtx;
    View myView;
    /**
     * One progress dialog shared by all repository requests started here; the result callbacks
     * below dismiss it.
     */
    ProgressDialog pd;
    String localeStr;
    SharedPreferences sPref;
    ScrollDetectingListView lvMyAdverts;
    String preferenceKeyMyAdvertsViewType;
    View searchMoreRow, noMyAdvertsBlock;
    SwipeRefreshLayout swipeRefresh;
    MyAdvertsActivityFragmentMediator activityFragmentMediator;
    private MyAdvertsTitleAdapterProvider titleAdapterProvider;
    private MyAdvertsDataProvider myAdvertsDataProvider;
    private View filterSortContainer;
    FilterSortHandler filterSortHandler;
    Drawable animations_refresh;
    Boolean gaSendStatus = false;
    /**
     * Page number of the list, starting at 1; it is advanced just before the next page is
     * requested and survives recreation through the saved bundle.
     */
    int page = 1;
    /**
     * Only written to and read from the saved bundle in this class.
     */
    private Double countAllPages = 0.;
    ArrayList<MyAdvert> data = new ArrayList<>();
    MyAdvertsAdapter sAdapter;
    int selectedMenuItem = 0;
    ConnectionDetector cd;
    Menu menu;
    /**
     * Bookkeeping for a bulk request: how many requests were sent and how many ended in success or
     * failure. They are read and written through the MyMenuMassAction accessors and reset to zero
     * together by cleanMassActionsCounts.
     */
    private int massActionRequestCount = 0, massActionSuccessCount = 0, massActionFailureCount = 0;
    /**
     * Snapshot of list positions, refreshed at every scroll-state change and used only to decide
     * whether to fetch the next page.
     */
    private int firstVisibleItem, visibleItemCount, totalItemCount;
    /**
     * Rows from the end at which the next page is requested. Example: 20 rows loaded, 6 visible,
     * first visible at 9 gives 20 - 6 = 14 <= 9 + 5 = 14, so loading starts.
     */
    private final int visibleThreshold = 5;
    /**
     * True while a page request is in flight; it blocks further page requests until
     * newDataReceived resets it.
     */
    boolean loading = false;
    MyAdvertRepository repository;
    /**
     * countAllAdvert is the total the list may reach; paging stops once the adapter holds that
     * many rows, and onItemRemoved lowers it by one per removal.
     */
    int countAllAdvert = 0, advertsCount;
    public String filterString = "";
    Integer sortTypeId;
    boolean withFilter;
    /**
     * Lets the list scroll to the top only the first time the filter/sort bar is made visible.
     */
    boolean firstStart = true;
    /**
     * Scroll offset in pixels below which the bar stays in place even while scrolling down, so
     * small movements near the top do not hide it.
     */
    private final int offsetForHiding = 15;
    /**
     * Registered in initBroadcast and unregistered in onDestroy against the same context.
     */
    private BroadcastReceiver clearFilterReceiver;
    NewDataLoader newDataLoader;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the module's component from the application's facade and injects this fragment
        // before any view exists; the cast requires the Application to implement AppWithFacade, or
        // it throws.
        MyAdvertsComponent.Companion.create(((AppWithFacade) requireActivity().getApplication()).getFacade()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The menu callbacks below run only because options-menu participation is switched on
        // here.
        setHasOptionsMenu(true);
        // Restores the list, count, page and page total after recreation. Each key is read only if
        // present, so a bundle saved before any data arrived leaves the field defaults.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("data")) {
                data = savedInstanceState.getParcelableArrayList("data");
            }
            if (savedInstanceState.containsKey("count_adv")) {
                advertsCount = savedInstanceState.getInt("count_adv");
            }
            if (savedInstanceState.containsKey("page")) {
                page = savedInstanceState.getInt("page");
            }
            if (savedInstanceState.containsKey("count_all_pages")) {
                countAllPages = savedInstanceState.getDouble("count_all_pages");
            }
        }
        myView = inflater.inflate(R.layout.fragment_adverts_list, container, false);

        // Mediator, title provider and data provider are optional: each stays null when the host
        // does not implement its interface, and each use below checks for null first.
        if (getActivity() instanceof MyAdvertsActivityFragmentMediator) {
            activityFragmentMediator = (MyAdvertsActivityFragmentMediator) getActivity();
        }
        if (getParentFragment() instanceof MyAdvertsTitleAdapterProvider) {
            titleAdapterProvider = (MyAdvertsTitleAdapterProvider) getParentFragment();
        }
        if (getParentFragment() instanceof MyAdvertsDataProvider) {
            myAdvertsDataProvider = (MyAdvertsDataProvider) getParentFragment();
        }

        // The context comes from the inflated view and is reused for dialogs, toasts, preferences
        // and the broadcast receiver.
        mCtx = myView.getContext();

        pd = new ProgressDialog(mCtx);
        pd.setMessage(mCtx.getResources().getString(R.string.data_progress));
        cd = new ConnectionDetector(mCtx);
        sPref = PreferenceManager.getDefaultSharedPreferences(mCtx);
        this.localeStr = LocaleProvider.getUserLocale().getLanguage();
        preferenceKeyMyAdvertsViewType = "my_adverts_view_type";
        noMyAdvertsBlock = myView.findViewById(R.id.no_my_adverts_block);
        searchMoreRow = myView.findViewById(R.id.search_more_row);
        swipeRefresh = (SwipeRefreshLayout) myView.findViewById(R.id.swipe_refresh);
        // Places the refresh spinner's start and end positions 100 and 200 pixels from the top
        // instead of at the very edge.
        swipeRefresh.setProgressViewOffset(false, 100, 200);
        filterSortContainer = myView.findViewById(R.id.filter_sort_container);
        TextView filter = filterSortContainer.findViewById(R.id.filter);
        TextView sort = filterSortContainer.findViewById(R.id.sort);
        // The bar starts hidden; setupFilterSortContainer shows it once data has arrived and there
        // are at least four adverts or a filter is active.
        hideFilterSortContainer();

        lvMyAdverts = (ScrollDetectingListView) myView.findViewById(R.id.lv_my_adverts);
        // One listener does two jobs: onScrollStateChanged pages in more data, and onScroll slides
        // the filter/sort bar in and out.
        lvMyAdverts.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int mInitialScroll;
            private int previousScrolledOffset;
            private boolean isFilterSortContainerHidden = false;
            {
                mInitialScroll = 0;
                previousScrolledOffset = 0;
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Positions are read from the list and adapter instead of callback arguments, so
                // sAdapter must be set before the first scroll.
                visibleItemCount = lvMyAdverts.getChildCount();
                totalItemCount = sAdapter.getCount();
                firstVisibleItem = lvMyAdverts.getFirstVisiblePosition();
                // While a page is loading nothing happens, so repeated scroll stops during one
                // request do not ask for the same page again.
                if (loading) {
                } else {
                    // The next page is requested only when some rows exist, fewer rows are loaded
                    // than countAllAdvert, and the last loaded row is within visibleThreshold rows
                    // of the visible window.
                    if (totalItemCount > 0) {
                        if (totalItemCount < countAllAdvert) {
                            if ((totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                                if (cd.isConnectingToInternet()) {
                                    // loading is raised and page advanced before the loader is
                                    // called; loading stays true until newDataReceived clears it.
                                    loading = true;
                                    page += 1;
                                    newDataLoader.getNewDomItems();
                                } else {
                                    // Offline, page and loading stay unchanged, so the next scroll
                                    // stop checks again.
                                    showNoInternetActivity();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstItemVisible, int visibleItemCount, int totalItemCount) {
                // Scroll direction comes from comparing this offset with the previous call's.
                // Scrolling down past offsetForHiding slides the bar up by its own height.
                // Scrolling up after it was hidden slides it back to zero.
                int currentScrollOffset = lvMyAdverts.getVerticalScrollOffset();
                // Example: previous 40, current 60 (above 15 and above 40) hides the bar; a later
                // call with current 50 and previous 60 shows it again.
                if (currentScrollOffset > offsetForHiding && currentScrollOffset > previousScrolledOffset) {
                    isFilterSortContainerHidden = true;
                    filterSortContainer.animate()
                            .translationY(-filterSortContainer.getHeight())
                            .setInterpolator(new AccelerateInterpolator(2));
                } else if (isFilterSortContainerHidden && currentScrollOffset < previousScrolledOffset) {
                    filterSortContainer.animate()
                            .translationY(0)
                            .setInterpolator(new DecelerateInterpolator(2));
                    isFilterSortContainerHidden = false;
                }
                if (currentScrollOffset != mInitialScroll) {
                    mInitialScroll = currentScrollOffset;
                }
                // Stored last so the next call compares against this call's offset.
                previousScrolledOffset = currentScrollOffset;
            }
        });

        // Both bar buttons log an analytics event and then delegate to filterSortHandler.
        sort.setOnClickListener(v -> {
            sendAnalytic("sorting_my_ads");
            filterSortHandler.changeSortingType();
        });

        filter.setOnClickListener(v -> {
            sendAnalytic("filter_my_ads");
            filterSortHandler.openFilterActivity();
        });

        // init runs after every view above is found and the scroll listener is attached; the
        // clear-filter receiver is registered after that.
        init();
        initBroadcast();
        return myView;
    }

    public void onItemRemoved() {
        // Lowering the total keeps the paging check in onScrollStateChanged from expecting a row
        // that no longer exists.
        countAllAdvert--;
    }

    private void initBroadcast() {
        // Several list fragments listen for the same action, so each reacts only when the
        // broadcast's fragment-type extra equals its own loader's class name. It acts only when
        // its list is empty: without a filter it shows the empty block, and with a filter it drops
        // the filter and reloads.
        clearFilterReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getStringExtra("my_adverts_fragment_type").equals(newDataLoader.getClass().getName())) {
                    if (data.size() == 0) {
                        if (filterString.isEmpty()) {
                            newDataLoader.showNoAdvertsBlock();
                        } else {
                            filterString = "";
                            refreshData();
                        }
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter("ACTION_CLEAR_FILTER");
        // Registered as not exported, so broadcasts from other apps do not reach it.
        ContextCompat.registerReceiver(mCtx, clearFilterReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    void getAdvertsCount() {
        android.os.Handler handler = new android.os.Handler();
        // Asks the parent's data provider for the counts five seconds later. The isAdded check
        // drops the request if the fragment was detached in the meantime.
        handler.postDelayed(() -> {
            if (isAdded()) {
                if (myAdvertsDataProvider != null) {
                    myAdvertsDataProvider.getAdvertsCount();
                }
            }
        }, 5000L);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.my_adverts_animated, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The menu is kept for later toolbar switches; showMassActionsToolbarMenuItem and
        // setActionViewVisibility both work on this stored reference.
        this.menu = menu;
        super.onPrepareOptionsMenu(menu);
        MenuItem menuItem;
        boolean viewListType;
        // true, which is also the default when unset, selects the list icon; false selects the
        // grid icon.
        viewListType = sPref.getBoolean(preferenceKeyMyAdvertsViewType, true);
        menuItem = menu.findItem(R.id.action_view);
        if (menuItem != null) {
            if (viewListType) {
                menuItem.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_action_view_as_list));
            } else {
                menuItem.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_action_view_as_grid));
            }
        }
        // Re-applies the selection state every time the menu is prepared, so the context item
        // survives menu invalidation.
        showMassActionsToolbarMenuItem(!massActionsAdverts.isEmpty());
    }

    /**
     * contextToolbar = false - покажем основное меню тулбара (переключение вида списка и "плюс")
     * contextToolbar = true - покажем меню-три точки (показываем в случае выделения объявления)
     */
    public void showMassActionsToolbarMenuItem(boolean contextToolbar) {
        // Each lookup is null-checked, so a menu that lacks any of the four items is handled. In
        // normal mode the view-type item appears only when the list holds data.
        if (!isAdded())
            return;
        if (menu != null) {
            if (contextToolbar) {
                if (menu.findItem(R.id.action_view) != null)
                    menu.findItem(R.id.action_view).setVisible(false);
                if (menu.findItem(R.id.action_add) != null)
                    menu.findItem(R.id.action_add).setVisible(false);
                if (menu.findItem(R.id.action_refresh) != null)
                    menu.findItem(R.id.action_refresh).setVisible(false);

                if (menu.findItem(R.id.action_menu) != null)
                    menu.findItem(R.id.action_menu).setVisible(true);
            } else {
                if (menu.findItem(R.id.action_view) != null)
                    menu.findItem(R.id.action_view).setVisible(!this.data.isEmpty());
                if (menu.findItem(R.id.action_add) != null)
                    menu.findItem(R.id.action_add).setVisible(true);
                if (menu.findItem(R.id.action_refresh) != null)
                    menu.findItem(R.id.action_refresh).setVisible(true);

                if (menu.findItem(R.id.action_menu) != null)
                    menu.findItem(R.id.action_menu).setVisible(false);
            }
        }
    }

    @Override
    public void addAdvertToMassActions(Integer advertId, MyMenuAdvertData myMenuAdvertData) {
        // The toolbar switches only on the first selection; later selections only update the count
        // shown by the activity.
        if (this.massActionsAdverts.isEmpty()) {
            showMassActionsToolbarMenuItem(true);
        }
        this.massActionsAdverts.put(advertId, myMenuAdvertData);
        if (activityFragmentMediator != null) {
            activityFragmentMediator.displaySelectedItemsCount(this.massActionsAdverts.size());
        }
    }

    @Override
    public void removeAdvertFromMassActions(Integer advertId) {
        // Removing the last selection clears the adapter's forbidden-to-publish ids and brings the
        // normal toolbar back.
        this.massActionsAdverts.remove(advertId);
        if (this.massActionsAdverts.isEmpty()) {
            sAdapter.clearForbiddenToPublishIds();
            showMassActionsToolbarMenuItem(false);
        }
        if (activityFragmentMediator != null) {
            activityFragmentMediator.displaySelectedItemsCount(this.massActionsAdverts.size());
        }
    }

    public void cleanMassActions() {
        // Order matters: clearedCheck reads the selected ids to untick their rows, so it must run
        // before the map is replaced with an empty one.
        clearedCheck();
        massActionsAdverts = new HashMap<>();
        showMassActionsToolbarMenuItem(false);
        if (activityFragmentMediator != null) {
            activityFragmentMediator.displaySelectedItemsCount(this.massActionsAdverts.size());
        }

        cleanMassActionsCounts();
    }

    private void clearedCheck() {
        if (!massActionsAdverts.isEmpty()) {
            MyAdvert curData;
            // Ids whose advert the adapter no longer holds are skipped; the list is redrawn once
            // after the loop.
            for (Integer advertId : massActionsAdverts.keySet()) {
                curData = this.sAdapter.getAdvertById(advertId);
                if (curData != null)
                    curData.setMassActionChb(false);
            }
            sAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void cleanMassActionsCounts() {
        massActionRequestCount = 0;
        massActionSuccessCount = 0;
        massActionFailureCount = 0;
    }

    void showAutoRepublishAdvertDialog(boolean turnOn) {

        final boolean re_publish_status = turnOn;
        Context contextThemeWrapper = new ContextThemeWrapper(mCtx, com.renvotix.common.R.style.DialogBaseTheme);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(contextThemeWrapper);
        alertDialogBuilder.setTitle(turnOn ? (mCtx.getResources().getString(R.string.re_publish_on_popup_mass_actions_title)) : (mCtx.getResources().getString(R.string.re_publish_off_popup_mass_actions_title)));
        alertDialogBuilder.setMessage(mCtx.getResources().getString(R.string.re_publish_popup_mass_actions_massage));
        // On accept with a non-empty selection, sets the request count to the number of selected
        // ids, shows progress and sends one bulk request. The repository answers through
        // autoRepublishSuccess or autoRepublishFailure. Cancel, or an empty selection, sends
        // nothing.
        alertDialogBuilder.setPositiveButton(mCtx.getResources().getString(R.string.accept), (dialog, which) -> {
            if (!massActionsAdverts.isEmpty()) {
                //save settings
                setMassActionRequestCount(massActionsAdverts.keySet().size());
                pd.show();
                repository.saveRepublishSettingsMassActions(re_publish_status, massActionsAdverts.keySet(), MyAdvertsBaseFragment.this);
            }
        });
        alertDialogBuilder.setNegativeButton(mCtx.getResources().getString(R.string.cancel), (dialog, which) -> {
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public void autoRepublishSuccess(boolean status) {
        pd.dismiss();
        // Updates each selected advert in memory to the new state (1 on, 0 off), so rows show it
        // without reloading. Entries without an advert object are skipped.
        for (Integer advertId : massActionsAdverts.keySet()) {
            MyMenuAdvertData currentAdvertData = massActionsAdverts.get(advertId);
            if (currentAdvertData.getAdvert() != null) {
                currentAdvertData.getAdvert().setPs_auto_republish((status) ? 1 : 0);
            }
        }
        Context contextThemeWrapper = new ContextThemeWrapper(mCtx, R.style.DialogBaseTheme);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(contextThemeWrapper).setMessage(mCtx.getResources().getString(R.string.success_setup_re_publish_adv)).setPositiveButton("OK", (dialog, which) -> {
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        massActionRequestCount = 0;
        // The selection is cleared only after the success dialog is shown; cleanMassActions also
        // zeroes all three counters.
        cleanMassActions();
        cleanMassActionsCounts();
    }

    @Override
    public void autoRepublishFailure() {
        // On failure the selection is kept, so the same adverts stay selected for another attempt.
        pd.dismiss();
        Toast.makeText(mCtx, mCtx.getResources().getString(R.string.operation_error), Toast.LENGTH_LONG).show();
    }

    protected void sendAnalytic(String action) {
        // Single route for analytics events used by the bar buttons and the view-reset dialog.
        EventSender.sendAnalytic(action);
    }

    @Override
    public void errorGettingUserPhones() {
        pd.dismiss();
        Toast.makeText(mCtx, mCtx.getResources().getString(R.string.server_doesnt_respond), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void noUserPhones() {
        pd.dismiss();
        Context contextThemeWrapper = new ContextThemeWrapper(mCtx, R.style.DialogBaseTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(contextThemeWrapper);
        builder.setTitle(mCtx.getResources().getString(R.string.add_phone_title));
        // Both the OK button and any link in the HTML message open the in-app web screen, but only
        // if some activity handles the action. The dialog closes either way.
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            Intent intent = new Intent("LOAD_URL_IN_WEB_ACTIVITY");
            if (intent.resolveActivity(mCtx.getPackageManager()) != null) {
                intent.putExtra("request_url", "https://listings.example/ru/editprofile/");
                intent.putExtra("window_title", mCtx.getString(R.string.profile_title));
                startActivity(intent);
            }
            dialog.dismiss();
        });
        builder.setNegativeButton(mCtx.getResources().getString(R.string.cancel), null);
        builder.setMessage(Html.fromHtml(mCtx.getResources().getString(R.string.no_user_phone_dom_ria)));
        builder.create();
        final AlertDialog dialog = builder.show();
        // The message view exists only after show(), which is why the link handler is attached
        // here and not on the builder.
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        message.setMovementMethod(new TextViewLinkHandler() {
            @Override
            public void onLinkClick(String url) {
                Intent intent = new Intent("LOAD_URL_IN_WEB_ACTIVITY");
                if (intent.resolveActivity(mCtx.getPackageManager()) != null) {
                    intent.putExtra("request_url", url);
                    intent.putExtra("window_title", mCtx.getString(R.string.profile_title));
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void userInBlackList(String action_type) {
        pd.dismiss();
        Context contextThemeWrapper = new ContextThemeWrapper(mCtx, R.style.DialogBaseTheme);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(contextThemeWrapper);
        alertDialogBuilder.setTitle(mCtx.getResources().getString(R.string.phone_blocked_title));
        // The four publish and republish action types share one message, and any unrecognised type
        // falls to the editing message.
        switch (action_type) {
            case "on_re_publish_advert":
            case "off_re_publish_advert":
            case "auto_re_publish_adv":
            case "publish_advert":
                alertDialogBuilder.setMessage(mCtx.getResources().getString(R.string.phone_blocked_for_publish));
                break;
            case "share_adv":
                alertDialogBuilder.setMessage(mCtx.getResources().getString(R.string.phone_blocked_for_share));
                break;
            case "promote_advert":
                alertDialogBuilder.setMessage(mCtx.getResources().getString(R.string.phone_blocked_for_promote));
                break;
            case "edit_photos":
                alertDialogBuilder.setMessage(mCtx.getResources().getString(R.string.phone_blocked_for_edit_photos));
                break;
            default:
                alertDialogBuilder.setMessage(mCtx.getResources().getString(R.string.phone_blocked_for_edditing));
        }
        alertDialogBuilder.setPositiveButton("OK", (dialog, which) -> {
        });
        AlertDialog alertDialog = alertDialogBuilder.show();

        // Phone numbers in the message are turned into tappable links after show(), once the
        // message view exists.
        TextView alertMessage = (TextView) alertDialog.findViewById(android.R.id.message);
        alertMessage.setAutoLinkMask(Linkify.PHONE_NUMBERS);
        alertMessage.setLinksClickable(true);
        alertMessage.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // Updates the advert counter shown in the tab title
    void updateTabCounterMass(int adapterId, int count) {
        // Does nothing when the parent fragment provides no title adapter.
        if (titleAdapterProvider != null) {
            titleAdapterProvider.getTitleAdapter().setCount(adapterId, count);
        }
    }

    @Override
    public void openAdvertView(int advertId, int userId) {
        // Checks connectivity before opening the advert; SINGLE_TOP reuses the view screen if it
        // is already on top instead of stacking another copy.
        if (cd.isConnectingToInternet()) {
            Intent intent = new Intent("VIEW_ADVERT_SECONDARY_REALTY");
            // Verify that the intent will resolve to an activity
            if (intent.resolveActivity(mCtx.getPackageManager()) != null) {
                intent.putExtra("advert_id", advertId);
                intent.putExtra("user_id_advert", userId);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        } else {
            showNoInternetActivity();
        }
    }

    /**
     * вызов активити "нет интернета"
     */
    void showNoInternetActivity() {
        Intent intentNoInternetConnection = new Intent("SHOW_NO_INTERNET_ACTIVITY");
        // The screen is started only when some activity resolves the action; otherwise the call
        // does nothing.
        if (intentNoInternetConnection.resolveActivity(mCtx.getPackageManager()) != null) {
            startActivity(intentNoInternetConnection);
        }
    }

    @Override
    public void viewImposible() {
        Toast.makeText(mCtx, getResources().getString(R.string.advert_view_not_available), Toast.LENGTH_LONG).show();
    }

    @Override
    public int getMassActionRequestCount() {
        return massActionRequestCount;
    }

    @Override
    public void setMassActionRequestCount(int massActionRequestCount) {
        this.massActionRequestCount = massActionRequestCount;
    }

    @Override
    public int getMassActionSuccessCount() {
        return massActionSuccessCount;
    }

    @Override
    public void setMassActionSuccessCount(int massActionSuccessCount) {
        this.massActionSuccessCount = massActionSuccessCount;
    }

    @Override
    public int getMassActionFailureCount() {
        return massActionFailureCount;
    }

    @Override
    public void setMassActionFailureCount(int massActionFailureCount) {
        this.massActionFailureCount = massActionFailureCount;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match the ones read back in onCreateView.
        outState.putParcelableArrayList("data", data);
        outState.putInt("count_adv", advertsCount);
        outState.putDouble("count_all_pages", countAllPages);
        outState.putInt("page", page);
        outState.putBoolean("ga_send_status", gaSendStatus);
    }

    void newDataReceived() {
        // Runs after a page arrives: subtracts 20 from advertsCount, releases the paging lock,
        // hides the loading row and re-evaluates the bar. The view-type item is shown only while
        // resumed.
        advertsCount -= 20;
        loading = false;
        searchMoreRow.setVisibility(View.GONE);
        setupFilterSortContainer();
        if (isResumed()) {
            setActionViewVisibility(true);
        }
    }

    private void setupFilterSortContainer() {
        final int TOP_MARGIN_IS_EMPTY = DeviceParams.convertDpToPixels(8, mCtx);
        // Fewer than four adverts without a filter hides the bar and pads the list 8 dp top and
        // bottom. Otherwise the bar is shown and the top padding grows to 45 dp so the first row
        // starts below it. Example: 3 unfiltered adverts hide it; 3 filtered adverts show it, so
        // the filter can still be changed.
        if (data.size() < 4 && !withFilter) {
            filterSortContainer.setVisibility(View.GONE);
            lvMyAdverts.setPadding(0, TOP_MARGIN_IS_EMPTY, 0, TOP_MARGIN_IS_EMPTY);
        } else {
            filterSortContainer.setVisibility(View.VISIBLE);
            int TOP_MARGIN = DeviceParams.convertDpToPixels(45, mCtx);
            lvMyAdverts.setPadding(0, TOP_MARGIN, 0, TOP_MARGIN_IS_EMPTY);
            // Scrolls to the top once, so the first row is not left under the newly shown bar.
            if (firstStart) {
                lvMyAdverts.smoothScrollToPosition(0);
                firstStart = false;
            }
        }
    }

    void hideFilterSortContainer() {
        filterSortContainer.setVisibility(View.GONE);
    }

    /**
     * Registered as a field initializer, so registration happens before the fragment is created,
     * as the Activity Result API requires. Only RESULT_OK reloads. A result without data still
     * reloads, keeping the previous filter string and withFilter flag.
     */
    final public ActivityResultLauncher<Intent> filteringResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (result.getData() != null) {
                this.filterString = result.getData().getStringExtra("filter_string");
                this.withFilter = true;
            }
            refreshData();
        }
    });

    public void showResetViewsDialog(boolean fromMassPopupMenu, Set<Integer> adIds) {
        Context contextThemeWrapper = new ContextThemeWrapper(mCtx, R.style.DialogBaseTheme);
        AlertDialog.Builder alertDialogBuilder =
                new AlertDialog.Builder(contextThemeWrapper)

                        .setTitle(mCtx.getResources().getString(R.string.popup_menu_reset_views))
                        .setMessage(mCtx.getResources().getString(fromMassPopupMenu ? R.string.re_publish_popup_mass_actions_massage : R.string.apply_to_selected_advert_message))
                        .setPositiveButton(mCtx.getResources().getString(R.string.accept), (dialog, which) -> {
                            // From the mass menu the selection is cleared first; the ids to reset
                            // come from adIds, not from the map. A non-empty adIds then sends one
                            // reset request, answered by resetViewsResult.
                            if (fromMassPopupMenu) {
                                sendAnalytic("active_mass_clear_views");
                                cleanMassActions();
                            }
                            if (!adIds.isEmpty()) {
                                pd.show();
                                repository.resetViewsForAdverts(adIds, MyAdvertsBaseFragment.this);
                            }
                        })
                        .setNegativeButton(mCtx.getResources().getString(R.string.cancel), (dialog, which) -> {
                        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    public void showResetNotepadSavesDialog(boolean fromMassPopupMenu, Set<Integer> adIds) {
        Context contextThemeWrapper = new ContextThemeWrapper(mCtx, R.style.DialogBaseTheme);
        AlertDialog.Builder alertDialogBuilder =
                new AlertDialog.Builder(contextThemeWrapper)

                        .setTitle(mCtx.getResources().getString(R.string.popup_menu_reset_notepad_saves))
                        .setMessage(mCtx.getResources().getString(fromMassPopupMenu ? R.string.re_publish_popup_mass_actions_massage : R.string.apply_to_selected_advert_message))
                        .setPositiveButton(mCtx.getResources().getString(R.string.accept), (dialog, which) -> {
                            // Same flow as the view reset, but without an analytics event; the
                            // answer comes through resetNotepadResult.
                            if (fromMassPopupMenu) {
                                cleanMassActions();
                            }
                            if (!adIds.isEmpty()) {
                                pd.show();
                                repository.resetNotepadSaves(adIds, MyAdvertsBaseFragment.this);
                            }
                        })
                        .setNegativeButton(mCtx.getResources().getString(R.string.cancel), (dialog, which) -> {
                        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public void resetViewsResult(boolean success) {
        pd.dismiss();

        if (success) {
            Toast.makeText(mCtx, mCtx.getResources().getString(R.string.reset_views_success), Toast.LENGTH_LONG).show();
        } else {
            // A failed reset shows the generic deletion-error text.
            Toast.makeText(mCtx, mCtx.getResources().getString(R.string.advert_deletion_error), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void resetNotepadResult(boolean success) {
        pd.dismiss();

        if (success) {
            Toast.makeText(mCtx, mCtx.getResources().getString(R.string.reset_notepad_saves_success), Toast.LENGTH_LONG).show();
        } else {
            // A failed reset shows the same deletion-error text as the view reset.
            Toast.makeText(mCtx, mCtx.getResources().getString(R.string.advert_deletion_error), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is registered with the view, so a fragment destroyed without one has none.
        if (clearFilterReceiver != null) {
            // Unregisters from the same context the receiver was registered with in initBroadcast.
            mCtx.unregisterReceiver(clearFilterReceiver);
        }
    }

    public void setActionViewVisibility(boolean isVisible) {
        if (isResumed()) {
            // Any exception, for example when the menu has not been prepared or lacks the item, is
            // swallowed, so the call then has no effect.
            try {
                menu.findItem(R.id.action_view).setVisible(isVisible);
            } catch (Exception e) {
            }
        }
    }

}
