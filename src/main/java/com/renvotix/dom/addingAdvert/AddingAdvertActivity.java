package com.renvotix.dom.addingAdvert;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.cursoradapter.widget.SimpleCursorAdapter;
import com.google.android.gms.maps.model.LatLng;
import com.renvotix.common.dataProviders.ConnectionDetector;
import com.renvotix.dom.adapters.LVPhotosGridViewAdapter;
import com.renvotix.dom.dataProviders.DomDataProvider;
import com.renvotix.dom.maps.googleMap.MapManager;
import com.renvotix.dom.services.ResizeAnimation;
import com.renvotix.dom.util.CadastralNumberHelper;
import com.renvotix.resources.databinding.ActivityAdvertAddingBinding;
import com.renvotix.resources.databinding.LayoutAddingAdvertDigitalInspectionFooterBinding;
import com.renvotix.resources.databinding.LayoutAddingAdvertDigitalInspectionHeaderBinding;
import com.renvotix.resources.databinding.PriceAddAdvertLayoutBinding;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import androidx.activity.result.contract.ActivityResultContracts;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.renvotix.dom.R;
import com.renvotix.dom.dataProviders.DeviceParams;
import io.reactivex.BackpressureStrategy;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import org.json.JSONException;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import com.renvotix.common.events.EventSender;
import com.renvotix.core.LocaleProvider;
import com.renvotix.dom.WebActivity;
import java.io.File;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import android.annotation.SuppressLint;
import androidx.cursoradapter.widget.CursorAdapter;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.renvotix.common.dto.remoteConfig.CustomMessage;
import com.renvotix.common.socket.SocketClient;
import com.renvotix.common.util.GlobalFunctionKt;
import android.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.renvotix.dom.adapters.LVGeneralSelectorAdapter;
import com.renvotix.dom.services.JSONComparatorIntBySetParamName;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import java.util.Collections;
import android.app.Dialog;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioGroup;
import androidx.cardview.widget.CardView;
import com.renvotix.common.util.NumberTextWatcherForThousand;
import java.util.LinkedHashMap;
import java.util.TreeMap;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.InputType;
import android.util.SparseIntArray;
import android.widget.EditText;
import androidx.appcompat.widget.SwitchCompat;
import com.renvotix.common.util.extension.AnyExtensionKt;
import java.text.Collator;
import java.util.Comparator;
import java.util.LinkedList;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import com.esafirm.imagepicker.features.ImagePickerComponentHolder;
import com.google.android.material.snackbar.Snackbar;
import com.renvotix.common.util.PicassoImageLoader;
import com.renvotix.dom.dataProviders.ListActivity;
import com.renvotix.dom.datalayer.network.response.addingAdvert.UploadAdvPhotoResponseData;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.Lifecycle;
import com.renvotix.dom.resources.customViewElements.TextViewLinkHandler;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.view.Menu;
import android.view.animation.AnimationUtils;
import androidx.core.app.NavUtils;
import com.google.gson.JsonObject;
import com.renvotix.dom.myAdvertsV2.MyAdvertsActivity;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import androidx.core.app.TaskStackBuilder;
import com.renvotix.dom.UserProfileActivity;
import com.renvotix.resources.databinding.ItemSeparatorBinding;
import com.renvotix.riaauth.utils.RiaAuthHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;

/**
 * Implements click handling for the picker rows and the submit button through onClick, street
 * search callbacks, geocoding results through onHandleCoordinatesByRegionName, and
 * DomDataProvider's phone-confirmation and relogin callbacks. Every dataProvider request receives
 * this activity, and its results arrive through the public methods below.
 */
