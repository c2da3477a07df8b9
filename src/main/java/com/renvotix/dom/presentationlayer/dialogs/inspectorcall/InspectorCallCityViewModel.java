/*
 * Holds a city's name, id and checked state for one row of the inspector city list, and notifies
 * data binding when the name or the checked state changes.
 */
package com.renvotix.dom.presentationlayer.dialogs.inspectorcall;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.renvotix.dom.core.view.ViewModel;

/**
 * View model for call to inspector city item
 *
 */

public class InspectorCallCityViewModel extends BaseObservable implements ViewModel {

    private String cityName;
    private int cityId;

    private boolean isChecked;

    @Bindable
    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
        // binding id of cityName
        notifyPropertyChanged(18);
    }

    public int getCityId() {
        return cityId;
    }

    /**
     * This setter sends no change notification, so a bound view does not refresh for the id; the
     * id is only read when the city is chosen for the request.
     */
    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    @Bindable
    public boolean getChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
        // binding id of checked
        notifyPropertyChanged(16);
    }
}
