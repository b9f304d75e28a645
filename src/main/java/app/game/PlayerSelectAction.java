/*
 * Runnable that shows the results on the game screen for a player chosen by index.
 */
package app.game;

import app.host.GameHost;
import app.game5.PlayerType;
import app.game.screen.GameScreen;

public final class PlayerSelectAction implements Runnable {
   public final int playerIndex;
   public final GameHost game;

   public PlayerSelectAction(GameHost game, int playerIndex) {
      this.playerIndex = playerIndex;
      this.game = game;
   }

   @Override
   public final void run() {
      // Index 0 maps to PLAYER_1 and 1 to PLAYER_2; any other value, negatives included, maps to
      // COMPUTER. game must be a GameScreen, or the cast throws.
      switch(this.playerIndex) {
      case 0:
         PlayerType playerType = PlayerType.PLAYER_1;
         ((GameScreen)this.game).showResults(playerType);
         break;
      case 1:
         playerType = PlayerType.PLAYER_2;
         ((GameScreen)this.game).showResults(playerType);
         break;
      default:
         playerType = PlayerType.COMPUTER;
         ((GameScreen)this.game).showResults(playerType);
      }

   }
}
