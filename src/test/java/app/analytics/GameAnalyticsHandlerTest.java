/*
 * Checks under Robolectric that GameAnalyticsHandler turns coin balance changes into analytics
 * events. setUp builds the logger chain on a real activity. It then takes the measurement object
 * from the FirebaseAnalytics instance for that activity, and the test reads the recorded event
 * names and parameters from it.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import app.promo.DeviceDetector;
import app.rank.RankFinder;

import com.google.android.gms.internal.measurement.i0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import events.CoinBalanceChangedEvent;

import logging.LogSink;
import logging.LoggerFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import platform.Platform;

@RunWith(RobolectricTestRunner.class)
public class GameAnalyticsHandlerTest {
    private Activity activity;
    private FirebaseLogger logger;
    private GameAnalyticsHandler handler;
    private i0_2 measurement;

    @Before
    public void setUp() {
        // The FirebaseAnalytics instance is static, so it is cleared before each test instead of
        // being carried over from an earlier one.
        FirebaseAnalytics.instance = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoggerFactory loggers = new LoggerFactory(Platform.GOOGLE, new LogSink());
        logger = new FirebaseLogger(loggers, activity, new DeviceDetector(activity, loggers));
        // The event name formatter is passed as null, so this test covers only paths that do not
        // use it.
        handler = new GameAnalyticsHandler(logger, new RankFinder(), null);
        measurement = FirebaseAnalytics.getInstance(activity).a;
    }

    @Test
    public void coinChangesAreEarnedOrSpent() {
        // Worked numbers: 10 to 30 earns 20, 30 to 25 spends 5, and 25 to 25 changes nothing, so
        // exactly two events are expected.
        handler.onEvent(new CoinBalanceChangedEvent(10, 30));
        handler.onEvent(new CoinBalanceChangedEvent(30, 25));
        handler.onEvent(new CoinBalanceChangedEvent(25, 25));

        assertEquals(2, measurement.eventNames.size());
        assertEquals("earn_virtual_currency", measurement.eventNames.get(0));
        // The value is read with getLong, so the amount must be stored as a long.
        assertEquals(20L, measurement.eventParams.get(0).getLong("value"));
        assertEquals("spend_virtual_currency", measurement.eventNames.get(1));
        assertEquals(5L, measurement.eventParams.get(1).getLong("value"));
    }
}
