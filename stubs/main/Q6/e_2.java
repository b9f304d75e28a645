// Stand-in for the Kotlin runtime's Random under its shrunk name: b is the default generator, and
// b(until) draws an int from 0 (inclusive) to until (exclusive).
package Q6;

import java.util.Random;

public class e_2 {
    public static final e_2 b = new e_2();

    private final Random random = new Random();

    public int b(int until) {
        return random.nextInt(until);
    }
}
