package app.wiring;

/**
 * The event transport's uploader.
 */
public final class JobScheduler {
}
