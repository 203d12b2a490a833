package com.galravel.interfaces;

/**
 * Callback that hands each subtitle line back to the activity.
 */
public interface SrtTextSend {

    void srtTextSendToActivity(String srtText);

}
