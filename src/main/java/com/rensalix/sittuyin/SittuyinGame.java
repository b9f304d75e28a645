/*
 * Game subtype with no members of its own; SittuyinBoardState implements it.
 */
package com.rensalix.sittuyin;

import boardgame.Game;

public interface SittuyinGame extends Game {
}
