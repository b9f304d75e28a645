/*
 * Names each game sound by a key. getFileName appends .mp3, so CHECK maps to check.mp3, and
 * SoundSetItem may insert a set name before that extension.
 */
package app.game;

public enum SoundEffect {
    ITEM_SELECTED("itemSelected"),

    BRAND_MUSIC("brandMusic"),

    SCORE("score"),

    NEW_HIGHSCORE("newHighscore"),

    ACTION("action"),

    CAPTURED("captured"),

    TAP_MENU("tapMenu"),

    NO_MOVE("noMove"),

    FAILED("failed"),

    WINNING("winning"),

    GAME_OVER("gameOver"),

    CHECK("check");

    public final String key;

    SoundEffect(String value) {
        this.key = value;
    }

    public final String getFileName() {
        return key + ".mp3";
    }
}
