/*
 * Binds a list of JSON objects to list rows of two kinds: new-build plan cards (items whose
 * "viewType" is 3) and secondary-realty advert cards (items with no "viewType", or 0). getView
 * asks getItemViewType which kind to build, inflates the matching layout once, and caches its
 * child views in a holder kept as the view's tag so recycled rows skip the lookups. Row and button
 * clicks open detail screens through the host MapSelectedSearchActivity or NewbuildPlansActivity,
 * and first store the clicked object in dataObjForResult so the caller can read it back later.
 * Notepad icons toggle through asynchronous NotepadApiHelper calls. On success they update the
 * icon, write an "inNotepad" flag back into the item's JSON, clear local stored copies on removal
 * and broadcast a refresh.
 */
package com.renvotix.dom.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.AdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.renvotix.common.constants.NotepadPosition;
import com.renvotix.common.dataProviders.ConnectionDetector;
import com.renvotix.common.events.Event316;
import com.renvotix.common.events.Event597;
import com.renvotix.common.events.Event937;
import com.renvotix.common.events.EventSender;
import com.renvotix.common.util.Connectivity;
import com.renvotix.common.util.DFPBannerParamsProvider;
import com.renvotix.common.util.GlobalFunctionKt;
import com.renvotix.common.util.NotepadApiHelper;
import com.renvotix.core.LocaleProvider;
import com.renvotix.core_api.database.NewbuildPlanDao;
import com.renvotix.core_api.database.SecondaryRealtyDao;
import com.renvotix.dom.R;
import com.renvotix.dom.dataProviders.DeviceParams;
import com.renvotix.dom.dataProviders.DomDataProvider;
import com.renvotix.dom.maps.googleMap.MapSelectedSearchActivity;
import com.renvotix.dom.presentationlayer.activity.newbuildplans.NewbuildPlansActivity;
import com.squareup.picasso.Picasso;
import com.wefika.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the caller's list by reference, so the "inNotepad" flags that putNotepadInfoIntoObject
 * writes land in the caller's own JSON objects and survive later rebinds of the same row.
 */
public class LVSearchAdapterV3 extends BaseAdapter {

    /**
     * Key of a boolean cached in each item's JSON. When an advert already has it, getView sets the
     * icon from it with no network query. Plans always read it, and a missing key counts as false.
     */
    public final String IN_NOTEPAD = "inNotepad";
    private JSONObject bannerParams = new JSONObject();
    private Boolean requestForBannerSent = false;
    /**
     * Taken once at construction, together with millisecondsFromMidnight, so every row's
     * publishing date is formatted against the same reference moment rather than the clock at bind
     * time.
     */
    private final Date currentDate;

    /**
     * Milliseconds elapsed since local midnight at construction time. For example, an adapter
     * built at 10:30:00.000 stores 10.5 × 3,600,000 = 37,800,000.
     */
    private final long millisecondsFromMidnight;
    private final SecondaryRealtyDao secondaryRealtyDao;
    private final NewbuildPlanDao newbuildPlanDao;
    private final MapSelectedSearchActivity mapSelectedSearchActivity;
    /**
     * Chooses the row layout at inflation time. 0 gives the compact list layout; any other value
     * gives the large layout, which also changes how photos and their margins are handled.
     */
    private final Integer defaultViewSize;
    /**
     * Object the user last clicked through. It starts as an empty JSONObject and is replaced by
     * the advert object on a row click, or by the inner plan object when a plan screen is opened.
     */
    private JSONObject dataObjForResult;
    private final LayoutInflater lInflater;
    private final List<AdView> listOfBanners;
    /**
     * Eight density-independent pixels converted to device pixels. In the large layout it is set
     * as the left, top and right margin of the no-photo placeholder.
     */
    private final int margin, langCode;
    private final Context ctx;
    private final List<JSONObject> objects;
    private final DomDataProvider dataProvider;
    private final Locale currentLocale;
    private final ConnectionDetector connectionDetector;
    /**
     * Read from the "photo_quality" preference, defaulting to "nice". "nice" always selects the
     * larger photo variant. "auto" selects it only while Connectivity reports a fast connection,
     * and any other value selects the smaller one.
     */
    private final String photoQuality;
    private final FirebaseRemoteConfig remoteConfig;
    private final DFPBannerParamsProvider dfpBannerParamsProvider;
    private final JSONObject dfpBannerParamsObj;

    /**
     * Captures the shared formatting state (reference date, locale, language id, margin in pixels,
     * photo quality) once. Rows bound later all use these values even if the preference or locale
     * changes while the adapter lives.
     */
    public LVSearchAdapterV3(Context context, List<JSONObject> products, MapSelectedSearchActivity mapSelectedSearchActivity, Integer defaultViewSize, JSONObject dfpParamsObj, SecondaryRealtyDao secondaryRealtyDao, NewbuildPlanDao newbuildPlanDao) {
        currentDate = Calendar.getInstance().getTime();
        listOfBanners = new ArrayList<>();
        dataObjForResult = new JSONObject();

        ctx = context;
        objects = products;
        this.secondaryRealtyDao = secondaryRealtyDao;
        this.newbuildPlanDao = newbuildPlanDao;
        this.mapSelectedSearchActivity = mapSelectedSearchActivity;
        this.defaultViewSize = defaultViewSize;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        dataProvider = new DomDataProvider(context, prefs);
        lInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        margin = DeviceParams.convertDpToPixels(8, context);
        photoQuality = prefs.getString("photo_quality", "nice");
        currentLocale = LocaleProvider.getUserLocale();
        langCode = LocaleProvider.getLangId();
        dfpBannerParamsProvider = new DFPBannerParamsProvider();
        connectionDetector = new ConnectionDetector(ctx);
        dfpBannerParamsObj = dfpParamsObj;

        remoteConfig = FirebaseRemoteConfig.getInstance();

        // Truncates a second calendar to 00:00:00.000 of today, so the subtraction below yields
        // the time elapsed since midnight.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        // A fresh Calendar instance is read here, so the value comes from a slightly later instant
        // than currentDate. Both are taken within the same constructor call.
        millisecondsFromMidnight = Calendar.getInstance().getTimeInMillis() - c.getTimeInMillis();
    }

    // кол-во элементов
    @Override
    public int getCount() {
        return objects.size();
    }

    // элемент по позиции
    @Override
    public JSONObject getItem(int position) {
        // Returns null instead of throwing for a position at or past the end. getItemViewType
        // relies on this and falls back to type 0.
        return objects.size() > position ? objects.get(position) : null;
    }

