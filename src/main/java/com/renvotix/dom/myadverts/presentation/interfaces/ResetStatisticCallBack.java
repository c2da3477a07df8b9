package com.renvotix.dom.myadverts.presentation.interfaces;

/**
 * Reports, as success flags, the results of resetting view statistics and notepad statistics.
 */
public interface ResetStatisticCallBack {
    void resetViewsResult(boolean success);
    void resetNotepadResult(boolean success);
}
