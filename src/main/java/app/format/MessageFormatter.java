package app.format;

/**
 * A message formatter (the payload the share link carries).
 */
public interface MessageFormatter {
}
