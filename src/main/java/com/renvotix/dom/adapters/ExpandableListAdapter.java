/*
 * Feeds an ExpandableListView in which each group header maps to a JSONArray of district objects,
 * and keeps one chosen district as an id and a name. Tapping a child row or its radio button
 * stores that child's areaID and name and refreshes the list. Each visible row is then rebound
 * against the new choice, and callers read the result back through the two getters.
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

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Districts grouped under headers; one district across all groups can be chosen. Children carry
 * "areaID" and "name".
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<String> listDataHeader;
    private final LinkedHashMap<String, JSONArray> listDataChild;
    /**
     * Nullable: null means nothing is chosen, so no radio button is checked.
     */
    private Integer activePositionId;
    private String activePositionName;

    public ExpandableListAdapter(Context context, List<String> listDataHeader,
                                 LinkedHashMap<String, JSONArray> listDataChild,
                                 Integer activePositionId, String activePositionName) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listDataChild;
        this.activePositionId = activePositionId;
        this.activePositionName = activePositionName;
    }

    public Integer getActivePositionId() {
        return activePositionId;
    }

    public String getActivePositionName() {
        return activePositionName;
    }

    @Override
    public int getGroupCount() {
        return listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A header with no entry in the map counts as an empty group.
        JSONArray children = listDataChild.get(listDataHeader.get(groupPosition));
        return children == null ? 0 : children.length();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // optJSONObject yields null when the element is not a JSON object; getChildView turns that
        // into an empty name and id 0.
        return listDataChild.get(listDataHeader.get(groupPosition)).optJSONObject(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions double as ids; with hasStableIds false, the list does not rely on them across
        // data changes.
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.expand_list_group_item, parent, false);
        }
        ImageView expandImg = convertView.findViewById(R.id.expander_img);
        // The arrow follows the expanded state on every bind, since convertView may have shown
        // another group.
        expandImg.setImageResource(isExpanded ? R.drawable.ic_detail_search_up : R.drawable.ic_detail_search_down);
        TextView groupLabel = convertView.findViewById(R.id.group_label);
        groupLabel.setText((String) getGroup(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.expand_list_item, parent, false);
        }
        JSONObject item = (JSONObject) getChild(groupPosition, childPosition);
        // A null child shows a blank row with id 0; a missing key likewise gives an empty name or
        // 0.
        String name = item == null ? "" : item.optString("name");
        int areaId = item == null ? 0 : item.optInt("areaID");
        TextView childLabel = convertView.findViewById(R.id.child_item_value);
        RadioButton selector = convertView.findViewById(R.id.radio_button_selector);
        childLabel.setText(name);
        // activePositionId is unboxed for ==, and the null check before it prevents a
        // NullPointerException. Example: chosen 12, row areaID 12, checked.
        selector.setChecked(activePositionId != null && activePositionId == areaId);
        // Listeners are set again on each bind, so a recycled view always acts on the row it now
        // shows.
        selector.setOnClickListener(v -> {
            activePositionId = areaId;
            activePositionName = name;
            notifyDataSetChanged();
        });
        // A tap on the whole row is forwarded to the radio button, so both take the same path.
        convertView.setOnClickListener(v -> selector.performClick());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false keeps the list's own child clicks out; selection happens only through
        // the listeners in getChildView.
        return false;
    }
}
