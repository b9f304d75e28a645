package game.base;

import com.rensalix.serializable.settings.AIDifficulty;

/**
 * Lookup from a difficulty level (AIDifficulty) ordinal to a case number from 1 to 4. Any ordinal not assigned
 * here stays 0 and matches no case.
 */
public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$game$base$DifficultyLevel;

    static {
        // The array is sized by the enum's constant count, so every ordinal is a valid index.
        int[] switchMap = new int[AIDifficulty.values().length];
        $SwitchMap$game$base$DifficultyLevel = switchMap;
        try {
            switchMap[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$game$base$DifficultyLevel[3] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$game$base$DifficultyLevel[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$game$base$DifficultyLevel[0] = 4;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
