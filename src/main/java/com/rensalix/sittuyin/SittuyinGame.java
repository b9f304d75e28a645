package com.rensalix.sittuyin;

import game.Game;

/**
 * Sittuyin-specific game type; it adds no members to Game.
 */
public interface SittuyinGame extends Game {
}
