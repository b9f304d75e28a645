package app.ui2;

/**
 * The piece textures the game info panel is given (slot 8 of its context factory).
 */
public interface PanelSettings {
}
