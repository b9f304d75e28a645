/*
 * Drives a looping demo through a game screen, one stage per runDemoStep call: start or resume a
 * game, play three bursts of random legal moves, start a new game, then open the settings screen
 * and its save and load menu. setupStep picks the stage and wraps after six calls, so the seventh
 * call starts the cycle again.
 */
package com.rensalix.sittuyin;

import com.rensalix.serializable.sittuyin.models.SittuyinPieceMove;

import java.util.ArrayList;
import java.util.Random;

import boardgame.BoardGame;
import app.game.screen.GameScreen;

public final class DemoScript {

    public final GameController session;
    public final Random random = new Random(173593L);
    public final boolean verbose;
    public int setupStep = 0;
    /** Set while the demo runs; undo and mute are locked then. */
    public boolean active;
    /** Set when the demo unlocks everything (a full coin balance). */
    public boolean unlocked;

    public DemoScript(GameController session) {
        this.session = session;
        this.verbose = false;
    }

    public final void runDemoStep(final GameScreen screen) {
        if (setupStep == 0) {
            // Reseeding at the start of each cycle makes the random move choices come from the
            // same number sequence every time around.
            random.setSeed(173593L);
            screen.resumeOrStartGame ();
        } else if (setupStep == 1) {
            playRandomMoves(screen, 40);
        } else if (setupStep == 2) {
            playRandomMoves(screen, 40);
        } else if (setupStep == 3) {
            playRandomMoves(screen, 60);
        } else if (setupStep == 4) {
            screen.startGame();

        } else if (setupStep == 5) {
            screen.setActiveScreen(screen.settingsScreen);
            screen.showSaveLoadMenu(null);
        }

        setupStep = (setupStep + 1) % 6;
    }

    /**
     * Picks each move uniformly from the current legal moves; once the game is over the remaining
     * iterations do nothing, and the screen is reloaded once after the loop rather than after each
     * move.
     */
    public final void playRandomMoves(GameScreen screen, int count) {
        for (int i = 0;
             i < count;
             ++i) {
            final GameController gameSession = this.session;
            BoardGame game = (BoardGame) gameSession.game;
            if (!game.status().isOver()) {
                ArrayList moves = ((BoardGame) gameSession.game).legalMoves();
                int index = random.nextInt(moves.size());
                gameSession.makeMove((SittuyinPieceMove) moves.get(index));
            }
        }
        screen.reloadBoard();
    }

    /**
     * Tells the player that undo and mute are locked while the demo runs.
     */
    public final void showLockedMessage(GameScreen screen) {
        screen.showDialog(new app.ui.ServiceConfig(screen.game.translator.translate("Locked in the demo")));
    }
}
