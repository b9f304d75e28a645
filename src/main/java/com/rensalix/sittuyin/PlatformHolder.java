/*
 * Holds one Platform in a final field, set once by the constructor.
 */
package com.rensalix.sittuyin;

import platform.Platform;

public final class PlatformHolder {
   public final Platform platform;

   public PlatformHolder(Platform platform) {
      this.platform = platform;
   }
}
