package model;

/**
 * Helps build in-app message views.
 */
public final class MessageHelper {
}
