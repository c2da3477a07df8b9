/*
 * Shows the signed-in user's archived adverts as a paged list and handles mass actions on the
 * selected ones. Each load asks the repository for archive items using the current page, sort type
 * and filter string. Results come back through getMyRealtySuccess or getMyRealtyError, which fill
 * the list or show the empty state. Selected adverts live in massActionsAdverts, and a restore
 * runs in order through a confirmation dialog, a phone check, then restoreAdvertMass. EventBus
 * messages, subscribed only between onViewCreated and onDestroyView, keep the view type and the
 * parent's archive tab counter in step with other screens.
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

import com.google.gson.JsonArray;
import com.renvotix.common.dataProviders.DeviceParams;
import com.renvotix.common.eventBus.PublishEvent;
import com.renvotix.dom.myadverts.R;
import com.renvotix.dom.myadverts.dto.MenuRealties;
import com.renvotix.dom.myadverts.dto.MyAdvert;
import com.renvotix.dom.myadverts.dto.MyMenuAdvertData;
import com.renvotix.dom.myadverts.presentation.adapters.MyAdvertsAdapter;
import com.renvotix.dom.myadverts.presentation.interfaces.FilterSortHandler;
import com.renvotix.dom.myadverts.presentation.interfaces.MassRestoreCallback;
import com.renvotix.dom.myadverts.presentation.interfaces.MyRealtyHandler;
import com.renvotix.dom.myadverts.presentation.interfaces.NewDataLoader;
import com.renvotix.dom.resources.customViewElements.TextViewLinkHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ArchiveAdvertsFragment extends MyAdvertsBaseFragment implements MassRestoreCallback, NewDataLoader, MyRealtyHandler, FilterSortHandler {
    /**
     * Whatever the payment screen returns, the list is reloaded, the selection is cleared and the
     * counts are fetched again, so a cancelled payment also resets the selection.
     */
    public final ActivityResultLauncher<Intent> republishFromArchiveResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                refreshData();
                cleanMassActions();
                getAdvertsCount();
            }
    );

    private final ActivityResultLauncher<Intent> sortingResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only an OK result applies a new sort. If no data comes back, the old sortTypeId
                // is still saved and the list still reloads.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (result.getData() != null) {
                        sortTypeId = result.getData().getIntExtra("list_item_id", 0);
                    }
                    // Same key that init reads, so the chosen sort survives a restart of the
                    // screen.
                    sPref.edit().putInt("my_archive_adverts_sorting_type", sortTypeId).apply();
                    refreshData();
                }
            }
    );

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The containsKey check leaves the field's default in place when the state was saved
        // without this flag.
        if (savedInstanceState != null && savedInstanceState.containsKey("ga_send_status")) {
            gaSendStatus = savedInstanceState.getBoolean("ga_send_status");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registration comes after the view exists because the event handlers touch the list and
        // adapter.
        refreshData();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in onViewCreated so that no event reaches this fragment
        // once its views are gone.
        EventBus.getDefault().unregister(this);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(final PublishEvent event) {
        // Message types not listed here are ignored.
        switch (event.getMessageType()) {
            case "restore_from_archive":
                // advertRestored in this class posts this message, so the action view stays
                // visible only while the list still has items.
                setActionViewVisibility(!data.isEmpty());
                break;
            case "my_advert_view_type_changed":
                changeView();
                break;
            // Adverts were moved into the archive elsewhere, so the list is reloaded and the
            // parent counter is raised. For example, a counter of 5 and an event count of 2 become
            // 7, which is stored and passed to updateTabCounterMass with 1.
            case "delete_to_archive":
                refreshData();
                if (getParentFragment() instanceof MyAdvertsFragment) {
                    int newArchiveCount = ((MyAdvertsFragment) getParentFragment()).archiveCount + event.getNewCount();
                    ((MyAdvertsFragment) getParentFragment()).archiveCount = newArchiveCount;
                    updateTabCounterMass(newArchiveCount, 1);
                }
                break;
        }
    }

    @Override
    public void init() {
        // Falls back to sort type 0 when no sort has been saved yet.
        sortTypeId = sPref.getInt("my_archive_adverts_sorting_type", 0);

        // Registers this fragment as the loader and filter/sort hook that the base fragment calls.
        newDataLoader = this;
        filterSortHandler = this;

        sAdapter = new MyAdvertsAdapter(data, repository, null, null, this);
        lvMyAdverts.setAdapter(sAdapter);
        // An empty list starts the first load. A list that already has items, as when the view is
        // rebuilt, only hides the loading row.
        if (data.isEmpty()) {
            getNewDomItems();
        } else {
            searchMoreRow.setVisibility(View.GONE);
        }

        // A swipe drops any active filter, so the refresh always shows the whole archive.
        swipeRefresh.setOnRefreshListener(() -> {
            sendAnalytic("swipe_to_refresh_ads");
            filterString = "";
            withFilter = false;
            refreshData();
        });
    }

    @Override
    public void getNewDomItems() {
        // The loading row is shown only when the swipe spinner is not already running, so there is
        // one indicator at a time.
        if (!swipeRefresh.isRefreshing()) searchMoreRow.setVisibility(View.VISIBLE);
        // While this flag is set, refreshData does nothing. The empty and error paths below clear
        // it.
        loading = true;
        repository.startToGetMyRealty("archive", page, sortTypeId, filterString, this);
    }

    /**
     * The empty-state block appears only when the server reported zero adverts, so a failed later
     * page keeps the rows already shown.
     */
    private void setNoAdvert(boolean isErrorCase) {
        if (!isErrorCase) {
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
        // Runs from async callbacks, and getResources needs an attached fragment, so nothing is
        // done after detach.
        if (isAdded()) {
            hideFilterSortContainer();
            TextView messageItem = myView.findViewById(R.id.message_item);
            messageItem.setText(getResources().getString(R.string.you_have_not_archive_adverts));
            messageItem.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(mCtx, R.drawable.ic_no_archive_advert), null, null);

            noMyAdvertsBlock.setVisibility(View.VISIBLE);
            // обработчик нажатия на кнопку добавления объявления
            TextView addAdvButton = myView.findViewById(R.id.add_advert_btn);
            addAdvButton.setOnClickListener(v -> {
                sendAnalytic("add_adv_from_archive_btn");

                DeviceParams.menuOpenAdding(mCtx);
            });
        }
    }

    void setupToolbarStyle() {
        // The toolbar shows how many adverts are selected for mass actions.
        activityFragmentMediator.displaySelectedItemsCount(massActionsAdverts.size());
    }

    @Override
    public void processUserPhonesConfirmed(boolean phonesExist, String confirmedPhone) {
        // Closes the progress dialog opened in showMassRepublishAdvertDialog before the phone
        // check.
        pd.dismiss();

        // With no confirmed phone, the action stops and a dialog points to profile editing.
        // Otherwise the action kept in selectedMenuItem goes ahead.
        if (!phonesExist) {
            ContextThemeWrapper ctw = new ContextThemeWrapper(mCtx, R.style.DialogBaseTheme);
            AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
            builder.setTitle(mCtx.getResources().getString(R.string.confirm_phone_title));

            builder.setPositiveButton(android.R.string.ok, (dialog1, whichButton) -> {
                Intent intent = new Intent("LOAD_URL_IN_WEB_ACTIVITY");
                // The check avoids ActivityNotFoundException when nothing on the device handles
                // this action.
                if (intent.resolveActivity(mCtx.getPackageManager()) != null) {
                    intent.putExtra("request_url", "https://listings.example/ru/editprofile/");
                    intent.putExtra("window_title", mCtx.getString(R.string.profile_title));
                    mCtx.startActivity(intent);
                }
                dialog1.dismiss();
            });

            builder.setNegativeButton(mCtx.getResources().getString(R.string.cancel), null);

            String popUpMessage = mCtx.getResources().getString(R.string.confirm_phone_text);
            // The message text is HTML. Links inside it are caught by the link handler set below,
            // which opens them in the web screen and closes the dialog.
            builder.setMessage(Html.fromHtml(popUpMessage));
            builder.create();
            AlertDialog dialog = builder.show();

            // The message view is looked up only after show(), since it exists only once the
            // dialog is built.
            TextView alertMessage = dialog.findViewById(android.R.id.message);
            TextViewLinkHandler linkHandler = new TextViewLinkHandler() {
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
            };

            alertMessage.setMovementMethod(linkHandler);
        } else {
            // From the popup shown here, only restore leads to this check. The republish branches
            // react to their own menu ids if they are stored in selectedMenuItem.
            if (selectedMenuItem == R.id.restore_adv) {
                sendAnalytic("archive_mass_restore");

                showMassActionsPayment();
            } else if (selectedMenuItem == R.id.off_re_publish_adv) {
                sendAnalytic("archive_mass_republication_off");

                showAutoRepublishAdvertDialog(false);
            } else if (selectedMenuItem == R.id.on_re_publish_adv) {
                sendAnalytic("archive_mass_republication_on");

                showAutoRepublishAdvertDialog(true);
            }
        }
    }

    public void add() {
        final Intent intent = new Intent("ADD_EDIT_NEW_ADVERT_DOM_RIA");
        if (intent.resolveActivity(mCtx.getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    public void changeView() {
        // A new adapter is built so that rows pick up the view type just stored in preferences.
        // The first visible position is restored so the scroll place is kept.
        int firstVisibleItem = lvMyAdverts.getFirstVisiblePosition();
        sAdapter = new MyAdvertsAdapter(data, repository, null, null, this);
        lvMyAdverts.setAdapter(sAdapter);
        lvMyAdverts.setSelection(firstVisibleItem);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == R.id.action_menu) {
            showPopup();
            return true;

        } else if (itemId == R.id.action_add) {
            sendAnalytic("add_ads_nav_bar");
            add();
            return true;

        } else if (itemId == R.id.action_view) {
            // A missing value counts as the small view. For example, a stored true sends
            // view_small_my_ads, writes false and sets the grid icon.
            boolean isSmallView = sPref.getBoolean(preferenceKeyMyAdvertsViewType, true);
            sendAnalytic(isSmallView ? "view_small_my_ads" : "view_gallery_my_ads");

            sPref.edit().putBoolean(preferenceKeyMyAdvertsViewType, !isSmallView).apply();

            item.setIcon(ContextCompat.getDrawable(requireContext(), !isSmallView ? R.drawable.ic_action_view_as_list : R.drawable.ic_action_view_as_grid));

            // This fragment's own onEvent receives the message and calls changeView, as does any
            // other registered subscriber.
            EventBus.getDefault().post(PublishEvent.builder()
                    .setMessageType("my_advert_view_type_changed")
                    .build());
            return true;

        } else if (itemId == R.id.action_refresh) {
            if (cd.isConnectingToInternet()) {
                sendAnalytic("refresh_ads");

                // The refresh icon spins only if it is Animatable. The success and error callbacks
                // stop it.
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
        // The popup is anchored to the toolbar item's view, found through the activity.
        View menuItemView = requireActivity().findViewById(R.id.action_menu);

        PopupMenu popup = new PopupMenu(mCtx, menuItemView);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.mass_actions_arhive_adverts, popup.getMenu());
        // Restore is hidden when the adapter reports any advert that cannot be published.
        if (sAdapter.hasForbiddenToPublishIds()) popup.getMenu().findItem(R.id.restore_adv).setVisible(false);
        popup.show();

        popup.setOnMenuItemClickListener(item -> {
            // Connectivity is checked when an item is tapped, not when the popup opens.
            if (cd.isConnectingToInternet()) {
                selectedMenuItem = item.getItemId();
                if (selectedMenuItem == R.id.restore_adv) {
                    // Restore first asks for confirmation and then checks the user's phones.
                    // user_id falls back to 0 if it was never stored.
                    showMassRepublishAdvertDialog(sPref.getInt("user_id", 0));
                } else if (selectedMenuItem == R.id.remove_from_site) {
                    sendAnalytic("archive_mass_delete");
                    // A copy is handed over, so later changes to the selection do not alter the
                    // set being deleted.
                    HashMap<Integer, MyMenuAdvertData> advertIdsToDelete = new HashMap<>(massActionsAdverts);
                    sAdapter.showDeleteFromArchiveDialog(advertIdsToDelete);
                } else if (selectedMenuItem == R.id.reset_views) {
                    sendAnalytic("archive_mass_clear_views");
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

    private void showMassRepublishAdvertDialog(final int userId) {
        ContextThemeWrapper ctw = new ContextThemeWrapper(mCtx, R.style.DialogBaseTheme);
        AlertDialog dialog = new AlertDialog.Builder(ctw)
                .setMessage(mCtx.getResources().getString(R.string.archive_re_publish_popup_mass_actions_massage))
                .setPositiveButton(mCtx.getResources().getString(R.string.restore), (dialog1, which) -> {
                    dialog1.dismiss();

                    // With an empty selection, the dialog just closes, with no progress dialog and
                    // no request.
                    if (!massActionsAdverts.isEmpty()) {
                        pd.show();
                        repository.checkUserPhonesExistsForMyAdverts(userId, null, this);
                    }
                })
                .setNegativeButton(mCtx.getResources().getString(R.string.cancel_v2), (dialog1, which) -> dialog1.dismiss())
                .create();

        dialog.show();
    }

    @Override
    public void refreshData() {
        if (cd.isConnectingToInternet()) {
            // A refresh is ignored while a page request is in flight, which stops two loads from
            // adding duplicate rows.
            if (loading) return;

            noMyAdvertsBlock.setVisibility(View.GONE);
            lvMyAdverts.setVisibility(View.VISIBLE);

            // The page resets to the first one, and a new list replaces the old one. The adapter
            // is rebuilt because the old one still holds the previous list.
            page = 1;
            advertsCount = 0;
            data = new ArrayList<>();

            sAdapter.removeData();
            sAdapter = new MyAdvertsAdapter(data, repository, null, null, this);
            lvMyAdverts.setAdapter(sAdapter);
            sAdapter.notifyDataSetChanged();

            getNewDomItems();
        } else {
            // Without internet, the swipe spinner is stopped so it does not run forever.
            swipeRefresh.setRefreshing(false);
            showNoInternetActivity();
        }
    }

    private void showMassActionsPayment() {
        // Builds two parallel lists from the selection and skips keys whose value is null. The ids
        // sent come from each item's getAdvertId, not from the map key.
        Set<Integer> advertIds = massActionsAdverts.keySet();
        List<Integer> updateAdvertIds = new ArrayList<>();
        List<MyMenuAdvertData> adverts = new ArrayList<>();

        for (int id : advertIds) {
            MyMenuAdvertData item = massActionsAdverts.get(id);
            if (item != null) {
                updateAdvertIds.add(item.getAdvertId());
                adverts.add(item);
            }
        }

        repository.restoreAdvertMass(adverts, updateAdvertIds, this, localeStr);
    }

    @Override
    public void showMassPayment(ArrayList<MyMenuAdvertData> parcels) {
        // The payment screen gets the selected adverts and a flag for archive republishing. Its
        // result goes to republishFromArchiveResultLauncher.
        Intent intent = new Intent(mCtx, MassActionsPaymentActivity.class);
        intent.putParcelableArrayListExtra("adverts_array", parcels);
        intent.putExtra("re_publish_archive_adverts", true);
        republishFromArchiveResultLauncher.launch(intent);
    }

    public void showRestoreAdvertError() {
        Toast.makeText(getActivity(), getString(R.string.advert_deletion_error), Toast.LENGTH_LONG).show();
    }

    @Override
    public void advertRestored(JsonArray ids, boolean isMass) {
        // A mass restore also clears the selection, and the success message differs between mass
        // and single restore.
        if (isMass) {
            cleanMassActions();
            sAdapter.showSuccessfulDialog(getString(R.string.archive_re_publish_mass_actions_successful));
        } else {
            sAdapter.showSuccessfulDialog(getString(R.string.archive_re_publish_successful));
        }

        // Each returned id is removed from the adapter. The parent counter then drops by the
        // number of ids: an archive of 10 with 3 ids becomes 7.
        for (int i = 0; i < ids.size(); i++) {
            sAdapter.removeAdvert(ids.get(i).getAsInt());
        }
        sAdapter.notifyDataSetChanged();

        int count = ids.size();

        if (getParentFragment() instanceof MyAdvertsFragment) {
            int newArchiveCount = ((MyAdvertsFragment) getParentFragment()).archiveCount - count;
            ((MyAdvertsFragment) getParentFragment()).archiveCount = newArchiveCount;
            updateTabCounterMass(newArchiveCount, 1);
        }

        // Tells other screens how many adverts became active. This fragment also receives it and
        // updates its action view.
        EventBus.getDefault().post(PublishEvent.builder()
                .setMessageType("restore_from_archive")
                .setActiveCount(count)
                .build());
    }

    public void openModeratorView(MyAdvert myAdvert) {
        final Intent intent = new Intent("OPEN_MODERATOR_REJECTION_ACTIVITY");
        if (intent.resolveActivity(mCtx.getPackageManager()) != null) {
            intent.putExtra("advertId", myAdvert.getRealty_id());
            startActivity(intent);
        }
    }

    @Override
    public void getMyRealtySuccess(MenuRealties menuRealties) {
        // Stops the refresh icon animation started in onOptionsItemSelected.
        if (animations_refresh != null) {
            ((Animatable) animations_refresh).stop();
        }
        swipeRefresh.setRefreshing(false);

        // The total count from the response decides the outcome. Zero shows the empty state, and
        // anything else appends this page's items to the list.
        countAllAdvert = menuRealties.getCount();

        if (countAllAdvert == 0) {
            setNoAdvert(false);
        } else {
            data.addAll(menuRealties.getItems());
            sAdapter.notifyDataSetChanged();
            newDataReceived();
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
        // The page number is lowered by one after a failure but never below zero.
        if (page > 0) page--;
        setNoAdvert(true);
    }

    @Override
    public void changeSortingType() {
        // Opens a popup list of archive sort types with the current one marked. The pick comes
        // back to sortingResultLauncher.
        Intent intent = new Intent("DISPLAY_IN_POPUP");
        if (intent.resolveActivity(mCtx.getPackageManager()) != null) {
            intent.putExtra("category", "my_archive_adverts_sorting_types");
            intent.putExtra("setup_ALL_item", false);
            intent.putExtra("title", getResources().getString(R.string.sort_popup_title));
            intent.putExtra("last_selected_id", sortTypeId);
            sortingResultLauncher.launch(intent);
        }
    }

    @Override
    public void openFilterActivity() {
        // The filter screen gets the current filter and the archive type. filteringResultLauncher
        // is inherited from the base fragment.
        Intent intent = new Intent(mCtx, FilterMyAdvertsActivity.class);
        intent.putExtra("filter_string", filterString);
        intent.putExtra("my_adverts_fragment_type", "archive");
        filteringResultLauncher.launch(intent);
    }
}
