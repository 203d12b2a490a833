/*
 * Covers the first-launch flow and the registration gate on the library. The first test builds
 * MainActivity itself and meets the language dialog. Choosing French closes that dialog, sets the
 * locale and shows the walkthrough, whose steps open and close the drawers and store flag_key only
 * at the final button. The second test taps group 8, which stays closed until the registration
 * dialog accepts a name and a well-formed email and stores the logged-in preference.
 */
package com.galravel.main;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.galravel.common.Localization;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import main.irelease.com.irelease.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class TutorialTest extends PlayerTestBase {

    @Test
    public void theFirstLaunchLeadsThroughLanguageAndWalkthroughOnce() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog languages = ShadowDialog.getLatestDialog();
        // Before any choice, English is marked as selected and French is not.
        assertEquals(View.VISIBLE, languages.findViewById(R.id.tutorial_englishimg).getVisibility());
        assertEquals(View.GONE, languages.findViewById(R.id.tutorial_frenchimg).getVisibility());

        languages.findViewById(R.id.tutorial_btn_french).performClick();
        assertFalse(languages.isShowing());
        assertEquals("fr", Localization.getLocale(activity));
        assertEquals("Bibliothèque", activity.txtLibrary.getText().toString());

        // Once the language dialog has closed, the walkthrough is the newest dialog.
        Dialog walkthrough = ShadowDialog.getLatestDialog();
        assertTrue(walkthrough.isShowing());
        // The first button moves to the second view, whose text describes the library swipe, with
        // the start drawer opened.
        walkthrough.findViewById(R.id.btn_firstview).performClick();
        settle(activity);
        TextView text = walkthrough.findViewById(R.id.txt_secondview_desc);
        assertEquals(activity.getString(R.string.str_tutorial_second_view_swipe_right_library_desc), text.getText().toString());
        assertTrue(activity.drawerlayout.isDrawerOpen(Gravity.START));
        // Five more steps end with both drawers closed, while flag_key is still false.
        for (int step = 1; step < 6; step++) {
            walkthrough.findViewById(R.id.btn_secondview).performClick();
            settle(activity);
        }
        assertFalse(activity.drawerlayout.isDrawerOpen(Gravity.START));
        assertFalse(activity.drawerlayout.isDrawerOpen(Gravity.END));
        assertFalse(Localization.getBooleanToPref(activity, activity.getString(R.string.flag_key), false));
        // The next click closes the walkthrough and sets flag_key to true.
        walkthrough.findViewById(R.id.btn_secondview).performClick();
        assertFalse(walkthrough.isShowing());
        assertTrue(Localization.getBooleanToPref(activity, activity.getString(R.string.flag_key), false));

        // With the flag stored, building MainActivity again opens no dialog at all.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void registrationRefusesBadDetailsAndUnlocksTheLastGroups() {
        MainActivity activity = launch();
        ExpandableListView list = activity.expandableListView;
        // While not logged in, group 8 refuses to expand and opens the registration dialog
        // instead.
        tapGroup(list, 8);
        assertFalse(list.isGroupExpanded(8));
        Dialog registration = ShadowDialog.getLatestDialog();
        EditText name = registration.findViewById(R.id.tutorial_reg_edt_name);
        EditText email = registration.findViewById(R.id.tutorial_reg_edt_email);
        View ok = registration.findViewById(R.id.tutorial_reg_btn_ok);

        name.setText("Ada");
        // A name with no email gives emailNull, and an address such as ada.example.com gives
        // emailValid. In both cases the dialog stays open and logged-in stays false.
        ok.performClick();
        assertEquals(activity.getString(R.string.emailNull), ShadowToast.getTextOfLatestToast());
        email.setText("ada.example.com");
        ok.performClick();
        assertEquals(activity.getString(R.string.emailValid), ShadowToast.getTextOfLatestToast());
        assertTrue(registration.isShowing());
        assertFalse(Localization.getBooleanToPref(activity, activity.getString(R.string.shared_pref_loggedin), false));

        // A well-formed address closes the dialog, stores logged-in and lets group 8 expand.
        email.setText("ada@example.com");
        ok.performClick();
        assertEquals(activity.getString(R.string.strRegistrationSuccessMsg), ShadowToast.getTextOfLatestToast());
        assertFalse(registration.isShowing());
        assertTrue(Localization.getBooleanToPref(activity, activity.getString(R.string.shared_pref_loggedin), false));
        tapGroup(list, 8);
        assertTrue(list.isGroupExpanded(8));
    }

    private static void tapGroup(ExpandableListView list, int group) {
        // Converts the group to its flat list position, which is what a tap on a group header
        // reports, and passes the group number as the id.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), group);
    }
}
