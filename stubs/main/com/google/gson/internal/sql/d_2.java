package com.google.gson.internal.sql;

/**
 * Stand-in for an R8-merged helper class placed in Gson's package. The engine's member turns a
 * configured game value into a score at a ply: a win (32000) or a loss (-32000) counts the plies
 * to it, other values stay.
 */
public final class d_2 {

    private d_2() {
    }

    public static int h(int value, int ply) {
        if (value == 32000) {
            return 32000 - ply;
        }
        if (value == -32000) {
            return ply - 32000;
        }
        return value;
    }
}
