/*
 * Ranks six AI strengths by a level from 1 to 6 and maps a strength either to a value the caller
 * supplies or to a star label. get and getObject pick one of their six arguments by the constant
 * passed in, so a caller can tune one number or object per strength in a single call.
 */
package com.rensalix.serializable.settings;

import com.google.common.base.Strings;

public enum AIDifficulty {
    VERY_EASY(1),
    EASY(2),
    MEDIUM(3),
    HARD(4),
    EXPERT(5),
    GRANDMASTER(6);

    private final int difficultyLevel;

    AIDifficulty(int difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }

    public static int get(AIDifficulty difficulty, int veryEasy, int easy, int medium, int hard,
                          int expert, int grandmaster) {
        // EXPERT has no case of its own and is served by the default branch; a null difficulty
        // makes the switch throw NullPointerException.
        switch (difficulty) {
            case VERY_EASY:
                return veryEasy;
            case EASY:
                return easy;
            case MEDIUM:
                return medium;
            case HARD:
                return hard;
            case GRANDMASTER:
                return grandmaster;
            default:
                return expert;
        }
    }

    public static <E> E getObject(AIDifficulty difficulty, E veryEasy, E easy, E medium, E hard,
                                  E expert, E grandmaster) {
        // Same selection as get, for any reference type.
        switch (difficulty) {
            case VERY_EASY:
                return veryEasy;
            case EASY:
                return easy;
            case MEDIUM:
                return medium;
            case HARD:
                return hard;
            case GRANDMASTER:
                return grandmaster;
            default:
                return expert;
        }
    }

    public int getDifficultyLevel() {
        return difficultyLevel;
    }

    /**
     * Levels 1 to 4 give that many stars. From EXPERT up, the level
     * is written as a number before one star, so GRANDMASTER gives "6★".
     */
    public String getStarDescription() {
        return (difficultyLevel >= EXPERT.difficultyLevel)
                ? (difficultyLevel + "★")
                : Strings.repeat("★", difficultyLevel);
    }
}
