/*
 * Shows the result screen after an advert is added, edited or raised to the top, with a preview
 * card of that advert filled from JSON records. onCreate reads the intent flags and advert id,
 * looks up the views, then asks DomDataProvider for the advert and its statistics, passing the
 * activity itself as the receiver. showAdvertCardView and setupRealtyStatistic render the data
 * they are given, and showAdvertCardView also stores the advert that the share helpers read later.
 * The promote button starts a phone check: setupUserPhonesExists judges a phones reply and may
 * call checkUserPhoneConfirmed, and processUserPhonesConfirmed opens the promotion page once the
 * phone is confirmed.
 */
package com.renvotix.dom.addingAdvert;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.renvotix.common.events.Event527;
import com.renvotix.common.events.EventSender;
import com.renvotix.common.popups.InspectPopup;
import com.renvotix.common.sharing.ShareAdvertDecorator;
import com.renvotix.common.sharing.ShareHelper;
import com.renvotix.common.util.Connectivity;
import com.renvotix.core.LocaleProvider;
import com.renvotix.dom.R;
import com.renvotix.dom.WebActivity;
import com.renvotix.dom.dataProviders.DeviceParams;
import com.renvotix.dom.dataProviders.DomDataProvider;
import com.renvotix.dom.myAdvertsV2.MyAdvertsActivity;
import com.renvotix.dom.presentationlayer.activity.listingPageSecondaryRealty.ListingPageSecondaryRealtyActivity;
import com.renvotix.dom.resources.customViewElements.TextViewLinkHandler;
import com.squareup.picasso.Picasso;
import com.wefika.flowlayout.FlowLayout;

import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements DomDataProvider.UserPhoneConfirmedCallback so the provider can hand a
 * phone-confirmation reply to processUserPhonesConfirmed; the other public setup methods each take
 * a JSON reply or a list of records as an argument.
 */
public class SuccessAddingActivity extends AppCompatActivity implements DomDataProvider.UserPhoneConfirmedCallback {

    /**
     * Comes from the "is_edit" extra and picks the edit title and congratulation text; where both
     * flags are set, this one takes precedence over isPromotionTop.
     */
    private boolean isEdit = false;
    /**
     * Comes from the "advert_id" extra, 0 when absent; used for the record request, the statistics
     * hash, the card click, the share-link fallback and the promotion URL.
     */
    private int advertId = 0;
    /**
     * Records which control started the phone check; processUserPhonesConfirmed opens the
     * promotion page only when this equals R.id.promote_button, and it stays 0 until that button
     * is tapped.
     */
    private int selectedMenuItem = 0;
    /**
     * Comes from the "is_promo" extra: hides the promote button, switches title and congratulation
     * text, and leaves out the is_from_success_adding extra when the card is opened.
     */
    private boolean isPromotionTop = false;
    /**
     * User id read from preferences once in onCreate, 0 when unset, and sent as the advert owner
     * when the card is opened.
     */
    private int clientId;
    private SharedPreferences defaultSharedPreferences;
    /**
     * First record handed to showAdvertCardView, null before that; recommendAdvert, getAdvertTitle
     * and getLocation depend on it, which holds because the share button gets its listener only
     * after this field is assigned.
     */
    private JSONObject advert;
    /**
     * URL picked for the card photo, or the marker "no_photo"; also passed to ShareHelper, so
     * sharing uses the same size variant as the screen. Stays null if the photo view is missing
     * from the layout.
     */
    private String mainPhoto;
    /**
     * Language id from LocaleProvider; when it equals 4, every name lookup in this class prefers
     * the "_uk" variant of a field if that variant is non-empty.
     */
    private int langCode;
    /**
     * Current language name, inserted as a path segment of the share link.
     */
    private String locale;
    /**
     * Pixel sizes of 8 dp and 24 dp, computed once in onCreate and reused for the date margin and
     * for the spacing of every characteristic chip.
     */
    private int dp8;
    private int dp24;

    /**
     * Alias of the activity for the anonymous listener classes, where this refers to the listener
     * rather than to a Context.
     */
    private Context context;
    private ImageView mainPhotoImageview;
    private TextView inspectedPlashkaTitle;
    private TextView metroStation;
    private TextView middleTopLevelInPlashka;
    private TextView priceUsdView;
    private TextView priceUahView;
    private TextView date;
    private TextView addressDescription;
    /**
     * Inflates the chip template used by createParamsItem.
     */
    private LayoutInflater lInflater;
    private FlowLayout paramsContainer;
    private LinearLayoutCompat advertCardView;
    private LinearLayoutCompat topLayout;
    private LinearLayoutCompat panoramaPhotoContent;
    private View inspectedRealtyPlashka;
    private View metroStationLayout;
    private View inspectButton;
    /**
     * Shown when the promote button is tapped; noUserPhones, errorGettingUserPhones,
     * userInBlackList and processUserPhonesConfirmed each dismiss it.
     */
    private ProgressDialog progressDialog;
    private DomDataProvider domDataProvider;

