/*
 * Bundles the marker, logger factory and preferences given to the module into one object that
 * other code reads through its public fields.
 */
package com.rensalix.sittuyin;

import events.EventBus;
import logging.LoggerFactory;
import prefs.Preferences2;

public final class ModuleDependencies {

    public final SittuyinMarker marker;
    public final Preferences2 preferences;
    public final LoggerFactory registry;

    public ModuleDependencies(SittuyinMarker marker,
                              LoggerFactory registry,
                              EventBus events,
                              Preferences2 preferences) {
        super();
        this.marker = marker;
        this.registry = registry;
        this.preferences = preferences;
    }

}
