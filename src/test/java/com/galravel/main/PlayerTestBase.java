package com.galravel.main;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.media.TimedText;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;


import com.galravel.common.Localization;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;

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
        Localization.myPlaylistByMp3.clear();
        Localization.volumeBeforeMute = 0;
        MainActivity.currentMp3 = "";
        MainActivity.currentSrt = "";
    }

    /** Launches with the tutorial already done, as every launch after the first. */
    protected MainActivity launch() {
        Localization.setBooleanToPref(app, app.getString(R.string.flag_key), true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a library track in the drawer's list. */
    protected static void tapTrack(MainActivity activity, int group, int child) {
        ExpandableListView list = activity.expandableListView;
        list.expandGroup(group);
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
    }

    /** Lets the host's clock run, so the player moves on and the screen's timers fire. */
    protected static void play(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets half a second pass with the screen drawn as a device would, so drawers slide. */
    protected static void settle(MainActivity activity) {
        View screen = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 10; frame++) {
            play(50);
            screen.draw(canvas);
        }
    }

    /** Hands a subtitle cue to the listener that the app set on the player, as the player does. */
    protected static void cue(MainActivity activity, String text) throws Exception {
        Field field = MediaPlayer.class.getDeclaredField("mOnTimedTextListener");
        field.setAccessible(true);
        Constructor<TimedText> timedText = TimedText.class.getDeclaredConstructor(String.class, Rect.class);
        timedText.setAccessible(true);
        ((MediaPlayer.OnTimedTextListener) field.get(player(activity))).onTimedText(player(activity), timedText.newInstance(text, null));
    }

    protected static MediaPlayer player(MainActivity activity) {
        return activity.playMedia.mediaPlayer;
    }

    protected static ShadowMediaPlayer.State state(MainActivity activity) {
        return shadowOf(player(activity)).getState();
    }
}