    // id по позиции
    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids are not tied to listing identity and change when
        // the list is reordered.
        return position;
    }

    // пункт списка
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is a recycled row of the same view type, or null. Every field set below has
        // to be rewritten on each bind, or the recycled row keeps values from its earlier item.
        View view = convertView;
        ViewHolder viewHolder;
        ViewHolderNewBuildPlan holderNewBuildPlan;

        final JSONObject p = getItem(position);
        int viewType = getItemViewType(position);

        // Type 3 builds a plan card and type 0 builds an advert card. Any other type returns
        // convertView as it was received.
        switch (viewType) {
            case 3:

                // First bind of a plan row: inflate the large plan layout and cache every child
                // lookup in the holder tag. Later binds of a recycled row read the tag back
                // instead.
                if (view == null) {
                    view = lInflater.inflate(R.layout.newbuild_plan_item_large, parent, false);
                    holderNewBuildPlan = new ViewHolderNewBuildPlan();
                    holderNewBuildPlan.mainPhoto = view.findViewById(R.id.main_photo);
                    holderNewBuildPlan.addressDescription = view.findViewById(R.id.address_description);
                    holderNewBuildPlan.priceGreen = view.findViewById(R.id.price_green);
                    holderNewBuildPlan.priceGray = view.findViewById(R.id.price_gray);
                    holderNewBuildPlan.description = view.findViewById(R.id.description);
                    holderNewBuildPlan.showNewBuild = view.findViewById(R.id.show_newbuild);
                    holderNewBuildPlan.showPlan = view.findViewById(R.id.show_plan);
                    holderNewBuildPlan.descriptionLayout = view.findViewById(R.id.description_layout);
                    holderNewBuildPlan.plashkaViewed = view.findViewById(R.id.plashka_viewed);
                    holderNewBuildPlan.notepadIcon = view.findViewById(R.id.notepad_icon);
                    holderNewBuildPlan.deleteButton = view.findViewById(R.id.delete_button);

                    view.setTag(holderNewBuildPlan);
                } else {
                    holderNewBuildPlan = (ViewHolderNewBuildPlan) view.getTag();
                }

                ImageView mainPhotoPl = holderNewBuildPlan.mainPhoto;

                // Plan items are wrapped as {"data": {"plan": {..., "newbuild": {...}}}}. If
                // either level is missing, the row is returned without any field being rebound.
                JSONObject pl = p.optJSONObject("data");

                if (pl != null) {
                    JSONObject plan = pl.optJSONObject("plan");
                    if (plan != null) {
                        JSONObject newbuild = plan.optJSONObject("newbuild");

                        int planId = plan.optInt("planId");
                        int sectionId = plan.optInt("sectionId");

                        // The photo is refreshed only for a positive planId. planId and sectionId
                        // come from optInt, so a missing key gives 0.
                        if (planId > 0) {
                            String plan_photo;
                            JSONArray jsonPlanPhoto = new JSONArray();
                            int jsonPlanLength = 0;

                            if (plan.optJSONArray("photos") != null) {
                                jsonPlanPhoto = plan.optJSONArray("photos");
                                jsonPlanLength = jsonPlanPhoto.length();
                            }

                            if (mainPhotoPl != null) {
                                // Clears the previous image of a recycled row before the
                                // asynchronous Picasso load, so the old photo is not shown while
                                // the new one downloads.
                                mainPhotoPl.setImageResource(android.R.color.transparent);

                                // Only the first entry of "photos" is used, and its "photoId" is
                                // turned into a URL. An empty array, a missing array or a
                                // non-object first entry all fall to the "no_photo" sentinel.
                                if (jsonPlanLength > 0) {
                                    JSONObject json_data = jsonPlanPhoto.optJSONObject(0);

                                    if (json_data != null) {
                                        plan_photo = DeviceParams.getNebuildPlanPhotoUrl(json_data.optInt("photoId"));
                                    } else {
                                        plan_photo = "no_photo";
                                    }
                                } else {
                                    plan_photo = "no_photo";
                                }

                                // "no_photo" is an internal sentinel rather than a URL. It selects
                                // the bundled placeholder drawable. Both branches set the same
                                // background colour and center-crop scaling.
                                if (plan_photo.equals("no_photo")) {
                                    mainPhotoPl.setBackgroundColor(ContextCompat.getColor(ctx, R.color.no_photo_background));
                                    mainPhotoPl.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    mainPhotoPl.setImageResource(R.drawable.dom_no_photo);
                                } else {
                                    mainPhotoPl.setBackgroundColor(ContextCompat.getColor(ctx, R.color.no_photo_background));
                                    mainPhotoPl.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    Picasso.get()
                                            .load(plan_photo)
                                            .into(mainPhotoPl);
                                }
                            }
                        }
                        if (holderNewBuildPlan.addressDescription != null) {
                            String address = generateNewBuildLocation(newbuild);
                            holderNewBuildPlan.addressDescription.setText(address);
                        }
                        // The green line shows the UAH amount from "fullAreaPrice" with no
                        // currency sign. The gray line is HTML: a green "грн", a gray bullet, then
                        // the USD amount. For example, fullAreaPrice 1500000 and fullAreaPriceUsd
                        // 40000 give priceOutput("1500000", "", langCode) and "грн • " +
                        // priceOutput("40000", "$", langCode). A missing key formats as "0".
                        if (holderNewBuildPlan.priceGreen != null) {
                            int price = plan.optInt("fullAreaPrice");
                            String siteVal = "<font color=\"#3C9806\">грн</font><font color=\"#9B9B9B\">  • </font>";
                            holderNewBuildPlan.priceGreen.setText(DeviceParams.priceOutput(Integer.toString(price), "", langCode));

                            siteVal += DeviceParams.priceOutput(Integer.toString(plan.optInt("fullAreaPriceUsd")), "$", langCode);

                            holderNewBuildPlan.priceGray.setText(Html.fromHtml(siteVal));
                        }
                        // Builds an HTML line "rooms • area". For example, roomCount 2 and areaMin
                        // 54 give "2 <plural from rooms_plurals for 2> • <square label> 54 м²".
                        // The non-breaking spaces keep the bullet padding from collapsing in the
                        // rendered HTML.
                        if (holderNewBuildPlan.description != null) {
                            int roomscount = plan.optInt("roomCount");
                            int area = plan.optInt("areaMin");

                            String siteVal = roomscount + " " + ctx.getResources().getQuantityString(R.plurals.rooms_plurals, roomscount) + "<font color=\"#9B9B9B\">&nbsp;&nbsp;•&nbsp;&nbsp;</font>" + ctx.getString(R.string.square) + " " + area + " м²";

                            holderNewBuildPlan.description.setText(Html.fromHtml(siteVal));
                        }

                        // The string id drives the new-build button and its click. The int copy
                        // made below is passed to the plan screen. Without a newbuild object the
                        // id stays "0". A missing "newbuildId" key gives "" from optString, and
                        // the parse below then leaves the int at 0.
                        String newbuildId = "0";
                        if (newbuild != null) {
                            newbuildId = newbuild.optString("newbuildId");
                        }

                        int newbuildIdInt = 0;

                        try {
                            newbuildIdInt = Integer.parseInt(newbuildId);
                        } catch (NumberFormatException ignored) {
                        }

                        // The button shows for any non-empty id string. With no newbuild object
                        // the id is "0", which is non-empty, so the button still shows. An empty
                        // id hides the button.
                        if (holderNewBuildPlan.showNewBuild != null) {
                            if (newbuildId.length() > 0) {
                                String finalNewbuildId = newbuildId;
                                holderNewBuildPlan.showNewBuild.setVisibility(View.VISIBLE);
                                // Each click sends the analytics event before the empty-id guard.
                                // Opening the new-build page also requires a connection; when
                                // offline, the no-internet screen opens instead.
                                holderNewBuildPlan.showNewBuild.setOnClickListener(v -> {
                                            EventSender.sendAnalytic("new_build_button_leleka");
                                            if (TextUtils.isEmpty(finalNewbuildId)) {
                                                return;
                                            }
                                            if (connectionDetector.isConnectingToInternet()) {
                                                GlobalFunctionKt.openFinalPageNewbuild(ctx, finalNewbuildId);
                                            } else {
                                                DeviceParams.startNoInternetActivity(ctx);
                                            }
                                        }
                                );
                            } else {
                                holderNewBuildPlan.showNewBuild.setVisibility(View.GONE);
                            }
                        }

                        // The plan button is shown only when the plan has a non-empty "planUrl".
                        // The lambda captures a final copy of newbuildIdInt because the original
                        // local variable is reassigned inside the try block.
                        if (holderNewBuildPlan.showPlan != null) {
                            if (plan.optString("planUrl").length() > 0) {
                                int finalNewbuildIdInt = newbuildIdInt;
                                holderNewBuildPlan.showPlan.setVisibility(View.VISIBLE);
                                holderNewBuildPlan.showPlan.setOnClickListener(v -> {
                                    EventSender.sendAnalytic("layout_button_leleka");
                                    startNewbuildPlanActivity(plan, planId, sectionId, finalNewbuildIdInt);
                                });
                            } else {
                                holderNewBuildPlan.showPlan.setVisibility(View.GONE);
                            }
                        }

                        // Tapping the card body opens the same plan screen as the plan button but
                        // sends a different analytics event. The listener is explicitly cleared
                        // otherwise, so a recycled row cannot keep a handler pointing at an
                        // earlier plan.
                        if (holderNewBuildPlan.descriptionLayout != null) {
                            if (plan.optString("planUrl").length() > 0) {
                                int finalNewbuildIdInt1 = newbuildIdInt;
                                holderNewBuildPlan.descriptionLayout.setOnClickListener(v -> {
                                    EventSender.sendAnalytic("layout_newbuild_leleka");
                                    startNewbuildPlanActivity(plan, planId, sectionId, finalNewbuildIdInt1);
                                });
                            } else {
                                holderNewBuildPlan.descriptionLayout.setOnClickListener(null);
                            }
                        }

                        // The plan icon comes only from the cached flag in the plan JSON, with no
                        // server check, unlike advert rows. A missing flag shows the "off" icon.
                        holderNewBuildPlan.notepadIcon.setImageDrawable(ResourcesCompat.getDrawable(ctx.getResources(), plan.optBoolean(IN_NOTEPAD) ? R.drawable.ic_i24_notepad_on : R.drawable.ic_i24_notepad_off, null));
                        holderNewBuildPlan.notepadIcon.setOnClickListener(v -> {
                            addRemoveNotepadNewbuildPlan(planId, sectionId, plan, holderNewBuildPlan);
                        });
                    }
                }

                return view;
            // Advert rows. Several holder fields are null-checked before use because the compact
            // and large layouts are inflated into the same holder type.
            case 0:
                if (view == null) {
                    // The layout is fixed when the row is first inflated. A recycled row keeps it,
                    // so defaultViewSize has to stay the same for the adapter's lifetime for rows
                    // to be consistent.
                    if (defaultViewSize == 0) {
                        view = lInflater.inflate(R.layout.lv_search_item_list_v3, parent, false);
                    } else {
                        view = lInflater.inflate(R.layout.lv_search_item_large_v3, parent, false);
                    }

                    viewHolder = new ViewHolder();
                    viewHolder.descriptionLayout = view.findViewById(R.id.description_layout);
                    viewHolder.advertTitle = view.findViewById(R.id.advert_title);
                    viewHolder.mainPhoto = view.findViewById(R.id.main_photo);
                    viewHolder.panoramaView = view.findViewById(R.id.panorama_view);
                    viewHolder.plashkaNewOffer = view.findViewById(R.id.plashka_new_offer);
                    viewHolder.plashkaInspectedRealty = view.findViewById(R.id.plashka_inspected_realty);
                    viewHolder.plashkaInspectedRealtor = view.findViewById(R.id.plashka_inspected_realtor);
                    viewHolder.plashkaExclusive = view.findViewById(R.id.plashka_exclusive);
                    viewHolder.plashkaStateRegisterNumber = view.findViewById(R.id.plashka_state_register_number);
                    viewHolder.topLayout = view.findViewById(R.id.top_layout);
                    viewHolder.plashkaTopText = view.findViewById(R.id.plashka_top_text);
                    viewHolder.priseUsd = view.findViewById(R.id.priсe_usd);
                    viewHolder.priseUah = view.findViewById(R.id.priсe_uah);
                    viewHolder.firstParameter = view.findViewById(R.id.first_parameter);
                    viewHolder.secondParameter = view.findViewById(R.id.second_parameter);
                    viewHolder.firstSecondParameterDivider = view.findViewById(R.id.first_second_parameter_divider);
                    viewHolder.dateView = view.findViewById(R.id.date_view);
                    viewHolder.deleteButton = view.findViewById(R.id.delete_button);
                    viewHolder.plashkaSoldContainer = view.findViewById(R.id.plashka_sold_container);
                    viewHolder.utpPlashkasContainer = view.findViewById(R.id.utp_plashkas_container);
                    viewHolder.metroStation = view.findViewById(R.id.metro_station);
                    viewHolder.notepadIcon = view.findViewById(R.id.notepad_icon);
                    viewHolder.plashkaViewed = view.findViewById(R.id.plashka_viewed);

                    view.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) view.getTag();
                }

                ImageView mainPhoto = viewHolder.mainPhoto;

                // A missing or non-integer "realty_id" becomes 0. That 0 then reaches the
                // viewed-badge check and the notepad toggle.
                int advert_id;
                try {
                    advert_id = p.getInt("realty_id");
                } catch (JSONException e) {
                    e.printStackTrace();
                    advert_id = 0;
                }

                // The viewed badge is decided by the host activity and is only touched when both
                // the badge view and the activity exist.
                if (viewHolder.plashkaViewed != null && mapSelectedSearchActivity != null) {
                    viewHolder.plashkaViewed.setVisibility(mapSelectedSearchActivity.checkIfAdvertIsViewed(advert_id, 5) ? View.VISIBLE : View.GONE);
                }

                // "photo" is the sized URL, used here mainly to decide whether any photo exists.
                // "bPhoto" keeps the raw reference that the large layout re-sizes with "f". Both
                // start as the "no_photo" sentinel.
                String photo = "no_photo";
                String bPhoto = "no_photo";
                String priceUAH = "";

                JSONArray jsonPhoto = new JSONArray();
                int jsonLength = 0;

                // "photos" must be a JSON object that DeviceParams turns into an array. If it is
                // not an object, the exception leaves the empty array and the length stays 0, so
                // only "main_photo" can supply a picture.
                if (p.has("photos")) {
                    try {
                        jsonPhoto = DeviceParams.generatePhotoArr(p.getJSONObject("photos"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonLength = jsonPhoto.length();
                }

                if (mainPhoto != null) {
                    mainPhoto.setImageResource(android.R.color.transparent);

                    // "main_photo" wins over the gallery. Its text is compared with "null" because
                    // a JSON null renders as that string, which must not be treated as a photo
                    // reference. The main photo is sized "b" at high quality and "m" otherwise.
                    // The gallery fallback uses "m" and "l".
                    try {
                        if (p.has("main_photo") &&
                                !p.get("main_photo").toString().equals("null") &&
                                p.getString("main_photo").length() > 0) {
                            if (photoQuality.equals("nice") || (photoQuality.equals("auto") && Connectivity.isConnectedFast(ctx))) {
                                photo = DeviceParams.photoOutput(p.get("main_photo").toString(), "b");
                            } else {
                                photo = DeviceParams.photoOutput(p.get("main_photo").toString(), "m");
                            }
                            bPhoto = p.getString("main_photo");
                        } else if (jsonLength > 0) {
                            if (photoQuality.equals("nice") || (photoQuality.equals("auto") && Connectivity.isConnectedFast(ctx))) {
                                photo = DeviceParams.photoOutput(jsonPhoto.get(0).toString(), "m");
                            } else {
                                photo = DeviceParams.photoOutput(jsonPhoto.get(0).toString(), "l");
                            }
                            bPhoto = jsonPhoto.get(0).toString();
                        }

                        if (photo.equals("no_photo")) {
                            mainPhoto.setBackgroundColor(ContextCompat.getColor(ctx, R.color.no_photo_background));

                            mainPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);

                            // Both layouts show the same placeholder. The large layout also
                            // replaces the photo's layout params with an inset of margin pixels on
                            // the left, top and right, and no bottom margin.
                            if (defaultViewSize == 0) {
                                mainPhoto.setImageResource(R.drawable.dom_no_photo);
                            } else {
                                mainPhoto.setImageResource(R.drawable.dom_no_photo);

                                ViewGroup.MarginLayoutParams newParams = new ViewGroup.MarginLayoutParams(mainPhoto.getLayoutParams());
                                newParams.setMargins(margin, margin, margin, 0);
                                RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(newParams);

                                mainPhoto.setLayoutParams(rl);
                            }
                        } else {
                            // The background colour shows behind a loading or failed image in both
                            // layouts.
                            mainPhoto.setBackgroundColor(ContextCompat.getColor(ctx, R.color.no_photo_background));

                            mainPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);

                            if (defaultViewSize == 0) {
                                Picasso.get()
                                        .load(photo)
                                        .into(mainPhoto);
                            } else {
                                // Resets the margins to zero, so a recycled large row that earlier
                                // showed the inset placeholder no longer keeps the inset once a
                                // real photo is present.
                                ViewGroup.MarginLayoutParams newParams = new ViewGroup.MarginLayoutParams(mainPhoto.getLayoutParams());
                                newParams.setMargins(0, 0, 0, 0);
                                RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(newParams);

                                mainPhoto.setLayoutParams(rl);

                                // The large layout loads bPhoto at size "f", with a gallery
                                // placeholder while loading and the no-photo drawable on error.
                                // The compact layout loads the already-sized URL without either.
                                Picasso.get().load(DeviceParams.photoOutput(bPhoto, "f"))
                                        .placeholder(R.drawable.default_gallery_photo)
                                        .error(R.drawable.no_photo)
                                        .into(mainPhoto);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Sold when "sale_date" is present, non-empty and not the text "null". Any such
                // date counts, whatever its value.
                String isSold = "0";     //if(1) - Продано
                if (p.has("sale_date")) {
                    String saleDate = p.optString("sale_date");
                    if (!saleDate.isEmpty() && !saleDate.equals("null")) {
                        isSold = "1";
                    }
                }

                // Any "is_delete" value other than "0" is normalized to "1". For example, "2" or
                // "true" both mark the advert as deleted.
                String isDeleted = "0";     //if(1) - Удалено
                if (p.has("is_delete")) {
                    try {
                        isDeleted = p.getString("is_delete");
                        if (!isDeleted.equals("0")) {
                            isDeleted = "1";
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                String advert_type_id = p.optString("advert_type_id");

                // Sold takes precedence over deleted, so an advert with both flags shows only the
                // sold badge. Advert types "3" and "4" use the rented wording instead.
                if (isSold.equals("1")) {
                    viewHolder.plashkaSoldContainer.setVisibility(View.VISIBLE);
                    if (advert_type_id.equals("3") || advert_type_id.equals("4")) {
                        viewHolder.plashkaSoldContainer.setText(ctx.getString(R.string.dom_was_rent));
                    } else {
                        viewHolder.plashkaSoldContainer.setText(ctx.getString(R.string.dom_was_sold));
                    }
                } else if (isDeleted.equals("1")) {
                    viewHolder.plashkaSoldContainer.setVisibility(View.VISIBLE);
                    viewHolder.plashkaSoldContainer.setText(ctx.getString(R.string.dom_was_deleted));
                } else {
                    viewHolder.plashkaSoldContainer.setVisibility(View.GONE);
                }

                // The panorama badge shows when "panoramas" exists and its string form is
                // non-empty. Reading a non-string value may throw, which leaves the badge as the
                // recycled row had it.
                try {
                    if (p.has("panoramas") && !p.getString("panoramas").equals("")) {
                        viewHolder.panoramaView.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.panoramaView.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Only the first key present among "inspected", "digitally_inspected" and
                // "inspected_plan" decides the badge. For example, inspected = 0 together with
                // digitally_inspected = 1 hides the badge, because the later keys are never
                // consulted once "inspected" exists.
                if (p.has("inspected")) {
                    try {
                        if (p.getInt("inspected") == 1) {
                            String type = dataProvider.getRealtyTypeForInspectedPlashka(p.getInt("realty_type_id"));
                            viewHolder.plashkaInspectedRealty.setText(type);
                            viewHolder.plashkaInspectedRealty.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.plashkaInspectedRealty.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (p.has("digitally_inspected")) {
                    int digitallyInspected = p.optInt("digitally_inspected");
                    if (digitallyInspected > 0) {
                        viewHolder.plashkaInspectedRealty.setText(R.string.checked_in_state_register);
                        viewHolder.plashkaInspectedRealty.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.plashkaInspectedRealty.setVisibility(View.GONE);
                    }
                } else if (p.has("inspected_plan")) {
                    int inspectedPlan = p.optInt("inspected_plan");
                    if (inspectedPlan > 0) {
                        viewHolder.plashkaInspectedRealty.setText(R.string.checked_plan);
                        viewHolder.plashkaInspectedRealty.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.plashkaInspectedRealty.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.plashkaInspectedRealty.setVisibility(View.GONE);
                }

                if (p.has("is_exclusive")) {
                    if (p.optInt("is_exclusive") > 0) {
                        viewHolder.plashkaExclusive.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.plashkaExclusive.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.plashkaExclusive.setVisibility(View.GONE);
                }

                if (p.has("characteristics_values")) {
                    JSONObject characteristicValuesObj = p.optJSONObject("characteristics_values");
                    if (characteristicValuesObj != null) {
                        // characteristic 1792 holds the state register number
                        String stateNumber = characteristicValuesObj.optString(String.valueOf(1792));
                        if (!TextUtils.isEmpty(stateNumber)) {
                            // Every "x" in the register number is replaced by the vin_x_blue
                            // string resource, and the result is rendered as legacy-mode HTML
                            // inside the badge's inner text view.
                            String link = stateNumber.replaceAll("x", ctx.getString(R.string.vin_x_blue));
                            TextView textStateNumber = viewHolder.plashkaStateRegisterNumber.findViewById(R.id.text_state_register);
                            textStateNumber.setText(HtmlCompat.fromHtml(link, HtmlCompat.FROM_HTML_MODE_LEGACY));
                            viewHolder.plashkaStateRegisterNumber.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.plashkaStateRegisterNumber.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolder.plashkaStateRegisterNumber.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.plashkaStateRegisterNumber.setVisibility(View.GONE);
                }

                // langCode 4 selects the "_uk" name when it is non-empty; otherwise the plain
                // "metro_station_name" is used. The chosen name is shown as "ст. " + name, and the
                // view is hidden when no name results.
                String metroStationUk, metroStationRu, metroStation = "";
                if (viewHolder.metroStation != null) {
                    try {
                        metroStationUk = p.has("metro_station_name_uk") ? p.getString("metro_station_name_uk") : "";
                        metroStationRu = p.has("metro_station_name") ? p.getString("metro_station_name") : "";
                        metroStation = (langCode == 4 && metroStationUk.length() > 0) ? metroStationUk : metroStationRu;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (metroStation.length() > 0) {
                        viewHolder.metroStation.setText("ст. " + metroStation);
                        viewHolder.metroStation.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.metroStation.setVisibility(View.GONE);
                    }
                }

                // The verified-realtor badge follows the "realtorVerified" boolean. A non-boolean
                // value throws and leaves the badge untouched.
                if (p.has("realtorVerified")) {
                    try {
                        if (p.getBoolean("realtorVerified")) {
                            viewHolder.plashkaInspectedRealtor.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.plashkaInspectedRealtor.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    viewHolder.plashkaInspectedRealtor.setVisibility(View.GONE);
                }

                // The top badge shows only when "levels" is a positive integer, and formats the
                // top string with the raw "levels" value.
                if (viewHolder.topLayout != null && viewHolder.plashkaTopText != null) {
                    if (p.has("levels")) {
                        try {
                            if (p.getInt("levels") > 0) {
                                viewHolder.plashkaTopText.setText(viewHolder.topLayout.getContext().getString(R.string.top, p.get("levels").toString()));
                                viewHolder.topLayout.setVisibility(View.VISIBLE);
                            } else {
                                viewHolder.topLayout.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        viewHolder.topLayout.setVisibility(View.GONE);
                    }
                }
                // Price resolution: a "priceArr" containing both keys "1" and "3" gives the USD
                // and UAH texts. Otherwise a "price" other than "" or "0" is combined with
                // "currency_type". Otherwise the negotiable-price string is used. For example,
                // priceArr {"1": 50000, "3": 1850000} gives "50000 <usd>" and "1850000 <uah>".
                try {
                    String price = "";

                    JSONObject priceArray = p.optJSONObject("priceArr");

                    if (priceArray != null && priceArray.has("1") && priceArray.has("3")) {
                        price = priceArray.get("1") + " " + ctx.getString(R.string.currency_usd);
                        priceUAH = priceArray.get("3") + " " + ctx.getString(R.string.currency_uah);
                    } else if (p.has("price") && !p.getString("price").equals("") && !p.getString("price").equals("0")) {
                        price = p.get("price") + " " + p.getString("currency_type");
                    } else {
                        price = ctx.getString(R.string.dogovornaya_simple);
                    }

                    if (viewHolder.priseUsd != null && viewHolder.priseUah != null) {
                            // get throws when "advert_type_id" is missing. The catch below then
                            // skips both price lines entirely instead of guessing an order.
                            String ad_type_id = p.get("advert_type_id").toString();
                            // For advert types other than "3" and "4", the first line shows the
                            // resolved price and the second shows UAH. For "3" and "4" the order
                            // is swapped, with the resolved price first when priceUAH is empty.
                            // The second line is cleared when priceUAH is empty.
                            if (!ad_type_id.equals(String.valueOf(3)) && !ad_type_id.equals(String.valueOf(4))) {
                                viewHolder.priseUsd.setText(price);

                                if (priceUAH.length() > 0) {
                                    viewHolder.priseUah.setText(HtmlCompat.fromHtml("<font color=#9B9B9B>• &nbsp;</font>" + priceUAH, HtmlCompat.FROM_HTML_MODE_LEGACY));
                                } else {
                                    viewHolder.priseUah.setText("");
                                }
                            } else {
                                viewHolder.priseUsd.setText(priceUAH.length() > 0 ? priceUAH : price);

                                if (priceUAH.length() > 0) {
                                    viewHolder.priseUah.setText(HtmlCompat.fromHtml("<font color=#9B9B9B>• &nbsp;</font>" + price, HtmlCompat.FROM_HTML_MODE_LEGACY));
                                } else {
                                    viewHolder.priseUah.setText("");
                                }
                            }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    // Needs "realty_type_id" and "advert_type_id" as integers. If either is
                    // missing or non-numeric, the exception skips this advert's parameter texts
                    // and their visibility update.
                    generateMainParamsForAdvert(p, viewHolder);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The new-offer badge is hidden for every advert row.
                viewHolder.plashkaNewOffer.setVisibility(View.GONE);

                if (viewHolder.advertTitle != null) {
                    String address = generateAdvertTitle(p);
                    viewHolder.advertTitle.setText(address);
                }

                try {
                    if (viewHolder.dateView != null) {
                        String advertDate = p.getString("publishing_date");

                        // The date text is built relative to the adapter's construction moment and
                        // today's elapsed time, both captured in the constructor.
                        String optionalDate = DeviceParams.formatDateWithTodayModified(advertDate, ctx, currentDate, millisecondsFromMidnight, currentLocale);

                        viewHolder.dateView.setText(optionalDate);

                        // Labels shaped like "<1–2 digits> <word>", and the day-before-yesterday
                        // label, get the black clock and gray text. Any other label gets the blue
                        // clock and blue text.
                        if (optionalDate.matches("^\\d{1,2} \\w+") || optionalDate.equals(ctx.getString(R.string.day_before_yesterday))) {
                            viewHolder.dateView.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(ctx.getResources(), R.drawable.ic_i16_clock_black, null), null, null, null);
                            viewHolder.dateView.setTextColor(ContextCompat.getColor(ctx, R.color.ship_gray));
                        } else {
                            viewHolder.dateView.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(ctx.getResources(), R.drawable.ic_i16_clock_blue, null), null, null, null);
                            viewHolder.dateView.setTextColor(ContextCompat.getColor(ctx, R.color.jelly_bean));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Tags the icon with this row's object. The asynchronous check compares the tag by
                // identity, so a recycled row that now shows another advert does not get a stale
                // icon. The result is cached into p in either case, so the next bind skips the
                // query.
                viewHolder.notepadIcon.setTag(p);
                if (p.has(IN_NOTEPAD)) {
                    viewHolder.notepadIcon.setImageDrawable(ResourcesCompat.getDrawable(ctx.getResources(), p.optBoolean(IN_NOTEPAD) ? R.drawable.ic_i24_notepad_on : R.drawable.ic_i24_notepad_off, null));
                } else {
                    NotepadApiHelper.checkAdvertInNotepad(p.optInt("realty_id"), "realty", result -> {
                        if (viewHolder.notepadIcon.getTag() == p) {
                            viewHolder.notepadIcon.setImageDrawable(ResourcesCompat.getDrawable(ctx.getResources(), result ? R.drawable.ic_i24_notepad_on : R.drawable.ic_i24_notepad_off, null));
                        }
                        putNotepadInfoIntoObject(result, p);
                    });
                }

                int finalAdvert_id = advert_id;
                // The lambda captures a final copy of advert_id because the original local
                // variable is assigned inside the try block.
                viewHolder.notepadIcon.setOnClickListener(v -> addRemoveNotepadSecondaryRealty(p, finalAdvert_id, viewHolder));

                // A row click needs a connection and a host activity. It opens the advert only for
                // a positive "realty_id", storing p as dataObjForResult first. A "district_id"
                // that is empty or the text "null" becomes 0.
                viewHolder.descriptionLayout.setOnClickListener(v -> {
                            if (!connectionDetector.isConnectingToInternet()) {
                                DeviceParams.startNoInternetActivity(ctx);
                                return;
                            }
                            if (mapSelectedSearchActivity != null) {
                                try {
                                    int advertId = p.getInt("realty_id");
                                    int advertUserId = p.optInt("user_id");
                                    int advertAgencyId = p.optInt("agency_id");

                                    String districtIdText = p.optString("district_id");
                                    int districtId = !districtIdText.isEmpty() && !districtIdText.equals("null") ? Integer.parseInt(districtIdText) : 0;

                                    if (advertId > 0) {
                                        dataObjForResult = p;
                                        mapSelectedSearchActivity.openAdvertView(advertId, advertUserId, advertAgencyId, districtId);
                                    } else {

                                        mapSelectedSearchActivity.viewImpossible();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                );

                // The chips are rebuilt on every bind. removeAllViews clears the chips of a
                // recycled row before adding new ones, so they do not accumulate. Each array entry
                // becomes one chip.
                JSONArray utpArray = p.optJSONArray("secondaryUtp");
                if(utpArray != null && utpArray.length() > 0) {
                    viewHolder.utpPlashkasContainer.removeAllViews();
                    for (int i = 0; i < utpArray.length(); i++) {
                        TextView utpPlashka = (TextView) lInflater.inflate(R.layout.plashka_utp, viewHolder.utpPlashkasContainer, false);
                        utpPlashka.setText(utpArray.optString(i));
                        viewHolder.utpPlashkasContainer.addView(utpPlashka);
                    }

                    viewHolder.utpPlashkasContainer.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.utpPlashkasContainer.setVisibility(View.GONE);
                }

                return view;
            // Unknown view types get convertView back unchanged, which is null on a first bind.
            default:
                return view;
        }
    }

    /**
     * Returns the object from the most recent navigation click: an advert item, the inner plan
     * object, or the initial empty object when nothing has been clicked.
     */
    public JSONObject getDataObjForResult() {
        return dataObjForResult;
    }

    /**
     * Passes the three ids as int extras and records the plan as dataObjForResult before starting
     * the screen. The screen is started without a result request.
     */
    private void startNewbuildPlanActivity(JSONObject plan, int planId, int sectionId, int newbuildId) {
        Intent intent = new Intent(ctx, NewbuildPlansActivity.class);

        intent.putExtra("planId", planId);
        intent.putExtra("sectionId", sectionId);
        intent.putExtra("newbuildId", newbuildId);

        dataObjForResult = plan;

        ctx.startActivity(intent);
    }

    /**
     * Clears both parameter texts first, so realty types that match no case end up with both views
     * empty and hidden. Fills the first and second lines depending on realty type and advert type,
     * then sets visibility from the resulting texts.
     */
    private void generateMainParamsForAdvert(JSONObject jObject, ViewHolder viewHolder) throws JSONException {
        viewHolder.firstParameter.setText("");
        viewHolder.secondParameter.setText("");

        String totalSquareMeters = "";

        int realtyTypeId = jObject.getInt("realty_type_id");
        int advertTypeId = jObject.getInt("advert_type_id");

        switch (realtyTypeId) {
            // Type 2 always shows a room count and its plural, e.g. rooms_count 3 gives the
            // rooms_count string built from 3. Advert type 4 with "sleeps_count" shows sleeps
            // second. Otherwise total area is shown second, even when it is empty.
            case 2:
                int roomsCount = jObject.optInt("rooms_count");

                viewHolder.firstParameter.setText(ctx.getString(R.string.rooms_count, roomsCount, ctx.getResources().getQuantityString(R.plurals.rooms_plurals, roomsCount)));

                if (advertTypeId == 4 && jObject.has("sleeps_count")) {
                    int sleepsCount = jObject.optInt("sleeps_count");

                    viewHolder.secondParameter.setText(ctx.getResources().getQuantityString(R.plurals.sleeps_plurals, sleepsCount, sleepsCount));
                } else {
                    totalSquareMeters = jObject.optString("total_square_meters");
                    viewHolder.secondParameter.setText(ctx.getString(R.string.total_square_meters, totalSquareMeters));
                }

                break;
            // Type 3 shows sleeps for advert type 4 when "sleeps_count" exists. Otherwise it shows
            // total area only when that key exists, and the second line stays empty.
            case 3:
                if (advertTypeId == 4 && jObject.has("sleeps_count")) {
                    int sleepsCount = jObject.optInt("sleeps_count");

                    viewHolder.firstParameter.setText(ctx.getResources().getQuantityString(R.plurals.sleeps_plurals, sleepsCount, sleepsCount));
                } else {
                    if(jObject.has("total_square_meters")) {
                        totalSquareMeters = jObject.optString("total_square_meters");
                        viewHolder.firstParameter.setText(ctx.getString(R.string.total_square_meters, totalSquareMeters));
                    }
                }

                break;
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                if (advertTypeId == 4 && jObject.has("sleeps_count")) {
                    int sleepsCount = jObject.optInt("sleeps_count");

                    viewHolder.firstParameter.setText(ctx.getResources().getQuantityString(R.plurals.sleeps_plurals, sleepsCount, sleepsCount));
                } else {
                    if(jObject.has("total_square_meters")) {
                        totalSquareMeters = jObject.optString("total_square_meters");
                        viewHolder.firstParameter.setText(ctx.getString(R.string.total_square_meters, totalSquareMeters));

                        // The second line shows ares only for advert type 1. The plural category
                        // uses the truncated integer and the text uses the double, e.g. 6.5
                        // selects the category for 6 and formats 6.5.
                        if (advertTypeId == 1 && jObject.has("ares_count")) {
                            double aresCount = jObject.optDouble("ares_count");

                            viewHolder.secondParameter.setText(ctx.getResources().getQuantityString(R.plurals.ares_plurals_with_value, (int)aresCount, aresCount));
                        }
                    }
                }

                break;
            case 15:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
                // These types show only total area, and only when the key exists.
                if(jObject.has("total_square_meters")) {
                    totalSquareMeters = jObject.optString("total_square_meters");
                    viewHolder.firstParameter.setText(ctx.getString(R.string.total_square_meters, totalSquareMeters));
                }

                break;
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
                // Land-like types need both "ares_count" and a "characteristics_values" object, or
                // the first line stays blank. Unit 224 appends a hectare label and 225 a
                // square-metre label. Any other unit, or a missing unit key, uses the ares plural,
                // e.g. "12.5" selects the category for 12.
                if(jObject.has("ares_count")) {
                    String aresCount = jObject.optString("ares_count", "0");

                    if(jObject.has("characteristics_values") && jObject.optJSONObject("characteristics_values") != null) {
                        JSONObject characteristicsObj = jObject.getJSONObject("characteristics_values");
                        // characteristic 226 holds the area unit
                        if (characteristicsObj.has("226")) {
                            int areaMetrics = characteristicsObj.optInt("226");

                            switch (areaMetrics) {
                                case 224:
                                    viewHolder.firstParameter.setText(aresCount + " " + "га (гектар)");
                                    break;
                                case 225:
                                    viewHolder.firstParameter.setText(aresCount + " " + "кв. м");
                                    break;
                                default:
                                    viewHolder.firstParameter.setText(ctx.getResources().getQuantityString(R.plurals.ares_plurals_with_value, (int) Double.parseDouble(aresCount), aresCount));
                                    break;
                            }
                        } else {
                            viewHolder.firstParameter.setText(ctx.getResources().getQuantityString(R.plurals.ares_plurals_with_value, (int) Double.parseDouble(aresCount), aresCount));
                        }
                    }
                }

                break;
            case 11:
            case 12:
            case 14:
            case 16:
            case 17:
            case 18:
            case 19:
            case 21:
            case 22:
                // Both total and living area must be present. Total uses the capitalized label,
                // and living is appended as "<value> м²" on the second line.
                if(jObject.has("total_square_meters") && jObject.has("living_square_meters")) {
                    totalSquareMeters = jObject.optString("total_square_meters");
                    String livingSquareMeters = jObject.optString("living_square_meters");
                    viewHolder.firstParameter.setText(ctx.getString(R.string.total_square_meters_capital, totalSquareMeters));
                    viewHolder.secondParameter.setText(livingSquareMeters + " м²");
                }
                break;
        }

        // The first line is visible only when it has text. The divider is visible only when the
        // second line has text. The second line's own visibility is not changed here.
        if (viewHolder.firstParameter != null) {
            viewHolder.firstParameter.setVisibility(viewHolder.firstParameter.getText().length() > 0 ? View.VISIBLE : View.GONE);
        }

        if (viewHolder.firstSecondParameterDivider != null) {
            viewHolder.firstSecondParameterDivider.setVisibility(viewHolder.secondParameter == null || viewHolder.secondParameter.getText().length() <= 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Joins the new-build name with area name, street and nominative city name, adding each only
     * when non-empty. For example, name "Sun", area "Centre" and city "Kyiv" give "Sun, Centre,
     * Kyiv". A null newbuild yields "".
     */
    private String generateNewBuildLocation(JSONObject newbuild) {
        String name = "", area = "", city = "", street = "";

        if (newbuild != null) {
            name = newbuild.optString("name");

            JSONObject areaObj = newbuild.optJSONObject("area");

            if (areaObj != null) {
                area = areaObj.optString("name");
            }

            street = newbuild.optString("street");

            JSONObject cityObj = newbuild.optJSONObject("city");

            if (cityObj != null) {
                city = cityObj.optString("nominative");
            }
        }

        if (area.length() > 0) {
            name += ", " + area;
        }
        if (street.length() > 0) {
            name += ", " + street;
        }
        if (city.length() > 0) {
            name += ", " + city;
        }

        return name;
    }

    /**
     * Builds "district, street, city" from the language-appropriate names and returns "" when all
     * three are empty. Each part is read in its own try block, so a bad value only drops that
     * part.
     */
    private String generateAdvertTitle(JSONObject jObject) {
        StringBuilder sb = new StringBuilder();

        String streetRu, streetUk, street = "", city = "", cityRu, cityUk, district = "", districtRu, districtUk;

        try {
            int realtyTypeParentId = jObject.has("realty_type_parent_id") ? jObject.optInt("realty_type_parent_id") : 0;
            int offerTypeId = jObject.has("advert_type_id") ? jObject.optInt("advert_type_id") : 0;
            GlobalFunctionKt.getTitleByCategoryAndAdvertType(offerTypeId, realtyTypeParentId, ctx);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The street is included unless "is_show_street" is present with a value other than 1.
            // A missing key defaults to showing it.
            if (jObject.optInt("is_show_street", 1) == 1) {
                streetUk = jObject.has("street_name_uk") ? jObject.getString("street_name_uk") : "";
                streetRu = jObject.has("street_name") ? jObject.getString("street_name") : "";
                street = (langCode == 4 && streetUk.length() > 0) ? streetUk : streetRu;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            districtUk = jObject.has("district_name_uk") ? jObject.getString("district_name_uk") : "";
            districtRu = jObject.has("district_name") ? jObject.getString("district_name") : "";
            district = (langCode == 4 && districtUk.length() > 0) ? districtUk : districtRu;
            // Prefixes "р-н" with a non-breaking space, so the prefix cannot wrap apart from the
            // district name.
            district = !district.isEmpty() ? "р-н\u00a0" + district : "";
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            cityUk = jObject.has("city_name_uk") ? jObject.getString("city_name_uk") : "";
            cityRu = jObject.has("city_name") ? jObject.getString("city_name") : "";
            // A non-empty "_uk" city under langCode 4 gets the "м." prefix. Otherwise the plain
            // city name gets "г.", so Ukrainian mode with no Ukrainian name falls back to the
            // other prefix.
            city = (langCode == 4 && cityUk.length() > 0) ? "м.\u00A0" + cityUk : (cityRu.length() > 0 ? "г.\u00A0" + cityRu : "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sb.append(!district.isEmpty() ? district + ", " : "");
        sb.append(!street.isEmpty() ? street + ", " : "");
        sb.append(!city.isEmpty() ? city + ", " : "");

        // Every appended part ends with ", ", so cutting the last two characters removes the
        // trailing separator. For example, "р-н A, B, " becomes "р-н A, B".
        return sb.length() > 0 ? sb.substring(0, sb.length() - 2) : "";
    }

    /**
     * ListView requires every getItemViewType result to lie in 0..3 for this count. The "viewType"
     * values stored in items must stay in that range, with 3 meaning a plan card.
     */
    @Override
    public int getViewTypeCount() {
        return 4;
    }

    /**
     * Reads "viewType" from the item. A missing item, a missing key or a non-integer value all
     * give type 0, the advert card.
     */
    @Override
    public int getItemViewType(int position) {
        JSONObject item = getItem(position);

        if (item != null) {
            try {
                if (item.has("viewType")) {
                    return item.getInt("viewType");
                } else {
                    return 0;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return 0;
    }

    /**
     * Cached child lookups for an advert row. A field is null when the inflated layout lacks that
     * id, which is why several are null-checked in getView.
     */
    static class ViewHolder {
        View descriptionLayout;
        TextView advertTitle;
        ImageView mainPhoto;
        TextView panoramaView;
        TextView plashkaNewOffer;
        TextView plashkaInspectedRealty;
        TextView plashkaInspectedRealtor;
        TextView metroStation;
        TextView plashkaExclusive;
        View plashkaStateRegisterNumber;
        LinearLayoutCompat topLayout;
        TextView plashkaTopText;
        TextView priseUsd;
        TextView priseUah;
        TextView firstParameter;
        TextView firstSecondParameterDivider;
        TextView secondParameter;
        TextView dateView;
        View deleteButton;
        TextView plashkaSoldContainer;
        FlowLayout utpPlashkasContainer;
        ImageView notepadIcon;
        AppCompatTextView plashkaViewed;
    }

    /**
     * Cached child lookups for a plan card, filled once per inflated view.
     */
    static class ViewHolderNewBuildPlan {
        ImageView mainPhoto;
        TextView addressDescription;
        TextView priceGreen;
        TextView priceGray;
        TextView description;
        Button showNewBuild;
        Button showPlan;
        View descriptionLayout;
        ImageView notepadIcon;
        AppCompatTextView plashkaViewed;
        View deleteButton;
    }

    /**
     * Re-queries the server for the advert's notepad state instead of trusting the cached flag,
     * then removes or adds accordingly. Success updates the row and sends analytics, plus Event316
     * on add. Failure shows an error toast. When offline, only the no-internet screen opens.
     */
    private void addRemoveNotepadSecondaryRealty(JSONObject p, int advertId, ViewHolder viewHolder) {
        if (connectionDetector.isConnectingToInternet()) {
            NotepadApiHelper.checkAdvertInNotepad(advertId, "realty", result -> {
                if (result) {
                    NotepadApiHelper.removeFromNotepadSecondaryRealty(advertId, new NotepadApiHelper.AddRemoveNotepadCallback() {
                        @Override
                        public void onSuccess() {
                            updateNotepad(false, viewHolder, p, advertId);
                            EventSender.sendAnalytic("remove_notepad_leleka");
                        }

                        @Override
                        public void onFailure() {
                            addRemoveNotepadFailure();
                        }
                    });
                } else {
                    NotepadApiHelper.addToNotepadSecondaryRealty(advertId, new NotepadApiHelper.AddRemoveNotepadCallback() {
                        @Override
                        public void onSuccess() {
                            updateNotepad(true, viewHolder, p, advertId);
                            EventSender.sendAnalytic("add_notepad_leleka");
                            sendAnalyticsEvent316(p);
                        }

                        @Override
                        public void onFailure() {
                            addRemoveNotepadFailure();
                        }
                    });
                }
            });
        } else {
            DeviceParams.startNoInternetActivity(ctx);
        }
    }

    /**
     * Sent only when a host activity exists, always tagged with the same notepad position.
     */
    private void sendAnalyticsEvent316(JSONObject advert) {
        if (mapSelectedSearchActivity != null) {
            EventSender.send(new Event316.Builder().build(advert, NotepadPosition.RECOMMENDATION_RIELTOR_OFFERS));
        }
    }

    /**
     * Unlike adverts, the plan toggle trusts the cached "inNotepad" flag in the plan JSON instead
     * of querying the server. It sends Event937 after a removal and Event597 after an add.
     */
    private void addRemoveNotepadNewbuildPlan(int planId, int sectionId, JSONObject plan, ViewHolderNewBuildPlan holderNewBuildPlan) {
        if (connectionDetector.isConnectingToInternet()) {
            if (plan.optBoolean(IN_NOTEPAD)) {
                NotepadApiHelper.removeFromNotepadNewbuildPlan(planId, sectionId, new NotepadApiHelper.AddRemoveNotepadCallback() {
                    @Override
                    public void onSuccess() {
                        updateNotepadNewbuildPlan(false, planId, plan, holderNewBuildPlan);
                        EventSender.sendAnalytic("remove_layout_notepad_leleka");
                        EventSender.send(new Event937.Builder().setNotepadPosition(NotepadPosition.RECOMMENDATION_ON_MAIN_SCREEN).build());
                    }

                    @Override
                    public void onFailure() {
                        addRemoveNotepadFailure();
                    }
                });
            } else {
                NotepadApiHelper.addToNotepadNewbuildPlan(planId, sectionId, new NotepadApiHelper.AddRemoveNotepadCallback() {
                    @Override
                    public void onSuccess() {
                        updateNotepadNewbuildPlan(true, planId, plan, holderNewBuildPlan);
                        EventSender.sendAnalytic("add_layout_notepad_leleka");
                        EventSender.send(new Event597.Builder().setNotepadPosition(NotepadPosition.RECOMMENDATION_ON_MAIN_SCREEN).build());
                    }

                    @Override
                    public void onFailure() {
                        addRemoveNotepadFailure();
                    }
                });
            }
        } else {
            DeviceParams.startNoInternetActivity(ctx);
        }
    }

    /**
     * Shows one error toast for both add and remove failures, and only while the context is an
     * AppCompatActivity at least STARTED, so no toast appears once the screen has gone to the
     * background.
     */
    private void addRemoveNotepadFailure() {
        if (ctx instanceof AppCompatActivity && ((AppCompatActivity) ctx).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            Toast.makeText(ctx, R.string.advert_deletion_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs only while the activity is at least STARTED. Otherwise the icon, the cached flag, the
     * local cleanup and the broadcast are all skipped. A removal deletes the stored advert and its
     * offline files only when a host activity exists.
     */
    private void updateNotepad(boolean inNotepad, ViewHolder viewHolder, JSONObject p, int advertId) {
        if (ctx instanceof AppCompatActivity && ((AppCompatActivity) ctx).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            if (inNotepad) {
                Toast.makeText(ctx, ctx.getString(R.string.added_to_notepad), Toast.LENGTH_SHORT).show();
                viewHolder.notepadIcon.setImageDrawable(ResourcesCompat.getDrawable(ctx.getResources(), R.drawable.ic_i24_notepad_on, null));
            } else {
                if (mapSelectedSearchActivity != null) {
                    secondaryRealtyDao.removeSecondaryRealtyByIdFromDao(advertId);
                    com.renvotix.common.dataProviders.DeviceParams.removeOfflineNotepadFiles(ctx, advertId);
                }

                Toast.makeText(ctx, ctx.getString(R.string.deleted_from_notepad), Toast.LENGTH_SHORT).show();
                viewHolder.notepadIcon.setImageDrawable(ResourcesCompat.getDrawable(ctx.getResources(), R.drawable.ic_i24_notepad_off, null));
            }
            putNotepadInfoIntoObject(inNotepad, p);

            // Notifies other screens listening for this action that the notepad contents changed.
            ctx.sendBroadcast(new Intent("com.renvotix.dom.ACTION_REFRESH_NOTEPAD"));
        }
    }

    /**
     * Plan counterpart of updateNotepad with the same STARTED guard. A removal deletes the stored
     * plan and its offline files by planId when a host activity exists.
     */
    private void updateNotepadNewbuildPlan(boolean inNotepad, int planId, JSONObject plan, ViewHolderNewBuildPlan holderNewBuildPlan) {
        if (ctx instanceof AppCompatActivity && ((AppCompatActivity) ctx).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            if (inNotepad) {
                Toast.makeText(ctx, ctx.getString(R.string.added_to_notepad), Toast.LENGTH_SHORT).show();
                holderNewBuildPlan.notepadIcon.setImageDrawable(ResourcesCompat.getDrawable(ctx.getResources(), R.drawable.ic_i24_notepad_on, null));
            } else {
                if (mapSelectedSearchActivity != null) {
                    newbuildPlanDao.removeNewbuildPlanByIdFromDao(planId);
                    com.renvotix.common.dataProviders.DeviceParams.removeOfflineNotepadFiles(ctx, planId);
                }

                Toast.makeText(ctx, ctx.getString(R.string.deleted_from_notepad), Toast.LENGTH_SHORT).show();
                holderNewBuildPlan.notepadIcon.setImageDrawable(ResourcesCompat.getDrawable(ctx.getResources(), R.drawable.ic_i24_notepad_off, null));
            }
            putNotepadInfoIntoObject(inNotepad, plan);

            ctx.sendBroadcast(new Intent("com.renvotix.dom.ACTION_REFRESH_NOTEPAD"));
        }
    }

    /**
     * Writes the flag into the shared JSON object, so the next bind of that row reads the cached
     * value instead of querying again.
     */
    private void putNotepadInfoIntoObject(boolean inNotepad, JSONObject queryObj) {
        try {
            queryObj.put(IN_NOTEPAD, inNotepad);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
