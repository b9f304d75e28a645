package collect;

import java.util.LinkedHashMap;

/**
 * Step deltas of a piece on the 12-wide board, each with its step limit (0 = no limit, a rider).
 */
public final class DirectionOffsets extends LinkedHashMap<Integer, Integer> {

    /** Pairs of delta and limit. */
    public static DirectionOffsets of(int... deltasAndLimits) {
        DirectionOffsets offsets = new DirectionOffsets();
        for (int i = 0; i + 1 < deltasAndLimits.length; i += 2) {
            offsets.put(deltasAndLimits[i], deltasAndLimits[i + 1]);
        }
        return offsets;
    }
}
