package com.renvotix.dom.core.adapter;

import com.renvotix.dom.core.view.ViewModel;

/**
 * One row of a BindingAdapter: its view model, the layout it inflates (also its view type) and the
 * BR id the layout takes the view model under.
 */
public class BaseBindingItem<VM extends ViewModel> {

    private final VM viewModel;
    private final int itemType;
    private final int variableId;

    public BaseBindingItem(VM viewModel, int itemType, int variableId) {
        this.viewModel = viewModel;
        this.itemType = itemType;
        this.variableId = variableId;
    }

    public VM getViewModel() {
        return viewModel;
    }

    public int getItemType() {
        return itemType;
    }

    public int getVariableId() {
        return variableId;
    }
}
