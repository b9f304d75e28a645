/*
 * Turns a stored number into a Priority by its place in declaration order.
 */
package G1;

import app.event.Priority;

/**
 * Maps stored priority numbers to priorities.
 */
public final class a_2 {
    private a_2() {
    }

    public static Priority b(int value) {
        Priority[] priorities = Priority.values();
        // With three priorities, only 0, 1 and 2 pass; 3 or -1 throws.
        if (value < 0 || value >= priorities.length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return priorities[value];
    }
}
