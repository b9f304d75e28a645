/*
 * Checks the app's links to outside services: analytics events, the second-launch rating and
 * permission requests, sharing, and the reminder alarm with its notification. Each test starts the
 * app through the harness and runs frames until the startup work is done. It then reads what
 * reached Robolectric's shadow system services: dialogs, requested permissions, started intents,
 * scheduled alarms and posted notifications. The analytics test reads the records kept in the
 * analytics instance's field.
 */
package com.rensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.google.android.gms.internal.measurement.i0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;

import text.KeyFormatter;

@RunWith(RobolectricTestRunner.class)
public class LaunchServicesTest {
    /** From the start, the screens shown and a new game's event reach the analytics service. */
    @Test
    public void screenViewsAndAGamesEventsReachAnalytics() {
        StartHarness app = new StartHarness();
        StartHarness.frames(180);
        // The analytics instance's field keeps the screen names, event names and user properties
        // that the assertions below read.
        i0_2 analytics = FirebaseAnalytics.getInstance(app.activity).a;
        // Both lists are emptied after startup, so the checks below only see what the taps
        // produce.
        analytics.screenNames.clear();
        analytics.eventNames.clear();
        app.tap(app.button(KeyFormatter.format(8)));
        app.tap(app.button("New Game"));
        app.tap(app.button("Two Player"));
        app.tap(app.button("Play"));
        StartHarness.frames(30);

        assertEquals("mobile", analytics.userProperties.get("ui_mode"));
        // The order of the screens is not checked, only that all three were reported.
        assertTrue(analytics.screenNames.containsAll(Arrays.asList("Menu", "New Game", "Main")));
        assertTrue(analytics.eventNames.contains("new_game"));
    }

    /**
     * The first launch asks nothing; on the second, the rating prompt appears 3 s after the start
     * (the in-app review fails here, so its fallback dialog shows) and the notification
     * permission is asked (Android 13 and up).
     */
    @Test
    public void theSecondLaunchShowsTheRatingPromptAndAsksForNotifications() {
        // The first start runs 240 frames, enough for the second start's prompt to show, so a
        // missing dialog here means nothing was asked.
        StartHarness first = new StartHarness();
        StartHarness.frames(240);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(first.activity).getLastRequestedPermission());
        // The first activity is fully torn down before the second harness starts, so the next
        // start is counted as a second launch.
        first.controller.pause().stop().destroy();

        StartHarness second = new StartHarness();
        StartHarness.frames(240);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("the rating prompt", prompt);
        assertTrue(prompt.isShowing());
        assertTrue(shadowOf(prompt).getTitle().toString().startsWith("Rate "));
        // The permission check reads the most recent request, so the notification permission must
        // be among the permissions asked for last.
        assertTrue(Arrays.asList(shadowOf(second.activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.POST_NOTIFICATIONS));
    }

    /** The game menu's share button opens the share dialog, whose Yes opens a chooser with the store link. */
    @Test
    public void shareOpensAChooserWithTheStoreLink() {
        StartHarness app = new StartHarness();
        StartHarness.frames(180);
        app.tap(app.button(KeyFormatter.format(8)));
        // After the game menu is opened, this key's button opens the share dialog; its positive
        // button is clicked after five frames.
        app.tap(app.button(KeyFormatter.key(11)));
        StartHarness.frames(5);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartHarness.frames(5);

        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent; its text must hold the store link, and the first
        // argument prints that text if the check fails.
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT),
                shared.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id="));
    }

    /** The start sets the reminder two days ahead; when the alarm fires, the notification is posted. */
    @Test
    public void theReminderIsSetTwoDaysAheadAndPostedWhenItFires() throws PendingIntent.CanceledException {
        StartHarness app = new StartHarness();
        StartHarness.frames(60);
        AlarmManager alarms = (AlarmManager) app.activity.getSystemService(Context.ALARM_SERVICE);
        ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        // Milliseconds from now until the alarm fires.
        long ahead = alarm.getTriggerAtMs() - SystemClock.elapsedRealtime();
        // The window allows up to one minute for the time since the alarm was set: an alarm set at
        // elapsed time plus two days and read 5 s later is two days minus 5 s ahead, inside the
        // window.
        assertTrue(ahead > 2 * DateUtils.DAY_IN_MILLIS - DateUtils.MINUTE_IN_MILLIS && ahead <= 2 * DateUtils.DAY_IN_MILLIS);

        // Sends the alarm's pending intent directly, as the alarm manager would when the alarm
        // fires.
        alarm.operation.send();
        StartHarness.frames(5);
        Application context = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The reminder is looked up by notification id 1, and it must have a title that is not
        // empty.
        Notification reminder = shadowOf(notifications).getNotification(1);
        assertNotNull(reminder);
        assertTrue(reminder.extras.getString(Notification.EXTRA_TITLE).length() > 0);
    }
}
