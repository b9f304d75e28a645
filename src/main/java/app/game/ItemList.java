package app.game;

import java.util.List;

/**
 * Holds the option list that PieceSetSetting returns from getOptions.
 */
public final class ItemList {
   public final List items;

   public ItemList(S2.u_2 items) {
      this.items = items;
   }
}
