package com.galravel.main;

import android.app.Application;
import android.media.MediaPlayer;


import com.galravel.common.Localization;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import main.irelease.com.irelease.R;

import static org.robolectric.Shadows.shadowOf;

/**
 * Launches MainActivity as the host does. The host's media player (Robolectric's) gets a 3 s
 * duration for every track, its stand-in for a decoder.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PlayerTestBase {
    protected static final int DURATION = 3000;
    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void resetPlayerState() {
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(DURATION, 0));
        Localization.libraryOrMyPlaylist = true;
        Localization.hashMap.clear();
        Localization.currentProgress = 0;
        MainActivity.currentMp3 = "";
        MainActivity.currentSrt = "";
    }

    /** Launches with the tutorial already done, as every launch after the first. */
    protected MainActivity launch() {
        Localization.setBooleanToPref(app, app.getString(R.string.flag_key), true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    protected static MediaPlayer player(MainActivity activity) {
        return activity.playMedia.mediaPlayer;
    }

    protected static ShadowMediaPlayer.State state(MainActivity activity) {
        return shadowOf(player(activity)).getState();
    }
}
