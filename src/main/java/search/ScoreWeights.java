/*
 * Computes an imbalance bonus for one side from per-type piece counts, using two triangular tables
 * of packed pairs. Row pt of QUADRATIC_WEIGHTS has pt + 1 entries, and row pt of LINEAR_WEIGHTS
 * has pt entries. Each type with a nonzero own count contributes its diagonal weight times that
 * count, plus own and enemy counts of every lower type times their weights, all multiplied again
 * by the own count. PositionEvaluator calls it once per color on the same counts and subtracts.
 */
package search;

import app.core.ArrayUtil;

import math.MathUtil;

public abstract class ScoreWeights {

    public static final int[][] QUADRATIC_WEIGHTS = {
        {MathUtil.pack(1419, 1455)},
        {MathUtil.pack(101, 28), MathUtil.pack(37, 39)},
        {MathUtil.pack(57, 64), MathUtil.pack(249, 187), MathUtil.pack(-49, -62)},
        {MathUtil.pack(0, 0), MathUtil.pack(118, 137), MathUtil.pack(10, 27), MathUtil.pack(0, 0)},
        {MathUtil.pack(-63, -68), MathUtil.pack(-5, 3), MathUtil.pack(100, 81), MathUtil.pack(132, 118), MathUtil.pack(-246, -244)},
        {MathUtil.pack(-210, -211), MathUtil.pack(37, 14), MathUtil.pack(147, 141), MathUtil.pack(161, 105), MathUtil.pack(-158, -174), MathUtil.pack(-9, -31)},
    };

    public static final int[][] LINEAR_WEIGHTS = {
        {},
        {MathUtil.pack(33, 30)},
        {MathUtil.pack(46, 18), MathUtil.pack(106, 84)},
        {MathUtil.pack(75, 35), MathUtil.pack(59, 44), MathUtil.pack(60, 15)},
        {MathUtil.pack(26, 35), MathUtil.pack(6, 22), MathUtil.pack(38, 39), MathUtil.pack(-12, -2)},
        {MathUtil.pack(97, 93), MathUtil.pack(100, 163), MathUtil.pack(-58, -91), MathUtil.pack(112, 192), MathUtil.pack(276, 225)},
    };

    /**
     * counts needs two rows of at least six ints, and perspective must be 0 or 1 because enemy is
     * perspective ^ 1. Example: own counts with only index 1 set to 2 give
     * (QUADRATIC_WEIGHTS[1][1] * 2 + QUADRATIC_WEIGHTS[1][0] * 0 + LINEAR_WEIGHTS[1][0] *
     * enemy[0]) * 2.
     */
    public static int computeScore(Position e, int[][] counts, int perspective) {
        int bonus = 0;
        int enemy = perspective ^ 1;
        for (int pt = 0; pt <= 5; pt++) {
            if (!ArrayUtil.isNonZero(counts[perspective][pt])) continue;

            // own counts use the quadratic table, enemy counts the linear one
            int sum = QUADRATIC_WEIGHTS[pt][pt] * counts[perspective][pt];
            for (int k = 0; k < pt; k++) {
                sum += QUADRATIC_WEIGHTS[pt][k] * counts[perspective][k];
                sum += LINEAR_WEIGHTS[pt][k] * counts[enemy][k];
            }

            sum *= counts[perspective][pt];
            bonus += sum;
        }

        if (e.settings.altImbalance) {
            // The cast to short keeps only the low 16 bits of the packed weight before it is
            // packed again with 0.
            int term = MathUtil.pack((short)QUADRATIC_WEIGHTS[1][1], 0) * counts[perspective][1] * counts[perspective][1]
                + counts[perspective][1] * QUADRATIC_WEIGHTS[2][1] * 3 * counts[perspective][2]
                + QUADRATIC_WEIGHTS[5][1] * counts[perspective][5] * counts[perspective][1];

            term += MathUtil.pack((short)QUADRATIC_WEIGHTS[2][2], -MathUtil.bitLength(QUADRATIC_WEIGHTS[2][2])) * counts[perspective][2] * counts[perspective][2];
            bonus += term;
        } else {
            e.reset();
            e.prepare();
            if (e.settings.usesHand) {
                int base = bonus;
                bonus -= MathUtil.roundShift(base, 10);
            }
        }

        return bonus;
    }
}
