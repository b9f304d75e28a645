package com.google.android.gms.internal.measurement;

import search.Bitboard;

/**
 * Stand-in for an R8-merged class of the bundled measurement library. The engine's kind is a
 * table of bitboards indexed by color, piece type and square (attack and move patterns); the
 * readers get a copy, which they may change.
 */
public final class J1_2 {
    public final int kind;
    public final Bitboard[][][] bits;

    public J1_2(int kind) {
        this.kind = kind;
        bits = new Bitboard[2][64][120];
        for (Bitboard[][] byType : bits) {
            for (Bitboard[] bySquare : byType) {
                for (int square = 0; square < bySquare.length; square++) {
                    bySquare[square] = new Bitboard(0L);
                }
            }
        }
    }

    public Bitboard e(int color, int pieceType, int square) {
        return new Bitboard(bits[color][pieceType][square]);
    }

    public Bitboard get(int color, int pieceType, int square) {
        return new Bitboard(bits[color][pieceType][square]);
    }

    public Bitboard attacksFrom(int color, int pieceType, int square) {
        return new Bitboard(bits[color][pieceType][square]);
    }
}
