package platform;

/**
 * The store or system a build runs on. The order is fixed: callers pick by ordinal
 * (0 and 1 Google Play, 2 Amazon, 4 macOS, 7 web, 8 Huawei).
 */
public enum Platform {
    GOOGLE,
    GOOGLE_INSTANT,
    AMAZON,
    IOS,
    OSX,
    STEAMWIN,
    WINDOWS,
    HTML,
    HUAWEI;

    /** The short store code in a pack's key. */
    public final String code = name().toLowerCase(java.util.Locale.ENGLISH);

    /** Android builds that size the world by screen density (Amazon has a fixed width). */
    public boolean isAndroid() {
        return this == GOOGLE || this == GOOGLE_INSTANT || this == HUAWEI;
    }

    public boolean isAmazon() {
        return this == AMAZON;
    }

    public boolean isDesktop() {
        return this == OSX || this == STEAMWIN || this == WINDOWS;
    }

    /** Runs inside a page in a browser. */
    public boolean isWeb() {
        return this == HTML;
    }

    /** Runs embedded in a host that lists no other games (the instant app). */
    public boolean isEmbedded() {
        return this == GOOGLE_INSTANT;
    }

    /** Desktop windows report a 0 x 0 size when minimised; that resize is to be ignored. */
    public boolean needsZeroSizeGuard() {
        return isDesktop();
    }

    public String describe() {
        return name();
    }

    /** Desktop windows are large enough for more of everything (e.g. twelve save slots). */
    public boolean hasLargeScreen() {
        return isDesktop();
    }

    /** Platforms that show no ads (the web and the desktop builds). */
    public boolean hasNoAds() {
        return isWeb() || isDesktop();
    }
}
