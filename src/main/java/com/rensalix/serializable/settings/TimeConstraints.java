/*
 * Lists the time controls offered for a game, each as a starting allowance in minutes plus a
 * per-move increment in seconds, and formats them for display.
 */
package com.rensalix.serializable.settings;

public enum TimeConstraints {
    TIME_INF(9999999, 0),
    TIME_30(30, 0),
    TIME_15(15, 0),
    TIME_10(10, 0),
    TIME_5(5, 0),
    TIME_1(1, 0),
    NO_TIME(0, 0),

    TIME_1_INCREMENT_1(1, 1),
    TIME_5_INCREMENT_3(5, 3),
    TIME_10_INCREMENT_5(10, 5),
    TIME_15_INCREMENT_10(15, 10),
    TIME_30_INCREMENT_10(30, 10);

    private final int minute;
    private final int incrementalSecond;

    TimeConstraints(int minute, int incrementalSecond) {
        this.minute = minute;
        this.incrementalSecond = incrementalSecond;
    }

    public String getDescriptionIncremental() {
        // Yields " +3" for TIME_5_INCREMENT_3 and an empty string when there is no increment, so
        // it can be appended to the minutes text.
        return (incrementalSecond > 0) ? " +" + incrementalSecond : "";
    }

    public String getDescriptionMinutes() {
        // NO_TIME is checked first, since its zero minutes would otherwise read "0 minutes".
        if (this == NO_TIME) {
            return "No Time Limit";
        }

        if (minute == 1) {
            return "1 minute";
        }
        return minute + " minutes";
    }

    public int getIncrementalSecond() {
        return incrementalSecond;
    }

    public int getMinute() {
        return minute;
    }
}