    /**
     * The intent extras are read before setupActionBar because the title it sets depends on isEdit
     * and isPromotionTop.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_adding);

        lInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        context = this;
        // Converted once here because generateCharLabels can add many chips and each one uses
        // these margins.
        dp8 = DeviceParams.convertDpToPixels(8, this);
        dp24 = DeviceParams.convertDpToPixels(24, this);
        // Created here but shown only when the promote button is tapped.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(getResources().getString(R.string.data_progress));

        defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        domDataProvider = new DomDataProvider(this, defaultSharedPreferences);
        clientId = defaultSharedPreferences.getInt("user_id", 0);
        Intent intent = getIntent();
        isEdit = intent.getBooleanExtra("is_edit", false);
        isPromotionTop = intent.getBooleanExtra("is_promo", false);

        // With no extra the id is 0, and the requests below are still sent with that value.
        advertId = intent.getIntExtra("advert_id", 0);

        setupActionBar();

        mainPhotoImageview = (ImageView) findViewById(R.id.main_photo);
        inspectedPlashkaTitle = findViewById(R.id.inspected_plashka_title);
        metroStation = findViewById(R.id.metro_station);
        metroStationLayout = findViewById(R.id.metro_station_layout);
        topLayout = findViewById(R.id.top_layout);
        middleTopLevelInPlashka = findViewById(R.id.middle_top_level_in_plashka);
        paramsContainer = (FlowLayout) findViewById(R.id.params_container);
        priceUsdView = (TextView) findViewById(R.id.priсe_usd);
        priceUahView = (TextView) findViewById(R.id.priсe_uah);
        panoramaPhotoContent = (LinearLayoutCompat) findViewById(R.id.panorama_photo_content);
        advertCardView = (LinearLayoutCompat) findViewById(R.id.advert_card_view);
        inspectedRealtyPlashka = findViewById(R.id.inspected_realty_plashka);
        addressDescription = findViewById(R.id.address_description);
        View plashkaNewOffer = findViewById(R.id.plashka_new_offer);
        // The badge is hidden on this screen, and the null check lets a layout without it pass.
        if (plashkaNewOffer != null){
            plashkaNewOffer.setVisibility(View.GONE);
        }
        date = findViewById(R.id.date);
        View dateLayout = findViewById(R.id.date_layout);
        // Replaces the date row's layout params with wrap-content ones that carry only an 8 dp top
        // margin, so margins set in the layout file for this row are dropped.
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, dp8, 0, 0);
        dateLayout.setLayoutParams(params);
        inspectButton = findViewById(R.id.inspect_button);
        // The notepad icon is hidden on this screen.
        findViewById(R.id.notepad_icon_container).setVisibility(View.GONE);

        // locale feeds the share link; langCode drives the choice of "_uk" names.
        locale = LocaleProvider.getCurrentLangName();
        langCode = LocaleProvider.getLangId();
        
        EventSender.sendAnalytic("success_adding_view");
        // The provider takes a JSON array of ids, so a one-element array such as [123] asks for
        // just this advert.
        JSONArray realtyIdArr = new JSONArray();
        realtyIdArr.put(advertId);
        domDataProvider.getRealtyByIdForSearch(realtyIdArr, null, this);

        // The statistic request carries the hash from DeviceParams.getMD5Hash of the id, the fixed
        // text "RealtyStatistic" and the id again; for id 123 the hashed text is
        // "123RealtyStatistic123". If the algorithm is unavailable the hash stays empty and the
        // request is still sent.
        String hashedStatId = "";
        try {
            hashedStatId = DeviceParams.getMD5Hash(advertId + "RealtyStatistic" + advertId);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        domDataProvider.getRealtyStatistic(String.valueOf(advertId), hashedStatId, this);

        Button promoteButton = (Button) findViewById(R.id.promote_button);
        // Promotion is reached only through the phone checks: the tap records the button in
        // selectedMenuItem, shows the progress dialog and asks the provider whether the user has
        // phones.
        if (isPromotionTop) {
            promoteButton.setVisibility(View.GONE);
        } else {
            promoteButton.setOnClickListener(view -> {
                selectedMenuItem = R.id.promote_button;
                progressDialog.show();
                domDataProvider.checkUserPhonesExists(SuccessAddingActivity.this);
            });
        }

        TextView congratulation = (TextView) findViewById(R.id.add_advert_congrats);
        // With neither flag set the layout's own congratulation text stays; isEdit wins when both
        // are set.
        if (isEdit) {
            congratulation.setText(getResources().getString(R.string.edit_successfull));
        } else if (isPromotionTop) {
            congratulation.setText(getResources().getString(R.string.promo_to_top_successfull));
        }

        setOnAdvertClick();
    }

    /**
     * Tapping the card opens the advert's listing page; FLAG_ACTIVITY_SINGLE_TOP reuses that page
     * if it is already on top of the stack. The is_from_success_adding extra is added for new and
     * edited adverts but not for promotions.
     */
    private void setOnAdvertClick() {
        findViewById(R.id.success_adding_advert_container).setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(SuccessAddingActivity.this, ListingPageSecondaryRealtyActivity.class);
                i.putExtra("search_str", "");
                i.putExtra("advert_id", advertId);
                i.putExtra("user_id_advert", clientId);
                if (!isPromotionTop) {
                    i.putExtra("is_from_success_adding", true);
                }
                i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                startActivity(i);
            }
        }));
    }

    /**
     * Closes the progress dialog and asks the user to add a phone; OK opens the profile edit page
     * in WebActivity, and Cancel only closes the dialog.
     */
    public void noUserPhones() {
        progressDialog.dismiss();
        ContextThemeWrapper cw = new ContextThemeWrapper(this, R.style.DialogBaseTheme);
        AlertDialog.Builder adb = new AlertDialog.Builder(cw);
        adb.setTitle(getResources().getString(R.string.add_phone_title));
        adb.setPositiveButton(android.R.string.ok, (new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent i = new Intent(context, WebActivity.class);
                i.putExtra("request_url", "https://dom.renvotix.com/ru/editprofile/");
                i.putExtra("window_title", getString(R.string.profile_title));
                startActivity(i);
                dialog.dismiss();
            }
        }));
        adb.setNegativeButton(getResources().getString(R.string.cancel), null);
        adb.setMessage(Html.fromHtml(getResources().getString(R.string.no_user_phone_dom_ria)));
        adb.create();
        // The message view can be looked up only once the dialog is shown, so the link handler is
        // attached after show().
        AlertDialog alert = adb.show();
        TextView message = (TextView) alert.findViewById(android.R.id.message);

        // The HTML message from Html.fromHtml may contain links; each tap goes to onLinkClick,
        // which opens that URL inside WebActivity and closes the dialog.
        message.setMovementMethod(new TextViewLinkHandler() {
            @Override
            public void onLinkClick(final String url) {
                Intent i = new Intent(context, WebActivity.class);
                i.putExtra("request_url", url);
                i.putExtra("window_title", getString(R.string.profile_title));
                startActivity(i);
                alert.dismiss();
            }
        });
    }

    /**
     * Ends the phone check with a short toast when the phones reply is not a success.
     */
    public void errorGettingUserPhones() {
        progressDialog.dismiss();
        Toast.makeText(this, getResources().getString(R.string.server_doesnt_respond), Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the advert's "position" value when the reply has that key; without it the position
     * view keeps its layout text, and a value that cannot be read as an int is only logged.
     */
    public void setupRealtyStatistic(JSONObject data) {
        if (data.has("position")) {
            try {
                int position = data.getInt("position");
                TextView advertPosition = (TextView) findViewById(R.id.advert_position);
                advertPosition.setText(Integer.toString(position));

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Fills the preview card from the first record and wires the inspect, share, my-adverts and
     * add-advert buttons. An empty list changes nothing: the card's visibility is untouched and no
     * listeners are set. Each block reads optional keys and hides its row when the data is
     * missing.
     */
    public void showAdvertCardView(List<JSONObject> advertCardArr) {

        int count = 0;
        String publishingDate = "";
        // Photo size preference, "nice" when it was never set.
        String photoQuality = defaultSharedPreferences.getString("photo_quality", "nice");

        if (advertCardArr.size() > 0) {

            advert = advertCardArr.get(0);
            JSONArray fullPhotos = new JSONArray();
            // "photos" is an object keyed by ids; generatePhotoArr flattens it to the list of
            // "file" values, and count, the number of files, decides whether a first photo can
            // stand in when main_photo is missing.
            if (advert.has("photos")) {
                try {
                    fullPhotos = generatePhotoArr(advert.getJSONObject("photos"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                count = fullPhotos.length();
            }

            // The inspect button appears only for records whose "inspected" is not 1 (a missing
            // key reads as 0) and whose isInspectionAvailable is true; otherwise the button keeps
            // the visibility set in the layout.
            if (advert.optInt("inspected") != 1 && advert.optBoolean("isInspectionAvailable")) {
                // The button caption depends on realty_type_id and comes from the provider.
                String checkRealtyButtonClick = domDataProvider.getRealtyTypeForInspectMyRealtyButton(advert.optInt("realty_type_id"));

                TextView checkRealtyButtonTextView = findViewById(R.id.not_checked_adv_button_text);

                checkRealtyButtonTextView.setText(checkRealtyButtonClick);
                inspectButton.setVisibility(View.VISIBLE);
                inspectButton.setOnClickListener(view -> {
                    // The popup gets the record's realty, agency, city and sale-type ids for its
                    // analytics, with the edit-advert screen type; missing keys read as 0.
                    InspectPopup.Analytics analyticsData = new InspectPopup.Analytics(InspectPopup.TypeScreen.EDIT_ADVERT,
                            advert.optInt("realty_id"),
                            advert.optInt("agency_id"),
                            advert.optInt("city_id"),
                            advert.optInt("realty_sale_type"));
                    InspectPopup popup = new InspectPopup(this, analyticsData);
                    popup.createPopupAndStartInspectActivity(view);
                    // Each tap also sends an Event527 for the check-button click with form type
                    // 99.
                    EventSender.send(new Event527.Builder()
                            .setActionBlock(Event527.ActionBlock.BUTTON_CHECK_CLICK.getEvent())
                            .setFormType(99)
                            .build());
                });
            }

            Button shareButton = findViewById(R.id.share_button);
            shareButton.setOnClickListener(view -> recommendAdvert());

            Button myAdvertsButton = findViewById(R.id.my_adverts_button);
            // Opens the my-adverts list, bringing an existing instance to the front instead of
            // creating one, then finishes this screen so Back does not return to it.
            myAdvertsButton.setOnClickListener(view -> {
                Intent i = new Intent(context, MyAdvertsActivity.class);

                i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(i);
                EventSender.sendAnalytic("my_adverts_button_click");
                finish();
            });

            Button addAdvertButton = findViewById(R.id.add_advert_button);
            addAdvertButton.setOnClickListener(view -> {
                // Preferences are read again at tap time instead of using clientId. The form opens
                // only for a user id above 0 and a stored phones string longer than 2 characters;
                // with id 0 the tap does nothing.
                String userPhones = defaultSharedPreferences.getString("user_phones", "");
                int userID = defaultSharedPreferences.getInt("user_id", 0);

                if (userID > 0) {
                    if (userPhones.length() > 2) {
                        Intent i = new Intent(context, AddingAdvertActivity.class);
                        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
                        // AddingAdvertActivity so the form comes back to the top, and this screen
                        // finishes afterwards.
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        EventSender.sendAnalytic("add_advert_button_click");
                        finish();
                    } else {
                        // A phones value of two characters or fewer, such as the default "",
                        // counts as no phone: the dialog explains this, and a link in its message
                        // opens WebActivity and closes it.
                        ContextThemeWrapper cw = new ContextThemeWrapper(this, R.style.DialogBaseTheme);
                        AlertDialog.Builder adb = new AlertDialog.Builder(cw);
                        adb.setTitle(getResources().getString(R.string.no_phone_number));
                        adb.setMessage(Html.fromHtml(getResources().getString(R.string.no_adding_without_phone_number)));
                        adb.setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss());
                        AlertDialog alert = adb.show();
                        TextView message = (TextView) alert.findViewById(android.R.id.message);
                        message.setMovementMethod(new TextViewLinkHandler() {
                            @Override
                            public void onLinkClick(final String url) {
                                Intent i = new Intent(context, WebActivity.class);
                                i.putExtra("request_url", url);
                                i.putExtra("window_title", getString(R.string.profile_title));
                                startActivity(i);
                                alert.dismiss();
                            }
                        });
                    }
                }
            });

            if (mainPhotoImageview != null) {
                // Очищаем imageVew.
                mainPhotoImageview.setImageResource(android.R.color.transparent);
                try {
                    String mainPhotoFile;
                    // main_photo counts only when present, not the text "null" and not empty; a
                    // JSON null turns into "null" through toString, which is why that text is
                    // tested.
                    if(advert.has("main_photo") && !advert.get("main_photo").toString().equals("null") && advert.getString("main_photo").length() > 0){
                        // The "nice" preference, or "auto" on a fast connection, picks the "f"
                        // size; anything else picks "b". mainPhoto keeps this choice for sharing
                        // and for the view below.
                        if (photoQuality.equals("nice") || (photoQuality.equals("auto") && Connectivity.isConnectedFast(this))) {
                            mainPhoto = DeviceParams.photoOutput(advert.get("main_photo").toString(), "f");
                        } else {
                            mainPhoto = DeviceParams.photoOutput(advert.get("main_photo").toString(), "b");
                        }
                        mainPhotoFile = advert.getString("main_photo");
                    } else if (count > 0) {
                        if (photoQuality.equals("nice") || (photoQuality.equals("auto") && Connectivity.isConnectedFast(this))) {
                            mainPhoto = DeviceParams.photoOutput(fullPhotos.get(0).toString(), "f");

                        } else {
                            mainPhoto = DeviceParams.photoOutput(fullPhotos.get(0).toString(), "b");
                        }
                        mainPhotoFile = fullPhotos.get(0).toString();

                    } else {
                        // Both become the marker "no_photo", which the next check turns into the
                        // placeholder drawable on a tinted background.
                        mainPhoto = "no_photo";
                        mainPhotoFile = "no_photo";
                    }

                    if(mainPhoto.equals("no_photo")){
                        mainPhotoImageview.setBackgroundColor(ContextCompat.getColor(this, R.color.no_photo_background));
                        mainPhotoImageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        mainPhotoImageview.setImageResource(R.drawable.dom_no_photo);
                    } else {
                        // Copies the current params with all margins set to zero into
                        // RelativeLayout params; the photo's parent must be a RelativeLayout for
                        // these to apply.
                        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(mainPhotoImageview.getLayoutParams());
                        marginLayoutParams.setMargins(0, 0, 0, 0);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(marginLayoutParams);
                        mainPhotoImageview.setLayoutParams(layoutParams);

                        if(!TextUtils.isEmpty(mainPhotoFile)) {
                            // Picasso shows default_gallery_photo while loading and no_photo if
                            // the download fails.
                            Picasso.get()
                                    .load(mainPhoto)
                                    .placeholder(R.drawable.default_gallery_photo)
                                    .error(R.drawable.no_photo)
                                    .into(mainPhotoImageview);
                        } else {
                            mainPhotoImageview.setImageResource(R.drawable.no_photo);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            try {
                // The panorama row shows only when "panoramas" exists and is not an empty string;
                // a value that cannot be read as a string is logged and leaves the row as it was.
                if (advert.has("panoramas") && !advert.getString("panoramas").equals("")) {
                    panoramaPhotoContent.setVisibility(View.VISIBLE);
                } else {
                    panoramaPhotoContent.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (advert.has("inspected")) {
                // Only "inspected" equal to 1 shows the badge, captioned by the provider from
                // realty_type_id; any other value or a missing key hides it.
                if (advert.optInt("inspected") == 1) {
                    String realtyType = domDataProvider.getRealtyTypeForInspectedPlashka(advert.optInt("realty_type_id"));
                    inspectedPlashkaTitle.setText(realtyType);
                    inspectedRealtyPlashka.setVisibility(View.VISIBLE);
                } else {
                    inspectedRealtyPlashka.setVisibility(View.GONE);
                }
            } else {
                inspectedRealtyPlashka.setVisibility(View.GONE);
            }

            if (metroStation != null) {
                String metroStationName = "";
                try {
                    String metroStationNameUk = "";
                    if (advert.has("metro_station_name_uk")) {
                        metroStationNameUk = advert.getString("metro_station_name_uk");
                    }

                    if (advert.has("metro_station_name")) {
                        metroStationName = advert.getString("metro_station_name");
                    }

                    // Picks the "_uk" name when langCode is 4 and that name is non-empty, else the
                    // plain name; an empty result hides the whole metro row, a non-empty one is
                    // shown after "ст. ".
                    if (langCode == 4 && metroStationNameUk.length() > 0) {
                        metroStationName = metroStationNameUk;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (metroStationName.length() > 0) {
                    metroStation.setText("ст. " + metroStationName);
                    metroStationLayout.setVisibility(View.VISIBLE);
                } else {
                    metroStationLayout.setVisibility(View.GONE);
                }
            }

            if (topLayout != null && middleTopLevelInPlashka != null) {
                // A levels value above 0 goes into the top badge; 0, negative or missing hides it,
                // and a non-numeric value is only logged, leaving the badge as it was.
                if (advert.has("levels")) {
                    try {
                        if (advert.getInt("levels") > 0) {
                            middleTopLevelInPlashka.setText(advert.get("levels").toString());
                            topLayout.setVisibility(View.VISIBLE);
                        } else {
                            topLayout.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    topLayout.setVisibility(View.GONE);
                }
            }

            try {
                String priceUsd = "";
                String priceUah = "";
                JSONObject priceObject = advert.optJSONObject("priceArr");

                // priceArr with both "1" and "3" gives two prices, paired with the currency_usd
                // and currency_uah strings. Otherwise a non-empty, non-zero "price" goes into
                // priceUah followed by the record's currency_type, and failing both priceUah gets
                // the negotiable text while priceUsd stays empty.
                if (priceObject != null && priceObject.has("1") && priceObject.has("3")) {
                    priceUsd = priceObject.get("1").toString() + " " + getString(R.string.currency_usd);
                    priceUah = priceObject.get("3").toString() + " " + getString(R.string.currency_uah);
                } else if (advert.has("price") && !advert.getString("price").equals("") && !advert.getString("price").equals("0")) {
                    priceUah = advert.get("price").toString() + " " + advert.getString("currency_type");
                } else {
                    priceUah = getString(R.string.dogovornaya_simple);
                }
                if (priceUsdView != null && priceUahView != null) {
                    String advertTypeId = advert.get("advert_type_id").toString();
                    // For advert_type_id 3 or 4 the two strings swap views. With only "price" =
                    // 100 and currency "X", type 3 shows "100 X" then " / ", while other types
                    // show an empty first view then " / 100 X". A missing advert_type_id throws
                    // and leaves both views unchanged.
                    if (advertTypeId.equals(String.valueOf(3)) || advertTypeId.equals(String.valueOf(4))) {
                        priceUsdView.setText(priceUah);
                        priceUahView.setText(" / " + priceUsd);
                    } else {
                        priceUsdView.setText(priceUsd);
                        priceUahView.setText(" / " + priceUah);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (paramsContainer != null) {
                // Old chips are removed first so a repeated call does not duplicate them.
                paramsContainer.removeAllViews();
                generateCharLabels(advert, paramsContainer);
            }

            if (addressDescription != null) {
                String addressDescriptionText = generateRealtyLocation(advert);
                addressDescription.setText(addressDescriptionText);
            }

            try {
                if (date != null) {
                    // If parsing fails publishingDate stays empty and the date text is cleared; a
                    // missing publishing_date throws to the outer catch and skips setText.
                    try {
                        publishingDate = DeviceParams.formatDateSimpleWithSeconds(advert.getString("publishing_date"));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    date.setText(publishingDate);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The card is made visible only after all rows are filled.
            advertCardView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the share text and link from the stored advert. The link uses beautiful_url under the
     * current locale when present, else the form "<locale>/realty-<id>.html", so locale "ru" and
     * id 123 give "ru/realty-123.html" on the site root.
     */
    private void recommendAdvert() {
        String title = getAdvertTitle();
        String location = getLocation();
        String uahPrice = "";
        String usdPrice = "";

        String beautifulUrl = advert.optString("beautiful_url");
        String link = beautifulUrl.isEmpty() ? "https://dom.renvotix.com/" + locale + "/realty-" + advertId + ".html"
                : "https://dom.renvotix.com/" + locale + "/" + beautifulUrl;

        // Both prices come from priceArr only when it has keys "1" and "3"; if priceArr exists but
        // lacks either, both stay empty and "price" is not consulted. A plain non-zero price goes
        // into the first price argument.
        if (advert.has("priceArr")) {
            JSONObject priceObject = advert.optJSONObject("priceArr");

            if (priceObject != null && priceObject.has("1") && priceObject.has("3")) {
                usdPrice = priceObject.optString("1");
                uahPrice = priceObject.optString("3");
            }
        } else if (advert.has("price")){
            String price = advert.optString("price");
            if (!price.equals("") && !price.equals("0")) {
                usdPrice = price;
            }
        }

        ShareAdvertDecorator decorator = new ShareAdvertDecorator(this, title, location, usdPrice, uahPrice, link, 5);

        // The main photo URL chosen in showAdvertCardView, or "no_photo", is handed to the share
        // helper together with the subject, body and link.
        new ShareHelper(this, decorator.getSubject(), decorator.getMessageBody(), link, mainPhoto, this).share();

        EventSender.sendAnalytic("realty_recomend");
    }

    /**
     * Joins realty type name, room count and advert type name: type "Flat", rooms_count 2 and
     * advert type "sale" give "Flat 2-к sale". Without rooms_count a single space separates the
     * two names, and each name uses its "_uk" variant when langCode is 4 and that variant is
     * non-empty.
     */
    private String getAdvertTitle() {
        String realtyTypeNameUk = "";
        String realtyTypeName = "";
        String roomsCount = " ";
        String advertTypeNameUk = "";
        String advertTypeName = "";

        if (advert.has("realty_type_name_uk")) {
            realtyTypeNameUk = advert.optString("realty_type_name_uk");
        }
        if (advert.has("realty_type_name")) {
            realtyTypeName = advert.optString("realty_type_name");
        }

        String title;
        if (langCode == 4 && realtyTypeNameUk.length() > 0) {
            title = realtyTypeNameUk;
        } else {
            title = realtyTypeName;
        }

        if (advert.has("rooms_count")) {
            roomsCount = " " + advert.optString("rooms_count") + "-к ";
        }
        title = title.concat(roomsCount);

        if (advert.has("advert_type_name_uk")) {
            advertTypeNameUk = advert.optString("advert_type_name_uk");
        }
        if (advert.has("advert_type_name")) {
            advertTypeName = advert.optString("advert_type_name");
        }
        if (langCode == 4 && advertTypeNameUk.length() > 0) {
            title = title.concat(advertTypeNameUk);
        } else {
            title = title.concat(advertTypeName);
        }

        return title;
    }

    /**
     * City name, then ", street building" only when a street name exists: city "A", street "B",
     * building "5" give "A, B 5". A street without a building leaves a trailing space, and no
     * street gives just the city.
     */
    private String getLocation() {
        StringBuilder locationBuilder = new StringBuilder();
        String cityNameUk = "";
        String cityName = "";
        String streetName = "";
        String building = "";

        if (advert.has("city_name_uk")) {
            cityNameUk = advert.optString("city_name_uk");
        }
        if (advert.has("city_name")) {
            cityName = advert.optString("city_name");
        }
        if (advert.has("street_name")) {
            streetName = advert.optString("street_name");
        }
        if (advert.has("building_number_str")) {
            building = advert.optString("building_number_str");
        }
        String city = langCode == 4 && cityNameUk.length() > 0 ? cityNameUk : cityName;
        locationBuilder.append(city);
        if (!streetName.isEmpty()) {
            locationBuilder.append(", ");
            locationBuilder.append(streetName);
            locationBuilder.append(" ");
            locationBuilder.append(building);
        }

        return locationBuilder.toString();
    }

    /**
     * Collects the "file" string of every entry in photos, in keys() order; entries that are not
     * objects or lack "file" are logged and skipped, so the result can be shorter than the object.
     */
    private JSONArray generatePhotoArr(JSONObject photos) {
        JSONArray phArr = new JSONArray();
        for (Iterator<String> iterator = photos.keys(); iterator.hasNext(); ) {
            String key = iterator.next();
            try {
                phArr.put(photos.getJSONObject(key).getString("file"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return phArr;
    }

    /**
     * Inflates one chip with the given icon and HTML text and appends it to container. Inflating
     * with the container as parent but not attached yields FlowLayout.LayoutParams, which the cast
     * relies on; the chip then wraps its content with 8 dp above and 24 dp to the right.
     */
    public void createParamsItem(FlowLayout container, int iconID, String title) {
        View itemView = lInflater.inflate(R.layout.search_item_char_tpl, container, false);
        ImageView imageView = itemView.findViewById(R.id.item_icon);
        imageView.setImageResource(iconID);
        TextView description = itemView.findViewById(R.id.item_description);
        description.setText(Html.fromHtml(title));

        FlowLayout.LayoutParams layoutParams = (FlowLayout.LayoutParams) itemView.getLayoutParams();
        layoutParams.width = FlowLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.setMargins(0, dp8, dp24, 0);
        itemView.setLayoutParams(layoutParams);
        container.addView(itemView);
    }

    /**
     * Chooses chips by realty_type_id, each group reading its own keys; an id in no group adds
     * nothing. advert_type_id 4 leaves out floor chips, and for the first three groups
     * setupSleepsCount adds a sleeps chip in that case.
     */
    private void generateCharLabels(JSONObject item, FlowLayout container) {
        String value = "";
        int realtyTypeId = item.optInt("realty_type_id");
        int advertTypeId = item.optInt("advert_type_id");
        switch (realtyTypeId) {
            case 2:
                if (item.has("rooms_count")) {
                    value = item.optString("rooms_count");
                    // Room chip: the bold count followed by the plural word chosen from the count
                    // read as an int.
                    createParamsItem(container, R.drawable.ic_room, "<b>" + value + "</b>&nbsp;&nbsp;" + getResources().getQuantityString(R.plurals.rooms_plurals, item.optInt("rooms_count")));
                }
                // Total area is bold; living then kitchen are appended only if at least one of
                // them is present, with "-" for the missing one, so total 60, kitchen 10 and no
                // living give "<b>60</b> / - / <b>10</b>".
                if (item.has("total_square_meters")) {
                    value = "<b>" + item.optString("total_square_meters") + "</b>";
                    String kitchenSquare = "";
                    String livingSquare = "";
                    if (item.has("kitchen_square_meters")) {
                        kitchenSquare = item.optString("kitchen_square_meters");
                    }
                    if (item.has("living_square_meters")) {
                        livingSquare = item.optString("living_square_meters");
                    }
                    if (kitchenSquare.length() > 0 || livingSquare.length() > 0) {
                        if (livingSquare.length() > 0) {
                            value += " / <b>" + livingSquare + "</b>";
                        } else {
                            value += " / -";
                        }
                        if (kitchenSquare.length() > 0) {
                            value += " / <b>" + kitchenSquare + "</b>";
                        } else {
                            value += " / -";
                        }
                    }
                    createParamsItem(container, R.drawable.ic_square, value);
                }
                // Floor 3 of 9 with wall type W gives "<b>3 / 9</b>, W". With floor 0 or missing
                // the text starts at ", W", and with neither floor nor wall type no chip is added.
                if (advertTypeId != 4) {
                    value = "";
                    int floor = 0;
                    int floorsCount = 0;
                    if (item.has("floor")) {
                        floor = item.optInt("floor");
                    }
                    if (item.has("floors_count")) {
                        floorsCount = item.optInt("floors_count");
                    }
                    if (floor > 0) {
                        value = "<b>" + floor + " / " + floorsCount + "</b>";
                    }
                    if (item.has("wall_type")) {
                        String wallType;
                        // The "_uk" wall type is used when langCode is 4 and it is non-empty, else
                        // the plain one.
                        if (langCode == 4 && item.optString("wall_type_uk").length() > 0) {
                            wallType = item.optString("wall_type_uk");
                        } else {
                            wallType = item.optString("wall_type");
                        }
                        value += ", " + wallType;
                    }
                    if (value.length() > 0) {
                        createParamsItem(container, R.drawable.ic_floor, value);
                    }
                }
                setupSleepsCount(advertTypeId, item, container);
                break;
            case 3:
                if (item.has("total_square_meters")) {
                    value = "<b>" + item.optString("total_square_meters") + "</b>";
                    createParamsItem(container, R.drawable.ic_square, value);
                }
                // This floor chip needs floor, floors_count and wall_type all present, and shows
                // floor and count as given, without the floor > 0 test used above.
                if (advertTypeId != 4 && item.has("floor") && item.has("floors_count") && item.has("wall_type")) {
                    String wallType;
                    if (langCode == 4 && item.optString("wall_type_uk").length() > 0) {
                        wallType = item.optString("wall_type_uk");
                    } else {
                        wallType = item.optString("wall_type");
                    }
                    value = "<b>" + item.optString("floor") + " / " + item.optString("floors_count") + "</b>, " + wallType;
                    createParamsItem(container, R.drawable.ic_floor, value);
                }
                setupSleepsCount(advertTypeId, item, container);
                break;
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                if (item.has("total_square_meters")) {
                    value = "<b>" + item.optString("total_square_meters") + "</b>";
                    createParamsItem(container, R.drawable.ic_square, value);
                }
                // Plot size is shown in "соток" with no unit lookup, unlike the land group below.
                if (item.has("ares_count")) {
                    value = "<b>" + item.optString("ares_count") + "</b> соток";
                    createParamsItem(container, R.drawable.ic_plat, value);
                }
                // Only the floor count and wall type are shown here, since no "floor" key is read
                // for this group.
                if (advertTypeId != 4 && item.has("floors_count") && item.has("wall_type")) {
                    String wallType;
                    if (langCode == 4 && item.optString("wall_type_uk").length() > 0) {
                        wallType = item.optString("wall_type_uk");
                    } else {
                        wallType = item.optString("wall_type");
                    }
                    value = "<b>" + item.optString("floors_count") + "</b>, " + wallType;
                    createParamsItem(container, R.drawable.ic_floor, value);
                }
                setupSleepsCount(advertTypeId, item, container);
                break;
            case 11:
                // Area here needs both total and living values, and the floor chip needs floor and
                // floors_count, with no wall type.
                if (item.has("total_square_meters") && item.has("living_square_meters")) {
                    value = "<b>" + item.optString("total_square_meters") + "</b> / <b>" + item.optString("living_square_meters") + "</b>";
                    createParamsItem(container, R.drawable.ic_square, value);
                }
                if (advertTypeId != 4 && item.has("floor") && item.has("floors_count")) {
                    value = "<b>" + item.optString("floor") + " / " + item.optString("floors_count") + "</b>";
                    createParamsItem(container, R.drawable.ic_floor, value);
                }
                break;
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
                // The unit comes from characteristics_values key "226": 225 gives " кв. м", 224
                // gives " Га (гектар)", and any other value or a missing key keeps " соток".
                if (item.has("ares_count")) {
                    value = "<b>" + item.optString("ares_count") + "</b>";
                    String measure = " соток";

                    if ((item.has("characteristics_values")) && (item.optJSONObject("characteristics_values") != null)) {
                        JSONObject characteristicsValues = item.optJSONObject("characteristics_values");
                        if (characteristicsValues.has("226")) {
                            switch (characteristicsValues.optInt("226")) {
                                case 225:
                                    measure = " кв. м";
                                    break;
                                case 224:
                                    measure = " Га (гектар)";
                                    break;
                                case 223:
                                default:
                                    measure = " соток";
                                    break;
                            }
                        }

                    }

                    value += measure;
                    createParamsItem(container, R.drawable.ic_plat, value);
                }
                break;
            case 12:
            case 14:
            case 16:
            case 17:
            case 18:
            case 19:
            case 21:
                // Area needs total and living values; the floor chip shows just the floor number
                // and wall type, without a floor count.
                if (item.has("total_square_meters") && item.has("living_square_meters")) {
                    value = "<b>" + item.optString("total_square_meters") + "</b> / <b>" + item.optString("living_square_meters") + "</b>";
                    createParamsItem(container, R.drawable.ic_square, value);
                }
                if (advertTypeId != 4 && item.has("floor") && item.has("wall_type")) {
                    String wallType = "";
                    if (langCode == 4 && item.optString("wall_type_uk").length() > 0) {
                        wallType = item.optString("wall_type_uk");
                    } else {
                        wallType = item.optString("wall_type");
                    }
                    value = "<b>" + item.optString("floor") + "</b>, " + wallType;
                    createParamsItem(container, R.drawable.ic_floor, value);
                }
                break;
            case 22:
                // Only an area chip, and only when both total and living values exist.
                if (item.has("total_square_meters") && item.has("living_square_meters")) {
                    value = "<b>" + item.optString("total_square_meters") + "</b> / <b>" + item.optString("living_square_meters") + "</b>";
                    createParamsItem(container, R.drawable.ic_square, value);
                }
                break;
            case 15:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
                // Only a total area chip.
                if (item.has("total_square_meters")) {
                    value = "<b>" + item.optString("total_square_meters") + "</b>";
                    createParamsItem(container, R.drawable.ic_square, value);
                }
                break;
        }
    }

    /**
     * Builds "street, district, city, region" from whichever parts exist; the city gets "г. " or,
     * in its "_uk" form, "м. ", and the region gets " обл.". Street "A", no district, city "B" and
     * state "C" give "A, г. B, C обл." when langCode is not 4. Each part has its own try, so a
     * failure drops only that part.
     */
    private String generateRealtyLocation(JSONObject advert) {
        String locationDescription = "";

        try {
            String streetNameUk = "";
            String streetName = "";

            if (advert.has("street_name_uk")) {
                streetNameUk = advert.getString("street_name_uk");
            }
            if (advert.has("street_name")) {
                streetName = advert.getString("street_name");
            }

            String streetNameProper = "";
            if (langCode == 4 && streetNameUk.length() > 0) {
                streetNameProper = streetNameUk;
            } else {
                streetNameProper = streetName;
            }

            locationDescription += streetNameProper.length() > 0 ? streetNameProper : "";

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            String districtNameUk = "";
            String districtName = "";

            if (advert.has("district_name_uk")) {
                districtNameUk = advert.getString("district_name_uk");
            }

            if (advert.has("district_name")) {
                districtName = advert.getString("district_name");
            }

            String districtNameProper = "";
            if (langCode == 4 && districtNameUk.length() > 0) {
                districtNameProper = districtNameUk;
            } else {
                districtNameProper = districtName;
            }

            if (districtNameProper.length() > 0) {
                // The separator is added only when text already precedes, so a missing street
                // leaves no leading comma.
                if (locationDescription.length() > 0) {
                    locationDescription = locationDescription + ", " + districtNameProper;
                } else {
                    locationDescription = locationDescription + districtNameProper;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            String cityNameUk = "";
            String cityName = "";

            if (advert.has("city_name_uk")) {
                cityNameUk = "м. " + advert.getString("city_name_uk");
            }

            if (advert.has("city_name")) {
                cityName = "г. " + advert.getString("city_name");
            }

            String cityNameProper = "";
            if (langCode == 4 && cityNameUk.length() > 0) {
                cityNameProper = cityNameUk;
            } else {
                cityNameProper = cityName;
            }

            if (cityNameProper.length() > 0) {
                if (locationDescription.length() > 0) {
                    locationDescription = locationDescription + ", " + cityNameProper;
                } else {
                    locationDescription = locationDescription + cityNameProper;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            String stateNameUk = "";
            String stateName = "";

            if (advert.has("state_name_uk")) {
                stateNameUk = advert.getString("state_name_uk") + " обл.";
            }

            if (advert.has("state_name")) {
                stateName = advert.getString("state_name") + " обл.";
            }

            String stateNameProper = "";
            if (langCode == 4 && stateNameUk.length() > 0) {
                stateNameProper = stateNameUk;
            } else {
                stateNameProper = stateName;
            }

            if (stateNameProper.length() > 0) {
                if (locationDescription.length() > 0) {
                    locationDescription = locationDescription + ", " + stateNameProper;
                } else {
                    locationDescription = locationDescription + stateNameProper;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return locationDescription;
    }

    /**
     * Title priority is edit, then promotion, then adding. The toolbar must be installed with
     * setSupportActionBar before getSupportActionBar is used to enable the Up arrow.
     */
    public void setupActionBar() {
        if (isEdit) {
            setTitle(getResources().getString(R.string.advert_edit));
        } else if (isPromotionTop) {
            setTitle(getResources().getString(R.string.up_to_top_title));
        } else {
            setTitle(getResources().getString(R.string.advert_adding));
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Judges a phones reply: status "1" with a non-empty user_phones array sends the confirmation
     * request unless is_blocked is non-zero, an empty array shows the add-phone dialog, and any
     * other status shows the server-error toast. A missing or unreadable is_blocked counts as 0.
     */
    public void setupUserPhonesExists(JSONObject data) {

        try {
            if (data.has("status") && data.getString("status").equals("1")) {
                if (data.optJSONArray("user_phones").length() > 0) {

                    int isBlocked = 0;
                    try {
                        isBlocked = data.getInt("is_blocked");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (isBlocked == 0) {
                        // The user id is read from preferences again rather than taken from
                        // clientId.
                        domDataProvider.checkUserPhoneConfirmed(defaultSharedPreferences.getInt("user_id", 0), this);
                    } else {
                        userInBlackList();
                    }

                } else {
                    noUserPhones();
                }
            } else {
                errorGettingUserPhones();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Last step of the promote flow. user_is_inspected false, or unreadable and so left false,
     * shows the confirm-phone dialog; true opens the promotion page only if the promote button
     * started the flow; a reply without that key shows an error toast.
     */
    @Override
    public void processUserPhonesConfirmed(JSONObject data) {
        progressDialog.dismiss();
        boolean isUserPhonesConfirmed = false;
        if (data.has("user_is_inspected")) {
            try {
                isUserPhonesConfirmed = data.getBoolean("user_is_inspected");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (!isUserPhonesConfirmed) {
                ContextThemeWrapper cw = new ContextThemeWrapper(this, R.style.DialogBaseTheme);
                AlertDialog.Builder adb = new AlertDialog.Builder(cw);
                adb.setTitle(getResources().getString(R.string.confirm_phone_title));
                adb.setPositiveButton("OK", (new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent(context, WebActivity.class);
                        i.putExtra("request_url", "https://dom.renvotix.com/ru/editprofile/");
                        i.putExtra("window_title", getString(R.string.profile_title));
                        startActivity(i);
                        dialog.dismiss();
                    }
                }));
                adb.setNegativeButton(getResources().getString(R.string.cancel), null);
                adb.setMessage(Html.fromHtml(getResources().getString(R.string.confirm_phone_text)));
                adb.create();
                AlertDialog alert = adb.show();
                TextView message = (TextView) alert.findViewById(android.R.id.message);

                message.setMovementMethod(new TextViewLinkHandler() {
                    @Override
                    public void onLinkClick(final String url) {
                        Intent i = new Intent(context, WebActivity.class);
                        i.putExtra("request_url", url);
                        i.putExtra("window_title", getString(R.string.profile_title));
                        startActivity(i);
                        alert.dismiss();
                    }
                });
            } else {
                // selectedMenuItem is set only by the promote button, so a confirmation reached
                // any other way opens nothing.
                if (selectedMenuItem == R.id.promote_button) {
                    EventSender.sendAnalytic("promote_advert");

                    // The promotion page URL ends with advertId, and the "entry" extra marks this
                    // screen as where the page was opened from.
                    String promoteURL = "https://dom.renvotix.com/node/ru/realty/levelsPopup/" + advertId;
                    Intent i = new Intent(this, WebActivity.class);
                    i.putExtra("request_url", promoteURL);
                    i.putExtra("entry", "success_page");
                    i.putExtra("window_title", getString(R.string.popup_menu_up_adv));
                    startActivity(i);
                }
            }
        } else {
            progressDialog.dismiss();
            Toast.makeText(context, getResources().getString(R.string.phone_confirmation_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Closes the progress dialog and shows the blocked notice with a single OK button that only
     * closes it; the message view is then given a phone-number link mask and link movement.
     */
    public void userInBlackList() {
        progressDialog.dismiss();
        ContextThemeWrapper cw = new ContextThemeWrapper(this, R.style.DialogBaseTheme);
        AlertDialog.Builder adb = new AlertDialog.Builder(cw);
        adb.setTitle(getResources().getString(R.string.phone_blocked_title));
        adb.setMessage(getResources().getString(R.string.phone_blocked_for_promote));
        adb.setPositiveButton("OK", null);
        AlertDialog alert = adb.show();
        TextView message = (TextView) alert.findViewById(android.R.id.message);
        message.setAutoLinkMask(Linkify.PHONE_NUMBERS);
        message.setLinksClickable(true);
        message.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow finishes this screen, returning to whatever activity lies below it rather
        // than to a fixed parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Acts only for advert_type_id 4: a positive sleeps_count adds a chip whose plural string gets
     * the bold count as its argument, so 3 passes "<b>3</b>&nbsp;" to the form for 3; 0 or a
     * missing key adds nothing.
     */
    private void setupSleepsCount(int advertTypeId, JSONObject item, FlowLayout container) {
        if (advertTypeId == 4) {
            int sleepsCount = item.optInt("sleeps_count");
            if (sleepsCount > 0) {
                String value = getResources().getQuantityString(R.plurals.sleeps_plurals_string_value, sleepsCount, "<b>" + sleepsCount + "</b>&nbsp;");
                createParamsItem(container, R.drawable.ic_sleep, value);
            }
        }
    }
}
