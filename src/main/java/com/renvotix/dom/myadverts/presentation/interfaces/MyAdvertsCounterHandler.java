/*
 * Receives the active, draft and archive totals from a count request.
 */
package com.renvotix.dom.myadverts.presentation.interfaces;

import com.renvotix.dom.myadverts.dto.RealtiesCount;

public interface MyAdvertsCounterHandler {
    void setupAdvertCounts(RealtiesCount accountDetails);
}
