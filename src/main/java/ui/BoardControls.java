package ui;

import app.ui2.PanelSettings;

/**
 * The panel settings the game screen is given (PanelDefaults makes it; SittuyinBinding kind 6 binds
 * it). No member is read.
 */
public final class BoardControls implements PanelSettings {
}
