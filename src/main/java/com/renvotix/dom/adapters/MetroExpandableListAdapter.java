/*
 * Shows an expandable list of string-titled groups, each mapped to a JSON array of station objects
 * with an "id" and a "name", with one radio button per child and a single selection across all
 * groups. The selection starts from the id and name passed in, and getActivePositionId and
 * getActivePositionName read it back after the user changes it. getChildView puts each child's id
 * and name in its button's tag and checks the button when that id matches the selection. The
 * button's checked-change listener moves the selection there and unchecks the previously checked
 * button. Group rows only set the title and the up or down arrow.
 */
package com.renvotix.dom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.renvotix.dom.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MetroExpandableListAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<String> listDataHeader; // заголовки групп
    private final LinkedHashMap<String, JSONArray> listDataChild; // дочерние элементы (метро)
    /**
     * Must be non-null before any child row is drawn, because getChildView calls equals on it.
     */
    private Integer lastSelectedId;
    private String lastSelectedName;
    /**
     * The button that currently shows the check, kept so it can be unchecked when another station
     * is chosen. It refers to a view, not to a position, so it follows view recycling.
     */
    private RadioButton lastSelected;


    public MetroExpandableListAdapter(Context context, List<String> listDataHeader,
                                      LinkedHashMap<String, JSONArray> listDataChild,
                                      Integer activePositionId, String activePositionName) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listDataChild;
        this.lastSelectedId = activePositionId;
        this.lastSelectedName = activePositionName;
    }

    public Integer getActivePositionId() {
        return this.lastSelectedId;
    }

    public String getActivePositionName() {
        return this.lastSelectedName;
    }

    @Override
    public int getGroupCount() {
        return this.listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int listHeaderSize = this.listDataHeader.size();
        int listDataSize = this.listDataChild.size();

        // Returns 0 when there are no headers or no child arrays. Otherwise it returns the length
        // of the array stored under this group's title.
        if (listHeaderSize > 0 && listDataSize > 0) {
            return this.listDataChild.get(this.listDataHeader.get(groupPosition)).length();

        } else {
            return 0;

        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.listDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        try {
            // A JSONException from get, such as an index past the array's end, is printed and the
            // method returns null.
            return this.listDataChild.get(this.listDataHeader.get(groupPosition)).get(childPosition);

        } catch (JSONException e) {
            e.printStackTrace();

        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String groupTitle = (String) getGroup(groupPosition);

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.expand_list_group_item, null);

        }

        ImageView expandImg = convertView.findViewById(R.id.expander_img);
        if (isExpanded) {
            // [-]
            expandImg.setImageResource(R.drawable.ic_detail_search_up);
        } else {
            // [+]
            expandImg.setImageResource(R.drawable.ic_detail_search_down);
        }

        TextView groupLabel = convertView.findViewById(R.id.group_label);
        groupLabel.setText(groupTitle);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final JSONObject item = (JSONObject) getChild(groupPosition, childPosition);

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.expand_list_item, null);

        }

        final TextView childLabel = convertView.findViewById(R.id.child_item_value);
        final RadioButton buttonSelector = convertView.findViewById(R.id.radio_button_selector);

        String tmpName = item.optString("name");
        // optInt gives 0 when "id" is missing or not a number, and optString gives an empty string
        // when "name" is missing.
        int tmpId = item.optInt("id");

        Map<String, Object> tmpMap = new HashMap<>();
        // The listener reads the id and name back from the tag of the button that fired, not from
        // values captured at bind time.
        tmpMap.put("id", tmpId);
        tmpMap.put("name", tmpName);
        buttonSelector.setTag(tmpMap);

        childLabel.setText(tmpName);

        // The int is boxed and compared by value. For example, a selection of 12 and a child id of
        // 12 check this button and make it lastSelected.
        if (lastSelectedId.equals(tmpId)) {
            // метро указан, ставим в нужную радиокнопку галочку
            buttonSelector.setChecked(true);
            lastSelected = buttonSelector;

        } else {
            buttonSelector.setChecked(false);

        }

        // Unchecks are ignored. A check only takes effect when its id differs from the current
        // one. For example, with 12 selected, checking 7 stores 7 and its name, unchecks the old
        // button and remembers this one. While lastSelectedId is null, nothing is updated.
        buttonSelector.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                Map<String, Object> checkedStation = (Map<String, Object>) buttonView.getTag();

                Integer newId = (Integer) checkedStation.get("id");
                String newName = (String) checkedStation.get("name");

                if (lastSelectedId != null && !lastSelectedId.equals(newId)) {
                    lastSelectedId = newId;
                    lastSelectedName = newName;

                    if (lastSelected != null && lastSelected != buttonSelector) {
                        lastSelected.setChecked(false);

                    }
                    lastSelected = buttonSelector;

                }
            }
        });

        // Children are reported as not selectable, so a tap on the row is turned into a click on
        // its radio button.
        convertView.setOnClickListener(v -> buttonSelector.performClick());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
