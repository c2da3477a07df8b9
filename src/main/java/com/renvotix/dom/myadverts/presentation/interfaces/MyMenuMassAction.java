/*
 * Contract for a screen that gathers adverts for mass actions, keyed by advert ID. Setters and
 * getters hold request, success and failure counts for a batch, and cleanMassActionsCounts resets
 * those counts. Other methods cover refreshing data, opening an advert and auto-republish results.
 */
package com.renvotix.dom.myadverts.presentation.interfaces;

import com.renvotix.dom.myadverts.dto.MyMenuAdvertData;

public interface MyMenuMassAction {
    void init();

    void refreshData();

    void addAdvertToMassActions(Integer advertID, MyMenuAdvertData advertData);

    void removeAdvertFromMassActions(Integer advertID);

    void openAdvertView(int advertID, int position);

    void viewImposible();

    void autoRepublishSuccess(boolean needRefreshData);

    void autoRepublishFailure();

    void setMassActionRequestCount(int requestCount);

    void setMassActionSuccessCount(int successCount);

    void setMassActionFailureCount(int failureCount);

    void cleanMassActionsCounts();

    int getMassActionRequestCount();

    int getMassActionSuccessCount();

    int getMassActionFailureCount();

}
