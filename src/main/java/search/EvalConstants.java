package search;

/**
 * Evaluation weights, packed middle-game/end-game scores unless noted; the values are the tables
 * of PositionEvaluator. Tables indexed by a rank reach rank 7, where this game's pawns may stand.
 */
public final class EvalConstants {

    private EvalConstants() {
    }

    /** Mobility by number of squares, one row per piece type 2 to 5. */
    public static final int[][] MOBILITY_BONUS = PositionEvaluator.PACKED_COUNT_TABLES;
    /** The mobility weight of the other piece types, scaled by (mobility - 2) / (mobility + 8). */
    public static final int EXTRA_MOBILITY = PositionEvaluator.PAIR_150_200;
    public static final int DROP_MOBILITY = PositionEvaluator.PAIR_10_10;
    public static final int[] OUTPOST = PositionEvaluator.PAIRS_57_38_31_24;
    public static final int REACHABLE_OUTPOST = PositionEvaluator.PAIR_31_22;
    public static final int UNCONTESTED_OUTPOST = PositionEvaluator.PAIR_1_10;
    public static final int MINOR_BEHIND_PAWN = PositionEvaluator.PAIR_18_3;
    public static final int[] KING_PROTECTOR = PositionEvaluator.PAIRS_8_9_6_9;
    public static final int KING_PROXIMITY = PositionEvaluator.PAIR_2_6;
    public static final int KING_DISTANCE = PositionEvaluator.PAIR_0_10;
    /** By the distance of the file to the nearer edge. */
    public static final int[] BISHOP_PAWNS = PositionEvaluator.PADDED_SIX;
    public static final int BISHOP_XRAY_PAWNS = PositionEvaluator.PAIR_4_5;
    public static final int LONG_DIAGONAL_BISHOP = PositionEvaluator.PAIR_45_0;
    public static final int BISHOP_ON_KING_RING = PositionEvaluator.PAIR_24_0;
    public static final int ROOK_ON_KING_RING = PositionEvaluator.PAIR_16_0;
    public static final int[] ROOK_ON_FILE = PositionEvaluator.PAIRS_19_6_47_26;
    public static final int ROOK_ON_CLOSED_FILE = PositionEvaluator.PAIR_10_5;
    public static final int TRAPPED_ROOK = PositionEvaluator.PAIR_55_13;
    public static final int WEAK_QUEEN = PositionEvaluator.PAIR_56_15;
    public static final int SOLDIER_RANK = PositionEvaluator.PAIR_20_20;
    public static final int[] PASSED_RANK = new int[8];
    public static final int PASSED_FILE = PositionEvaluator.PAIR_11_8;
    public static final int[] THREAT_BY_MINOR = PositionEvaluator.SIX_PAIR_TABLE;
    public static final int[] THREAT_BY_ROOK = PositionEvaluator.PADDED_PAIR_TABLE;
    public static final int THREAT_BY_KING = PositionEvaluator.PAIR_24_89;
    public static final int HANGING = PositionEvaluator.PAIR_69_36;
    public static final int WEAK_QUEEN_PROTECTION = PositionEvaluator.PAIR_14_0;
    public static final int RESTRICTED_PIECE = PositionEvaluator.PAIR_7_7;
    public static final int THREAT_BY_SAFE_PAWN = PositionEvaluator.PAIR_173_94;
    public static final int THREAT_BY_PAWN_PUSH = PositionEvaluator.PAIR_48_39;
    public static final int KNIGHT_ON_QUEEN = PositionEvaluator.PAIR_16_11;
    public static final int SLIDER_ON_QUEEN = PositionEvaluator.PAIR_60_18;
    public static final int PAWNLESS_FLANK = PositionEvaluator.PAIR_17_95;
    public static final int FLANK_ATTACKS = PositionEvaluator.PAIR_8_0;
    /** Plain ints: the king-danger weight of an attacker by piece type (6: any other type). */
    public static final int[] KING_ATTACK_WEIGHTS = {0, 0, 80, 50, 45, 10, 40};
    /** Plain ints by piece type: one safe check, or more than one; types above 6 as type 6. */
    public static final int[][] SAFE_CHECK = new int[64][];

    static {
        System.arraycopy(PositionEvaluator.SEVEN_PAIR_TABLE, 0, PASSED_RANK, 0, PositionEvaluator.SEVEN_PAIR_TABLE.length);
        for (int pieceType = 0; pieceType < 64; pieceType++) {
            int[] row = PositionEvaluator.UNPACKED_PAIRS[Math.min(pieceType, 6)];
            SAFE_CHECK[pieceType] = row.length == 2 ? row : new int[]{0, 0};
        }
    }
}
