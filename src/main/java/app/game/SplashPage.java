/*
 * Splash screen showing splashimage.jpg, scaled to fit, over a solid colour from the injected
 * ColorHolder. The constructor lays it out once through resize.
 */
package app.game;

import app.assets.AssetLoader;
import app.gfx.Drawables;
import layout.LayoutSize;
import logging.LoggerFactory;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;

public final class SplashPage extends BaseScreen {
   public final Image image;
   public final ColorHolder background;

   public SplashPage(LoggerFactory loggerFactory, AssetManager assets, LayoutSize layout, ColorHolder startScreenBackground) {
      loggerFactory.getLogger(SplashPage.class);
      this.background = startScreenBackground;
      Texture icon = AssetLoader.load(assets, "splashimage.jpg", Texture.class, true);
      this.image = new Image(Drawables.fromTexture(icon), Scaling.fit);
      this.setBackground(Drawables.fromColor(startScreenBackground.color));
      this.resize(layout);
   }

   @Override
   public final String getName() {
      return "Splash";
   }

   @Override
   public final boolean isTransparent() {
      return false;
   }

   @Override
   public final void resize(LayoutSize layout) {
      // Children are cleared before the image is added again, so repeated resizes keep exactly one
      // image, sized to the new width.
      this.validate();
      this.clearChildren();
      this.add(this.image).prefWidth(layout.width);
   }
}
