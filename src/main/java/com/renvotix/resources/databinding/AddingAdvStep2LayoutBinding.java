/*
 * Binds an existing view hierarchy whose root is a LinearLayoutCompat to typed, final references,
 * so callers reach each child widget through a field instead of searching by id each time. The
 * static bind method walks a fixed list of resource ids and looks each one up among the root's
 * descendants. It stops at the first id that is absent and throws a NullPointerException naming
 * that id. Two ids lead to sub-hierarchies that are wrapped in their own binding objects rather
 * than stored as views. Once every lookup succeeds, the private constructor stores all references,
 * and getRoot returns the root that bind received.
 */
package com.renvotix.resources.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvotix.resources.R;

public final class AddingAdvStep2LayoutBinding implements ViewBinding {
    /**
     * First id that bind looks up, under adding_step_2_main_params. If this view is absent, the
     * exception names this id and bind searches for nothing else.
     */
    @NonNull
    public final LinearLayoutCompat addingStep2MainParams;

    @NonNull
    public final LinearLayoutCompat advertLocationLayout;

    @NonNull
    public final AppCompatTextView categoryLabel;

    @NonNull
    public final AppCompatTextView categoryView;

    @NonNull
    public final AppCompatTextView cityView;

    /**
     * Holds a nested binding, not a view. bind finds the view with id digital_inspection_footer
     * and passes it to LayoutAddingAdvertDigitalInspectionFooterBinding.bind, so the widgets
     * inside that sub-hierarchy are reached through this object's own fields.
     */
    @NonNull
    public final LayoutAddingAdvertDigitalInspectionFooterBinding digitalInspectionFooter;

    /**
     * Built the same way as digitalInspectionFooter, from the view with id
     * digital_inspection_header, and passed to the constructor as a binding rather than a raw
     * view.
     */
    @NonNull
    public final LayoutAddingAdvertDigitalInspectionHeaderBinding digitalInspectionHeader;

    @NonNull
    public final AppCompatTextView districtView;

    @NonNull
    public final AppCompatTextView editAdvAddress;

    @NonNull
    public final AppCompatTextView editAdvOperationType;

    @NonNull
    public final LinearLayoutCompat editFormStep2Container;

    /**
     * One of the two AppCompatEditText fields, the other being houseNumber. If the view under
     * flat_number has an unrelated class, the typed assignment in bind fails with
     * ClassCastException instead of the NullPointerException used for absent ids.
     */
    @NonNull
    public final AppCompatEditText flatNumber;

    /**
     * The flat* LinearLayoutCompat fields are checked only for presence. Their visibility and
     * content are left as the hierarchy has them when bind runs.
     */
    @NonNull
    public final LinearLayoutCompat flatNumberCheckboxRow;

    @NonNull
    public final LinearLayoutCompat flatNumberContainer;

    @NonNull
    public final LinearLayoutCompat flatNumberCoup;

    @NonNull
    public final LinearLayoutCompat flatSelectHouseNumberItemLayout;

    @NonNull
    public final LinearLayoutCompat flatSetupHouseNumber;

    /**
     * AppCompatEditText found under house_number. Changing its widget class in the layout means
     * changing this field's type too, or the cast inside bind fails.
     */
    @NonNull
    public final AppCompatEditText houseNumber;

    @NonNull
    public final LinearLayoutCompat houseNumberCheckboxRow;

    @NonNull
    public final LinearLayoutCompat houseNumberContainer;

    @NonNull
    public final LinearLayoutCompat houseNumberCoup;

    /**
     * This and streetMandatoryIndicator are plain AppCompatTextView references. bind requires only
     * that they exist, not that they are visible.
     */
    @NonNull
    public final AppCompatTextView houseNumberMandatoryIndicator;

    @NonNull
    public final AppCompatTextView operationTypeLabel;

    @NonNull
    public final AppCompatTextView operationTypeView;

    @NonNull
    public final AppCompatTextView realtyTypeLabel;

    @NonNull
    public final AppCompatTextView realtyTypeView;

    @NonNull
    public final AppCompatTextView regionLabel;

    @NonNull
    public final AppCompatTextView regionView;

    /**
     * Found under required_badge and stored as is. Like every other field here, it stays non-null
     * for the life of this object, because bind never builds one with a missing view.
     */
    @NonNull
    public final AppCompatTextView requiredBadge;

    /**
     * The only CardView field. The view under restriction_container must be a CardView or a
     * subclass of it for the lookup's assignment to succeed.
     */
    @NonNull
    public final CardView restrictionContainer;

