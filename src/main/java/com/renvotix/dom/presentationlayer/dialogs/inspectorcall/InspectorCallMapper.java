package com.renvotix.dom.presentationlayer.dialogs.inspectorcall;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.renvotix.dom.R;
import com.renvotix.dom.datalayer.network.response.BaseModel;

import java.util.List;

/**
 * Mapper for view model in call to inspector dialog
 *
 */
public class InspectorCallMapper {

    /**
     * Create list of city names items from {@link BaseModel} list
     *
     * @param cityList list of cities from rest response
     * @return list of binding rows for recycler view
     */
    public static ObservableList<ItemCityInspectorCall> mapCityList(List<BaseModel> cityList) {
        // One item per city, in input order. An empty input gives an empty list, and a null input
        // throws when iterated.
        final ObservableList<ItemCityInspectorCall> cities = new ObservableArrayList<>();
        for (BaseModel city : cityList) {
            InspectorCallCityViewModel viewModel = new InspectorCallCityViewModel();
            // Name and id are copied as they are, with no null or duplicate checks.
            viewModel.setCityName(city.name);
            viewModel.setCityId(city.id);
            // 116 is the binding id of the item's view model variable
            ItemCityInspectorCall item = new ItemCityInspectorCall(viewModel, R.layout.item_inspector_call_city, 116);
            cities.add(item);
        }
        return cities;
    }
}
