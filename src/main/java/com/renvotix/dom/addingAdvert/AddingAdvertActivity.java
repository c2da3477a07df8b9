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

/**
 * The activity is itself the listener for clicks, search query and suggestion events, region
 * coordinate lookups, and the data provider's phone-confirmation and relogin callbacks.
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

    private View.OnClickListener addPhotoImageClickListener;
    private View.OnClickListener addVideoLinkClickListener;

    private ActivityAdvertAddingBinding binding;

    private final Map<Integer, LinearLayoutCompat> requiredFieldsStep1;
    private final Map<Integer, LinearLayoutCompat> requiredFieldsStep2;
    /**
     * Steps 3 and 4 are not final, unlike steps 1 and 2, so their maps can be replaced after
     * construction.
     */
    private Map<Integer, LinearLayoutCompat> requiredFieldsStep3;
    private Map<Integer, LinearLayoutCompat> requiredFieldsStep4;

    // keep all data like UI controls and other data.
    private final Map<String, String> activeFormData;

    private ProgressDialog pd;

    private LayoutAddingAdvertDigitalInspectionHeaderBinding step3DigitalInspectionHeaderBinding;
    private LayoutAddingAdvertDigitalInspectionFooterBinding step3DigitalInspectionFooterBinding;

    /**
     * The list reference is final and is never replaced. It is filled and cleared in place.
     */
    private final ArrayList<Map<String, Object>> photosToShow;
    private LVPhotosGridViewAdapter lvPhotosGridViewAdapter;
    private JSONArray uploadedPhotosArray;

    private int indexToPastePhotoToPager;

    private int realtyIdForEdit;
    private int realtyIdForPublish;

    private boolean isActive;

    private boolean digitallyInspected;

    private Intent editIntent;

    private boolean gaSendStatus;

    private boolean addFormLouded;

    private boolean isEditing;

    /**
     * CursorAdapter subclasses such as SimpleCursorAdapter require a column named "_id" in the
     * cursor, and SUGGEST_COLUMN_TEXT_1 is the SearchManager column that holds the suggestion
     * text. Removing or renaming either breaks the suggestion cursor.
     */
    private static final String[] COLUMNS = {
            "_id",
            SearchManager.SUGGEST_COLUMN_TEXT_1
    };

    private SimpleCursorAdapter suggestionsAdapterStreetView;

    private JSONObject restrictionMessagesForFreePublication;

    private boolean isUserWaitPublishingId;

    private boolean isGettingRealtyIdForFutureAdvert;

    private boolean isInspected;
    private boolean isVideoInspected;

    CadastralNumberHelper cadastralHelper;

    /**
     * Unlike the final launchers, this one is assigned later. Its registration must still happen
     * before the activity is STARTED.
     */
    private ActivityResultLauncher<Intent> registrationDateResultLauncher;

    private ConnectionDetector cd;
    private String mainPhotoId;
    private String mainPhotoUrl;
    /**
     * These keys are final instance fields, not static ones, so each activity instance holds its
     * own copy, assigned once at construction.
     */
    private final String IS_MAIN_PHOTO;
    private final String PHOTO_URL;
    private final String PHOTO_ID;
    private final String ORDERING;
    private final String NAME;
    private final String COUNT_ADDED_PHOTOS;
    private final String GA_SEND_STATUS;
    /**
     * These counters are boxed Integers and may be null. Unboxing them into int arithmetic while
     * null throws NullPointerException.
     */
    private Integer countAddedPhotos;
    private Integer photosRemainLoaded;

    // city and region selector extras keys
    private final String DOM_CITY_SELECTOR;
    private final String DOM_REGION_SELECTOR;

    private final String REALTY_ID;
    private final String REGION_ID;
    private final String REGION_NAME;
    private final String STATE_ID;
    private final String STATE_NAME;
    private final String DISTRICT_ID;
    private final String DISTRICT_NAME;
    private final String CITY_ID;
    private final String CITY_NAME;
    private final String SELECTED_CITY_NAME;
    private final String DESCRIPTION;
    private final String DESCRIPTION_UK;
    private final String DESCRIPTION_TRANSLATED;
    private final String IMAGES_FOLDER;
    private final String REALTY_TYPE;
    private final String REALTY_TYPE_ID;
    private final String REALTY_TYPE_NAME;
    private final String OPERATION_TYPE;
    private final String OPERATION_TYPE_ID;
    private final String OPERATION_TYPE_NAME;
    private final String CATEGORY;
    private final String CATEGORY_ID;
    private final String CATEGORY_NAME;
    private final String REGISTRATION_DATE_ID;
    private final String REALTY_SALE_TYPE;
    // registration date selector extras key
    private final String REGISTRATION_DATE_SELECTOR;
    private final String ALLOW_DIGITAL_INSPECTION;
    private final String ALLOW_DIGITAL_INSPECTION_BY_REGISTRATION_NUMBER;
    private final String ADD_LOCATION_LATITUDE;
    private final String ADD_LOCATION_LONGITUDE;

    private final String STREET_NAME;
    private final String YOUTUBE_LINK;
    private final String HOUSE_NUMBER;
    private final String FLAT_NUMBER;
    // whether the house number field is shown
    private final String IS_SHOW_HOUSE_NUMBER;


    private boolean allowModifyStreetName;
    private boolean allowModifyHouseNumber;
    private boolean allowModifyDistrictName;
    private boolean allowModifyFlatNumber;

    private final String[] priceCharsArr;
    private final String[] priceTypeCharsArr;

    /**
     * This is a boxed Integer, so it can be null. Compare it with equals or check for null before
     * unboxing.
     */
    private Integer selectedCurrencyId;

    private MenuItem toolbarBtnCleanInfo;

    private boolean showToolbarBtnClean;

    private boolean isPriceInFocus;

    /**
     * This receiver is final, so the same instance used to register it is the one available to
     * unregister it.
     */
    private final BroadcastReceiver logoutReceiver;

    private final BroadcastReceiver refreshReceiver;

    private String imagesFolder;

    private int userId;
    private String locale;
    private boolean showStartPrice;

    /**
     * This is a boxed Integer, so it can be null. Compare it with equals or check for null before
     * unboxing.
     */
    private Integer langCode;

    private boolean isPopupOpen;

    /**
     * Disposing this container disposes every subscription added to it. Anything added after
     * disposal is disposed at once instead of running.
     */
    private CompositeDisposable disposable;

    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so a late subscriber
     * still receives the last text entered.
     */
    private BehaviorSubject<String> _textInput;

    private Flowable<String> textInput;

    private JSONObject currencyObjectGlobal;

    private boolean hasUserPackage;

    private boolean photoAnimShown;

    private DomDataProvider dataProvider;
    private SharedPreferences sPref;
    private SharedPreferences sPrefDefault;

    private Locale currentLocale;

    private LayoutInflater inflater;

    private LatLng location;

    private float mapPreviewZoom;

    private boolean lowPriceMessageShowed;

    /**
     * These launchers are final, so they are registered while the activity is being constructed.
     * registerForActivityResult must be called before the activity reaches STARTED, or it throws.
     */
    private final ActivityResultLauncher<Intent> addNewPhotoResultLauncher;
    private final ActivityResultLauncher<Intent> rotatePhotosResultLauncher;
    private final ActivityResultLauncher<Intent> openWebPublicationResultLauncher;
    private final ActivityResultLauncher<Intent> viewAddAdvertResultLauncher;

    private final ActivityResultLauncher<Intent> registrationDateTextResultLauncher;
    private final ActivityResultLauncher<Intent> metroSelectorResultLauncher;
    private final ActivityResultLauncher<Intent> districtSelectorResultLauncher;
    private final ActivityResultLauncher<Intent> citySelectorResultLauncher;
    private final ActivityResultLauncher<Intent> regionsSelectorResultLauncher;
    private final ActivityResultLauncher<Intent> operationTypeSelectorResultLauncher;
    private final ActivityResultLauncher<Intent> realtyTypeSelectorResultLauncher;
    private final ActivityResultLauncher<Intent> categorySelectorResultLauncher;
    private final ActivityResultLauncher<Intent> editRotatePhotosResultLauncher;

    private ResizeAnimation resizeAnimation2Column;

    private Animation animShow;
    private Animation animHide;

    private PriceAddAdvertLayoutBinding priceAddAdvertLayoutBinding;

    private TextWatcher houseNumberTextWatcher;
    private TextWatcher flatNumberTextWatcher;
}
