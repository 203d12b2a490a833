package com.galravel.interfaces;

/**
 * Callback that hands a result string back to an activity.
 */
public interface SrtTextSend {

    void srtTextSendToActivity(String result);

}
