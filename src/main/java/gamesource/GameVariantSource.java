package gamesource;

import app.game4.PieceFactory;

/**
 * The game settings a board's services are given (LayoutDefaults makes it; SittuyinBinding kind 4
 * binds it). No member is read.
 */
public final class GameVariantSource implements PieceFactory {
}
