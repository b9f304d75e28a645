package factory;

import search.Bitboard;
import search.CacheEntry;
import search.EndgameEvaluator;
import search.Evaluator;

/** Makes the empty entries of the evaluation caches: kind 8 a material entry, kind 9 a pawn entry. */
public final class EntryFactory {
    public final int kind;

    public EntryFactory(int kind) {
        this.kind = kind;
    }

    public Object get() {
        if (kind == 8) {
            CacheEntry entry = new CacheEntry();
            entry.data = new byte[2];
            entry.scaleFactors = entry.data;
            entry.slots = new EndgameEvaluator[2];
            return entry;
        }
        Evaluator entry = new Evaluator();
        entry.sums = new Bitboard[]{new Bitboard(0L), new Bitboard(0L)};
        entry.masks = entry.sums;
        entry.passedPawns = entry.sums;
        entry.deltas = new Bitboard[]{new Bitboard(0L), new Bitboard(0L)};
        entry.pawnAttacks = entry.deltas;
        entry.highs = new Bitboard[]{new Bitboard(0L), new Bitboard(0L)};
        entry.pawnAttacksSpan = entry.highs;
        entry.depths = new int[]{120, 120};
        entry.kingSquares = entry.depths;
        entry.weights = new int[2];
        entry.castlingCache = entry.weights;
        entry.counts = new int[2];
        entry.shelterScores = entry.counts;
        entry.scores = new int[2];
        return entry;
    }
}
