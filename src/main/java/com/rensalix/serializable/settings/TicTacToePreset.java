package com.rensalix.serializable.settings;

/**
 * Tic-tac-toe boards: the size, how many in a row win, and whether stones fall (gap) like
 * Connect-4.
 */
public enum TicTacToePreset {
    DIMENSION_3(3, 3, false),
    DIMENSION_4(4, 4, false),
    DIMENSION_4_GAP(4, 4, true),
    DIMENSION_5(5, 5, false),
    DIMENSION_5_GAP(5, 5, true),
    DIMENSION_5_CONNECT4(5, 4, false),
    DIMENSION_6_CONNECT4(6, 4, false),
    DIMENSION_6_CONNECT4_GAP(6, 4, true),
    DIMENSION_7_CONNECT4(7, 4, false),
    DIMENSION_7_CONNECT4_GAP(7, 4, true),
    DIMENSION_9_CONNECT5(9, 5, false),
    DIMENSION_9_CONNECT5_GAP(9, 5, true);

    public final int size;
    public final int connect;
    public final boolean gap;

    TicTacToePreset(int size, int connect, boolean gap) {
        this.size = size;
        this.connect = connect;
        this.gap = gap;
    }

    /** The preset is its own board configuration. */
    public TicTacToePreset toDimensionConfig() {
        return this;
    }

    /** "size,size,connect,gap", e.g. "5,5,4,false". */
    public String getCustomSettingsString() {
        return size + "," + size + "," + connect + "," + gap;
    }
}
