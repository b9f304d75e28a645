/*
 * Holds one SittuyinGame in a final field; StateProvider's case 0 builds it.
 */
package com.rensalix.sittuyin;

public final class StateHolder {
   public final SittuyinGame state;

   public StateHolder(SittuyinGame state) {
      this.state = state;
   }
}
