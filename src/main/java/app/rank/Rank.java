/*
 * Seven ordered ranks, each pairing a level number from 1 to 7 with a display title.
 */
package app.rank;

public enum Rank {
    L1(1, "Pupil"),
    L2(2, "Specialist"),
    L3(3, "Expert"),
    L4(4, "Master"),
    L5(5, "International Master"),
    L6(6, "Grandmaster"),
    L7(7, "Legendary Grandmaster");

    /**
     * Caches values() once, since each values() call returns a fresh copy of the array.
     */
    public static final Rank[] ALL;

    static {
        Rank[] values = values();
        ALL = values;
    }

    public final int level;
    public final String title;

    Rank(int levelNumber, String title) {
        this.level = levelNumber;
        this.title = title;
    }
}
