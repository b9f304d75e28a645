/*
 * Option for choosing the tic-tac-toe board preset. getValues and getLabels return parallel arrays
 * of twelve entries that match by index, so presets[i] is shown as labels[i]. The default,
 * DIMENSION_3, is the first entry.
 */
package app.game;

import com.rensalix.serializable.settings.TicTacToePreset;

public final class TicTacToeSizeOption
implements OptionSpec {
    public static final TicTacToePreset[] presets;
    public static final String[] labels;

    static {
        presets = new TicTacToePreset[]{TicTacToePreset.DIMENSION_3, TicTacToePreset.DIMENSION_4, TicTacToePreset.DIMENSION_4_GAP, TicTacToePreset.DIMENSION_5, TicTacToePreset.DIMENSION_5_GAP, TicTacToePreset.DIMENSION_5_CONNECT4, TicTacToePreset.DIMENSION_6_CONNECT4, TicTacToePreset.DIMENSION_6_CONNECT4_GAP, TicTacToePreset.DIMENSION_7_CONNECT4, TicTacToePreset.DIMENSION_7_CONNECT4_GAP, TicTacToePreset.DIMENSION_9_CONNECT5, TicTacToePreset.DIMENSION_9_CONNECT5_GAP};
        // Any preset added or moved needs its label at the same index, e.g. index 5 pairs
        // DIMENSION_5_CONNECT4 with "5x5 Connect-4".
        labels = new String[]{"3x3", "4x4", "4x4 Gap", "5x5", "5x5 Gap", "5x5 Connect-4", "6x6 Connect-4", "6x6 Connect-4 Gap", "7x7 Connect-4", "7x7 Connect-4 Gap", "9x9 Connect-5", "9x9 Connect-5 Gap"};
    }

    @Override
    public final Object[] getValues() {
        return presets;
    }

    @Override
    public final String[] getLabels() {
        return labels;
    }

    @Override
    public final String getTitle() {
        return "Board Size";
    }

    @Override
    public final Object getDefault() {
        return TicTacToePreset.DIMENSION_3;
    }
}
