/*
 * A plain holder pairing a computer difficulty with its options and a kind number, all fixed when
 * it is constructed.
 */
package menu;

import com.rensalix.serializable.settings.AIDifficulty;

/**
 * A computer level as a menu entry's value.
 */
public final class DifficultyItem {
    public final DifficultyOptions options;
    public final AIDifficulty difficulty;
    public final int kind;

    public DifficultyItem(DifficultyOptions options, AIDifficulty difficulty, int kind) {
        this.options = options;
        this.difficulty = difficulty;
        this.kind = kind;
    }
}
