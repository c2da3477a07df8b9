/*
 * One listener instance per selection dialog carries an adapter, a flag, a title view, three ids,
 * a layout, an id map, a name map and the dialog. All of them are captured at creation, so the
 * activity's handler gets the full context when the button is tapped.
 */
package com.renvotix.dom.addingAdvert;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.renvotix.dom.adapters.LVGeneralSelectorAdapter;

import java.util.Map;

/**
 * Holds every value AddingAdvertActivity.onSelectOkClick needs. On click it forwards them, with
 * the clicked view, to that handler. All fields are fixed at construction.
 */
public final class AddingAdvertOnClickListener implements View.OnClickListener {
    public final AddingAdvertActivity activity;
    public final LVGeneralSelectorAdapter adapter;
    public final boolean flag;
    public final TextView titleView;
    public final Integer firstId;
    public final Integer secondId;
    public final Integer thirdId;
    public final LinearLayoutCompat layout;
    /**
     * Raw Map types, so the keys and values are not type-checked here or at the handler.
     */
    public final Map idsMap;
    public final Map namesMap;
    public final AlertDialog dialog;

    /**
     * Only the references are stored. Changes the caller later makes to the maps, views or dialog
     * are visible when onClick runs.
     */
    public AddingAdvertOnClickListener(AddingAdvertActivity activity, LVGeneralSelectorAdapter adapter, boolean flag, TextView titleView, Integer firstId, Integer secondId, Integer thirdId, LinearLayoutCompat layout, Map idsMap, Map namesMap, AlertDialog dialog) {
        this.activity = activity;
        this.adapter = adapter;
        this.flag = flag;
        this.titleView = titleView;
        this.firstId = firstId;
        this.secondId = secondId;
        this.thirdId = thirdId;
        this.layout = layout;
        this.idsMap = idsMap;
        this.namesMap = namesMap;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Arguments go to the handler in constructor order, with the clicked view appended last.
        this.activity.onSelectOkClick(this.adapter, this.flag, this.titleView, this.firstId, this.secondId, this.thirdId, this.layout, this.idsMap, this.namesMap, this.dialog, view);
    }
}
