/*
 * Shows the user's draft adverts as a paged list, loaded from the repository under the "drafts"
 * type with a saved sort order and an optional filter string. init wires up the adapter and starts
 * the first load. getNewDomItems asks the repository, which answers through getMyRealtySuccess or
 * getMyRealtyError. refreshData resets the page, count and list, then loads again. Results from
 * the sorting, filtering and payment screens come back through result launchers or request codes,
 * and each one ends in refreshData. A mass publish first checks the user's phones in
 * processUserPhonesConfirmed, and only then opens the mass payment screen.
 */
package com.renvotix.dom.myadverts.presentation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.text.Html;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import com.renvotix.common.dataProviders.DeviceParams;
import com.renvotix.common.eventBus.PublishEvent;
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

public class DraftAdvertsFragment extends MyAdvertsBaseFragment implements NewDataLoader, MyRealtyHandler, FilterSortHandler
{
	/**
	 * On RESULT_OK, stores the chosen id, or keeps the current one if no data came back. It then
	 * saves the id under the drafts sorting key, so init restores it on the next start, and
	 * reloads from page 1. A cancel changes nothing.
	 */
	private final ActivityResultLauncher<Intent> sortingResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
		if (result.getResultCode() == Activity.RESULT_OK) {
			if (result.getData() != null) {
				sortTypeId = result.getData().getIntExtra("list_item_id", 0);
			}
			sPref.edit().putInt("my_draft_adverts_sorting_type", sortTypeId).apply();
			refreshData();
		}
	});

	/**
	 * Runs for any result code. The broadcast asks for the advert counters to be recounted before
	 * the list is reloaded.
	 */
	public final ActivityResultLauncher<Intent> requestPaymentResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
		mCtx.sendBroadcast(new Intent("ACTION_GET_ADVERTS_COUNT"));
		refreshData(); //refresh to show new data
	});

	/**
	 * Like the single payment launcher, but it also clears the mass-action selection before
	 * reloading.
	 */
	private final ActivityResultLauncher<Intent> requestMassPaymentResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
		mCtx.sendBroadcast(new Intent("ACTION_GET_ADVERTS_COUNT"));
		cleanMassActions();
		refreshData(); //refresh to show new data
	});

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// gaSendStatus keeps its default unless the saved state holds the key.
		if(savedInstanceState != null){
			if(savedInstanceState.containsKey("ga_send_status"))
				gaSendStatus = savedInstanceState.getBoolean("ga_send_status");
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Paired with the unregister call in onDestroyView, so events are handled only while the
		// view exists.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe
	public void onEvent(PublishEvent event){
		// A view-type change rebuilds the adapter. A removal shows or hides the action view
		// depending on whether any data is left.
		if (event.getMessageType().equals("my_advert_view_type_changed"))
			changeView();
		else if(event.getMessageType().equals("remove_advert_from_site"))
			setActionViewVisibility(!data.isEmpty());
	}

	@Override
	public void init(){
		// Falls back to sort id 0 when nothing has been saved yet.
		sortTypeId = sPref.getInt("my_draft_adverts_sorting_type", 0);

		// Points the base-class hooks at this fragment, so shared code calls back into the drafts
		// logic.
		newDataLoader = this;
		filterSortHandler = this;

		sAdapter = new MyAdvertsAdapter(data, repository, null, this, null);
		lvMyAdverts.setAdapter(sAdapter);

		// Data that already exists is reused without a new request; only the loading row is
		// hidden.
		if(data.isEmpty()){
			getNewDomItems();
		}
		else
			searchMoreRow.setVisibility(View.GONE);

		// Clears the filter first, so a pull-to-refresh always shows the unfiltered list.
		swipeRefresh.setOnRefreshListener(() -> {
            sendAnalytic("swipe_to_refresh_ads");
            filterString = "";
            withFilter = false;
            refreshData();
        });
	}

	@Override
	public void getNewDomItems(){
		// The bottom loading row appears only when the swipe spinner is not already showing
		// progress.
		if(!swipeRefresh.isRefreshing())
			searchMoreRow.setVisibility(View.VISIBLE);

		// The loading flag stays true until a response handler runs. Until then, refreshData
		// ignores further calls.
		loading = true;
		repository.startToGetMyRealty("drafts", page, sortTypeId, filterString, this);
	}

	private void setNoAdvert(boolean fromFailure){
		// On failure, getMyRealtyError has already hidden the loading row.
		if(!fromFailure){
			searchMoreRow.setVisibility(View.GONE);
		}
		loading = false;

		// The empty state appears only when the total count is zero. If a later page fails after
		// an earlier success gave a nonzero count, the existing list stays visible.
		if(countAllAdvert == 0){
			lvMyAdverts.setVisibility(View.GONE);
			showNoAdvertsBlock();
			setActionViewVisibility(false);
		}
	}

	@Override
	public void showNoAdvertsBlock(){
		// Guarded by isAdded because it is reached from asynchronous responses, and getResources
		// throws once the fragment is detached.
		if(isAdded()){
			hideFilterSortContainer();
			TextView message_item = myView.findViewById(R.id.message_item);
			message_item.setText(getResources().getString(R.string.you_have_not_draft_adverts));
			message_item.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(mCtx, R.drawable.ic_no_draft_advert), null, null);
			noMyAdvertsBlock.setVisibility(View.VISIBLE);
			TextView linkToAdd = myView.findViewById(R.id.add_advert_btn);
			linkToAdd.setOnClickListener(view -> {
				sendAnalytic("add_adv_from_draft_btn");
				DeviceParams.menuOpenAdding(mCtx);
			});
		}
	}

	void setupToolbarStyle() {
		// The toolbar shows how many adverts are currently selected for mass actions.
		activityFragmentMediator.displaySelectedItemsCount(massActionsAdverts.size());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request codes 10 and 11 mirror the single and mass payment launchers. They run for any
		// result code, while codes 1 and 2 below need RESULT_OK.
		switch (requestCode) {
			case 10:
				mCtx.sendBroadcast(new Intent("ACTION_GET_ADVERTS_COUNT"));
				refreshData(); //refresh to show new data
				break;
			case 11:
				mCtx.sendBroadcast(new Intent("ACTION_GET_ADVERTS_COUNT"));
				cleanMassActions();
				refreshData(); //refresh to show new data
				break;
		}

		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode){
				case 1:
					if (data != null) {
						sortTypeId = data.getIntExtra("list_item_id", 0);
					}
					sPref.edit().putInt("my_draft_adverts_sorting_type", sortTypeId).apply();
					refreshData();
					break;
				case 2:
					// With no data, the list still reloads, using the previous filter.
					if (data != null) {
						filterString = data.getStringExtra("filter_string");
						withFilter = true;
					}
					refreshData();
					break;
			}
		}
	}

	@Override
	public void processUserPhonesConfirmed(boolean success, String errorDescription){
		// Closes the progress dialog that showPopup opened before the phone check.
		pd.dismiss();

		if(!success){
			// If the phones are unconfirmed, OK opens the profile-editing page for the current
			// locale. Links inside the message open in the same web activity.
			ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(mCtx, R.style.DialogBaseTheme);
			AlertDialog.Builder builder = new AlertDialog.Builder(contextThemeWrapper);
			builder.setTitle(mCtx.getResources().getString(R.string.confirm_phone_title));
			builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
				Intent intentWebActivity = new Intent("LOAD_URL_IN_WEB_ACTIVITY");
				if (intentWebActivity.resolveActivity(mCtx.getPackageManager()) != null) {
					intentWebActivity.putExtra("request_url", "https://site.example/".concat(localeStr).concat("/editprofile/"));
					intentWebActivity.putExtra("window_title", mCtx.getString(R.string.profile_title));
					mCtx.startActivity(intentWebActivity);
				}
				dialog.dismiss();
			});
			builder.setNegativeButton(mCtx.getResources().getString(R.string.cancel), null);
			// The link handler is attached after show() because the dialog's message view exists
			// only once the dialog has been shown.
			builder.setMessage(Html.fromHtml(mCtx.getResources().getString(R.string.confirm_phone_text)));
			builder.create();
			final AlertDialog dialog = builder.show();
			((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(new TextViewLinkHandler(){
				@Override
				public void onLinkClick(String link) {
					Intent intentWebActivity = new Intent("LOAD_URL_IN_WEB_ACTIVITY");
					if (intentWebActivity.resolveActivity(mCtx.getPackageManager()) != null) {
						intentWebActivity.putExtra("request_url", link);
						intentWebActivity.putExtra("window_title", mCtx.getString(R.string.profile_title));
						mCtx.startActivity(intentWebActivity);
					}
					dialog.dismiss();
				}
			});
		}
		else{
			// Only the publish item goes on to payment. selectedMenuItem was recorded when the
			// popup item was clicked.
			if(selectedMenuItem == R.id.publish_adv){
				sendAnalytic("drafts_mass_publish");
				showMassActionsPayment();
			}
		}
	}

	public void add(){
		Intent intentAddingActivity = new Intent("ADD_EDIT_NEW_ADVERT_DOM_RIA");
		// The resolveActivity check skips the launch when no activity handles the action.
		if (intentAddingActivity.resolveActivity(mCtx.getPackageManager()) != null) {
			startActivity(intentAddingActivity);
		}
	}

	public void changeView(){
		// Reads the first visible position before swapping the adapter, so the scroll position
		// survives the view change.
		int position = lvMyAdverts.getFirstVisiblePosition();
		sAdapter = new MyAdvertsAdapter(data, repository, null, this, null);
		lvMyAdverts.setAdapter(sAdapter);
		lvMyAdverts.setSelection(position);
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item) {
		int id = item.getItemId();
		if(id == R.id.action_menu){
			showPopup();
			return true;
		}
		if(id == R.id.action_add){
			sendAnalytic("add_ads_nav_bar");
			add();
			return true;
		}
		else if(id == R.id.action_view){
			// The saved flag defaults to true and is inverted. The posted event makes every
			// subscribed fragment, this one included, rebuild through changeView.
			boolean prevViewType = sPref.getBoolean(preferenceKeyMyAdvertsViewType, true);
			sendAnalytic(prevViewType ? "view_small_my_ads" : "view_gallery_my_ads");
			sPref.edit().putBoolean(preferenceKeyMyAdvertsViewType, !prevViewType).apply();
			item.setIcon(ContextCompat.getDrawable(requireContext(), !prevViewType ? R.drawable.ic_action_view_as_list : R.drawable.ic_action_view_as_grid));
			EventBus.getDefault().post(PublishEvent.builder().setMessageType("my_advert_view_type_changed").build());
			return true;
		}
		if(id == R.id.action_refresh){
			// When offline, nothing reloads and the no-internet screen appears, but the item still
			// counts as handled.
			if (cd.isConnectingToInternet()) {
				sendAnalytic("refresh_ads");
				if(menu != null){
					animations_refresh = item.getIcon();
					// The spinning icon is started only if it is Animatable; the response handlers
					// stop it.
					if(animations_refresh instanceof Animatable)
					((Animatable)animations_refresh).start();
				}
				filterString = "";
				withFilter = false;
				refreshData();
			} else {
				showNoInternetActivity();
			}
			return true;
		}
		else
			return super.onOptionsItemSelected(item);
	}

	private void showPopup(){
		View anchor = requireActivity().findViewById(R.id.action_menu);
		PopupMenu popup = new PopupMenu(mCtx, anchor);
		popup.getMenuInflater().inflate(R.menu.mass_actions_draft_adverts, popup.getMenu());
		// Publishing is hidden when the adapter reports adverts that are forbidden to publish.
		if(sAdapter.hasForbiddenToPublishIds())
			popup.getMenu().findItem(R.id.publish_adv).setVisible(false);
		popup.show();
		popup.setOnMenuItemClickListener(item -> {
			if (cd.isConnectingToInternet()) {
				selectedMenuItem = item.getItemId();
				// The user id defaults to 0 when none is stored.
				int user_id = sPref.getInt("user_id", 0);
				if(selectedMenuItem == R.id.publish_adv){
					pd.show();
					repository.checkUserPhonesExistsForMyAdverts(user_id, null, this);
				}
				else if(selectedMenuItem == R.id.delete){
					sendAnalytic("drafts_mass_delete");
					// Passes a copy, so the delete dialog works on a snapshot even if the
					// selection changes meanwhile.
					HashMap<Integer, MyMenuAdvertData> massActionsAdvertsNew = new HashMap<>(massActionsAdverts);
					sAdapter.showDeleteFromSiteDialog(massActionsAdvertsNew, true);
				}
			} else {
				showNoInternetActivity();
			}
			return true;
		});
	}

	@Override
	public void refreshData() {
		if (cd.isConnectingToInternet()) {
			// Skipping while a load is running stops a second page-1 request from racing the
			// first. For example, a swipe during the initial load keeps its spinner until the
			// pending response clears it.
			if (loading)
				return;
			noMyAdvertsBlock.setVisibility(View.GONE);
			lvMyAdverts.setVisibility(View.VISIBLE);
			// Resets paging to page 1 and rebuilds the adapter around a fresh list, so the next
			// response fills an empty list.
			page = 1;
			advertsCount = 0;
			data = new ArrayList<>();
			sAdapter.removeData();
			sAdapter = new MyAdvertsAdapter(data, repository, null, this, null);
			lvMyAdverts.setAdapter(sAdapter);
			sAdapter.notifyDataSetChanged();
			getNewDomItems();
		} else {
			// No request goes out, so the swipe spinner is stopped here.
			swipeRefresh.setRefreshing(false);
			showNoInternetActivity();
		}
	}

	private void showMassActionsPayment(){
		ArrayList<MyMenuAdvertData> importantAdverts = new ArrayList<>();
		// The selected adverts follow HashMap key order, not the order in which they were
		// selected.
		for (Integer id : massActionsAdverts.keySet()) {
			importantAdverts.add(massActionsAdverts.get(id));
		}
		Intent intent = new Intent(mCtx, MassActionsPaymentActivity.class);
		intent.putParcelableArrayListExtra("adverts_array", importantAdverts);
		intent.putExtra("publish_adverts", true);
		requestMassPaymentResultLauncher.launch(intent);
	}

	@Override
	public void getMyRealtySuccess(MenuRealties realties) {
		if(animations_refresh != null)
			((Animatable)animations_refresh).stop();
		swipeRefresh.setRefreshing(false);
		// The count is the total across all pages. Zero leads to the empty state; otherwise the
		// new items are appended after the pages already loaded.
		countAllAdvert = realties.getCount();
		if(countAllAdvert == 0){
			setNoAdvert(false);
		}
		else {
			data.addAll(realties.getItems());
			sAdapter.notifyDataSetChanged();
			newDataReceived();
		}
	}

	@Override
	public void getMyRealtyError(String errorMsg) {
		if(animations_refresh != null)
			((Animatable)animations_refresh).stop();
		swipeRefresh.setRefreshing(false);
		searchMoreRow.setVisibility(View.GONE);
		Toast.makeText(mCtx, errorMsg, Toast.LENGTH_SHORT).show();
		loading = false;
		// Rolls the page counter back by one, never below zero (for example, 3 becomes 2), so a
		// retry asks for the same page again.
		if(page > 0)
			page--;
		setNoAdvert(true);
	}

	@Override
	public void changeSortingType() {
		// Opens the shared popup picker with the drafts sorting category and the current
		// selection, without an "all" entry.
		Intent sortingIntent = new Intent("DISPLAY_IN_POPUP");
		if (sortingIntent.resolveActivity(mCtx.getPackageManager()) != null) {
			sortingIntent.putExtra("category", "my_draft_adverts_sorting_types");
			sortingIntent.putExtra("setup_ALL_item", false);
			sortingIntent.putExtra("title", getResources().getString(R.string.sort_popup_title));
			sortingIntent.putExtra("last_selected_id", sortTypeId);
			sortingResultLauncher.launch(sortingIntent);
		}
	}

	@Override
	public void openFilterActivity() {
		// The filter screen receives the current filter and the "drafts" type. Its result returns
		// through the base class's filteringResultLauncher.
		Intent openIntent = new Intent(mCtx, FilterMyAdvertsActivity.class);
		openIntent.putExtra("filter_string", filterString);
		openIntent.putExtra("my_adverts_fragment_type", "drafts");
		filteringResultLauncher.launch(openIntent);
	}
}
