package media;

/**
 * A media state ServiceFactory kind 7 makes anew for each caller; no caller reads anything from it.
 */
public final class MediaState {
}
