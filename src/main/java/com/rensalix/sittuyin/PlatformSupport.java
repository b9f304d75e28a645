package com.rensalix.sittuyin;

import platform.Platform;

/**
 * The platform as the rating prompt is given it (WiringBinding's platform kind).
 */
public final class PlatformSupport {
    public final Platform platform;

    public PlatformSupport(Platform platform) {
        this.platform = platform;
    }
}
