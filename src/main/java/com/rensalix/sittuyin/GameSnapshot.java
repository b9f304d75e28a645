/*
 * Pairs a game state with a move list; the list passed in is stored as is, so later changes to it
 * show through.
 */
package com.rensalix.sittuyin;

import state.GameStateData;

import java.util.ArrayList;
import java.util.List;

public final class GameSnapshot {

    public final GameStateData state;
    public final List moves;

    public GameSnapshot(GameStateData gameState,
                        ArrayList moveList) {
        this.state = gameState;
        this.moves = moveList;
    }

}
