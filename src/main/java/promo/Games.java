/*
 * Holds a fixed catalog of cross-promotion listings, one GameInfo constant per platform game, each
 * built through listing() when the class initialises. There are two android, two ios, fifteen osx
 * and fourteen html entries. Numbering restarts for each platform, so titles repeat across
 * platforms while store ids stay distinct through their platform segment.
 */
package promo;

import app.promo.GameInfo;

/**
 * The games of the cross-promotion catalogs. The listings are placeholders: a title and an
 * example store id for each.
 */
public final class Games {
    /**
     * These initialisers run in textual order during class initialisation; listing() reads no
     * static state, so calling it this early is fine.
     */
    public static final GameInfo ANDROID_GAME_1 = listing("android", 1);
    public static final GameInfo ANDROID_GAME_2 = listing("android", 2);
    public static final GameInfo IOS_GAME_1 = listing("ios", 1);
    public static final GameInfo IOS_GAME_2 = listing("ios", 2);
    public static final GameInfo OSX_GAME_1 = listing("osx", 1);
    public static final GameInfo OSX_GAME_2 = listing("osx", 2);
    public static final GameInfo OSX_GAME_3 = listing("osx", 3);
    public static final GameInfo OSX_GAME_4 = listing("osx", 4);
    public static final GameInfo OSX_GAME_5 = listing("osx", 5);
    public static final GameInfo OSX_GAME_6 = listing("osx", 6);
    public static final GameInfo OSX_GAME_7 = listing("osx", 7);
    public static final GameInfo OSX_GAME_8 = listing("osx", 8);
    public static final GameInfo OSX_GAME_9 = listing("osx", 9);
    public static final GameInfo OSX_GAME_10 = listing("osx", 10);
    public static final GameInfo OSX_GAME_11 = listing("osx", 11);
    public static final GameInfo OSX_GAME_12 = listing("osx", 12);
    public static final GameInfo OSX_GAME_13 = listing("osx", 13);
    public static final GameInfo OSX_GAME_14 = listing("osx", 14);
    public static final GameInfo OSX_GAME_15 = listing("osx", 15);
    /**
     * The html group stops at 14, one short of osx, so a loop over both groups cannot share one
     * upper bound.
     */
    public static final GameInfo HTML_GAME_1 = listing("html", 1);
    public static final GameInfo HTML_GAME_2 = listing("html", 2);
    public static final GameInfo HTML_GAME_3 = listing("html", 3);
    public static final GameInfo HTML_GAME_4 = listing("html", 4);
    public static final GameInfo HTML_GAME_5 = listing("html", 5);
    public static final GameInfo HTML_GAME_6 = listing("html", 6);
    public static final GameInfo HTML_GAME_7 = listing("html", 7);
    public static final GameInfo HTML_GAME_8 = listing("html", 8);
    public static final GameInfo HTML_GAME_9 = listing("html", 9);
    public static final GameInfo HTML_GAME_10 = listing("html", 10);
    public static final GameInfo HTML_GAME_11 = listing("html", 11);
    public static final GameInfo HTML_GAME_12 = listing("html", 12);
    public static final GameInfo HTML_GAME_13 = listing("html", 13);
    public static final GameInfo HTML_GAME_14 = listing("html", 14);

    /**
     * Has no instances; callers use only the static constants and listing().
     */
    private Games() {
    }

    /**
     * Builds a listing from any platform string without checking it: listing("osx", 3) gives title
     * "Example game 3" and id "com.example.osx.game3".
     */
    public static GameInfo listing(String platform, int number) {
        return new GameInfo("Example game " + number, "com.example." + platform + ".game" + number);
    }
}
