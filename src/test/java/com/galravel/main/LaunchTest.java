/*
 * Checks what a fresh launch shows: the library header, the group list, the version label and the
 * playlist read back from preferences.
 */
package com.galravel.main;

import com.galravel.adapter.ListAdapter;
import com.galravel.common.Localization;
import com.galravel.models.FileDataModel;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LaunchTest extends PlayerTestBase {

    @Test
    public void launchShowsLibraryHeaderVersionAndSavedPlaylist() {
        ArrayList<FileDataModel> saved = new ArrayList<>();
        saved.add(new FileDataModel().setMp3_file_name("stress").setSrt_file_name("stress_srt").setDisplay_title_en("Stress"));
        // The playlist is saved under "myList" before the activity exists, so it can only reach
        // the screen through loading at launch; its one entry must then also be in the map keyed
        // by mp3 name.
        ListAdapter.setListToPref(app, "myList", saved);

        MainActivity activity = launch();

        assertEquals("Introduction to the App", activity.txtLibHeader.getText().toString());
        assertEquals(11, activity.expandableListAdapter.getGroupCount());
        assertEquals(4, activity.arrFileModel.get(7).getData().size());
        assertEquals("V 1.0", activity.tvVersion.getText().toString());
        assertEquals(1, activity.listAdapter.getCount());
        assertTrue(Localization.myPlaylistByMp3.containsKey("stress"));
    }
}