    /**
     * AppCompatTextView found under restriction_text. bind looks it up immediately after
     * restrictionContainer, so if both are missing, the error names restriction_container.
     */
    @NonNull
    public final AppCompatTextView restrictionText;

    @NonNull
    public final AppCompatTextView selectCityLabel;

    @NonNull
    public final AppCompatTextView selectDistrictLabel;

    @NonNull
    public final AppCompatTextView selectFlatNumberLabel;

    @NonNull
    public final AppCompatTextView selectHouseNumberLabel;

    /**
     * A LinearLayoutCompat that is looked up just before selectMetroStationLabel and
     * selectMetroStationView. These are three separate id searches from the root, not searches
     * inside this container.
     */
    @NonNull
    public final LinearLayoutCompat selectMetroStationContainer;

    @NonNull
    public final AppCompatTextView selectMetroStationLabel;

    @NonNull
    public final AppCompatTextView selectMetroStationView;

    @NonNull
    public final AppCompatTextView selectStreetLabel;

    /**
     * One of three SwitchCompat fields, along with showHouseNumberChb and showStreetNameCheckbox.
     * Each must be the androidx.appcompat SwitchCompat class or a subclass of it.
     */
    @NonNull
    public final SwitchCompat showFlatNumberChb;

    @NonNull
    public final AppCompatTextView showFlatNumberLable;

    @NonNull
    public final SwitchCompat showHouseNumberChb;

    @NonNull
    public final AppCompatTextView showHouseNumberLable;

    @NonNull
    public final SwitchCompat showStreetNameCheckbox;

    /**
     * The only field typed as a platform RelativeLayout. Every other container here is
     * LinearLayoutCompat or CardView.
     */
    @NonNull
    public final RelativeLayout showStreetNameContainer;

    @NonNull
    public final AppCompatTextView showStreetNameText;

    /**
     * Private, and exposed only through getRoot. bind passes the same object here and to
     * step2ContainerLayout, so the two always refer to one instance.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Unlike every other public field, this one is not found by an id search. bind casts the root
     * view itself to it.
     */
    @NonNull
    public final LinearLayoutCompat step2ContainerLayout;

    /**
     * The only AppCompatButton field, found under step_2_next_button.
     */
    @NonNull
    public final AppCompatButton step2NextButton;

    @NonNull
    public final LinearLayoutCompat streetCoup;

    @NonNull
    public final AppCompatTextView streetMandatoryIndicator;

    /**
     * Typed as androidx.appcompat.widget.SearchView, not android.widget.SearchView. The view under
     * street_name must be the appcompat class or one of its subclasses, or bind throws
     * ClassCastException.
     */
    @NonNull
    public final SearchView streetName;

    @NonNull
    public final AppCompatTextView sufix;

    /**
     * The viewSelect* and *ItemLayout fields are all LinearLayoutCompat. bind fills them by
     * separate searches from the root, regardless of how they nest within each other.
     */
    @NonNull
    public final LinearLayoutCompat viewSelectCategory;

    @NonNull
    public final LinearLayoutCompat viewSelectCity;

    @NonNull
    public final LinearLayoutCompat viewSelectCityItemLayout;

    @NonNull
    public final LinearLayoutCompat viewSelectDistrict;

    @NonNull
    public final LinearLayoutCompat viewSelectDistrictItemLayout;

    @NonNull
    public final LinearLayoutCompat viewSelectHouseNumberItemLayout;

    @NonNull
    public final LinearLayoutCompat viewSelectMetroStation;

    @NonNull
    public final LinearLayoutCompat viewSelectOperationType;

    @NonNull
    public final LinearLayoutCompat viewSelectRealtyType;

    @NonNull
    public final LinearLayoutCompat viewSelectRegion;

    @NonNull
    public final LinearLayoutCompat viewSelectRegionItemLayout;

    @NonNull
    public final LinearLayoutCompat viewSelectStreet;

    @NonNull
    public final LinearLayoutCompat viewSelectStreetItemLayout;

    /**
     * Filled by the last id search in bind. Every search before it must succeed before bind
     * reaches the constructor.
     */
    @NonNull
    public final LinearLayoutCompat viewSetupHouseNumber;

