/*
 * Tutorial screen showing the first image of a TutorialContent over its background colour, below a
 * row of buttons. The constructor fills pages with the buttons in display order and then calls
 * resize. Each resize rebuilds the header row and the image for the new layout.
 */
package app.game;

import app.assets.AssetLoader;
import app.gfx.Drawables;
import app.host.GameHost;
import layout.LayoutSize;
import logging.LoggerFactory;
import app.promo.DeviceDetector;
import app.text.StringTable;
import app.tutorial.TutorialContent;
import app.ui.UiFactory;
import game.ui.FadingTextButton;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Scaling;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class TutorialPage extends BaseScreen {
   public final TutorialContent pageData;
   public final ArrayList pages;
   public final UiFactory stylePack;
   public final Image image;
   public final GameHost game;
   public final Locale locale;
   public final AssetManager assets;
   public int index = 0;

   @SuppressWarnings({"unused"})
   public TutorialPage(
      LoggerFactory loggerFactory,
      AssetManager assets,
      UiFactory uiFactory,
      DeviceDetector prefs,
      Locale locale,
      GameHost game,
      LayoutSize layout,
      TutorialContent page
   ) {
      this.assets = assets;
      loggerFactory.getLogger(TutorialPage.class);
      this.pageData = page;
      this.game = game;
      this.locale = locale;
      String backLabel = StringTable.get(2);
      FadingTextButton backBtn = uiFactory.createButton(new ScreenAction(game, 13), backLabel);
      this.pages = new ArrayList();
      // The back button is the only one whose animator is switched on.
      backBtn.animator.active = true;
      this.pages.add(backBtn);
      // imagePaths must hold at least one path, because get(0) below throws on an empty list. With
      // two or more paths, TutorialAction buttons 0 and 1 are added.
      List imageFiles = (List)page.imagePaths;
      if (imageFiles.size() > 1) {
         this.pages.add(uiFactory.createButton(new TutorialAction(this, 0), StringTable.get(41)));
         this.pages.add(uiFactory.createButton(new TutorialAction(this, 1), StringTable.get(40)));
      }

      this.pages.add(uiFactory.createButton(new ScreenAction(game, 16), StringTable.get(4)));
      this.stylePack = uiFactory;
      this.setBackground(Drawables.fromColor(page.backgroundColor));
      this.index = 0;
      // This inserts before the last button, so ScreenAction 16 stays at the end. One image gives
      // [back, action 2, screen 16]; two or more give [back, action 0, action 1, action 2, screen
      // 16].
      this.pages.add(this.pages.size() - 1, uiFactory.bindAction(new TutorialAction(this, 2), StringTable.get(45)));
      this.image = new Image(
         Drawables.fromTexture(AssetLoader.load(assets, (String)imageFiles.get(0), Texture.class, true)), Scaling.fit
      );
      this.resize(layout);
   }

   @Override
   public final String getName() {
      return "Tutorial";
   }

   @Override
   public final boolean isTransparent() {
      return false;
   }

   @Override
   public final void resize(LayoutSize layout) {
      this.validate();
      // Clearing first lets each resize rebuild the layout without stacking duplicate rows.
      this.clearChildren();
      ArrayList pages = this.pages;
      float width = layout.width;
      // Button row across the top, 140 high
      Table header = android.support.v4.media.session.a_2.e(width, 140, pages);
      X2.b_2.j(pages, true);
      this.add(header).prefWidth(width).top();
      this.row();
      // The image takes the remaining space below the header, while Scaling.fit keeps its
      // proportions.
      this.add(this.image).prefWidth(width).expand().fill();
   }
}
