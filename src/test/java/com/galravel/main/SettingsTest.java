/*
 * Checks the settings drawer and the web page screen it opens. The drawer is opened with
 * imgSetting and settle() before rows are tapped. Rows 0 to 2 start SettingMenuDisplayActivity
 * with a title, a screen name and an asset URL; row 3 pauses playback and shows the walkthrough;
 * row 4 sends a share intent; row 5 opens the store listing, or the web listing when no store can
 * take it. Started intents are taken from Robolectric's shadow activity queue, and analytics are
 * checked through the lines that the analytics classes log under their tags.
 */
package com.galravel.main;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Gravity;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.util.ArrayList;
import java.util.List;

import main.irelease.com.irelease.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends PlayerTestBase {
    private static final String LISTING = "play.google.com/store/apps/details?id=main.irelease.com.irelease";

    private static void tapRow(MainActivity activity, int position) {
        activity.settingListview.performItemClick(null, position, position);
    }

    @Test
    public void theSettingsRowsOpenPagesTutorialShareAndRate() {
        MainActivity activity = launch();
        activity.imgSetting.performClick();
        settle(activity);
        assertTrue(activity.drawerlayout.isDrawerOpen(Gravity.END));
        // Opening the end drawer slides the main layout left by the width of the navigation view,
        // checked to within half a pixel.
        assertEquals(-activity.findViewById(R.id.setting_navigationView).getWidth(), activity.relativeMainLauout.getTranslationX(), 0.5f);

        String[][] pages = {{"Instructions", "Instructions_Screen", "instructions"},
                {"Common Questions", "Common_Questions_Screen", "common_questions"},
                {"More Information", "More_Information_Screen", "more_information"}};
        // getNextStartedActivity pops started intents in order, so each tap is matched with
        // exactly one page intent.
        for (int row = 0; row < 3; row++) {
            tapRow(activity, row);
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(SettingMenuDisplayActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(pages[row][0], page.getStringExtra("title"));
            assertEquals(pages[row][1], page.getStringExtra("scr"));
            assertEquals("file:///android_asset/" + pages[row][2] + ".html", page.getStringExtra("url"));
        }

        // A library track is started first so that the tutorial row has playback to pause.
        tapTrack(activity, 1, 0);
        activity.imgSetting.performClick();
        settle(activity);
        // Row 3 closes the drawer, pauses the player with the play icon showing, and shows the
        // walkthrough dialog at its first view.
        tapRow(activity, 3);
        settle(activity);
        assertEquals(State.PAUSED, state(activity));
        assertEquals(R.drawable.playbtn, activity.imgPausePlay.getTag());
        assertFalse(activity.drawerlayout.isDrawerOpen(Gravity.END));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btn_firstview).isShown());

        tapRow(activity, 4);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://" + LISTING, share.getStringExtra(Intent.EXTRA_TEXT));

        tapRow(activity, 5);
        // Without activity checking, the market URI is started directly.
        assertEquals("market://details?id=main.irelease.com.irelease", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void rateFallsBackToTheWebListingWithoutAStore() {
        MainActivity activity = launch();
        // checkActivities(true) makes startActivity throw for intents that nothing resolves. The
        // market URI is therefore refused, and the http listing, registered to a browser, is the
        // one that opens.
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + LISTING)), browser);
        tapRow(activity, 5);
        assertEquals("http://" + LISTING, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theWebScreenShowsItsPageAndStepsBackBeforeClosing() {
        Intent intent = new Intent(app, SettingMenuDisplayActivity.class)
                .putExtra("title", "Instructions").putExtra("scr", "Instructions_Screen")
                .putExtra("url", "file:///android_asset/instructions.html");
        SettingMenuDisplayActivity screen = Robolectric.buildActivity(SettingMenuDisplayActivity.class, intent).setup().get();
        assertEquals("Instructions", ((TextView) screen.findViewById(R.id.txt_actionbar_title)).getText().toString());
        WebView web = screen.findViewById(R.id.webView);
        assertEquals("file:///android_asset/instructions.html", shadowOf(web).getLastLoadedUrl());

        // The three pushed history entries give the web view somewhere to step back to.
        shadowOf(web).pushEntryToHistory("file:///android_asset/instructions.html");
        shadowOf(web).pushEntryToHistory("file:///android_asset/common_questions.html");
        shadowOf(web).pushEntryToHistory("file:///android_asset/more_information.html");
        // The back image and the back key both call goBack while history remains, and the screen
        // keeps running.
        screen.findViewById(R.id.imageview_back).performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(2, shadowOf(web).getGoBackInvocations());
        assertFalse(screen.isFinishing());
        // After two steps back the first pushed entry is current, so the same button now finishes
        // the screen.
        screen.findViewById(R.id.imageview_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void screensAndMenusReachTheAnalyticsStandIns() {
        MainActivity activity = launch();
        activity.txtLibrary.performClick();
        activity.txtMyPlaylist.performClick();
        activity.img_srtChange.performClick();
        activity.imgLanguage.performClick();
        activity.imgSetting.performClick();
        // Rows 3 to 5 log the tutorial, share and rate events without starting a page screen.
        for (int row = 3; row < 6; row++) {
            tapRow(activity, row);
        }
        // A page screen built with scr More_Information_Screen logs that screen name and the
        // Open_WebView event.
        Intent page = new Intent(app, SettingMenuDisplayActivity.class).putExtra("scr", "More_Information_Screen").putExtra("url", "");
        Robolectric.buildActivity(SettingMenuDisplayActivity.class, page).setup();

        List<String> firebase = messages("FirebaseAnalytics");
        assertTrue(firebase.contains("screen Dashboard class=Dashboard"));
        // Each entry is an expected item_id followed by the event name. The last entry uses the
        // screen name for both, so its check is item_id=More_Information_Screen.
        String[] events = {"4 Library_Menu", "5 MyFavorites_Menu", "3 Caption_On_Off", "1 Language_Selection", "7 Information_Menu",
                "11 Tutorial", "9 Share_Options", "10 Rate_Options", "8 Open_WebView", "More_Information_Screen More_Information_Screen"};
        List<String> facebook = messages("AppEventsLogger");
        for (String event : events) {
            String name = event.split(" ")[1];
            String id = event.split(" ")[0];
            // Firebase lines are "event <name>" followed by each bundle key=value. The parameters
            // are looked for anywhere in the line because Bundle key order is not fixed. Facebook
            // lines are exactly "event <name>".
            assertTrue(event, firebase.stream().anyMatch(message -> message.startsWith("event " + name + " ")
                    && message.contains(" item_id=" + id) && message.contains(" item_name=" + name)));
            assertTrue(name, facebook.contains("event " + name));
        }
        assertTrue(firebase.contains("screen More_Information_Screen class=More_Information_Screen"));
    }

    private static List<String> messages(String tag) {
        // Collects the message text of every log entry under the given tag.
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
