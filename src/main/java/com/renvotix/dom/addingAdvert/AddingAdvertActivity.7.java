package com.renvotix.dom.addingAdvert;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import com.renvotix.common.util.extension.AnyExtensionKt;
import com.renvotix.dom.R;
import com.renvotix.dom.adapters.LVGeneralSelectorAdapter;
import com.renvotix.dom.dataProviders.DeviceParams;
import com.renvotix.dom.dataProviders.DomDataProvider;
import com.renvotix.dom.maps.googleMap.MapManager;
import com.renvotix.dom.util.CadastralNumberHelper;
import com.renvotix.resources.databinding.ActivityAdvertAddingBinding;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import org.json.JSONException;
import org.json.JSONObject;

public class AddingAdvertActivity extends AppCompatActivity implements View.OnClickListener, SearchView.OnQueryTextListener, SearchView.OnSuggestionListener, MapManager.CoordinatesByRegionNameHandler, DomDataProvider.UserPhoneConfirmedCallback, DomDataProvider.UserReloginCallback {
    private final Map<String, String> activeFormData;
	CadastralNumberHelper cadastralHelper;

    private DomDataProvider dataProvider;
 	private ActivityAdvertAddingBinding binding;	
	private SharedPreferences sPref;
	private boolean hasUserPackage;
	private Integer langCode;
	private LayoutInflater inflater;
	private final String[] priceCharsArr;

	/**
	 * Values that are not integers come first, then integers in numeric order, so "10" follows
	 * "9". Text values are ordered with a Ukrainian collator.
	 */
	private class StringComparator implements Comparator<Map.Entry<String, String>> {
		Collator ukrainianCollator = Collator.getInstance(new Locale("uk", "UA"));

		public StringComparator() {
		}

		@Override
		public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {

			if (!DeviceParams.isInteger(o1.getValue()) && DeviceParams.isInteger(o2.getValue()))
				return -1;
			else if (DeviceParams.isInteger(o1.getValue()) && !DeviceParams.isInteger(o2.getValue()))
				return 1;
			else if (DeviceParams.isInteger(o1.getValue()) && DeviceParams.isInteger(o2.getValue()))
				return Integer.compare(Integer.parseInt(o1.getValue()), Integer.parseInt(o2.getValue()));
			else {
				return ukrainianCollator.compare(o1.getValue(), o2.getValue());
			}
		}

	}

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

		// The label must be at least one character long, or substring(0, 1) throws.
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

		// The frame gets the characteristic id as its view id so findViewById(1663) in the
		// cadastral methods can find it. Price characteristics get the same treatment.
		if (DeviceParams.inStringArray(priceCharsArr, characterId) || (characterId == 1663)) {
			layout.setId(characterId);
		}

		EditText input = layout.findViewById(R.id.edit_field);

