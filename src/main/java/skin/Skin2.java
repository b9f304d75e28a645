package skin;

import app.i18n.Localizer;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.I18NBundle;

import com.rensalix.modules.DeferredTask;

import config.ConfigFactory;
import events.ConditionalListener;
import events.EventBus;

import logging.LoggerFactory;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.MissingResourceException;

/**
 * The game's fonts and its translations: the i18n bundles named by the spec, in its locale, and
 * the big font with its medium and small copies and the icon font. Everything is loaded when the
 * app starts.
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
        // The object graph builds the skin before libGDX runs: it loads once the app posts its
        // start (SilentEvent, sticky, from GameApp.create()).
        eventBus.addListener(new ConditionalListener(0, new ConfigFactory(13), (Runnable) this::load));
    }

    /** Loads the bundles and fonts (DeferredTask kind 1) and names the fonts as the screens read them. */
    public void load() {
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

    /**
     * The skin as the view factory builds it: the app's media set first, the module's Localizer
     * (the spec the texts come from) fourth.
     */
    public Skin2(assets.Assets media, LoggerFactory loggerFactory, AssetManager assets, Store spec, EventBus eventBus) {
        this((Localizer) spec, loggerFactory, assets, (Object) media, eventBus);
    }
}
