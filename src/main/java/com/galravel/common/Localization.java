package com.galravel.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.galravel.models.FileDataModel;

import java.util.HashMap;
import java.util.Locale;

import main.irelease.com.irelease.R;

/**
 * The app's language and its stored settings, kept in the preferences file named after the app
 * (the one ListAdapter keeps "myList" in), plus the state the player screen shares.
 */
public class Localization {

    /**
     * True while forward, backward and track end walk the library; false while they walk My
     * Playlist.
     */
    public static boolean libraryOrMyPlaylist = true;
    /**
     * My Playlist's entries by mp3 file name.
     */
    public static HashMap<String, FileDataModel> myPlaylistByMp3 = new HashMap<>();
    /**
     * The volume that mute saves and unmute restores.
     */
    public static int volumeBeforeMute;

    /**
     * Applies the language to the context's resources, so strings, arrays and raw files of that
     * language's folders are read from then on.
     */
    public static void setLocale(Context context, String langCode) {
        Locale locale = new Locale(langCode);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * The language code in force: ar, zh, en, fr, hi or es.
     */
    public static String getLocale(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    public static String getStringToPref(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static void setStringToPref(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBooleanToPref(Context context, String key, boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }

    public static void setBooleanToPref(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
    }
}
