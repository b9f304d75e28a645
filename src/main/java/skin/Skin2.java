package skin;

import app.i18n.Localizer;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.I18NBundle;

import com.rensalix.modules.DeferredTask;

import events.EventBus;

import logging.LoggerFactory;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.MissingResourceException;

/**
 * The game's fonts and its translations: the i18n bundles named by the spec, in its locale, and
 * the big font with its medium and small copies and the icon font. Everything is loaded when the
 * skin is built.
 */
public final class Skin2 extends GameSkin {
    public final EventBus eventBus;
    /** The names the screens read the loaded fonts under: titles take the big font. */
    public BitmapFont largeFont;
    public BitmapFont titleFont;
    public BitmapFont titleStyle;
    public BitmapFont font;
    public BitmapFont labelFont;
    public BitmapFont highlightFont;

    public Skin2(Localizer spec, LoggerFactory loggerFactory, AssetManager assets, Object store, EventBus eventBus) {
        super(spec, assets);
        loggerFactory.getLogger(Skin2.class);
        this.eventBus = eventBus;
        new DeferredTask(this, 1).run();
        largeFont = bigFont;
        titleFont = bigFont;
        titleStyle = bigFont;
        font = mediumFont;
        labelFont = mediumFont;
        highlightFont = bigFont;
    }

    /**
     * The text for the key in the first bundle that holds it; the key itself when none does.
     */
    public String translate(String key) {
        for (I18NBundle bundle : bundles.values()) {
            try {
                return bundle.get(key);
            } catch (MissingResourceException e) {
                // Try the next bundle.
            }
        }
        return key;
    }

    /** The same lookup as {@link #translate(String)}. */
    public String localize(String key) {
        return translate(key);
    }

    /** The font for body text and labels. */
    public BitmapFont getFont() {
        return mediumFont;
    }

    /** The font of most labels and buttons. */
    public BitmapFont regularFont() {
        return mediumFont;
    }

    /** The same as translate. */
    public String get(String key) {
        return translate(key);
    }

    /** The skin as the view factory builds it (its spec is the module's Localizer). */
    public Skin2(assets.Assets spec, LoggerFactory loggerFactory, AssetManager assets, Store store, EventBus eventBus) {
        this((Localizer) spec, loggerFactory, assets, (Object) store, eventBus);
    }
}
