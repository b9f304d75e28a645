/*
 * Lays out one settings page as a table of three rows: a panel from MenuBuilder sized to the
 * layout width, then a Piece Set button and a Sound Set button that each run a ScreenAction on the
 * host. The constructor stores its collaborators and then calls resize, and each later resize
 * rebuilds every row from scratch for the new width.
 */
package app.game;

import app.build.LicenseType;
import app.host.GameHost;
import app.promo.DeviceDetector;
import app.promo.GameState;
import app.ui.UiFactory;

import events.EventBus;

import layout.LayoutSize;

/**
 * The page of the customisation settings (background theme, board, piece set, sound set) that
 * the choosers change: the header with the back and menu buttons, and the buttons that open the
 * piece-set and sound-set choosers.
 */
public final class ResultsScreen extends BaseScreen {
    public final LicenseType licenseType;
    public final UiFactory uiFactory;
    public final EventBus eventBus;
    public final ThemeSetting themeSetting;
    public final MainController playerSettings;
    public final DeviceDetector deviceDetector;
    public final GameState gameState;
    public final PieceSetSetting pieceSetSetting;
    public final BoardChooserModel boardChooser;
    public final SoundSetChooserModel soundSetChooser;
    public final GameHost host;

    public ResultsScreen(LicenseType licenseType, UiFactory uiFactory, EventBus eventBus, ThemeSetting themeSetting,
                         MainController playerSettings, DeviceDetector deviceDetector, GameState gameState,
                         PieceSetSetting pieceSetSetting, BoardChooserModel boardChooser,
                         SoundSetChooserModel soundSetChooser, Object resultFormatter, Object resultSounds,
                         GameHost host, LayoutSize layout) {
        this.licenseType = licenseType;
        this.uiFactory = uiFactory;
        this.eventBus = eventBus;
        this.themeSetting = themeSetting;
        this.playerSettings = playerSettings;
        this.deviceDetector = deviceDetector;
        this.gameState = gameState;
        this.pieceSetSetting = pieceSetSetting;
        this.boardChooser = boardChooser;
        this.soundSetChooser = soundSetChooser;
        this.host = host;
        // resize is called last because it reads uiFactory and host, which must already be
        // assigned; calling it earlier would hit null fields.
        resize(layout);
    }

    @Override
    public String getName() {
        return "Settings";
    }

    @Override
    public boolean isTransparent() {
        return false;
    }

    @Override
    public void resize(LayoutSize layout) {
        // Clearing first makes resize repeatable; without it each size change would append another
        // panel and two more buttons.
        clearChildren();
        // The panel's preferred width follows layout.width, and expand with top pins it to the top
        // of its cell.
        add(MenuBuilder.createPanel(uiFactory, host, layout.width)).prefWidth(layout.width).expand().top();
        // The choosers this page opens: the piece set (ScreenAction 15) and the sound set (14).
        row();
        // Button labels go through the font set's translate, so the shown text comes from that
        // call rather than from these English keys.
        add(uiFactory.createButton(new ScreenAction(host, 15), uiFactory.fonts.translate("Piece Set"))).expand().top();
        row();
        add(uiFactory.createButton(new ScreenAction(host, 14), uiFactory.fonts.translate("Sound Set"))).expand().top();
    }
}
