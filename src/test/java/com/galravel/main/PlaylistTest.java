/*
 * Drives MainActivity through the favourites playlist: a helper hearts three library tracks, then
 * each test taps playlist entries, row delete buttons and the removal dialog. Each test checks the
 * playing track, the player state, the adapter count and the stored "myList" preference. Playback
 * order and membership are read from static fields on MainActivity and Localization as well as
 * from views, so each test starts from launch() on PlayerTestBase. Removal from the activity goes
 * through a dialog, so confirm() has to follow the click that opened it.
 */
package com.galravel.main;

import android.app.Dialog;
import android.view.View;

import com.galravel.adapter.ListAdapter;
import com.galravel.common.Localization;
import com.galravel.models.FileDataModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.util.ArrayList;

import main.irelease.com.irelease.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PlaylistTest extends PlayerTestBase {

    /** Hearts the library tracks stress, fear_and_anxiety and self_acceptance, in that order. */
    private MainActivity launchWithThreeHearted() {
        MainActivity activity = launch();
        for (int group = 1; group <= 3; group++) {
            tapTrack(activity, group, 0);
            activity.imgLikeMp3.performClick();
            // The heart's drawable is read back from its tag, so each pass checks that the tap
            // filled the heart before the next group is hearted.
            assertEquals(R.drawable.ic_favorite, activity.imgLikeMp3.getTag());
        }
        return activity;
    }

    private static void tapEntry(MainActivity activity, int position) {
        // Passes a null row view and reuses the position as the id, which is all the item listener
        // receives here.
        activity.myPlayListListview.performItemClick(null, position, position);
    }

    private static void deleteRow(MainActivity activity, int position) {
        // Builds a row for the position through the adapter's getView with no recycled view and
        // clicks its delete button, so the click handler bound to that row runs as it would on
        // screen.
        activity.listAdapter.getView(position, null, activity.myPlayListListview).findViewById(R.id.myListDelete).performClick();
    }

    private static void confirm() {
        // Presses OK on the most recent dialog, so it acts on whichever removal dialog the
        // previous click opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.okRemoveCurrent).performClick();
    }

    @Test
    public void heartedTracksFormAPlaylistThatPlaysAndSurvivesARestart() {
        MainActivity activity = launchWithThreeHearted();
        // Hearting is stored at once: the preference holds all three tracks before the playlist
        // tab is ever opened.
        assertEquals(3, ListAdapter.getListFromPref(app, "myList", "").size());
        activity.txtMyPlaylist.performClick();
        assertEquals(View.VISIBLE, activity.myPlayListListview.getVisibility());
        assertEquals(View.GONE, activity.expandableListView.getVisibility());

        // Entries keep hearting order, so entry 1 is fear_and_anxiety. Tapping it switches
        // playback to the playlist, which libraryOrMyPlaylist being false marks.
        tapEntry(activity, 1);
        assertFalse(Localization.libraryOrMyPlaylist);
        assertEquals("fear_and_anxiety", MainActivity.currentMp3);
        assertEquals("Fear and Anxiety", activity.txtMp3Name.getText().toString());
        // Forward and back move within the playlist and wrap: forward from entry 2
        // (self_acceptance) reaches entry 0 (stress), and back from there returns to entry 2.
        activity.imgForeward.performClick();
        assertEquals("self_acceptance", MainActivity.currentMp3);
        activity.imgForeward.performClick();
        assertEquals("stress", MainActivity.currentMp3);
        activity.imgBackward.performClick();
        assertEquals("self_acceptance", MainActivity.currentMp3);
        // When the last entry runs past its duration, playback stays on it, paused, instead of
        // wrapping the way the forward button does.
        play(DURATION + 100);
        assertEquals("self_acceptance", MainActivity.currentMp3);
        assertEquals(State.PAUSED, state(activity));

        activity.txtLibrary.performClick();
        assertEquals(View.VISIBLE, activity.expandableListView.getVisibility());
        assertEquals(View.GONE, activity.myPlayListListview.getVisibility());

        // A second MainActivity is built after resetPlayerState. Its three adapter rows and the
        // filled heart on group 2's first track show that the playlist came back from what the
        // first instance stored.
        resetPlayerState();
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(3, next.listAdapter.getCount());
        tapTrack(next, 2, 0);
        assertEquals(R.drawable.ic_favorite, next.imgLikeMp3.getTag());
    }

    @Test
    public void aFilledHeartAsksBeforeRemovingAndATrackEndWalksThePlaylist() {
        MainActivity activity = launchWithThreeHearted();
        // self_acceptance is still loaded from the last hearting, so tapping its filled heart
        // opens a dialog, and cancel keeps all three entries.
        activity.imgLikeMp3.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancel).performClick();
        assertEquals(3, activity.listAdapter.getCount());
        // The confirmed removal drops the entry from the adapter and from myPlaylistByMp3, and
        // turns the heart back to the unfilled drawable.
        activity.imgLikeMp3.performClick();
        confirm();
        assertEquals(2, activity.listAdapter.getCount());
        assertFalse(Localization.myPlaylistByMp3.containsKey("self_acceptance"));
        assertEquals(R.drawable.ic_unfavorite, activity.imgLikeMp3.getTag());

        // Entry 0 is now stress. When it ends, the next entry, fear_and_anxiety, starts playing
        // rather than pausing.
        tapEntry(activity, 0);
        play(DURATION + 100);
        assertEquals("fear_and_anxiety", MainActivity.currentMp3);
        assertEquals(State.STARTED, state(activity));
    }

    @Test
    public void deletingRowsRemovesThemAndThePlayingOneLoadsTheNextPaused() {
        MainActivity activity = launchWithThreeHearted();
        // Row 0 (stress) is deleted before any entry has been tapped.
        deleteRow(activity, 0);
        confirm();
        assertEquals(2, activity.listAdapter.getCount());
        assertFalse(Localization.myPlaylistByMp3.containsKey("stress"));

        // Entry 0 (fear_and_anxiety) now plays; deleting row 1 (self_acceptance) leaves the
        // current track as it is.
        tapEntry(activity, 0);
        deleteRow(activity, 1);
        confirm();
        assertEquals(1, activity.listAdapter.getCount());
        assertEquals("fear_and_anxiety", MainActivity.currentMp3);

        // Deleting the last entry, which is the one playing, empties the list. Playback falls back
        // to the library's intro_to_irelease_app, paused, library mode returns and the heart is
        // hidden.
        deleteRow(activity, 0);
        confirm();
        assertEquals(0, activity.listAdapter.getCount());
        assertEquals("intro_to_irelease_app", MainActivity.currentMp3);
        assertEquals(State.PAUSED, state(activity));
        assertTrue(Localization.libraryOrMyPlaylist);
        assertEquals(View.GONE, activity.imgLikeMp3.getVisibility());
    }

    @Test
    public void removingThePlayingEntryLoadsTheOneThatTakesItsPlaceOrTheFirst() {
        MainActivity activity = launchWithThreeHearted();
        // Entry 1 (fear_and_anxiety) plays. Deleting it loads self_acceptance, which moves up into
        // index 1, paused with the play icon showing.
        tapEntry(activity, 1);
        deleteRow(activity, 1);
        confirm();
        assertEquals("self_acceptance", MainActivity.currentMp3);
        assertEquals(State.PAUSED, state(activity));
        assertEquals(R.drawable.playbtn, activity.imgPausePlay.getTag());

        // The list is now stress, self_acceptance. Deleting entry 1 leaves nothing at index 1, so
        // the first entry, stress, is loaded and titled.
        tapEntry(activity, 1);
        deleteRow(activity, 1);
        confirm();
        assertEquals("stress", MainActivity.currentMp3);
        assertEquals("Stress", activity.txtMp3Name.getText().toString());
    }

    @Test
    public void removingARowAboveThePlayingEntryKeepsForwardOnIt() {
        MainActivity activity = launchWithThreeHearted();
        // Playing entry 1 and then deleting row 0 shifts the playing entry to index 0. Forward
        // must then reach self_acceptance, so the playing index has to follow the shift.
        tapEntry(activity, 1);
        deleteRow(activity, 0);
        confirm();
        activity.imgForeward.performClick();
        assertEquals("self_acceptance", MainActivity.currentMp3);
    }

    @Test
    public void aLanguageSwitchTitlesThePlayingEntryNotTheLastLibraryTrack() {
        MainActivity activity = launch();
        // Hearts group 4's first track, plays group 6's first track from the library, then
        // switches to the playlist entry. The French title checked after updateViews must belong
        // to the playlist entry, not to group 6's track.
        tapTrack(activity, 4, 0);
        activity.imgLikeMp3.performClick();
        tapTrack(activity, 6, 0);
        tapEntry(activity, 0);
        activity.updateViews("fr");
        assertEquals("Regrets du passé", activity.txtMp3Name.getText().toString());
    }

    @Test
    public void theStoredListTellsNeverSavedFromSavedEmpty() {
        MainActivity activity = launch();
        ListAdapter adapter = new ListAdapter(activity);
        // Before anything is stored, getListFromPref returns null; after every item has been added
        // and removed, it returns an empty list.
        assertNull(ListAdapter.getListFromPref(activity, "myList", ""));
        FileDataModel first = new FileDataModel().setMp3_file_name("stress");
        FileDataModel second = new FileDataModel().setMp3_file_name("take_action");
        adapter.addData(first);
        adapter.addData(second);
        ArrayList<FileDataModel> stored = ListAdapter.getListFromPref(activity, "myList", "");
        assertEquals("take_action", stored.get(1).getMp3_file_name());

        // clearData matches by file name, not by object identity: a new model named stress removes
        // the first entry.
        adapter.clearData(new FileDataModel().setMp3_file_name("stress"));
        assertEquals(1, adapter.getCount());
        adapter.clearData(second);
        assertEquals(0, ListAdapter.getListFromPref(activity, "myList", "").size());
    }
}
