package app.platform;

/**
 * Platform callbacks (the store links of the share text).
 */
public interface PlatformCallbacks {
}
