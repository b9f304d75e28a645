package app.ui2;

/**
 * The board view loader the view factory makes (QuintFactory case 10).
 */
public final class ViewLoader implements AudioPlayer {
}
