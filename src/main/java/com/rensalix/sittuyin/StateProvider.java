/*
 * Wraps whatever source supplies on each get call. When pauseOnFrame is 0 it casts the value to
 * SittuyinGame and returns a StateHolder. For any other value it casts it to Dimension and returns
 * a DimensionHolder.
 */
package com.rensalix.sittuyin;

import com.rensalix.serializable.tile.Dimension;

public final class StateProvider implements javax.inject.Provider {
   public final int pauseOnFrame;
   public final javax.inject.Provider source;

   public StateProvider(javax.inject.Provider source, int pauseOnFrame) {
      this.pauseOnFrame = pauseOnFrame;
      this.source = source;
   }

   @Override
   public final Object get() {
      switch(this.pauseOnFrame) {
      case 0: {
         SittuyinGame game = (SittuyinGame) this.source.get();
         return new StateHolder(game);
      }
      default: {
         Dimension dimension = (Dimension) this.source.get();
         return new DimensionHolder(dimension);
      }
      }
   }
}
