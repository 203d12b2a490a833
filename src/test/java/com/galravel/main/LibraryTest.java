/*
 * Drives the library drawer through MainActivity's views: the library button sliding the start
 * drawer, the group rows with their info or lock icons, right-aligned Arabic rows, the language
 * popup and the group info dialog. Where a language must be in force at start, its code is stored
 * in preferences before launch. Rows are built by calling the adapter's getGroupView and
 * getChildView directly, so the list never has to be laid out or scrolled. Texts are compared as
 * the resources give them for the language in force.
 */
package com.galravel.main;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galravel.common.Localization;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.nio.file.Files;

import main.irelease.com.irelease.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LibraryTest extends PlayerTestBase {

    @Test
    public void theLibraryButtonSlidesTheDrawerAndLocksTheLastGroups() {
        MainActivity activity = launch();
        activity.imgLibrary.performClick();
        // The drawer slides over several frames, so the screen is drawn for half a second before
        // its state is read.
        settle(activity);
        assertTrue(activity.drawerlayout.isDrawerOpen(Gravity.START));
        View drawer = activity.findViewById(R.id.library_navigationView);
        // While the drawer is open, the main layout is shifted right by the drawer's full width;
        // the half-pixel delta allows for float rounding.
        assertEquals(drawer.getWidth(), activity.relativeMainLauout.getTranslationX(), 0.5f);
        activity.imgLibrary.performClick();
        settle(activity);
        assertFalse(activity.drawerlayout.isDrawerOpen(Gravity.START));
        assertEquals(0, activity.relativeMainLauout.getTranslationX(), 0.5f);

        // Without registration, groups 0 to 7 keep an invisible info icon and groups 8 to 10 show
        // a visible lock; the resource the drawable was created from tells the two apart.
        for (int group = 0; group < 11; group++) {
            ImageView icon = groupRow(activity, group).findViewById(R.id.imgInfo);
            boolean locked = group >= 8;
            assertEquals(locked ? View.VISIBLE : View.INVISIBLE, icon.getVisibility());
            assertEquals(locked ? R.drawable.ic_lock : R.drawable.infoaudio, shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        assertEquals("Stress", title(groupRow(activity, 1), R.id.txtHeader));
        // Child 1 of group 7 is built straight from the adapter, with no view to recycle.
        View child = activity.expandableListAdapter.getChildView(7, 1, false, null, activity.expandableListView);
        assertEquals("End of Day - Approval", title(child, R.id.txtChild));
    }

    @Test
    public void arabicRowsUseTheirOwnLayoutAndTitles() {
        // Storing "ar" before launch means the activity starts in Arabic.
        Localization.setStringToPref(app, app.getString(R.string.shared_pref_lang_code), "ar");
        MainActivity activity = launch();
        TextView header = groupRow(activity, 1).findViewById(R.id.txtHeader);
        assertEquals("التوتر", header.getText().toString());
        // The mask drops the vertical bits, leaving END for text aligned to the right.
        assertEquals(Gravity.END, header.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        View menuRow = activity.settingListview.getAdapter().getView(0, null, activity.settingListview);
        assertEquals(Gravity.END, ((TextView) menuRow).getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        assertEquals("التعليمات", ((TextView) menuRow).getText().toString());
    }

    @Test
    public void theLanguagePopupSwitchesTextsAndSubtitlesKeepingPlayback() throws Exception {
        MainActivity activity = launch();
        // A track is playing first, so the test can check that switching language does not stop
        // it.
        tapTrack(activity, 1, 0);
        activity.imgLanguage.performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        View menu = popup.getContentView();
        // Only English, the language in force at launch, carries the check mark.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.englishimg).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.spanishimg).getVisibility());
        menu.findViewById(R.id.btn_spanish).performClick();

        // One tap on Spanish closes the popup, stores "es", and relabels the player, the drawers,
        // the settings list and the group rows.
        assertFalse(popup.isShowing());
        assertEquals("es", Localization.getStringToPref(activity, activity.getString(R.string.shared_pref_lang_code), ""));
        assertEquals("Estrés", activity.txtMp3Name.getText().toString());
        assertEquals("Introducción a la aplicación", activity.txtLibHeader.getText().toString());
        assertEquals("Biblioteca", activity.txtLibrary.getText().toString());
        assertEquals("Mi lista", activity.txtMyPlaylist.getText().toString());
        assertEquals("Información", activity.txtSettingTitle.getText().toString());
        assertEquals("Instrucciones", activity.settingListview.getAdapter().getItem(0));
        assertEquals("Estrés", title(groupRow(activity, 1), R.id.txtHeader));
        assertEquals(State.STARTED, state(activity));
        // The playing track's subtitle file, kept in app storage under its srt name, now holds the
        // Spanish cue.
        String srt = new String(Files.readAllBytes(app.getFileStreamPath("stress_srt").toPath()), "UTF-8");
        assertTrue(srt.contains("-Inhala despacio."));

        activity.imgPausePlay.performClick();
        // updateViews keeps a paused track paused while the texts change to Chinese.
        activity.updateViews("zh");
        assertEquals(State.PAUSED, state(activity));
        assertEquals("压力", activity.txtMp3Name.getText().toString());

        // A newly built activity takes the stored code at start, so its locale and header are
        // already Chinese.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("zh", Localization.getLocale(next));
        assertEquals("应用简介", next.txtLibHeader.getText().toString());
    }

    @Test
    public void theInfoIconListsTheGroupsTitlesInTheCurrentLanguage() {
        Localization.setStringToPref(app, app.getString(R.string.shared_pref_lang_code), "zh");
        MainActivity activity = launch();
        groupRow(activity, 7).findViewById(R.id.imgInfo).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView titles = dialog.findViewById(R.id.info_dialog_recyclerview);
        // The list has no window of its own, so it is measured and laid out by hand into a 1000 by
        // 2000 box, which creates its child rows.
        titles.measure(0, 0);
        titles.layout(0, 0, 1000, 2000);
        // Group 7 has four tracks; row 1 gives the title and description of the second one in
        // Chinese.
        assertEquals(4, titles.getAdapter().getItemCount());
        View row = titles.getChildAt(1);
        assertEquals("一天结束 - 认可", title(row, R.id.info_dialog_listview_tv_title));
        assertEquals("关于一天结束 - 认可的引导音频。", title(row, R.id.info_dialog_listview_tv_description));
        dialog.findViewById(R.id.info_dialog_btn_ok).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * Builds a collapsed group row from the adapter with no view to recycle.
     */
    private static View groupRow(MainActivity activity, int group) {
        return activity.expandableListAdapter.getGroupView(group, false, null, activity.expandableListView);
    }

    private static String title(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