public class AddingAdvertActivity extends AppCompatActivity implements View.OnClickListener,
        SearchView.OnQueryTextListener, SearchView.OnSuggestionListener, MapManager.CoordinatesByRegionNameHandler,
        DomDataProvider.UserPhoneConfirmedCallback, DomDataProvider.UserReloginCallback {

    /*
     * Container of the currently active step of the form.
     */
    private View activeStepContainer;

    /*
     * Title strip of the active step container.
     */
    private View activeStepTitleLayout;

    /**
     * Created lazily by getAddPhotoImageClickListener and getAddVideoLinkClickListener, so each
     * getter returns the same listener instance every time it is called.
     */
    private View.OnClickListener addPhotoImageClickListener;
    private View.OnClickListener addVideoLinkClickListener;

    /**
     * View binding inflated in onCreate before setContentView. Every view access in this class
     * goes through it, so nothing that touches the UI may run before that point in onCreate.
     */
    private ActivityAdvertAddingBinding binding;

    /**
     * Per-step maps of mandatory fields that are still empty. Keys are a view id or a
     * characteristic id, and values are the warning layout that markRequiredFields reveals. A step
     * counts as complete when its map is empty. addOrRemoveToRequiredFieldsArr chooses the map
     * from the container id it is given. The step 3 and step 4 maps are not final because
     * updateAdditionalCharacteristics replaces them with fresh maps whenever the characteristic
     * fields are rebuilt.
     */
    private final Map<Integer, LinearLayoutCompat> requiredFieldsStep1 = new HashMap<>();
    private final Map<Integer, LinearLayoutCompat> requiredFieldsStep2 = new HashMap<>();
    private Map<Integer, LinearLayoutCompat> requiredFieldsStep3 = new HashMap<>();
    private Map<Integer, LinearLayoutCompat> requiredFieldsStep4 = new HashMap<>();

    // keep all data like UI controls and other data.
    private final Map<String, String> activeFormData = new HashMap<>();

    /**
     * Progress dialog shown while a submission is in progress. The data callbacks dismiss it, and
     * generateAddCharactersFields and generateAddSecondaryCharactersFields also dismiss it when
     * they run.
     */
    private ProgressDialog pd;

    /**
     * Step 3 digital inspection bindings. The footer is inflated lazily by
     * createStep3DigitalInspectionFooter and set back to null by
     * setupStep2DigitalInspectionBlockVisibility. While the footer is non-null, the registration
     * date launcher updates it instead of the step 2 footer.
     */
    private LayoutAddingAdvertDigitalInspectionHeaderBinding step3DigitalInspectionHeaderBinding;
    private LayoutAddingAdvertDigitalInspectionFooterBinding step3DigitalInspectionFooterBinding;

    /**
     * Backing list of the photo grid adapter. Index 0 is always the "adding" tile placed in
     * onCreate, so real photos start at index 1, which is why loops over this list start at 1 and
     * compare against external lists at i - 1. Each map may hold photo_url, photo_id,
     * is_main_photo and ordering.
     */
    private final ArrayList<Map<String, Object>> photosToShow = new ArrayList<>();
    private LVPhotosGridViewAdapter lvPhotosGridViewAdapter;
    /**
     * JSON records of photos uploaded while adding, each with name, photo_url, photo_id and
     * is_main_photo. They are mirrored into the preference "uploaded_photos_array" so that a
     * restarted draft can rebuild the grid through addDefaultImageToPager.
     */
    private JSONArray uploadedPhotosArray = new JSONArray();

    /**
     * Insertion point in photosToShow. A main photo is inserted and the index then advances, so it
     * stays right after the add tile. Other photos are inserted at the same index without
     * advancing, so a later one lands ahead of an earlier one.
     */
    private int indexToPastePhotoToPager = 1;

    /**
     * Listing id taken from the "realty_id" extra; a value above 0 switches the form into edit
     * mode. realtyIdForPublish is the id the server reserves for a new listing before it is
     * submitted, persisted as "realty_id_for_publish". A value of 0 means it has not been obtained
     * yet.
     */
    private int realtyIdForEdit = 0;
    private int realtyIdForPublish = 0;

    /**
     * Read from the "edit_active_advert" extra. When true, a successful save opens
     * SuccessAddingActivity instead of the publish flow, and the progress text reads as saving.
     */
    private boolean isActive = false;

    /**
     * Set by updateDigitalInspectionUI once any inspection test has passed. While it is true,
     * createStep3DigitalInspectionFooter builds nothing.
     */
    private boolean digitallyInspected;

    /**
     * The launching intent, kept so that reloginSuccessful and clearAdding can restart this screen
     * with the same extras. clearAdding removes the photo extras from it before restarting.
     */
    private Intent editIntent;

    /**
     * Restored from the saved state in onCreate and written back in onSaveInstanceState.
     */
    private boolean gaSendStatus = false;

    /**
     * Becomes true only at the end of generateAddSecondaryCharactersFields. tryEnableAddAdvertBtn
     * keeps the button gray until then, whatever the required-field maps contain.
     */
    private boolean addFormLouded = false;

    private boolean isEditing = false;

    /**
     * Cursor columns for street suggestions: "_id" holds the street id and SUGGEST_COLUMN_TEXT_1
     * holds the street name. CursorAdapter requires a column named "_id".
     */
    private static final String[] COLUMNS = {
            "_id",
            SearchManager.SUGGEST_COLUMN_TEXT_1
    };

    /**
     * Suggestions adapter of the street SearchView. It is created with a null cursor in
     * setupComponentsForInputStreetName, and showAutoCompleteStreet later swaps in a MatrixCursor.
     */
    private SimpleCursorAdapter suggestionsAdapterStreetView;

    /**
     * Server JSON holding "tipRelations", which maps "category_realtyType_operation" keys to tip
     * keys, and "freePublicationTips", which maps tip keys to HTML text. It stays empty until
     * setRestrictionMessageForFreePublication fills it.
     */
    private JSONObject restrictionMessagesForFreePublication = new JSONObject();

    /**
     * Set when a submission had to request a realty id first. addingAdvertGetRealtyIdSuccess
     * checks it and continues straight into startAdvertAdding once the id arrives.
     */
    private boolean isUserWaitPublishingId;

    /**
     * Guards against a second id request while one is in flight. It is set in
     * getRealtyIdForFutureAdvert and cleared by both the success and failure callbacks.
     */
    private boolean isGettingRealtyIdForFutureAdvert;

    /**
     * Set from the string extras "inspected" and "video_inspected" when they equal "1". Either one
     * makes hasInspection true, which replaces editing of location, category and step 1 with an
     * explanation dialog.
     */
    private boolean isInspected = false;
    private boolean isVideoInspected = false;

    CadastralNumberHelper cadastralHelper = new CadastralNumberHelper();

    /**
     * Assigned in initResultLaunchers at the end of onCreate. That still counts as registration
     * before the STARTED state, which registerForActivityResult requires.
     */
    private ActivityResultLauncher<Intent> registrationDateResultLauncher;

    /**
     * Checked before the network-bound pickers and before submission. When there is no connection,
     * the no-internet screen opens instead.
     */
    private ConnectionDetector cd;
    /**
     * Identify the current main photo. mainPhotoUrl is compared with the URL returned by the photo
     * editor to detect a change, and mainPhotoId is sent to makePhotoMain after a new listing is
     * added.
     */
    private String mainPhotoId = "";
    private String mainPhotoUrl = "";
    /**
     * These keys are final instance fields, not static ones, so each activity instance holds its
     * own copy, assigned once at construction. They are shared by the form data and the
     * preferences: renaming one orphans the values already stored under the old key.
     */
    private final String IS_MAIN_PHOTO = "is_main_photo";
    private final String PHOTO_URL = "photo_url";
    private final String PHOTO_ID = "photo_id";
    private final String ORDERING = "ordering";
    private final String NAME = "name";
    private final String COUNT_ADDED_PHOTOS = "count_added_photos";
    private final String GA_SEND_STATUS = "ga_send_status";
    /**
     * Number of photos shown in the count label. A value of 0 keeps the step 1 photo warning in
     * requiredFieldsStep1. photosRemainLoaded counts uploads still in flight; the grid spinner is
     * hidden when it returns to 0.
     */
    private Integer countAddedPhotos = 0;
    private Integer photosRemainLoaded = 0;

    // city and region selector extras keys
    private final String DOM_CITY_SELECTOR = "dom_city_selector";
    private final String DOM_REGION_SELECTOR = "dom_region_selector";

    /**
     * Keys shared by form data and preferences. Some pairs differ in purpose: REALTY_TYPE,
     * OPERATION_TYPE and CATEGORY name activeFormData keys sent to the server, while the _ID and
     * _NAME variants name preference entries that dataProvider reads back.
     */
    private final String REALTY_ID = "realty_id";
    private final String REGION_ID = "region_id";
    private final String REGION_NAME = "region_name";
    private final String STATE_ID = "state_id";
    private final String STATE_NAME = "state_name";
    private final String DISTRICT_ID = "district_id";
    private final String DISTRICT_NAME = "district_name";
    private final String CITY_ID = "city_id";
    private final String CITY_NAME = "city_name";
    private final String SELECTED_CITY_NAME = "selectedCityName";
    private final String DESCRIPTION = "description";
    private final String DESCRIPTION_UK = "description_uk";
    private final String DESCRIPTION_TRANSLATED = "description_translated";
    private final String IMAGES_FOLDER = "imagesFolder";
    private final String REALTY_TYPE = "realty_type";
    private final String REALTY_TYPE_ID = "realty_type_id";
    private final String REALTY_TYPE_NAME = "realty_type_name";
    private final String OPERATION_TYPE = "operation_type";
    private final String OPERATION_TYPE_ID = "operation_type_id";
    private final String OPERATION_TYPE_NAME = "operation_type_name";
    private final String CATEGORY = "category";
    private final String CATEGORY_ID = "category_id";
    private final String CATEGORY_NAME = "category_name";
    private final String REGISTRATION_DATE_ID = "registration_date_id";
    private final String REALTY_SALE_TYPE = "realty_sale_type";
    // registration date selector extras key
    private final String REGISTRATION_DATE_SELECTOR = "registration_date_selector";
    private final String ALLOW_DIGITAL_INSPECTION = "allowDigitalInspection";
    private final String ALLOW_DIGITAL_INSPECTION_BY_REGISTRATION_NUMBER = "allowDigitalInspectionByRegistrationNumber";
    /**
     * Coordinates are stored as the long bit pattern of a double and read back with
     * Double.longBitsToDouble. Storing them with putFloat or putString would break every reader
     * that calls getLong.
     */
    private final String ADD_LOCATION_LATITUDE = "add_location_latitude";
    private final String ADD_LOCATION_LONGITUDE = "add_location_longitude";

    private final String STREET_NAME = "street_name";
    private final String YOUTUBE_LINK = "youtube_link";
    private final String HOUSE_NUMBER = "house_number";
    private final String FLAT_NUMBER = "flat_number";
    // whether the house number field is shown
    private final String IS_SHOW_HOUSE_NUMBER = "is_show_building";


    /**
     * Set by hasGeoMandatoryFields while editing. True means the field was empty on the server, or
     * the street name was shorter than 3 characters, so the user may still fill it in. False locks
     * the field behind its overlay view.
     */
    private boolean allowModifyStreetName;
    private boolean allowModifyHouseNumber;
    private boolean allowModifyDistrictName;
    private boolean allowModifyFlatNumber;

    /**
     * Characteristic ids whose text field layout receives the characteristic id as its view id in
     * generateEditFieldLayout, as 1663 does. priceTypeCharsArr lists price-group ids rendered as
     * select rows inside the price layout.
     */
    private final String[] priceCharsArr = new String[]{"234", "235", "236", "237", "238", "279"};
    private final String[] priceTypeCharsArr = new String[]{"247", "251"};

    /**
     * Currency child characteristic id last chosen. updatePriceFieldCurrency seeds it,
     * showPriceSelectorDialog changes it on a radio tap, and setupCurrencyIntoView turns it into
     * the displayed name and the stored value.
     */
    private Integer selectedCurrencyId = 0;

    /**
     * "Clean" menu item. It stays null until onCreateOptionsMenu runs, which is why every use is
     * null-checked. saveUserInputToActiveFormData reveals it on the first edit of a new listing.
     */
    private MenuItem toolbarBtnCleanInfo = null;

    /**
     * Computed in onCreate for new listings only, from the draft's size and from differences
     * against the search settings. onCreateOptionsMenu uses it to decide whether the clean item
     * starts visible.
     */
    private boolean showToolbarBtnClean = false;

    /**
     * Read from the "edit_price" extra. Once the primary characteristics are built, it clicks the
     * step 4 header so the price step opens.
     */
    private boolean isPriceInFocus = false;

    /**
     * Registered in registerBroadcastRecievers and unregistered in onDestroy. A logout broadcast
     * simply finishes this screen.
     */
    private final BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    /**
     * Registered near the end of onCreate and unregistered in onDestroy. recreate rebuilds the
     * form from the preference draft.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            recreate();
        }
    };

    private String imagesFolder = "";

    /**
     * Read from the app-wide preferences and 0 when the key is absent. It is sent with the form,
     * the package request and the photo-main requests.
     */
    private int userId;
    /**
     * Language code of the user locale. "uk" selects the "_uk" suffix for region, city, district,
     * metro and street names in generateAdvertForEdit.
     */
    private String locale;
    /**
     * Set by detectUserPackage for the package ids listed there. While it is false,
     * createExpandableListItem skips the checkbox for characteristic 1464.
     */
    private boolean showStartPrice = false;

    /**
     * Language id from LocaleProvider. The code treats 4 as "use the _uk label and name fields"
     * and 2 as "the typed description goes under description, its translation under
     * description_uk".
     */
    private Integer langCode;

    /**
     * Blocks a second launch of the category, operation type and realty type pickers while one is
     * open. It is reset at the top of onActivityResult, which runs before super hands the result
     * to the registered launchers.
     */
    private boolean isPopupOpen = false;

    /**
     * Holds the street autocomplete subscription created in initStreetAutoComplete; onDestroy
     * clears it.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Street search text source. onQueryTextChange pushes every change into it, and as a
     * BehaviorSubject it also hands the latest value to a new subscriber.
     */
    private BehaviorSubject<String> _textInput = BehaviorSubject.create();

    /**
     * LATEST backpressure keeps only the newest text when the consumer falls behind.
     */
    private Flowable<String> textInput = _textInput.toFlowable(BackpressureStrategy.LATEST);

    /**
     * The currency characteristic JSON, id 242 or 246, picked out of the price group.
     * updatePriceFieldCurrency reads its "children" and "default_value".
     */
    private JSONObject currencyObjectGlobal = new JSONObject();

    /**
     * Set by detectUserPackage. When true, generateSelectLayout removes option 1436 from the
     * select for characteristic 1437.
     */
    private boolean hasUserPackage = false;

    /**
     * Ensures startResizeAnimation runs the grid enlargement only once per activity.
     */
    private boolean photoAnimShown = false;

    /**
     * Both are bound to the same preference file, "adding_advert" or "edit_advert", so the
     * dataProvider getCurrent* lookups read back exactly what this class writes into sPref.
     */
    private DomDataProvider dataProvider;
    private SharedPreferences sPref;
    /**
     * App-wide preferences holding user_id and user_login; the relogin decisions read them.
     */
    private SharedPreferences sPrefDefault;

    private Locale currentLocale;

    private LayoutInflater inflater;

    /**
     * Last known listing coordinates. onHandleCoordinatesByRegionName keeps the previous value
     * when geocoding returns a zero coordinate.
     */
    private LatLng location = null;

    /**
     * Zoom for the map preview. It is set to 15 after a street geocode and otherwise read from
     * "add_location_map_zoom" when the map screen returns.
     */
    private float mapPreviewZoom = 10f;

    /**
     * True while the low-price warning dialog is open. The add button press is ignored until its
     * OK button resets the flag.
     */
    private boolean lowPriceMessageShowed;

    /**
     * Image picker result. The selected files are not uploaded here; their paths go to the rotate
     * editor first, and uploading starts from rotatePhotosResultLauncher through
     * handleRotatedPhotos.
     */
    private final ActivityResultLauncher<Intent> addNewPhotoResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            List<Image> images = ImagePicker.getImages(result.getData());
            int sImagesCount = images.size();
            if (sImagesCount > 0) {
                String[] params = new String[images.size()];
                for (int i = 0; i < sImagesCount; i++) {
                    params[i] = images.get(i).getPath();
                }
                openPhotosRotateActivity(params);
            }
        }
    });
    private final ActivityResultLauncher<Intent> rotatePhotosResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            handleRotatedPhotos(result.getData());
        }
    });
    /**
     * After the web publication screen returns OK, the listing is reloaded by the id reserved for
     * publishing. Nothing happens when no id was reserved.
     */
    private final ActivityResultLauncher<Intent> openWebPublicationResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if(realtyIdForPublish > 0){
                dataProvider.getRealtyByIdForAdding(realtyIdForPublish, this);
            }
        }
    });
    private final ActivityResultLauncher<Intent> viewAddAdvertResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            // The pin chosen on the map screen is read from sPref, not from the result intent. A
            // missing key decodes to the default bit patterns below, so the fallback coordinates
            // are returned.
            double latitude = Double.longBitsToDouble(sPref.getLong(ADD_LOCATION_LATITUDE, Double.doubleToLongBits(50.4019))),
                    longitude = Double.longBitsToDouble(sPref.getLong(ADD_LOCATION_LONGITUDE, Double.doubleToLongBits(30.531)));
            mapPreviewZoom = sPref.getFloat("add_location_map_zoom", mapPreviewZoom);

            // Focus is dropped from the street search field and the keyboard is hidden before the
            // new location is applied.
            binding.step2Container.streetName.clearFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.step2Container.streetName.getApplicationWindowToken(), 0);

            // Only positive latitude and longitude are applied. Passing true to showMyLocation
            // records mapCoord through saveUserInputToActiveFormData, which also reveals the clean
            // button.
            if (latitude > 0 && longitude > 0) {
                showMyLocation(new LatLng(latitude, longitude), true);
                // Whether the map screen stored a radius-style location is forwarded as
                // "radius_location", "1" or "0".
                saveUserInputToActiveFormData("radius_location", sPref.getBoolean("is_radius_location", false) ? "1" : "0");
            }
        }
    });

    private final ActivityResultLauncher<Intent> registrationDateTextResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            // A result without "list_item_id" yields 0, which is stored as the registration date
            // id. The step 2 footer shows the chosen name.
            int regDateId = result.getData().getIntExtra("list_item_id", 0);
            String regDateName = result.getData().getStringExtra("list_item_name");

            binding.step2Container.digitalInspectionFooter.selectRegistrationDateText.setText(regDateName);
            saveUserInputToActiveFormData(REGISTRATION_DATE_ID, String.valueOf(regDateId));

            setupStep2DigitalInspectionStatus();
        }
    });
    private final ActivityResultLauncher<Intent> metroSelectorResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            // The metro choice is stored as strings under metro_id and metro_name, the same string
            // form that generateAdvertForEdit writes.
            int metroId = result.getData().getIntExtra("list_item_id", 0);
            String metroName = result.getData().getStringExtra("list_item_name");

            binding.step2Container.selectMetroStationView.setText(metroName);
            saveUserInputToActiveFormData("metro_id", Integer.toString(metroId));
            sPref.edit().putString("metro_id", Integer.toString(metroId)).putString("metro_name", metroName).apply();
        }
    });
    private final ActivityResultLauncher<Intent> districtSelectorResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            // Besides the id and name, "district_exists" is set to 1 here. City and region changes
            // reset it to 0.
            int districtId = result.getData().getIntExtra("list_item_id", 0);
            String districtName = result.getData().getStringExtra("list_item_name");

            binding.step2Container.districtView.setText(districtName);
            saveUserInputToActiveFormData(DISTRICT_ID, Integer.toString(districtId));
            sPref.edit().putInt(DISTRICT_ID, districtId).putString(DISTRICT_NAME, districtName).putInt("district_exists", 1).apply();
            // The district stays required when the picker returns 0 or no id, because !(0 > 0) is
            // true.
            addOrRemoveToRequiredFieldsArr(R.id.step_2_container_layout, R.id.view_select_district_item_layout, 1, binding.step2Container.viewSelectDistrictItemLayout, !(districtId > 0));
        }
    });
    private final ActivityResultLauncher<Intent> citySelectorResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            int cityId = result.getData().getIntExtra("list_item_id", 0);
            String cityName = result.getData().getStringExtra("list_item_name");

            binding.step2Container.cityView.setText(cityName);
            // A new city invalidates the district. The view, the form value "0" and the
            // preferences are all reset below.
            binding.step2Container.districtView.setText("");

            saveUserInputToActiveFormData(CITY_ID, Integer.toString(cityId));
            saveUserInputToActiveFormData(SELECTED_CITY_NAME, cityName);
            saveUserInputToActiveFormData(DISTRICT_ID, "0");

            // The metro group tagged "metro_station" exists only after
            // generateAddSecondaryCharactersFields has built step 6, so it can be null here.
            // Cities 10, 7 and 11 are the only ones that show it.
            View metroStation = binding.addingForm.findViewWithTag("metro_station");
            if (metroStation != null) {
                final Integer[] metroProvinceArr = new Integer[]{10, 7, 11};

                if(DeviceParams.inIntArray(metroProvinceArr, cityId)){
                    metroStation.setVisibility(View.VISIBLE);
                }else{
                    metroStation.setVisibility(View.GONE);
                }
            }

            // Centres the location on the city by synchronous name geocoding. showMyLocation
            // ignores a null result, and passing true marks the form as edited.
            showMyLocation(MapManager.getCoordinatesByRegionName(cityName, this, currentLocale), true);

            // Persists the city and clears district and street_id, so that setupDraftParams does
            // not restore a street that belonged to the previous city.
            sPref.edit().putInt("city_id", cityId).putString("city_name", cityName)
                        .putInt("district_id", 0).putString("district_name", "")
                        .putInt("district_exists", 0).putString("street_id", "").apply();

            // The step 2 metro container follows the same three city ids as the tagged group
            // above. A city id of 0 makes the city required again and hides the metro container.
            if (cityId > 0) {
                switch (cityId){
                    case 7:
                    case 10:
                    case 11:{
                        binding.step2Container.selectMetroStationContainer.setVisibility(View.VISIBLE);
                        break;
                    }
                    default:{
                        binding.step2Container.selectMetroStationContainer.setVisibility(View.GONE);
                        break;
                    }
                }
                addOrRemoveToRequiredFieldsArr(R.id.step_2_container_layout, R.id.view_select_city_item_layout, 1, binding.step2Container.viewSelectCityItemLayout, false);
            } else {
                addOrRemoveToRequiredFieldsArr(R.id.step_2_container_layout, R.id.view_select_city_item_layout, 1, binding.step2Container.viewSelectCityItemLayout, true);
                binding.step2Container.selectMetroStationContainer.setVisibility(View.GONE);
            }
        }
    });
    private final ActivityResultLauncher<Intent> regionsSelectorResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            int regionId = result.getData().getIntExtra("list_item_id", 0);
            String regionName = result.getData().getStringExtra("list_item_name");

            // Region changes recentre the map on the region name and clear city and district in
            // the views, the form data and the preferences, because both belong to the old region.
            showMyLocation(MapManager.getCoordinatesByRegionName(regionName, this, currentLocale), true);

            binding.step2Container.regionView.setText(regionName);

            binding.step2Container.cityView.setText("");
            binding.step2Container.districtView.setText("");

            saveUserInputToActiveFormData(STATE_ID, Integer.toString(regionId));
            saveUserInputToActiveFormData(CITY_ID, "0");
            saveUserInputToActiveFormData(SELECTED_CITY_NAME, "");
            saveUserInputToActiveFormData(DISTRICT_ID, "0");

            sPref.edit().putInt("region_id", regionId).putString("region_name", regionName)
                        .putInt("city_id", 0).putString("city_name", "")
                        .putInt("district_id", 0).putString("district_name", "")
                        .putInt("district_exists", 0).putString("street_id", "").apply();

            // Region ids 7, 10 and 11 toggle the metro container as well.
            // dataProvider.setupDefaultCityByRegionId answers through setupDefaultCityByRegionId,
            // which fills a default city for the new region.
            if (regionId > 0) {
                switch (regionId){
                    case 7:
                    case 10:
                    case 11:{
                        binding.step2Container.selectMetroStationContainer.setVisibility(View.VISIBLE);
                        break;
                    }
                    default:{
                        binding.step2Container.selectMetroStationContainer.setVisibility(View.GONE);
                        break;
                    }
                }
                dataProvider.setupDefaultCityByRegionId(regionId, this);
                addOrRemoveToRequiredFieldsArr(R.id.step_2_container_layout, R.id.view_select_region_item_layout, 1, binding.step2Container.viewSelectRegionItemLayout, false);
            } else {
                addOrRemoveToRequiredFieldsArr(R.id.step_2_container_layout, R.id.view_select_region_item_layout, 1, binding.step2Container.viewSelectRegionItemLayout, true);
            }
            // Cadastral validity depends on state_id, so the check runs again after a region
            // change and updates the warning without scrolling.
            isCadastralNumberCorrect(false);
        }
    });
    private final ActivityResultLauncher<Intent> operationTypeSelectorResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            int operationTypeId = result.getData().getIntExtra("list_item_id", 0);
            String operationTypeValue = result.getData().getStringExtra("list_item_name");

            binding.step2Container.operationTypeView.setText(DeviceParams.toUpperCaseFirstChar(operationTypeValue));
            // The preferences are written before updateAdditionalCharacteristics runs. That method
            // rebuilds through setupDraftParams, which reads the current operation type back from
            // the preferences through dataProvider.
            saveUserInputToActiveFormData(OPERATION_TYPE, Integer.toString(operationTypeId));
            sPref.edit().putInt(OPERATION_TYPE_ID, operationTypeId).putString(OPERATION_TYPE_NAME, operationTypeValue).apply();
            // The free-publication tip is keyed by category, realty type and operation, so any of
            // the three pickers re-evaluates it.
            showRestrictionMessageForFreePublication();

            updateAdditionalCharacteristics();
        }
    });
    private final ActivityResultLauncher<Intent> realtyTypeSelectorResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            int realtyTypeId = result.getData().getIntExtra("list_item_id", 0);
            String realtyTypeValue = result.getData().getStringExtra("list_item_name");

            // The same order as for operation type applies: preferences first, then the rebuild,
            // which rereads the realty type through dataProvider.getCurrentRealtyType.
            binding.step2Container.realtyTypeView.setText(DeviceParams.toUpperCaseFirstChar(realtyTypeValue));
            saveUserInputToActiveFormData(REALTY_TYPE, String.valueOf(realtyTypeId));
            sPref.edit().putInt(REALTY_TYPE_ID, realtyTypeId).putString(REALTY_TYPE_NAME, realtyTypeValue).apply();
            showRestrictionMessageForFreePublication();

            updateAdditionalCharacteristics();
        }
    });
    private final ActivityResultLauncher<Intent> categorySelectorResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            // A result without an id falls back to category 1, unlike the other pickers, which
            // fall back to 0.
            int categoryId = result.getData().getIntExtra("list_item_id", 1);
            String categoryValue = result.getData().getStringExtra("list_item_name");

            binding.step2Container.categoryView.setText(DeviceParams.toUpperCaseFirstChar(categoryValue));
            saveUserInputToActiveFormData(CATEGORY, Integer.toString(categoryId));
            saveUserInputToActiveFormData(CATEGORY_NAME, categoryValue);

            // A placeholder is shown while the default realty type for the new category is looked
            // up synchronously.
            binding.step2Container.realtyTypeView.setText(" ... ");
            Map<String, String> realtyTypeData = dataProvider.getDefaultRealtyTypeForAddingByCatId(categoryId);
            // A changed category replaces the realty type with the category's default.
            // Integer.parseInt throws if the provider returns no numeric realty_type_id.
            int realtyTypeId = Integer.parseInt(realtyTypeData.get(REALTY_TYPE_ID));
            String realtyTypeName = realtyTypeData.get(REALTY_TYPE_NAME);
            binding.step2Container.realtyTypeView.setText(DeviceParams.toUpperCaseFirstChar(realtyTypeName));
            saveUserInputToActiveFormData(REALTY_TYPE, Integer.toString(realtyTypeId));

            // The operation type is reset to 1, and its label to the default string resource, for
            // every new category.
            saveUserInputToActiveFormData("operation_type", "1");

            binding.step2Container.operationTypeView.setText(getString(R.string.default_dom_adding_oper_type));

            // All three selections are persisted before updateAdditionalCharacteristics, which
            // rebuilds every characteristic step from the preferences.
            sPref.edit().putInt(CATEGORY_ID, categoryId).putString(CATEGORY_NAME, categoryValue)
                    .putInt(REALTY_TYPE_ID, realtyTypeId).putString(REALTY_TYPE_NAME, realtyTypeName)
                    .putInt(OPERATION_TYPE_ID, 1).putString(OPERATION_TYPE_NAME, getString(R.string.default_dom_adding_oper_type))
                    .apply();

            showRestrictionMessageForFreePublication();

            updateAdditionalCharacteristics();

            // Street visibility, house number visibility and the digital inspection block all
            // depend on the category, so they are set again after the rebuild.
            setupShowHideStreetParams(categoryId);
            setupShowHideHouseNumber(categoryId);

            setupStep2DigitalInspectionBlockVisibility(categoryId);
        }
    });
    /**
     * Assigned in the constructor rather than at the declaration. Both count as registration
     * before onCreate, which registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> editRotatePhotosResultLauncher;

    /**
     * Built in onCreate from 124 dp and 72 dp values. startResizeAnimation runs it once, after
     * more than three photos are shown.
     */
    private ResizeAnimation resizeAnimation2Column;

    private Animation animShow;
    private Animation animHide;

    /**
     * The most recent price layout. setApartmentIsForFree and the checkbox for characteristic 1887
     * act on it, and it is null until generateAddCharactersFields builds the price group.
     */
    private PriceAddAdvertLayoutBinding priceAddAdvertLayoutBinding;

    /**
     * Created in onCreate. For new listings they are attached there; for edits,
     * setAddressForEditStep2 attaches each one only when that field is editable.
     */
    private TextWatcher houseNumberTextWatcher;
    private TextWatcher flatNumberTextWatcher;

    /**
     * The editor result handler is registered here because registerForActivityResult must be
     * called before the activity reaches STARTED, and the constructor qualifies.
     */
    public AddingAdvertActivity() {
        // Applies removals, reordering, rotation updates and the new main photo from the photo editor
        editRotatePhotosResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                // The counts are taken before removals and decremented alongside them, so the
                // later loops over photosToShow and uploadedPhotosArray use the reduced sizes.
                int photosCount = photosToShow.size();
                int uploadedCount = uploadedPhotosArray.length();

                ArrayList<String> removedPhotoUrls = result.getData().getStringArrayListExtra("removed_photo_urls");
                if (removedPhotoUrls != null && removedPhotoUrls.size() > 0) {
                    for (String removedUrl : removedPhotoUrls) {
                        Iterator<Map<String, Object>> iterator = photosToShow.iterator();
                        while (iterator.hasNext()) {
                            Map<String, Object> photo = iterator.next();
                            String photoUrl = (String) photo.get(PHOTO_URL);
                            if (removedUrl.equals(photoUrl)) {
                                iterator.remove();
                                photosCount--;

                                // A photo without photo_id in a draft that already has a reserved
                                // id is matched by the id derived from its URL. Every other photo
                                // is matched by URL against the uploaded records.
                                if (photo.get(PHOTO_ID) == null && realtyIdForPublish > 0) {
                                    String photoId = DeviceParams.getImageIdByUrl(photoUrl, Boolean.TRUE, "/").toString();
                                    for (int i = 0; i < uploadedCount; i++) {
                                        try {
                                            if (photoId.equals(uploadedPhotosArray.getJSONObject(i).getString(PHOTO_ID))) {
                                                uploadedPhotosArray.remove(i);
                                                uploadedCount--;
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    for (int i = 0; i < uploadedCount; i++) {
                                        try {
                                            if (removedUrl.equals(uploadedPhotosArray.getJSONObject(i).getString(PHOTO_URL))) {
                                                uploadedPhotosArray.remove(i);
                                                uploadedCount--;
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                // Each removed photo lowers the counter, and the label is rebuilt
                                // from the new count.
                                countAddedPhotos--;
                                binding.step1Container.countAddedPhotos.setText(getString(R.string.added_photos_v2) + " " + countAddedPhotos);
                            }
                        }
                    }

                    // The preference entry is removed rather than written empty when no uploaded
                    // photos remain, so setupDraftParams later finds no key at all.
                    SharedPreferences.Editor editor = sPref.edit();
                    if (uploadedPhotosArray.length() == 0) {
                        editor.remove("uploaded_photos_array");
                    } else {
                        editor.putString("uploaded_photos_array", uploadedPhotosArray.toString());
                    }
                    editor.apply();

                    // Index 0 is the add tile, so fewer than 2 entries means no real photos
                    // remain, and the empty placeholder replaces the grid.
                    if (photosToShow.size() < 2) {
                        binding.step1Container.emptyPhotoPager.setVisibility(View.VISIBLE);
                        binding.step1Container.photoPagerWithElement.setVisibility(View.GONE);
                    }

                    // With no uploaded photos left, new uploads are inserted right after the add
                    // tile again.
                    if (uploadedCount == 0) {
                        indexToPastePhotoToPager = 1;
                    }
                }

                // Reordering runs before the main-photo pass, so mainPhotoIndex below is computed
                // against the new order.
                handleChangePosition(result.getData());

                ArrayList<String> updatedPhotoUrls = result.getData().getStringArrayListExtra("updated_photo_urls");
                if (updatedPhotoUrls != null && updatedPhotoUrls.size() > 0) {
                    for (String updatedUrl : updatedPhotoUrls) {
                        for (int i = 0; i < photosCount; i++) {
                            Map<String, Object> photo = photosToShow.get(i);
                            String photoUrl = (String) photo.get(PHOTO_URL);
                            if (updatedUrl.contains(photoUrl)) {
                                // A rotated photo gets "?v=" plus the current Unix seconds
                                // appended to its URL, which changes the URL so that its image is
                                // fetched again instead of reused. Matching uses contains, because
                                // updatedUrl may carry such a suffix.
                                photo.put(PHOTO_URL, photoUrl + "?v=" + Long.toString(System.currentTimeMillis() / 1000L));
                            }
                        }
                    }
                }

                String newMainPhotoUrl = result.getData().getStringExtra("mainPhotoUrl");
                if (!newMainPhotoUrl.equals(mainPhotoUrl)) {
                    int mainPhotoIndex = 0;
                    for (int i = 0; i < photosCount; i++) {
                        Map<String, Object> photo = photosToShow.get(i);
                        String photoUrl = (String) photo.get(PHOTO_URL);
                        // contains matches even when one side carries a "?v=" suffix. The "adding"
                        // URL and an empty URL never become main.
                        if (newMainPhotoUrl.length() > 0 && !newMainPhotoUrl.equals("adding") && newMainPhotoUrl.contains(photoUrl)) {
                            photo.put(IS_MAIN_PHOTO, 1);

                            // Exactly one uploaded record gets is_main_photo 1, and every other
                            // record is set to 0.
                            for (int j = 0; j < uploadedCount; j++) {
                                try {
                                    JSONObject uploadedPhoto = uploadedPhotosArray.getJSONObject(j);
                                    if (newMainPhotoUrl.contains(uploadedPhoto.getString(PHOTO_URL))) {
                                        uploadedPhoto.put(IS_MAIN_PHOTO, 1);
                                    } else {
                                        uploadedPhoto.put(IS_MAIN_PHOTO, 0);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            // While editing, the server is told about the new main photo at once.
                            // A photo without photo_id uses the id derived from its URL.
                            if (isEditing) {
                                String photoId = (String) photo.get(PHOTO_ID);
                                if (photoId == null) {
                                    photoId = DeviceParams.getImageIdByUrl(photoUrl, Boolean.TRUE, "/").toString();
                                }
                                dataProvider.makePhotoMain(photoId, String.valueOf(realtyIdForEdit), userId, this);
                            }
                            mainPhotoIndex = i;
                        } else {
                            photo.put(IS_MAIN_PHOTO, 0);
                        }
                    }

                    // The new main photo moves to index 1, right after the add tile. When nothing
                    // matched, mainPhotoIndex stays 0 and the order is unchanged.
                    if (mainPhotoIndex > 0) {
                        Map<String, Object> mainPhoto = photosToShow.get(mainPhotoIndex);
                        photosToShow.remove(mainPhotoIndex);
                        photosToShow.add(1, mainPhoto);
                    }
                }

                lvPhotosGridViewAdapter.notifyDataSetChanged();
                // The photo warning returns to step 1 only when the counter reaches 0.
                addOrRemoveToRequiredFieldsArr(R.id.step_1_container, R.id.view_select_photo_item_layout, 1, binding.step1Container.viewSelectPhotoItemLayout, countAddedPhotos == 0);
            }
        });
    }



    //region Static

    public static boolean hasPermissions(Context context, String... permissions) {
        // Returns true below API 23, where permissions are granted at install, and when context or
        // permissions is null. Otherwise it returns false at the first permission that is not
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    //endregion



    //region Override methods

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: preferences and dataProvider are chosen first, because nearly every
        // later step reads sPref. Views are wired next, and the server requests that call back
        // into the form are started last.
        super.onCreate(savedInstanceState);

        // May start the web form and call finish(). finish does not return, so the rest of
        // onCreate still runs.
        checkIsNeedOpenWebForm();

        if (savedInstanceState != null && savedInstanceState.containsKey("ga_send_status")) {
            gaSendStatus = savedInstanceState.getBoolean("ga_send_status");
        }

        binding = ActivityAdvertAddingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        editIntent = getIntent();

        // When the keyboard closes, focus moves to the root view, which fires the focus-lost
        // listeners that save the house, flat, description and price fields.
        KeyboardVisibilityEvent.setEventListener(this, isOpen -> {
            if (!isOpen) {
                binding.activityAdding.requestFocus();
            }
        });

        currentLocale = LocaleProvider.getUserLocale();

        if (editIntent.hasExtra("realty_id")) {
            realtyIdForEdit = editIntent.getIntExtra("realty_id", 0);

            // The inspection extras are strings compared with "1". getStringExtra must return a
            // value whenever hasExtra is true.
            if (editIntent.hasExtra("inspected") && editIntent.getStringExtra("inspected").equals("1")) {
                isInspected = true;
            }

            if (editIntent.hasExtra("video_inspected") && editIntent.getStringExtra("video_inspected").equals("1")) {
                isVideoInspected = true;
            }

            if (realtyIdForEdit > 0) {
                isEditing = true;
                // The edit preferences are cleared because the server copy is reloaded through
                // domGetRealtyByIdForEdit and written into this file by generateAdvertForEdit.
                sPref = getSharedPreferences("edit_advert", MODE_PRIVATE);
                dataProvider = new DomDataProvider(this, sPref);

                sPref.edit().clear().apply();
            }
        } else {
            sPref = getSharedPreferences("adding_advert", MODE_PRIVATE);
            dataProvider = new DomDataProvider(this, sPref);

            // Reads the current region and city from the search preferences, so a fresh draft
            // starts where the user last searched.
            DomDataProvider searchProvider = new DomDataProvider(this, getSharedPreferences("dom_search", MODE_PRIVATE));

            try {
                // If realty_id_for_publish was stored as a string, getInt throws a
                // ClassCastException, which the catch handles by parsing the string form.
                realtyIdForPublish = sPref.getInt("realty_id_for_publish", 0);
            } catch (Exception exception) {
                realtyIdForPublish = Integer.parseInt(sPref.getString("realty_id_for_publish", "0"));
            }

            // -1 marks a draft whose region has never been set. The default 0 could not serve as
            // that marker because it is a real id value.
            int addingAdvertRegionId = sPref.getInt("region_id", -1);
            String addingAdvertRegionName = sPref.getString("region_name", "");
            int addingAdvertCityId = sPref.getInt("city_id", -1);
            String addingAdvertCityName = sPref.getString("city_name", "");

            Map<String, String> currentRegion = searchProvider.getCurrentRegion();
            int currentRegionId = Integer.parseInt(currentRegion.get("region_id"));
            String currentRegionName = currentRegion.get("region_name");

            Map<String, String> currentCity = searchProvider.getCurrentCity();
            int currentCityId = Integer.parseInt(currentCity.get("city_id"));
            String currentCityName = currentCity.get("city_name");

            // -1 is the "no region chosen yet" marker. The draft then takes region and city from
            // the current search settings, and the locals are updated so the comparison below
            // sees no difference.
            if (addingAdvertRegionId == -1) { // если регион не был выбран, устанавливаем все данные из поиска
                // Copies region and city from the search settings into the draft, then updates the
                // locals so the comparison below finds no difference.
                sPref.edit()
                        .putInt("region_id", currentRegionId)
                        .putString("region_name", currentRegionName)
                        .putInt("city_id", currentCityId)
                        .putString("city_name", currentCityName)
                        .apply();

                addingAdvertRegionId = currentRegionId;
                addingAdvertCityId = currentCityId;

                // The map starts centred on the city by name. Passing false keeps the clean button
                // hidden, because the user has typed nothing yet.
                if (currentCityName.length() > 0) {
                    LatLng mapLocation = MapManager.getCoordinatesByRegionName(currentCityName, this, currentLocale);
                    showMyLocation(mapLocation, false);
                }
            } else if (addingAdvertCityName.length() > 0) {
                LatLng mapLocation = MapManager.getCoordinatesByRegionName(addingAdvertCityName, this, currentLocale);
                showMyLocation(mapLocation, false);
            }

            // Counts every stored draft entry. More than 8 suggests real user input beyond the
            // defaults written above.
            int realtyParamsCount = sPref.getAll().size();
            String addingAdvertRealtySaleType = sPref.getString("realty_sale_type", "1");

            boolean addingAdvertOverwriteCoordinates = false;
            // A pin counts as user-placed when, rounded to 2 decimals, it differs from the
            // geocoded centre of the draft's city. For example, 50.40193 rounds through
            // Math.round(5040.193) = 5040 to 50.40, and a centre at 50.45 differs, so the result
            // is true.
            if (sPref.contains("add_location_latitude") && sPref.contains("add_location_longitude")) {
                double addingAdvertLatitude = Double.longBitsToDouble(sPref.getLong("add_location_latitude", Double.doubleToLongBits(50.4019)));
                double addingAdvertLongitude = Double.longBitsToDouble(sPref.getLong("add_location_longitude", Double.doubleToLongBits(30.531)));
                location = new LatLng(addingAdvertLatitude, addingAdvertLongitude);

                LatLng cityCoordinates = getLocation(addingAdvertCityName, addingAdvertRegionName);

                double latitudeRound = (double) Math.round(addingAdvertLatitude * 100) / 100;
                double longitudeRound = (double) Math.round(addingAdvertLongitude * 100) / 100;
                double cityLatitudeRound = (double) Math.round(cityCoordinates.latitude * 100) / 100;
                double cityLongitudeRound = (double) Math.round(cityCoordinates.longitude * 100) / 100;

                if ((latitudeRound != cityLatitudeRound) || (longitudeRound != cityLongitudeRound)) {
                    addingAdvertOverwriteCoordinates = true;
                }
            }

            // The clean button starts visible when the draft differs from a fresh form in size,
            // region, city, sale type or pin position.
            showToolbarBtnClean =
                    realtyParamsCount > 8 ||
                            currentRegionId != addingAdvertRegionId ||
                            currentCityId != addingAdvertCityId ||
                            !addingAdvertRealtySaleType.equals("1") ||
                            addingAdvertOverwriteCoordinates;
        }

        if (isEditing) {
            EventSender.sendAnalytic("edit_advert_page");
        } else {
            EventSender.sendAnalytic("add_advert_page");
        }

        if (editIntent.hasExtra("edit_active_advert")) {
            isActive = editIntent.getBooleanExtra("edit_active_advert", false);
        }

        // App-wide preferences holding the user id and login, separate from the per-form draft
        // file.
        sPrefDefault = getSharedPreferences("com.renvotix.dom_preferences", MODE_PRIVATE);

        pd = new ProgressDialog(this);
        inflater = LayoutInflater.from(this);
        cd = new ConnectionDetector(this);

        userId = sPrefDefault.getInt("user_id", 0);
        langCode = LocaleProvider.getLangId();
        locale = LocaleProvider.getUserLocale().getLanguage();

        setupActionBar();
        initAnimation();
        registerBroadcastRecievers();
        setupCustomMessage();

        // Starts the phone, package and restriction-message requests. Each response arrives later
        // through this activity's public callback methods.
        dataProvider.checkUserPhonesExists(this);
        dataProvider.getUserCommercialPackage(userId,null, this);

        dataProvider.getRestrictionMessageForFreePublication(userId, this);

        binding.descriptionContainer.makeTranslationButton.setOnClickListener(this);

        // Local folder for photo files prepared during adding. deletePhotosFromAddingDir removes
        // it after success and when the form is cleared.
        File externalFilesDir = new File(getFilesDir(), "for_dom_adding");
        if (!externalFilesDir.exists()) { // пытаемся создать папку для хранения фото
            externalFilesDir.mkdirs();
        }
        imagesFolder = externalFilesDir.getAbsolutePath();

        lvPhotosGridViewAdapter = new LVPhotosGridViewAdapter(this, photosToShow);

        binding.step1Container.emptyPhotoPager.setOnClickListener(getAddPhotoImageClickListener());
        binding.step1Container.photoPager.setAdapter(lvPhotosGridViewAdapter);
        // View type 0 is the add tile, which starts picking. Any other item opens the editor,
        // request code 12, after the storage and camera permission check.
        binding.step1Container.photoPager.setOnItemClickListener((parent, view, position, id) -> {
            if (lvPhotosGridViewAdapter.getItemViewType(position) == 0) {
                handleOnAddingButtonClick();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkUserPermissionToReadStorage(12); // нужно получить доступ к хранилищу
                } else {
                    permissionsGranted(12);
                }
            }
        });

        // Enlarges the photo grid once, after more than three photos are shown.
        resizeAnimation2Column = new ResizeAnimation(
                binding.step1Container.photoPager,
                DeviceParams.convertDpToPixels(124, this),
                DeviceParams.convertDpToPixels(72, this)
        );
        resizeAnimation2Column.setDuration(800);

        // The video row opens the link dialog, and the remove button clears the preview together
        // with the stored youtube_link.
        binding.step1Container.addVideoLinkContainer.setOnClickListener(getAddVideoLinkClickListener());
        binding.step1Container.removeVideoLinkPhotoBtn.setOnClickListener(view -> clearVideoPreview());

        // Restores the house and flat numbers from the draft before their watchers are attached,
        // so the restore itself does not run watcher logic.
        String houseNumberPreferencesValue = sPref.getString("house_number", "");
        String flatNumberPreferencesValue = sPref.getString("flat_number", "");

        if (!TextUtils.isEmpty(houseNumberPreferencesValue)) {
            showHouseOnMap(houseNumberPreferencesValue);
            binding.step2Container.houseNumber.setText(houseNumberPreferencesValue);
            activeFormData.put("building_number_str", houseNumberPreferencesValue);
        }

        if (!TextUtils.isEmpty(flatNumberPreferencesValue)) {
            binding.step2Container.flatNumber.setText(flatNumberPreferencesValue);
            activeFormData.put("flat_number", flatNumberPreferencesValue);
        }

        houseNumberTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Input "0" is cleared. Dots are stripped, and because setText re-enters this
                // watcher with the new text, a value such as "12.3" ends up as "123" with the
                // cursor at the end.
                String editableString = editable.toString();

                boolean isZeroOrEmpty = editableString.equals("0");
                if (isZeroOrEmpty) {
                    binding.step2Container.houseNumber.setText("");
                }

                if (editableString.contains(".")) {
                    editableString = editableString.replaceAll("\\.", "");
                    binding.step2Container.houseNumber.setText(editableString);
                    binding.step2Container.houseNumber.setSelection(editableString.length());
                }

                // The house number is required while it is "0" or empty. Leaving it keeps the step
                // 2 warning.
                addOrRemoveToRequiredFieldsArr(
                        R.id.step_2_container_layout,
                        R.id.view_select_house_number_item_layout,
                        1, // 1 - индекс шага #2
                        binding.step2Container.viewSelectHouseNumberItemLayout,
                        isZeroOrEmpty || editableString.isEmpty()
                );

                // обновляю статус цифровой инспекции на шаге #2
                setupStep2DigitalInspectionStatus();
            }

            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
        };

        flatNumberTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The same zero and dot cleanup as the house field, but the flat number is never
                // added to requiredFieldsStep2.
                String editableString = editable.toString();

                boolean isZero = editableString.equals("0");
                if (isZero) {
                    binding.step2Container.flatNumber.setText("");
                }

                if (editableString.contains(".")) {
                    editableString = editableString.replaceAll("\\.", "");
                    binding.step2Container.flatNumber.setText(editableString);
                    binding.step2Container.flatNumber.setSelection(editableString.length());
                }

                // обновляю статус цифровой инспекции на шаге #2
                setupStep2DigitalInspectionStatus();
            }

            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
        };

        // Слушатели номера дома и квартиры только при добавлении объявления
        if (!isEditing) {
            binding.step2Container.houseNumber.addTextChangedListener(houseNumberTextWatcher);
            binding.step2Container.flatNumber.addTextChangedListener(flatNumberTextWatcher);
        }

        // On focus loss the trimmed house number is saved or removed in both stores. A non-empty
        // value re-geocodes street plus house.
        binding.step2Container.houseNumber.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                String currentHouseNumber = binding.step2Container.houseNumber.getText().toString().trim();

                SharedPreferences.Editor editor = sPref.edit();
                if (currentHouseNumber.length() > 0) {
                    saveUserInputToActiveFormData("building_number_str", currentHouseNumber);
                    editor.putString("house_number", currentHouseNumber);

                    showHouseOnMap(currentHouseNumber);
                } else {
                    activeFormData.remove("building_number_str");
                    editor.remove("house_number");
                }
                editor.apply();
            }
        });

        // Same save-or-remove rule for the flat number, without any map update.
        binding.step2Container.flatNumber.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                String currentFlatNumber = binding.step2Container.flatNumber.getText().toString().trim();

                SharedPreferences.Editor editor = sPref.edit();
                if (currentFlatNumber.length() > 0) {
                    saveUserInputToActiveFormData("flat_number", currentFlatNumber);
                    editor.putString("flat_number", currentFlatNumber);
                } else {
                    activeFormData.remove("flat_number");
                    editor.remove("flat_number");
                }
                editor.apply();
            }
        });

        // Tapping the whole row toggles its checkbox, which in turn fires the checkbox listener
        // below.
        binding.step2Container.houseNumberCheckboxRow.setOnClickListener(view ->
                binding.step2Container.showHouseNumberChb.setChecked(!binding.step2Container.showHouseNumberChb.isChecked())
        );

        binding.step2Container.flatNumberCheckboxRow.setOnClickListener(view ->
                binding.step2Container.showFlatNumberChb.setChecked(!binding.step2Container.showFlatNumberChb.isChecked())
        );

        // The listener is attached before setChecked, so restoring a saved 1 over the unchecked
        // default also writes the form value. The explicit put below covers the case where
        // setChecked changes nothing.
        binding.step2Container.showHouseNumberChb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            saveUserInputToActiveFormData("is_show_building", isChecked ? "1" : "0");
            sPref.edit().putInt("is_show_building", isChecked ? 1 : 0).apply();
        });

        // The building is shown by default: a missing preference reads as 1.
        final int isShowBuildingValue = sPref.getInt("is_show_building", 1);
        binding.step2Container.showHouseNumberChb.setChecked(isShowBuildingValue > 0);
        activeFormData.put("is_show_building", Integer.toString(isShowBuildingValue));

        binding.step2Container.showFlatNumberChb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            saveUserInputToActiveFormData("is_show_flat", isChecked ? "1" : "0");
            sPref.edit().putInt("is_show_flat", isChecked ? 1 : 0).apply();
        });

        final int flatNumberVisibleValue = sPref.getInt("is_show_flat", 1);
        binding.step2Container.showFlatNumberChb.setChecked(flatNumberVisibleValue != 0);
        activeFormData.put("is_show_flat", Integer.toString(flatNumberVisibleValue));

        binding.step2Container.showStreetNameContainer.setOnClickListener(v ->
                binding.step2Container.showStreetNameCheckbox.setChecked(!binding.step2Container.showStreetNameCheckbox.isChecked())
        );

        // The street visibility preference is a boolean, unlike the int flags for building and
        // flat. setupShowHideStreetParams reads it with getBoolean.
        binding.step2Container.showStreetNameCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            saveUserInputToActiveFormData("show_street", isChecked ? "1" : "0");
            sPref.edit().putBoolean("is_show_street", isChecked).apply();
        });

        // Restoring a stored link rebuilds the preview. setVideoPreview saves the link again only
        // after the thumbnail loads.
        String youtubeLinkValue = sPref.getString("youtube_link", "");
        if (youtubeLinkValue.length() > 0) {
            setVideoPreview(youtubeLinkValue);
        }

        // The add tile must be element 0 before any photo is inserted, because
        // indexToPastePhotoToPager starts at 1.
        Map<String, Object> addPhotoMap = new HashMap<>();
        addPhotoMap.put("photo_url", "adding");
        photosToShow.add(0, addPhotoMap);
        lvPhotosGridViewAdapter.notifyDataSetChanged();

        setupStep2DigitalInspectionBlockClickListeners();

        // Every picker row goes to onClick, which opens ListActivity with a category string
        // selecting the list.
        binding.step2Container.viewSelectCategory.setOnClickListener(this);
        binding.step2Container.viewSelectRealtyType.setOnClickListener(this);
        binding.step2Container.viewSelectOperationType.setOnClickListener(this);
        binding.step2Container.viewSelectRegion.setOnClickListener(this);
        binding.step2Container.viewSelectCity.setOnClickListener(this);
        binding.step2Container.viewSelectMetroStation.setOnClickListener(this);
        binding.step2Container.viewSelectDistrict.setOnClickListener(this);

        binding.agreement.setOnClickListener(v -> {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("request_url", getString(R.string.offert_link));
            intent.putExtra("window_title", getString(R.string.agreement_link_title));
            startActivity(intent);
        });

        // Lets the multi-line description scroll itself by stopping the outer scroll view from
        // taking the touch. Returning false keeps normal touch handling.
        binding.descriptionContainer.advertDescription.setOnTouchListener((view, motionEvent) -> {
            binding.addingForm.requestDisallowInterceptTouchEvent(true);
            return false;
        });

        binding.descriptionContainer.advertDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(Editable editable) {
                // The translate button shows while there is text. It hides only when both the
                // description and its translation are empty.
                if (editable.toString().length() > 0) {
                    binding.descriptionContainer.makeTranslationButton.setVisibility(View.VISIBLE);
                } else {
                    if (binding.descriptionContainer.advertDescriptionTranslation.getText().length() == 0) {
                        binding.descriptionContainer.makeTranslationButton.setVisibility(View.GONE);
                        binding.descriptionContainer.translatedTextBlock.setVisibility(View.GONE);
                    }
                }
            }
        });

        // The typed text goes under "description" when langCode is 2 and under "description_uk"
        // otherwise. In the preferences it is always stored as "description".
        binding.descriptionContainer.advertDescription.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                SharedPreferences.Editor editor = sPref.edit();
                String descriptionText = binding.descriptionContainer.advertDescription.getText().toString().trim();

                if (descriptionText.length() > 0) {
                    if (langCode == 2) {
                        saveUserInputToActiveFormData("description", descriptionText);
                    } else {
                        saveUserInputToActiveFormData("description_uk", descriptionText);
                    }
                    editor.putString("description", descriptionText);
                } else {
                    if (langCode == 2) {
                        activeFormData.remove("description");
                    } else {
                        activeFormData.remove("description_uk");
                    }
                    editor.remove("description");
                }
                editor.apply();
            }
        });

        // The translation field uses the opposite form key to the description and is stored in the
        // preferences as "description_translated".
        binding.descriptionContainer.advertDescriptionTranslation.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                SharedPreferences.Editor editor = sPref.edit();
                String translatedText = binding.descriptionContainer.advertDescriptionTranslation.getText().toString().trim();

                if (translatedText.length() > 0) {
                    if (langCode == 2) {
                        saveUserInputToActiveFormData("description_uk", translatedText);
                    } else {
                        saveUserInputToActiveFormData("description", translatedText);
                    }
                    editor.putString("description_translated", translatedText);
                } else {
                    if (langCode == 2) {
                        activeFormData.remove("description_uk");
                    } else {
                        activeFormData.remove("description");
                    }
                    editor.remove("description_translated");
                }
                editor.apply();
            }
        });

        binding.descriptionContainer.advertDescriptionTranslation.setOnTouchListener((view, motionEvent) -> {
            binding.addingForm.requestDisallowInterceptTouchEvent(true);
            return false;
        });

        // A stored street name satisfies the street requirement and is placed in the search view
        // without submitting a query.
        final String streetNameValue = sPref.getString("street_name", "");
        if (!TextUtils.isEmpty(streetNameValue)) {
            addOrRemoveToRequiredFieldsArr(
                    R.id.step_2_container_layout,
                    R.id.view_select_street_item_layout,
                    1, // 1 - индекс шага #2
                    binding.step2Container.viewSelectStreetItemLayout,
                    false
            );

            binding.step2Container.streetName.setQuery(streetNameValue, false);
            showStreetOnMap(streetNameValue, "", "");
        }

        // Street search listeners are wired here only for new listings. For edits,
        // setAddressForEditStep2 wires them when the street is still editable.
        if (!isEditing) {
            setupComponentsForInputStreetName();
        }

        // Inspected listings skip step 1, lock its header behind the explanation dialog and show
        // steps 1 to 3 as done. activeStepTitleLayout stays null on this path.
        if (hasInspection()) {
            binding.step1Container.step1Container.setVisibility(View.GONE);

            binding.step1TitleLayout.setOnClickListener(v -> showEditInspectAdvertInfo());

            pointAddingMenuSetDone(binding.step1Icon);
            pointAddingMenuSetDone(binding.step2Icon);
            pointAddingMenuSetDone(binding.step3Icon);
        } else {
            activeStepTitleLayout = binding.step1TitleLayout;
            activeStepContainer = binding.step1Container.step1Container;

            // Header click: an open step 1 is validated and then collapsed. Otherwise the first
            // other open step that still has required fields, or a wrong cadastral number for step
            // 3, is marked and scrolled to. Step 1 opens only when no open step blocks it.
            activeStepTitleLayout.setOnClickListener(v -> {
                binding.step1Container.step1Container.clearFocus();

                if (binding.step1Container.step1Container.getVisibility() == View.VISIBLE) {
                    if (requiredFieldsStep1.size() > 0) {
                        markRequiredFields(requiredFieldsStep1);
                    } else {
                        tryEnableAddAdvertBtn();
                        pointAddingMenuHide(binding.step1Container.step1Container, binding.step1Icon);
                    }
                } else {
                    if ((binding.step2Container.step2ContainerLayout.getVisibility() == View.VISIBLE) &&
                            (requiredFieldsStep2.size() > 0)
                    ) {

                        markRequiredFields(requiredFieldsStep2);
                        scrollToFirstRequiredFields(requiredFieldsStep2);

                    } else if ((binding.step3Container.getVisibility() == View.VISIBLE) &&
                            (requiredFieldsStep3.size() > 0 || !isCadastralNumberCorrect(true))
                    ) {
                        markRequiredFields(requiredFieldsStep3);
                        scrollToFirstRequiredFields(requiredFieldsStep3);

                    } else if ((binding.step4Container.getVisibility() == View.VISIBLE) &&
                            (requiredFieldsStep4.size() > 0)
                    ) {

                        markRequiredFields(requiredFieldsStep4);
                        scrollToFirstRequiredFields(requiredFieldsStep4);

                    } else {
                        changePointAddingMenuStatus(
                                binding.step1Container.step1Container,
                                binding.step1Icon,
                                binding.step1TitleLayout,
                                binding.startLineLayout
                        );
                    }
                }
            });
        }

        // Next on step 1 advances only when requiredFieldsStep1 is empty. The current header is
        // clicked first so that its own validate-and-collapse path runs.
        binding.step1Container.step1NextButton.setOnClickListener(v -> {
            binding.step1Container.step1Container.clearFocus();

            if (requiredFieldsStep1.size() > 0) {
                markRequiredFields(requiredFieldsStep1);
            } else {
                tryEnableAddAdvertBtn();

                if (activeStepTitleLayout != null) {
                    // Clicking the current header runs that step's own validate-and-collapse path
                    // before the next step opens. activeStepTitleLayout is left null on the
                    // inspection path, hence the null check.
                    activeStepTitleLayout.performClick();
                }

                // Opens step 2 and scrolls to the bottom of the step 1 header, which places step 2
                // right below it.
                changePointAddingMenuStatus(
                        binding.step2Container.step2ContainerLayout,
                        binding.step2Icon,
                        binding.step2TitleLayout,
                        binding.step1TitleLayout
                );
            }

            // Runs on every press, even when validation fails. The method returns at once when an
            // id already exists or a request is pending.
            getRealtyIdForFutureAdvert();
        });

        // Same blocking rule as the step 1 header, applied to step 2.
        binding.step2TitleLayout.setOnClickListener(v -> {
            binding.step2Container.step2ContainerLayout.clearFocus();

            if (binding.step2Container.step2ContainerLayout.getVisibility() == View.VISIBLE) {
                if (requiredFieldsStep2.size() > 0) {
                    markRequiredFields(requiredFieldsStep2);
                    scrollToFirstRequiredFields(requiredFieldsStep2);
                } else {
                    tryEnableAddAdvertBtn();
                    pointAddingMenuHide(binding.step2Container.step2ContainerLayout, binding.step2Icon);
                }
            } else {
                if ((binding.step1Container.step1Container.getVisibility() == View.VISIBLE) &&
                        (requiredFieldsStep1.size() > 0)
                ) {

                    markRequiredFields(requiredFieldsStep1);
                    scrollToFirstRequiredFields(requiredFieldsStep1);

                } else if ((binding.step3Container.getVisibility() == View.VISIBLE) &&
                        (requiredFieldsStep3.size() > 0 || !isCadastralNumberCorrect(true))
                ) {
                    markRequiredFields(requiredFieldsStep3);
                    scrollToFirstRequiredFields(requiredFieldsStep3);

                } else if ((binding.step4Container.getVisibility() == View.VISIBLE) &&
                        (requiredFieldsStep4.size() > 0)
                ) {

                    markRequiredFields(requiredFieldsStep4);
                    scrollToFirstRequiredFields(requiredFieldsStep4);

                } else {
                    changePointAddingMenuStatus(
                            binding.step2Container.step2ContainerLayout,
                            binding.step2Icon,
                            binding.step2TitleLayout,
                            binding.step1TitleLayout
                    );
                }
            }
        });

        // With an inspection, step 3 is skipped and step 4 opens. Otherwise the cadastral field
        // logic is attached before step 3 is shown.
        binding.step2Container.step2NextButton.setOnClickListener(v -> {
            binding.step2Container.step2ContainerLayout.clearFocus();

            if (requiredFieldsStep2.size() > 0) {
                markRequiredFields(requiredFieldsStep2);
                scrollToFirstRequiredFields(requiredFieldsStep2);
            } else {
                if (activeStepTitleLayout != null) {
                    activeStepTitleLayout.performClick();
                }

                if (hasInspection()) {
                    changePointAddingMenuStatus(
                            binding.step4Container,
                            binding.step4Icon,
                            binding.step4TitleLayout,
                            binding.step3TitleLayout
                    );
                } else {
                    setupCadastralEditTextIfNeeded();

                    changePointAddingMenuStatus(
                            binding.step3Container,
                            binding.step3Icon,
                            binding.step3TitleLayout,
                            binding.step2TitleLayout
                    );
                }
            }
        });

        if (hasInspection()) {
            binding.step3TitleLayout.setOnClickListener(v -> showEditInspectAdvertInfo());
        } else {
            // Step 3 is also held back by a cadastral number that does not fit the selected
            // region, even when its map is empty.
            binding.step3TitleLayout.setOnClickListener(v -> {
                if (binding.step3Container.getVisibility() == View.VISIBLE) {
                    binding.step3Container.clearFocus();

                    if (requiredFieldsStep3.size() > 0 || !isCadastralNumberCorrect(true)) {
                        markRequiredFields(requiredFieldsStep3);
                        scrollToFirstRequiredFields(requiredFieldsStep3);
                    } else {
                        tryEnableAddAdvertBtn();
                        pointAddingMenuHide(binding.step3Container, binding.step3Icon);
                    }
                } else {
                    if ((binding.step1Container.step1Container.getVisibility() == View.VISIBLE) &&
                            (requiredFieldsStep1.size() > 0)
                    ) {

                        markRequiredFields(requiredFieldsStep1);
                        scrollToFirstRequiredFields(requiredFieldsStep1);

                    } else if ((binding.step2Container.step2ContainerLayout.getVisibility() == View.VISIBLE) &&
                            (requiredFieldsStep2.size() > 0)
                    ) {

                        markRequiredFields(requiredFieldsStep2);
                        scrollToFirstRequiredFields(requiredFieldsStep2);

                    } else if ((binding.step4Container.getVisibility() == View.VISIBLE) &&
                            (requiredFieldsStep4.size() > 0)
                    ) {

                        markRequiredFields(requiredFieldsStep4);
                        scrollToFirstRequiredFields(requiredFieldsStep4);

                    } else {
                        setupCadastralEditTextIfNeeded();

                        changePointAddingMenuStatus(
                                binding.step3Container,
                                binding.step3Icon,
                                binding.step3TitleLayout,
                                binding.step2TitleLayout
                        );
                    }
                }
            });
        }

        // A wrong cadastral number stops here without marking anything further;
        // isCadastralNumberCorrect has already shown its warning and scrolled to it.
        binding.step3NextButton.setOnClickListener(v -> {
            binding.step3Container.clearFocus();

            int requiredFields = requiredFieldsStep3.size();

            if (isCadastralNumberCorrect(true)) {
                if (requiredFields > 0) {
                    markRequiredFields(requiredFieldsStep3);
                    scrollToFirstRequiredFields(requiredFieldsStep3);
                } else {
                    tryEnableAddAdvertBtn();

                    // Runs at click time, after the listener set below, so it replaces that one.
                    // Once step 3 has passed validation, tapping the step 4 header only opens it
                    // and skips the cross-step checks.
                    binding.step4TitleLayout.setOnClickListener(v1 -> changePointAddingMenuStatus(
                            binding.step4Container,
                            binding.step4Icon,
                            binding.step4TitleLayout,
                            binding.step3TitleLayout));

                    if (activeStepTitleLayout != null) {
                        activeStepTitleLayout.performClick();
                    }

                    changePointAddingMenuStatus(
                            binding.step4Container,
                            binding.step4Icon,
                            binding.step4TitleLayout,
                            binding.step3TitleLayout
                    );
                }
            }
        });

        // Same blocking rule as the other headers, applied to step 4.
        binding.step4TitleLayout.setOnClickListener(v -> {
            if (binding.step4Container.getVisibility() == View.VISIBLE) {
                binding.step4Container.clearFocus();

                if (requiredFieldsStep4.size() > 0) {
                    markRequiredFields(requiredFieldsStep4);
                    scrollToFirstRequiredFields(requiredFieldsStep4);
                } else {
                    tryEnableAddAdvertBtn();
                    pointAddingMenuHide(binding.step4Container, binding.step4Icon);
                }
            } else {
                if ((binding.step1Container.step1Container.getVisibility() == View.VISIBLE) &&
                        (requiredFieldsStep1.size() > 0)
                ) {

                    markRequiredFields(requiredFieldsStep1);
                    scrollToFirstRequiredFields(requiredFieldsStep1);

                } else if ((binding.step2Container.step2ContainerLayout.getVisibility() == View.VISIBLE) &&
                        (requiredFieldsStep2.size() > 0)
                ) {

                    markRequiredFields(requiredFieldsStep2);
                    scrollToFirstRequiredFields(requiredFieldsStep2);

                } else if ((binding.step3Container.getVisibility() == View.VISIBLE) &&
                        (requiredFieldsStep3.size() > 0 || !isCadastralNumberCorrect(true))
                ) {
                    markRequiredFields(requiredFieldsStep3);
                    scrollToFirstRequiredFields(requiredFieldsStep3);

                } else {
                    changePointAddingMenuStatus(
                            binding.step4Container,
                            binding.step4Icon,
                            binding.step4TitleLayout,
                            binding.step3TitleLayout
                    );
                }
            }
        });

        // Next on step 4 advances only when no price or other step 4 field is still required.
        binding.step4NextButton.setOnClickListener(v -> {
            binding.step4Container.clearFocus();

            if (requiredFieldsStep4.size() > 0) {
                markRequiredFields(requiredFieldsStep4);
                scrollToFirstRequiredFields(requiredFieldsStep4);
            } else {
                tryEnableAddAdvertBtn();

                // This replaces the step 5 header listener set below once step 4 is valid. From
                // then on, the header opens step 5 directly and does not check whether the other
                // steps are still incomplete.
                binding.descriptionContainer.step5TitleLayout.setOnClickListener(v1 -> changePointAddingMenuStatus(
                        binding.descriptionContainer.step5Container,
                        binding.descriptionContainer.step5Icon,
                        binding.descriptionContainer.step5TitleLayout,
                        binding.step4TitleLayout));

                if (activeStepTitleLayout != null) {
                    activeStepTitleLayout.performClick();
                }

                changePointAddingMenuStatus(
                        binding.descriptionContainer.step5Container,
                        binding.descriptionContainer.step5Icon,
                        binding.descriptionContainer.step5TitleLayout,
                        binding.step4TitleLayout
                );
            }
        });

        // Step 5 has no required fields, so an open step 5 collapses without validation.
        binding.descriptionContainer.step5TitleLayout.setOnClickListener(v -> {
            if (binding.descriptionContainer.step5Container.getVisibility() == View.VISIBLE) {
                binding.descriptionContainer.step5Container.clearFocus();

                pointAddingMenuHide(
                        binding.descriptionContainer.step5Container,
                        binding.descriptionContainer.step5Icon
                );
            } else {
                if ((binding.step1Container.step1Container.getVisibility() == View.VISIBLE) &&
                        (requiredFieldsStep1.size() > 0)
                ) {

                    markRequiredFields(requiredFieldsStep1);
                    scrollToFirstRequiredFields(requiredFieldsStep1);

                } else if ((binding.step2Container.step2ContainerLayout.getVisibility() == View.VISIBLE) &&
                        (requiredFieldsStep2.size() > 0)
                ) {

                    markRequiredFields(requiredFieldsStep2);
                    scrollToFirstRequiredFields(requiredFieldsStep2);

                } else if ((binding.step3Container.getVisibility() == View.VISIBLE) &&
                        (requiredFieldsStep3.size() > 0 || !isCadastralNumberCorrect(true))
                ) {
                    markRequiredFields(requiredFieldsStep3);
                    scrollToFirstRequiredFields(requiredFieldsStep3);

                } else if ((binding.step4Container.getVisibility() == View.VISIBLE) &&
                        (requiredFieldsStep4.size() > 0)
                ) {
                    markRequiredFields(requiredFieldsStep4);
                    scrollToFirstRequiredFields(requiredFieldsStep4);

                } else {
                    changePointAddingMenuStatus(
                            binding.descriptionContainer.step5Container,
                            binding.descriptionContainer.step5Icon,
                            binding.descriptionContainer.step5TitleLayout,
                            binding.step4TitleLayout
                    );
                }
            }
        });

        // Hides the keyboard before leaving the description, so its focus-lost listener saves the
        // text.
        binding.descriptionContainer.step5NextButton.setOnClickListener(v -> {
            DeviceParams.hideKeyboard(this);
            binding.descriptionContainer.step5Container.clearFocus();

            // This replaces the step 6 header listener set below when leaving step 5. Step 5 has no
            // required fields, so nothing is validated before the swap.
            binding.step6TitleLayout.setOnClickListener(v1 -> changePointAddingMenuStatus(
                    binding.expandableListStep6,
                    binding.step6Icon,
                    binding.step6TitleLayout,
                    binding.descriptionContainer.step5TitleLayout));

            if (activeStepTitleLayout != null) {
                activeStepTitleLayout.performClick();
            }

            changePointAddingMenuStatus(
                    binding.expandableListStep6,
                    binding.step6Icon,
                    binding.step6TitleLayout,
                    binding.descriptionContainer.step5TitleLayout
            );
        });

        // Step 6 collapses without validation, because no step 6 field is ever entered into a
        // required map.
        binding.step6TitleLayout.setOnClickListener(v -> {
            if (binding.expandableListStep6.getVisibility() == View.VISIBLE) {
                binding.expandableListStep6.clearFocus();

                pointAddingMenuHide(binding.expandableListStep6, binding.step6Icon);
            } else {
                if ((binding.step1Container.step1Container.getVisibility() == View.VISIBLE) &&
                        (requiredFieldsStep1.size() > 0)
                ) {

                    markRequiredFields(requiredFieldsStep1);
                    scrollToFirstRequiredFields(requiredFieldsStep1);

                } else if ((binding.step2Container.step2ContainerLayout.getVisibility() == View.VISIBLE) &&
                        (requiredFieldsStep2.size() > 0)
                ) {

                    markRequiredFields(requiredFieldsStep2);
                    scrollToFirstRequiredFields(requiredFieldsStep2);

                } else if ((binding.step3Container.getVisibility() == View.VISIBLE) &&
                        (requiredFieldsStep3.size() > 0 || !isCadastralNumberCorrect(true))
                ) {

                    markRequiredFields(requiredFieldsStep3);
                    scrollToFirstRequiredFields(requiredFieldsStep3);

                } else if ((binding.step4Container.getVisibility() == View.VISIBLE) &&
                        (requiredFieldsStep4.size() > 0)
                ) {

                    markRequiredFields(requiredFieldsStep4);
                    scrollToFirstRequiredFields(requiredFieldsStep4);

                } else {
                    changePointAddingMenuStatus(
                            binding.expandableListStep6,
                            binding.step6Icon,
                            binding.step6TitleLayout,
                            binding.descriptionContainer.step5TitleLayout
                    );
                }
            }
        });

        if (isEditing) { // если это редактирование объявления
            binding.addAdvertBtn.setText(getString(R.string.save_advert));
            // The listing is fetched from the server, and generateAdvertForEdit fills the form
            // when it arrives. The location block stays non-editable.
            dataProvider.domGetRealtyByIdForEdit(String.valueOf(realtyIdForEdit), this);

            if (hasInspection()) {
                binding.step2Container.advertLocationLayout.setOnClickListener(
                        v -> showEditInspectAdvertInfo());
            } else {
                binding.step2Container.advertLocationLayout.setOnClickListener(
                        v -> Toast.makeText(
                                this,
                                getString(R.string.advert_not_edit_field),
                                Toast.LENGTH_SHORT
                        ).show());
            }
        } else {
            // setupDraftParams loads uploadedPhotosArray from the preferences, and
            // addDefaultImageToPager reads that array, so this order is required.
            setupDraftParams();
            addDefaultImageToPager();

            //region set click listener on advertAddress block

            binding.step2Container.advertLocationLayout.setOnClickListener(v -> {
                // Opens the map picker, whose result viewAddAdvertResultLauncher reads back from
                // the preferences.
                Intent intent = new Intent(this, AddingAdvertMapActivity.class);
                if (realtyIdForEdit > 0) {
                    intent.putExtra("realty_id", realtyIdForEdit);
                }
                viewAddAdvertResultLauncher.launch(intent);
            });

            //endregion
        }

        IntentFilter intentFilterRefresh = new IntentFilter();
        intentFilterRefresh.addAction("com.renvotix.dom.ACTION_REFRESH");
        // The refresh broadcast recreates the activity. It is registered only for this app,
        // because RECEIVER_NOT_EXPORTED keeps other apps out.
        ContextCompat.registerReceiver(this, refreshReceiver, intentFilterRefresh, ContextCompat.RECEIVER_NOT_EXPORTED);

        // Photos passed in by the caller through "photo_urls" and "mainPhotoUrl" are imported
        // under request code 14 once permissions are granted.
        if (!isEditing &&
                editIntent.hasExtra("photo_urls") &&
                editIntent.hasExtra("mainPhotoUrl")
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkUserPermissionToReadStorage(14); // нужно получить доступ к хранилищу
            } else {
                permissionsGranted(14);
            }
        }

        if (editIntent.hasExtra("edit_price")) {
            isPriceInFocus = editIntent.getBooleanExtra("edit_price", false);
        }

        // При добавлении на шаге #2 показываем основные параметры вместо формы редактирования
        if (!isEditing) {
            binding.step2Container.addingStep2MainParams.setVisibility(View.VISIBLE);
            binding.step2Container.editFormStep2Container.setVisibility(View.GONE);
        }

        // Registers the registration date launcher. This must stay in onCreate, before the STARTED
        // state.
        initResultLaunchers();

        dataProvider.checkUserIsLoginned(this, null);

        // Starts the debounced street search subscription. It has to come after dataProvider
        // exists, because each event calls it.
        initStreetAutoComplete();
    }

    //endregion



    private void setupCustomMessage() {
        // Posted to the root view so it runs after the first layout pass. Any failure to read or
        // parse the remote-config JSON hides the banner.
        binding.getRoot().post(() -> {
            CustomMessage message;
            try {
                String json = FirebaseRemoteConfig.getInstance().getString("message_adding_form");
                message = SocketClient.INSTANCE.getGson().fromJson(json, CustomMessage.class);
            } catch (Exception e) {
                binding.customMessageBinding.customMessageContainer.setVisibility(View.GONE);
                return;
            }
            // A null message, or one whose enable flag is off, hides the banner.
            if (message == null || !message.getEnable()) {
                binding.customMessageBinding.customMessageContainer.setVisibility(View.GONE);
                return;
            }
            binding.customMessageBinding.customMessageContainer.setVisibility(View.VISIBLE);
            // Title and message share the text colour from the message, falling back to the given
            // colour resource. An empty title or text hides that line only.
            int textColor = message.textColor(this, R.color.color_dark_design_v2);
            String title = message.getTitle();
            String text = message.getMessage();
            if (TextUtils.isEmpty(title)) {
                binding.customMessageBinding.title.setVisibility(View.GONE);
            } else {
                binding.customMessageBinding.title.setText(title);
                binding.customMessageBinding.title.setTextColor(textColor);
                binding.customMessageBinding.title.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(text)) {
                binding.customMessageBinding.message.setVisibility(View.GONE);
            } else {
                binding.customMessageBinding.message.setText(text);
                binding.customMessageBinding.message.setTextColor(textColor);
                binding.customMessageBinding.message.setVisibility(View.VISIBLE);
            }
            binding.customMessageBinding.customMessageContainer.setBackgroundTintList(
                    message.backgroundColor(this, R.color.color_background_yellow));
        });
    }

    /**
     * The adapter starts with a null cursor. showAutoCompleteStreet swaps in suggestion rows, and
     * onSuggestionClick reads them back by column name.
     */
    private void setupComponentsForInputStreetName() {
        binding.step2Container.streetName.setOnQueryTextListener(this);
        binding.step2Container.streetName.setOnSuggestionListener(this);
        String[] from = new String[]{SearchManager.SUGGEST_COLUMN_TEXT_1};
        int[] to = new int[]{android.R.id.text1};

        suggestionsAdapterStreetView = new SimpleCursorAdapter(this,
                android.R.layout.simple_list_item_1,
                null,
                from,
                to,
                CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        binding.step2Container.streetName.setSuggestionsAdapter(suggestionsAdapterStreetView);
    }

    /**
     * Geocodes "street, house" for the map. Without a stored street nothing is geocoded, because a
     * bare house number is not searched.
     */
    private void showHouseOnMap(String houseNumber) {
        String streetName = sPref.getString("street_name", "");
        if (!TextUtils.isEmpty(streetName)) {
            showStreetOnMap(streetName + ", " + houseNumber, "", "");
        }
    }

    /**
     * The click listener is attached in every case, so the button never blocks a tap; onClick does
     * its own validation. Only the colour reflects whether submission can pass.
     */
    public void tryEnableAddAdvertBtn() {
        int step1MandatoryFieldsSize = requiredFieldsStep1.size();
        int step2MandatoryFieldsSize = requiredFieldsStep2.size();
        int step3MandatoryFieldsSize = requiredFieldsStep3.size();
        int step4MandatoryFieldsSize = requiredFieldsStep4.size();
        binding.addAdvertBtn.setOnClickListener(this);

        // Green requires a loaded form, all four required maps empty and a cadastral number that
        // fits the region. isCadastralNumberCorrect(false) may also show or hide its warning.
        if (addFormLouded
                && step1MandatoryFieldsSize + step2MandatoryFieldsSize + step3MandatoryFieldsSize + step4MandatoryFieldsSize == 0
                && isCadastralNumberCorrect(false)) {
            binding.addAdvertBtn.setBackgroundResource(R.drawable.btn_green);
        } else {
            binding.addAdvertBtn.setBackgroundResource(R.drawable.button_gray);
        }
    }

    public void noAdvertForEdit() {
        Toast.makeText(this, getString(R.string.no_advert_for_edit), Toast.LENGTH_SHORT).show();
    }

    /**
     * Server-to-form loader for edits. Photos go straight into the grid, while every other value
     * is written into the edit preferences under the draft keys, so that setupDraftParams and the
     * characteristic builders read them exactly as they read a draft.
     */
    public void generateAdvertForEdit(JSONObject mainObject) {
        if (mainObject.has("photos")) {
            JSONObject photoObj = mainObject.optJSONObject("photos");
            Iterator<String> iterator = photoObj.keys();
            // The grid and spinner are shown only when the listing has photos.
            if (photoObj.length() > 0) {
                binding.step1Container.emptyPhotoPager.setVisibility(View.GONE);
                binding.step1Container.photoPagerWithElement.setVisibility(View.VISIBLE);
                binding.step1Container.photoLoaderProgress.setVisibility(View.VISIBLE);
                binding.step1Container.photoLoaderProgress.bringToFront();
            }
            ArrayList<Map<String, Object>> photosList = new ArrayList<>();
            String thisKey;
            while (iterator.hasNext()) {
                thisKey = iterator.next();
                try {
                    JSONObject objTmp = (JSONObject) photoObj.get(thisKey);
                    String photoUrl = objTmp.optString("file");
                    // Photos without a "file" value are skipped, so neither the grid nor the count
                    // includes them.
                    if (photoUrl.isEmpty()) {
                        continue;
                    }
                    boolean isMainPhoto = objTmp.optBoolean("is_main");
                    int ordering = objTmp.optInt("ordering");
                    Map<String, Object> tempMap = new HashMap<>();
                    tempMap.put("photo_url", DeviceParams.photoOutput(photoUrl, "b"));
                    tempMap.put("from_global", "1");
                    tempMap.put("photo_id", objTmp.optString("id"));
                    tempMap.put("ordering", ordering);
                    // The main photo goes right after the add tile and becomes mainPhotoUrl and
                    // mainPhotoId. Other photos are collected in photosList in reverse key order.
                    if (isMainPhoto) {
                        tempMap.put("is_main_photo", 1);
                        photosToShow.add(indexToPastePhotoToPager++, tempMap);
                        mainPhotoUrl = tempMap.get("photo_url").toString();
                        mainPhotoId = tempMap.get("photo_id").toString();
                        countAddedPhotos++;
                    } else {
                        photosList.add(0, tempMap);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // A single extra photo is appended as is. With several, they are sorted by "ordering",
            // and the count becomes every grid entry except the add tile, main photo included.
            if (!photosList.isEmpty()) {
                if (photosList.size() == 1) {
                    photosToShow.addAll(photosList);
                    countAddedPhotos++;
                } else {
                    photosToShow.addAll(GlobalFunctionKt.sortMapByIntValues(photosList, "ordering"));
                    countAddedPhotos = photosToShow.size() - 1;
                }
                startResizeAnimation(photosToShow.size());
            }

            lvPhotosGridViewAdapter.notifyDataSetChanged();
            binding.step1Container.photoLoaderProgress.setVisibility(View.GONE);
            binding.step1Container.countAddedPhotos.setVisibility(View.VISIBLE);
            binding.step1Container.countAddedPhotos
                    .setText(getString(R.string.added_photos_count_part_1)
                            + " " + countAddedPhotos + " "
                            + getString(R.string.added_photos_count_part_2));

            binding.step1Container.countAddedPhotos.setVisibility(View.VISIBLE);
        }
        // The "_uk" suffix selects localized region, city, district, metro and street names when
        // the locale is "uk".
        String langSuffix = "";
        if (locale.equals("uk")) {
            langSuffix = "_uk";
        }
        JSONObject mainParamsJson = new JSONObject();
        try {
            SharedPreferences.Editor editor = sPref.edit();//forming params for saving
            // The cadastral visibility flag is stored as the server string, or "0" when absent.
            editor.putString("chb_show_cadastral_number", mainObject.optString("show_cadastral_number", "0"));
            //realty_sale_type
            if (mainObject.has("realty_sale_type")) {
                String value = mainObject.getString("realty_sale_type");
                editor.putString("realty_sale_type", value);
                mainParamsJson.put("realty_sale_type", value);
            }
            //realty_type_parent_id and category name
            if (mainObject.has("realty_type_parent_id")) {
                int value = mainObject.getInt("realty_type_parent_id");
                editor.putInt("category_id", value);
                mainParamsJson.put("category_id", value);
            }
            String categoryName = "";
            // Category, realty type and operation names use langCode 4 to pick the "_uk" field.
            // Region and other place names use the locale suffix above.
            if (langCode == 4 && mainObject.has("realty_type_parent_name_uk")) {
                categoryName = mainObject.getString("realty_type_parent_name_uk");
            } else if (mainObject.has("realty_type_parent_name")) {
                categoryName = mainObject.getString("realty_type_parent_name");
            }
            editor.putString("category_name", categoryName);
            mainParamsJson.put("category_name", categoryName);
            //realty_type_id and realty_type_name
            if (mainObject.has("realty_type_id")) {
                int value = mainObject.getInt("realty_type_id");
                editor.putInt("realty_type_id", value);
                mainParamsJson.put("realty_type_id", value);
            }
            String realtyTypeName = "";
            if (langCode == 4 && mainObject.has("realty_type_name_uk")) {
                realtyTypeName = mainObject.getString("realty_type_name_uk");
            } else if (mainObject.has("realty_type_name")) {
                realtyTypeName = mainObject.getString("realty_type_name");
            }
            editor.putString("realty_type_name", realtyTypeName);
            mainParamsJson.put("realty_type_name", realtyTypeName);
            //advert_type_id and operation_type_name
            if (mainObject.has("advert_type_id")) {
                int value = mainObject.getInt("advert_type_id");
                editor.putInt("operation_type_id", value);
                mainParamsJson.put("operation_type_id", value);
            }
            String advertTypeName = "";
            if (langCode == 4 && mainObject.has("advert_type_name_uk")) {
                advertTypeName = mainObject.getString("advert_type_name_uk");
            } else if (mainObject.has("advert_type_name")) {
                advertTypeName = mainObject.getString("advert_type_name");
            }
            editor.putString("operation_type_name", advertTypeName);
            mainParamsJson.put("operation_type_name", advertTypeName);
            //state_id and state_name
            if (mainObject.has("state_id")) {
                int value = mainObject.getInt("state_id");
                editor.putInt("region_id", value);
                mainParamsJson.put("region_id", value);
            }
            String state_name = "";
            if (mainObject.has("state_name" + langSuffix)) {
                state_name = mainObject.getString("state_name" + langSuffix);
                editor.putString("region_name", state_name);
                mainParamsJson.put("region_name", state_name);
            }
            //city_id and city_name
            if (mainObject.has("city_id")) {
                int value = mainObject.getInt("city_id");
                editor.putInt("city_id", value);
                mainParamsJson.put("city_id", value);
            }
            String city_name = "";
            if (mainObject.has("city_name" + langSuffix)) {
                city_name = mainObject.getString("city_name" + langSuffix);
                editor.putString("city_name", city_name);
                mainParamsJson.put("city_name", city_name);
            }
            //district_id and district_name
            if (mainObject.has("district_id")) {
                int value = mainObject.getInt("district_id");
                editor.putInt("district_id", value);
                mainParamsJson.put("district_id", value);
            }
            if (mainObject.has("district_name" + langSuffix)) {
                String value = mainObject.getString("district_name" + langSuffix);
                editor.putString("district_name", value);
                mainParamsJson.put("district_name", value);
            }
            //description
            String description = mainObject.optString("description");
            String description_uk = mainObject.optString("description_uk");
            // With langCode 4, description_uk becomes the main description and description becomes
            // its translation; otherwise the roles are swapped. The translation is stored only
            // when the main description is non-empty.
            if (langCode == 4) {
                if (description_uk.length() > 0) {
                    editor.putString("description", description_uk);
                    mainParamsJson.put("description", description_uk);
                    if (description.length() > 0) {
                        editor.putString("description_translated", description);
                        mainParamsJson.put("description_translated", description);
                    }
                }
            } else if (description.length() > 0) {
                editor.putString("description", description);
                mainParamsJson.put("description", description);
                if (description_uk.length() > 0) {
                    editor.putString("description_translated", description_uk);
                    mainParamsJson.put("description_translated", description_uk);
                }
            }
            //metro_station_id and name
            if (mainObject.has("metro_station_id")) {
                int value = mainObject.getInt("metro_station_id");
                editor.putString("metro_id", Integer.toString(value));
                mainParamsJson.put("metro_id", Integer.toString(value));
            }
            if (mainObject.has("metro_station_name" + langSuffix)) {
                String value = mainObject.getString("metro_station_name" + langSuffix);
                editor.putString("metro_name", value);
                mainParamsJson.put("metro_name", value);
            }
            //building_number_str
            if (mainObject.has("building_number_str")) {
                String value = mainObject.getString("building_number_str");
                editor.putString("house_number", value);
                mainParamsJson.put("house_number", value);
            }
            if (mainObject.has("flat_number")) {
                String value = mainObject.getString("flat_number");
                editor.putString("flat_number", value);
                mainParamsJson.put("flat_number", value);
            }
            //coordinates
            String latitude = "";
            String longitude = "";
            double lat = 0;
            double lng = 0;
            // Coordinates arrive as strings. Unparsable or non-positive values leave 0, and the
            // map then falls back to geocoding the city or, failing that, the region.
            if (mainObject.has("latitude") && mainObject.has("longitude")) {
                latitude = mainObject.optString("latitude");
                longitude = mainObject.optString("longitude");
                if (latitude.length() > 0 && longitude.length() > 0) {
                    try {
                        lat = Double.parseDouble(latitude);
                        lng = Double.parseDouble(longitude);
                    } catch (Exception ignored) {
                    }
                }
            }
            if (lat > 0 && lng > 0) {
                editor.putLong("add_location_latitude", Double.doubleToLongBits(lat));
                editor.putLong("add_location_longitude", Double.doubleToLongBits(lng));
                mainParamsJson.put("add_location_latitude", latitude);
                mainParamsJson.put("add_location_longitude", longitude);
                showMyLocation(new LatLng(lat, lng), false);
            } else if (!city_name.equals("")) {
                LatLng coordinates = MapManager.getCoordinatesByRegionName(city_name, this, currentLocale);
                showMyLocation(coordinates, false);
            } else if (!state_name.equals("")) {
                LatLng coordinates = MapManager.getCoordinatesByRegionName(state_name, this, currentLocale);
                showMyLocation(coordinates, false);
            }

            // The localized street name is preferred over the plain "street_name".
            String streetName;
            //street_name
            if (mainObject.has("street_name" + langSuffix)) {
                streetName = mainObject.getString("street_name" + langSuffix);
                editor.putString("street_name", streetName);
                mainParamsJson.put("street_name", streetName);
            } else if (mainObject.has("street_name")) {
                streetName = mainObject.getString("street_name");
                editor.putString("street_name", streetName);
                mainParamsJson.put("street_name", streetName);
            }
            //youtube_link
            if (mainObject.has("youtube_link")) {
                String value = mainObject.getString("youtube_link");
                setVideoPreview(value);
                editor.putString("youtube_link", value);
                mainParamsJson.put("youtube_link", value);
            }

            // A JSON summary of the main parameters is stored alongside the individual keys.
            // setOperationTypeForEdit and setAddressForEditStep2 read the same object below.
            editor.putString("main_params", mainParamsJson.toString());
            editor.apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Characteristic values are stored under keys that the builders read. The listed ids keep
        // the raw text, and prices 234, 235 and 237 use the "[to]" key that generatePriceLayout
        // writes.
        if (mainObject.has("characteristics_values")) {
            JSONObject jsonObject = mainObject.optJSONObject("characteristics_values");
            SharedPreferences.Editor editor = sPref.edit();
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = jsonObject.optString(key);
                switch (key) {
                    case "214":
                    case "215":
                    case "216":
                    case "217":
                    case "218":
                    case "219":
                    case "341":
                    case "505":
                    case "1424":
                    case "1465":
                    case "1604":
                        editor.putString(wrapWithCharacteristicStr(key), value);
                        break;
                    case "234":
                    case "235":
                    case "237":
                        editor.putString("characteristic[" + key + "][to]", value);
                        break;
                    default:
                        // Numeric values go under "id_", "characteristic[...]" and "chb_", so
                        // select and checkbox builders both find them. A non-numeric value is kept
                        // only as text.
                        try {
                            editor.putInt("id_" + key, Integer.parseInt(value));
                            editor.putString(wrapWithCharacteristicStr(key), value);
                            editor.putInt("chb_" + key, Integer.parseInt(value));
                        } catch (NumberFormatException e) {
                            editor.putString(wrapWithCharacteristicStr(key), value);
                        }
                }

            }
            editor.apply();
        }

        // Street visibility defaults to shown when the server omits the flag, while building and
        // flat default to hidden.
        binding.step2Container.showHouseNumberChb.setChecked(mainObject.optInt("is_show_building_no") > 0);
        binding.step2Container.showFlatNumberChb.setChecked(mainObject.optInt("is_show_flat_no") > 0);
        binding.step2Container.showStreetNameCheckbox.setChecked(mainObject.optInt("is_show_street", 1) > 0);

        //append operation and realty type
        setOperationTypeForEdit(mainParamsJson);
        //append address step 2
        setAddressForEditStep2(mainParamsJson);

        // Fills the UI from the preferences just written and requests the characteristics for the
        // stored category, type and operation.
        setupDraftParams();
    }

    /**
     * Shows operation and realty type as one phrase: the operation with a capitalised first
     * letter, followed by the lowercased type, joined by a space.
     */
    @SuppressLint("SetTextI18n")
    private void setOperationTypeForEdit(JSONObject jsonObject) {
        String operationType = jsonObject.optString("operation_type_name");
        String realtyType = jsonObject.optString("realty_type_name");
        String operationTypeAndRealtyType = DeviceParams.toUpperCaseFirstChar(operationType)
                + " "
                + realtyType.toLowerCase();
        binding.step2Container.editAdvOperationType.setText(operationTypeAndRealtyType);
    }

    @SuppressLint("SetTextI18n")
    private void setAddressForEditStep2(JSONObject jsonObject) {
        String region = jsonObject.optString("region_name");
        String city = jsonObject.optString("city_name");
        String district = jsonObject.optString("district_name");
        String street = jsonObject.optString("street_name");
        String houseNumber = jsonObject.optString("house_number");
        String flatNumber = jsonObject.optString("flat_number");
        int realtyTypeId = jsonObject.optInt("category_id");

        // With every mandatory location part present, step 2 shows a read-only address summary.
        // Otherwise the editable form appears, with only the missing parts unlocked.
        if (hasGeoMandatoryFields(realtyTypeId, district, street, houseNumber, flatNumber)) {
            binding.step2Container.addingStep2MainParams.setVisibility(View.GONE);
            binding.step2Container.editFormStep2Container.setVisibility(View.VISIBLE);

            String address = "";
            if (!TextUtils.isEmpty(region)) {
                // Parts are joined with ", " only after the first non-empty part. For example, a
                // region R, a city C and a street S give "R <suffix>, <city label> C, S".
                address = region + " \u043e\u0431\u043b.";
            }
            if (!TextUtils.isEmpty(city)) {
                if (shouldAddComma(address)) {
                    address += ", " + getString(R.string.city_simple) + " " + city;
                } else {
                    address += getString(R.string.city_simple) + " " + city;
                }
            }
            if (!TextUtils.isEmpty(district)) {
                if (shouldAddComma(address)) {
                    address += ", " + district;
                } else {
                    address += district;
                }
            }
            if (!TextUtils.isEmpty(street)) {
                if (shouldAddComma(address)) {
                    address += ", " + street;
                } else {
                    address += street;
                }
            }
            if (!TextUtils.isEmpty(houseNumber)) {
                if (shouldAddComma(address)) {
                    address += ", " + getString(R.string.start_screen_dom_realty_type_name) + " " + houseNumber;
                } else {
                    address += getString(R.string.start_screen_dom_realty_type_name) + " " + houseNumber;
                }
            }
            if (!TextUtils.isEmpty(flatNumber)) {
                if (shouldAddComma(address)) {
                    address += ", " + getString(R.string.start_screen_apartment_realty_type_name) + " " + flatNumber;
                } else {
                    address += getString(R.string.start_screen_apartment_realty_type_name) + " " + flatNumber;
                }
            }
            binding.step2Container.editAdvAddress.setText(address);
        } else {
            binding.step2Container.addingStep2MainParams.setVisibility(View.VISIBLE);
            binding.step2Container.editFormStep2Container.setVisibility(View.GONE);
            // An editable street hides its lock overlay and takes focus. A locked street keeps the
            // overlay, whose click explains why it cannot change.
            if (allowModifyStreetName) {
                binding.step2Container.streetCoup.setVisibility(View.GONE);
                binding.step2Container.streetName.setEnabled(true);
                binding.step2Container.streetName.setFocusable(true);
                binding.step2Container.viewSelectStreet.setFocusable(true);
                binding.step2Container.viewSelectStreet.requestFocus();
            } else {
                binding.step2Container.streetCoup.setVisibility(View.VISIBLE);
                binding.step2Container.streetName.setEnabled(false);
                binding.step2Container.streetName.setFocusable(false);
            }
            if (hasInspection()) {
                binding.step2Container.streetCoup.setOnClickListener(view -> showEditInspectAdvertInfo());
            } else if (allowModifyStreetName) {
                setupComponentsForInputStreetName();
            } else {
                binding.step2Container.streetCoup.setOnClickListener(view -> Toast.makeText(AddingAdvertActivity.this, getString(R.string.advert_not_edit_field), Toast.LENGTH_SHORT).show());
            }

            // The house field follows allowModifyHouseNumber. Only an editable field gets the
            // watcher, so it is attached here and not in onCreate for edits.
            binding.step2Container.houseNumber.setEnabled(allowModifyHouseNumber);
            binding.step2Container.houseNumberCoup.setVisibility(View.VISIBLE);
            // The edit form turns the button green directly, without tryEnableAddAdvertBtn,
            // because the locked fields were already valid on the server.
            binding.addAdvertBtn.setBackgroundResource(R.drawable.btn_green);
            binding.addAdvertBtn.setOnClickListener(this);
            if (hasInspection()) {
                binding.step2Container.houseNumberCoup.setOnClickListener(view -> showEditInspectAdvertInfo());
            } else if (allowModifyHouseNumber) {
                binding.step2Container.houseNumberCoup.setVisibility(View.GONE);
                binding.step2Container.houseNumber.addTextChangedListener(houseNumberTextWatcher);
            } else {
                binding.step2Container.houseNumberCoup.setOnClickListener(view -> Toast.makeText(AddingAdvertActivity.this, getString(R.string.advert_not_edit_field), Toast.LENGTH_SHORT).show());
            }

            binding.step2Container.flatNumber.setEnabled(allowModifyFlatNumber);
            binding.step2Container.flatNumberCoup.setVisibility(View.VISIBLE);
            binding.addAdvertBtn.setBackgroundResource(R.drawable.btn_green);
            binding.addAdvertBtn.setOnClickListener(this);
            if (hasInspection()) {
                binding.step2Container.flatNumberCoup.setOnClickListener(view -> showEditInspectAdvertInfo());
            } else if (allowModifyFlatNumber) {
                binding.step2Container.flatNumberCoup.setVisibility(View.GONE);
                binding.step2Container.flatNumber.addTextChangedListener(flatNumberTextWatcher);
            } else {
                binding.step2Container.flatNumberCoup.setOnClickListener(view -> Toast.makeText(AddingAdvertActivity.this, getString(R.string.advert_not_edit_field), Toast.LENGTH_SHORT).show());
            }
        }
    }

    /**
     * A comma is needed once anything has already been appended.
     */
    private boolean shouldAddComma(String address) {
        return !TextUtils.isEmpty(address);
    }

    /**
     * Records "lat,lng" as mapCoord and persists both values. A null position is ignored, and true
     * also reveals the clean button through saveUserInputToActiveFormData.
     */
    public void showMyLocation(LatLng latLng, boolean saveToUserInput) {
        if (latLng == null) return;
        double lat = latLng.latitude;
        double lng = latLng.longitude;
        String latLngStr = String.valueOf(lat) + "," + lng;
        if (saveToUserInput) {
            saveUserInputToActiveFormData("mapCoord", latLngStr);
        } else {
            activeFormData.put("mapCoord", latLngStr);
        }
        saveLocationToSPref(lat, lng);
    }

    /**
     * Shows the preview frame at once. The link is saved only after the thumbnail loads, and a
     * load failure or a link whose video id cannot be read clears the preview and the stored link.
     */
    public void setVideoPreview(final String videoLink) {
        if (videoLink.length() == 0) return;
        binding.step1Container.addVideoLinkContainer.setVisibility(View.GONE);
        binding.step1Container.videoLinkPreviewContainer.setVisibility(View.VISIBLE);
        String urlPriview;
        try {
            String videoId = DeviceParams.getYoutubeVideoId(videoLink);
            urlPriview = DeviceParams.getImageLinkFromYoutubeId(videoId, true);
            Picasso.get().load(urlPriview).into(binding.step1Container.videoLinkPreview, new Callback() {
                @Override
                public void onSuccess() {
                    saveUserInputToActiveFormData("youtube_link", videoLink);
                    sPref.edit().putString("youtube_link", videoLink).apply();
                }

                @Override
                public void onError(Exception e) {
                    clearVideoPreview();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            clearVideoPreview();
        }
    }

    /**
     * Populates step 2 and the description from the preferences through dataProvider, sets the
     * required flags for missing location parts, and requests the primary characteristics, whose
     * response reaches generateAddCharactersFields.
     */
    public void setupDraftParams() {
        final Map<String, String> currentCategory = dataProvider.getCurrentCategory();
        int categoryId = Integer.parseInt(currentCategory.get("category_id"));
        activeFormData.put("category", Integer.toString(categoryId));
        activeFormData.put("category_name", currentCategory.get("category_name"));
        binding.step2Container.categoryView.setText(DeviceParams.toUpperCaseFirstChar(currentCategory.get("category_name")));
        setHouseNumberAndStreetUiVisibility(categoryId);
        setupShowHideStreetParams(categoryId);
        setupShowHideHouseNumber(categoryId);
        final Map<String, String> currentRealtyType = dataProvider.getCurrentRealtyType();
        binding.step2Container.realtyTypeView.setText(DeviceParams.toUpperCaseFirstChar(currentRealtyType.get("realty_type_name")));
        Integer realtyTypeId = Integer.parseInt(currentRealtyType.get("realty_type_id"));
        activeFormData.put("realty_type", realtyTypeId.toString());
        activeFormData.put("realty_type_name", currentRealtyType.get("realty_type_name"));
        final Map<String, String> currentOperationTypeForAdding = dataProvider.getCurrentOperationTypeForAdding();
        String operationTypeName = currentOperationTypeForAdding.get("operation_type_name");
        binding.step2Container.operationTypeView.setText(DeviceParams.toUpperCaseFirstChar(operationTypeName));
        Integer operationTypeId = Integer.parseInt(currentOperationTypeForAdding.get("operation_type_id"));
        activeFormData.put("operation_type", operationTypeId.toString());
        activeFormData.put("operation_type_name", operationTypeName);
        Map<String, String> currentRegion = dataProvider.getCurrentRegion();
        String regionName = currentRegion.get("region_name");
        // An empty region name puts the region warning into step 2. The same rule applies to the
        // city just below.
        if (regionName.length() > 0) {
            binding.step2Container.regionView.setText(regionName);
        } else {
            addOrRemoveToRequiredFieldsArr(R.id.step_2_container_layout, R.id.view_select_region_item_layout, 1,
                    binding.step2Container.viewSelectRegionItemLayout, true);
        }
        int stateId = Integer.parseInt(currentRegion.get("region_id"));
        activeFormData.put("state_id", Integer.toString(stateId));
        Map<String, String> currentCity = dataProvider.getCurrentCity();
        String city_id = currentCity.get("city_id");
        String city_name = currentCity.get("city_name");
        activeFormData.put("city_id", city_id);
        activeFormData.put("selectedCityName", city_name);
        if (city_name.length() > 0) {
            binding.step2Container.cityView.setText(currentCity.get("city_name"));
        } else {
            addOrRemoveToRequiredFieldsArr(R.id.step_2_container_layout, R.id.view_select_city_item_layout, 1,
                    binding.step2Container.viewSelectCityItemLayout, true);
        }
        // The metro selector and its stored choice apply only to cities 10, 7 and 11.
        if (city_id.length() > 0 &&
                (city_id.equals("10") || city_id.equals("7") || city_id.equals("11"))) {
            binding.step2Container.selectMetroStationContainer.setVisibility(View.VISIBLE);
            Map<String, String> currentMetroStation = dataProvider.getCurrentMetroStation();
            String metro_id = currentMetroStation.get("metro_id");
            String metro_name = currentMetroStation.get("metro_name");
            saveUserInputToActiveFormData("metro_id", metro_id);
            binding.step2Container.selectMetroStationView.setText(metro_name);
        } else {
            binding.step2Container.selectMetroStationContainer.setVisibility(View.GONE);
        }

        Map<String, String> currentDistrict = dataProvider.getCurrentDistrict();
        // An empty district is required for new listings, and for edits only while the district is
        // still editable.
        if (currentDistrict.get("district_name").length() > 0) {
            binding.step2Container.districtView.setText(currentDistrict.get("district_name"));
        } else if (!isEditing || allowModifyDistrictName) {
            addOrRemoveToRequiredFieldsArr(R.id.step_2_container_layout, R.id.view_select_district_item_layout, 1,
                    binding.step2Container.viewSelectDistrictItemLayout, true);
        }

        int district_id = Integer.parseInt(currentDistrict.get("district_id"));
        activeFormData.put("district_id", Integer.toString(district_id));
        String realtySaleType = sPref.getString("realty_sale_type", "1");
        activeFormData.put("realty_sale_type", realtySaleType);
        // The sale type is written back so the preference always exists, defaulting to "1".
        saveStringParamsToSpref("realty_sale_type", realtySaleType);

        String description = sPref.getString("description", "");
        String descriptionTranslated = sPref.getString("description_translated", "");
        // The translation is restored only together with a non-empty main description.
        if (!description.equals("")) {
            binding.descriptionContainer.advertDescription.setText(description);
            binding.descriptionContainer.makeTranslationButton.setVisibility(View.VISIBLE);
            if (!descriptionTranslated.equals("")) {
                binding.descriptionContainer.advertDescriptionTranslation.setText(descriptionTranslated);
                binding.descriptionContainer.translatedTextBlock.setVisibility(View.VISIBLE);
            }
        }
        String streetName = sPref.getString("street_name", "");
        if (!TextUtils.isEmpty(streetName)) {
            // selectedStreetId holds the street name, not an id. The autocomplete subscriber
            // compares typed text against it to keep the picked street_id.
            binding.step2Container.streetName.setQuery(streetName, false);
            showStreetOnMap(streetName, "", "");
            activeFormData.put("selectedStreetId", streetName);
            if (sPref.contains("street_id")) {
                activeFormData.put("street_id", sPref.getString("street_id", ""));
            }
        }
        // categories 24 and 30 don't require a street
        if (categoryId == 24 || categoryId == 30) {
            // Street is never required for these two categories; every other category requires it
            // while the stored name is empty.
            addOrRemoveToRequiredFieldsArr(R.id.step_2_container_layout, R.id.view_select_street_item_layout, 1,
                    binding.step2Container.viewSelectStreetItemLayout, false);
            binding.step2Container.streetMandatoryIndicator.setVisibility(View.GONE);
        } else {
            addOrRemoveToRequiredFieldsArr(R.id.step_2_container_layout, R.id.view_select_street_item_layout, 1,
                    binding.step2Container.viewSelectStreetItemLayout, TextUtils.isEmpty(streetName));
            binding.step2Container.streetMandatoryIndicator.setVisibility(View.VISIBLE);
        }


        String houseNumber = sPref.getString("house_number", "");
        if (!TextUtils.isEmpty(houseNumber)) {
            showHouseOnMap(houseNumber);
            binding.step2Container.houseNumber.setText(houseNumber);
            activeFormData.put("building_number_str", houseNumber);
        }
        // only category 1 requires a house number
        if (categoryId == 1) {
            // Category 1 requires the house number while it is empty; every other category drops
            // the requirement and hides its indicator.
            addOrRemoveToRequiredFieldsArr(R.id.step_2_container_layout, R.id.view_select_house_number_item_layout, 1,
                    binding.step2Container.viewSelectHouseNumberItemLayout, TextUtils.isEmpty(houseNumber));
            binding.step2Container.houseNumberMandatoryIndicator.setVisibility(View.VISIBLE);
        } else {
            addOrRemoveToRequiredFieldsArr(R.id.step_2_container_layout, R.id.view_select_house_number_item_layout, 1,
                    binding.step2Container.viewSelectHouseNumberItemLayout, false);
            binding.step2Container.houseNumberMandatoryIndicator.setVisibility(View.GONE);
        }

        // Requests the primary characteristics with false. generateAddCharactersFields then
        // repeats the call with true to get the secondary groups.
        dataProvider.getAdditionalAddingCharacteristics(categoryId, realtyTypeId, operationTypeId, false, this);

        // A corrupt stored array is ignored, and the previous in-memory array is kept.
        if (sPref.contains("uploaded_photos_array")) {
            try {
                uploadedPhotosArray = new JSONArray(sPref.getString("uploaded_photos_array", ""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The photo warning applies when neither the counted photos nor the uploaded records
        // contain anything.
        addOrRemoveToRequiredFieldsArr(R.id.step_1_container, R.id.view_select_photo_item_layout, 1,
                binding.step1Container.viewSelectPhotoItemLayout, (countAddedPhotos + uploadedPhotosArray.length()) == 0);
        setupStep2DigitalInspectionBlockVisibility(categoryId);
    }

    /**
     * Stores the raw bit patterns. Readers decode them with longBitsToDouble, which returns the
     * same double.
     */
    public void saveLocationToSPref(double lat, double lng) {
        sPref.edit()
                .putLong("add_location_latitude", Double.doubleToRawLongBits(lat))
                .putLong("add_location_longitude", Double.doubleToRawLongBits(lng))
                .apply();
    }

    /**
     * Restores the add-video row and forgets the link in both stores.
     */
    public void clearVideoPreview() {
        binding.step1Container.videoLinkPreview.setImageResource(android.R.color.transparent);
        binding.step1Container.addVideoLinkContainer.setVisibility(View.VISIBLE);
        binding.step1Container.videoLinkPreviewContainer.setVisibility(View.GONE);
        activeFormData.remove("youtube_link");
        sPref.edit().remove("youtube_link").apply();
    }

    /**
     * Only fields whose field_required is 1 are tracked. Adding records the warning layout without
     * showing it, since markRequiredFields reveals it later; removing also hides it. Container ids
     * matching no case are ignored, which is why fields inside step 6 groups, built with their
     * group container's id, never block a step.
     */
    public void addOrRemoveToRequiredFieldsArr(int targetId, Integer viewId, Integer field_required,
                                               LinearLayoutCompat targetView, boolean addToRequired) {
        if (field_required != 1) return;
        if (addToRequired) {
            switch (targetId) {
                case R.id.expandable_list_step3:
                    requiredFieldsStep3.put(viewId, targetView);
                    break;
                case R.id.expandable_list_step4:
                    requiredFieldsStep4.put(viewId, targetView);
                    break;
                case R.id.step_1_container:
                    requiredFieldsStep1.put(viewId, targetView);
                    break;
                case R.id.step_2_container_layout:
                    requiredFieldsStep2.put(viewId, targetView);
                    break;
            }
        } else {
            switch (targetId) {
                case R.id.expandable_list_step3:
                    requiredFieldsStep3.remove(viewId);
                    targetView.setVisibility(View.GONE);
                    break;
                case R.id.expandable_list_step4:
                    requiredFieldsStep4.remove(viewId);
                    targetView.setVisibility(View.GONE);
                    break;
                case R.id.step_1_container:
                    requiredFieldsStep1.remove(viewId);
                    targetView.setVisibility(View.GONE);
                    break;
                case R.id.step_2_container_layout:
                    requiredFieldsStep2.remove(viewId);
                    targetView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Writes asynchronously through apply, so a read straight after sees the new value in memory.
     */
    public void saveStringParamsToSpref(String key, String value) {
        sPref.edit().putString(key, value).apply();
    }


    /**
     * The title depends on isEditing, so this must run after the edit extras are read in onCreate.
     */
    public void setupActionBar() {
        if (isEditing) {
            setTitle(getString(R.string.advert_edit));
        } else {
            setTitle(getString(R.string.advert_adding));
        }
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    /**
     * Builds steps 3 and 4 from the primary characteristic groups. The group whose name equals the
     * lowercased "price" string fills step 4 and the price layout; every other group fills step 3.
     */
    public void generateAddCharactersFields(JSONArray addingCharctries) {
        pd.dismiss();
        final Map<String, String> currentOperationTypeForAdding = dataProvider.getCurrentOperationTypeForAdding();
        Integer operationTypeId = Integer.parseInt(currentOperationTypeForAdding.get("operation_type_id"));
        final Map<String, String> currentCategory = dataProvider.getCurrentCategory();
        int categoryId = Integer.parseInt(currentCategory.get("category_id"));
        final Map<String, String> currentRealtyType = dataProvider.getCurrentRealtyType();
        int realtyTypeId = Integer.parseInt(currentRealtyType.get("realty_type_id"));
        List<JSONObject> sortedAddingCharactries = new ArrayList<>();
        for (int i = 0; i < addingCharctries.length(); i++) {
            sortedAddingCharactries.add(addingCharctries.optJSONObject(i));
        }
        Collections.sort(sortedAddingCharactries, new JSONComparatorIntBySetParamName("prio", false));

        // An empty response returns after the sort, before the sale type block and before the
        // secondary request, so step 6 is never requested.
        if (addingCharctries.length() == 0) return;

        // Categories 1, 4 and 13 get the sale type selector. Every other category hides it and
        // forces the sale type to "1".
        if (categoryId == 1 || categoryId == 4 || categoryId == 13) {
            binding.realtySaleTypeLayout.addView(createRealtySaleTypeLayout());
            binding.cardContainerRealtyType.setVisibility(View.VISIBLE);
        } else {
            binding.realtySaleTypeLayout.removeAllViews();
            binding.cardContainerRealtyType.setVisibility(View.GONE);
            saveStringParamsToSpref("realty_sale_type", "1");
            activeFormData.put("realty_sale_type", "1");
        }

        LinearLayoutCompat recycledCardView, recycledInnerContainer;
        String[] currencyCharacteristicIds = new String[]{"242", "246"};
        for (JSONObject groupObj : sortedAddingCharactries) {
            String group_name = groupObj.optString("group_name");
            JSONArray characteristicsGroup = groupObj.optJSONArray("items");

            boolean isLabelCardRendred = false;
            LinearLayoutCompat expandableListView;

            if (group_name.equals(getString(R.string.price).toLowerCase())) {
                expandableListView = binding.expandableListStep4;

                // Each price-group item gets its own card. The main price field is chosen by
                // operation: 1 uses 234, 3 uses 235 or 236, and 4 uses 237.
                int characteristicsCount = characteristicsGroup.length();
                for (int i = 0; i < characteristicsCount; i++) {
                    recycledCardView = (LinearLayoutCompat) inflater.inflate(R.layout.empty_card_view_container, null, false);
                    recycledInnerContainer = (LinearLayoutCompat) recycledCardView.findViewById(R.id.container);
                    JSONObject adviitem = characteristicsGroup.optJSONObject(i);
                    int characteristic_id = adviitem.optInt("characteristic_id");
                    if (operationTypeId == 1 && characteristic_id == 234 ||
                            operationTypeId == 3 && characteristic_id == 235 ||
                            operationTypeId == 4 && characteristic_id == 237 ||
                            operationTypeId == 3 && characteristic_id == 236) {
                        String labelKeyword = "label";
                        if (langCode == 4 && adviitem.has("label_uk")) labelKeyword = "label_uk";
                        String active_label = adviitem.optString(labelKeyword);
                        int is_required = adviitem.optInt("required");
                        priceAddAdvertLayoutBinding = generatePriceLayout(characteristic_id, active_label, is_required);
                        binding.priseLayout.addView(priceAddAdvertLayoutBinding.getRoot());
                        // If the characteristic 1887 checkbox is already in the form, its value
                        // locks or unlocks the new price field through setApartmentIsForFree.
                        String wrapped_price_id = wrapWithCharacteristicStr(1887);
                        if (activeFormData.containsKey(wrapped_price_id)) {
                            String isForFree = activeFormData.get(wrapped_price_id);
                            setApartmentIsForFree(!isForFree.equals("0"));
                        }
                        continue;
                    } else if (DeviceParams.inStringArray(currencyCharacteristicIds, adviitem.optInt("characteristic_id"))) {
                        // Currency items 242 and 246 produce no row of their own. They only feed
                        // the currency picker inside the price layout.
                        currencyObjectGlobal = adviitem;
                        updatePriceFieldCurrency();
                        continue;
                    } else if (DeviceParams.inStringArray(priceTypeCharsArr, characteristic_id)) {
                        // Price-type items are rendered inside the price layout, after a
                        // separator, instead of as separate cards.
                        LinearLayoutCompat horizontalLine = (LinearLayoutCompat) inflater.inflate(R.layout.item_separator, null, false);
                        binding.priseLayout.addView(horizontalLine);
                        createExpandableListItem(adviitem, null, binding.priseLayout,
                                expandableListView, false, false);
                        continue;
                    }
                    boolean showCard;
                    // With an inspection, items 254 and 1437 are not shown. Their stored ids are
                    // sent unchanged.
                    if (hasInspection() && (characteristic_id == 254 || characteristic_id == 1437)) {
                        String inspectionValue = String.valueOf(sPref.getInt("id_" + characteristic_id, 0));
                        activeFormData.put(wrapWithCharacteristicStr(characteristic_id), inspectionValue);
                        continue;
                    } else {
                        showCard = createExpandableListItem(adviitem, recycledCardView,
                                recycledInnerContainer, expandableListView, false, false);
                    }
                    if (showCard) expandableListView.addView(recycledCardView);
                }
            } else {
                expandableListView = binding.expandableListStep3;

                // Consecutive step 3 items share one card while createExpandableListItem returns
                // true. A false return, after a checkbox, starts a new card for the next item.
                recycledCardView = (LinearLayoutCompat) inflater.inflate(R.layout.empty_card_view_container, null, false);
                recycledInnerContainer = (LinearLayoutCompat) recycledCardView.findViewById(R.id.container);


                int characteristicsCount = characteristicsGroup.length();
                for (int i = 0; i < characteristicsCount; i++) {
                    JSONObject adviitem = characteristicsGroup.optJSONObject(i);
                    if (i > 0 && isLabelCardRendred) {
                        LinearLayoutCompat horizontalLine = (LinearLayoutCompat) inflater.inflate(R.layout.item_separator, null, false);
                        recycledInnerContainer.addView(horizontalLine);
                    }
                    isLabelCardRendred = createExpandableListItem(adviitem, recycledCardView,
                            recycledInnerContainer, expandableListView, isLabelCardRendred, false);
                    // пробуем создать новый контейнер
                    if (!isLabelCardRendred) {
                        recycledCardView = (LinearLayoutCompat) inflater.inflate(R.layout.empty_card_view_container, null, false);
                        recycledInnerContainer = (LinearLayoutCompat) recycledCardView.findViewById(R.id.container);
                    }
                }
                if (isLabelCardRendred) expandableListView.addView(recycledCardView);
            }
        }
        // Opens the price step when the caller asked to edit the price.
        if (isPriceInFocus) {
            binding.step4TitleLayout.performClick();
        }
        // Requests the secondary groups, which generateAddSecondaryCharactersFields builds into
        // step 6.
        dataProvider.getAdditionalAddingCharacteristics(categoryId, realtyTypeId, operationTypeId, true, this);
    }

    /**
     * Builds the sale type row. Stored values 1 and 2 select the two names; anything else shows
     * the first name and resets the stored value to "1".
     */
    public FrameLayout createRealtySaleTypeLayout() {
        FrameLayout realtySaleTypeLayout = (FrameLayout) inflater.inflate(R.layout.adding_adv_select, null, false);
        TextView selectViewLabel = realtySaleTypeLayout.findViewById(R.id.select_label);
        final TextView selectView = realtySaleTypeLayout.findViewById(R.id.select_view);

        selectViewLabel.setText(getString(R.string.realty_type_label));

        int realtySaleType = Integer.parseInt(sPref.getString("realty_sale_type", "1"));
        final String[] realtyTypeNamesArr = new String[]{
                getString(R.string.old_realty_sale_type_name),
                getString(R.string.new_realty_sale_type_name)
        };
        if (realtySaleType > 0 && realtySaleType <= 2) {
            selectView.setText(realtyTypeNamesArr[realtySaleType - 1]);
        } else {
            selectView.setText(realtyTypeNamesArr[0]);
            saveStringParamsToSpref("realty_sale_type", "1");
            activeFormData.put("realty_sale_type", "1");
        }

        // The dialog preselects the stored position. On OK, the chosen position plus 1 is saved,
        // and an out-of-range position saves 1.
        realtySaleTypeLayout.setOnClickListener(v -> {
            int realtySaleType1 = Integer.parseInt(sPref.getString("realty_sale_type", "1"));
            ContextThemeWrapper wrapper = new ContextThemeWrapper(AddingAdvertActivity.this, R.style.DialogBaseTheme);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(wrapper);
            RelativeLayout selectLayout = (RelativeLayout) inflater.inflate(R.layout.activity_list, null);
            alertDialogBuilder.setView(selectLayout);
            alertDialogBuilder.create();
            AlertDialog alertDialog = alertDialogBuilder.show();
            FrameLayout.LayoutParams selectLayoutParams = (FrameLayout.LayoutParams) selectLayout.getLayoutParams();
            selectLayoutParams.height = DeviceParams.convertDpToPixels(236, AddingAdvertActivity.this);
            TextView listTitle = alertDialog.findViewById(R.id.list_title);
            listTitle.setText(getString(R.string.realty_type_label));
            LinearLayoutCompat okCancellLayout = alertDialog.findViewById(R.id.ok_cancell_layout);
            okCancellLayout.setVisibility(View.VISIBLE);


            ArrayList<Integer> selectedItems = new ArrayList<>();
            LVGeneralSelectorAdapter ListAdapter = new LVGeneralSelectorAdapter(null,
                    AddingAdvertActivity.this,
                    realtyTypeNamesArr,
                    realtySaleType1 - 1,
                    false, selectedItems);

            ListView selectListView = alertDialog.findViewById(R.id.listView_simple);
            selectListView.setVisibility(View.VISIBLE);

            TextView acceptText = alertDialog.findViewById(R.id.ok_button);
            acceptText.setOnClickListener(v1 -> {
                int activePosition = ListAdapter.getActivePosition();
                if (activePosition >= 0 && activePosition < realtyTypeNamesArr.length) {
                    selectView.setText(realtyTypeNamesArr[activePosition]);
                    String realtySaleTypeStr = String.valueOf(activePosition + 1);
                    saveStringParamsToSpref("realty_sale_type", realtySaleTypeStr);
                    saveUserInputToActiveFormData("realty_sale_type", realtySaleTypeStr);

                } else {
                    selectView.setText(realtyTypeNamesArr[0]);
                    saveStringParamsToSpref("realty_sale_type", "1");
                    saveUserInputToActiveFormData("realty_sale_type", "1");
                }

                alertDialog.dismiss();
            });

            TextView cancellText = alertDialog.findViewById(R.id.cancell_button);
            cancellText.setOnClickListener(v12 -> alertDialog.dismiss());

            selectListView.setFastScrollEnabled(true);
            selectListView.setAdapter(ListAdapter);

            selectListView.setSelection(realtySaleType1 - 1);
            selectListView.smoothScrollToPosition(realtySaleType1 - 1);

        });
        return realtySaleTypeLayout;
    }

    /**
     * Builds the price input. It is registered as required first and released at once if a stored
     * "[to]" value exists, which then also goes into the form.
     */
    public PriceAddAdvertLayoutBinding generatePriceLayout(final Integer chr_id, String label, Integer required) {

        final PriceAddAdvertLayoutBinding priceLayoutBinding =
                PriceAddAdvertLayoutBinding.inflate(inflater, null, false);

        // Capitalises the first letter of the label. substring(0, 1) needs a label of at least one
        // character.
        label = label.substring(0,1).toUpperCase() + label.substring(1);

        priceLayoutBinding.priceItemLable.setText(label);

        //hide required badge if field isn't required
        if (required == 1){
            priceLayoutBinding.requiredBadge.setVisibility(View.VISIBLE);
        } else {
            priceLayoutBinding.requiredBadge.setVisibility(View.GONE);
        }

        //add field to required fields array
        addOrRemoveToRequiredFieldsArr(R.id.expandable_list_step4, chr_id,
                required, priceLayoutBinding.itemLayout,true);

        // The thousands watcher is attached before the stored value is set, so the restored value
        // is formatted by it.
        priceLayoutBinding.fieldTo.addTextChangedListener(new NumberTextWatcherForThousand(priceLayoutBinding.fieldTo));

        String value = dataProvider.getAddFieldToValue(chr_id);
        if(value.length() > 0){

            priceLayoutBinding.fieldTo.setText(value);

            addOrRemoveToRequiredFieldsArr(R.id.expandable_list_step4, chr_id,
                    required, priceLayoutBinding.itemLayout,false);

            saveUserInputToActiveFormData(this.wrapWithCharacteristicStr(chr_id),value);
        }

        priceLayoutBinding.fieldTo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence editable, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {

                // "0" clears the field, and dots are removed, so the price stays a whole number.
                String str = editable.toString();
                if(str.equals("0")) {
                    priceLayoutBinding.fieldTo.setText("");
                }

                if (str.contains(".")) {

                    str = str.replaceAll("\\.","");
                    priceLayoutBinding.fieldTo.setText(str);
                    priceLayoutBinding.fieldTo.setSelection(str.length());

                }

            }
        });


        priceLayoutBinding.fieldTo.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {

                String priceStr = priceLayoutBinding.fieldTo.getText().toString();
                // Spaces are removed before parsing, and the value is also stored without spaces.
                priceStr = priceStr.replaceAll(" ","");

                SharedPreferences.Editor editor = sPref.edit();

                if (priceStr.length() != 0) {

                    try {
                        int priceValue = Integer.parseInt(priceStr);

                        // The low-price threshold depends on the operation, the price type (242
                        // for operation 1, 246 otherwise, default "239") and the currency (247,
                        // default "252").
                        String opTypeValue = activeFormData.get("operation_type");


                        String priceFieldValue = "239";
                        if (opTypeValue.equals("1")) {

                            if (activeFormData.get(wrapWithCharacteristicStr(242)) != null) {
                                priceFieldValue = activeFormData.get(wrapWithCharacteristicStr(242));
                            } else {
                                priceFieldValue = "239";
                            }

                        } else {

                            if (activeFormData.get(wrapWithCharacteristicStr(246)) != null) {
                                priceFieldValue = activeFormData.get(wrapWithCharacteristicStr(246));
                            } else {
                                priceFieldValue = "239";
                            }

                        }


                        String currencyValue = "252";
                        if (activeFormData.get(wrapWithCharacteristicStr(247)) != null) {
                            currencyValue = activeFormData.get(wrapWithCharacteristicStr(247));
                        } else {
                            currencyValue = "252";
                        }


                        boolean addPrice = false;
                        boolean priceFieldTypeOnce = priceFieldValue != null &&
                                (priceFieldValue.equals("239") ||
                                        priceFieldValue.equals("241") ||
                                        priceFieldValue.equals("243") ||
                                        priceFieldValue.equals("245"));

                        boolean priceFieldTypeFromTo = priceFieldValue != null &&
                                (priceFieldValue.equals("240") ||
                                        priceFieldValue.equals("244"));


                        // For example, operation 1 with no currency chosen uses "252", giving a
                        // limit of 1000, so a price of 500 warns. Operation 3 with price type 240
                        // uses 300, and operation 4 with 244 uses 40.
                        int opVal = Integer.parseInt(opTypeValue);
                        int priceLimit;
                        switch (opVal) {

                            case 1:

                                if (!currencyValue.equals("252") && !priceFieldTypeFromTo) {

                                    if (priceFieldTypeOnce) {
                                        priceLimit = 100;
                                    } else {
                                        priceLimit = 1;
                                    }

                                } else {
                                    priceLimit = 1000;
                                }

                                break;
                            case 3:
                                if (priceFieldTypeFromTo) {

                                    priceLimit = 300;

                                } else if (priceFieldTypeOnce){
                                    priceLimit = 10;
                                } else {
                                    priceLimit = 1;
                                }
                                break;
                            case 4:
                                if (priceFieldTypeFromTo) {
                                    priceLimit = 40;
                                } else {
                                    priceLimit = 1;
                                }
                                break;
                            default:
                                priceLimit = 1;
                        }




                        // A non-"0" value for characteristic 1887 suppresses the warning. A price
                        // that parses fails nothing: it is saved either way.
                        if (activeFormData.containsKey(wrapWithCharacteristicStr(1887))) {
                            addPrice = !activeFormData.get(wrapWithCharacteristicStr(1887)).equals("0");
                        } else {
                            addPrice = false;
                        }


                        if (priceValue < priceLimit && !addPrice) {
                            showInfoMassage(getString(R.string.warning_massage_low_price));
                        }

                    } catch (NumberFormatException e) {

                        e.printStackTrace();
                    }

                    //remove field from required fields arr
                    addOrRemoveToRequiredFieldsArr(R.id.expandable_list_step4, chr_id,
                            required, priceLayoutBinding.itemLayout,false);


                        // Any non-empty price is released from the required map and saved under
                        // both the "[to]" preference and the form key.
                        editor.putString("characteristic[" + chr_id + "][to]", priceStr);
                        saveUserInputToActiveFormData(wrapWithCharacteristicStr(chr_id),priceStr);


                } else {

                    // An empty price makes the field required again and removes it from both
                    // stores.
                    addOrRemoveToRequiredFieldsArr(R.id.expandable_list_step4, chr_id,
                            required, priceLayoutBinding.itemLayout,true);

                    activeFormData.remove(wrapWithCharacteristicStr(chr_id));

                    editor.remove("characteristic[" + chr_id + "][to]");

                }

                tryEnableAddAdvertBtn();
                editor.apply();

            }
        });
        // The Done key clears focus, which runs the save listener above, and hides the keyboard.
        priceLayoutBinding.fieldTo.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                priceLayoutBinding.fieldTo.clearFocus();

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(priceLayoutBinding.fieldTo.getApplicationWindowToken(), 0);

                return true;
            }
            return false;
        });

        return priceLayoutBinding;
    }

    /**
     * Fills the currency label inside the price layout. It does nothing until both the currency
     * item and the price layout exist, so both build orders end in the same state.
     */
    public void updatePriceFieldCurrency(){

        final TextView currency_view = findViewById(R.id.currency_view);

        if (currencyObjectGlobal.length() > 0 && currency_view != null) {

            try {

                int chr_id = currencyObjectGlobal.getInt("characteristic_id");

                Map<String,Integer>currenciesMap = new TreeMap<>();

                JSONObject childJSON = currencyObjectGlobal.getJSONObject("children");
                JSONObject childArr = new JSONObject();
                Iterator i = childJSON.keys();
                while(i.hasNext()){
                    String curKey = (String)i.next();
                    JSONObject currencyJSON = childJSON.getJSONObject(curKey);

                    // Builds id-to-name pairs in childArr, using "name" for langCode 2 and
                    // "name_uk" otherwise. currenciesMap inverts them into a name-to-id TreeMap.
                    if (langCode == 2) {

                        childArr.put(currencyJSON.getString("characteristic_id"),
                                currencyJSON.getString("name"));

                    } else {

                        childArr.put(currencyJSON.getString("characteristic_id"),
                                currencyJSON.getString("name_uk"));
                    }


                }

                Iterator chInterator = childArr.keys();
                while(chInterator.hasNext()){
                    try {
                        String curKey = (String)chInterator.next();
                        currenciesMap.put(childArr.getString(curKey),Integer.parseInt(curKey));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }


                int addCurrencyValueId = 0;

                Map<String, String> addFieldData = dataProvider.getAddCharsSelectData(chr_id);

                String addFieldIdStr = addFieldData.get("character_value_id");
                String addFieldTitle = addFieldData.get("character_value_name");

                // A stored currency is used only when its saved name is among the current names.
                // Otherwise "default_value" names the currency, and it is stored only if the form
                // holds none.
                if (addFieldIdStr.length() > 0 && !addFieldIdStr.equals("0")
                        && addFieldTitle.length() > 0 && currenciesMap.containsKey(addFieldTitle)) {

                    if (!addFieldTitle.equals("")) {

                        currency_view.setText(addFieldTitle);
                        addCurrencyValueId = Integer.parseInt(currenciesMap.get(addFieldTitle).toString());

                        activeFormData.put(wrapWithCharacteristicStr(chr_id),addFieldIdStr);

                    } else {
                        addCurrencyValueId = 0;
                    }

                } else if (currencyObjectGlobal.has("default_value")){
                    try {
                        String currencyNameStr = currencyObjectGlobal.getString("default_value");

                        addCurrencyValueId = Integer.parseInt(currenciesMap.get(currencyNameStr).toString());
                        currency_view.setText(currencyNameStr);

                        if (!activeFormData.containsKey(wrapWithCharacteristicStr(chr_id))){
                            activeFormData.put(wrapWithCharacteristicStr(chr_id),Integer.toString(addCurrencyValueId));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();

                        addCurrencyValueId = 0;
                    }

                } else {
                    addCurrencyValueId = 0;
                }

                int _addCurrencyValueId = addCurrencyValueId;

                // The chosen id seeds selectedCurrencyId, and the label opens the currency dialog
                // preset to it.
                selectedCurrencyId = _addCurrencyValueId;

                currency_view.setOnClickListener(view -> showPriceSelectorDialog(currency_view,childArr,currenciesMap,chr_id,_addCurrencyValueId));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Renders one characteristic by its "type_on_add" into parentLayout and returns whether the
     * current card stays open. Select, text and value checkboxes return true; a shown
     * characteristic checkbox returns false; a hidden checkbox or an unknown type returns the
     * noChars value passed in.
     */
    public boolean createExpandableListItem(JSONObject dataObject,
                                            LinearLayoutCompat childLayout,
                                            LinearLayoutCompat parentLayout,
                                            LinearLayoutCompat addFormMainLil,
                                            boolean noChars,
                                            boolean isOpenApartmentLayout) {


        int required = dataObject.optInt("required");
        String sufix = dataObject.optString("sufix");
        String fieldType = dataObject.optString("type_on_add");


        CardView cardView = null;
        if (childLayout != null){
            cardView = childLayout.findViewById(R.id.card_view_container);
        }


        // Currently renders nothing.
        createStep3DigitalInspectionHeader(parentLayout,dataObject.optInt("characteristic_id"));

        switch (fieldType) {

            case "select":

                JSONArray children = new JSONArray();
                JSONObject childObject;
                List<JSONObject> jsonValuesSorted;

                // Options come from "children", either an object or an array, sorted by "prio",
                // with "name_uk" used when langCode is 4 and present. Keys are child
                // characteristic ids.
                if (dataObject.optJSONObject("children") != null){
                    childObject = dataObject.optJSONObject("children");
                    if (childObject != null) {
                        Iterator i = childObject.keys();
                        while(i.hasNext()) {
                            children.put(childObject.optJSONObject((String) i.next()));
                        }
                    }
                } else if (dataObject.optJSONArray("children") != null){
                    children = dataObject.optJSONArray("children");
                }

                if (children != null && children.length() > 0){

                    ArrayList<JSONObject> jsonValues = new ArrayList<>();
                    for (int i = 0; i < children.length(); i++) {
                        jsonValues.add(children.optJSONObject(i));
                    }

                    Collections.sort(jsonValues, new JSONComparatorIntBySetParamName( "prio",true));
                    jsonValuesSorted = jsonValues;


                    Map<String, String> optionsMap = new LinkedHashMap<>();
                    String labelStr = "name";

                    for (JSONObject option : jsonValuesSorted) {

                        if (langCode == 4 && option.has("name_uk")){
                            labelStr = "name_uk";
                        } else {
                            labelStr = "name";
                        }

                        optionsMap.put(option.optString("characteristic_id"),option.optString(labelStr));

                    }

                    parentLayout.addView(generateSelectLayout(dataObject,optionsMap,required,addFormMainLil.getId(),isOpenApartmentLayout));

                } else {

                    // Without children, "options" supplies the values: array items keyed by index,
                    // or object entries sorted by sortByComparator.
                    JSONObject optionsJSONObject = dataObject.optJSONObject("options");
                    FrameLayout selectLayout;
                    if (optionsJSONObject == null){

                        JSONArray optionsJSONArray = dataObject.optJSONArray("options");
                        Map<String, String> optionsMap = new LinkedHashMap<>();

                        if (optionsJSONArray != null) {

                            for (int i = 0; i < optionsJSONArray.length(); i++) {
                                String option = null;
                                try {
                                    option = optionsJSONArray.get(i).toString();
                                    optionsMap.put(String.valueOf(i), option);
                                } catch (JSONException | NullPointerException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        selectLayout = generateSelectLayout(dataObject,optionsMap,required,addFormMainLil.getId(),isOpenApartmentLayout);

                    } else {

                        Iterator<String> i = optionsJSONObject.keys();
                        Map<String, String> optionsMap = new LinkedHashMap<>();

                        while(i.hasNext()) {
                            try {

                                String key = i.next();
                                optionsMap.put(key,optionsJSONObject.getString(key));

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        optionsMap = sortByComparator(optionsMap);

                        selectLayout = generateSelectLayout(dataObject,optionsMap,required,addFormMainLil.getId(),isOpenApartmentLayout);
                    }

                    parentLayout.addView(selectLayout);

                }
                if(cardView != null) cardView.setVisibility(View.VISIBLE);

                noChars = true;

                break;

            case "text":

                parentLayout.addView(generateEditFieldLayout(dataObject,required,sufix,addFormMainLil.getId()));
                if(cardView != null) cardView.setVisibility(View.VISIBLE);

                noChars = true;

                break;

            case "checkbox":
                int cheax_id = dataObject.optInt("characteristic_id");
                boolean isAddCheckbox = true;
                // Checkboxes 1011, 1644 and 1645 are never shown, and 1464 only when the user's
                // package enables the start price.
                if (cheax_id == 1011 ||
                        (cheax_id == 1464 && !showStartPrice) ||
                        cheax_id == 1645 || cheax_id == 1644){

                    isAddCheckbox = false;

                }

                if (isAddCheckbox) {
                    String checkBoxLabel;
                    if (langCode == 4 && dataObject.has("label_uk")) {
                        checkBoxLabel = dataObject.optString("label_uk");
                    } else {
                        checkBoxLabel = dataObject.optString("label");
                    }

                    LinearLayoutCompat checkboxLayout = generateCheckboxLayout(cheax_id, checkBoxLabel, required);



                    // A characteristic checkbox closes the current card: the card is added
                    // directly, followed by the checkbox row, and the false return makes the
                    // caller start a new card.
                    addFormMainLil.addView(childLayout);
                    addFormMainLil.addView(checkboxLayout);


                    noChars = false;
                }

                // A card that is still empty after the checkbox is hidden.
                if(cardView != null && parentLayout.getChildCount() == 0) cardView.setVisibility(View.GONE);

                break;

            case "nonCharCheckbox":

                String finalCheckBoxLabel;
                if (langCode == 4 && dataObject.has("label_uk")) {
                    finalCheckBoxLabel = dataObject.optString("label_uk");
                } else {
                    finalCheckBoxLabel = dataObject.optString("label");
                }

                parentLayout.addView(generateCheckboxLayoutWithValue(dataObject.optString("value"),finalCheckBoxLabel,required));

                noChars = true;

                break;
        }

        // Characteristic 1663 re-runs the cadastral check once its field exists, without
        // scrolling.
        if(dataObject.optInt("characteristic_id") == 1663){
            isCadastralNumberCorrect(false);
        }

        // Adds the step 3 digital inspection footer after characteristic 1663 when that applies.
        createStep3DigitalInspectionFooter(parentLayout,dataObject.optInt("characteristic_id"));

        return noChars;

    }

    /**
     * The radio group starts from selectedCurrencyId when it is above 1, otherwise from the id
     * passed in. "$" and "€" pick their buttons, and any other name picks the third one.
     */
    public void showPriceSelectorDialog(TextView parentView,
                                        JSONObject childArr,
                                        Map<String,Integer> currenciesMap,
                                        int _chr_id,
                                        int _addCurrencyValueId) {

        Context context = new ContextThemeWrapper(this, R.style.DialogBaseTheme);
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(context);
        final View dialogCurrencySelectorView = inflater.inflate(R.layout.currency_selector, null, false);

        RadioGroup rg = dialogCurrencySelectorView.findViewById(R.id.radioGroup_currency);

        int val = 0;

        if (selectedCurrencyId > 1){
            val = selectedCurrencyId;
        } else {

            if (_addCurrencyValueId > 0) {
                val = _addCurrencyValueId;
            } else {
                val = 0;
            }
        }

        String currency = "";
        try {
            currency = childArr.getString(Integer.toString(val));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (currency.equals("$")){
            rg.check(R.id.radio_dollar);
        } else if (currency.equals("€")){
            rg.check(R.id.radio_evro);
        } else {
            rg.check(R.id.radio_grn);
        }

        alertDialogBuilder.setView(dialogCurrencySelectorView);

        // A radio tap only changes selectedCurrencyId. The label and stored value change when the
        // dialog closes.
        rg.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i){
                case R.id.radio_dollar:
                    selectedCurrencyId = currenciesMap.get("$");
                    break;

                case R.id.radio_evro:
                    selectedCurrencyId = currenciesMap.get("€");
                    break;

                case R.id.radio_grn:
                    selectedCurrencyId = currenciesMap.get("грн");
                    break;
            }
        });

        Dialog dialog = alertDialogBuilder.create();

        dialog.show();

        // Dismissal by any route applies the selection, so a back press also keeps the last radio
        // choice. OK dismisses after applying, which runs setupCurrencyIntoView a second time.
        dialog.setOnDismissListener(dialogInterface ->
                setupCurrencyIntoView(parentView, childArr, _chr_id));

        TextView okButton = dialogCurrencySelectorView.findViewById(R.id.ok_button);
        okButton.setOnClickListener(dialogOkButton -> {

            setupCurrencyIntoView(parentView, childArr, _chr_id);
            dialog.dismiss();

        });


    }

	/**
	 * Builds a text field for one characteristic: label, required badge, unit suffix, input type
	 * with a length limit, the stored value, and save-on-focus-loss into both stores.
	 */
	public FrameLayout generateEditFieldLayout(JSONObject currentChar, Integer isRequired, String measureUnit, Integer index) {
		int characterId = 0;
		String label = "";
		String labelItem = "label";

		try {
			characterId = currentChar.getInt("characteristic_id");

			if ((langCode == 4) && (currentChar.has("label_uk"))) {
				labelItem = "label_uk";
			}

			label = currentChar.getString(labelItem);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		label = label.substring(0, 1).toUpperCase() + label.substring(1);

		FrameLayout layout = (FrameLayout) inflater.inflate(R.layout.dom_add_chars_1field_layout, null, false);
		final LinearLayoutCompat itemLayout = layout.findViewById(R.id.item_layout);
		TextView lbl = layout.findViewById(R.id.field_label);
		TextView requiredBudge = layout.findViewById(R.id.required_badge);
		TextView uom = layout.findViewById(R.id.sufix);

		lbl.setText(label);
		if (isRequired == 1) {
			requiredBudge.setVisibility(View.VISIBLE);
		}

		if (measureUnit.length() > 0) {

			uom.setVisibility(View.VISIBLE);
			uom.setText(" / " + measureUnit);
		}

		// Price characteristics and 1663 take their characteristic id as view id.
		// setupCadastralEditTextIfNeeded and isCadastralNumberCorrect find the cadastral field by
		// findViewById(1663).
		if (DeviceParams.inStringArray(priceCharsArr, characterId) || (characterId == 1663)) {
			layout.setId(characterId);
		}

		EditText input = layout.findViewById(R.id.edit_field);

		try {
			String dataType;
			// "int" and "float" allow 10 characters; any other data type is plain text with 50.
			dataType = currentChar.has("data_type") ? currentChar.getString("data_type") : "str";
			switch (dataType) {
				case "int":
					input.setInputType(InputType.TYPE_CLASS_NUMBER);
					input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
					break;
				case "float":
					input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
					input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
					break;
				default:
					input.setInputType(InputType.TYPE_CLASS_TEXT);
					input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Characteristic 209 gets a 2-character limit, a fixed size and a value that defaults to
		// "1", which is saved at once, so it never blocks the step.
		if (characterId == 209) {
			input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
			final int width = DeviceParams.convertDpToPixels(72, this);
			final int height = DeviceParams.convertDpToPixels(40, this);
			input.setLayoutParams(new LinearLayoutCompat.LayoutParams(width, height));
			String qtyOfRooms = sPref.getString(wrapWithCharacteristicStr(characterId), "1");
			input.setText(qtyOfRooms);
			SharedPreferences.Editor editor = sPref.edit();
			addOrRemoveToRequiredFieldsArr(index, characterId, isRequired, itemLayout, false);
			activeFormData.put(wrapWithCharacteristicStr(characterId), qtyOfRooms);
			editor.putString(wrapWithCharacteristicStr(characterId), qtyOfRooms);
			editor.apply();

		} else if (characterId == 1792) {
			input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
		}

		input.setTag(Integer.toString(characterId));
		String value = dataProvider.getAddingFieldValue(characterId);

		// These four ids get the summer and winter hints.
		if ((characterId == 1608) || (characterId == 1610)) {
			input.setHint(getString(R.string.summer));
		} else if ((characterId == 1607) || (characterId == 1609)) {
			input.setHint(getString(R.string.winter));
		}

		// A stored value fills the field and releases it. Otherwise the form holds "" under the
		// key, which getAddingMapRequestParams drops, and the field stays required.
		if (value.length() > 0) {
			activeFormData.put(wrapWithCharacteristicStr(characterId), value);
			addOrRemoveToRequiredFieldsArr(index, characterId, isRequired, itemLayout, false);
			input.setText(value);
		} else {
			activeFormData.put(wrapWithCharacteristicStr(characterId), "");
			addOrRemoveToRequiredFieldsArr(index, characterId, isRequired, itemLayout, true);
		}
		final int watchedId = characterId;

		// The cadastral field gets no watcher here; its input logic comes from cadastralHelper.
		if (characterId != 1663) {
			input.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int before, int count) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					String changedText = s.toString();

					// For the decimal ids listed, a leading dot becomes "0." plus the rest, so
					// ".5" becomes "0.5", and dots are kept. In other required fields every dot is
					// removed.
					if (changedText.equals("0")) {
						input.setText("");

					}
					if (!changedText.isEmpty()) {
						if ((watchedId == 214) || (watchedId == 215) || (watchedId == 216) || (watchedId == 217) || (watchedId == 218) || (watchedId == 219) || (watchedId == 1424) || (watchedId == 1465) || (watchedId == 1604) || (watchedId == 341)

						) {
							if ((changedText.charAt(0) == '.')) {
								changedText = "0" + changedText;
								input.setText(changedText);
								input.setSelection(changedText.length());
							}
							return;
						}
					}

					if (isRequired == 1) {
						if (changedText.contains(".")) {
							changedText = changedText.replaceAll("\\.", "");
							input.setText(changedText);
							input.setSelection(changedText.length());

						}
					}
				}
			});
		}

		final int focusFieldId = characterId;
		input.setOnFocusChangeListener((v, hasFocus) -> {
			if (!hasFocus) {

				String field_value = input.getText().toString().trim();

				// For decimal fields, a zero or unparsable value on focus loss clears the field
				// and treats it as empty.
				if (
						(focusFieldId == 214) || (focusFieldId == 215) || (focusFieldId == 216) || (focusFieldId == 217) || (focusFieldId == 218) || (focusFieldId == 219) || (focusFieldId == 1424) || (focusFieldId == 1465) || (focusFieldId == 1604) || (focusFieldId == 341)
				) {
					float floatValue = 0;
					try {

						floatValue = Float.parseFloat(field_value);

					} catch (RuntimeException ignored) {

					}
					if (floatValue == 0) {
						input.setText("");
						field_value = "";
					}
				}

				if (focusFieldId == 1663) {

					// Leaving the cadastral field hides its region warning until the next check.
					itemLayout.setVisibility(View.GONE);
				}
				SharedPreferences.Editor sPrefEditor = sPref.edit();
				// Non-empty values are released and saved in both stores, while empty ones become
				// required again and are removed.
				if (field_value.length() > 0) {
					addOrRemoveToRequiredFieldsArr(index, focusFieldId, isRequired, itemLayout, false);
					saveUserInputToActiveFormData(wrapWithCharacteristicStr(focusFieldId), field_value);
					sPrefEditor.putString(wrapWithCharacteristicStr(focusFieldId), field_value);
				} else {
					addOrRemoveToRequiredFieldsArr(index, focusFieldId, isRequired, itemLayout, true);
					activeFormData.remove(wrapWithCharacteristicStr(focusFieldId));
					sPrefEditor.remove(wrapWithCharacteristicStr(focusFieldId));
				}

				tryEnableAddAdvertBtn();
				sPrefEditor.apply();
				// Posted so the focus change finishes first. Fields 1792 and 1663 then reset the
				// step 3 inspection status.
				new Handler(Looper.getMainLooper()).post(() -> {
					if ((focusFieldId == 1792) || (focusFieldId == 1663)) {

						setupStep3DigitalInspectionStatus();
					}
				});

			}
		});

		input.setOnEditorActionListener((v, actionId, event) -> {
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				input.clearFocus();

				InputMethodManager imm = (InputMethodManager) getSystemService(
						INPUT_METHOD_SERVICE
				);
				imm.hideSoftInputFromWindow(input.getApplicationWindowToken(), 0);

				return true;
			}
			return false;
		});

		return layout;
	}

	/**
	 * Does nothing until the field for characteristic 1663 exists; the step 3 openers call it
	 * every time.
	 */
	private void setupCadastralEditTextIfNeeded() {
		FrameLayout cadastralFrameLayout = findViewById(1663);  /* characteristic_id 1663 = cad number*/

		if (cadastralFrameLayout != null) {
			EditText cadastralNumberField = cadastralFrameLayout.findViewById(R.id.edit_field);

			cadastralHelper.setCadastralLogic(cadastralNumberField);
		}
	}

	/**
	 * Returns true when the cadastral field is absent or empty. Otherwise it shows item_layout as
	 * a warning when the number does not fit the state_id region, and scrolls there when asked.
	 */
	private Boolean isCadastralNumberCorrect(Boolean onNextStepButtonHit) {
		FrameLayout cadastralFrameLayout = findViewById(1663);  /* characteristic_id 1663 = cad number*/

		if (cadastralFrameLayout != null) {

			LinearLayoutCompat cadastralItemLayout = cadastralFrameLayout.findViewById(R.id.item_layout);
			EditText cadastralNumberField = cadastralFrameLayout.findViewById(R.id.edit_field);

			if (!cadastralNumberField.getText().toString().isEmpty()) {

				// state_id must be present and numeric here. setupDraftParams always writes it.
				int regionId = Integer.parseInt(activeFormData.get("state_id"));
				boolean isCadastralNumberInCorrectRegion = cadastralHelper.isCadastralNumberInCorrectRegion(regionId, cadastralNumberField.getText().toString());
				int visibilityState = isCadastralNumberInCorrectRegion ? View.GONE : View.VISIBLE;
				cadastralItemLayout.setVisibility(visibilityState);

				if (onNextStepButtonHit) {
					cadastralItemLayout.getParent().requestChildFocus(cadastralItemLayout, cadastralItemLayout);
				}
				return isCadastralNumberInCorrectRegion;
			}
		}

		return true;
	}

	/**
	 * Orders option entries by value through StringComparator and keeps that order in a
	 * LinkedHashMap.
	 */
	private Map<String, String> sortByComparator(Map<String, String> unsortMap) {

		List<Map.Entry<String, String>> list =
				new LinkedList<>(unsortMap.entrySet());

		// Sorting the list based on values
		StringComparator biggyComparator = new StringComparator();
		Collections.sort(list, biggyComparator);

		Map<String, String> sortedMap = new LinkedHashMap<>();
		for (Map.Entry<String, String> entry : list) {
			sortedMap.put(entry.getKey(), entry.getValue());
		}
		return sortedMap;

	}

	/**
	 * Builds a select row. It starts required, then takes the stored choice or else the first
	 * option, so a select with options always has a form value. The dialog highlights the stored
	 * id and writes through onSelectOkClick.
	 */
	public FrameLayout generateSelectLayout(JSONObject currentChar, Map<String, String> data, Integer isRequired, Integer index, boolean clearingAllowed) {
		int characteristicId = 0;
		String label = "";
		String labelItem = "label";
		try {
			characteristicId = currentChar.getInt("characteristic_id");
			if ((langCode == 4) && (currentChar.has("label_uk"))) {
				labelItem = "label_uk";
			}

			label = currentChar.getString(labelItem);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		final Integer characteristicIdValue = characteristicId;
		label = label.substring(0, 1).toUpperCase() + label.substring(1);
		final String label_ = label;
		
		FrameLayout layout = (FrameLayout) inflater.inflate(R.layout.adding_adv_select, null, false);
		final LinearLayoutCompat itemLayout = layout.findViewById(R.id.item_layout);
		TextView lbl = layout.findViewById(R.id.select_label);
		TextView requiredBudge = layout.findViewById(R.id.required_badge);
		final TextView selectView = layout.findViewById(R.id.select_view);
		selectView.setTag(characteristicIdValue.toString());
		lbl.setText(label);

		if (isRequired == 1) {
			requiredBudge.setVisibility(View.VISIBLE);
		} else {
			requiredBudge.setVisibility(View.GONE);
		}

		addOrRemoveToRequiredFieldsArr(index, characteristicIdValue, isRequired, itemLayout, true);

		Map<String, String> valueAndName = dataProvider.getAddCharsSelectData(characteristicIdValue);
		String caracter_value_id = valueAndName.get("character_value_id");

		// A stored id other than "0" shows its saved name, or the option name when the saved name
		// is empty.
		if ((caracter_value_id.length() > 0) && !caracter_value_id.equals("0")) {
			String chosenName = valueAndName.get("character_value_name");
			chosenName = DeviceParams.toUpperCaseFirstChar(chosenName.equals("") ? data.get(caracter_value_id) : chosenName);
			selectView.setText(chosenName);
			selectView.setTextColor(ContextCompat.getColor(this, R.color.text_massage_black));
			addOrRemoveToRequiredFieldsArr(index, characteristicIdValue, isRequired, itemLayout, false);
		}

		Map<String, Integer> arr = new HashMap<>(); /*name:id*/
		Map<Integer, String> names = new TreeMap<>();
		JSONObject firstValue = new JSONObject();

		// Users with a package lose option 1436 in select 1437.
		if ((characteristicIdValue == 1437) && hasUserPackage) {
			data.remove("1436");
		}

		// valuesArr holds names by position, arr maps names to ids, and posMap maps option ids to
		// positions. posMap starts with 0 mapped to 0, so an unsaved id highlights the first
		// entry. Option keys must parse as integers.
		final int len = data.size();
		final String valuesArr[] = new String[len];
		final SparseIntArray posMap = new SparseIntArray();
		int i = 0;
		posMap.put(0, i);
		for (Map.Entry<String, String> entry : data.entrySet()) {
			try {
				String valueName = entry.getValue();
				String id = entry.getKey();

				if (i == 0) {
					firstValue.put("first_value", valueName);
					firstValue.put("first_key", id);
				}

				arr.put(valueName, Integer.parseInt(id));
				posMap.put(Integer.parseInt(id), i);

				valuesArr[i] = valueName;
				i++;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		for (int j = 0; j < valuesArr.length; j++) {
			names.put(j, valuesArr[j]);
		}

		// Without a stored id, the first option is shown and placed in the form but not in the
		// preferences.
		if (caracter_value_id.length() > 0 && Integer.parseInt(caracter_value_id) > 0) {
			activeFormData.put(wrapWithCharacteristicStr(characteristicIdValue), Integer.toString(Integer.parseInt(caracter_value_id)));
		} else {

			try {
				selectView.setText(DeviceParams.toUpperCaseFirstChar(firstValue.getString("first_value")));
				addOrRemoveToRequiredFieldsArr(index, characteristicIdValue, isRequired, itemLayout, false);
				activeFormData.put(wrapWithCharacteristicStr(characteristicIdValue), firstValue.getString("first_key"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		layout.setOnClickListener(view -> {

			// SparseIntArray.get returns 0 for an unknown id, which highlights the first row.
			int savedId = sPref.getInt("id_" + characteristicIdValue, 0);

			AlertDialog.Builder dialog = new AlertDialog.Builder(new ContextThemeWrapper(AddingAdvertActivity.this, R.style.DialogBaseTheme));
			LinearLayoutCompat dLayout = (LinearLayoutCompat) inflater.inflate(R.layout.dialog_list, null);
			dialog.setView(dLayout);
			dialog.create();
			AlertDialog alertDialog = dialog.show();

			TextView listTitle = alertDialog.findViewById(R.id.list_title);
			listTitle.setText(label_);

			LinearLayoutCompat buttonOkCancell = alertDialog.findViewById(R.id.ok_cancell_layout);
			buttonOkCancell.setVisibility(View.VISIBLE);

			ArrayList<Integer> noUsedPositionsList = new ArrayList<>();
			LVGeneralSelectorAdapter adapter = new LVGeneralSelectorAdapter(null, this, valuesArr, posMap.get(savedId), false, noUsedPositionsList);

			ListView listView = alertDialog.findViewById(R.id.listView_simple);
			listView.setVisibility(View.VISIBLE);

			TextView okButton = alertDialog.findViewById(R.id.ok_button);
			okButton.setOnClickListener(new AddingAdvertOnClickListener(this, adapter, clearingAllowed, selectView, index, characteristicIdValue, isRequired, itemLayout, arr, names, alertDialog));


			TextView cancellButton = alertDialog.findViewById(R.id.cancell_button);
			cancellButton.setOnClickListener(v -> alertDialog.dismiss());


			listView.setFastScrollEnabled(true);
			listView.setAdapter(adapter);
			listView.setSelection(posMap.get(savedId));
			listView.smoothScrollToPosition(posMap.get(savedId));
		});
		return layout;
	}

	/**
	 * OK in the select dialog of generateSelectLayout; AddingAdvertOnClickListener forwards the tap here.
	 */
	void onSelectOkClick(LVGeneralSelectorAdapter adapter, boolean clearingAllowed, TextView selectView, Integer index, Integer characteristicIdValue, Integer isRequired, LinearLayoutCompat itemLayout, Map<String, Integer> arr, Map<Integer, String> names, AlertDialog alertDialog, View v) {
								
				// Position 0 clears the field only when clearing is allowed. Any other choice
				// stores the option id under "characteristic[...]", "id_" and "name_".
				int pos = adapter.getActivePosition();
				SharedPreferences.Editor sPrefEditor = sPref.edit();

				if ((pos == 0) && clearingAllowed) {
					selectView.setText("");
					activeFormData.remove(wrapWithCharacteristicStr(characteristicIdValue));
					addOrRemoveToRequiredFieldsArr(index, characteristicIdValue, isRequired, itemLayout, true);
					sPrefEditor.remove("id_" + characteristicIdValue);
					sPrefEditor.remove("name_" + characteristicIdValue);

				} else {
					String name = names.get(pos);
					String upperName = DeviceParams.toUpperCaseFirstChar(name);
					selectView.setText(upperName); /* отображаем значение сразу


					*/
					saveUserInputToActiveFormData(wrapWithCharacteristicStr(characteristicIdValue), (Integer.toString(arr.get(name))));
					addOrRemoveToRequiredFieldsArr(index, characteristicIdValue, isRequired, itemLayout, false);
					sPrefEditor.putInt("id_" + characteristicIdValue, arr.get(name));
					sPrefEditor.putString("name_" + characteristicIdValue, name);

					// Selects 227 and 228 are kept in order. For example, choosing 5 for 227 while
					// 228 shows 3 sets 228 to 5; choosing 2 for 228 while 227 shows 4 sets 227 to
					// 2. The number is stored as both id and name.
					if (characteristicIdValue == 227) {

						TextView costSelectView = binding.addingForm.findViewWithTag("228");
						int secondSelectValue = AnyExtensionKt.toIntOrDefault(costSelectView.getText().toString(), 0);

						int thisSelectValue = DeviceParams.isInteger(upperName) ? Integer.parseInt(upperName) : 0;

						if (thisSelectValue > secondSelectValue) {

							costSelectView.setText(upperName);

							activeFormData.put(wrapWithCharacteristicStr(228), Integer.toString(thisSelectValue));
							sPrefEditor.putInt("id_228", thisSelectValue);
							sPrefEditor.putString("name_228", Integer.toString(thisSelectValue));


						}

					} else if (characteristicIdValue == 228) {

						TextView primeCostSelectView = binding.addingForm.findViewWithTag("227");
						int primeSelectValue = DeviceParams.isInteger(primeCostSelectView.getText().toString()) ? Integer.parseInt(primeCostSelectView.getText().toString()) : 0;
						int finalSelectValue = Integer.parseInt(upperName);

						if (finalSelectValue < primeSelectValue) {


							primeCostSelectView.setText(upperName);
							activeFormData.put(wrapWithCharacteristicStr(227), Integer.toString(finalSelectValue));

							sPrefEditor.putInt("id_227", finalSelectValue);
							sPrefEditor.putString("name_227", Integer.toString(finalSelectValue));


						}
					}
				}

				sPrefEditor.apply();
				alertDialog.dismiss();
	}

	/**
	 * Builds a switch row. Checked stores the characteristic id, unchecked stores 0, in the form
	 * and under "chb_".
	 */
	public LinearLayoutCompat generateCheckboxLayout(final Integer characteristicId, String title, final Integer isRequired) {
		LinearLayoutCompat layout = (LinearLayoutCompat) inflater.inflate(R.layout.adding_adv_checkbox_layout, null, false);
		TextView lbl = layout.findViewById(R.id.add_chars_chb_lable);
		lbl.setText(title);

		View chb_row = layout.findViewById(R.id.checkbox_row);
		TextView requiredBudge = chb_row.findViewById(R.id.required_badge);

		SwitchCompat checkBox = chb_row.findViewById(R.id.add_chars_chb);
		int savedValue = dataProvider.getCharacteristicValue(characteristicId);
		// The listener is attached before the restore, so setChecked also writes the restored
		// value. Characteristic 1887 additionally locks or unlocks the price.
		checkBox.setOnCheckedChangeListener((v, isChecked) -> {
			int valueToSave;

			if (isChecked) {
				valueToSave = characteristicId;
				saveUserInputToActiveFormData(wrapWithCharacteristicStr(characteristicId), characteristicId.toString());
			} else {
				valueToSave = 0;
				saveUserInputToActiveFormData(wrapWithCharacteristicStr(characteristicId), "0");
			}

			sPref.edit().putInt("chb_" + characteristicId, valueToSave).apply();

			if (characteristicId == 1887) {
				setApartmentIsForFree(isChecked);
			}
		});

		checkBox.setChecked(savedValue != 0);

		if (isRequired == 1) {
			requiredBudge.setVisibility(View.VISIBLE);
		}

		// A saved value counts as checked only when it equals the characteristic id. 1887 then
		// locks the price at once.
		if (savedValue == characteristicId) {

			activeFormData.put(wrapWithCharacteristicStr(characteristicId), String.valueOf(savedValue));

			if (savedValue == 1887) {
				setApartmentIsForFree(true);
			}

		} else {
			activeFormData.put(wrapWithCharacteristicStr(characteristicId), "0");
		}

		chb_row.setOnClickListener(v -> checkBox.setChecked(!checkBox.isChecked()));

		return layout;
	}

	/**
	 * Like generateCheckboxLayout, but the raw fieldName is the form key and the value is "1" or
	 * "0", stored under "chb_" plus fieldName.
	 */
	public LinearLayoutCompat generateCheckboxLayoutWithValue(final String fieldName, String title, final Integer isRequired) {
		LinearLayoutCompat layout = (LinearLayoutCompat) inflater.inflate(R.layout.adding_adv_checkbox_layout, null, false);
		TextView lbl = layout.findViewById(R.id.add_chars_chb_lable);
		lbl.setText(title);

		View chb_row = layout.findViewById(R.id.checkbox_row);
		TextView requiredBudge = chb_row.findViewById(R.id.required_badge);

		SwitchCompat checkBox = chb_row.findViewById(R.id.add_chars_chb);
		final String defaultValue = "0";
		String savedValue = sPref.getString("chb_" + fieldName, defaultValue);

		checkBox.setOnCheckedChangeListener((v, isChecked) -> {
			String valueToSave;

			if (isChecked) {
				valueToSave = "1";
				saveUserInputToActiveFormData(fieldName, valueToSave);

			} else {
				valueToSave = "0";
				saveUserInputToActiveFormData(fieldName, valueToSave);
			}
			sPref.edit().putString("chb_" + fieldName, valueToSave).apply();
		});

		checkBox.setChecked(savedValue.equals("1"));

		if (isRequired == 1) {
			requiredBudge.setVisibility(View.VISIBLE);
		}

		activeFormData.put(fieldName, savedValue);

		chb_row.setOnClickListener(v -> checkBox.setChecked(!checkBox.isChecked()));

		return layout;
	}

    /**
     * Shows the name of selectedCurrencyId, or "" when childArr has no such id, and stores the id
     * under "id_" and "name_" and in the form.
     */
    public void setupCurrencyIntoView(TextView view, JSONObject jsonObject, Integer idPrice) {
        String name = "";
        try {
            name = jsonObject.getString(selectedCurrencyId.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        view.setText(name);
        sPref.edit().putInt("id_" + idPrice, selectedCurrencyId).
                putString("name_" + idPrice, name).apply();
        activeFormData.put(wrapWithCharacteristicStr(idPrice), selectedCurrencyId.toString());
    }

    /**
     * Builds step 6: groups sorted by "group_prio", items by "prio", each group a collapsible
     * block. The form counts as loaded only afterwards, which turns the button green when nothing
     * is required.
     */
    public void generateAddSecondaryCharactersFields(JSONArray mData) {
        pd.dismiss();
        try {
            List<JSONObject> jsonItems = new ArrayList<>();
            int dataCnt = mData.length();

            for (int i=0; i < mData.length(); i++) {
                JSONObject obj = mData.getJSONObject(i);
                jsonItems.add(obj);
            }

            Collections.sort(jsonItems, new JSONComparatorIntBySetParamName("group_prio", true));
            // An empty response returns before addFormLouded is set, so tryEnableAddAdvertBtn
            // keeps the button gray.
            if (dataCnt == 0) {
                return;
            }

            for (JSONObject item : jsonItems) {
                String expandListTitle = item.getString("group_name");
                JSONArray jsonFields = item.getJSONArray("items");
                List<JSONObject> jsonFieldsItems = new ArrayList<>();

                for (int i=0; i < jsonFields.length(); i++) {
                    JSONObject obj = jsonFields.getJSONObject(i);
                    jsonFieldsItems.add(obj);
                }
                Collections.sort(jsonFieldsItems, new JSONComparatorIntBySetParamName("prio", true));

                LinearLayoutCompat expandableListLayout;
                ImageView expandableListIco;
                LinearLayoutCompat listContainer;
                TextView expandableListTitle;
                expandableListLayout = (LinearLayoutCompat) inflater.inflate(R.layout.add_advert_secondary_ch_expand_list, null, false);
                // The metro group is recognised by its name in either language, tagged for the
                // city picker, and shown only for cities 10, 7 and 11. City 0 keeps its default
                // visibility.
                if (expandListTitle.equals("станция метро") || expandListTitle.equals("станція метро")) {
                    expandableListLayout.setTag("metro_station");
                    int cityId = Integer.parseInt(activeFormData.get("city_id"));
                    if (cityId > 0) {
                        if (DeviceParams.inIntArray(new Integer[]{10, 7, 11}, cityId))
                            expandableListLayout.setVisibility(View.VISIBLE);
                        else expandableListLayout.setVisibility(View.GONE);
                    }
                }

                expandableListIco = expandableListLayout.findViewById(R.id.expander_img);
                listContainer = expandableListLayout.findViewById(R.id.group_container);
                expandableListTitle = expandableListLayout.findViewById(R.id.expand_list_label);

                expandableListTitle.setText(DeviceParams.toUpperCaseFirstChar(expandListTitle));
                expandableListLayout.setOnClickListener(view -> rotateAddCharsImage(listContainer, expandableListIco));

                LinearLayoutCompat cardview;
                cardview = (LinearLayoutCompat) inflater.inflate(R.layout.empty_card_view_container, null, false);
                LinearLayoutCompat container = cardview.findViewById(R.id.container);

                int fieldsCnt = jsonFieldsItems.size();
                boolean hideLastSeparator = false;
                for (int i=0; i < fieldsCnt; i++ ) {
                    JSONObject field = jsonFieldsItems.get(i);

                    if (i > 0 && hideLastSeparator) {
                        LinearLayoutCompat itemSeparator = (LinearLayoutCompat) inflater.inflate(R.layout.item_separator, null, false);
                        container.addView(itemSeparator);
                    }
                    // Items pass the group container, whose id no required-map case matches, so
                    // step 6 fields never block submission.
                    hideLastSeparator = createExpandableListItem(field, cardview, container, listContainer, hideLastSeparator, false);

                    if (!hideLastSeparator) {
                        cardview = (LinearLayoutCompat) inflater.inflate(R.layout.empty_card_view_container, null, false);
                        container = cardview.findViewById(R.id.container);
                    }
                }

                // A trailing card is added only if it received any rows.
                if (container.getChildCount() > 0) { listContainer.addView(cardview); }
                binding.expandableListStep6.addView(expandableListLayout);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addFormLouded = true;
        tryEnableAddAdvertBtn();
    }

    /**
     * Toggles a step 6 group, swapping the arrow icon and playing the show or hide animation.
     */
    public void rotateAddCharsImage(LinearLayoutCompat listContainer, ImageView imageView) {
        if (listContainer.getVisibility() == View.VISIBLE) {
            imageView.setImageResource(com.renvotix.dom.R.drawable.ic_detail_search_down);
            listContainer.startAnimation(animHide);
            listContainer.setVisibility(View.GONE);
        } else {
            listContainer.setVisibility(View.VISIBLE);
            imageView.setImageResource(com.renvotix.dom.R.drawable.ic_detail_search_up);
            listContainer.startAnimation(animShow);
        }
    }

    /**
     * Restores uploaded draft photos into the grid. The main photo advances the insertion index;
     * the others are inserted before earlier ones at the same index.
     */
    public void addDefaultImageToPager() {
        int photosCount = uploadedPhotosArray.length();
        if (photosCount > 0) {
            binding.step1Container.emptyPhotoPager.setVisibility(View.GONE);
            binding.step1Container.photoPagerWithElement.setVisibility(View.VISIBLE);
            binding.step1Container.photoLoaderProgress.setVisibility(View.VISIBLE);
            binding.step1Container.photoLoaderProgress.bringToFront();

            for (int i=0; i < photosCount; i++) {
                try {
                    JSONObject json = uploadedPhotosArray.getJSONObject(i);
                    String url = json.getString("photo_url");
                    Map<String, Object> map = new HashMap<>();
                    map.put("photo_url", url);
                    // is_main_photo is read as a string and parsed. A non-numeric value throws
                    // past this catch.
                    int isMain = Integer.parseInt(json.getString("is_main_photo"));
                    map.put("is_main_photo", isMain);
                    if (isMain == 1) {
                        mainPhotoUrl = url;
                        mainPhotoId = json.optString("photo_id");
                        photosToShow.add(indexToPastePhotoToPager++, map);
                        startResizeAnimation(photosCount);
                    } else {
                        photosToShow.add(indexToPastePhotoToPager, map);
                        startResizeAnimation(photosCount);
                    }
                    countAddedPhotos += 1;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            lvPhotosGridViewAdapter.notifyDataSetChanged();
            binding.step1Container.photoLoaderProgress.setVisibility(View.GONE);
            binding.step1Container.countAddedPhotos.setVisibility(View.VISIBLE);
            binding.step1Container.countAddedPhotos.setText(getString(R.string.added_photos_count_part_1) + " " +
                    countAddedPhotos + " " + getString(R.string.added_photos_count_part_2));
            binding.step1Container.countAddedPhotos.setVisibility(View.VISIBLE);
        }
    }

    public void checkUserPermissionToReadStorage(int permissionType) {
        // Camera must be granted, and storage up to Android 9: from Android 10 the photos go through
        // the picker and the app's own files without it. permissionType doubles as the request code
        // and comes back through onRequestPermissionsResult to permissionsGranted.
        if ((Build.VERSION.SDK_INT > Build.VERSION_CODES.P || ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
            permissionsGranted(permissionType);
        } else {
            // The rationale branch is empty. When no rationale is due, which covers the first
            // request and a permanent denial, the settings snackbar shows, and the request is made
            // in either case.
            if ((Build.VERSION.SDK_INT > Build.VERSION_CODES.P || shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) &&
                    shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)) {
                // если пользователь ранее запрещал но не выбирал "не спрашивать" то запрашиваем разрешение еще раз
            } else {
                showCallUserDeniedSnackbar();
            }
            String[] permissions = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
                    ? new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA}
                    : new String[]{android.Manifest.permission.CAMERA};
            if (!hasPermissions(this, permissions)) {
                ActivityCompat.requestPermissions(this, permissions, permissionType);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, int[] grantResults) {
        // Only the first result is examined, which is the storage permission up to Android 9 and
        // the camera after, in the order requested above.
        if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            permissionsGranted(requestCode);
        } else {
            showCallUserDeniedSnackbar();
        }
    }

    /**
     * Opens the image picker in folder mode for up to 99 images, with the camera offered. The
     * result reaches addNewPhotoResultLauncher.
     */
    public void selectPhotoCaptureMethod() {
        ImagePicker photoPicker = ImagePicker.create(this);
        photoPicker
                .folderMode(true)
                .includeVideo(false)
                .toolbarFolderTitle(getString(com.renvotix.dom.R.string.albums_title))
                .toolbarImageTitle(getString(com.renvotix.dom.R.string.tap_to_select))
                .language(LocaleProvider.getUserLocale().getLanguage())
                .toolbarArrowColor(Color.WHITE)
                .multi()
                .limit(99)
                .showCamera(true)
                .theme(R.style.ImagePickerTheme)
                .enableLog(false);
        Intent intent = photoPicker.getIntent(this);
        addNewPhotoResultLauncher.launch(intent);
        ImagePickerComponentHolder.getInstance().setImageLoader(new PicassoImageLoader());
    }

    /**
     * Request codes: 8 opens the picker, 12 opens the editor for existing photos, and 14 imports
     * the photos passed in by the launching intent, for new listings only.
     */
    public void permissionsGranted(int requestCode) {
        switch (requestCode) {
            case 8:
                selectPhotoCaptureMethod();
                break;
            case 12:
                openPhotosRotateActivity(null);
                break;
            case 14:
                if (!isEditing) {
                    if (editIntent.hasExtra("photo_urls") && editIntent.hasExtra("mainPhotoUrl"))
                        handleRotatedPhotos(editIntent);
                }
        }
    }

    /**
     * The action opens this app's system settings page, where the user can grant the permissions.
     */
    public void showCallUserDeniedSnackbar() {
        Snackbar permissionSnackbar = Snackbar.make(binding.addAdvertBtn, getString(com.renvotix.dom.R.string.permission_to_save_data_denied), Snackbar.LENGTH_LONG)
                .setAction(getString(com.renvotix.dom.R.string.change), view -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                });
        permissionSnackbar.setActionTextColor(ContextCompat.getColor(this, com.renvotix.dom.R.color.button_green_on));
        permissionSnackbar.show();
    }

    /**
     * Called after each photo upload. It records the photo, makes it main when its URL equals
     * mainPhotoUrl, persists the array and inserts it into the grid.
     */
    public void setupUploadedPhoto(UploadAdvPhotoResponseData response, String photoName, String path) {
        photosRemainLoaded -= 1;
        JSONObject pht = new JSONObject();
        try {
            pht.put("name", path);
            pht.put("photo_url", photoName);
            pht.put("photo_id", response.getPhotoId());
            if (!TextUtils.isEmpty(mainPhotoUrl) && mainPhotoUrl.equals(photoName)) {
                pht.put("is_main_photo", 1);
                mainPhotoId = "" + response.getPhotoId();
            } else pht.put("is_main_photo", 0);
            uploadedPhotosArray.put(pht);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sPref.edit().putString("uploaded_photos_array", uploadedPhotosArray.toString()).apply();
        countAddedPhotos += 1;
        Map<String, Object> map = new HashMap<>();
        map.put("photo_url", photoName);
        map.put("photo_id", String.valueOf(response.getPhotoId()));

        try {
            if (pht.has("is_main_photo") && pht.optInt("is_main_photo") == 1) {
                map.put("is_main_photo", 1);
                // While editing, a new main photo always goes right after the add tile.
                if (isEditing) indexToPastePhotoToPager = 1;
                photosToShow.add(indexToPastePhotoToPager++, map);
            } else photosToShow.add(indexToPastePhotoToPager, map);
        } catch (IndexOutOfBoundsException e) {
            // If earlier removals left the insertion index past the list end, it restarts at 1.
            indexToPastePhotoToPager = 1;
            photosToShow.add(indexToPastePhotoToPager, map);
        }

        lvPhotosGridViewAdapter.updateData(photosToShow);
        binding.step1Container.countAddedPhotos.setText(getString(R.string.added_photos_v2) + " " + countAddedPhotos);
        addOrRemoveToRequiredFieldsArr(R.id.step_1_container, R.id.view_select_photo_item_layout, 1, binding.step1Container.viewSelectPhotoItemLayout, countAddedPhotos == 0);
        lvPhotosGridViewAdapter.notifyDataSetChanged();
        startResizeAnimation(photosToShow.size());
        // The spinner hides only when every upload in flight has reported back.
        if (photosRemainLoaded == 0) binding.step1Container.photoLoaderProgress.setVisibility(View.GONE);
    }

    /**
     * A failed upload still counts down photosRemainLoaded, so the spinner hides once every upload
     * has answered.
     */
    public void photosUploadError() {
        photosRemainLoaded -= 1;
        if (photosRemainLoaded == 0) binding.step1Container.photoLoaderProgress.setVisibility(View.GONE);
        Toast.makeText(this, getString(R.string.photo_upload_error), Toast.LENGTH_SHORT).show();
    }

    /**
     * Translation result: its form key follows the same langCode rule as the translation field's
     * focus listener.
     */
    public void setupTranslatedText(String translatedText) {
        binding.descriptionContainer.advertDescriptionTranslation.setText(translatedText);
        binding.descriptionContainer.translatedTextBlock.setVisibility(View.VISIBLE);
        SharedPreferences.Editor editor = sPref.edit();
        if (translatedText.length() > 0) {
            if (langCode == 2)
                saveUserInputToActiveFormData("description_uk", translatedText);
            else saveUserInputToActiveFormData("description", translatedText);

            editor.putString("description_translated", translatedText);
        } else {
            if (langCode == 2) activeFormData.remove("description_uk");
            else activeFormData.remove("description");

            editor.remove("description_translated");
        }
        editor.apply();
    }

    @Override
    public void onClick(View v) {
        // One ListActivity intent serves every picker. The category extra selects the list, and
        // last_selected_id preselects the current value.
        Intent intent = new Intent(this, ListActivity.class);
        switch (v.getId()) {
            case com.renvotix.dom.R.id.view_select_category:
                if (isPopupOpen) break;
                // While editing, these fields are locked: inspected listings explain why, and
                // other listings show a short toast.
                if (isEditing) {
                    if (hasInspection()) showEditInspectAdvertInfo();
                    else Toast.makeText(this, getString(R.string.advert_not_edit_field), Toast.LENGTH_SHORT).show();
                } else {
                    intent.putExtra("category", "dom_categories_adding");
                    intent.putExtra("title", getString(R.string.select_category));
                    intent.putExtra("setup_ALL_item", false);
                    intent.putExtra("last_selected_id", Integer.parseInt(activeFormData.get("category")));
                    categorySelectorResultLauncher.launch(intent);
                    isPopupOpen = true;
                }
                break;

            case com.renvotix.dom.R.id.view_select_operation_type:
                if (isPopupOpen) break;
                if (isEditing) {
                    if (hasInspection()) showEditInspectAdvertInfo();
                    else Toast.makeText(this, getString(R.string.advert_not_edit_field), Toast.LENGTH_SHORT).show();
                } else {
                    intent.putExtra("category", "operation_type_adding");
                    intent.putExtra("setup_ALL_item", false);
                    intent.putExtra("title", getString(R.string.select_operation_type));
                    intent.putExtra("last_selected_id", Integer.parseInt(activeFormData.get("operation_type")));
                    intent.putExtra("selected_realty_type_id", Integer.parseInt(activeFormData.get("realty_type")));
                    operationTypeSelectorResultLauncher.launch(intent);
                    isPopupOpen = true;
                }
                break;

            case com.renvotix.dom.R.id.view_select_realty_type:
                if (isPopupOpen) break;
                if (isEditing) {
                    if (hasInspection()) showEditInspectAdvertInfo();
                    else Toast.makeText(this, getString(R.string.advert_not_edit_field), Toast.LENGTH_SHORT).show();
                } else {
                    intent.putExtra("category", "realty_type_adding");
                    intent.putExtra("setup_ALL_item", false);
                    intent.putExtra("title", getString(R.string.select_realty_type));
                    intent.putExtra("last_selected_id", Integer.parseInt(activeFormData.get("realty_type")));
                    intent.putExtra("selected_category_id", Integer.parseInt(activeFormData.get("category")));
                    realtyTypeSelectorResultLauncher.launch(intent);
                    isPopupOpen = true;
                }
                break;

            case com.renvotix.dom.R.id.view_select_region:
                if (isEditing) {
                    if (hasInspection()) showEditInspectAdvertInfo();
                    else Toast.makeText(this, getString(R.string.advert_not_edit_field), Toast.LENGTH_SHORT).show();
                } else {
                    int lastSelectedId = Integer.parseInt(activeFormData.get("state_id"));
                    int firstElementId = 10;
                    intent.putExtra("category", "dom_region_selector");
                    intent.putExtra("first_element_id", firstElementId);
                    intent.putExtra("title", getString(R.string.select_state));
                    intent.putExtra("setup_ALL_item", false);
                    intent.putExtra("last_selected_id", lastSelectedId);
                    regionsSelectorResultLauncher.launch(intent);
                }
                break;

            case com.renvotix.dom.R.id.view_select_metro_station:
                if (isEditing) {
                    if (hasInspection()) showEditInspectAdvertInfo();
                    else Toast.makeText(this, getString(R.string.advert_not_edit_field), Toast.LENGTH_SHORT).show();
                } else {
                    showSelectMetroDialog(intent);
                }
                break;

            case com.renvotix.dom.R.id.view_select_city:
                if (isEditing) {
                    if (hasInspection()) showEditInspectAdvertInfo();
                    else Toast.makeText(this, getString(R.string.advert_not_edit_field), Toast.LENGTH_SHORT).show();
                } else {
                    // City selection needs a connection and a chosen region other than "0".
                    if (!cd.isConnectingToInternet()) {
                        DeviceParams.startNoInternetActivity(this);
                        return;
                    }
                    if (activeFormData.containsKey("state_id") && (activeFormData.containsKey("state_id") && !activeFormData.get("state_id").equals("0"))) {
                        intent.putExtra("category", "dom_city_selector");
                        intent.putExtra("title", getString(R.string.select_city));
                        intent.putExtra("setup_ALL_item", false);
                        intent.putExtra("last_selected_id", Integer.parseInt(activeFormData.get("city_id")));
                        intent.putExtra("selected_region_id", Integer.parseInt(activeFormData.get("state_id")));
                        citySelectorResultLauncher.launch(intent);
                    } else {
                        Toast.makeText(this, getString(R.string.state_first), Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case com.renvotix.dom.R.id.view_select_district:
                if (isEditing) {
                    if (hasInspection()) showEditInspectAdvertInfo();
                    else {
                        if (allowModifyDistrictName) showSelectDistrictDialog(intent);
                        else Toast.makeText(this, getString(R.string.advert_not_edit_field), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    showSelectDistrictDialog(intent);
                }
                break;

            case com.renvotix.dom.R.id.view_select_registration_date:
                registrationDateResultLauncher.launch(getRegistrationDateSelectorIntent());
                break;

            // Submission runs only with no required fields, no open low-price dialog and a
            // cadastral number that fits the region. Focus is cleared first so every focus-lost
            // listener saves its field.
            case com.renvotix.dom.R.id.add_advert_btn:
                if (!isEditing && !isActive) pd.setMessage(getString(R.string.advert_adding_process));
                else pd.setMessage(getString(R.string.advert_save_process));
                binding.activityAdding.clearFocus();
                if (!isEmptyRequiredFields() && !lowPriceMessageShowed && isCadastralNumberCorrect(true)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.activityAdding.getApplicationWindowToken(), 0);
                    if (!cd.isConnectingToInternet()) {
                        DeviceParams.startNoInternetActivity(this);
                        return;
                    }
                    pd.show();
                    startAdding();
                }
                break;

            case com.renvotix.dom.R.id.make_translation_button:
                String text = binding.descriptionContainer.advertDescription.getText().toString();
                if (text.length() > 0) dataProvider.translateDescription(text, this);
                break;
        }
    }

    /**
     * Metro selection needs a connection and a city other than "0". A missing metro_id preselects
     * 0.
     */
    private void showSelectMetroDialog(Intent intent) {
        if (!cd.isConnectingToInternet()) {
            DeviceParams.startNoInternetActivity(this);
        } else {
            Integer metroId;
            if (activeFormData.containsKey("city_id") &&
                    !(activeFormData.containsKey("city_id") && activeFormData.get("city_id").equals("0")))
            {
                if (activeFormData.containsKey("metro_id"))
                    metroId = Integer.valueOf(activeFormData.get("metro_id"));
                else
                    metroId = 0;

                intent.putExtra("category", "dom_metro_selector");
                intent.putExtra("title", getString(R.string.select_metro_station));
                intent.putExtra("multisearch", false);
                intent.putExtra("setup_ALL_item", false);
                intent.putExtra("last_selected_id", metroId);
                intent.putExtra("selected_city_id", Integer.parseInt(activeFormData.get("city_id")));
                metroSelectorResultLauncher.launch(intent);
            }
            else
                Toast.makeText(this, getString(R.string.city_first), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The district picker uses the same connection and city preconditions as the metro picker.
     */
    private void showSelectDistrictDialog(Intent intent) {
        if (!cd.isConnectingToInternet()) {
            DeviceParams.startNoInternetActivity(this);
        } else if (activeFormData.containsKey("city_id") &&
                !(activeFormData.containsKey("city_id") && activeFormData.get("city_id").equals("0")))
        {
            final Integer districtId;
            if (activeFormData.containsKey("district_id"))
                districtId = Integer.valueOf(activeFormData.get("district_id"));
            else
                districtId = 0;

            intent.putExtra("category", "dom_district_selector");
            intent.putExtra("title", getString(R.string.select_district));
            intent.putExtra("multisearch", false);
            intent.putExtra("setup_ALL_item", false);
            intent.putExtra("last_selected_id", districtId);
            intent.putExtra("selected_city_id", Integer.parseInt(activeFormData.get("city_id")));
            districtSelectorResultLauncher.launch(intent);
        }
        else
            Toast.makeText(this, getString(R.string.city_first), Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the first step that still has required fields, hides the other steps, marks the empty
     * fields and scrolls to one. Returns false when every step is complete.
     */
    private boolean isEmptyRequiredFields() {
        if (requiredFieldsStep1.size() > 0) {
            hideOtherContainers(
                    binding.step2Container.step2ContainerLayout, binding.step3Container, binding.step4Container, binding.descriptionContainer.step5Container
            );
            changeActiveContainer(binding.step1Container.step1Container, binding.step1TitleLayout);
            setDoneIcons();
            markRequiredFields(requiredFieldsStep1);
            scrollToFirstRequiredFields(requiredFieldsStep1);
            return true;
        } else if (requiredFieldsStep2.size() > 0) {
            hideOtherContainers(
                    binding.step1Container.step1Container, binding.step3Container, binding.step4Container, binding.descriptionContainer.step5Container
            );
            changeActiveContainer(binding.step2Container.step2ContainerLayout, binding.step2TitleLayout);
            setDoneIcons();
            markRequiredFields(requiredFieldsStep2);
            scrollToFirstRequiredFields(requiredFieldsStep2);
            return true;
        } else if (requiredFieldsStep3.size() > 0) {
            hideOtherContainers(
                    binding.step1Container.step1Container, binding.step2Container.step2ContainerLayout, binding.step4Container, binding.descriptionContainer.step5Container
            );
            changeActiveContainer(binding.step3Container, binding.step3TitleLayout);
            setDoneIcons();
            markRequiredFields(requiredFieldsStep3);
            scrollToFirstRequiredFields(requiredFieldsStep3);
            return true;
        } else if (requiredFieldsStep4.size() > 0) {
            changeActiveContainer(binding.step4Container, binding.step4TitleLayout);
            hideOtherContainers(
                    binding.step1Container.step1Container, binding.step2Container.step2ContainerLayout, binding.step3Container, binding.descriptionContainer.step5Container
            );
            setDoneIcons();
            markRequiredFields(requiredFieldsStep4);
            scrollToFirstRequiredFields(requiredFieldsStep4);
            return true;
        }
        return false;
    }

    /**
     * Records the container and header as the active step, so changePointAddingMenuStatus closes
     * this step before opening another.
     */
    private void changeActiveContainer(
            View stepContainer,
            View titleLayout
    ) {
        if (stepContainer.getVisibility() == View.GONE)
            stepContainer.setVisibility(View.VISIBLE);
        activeStepContainer = stepContainer;
        activeStepTitleLayout = titleLayout;
    }

    private void hideOtherContainers(View... containers) {
        for (View container : containers) {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Steps 5 and 6 always show as done; steps 1 to 4 only when their maps are empty.
     */
    private void setDoneIcons() {
        pointAddingMenuSetDone(binding.descriptionContainer.step5Icon);
        pointAddingMenuSetDone(binding.step6Icon);
        if (requiredFieldsStep1.isEmpty())
            pointAddingMenuSetDone(binding.step1Icon);
        if (requiredFieldsStep2.isEmpty())
            pointAddingMenuSetDone(binding.step2Icon);
        if (requiredFieldsStep3.isEmpty())
            pointAddingMenuSetDone(binding.step3Icon);
        if (requiredFieldsStep4.isEmpty())
            pointAddingMenuSetDone(binding.step4Icon);
    }

    /**
     * A new listing without a reserved id requests one first and continues in
     * addingAdvertGetRealtyIdSuccess. Otherwise phone confirmation is checked, and
     * processUserPhonesConfirmed continues.
     */
    public void startAdding() {
        if (isEditing || isActive)
            pd.setMessage(getString(R.string.advert_save_process));
        else
            pd.setMessage(getString(R.string.advert_adding_process));
        pd.show();

        if (!isEditing && realtyIdForPublish <= 0) {
            isUserWaitPublishingId = true;
            getRealtyIdForFutureAdvert();
        } else {
            dataProvider.checkUserPhoneConfirmed(userId, this);
        }
    }

    /**
     * Success clears the preferences, the local photos and the uploaded array, so the next start
     * is a fresh form. The main photo is set for the new listing id.
     */
    public void addingSuccessful(int addedAdvertId) {
        makePhotoMainAfterAdding(String.valueOf(addedAdvertId));
        deletePhotosFromAddingDir();
        sPref.edit().clear().apply();
        uploadedPhotosArray = new JSONArray();

        /* Для аналитики */
        if (isEditing) {
            if (editIntent.hasExtra("entry") && editIntent.getStringExtra("entry").equals("advert_view"))
                EventSender.sendAnalytic("success_edit_advert_promo");
            EventSender.sendAnalytic("success_edit_advert");
        }

        if (addedAdvertId > 0) {
            // Active listings go to the success screen. Others check the login before publishing,
            // which leads through desideUserNeedReloginBeforePublish to startToGetPublishUrl.
            if (isActive) {
                pd.dismiss();
                Intent resultIntent = new Intent(this, SuccessAddingActivity.class);
                resultIntent.putExtra("advert_id", addedAdvertId);
                resultIntent.putExtra("is_edit", true);
                startActivity(resultIntent);
                finish();
            } else {
                if (isEditing) {
                    dataProvider.checkUserIsLoginnedBeforePublish(this, addedAdvertId);
                } else {
                    dataProvider.checkUserIsLoginnedBeforePublish(this, addedAdvertId);
                }
            }
        }
    }

    /**
     * Deletes the files directly inside the adding folder, then the folder itself.
     */
    public void deletePhotosFromAddingDir() {
        File deleteAddingPhotosDir = new File(getFilesDir(), "for_dom_adding");
        if (deleteAddingPhotosDir.exists()) {
            File[] photoObjectsToDel = deleteAddingPhotosDir.listFiles();
            if (photoObjectsToDel != null) for (File fileToDel : photoObjectsToDel) {
                fileToDel.delete();
            }
            deleteAddingPhotosDir.delete();
        }
    }

    /**
     * Remembers the id so the web screen's OK result can reload the listing. Analytics events are
     * chosen by "v3" or "v4" appearing in the URL.
     */
    public void webViewPublishAdvert(String webPublishUrl, int realtyId) {
        pd.dismiss();
        realtyIdForPublish = realtyId;
        Intent webPublicationIntent = new Intent(this, WebActivity.class);
        webPublicationIntent.putExtra("request_url", webPublishUrl);
        webPublicationIntent.putExtra("window_title", getString(R.string.publish_form_title));
        openWebPublicationResultLauncher.launch(webPublicationIntent);

        if (webPublishUrl.contains("v3"))
            EventSender.sendAnalytic("web_view_publish_advert_v3");
        else if (webPublishUrl.contains("v4"))
            EventSender.sendAnalytic("web_view_publish_advert_v4");
    }

    public void publicationAdvertError() {
        pd.dismiss();
        ContextThemeWrapper context = new ContextThemeWrapper(this, R.style.DialogBaseTheme);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle(getString(R.string.failure));
        builder.setPositiveButton(getString(R.string.ok), null);
        builder.setMessage(HtmlCompat.fromHtml(getString(R.string.advert_deletion_error), HtmlCompat.FROM_HTML_MODE_LEGACY));
        builder.create();
        builder.show();
    }

    public void errorGettingUserPhones() {
        pd.dismiss();
    }

    public void noUserPhones() {
        pd.dismiss();
    }

    /**
     * hide keeps the dialog instance. OK or cancel closes the screen, and phone numbers in the
     * message become tappable links.
     */
    public void userInBlackList() {
        pd.hide();
        ContextThemeWrapper context = new ContextThemeWrapper(this, R.style.DialogBaseTheme);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(getString(R.string.phone_blocked_title));
        alertDialog.setMessage(getString(R.string.phone_blocked_for_advert));
        alertDialog.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            finish();
        });
        alertDialog.setOnCancelListener(dialog -> finish());
        AlertDialog alert = alertDialog.show();
        TextView alertMessageView = alert.findViewById(android.R.id.message);
        alertMessageView.setAutoLinkMask(Linkify.PHONE_NUMBERS);
        alertMessageView.setLinksClickable(true);
        alertMessageView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Handled only while the activity is at least STARTED, so no dialog opens on a stopped screen.
     */
    @Override
    public void processUserPhonesConfirmed(JSONObject response) {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            pd.dismiss();
            if (response.has("user_is_inspected")) {
                // An unconfirmed phone shows a dialog linking to the profile page, and the
                // submission stops there.
                if (!response.optBoolean("user_is_inspected")) {
                    ContextThemeWrapper context = new ContextThemeWrapper(this, R.style.DialogBaseTheme);
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                    alertDialog.setTitle(getString(R.string.confirm_phone_title));
                    alertDialog.setPositiveButton("OK", (dialog, which) -> {
                        Intent operatorsIntent = new Intent(this, WebActivity.class);
                        operatorsIntent.putExtra("request_url", "https://listings.example/" + locale + "/editprofile/");
                        operatorsIntent.putExtra("window_title", getString(R.string.profile_title));
                        startActivity(operatorsIntent);
                        dialog.dismiss();
                    });
                    alertDialog.setNegativeButton(getString(R.string.cancel), null);
                    alertDialog.setMessage(HtmlCompat.fromHtml(getString(R.string.confirm_phone_text), HtmlCompat.FROM_HTML_MODE_LEGACY));
                    alertDialog.create();
                    AlertDialog alert = alertDialog.show();
                    TextView alertMessageView = alert.findViewById(android.R.id.message);
                    alertMessageView.setMovementMethod(new TextViewLinkHandler() {
                        @Override
                        public void onLinkClick(String url) {
                            Intent storeIntent = new Intent(AddingAdvertActivity.this, WebActivity.class);
                            storeIntent.putExtra("request_url", url);
                            storeIntent.putExtra("window_title", getString(R.string.profile_title));
                            startActivity(storeIntent);
                            alert.dismiss();
                        }
                    });
                } else {
                    if (isEditing || isActive)
                        pd.setMessage(getString(R.string.advert_save_process));
                    else
                        pd.setMessage(getString(R.string.advert_adding_process));
                    pd.show();

                    // A confirmed phone continues the submission; without a reserved id, the id
                    // request comes first, as in startAdding.
                    if (!isEditing && realtyIdForPublish <= 0) {
                        isUserWaitPublishingId = true;
                        getRealtyIdForFutureAdvert();
                    } else
                        startAdvertAdding();
                }
            } else {
                // A response without user_is_inspected ends with an error toast.
                pd.dismiss();
                Toast.makeText(this, getString(R.string.phone_confirmation_error), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Sends the form. A new listing without an id is marked as a first save with realty_id "0".
     */
    private void startAdvertAdding() {
        final Map<String, String> addingAdvertRequest = getAddingMapRequestParams();
        if (!isEditing && realtyIdForPublish == 0) {
            addingAdvertRequest.put("realty_id", "0");
            addingAdvertRequest.put("firstSave", "1");
        }

        binding.step1Container.emptyPhotoPager.setVisibility(View.GONE);
        binding.step1Container.photoPagerWithElement.setVisibility(View.VISIBLE);

        dataProvider.addAdvert(addingAdvertRequest, this);
    }

    /**
     * Copies every non-empty form value, then adds fixed fields. Empty values such as unfilled
     * text characteristics are dropped here.
     */
    public Map<String, String> getAddingMapRequestParams() {
        Map<String, String> addingMapRequestParams = new HashMap<>();

        for (Map.Entry<String, String> formElement : activeFormData.entrySet()) {
            final String dataKey = formElement.getKey();
            final String dataValue = formElement.getValue();
            if (dataValue.length() > 0)
                addingMapRequestParams.put(dataKey, dataValue);
        }
        addingMapRequestParams.put("user_id", String.valueOf(userId));
        addingMapRequestParams.put("has_additional_params", "1");
        if (isEditing)
            addingMapRequestParams.put("realty_id", String.valueOf(realtyIdForEdit));
        else {
            addingMapRequestParams.put("realty_id", String.valueOf(realtyIdForPublish));
            addingMapRequestParams.put("agreement", "1");

            /* Ставим заголовок по умолчанию */
            addingMapRequestParams.put("advert_title", "66");
        }

        // The two fixed values are sent with every request.
        addingMapRequestParams.put("mobile_adding", "8899");
        addingMapRequestParams.put("app_name", "dom_ria");

        return addingMapRequestParams;
    }

    /**
     * An empty message shows the generic error. Otherwise the JSON object's values are shown one
     * per line; for example, {"price":"required"} gives "\nrequired". Non-JSON text shows nothing.
     */
    public void addingAdvertError(String errorMessage) {
        pd.dismiss();
        if (errorMessage.length() == 0)
            Toast.makeText(this, getString(R.string.advert_adding_error), Toast.LENGTH_SHORT).show();
        else {
            StringBuilder errorNotice = new StringBuilder();
            try {
                JSONObject errorsObject = new JSONObject(errorMessage);
                Iterator<String> errorsFields = errorsObject.keys();

                while (errorsFields.hasNext()) {
                    String errorField = errorsFields.next();
                    String errorFieldContent = errorsObject.getString(errorField);
                    errorNotice.append("\n").append(errorFieldContent);
                }
                Toast.makeText(this, errorNotice.toString(), Toast.LENGTH_SHORT).show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * No callback is passed, so no result comes back from this request.
     */
    private void makePhotoMainAfterAdding(String advertId) {
        dataProvider.makePhotoMain(mainPhotoId, advertId, userId, null);
    }

    public void processMakePhotoMainResult(String newMainPhotoId) {
        mainPhotoId = newMainPhotoId;
    }

    /**
     * Uploads are allowed when editing, when an id is reserved, or when no new photos came back. A
     * new listing without an id gets an error toast instead.
     */
    private void handleRotatedPhotos(Intent changeFotosIntent) {
        ArrayList<String> photosOrderArray = changeFotosIntent.getStringArrayListExtra("photo_urls");
        final int addedPhotosNumber = photosOrderArray.size();
        if (isEditing || realtyIdForPublish != 0 || addedPhotosNumber <= 0) {
            int photosListSize = photosToShow.size();
            int uploadedPhotosArrayLength = uploadedPhotosArray.length();
            final String newMainPhotoUrl = changeFotosIntent.getStringExtra("mainPhotoUrl");
            // A null main URL keeps the old one. An unchanged main photo re-flags the grid by URL;
            // a changed one clears every flag until setupUploadedPhoto marks the new main.
            boolean mainPhotoRemained = mainPhotoUrl.equals(newMainPhotoUrl);
            mainPhotoUrl = newMainPhotoUrl == null ? mainPhotoUrl : newMainPhotoUrl;

            if (!mainPhotoRemained) {
                for (int i = 0; i < photosListSize; i++) {
                    photosToShow.get(i).put("is_main_photo", 0);
                }
            } else {
                for (int i = 0; i < photosListSize; i++) {
                    Map<String, Object> photoToShow = photosToShow.get(i);
                    final boolean isMainPhoto = mainPhotoUrl.equals(photoToShow.get("photo_url"));
                    photoToShow.put("is_main_photo", isMainPhoto ? 1 : 0);
                }
            }

            for (int i = 0; i < uploadedPhotosArrayLength; i++) {
                try {
                    uploadedPhotosArray.getJSONObject(i).put("is_main_photo", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (addedPhotosNumber > 0) {
                photosRemainLoaded += addedPhotosNumber;
                if (!isEditing && toolbarBtnCleanInfo != null) {
                    if (!toolbarBtnCleanInfo.isVisible())
                        toolbarBtnCleanInfo.setVisible(true);
                }

                if (binding.step1Container.emptyPhotoPager.getVisibility() == View.VISIBLE) {
                    binding.step1Container.emptyPhotoPager.setVisibility(View.GONE);
                    binding.step1Container.photoPagerWithElement.setVisibility(View.VISIBLE);
                }

                binding.step1Container.photoLoaderProgress.setVisibility(View.VISIBLE);
                binding.step1Container.photoLoaderProgress.bringToFront();
                binding.step1Container.countAddedPhotos.setVisibility(View.VISIBLE);
                // Uploads are requested from last to first. setupUploadedPhoto inserts other
                // photos at one fixed index, so callbacks in request order leave the grid in the
                // editor's order.
                for (int i = addedPhotosNumber - 1; i >= 0; i--) {
                    String photoUrl = photosOrderArray.get(i);
                    setupImageToPhotoPage(photoUrl);
                }
            } else if (photosToShow.size() < 2 && photosRemainLoaded == 0) {
                binding.step1Container.emptyPhotoPager.setVisibility(View.VISIBLE);
                binding.step1Container.photoPagerWithElement.setVisibility(View.GONE);
            }
        } else
            Toast.makeText(this, R.string.photo_upload_error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Makes the grid follow the editor's order, where editor position i - 1 matches grid index i
     * because of the add tile.
     */
    private void handleChangePosition(Intent data) {
        ArrayList<String> photosOrderList = data.getStringArrayListExtra("photo_urls");
        for (int i = 1; i < photosToShow.size(); i++) {
            String currentUrl = photosToShow.get(i).get("photo_url").toString();
            if (!photosOrderList.get(i - 1).equals(currentUrl)) {
                int newPositionFound = photosOrderList.indexOf(currentUrl);
                if (newPositionFound != -1)
                    Collections.swap(photosToShow, i, newPositionFound + 1);
            }
        }

        List<Integer> newPhotosOrder = new ArrayList<>();
        JSONArray drawingPhotosArray = new JSONArray();

        // While editing, the photo_id order is sent to the server. photo_id must be a numeric
        // string here.
        if (isEditing) {
            for (int i = 1; i < photosToShow.size(); i++) {
                newPhotosOrder.add(
                        Integer.parseInt(
                                (String) photosToShow.get(i).get("photo_id")
                        )
                );
            }
            if (!newPhotosOrder.isEmpty())
                dataProvider.savePhotoOrdering(realtyIdForEdit <= 0 ? realtyIdForPublish : realtyIdForEdit, newPhotosOrder);
        } else {
            // While adding, the uploaded records are rebuilt in grid order, then reversed.
            // addDefaultImageToPager inserts each restored photo ahead of the earlier ones, so the
            // reversal restores grid order.
            for (int i = 1; i < photosToShow.size(); i++) {
                final int photosSize = uploadedPhotosArray.length();
                for (int j = 0; j < photosSize; j++) {
                    try {
                        JSONObject uploadedPhoto = uploadedPhotosArray.getJSONObject(j);
                        final String searchPhotoUrl = uploadedPhoto.getString("photo_url");
                        if (searchPhotoUrl.equals((String) photosToShow.get(i).get("photo_url"))) {
                            newPhotosOrder.add(uploadedPhoto.getInt("photo_id"));
                            drawingPhotosArray.put(uploadedPhoto);
                            break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            JSONArray calculateUploadedPhotosArray = new JSONArray();
            for (int i = drawingPhotosArray.length() - 1; i >= 0; i--) {
                try {
                    calculateUploadedPhotosArray.put(drawingPhotosArray.getJSONObject(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            uploadedPhotosArray = calculateUploadedPhotosArray;
        }
    }

    /**
     * Runs before super, which hands the result to the registered launchers, so the popup guard is
     * reset for every result. Request code 15 also updates the registration date.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (isPopupOpen)
            isPopupOpen = false;

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 15:
                    int selectedRegistrationType = data.getIntExtra("list_item_id", 0);
                    String selectedRegistrationTypeName = data.getStringExtra("list_item_name");
                    binding.step2Container.digitalInspectionFooter.selectRegistrationDateText.setText(selectedRegistrationTypeName);
                    saveUserInputToActiveFormData("registration_date_id", String.valueOf(selectedRegistrationType));
                    setupStep2DigitalInspectionStatus();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Rebuilds the characteristic steps after a category, type or operation change. Five form
     * values survive, everything else is cleared, and setupDraftParams refills step 2 from the
     * preferences and requests new characteristics.
     */
    public void updateAdditionalCharacteristics()
    {
        // The category and city are read before the clear, because the form map is emptied next.
        int chosenCategoryId = Integer.parseInt(activeFormData.get("category"));
        String cityIdStr = activeFormData.get("city_id");
        Map<String, String> keptFormData = new HashMap<>(activeFormData);
        activeFormData.clear();
        // Values that the setup below does not rebuild are carried over.
        for (String keptKey : new String[]{"youtube_link", "mapCoord", "flat_number", "description", "description_uk"}) {
            if (keptFormData.containsKey(keptKey)) {
                activeFormData.put(keptKey, keptFormData.get(keptKey));
            }
        }
        setHouseNumberAndStreetUiVisibility(chosenCategoryId);
        // metro station selector is shown only for some cities
        if (cityIdStr.length() > 0 && (
                cityIdStr.equals("10")
                ||
                cityIdStr.equals("7")
                ||
                cityIdStr.equals("11")
        )) {
            binding.step2Container.selectMetroStationContainer.setVisibility(View.VISIBLE);
        } else {
            binding.step2Container.selectMetroStationContainer.setVisibility(View.GONE);
        }

        // Fresh maps drop the warnings of removed characteristic fields, and the views are removed
        // below.
        requiredFieldsStep3 = new HashMap<>();
        requiredFieldsStep4 = new HashMap<>();

        if (binding.expandableListStep3 != null && binding.expandableListStep3.getChildCount() > 0) {
            binding.expandableListStep3.removeAllViews();
        }

        if (binding.realtySaleTypeLayout != null && binding.realtySaleTypeLayout.getChildCount() > 0) {
            binding.realtySaleTypeLayout.removeAllViews();
        }

        if (binding.expandableListStep4 != null && binding.expandableListStep4.getChildCount() > 0) {
            binding.expandableListStep4.removeAllViews();
        }

        if (binding.expandableListStep6 != null && binding.expandableListStep6.getChildCount() > 0) {
            binding.expandableListStep6.removeAllViews();
        }

        if (binding.priseLayout != null && binding.priseLayout.getChildCount() > 0) {
            binding.priseLayout.removeAllViews();
        }

        setupDraftParams();
    }

    /**
     * An empty result keeps the previous suggestions. Each row stores streetId as "_id" and the
     * name as the display text.
     */
    public void showAutoCompleteStreet(JSONArray items)
    {
        int itemsCount = items.length();

        if (itemsCount > 0) {
            MatrixCursor cursor = new MatrixCursor(COLUMNS);
            for (int i = 0; i < itemsCount; i++) {
                try {
                    JSONObject obj = items.getJSONObject(i);
                    String cityName = obj.getString("name");
                    int cityId = obj.getInt("streetId");
                    cursor.addRow(new Object[] {
                            cityId,
                            cityName,
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            suggestionsAdapterStreetView.changeCursor(cursor);
        }
    }

    /**
     * Callback for the region picker's default city. An empty map leaves the city unset, and an
     * empty id keeps it required.
     */
    public void setupDefaultCityByRegionId(Map<String, String> city)
    {
        if (city.size() > 0) {
            String defaultCityId = city.get("city_id");
            String defaultCityName = city.get("city_name");

            addOrRemoveToRequiredFieldsArr(
                    R.id.step_2_container_layout,
                    R.id.view_select_city_item_layout,
                    1,
                    binding.step2Container.viewSelectCityItemLayout,
                    defaultCityId.length() <= 0
            );

            binding.step2Container.cityView.setText(defaultCityName);
            binding.step2Container.districtView.setText("");
            activeFormData.put("city_id", defaultCityId);
            activeFormData.put("selectedCityName", defaultCityName);
            showMyLocation(MapManager.getCoordinatesByRegionName(defaultCityName, this, currentLocale), false);
            // save dem data
            sPref.edit()
                    .putInt("city_id", defaultCityId.length() > 0 ? Integer.parseInt(defaultCityId) : 0)
                    .putString("city_name", defaultCityName)
                    .putInt("district_id", 0)
                    .putString("district_name", "")
                    .putInt("district_exists", 0)
                    .apply();
        }
    }

    /**
     * Stored only when the user has a free publication and tipRelations is present. The JSON
     * object is converted to an org.json object through its string form.
     */
    public void setRestrictionMessageForFreePublication(JsonObject userData)
    {
        if (userData.has("userHasFreePublication")) {
            if (userData.get("userHasFreePublication").getAsBoolean()) {
                try {
                    if (userData.has("tipRelations")) {
                        restrictionMessagesForFreePublication = new JSONObject(userData.toString());
                        showRestrictionMessageForFreePublication();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Publish type 1 opens the listing overview. Otherwise a new listing restarts this screen with
     * its intent, and the current screen always closes.
     */
    public void processAddedAdvert(JsonObject response)
    {
        if (response != null && response.size() > 0 && response.has("advert_publish_type")) {
            if (response.get("advert_publish_type").getAsInt() == 1) {
                Intent intent = new Intent(this, MyAdvertsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            } else if (!isEditing) {
                startActivity(getIntent());
            }
            finish();
        } else {
            if (!isEditing) {
                startActivity(getIntent());
            }
            finish();
        }
    }

    /* below are methods for ui components/views */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.add_advert_form_menu, menu);
        // The clean item starts visible for new listings whose draft differs from a fresh form.
        toolbarBtnCleanInfo = menu.findItem(R.id.clean_info);
        if (!isEditing && showToolbarBtnClean) {
            toolbarBtnCleanInfo.setVisible(true);
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        return true;
    }

    /**
     * Up goes through the restart dialog when this screen is the task root or needs a new task;
     * otherwise the plain close dialog shows.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home: {
                // check if activity is created in specified package;
                Intent upIntent = NavUtils.getParentActivityIntent(this);
                if (NavUtils.shouldUpRecreateTask(this, upIntent) || isTaskRoot()) {
                    showLinkCloseDialog(upIntent);
                } else {
                    showCloseDialog();
                }
                return true;
            }
            case R.id.clean_info: {
                clearAdding();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed()
    {
        showCloseDialog();
    }

    /**
     * Confirming a new listing saves the uploaded photo array first, so the draft keeps its
     * photos.
     */
    public void showCloseDialog()
    {
        ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this, R.style.DialogBaseTheme);
        AlertDialog.Builder alert = new AlertDialog.Builder(themeWrapper);

        String msg = getString(R.string.close_add_advert_activity);
        String edit = getString(R.string.close_edit_advert_activity);

        alert.setMessage(isEditing ? edit : msg);

        alert.setPositiveButton(getString(R.string.yes), (dialog, whichButton) -> {
            if (!isEditing) {
                sPref.edit().putString("uploaded_photos_array", uploadedPhotosArray.toString()).apply();
            }
            finish();
        });

        alert.setNegativeButton(getString(R.string.cancel), (dialog, whichButton) -> {
            dialog.dismiss();
        });

        alert.show();
    }

    /**
     * Confirming deletes the local photos and the draft and drops the photo extras, so the
     * restarted form imports nothing.
     */
    public void clearAdding()
    {
        ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this, R.style.DialogBaseTheme);
        AlertDialog.Builder alert = new AlertDialog.Builder(themeWrapper);
        alert.setTitle(getString(R.string.adding_cleaning));
        alert.setMessage(getString(R.string.adding_cleaning_question));
        alert.setPositiveButton(getString(R.string.clean_params), (dialog, whichButton) -> {
            deletePhotosFromAddingDir();
            SharedPreferences.Editor editor = sPref.edit();
            editor.clear();
            editor.apply();
            editIntent.removeExtra("photo_urls");
            editIntent.removeExtra("mainPhotoUrl");
            startActivity(editIntent);
            finish();
        }).setNegativeButton(getString(R.string.cancel), (dialog, whichButton) -> {});
        alert.show();
    }

    /**
     * Saved state covers the images folder, uploaded photos, photo count and analytics flag.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putString("imagesFolder", imagesFolder);
        outState.putString("uploaded_photos_array", uploadedPhotosArray.toString());
        outState.putInt("count_added_photos", countAddedPhotos);
        outState.putBoolean("ga_send_status", gaSendStatus);
    }

    /**
     * Runs after onCreate, so these values replace the ones onCreate computed from the
     * preferences.
     */
    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        imagesFolder = savedInstanceState.getString("imagesFolder");
        try {
            uploadedPhotosArray = new JSONArray(savedInstanceState.getString("uploaded_photos_array"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        countAddedPhotos = savedInstanceState.getInt("count_added_photos");
    }

    /**
     * Loads the show and hide animations used by rotateAddCharsImage.
     */
    private void initAnimation()
    {
        this.animShow = AnimationUtils.loadAnimation(this, R.anim.view_show);
        this.animHide = AnimationUtils.loadAnimation(this, R.anim.view_hide);
    }

    /* below are auxiliary methods */
    public View.OnClickListener getAddPhotoImageClickListener()
    {
        if (addPhotoImageClickListener == null) {
            addPhotoImageClickListener = v -> handleOnAddingButtonClick();
        }
        return addPhotoImageClickListener;
    }

    /**
     * Reserves a listing id before picking, so uploads can target it.
     */
    private void handleOnAddingButtonClick()
    {
        EventSender.sendAnalytic("add_photo");
        getRealtyIdForFutureAdvert();
        // 8 is the request code for adding photos
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkUserPermissionToReadStorage(8);
        } else {
            permissionsGranted(8);
        }
    }

    /**
     * The dialog's OK clears focus, hides the keyboard and passes the text to setVideoPreview.
     */
    public View.OnClickListener getAddVideoLinkClickListener()
    {
        if (addVideoLinkClickListener == null) {
            addVideoLinkClickListener = v -> {
                EventSender.sendAnalytic("add_video");

                final View alertDialogLayout = inflater.inflate(R.layout.alert_dialog_set_video_link, null);
                EditText videoLink = alertDialogLayout.findViewById(R.id.video_link);

                ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this, R.style.DialogBaseTheme);
                AlertDialog.Builder alert = new AlertDialog.Builder(themeWrapper);
                alert.setTitle(getString(R.string.add_video_link_alert_dialog_title));
                alert.setView(alertDialogLayout);
                alert.setPositiveButton(getString(R.string.add_video_link_alert_dialog_ok), (dialog, which) -> {
                    videoLink.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(videoLink.getApplicationWindowToken(), 0);
                    setVideoPreview(videoLink.getText().toString());
                    dialog.dismiss();
                });
                alert.setNegativeButton(getString(R.string.Cancel), (dialog, which) -> dialog.dismiss());
                alert.create().show();
            };
        }
        return addVideoLinkClickListener;
    }

    /**
     * An open view collapses. Otherwise a different open step has its header clicked first, which
     * validates it and collapses it when complete, and then the new step becomes active and opens.
     */
    public void changePointAddingMenuStatus(View view, TextView textView, View titleLayout, View scrollView)
    {
        if (view.getVisibility() == View.VISIBLE) {
            pointAddingMenuHide(view, textView);
        } else {
            if (activeStepContainer != null && activeStepContainer != view) {
                if (activeStepContainer.getVisibility() == View.VISIBLE) {
                    activeStepTitleLayout.performClick();
                }
                activeStepContainer = view;
                activeStepTitleLayout = titleLayout;
            }
            if (activeStepContainer == null) {
                activeStepContainer = view;
                activeStepTitleLayout = titleLayout;
            }

            pointAddingMenuShow(view, textView, scrollView);
        }
    }

    /**
     * The scroll is posted so it runs after the new visibility is laid out; it scrolls to the
     * bottom of the given header.
     */
    public void pointAddingMenuShow(View view, TextView textView, View scrollView)
    {
        view.setVisibility(View.VISIBLE);
        pointAddingMenuSetActive(textView);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> binding.addingForm.smoothScrollTo(0, scrollView.getBottom()));
    }

    /**
     * The first edit of a new listing reveals the clean button, which stays hidden for edits.
     */
    public void saveUserInputToActiveFormData(String key, String value)
    {
        if (!isEditing) {
            if (toolbarBtnCleanInfo != null && !toolbarBtnCleanInfo.isVisible()) {
                toolbarBtnCleanInfo.setVisible(true);
            }
        }
        activeFormData.put(key, value);
    }

    public void pointAddingMenuHide(View view, TextView textView)
    {
        pointAddingMenuSetDone(textView);
        view.setVisibility(View.GONE);
    }

    public void pointAddingMenuSetActive(TextView pointTextView)
    {
        pointTextView.setBackgroundResource(R.drawable.add_advert_form_menu_step_indicator_active);
        pointTextView.setTextColor(ContextCompat.getColor(this, R.color.text_white));
    }

    public void pointAddingMenuSetDone(TextView pointTextView)
    {
        pointTextView.setBackgroundResource(R.drawable.add_advert_form_menu_step_indicator_done);
        pointTextView.setTextColor(ContextCompat.getColor(this, R.color.text_white));
    }

    /**
     * Any current package, or any available package, counts as having one. Packages 220, 222, 227,
     * 228, 229 and 230 also enable the start price, and a null input clears hasUserPackage.
     */
    public void detectUserPackage(JSONObject userPackages)
    {
        if (userPackages != null) {
            hasUserPackage = false;
            if (userPackages.has("current_package")) {
                JSONObject currentPackage = userPackages.optJSONObject("current_package");
                if (currentPackage != null && currentPackage.length() > 0) {
                    hasUserPackage = true;
                    int packageId = currentPackage.optInt("package_id");
                    // packages for which the start price is shown
                    if (packageId == 220 || packageId == 222 || packageId == 227 || packageId == 228
                            || packageId == 229 || packageId == 230) {
                        showStartPrice = true;
                    }
                }
            }
            if (userPackages.has("available_packages")) {
                JSONArray availablePackages = userPackages.optJSONArray("available_packages");
                if (availablePackages != null && availablePackages.length() > 0) {
                    hasUserPackage = true;
                }
            }
        } else {
            hasUserPackage = false;
        }
    }

    /**
     * Geocodes the first non-empty name. With neither, or on any exception, it falls back to fixed
     * coordinates.
     */
    private LatLng getLocation(String address, String oldSelectedCityName)
    {
        LatLng location;
        try {
            if (!address.equals("")) {
                location = MapManager.getCoordinatesByRegionName(address, this, currentLocale);
            } else if (!oldSelectedCityName.equals("")) {
                location = MapManager.getCoordinatesByRegionName(oldSelectedCityName, this, currentLocale);
            } else {
                location = new LatLng(50.4019, 30.531); //Kyiv
            }
        } catch (Exception e) {
            location = new LatLng(50.4019, 30.531); //Kyiv
        }

        return location;
    }

    /**
     * Shows every warning layout in the map, without scrolling.
     */
    public void markRequiredFields(Map<Integer, LinearLayoutCompat> fields)
    {
        LinearLayoutCompat v;
        for (Map.Entry<Integer, LinearLayoutCompat> e : fields.entrySet()) {
            v = e.getValue();
            v.setVisibility(View.VISIBLE);
        }
    }

    public void registerBroadcastRecievers()
    {
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("com.renvotix.dom.ACTION_LOGOUT");
        ContextCompat.registerReceiver(this, logoutReceiver, iFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Edit preferences are cleared, so an edit never leaves a draft behind. Both receivers are
     * unregistered, matching onCreate.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (isEditing) {
            sPref.edit().clear().apply();
        }
        pd.dismiss();
        disposable.clear();
        unregisterReceiver(logoutReceiver);
        unregisterReceiver(refreshReceiver);
    }

    /**
     * Submitting the search text geocodes it without saving it as the street.
     */
    @Override
    public boolean onQueryTextSubmit(String s)
    {
        binding.step2Container.streetName.clearFocus();
        showStreetOnMap(s, "", "");
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s)
    {
        _textInput.onNext(s); // autocomplete street props
        return false;
    }

    @Override
    public boolean onSuggestionSelect(int position)
    {
        binding.step2Container.streetName.clearFocus();
        return true;
    }

    /**
     * Saves the picked name as selectedStreetId and its id as street_id. setQuery fires
     * onQueryTextChange, and the subscriber keeps this id because the text then equals the picked
     * name.
     */
    @Override
    public boolean onSuggestionClick(int position)
    {
        Cursor cursor = (Cursor) suggestionsAdapterStreetView.getItem(position);
        String txt = cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1));
        int streetId = cursor.getInt(cursor.getColumnIndex("_id"));
        binding.step2Container.streetName.setQuery(txt, false);

        saveUserInputToActiveFormData("selectedStreetId", txt);
        saveUserInputToActiveFormData("street_id", Integer.toString(streetId));

        sPref.edit()
                .putString("street_name", txt)
                .putString("street_id", Integer.toString(streetId))
                .apply();

        // The map geocodes "street house" when a house number is stored.
        String houseNumber = sPref.getString("house_number", "");
        if (!TextUtils.isEmpty(houseNumber)) {
            showStreetOnMap(txt + " " + houseNumber, "", "");
        } else {
            showStreetOnMap(txt, "", "");
        }

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.step2Container.streetName.getApplicationWindowToken(), 0);

        setupStep2DigitalInspectionStatus();

        return true;
    }

    /**
     * Uploads only files that exist, targeting the edit id or the reserved id.
     */
    private void setupImageToPhotoPage(String filePath)
    {
        if (!TextUtils.isEmpty(filePath)) {
            File sdImageMainFolder = new File(filePath);
            if (sdImageMainFolder.exists()) {
                dataProvider.uploadAdvPhotoFromAddingV4(
                        filePath,
                        sdImageMainFolder,
                        this,
                        isEditing ? realtyIdForEdit : realtyIdForPublish
                );
            }
        }
    }

    /**
     * Builds "street,,,region,city" from the current region and city when not given, and geocodes
     * it on a new single-thread executor. The result reaches onHandleCoordinatesByRegionName.
     */
    private void showStreetOnMap(String streetAddress, String district, String city)
    {
        if (!streetAddress.equals("")) {
            if (district.equals("")) {
                district = dataProvider.getCurrentRegion().get("region_name");
            }
            if (city.equals("")) {
                city = dataProvider.getCurrentCity().get("city_name");
            }
            String address = streetAddress + ",,," + district + "," + city;
            ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
            newSingleThreadExecutor.execute(() -> MapManager.getCoordinatesByRegionName(address, this, currentLocale, this));
        }
    }

    /**
     * Runs on the executor thread, so the update is posted to the UI thread.
     */
    @Override
    public void onHandleCoordinatesByRegionName(LatLng latlng)
    {
        if (latlng.latitude != 0 && latlng.longitude != 0) {
            location = latlng;
        }
        mapPreviewZoom = 15;
        runOnUiThread(() -> showMyLocation(location, true));
    }

    public void showEditInspectAdvertInfo()
    {
        ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this, R.style.DialogBaseTheme);
        AlertDialog.Builder alert = new AlertDialog.Builder(themeWrapper);
        alert.setTitle(getString(R.string.advert_edit));
        alert.setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss());
        alert.setMessage(getString(R.string.inspect_advert_not_edit_field));
        alert.create();
        AlertDialog alertDialog = alert.show();
        TextView textView = alertDialog.findViewById(android.R.id.message);
        textView.setAutoLinkMask(Linkify.PHONE_NUMBERS);
        textView.setLinksClickable(true);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * "First" means first in the HashMap's iteration order, which need not match the order on
     * screen.
     */
    public void scrollToFirstRequiredFields(Map<Integer, LinearLayoutCompat> requiredFields)
    {
        if (!requiredFields.isEmpty()) {
            Map.Entry<Integer, LinearLayoutCompat> stringStringEntry = requiredFields.entrySet().iterator().next();
            LinearLayoutCompat view = stringStringEntry.getValue();
            view.getParent().requestChildFocus(view, view);
        }
    }

    /**
     * lowPriceMessageShowed blocks submission until OK resets it.
     */
    public void showInfoMassage(String message)
    {
        lowPriceMessageShowed = true;
        ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this, R.style.DialogBaseTheme);
        AlertDialog.Builder alert = new AlertDialog.Builder(themeWrapper);
        alert.setMessage(message);
        alert.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
            lowPriceMessageShowed = false;
            dialog.dismiss();
        });
        alert.show();
    }

    /**
     * Ignored while editing or when an id already exists. Otherwise the id is stored and a waiting
     * submission continues.
     */
    public void addingAdvertGetRealtyIdSuccess(int realtyId)
    {
        if (!isEditing) {
            if (realtyIdForPublish == 0) {
                isGettingRealtyIdForFutureAdvert = false;
                realtyIdForPublish = realtyId;
                sPref.edit().putInt("realty_id_for_publish", realtyIdForPublish).apply();
                if (isUserWaitPublishingId) {
                    startAdvertAdding();
                }
            }
        }
    }

    /**
     * Clears the in-flight guard, so the next call may request again.
     */
    public void addingAdvertGetRealtyIdFailure()
    {
        isGettingRealtyIdForFutureAdvert = false;
    }
    /**
     * Сохраненное состояние формы для поднятия новых объявлений (где еще объявление не создано)
     */
    private static final String PREF_UPLOADED_PHOTOS_ARRAY = "uploaded_photos_array";

    /**
     * Открывает активити для ротации фоток, если массив ссылок не передан (null),
     * то берем ссылки из {@link #photosToShow}
     *
     * @param photoUrls массив ссылок на фото или null
     */
    public void openPhotosRotateActivity(String[] photoUrls) {
        // A null array edits the photos already in the grid through
        // editRotatePhotosResultLauncher. A real array sends new picks, with optimisation, through
        // rotatePhotosResultLauncher.
        int realtyId = isEditing ? realtyIdForEdit : realtyIdForPublish;

        if (photoUrls == null) {
            ArrayList<String> photoUrlsArrayList = new ArrayList<>();
            String mainPhotoLink = "";
            for (Map<String, Object> photo : photosToShow) {
                String photoUrl = "";
                if (photo.get("photo_url") != null) {
                    photoUrl = (String) photo.get("photo_url");
                    if (!photoUrl.equals("adding")) {
                        photoUrlsArrayList.add(photoUrl);
                    }
                }

                Integer isMainPhoto = (Integer) photo.get("is_main_photo");
                if (isMainPhoto != null && isMainPhoto == 1) {
                    mainPhotoLink = photoUrl;
                }
            }

            Intent intent = new Intent(this, PhotosRotateActivity.class);
            intent.putExtra("mainPhotoUrl", mainPhotoLink);
            intent.putExtra("realty_id", realtyId);
            intent.putExtra("photo_urls", photoUrlsArrayList.toArray(new String[0]));
            editRotatePhotosResultLauncher.launch(intent);
        } else {
            Intent intent = new Intent(this, PhotosRotateActivity.class);
            intent.putExtra("photo_urls", photoUrls);
            intent.putExtra("need_optimize_photo", true);
            intent.putExtra("realty_id", realtyId);
            intent.putExtra("mainPhotoUrl", mainPhotoUrl);
            rotatePhotosResultLauncher.launch(intent);
        }
    }

    /**
     * Однократная анимация расширения блока показа загруженных фото,
     * когда фоток больше трех
     *
     * @param photoCount количество фоток на показ
     */
    public void startResizeAnimation(int photoCount) {
        // The spinner is enlarged to 196 dp to match the larger grid.
        if (!photoAnimShown && photoCount > 3) {
            photoAnimShown = true;
            binding.step1Container.photoPager.startAnimation(resizeAnimation2Column);

            RelativeLayout.LayoutParams photoLoaderProgressParams =
                    (RelativeLayout.LayoutParams) binding.step1Container.photoLoaderProgress.getLayoutParams();
            photoLoaderProgressParams.height = DeviceParams.convertDpToPixels(196, this);
            binding.step1Container.photoLoaderProgress.setLayoutParams(photoLoaderProgressParams);
        }
    }

    /**
     * Any passed test hides the digital inspection blocks on steps 2 and 3.
     */
    public void updateDigitalInspectionUI(int isInspectionTestPassed) {
        // Если пользователь прошел хоть какой-то тест
        if (isInspectionTestPassed > 0) {
            digitallyInspected = true;
            hideDigitalInspectionBlock();
        }
    }

    /**
     * Показывает диалоговое окно о выходе.
     * Если юзер подтверждает желание выйти, переходим по переданному интенту, если нет - окно закроется.
     *
     * @param activityTaskDescription - интент, по которому нужно перейти
     */
    public void showLinkCloseDialog(Intent activityTaskDescription) {
        // Confirming saves uploaded photos for new listings, then rebuilds the parent activity
        // stack from the given intent.
        String closeMessage = getString(R.string.close_add_advert_activity);
        if (isEditing) closeMessage = getString(R.string.close_edit_advert_activity);

        new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.DialogBaseTheme))
                .setMessage(closeMessage)
                .setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                    if (!isEditing) {
                        sPref.edit().putString(PREF_UPLOADED_PHOTOS_ARRAY, uploadedPhotosArray.toString()).apply();
                    }

                    TaskStackBuilder.create(this)
                            .addNextIntentWithParentStack(activityTaskDescription)
                            .startActivities();
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Решаем нужно-ли повторно логиниться.
     *
     * @param apiResponseCode код, полученный от API (0 или 2 - нужно перелогиниться)
     **/
    public void desideUserNeedRelogin(int apiResponseCode) {
        // Codes 0 and 2 need a relogin. A missing login or password clears the user instead.
        if (apiResponseCode == 0 || apiResponseCode == 2) {
            //если попадаем сюда, то нужно обязательно перелогиниться
            SharedPreferences passwordPreferences = RiaAuthHelper.getPasswordPreferences(this);
            if (!sPrefDefault.contains("user_login") || sPrefDefault.getString("user_login", "").length() <= 0
                    || !passwordPreferences.contains("user_pswd")
                    || passwordPreferences.getString("user_pswd", "").length() <= 0) {
                reloginUnsuccessful();
            } else {
                dataProvider.reloginUser(sPrefDefault.getString("user_login", ""), passwordPreferences.getString("user_pswd", ""), this);
            }
        }
    }

    /**
     * Решаем нужно-ли повторно логиниться перед публикацией
     *
     * @param apiResponseCode код, полученный от API перед публикацией (0 или 2 - нужно перелогиниться)
     * @param realtyId        номер объявления для публикации
     **/
    public void desideUserNeedReloginBeforePublish(Integer apiResponseCode, Integer realtyId) {
        // Codes 0 and 2 relogin before publishing. Any other code fetches the publish URL at once.
        if (apiResponseCode == 0 || apiResponseCode == 2) {
            //если попадаем сюда, то нужно обязательно перелогиниться
            SharedPreferences passwordPreferences = RiaAuthHelper.getPasswordPreferences(this);
            if (!sPrefDefault.contains("user_login") || sPrefDefault.getString("user_login", "").length() <= 0
                    || !passwordPreferences.contains("user_pswd")
                    || passwordPreferences.getString("user_pswd", "").length() <= 0) {
                reloginUnsuccessful();
            } else {
                dataProvider.reloginUserBeforePublish(sPrefDefault.getString("user_login", ""), passwordPreferences.getString("user_pswd", ""), this, realtyId);
            }
        } else {
            //в противном случае сразу публикуем, тк перелогиниться не нужно
            startToGetPublishUrl(realtyId);
        }
    }

    @Override
    public void reloginSuccessful() {
        // Закрываем текущее окно и открываем его заново
        finish();
        // Restarts with the stored intent, so the form reloads with the new session.
        startActivity(editIntent);
    }

    @Override
    public void reloginUnsuccessful() {
        UserProfileActivity.clearUserInfo(sPrefDefault, this);
    }

    /**
     * Запрашиваем ссылку на веб-версию для настройки объвления перед публикацией
     *
     * @param realtyId номер объявления
     */
    public void startToGetPublishUrl(int realtyId) {
        // The URL response leads to webViewPublishAdvert.
        dataProvider.getPublishUrlForWebView(realtyId, this);
    }

    /**
     * Показвает сообщение при бесплатной публикации, если оно существует для комбинации категория/тип/операция
     */
    private void showRestrictionMessageForFreePublication() {
        // The key joins category, realty type and operation with "_", for example "1_2_1". A tip
        // key with non-empty text shows the box, any other result hides it, and with no
        // tipRelations nothing changes.
        String catId = activeFormData.get("category");
        String typeId = activeFormData.get("realty_type");
        String operationId = activeFormData.get("operation_type");
        JSONObject tipRelations = restrictionMessagesForFreePublication.optJSONObject("tipRelations");

        if (tipRelations != null) {
            String tipTypeKey = tipRelations.optString(catId + "_" + typeId + "_" + operationId);

            if (!tipTypeKey.isEmpty()) {
                String restrictionMessage = restrictionMessagesForFreePublication.optJSONObject("freePublicationTips")
                        .optString(tipTypeKey, "");

                if (!TextUtils.isEmpty(restrictionMessage)) {
                    binding.step2Container.restrictionContainer.setVisibility(View.VISIBLE);
                    binding.step2Container.restrictionText.setText(HtmlCompat.fromHtml(restrictionMessage, HtmlCompat.FROM_HTML_MODE_LEGACY));
                } else {
                    binding.step2Container.restrictionContainer.setVisibility(View.GONE);
                }
            } else {
                binding.step2Container.restrictionContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Получение номера будущего объявления
     */
    private void getRealtyIdForFutureAdvert() {
        // One request at a time, new listings only. The request sends the current form with
        // realty_id "0", firstSave "1" and city_id "0".
        if (!isEditing && !isGettingRealtyIdForFutureAdvert && this.realtyIdForPublish == 0) {
            isGettingRealtyIdForFutureAdvert = true;
            Map<String, String> formData = getAddingMapRequestParams();
            formData.put("realty_id", "0");
            formData.put("firstSave", "1");
            formData.put("city_id", "0");

            dataProvider.getRealtyIdForFutureAdvert(formData, this);
        }
    }

    /**
     * Проверяем корректность заполнения параметра "Местоположение" на шаге 2
     *
     * @param realtyTypeId номер типа объявления
     * @return является ли поле корректноо заполненным
     */
    private boolean hasGeoMandatoryFields(int realtyTypeId, String districtName,
                                          String streetName, String houseNumber, String flatNumber) {
        // Called with the category id. For example, category 1 with street "Ab" sets
        // allowModifyStreetName, so the result is false and the editable form shows. Unlisted
        // categories always return false.
        boolean isValidGeoFields;
        switch (realtyTypeId) {
            case 1: {
                allowModifyHouseNumber = TextUtils.isEmpty(houseNumber);
                allowModifyFlatNumber = TextUtils.isEmpty(flatNumber);

                // улица должна быть указана и содержать не менее 3 символов
                allowModifyStreetName = TextUtils.isEmpty(streetName) || streetName.length() < 3;

                // In category 1, the flat number affects allowModifyFlatNumber but not the result.
                allowModifyDistrictName = TextUtils.isEmpty(districtName);

                isValidGeoFields = !allowModifyHouseNumber && !allowModifyStreetName && !allowModifyDistrictName;
                break;
            }
            case 4:
            case 10:
            case 13: {
                allowModifyStreetName = TextUtils.isEmpty(streetName) || streetName.length() < 3;

                allowModifyDistrictName = TextUtils.isEmpty(districtName);

                isValidGeoFields = !allowModifyStreetName && !allowModifyDistrictName;
                break;
            }
            case 24:
            case 30: {
                allowModifyDistrictName = TextUtils.isEmpty(districtName);

                isValidGeoFields = !allowModifyDistrictName;
                break;
            }
            default: {
                isValidGeoFields = false;
            }
        }

        return isValidGeoFields;
    }

    /**
     * Устанавливаем состояние чекбокса - показывать ли название улицы
     * и значение для запроса, показывать ли название улицы
     *
     * @param realtyTypeId тип объявления
     */
    private void setupShowHideStreetParams(int realtyTypeId) {
        //для типа 4 берем сохраненную настройку показа улицы
        if (realtyTypeId == 4) {
            // Category 4 restores the street checkbox, defaulting to shown. Other categories send
            // no show_street value.
            boolean isShowStreetName = sPref.getBoolean("is_show_street", true);
            binding.step2Container.showStreetNameCheckbox.setChecked(isShowStreetName);
            activeFormData.put("show_street", isShowStreetName ? "1" : "0");
        } else {
            activeFormData.remove("show_street");
        }
    }

    /**
     * Устанавливает состояние чекбокса "показывать ли номер дома".
     * Только для тех типов, на котрые можно сделать видимость.
     *
     * @param realtyTypeId тип объявления
     */
    private void setupShowHideHouseNumber(int realtyTypeId) {
        // Categories 1 and 4 send is_show_building, defaulting to 1.
        if (realtyTypeId == 1 || realtyTypeId == 4) {
            int visibility = sPref.getInt("is_show_building", 1);
            binding.step2Container.showHouseNumberChb.setChecked(visibility > 0);
            activeFormData.put("is_show_building", Integer.toString(visibility));
        } else {
            activeFormData.remove("is_show_building");
        }
    }

    private void setHouseNumberAndStreetUiVisibility(int realtyTypeId) {
        switch (realtyTypeId) {
            case 1: {
                // Квартира
                binding.step2Container.houseNumberContainer.setVisibility(View.VISIBLE);
                // Category 1 also shows the flat number. Category 4 hides it but shows the street
                // checkbox.
                binding.step2Container.flatNumberContainer.setVisibility(View.VISIBLE);
                binding.step2Container.showStreetNameContainer.setVisibility(View.GONE);
                break;
            }
            case 4: {
                // Дом
                binding.step2Container.houseNumberContainer.setVisibility(View.VISIBLE);
                binding.step2Container.flatNumberContainer.setVisibility(View.GONE);
                binding.step2Container.showStreetNameContainer.setVisibility(View.VISIBLE);
                break;
            }
            case 10:
            case 13:
            case 24: {
                // Скрываем поля адреса
                binding.step2Container.houseNumberContainer.setVisibility(View.GONE);
                binding.step2Container.flatNumberContainer.setVisibility(View.GONE);
                binding.step2Container.showStreetNameContainer.setVisibility(View.GONE);
                break;
            }
            default: {
                // Остальные типы - тоже скрываем
                binding.step2Container.houseNumberContainer.setVisibility(View.GONE);
                binding.step2Container.flatNumberContainer.setVisibility(View.GONE);
                binding.step2Container.showStreetNameContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Показываем/Скрываем блок Цифрового осмотра на шаге 2
     *
     * @param realtyTypeId тип объявления
     */
    private void setupStep2DigitalInspectionBlockVisibility(int realtyTypeId) {
        // Categories 1 and 4 show the step 2 footer and drop the step 3 footer reference.
        if (realtyTypeId == 1 || realtyTypeId == 4) {
            // Хедер скрыт, показываем только футер
            binding.step2Container.digitalInspectionHeader.headerContainer.setVisibility(View.GONE);
            binding.step2Container.digitalInspectionFooter.footerContainer.setVisibility(View.VISIBLE);

            step3DigitalInspectionFooterBinding = null;
            setupStep2DigitalInspectionStatus();
        } else {
            binding.step2Container.digitalInspectionHeader.headerContainer.setVisibility(View.GONE);
            binding.step2Container.digitalInspectionFooter.footerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Hides every inspection header and footer that exists.
     */
    private void hideDigitalInspectionBlock() {
        binding.step2Container.digitalInspectionHeader.headerContainer.setVisibility(View.GONE);
        binding.step2Container.digitalInspectionFooter.footerContainer.setVisibility(View.GONE);
        if (step3DigitalInspectionFooterBinding != null) {
            step3DigitalInspectionFooterBinding.footerContainer.setVisibility(View.GONE);
        }
        if (step3DigitalInspectionHeaderBinding != null) {
            step3DigitalInspectionHeaderBinding.headerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Вещаем слушатели на Футер Цифрового осмотра\ на шаге 2\
     */
    private void setupStep2DigitalInspectionBlockClickListeners() {
        // The registration date row goes to onClick, which opens the date list.
        binding.step2Container.digitalInspectionFooter.viewSelectRegistrationDate.setOnClickListener(this);
    }

    /**
     * Вещаем слушатели на Футер Цифрового осмотра\ на шаге 3\
     */
    private void setupStep3DigitalInspectionBlockClickListeners(LayoutAddingAdvertDigitalInspectionFooterBinding binding) {
        binding.viewSelectRegistrationDate.setOnClickListener(this);
    }

    /**
     * Скрываем статус и ссылку на заказ цифрового осмотра на шаге 2
     */
    private void setupStep2DigitalInspectionStatus() {
        // Hides the status text and the order link in the step 2 footer.
        binding.step2Container.digitalInspectionFooter.digitalInspectionStatusText.setVisibility(View.GONE);
        binding.step2Container.digitalInspectionFooter.orderDigitalInspectionContainer.setVisibility(View.GONE);
    }

    /**
     * Скрываем статус и ссылку на заказ цифрового осмотра на шаге 3, если футер создан
     */
    private void setupStep3DigitalInspectionStatus() {
        if (step3DigitalInspectionFooterBinding != null) {
            step3DigitalInspectionFooterBinding.digitalInspectionStatusText.setVisibility(View.GONE);
            step3DigitalInspectionFooterBinding.orderDigitalInspectionContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Создаем Хедер Цифрового осмотра\ на шаге 3\
     */
    private void createStep3DigitalInspectionHeader(LinearLayoutCompat step3Container, int realtyTypeId) {

    }

    /**
     * Создаем Футер Цифрового осмотра\ на шаге 3\
     */
    private void createStep3DigitalInspectionFooter(LinearLayoutCompat step3Container, int realtyTypeId) {
        // Only the cadastral item, and only before any inspection has passed, adds the footer for
        // draft categories 10, 13 and 24.
        if (realtyTypeId == 1663 && !digitallyInspected) {
            // Заготовка для категорий с тестом
            int categoryId = sPref.getInt("category_id", 1);
            if (categoryId == 10 || categoryId == 13 || categoryId == 24) {
                // Создаем с задержкой в 1 секунду
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    // The separator and footer are inflated straight into the container one second
                    // later.
                    ItemSeparatorBinding.inflate(inflater, step3Container, true);
                    step3DigitalInspectionFooterBinding = LayoutAddingAdvertDigitalInspectionFooterBinding.inflate(inflater, step3Container, true);
                    setupStep3DigitalInspectionBlockClickListeners(step3DigitalInspectionFooterBinding);
                    setupStep3DigitalInspectionStatus();
                }, 1000);
            }
        }
    }

    /**
     * Инициализируем лаунчеры для возврата с активности
     */
    private void initResultLaunchers() {
        // The step 3 footer receives the date when it exists, otherwise the step 2 footer.
        registrationDateResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        int listItemId = result.getData().getIntExtra("list_item_id", 0);
                        String listItemName = result.getData().getStringExtra("list_item_name");
                        saveUserInputToActiveFormData("registration_date_id", String.valueOf(listItemId));

                        // Если футер на шаге 3 создан - обновляем его, иначе футер шага 2
                        if (step3DigitalInspectionFooterBinding != null) {
                            step3DigitalInspectionFooterBinding.selectRegistrationDateText.setText(listItemName);
                            setupStep3DigitalInspectionStatus();
                        } else {
                            binding.step2Container.digitalInspectionFooter.selectRegistrationDateText.setText(listItemName);
                            setupStep2DigitalInspectionStatus();
                        }
                    }
                });
    }

    /**
     * Создает интент активности для выбора даты регистрации для Цифрового осмотра
     */
    private Intent getRegistrationDateSelectorIntent() {
        // Получаем значение даты для селектбокса
        String registrationDate;
        // With no date chosen yet, 0 preselects nothing.
        if (activeFormData.containsKey("registration_date_id")) {
            registrationDate = activeFormData.get("registration_date_id");
        } else {
            registrationDate = "0";
        }

        // Интент ListActivity для выбора значений для селектбокса
        Intent choosingAdvertDateIntent = new Intent(this, ListActivity.class);
        choosingAdvertDateIntent.putExtra("category", "registration_date_selector");
        choosingAdvertDateIntent.putExtra("title", getString(R.string.select_registration_date));
        choosingAdvertDateIntent.putExtra("multisearch", false);
        choosingAdvertDateIntent.putExtra("setup_ALL_item", false);
        choosingAdvertDateIntent.putExtra("last_selected_id", Integer.parseInt(registrationDate));

        return choosingAdvertDateIntent;
    }

    /**
     * Обрамляет значение в строку с параметрами для характеристик
     *
     * @param value значение котрое нужно обрамить строкой
     * @return строка с параметрами
     */
    private String wrapWithCharacteristicStr(Object value) {
        // For example, 242 becomes "characteristic[242]".
        return "characteristic[" + value + "]";
    }

    /**
     * Для бесплатного объявления ставим цену 1 и блокируем поля цены и валюты
     */
    private void setApartmentIsForFree(boolean isForFree) {
        // Setting "1" between requestFocus and clearFocus runs the price focus listener, which
        // saves 1; the set 1887 flag suppresses the low-price warning. The price and currency are
        // then locked.
        if (priceAddAdvertLayoutBinding != null) {
            if (isForFree) {
                priceAddAdvertLayoutBinding.fieldTo.requestFocus();
                priceAddAdvertLayoutBinding.fieldTo.setText("1");
                priceAddAdvertLayoutBinding.fieldTo.clearFocus();
            }
            priceAddAdvertLayoutBinding.fieldTo.setEnabled(!isForFree);
            priceAddAdvertLayoutBinding.currencyView.setEnabled(!isForFree);
        }
    }

    /**
     * В зависимости от значений в remote config, решаем нужно-ли открывать web-версию для поднятия
     * объявлений или делаем все нативно
     */
    private void checkIsNeedOpenWebForm() {
        // Either remote flag may hand off to the web form. For edits, a new-form listing or the
        // force flag opens the web editor; a new listing always opens the web adding form.
        if ((isNativeAddingAdvertAllow() || isWebViewAddingAdvertForce())) {
            Intent webViewIntent = new Intent(AddingAdvertActivity.this, WebActivity.class);
            // если это редактирование и объвление открыто по новой форме (или любое, если форс) редактирования на вебе
            if (getIntent().hasExtra("realty_id")) {
                if (!getIntent().getBooleanExtra("is_old_form", true) || isWebViewAddingAdvertForce()) {

                    webViewIntent.putExtra("request_url", getString(R.string.advert_edit_url, getIntent().getIntExtra("realty_id", 0)));
                    webViewIntent.putExtra("window_title", getString(R.string.advert_edit));
                    startActivity(webViewIntent);
                    finish();
                }
            } else {
                // если это поднятие нового объвления
                webViewIntent.putExtra("request_url", getString(R.string.advert_adding_url));
                webViewIntent.putExtra("window_title", getString(R.string.advert_adding));
                startActivity(webViewIntent);
                finish();
            }
        }
    }

    /**
     * Проверяем значение в remote config для поднятия
     *
     * @return нужно-ли поднимать на вебе
     */
    private boolean isNativeAddingAdvertAllow() {
        // Returns true when "add_form_in_web_view" is non-zero.
        return FirebaseRemoteConfig.getInstance().getLong("add_form_in_web_view") != 0;
    }

    /**
     * Проверяем значение в remote config для редактирования
     *
     * @return нужно-ли редактировать на вебе
     */
    private boolean isWebViewAddingAdvertForce() {
        // Returns true when "force_edit_form_in_web_view" is non-zero.
        return FirebaseRemoteConfig.getInstance().getLong("force_edit_form_in_web_view") != 0;
    }

    /**
     * determine that some inspection -test or video test was done
     *
     * @return passed or not
     */
    private boolean hasInspection() {
        // True when either inspection extra was "1".
        return isInspected || isVideoInspected;
    }

    /**
     * Устаналиваем слушатель для автокомплита, чтоб он загржал улицы при вводе пользователем при поиске
     */
    private void initStreetAutoComplete() {
        // Waits until typing pauses for 300 ms, then requests suggestions. Text under 3 characters
        // makes the street required again.
        disposable.add(
                textInput
                        .debounce(300, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                street -> {
                                    dataProvider.getStreetsForAutocomplete(activeFormData.get("city_id"), street, this);
                                    if (street.length() < 3) { // 3 - минимальная длина для поиска улицы, если меньше его - то считаем, что ничего не выбрано
                                        addOrRemoveToRequiredFieldsArr(
                                                R.id.step_2_container_layout,
                                                R.id.view_select_street_item_layout,
                                                1,
                                                binding.step2Container.viewSelectStreetItemLayout,
                                                true);
                                    } else {
                                        // Typed text that differs from the picked suggestion is
                                        // kept as the street with id "0", which marks a street
                                        // not picked from the list. It is also persisted so the
                                        // form can restore it.
                                        String streetId = "0";
                                        // Typed text equal to the picked name keeps that
                                        // street_id. Other text is saved as the street with id
                                        // "0".
                                        String pickedStreetId = activeFormData.get("street_id");
                                        if (street.equals(activeFormData.get("selectedStreetId"))
                                                && pickedStreetId != null && !pickedStreetId.isEmpty()) {
                                            streetId = pickedStreetId;
                                        }
                                        saveUserInputToActiveFormData("selectedStreetId", street);
                                        saveUserInputToActiveFormData("street_id", streetId);
                                        sPref.edit()
                                                .putString("street_name", street)
                                                .putString("street_id", streetId)
                                                .apply();
                                        String houseNumber = sPref.getString("house_number", "");
                                        if (!TextUtils.isEmpty(houseNumber)) {
                                            showStreetOnMap(street + " " + houseNumber, "","");
                                        } else {
                                            showStreetOnMap(street, "","");
                                        }

                                        addOrRemoveToRequiredFieldsArr(
                                                R.id.step_2_container_layout,
                                                R.id.view_select_street_item_layout,
                                                1,
                                                binding.step2Container.viewSelectStreetItemLayout,
                                                false);
                                    }
                                    setupStep2DigitalInspectionStatus();
                                }));
    }

    /**
     * Failure callback for a main-photo change; the form does nothing with it.
     */
    public void makePhotoMainError(String fieldId) {
    }

    /**
     * Callback for a user who is not blacklisted; the form takes no action.
     */
    public void setupUserNotInBlackList() {
    }

    /**
     * Orders option names: non-integers come first, sorted with a Ukrainian collator, then
     * integers in numeric order. For example, "wood", "10" and "2" sort to "wood", "2", "10".
     */
    private class StringComparator implements Comparator<Map.Entry<String, String>> {
        Collator ukrainianCollator = Collator.getInstance(new Locale("uk", "UA"));

        public StringComparator() {
        }

        @Override
        public int compare(Map.Entry<String, String> a, Map.Entry<String, String> b) {
            if ((DeviceParams.isInteger(a.getValue()) && !DeviceParams.isInteger(b.getValue()))) {
                return 1;
            } else if (!DeviceParams.isInteger(a.getValue()) && DeviceParams.isInteger(b.getValue())) {
                return -1;
            } else if (DeviceParams.isInteger(a.getValue()) && DeviceParams.isInteger(b.getValue())) {
                return Integer.compare(Integer.parseInt(a.getValue()), Integer.parseInt(b.getValue()));
            }
            return this.ukrainianCollator.compare(a.getValue(), b.getValue());
        }
    }
}
