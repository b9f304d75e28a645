package search;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * The rules of the variant the engine plays. Piece codes are color << 6 | type; the types are
 * 1 pawn, 2 knight, 4 chariot (rook), 6 general (one step diagonally), 9 elephant (one step
 * diagonally or straight forward) and 63 king. Some rules are read under more than one name.
 */
public final class BoardConfig {
    // Board: files 0..maxFile and ranks 0..maxRank of the 12 x 10 square grid.
    public int maxFile;
    public int maxRank;
    public int fileCount;
    public int boardSize;

    // Pieces, their letters (index = piece code) and the letters of promoted pieces.
    public String pieceChars;
    public String promotedPieceChars;
    public String variantCode;
    public HashSet<Integer> pieceTypes;
    public HashSet<Integer> pieceSet;
    public int kingType;
    public boolean fastAttacks;
    public boolean fastAttacks2;
    public Bitboard[][] mobilityRegion;
    // The king's move type and the mobility regions under the names of the filter
    // (ConfigHolder.matches) that tells the piece types the fast attack test covers.
    public int mode;
    public Bitboard[][] states;
    public Bitboard diagonalLines;

    // Promotion.
    public int promotionRank;
    public TreeSet<Integer> promotionPieces;
    public Set<Integer> promotionPieceTypes;
    public int[] pieceLimits;
    public int[] promotedPieceType;
    public boolean freePromotion;
    public boolean specialPromotion;
    public boolean mandatoryPromotion;
    public boolean mandatoryPawnPromotion;
    public boolean mandatoryPiecePromotion;
    public boolean promotionZoneOnly;
    public boolean noPromotion;

    // Pawn steps.
    public boolean doubleStep;
    public boolean standardVariant;
    public int doubleStepFrom;
    public int doubleStepTo;
    public int doubleStepRankMin;
    public int doubleStepRankMax;
    public Bitboard enPassantRegion;

    // Castling.
    public boolean castlingEnabled;
    public boolean chess960;
    public int castlingKingsideFile;
    public int castlingQueensideFile;
    public int kingsideCastlingFile;
    public int queensideCastlingFile;
    public int castlingFiles;
    public int castlingKingFile;
    public int castlingRookPiece;
    public int castlingKingPiece;

    // Pieces in hand and drops.
    public boolean capturesToHand;
    public boolean aggressive;
    public boolean usesHand;
    public boolean pieceDrops;
    public boolean drops;
    public boolean dropsEnabled;
    public boolean mobilityEnabled;
    public boolean mustDrop;
    public boolean dropChecks;
    public boolean dropRestrictFirstRank;
    public boolean shogiPawnDropMateIllegal;
    public int dropNoDoubled;
    public int dropNoDoubledCount;
    public Bitboard whiteDropRegion;
    public Bitboard blackDropRegion;

    // Other rules of play.
    public boolean checking;
    public boolean checkingPermitted;
    public boolean mustCapture;
    public boolean immobilityIllegal;
    public boolean forcedMode;
    public boolean aggressiveMode;
    public int improvingBonus;
    public boolean altImbalance;
    public boolean tempoEnabled;
    public boolean endgameProbe;
    public boolean mobilityCheck;
    public boolean checkSpaceThreshold;

    // End of the game.
    public int checkmateValue;
    public int stalemateValue;
    public int extinctionValue;
    public HashSet<Integer> extinctionPieceTypes;
    public HashSet<Integer> excludedMoves;
    public int flagPiece;
    public Bitboard whiteFlagRegion;
    public Bitboard blackFlagRegion;
    public int pruneDepth;
    public int drawMoves;
    public int probeDepth;
    public int countingRule;
    public int nullMoveEnabled;

    /**
     * Sittuyin: an 8 x 8 board; pawns step one square forward and take one square diagonally
     * forward; a pawn on a promotion square (a long diagonal in the opponent's half; any square for
     * a side's last pawn) may turn into a general, in place or by a general's step to an empty
     * square, when its side has no general; that move may not give check, nor may the new general
     * attack a piece. Checkmate wins, stalemate is a draw, 50 moves without a capture or a
     * pawn move and a threefold repetition are draws. With no pawn left the counting rule holds
     * (Position.countingLimit): the game is drawn when the count passes its limit unmated.
     */
    public static BoardConfig sittuyin() {
        BoardConfig config = new BoardConfig();
        config.maxFile = 7;
        config.maxRank = 7;
        config.fileCount = 7;
        config.boardSize = 7;
        char[] chars = new char[128];
        Arrays.fill(chars, ' ');
        String letters = "PNRFSK";
        int[] types = {1, 2, 4, 6, 9, 63};
        for (int i = 0; i < types.length; i++) {
            chars[types[i]] = letters.charAt(i);
            chars[64 + types[i]] = Character.toLowerCase(letters.charAt(i));
        }
        config.pieceChars = new String(chars);
        Arrays.fill(chars, ' ');
        config.promotedPieceChars = new String(chars);
        config.variantCode = config.pieceChars;
        config.pieceTypes = new HashSet<>();
        for (int type : types) {
            config.pieceTypes.add(type);
        }
        config.pieceSet = config.pieceTypes;
        config.kingType = 63;
        config.fastAttacks2 = true;
        config.mobilityRegion = new Bitboard[2][64];
        for (Bitboard[] regions : config.mobilityRegion) {
            for (int i = 0; i < regions.length; i++) {
                regions[i] = new Bitboard(0L);
            }
        }
        config.states = config.mobilityRegion;
        config.mode = config.kingType;
        config.diagonalLines = new Bitboard(0L);

        config.promotionRank = 7;
        config.promotionPieces = new TreeSet<>();
        config.promotionPieces.add(6);
        config.promotionPieceTypes = config.promotionPieces;
        config.pieceLimits = new int[64];
        config.pieceLimits[6] = 1;
        config.promotedPieceType = new int[64];
        config.freePromotion = true;
        config.specialPromotion = true;

        config.enPassantRegion = new Bitboard(0L);
        config.castlingKingsideFile = 6;
        config.castlingQueensideFile = 2;
        config.kingsideCastlingFile = 6;
        config.queensideCastlingFile = 2;
        config.castlingKingFile = 4;
        config.castlingRookPiece = 4;
        config.castlingKingPiece = 63;

        config.dropChecks = true;
        config.whiteDropRegion = new Bitboard(-1L, -1L);
        config.blackDropRegion = new Bitboard(-1L, -1L);

        config.checking = true;
        config.checkSpaceThreshold = true;
        config.checkingPermitted = true;
        config.tempoEnabled = true;
        config.mobilityCheck = true;

        config.checkmateValue = -32000;
        config.stalemateValue = 0;
        config.extinctionValue = 32002;
        config.extinctionPieceTypes = new HashSet<>();
        config.excludedMoves = config.extinctionPieceTypes;
        config.whiteFlagRegion = new Bitboard(0L);
        config.blackFlagRegion = new Bitboard(0L);
        config.pruneDepth = 50;
        config.drawMoves = 50;
        config.probeDepth = 3;
        // The counting rule; the search reads the same switch as nullMoveEnabled.
        config.countingRule = config.nullMoveEnabled = 1;
        return config;
    }
}
