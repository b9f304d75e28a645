package transport;

/**
 * Schedules the event transport's uploads (AppModuleTripleBinding's transport kind, which nothing
 * builds).
 */
public final class UploadScheduler {
}
