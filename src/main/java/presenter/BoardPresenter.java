package presenter;

import com.rensalix.sittuyin.BoardModel;

import services.StatsFactory;

/**
 * The presenter of the board view the game module provides (ModuleBinding kind 24); the game
 * services and the board editor hold it.
 */
public final class BoardPresenter implements StatsFactory, settings.SettingsHost {
    public final BoardModel model;

    public BoardPresenter(BoardModel model) {
        this.model = model;
    }
}
