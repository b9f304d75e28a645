/*
 * Persists the chosen piece set under "boardPieceSet" through PreferenceSetting.apply, offering
 * the items of the injected ItemList and defaulting to "_sittuyinbr".
 */
package app.game;

import app.build.PlatformBinding;
import events.EventBus;
import app.events.PropertyUpdateEvent;
import events.TypedEvent;
import app.host.GameHost;
import app.loader.LoaderB;
import app.promo.DeviceDetector;
import app.promo.GameState;
import app.game.screen.GameScreen;

import com.rensalix.sittuyin.PieceImageNamer;

import java.util.List;

public final class PieceSetSetting extends PreferenceSetting {
   public final ItemList pieceSetList;
   public final PieceImageNamer pieceSetHolder;

   @SuppressWarnings({"unused"})
   public PieceSetSetting(
      LoaderB gameHost,
      EventBus boardHolder,
      PlatformBinding preferences,
      EventBus eventBus,
      DeviceDetector platform,
      GameState localeHolder,
      ItemList itemList,
      PieceImageNamer pieceSetHolder
   ) {
      super(gameHost, boardHolder, preferences, eventBus, platform, localeHolder);
      this.pieceSetList = itemList;
      this.pieceSetHolder = pieceSetHolder;
   }

   @Override
   public final String getDefaultValue() {
      return "_sittuyinbr";
   }

   @Override
   public final TypedEvent createAction() {
      return new PropertyUpdateEvent(23);
   }

   @Override
   public final void onApply(ResultEntry result) {
      // The cast requires every option in pieceSetList to be a PieceSetItem. The chosen set is
      // copied into the shared image namer before the pieces are redrawn.
      PieceSetItem pieceSet = (PieceSetItem)result;
      this.pieceSetHolder.suffix = pieceSet.pieceSet;
      // The refresh runs only when a screen is current; with none, only the namer's suffix
      // changes. A non-null current screen must be a GameScreen, or the cast throws.
      GameHost host = (GameHost)this.game.current;
      if (host != null) {
         ((GameScreen)host).refreshPieces();
      }

   }

   @Override
   public final List getOptions() {
      return this.pieceSetList.items;
   }

   @Override
   public final String getPrefKey() {
      return "boardPieceSet";
   }

   /** Chooses the piece set: the same as apply. */
   public final void select(ResultEntry pieceSet) {
      apply(pieceSet);
   }
}
