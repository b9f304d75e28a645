/*
 * Setup screen for a game between two local players. It relies on GameSetupScreen for its
 * controls. It answers the base class's questions with fixed values and reads or writes only the
 * time limit control and the restored selections. buildSettings turns the current control values
 * into settings. applySettings goes the other way and loads stored settings back into the
 * controls.
 */
package app.game;

import app.build.GameVariant;
import app.host.GameHost;
import app.launcher.PlayerMode;
import layout.LayoutSize;
import skin.Skin2;
import app.options.OverrideMode;
import app.ui.UiFactory;
import com.rensalix.serializable.settings.AIDifficultyRenderingConfigurator;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.sittuyin.EmptyMarker;

public final class TwoPlayerGameScreen extends GameSetupScreen {

    @Override
    public final String getName() {
        return "New 2 Player Game";
    }

    @Override
    public final String getTitle() {
        return localizer.translate("Two Player");
    }

    @Override
    public final boolean isTransparent() {
        return false;
    }

    /**
     * There is no computer opponent in this mode, so this is always false.
     */
    @Override
    public final boolean hasAiOpponent() {
        return false;
    }

    /**
     * No side choice is offered, so this is always false.
     */
    @Override
    public final boolean hasSideChoice() {
        return false;
    }

    /**
     * The time limit is the only one of the three choices offered.
     */
    @Override
    public final boolean hasTimeChoice() {
        return true;
    }

    @Override
    public final TwoPlayerBoardGameSettings buildSettings() {

        // The selected index is used directly as a position in TIME_CONSTRAINTS, so the dropdown
        // order must match the array. An index outside the array throws.
        TimeConstraints timeConstraints = TimeOptions.TIME_CONSTRAINTS[timeLimitSelect.getSelectedIndex()];
        // The base settings for two players are passed through applyCustomSettings before they are
        // returned.
        return applyCustomSettings(TwoPlayerBoardGameSettings.twoPlayer(timeConstraints));
    }

    /// Loads the given settings into the controls.
    public final void applySettings(TwoPlayerBoardGameSettings settings) {
        final TimeConstraints timeConstraints = settings.getTimeConstraints();
        // The reverse lookup searches timeOptions, so timeOptions must keep the same order as
        // TIME_CONSTRAINTS for a round trip to select the same entry.
        timeLimitSelect.setSelectedIndex(indexOf(timeOptions, timeConstraints));
        restoreWeiqiSelections(settings);
    }

    public TwoPlayerGameScreen(Skin2 localizer, UiFactory uiFactory, EmptyMarker initMarker,
                               GameVariant mode, PlayerMode playerMode, OverrideMode overrideMode,
                               AIDifficultyRenderingConfigurator configurator, GameHost gameHost,
                               LayoutSize size) {
        // Every argument goes to GameSetupScreen unchanged, and it receives the layout size as
        // well.
        super(localizer, uiFactory, initMarker, mode, playerMode, overrideMode, configurator, gameHost, size);
    }
}
