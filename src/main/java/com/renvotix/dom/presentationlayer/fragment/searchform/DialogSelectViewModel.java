/*
 * Holds one selectable entry of a search-form dialog: its display name, id, checked state, and the
 * category, operation type and realty type it belongs to. Only name and checked are @Bindable and
 * raise change notifications, so bound views update when those two change; the other fields are
 * plain state read and written by code.
 */
package com.renvotix.dom.presentationlayer.fragment.searchform;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.renvotix.dom.core.view.ViewModel;

public class DialogSelectViewModel extends BaseObservable implements ViewModel {

    private int category;
    private int operationType;
    private int realtyType;
    private boolean canBeChosen;
    private boolean checked;
    private String name;
    private String id;

    public boolean isCanBeChosen() {
        return canBeChosen;
    }

    public void setCanBeChosen(boolean canBeChosen) {
        this.canBeChosen = canBeChosen;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public int getRealtyType() {
        return realtyType;
    }

    public void setRealtyType(int realtyType) {
        this.realtyType = realtyType;
    }

    @Bindable
    public boolean getChecked() {
        return checked;
    }

    /**
     * The notification fires on every call, even when the value is unchanged.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        // data binding id of the "checked" property
        notifyPropertyChanged(16);
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        // data binding id of the "name" property
        notifyPropertyChanged(67);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
