/*
 * Shows the user's active adverts as a paged list with sorting, filtering and bulk actions, on top
 * of the shared my-adverts base fragment. refreshData resets the page, list and adapter, then
 * getNewDomItems asks the repository for "active" adverts using the current page, sort type and
 * filter string, and the repository answers through getMyRealtySuccess or getMyRealtyError. Bulk
 * actions start from the popup menu: paid actions and auto-republish first check the user's
 * phones, which ends in processUserPhonesConfirmed, while the other actions open dialogs right
 * away. The fragment listens to EventBus PublishEvents only between onViewCreated and
 * onDestroyView, so it reloads, recounts or redraws when other tabs change adverts.
 */
package com.renvotix.dom.myadverts.presentation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.text.Html;
import android.view.ContextThemeWrapper;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import com.renvotix.common.dataProviders.DeviceParams;
import com.renvotix.common.eventBus.PublishEvent;
import com.renvotix.common.events.Event526;
import com.renvotix.common.events.EventSender;
import com.renvotix.dom.myadverts.R;
import com.renvotix.dom.myadverts.dto.MenuRealties;
import com.renvotix.dom.myadverts.dto.MyMenuAdvertData;
import com.renvotix.dom.myadverts.presentation.adapters.MyAdvertsAdapter;
import com.renvotix.dom.myadverts.presentation.interfaces.FilterSortHandler;
import com.renvotix.dom.myadverts.presentation.interfaces.MyRealtyHandler;
import com.renvotix.dom.myadverts.presentation.interfaces.NewDataLoader;
import com.renvotix.dom.resources.customViewElements.TextViewLinkHandler;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActiveAdvertsFragment extends MyAdvertsBaseFragment implements
        NewDataLoader,
        MyRealtyHandler,
        FilterSortHandler {

    /**
     * Inflated once in setupHeaderView and added as a list header. It stays null until init runs,
     * which is why setInspectorHeaderVisibility checks for null. It is hidden during a reload and
     * when the list is empty, and shown only after a non-empty result arrives.
     */
    private View inspectorHeader;

    /**
     * The result code is ignored, so any return from the payment screen clears the selection and
     * reloads both the list and the counts. The launcher has to be registered in a field
     * initializer because registerForActivityResult must run before the fragment is created.
     */
    public final ActivityResultLauncher<Intent> upToTopResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                cleanMassActions();
                refreshData();
                getAdvertsCount();
            });

    private final ActivityResultLauncher<Intent> sortingResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only RESULT_OK applies a change. If the extra is missing the sort type becomes
                // 0. If the data is null the current sortTypeId is kept, but it is still saved and
                // the list still reloads.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (result.getData() != null) {
                        sortTypeId = result.getData().getIntExtra("list_item_id", 0);
                    }
                    sPref.edit().putInt("my_active_adverts_sorting_type", sortTypeId).apply();
                    refreshData();
                }
            });

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load starts before the EventBus subscription, so events posted earlier than
        // this point are not delivered here.
        refreshData();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated, so events never reach a fragment whose
        // views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(PublishEvent event) {
        switch (event.getMessageType()) {
            case "publish_from_draft":
            case "restore_from_archive":
                refreshData();
                if (getParentFragment() instanceof MyAdvertsFragment) {
                    // The compound assignment updates the parent's stored count and also yields
                    // the new total. For example, activeCount 5 plus a new count of 2 stores 7 and
                    // shows 7 on the tab. When the parent is of another type, only the reload
                    // happens.
                    int newTotal = ((MyAdvertsFragment) getParentFragment()).activeCount += event.getNewCount();
                    updateTabCounterMass(newTotal, 0);
                }
                break;
            case "delete_to_archive":
                // A move to the archive doesn't reload here. It only hides the action view once
                // data has no items left.
                setActionViewVisibility(!data.isEmpty());
                break;
            case "my_advert_view_type_changed":
                changeView();
                break;
        }
    }

    @Override
    public void init() {
        // Restores the saved sort choice; 0 is used when nothing has been saved yet.
        sortTypeId = sPref.getInt("my_active_adverts_sorting_type", 0);
        // Registers this fragment as its own loader and filter/sort handler, so callbacks from the
        // base class reach the methods below.
        newDataLoader = this;
        filterSortHandler = this;
        // The adapter wraps the same list object as data, which is why refreshData and changeView
        // always replace the adapter together with, or around, data.
        sAdapter = new MyAdvertsAdapter(
                data,
                repository,
                this,
                null,
                null
        );
        lvMyAdverts.setAdapter(sAdapter);

        // Pull-to-refresh drops any filter before reloading, so the result is always the
        // unfiltered list.
        swipeRefresh.setOnRefreshListener(() -> {
            sendAnalytic("swipe_to_refresh_ads");
            filterString = "";
            withFilter = false;
            refreshData();
        });

        setupHeaderView();

        EventSender.send(new Event526.Builder()
                .setFormType(31)
                .build());
    }

    private void setupHeaderView() {
        // The view is inflated without a parent and then added to the list as a header. It starts
        // hidden until the first non-empty page arrives.
        inspectorHeader = View.inflate(mCtx, R.layout.plashka_call_to_inspector, null);
        TextView inspectorCallButton = inspectorHeader.findViewById(R.id.btn_inspector_call);

        inspectorCallButton.setOnClickListener(v -> {
            // The inspector request is only sent as a broadcast when a connection exists;
            // otherwise the no-internet screen opens.
            if (cd.isConnectingToInternet()) {
                EventSender.sendAnalytic("click_activity_advert_inspected");
                mCtx.sendBroadcast(new Intent("BROADCAST_INSPECTOR_DIALOG"));
            } else {
                showNoInternetActivity();
            }
        });
        lvMyAdverts.addHeaderView(inspectorHeader);
        setInspectorHeaderVisibility(false);
    }

    /**
     * Passes the number of selected adverts to the hosting activity's toolbar, but only when a
     * mediator is attached.
     */
    void setupToolbarStyle() {
        if (activityFragmentMediator != null) {
            activityFragmentMediator.displaySelectedItemsCount(massActionsAdverts.size());
        }
    }

    /**
     * On an error the loading row is left alone, because getMyRealtyError has already hidden it.
     * The empty state appears only when the server total is 0, so a failed later page keeps the
     * list that is already shown.
     */
    private void setNoAdvert(boolean isError) {
        if (!isError) {
            searchMoreRow.setVisibility(View.GONE);
        }
        loading = false;
        if (countAllAdvert == 0) {
            lvMyAdverts.setVisibility(View.GONE);
            showNoAdvertsBlock();
            setActionViewVisibility(false);
        }
    }

    @Override
    public void showNoAdvertsBlock() {
        // Guarded with isAdded because this can run from a repository callback after the fragment
        // has detached, and getResources would then throw.
        if (isAdded()) {
            hideFilterSortContainer();
            setInspectorHeaderVisibility(false);

            TextView asteriskView = myView.findViewById(R.id.message_item);
            asteriskView.setText(getResources().getString(R.string.you_have_not_active_adverts));
            asteriskView.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    ContextCompat.getDrawable(mCtx, R.drawable.ic_no_active_advert),
                    null,
                    null);
            noMyAdvertsBlock.setVisibility(View.VISIBLE);

            TextView btn_add = myView.findViewById(R.id.add_advert_btn);
            btn_add.setOnClickListener(v -> {
                sendAnalytic("event_add_advert_from_active");
                DeviceParams.menuOpenAdding(mCtx);
            });
        }
    }

    @Override
    public void processUserPhonesConfirmed(boolean isConfirmed, String errorMessage) {
        // Closes the progress dialog opened by showPopup before the phone check started.
        pd.dismiss();
        // Unconfirmed phones get a dialog that leads to the profile editing page for the current
        // locale. Confirmed phones go on with the menu action saved in selectedMenuItem when the
        // popup was clicked.
        if (!isConfirmed) {
            ContextThemeWrapper dlgCtx = new ContextThemeWrapper(mCtx, R.style.DialogBaseTheme);
            AlertDialog.Builder builder = new AlertDialog.Builder(dlgCtx);
            builder.setTitle(mCtx.getResources().getString(R.string.confirm_phone_title));
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                Intent intent = new Intent("LOAD_URL_IN_WEB_ACTIVITY");
                if (intent.resolveActivity(mCtx.getPackageManager()) != null) {
                    intent.putExtra("request_url", "https://realty.example/" + localeStr + "/editprofile/");
                    intent.putExtra("window_title", mCtx.getString(R.string.profile_title));
                    mCtx.startActivity(intent);
                }
                dialog.dismiss();
            });
            builder.setNegativeButton(mCtx.getResources().getString(R.string.cancel), null);
            String maskedPhone = mCtx.getResources().getString(R.string.confirm_phone_text);
            builder.setMessage(Html.fromHtml(maskedPhone));
            builder.create();
            AlertDialog dialog = builder.show();
            // The message view can only be found after show(), and the link handler sends tapped
            // links to the in-app web activity instead of the default handler.
            TextView textView = dialog.findViewById(android.R.id.message);
            textView.setMovementMethod(new TextViewLinkHandler() {
                @Override
                public void onLinkClick(String url) {
                    Intent intent = new Intent("LOAD_URL_IN_WEB_ACTIVITY");
                    if (intent.resolveActivity(mCtx.getPackageManager()) != null) {
                        intent.putExtra("request_url", url);
                        intent.putExtra("window_title", mCtx.getString(R.string.profile_title));
                        mCtx.startActivity(intent);
                    }
                    dialog.dismiss();
                }
            });
        } else {
            // Each paid action maps to an intent extra key, and showMassActionsPayment sends that
            // key as true. The two auto-republish items open a dialog with the on or off flag
            // instead.
            if (selectedMenuItem == R.id.up_adv) {
                sendAnalytic("active_mass_promote_ads");
                showMassActionsPayment("up_to_top");
            } else if (selectedMenuItem == R.id.re_publish_adv) {
                sendAnalytic("active_mass_republish");
                showMassActionsPayment("re_publish_adverts");
            } else if (selectedMenuItem == R.id.off_re_publish_adv) {
                sendAnalytic("active_mass_republication_off");
                showAutoRepublishAdvertDialog(false);
            } else if (selectedMenuItem == R.id.on_re_publish_adv) {
                sendAnalytic("active_mass_republication_on");
                showAutoRepublishAdvertDialog(true);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.action_menu) {
            showPopup();
            return true;
        }
        if (id == R.id.action_add) {
            sendAnalytic("add_ads_nav_bar");
            add();
            return true;
        }
        if (id == R.id.action_view) {
            // The view mode defaults to true. The stored value is flipped, the icon changes to
            // show the other mode, and the posted event comes back to onEvent, which calls
            // changeView.
            boolean tileEnabled = sPref.getBoolean(preferenceKeyMyAdvertsViewType, true);
            sendAnalytic(tileEnabled
                    ? "view_small_my_ads"
                    : "view_gallery_my_ads");
            sPref.edit()
                    .putBoolean(preferenceKeyMyAdvertsViewType, !tileEnabled)
                    .apply();
            item.setIcon(!tileEnabled
                    ? ContextCompat.getDrawable(requireContext(), R.drawable.ic_action_view_as_list)
                    : ContextCompat.getDrawable(requireContext(), R.drawable.ic_action_view_as_grid));
            EventBus.getDefault().post(PublishEvent.builder()
                    .setMessageType("my_advert_view_type_changed")
                    .build());
            return true;
        }
        if (id == R.id.action_refresh) {
            if (cd.isConnectingToInternet()) {
                sendAnalytic("refresh_ads");
                // The refresh icon animates only if its drawable is Animatable, and the success
                // and error callbacks stop it.
                if (menu != null) {
                    animations_refresh = item.getIcon();
                    if (animations_refresh instanceof Animatable) {
                        ((Animatable) animations_refresh).start();
                    }
                }
                filterString = "";
                withFilter = false;
                refreshData();
            } else {
                showNoInternetActivity();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showPopup() {
        View v = requireActivity().findViewById(R.id.action_menu);
        PopupMenu popup = new PopupMenu(mCtx, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.mass_actions_active_adverts, popup.getMenu());
        popup.show();

        popup.setOnMenuItemClickListener(item -> {
            if (cd.isConnectingToInternet()) {
                selectedMenuItem = item.getItemId();
                if (selectedMenuItem == R.id.up_adv
                        || selectedMenuItem == R.id.re_publish_adv
                        || selectedMenuItem == R.id.off_re_publish_adv
                        || selectedMenuItem == R.id.on_re_publish_adv) {
                    // These actions need confirmed phones; the result arrives in processUserPhonesConfirmed
                    pd.show();
                    int userId = sPref.getInt("user_id", 0);
                    repository.checkUserPhonesExistsForMyAdverts(userId, null, this);
                } else if (selectedMenuItem == R.id.move_to_archive) {
                    sendAnalytic("active_mass_delete");
                    // The dialog gets a snapshot of the selection, so later changes to
                    // massActionsAdverts don't affect the adverts it acts on.
                    HashMap<Integer, MyMenuAdvertData> massActionsAdvertsClone = new HashMap<>(massActionsAdverts);
                    sAdapter.showDeletionDialog(1, 0, massActionsAdvertsClone, false);
                } else if (selectedMenuItem == R.id.reset_views) {
                    showResetViewsDialog(true, massActionsAdverts.keySet());
                } else if (selectedMenuItem == R.id.reset_adding_to_notepad) {
                    showResetNotepadSavesDialog(true, massActionsAdverts.keySet());
                }
            } else {
                showNoInternetActivity();
            }
            return true;
        });
    }

    @Override
    public void refreshData() {
        // While a request is still loading, further refreshes are ignored. When offline, the swipe
        // spinner is stopped so it doesn't keep spinning.
        if (cd.isConnectingToInternet()) {
            if (loading) {
                return;
            }
            setInspectorHeaderVisibility(false);
            noMyAdvertsBlock.setVisibility(View.GONE);
            lvMyAdverts.setVisibility(View.VISIBLE);
            page = 1;
            advertsCount = 0;
            // A new list is created instead of clearing the old one, and the adapter is rebuilt
            // around it because the old adapter still holds the old list.
            data = new ArrayList<>();
            sAdapter.removeData();
            sAdapter = new MyAdvertsAdapter(
                    data,
                    repository,
                    this,
                    null,
                    null
            );
            lvMyAdverts.setAdapter(sAdapter);
            sAdapter.notifyDataSetChanged();
            // page is set to 1 above, so the reload always starts from the first page.
            getNewDomItems();
        } else {
            swipeRefresh.setRefreshing(false);
            showNoInternetActivity();
        }
    }

    public void add() {
        Intent intent = new Intent("ADD_EDIT_NEW_ADVERT_DOM_RIA");
        if (intent.resolveActivity(mCtx.getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    public void changeView() {
        // Rebuilding the adapter recreates every row for the new view mode, and the saved first
        // visible position keeps the scroll place.
        int currentPosition = lvMyAdverts.getFirstVisiblePosition();
        sAdapter = new MyAdvertsAdapter(
                data,
                repository,
                this,
                null,
                null
        );
        lvMyAdverts.setAdapter(sAdapter);
        lvMyAdverts.setSelection(currentPosition);
    }

    private void showMassActionsPayment(String actionType) {
        Intent openPaymentActivity;
        ArrayList<MyMenuAdvertData> advertsArray = new ArrayList<>();

        // The order of the adverts follows HashMap iteration, not their order in the list.
        for (final int id : massActionsAdverts.keySet()) {
            advertsArray.add(
                    massActionsAdverts.get(id)
            );
        }
        openPaymentActivity = new Intent(mCtx, MassActionsPaymentActivity.class);
        openPaymentActivity.putParcelableArrayListExtra("adverts_array", advertsArray);
        // The action arrives as a boolean extra named by the key, for example "up_to_top" set to
        // true.
        openPaymentActivity.putExtra(actionType, true);
        upToTopResultLauncher.launch(openPaymentActivity);
    }

    private void setInspectorHeaderVisibility(boolean isVisible) {
        if (inspectorHeader != null) {
            if (isVisible) {
                inspectorHeader.setVisibility(View.VISIBLE);
            } else {
                inspectorHeader.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getNewDomItems() {
        // The bottom loading row is skipped during a swipe refresh so that only one progress
        // indicator shows.
        if (!swipeRefresh.isRefreshing()) {
            searchMoreRow.setVisibility(View.VISIBLE);
        }
        // Set before the request so refreshData ignores calls until the callbacks run.
        loading = true;
        repository.startToGetMyRealty("active", page, sortTypeId, filterString, this);
    }

    @Override
    public void getMyRealtySuccess(MenuRealties menuRealties) {
        if (animations_refresh != null) {
            ((Animatable) animations_refresh).stop();
        }
        swipeRefresh.setRefreshing(false);

        // The server total decides between the empty state and the list. Items are appended, not
        // replaced, so each further page adds to the rows already loaded.
        countAllAdvert = menuRealties.getCount();
        if (countAllAdvert == 0) {
            setNoAdvert(false);
        } else {
            setInspectorHeaderVisibility(true);

            data.addAll(menuRealties.getItems());
            sAdapter.notifyDataSetChanged();
            this.newDataReceived();
        }
    }

    @Override
    public void getMyRealtyError(String errorMessage) {
        if (animations_refresh != null) {
            ((Animatable) animations_refresh).stop();
        }
        swipeRefresh.setRefreshing(false);
        searchMoreRow.setVisibility(View.GONE);

        if (errorMessage != null) {
            Toast.makeText(mCtx, errorMessage, Toast.LENGTH_SHORT).show();
        }

        loading = false;
        // page goes back by one but never below zero: 3 becomes 2, and 0 stays 0.
        if (page > 0) {
            page--;
        }
        // The empty block appears only if countAllAdvert is still 0, so an error on the first load
        // shows the no-adverts state.
        setNoAdvert(true);
    }

    @Override
    public void changeSortingType() {
        // Opens a popup picker with the current sort preselected. The choice returns through
        // sortingResultLauncher, which saves it and reloads.
        Intent intent = new Intent("DISPLAY_IN_POPUP");
        if (intent.resolveActivity(mCtx.getPackageManager()) != null) {
            intent.putExtra("category", "my_active_adverts_sorting_types");
            intent.putExtra("setup_ALL_item", false);
            intent.putExtra("title", getResources().getString(R.string.sort_popup_title));
            intent.putExtra("last_selected_id", sortTypeId);
            sortingResultLauncher.launch(intent);
        }
    }

    @Override
    public void openFilterActivity() {
        // The filter screen gets the current filter string and the "active" list type. Its result
        // is handled by filteringResultLauncher from the base fragment.
        Intent intent = new Intent(mCtx, FilterMyAdvertsActivity.class);
        intent.putExtra("filter_string", filterString);
        intent.putExtra("my_adverts_fragment_type", "active");
        filteringResultLauncher.launch(intent);
    }
}
