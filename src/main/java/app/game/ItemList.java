/*
 * Holds the list of options that PieceSetSetting offers.
 */
package app.game;

import java.util.List;
import com.google.common.collect.ImmutableList;

public final class ItemList {
   public final List items;

   public ItemList(ImmutableList items) {
      this.items = items;
   }
}
