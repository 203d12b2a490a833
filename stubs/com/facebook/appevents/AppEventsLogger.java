package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Facebook's app-events SDK (an ad-measurement service that needs a registered app
 * id and Facebook's servers): it writes each event to Logcat under the tag "AppEventsLogger".
 */
public final class AppEventsLogger {

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        Log.i("AppEventsLogger", "event " + eventName);
    }
}
