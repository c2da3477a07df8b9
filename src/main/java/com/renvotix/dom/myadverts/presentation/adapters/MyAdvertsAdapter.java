/*
 * Binds a user's own property adverts into list rows for one of three tabs (active, draft or
 * archive), picked by whichever fragment the constructor receives first as non-null, and routes
 * row buttons and popup menus to MyAdvertRepository. Most actions first ask the repository to
 * check the user's phones, passing an action string. The repository answers through the
 * GettingUserPhonesCallBack methods, which dispatch on that string using the advert, advertId and
 * advertTypeId fields stored by the latest click. Deletions, archiving and sold reports return
 * through advertDeletionResult, which edits the list, updates counters through broadcasts and
 * EventBus, and for mass actions counts responses against the total set on the MyMenuMassAction
 * host before showing one summary.
 */
package com.renvotix.dom.myadverts.presentation.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.renvotix.common.dataProviders.ConnectionDetector;
import com.renvotix.common.dataProviders.DeviceParams;
import com.renvotix.common.eventBus.PublishEvent;
import com.renvotix.common.events.Event527;
import com.renvotix.common.events.EventSender;
import com.renvotix.common.popups.InspectPopup;
import com.renvotix.common.sharing.ShareAdvertDecorator;
import com.renvotix.common.sharing.ShareHelper;
import com.renvotix.common.util.GlobalFunctionKt;
import com.renvotix.core.LocaleProvider;
import com.renvotix.dom.myadverts.R;
import com.renvotix.dom.myadverts.dto.MyAdvert;
import com.renvotix.dom.myadverts.dto.MyMenuAdvertData;
import com.renvotix.dom.myadverts.dto.RealtyQuality;
import com.renvotix.dom.myadverts.presentation.ActiveAdvertsFragment;
import com.renvotix.dom.myadverts.presentation.ArchiveAdvertsFragment;
import com.renvotix.dom.myadverts.presentation.DraftAdvertsFragment;
import com.renvotix.dom.myadverts.presentation.interfaces.GettingUserPhonesCallBack;
import com.renvotix.dom.myadverts.presentation.interfaces.MyMenuMassAction;
import com.renvotix.dom.myadverts.presentation.interfaces.RealtyQualityCallBack;
import com.renvotix.dom.myadverts.repository.MyAdvertRepository;
import com.renvotix.dom.myadverts.util.PlashkasHelper;
import com.renvotix.dom.resources.customViewElements.TextViewLinkHandler;
import com.squareup.picasso.Picasso;

import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Works as the list adapter and as the callback target for repository requests, so dialogs, toasts
 * and result handling for the whole tab live here. The shared ProgressDialog is shown before a
 * request and dismissed by whichever callback answers it. That is why every callback that ends a
 * request calls pd.dismiss() first.
 */
public class MyAdvertsAdapter extends BaseAdapter implements RealtyQualityCallBack, GettingUserPhonesCallBack {
    /**
     * Prints at most one decimal and drops a zero fraction. For example, 45.0 square meters
     * becomes "45" and 45.5 stays "45.5". Used only for the total area in the main params line.
     */
    private final DecimalFormat format = new DecimalFormat("0.#");
    /**
     * Ids of mass-selected rows whose promote group was hidden when they were checked. On the
     * draft and archive tabs this means the advert lacks a photo or required address fields. Ids
     * are added and removed by the row checkbox and read by the host through
     * hasForbiddenToPublishIds.
     */
    private final ArrayList<Integer> forbiddenToPublishIds = new ArrayList<>();

    private final SimpleDateFormat shortMonthFormat;
    private final SimpleDateFormat endDateWithShortMonthFormat;
    /**
     * Captured once at construction. Every "till" and "created/updated" date is worded relative to
     * this moment rather than the time the row is drawn, so a long-lived adapter keeps the day
     * counts it was built with.
     */
    private final Date currentDate;

    private ProgressDialog pd;
    private LayoutInflater lInflater;
    private ArrayList<MyAdvert> myAdverts;
    private MyMenuMassAction myMenuMassAction;
    private ActiveAdvertsFragment activeAdvertsFragment;
    private DraftAdvertsFragment draftAdvertsFragment;
    private ArchiveAdvertsFragment archiveAdvertsFragment;

    private Context ctx;
    private Activity baseActivity;

    private final MyAdvertRepository repository;
    /**
     * advertId, advertTypeId and advert are shared between row binding, click handlers and the
     * repository callbacks. getView overwrites them for every row it binds, so handlers re-read
     * getAdvert(position) before starting a request. processUserPhonesConfirmed and
     * showReportSellingWindow then act on whatever the latest click stored.
     */
    private int advertId;
    private int advertTypeId;
    /**
     * Cached list size that decides whether mass-action checkboxes show. It is refreshed only in
     * the constructor and in notifyDataSetChanged, so a list change must be followed by
     * notifyDataSetChanged for the checkbox rule to see it.
     */
    private int myAdvertsSize;
    private MyAdvert advert;
    private ConnectionDetector cd;
    private String locale;
    /**
     * Removal reason sent with site and archive removals. It starts at 0, is set to 6 to 9 by the
     * radio group in showDeletionDialog, and is never reset. A later dialog therefore starts from
     * the previous choice.
     */
    private Integer idReasonForTheRemoval = 0;
    /**
     * Set by showDeletionDialog to whether a map of adverts was passed. The send* analytics
     * helpers read it to choose the "mass" event names.
     */
    private boolean isMassAction;
    private boolean isSmallItem;

