/*
 * Builds and shows an AlertDialog in which the user asks for an inspector call. The name and phone
 * fields are prefilled from the default SharedPreferences, and a city list is loaded from
 * DomDataProvider. The nested Builder collects the context (held weakly), the inflater, the data
 * provider, the default city id and the entry tag, and build() copies them into final fields.
 * showDialog inflates the binding, sets up both inputs and the list adapter, and starts the city
 * request; it then shows the dialog and installs the submit handler. The city callback and the
 * item click listener both write selectedCityId and previousSelectedItem, which requestInspector
 * reads when the form is sent.
 */
package com.renvotix.dom.presentationlayer.dialogs.inspectorcall;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvotix.common.events.EventSender;
import com.renvotix.dom.R;
import com.renvotix.dom.core.adapter.BindingAdapter;
import com.renvotix.dom.dataProviders.DomDataProvider;
import com.renvotix.dom.datalayer.network.response.BaseModel;
import com.renvotix.dom.domainlayer.util.RestDataCall;
import com.renvotix.resources.databinding.DialogInspectorCallBinding;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Dialog for call to inspector
 *
 */
public class CallInspectorDialogBuilder {
    private final WeakReference<Context> contextWeakReference;
    private final LayoutInflater inflater;
    private final DomDataProvider dataProvider;
    private final String entry;
    private final int defaultCityId;
    /**
     * This is the city id sent with the request. It stays at its default 0 until the city list
     * loads or the user taps a city.
     */
    private int selectedCityId;
    /**
     * The currently checked item is kept so the next selection can uncheck it, leaving only one
     * city shown as checked.
     */
    private ItemCityInspectorCall previousSelectedItem;
    /**
     * Assigned in showDialog and read by requestInspector and the list callbacks, so showDialog
     * must run first.
     */
    private DialogInspectorCallBinding binding;

    private CallInspectorDialogBuilder(CallInspectorDialogBuilder.Builder builder) {
        contextWeakReference = builder.contextWeakReference;
        inflater = builder.inflater;
        dataProvider = builder.dataProvider;
        entry = builder.entry;
        defaultCityId = builder.defaultCityId;
    }

    public static final class Builder {
        /**
         * Only a weak reference is kept, so the builder does not hold the context alive.
         * showDialog dereferences it without a null check, so the context must still be reachable
         * when showDialog runs.
         */
        private WeakReference<Context> contextWeakReference;
        private LayoutInflater inflater;
        private DomDataProvider dataProvider;
        private int defaultCityId;
        private String entry;

        public CallInspectorDialogBuilder.Builder context(Context context) {
            contextWeakReference = new WeakReference<>(context);
            return this;
        }

        public CallInspectorDialogBuilder.Builder inflater(LayoutInflater inflater) {
            this.inflater = inflater;
            return this;
        }

        public CallInspectorDialogBuilder.Builder dataProvider(DomDataProvider dataProvider) {
            this.dataProvider = dataProvider;
            return this;
        }

        public CallInspectorDialogBuilder.Builder defaultCityId(int defaultCityId) {
            this.defaultCityId = defaultCityId;
            return this;
        }

        public CallInspectorDialogBuilder.Builder entry(String entry) {
            this.entry = entry;
            return this;
        }

        public CallInspectorDialogBuilder build() {
            return new CallInspectorDialogBuilder(this);
        }
    }

    /**
     * Show dialog after dialog have been built
     */
    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(contextWeakReference.get());
        binding = DialogInspectorCallBinding.inflate(inflater, null, false);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
        // The user id is read once here and captured by the submit handler; it is 0 when the
        // preference is absent.
        int userId = pref.getInt(contextWeakReference.get().getResources().getString(R.string.preference_key_user_id), 0);
        setUserNameInput(binding, pref);
        setPhoneNumberInput(binding, pref);
        BindingAdapter<ItemCityInspectorCall> adapter = setupRecyclerViewAdapter(binding);
        // The progress indicator is shown before the request and hidden only in the success
        // callback of setupCityList.
        binding.cityListProgress.setVisibility(View.VISIBLE);
        setupCityList(adapter);
        // The positive button gets a null listener here so that the real handler can be attached
        // after show().
        final AlertDialog dialog = builder.setView(binding.getRoot())
                .setNegativeButton(R.string.cancel,
                        ((dialog1, which) -> dialog1.dismiss()))
                .setPositiveButton(R.string.inspector_call_button_text, null).create();

