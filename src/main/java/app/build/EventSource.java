package app.build;

/** The game an analytics event or a game entry belongs to; this app has one. */
public enum EventSource {
    SITTUYIN
}