		try {
			String dataType;
			// Without "data_type" the field takes text, up to 50 characters.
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

		// Characteristic 209 has two characters and defaults to "1". The value is stored at once,
		// so the field always counts as filled.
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

		// The tag is the characteristic id as a string, which lets other code find this input with
		// findViewWithTag.
		input.setTag(Integer.toString(characterId));
		String value = dataProvider.getAddingFieldValue(characterId);

		if ((characterId == 1608) || (characterId == 1610)) {
			input.setHint(getString(R.string.summer));
		} else if ((characterId == 1607) || (characterId == 1609)) {
			input.setHint(getString(R.string.winter));
		}

		// A stored value counts as filled. Otherwise "" is put, and the field is marked missing.
		if (value.length() > 0) {
			activeFormData.put(wrapWithCharacteristicStr(characterId), value);
			addOrRemoveToRequiredFieldsArr(index, characterId, isRequired, itemLayout, false);
			input.setText(value);
		} else {
			activeFormData.put(wrapWithCharacteristicStr(characterId), "");
			addOrRemoveToRequiredFieldsArr(index, characterId, isRequired, itemLayout, true);
		}
		final int watchedId = characterId;

		// 1663 gets no watcher; its input rules come from cadastralHelper.setCadastralLogic.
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

					// A lone "0" is cleared. setText runs this watcher again with an empty string,
					// which changes nothing.
					if (changedText.equals("0")) {
						input.setText("");

					}
					if (!changedText.isEmpty()) {
						// For these ids decimals are kept: a leading dot gets a zero, so ".5"
						// becomes "0.5". The return skips the dot stripping below, so required
						// fields with these ids still accept decimals.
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

					// For every other required field, dots are stripped, so "12.5" becomes "125".
					// setText runs this watcher again, and the loop ends because no dot is left.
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

				// On blur these decimal fields are cleared when the value parses to zero or does
				// not parse, so "0.0" and "abc" both end up empty.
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

				// The item layout of 1663 is hidden on blur; isCadastralNumberCorrect shows it
				// again when the region check fails.
				if (focusFieldId == 1663) {

					itemLayout.setVisibility(View.GONE);
				}
				SharedPreferences.Editor sPrefEditor = sPref.edit();
				// An empty value is removed from the form data and from the preferences rather
				// than stored as "", and the field is marked missing again.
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
				// Posted so the inspection status is set up after this focus callback has
				// returned.
				new Handler(Looper.getMainLooper()).post(() -> {
					if ((focusFieldId == 1792) || (focusFieldId == 1663)) {

						setupStep3DigitalInspectionStatus();
					}
				});

			}
		});

		// Clearing focus fires the focus listener above, so Done saves the value the same way as
		// leaving the field.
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

	private void setupCadastralEditTextIfNeeded() {
		FrameLayout cadastralFrameLayout = findViewById(1663);  /* characteristic_id 1663 = cad number*/

		if (cadastralFrameLayout != null) {
			EditText cadastralNumberField = cadastralFrameLayout.findViewById(R.id.edit_field);

			cadastralHelper.setCadastralLogic(cadastralNumberField);
		}
	}

	/**
	 * Returns true when there is no cadastral field or it is empty. Otherwise "state_id" must be
	 * in the form data as an integer, or parseInt throws.
	 */
	private Boolean isCadastralNumberCorrect(Boolean onNextStepButtonHit) {
		FrameLayout cadastralFrameLayout = findViewById(1663);  /* characteristic_id 1663 = cad number*/

		if (cadastralFrameLayout != null) {

			LinearLayoutCompat cadastralItemLayout = cadastralFrameLayout.findViewById(R.id.item_layout);
			EditText cadastralNumberField = cadastralFrameLayout.findViewById(R.id.edit_field);

			if (!cadastralNumberField.getText().toString().isEmpty()) {

				int regionId = Integer.parseInt(activeFormData.get("state_id"));
				boolean isCadastralNumberInCorrectRegion = cadastralHelper.isCadastralNumberInCorrectRegion(regionId, cadastralNumberField.getText().toString());
				int visibilityState = isCadastralNumberInCorrectRegion ? View.GONE : View.VISIBLE;
				cadastralItemLayout.setVisibility(visibilityState);

				// Only on the next-step button does the failing field ask its parent for focus, so
				// the warning is scrolled into view.
				if (onNextStepButtonHit) {
					cadastralItemLayout.getParent().requestChildFocus(cadastralItemLayout, cadastralItemLayout);
				}
				return isCadastralNumberInCorrectRegion;
			}
		}

		return true;
	}

	/**
	 * Returns a LinkedHashMap so iteration follows the sorted values. Keys are kept unchanged.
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

		// Marks the field missing first; the branches below mark it filled once a value is known.
		addOrRemoveToRequiredFieldsArr(index, characteristicIdValue, isRequired, itemLayout, true);

		Map<String, String> valueAndName = dataProvider.getAddCharsSelectData(characteristicIdValue);
		String caracter_value_id = valueAndName.get("character_value_id");

		// An empty id or "0" means nothing was saved. An empty saved name falls back to the name
		// in data for that id.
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

		// For 1437, option "1436" is dropped when the user has a package. This changes the
		// caller's map.
		if ((characteristicIdValue == 1437) && hasUserPackage) {
			data.remove("1436");
		}

		final int len = data.size();
		final String valuesArr[] = new String[len];
		// posMap maps a value id to its row in valuesArr so the saved id can select the right row.
		// Entry 0 points to row 0, so the default savedId of 0 opens at the top.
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

				// Names must be unique: a repeated name keeps only the last id in arr. Ids must
				// parse as integers, because only JSONException is caught here.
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

		// A saved id above 0 goes straight into the form data. Otherwise the first option is
		// preselected and counts as filled. With empty data, firstValue has no keys, the
		// JSONException is logged and the field stays unselected.
		if (Integer.parseInt(caracter_value_id) > 0) {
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

			// The dialog opens on the saved option. posMap.get returns 0 for an unknown id, so
			// that also opens at the top.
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
			okButton.setOnClickListener(v -> {
								
				int pos = adapter.getActivePosition();
				SharedPreferences.Editor sPrefEditor = sPref.edit();

				// With clearingAllowed, row 0 means "no value". It clears the text, the form entry
				// and both preference keys.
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

					// Keeps 227 no greater than 228: choosing 227 = 5 while 228 shows 3 raises 228
					// to 5. The number is saved as both the id and the name of the other select.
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
			});


			TextView cancellButton = alertDialog.findViewById(R.id.cancell_button);
			cancellButton.setOnClickListener(v -> alertDialog.dismiss());


			listView.setFastScrollEnabled(true);
			listView.setAdapter(adapter);
			listView.setSelection(posMap.get(savedId));
			listView.smoothScrollToPosition(posMap.get(savedId));
		});
		return layout;
	}

	public LinearLayoutCompat generateCheckboxLayout(final Integer characteristicId, String title, final Integer isRequired) {
		LinearLayoutCompat layout = (LinearLayoutCompat) inflater.inflate(R.layout.adding_adv_checkbox_layout, null, false);
		TextView lbl = layout.findViewById(R.id.add_chars_chb_lable);
		lbl.setText(title);

		View chb_row = layout.findViewById(R.id.checkbox_row);
		TextView requiredBudge = chb_row.findViewById(R.id.required_badge);

		SwitchCompat checkBox = chb_row.findViewById(R.id.add_chars_chb);
		int savedValue = dataProvider.getCharacteristicValue(characteristicId);
		// The listener is attached before setChecked below. Restoring a saved nonzero value
		// therefore fires it once, writing the form data and preferences and applying the 1887
		// rule.
		checkBox.setOnCheckedChangeListener((v, isChecked) -> {
			int valueToSave;

			// A checked box stores its own characteristic id as the value, and an unchecked one
			// stores 0.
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

		// The form value is the id only when the saved value equals this characteristic id;
		// anything else is sent as "0".
		if (savedValue == characteristicId) {

			activeFormData.put(wrapWithCharacteristicStr(characteristicId), String.valueOf(savedValue));

			if (savedValue == 1887) {
				setApartmentIsForFree(true);
			}

		} else {
			activeFormData.put(wrapWithCharacteristicStr(characteristicId), "0");
		}

		// A tap anywhere on the row toggles the switch and runs the listener.
		chb_row.setOnClickListener(v -> checkBox.setChecked(!checkBox.isChecked()));

		return layout;
	}

	/**
	 * Stores "1" or "0" under the raw field name, with no characteristic wrapping. Any saved value
	 * other than "1" leaves the box unchecked but is still put into the form data.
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
}
