/*
 * Receives the user's realty list on success, or an error message string on failure.
 */
package com.renvotix.dom.myadverts.presentation.interfaces;

import com.renvotix.dom.myadverts.dto.MenuRealties;

public interface MyRealtyHandler {
    void getMyRealtySuccess(MenuRealties myRealties);
    void getMyRealtyError(String error);
}
