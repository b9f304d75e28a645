/*
 * Sends app analytics to Firebase Analytics and writes a matching line to an app logger for each
 * screen and event call. The constructor gets the Firebase instance and then passes two name/value
 * pairs through it: app_type (instant or installed) and ui_mode (tv or mobile). The log methods
 * send screen names and category/event pairs, with an optional long value, through that same
 * instance. Every Firebase call sits inside a catch for RuntimeException, so analytics failures
 * never reach callers.
 */
package app.analytics;

import android.app.Activity;
import android.os.Bundle;

import app.promo.DeviceDetector;
import app.util2.AppUtils;

import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.r0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import logging.Logger2;
import logging.LoggerFactory;

public final class FirebaseLogger {

  public final FirebaseAnalytics firebaseAnalytics;
  public final Activity activity;
  public final Logger2 logger;

  public FirebaseLogger(
      LoggerFactory loggerFactory,
      Activity activity,
      DeviceDetector deviceDetector) {
    logger = loggerFactory.getLogger(FirebaseLogger.class);
    this.activity = activity;
    // Held in a local first because the final field can be assigned only once, after the try; if
    // getInstance throws, the field ends up null.
    FirebaseAnalytics firebaseAnalytics = null;
    try {
      firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    } catch (RuntimeException ignored) {
      // Analytics stays unavailable.
    }
    this.firebaseAnalytics = firebaseAnalytics;
    try {
      if (AppUtils.isInstantApp(activity)) {
        // When the instance is null this dereference throws NullPointerException, which the catch
        // below absorbs, so neither pair is sent.
        i0_2 measurement = this.firebaseAnalytics.a;
        measurement.f(new k0_2(measurement, null, "app_type", "instant", false));
      } else {
        i0_2 measurement = this.firebaseAnalytics.a;
        measurement.f(new k0_2(measurement, null, "app_type", "installed", false));
      }
      if (deviceDetector.isAndroidTv()) {
        i0_2 measurement = this.firebaseAnalytics.a;
        measurement.f(new k0_2(measurement, null, "ui_mode", "tv", false));
      } else {
        i0_2 measurement = this.firebaseAnalytics.a;
        measurement.f(new k0_2(measurement, null, "ui_mode", "mobile", false));
      }
    } catch (RuntimeException e) {
      // The exception is dropped, so a failure here still leaves the object fully constructed.
      e.getMessage();
    }
  }

  public void logScreenView(String screenName) {
    try {
      logger.log("Log screen view: screen = %s", screenName);
      // Only the Firebase call is guarded for null; the app log line is written regardless.
      if (firebaseAnalytics != null) {
        firebaseAnalytics.setCurrentScreen(activity, screenName, null);
      }
    } catch (RuntimeException e) {
      e.getMessage();
    }
  }

  public void logEvent(String category, String eventName) {
    logger.log("Log category = %s, event = %s", category, eventName);
    try {
      Bundle params = new Bundle();
      params.putString("item_category", category);
      params.putString("item_name", eventName);
      // With no null check here, a missing instance throws inside the try and the event is dropped
      // after the local log line is written.
      i0_2 measurement = firebaseAnalytics.a;
      measurement.f(new r0_2(measurement, null, eventName, params, false));
    } catch (RuntimeException e) {
      e.getMessage();
    }
  }

  public void logValueEvent(
      String category, long value, String eventName) {
    logger.log("Log category = %s, event = %s, value = %d", category, eventName, value);
    try {
      Bundle params = new Bundle();
      params.putString("item_category", category);
      params.putString("item_name", eventName);
      params.putLong("value", value);
      i0_2 measurement = firebaseAnalytics.a;
      measurement.f(new r0_2(measurement, null, eventName, params, false));
    } catch (RuntimeException e) {
      e.getMessage();
    }
  }

  /** The same as logScreenView. */
  public void logScreen(String screenName) {
    logScreenView(screenName);
  }

  /** An event of the app's own (category "event"). */
  public void logEvent(String eventName) {
    logEvent("event", eventName);
  }

  /** The same as logEvent(eventName). */
  public void track(String eventName) {
    logEvent(eventName);
  }
}
