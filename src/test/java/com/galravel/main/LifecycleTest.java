/*
 * Covers how the player screen reacts to phone calls, to the permission request at launch, to
 * leaving and returning, to being destroyed, and to the back key. Call states are set on the
 * telephony shadow and announced by a PHONE_STATE broadcast, which the screen handles as it would
 * on a device. Leaving and returning are driven step by step through an ActivityController.
 */
package com.galravel.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.KeyEvent;

import com.galravel.common.Localization;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import main.irelease.com.irelease.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LifecycleTest extends PlayerTestBase {

    private void callState(int state) {
        // The broadcast only queues work; running the main looper with play(0) lets the receiver
        // handle it before the test asserts anything.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(state);
        app.sendBroadcast(new Intent("android.intent.action.PHONE_STATE"));
        play(0);
    }

    @Test
    public void callsPauseAndTheirEndResumesWhileTheScreenIsInFront() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivity activity = launch();
        // An idle state with nothing loaded starts the header track.
        callState(TelephonyManager.CALL_STATE_IDLE);
        assertEquals("intro_to_irelease_app", MainActivity.currentMp3);
        assertEquals(State.STARTED, state(activity));

        play(1000);
        // Ringing pauses and shows the play icon; going idle resumes at the 1000 ms reached before
        // the call; off-hook pauses again.
        callState(TelephonyManager.CALL_STATE_RINGING);
        assertEquals(State.PAUSED, state(activity));
        assertEquals(R.drawable.playbtn, activity.imgPausePlay.getTag());
        callState(TelephonyManager.CALL_STATE_IDLE);
        assertEquals(State.STARTED, state(activity));
        assertEquals(1000, player(activity).getCurrentPosition());
        callState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertEquals(State.PAUSED, state(activity));
    }

    @Test
    public void thePhoneStatePermissionIsAskedForAtLaunch() {
        MainActivity activity = launch();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The phone state permission is requested at launch with request code 1212.
        assertEquals(1212, request.requestCode);
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
    }

    @Test
    public void leavingPausesAndReturningShowsPlayWithTheSettingsClosed() {
        // The tutorial flag is set by hand, as launch() would set it, so the controller can be
        // kept for driving the lifecycle.
        Localization.setBooleanToPref(app, app.getString(R.string.flag_key), true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        MainActivity activity = controller.setup().get();
        tapTrack(activity, 1, 0);
        play(1000);
        activity.drawerlayout.openDrawer(Gravity.END, false);
        // Stopping pauses the player; the position is at least 1000 ms because the clock ran that
        // long after the tap.
        controller.pause().stop();
        assertEquals(State.PAUSED, state(activity));
        int left = player(activity).getCurrentPosition();
        assertTrue(left >= 1000);
        // Another second passes while the screen is away, and the position must not move.
        play(1000);
        controller.restart().start().resume();
        settle(activity);
        assertEquals(left, player(activity).getCurrentPosition());
        assertEquals(R.drawable.playbtn, activity.imgPausePlay.getTag());
        // On return the play icon shows, the settings drawer opened before leaving is closed, and
        // one tap on play starts the track again.
        assertFalse(activity.drawerlayout.isDrawerOpen(Gravity.END));
        activity.imgPausePlay.performClick();
        assertEquals(State.STARTED, state(activity));

        // Destroying the screen drops its media player and unregisters every receiver it had
        // registered.
        controller.pause().stop().destroy();
        assertNull(activity.playMedia.mediaPlayer);
        assertTrue(shadowOf(app).getRegisteredReceivers().isEmpty());
    }

    @Test
    public void backClosesAnOpenDrawerBeforeFinishing() {
        MainActivity activity = launch();
        // Each back press closes one open drawer, first the start drawer and then the end drawer;
        // only when both are closed does back finish the activity.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.drawerlayout.openDrawer(Gravity.START, false);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        settle(activity);
        assertFalse(activity.drawerlayout.isDrawerOpen(Gravity.START));
        activity.drawerlayout.openDrawer(Gravity.END, false);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        settle(activity);
        assertFalse(activity.drawerlayout.isDrawerOpen(Gravity.END));
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }
}
