/*
 * Keeps nine collaborators, each in a final field, and adds no logic of its own. Nothing in the
 * class reads or calls them after construction.
 */
package controller;

import android.app.Application;

import java.util.Map;

import cache.Adapter;
import cache.Cache;
import cache.Gateway;
import cache.Listener;
import cache.Store;
import rating.RatingRequest;

/**
 * The installations controller (NonetFactory kind 2, which nothing builds): it keeps what it is
 * given.
 */
public final class Controller2 {
    public final RatingRequest app;
    /**
     * A raw Map, so its key and value types are not fixed here.
     */
    public final Map backends;
    public final Store store;
    public final Listener dataListener;
    public final Listener databaseListener;
    public final Gateway resetHandler;
    public final Application application;
    public final Adapter migrator;
    public final Cache references;

    /**
     * Each argument is stored as given, with no null checks, so a null argument stays null in its
     * field.
     */
    public Controller2(RatingRequest app, Map backends, Store store, Listener dataListener, Listener databaseListener,
            Gateway resetHandler, Application application, Adapter migrator, Cache references) {
        this.app = app;
        this.backends = backends;
        this.store = store;
        this.dataListener = dataListener;
        this.databaseListener = databaseListener;
        this.resetHandler = resetHandler;
        this.application = application;
        this.migrator = migrator;
        this.references = references;
    }
}