    private AddingAdvStep2LayoutBinding(@NonNull LinearLayoutCompat rootView,
                                        @NonNull LinearLayoutCompat addingStep2MainParams, @NonNull LinearLayoutCompat advertLocationLayout,
                                        @NonNull AppCompatTextView categoryLabel, @NonNull AppCompatTextView categoryView,
                                        @NonNull AppCompatTextView cityView,
                                        @NonNull LayoutAddingAdvertDigitalInspectionFooterBinding digitalInspectionFooter,
                                        @NonNull LayoutAddingAdvertDigitalInspectionHeaderBinding digitalInspectionHeader,
                                        @NonNull AppCompatTextView districtView, @NonNull AppCompatTextView editAdvAddress,
                                        @NonNull AppCompatTextView editAdvOperationType,
                                        @NonNull LinearLayoutCompat editFormStep2Container,
                                        @NonNull AppCompatEditText flatNumber,
                                        @NonNull LinearLayoutCompat flatNumberCheckboxRow,
                                        @NonNull LinearLayoutCompat flatNumberContainer,
                                        @NonNull LinearLayoutCompat flatNumberCoup,
                                        @NonNull LinearLayoutCompat flatSelectHouseNumberItemLayout,
                                        @NonNull LinearLayoutCompat flatSetupHouseNumber,
                                        @NonNull AppCompatEditText houseNumber,
                                        @NonNull LinearLayoutCompat houseNumberCheckboxRow,
                                        @NonNull LinearLayoutCompat houseNumberContainer,
                                        @NonNull LinearLayoutCompat houseNumberCoup,
                                        @NonNull AppCompatTextView houseNumberMandatoryIndicator,
                                        @NonNull AppCompatTextView operationTypeLabel,
                                        @NonNull AppCompatTextView operationTypeView,
                                        @NonNull AppCompatTextView realtyTypeLabel,
                                        @NonNull AppCompatTextView realtyTypeView,
                                        @NonNull AppCompatTextView regionLabel,
                                        @NonNull AppCompatTextView regionView,
                                        @NonNull AppCompatTextView requiredBadge,
                                        @NonNull CardView restrictionContainer,
                                        @NonNull AppCompatTextView restrictionText,
                                        @NonNull AppCompatTextView selectCityLabel,
                                        @NonNull AppCompatTextView selectDistrictLabel,
                                        @NonNull AppCompatTextView selectFlatNumberLabel,
                                        @NonNull AppCompatTextView selectHouseNumberLabel,
                                        @NonNull LinearLayoutCompat selectMetroStationContainer,
                                        @NonNull AppCompatTextView selectMetroStationLabel,
                                        @NonNull AppCompatTextView selectMetroStationView,
                                        @NonNull AppCompatTextView selectStreetLabel,
                                        @NonNull SwitchCompat showFlatNumberChb,
                                        @NonNull AppCompatTextView showFlatNumberLable,
                                        @NonNull SwitchCompat showHouseNumberChb,
                                        @NonNull AppCompatTextView showHouseNumberLable,
                                        @NonNull SwitchCompat showStreetNameCheckbox,
                                        @NonNull RelativeLayout showStreetNameContainer,
                                        @NonNull AppCompatTextView showStreetNameText,
                                        @NonNull LinearLayoutCompat step2ContainerLayout,
                                        @NonNull AppCompatButton step2NextButton, @NonNull LinearLayoutCompat streetCoup,
                                        @NonNull AppCompatTextView streetMandatoryIndicator, @NonNull SearchView streetName,
                                        @NonNull AppCompatTextView sufix,
                                        @NonNull LinearLayoutCompat viewSelectCategory,
                                        @NonNull LinearLayoutCompat viewSelectCity,
                                        @NonNull LinearLayoutCompat viewSelectCityItemLayout,
                                        @NonNull LinearLayoutCompat viewSelectDistrict,
                                        @NonNull LinearLayoutCompat viewSelectDistrictItemLayout,
                                        @NonNull LinearLayoutCompat viewSelectHouseNumberItemLayout,
                                        @NonNull LinearLayoutCompat viewSelectMetroStation,
                                        @NonNull LinearLayoutCompat viewSelectOperationType,
                                        @NonNull LinearLayoutCompat viewSelectRealtyType,
                                        @NonNull LinearLayoutCompat viewSelectRegion,
                                        @NonNull LinearLayoutCompat viewSelectRegionItemLayout,
                                        @NonNull LinearLayoutCompat viewSelectStreet,
                                        @NonNull LinearLayoutCompat viewSelectStreetItemLayout,
                                        @NonNull LinearLayoutCompat viewSetupHouseNumber) {
        // Each assignment is independent, so their order has no effect. Every field is final and
        // is set exactly once here.
        this.rootView = rootView;
        this.addingStep2MainParams = addingStep2MainParams;
        this.advertLocationLayout = advertLocationLayout;
        this.categoryLabel = categoryLabel;
        this.categoryView = categoryView;
        this.cityView = cityView;
        // Both digital inspection fields receive binding objects that bind has already created,
        // not raw views.
        this.digitalInspectionFooter = digitalInspectionFooter;
        this.digitalInspectionHeader = digitalInspectionHeader;
        this.districtView = districtView;
        this.editAdvAddress = editAdvAddress;
        this.editAdvOperationType = editAdvOperationType;
        this.editFormStep2Container = editFormStep2Container;
        this.flatNumber = flatNumber;
        this.flatNumberCheckboxRow = flatNumberCheckboxRow;
        this.flatNumberContainer = flatNumberContainer;
        this.flatNumberCoup = flatNumberCoup;
        this.flatSelectHouseNumberItemLayout = flatSelectHouseNumberItemLayout;
        this.flatSetupHouseNumber = flatSetupHouseNumber;
        this.houseNumber = houseNumber;
        this.houseNumberCheckboxRow = houseNumberCheckboxRow;
        this.houseNumberContainer = houseNumberContainer;
        this.houseNumberCoup = houseNumberCoup;
        this.houseNumberMandatoryIndicator = houseNumberMandatoryIndicator;
        this.operationTypeLabel = operationTypeLabel;
        this.operationTypeView = operationTypeView;
        this.realtyTypeLabel = realtyTypeLabel;
        this.realtyTypeView = realtyTypeView;
        this.regionLabel = regionLabel;
        this.regionView = regionView;
        this.requiredBadge = requiredBadge;
        this.restrictionContainer = restrictionContainer;
        this.restrictionText = restrictionText;
        this.selectCityLabel = selectCityLabel;
        this.selectDistrictLabel = selectDistrictLabel;
        this.selectFlatNumberLabel = selectFlatNumberLabel;
        this.selectHouseNumberLabel = selectHouseNumberLabel;
        this.selectMetroStationContainer = selectMetroStationContainer;
        this.selectMetroStationLabel = selectMetroStationLabel;
        this.selectMetroStationView = selectMetroStationView;
        this.selectStreetLabel = selectStreetLabel;
        this.showFlatNumberChb = showFlatNumberChb;
        this.showFlatNumberLable = showFlatNumberLable;
        this.showHouseNumberChb = showHouseNumberChb;
        this.showHouseNumberLable = showHouseNumberLable;
        this.showStreetNameCheckbox = showStreetNameCheckbox;
        this.showStreetNameContainer = showStreetNameContainer;
        this.showStreetNameText = showStreetNameText;
        // Receives the same object as rootView, because bind passes the cast root for both
        // arguments.
        this.step2ContainerLayout = step2ContainerLayout;
        this.step2NextButton = step2NextButton;
        this.streetCoup = streetCoup;
        this.streetMandatoryIndicator = streetMandatoryIndicator;
        this.streetName = streetName;
        this.sufix = sufix;
        this.viewSelectCategory = viewSelectCategory;
        this.viewSelectCity = viewSelectCity;
        this.viewSelectCityItemLayout = viewSelectCityItemLayout;
        this.viewSelectDistrict = viewSelectDistrict;
        this.viewSelectDistrictItemLayout = viewSelectDistrictItemLayout;
        this.viewSelectHouseNumberItemLayout = viewSelectHouseNumberItemLayout;
        this.viewSelectMetroStation = viewSelectMetroStation;
        this.viewSelectOperationType = viewSelectOperationType;
        this.viewSelectRealtyType = viewSelectRealtyType;
        this.viewSelectRegion = viewSelectRegion;
        this.viewSelectRegionItemLayout = viewSelectRegionItemLayout;
        this.viewSelectStreet = viewSelectStreet;
        this.viewSelectStreetItemLayout = viewSelectStreetItemLayout;
        this.viewSetupHouseNumber = viewSetupHouseNumber;
    }

