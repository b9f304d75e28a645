/*
 * Applies a chosen board background: it loads the item's image onto the current GameScreen and
 * stores the choice under "theme". When the item's ThemeKey differs from the current one, it also
 * updates the shared ThemeHolder and sends a ThemeChangedEvent. The options come from one
 * BoardThemes registry, picked by the board ThemeKey given at construction.
 */
package app.game;

import app.assets.AssetLoader;
import app.build.PlatformBinding;
import events.EventBus;
import app.events.PropertyUpdateEvent;
import app.events.ThemeChangedEvent;
import events.TypedEvent;
import app.gfx.Drawables;
import app.host.GameHost;
import app.loader.LoaderB;
import app.promo.DeviceDetector;
import app.promo.GameState;
import app.game.screen.GameScreen;
import app.theme.Palette;
import app.theme.ThemeHolder;
import app.theme.ThemeKey;

import com.badlogic.gdx.graphics.Texture;

import java.util.List;

public final class ThemeSetting extends PreferenceSetting {
   public final ThemeHolder themeHolder;
   public final StateSource pieceStore;
   public final ThemeKey boardHolder;

   @SuppressWarnings({"unused"})
   public ThemeSetting(
      ThemeKey themeKey,
      LoaderB gameHost,
      ThemeHolder themeReceiver,
      EventBus themeChanger,
      PlatformBinding preferences,
      EventBus eventBus,
      StateSource pieceStore,
      DeviceDetector platform,
      GameState localeHolder
   ) {
      super(gameHost, themeChanger, preferences, eventBus, platform, localeHolder);
      this.boardHolder = themeKey;
      this.themeHolder = themeReceiver;
      this.pieceStore = pieceStore;
   }

   @Override
   public final String getDefaultValue() {
      return "background_bagan.jpg";
   }

   @Override
   public final TypedEvent createAction() {
      return new PropertyUpdateEvent(12);
   }

   @Override
   public final void onApply(ResultEntry entry) {
      ThemeItem theme = (ThemeItem)entry;
      // The current screen must be a GameScreen; the texture is loaded through that screen's
      // AssetManager.
      GameHost host = (GameHost)this.game.get();
      String imagePath = ThemeItem.imagePath(theme, this.prefs, this.locale);
      GameScreen screen = (GameScreen)host;
      Texture texture = AssetLoader.load(screen.resources.assetManager, imagePath, Texture.class, true);
      Drawables.setTexture(screen.backgroundImage, texture);
      ThemeHolder holder = this.themeHolder;
      ThemeKey prevKey = holder.currentKey;
      ThemeKey newKey = theme.themeKey;
      // Reselecting a background with the same key swaps the image but sends no ThemeChangedEvent.
      // Objects.equal also treats two null keys as equal.
      if (!com.google.common.base.Objects.equal(newKey, prevKey)) {
         holder.currentKey = newKey;
         ThemeChangedEvent changed = new ThemeChangedEvent();
         holder.events.dispatch(changed);
      }

   }

   @Override
   public final List getOptions() {
      ThemeKey highKey = Palette.highThemeKey;
      // Keys are compared by reference. boardHolder is fixed at construction, so the list never
      // changes for this instance. For example, Palette.plainThemeKey yields the 41 fantasy items,
      // and an unmatched key yields the 44 standard ones.
      ThemeKey key = this.boardHolder;
      // Each board theme key has its own list of backgrounds
      return (key == highKey ? BoardThemes.standardSets
            : key == Palette.defaultThemeKey ? BoardThemes.kidsSets
            : key == Palette.plainThemeKey ? BoardThemes.fantasySets
            : key == Palette.accentThemeKey ? BoardThemes.cuteSets
            : key == Palette.contrastThemeKey ? BoardThemes.classicSets
            : BoardThemes.standardSets).entries;
   }

   @Override
   public final String getPrefKey() {
      return "theme";
   }
}
