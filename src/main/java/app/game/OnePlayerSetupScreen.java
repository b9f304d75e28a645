/*
 * Setup screen for a game against the computer. It always shows an AI difficulty box and shows
 * side and time boxes except for LINES and SUDOKU. buildSettings turns the selections into
 * one-player settings. restoreSelections, also reached through applySettings, goes the other way,
 * selecting the boxes that match stored settings, then runs the Weiqi restore step. The flags
 * depend only on gameType, so they answer the same during the base constructor as afterwards.
 */
package app.game;

import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.AIDifficultyRenderingConfigurator;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.sittuyin.EmptyMarker;

import app.build.GameVariant;
import app.factory.DispatchHolder;
import app.launcher.PlayerMode;
import app.ui.UiFactory;
import layout.LayoutSize;
import skin.Skin2;
import app.host.GameHost;
import data.DataSource;

public final class OnePlayerSetupScreen extends GameSetupScreen {
    public OnePlayerSetupScreen(Skin2 localizer, UiFactory uiFactory, EmptyMarker assets, GameVariant gameType, PlayerMode playerMode, DataSource dataSource, AIDifficultyRenderingConfigurator configurator, GameHost boardStrings, LayoutSize size) {
        super(localizer, uiFactory, assets, gameType, playerMode, dataSource, configurator, boardStrings, size);
    }

    @Override
    public final String getTitle() {
        PlayerMode mode = playerMode;
        // ONE_PLAYER mode shows "New Game"; any other mode shows "One Player".
        if (mode == PlayerMode.ONE_PLAYER) {
            return localizer.localize("New Game");
        } else {
            return localizer.localize("One Player");
        }
    }

    @Override
    public final boolean isTransparent() {
        return false;
    }

    @Override
    public final String getName() {
        return "New 1 Player Game";
    }

    @Override
    public final TwoPlayerBoardGameSettings buildSettings() {
        TwoPlayerBoardGameSettings settings;
        GameSide playerSide;
        // Without a side box the human plays GameSide.FIRST.
        if (!hasSideChoice()) {
            playerSide = GameSide.FIRST;
        } else {
            int index = playerSideSelect.getSelectedIndex();
            playerSide = PlayerSideOptions.sides[index];
        }

        // The selected index goes straight into the holder's AIDifficulty array, so that array
        // must be in the box's item order.
        int aiIndex = aiDifficultySelect.getSelectedIndex();
        AIDifficulty aiDifficulty = ((AIDifficulty[]) difficultyOptions.primary)[aiIndex];

        TimeConstraints timeConstraints;
        // Without a time box the game gets TimeConstraints.NO_TIME.
        if (!hasTimeChoice()) {
            timeConstraints = TimeConstraints.NO_TIME;
        } else {
            int timeIndex = timeLimitSelect.getSelectedIndex();
            timeConstraints = TimerOption.timeConstraints[timeIndex];
        }

        TwoPlayerBoardGameSettings defaultSettings = TwoPlayerBoardGameSettings.onePlayer(playerSide, aiDifficulty, timeConstraints);

        // The base one-player settings then receive the variant's custom string, if it has one.
        settings = applyCustomSettings(defaultSettings);
        return settings;
    }

    @Override
    public final boolean hasAiOpponent() {
        return true;
    }

    @Override
    public final boolean hasSideChoice() {
        // For LINES and SUDOKU both side and time boxes are skipped, and buildSettings falls back
        // to FIRST and NO_TIME.
        return gameType != GameVariant.LINES && gameType != GameVariant.SUDOKU;
    }

    @Override
    public final boolean hasTimeChoice() {
        return gameType != GameVariant.LINES && gameType != GameVariant.SUDOKU;
    }

    /**
     * Each value is found with indexOf on the matching spec; a value the spec lacks gives -1,
     * which is passed to the box as is. Difficulty is always restored. Time and side are restored
     * only when their boxes exist, since those fields are null otherwise.
     */
    public final void restoreSelections(TwoPlayerBoardGameSettings settings) {
        AIDifficulty difficulty = settings.getDifficulty();
        DispatchHolder holder = difficultyOptions;

        int difficultyIndex = indexOf(holder, difficulty);
        aiDifficultySelect.setSelectedIndex(difficultyIndex);

        TimeConstraints constraints = settings.getTimeConstraints();
        if (hasTimeChoice()) {
            int timeIndex = indexOf(timeOptions, constraints);
            timeLimitSelect.setSelectedIndex(timeIndex);
        }

        GameSide humanSide = settings.getHumanSide();
        if (hasSideChoice()) {
            int sideIndex = indexOf(sideOptions, humanSide);
            playerSideSelect.setSelectedIndex(sideIndex);
        }

        restoreWeiqiSelections(settings);
    }

    /** Shows the settings in the boxes: the same as restoreSelections. */
    public final void applySettings(TwoPlayerBoardGameSettings settings) {
        restoreSelections(settings);
    }
}