    /**
     * Takes the active fragment first, then the draft, then the archive fragment, and stores only
     * the first non-null one. Exactly one fragment field is therefore set. getView and most
     * handlers branch on which field that is. The chosen fragment is also the MyMenuMassAction
     * host. If all three are null, ctx stays null and nothing below is created.
     */
    public MyAdvertsAdapter(ArrayList<MyAdvert> myAdverts, MyAdvertRepository repository,
                            ActiveAdvertsFragment activeAdvertsFragment, DraftAdvertsFragment draftAdvertsFragment, ArchiveAdvertsFragment archiveAdvertsFragment) {
        shortMonthFormat = new SimpleDateFormat("d MMM yyyy", LocaleProvider.getUserLocale());
        endDateWithShortMonthFormat = new SimpleDateFormat("d MMM", LocaleProvider.getUserLocale());
        currentDate = Calendar.getInstance().getTime();
        if (activeAdvertsFragment != null) {
            ctx = activeAdvertsFragment.getContext();
            this.activeAdvertsFragment = activeAdvertsFragment;
            this.myMenuMassAction = activeAdvertsFragment;
            this.baseActivity = activeAdvertsFragment.getActivity();
        } else if (draftAdvertsFragment != null) {
            ctx = draftAdvertsFragment.getContext();
            this.draftAdvertsFragment = draftAdvertsFragment;
            this.myMenuMassAction = draftAdvertsFragment;
            this.baseActivity = draftAdvertsFragment.getActivity();
        } else if (archiveAdvertsFragment != null) {
            ctx = archiveAdvertsFragment.getContext();
            this.archiveAdvertsFragment = archiveAdvertsFragment;
            this.myMenuMassAction = archiveAdvertsFragment;
            this.baseActivity = archiveAdvertsFragment.getActivity();
        }
        this.myAdverts = myAdverts;
        myAdvertsSize = myAdverts.size();
        this.repository = repository;

        // All context-dependent members (progress dialog, inflater, connection detector, locale,
        // month names) exist only when the fragment already has a context. Without one, the later
        // calls that use them would hit null fields.
        if (ctx != null) {
            pd = new ProgressDialog(ctx);
            pd.setMessage(ctx.getResources().getString(R.string.data_progress));
            lInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            locale = LocaleProvider.getUserLocale().getLanguage();
            cd = new ConnectionDetector(ctx);
            // Replaces the locale's short month names with the app's own array, so both "MMM"
            // patterns print those names. The same symbols object is shared by the two formats.
            DateFormatSymbols dfs = new DateFormatSymbols(LocaleProvider.getUserLocale());
            dfs.setShortMonths(ctx.getResources().getStringArray(R.array.months_short_names));
            shortMonthFormat.setDateFormatSymbols(dfs);
            endDateWithShortMonthFormat.setDateFormatSymbols(dfs);

            final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ctx);
            // Chooses compact or large row layouts. A missing preference counts as compact.
            isSmallItem = sharedPreferences.getBoolean("my_adverts_view_type", true);
        }
    }

    @Override
    public int getCount() {
        return myAdverts.size();
    }

    @Override
    public Object getItem(int position) {
        return myAdverts.get(position);
    }

    /**
     * Linear scan by realty id. Returns the first match, or null when no row has that id.
     */
    public MyAdvert getAdvertById(int advertId) {
        for (int i = 0, size = myAdverts.size(); i < size; i++) {
            MyAdvert advert = myAdverts.get(i);
            if (advert.getRealty_id() == advertId) {
                return advert;
            }
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Refreshes the cached size after the base class notifies observers. This keeps the "more than
     * two rows" checkbox rule in getView in step with the list.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        myAdvertsSize = getCount();
    }

    /**
     * Removes only the first row with the given realty id, then stops. The break also keeps the
     * loop from using the size it read before the removal. myAdvertsSize is not updated here.
     */
    public void removeAdvert(int realtyId) {
        for (int i = 0, size = myAdverts.size(); i < size; i++) {
            if (myAdverts.get(i).getRealty_id() == realtyId) {
                myAdverts.remove(i);
                break;
            }
        }
    }

    /**
     * Swaps in a new empty list instead of clearing the old one. The list passed to the
     * constructor is left unchanged.
     */
    public void removeData() {
        this.myAdverts = new ArrayList<>();
    }

    /**
     * Reuses the ViewHolder pattern: a new row inflates the layout for the current tab and size
     * mode and looks up its views once. A recycled row is reset and then rebound. After that,
     * common parts are bound, then the tab-specific block, then prices, title and the row tap.
     * Views missing from a layout stay null in the holder, hence the null checks.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            if (activeAdvertsFragment != null) {
                view = lInflater.inflate(isSmallItem ? R.layout.my_active_advert_item_small : R.layout.my_active_advert_item_large, parent, false);
                viewHolder.inspectAdvertBtn = view.findViewById(R.id.inspect_advert_btn);
                viewHolder.plashkaSold = view.findViewById(R.id.plashka_sold);
                viewHolder.rePublishBtn = view.findViewById(R.id.re_publish_btn);
                viewHolder.promoteBtn = view.findViewById(R.id.promote_btn);
                viewHolder.plashkaChecked = view.findViewById(R.id.plashka_checked);
                viewHolder.plashkaTop = view.findViewById(R.id.plashka_top);
                viewHolder.topText = view.findViewById(R.id.top_text);
                viewHolder.checkedText = view.findViewById(R.id.checked_text);
                viewHolder.publishedTill = view.findViewById(R.id.published_till);
                viewHolder.checkedTill = view.findViewById(R.id.checked_till);
                viewHolder.topTill = view.findViewById(R.id.top_till);

                viewHolder.statistics = view.findViewById(R.id.statistics);
                viewHolder.viewsCounter = view.findViewById(R.id.views_counter);
                viewHolder.phoneViewsCounter = view.findViewById(R.id.phones_counter);
                viewHolder.notepadCounter = view.findViewById(R.id.notepad_counter);
                // Active rows get the inspection, sold, top and statistics views in addition to
                // the common ones. Draft and archive rows get the promote group and header
                // notification instead.
                viewHolderAdvertInitBaseView(viewHolder, view);
            } else if (draftAdvertsFragment != null) {
                view = lInflater.inflate(isSmallItem ? R.layout.my_draft_advert_item_small : R.layout.my_draft_advert_item_large, parent, false);
                viewHolder.promoteBtn = view.findViewById(R.id.promote_btn);
                viewHolder.promoteGroup = view.findViewById(R.id.promote_group);
                viewHolder.advertHeaderNotification = view.findViewById(R.id.advert_header_notification);
                viewHolder.dateOfCreation = view.findViewById(R.id.date_of_creation);
                viewHolderAdvertInitBaseView(viewHolder, view);
            } else if (archiveAdvertsFragment != null) {
                view = lInflater.inflate(isSmallItem ? R.layout.my_archive_advert_item_small : R.layout.my_archive_advert_item_large, parent, false);
                viewHolder.promoteBtn = view.findViewById(R.id.promote_btn);
                viewHolder.promoteGroup = view.findViewById(R.id.promote_group);

                viewHolder.removedByText = view.findViewById(R.id.removed_by);
                viewHolder.dateOfDeletion = view.findViewById(R.id.removed_by_value);
                viewHolder.advertHeaderNotification = view.findViewById(R.id.advert_header_notification);

                viewHolder.statistics = view.findViewById(R.id.statistics);
                viewHolder.viewsCounter = view.findViewById(R.id.views_counter);
                viewHolder.phoneViewsCounter = view.findViewById(R.id.phones_counter);
                viewHolder.notepadCounter = view.findViewById(R.id.notepad_counter);

                viewHolderAdvertInitBaseView(viewHolder, view);
            }
            // A null view happens only when no fragment was set, and then no layout was inflated.
            if (view != null) view.setTag(viewHolder);
        } else {
            // Recommendations load only while the container has no children, so a recycled row
            // must drop the previous advert's items. It also hides the container and resets the
            // arrow, or the new advert would show stale advice.
            viewHolder = (ViewHolder) view.getTag();
            viewHolder.recommendationContainer.removeAllViews();
            viewHolder.recommendationContainer.setVisibility(View.GONE);
            viewHolder.fillingQualityPercent.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(ctx, R.drawable.ic_arrow_down), null);
        }
        // Overwrites the shared fields for this row. Click handlers below do not rely on them and
        // call getAdvert(position) again when clicked.
        advert = getAdvert(position);
        advertId = advert.getRealty_id();
        advertTypeId = advert.getAdvert_type_id();

        if (viewHolder.inspectAdvertBtn != null) {
            // The inspect button and its labels follow the advert's availability flag. The active
            // block later adjusts checkedText again based on the inspection state.
            if (!advert.isInspectionAvailable()) {
                viewHolder.inspectAdvertBtn.setVisibility(View.GONE);
                viewHolder.checkedText.setVisibility(View.GONE);
                viewHolder.checkedTill.setVisibility(View.GONE);
            } else {
                viewHolder.inspectAdvertBtn.setVisibility(View.VISIBLE);
                viewHolder.checkedText.setVisibility(View.VISIBLE);
                viewHolder.checkedTill.setVisibility(View.VISIBLE);
                viewHolder.inspectAdvertBtn.setOnClickListener(inspectButton -> {
                    // Sends the analytics event only after the popup is created, and only when
                    // online. Offline taps open the no-internet screen instead.
                    if (cd.isConnectingToInternet()) {
                        advert = getAdvert(position);
                        InspectPopup.Analytics analytics = new InspectPopup.Analytics(InspectPopup.TypeScreen.MY_ADVERTS,
                                advert.getRealty_id(), advert.getAgencyId(), advert.getCity_id(),
                                advert.getRealtySaleType());
                        new InspectPopup(ctx, analytics).createPopupAndStartInspectActivity(inspectButton);
                        EventSender.send(new Event527.Builder()
                                .setActionBlock(Event527.ActionBlock.BUTTON_CHECK_CLICK.getEvent())
                                .setFormType(31)
                                .build());
                    } else {
                        showNoInternetActivity();
                    }
                });
            }
        }

        // cчетчики просмотров
        if (viewHolder.viewsCounter != null) viewHolder.viewsCounter.setText(String.valueOf(advert.getRealtyViewsCount()));
        // Counters are present only in active and archive layouts, so drafts skip them.
        if (viewHolder.phoneViewsCounter != null) viewHolder.phoneViewsCounter.setText(String.valueOf(advert.getPhonesViewsCount()));
        if (viewHolder.notepadCounter != null) viewHolder.notepadCounter.setText(String.valueOf(advert.getRealtyNotepadCount()));

        if (viewHolder.advertId != null) {
            viewHolder.advertId.setText(String.valueOf(advertId));

        }

        // Partner id 100 shows the excel label and 200 the xml label. Any other id hides the
        // field, so a recycled row never keeps a previous label.
        if (viewHolder.publishedVia != null) {
            viewHolder.publishedVia.setVisibility(View.VISIBLE);
            switch (advert.getPartner_id()) {
                case 100:
                    viewHolder.publishedVia.setText(R.string.excel);
                    break;
                case 200:
                    viewHolder.publishedVia.setText(R.string.xml);
                    break;
                default:
                    viewHolder.publishedVia.setVisibility(View.GONE);
                    break;
            }
        }
        // Each getter is wrapped separately so that one that throws leaves its part empty instead
        // of dropping the whole line. For example, 2 rooms, 45.5 square meters and floor 3 of 9
        // for an apartment-like type give the rooms text, then divider plus area, then divider
        // plus "floor 3/9".
        if (viewHolder.mainParams != null) {
            int roomsCount = 0;
            try {
                roomsCount = advert.getRooms_count();
            } catch (Exception ignored) {}
            // Zero rooms adds no text. Otherwise the wording comes from getAppendixForRoomsCount,
            // which may also return an empty string for some types.
            String roomsCountAppendix = roomsCount == 0 ? "" : getAppendixForRoomsCount(advert.getRealty_type_id(), roomsCount);

            String gray_divider = ctx.getString(R.string.gray_divider);
            String totalSquareMetters = "";
            try {
                float totalSquareMetr = advert.getTotal_square_meters();
                // An area of exactly 0 is left out. Any other value is prefixed with the gray
                // divider and formatted with one optional decimal.
                totalSquareMetters = totalSquareMetr == 0f ? "" : gray_divider
                        .concat(ctx.getString(R.string.total_square_meters, format.format(totalSquareMetr)));
            } catch (Exception ignored) {
            }
            String floorTotal = "";
            int floorNumber = 0;
            try {
                floorNumber = advert.getFloor();
            } catch (Exception ignored) {}
            int floorCount = 0;
            try {
                floorCount = advert.getFloors_count();
            } catch (Exception ignored) {}
            // Floors show only with a positive floor and more than one floor in the building. The
            // first group of types shows only the floor count. The second shows "floor n/m", with
            // &nbsp; keeping the word on one line with its number; e.g. 3 of 9 gives
            // "floor&nbsp;3/9". Other types show no floor text.
            if (floorNumber > 0 && floorCount > 1) {
                switch (advert.getRealty_type_id()) {
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9: {
                        floorTotal = gray_divider.concat(ctx.getResources()
                                .getQuantityString(R.plurals.plurals_floors, floorCount, floorCount));
                        break;
                    }
                    case 12:
                    case 11:
                    case 3:
                    case 2: {
                        floorTotal = gray_divider
                                .concat(ctx.getString(R.string.floor).concat("&nbsp;")
                                        .concat(String.valueOf(floorNumber))
                                        .concat("/")
                                        .concat(String.valueOf(floorCount)));
                        break;
                    }
                }
            }
            // Every part except the rooms text starts with the gray divider. The joined string is
            // parsed as HTML so the divider and &nbsp; render.
            viewHolder.mainParams.setText(
                    HtmlCompat.fromHtml(roomsCountAppendix
                            .concat(totalSquareMetters)
                            .concat(floorTotal), HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
        // The quality is rounded to a whole percent, so 0.4 rounds to 0 and hides the block, while
        // 0.5 shows as "1%". Any exception while binding also leaves the block in its previous
        // visibility.
        if (viewHolder.advertQualityContainer != null) {
            try {
                int fillingQualityInt = Math.round(advert.getQuality());
                if (fillingQualityInt > 0) {
                    viewHolder.advertQualityContainer.setVisibility(View.VISIBLE);
                    viewHolder.qualityProgressBar.setProgress(fillingQualityInt);
                    Drawable progressBarDrawable = getQualityDrawable(advert);
                    viewHolder.qualityProgressBar.setProgressDrawable(progressBarDrawable);
                    viewHolder.fillingQualityPercent.setText(String.valueOf(fillingQualityInt).concat("%"));
                    // The first tap asks the repository for recommendations with this adapter as
                    // callback and this row's container as target. It flips the arrow up before
                    // the answer arrives. Later taps only toggle the filled container and its
                    // arrow.
                    viewHolder.advertQualityContainer.setOnClickListener(v -> {
                        if (viewHolder.recommendationContainer.getChildCount() == 0) {
                            repository.getRealtyQualityRecommendations(getAdvert(position).getRealty_id(), locale, this, viewHolder.recommendationContainer);
                            viewHolder.fillingQualityPercent.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(ctx, R.drawable.ic_arrow_up), null);
                        } else {
                            if (viewHolder.recommendationContainer.getVisibility() == View.VISIBLE) {
                                viewHolder.recommendationContainer.setVisibility(View.GONE);
                                viewHolder.fillingQualityPercent.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(ctx, R.drawable.ic_arrow_down), null);
                            } else {
                                viewHolder.recommendationContainer.setVisibility(View.VISIBLE);
                                viewHolder.fillingQualityPercent.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(ctx, R.drawable.ic_arrow_up), null);
                            }
                        }
                    });
                } else viewHolder.advertQualityContainer.setVisibility(View.GONE);
            } catch (Exception ignored) {}
        }

        // Mass-selection checkboxes appear only with three or more rows, for example hidden with 2
        // and shown with 3. The checked state comes from the advert object, so it survives view
        // recycling.
        if (myAdvertsSize > 2) {
            boolean isMassActionChecked = advert.getMassActionChb();
            viewHolder.advertCheckBox.setVisibility(View.VISIBLE);
            viewHolder.advertCheckBox.setEnabled(true);
            viewHolder.advertCheckBox.setChecked(isMassActionChecked);
            viewHolder.advertCheckBox.setOnClickListener(advertCheckBox -> {
                advert = getAdvert(position);
                advertId = advert.getRealty_id();
                if (activeAdvertsFragment != null) {
                    sendAnalytic("active_mass");
                } else if (archiveAdvertsFragment != null) {
                    sendAnalytic("archive_mass");
                } else if (draftAdvertsFragment != null) {
                    sendAnalytic("drafts_mass");
                }
                // Checking stores the selection on the advert and hands a MyMenuAdvertData to the
                // host. Unchecking clears the flag and removes the id from the host and the
                // forbidden list.
                if (viewHolder.advertCheckBox.isChecked()) {
                    advert.setMassActionChb(true);
                    advert.setPositionInList(position);
                    MyMenuAdvertData myMenuAdvertData = new MyMenuAdvertData(advertId, position, advert);
                    if (myMenuMassAction != null) {
                        // promoteGroup is null on active rows, so only draft and archive rows that
                        // hide it (missing photo or address) are recorded as forbidden to publish.
                        if (
                                viewHolder.promoteGroup != null &&
                                viewHolder.promoteGroup.getVisibility() == View.GONE
                        ) {
                            forbiddenToPublishIds.add(advertId);
                        }
                        myMenuMassAction.addAdvertToMassActions(advertId, myMenuAdvertData);
                    }
                } else {
                    advert.setMassActionChb(false);
                    if (myMenuMassAction != null) {
                        // Boxing is needed so that ArrayList.remove(Object) removes the id value.
                        // A plain int would call remove(int) and treat the id as an index.
                        forbiddenToPublishIds.remove(Integer.valueOf(advertId));
                        myMenuMassAction.removeAdvertFromMassActions(advertId);
                    }
                }
            });
        } else viewHolder.advertCheckBox.setVisibility(View.GONE);

        // The image is cleared first so a recycled row does not flash the previous photo while
        // Picasso loads. An empty or null photo name shows the no-photo drawable instead.
        if (viewHolder.mainPhoto != null) {
            viewHolder.mainPhoto.setImageResource(android.R.color.transparent);
            if (advert.getMain_photo() != null && !advert.getMain_photo().isEmpty()) {
                viewHolder.mainPhoto.setBackgroundColor(ContextCompat.getColor(ctx, R.color.no_photo_background));
                viewHolder.mainPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Picasso.get().load(DeviceParams.photoOutput(advert.getMain_photo(), "b")).into(viewHolder.mainPhoto);
            } else {
                viewHolder.mainPhoto.setBackgroundColor(ContextCompat.getColor(ctx, R.color.no_photo_background));
                viewHolder.mainPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
                viewHolder.mainPhoto.setImageResource(R.drawable.dom_no_photo);
            }
        }

        // Captured per row. Unlike the shared advert field, the lambdas below keep this row's user
        // id for the phone check.
        int userId = advert.getUser_id();
        if (activeAdvertsFragment != null) {
            // Alternates row backgrounds by position: even rows use the polar color and odd rows
            // use white.
            viewHolder.mainInfoContainer.setBackgroundColor(ContextCompat.getColor(this.ctx,
                    position % 2 == 0 ? R.color.polar : R.color.white));

            viewHolder.publishedTill.setText(DeviceParams.getEndDateWithCountOfDays(
                    advert.getDate_end(), ctx, currentDate, endDateWithShortMonthFormat));
            // An office inspection takes priority over a video inspection. The matching "till"
            // date is shown, and with neither the badge and labels are hidden.
            if (advert.getInspected() > 0) {
                viewHolder.checkedText.setVisibility(View.VISIBLE);
                viewHolder.plashkaChecked.setVisibility(View.VISIBLE);
                String inspectedPlashkaText = PlashkasHelper.getRealtyTypeForInspectedPlashka(advert.getRealty_type_id());
                viewHolder.plashkaChecked.setText(inspectedPlashkaText);
                viewHolder.checkedTill.setText(DeviceParams.getEndDateWithCountOfDays(advert.getInspected_till(), ctx, currentDate, endDateWithShortMonthFormat));
            } else if (advert.getVideoInspected() > 0) {
                viewHolder.checkedText.setVisibility(View.VISIBLE);
                viewHolder.plashkaChecked.setVisibility(View.VISIBLE);
                viewHolder.plashkaChecked.setText(ctx.getResources().getString(R.string.video_inspected));
                viewHolder.checkedTill.setText(DeviceParams.getEndDateWithCountOfDays(advert.getVideoInspectedTill(), ctx, currentDate, endDateWithShortMonthFormat));
            } else {
                viewHolder.checkedText.setVisibility(View.GONE);
                viewHolder.checkedTill.setText("");
                viewHolder.plashkaChecked.setVisibility(View.GONE);
            }

            if (advert.getSold()) {
                viewHolder.plashkaSold.setVisibility(View.VISIBLE);
                // Advert types 3 and 4 get the rent wording on the badge. All others get the sold
                // wording, matching the price currency rule below.
                if (advertTypeId == 3 || advertTypeId == 4) {
                    viewHolder.plashkaSold.setText(ctx.getResources().getString(R.string.rent));
                } else {
                    viewHolder.plashkaSold.setText(ctx.getResources().getString(R.string.sold));
                }
            } else {
                viewHolder.plashkaSold.setVisibility(View.GONE);
            }
            // A positive level shows the top label with the level count, copies the same text into
            // the top badge, and shows its expiry date.
            if (advert.getLevels() > 0) {
                String topWithCount = ctx.getString(R.string.top_with_value, advert.getLevels());
                viewHolder.topText.setText(topWithCount);
                viewHolder.topText.setVisibility(View.VISIBLE);
                TextView popupPlashkaTop = viewHolder.plashkaTop.findViewById(R.id.plashka_top_text);
                popupPlashkaTop.setText(topWithCount);

                viewHolder.plashkaTop.setVisibility(View.VISIBLE);
                viewHolder.topTill.setText(DeviceParams.getEndDateWithCountOfDays(advert.getLevels_expired(), ctx, currentDate, endDateWithShortMonthFormat));
            } else {
                viewHolder.topText.setVisibility(View.GONE);
                viewHolder.topTill.setText("");
                viewHolder.plashkaTop.setVisibility(View.GONE);
            }
            // The republish button and the popup's republish item send different action strings
            // ("re_publish_advert" and "publish_advert"). processUserPhonesConfirmed handles both
            // the same way, but userInBlackList and analytics see them separately.
            viewHolder.rePublishBtn.setOnClickListener(rePublishButton -> {
                if (cd.isConnectingToInternet()) {
                    advert = getAdvert(position);
                    pd.show();
                    sendAnalytic("republish_my_ads");
                    repository.checkUserPhonesExistsForMyAdverts(userId, "re_publish_advert", this);
                } else {
                    showNoInternetActivity();
                }
            });
            // Promotion needs advertId as well as advert, because processUserPhonesConfirmed
            // passes the advertId field to promoteAdvert.
            viewHolder.promoteBtn.setOnClickListener(promoteButton -> {
                if (cd.isConnectingToInternet()) {
                    advert = getAdvert(position);
                    advertId = advert.getRealty_id();
                    pd.show();
                    sendAnalytic("advert_raise_ad_top");
                    repository.checkUserPhonesExistsForMyAdverts(userId, "promote_advert", this);
                } else {
                    showNoInternetActivity();
                }
            });

            // Refreshes all three shared fields because the menu's sold report and deletion dialog
            // read advertTypeId, and the phone callbacks read advert. The menu is shown before it
            // is adjusted; the sold item is hidden for sold adverts and titles depend on
            // auto-republish and advert type.
            viewHolder.actionOnAdvertBtn.setOnClickListener(actionOnAdvertButton -> {
                advert = getAdvert(position);
                advertId = advert.getRealty_id();
                advertTypeId = advert.getAdvert_type_id();
                androidx.appcompat.widget.PopupMenu popup = new androidx.appcompat.widget.PopupMenu(ctx, actionOnAdvertButton);
                popup.inflate(R.menu.active_adverts_popup_menu);
                popup.show();

                int autoRepublish = advert.getPs_auto_republish();
                boolean autoRepublishBool = autoRepublish > 0;
                boolean isSold = advert.getSold();
                if (isSold)
                    popup.getMenu().findItem(R.id.report_advert_sold).setVisible(false);
                MenuItem setupAutoRepublishMenuItem = popup.getMenu().findItem(R.id.auto_re_publish_adv);
                if (autoRepublishBool)
                    setupAutoRepublishMenuItem.setTitle(ctx.getResources().getString(R.string.popup_menu_off_republish_adv));
                else
                    setupAutoRepublishMenuItem.setTitle(ctx.getResources().getString(R.string.popup_menu_on_republish_adv));

                MenuItem soldMenuItem = popup.getMenu().findItem(R.id.report_advert_sold);
                if (advertTypeId == 1) {
                    soldMenuItem.setTitle(ctx.getResources().getString(R.string.popup_menu_is_sale_adv));
                } else {
                    soldMenuItem.setTitle(ctx.getResources().getString(R.string.popup_menu_is_rented_out_adv));
                }
                // Actions that need a phone check show the progress dialog and go through the
                // repository with an action string. Reset, delete and sold report open dialogs
                // directly. Every branch returns true so the menu treats the click as handled.
                popup.setOnMenuItemClickListener(menuItem -> {
                    if (cd.isConnectingToInternet()) {
                        int itemId = menuItem.getItemId();
                        if (itemId == R.id.re_publish_adv) {
                            pd.show();
                            sendAnalytic("republish_my_ads");
                            repository.checkUserPhonesExistsForMyAdverts(userId, "publish_advert", this);
                        } else if (itemId == R.id.auto_re_publish_adv) {
                            pd.show();
                            sendAnalytic("turn_on_republish");
                            repository.checkUserPhonesExistsForMyAdverts(userId, "auto_re_publish_adv", this);
                        } else if (itemId == R.id.reset_views) {
                            sendAnalytic("reset_views_my_ads_active");
                            this.activeAdvertsFragment.showResetViewsDialog(false, new HashSet<>(Collections.singletonList(advertId)));
                        } else if (itemId == R.id.reset_adding_to_notepad) {
                            sendAnalytic("reset_notepad_added_my_adv_active");
                            this.activeAdvertsFragment.showResetNotepadSavesDialog(false, new HashSet<>(Collections.singletonList(advertId)));
                        } else if (itemId == R.id.edit_adv) {
                            pd.show();
                            sendAnalytic("active_edit");
                            repository.checkUserPhonesExistsForMyAdverts(userId, "edit_active_advert", this);
                        } else if (itemId == R.id.share_adv) {
                            pd.show();
                            sendAnalytic("share_my_ads_active");
                            repository.checkUserPhonesExistsForMyAdverts(userId, "share_adv", this);
                        } else if (itemId == R.id.delete) {
                            sendAnalytic("active_delete");
                            showDeletionDialog(advertTypeId, advertId, null, false);
                        } else if (itemId == R.id.report_advert_sold) {
                            showReportSellingWindow(advertId);
                        }
                    } else {
                        showNoInternetActivity();
                    }
                    return true;
                });
            });
            viewHolder.statistics.setOnClickListener(statisticsButton -> {
                advert = getAdvert(position);
                advertId = advert.getRealty_id();
                onStatisticsBtnClick(advertId);
            });

        } else if (archiveAdvertsFragment != null) {
            // deletedBy and moderatedStatus are captured here so the popup listener below uses
            // this row's values rather than the shared advert field.
            String deletedBy = advert.getDeleted_by();
            int moderatedStatus = advert.getModerated();

            // An advert removed by "admin" with moderation status 13 loses its checkbox and gets a
            // button that opens the moderator view. This runs after the checkbox block, so it
            // overrides the visibility set there.
            if ("admin".equals(deletedBy) && moderatedStatus == 13) {

                if (viewHolder.advertCheckBox != null) {
                    viewHolder.advertCheckBox.setVisibility(View.GONE);
                }
                viewHolder.removedByText.setText(ctx.getResources().getString(R.string.removed_by_moderator));
                viewHolder.promoteGroup.setVisibility(View.VISIBLE);
                viewHolder.advertHeaderNotification.setVisibility(View.GONE);

                viewHolder.promoteBtn.setText(ctx.getResources().getString(R.string.find_out_reason));
                viewHolder.promoteBtn.setBackground(ContextCompat.getDrawable(ctx, R.drawable.ria_light_blue_button_background));
                viewHolder.promoteBtn.setOnClickListener(promoteButton -> {
                    if (cd.isConnectingToInternet()) {
                        advert = getAdvert(position);
                        advertId = advert.getRealty_id();
                        sendAnalytic("reason_moderation_archive");
                        this.archiveAdvertsFragment.openModeratorView(advert);
                    } else showNoInternetActivity();
                });
            } else {
                // Other archived adverts can be restored only with required address fields and a
                // main photo. Otherwise the promote group is hidden and the notification names
                // what is missing. Restoring asks for confirmation and then goes through the phone
                // check with "restore_advert".
                boolean hasGeoMandatoryFields = hasGeoMandatoryFields(advert);
                boolean hasPhoto = !TextUtils.isEmpty(advert.getMain_photo());

                if (hasGeoMandatoryFields && hasPhoto) {
                    viewHolder.removedByText.setText(ctx.getResources().getString(R.string.removed));

                    viewHolder.promoteGroup.setVisibility(View.VISIBLE);
                    viewHolder.advertHeaderNotification.setVisibility(View.GONE);

                    viewHolder.promoteBtn.setText(ctx.getResources().getString(R.string.restore));
                    viewHolder.promoteBtn.setBackground(ContextCompat.getDrawable(ctx,
                            R.drawable.ria_green_button_background));
                    viewHolder.promoteBtn.setOnClickListener(restoreButton -> {
                        if (cd.isConnectingToInternet()) {
                            advert = getAdvert(position);
                            advertId = advert.getRealty_id();
                            ContextThemeWrapper ctw = new ContextThemeWrapper(ctx, R.style.DialogBaseTheme);
                            AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
                            builder.setMessage(ctx.getResources().getString(R.string.approve_archive_re_publish));
                            builder.setPositiveButton(ctx.getResources().getString(R.string.ok), (dialog, which) -> {
                                dialog.dismiss();
                                pd.show();
                                repository.checkUserPhonesExistsForMyAdverts(userId, "restore_advert", this);
                            });
                            builder.setNegativeButton(ctx.getResources().getString(R.string.cancel_v2), (dialog, id) -> dialog.dismiss());
                            builder.create().show();
                        } else showNoInternetActivity();
                    });
                } else {
                    if (!hasGeoMandatoryFields && !hasPhoto) {
                        viewHolder.advertHeaderNotification.setText(R.string.publishing_without_photo_and_address_not_allowed);
                    } else if (!hasPhoto) {
                        viewHolder.advertHeaderNotification.setText(R.string.publishing_without_photo_not_allowed);
                    } else {
                        viewHolder.advertHeaderNotification.setText(R.string.publishing_without_address_not_allowed);
                    }

                    viewHolder.promoteGroup.setVisibility(View.GONE);
                    viewHolder.advertHeaderNotification.setVisibility(View.VISIBLE);
                }
            }
            // The archive row shows the advert's update time as its deletion date, worded relative
            // to currentDate.
            if (viewHolder.dateOfDeletion != null)
                viewHolder.dateOfDeletion.setText(DeviceParams.formatDateWithToday(advert.getUpdated_at(), ctx, currentDate, shortMonthFormat));
            viewHolder.actionOnAdvertBtn.setOnClickListener(actionOnAdvertButton -> {
                advert = getAdvert(position);
                advertId = advert.getRealty_id();
                androidx.appcompat.widget.PopupMenu popup = new androidx.appcompat.widget.PopupMenu(ctx, actionOnAdvertButton);
                popup.inflate(R.menu.archive_adverts_popup_menu);
                // Adverts in the admin case above also lose the edit and notepad-reset items in
                // the archive menu.
                if ("admin".equals(deletedBy) && moderatedStatus == 13) {
                    popup.getMenu().findItem(R.id.edit_adv).setVisible(false);
                    popup.getMenu().findItem(R.id.reset_adding_to_notepad).setVisible(false);
                }
                popup.show();
                popup.setOnMenuItemClickListener(menuItem -> {
                    if (cd.isConnectingToInternet()) {
                        int itemId = menuItem.getItemId();
                        if (itemId == R.id.edit_adv) {
                            pd.show();
                            sendAnalytic("edit_archive_my_ads");
                            repository.checkUserPhonesExistsForMyAdverts(userId, "edit_information", this);
                        } else if (itemId == R.id.reset_adding_to_notepad) {
                            sendAnalytic("reset_notepad_added_my_adv_archive");
                            archiveAdvertsFragment.showResetNotepadSavesDialog(false, new HashSet<>(Collections.singletonList(advertId)));
                        } else if (itemId == R.id.delete_from_site) {
                            sendAnalytic("delete_archive");
                            MyMenuAdvertData myMenuAdvertData = new MyMenuAdvertData(advertId, position, advert);
                            // Deleting from the archive menu wraps the single advert so the shared
                            // site-deletion dialog can handle it.
                            deleteAdvert(myMenuAdvertData);
                        }
                    } else showNoInternetActivity();
                    return true;
                });
            });
            viewHolder.statistics.setOnClickListener((View.OnClickListener) v -> {
                advert = getAdvert(position);
                advertId = advert.getRealty_id();
                onStatisticsBtnClick(advertId);
            });
        } else if (draftAdvertsFragment != null) {
            // Drafts use the same photo-and-address rule as archived adverts. Only drafts that
            // pass get the publish button, which runs the phone check with "publish_advert".
            boolean hasGeoMandatoryFields = hasGeoMandatoryFields(advert);
            boolean hasPhoto = !TextUtils.isEmpty(advert.getMain_photo());

            if (hasGeoMandatoryFields && hasPhoto) {
                viewHolder.promoteGroup.setVisibility(View.VISIBLE);
                viewHolder.advertHeaderNotification.setVisibility(View.GONE);

                viewHolder.promoteBtn.setOnClickListener(promoteButton -> {
                    if (cd.isConnectingToInternet()) {
                        advert = getAdvert(position);
                        advertId = advert.getRealty_id();
                        pd.show();
                        repository.checkUserPhonesExistsForMyAdverts(userId, "publish_advert", this);
                    } else showNoInternetActivity();
                });
            } else {
                if (!hasGeoMandatoryFields && !hasPhoto) {
                    viewHolder.advertHeaderNotification.setText(R.string.publishing_without_photo_and_address_not_allowed);
                } else if (!hasPhoto) {
                    viewHolder.advertHeaderNotification.setText(R.string.publishing_without_photo_not_allowed);
                } else {
                    viewHolder.advertHeaderNotification.setText(R.string.publishing_without_address_not_allowed);
                }

                viewHolder.promoteGroup.setVisibility(View.GONE);
                viewHolder.advertHeaderNotification.setVisibility(View.VISIBLE);
            }
            // Draft rows show the creation date instead of a deletion date.
            viewHolder.dateOfCreation.setText(DeviceParams.formatDateWithToday(advert.getCreated_at(), ctx, currentDate, shortMonthFormat));
            viewHolder.actionOnAdvertBtn.setOnClickListener(actionOnAdvertButton -> {
                advert = getAdvert(position);
                advertId = advert.getRealty_id();
                androidx.appcompat.widget.PopupMenu popup = new androidx.appcompat.widget.PopupMenu(ctx, actionOnAdvertButton);
                popup.inflate(R.menu.draft_adverts_popup_menu);
                popup.show();
                popup.setOnMenuItemClickListener(menuItem -> {
                    if (cd.isConnectingToInternet()) {
                        int itemId = menuItem.getItemId();
                        if (itemId == R.id.edit_adv) {
                            pd.show();
                            sendAnalytic("drafts_edit");
                            repository.checkUserPhonesExistsForMyAdverts(userId, "edit_information", this);
                        } else if (itemId == R.id.delete_from_site) {
                            sendAnalytic("delete_drafts");
                            MyMenuAdvertData myMenuAdvertData = new MyMenuAdvertData(advertId, position, advert);
                            deleteAdvert(myMenuAdvertData);
                        }
                    } else showNoInternetActivity();
                    return true;
                });
            });
        }


        // Despite its name, this holds the advert type id. Types 3 and 4 show hryvnia first, with
        // dollars in gray; all other types do the reverse.
        int realtyTypeId = advert.getAdvert_type_id();
        if (viewHolder.priceGreen != null) {
            if (realtyTypeId == 3 || realtyTypeId == 4) {
                viewHolder.priceGreen.setText(advert.getPrices().getUAH().concat(" грн"));
            } else {
                viewHolder.priceGreen.setText(advert.getPrices().getUSD().concat(" $"));
            }
        }
        if (viewHolder.priceGray != null) {
            // The gray price is set only when its string is non-empty, so a recycled row can keep
            // the previous row's gray price. Exceptions from price getters are swallowed.
            try {
                if (realtyTypeId == 3 || realtyTypeId == 4) {
                    String priceGray = advert.getPrices().getUSD();
                    if (!priceGray.isEmpty()) viewHolder.priceGray
                            .setText(HtmlCompat.fromHtml(ctx.getString(R.string.gray_divider)
                                    .concat(priceGray.concat(" $")), HtmlCompat.FROM_HTML_MODE_LEGACY));
                } else {
                    String priceGray = advert.getPrices().getUAH();
                    if (!priceGray.isEmpty()) viewHolder.priceGray
                            .setText(HtmlCompat.fromHtml(ctx.getString(R.string.gray_divider)
                                    .concat(priceGray.concat(" грн")), HtmlCompat.FROM_HTML_MODE_LEGACY));
                }
            } catch (Exception ignored) {

            }
        }

        if (viewHolder.advertTitle != null) viewHolder.advertTitle.setText(advert.getTitle());

        // листнер для тапа по объявлению
        viewHolder.advertContainer.setOnClickListener(advertContainer -> {
            // A tap opens the advert through the host when online. A null advert makes the host
            // report that it cannot be shown. Analytics are sent only from the active tab.
            if (cd.isConnectingToInternet()) {
                advert = getAdvert(position);
                if (activeAdvertsFragment != null) sendAnalytic("open_advert_from_active");
                if (myMenuMassAction != null) {
                    if (advert != null)
                        myMenuMassAction.openAdvertView(advert.getRealty_id(), advert.getUser_id());
                    else myMenuMassAction.viewImposible();
                }
            } else {
                showNoInternetActivity();
            }
        });
        return view;
    }

    /**
     * Realty types in the first group show no rooms text. The listed parking types use the
     * parking-place plural. Every other type uses the rooms plural. The count is passed both to
     * pick the plural form and as the format argument, so 1 and 5 can get different word forms.
     */
    private String getAppendixForRoomsCount(int realtyTypeId, int roomsCount) {
        switch (realtyTypeId) {
            case 29:
            case 28:
            case 27:
            case 26:
            case 25:
            case 23:
            case 22:
            case 15: {
                return "";
            }
            case 35:
            case 34:
            case 33:
            case 32:
            case 31: { //Паркинги
                return ctx.getResources().getQuantityString(R.plurals.plurals_parking_place, roomsCount, roomsCount);
            }
            default: {
                return ctx.getResources().getQuantityString(R.plurals.plurals_rooms, roomsCount, roomsCount);
            }
        }
    }

    /**
     * Builds the statistics page address from the user locale and the realty id and opens it in
     * the in-app web activity. The intent is an implicit action, so it is sent only if some
     * activity resolves it; otherwise nothing happens.
     */
    private void onStatisticsBtnClick(int realtyId) {
        if (cd.isConnectingToInternet()) {
            final String url = "https://realty.example/v/"
                    .concat(locale).concat("/realtyStatistics?realty_id=")
                    .concat(String.valueOf(realtyId)).concat("&v2=1");
            Intent webView = new Intent("LOAD_URL_IN_WEB_ACTIVITY");
            if (webView.resolveActivity(ctx.getPackageManager()) != null) {
                webView.putExtra("request_url", url);
                webView.putExtra("window_title", ctx.getString(R.string.statistic_title));
                ctx.startActivity(webView);
            }
        } else showNoInternetActivity();
    }

    /**
     * Chooses the progress bar gradient from the advert's quality class. A null class is treated
     * as "norm", and any value other than "good" or "bad" also falls back to the norm gradient.
     */
    private Drawable getQualityDrawable(MyAdvert advert) {
        Drawable progressBarDrawable;
        String qualityHtmlClass = advert.getCssQualityClass() != null ? advert.getCssQualityClass() : "norm";
        switch (qualityHtmlClass) {
            case "good": {
                progressBarDrawable = ContextCompat.getDrawable(ctx, R.drawable.progress_bar_good_quality_gradient);
                break;
            }
            case "bad": {
                progressBarDrawable = ContextCompat.getDrawable(ctx, R.drawable.progress_bar_bad_quality_gradient);
                break;
            }
            default: {
                progressBarDrawable = ContextCompat.getDrawable(ctx, R.drawable.progress_bar_norm_quality_gradient);
                break;
            }
        }
        return progressBarDrawable;
    }

    /**
     * Only drafts and archived adverts reach this. The single advert is wrapped in a one-entry map
     * and the dialog is opened in non-mass mode. On the active tab nothing happens.
     */
    private void deleteAdvert(MyMenuAdvertData myMenuAdvertData) {
        if (draftAdvertsFragment != null) {
            sendAnalytic("drafts_delete");
            showDeleteFromSiteDialog(Collections.singletonMap(myMenuAdvertData.getAdvertId(), myMenuAdvertData), false);
        } else if (archiveAdvertsFragment != null) {
            sendAnalytic("archive_delete");
            showDeleteFromSiteDialog(Collections.singletonMap(myMenuAdvertData.getAdvertId(), myMenuAdvertData), false);
        }
    }

    /**
     * With a map and a host, the request count is set to the map size before any request starts,
     * so advertDeletionResult can count answers down to zero. Without them, it removes the shared
     * advertId field. Both paths send the shared removal reason.
     */
    public void showDeleteFromArchiveDialog(HashMap<Integer, MyMenuAdvertData> advertsForDeleteFromArchive) {
        ContextThemeWrapper ctw = new ContextThemeWrapper(ctx, R.style.DialogBaseTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
        builder.setMessage(this.ctx.getResources().getString(R.string.archive_removing_question));
        builder.setPositiveButton(this.ctx.getResources().getString(R.string.yes), (dialog, id) -> {
            sendAnalytic("archive_delete");
            if (advertsForDeleteFromArchive != null && myMenuMassAction != null) {
                Set<Integer> keys = advertsForDeleteFromArchive.keySet();
                int advertsForDeleteCount = keys.size();
                myMenuMassAction.setMassActionRequestCount(advertsForDeleteCount);
                pd.show();
                for (int advertId : keys) {
                    repository.removeAdvertFromSite(advertId, idReasonForTheRemoval, this, true);
                }
            } else {
                repository.removeAdvertFromSite(advertId, idReasonForTheRemoval, this, false);
            }
            dialog.dismiss();
        });
        builder.setNegativeButton(this.ctx.getResources().getString(R.string.cancel_v2), (dialog, id) -> dialog.dismiss());
        builder.create().show();
    }

    /**
     * Removal from the site here always sends reason 0. In non-mass mode, or without a host, only
     * the first map entry's id is removed, so the map must hold at least one entry.
     */
    public void showDeleteFromSiteDialog(Map<Integer, MyMenuAdvertData> advertsForDeleteFromSite, boolean isMassAction) {
        ContextThemeWrapper ctw = new ContextThemeWrapper(ctx, R.style.DialogBaseTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
        String permanentlyRemovedTitle = ctx.getString(R.string.delete);
        String message = ctx.getResources().getString(isMassAction ? R.string.remove_from_site_adverts_question : R.string.remove_from_site_advert_question);
        builder.setTitle(permanentlyRemovedTitle)
                .setMessage(message)
                .setPositiveButton(this.ctx.getResources().getString(R.string.yes), (dialog, id) -> {
                    if (isMassAction && myMenuMassAction != null) {
                        Set<Integer> keys = advertsForDeleteFromSite.keySet();
                        int advertsForDeleteCount = keys.size();
                        myMenuMassAction.setMassActionRequestCount(advertsForDeleteCount);
                        pd.show();
                        for (int advertId : keys) {
                            repository.removeAdvertFromSite(advertId, 0, this, true);
                        }
                    } else {
                        Iterator<MyMenuAdvertData> iterator = advertsForDeleteFromSite.values().iterator();
                        int advertId = iterator.next().getAdvertId();
                        repository.removeAdvertFromSite(advertId, 0, this, false);
                    }
                    dialog.dismiss();
                })
                .setNegativeButton(this.ctx.getResources().getString(R.string.cancel_v2), (dialog, id) -> dialog.dismiss());
        builder.create().show();
    }

    /**
     * Looks up the views present in every layout. Tab-specific views are found before this call in
     * getView.
     */
    private void viewHolderAdvertInitBaseView(ViewHolder viewHolder, View view) {
        viewHolder.advertContainer = view.findViewById(R.id.advert_container);
        viewHolder.mainInfoContainer = view.findViewById(R.id.main_info_container);

        viewHolder.advertId = view.findViewById(R.id.advert_id);
        viewHolder.publishedVia = view.findViewById(R.id.published_via);
        viewHolder.advertCheckBox = view.findViewById(R.id.advert_check_box);
        viewHolder.mainPhoto = view.findViewById(R.id.photo);
        viewHolder.priceGreen = view.findViewById(R.id.price_green);
        viewHolder.priceGray = view.findViewById(R.id.price_gray);
        viewHolder.advertTitle = view.findViewById(R.id.advert_title);
        viewHolder.mainParams = view.findViewById(R.id.main_params);
        viewHolder.advertQualityContainer = view.findViewById(R.id.advert_quality_container);
        viewHolder.qualityProgressBar = view.findViewById(R.id.quality_progress_bar);
        viewHolder.fillingQualityPercent = view.findViewById(R.id.filling_quality_percent);
        viewHolder.recommendationContainer = view.findViewById(R.id.recommendation_container);
        viewHolder.actionOnAdvertBtn = view.findViewById(R.id.action_on_advert_btn);
    }

    /**
     * Cast wrapper over getItem. It throws for a position outside the list.
     */
    private MyAdvert getAdvert(int position) {
        return ((MyAdvert) getItem(position));
    }

    /**
     * Offers three ways out: remove from the site, move to the archive, or report the advert as
     * sold and keep it. A null map means a single advert identified by advertId. Single removals
     * are skipped when advertId is not positive. The radio group stores reason 6, 7, 8 or 9 and
     * enables both removal buttons.
     */
    public void showDeletionDialog(Integer advertTypeId, int advertId, HashMap<Integer, MyMenuAdvertData> advertsForDeleteFromSite, boolean hideArchiveButton) {
        final String title = ctx.getResources().getString(R.string.advert_deletion);
        String message = ctx.getResources().getString(R.string.advert_deletion_question);
        View customView = View.inflate(this.ctx, R.layout.alert_dialog_custom_view_radio_group, null);

        TextView textViewRemoveAdvert = customView.findViewById(R.id.text_view_remove_advert);
        final Button buttonRemoveFromSite = customView.findViewById(R.id.remove_from_site_btn);
        final Button buttonRemoveToArchive = customView.findViewById(R.id.remove_to_archive_btn);
        final Button buttonRemoveDefault = customView.findViewById(R.id.remove_default_btn);
        // Advert type 1 gets the sale wording on the keep-and-report button. Any other type gets
        // the rent wording.
        if (advertTypeId == 1) buttonRemoveDefault.setText(ctx.getResources().getString(R.string.button_remove_default_sale));
        else buttonRemoveDefault.setText(ctx.getResources().getString(R.string.button_remove_default_rent));
        textViewRemoveAdvert.setText(message);

        ContextThemeWrapper ctw = new ContextThemeWrapper(ctx, R.style.DialogBaseTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
        builder.setTitle(title);
        builder.setView(customView);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // Recorded before any button can be pressed, so the analytics helpers called from
        // prepareAnalytics see the right mass flag.
        isMassAction = advertsForDeleteFromSite != null;
        buttonRemoveFromSite.setOnClickListener(view -> {
            if (cd.isConnectingToInternet()) {
                prepareAnalytics(idReasonForTheRemoval);
                if (advertsForDeleteFromSite != null && myMenuMassAction != null) {
                    Set<Integer> keys = advertsForDeleteFromSite.keySet();
                    int advertsForDeleteCount = keys.size();
                    myMenuMassAction.setMassActionRequestCount(advertsForDeleteCount);
                    pd.show();
                    for (int advertId1 : keys) {
                        repository.removeAdvertFromSite(advertId1, idReasonForTheRemoval, this, true);
                    }
                } else {
                    if (advertId > 0) repository.removeAdvertFromSite(advertId, idReasonForTheRemoval, this, false);
                }
                dialog.dismiss();
            } else showNoInternetActivity();
        });
        // The archive button is hidden when the caller asks, for example when the adverts are
        // already archived. Otherwise it follows the same mass and single paths as site removal
        // but calls removeAdvertToArchive.
        if (hideArchiveButton) buttonRemoveToArchive.setVisibility(View.GONE);
        else buttonRemoveToArchive.setOnClickListener(view -> {
            if (cd.isConnectingToInternet()) {
                prepareAnalytics(idReasonForTheRemoval);
                if (advertsForDeleteFromSite != null && myMenuMassAction != null) {
                    Set<Integer> keys = advertsForDeleteFromSite.keySet();
                    int advertsForDeleteCount = keys.size();
                    myMenuMassAction.setMassActionRequestCount(advertsForDeleteCount);
                    pd.show();
                    for (int advertId1 : keys) {
                        repository.removeAdvertToArchive(advertId1, idReasonForTheRemoval, this, true);
                    }
                } else {
                    if (advertId > 0) repository.removeAdvertToArchive(advertId, idReasonForTheRemoval, this, false);
                }
                dialog.dismiss();
            } else showNoInternetActivity();
        });
        // The dialog is closed before the sold confirmation opens, so only one dialog is on
        // screen.
        buttonRemoveDefault.setOnClickListener(view -> {
            if (cd.isConnectingToInternet()) {
                dialog.dismiss();
                showReportSellingDialog(advertId, advertsForDeleteFromSite);
            } else showNoInternetActivity();
        });
        RadioGroup group = customView.findViewById(R.id.radio_button_group);
        group.setOnCheckedChangeListener((radioGroup, idReason) -> {
            if (idReason == R.id.radio_button_remove_advert_reason_1) {
                idReasonForTheRemoval = 6;
                buttonRemoveFromSite.setEnabled(true);
                buttonRemoveToArchive.setEnabled(true);
            } else if (idReason == R.id.radio_button_remove_advert_reason_2) {
                idReasonForTheRemoval = 7;
                buttonRemoveFromSite.setEnabled(true);
                buttonRemoveToArchive.setEnabled(true);
            } else if (idReason == R.id.radio_button_remove_advert_reason_3) {
                idReasonForTheRemoval = 8;
                buttonRemoveFromSite.setEnabled(true);
                buttonRemoveToArchive.setEnabled(true);
            } else if (idReason == R.id.radio_button_remove_advert_reason_4) {
                idReasonForTheRemoval = 9;
                buttonRemoveFromSite.setEnabled(true);
                buttonRemoveToArchive.setEnabled(true);
            }
        });
    }

    /**
     * Builds the public advert page address from the locale and realty id. The decorator turns
     * title and both prices into a subject and message body, which ShareHelper sends together with
     * the main photo.
     */
    private void recommendAdvert(MyAdvert advert) {
        String advertLink = "https://realty.example/" + locale + "/realty-" + advert.getRealty_id() + ".html";

        final ShareAdvertDecorator shareAdvertDecorator = new ShareAdvertDecorator(ctx, advert.getTitle(), "",
                advert.getPrices().getUSD(), advert.getPrices().getUAH(), advertLink, 5);
        final ShareHelper shareHelper = new ShareHelper(ctx,
                shareAdvertDecorator.getSubject(),
                shareAdvertDecorator.getMessageBody(), advertLink, advert.getMain_photo(), baseActivity);
        shareHelper.share();
    }

    /**
     * The statistics reset option is visible only while auto-republish is checked, and unchecking
     * auto-republish also clears it. The listener is attached before the initial setChecked calls,
     * so setting the starting state applies the same visibility rule.
     */
    private void showAutoRepublishPopup(MyAdvert advert, boolean isSetupAutoRepublish, boolean isSaveStatistic) {
        View view = View.inflate(ctx, R.layout.alert_dialog_republish_advert, null);
        final AppCompatCheckBox setAutoCheckBox = view.findViewById(R.id.set_avto_chb);
        final AppCompatCheckBox zeroingStatCheckBox = view.findViewById(R.id.zero_the_count_chb);
        final LinearLayoutCompat stzeroingStatCheckBoxLayout = view.findViewById(R.id.zero_the_count_chb_layout);

        if (!isSetupAutoRepublish) {
            stzeroingStatCheckBoxLayout.setVisibility(View.GONE);
            zeroingStatCheckBox.setChecked(false);
        }

        setAutoCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                stzeroingStatCheckBoxLayout.setVisibility(View.VISIBLE);
            } else {
                stzeroingStatCheckBoxLayout.setVisibility(View.GONE);
                zeroingStatCheckBox.setChecked(false);
            }
        });

        setAutoCheckBox.setChecked(isSetupAutoRepublish);
        setAutoCheckBox.setText(ctx.getResources().getString(R.string.re_publish_popup_avto_chb));
        zeroingStatCheckBox.setChecked(isSaveStatistic);
        zeroingStatCheckBox.setText(ctx.getResources().getString(R.string.re_publish_popup_stat_chb));

        ContextThemeWrapper ctw = new ContextThemeWrapper(ctx, R.style.DialogBaseTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
        // The buttons get null listeners here and real ones in the show listener. Buttons exist
        // only after the dialog is shown, and a listener set directly on the button stops the
        // dialog from closing on its own, so the save click stays open when offline.
        AlertDialog dialog = builder
                .setTitle(ctx.getResources().getString(R.string.re_publish_popup_avto_title))
                .setView(view)
                .setPositiveButton(ctx.getResources().getString(R.string.re_publish_popup_action_save), null)
                .setNegativeButton(ctx.getResources().getString(R.string.re_publish_popup_btn_close), null)
                .create();
        dialog.setOnShowListener(dialogInterface -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(button -> {
                if (cd.isConnectingToInternet()) {
                    pd.show();
                    repository.saveRepublishSettings(advert, setAutoCheckBox.isChecked(),
                            zeroingStatCheckBox.isChecked(), this);
                    dialog.dismiss();
                } else showNoInternetActivity();
            });
            Button buttonNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            buttonNegative.setOnClickListener(button -> dialog.dismiss());
        });
        dialog.show();
    }

    /**
     * Reads the shared advertTypeId from the latest menu click: type 1 uses the sale texts, any
     * other type the rent texts. The success text is handed to the repository to show once the
     * report succeeds.
     */
    private void showReportSellingWindow(int advertId) {
        final String title;
        final String message;
        final String successMessage;
        if (advertTypeId == 1) {
            title = ctx.getResources().getString(R.string.report_selling_title);
            successMessage = ctx.getResources().getString(R.string.success_report_selling);
            message = ctx.getResources().getString(R.string.report_selling_text);
        } else {
            title = ctx.getResources().getString(R.string.report_rent_title);
            successMessage = ctx.getResources().getString(R.string.success_report_rent);
            message = ctx.getResources().getString(R.string.report_rent_text);
        }
        ContextThemeWrapper ctw = new ContextThemeWrapper(ctx, R.style.DialogBaseTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
        builder.setTitle(title)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    sendAnalytic("active_inform_about_sale");
                    repository.reportAdvertSold(advertId, successMessage, this, activeAdvertsFragment);
                    dialog.dismiss();
                })
                .setNegativeButton(ctx.getResources().getString(R.string.cancel), null)
                .setMessage(message)
                .create()
                .show();
    }

    public void reportAdvertSoldFailure() {
        Toast.makeText(ctx, ctx.getResources().getString(R.string.operation_error), Toast.LENGTH_LONG).show();
    }

    public void showSuccessReportSellingDialog(String message) {
        ContextThemeWrapper ctw = new ContextThemeWrapper(ctx, R.style.DialogBaseTheme);
        AlertDialog.Builder builderAutorepublishSuccess = new AlertDialog.Builder(ctw);
        builderAutorepublishSuccess.setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss());
        builderAutorepublishSuccess.setMessage(message);
        builderAutorepublishSuccess.create();
        builderAutorepublishSuccess.show();
    }

    /**
     * Reasons outside 6 to 9 send no event; for example, the starting value 0 sends nothing.
     */
    private void prepareAnalytics(int idReasonForTheRemoval) {
        switch (idReasonForTheRemoval) {
            case 6: // "Продал/сдал"
                sendDeleteSoldViaDomRia();
                break;
            case 7: // "Продал/сдал через другие источники"
                sendDeleteSoldViaAnotherPlace();
                break;
            case 8: // "Хочу опубликовать еще раз"
                sendDeleteWantPublishAgain();
                break;
            case 9: // "Передумал(а) продавать"
                sendDeleteSoldChangedMyMind();
                break;
        }
    }

    /**
     * Confirms a sold report that leaves the advert on the site. Mass mode sets the request count
     * and sends one request per id. Single mode sends only for a positive id. Cancel just closes
     * the dialog.
     */
    private void showReportSellingDialog(int advertId, HashMap<Integer, MyMenuAdvertData> advertsForDeleteFromSite) {
        ContextThemeWrapper ctw = new ContextThemeWrapper(ctx, R.style.DialogBaseTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
        builder.setTitle(ctx.getResources().getString(R.string.report_selling_confirm_title))
                .setMessage(this.ctx.getResources().getString(R.string.report_selling_text))
                .setPositiveButton(this.ctx.getResources().getString(R.string.ok), (dialog, id) -> {
                    sendInformAboutSale();
                    if (advertsForDeleteFromSite != null && myMenuMassAction != null) {
                        Set<Integer> keys = advertsForDeleteFromSite.keySet();
                        int advertsForDeleteCount = keys.size();
                        myMenuMassAction.setMassActionRequestCount(advertsForDeleteCount);
                        pd.show();
                        for (int advertId1 : keys) {
                            repository.reportAdvertSoldAndLeaveOnSite(advertId1, this, true);
                        }
                    } else if (advertId > 0)
                        repository.reportAdvertSoldAndLeaveOnSite(advertId, this, false);
                })
                .setNegativeButton(this.ctx.getResources().getString(R.string.cancel), (dialog, id) -> {
                })
                .create()
                .show();
    }

    /**
     * This helper and the three after it only send events for the active and draft tabs, choosing
     * the mass or single name from isMassAction. On the archive tab they send nothing.
     */
    private void sendDeleteSoldViaDomRia() {
        if (activeAdvertsFragment != null && isMassAction) {
            sendAnalytic("active_mass_sold_domria");
        } else if (activeAdvertsFragment != null) {
            sendAnalytic("active_sold_domria");
        } else if (draftAdvertsFragment != null && isMassAction) {
            sendAnalytic("draft_mass_sold_domria");
        } else if (draftAdvertsFragment != null) {
            sendAnalytic("draft_sold_domria");
        }
    }

    private void sendDeleteSoldViaAnotherPlace() {
        if (activeAdvertsFragment != null && isMassAction) {
            sendAnalytic("active_mass_sold_another_place");
        } else if (activeAdvertsFragment != null) {
            sendAnalytic("active_sold_another_place");
        } else if (draftAdvertsFragment != null && isMassAction) {
            sendAnalytic("draft_mass_sold_another_place");
        } else if (draftAdvertsFragment != null) {
            sendAnalytic("draft_sold_another_place");
        }
    }

    private void sendDeleteWantPublishAgain() {
        if (activeAdvertsFragment != null && isMassAction) {
            sendAnalytic("active_mass_want_publish_again");
        } else if (activeAdvertsFragment != null) {
            sendAnalytic("active_want_publish_again");
        } else if (draftAdvertsFragment != null && isMassAction) {
            sendAnalytic("draft_mass_want_publish_again");
        } else if (draftAdvertsFragment != null) {
            sendAnalytic("draft_want_publish_again");
        }
    }

    private void sendDeleteSoldChangedMyMind() {
        if (activeAdvertsFragment != null && isMassAction) {
            sendAnalytic("active_mass_sold_changed_my_mind");
        } else if (activeAdvertsFragment != null) {
            sendAnalytic("active_sold_changed_my_mind");
        } else if (draftAdvertsFragment != null && isMassAction) {
            sendAnalytic("draft_mass_sold_changed_my_mind");
        } else if (draftAdvertsFragment != null) {
            sendAnalytic("draft_sold_changed_my_mind");
        }
    }

    private void sendInformAboutSale() {
        if (activeAdvertsFragment != null && isMassAction) {
            sendAnalytic("active_mass_inform_about_sale");
        } else if (activeAdvertsFragment != null) {
            sendAnalytic("active_inform_about_sale");
        } else if (draftAdvertsFragment != null && isMassAction) {
            sendAnalytic("drafts_mass_inform_about_sale");
        } else if (draftAdvertsFragment != null) {
            sendAnalytic("drafts_inform_about_sale");
        }
    }

    /**
     * Ends the auto-republish request started from the settings popup. The OK button only closes
     * the message.
     */
    public void autoRepublishSuccess() {
        pd.dismiss();
        ContextThemeWrapper ctw = new ContextThemeWrapper(ctx, R.style.DialogBaseTheme);
        AlertDialog.Builder builderAutorepublishSuccess = new AlertDialog.Builder(ctw);
        builderAutorepublishSuccess.setMessage(ctx.getResources().getString(R.string.success_setup_re_publish_adv))
                .setPositiveButton("OK", (dialogInterface, i) -> {
                })
                .show();
    }

    public void autoRepublishFailure() {
        pd.dismiss();
        Toast.makeText(ctx, ctx.getResources().getString(R.string.advert_deletion_error), Toast.LENGTH_LONG).show();
    }

    /**
     * Called when the phone check itself fails. It only ends the progress dialog and tells the
     * user the server did not answer.
     */
    @Override
    public void errorGettingUserPhones() {
        pd.dismiss();
        Toast.makeText(this.ctx, this.ctx.getResources().getString(R.string.server_doesnt_respond), Toast.LENGTH_SHORT).show();
    }

    /**
     * Offers to open the profile page in the in-app web activity. show() returns the dialog
     * actually displayed, so the link handler is attached to that dialog's message view. Tapping a
     * link in the HTML message opens it with the profile title and closes the dialog.
     */
    @Override
    public void noUserPhones() {
        pd.dismiss();
        ContextThemeWrapper ctw = new ContextThemeWrapper(this.ctx, R.style.DialogBaseTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
        builder.setTitle(this.ctx.getResources().getString(R.string.add_phone_title));
        builder.setPositiveButton("OK", (dialog, which) -> {
            Intent webView = new Intent("LOAD_URL_IN_WEB_ACTIVITY");
            if (webView.resolveActivity(ctx.getPackageManager()) != null) {
                webView.putExtra("request_url", "https://realty.example/" + locale + "/editprofile/");
                webView.putExtra("window_title", ctx.getString(R.string.profile_title));
                ctx.startActivity(webView);
            }
            dialog.dismiss();
        });
        builder.setNegativeButton(this.ctx.getResources().getString(R.string.cancel), null);
        builder.setMessage(Html.fromHtml(this.ctx.getResources().getString(R.string.no_user_phone_dom_ria)));

        builder.create();
        final AlertDialog dialog = builder.show();
        TextView messageView = dialog.findViewById(android.R.id.message);
        messageView.setMovementMethod(new TextViewLinkHandler() {
            @Override
            public void onLinkClick(String url) {
                Intent webView = new Intent("LOAD_URL_IN_WEB_ACTIVITY");
                if (webView.resolveActivity(ctx.getPackageManager()) != null) {
                    webView.putExtra("request_url", url);
                    webView.putExtra("window_title", ctx.getString(R.string.profile_title));
                    ctx.startActivity(webView);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Picks the blocked-phone message from the action string of the original request.
     * "promote_advert" and any unknown action share the promotion message. Phone numbers in the
     * message are made into tappable links after the dialog is shown.
     */
    @Override
    public void userInBlackList(String action) {
        pd.dismiss();
        ContextThemeWrapper ctw = new ContextThemeWrapper(ctx, R.style.DialogBaseTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
        builder.setTitle(this.ctx.getResources().getString(R.string.phone_blocked_title));
        switch (action) {
            case "share_adv": {
                builder.setMessage(ctx.getResources().getString(R.string.phone_blocked_for_share));
                break;
            }
            case "edit_information":
            case "edit_active_advert": {
                builder.setMessage(ctx.getResources().getString(R.string.phone_blocked_for_edditing));
                break;
            }
            case "re_publish_advert":
            case "auto_re_publish_adv":
            case "publish_advert": {
                builder.setMessage(ctx.getResources().getString(R.string.phone_blocked_for_publish));
                break;
            }
            case "edit_photos": {
                builder.setMessage(ctx.getResources().getString(R.string.phone_blocked_for_edit_photos));
                break;
            }
            case "promote_advert":
            default: {
                builder.setMessage(ctx.getResources().getString(R.string.phone_blocked_for_promote));
                break;
            }
        }

        builder.setPositiveButton("OK", (dialog, which) -> {

        });
        final AlertDialog dialog = builder.show();
        TextView messageView = dialog.findViewById(android.R.id.message);
        messageView.setAutoLinkMask(Linkify.PHONE_NUMBERS);
        messageView.setLinksClickable(true);
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Always ends the progress dialog first. An unconfirmed phone leads to a dialog pointing to
     * the profile page. A confirmed phone dispatches on the action, using the shared advert and
     * advertId fields stored by the click that started the check.
     */
    @Override
    public void processUserPhonesConfirmed(boolean isPhoneConfirmed, String action) {
        pd.dismiss();
        if (!isPhoneConfirmed) {
            ContextThemeWrapper ctw = new ContextThemeWrapper(ctx, R.style.DialogBaseTheme);
            AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
            builder.setTitle(this.ctx.getResources().getString(R.string.confirm_phone_title));
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                Intent webView = new Intent("LOAD_URL_IN_WEB_ACTIVITY");
                if (webView.resolveActivity(ctx.getPackageManager()) != null) {
                    webView.putExtra("request_url", "https://realty.example/" + locale + "/editprofile/");
                    webView.putExtra("window_title", ctx.getString(R.string.profile_title));
                    ctx.startActivity(webView);
                }
                dialog.dismiss();
            });
            builder.setNegativeButton(this.ctx.getResources().getString(R.string.cancel), null);
            builder.setMessage(Html.fromHtml(this.ctx.getResources().getString(R.string.confirm_phone_text)));

            builder.create();
            final AlertDialog dialog = builder.show();
            TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
            messageView.setMovementMethod(new TextViewLinkHandler() {
                @Override
                public void onLinkClick(String url) {
                    Intent webView = new Intent("LOAD_URL_IN_WEB_ACTIVITY");
                    if (webView.resolveActivity(ctx.getPackageManager()) != null) {
                        webView.putExtra("request_url", url);
                        webView.putExtra("window_title", ctx.getString(R.string.profile_title));
                        ctx.startActivity(webView);
                    }
                    dialog.dismiss();
                }
            });
        } else {
            switch (action) {
                case "edit_information": {
                    openEditAdvertPage(advert, false);
                    break;
                }
                case "edit_active_advert": {
                    openEditAdvertPage(advert, true);
                    break;
                }
                case "share_adv": {
                    sendAnalytic("active_share_to_social");
                    recommendAdvert(advert);
                    break;
                }
                case "auto_re_publish_adv": {
                    // Reads the advert's current settings, so the popup opens showing what is
                    // already on. The analytics name describes the switch the user is about to
                    // make.
                    boolean isSetupAutoRepublish = advert.getPs_auto_republish() > 0;
                    boolean isSaveStatistic = advert.getPs_delete_views() > 0;
                    if (isSetupAutoRepublish) sendAnalytic("active_republication_off");
                    else sendAnalytic("active_republication_on");
                    showAutoRepublishPopup(advert, isSetupAutoRepublish, isSaveStatistic);
                    break;
                }
                case "re_publish_advert":
                case "publish_advert": {
                    sendAnalytic("active_republish");
                    // Asks the repository for the publish page address. The answer comes back
                    // through webViewPublishAdvert, or publicationAdvertError on failure.
                    repository.getPublishUrlForWebView(GlobalFunctionKt.getJwtToken(ctx), advert, false, this, locale);
                    break;
                }
                case "promote_advert": {
                    promoteAdvert(advertId);
                    break;
                }
                case "restore_advert": {
                    sendAnalytic("archive_restore");
                    repository.restoreAdvert(GlobalFunctionKt.getJwtToken(ctx), advert, this, archiveAdvertsFragment, locale);
                    break;
                }
            }
        }
    }

    /**
     * Opens the add/edit screen through an implicit action, only if it resolves. The old form flag
     * is true unless the form version is exactly 2; for example, version 2 gives false, and 1 or
     * null give true.
     */
    private void openEditAdvertPage(MyAdvert advert, boolean isActiveAdvert) {
        Intent webView = new Intent("ADD_EDIT_NEW_ADVERT_DOM_RIA");
        if (webView.resolveActivity(ctx.getPackageManager()) != null) {
            webView.putExtra("inspected", String.valueOf(advert.getInspected()));
            webView.putExtra("video_inspected", String.valueOf(advert.getVideoInspected()));
            webView.putExtra("realty_id", advert.getRealty_id());
            webView.putExtra("edit_active_advert", isActiveAdvert);
            boolean isOldForm = advert.getAddFormVersion() == null || advert.getAddFormVersion() != 2;
            webView.putExtra("is_old_form", isOldForm);
            ctx.startActivity(webView);
        }
    }

    /**
     * Opening through the active fragment's launcher returns the result to that fragment. On other
     * tabs the page is started without a result.
     */
    private void promoteAdvert(int advertId) {
        pd.dismiss();
        String promotionUrl = "https://realty.example/node/" + locale + "/realty/levelsPopup/" + advertId;
        Intent webView = new Intent("LOAD_URL_IN_WEB_ACTIVITY");
        if (webView.resolveActivity(ctx.getPackageManager()) != null) {
            webView.putExtra("request_url", promotionUrl);
            webView.putExtra("entry", "my_active_adverts");
            webView.putExtra("window_title", ctx.getString(R.string.popup_menu_up_adv));
            if (activeAdvertsFragment != null)
                activeAdvertsFragment.upToTopResultLauncher.launch(webView);
            else ctx.startActivity(webView);
        }
    }

    // massOperation: 1 - remove from site, 2 - delete to archive, 3 - mark as sold
    public void advertDeletionResult(boolean isDeletionSuccess, int advertId, boolean isMassAction, int massOperation) {
        // A mass response counts down the total set on the host before the requests began. When n
        // requests were sent, the n-th answer brings the count to 0 and triggers the summary.
        // Successes leave the selection. Removals drop the row, while operation 3 only marks the
        // advert sold and unchecked.
        if (this.myMenuMassAction != null && isMassAction) {
            int massActionRequestCount = this.myMenuMassAction.getMassActionRequestCount() - 1;
            this.myMenuMassAction.setMassActionRequestCount(massActionRequestCount);
            if (isDeletionSuccess) {
                this.myMenuMassAction.removeAdvertFromMassActions(advertId);
                int listPosition = getIndexById(advertId);
                if (massOperation != 3) {
                    if (listPosition >= 0 && myAdverts.size() >= listPosition)
                        myAdverts.remove(listPosition);
                } else if (listPosition >= 0) {
                    MyAdvert advertById = getAdvert(listPosition);
                    advertById.setSold(true);
                    advertById.setMassActionChb(false);
                }
                notifyDataSetChanged();
                int massActionSuccessCount = this.myMenuMassAction.getMassActionSuccessCount() + 1;
                this.myMenuMassAction.setMassActionSuccessCount(massActionSuccessCount);
            } else {
                int massActionFailureCount = this.myMenuMassAction.getMassActionFailureCount() + 1;
                this.myMenuMassAction.setMassActionFailureCount(massActionFailureCount);
            }
            // Partial failure reports successes out of all answers; for example, 3 successes and 2
            // failures show "3" followed by the "from" word, then "5", then the message. Operation
            // 3 shows no summary. The counts are cleared at the end so the next mass action starts
            // from zero.
            if (massActionRequestCount < 1) {
                pd.dismiss();
                int massActionFailureCount = this.myMenuMassAction.getMassActionFailureCount();
                int massActionSuccessCount = this.myMenuMassAction.getMassActionSuccessCount();
                int massActionTotalCount = massActionFailureCount + massActionSuccessCount;
                if (this.myMenuMassAction.getMassActionFailureCount() > 0) {
                    switch (massOperation) {
                        case 2: {
                            if (this.activeAdvertsFragment != null) {
                                updateTitleCounter(massActionSuccessCount);
                                EventBus.getDefault().post(buildPublishEvent(massActionSuccessCount));
                            }
                            Toast.makeText(this.ctx, massActionSuccessCount + " " + this.ctx.getResources().getString(R.string.from) + " " + massActionTotalCount + " " + this.ctx.getResources().getString(R.string.adverts_not_full_deletion_to_archive_success), Toast.LENGTH_LONG).show();
                            break;
                        }
                        case 1: {
                            Toast.makeText(this.ctx, massActionSuccessCount + " " + this.ctx.getResources().getString(R.string.from) + " " + massActionTotalCount + " " + this.ctx.getResources().getString(R.string.adverts_not_full_deletion_success), Toast.LENGTH_LONG).show();
                            updateTitleCounter(massActionSuccessCount);
                            break;
                        }
                    }
                } else {
                    switch (massOperation) {
                        case 2: {
                            // Full success of a mass archive move posts the total to EventBus. The
                            // active tab also lowers its title counter by that total.
                            createRemovedToArchiveMessage();
                            EventBus.getDefault().post(buildPublishEvent(massActionTotalCount));
                            if (this.activeAdvertsFragment != null) {
                                updateTitleCounter(massActionTotalCount);
                            }
                            break;
                        }
                        case 1: {
                            Toast.makeText(this.ctx, this.ctx.getResources().getString(R.string.adverts_deletion_success), Toast.LENGTH_LONG).show();
                            updateTitleCounter(massActionTotalCount);
                            break;
                        }
                    }
                }
                this.myMenuMassAction.cleanMassActionsCounts();
            }
        } else {
            // Single results end the progress dialog immediately. A successful removal drops the
            // row and tells the owning fragment. Operation 3 keeps the row and only marks it sold.
            pd.dismiss();
            if (isDeletionSuccess) {
                if (massOperation != 3) {
                    int pos = getIndexById(advertId);
                    if (pos >= 0 && myAdverts.size() >= pos) {
                        myAdverts.remove(pos);
                        if (activeAdvertsFragment != null) activeAdvertsFragment.onItemRemoved();
                        else if (archiveAdvertsFragment != null) archiveAdvertsFragment.onItemRemoved();
                        else if (draftAdvertsFragment != null) draftAdvertsFragment.onItemRemoved();
                    }
                    notifyDataSetChanged();
                }
                switch (massOperation) {
                    case 2: {
                        // A single archive move from the active tab lowers the active counter by
                        // one, asks for the filter to be cleared, posts the event and shows the
                        // confirmation. On other tabs only the row removal above happens.
                        if (activeAdvertsFragment != null) {
                            updateTitleCounter(1);
                            onItemRemoved();
                            EventBus.getDefault().post(buildPublishEvent(1));
                            createRemovedToArchiveMessage();
                        }
                        break;
                    }
                    case 1: {
                        // A single site removal lowers the counter by one and clears the filter on
                        // every tab, then shows a toast and posts a "remove_advert_from_site"
                        // event.
                        updateTitleCounter(1);
                        onItemRemoved();
                        Toast.makeText(this.ctx, this.ctx.getResources().getString(R.string.advert_deletion_success), Toast.LENGTH_LONG).show();
                        EventBus.getDefault().post(PublishEvent.builder().setMessageType("remove_advert_from_site").build());
                        break;
                    }
                    case 3: {
                        int pos = getIndexById(advertId);
                        if (pos >= 0) {
                            MyAdvert advert = getAdvert(pos);
                            advert.setSold(true);
                        }
                        notifyDataSetChanged();
                        break;
                    }
                }
            } else {
                Toast.makeText(this.ctx, this.ctx.getResources().getString(R.string.advert_deletion_error), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The count is sent as the event's active count, meaning how many adverts left the active list
     * for the archive.
     */
    private PublishEvent buildPublishEvent(int count) {
        return PublishEvent.builder()
                .setMessageType("delete_to_archive")
                .setActiveCount(count)
                .build();
    }

    private void createRemovedToArchiveMessage() {
        String message = this.ctx.getResources().getString(R.string.advert_removed_to_archive);
        ContextThemeWrapper ctw = new ContextThemeWrapper(this.ctx, R.style.DialogBaseTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
        builder.setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Broadcasts a decrement of the given size for the current tab's title counter. setPackage
     * keeps the broadcast inside this app.
     */
    private void updateTitleCounter(int count) {
        Intent intent = new Intent("ACTION_DECREMENT");
        intent.setPackage(ctx.getPackageName());
        if (activeAdvertsFragment != null)
            intent.putExtra("DECREMENT_FRAGMENT_TYPE", "DECREMENT_ACTIVE_COUNT");
        else if (archiveAdvertsFragment != null)
            intent.putExtra("DECREMENT_FRAGMENT_TYPE", "DECREMENT_ARCHIVE_COUNT");
        else if (draftAdvertsFragment != null)
            intent.putExtra("DECREMENT_FRAGMENT_TYPE", "DECREMENT_DRAFT_COUNT");
        intent.putExtra("DECREMENT_VALUE", count);
        ctx.sendBroadcast(intent);
    }

    /**
     * Broadcasts a filter-clear request tagged with the current fragment's class name, limited to
     * this app's package. This is separate from the fragments' own onItemRemoved methods.
     */
    private void onItemRemoved() {
        Intent intent = new Intent("ACTION_CLEAR_FILTER");
        intent.setPackage(ctx.getPackageName());
        if (activeAdvertsFragment != null)
            intent.putExtra("my_adverts_fragment_type", activeAdvertsFragment.getClass().getName());
        else if (archiveAdvertsFragment != null)
            intent.putExtra("my_adverts_fragment_type", archiveAdvertsFragment.getClass().getName());
        else if (draftAdvertsFragment != null)
            intent.putExtra("my_adverts_fragment_type", draftAdvertsFragment.getClass().getName());
        ctx.sendBroadcast(intent);
    }

    /**
     * Returns the index of the first row with the given realty id, or -1 when none matches.
     */
    private int getIndexById(int advertId) {
        int pos = -1;
        for (int i = 0, size = myAdverts.size(); i < size; i++)
            if (myAdverts.get(i).getRealty_id() == advertId)
                return i;
        return pos;
    }

    /**
     * Draft and archive tabs open the page through their result launchers, so payment and
     * republish results come back to them. The active tab starts it without a result. Analytics
     * check "v3" before "v4", so an address containing neither sends nothing.
     */
    public void webViewPublishAdvert(String request_url, Boolean promote, Boolean isRestore) {
        final String window_title;
        if (promote)
            window_title = ctx.getResources().getString(R.string.promotion_title_simple);
        else window_title = ctx.getResources().getString(R.string.publish_form_title);
        pd.dismiss();

        Intent webView = new Intent("LOAD_URL_IN_WEB_ACTIVITY");
        if (webView.resolveActivity(ctx.getPackageManager()) != null) {
            webView.putExtra("request_url", request_url);
            webView.putExtra("window_title", window_title);
            webView.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            if (draftAdvertsFragment != null)
                draftAdvertsFragment.requestPaymentResultLauncher.launch(webView);
            else if (archiveAdvertsFragment != null)
                archiveAdvertsFragment.republishFromArchiveResultLauncher.launch(webView);
            else ctx.startActivity(webView);
        }
        if (request_url.contains("v3")) {
            if (isRestore) sendAnalytic("web_view_restore_advert_v3");
            else if (promote) sendAnalytic("web_view_promote_advert_v3");
            else sendAnalytic("web_view_publish_advert_v3");
        } else if (request_url.contains("v4")) {
            if (isRestore) sendAnalytic("web_view_restore_advert_v4");
            else if (promote) sendAnalytic("web_view_promote_advert_v4");
            else sendAnalytic("web_view_publish_advert_v4");
        }
    }

    public void publicationAdvertError() {
        pd.dismiss();
        ContextThemeWrapper cft = new ContextThemeWrapper(ctx, R.style.DialogBaseTheme);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(cft);
        builder.setTitle(ctx.getResources().getString(R.string.failure));
        builder.setPositiveButton(ctx.getResources().getString(R.string.ok), null);
        builder.setMessage(Html.fromHtml(ctx.getResources().getString(R.string.advert_deletion_error)));
        builder.create();
        builder.show();
    }

    public void showSuccessfulDialog(String message) {
        ContextThemeWrapper ctw = new ContextThemeWrapper(ctx, R.style.DialogBaseTheme);
        AlertDialog.Builder builderAutorepublishSuccess = new AlertDialog.Builder(ctw);
        builderAutorepublishSuccess.setMessage(message)
                .setPositiveButton(ctx.getResources().getString(R.string.ok), (dialog, id) -> dialog.dismiss());
        builderAutorepublishSuccess.create().show();
    }

    /**
     * Adds one row per recommendation and removes the bottom padding of the last one. The
     * container is shown only if something was added. With an empty list it stays hidden and
     * empty, so the next tap on the quality block asks the repository again.
     */
    @Override
    public void displayRecommendations(RealtyQuality realtyQuality, ViewGroup recommendationContainer) {
        for (String recommendationText : realtyQuality.getRecommendations()) {
            View recommendationLayout = View.inflate(ctx, R.layout.recommendation_item, null);
            TextView recommendationTextView = recommendationLayout.findViewById(R.id.recommendation_text);
            recommendationTextView.setText(recommendationText);
            recommendationContainer.addView(recommendationLayout);
        }
        if (recommendationContainer.getChildCount() > 0) {
            View lastChild = recommendationContainer.getChildAt(recommendationContainer.getChildCount() - 1);
            lastChild.setPaddingRelative(0, 0, 0, 0);
            recommendationContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the no-internet screen through an implicit action, only when an activity resolves it.
     */
    private void showNoInternetActivity() {
        Intent intent = new Intent("SHOW_NO_INTERNET_ACTIVITY");
        if (intent.resolveActivity(ctx.getPackageManager()) != null) {
            ctx.startActivity(intent);
        }
    }

    private void sendAnalytic(String event) {
        EventSender.sendAnalytic(event);
    }

    /**
     * Decides whether the advert has enough address data to be published, by parent realty type.
     * Type 1 needs a building number, a street name of at least 3 characters and a positive
     * district type. Types 4, 10 and 13 need the street and district. Types 24 and 30 need only
     * the district. Every other parent type fails.
     */
    private boolean hasGeoMandatoryFields(MyAdvert advert) {
        switch (advert.getRealty_type_parent_id()) {
            case 1: {
                if (TextUtils.isEmpty(advert.getBuilding_number_str())) {
                    return false;
                }
                String streeName = advert.getStreet_name();
                if (TextUtils.isEmpty(streeName)) {
                    return false;
                }
                // A street shorter than 3 characters counts as missing; for example, "Ab" fails
                // and "Abc" passes.
                if (streeName.length() < 3) {
                    return false;
                }

                return advert.getDistrict_type_id() > 0;
            }
            case 4:
            case 10:
            case 13: {
                String streeName = advert.getStreet_name();
                if (TextUtils.isEmpty(streeName)) {
                    return false;
                }
                if (streeName.length() < 3) {
                    return false;
                }
                return advert.getDistrict_type_id() > 0;
            }
            case 24:
            case 30: {
                return advert.getDistrict_type_id() > 0;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Lets the host check whether any selected advert cannot be published before it starts a mass
     * publish.
     */
    public boolean hasForbiddenToPublishIds() {
        return !forbiddenToPublishIds.isEmpty();
    }

    public void clearForbiddenToPublishIds() {
        forbiddenToPublishIds.clear();
    }

    /**
     * Holds the row's views so that recycled rows skip findViewById. Fields that a tab's layout
     * lacks stay null, and getView checks the optional ones before use.
     */
    static class ViewHolder {
        // common
        LinearLayoutCompat advertContainer;
        ConstraintLayout mainInfoContainer;
        TextView advertId;
        TextView publishedVia;
        CheckBox advertCheckBox;
        ImageView mainPhoto;
        TextView priceGreen;
        TextView priceGray;
        TextView advertTitle;
        TextView mainParams;
        View advertQualityContainer;
        ProgressBar qualityProgressBar;
        TextView fillingQualityPercent;
        LinearLayoutCompat recommendationContainer;
        Button actionOnAdvertBtn;
        /**
         * Set only for active rows; draft and archive rows leave it null, which is how getView
         * skips the inspection block.
         */
        LinearLayoutCompat inspectAdvertBtn;
        TextView plashkaSold;
        Button rePublishBtn;
        Button promoteBtn;
        TextView plashkaChecked;
        View plashkaTop;
        TextView topText;
        TextView checkedText;
        TextView publishedTill;
        TextView checkedTill;
        TextView topTill;
        TextView statistics;
        TextView viewsCounter;
        TextView phoneViewsCounter;
        TextView notepadCounter;
        TextView advertHeaderNotification;
        TextView dateOfCreation;
        /**
         * Set only for draft and archive rows. On active rows it stays null, which keeps their ids
         * out of forbiddenToPublishIds.
         */
        View promoteGroup;
        // archive
        TextView removedByText;
        /**
         * Shows the archived advert's update time, used as its deletion date.
         */
        TextView dateOfDeletion;
    }
}
