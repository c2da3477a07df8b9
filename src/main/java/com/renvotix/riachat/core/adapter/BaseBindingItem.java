package com.renvotix.riachat.core.adapter;

/**
 * One row of a BindingAdapter: its view model, the layout it inflates (also its view type) and the
 * BR id the layout takes the view model under.
 */
public class BaseBindingItem<VM> {

    private VM viewModel;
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

    public void setViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }

    public int getItemType() {
        return itemType;
    }

    public int getVariableId() {
        return variableId;
    }
}
