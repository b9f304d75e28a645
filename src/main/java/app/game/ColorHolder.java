/*
 * Wraps one libGDX Color; SplashPage paints its background with it.
 */
package app.game;

import com.badlogic.gdx.graphics.Color;

public final class ColorHolder {
   public final Color color;

   public ColorHolder(Color color) {
      this.color = color;
   }
}
