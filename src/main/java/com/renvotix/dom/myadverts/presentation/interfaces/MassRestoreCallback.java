/*
 * Receives the result of a mass restore: the restored adverts as a JSON array with a success flag,
 * or a list of adverts for mass payment.
 */
package com.renvotix.dom.myadverts.presentation.interfaces;

import com.google.gson.JsonArray;
import com.renvotix.dom.myadverts.dto.MyMenuAdvertData;

import java.util.ArrayList;

public interface MassRestoreCallback {
    void advertRestored(JsonArray restoredAdverts, boolean restored);
    void showMassPayment(ArrayList<MyMenuAdvertData> advertDataList);
}
