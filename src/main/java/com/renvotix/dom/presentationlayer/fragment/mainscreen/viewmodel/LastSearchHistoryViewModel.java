/*
 * Holds one saved search entry for data binding: an id, display texts, a hash and a result count.
 * Setting the count fires change notifications for both bindable getters, because the formatted
 * count and the counter's visibility both come from the same field.
 */
package com.renvotix.dom.presentationlayer.fragment.mainscreen.viewmodel;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.renvotix.common.util.NumberTextWatcherForThousand;
import com.renvotix.dom.core.view.ViewModel;

public class LastSearchHistoryViewModel extends BaseObservable implements ViewModel {

    private String lastSearchId;

    public String getLastSearchId() {
        return lastSearchId;
    }

    public void setLastSearchId(String lastSearchId) {
        this.lastSearchId = lastSearchId;
    }

    public String historyText;
    public String operationRealtyTypeText;
    public int searchCount;
    public String searchString;
    public String historyHash;

    public String getHistoryText() {
        return historyText;
    }

    public String getOperationRealtyTypeText() {
        return operationRealtyTypeText;
    }

    @Bindable
    public String getSearchCount() {
        // The count goes through the thousands formatter and gets a leading plus sign.
        return "+" + NumberTextWatcherForThousand.getDecimalFormattedString((long) searchCount);
    }

    public void setSearchCount(int searchCount) {
        this.searchCount = searchCount;
        // binding ids of searchCount and lastSearchCounterVisibility
        notifyPropertyChanged(86);
        notifyPropertyChanged(54);
    }

    @Bindable
    public int getLastSearchCounterVisibility() {
        // A zero or negative count hides the counter entirely (GONE takes no space), and any
        // positive count shows it.
        return searchCount > 0 ? View.VISIBLE : View.GONE;
    }

}
