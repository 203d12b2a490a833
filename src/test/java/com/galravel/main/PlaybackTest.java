/*
 * Plays library tracks through the player's controls and checks the media player's state and
 * position, the times and titles on screen, and the subtitle line. Every track lasts DURATION,
 * 3000 ms, so the maximum reads 00:03, and running the clock 100 ms past it triggers the end of a
 * track. Positions and timers move only while play advances the main looper's clock. Navigation is
 * checked against the library's groups, where groups 8 to 10 are skipped until registration is
 * stored. A playlist track is played in one test, only to show that the header row still plays in
 * library mode.
 */
package com.galravel.main;

import android.media.AudioManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.galravel.common.Localization;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.nio.file.Files;

import main.irelease.com.irelease.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlaybackTest extends PlayerTestBase {

    @Test
    public void tappingATrackPlaysItWithSubtitlesAndShowsItsDetails() throws Exception {
        MainActivity activity = launch();
        // Group 0, child 1 is start_my_day; after 1300 ms the progress reads 00:01 because only
        // whole seconds are shown.
        tapTrack(activity, 0, 1);
        play(1300);

        assertEquals(State.STARTED, state(activity));
        assertEquals("start_my_day", MainActivity.currentMp3);
        assertEquals("Start My Day", activity.txtMp3Name.getText().toString());
        assertEquals("00:03", activity.txtMaxDuration.getText().toString());
        assertEquals("00:01", activity.txtProgressDuration.getText().toString());
        // The like icon is shown with the unfavorite tag because this track is not in My Playlist.
        assertEquals(View.VISIBLE, activity.imgLikeMp3.getVisibility());
        assertEquals(R.drawable.ic_unfavorite, activity.imgLikeMp3.getTag());
        String srt = new String(Files.readAllBytes(app.getFileStreamPath("start_my_day_srt").toPath()), "UTF-8");
        assertTrue(srt.contains("\n-Breathe in slowly.\n"));
        // Cues are handed straight to the player's listener; the shown line turns a leading hyphen
        // into a space, so "-Breathe in slowly." reads " Breathe in slowly.", and a line with no
        // hyphen still gains a leading space.
        cue(activity, "-Breathe in slowly.");
        assertEquals(" Breathe in slowly.", activity.txtSrtText.getText().toString());
        cue(activity, "Let the words settle.");
        assertEquals(" Let the words settle.", activity.txtSrtText.getText().toString());
    }

    @Test
    public void theHeaderPlaysFromItsRowOrFromPlayWithNothingLoaded() {
        MainActivity activity = launch();
        // Pressing play with nothing loaded starts the header track, which has no like icon.
        activity.imgPausePlay.performClick();
        assertEquals("intro_to_irelease_app", MainActivity.currentMp3);
        assertEquals(State.STARTED, state(activity));
        assertEquals("Introduction to the App", activity.txtMp3Name.getText().toString());
        assertEquals(View.GONE, activity.imgLikeMp3.getVisibility());

        tapTrack(activity, 1, 0);
        // Tapping the header row switches back to the header track after a library track.
        activity.txtLibHeader.performClick();
        assertEquals("intro_to_irelease_app", MainActivity.currentMp3);
        assertEquals(View.GONE, activity.imgLikeMp3.getVisibility());
    }

    @Test
    public void pauseKeepsThePositionAndPlayResumesThere() {
        MainActivity activity = launch();
        tapTrack(activity, 0, 0);
        play(1000);
        // Pausing at 1000 ms and letting another second pass leaves the resumed position at 1000.
        activity.imgPausePlay.performClick();
        assertEquals(State.PAUSED, state(activity));
        assertEquals(R.drawable.playbtn, activity.imgPausePlay.getTag());
        play(1000);
        activity.imgPausePlay.performClick();
        assertEquals(State.STARTED, state(activity));
        assertEquals(R.drawable.pausebtn, activity.imgPausePlay.getTag());
        assertEquals(1000, player(activity).getCurrentPosition());
    }

    @Test
    public void forwardAndBackwardStepThroughItemsAndGroups() {
        MainActivity activity = launch();
        // Forward walks the header, then group 0's two tracks, then group 1's first track; two
        // backward steps return to group 0's first track, and playback keeps running.
        activity.imgForeward.performClick();
        assertEquals("start_my_day_intro", MainActivity.currentMp3);
        activity.imgForeward.performClick();
        assertEquals("start_my_day", MainActivity.currentMp3);
        activity.imgForeward.performClick();
        assertEquals("stress", MainActivity.currentMp3);
        assertEquals("Stress", activity.txtMp3Name.getText().toString());
        activity.imgBackward.performClick();
        activity.imgBackward.performClick();
        assertEquals("start_my_day_intro", MainActivity.currentMp3);
        assertEquals(State.STARTED, state(activity));
    }

    @Test
    public void unregisteredNavigationWrapsBetweenGroupSevenAndGroupZero() {
        MainActivity activity = launch();
        // Without registration, forward from group 7's last child wraps to group 0, child 0, and
        // backward from there returns to group 7, child 3, skipping the locked groups 8 to 10.
        tapTrack(activity, 7, 3);
        activity.imgForeward.performClick();
        assertEquals(0, activity.parentPosition);
        assertEquals(0, activity.childPosition);
        activity.imgBackward.performClick();
        assertEquals(7, activity.parentPosition);
        assertEquals(3, activity.childPosition);
        assertEquals("end_of_day_security", MainActivity.currentMp3);
    }

    @Test
    public void registeredNavigationRunsThroughEveryGroup() {
        // Once registered, forward from group 7's last child reaches group 8's first track,
        // backward from group 0, child 0 reaches group 10's last track, and forward from there
        // wraps to group 0's first track.
        Localization.setBooleanToPref(app, app.getString(R.string.shared_pref_loggedin), true);
        MainActivity activity = launch();
        tapTrack(activity, 7, 3);
        activity.imgForeward.performClick();
        assertEquals("abundance_intro", MainActivity.currentMp3);
        tapTrack(activity, 0, 0);
        activity.imgBackward.performClick();
        assertEquals(10, activity.parentPosition);
        assertEquals("the_flow_of_money", MainActivity.currentMp3);
        activity.imgForeward.performClick();
        assertEquals("start_my_day_intro", MainActivity.currentMp3);
    }

    @Test
    public void theTrackEndPlaysTheNextItemAndAGroupsLastItemReloadsPaused() {
        MainActivity activity = launch();
        // Running past the end of group 0, child 0 plays child 1; running past the end of child 1,
        // the group's last track, loads the same track again, paused with the play icon.
        tapTrack(activity, 0, 0);
        play(DURATION + 100);
        assertEquals("start_my_day", MainActivity.currentMp3);
        assertEquals(State.STARTED, state(activity));

        play(DURATION + 100);
        assertEquals("start_my_day", MainActivity.currentMp3);
        assertEquals(State.PAUSED, state(activity));
        assertEquals(R.drawable.playbtn, activity.imgPausePlay.getTag());
    }

    @Test
    public void theHeadersEndPlaysTheFirstItemAndRepeatPlaysTheSameTrackAgain() {
        MainActivity activity = launch();
        // The header's row plays it in library mode, even straight after a playlist track.
        tapTrack(activity, 1, 0);
        // Liking the track and tapping the first playlist row puts a playlist track in play just
        // before the header row is tapped.
        activity.imgLikeMp3.performClick();
        activity.myPlayListListview.performItemClick(null, 0, 0);
        activity.txtLibHeader.performClick();
        // The header's end moves on to group 0's first track and keeps playing.
        play(DURATION + 100);
        assertEquals("start_my_day_intro", MainActivity.currentMp3);
        assertEquals(State.STARTED, state(activity));

        // Repeat on sets the flag and the repeatone icon, and the track's end plays the same track
        // again; repeat off brings back the next-item order.
        activity.img_repeat.performClick();
        assertTrue(activity.repeat);
        assertEquals(R.drawable.repeatone, activity.img_repeat.getTag());
        play(DURATION + 100);
        assertEquals("start_my_day_intro", MainActivity.currentMp3);
        assertEquals(State.STARTED, state(activity));

        activity.img_repeat.performClick();
        assertEquals(R.drawable.repeat, activity.img_repeat.getTag());
        play(DURATION + 100);
        assertEquals("start_my_day", MainActivity.currentMp3);
    }

    @Test
    public void draggingTheTrackArcSeeksAndAPausedTrackStaysPaused() {
        MainActivity activity = launch();
        tapTrack(activity, 1, 0);
        // Dragging to the arc's top seeks to half the duration, 1500 ms, and a playing track keeps
        // playing.
        dragToTheArcsTop(activity);
        play(0);
        assertEquals(DURATION / 2, player(activity).getCurrentPosition());
        assertEquals(State.STARTED, state(activity));

        activity.imgPausePlay.performClick();
        // On a paused track the seek to 1500 ms stays pending, the player stays paused, and the
        // progress reads 00:01.
        dragToTheArcsTop(activity);
        assertEquals(DURATION / 2, shadowOf(player(activity)).getPendingSeek());
        assertEquals(State.PAUSED, state(activity));
        assertEquals(R.drawable.playbtn, activity.imgPausePlay.getTag());
        assertEquals("00:01", activity.txtProgressDuration.getText().toString());
    }

    /**
     * Sends down, move and up on one timestamp, at the arc's horizontal centre and at y 0, the top
     * of the arc.
     */
    private static void dragToTheArcsTop(MainActivity activity) {
        View arc = activity.arcSeekBarmp3;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            arc.dispatchTouchEvent(MotionEvent.obtain(now, now, action, arc.getWidth() / 2f, 0, 0));
        }
    }

    @Test
    public void theVolumeArcKeysAndMuteSetTheMusicStream() {
        MainActivity activity = launch();
        AudioManager audio = activity.audioManager;
        // The first tap on mute leaves the music stream at 1.
        activity.img_mute.performClick();
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Setting the volume arc to 5 sets the stream to 5; the down, up, down keys then leave 4
        // on both the arc and the stream.
        activity.arcSeekBarVol.setProgress(5);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        int level = activity.arcSeekBarVol.getProgress();
        assertEquals(4, level);
        assertEquals(level, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Mute sets the stream to 0, and unmute restores the level of 4 saved before muting.
        activity.img_mute.performClick();
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        activity.img_mute.performClick();
        assertEquals(level, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void theCaptionsButtonHidesAndShowsTheSubtitleLine() {
        MainActivity activity = launch();
        // Each tap on the captions button toggles the subtitle line between invisible and visible.
        activity.img_srtChange.performClick();
        assertEquals(View.INVISIBLE, activity.txtSrtText.getVisibility());
        activity.img_srtChange.performClick();
        assertEquals(View.VISIBLE, activity.txtSrtText.getVisibility());
    }
}