        dialog.show();
        // The button exists only after show(). A listener set directly on it replaces the dialog's
        // auto-dismiss, so the dialog stays open when a field is empty. Only non-emptiness is
        // checked here; the regex watchers just toggle the indicators.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener((view -> {
            if (!TextUtils.isEmpty(binding.etCallInspectorPhoneNumber.getText().toString()) &&
                    !TextUtils.isEmpty(binding.etCallInspectorUserName.getText().toString())) {
                // The entry tag picks the analytics event; a null, empty or unknown tag sends
                // none, and the request is still made.
                if (entry != null && entry.length() > 0) {
                    if (entry.equals("search_result")) {
                        EventSender.sendAnalytic("call_search_inspected");
                    } else if (entry.equals("my_active_advs")) {
                        EventSender.sendAnalytic("call_activity_advert_inspected");
                    }
                }
                requestInspector(userId);
                dialog.dismiss();
            } else {
                Toast.makeText(contextWeakReference.get(),
                        R.string.inspector_call_empty_field_message,
                        Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Send request to server to call inspector
     *
     * @param userId id of current user
     */
    private void requestInspector(int userId) {
        // These are the form parameters sent to the server: both inputs as typed, fixed
        // without_order and page values, and the user id and selected city id as strings.
        Map<String, String> map = new HashMap<>();
        map.put("name", binding.etCallInspectorUserName.getText().toString());
        map.put("phone", binding.etCallInspectorPhoneNumber.getText().toString());
        map.put("without_order", "1");
        map.put("page", "mobileApp(android)");
        map.put("user_id", String.valueOf(userId));
        map.put("cityId", String.valueOf(selectedCityId));
        dataProvider.requestInspector(map, new RestDataCall<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                // The weak reference is read again because the dialog and its context may be gone
                // by the time the response arrives; in that case no toast is shown.
                Context context = contextWeakReference.get();
                if (context != null) {
                    Toast.makeText(context,
                            R.string.inspector_call_success, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Retrieve list to city for inspection by server and fill list of cities by it
     *
     * @param adapter to change recycler view items
     */
    private void setupCityList(BindingAdapter<ItemCityInspectorCall> adapter) {
        dataProvider.getCitiesForInspection(new RestDataCall<List<BaseModel>>() {
            @Override
            public void onSuccess(List<BaseModel> object) {
                binding.cityListProgress.setVisibility(View.GONE);
                // The mapped list replaces the adapter's items. On an empty list nothing is
                // selected and selectedCityId keeps its previous value.
                adapter.setItems(InspectorCallMapper.mapCityList(object));
                if (!adapter.getItems().isEmpty()) {
                    // The list is non-empty here, as getDefaultCityForInspector requires. The
                    // chosen item is stored as previousSelectedItem so that a later tap unchecks
                    // it.
                    ItemCityInspectorCall cityItem = getDefaultCityForInspector(adapter);
                    previousSelectedItem = cityItem;
                    cityItem.getViewModel().setChecked(true);
                    selectedCityId = cityItem.getViewModel().getCityId();
                }
            }
        });
    }

    /**
     * Return city that must be selected as default
     *
     * @param adapter adapter for recycler view
     * @return default city
     */
    private ItemCityInspectorCall getDefaultCityForInspector(BindingAdapter<ItemCityInspectorCall> adapter) {
        // Precedence is: the last item whose id equals defaultCityId, else the last item with id
        // 1, else the first item. For ids [5, 1, 7], defaultCityId 7 gives 7 and defaultCityId 9
        // gives 1. For ids [5, 7] with defaultCityId 9, the result is 5. An empty list throws from
        // get(0).
        ItemCityInspectorCall defaultCity = adapter.getItems().get(0);
        ItemCityInspectorCall tempItem = null;
        for (ItemCityInspectorCall item : adapter.getItems()) {
            if (item.getViewModel().getCityId() == defaultCityId) {
                tempItem = item;
            }
            if (item.getViewModel().getCityId() == 1) {
                defaultCity = item;
            }
        }
        return tempItem == null ? defaultCity : tempItem;
    }

    /**
     * Setup {@link androidx.recyclerview.widget.RecyclerView}
     *
     * @param binding data binding
     * @return adapter
     */
    @NonNull
    private BindingAdapter<ItemCityInspectorCall> setupRecyclerViewAdapter(DialogInspectorCallBinding binding) {
        BindingAdapter<ItemCityInspectorCall> adapter = new BindingAdapter<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(contextWeakReference.get());

        binding.rvInspectorCallCity.setLayoutManager(layoutManager);
        binding.rvInspectorCallCity.setAdapter(adapter);

        // Tapping a city unchecks the previously checked item, checks the tapped one, and makes
        // its id the one sent with the request.
        adapter.setOnItemClickListener((BindingAdapter.OnItemClickListener<ItemCityInspectorCall>) item -> {
            if (previousSelectedItem != null) {
                ((InspectorCallCityViewModel) previousSelectedItem.getViewModel()).setChecked(false);
            }
            previousSelectedItem = item;
            item.getViewModel().setChecked(true);
            selectedCityId = item.getViewModel().getCityId();
        });
        return adapter;
    }

    /**
     * Setup phone number input
     *
     * @param binding data binding
     * @param pref    shared preferences
     */
    private void setPhoneNumberInput(DialogInspectorCallBinding binding, SharedPreferences pref) {
        // Phones are stored as a JSON string array. The default "[]" parses to an empty list,
        // which leads to the phone error state.
        String phoneString = pref.getString(contextWeakReference.get().getResources().getString(R.string.preference_key_user_phones), "[]");
        Gson gson = new Gson();
        List<String> phones = gson.fromJson(phoneString, new TypeToken<List<String>>() {
        }.getType());
        if (phones != null && !phones.isEmpty()) {
            // Only the first stored phone is used, with parentheses and whitespace removed; for
            // example, "(050) 123 45 67" becomes "0501234567".
            String numString = phones.get(0).replaceAll("[()\\s]", "");
            binding.etCallInspectorPhoneNumber.setText(numString);
        } else {
            binding.ivCheckInspectorCallUserPhone.setVisibility(View.GONE);
            binding.tvInspectorCallPhoneError.setVisibility(View.VISIBLE);
        }
        // The watcher is added after setText, so the prefilled number is not checked; the
        // indicators change only once the user edits the field.
        binding.etCallInspectorPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable input) {
                // Accepts 9 to 13 digits and nothing else: "0501234567" (10 digits) shows the
                // check icon, while "+380501234567" fails on the plus sign.
                if (!TextUtils.isEmpty(input) && Pattern.matches("^[0-9]{9,13}$", input)) {
                    binding.ivCheckInspectorCallUserPhone.setVisibility(View.VISIBLE);
                    binding.tvInspectorCallPhoneError.setVisibility(View.GONE);
                } else {
                    binding.ivCheckInspectorCallUserPhone.setVisibility(View.GONE);
                    binding.tvInspectorCallPhoneError.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Setup user name input
     *
     * @param binding data binding
     * @param pref    shared preferences
     */
    private void setUserNameInput(DialogInspectorCallBinding binding, SharedPreferences pref) {
        String userNameString = pref.getString(contextWeakReference.get().getResources().getString(R.string.preference_key_user_name), "");
        // An empty stored name leaves the field blank and shows the name error; a non-empty name
        // is prefilled instead.
        if (TextUtils.isEmpty(userNameString)) {
            binding.ivCheckInspectorCallUserName.setVisibility(View.GONE);
            binding.tvInspectorCallNameError.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(userNameString)) {
            binding.etCallInspectorUserName.setText(userNameString);
        }
        // Added after setText, so a prefilled name is not checked until the user edits it.
        binding.etCallInspectorUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable input) {
                // The first character must be one of the listed letters or an apostrophe, followed
                // by 1 to 99 characters from the same set or a space, so 2 to 100 characters in
                // all. "Al" passes, while a single "A" fails.
                if (!TextUtils.isEmpty(input) && Pattern.matches("^[a-zA-Zа-яА-Я-ёЁЇїІіЄєҐґ'][ a-zA-Zа-яА-Я-ёЁЇїІіЄєҐґ']{1,99}$", input)) {
                    binding.ivCheckInspectorCallUserName.setVisibility(View.VISIBLE);
                    binding.tvInspectorCallNameError.setVisibility(View.GONE);
                } else {
                    binding.ivCheckInspectorCallUserName.setVisibility(View.GONE);
                    binding.tvInspectorCallNameError.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
