/*
 * Backs a ListView of names with radio buttons, in a single- or multi-choice mode fixed at
 * construction. In single mode activePosition holds the chosen row; in multi mode
 * activeMultiPositions holds the chosen row positions. A tap updates that state and calls
 * notifyDataSetChanged, so getView rebinds each visible row, and the host reads the result through
 * the getters.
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
import com.renvotix.dom.addingAdvert.AddingAdvertActivity;
import com.renvotix.dom.dataProviders.ListActivity;

import java.util.ArrayList;

/**
 * List of names with one chosen row, or with several when multisearch is on. Whichever of the two
 * hosts is not null supplies the inflater.
 */
public class LVGeneralSelectorAdapter extends BaseAdapter {

    private final LayoutInflater lInflater;
    private final String[] names;
    private final boolean multisearch;
    /**
     * Holds row positions, not names. A given selectedItems list is used directly, so the caller's
     * list changes with it.
     */
    private final ArrayList<Integer> activeMultiPositions;
    private int activePosition;

    public LVGeneralSelectorAdapter(ListActivity listActivity, AddingAdvertActivity addingActivity, String[] names,
                                    int activePosition, boolean multisearch, ArrayList<Integer> selectedItems) {
        // listActivity wins when both hosts are given; if both are null, context is null and the
        // next line throws NullPointerException.
        Context context = listActivity != null ? listActivity : addingActivity;
        this.lInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.names = names;
        // An activePosition outside 0 to names.length - 1, such as -1, leaves every row unchecked
        // in single mode.
        this.activePosition = activePosition;
        this.multisearch = multisearch;
        this.activeMultiPositions = selectedItems != null ? selectedItems : new ArrayList<>();
    }

    public int getActivePosition() {
        return activePosition;
    }

    public ArrayList<Integer> getActiveMultiPositions() {
        return activeMultiPositions;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : lInflater.inflate(R.layout.general_lv_item, parent, false);
        TextView title = view.findViewById(R.id.marka_title_view);
        RadioButton selector = view.findViewById(R.id.radio_selector);
        title.setText(names[position]);
        // Example: multi off with activePosition 2 checks only row 2; multi on with [0, 3] checks
        // rows 0 and 3.
        selector.setChecked(multisearch ? activeMultiPositions.contains(position) : position == activePosition);
        // Rows are rebound after each change, so the checked state always follows the fields.
        selector.setOnClickListener(v -> {
            if (multisearch) {
                if (activeMultiPositions.contains(position)) {
                    // Integer.valueOf makes remove drop the matching value; remove(int) would
                    // instead remove the element at that index.
                    activeMultiPositions.remove(Integer.valueOf(position));
                } else {
                    activeMultiPositions.add(position);
                }
            } else {
                activePosition = position;
            }
            notifyDataSetChanged();
        });
        // A tap on the row is forwarded to the radio button so it takes the same path.
        view.setOnClickListener(v -> selector.performClick());
        return view;
    }
}
