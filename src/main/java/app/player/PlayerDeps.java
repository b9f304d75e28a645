/*
 * Carries the five dependencies a ComputerPlayer constructor takes, in the same order and without
 * null checks; the provider and event bus are also reachable under a second field name.
 */
package app.player;

import javax.inject.Provider;

import logging.LoggerFactory;


import events.EventBus;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class PlayerDeps {
    public final LoggerFactory loggerFactory;
    public final ExecutorService executorService;
    public final Executor executor;
    public final Provider sourceProvider;
    public final EventBus timeSource;
    // The same two under the names PlayerProvider reads.
    public final Provider provider;
    public final EventBus eventBus;

    /**
     * Nothing here is checked, so a null reaches whoever builds the player.
     */
    public PlayerDeps(LoggerFactory loggerFactory, ExecutorService executorService, Executor executor, Provider sourceProvider, EventBus timeSource) {
        this.loggerFactory = loggerFactory;
        this.executorService = executorService;
        this.executor = executor;
        this.sourceProvider = sourceProvider;
        this.timeSource = timeSource;
        this.provider = sourceProvider;
        this.eventBus = timeSource;
    }
}
