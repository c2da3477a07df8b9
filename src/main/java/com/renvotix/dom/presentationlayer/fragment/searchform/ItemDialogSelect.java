/*
 * Binding item for the search-form select dialog, generic over any ViewModel, plus the two layout
 * ids for its header and radio-button rows.
 */
package com.renvotix.dom.presentationlayer.fragment.searchform;

import com.renvotix.dom.R;
import com.renvotix.dom.core.adapter.BaseBindingItem;
import com.renvotix.dom.core.view.ViewModel;

public class ItemDialogSelect<VM extends ViewModel> extends BaseBindingItem<VM> {

    public ItemDialogSelect(VM viewModel, int itemId, int variable) {
        super(viewModel, itemId, variable);
    }

    public static final int ITEM_HEADER = R.layout.item_operation_type_header;
    public static final int ITEM_RADIO_BUTTON_SELECT = R.layout.general_lv_item;
}
