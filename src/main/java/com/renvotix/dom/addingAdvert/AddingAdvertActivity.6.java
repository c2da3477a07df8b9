package com.renvotix.dom.addingAdvert;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import com.renvotix.common.util.NumberTextWatcherForThousand;
import com.renvotix.dom.R;
import com.renvotix.dom.dataProviders.DomDataProvider;
import com.renvotix.dom.maps.googleMap.MapManager;
import com.renvotix.dom.services.JSONComparatorIntBySetParamName;
import com.renvotix.resources.databinding.PriceAddAdvertLayoutBinding;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddingAdvertActivity extends AppCompatActivity implements
        View.OnClickListener,
        SearchView.OnQueryTextListener,
        SearchView.OnSuggestionListener,
        MapManager.CoordinatesByRegionNameHandler,
        DomDataProvider.UserPhoneConfirmedCallback,
        DomDataProvider.UserReloginCallback {


    /**
     * Current form values as strings, keyed by "operation_type" or by
     * wrapWithCharacteristicStr(id).
     */
    private final Map<String, String> activeFormData;

    private Integer langCode;
    private DomDataProvider dataProvider;
    private SharedPreferences sPref;
    private LayoutInflater inflater;

    private JSONObject currencyObjectGlobal;
    private Integer selectedCurrencyId;
    private boolean showStartPrice;

    public PriceAddAdvertLayoutBinding generatePriceLayout(final Integer chr_id, String label, Integer required) {

        final PriceAddAdvertLayoutBinding priceLayoutBinding =
                PriceAddAdvertLayoutBinding.inflate(inflater, null, false);

        // Capitalises the first letter; label must be non-empty.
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

        // This watcher is added before the one below, so it sees each edit first.
        priceLayoutBinding.fieldTo.addTextChangedListener(new NumberTextWatcherForThousand(priceLayoutBinding.fieldTo));

        String value = dataProvider.getAddFieldToValue(chr_id);
        if(value.length() > 0){

            priceLayoutBinding.fieldTo.setText(value);

            addOrRemoveToRequiredFieldsArr(R.id.expandable_list_step4, chr_id,
                    required, priceLayoutBinding.itemLayout,false);

            // A prefilled value is written to the form data and removed from the required list,
            // matching the state after a manual entry.
            saveUserInputToActiveFormData(this.wrapWithCharacteristicStr(chr_id),value);
        }

        priceLayoutBinding.fieldTo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence editable, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {

                String str = editable.toString();
                // Setting text here re-enters this watcher with the new text. An empty string and
                // a string without dots both fall through, so the re-entry stops after one pass.
                if(str.equals("0")) {
                    priceLayoutBinding.fieldTo.setText("");
                }

                if (str.contains(".")) {

                    // Dots are stripped so only whole numbers stay in the field. The cursor is
                    // moved to the end because setText resets it.
                    str = str.replaceAll("\\.","");
                    priceLayoutBinding.fieldTo.setText(str);
                    priceLayoutBinding.fieldTo.setSelection(str.length());

                }

            }
        });


        // Losing focus is the point where the price is checked and saved. The IME "done" action
        // below clears focus, so it goes through this path too.
        priceLayoutBinding.fieldTo.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {

                String priceStr = priceLayoutBinding.fieldTo.getText().toString();
                // Spaces are removed so digit groups such as "12 500" parse as 12500.
                priceStr = priceStr.replaceAll(" ","");

                SharedPreferences.Editor editor = sPref.edit();

                if (priceStr.length() != 0) {

                    try {
                        int priceValue = Integer.parseInt(priceStr);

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


                        int opVal = Integer.parseInt(opTypeValue);
                        int priceLimit;
                        // Minimum price depends on the operation type, the price field type and
                        // the currency. For example, operation 3 with field type 240 gives a limit
                        // of 300, so 250 shows the low-price warning. Operation 1 with currency
                        // 252 or a from-to type gives 1000. Any other operation gives 1.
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




                        if (activeFormData.containsKey(wrapWithCharacteristicStr(1887))) {
                            addPrice = !activeFormData.get(wrapWithCharacteristicStr(1887)).equals("0");
                        } else {
                            addPrice = false;
                        }


                        // The warning is only a hint: the price is still saved below. It is
                        // suppressed when characteristic 1887 is present with any value other than
                        // "0".
                        if (priceValue < priceLimit && !addPrice) {
                            showInfoMassage(getString(R.string.warning_massage_low_price));
                        }

                    } catch (NumberFormatException e) {

                        e.printStackTrace();
                    }

                    //remove field from required fields arr
                    addOrRemoveToRequiredFieldsArr(R.id.expandable_list_step4, chr_id,
                            required, priceLayoutBinding.itemLayout,false);


                        // Saved under "characteristic[<id>][to]"; the same key is removed when the
                        // field is left empty.
                        editor.putString("characteristic[" + chr_id + "][to]", priceStr);
                        saveUserInputToActiveFormData(wrapWithCharacteristicStr(chr_id),priceStr);


                } else {

                    addOrRemoveToRequiredFieldsArr(R.id.expandable_list_step4, chr_id,
                            required, priceLayoutBinding.itemLayout,true);

                    activeFormData.remove("building_number_str");

                    editor.remove("characteristic[" + chr_id + "][to]");

                }

                tryEnableAddAdvertBtn();
                // All preference changes from this focus change are written in one apply.
                editor.apply();

            }
        });
        // Clearing focus triggers the focus listener above before the keyboard is hidden.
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

    public void updatePriceFieldCurrency(){

        final TextView currency_view = findViewById(R.id.currency_view);

        if (currencyObjectGlobal.length() > 0 && currency_view != null) {

            try {

                int chr_id = currencyObjectGlobal.getInt("characteristic_id");

                Map<String,Integer>currenciesMap = new TreeMap<>();

                JSONObject childJSON = currencyObjectGlobal.getJSONObject("children");
                // childArr maps characteristic_id to the display name. When langCode is 2 the name
                // comes from "name", otherwise from "name_uk".
                JSONObject childArr = new JSONObject();
                Iterator i = childJSON.keys();
                while(i.hasNext()){
                    String curKey = (String)i.next();
                    JSONObject currencyJSON = childJSON.getJSONObject(curKey);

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
                        // currenciesMap is the reverse lookup, name to id, kept sorted by name. If
                        // two ids share a name, only one is kept.
                        currenciesMap.put(childArr.getString(curKey),Integer.parseInt(curKey));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }


                int addCurrencyValueId = 0;

                Map<String, String> addFieldData = dataProvider.getAddCharsSelectData(chr_id);

                String addFieldIdStr = addFieldData.get("character_value_id");
                String addFieldTitle = addFieldData.get("character_value_name");

                // The saved select value wins only if its id is non-zero and its title is one of
                // the known currency names. Otherwise "default_value" is used, and only written to
                // the form data if no value is there yet.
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

                // Copied into a final local so the click lambda can capture it.
                int _addCurrencyValueId = addCurrencyValueId;

                selectedCurrencyId = _addCurrencyValueId;

                currency_view.setOnClickListener(view -> showPriceSelectorDialog(currency_view,childArr,currenciesMap,chr_id,_addCurrencyValueId));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Builds the views for one characteristic and returns the updated noChars flag. "select",
     * "text" and "nonCharCheckbox" set it to true. A checkbox that is added sets it to false. A
     * skipped checkbox or an unknown type returns the value passed in.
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


        // Header and footer are added around the field, so the field sits between them in
        // parentLayout.
        createStep3DigitalInspectionHeader(parentLayout,dataObject.optInt("characteristic_id"));

        switch (fieldType) {

            case "select":

                JSONArray children = new JSONArray();
                JSONObject childObject;
                List<JSONObject> jsonValuesSorted;

                // "children" may come as an object keyed by id or as an array; both are turned
                // into one array.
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

                    // Sorted by "prio"; the LinkedHashMap below keeps that order for the select.
                    Collections.sort(jsonValues, new JSONComparatorIntBySetParamName( "prio",true));
                    jsonValuesSorted = jsonValues;


                    Map<String, String> optionsMap = new LinkedHashMap<>();
                    String labelStr = "name";

                    for (JSONObject option : jsonValuesSorted) {

                        // name_uk is used only when langCode is 4 and the option has it; otherwise
                        // name.
                        if (langCode == 4 && option.has("name_uk")){
                            labelStr = "name_uk";
                        } else {
                            labelStr = "name";
                        }

                        optionsMap.put(option.optString("characteristic_id"),option.optString(labelStr));

                    }

                    parentLayout.addView(generateSelectLayout(dataObject,optionsMap,required,addFormMainLil.getId(),isOpenApartmentLayout));

                } else {

                    JSONObject optionsJSONObject = dataObject.optJSONObject("options");
                    FrameLayout selectLayout;
                    if (optionsJSONObject == null){

                        // Options given as an array are keyed by their index as a string, "0", "1"
                        // and so on.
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

                        // Options given as an object are reordered by sortByComparator before
                        // display.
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
                // These checkbox ids are never shown; 1464 is shown only when showStartPrice is
                // set.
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



                    // Checkboxes go into addFormMainLil after childLayout, not into parentLayout.
                    addFormMainLil.addView(childLayout);
                    addFormMainLil.addView(checkboxLayout);


                    noChars = false;
                }

                // The card is hidden only when nothing was added to parentLayout.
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

        // Characteristic 1663 also runs isCadastralNumberCorrect(false) once its view exists.
        if(dataObject.optInt("characteristic_id") == 1663){
            isCadastralNumberCorrect(false);
        }

        createStep3DigitalInspectionFooter(parentLayout,dataObject.optInt("characteristic_id"));

        return noChars;

    }

    /**
     * Shows the currency picker. A radio choice updates selectedCurrencyId; the view is refreshed
     * on close.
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

        // Preference order: the id chosen in this screen if above 1, then the id passed in if
        // above 0, then 0. If no name is found for the id, currency stays "" and radio_grn is
        // checked.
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

        // The listener is attached after the initial check, so preselecting a button does not
        // overwrite selectedCurrencyId.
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

        dialog.setOnDismissListener(dialogInterface ->
                setupCurrencyIntoView(parentView, childArr, _chr_id));

        TextView okButton = dialogCurrencySelectorView.findViewById(R.id.ok_button);
        // dismiss() also fires the dismiss listener. Pressing OK therefore runs
        // setupCurrencyIntoView twice, and closing by any other means runs it once.
        okButton.setOnClickListener(dialogOkButton -> {

            setupCurrencyIntoView(parentView, childArr, _chr_id);
            dialog.dismiss();

        });


    }


}
