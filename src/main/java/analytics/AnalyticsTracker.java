package analytics;

/**
 * Rows of the continuation histories: 8 per color, row 0 of color 0 for no piece. Types the
 * engine plays get their own row; the rest share the last row of their color.
 */
public final class AnalyticsTracker {

    private AnalyticsTracker() {
    }

    public static int pieceIndex(int piece) {
        int row;
        switch (piece & 0x3f) {
            case 0:
                row = 0;
                break;
            case 1:
                row = 1;
                break;
            case 2:
                row = 2;
                break;
            case 4:
                row = 3;
                break;
            case 6:
                row = 4;
                break;
            case 9:
                row = 5;
                break;
            case 63:
                row = 6;
                break;
            default:
                row = 7;
                break;
        }
        return (piece >> 6 & 1) * 8 + row;
    }

    public static int toPieceIndex(int piece) {
        return pieceIndex(piece);
    }
}