    /**
     * Expects the root of the hierarchy this class describes, which must be a LinearLayoutCompat.
     * Each id is searched among the root's descendants in a fixed order. The first id that returns
     * null aborts the whole call, and earlier results are discarded. No partial binding is ever
     * returned.
     */
    @NonNull
    public static AddingAdvStep2LayoutBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed. The error message is built from that id.
        int id;
        // A labeled block serves as the exit path. Every failed check jumps with break missingId
        // past the return to the code that throws. The block can end normally only through its
        // return statement.
        missingId:
        {
            // Each step sets id before searching, so a failure leaves id pointing at the missing
            // view. For example, if adding_step_2_main_params is present but
            // advert_location_layout is not, id becomes R.id.advert_location_layout, the null
            // check breaks, and the message names advert_location_layout.
            id = R.id.adding_step_2_main_params;
            // findChildViewById searches the root's children and their descendants, and returns
            // null when nothing matches. The generic result is cast to the declared variable type,
            // which is where a wrong widget class surfaces as ClassCastException.
            LinearLayoutCompat addingStep2MainParams = ViewBindings.findChildViewById(rootView, id);
            if (addingStep2MainParams == null) {
                break missingId;
            }

            id = R.id.advert_location_layout;
            LinearLayoutCompat advertLocationLayout = ViewBindings.findChildViewById(rootView, id);
            if (advertLocationLayout == null) {
                break missingId;
            }

            id = R.id.category_label;
            AppCompatTextView categoryLabel = ViewBindings.findChildViewById(rootView, id);
            if (categoryLabel == null) {
                break missingId;
            }

            id = R.id.category_view;
            AppCompatTextView categoryView = ViewBindings.findChildViewById(rootView, id);
            if (categoryView == null) {
                break missingId;
            }

            id = R.id.city_view;
            AppCompatTextView cityView = ViewBindings.findChildViewById(rootView, id);
            if (cityView == null) {
                break missingId;
            }

            id = R.id.digital_inspection_footer;
            // Kept as a plain View because only the nested binding needs it. The typed references
            // come from the nested bind call below.
            View digitalInspectionFooter = ViewBindings.findChildViewById(rootView, id);
            if (digitalInspectionFooter == null) {
                break missingId;
            }
            // The nested bind runs immediately, before any later id here is searched. Any
            // exception it throws propagates out of this method at this point, even if later ids
            // in this class are also missing.
            LayoutAddingAdvertDigitalInspectionFooterBinding binddigitalInspectionFooter = LayoutAddingAdvertDigitalInspectionFooterBinding.bind(digitalInspectionFooter);

            id = R.id.digital_inspection_header;
            View digitalInspectionHeader = ViewBindings.findChildViewById(rootView, id);
            if (digitalInspectionHeader == null) {
                break missingId;
            }
            // Same pattern as the footer. The header's nested binding is created before
            // district_view and all later ids are searched.
            LayoutAddingAdvertDigitalInspectionHeaderBinding binddigitalInspectionHeader = LayoutAddingAdvertDigitalInspectionHeaderBinding.bind(digitalInspectionHeader);

            id = R.id.district_view;
            AppCompatTextView districtView = ViewBindings.findChildViewById(rootView, id);
            if (districtView == null) {
                break missingId;
            }

            id = R.id.edit_adv_address;
            AppCompatTextView editAdvAddress = ViewBindings.findChildViewById(rootView, id);
            if (editAdvAddress == null) {
                break missingId;
            }

            id = R.id.edit_adv_operation_type;
            AppCompatTextView editAdvOperationType = ViewBindings.findChildViewById(rootView, id);
            if (editAdvOperationType == null) {
                break missingId;
            }

            id = R.id.edit_form_step_2_container;
            LinearLayoutCompat editFormStep2Container = ViewBindings.findChildViewById(rootView, id);
            if (editFormStep2Container == null) {
                break missingId;
            }

            id = R.id.flat_number;
            // Inferred as AppCompatEditText. A view of another class under flat_number fails the
            // cast here rather than the null check below.
            AppCompatEditText flatNumber = ViewBindings.findChildViewById(rootView, id);
            if (flatNumber == null) {
                break missingId;
            }

            id = R.id.flat_number_checkbox_row;
            LinearLayoutCompat flatNumberCheckboxRow = ViewBindings.findChildViewById(rootView, id);
            if (flatNumberCheckboxRow == null) {
                break missingId;
            }

            id = R.id.flat_number_container;
            LinearLayoutCompat flatNumberContainer = ViewBindings.findChildViewById(rootView, id);
            if (flatNumberContainer == null) {
                break missingId;
            }

            id = R.id.flat_number_coup;
            LinearLayoutCompat flatNumberCoup = ViewBindings.findChildViewById(rootView, id);
            if (flatNumberCoup == null) {
                break missingId;
            }

            id = R.id.flat_select_house_number_item_layout;
            LinearLayoutCompat flatSelectHouseNumberItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (flatSelectHouseNumberItemLayout == null) {
                break missingId;
            }

            id = R.id.flat_setup_house_number;
            LinearLayoutCompat flatSetupHouseNumber = ViewBindings.findChildViewById(rootView, id);
            if (flatSetupHouseNumber == null) {
                break missingId;
            }

            id = R.id.house_number;
            AppCompatEditText houseNumber = ViewBindings.findChildViewById(rootView, id);
            if (houseNumber == null) {
                break missingId;
            }

            id = R.id.house_number_checkbox_row;
            LinearLayoutCompat houseNumberCheckboxRow = ViewBindings.findChildViewById(rootView, id);
            if (houseNumberCheckboxRow == null) {
                break missingId;
            }

            id = R.id.house_number_container;
            LinearLayoutCompat houseNumberContainer = ViewBindings.findChildViewById(rootView, id);
            if (houseNumberContainer == null) {
                break missingId;
            }

            id = R.id.house_number_coup;
            LinearLayoutCompat houseNumberCoup = ViewBindings.findChildViewById(rootView, id);
            if (houseNumberCoup == null) {
                break missingId;
            }

            id = R.id.house_number_mandatory_indicator;
            AppCompatTextView houseNumberMandatoryIndicator = ViewBindings.findChildViewById(rootView, id);
            if (houseNumberMandatoryIndicator == null) {
                break missingId;
            }

            id = R.id.operation_type_label;
            AppCompatTextView operationTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (operationTypeLabel == null) {
                break missingId;
            }

            id = R.id.operation_type_view;
            AppCompatTextView operationTypeView = ViewBindings.findChildViewById(rootView, id);
            if (operationTypeView == null) {
                break missingId;
            }

            id = R.id.realty_type_label;
            AppCompatTextView realtyTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (realtyTypeLabel == null) {
                break missingId;
            }

            id = R.id.realty_type_view;
            AppCompatTextView realtyTypeView = ViewBindings.findChildViewById(rootView, id);
            if (realtyTypeView == null) {
                break missingId;
            }

            id = R.id.region_label;
            AppCompatTextView regionLabel = ViewBindings.findChildViewById(rootView, id);
            if (regionLabel == null) {
                break missingId;
            }

            id = R.id.region_view;
            AppCompatTextView regionView = ViewBindings.findChildViewById(rootView, id);
            if (regionView == null) {
                break missingId;
            }

            id = R.id.required_badge;
            AppCompatTextView requiredBadge = ViewBindings.findChildViewById(rootView, id);
            if (requiredBadge == null) {
                break missingId;
            }

            id = R.id.restriction_container;
            // The lookup returns null only when no descendant has restriction_container. A
            // matching view of the wrong type fails on this assignment instead.
            CardView restrictionContainer = ViewBindings.findChildViewById(rootView, id);
            if (restrictionContainer == null) {
                break missingId;
            }

            id = R.id.restriction_text;
            AppCompatTextView restrictionText = ViewBindings.findChildViewById(rootView, id);
            if (restrictionText == null) {
                break missingId;
            }

            id = R.id.select_city_label;
            AppCompatTextView selectCityLabel = ViewBindings.findChildViewById(rootView, id);
            if (selectCityLabel == null) {
                break missingId;
            }

            id = R.id.select_district_label;
            AppCompatTextView selectDistrictLabel = ViewBindings.findChildViewById(rootView, id);
            if (selectDistrictLabel == null) {
                break missingId;
            }

            id = R.id.select_flat_number_label;
            AppCompatTextView selectFlatNumberLabel = ViewBindings.findChildViewById(rootView, id);
            if (selectFlatNumberLabel == null) {
                break missingId;
            }

            id = R.id.select_house_number_label;
            AppCompatTextView selectHouseNumberLabel = ViewBindings.findChildViewById(rootView, id);
            if (selectHouseNumberLabel == null) {
                break missingId;
            }

            id = R.id.select_metro_station_container;
            LinearLayoutCompat selectMetroStationContainer = ViewBindings.findChildViewById(rootView, id);
            if (selectMetroStationContainer == null) {
                break missingId;
            }

            id = R.id.select_metro_station_label;
            AppCompatTextView selectMetroStationLabel = ViewBindings.findChildViewById(rootView, id);
            if (selectMetroStationLabel == null) {
                break missingId;
            }

            id = R.id.select_metro_station_view;
            AppCompatTextView selectMetroStationView = ViewBindings.findChildViewById(rootView, id);
            if (selectMetroStationView == null) {
                break missingId;
            }

            id = R.id.select_street_label;
            AppCompatTextView selectStreetLabel = ViewBindings.findChildViewById(rootView, id);
            if (selectStreetLabel == null) {
                break missingId;
            }

            id = R.id.show_flat_number_chb;
            // As with the other switches, only presence and type are checked. The switch's checked
            // state is whatever the hierarchy holds when bind runs.
            SwitchCompat showFlatNumberChb = ViewBindings.findChildViewById(rootView, id);
            if (showFlatNumberChb == null) {
                break missingId;
            }

            id = R.id.show_flat_number_lable;
            AppCompatTextView showFlatNumberLable = ViewBindings.findChildViewById(rootView, id);
            if (showFlatNumberLable == null) {
                break missingId;
            }

            id = R.id.show_house_number_chb;
            SwitchCompat showHouseNumberChb = ViewBindings.findChildViewById(rootView, id);
            if (showHouseNumberChb == null) {
                break missingId;
            }

            id = R.id.show_house_number_lable;
            AppCompatTextView showHouseNumberLable = ViewBindings.findChildViewById(rootView, id);
            if (showHouseNumberLable == null) {
                break missingId;
            }

            id = R.id.show_street_name_checkbox;
            SwitchCompat showStreetNameCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (showStreetNameCheckbox == null) {
                break missingId;
            }

            id = R.id.show_street_name_container;
            // Must be a RelativeLayout, unlike the LinearLayoutCompat containers searched around
            // it.
            RelativeLayout showStreetNameContainer = ViewBindings.findChildViewById(rootView, id);
            if (showStreetNameContainer == null) {
                break missingId;
            }

            id = R.id.show_street_name_text;
            AppCompatTextView showStreetNameText = ViewBindings.findChildViewById(rootView, id);
            if (showStreetNameText == null) {
                break missingId;
            }

            // No id search is possible here, because findChildViewById looks only below the root,
            // never at the root itself. The cast throws ClassCastException if the root is not a
            // LinearLayoutCompat. It runs only after every earlier search has succeeded, and it
            // leaves id unchanged.
            LinearLayoutCompat step2ContainerLayout = (LinearLayoutCompat) rootView;

            id = R.id.step_2_next_button;
            AppCompatButton step2NextButton = ViewBindings.findChildViewById(rootView, id);
            if (step2NextButton == null) {
                break missingId;
            }

            id = R.id.street_coup;
            LinearLayoutCompat streetCoup = ViewBindings.findChildViewById(rootView, id);
            if (streetCoup == null) {
                break missingId;
            }

            id = R.id.street_mandatory_indicator;
            AppCompatTextView streetMandatoryIndicator = ViewBindings.findChildViewById(rootView, id);
            if (streetMandatoryIndicator == null) {
                break missingId;
            }

            id = R.id.street_name;
            // Inferred as the appcompat SearchView, so a platform SearchView under street_name
            // fails here with ClassCastException.
            SearchView streetName = ViewBindings.findChildViewById(rootView, id);
            if (streetName == null) {
                break missingId;
            }

            id = R.id.sufix;
            // Searched under the id sufix, spelled as the field is.
            AppCompatTextView sufix = ViewBindings.findChildViewById(rootView, id);
            if (sufix == null) {
                break missingId;
            }

            id = R.id.view_select_category;
            LinearLayoutCompat viewSelectCategory = ViewBindings.findChildViewById(rootView, id);
            if (viewSelectCategory == null) {
                break missingId;
            }

            id = R.id.view_select_city;
            LinearLayoutCompat viewSelectCity = ViewBindings.findChildViewById(rootView, id);
            if (viewSelectCity == null) {
                break missingId;
            }

            id = R.id.view_select_city_item_layout;
            LinearLayoutCompat viewSelectCityItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (viewSelectCityItemLayout == null) {
                break missingId;
            }

            id = R.id.view_select_district;
            LinearLayoutCompat viewSelectDistrict = ViewBindings.findChildViewById(rootView, id);
            if (viewSelectDistrict == null) {
                break missingId;
            }

            id = R.id.view_select_district_item_layout;
            LinearLayoutCompat viewSelectDistrictItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (viewSelectDistrictItemLayout == null) {
                break missingId;
            }

            id = R.id.view_select_house_number_item_layout;
            LinearLayoutCompat viewSelectHouseNumberItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (viewSelectHouseNumberItemLayout == null) {
                break missingId;
            }

            id = R.id.view_select_metro_station;
            LinearLayoutCompat viewSelectMetroStation = ViewBindings.findChildViewById(rootView, id);
            if (viewSelectMetroStation == null) {
                break missingId;
            }

            id = R.id.view_select_operation_type;
            LinearLayoutCompat viewSelectOperationType = ViewBindings.findChildViewById(rootView, id);
            if (viewSelectOperationType == null) {
                break missingId;
            }

            id = R.id.view_select_realty_type;
            LinearLayoutCompat viewSelectRealtyType = ViewBindings.findChildViewById(rootView, id);
            if (viewSelectRealtyType == null) {
                break missingId;
            }

            id = R.id.view_select_region;
            LinearLayoutCompat viewSelectRegion = ViewBindings.findChildViewById(rootView, id);
            if (viewSelectRegion == null) {
                break missingId;
            }

            id = R.id.view_select_region_item_layout;
            LinearLayoutCompat viewSelectRegionItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (viewSelectRegionItemLayout == null) {
                break missingId;
            }

            id = R.id.view_select_street;
            LinearLayoutCompat viewSelectStreet = ViewBindings.findChildViewById(rootView, id);
            if (viewSelectStreet == null) {
                break missingId;
            }

            id = R.id.view_select_street_item_layout;
            LinearLayoutCompat viewSelectStreetItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (viewSelectStreetItemLayout == null) {
                break missingId;
            }

            id = R.id.view_setup_house_number;
            // The last search. Passing this check means every required id was found and every
            // reference below is non-null.
            LinearLayoutCompat viewSetupHouseNumber = ViewBindings.findChildViewById(rootView, id);
            if (viewSetupHouseNumber == null) {
                break missingId;
            }

            // Reached only when every check passed. The root is cast again for the constructor's
            // first argument, which is the same object as step2ContainerLayout.
            return new AddingAdvStep2LayoutBinding((LinearLayoutCompat) rootView, addingStep2MainParams,
                    advertLocationLayout, categoryLabel, categoryView, cityView, binddigitalInspectionFooter,
                    binddigitalInspectionHeader, districtView, editAdvAddress, editAdvOperationType,
                    editFormStep2Container, flatNumber, flatNumberCheckboxRow, flatNumberContainer, flatNumberCoup,
                    flatSelectHouseNumberItemLayout, flatSetupHouseNumber, houseNumber, houseNumberCheckboxRow,
                    houseNumberContainer, houseNumberCoup, houseNumberMandatoryIndicator, operationTypeLabel,
                    operationTypeView, realtyTypeLabel, realtyTypeView, regionLabel, regionView, requiredBadge,
                    restrictionContainer, restrictionText, selectCityLabel, selectDistrictLabel,
                    selectFlatNumberLabel, selectHouseNumberLabel, selectMetroStationContainer,
                    selectMetroStationLabel, selectMetroStationView, selectStreetLabel, showFlatNumberChb,
                    showFlatNumberLable, showHouseNumberChb, showHouseNumberLable, showStreetNameCheckbox,
                    showStreetNameContainer, showStreetNameText, step2ContainerLayout, step2NextButton, streetCoup,
                    streetMandatoryIndicator, streetName, sufix, viewSelectCategory, viewSelectCity,
                    viewSelectCityItemLayout, viewSelectDistrict, viewSelectDistrictItemLayout,
                    viewSelectHouseNumberItemLayout, viewSelectMetroStation, viewSelectOperationType,
                    viewSelectRealtyType, viewSelectRegion, viewSelectRegionItemLayout, viewSelectStreet,
                    viewSelectStreetItemLayout, viewSetupHouseNumber);
        }
        // Reached only through a break, so id is the one whose search returned null.
        // getResourceName gives the full name in package:type/entry form. For example, if
        // house_number is missing, the message ends with that package prefix followed by
        // id/house_number. Only this first missing id is reported.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals an absent view with NullPointerException. A view present under the right id but
        // of the wrong class fails earlier with ClassCastException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayoutCompat, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        // Returns the same instance that bind received and that step2ContainerLayout also holds.
        return rootView;
    }

}
