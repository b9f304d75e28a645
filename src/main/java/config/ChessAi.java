package config;

import app.build.EventSource;
import app.build.PlatformBinding;
import platform.Platform;

/**
 * The preferences context (platform and event source) the sound-set setting is given.
 */
public final class ChessAi extends PlatformBinding {
    public ChessAi(Platform platform, EventSource eventSource) {
        super(platform, eventSource);
    }
}
