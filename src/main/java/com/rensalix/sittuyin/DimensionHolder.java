/*
 * Holds one Dimension in a final field; StateProvider's default case builds it.
 */
package com.rensalix.sittuyin;

import com.rensalix.serializable.tile.Dimension;

public final class DimensionHolder {
   public final Dimension dimension;

   public DimensionHolder(Dimension dimension) {
      this.dimension = dimension;
   }
}
