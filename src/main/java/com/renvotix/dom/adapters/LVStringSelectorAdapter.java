/*
 * Shows a string-to-string map as a single-choice list: each row displays an entry's key and a
 * radio button that is checked when that entry's value equals the current selected value. Row
 * positions index a key array taken once in the constructor, so getItem and getView follow the
 * map's iteration order. Tapping a row or its button records that row's key and value and calls
 * notifyDataSetChanged, so every visible row re-checks itself against the new value.
 * getSelectedItem then returns the latest choice as JSON.
 */
package com.renvotix.dom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.renvotix.dom.R;
import com.renvotix.dom.dataProviders.ListActivity;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LVStringSelectorAdapter extends BaseAdapter {

    private LayoutInflater lInflater;

    private final Map<String, String> objects;
    private final String[] mKeys;
    private String selectedValue;
    /**
     * Stays empty until the user taps a row, so getSelectedItem called before any tap returns an
     * empty key alongside the value passed to the constructor.
     */
    private String selectedKey = "";

    public LVStringSelectorAdapter(ListActivity listActivity, Map<String, String> objects, String selectedValue) {
        this.objects = objects;
        // Positions resolve through this snapshot of the keys, so position 0 is the map's first
        // key in iteration order.
        this.mKeys = objects.keySet().toArray(new String[]{});
        this.selectedValue = selectedValue;

        // getView inflates new rows with this inflater.
        if (listActivity != null) {
            this.lInflater = (LayoutInflater) listActivity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

    }

    // кол-во элементов
    @Override
    public int getCount() {
        return objects.size();
    }

    // элемент по позиции
    @Override
    public Object getItem(int position) {
        return objects.get(mKeys[position]);
    }

    // id по позиции
    @Override
    public long getItemId(int position) {
        return position;
    }

    // пункт списка
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        final String key = mKeys[position];
        final String value = getItem(position).toString();
        View view = convertView;

        // используем созданные, но не используемые view
        if (view == null) {
            view = lInflater.inflate(R.layout.general_lv_item, parent, false);

            // ViewHolder для хранения использованных элементов интерфейса пункта списка
            holder = new ViewHolder();
            holder.markaTitleView = view.findViewById(R.id.marka_title_view);
            holder.radioSelector = view.findViewById(R.id.radio_selector);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();

        }

        if (holder.markaTitleView != null) {
            holder.markaTitleView.setText(key);

        }

        if (holder.radioSelector != null) {
            // The match is by value, not key, so two keys that map to the same value both show as
            // checked.
            holder.radioSelector.setChecked(value.equals(selectedValue));
            holder.radioSelector.setTag(key);
            // The listener is set again on every bind and captures this row's key and value, so a
            // recycled view reports the row it currently shows.
            holder.radioSelector.setOnClickListener(v -> {
                    selectedKey = key;
                    selectedValue = value;
                    notifyDataSetChanged();
            });

        }

        // A tap anywhere on the row is forwarded to the radio button, so both paths run the same
        // selection listener.
        view.setOnClickListener(v -> {
            if (holder.radioSelector != null) {
                holder.radioSelector.performClick();

            }
        });

        return view;
    }

    public JSONObject getSelectedItem() {
        JSONObject selectedItem = new JSONObject();
        try {
            selectedItem.put("selectedKey", selectedKey);
            selectedItem.put("selectedValue", selectedValue);

        } catch (JSONException e) {
            e.printStackTrace();

        }
        return selectedItem;
    }

    // класс-держатель
    static class ViewHolder {
        private TextView markaTitleView;
        private RadioButton radioSelector;
    }
}
