package com.renvotix.dom.presentationlayer.dialogs.inspectorcall;

import com.renvotix.dom.core.adapter.BaseBindingItem;

/**
 * View model item for call to inspector dialog
 *
 */

public class ItemCityInspectorCall extends BaseBindingItem<InspectorCallCityViewModel> {

    /**
     * Pairs a city view model with its row layout and binding variable id.
     */
    public ItemCityInspectorCall(InspectorCallCityViewModel viewModel, int resId, int variableId) {
        super(viewModel, resId, variableId);
    }
}
