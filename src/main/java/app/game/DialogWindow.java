/*
 * An opaque screen that, on each resize, ignores the size it is given and recentres itself inside
 * its parent by measuring both.
 */
package app.game;

import app.layout.LayoutUtil;
import util.BitMask;
import com.badlogic.gdx.scenes.scene2d.Group;
import layout.LayoutSize;

public final class DialogWindow extends BaseScreen {
   @Override
   public String getName() {
      return "DialogWindow";
   }

   @Override
   public boolean isTransparent() {
      return false;
   }

   @Override
   public void resize(LayoutSize size) {
      // Validating first lets the measurement below see the current layout, and turning
      // fill-parent off keeps the window at its own size.
      this.validate();
      this.setFillParent(false);
      Group parent = this.getParent();
      if(parent != null) {
         LayoutSize ownSize = LayoutUtil.measure(this);
         LayoutSize parentSize = LayoutUtil.measure(parent);
         // centre the window inside its parent
         float left = parentSize.width / 2.0F - ownSize.width / 2.0F + 0.0F;
         float halfWidth = ownSize.width / 2.0F;
         float bottom = parentSize.height / 2.0F - ownSize.height / 2.0F + 0.0F;
         float halfHeight = ownSize.height / 2.0F;
         // Adding the half sizes turns the corner into the centre: a 400x200 window in a 1000x600
         // parent gives left 300, bottom 200, and the point (500, 300).
         BitMask.setPosition(this, left + halfWidth, bottom + halfHeight);
      }
   }
}
