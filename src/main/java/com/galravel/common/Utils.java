/*
 * Holds the string constants used as analytics event names, item ids and screen names, plus two
 * helpers. One helper sends an event to Firebase Analytics and the other to the Facebook
 * app-events logger. Callers such as SettingClass pass a FIB_ id with its matching LONAM_ name, an
 * FB_EVENT_ name, or a SCRNAM_ value as the screen extra.
 */
package com.galravel.common;

import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

public class Utils {

    public static final String LONAM_LANGUAGE_SELECTION = "Language_Selection";
    public static final String LONAM_MEDICAL_DISCLAIMER = "Medical_Disclaimer";
    public static final String LONAM_CAPTION_ON_OFF = "Caption_On_Off";
    public static final String LONAM_LIBRARY_MENU = "Library_Menu";
    public static final String LONAM_MY_FAV_MENU = "MyFavorites_Menu";
    public static final String LONAM_LOGIN_TO_UNLOCK_TRACKS = "Login_To_Unlock_Tracks";
    public static final String LONAM_INFO_MENU = "Information_Menu";
    public static final String LONAM_OPEN_WEBVIEW = "Open_WebView";
    public static final String LONAM_SHARE_OPTIONS = "Share_Options";
    public static final String LONAM_RATE_OPTIONS = "Rate_Options";
    public static final String LONAM_TUTORIAL = "Tutorial";

    /**
     * Item ids are numeric strings, one for each LONAM_ name in the same order, e.g.
     * FIB_TUTORIAL_ID "11" goes with LONAM_TUTORIAL.
     */
    public static final String FIB_LANGUAGE_SELECTION_ID = "1";
    public static final String FIB_MEDICAL_DISCLAIMER_ID = "2";
    public static final String FIB_CAPTION_ON_OFF_ID = "3";
    public static final String FIB_LIBRARY_MENU_ID = "4";
    public static final String FIB_MY_FAV_MENU_ID = "5";
    public static final String FIB_LOGIN_TO_UNLOCK_TRACKS_ID = "6";
    public static final String FIB_INFO_MENU_ID = "7";
    public static final String FIB_OPEN_WEBVIEW = "8";
    public static final String FIB_SHARE_OPTIONS_ID = "9";
    public static final String FIB_RATE_OPTIONS_ID = "10";
    public static final String FIB_TUTORIAL_ID = "11";

    public static final String FB_EVENT_TUTORIAL = "Tutorial";
    public static final String FB_EVENT_DASHBOARD = "Dashboard";
    public static final String FB_EVENT_LANGUAGE_SELECTION = "Language_Selection";
    public static final String FB_EVENT_CAPTION_ON_OFF = "Caption_On_Off";
    public static final String FB_EVENT_LIBRARY_MENU = "Library_Menu";
    public static final String FB_EVENT_MY_FAV_MENU = "MyFavorites_Menu";
    public static final String FB_EVENT_INFO_MENU = "Information_Menu";
    public static final String FB_EVENT_MEDICAL_DISCLAIMER = "Medical_Disclaimer";
    public static final String FB_EVENT_LOGIN_TO_UNLOCK_TRACKS = "Login_To_Unlock_Tracks";
    public static final String FB_EVENT_SHARE_OPTIONS = "Share_Options";
    public static final String FB_EVENT_RATE_OPTIONS = "Rate_Options";
    public static final String FB_EVENT_OPEN_WEBVIEW = "Open_WebView";


    /**
     * These three have the same values as the matching SCRNAM_ constants below.
     */
    public static final String FB_EVENT_MORE_INFO = "More_Information_Screen";
    public static final String FB_EVENT_COMMON_QUES_SCREEN = "Common_Questions_Screen";
    public static final String FB_EVENT_INSCTRUCTION_SCREEN = "Instructions_Screen";


    /**
     * Sent as the scr extra when SettingClass opens SettingMenuDisplayActivity; SCRNAM_DASHBOARD
     * has the same value as FB_EVENT_DASHBOARD.
     */
    public static final String SCRNAM_DASHBOARD = "Dashboard";
    public static final String SCRNAM_MORE_INFO = "More_Information_Screen";
    public static final String SCRNAM_COMMON_QUES_SCREEN = "Common_Questions_Screen";
    public static final String SCRNAM_INSCTRUCTION_SCREEN = "Instructions_Screen";


    /**
     * The event is logged under cName itself, with cId and cName also in the bundle as item id and
     * item name and the content type fixed to "Select". For example, (FIB_TUTORIAL_ID,
     * LONAM_TUTORIAL) logs the event "Tutorial" with item id "11".
     */
    public static void setLogEvent(FirebaseAnalytics mFirebaseAnalytics, String cId, String cName) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, cId);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, cName);
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Select");
        mFirebaseAnalytics.logEvent(cName, params);
    }

    /**
     * Logs an event that has only a name and no parameters through the given logger.
     */
    public static void setFBLogEvents(AppEventsLogger mLogger, String eventName) {
        mLogger.logEvent(eventName);
    }

}
