/*
 * Bundles an Activity with an executor, an event bus and a locale in public final fields, so code
 * such as the kind 0 task in DispatchRunnable can reach the bus through one reference.
 */
package app.factory;

import android.app.Activity;

import logging.LoggerFactory;
import events.EventBus;

import java.util.Locale;
import java.util.concurrent.Executor;

/**
 * Holds the Activity together with an executor, the event bus and the locale.
 */
public final class ActivityHolder {
    public final Executor executor;
    public final Locale locale;
    public final Activity activity;
    public final EventBus services;

    public ActivityHolder(LoggerFactory ctx, Executor executor, Activity activity, EventBus services, Locale locale) {
        ctx.getLogger(ActivityHolder.class);
        this.executor = executor;
        this.activity = activity;
        this.services = services;
        this.locale = locale;
    }
}
