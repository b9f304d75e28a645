/*
 * Pairs a platform with an event source; both are set once and never change.
 */
package app.build;

import platform.Platform;

public class PlatformBinding {
    public final EventSource kind;
    public final Platform platform;

    public PlatformBinding(Platform platform, EventSource eventSource) {
        this.platform = platform;
        this.kind = eventSource;
    }
}
