package app.ui;

import app.factory.TaskRunnable;
import app.factory.ViewRunnable;
import app.loader.LoaderB;
import app.promo.DeviceDetector;
import app.theme.Binding;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import com.rensalix.modules.SizeTable;

import config.ConfigFactory;

import events.ConditionalListener;
import events.EventBus;

import game.ui.FadingImageButton;
import game.ui.FadingTextButton;
import game.ui.ProvidedDependencies;
import game.ui.TileInfoPanel;

import graphics.ColorConverter;

import input.ClickHandler;

import logging.LoggerFactory;

import screens.ScreenRef;

import skin.Skin2;

import values.ValueSupplier;

/**
 * Builds the buttons, labels and panes of the screens in the skin's styles and the theme's
 * colours. A button's action runs on click while the button is enabled; every button is restyled
 * with the others when the styles are applied again.
 */
public final class UiFactory extends StyleRegistry {
    /** The alpha of a button at rest; it shows fully while focused. */
    public static final float BUTTON_ALPHA = 0.9f;

    public final AssetManager assets;
    public final EventBus eventBus;
    public final DeviceDetector deviceDetector;
    public final EventBus uiEventBus;
    /** Button widths for the language of the texts. */
    public final SizeTable metrics;
    public final ProvidedDependencies selectHelper;
    public final LoaderB loader;

    public UiFactory(LoggerFactory loggerFactory, Skin2 fonts, AssetManager assets, EventBus eventBus,
                     DeviceDetector deviceDetector, EventBus uiEventBus, SizeTable metrics, Binding settings,
                     ProvidedDependencies selectHelper, Object keyboardDetector, Object taskRunner, LoaderB loader) {
        super(assets, fonts, settings);
        loggerFactory.getLogger(UiFactory.class);
        this.assets = assets;
        this.eventBus = eventBus;
        this.deviceDetector = deviceDetector;
        this.uiEventBus = uiEventBus;
        this.metrics = metrics;
        this.selectHelper = selectHelper;
        this.loader = loader;
        // The object graph builds the factory before libGDX runs: the skin loads once the app
        // posts its start (SilentEvent, on the bus the fonts load on too, after them).
        uiEventBus.addListener(new ConditionalListener(0, new ConfigFactory(13), new SkinLoader(this, 0)));
    }

    /**
     * A text button in the style and colour the suppliers give, restyled from them whenever the
     * styles are applied again. The focus callback runs when keyboard or controller focus reaches
     * the button.
     */
    public FadingTextButton createButton(String text, Runnable action, ValueSupplier style, ValueSupplier color,
                                         ViewRunnable onFocus) {
        FadingTextButton button =
                new FadingTextButton(text, (TextButton.TextButtonStyle) style.get(), onFocus, BUTTON_ALPHA);
        button.setColor(ColorConverter.colorFromArgb(((Integer) color.get()).intValue()));
        button.addListener(new ClickHandler(new TaskRunnable(this, button, action, 4), 0));
        restylers.add(new ButtonStyler(new ScreenRef(button), style, color, 0));
        return button;
    }

    /** A menu button in the main text style and the theme's primary colour. */
    public FadingTextButton createButton(Runnable action, String text) {
        return createButton(text, action, new UiValueProvider(this, 3), new UiValueProvider(this, 0), null);
    }

    /** A header button (back, menu and the like) in the flat style. */
    public FadingTextButton actionButton(Runnable action, String text) {
        return createButton(text, action, new UiValueProvider(this, 10), new UiValueProvider(this, 11), null);
    }

    /** A header button that stands out, in the main style and the accent colour. */
    public FadingTextButton primaryButton(Runnable action, String text) {
        return createButton(text, action, new UiValueProvider(this, 3), new UiValueProvider(this, 7), null);
    }

    /** A button showing an icon glyph of the icon font. */
    public FadingTextButton createIconButton(Runnable action, String glyph) {
        ValueSupplier flatStyle = new UiValueProvider(this, 10);
        ValueSupplier iconStyle = () -> {
            TextButton.TextButtonStyle style =
                    new TextButton.TextButtonStyle((TextButton.TextButtonStyle) flatStyle.get());
            style.font = fonts.iconFont;
            return style;
        };
        FadingTextButton button = createButton(glyph, action, iconStyle, new UiValueProvider(this, 11), null);
        return button;
    }

    /** A button in the secondary text style. */
    public FadingTextButton createTextButton(Runnable action, String text) {
        return createButton(text, action, new UiValueProvider(this, 6), new UiValueProvider(this, 2), null);
    }

    /** A small button in the compact style. */
    public FadingTextButton createSmallButton(Runnable action, String text) {
        return createButton(text, action, new UiValueProvider(this, 1), new UiValueProvider(this, 2), null);
    }

    /** A list or slot button: the general button under the names its callers use. */
    public FadingTextButton recordButton(String text, Runnable action, ValueSupplier style, ValueSupplier color,
                                         ViewRunnable onFocus) {
        return createButton(text, action, style, color, onFocus);
    }

    public FadingTextButton createTileButton(String text, Runnable action, ValueSupplier style, ValueSupplier color,
                                             ViewRunnable onFocus) {
        return createButton(text, action, style, color, onFocus);
    }

    /** A button for the action, in the secondary style. */
    public FadingTextButton bindAction(Runnable action, String text) {
        return createTextButton(action, text);
    }

    /** An image button showing the texture; its action runs on click. */
    public FadingImageButton imageButton(Texture texture, Runnable action, ViewRunnable onFocus) {
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle(imageButtonStyle);
        style.imageUp = new TextureRegionDrawable(texture);
        FadingImageButton button = new FadingImageButton(style);
        button.addListener(new ClickHandler(new TaskRunnable(this, button, action, 5), 0));
        return button;
    }

    /** Shows another texture on the image button. */
    public void applyTexture(FadingImageButton button, Texture texture, ViewRunnable onFocus) {
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle(button.getStyle());
        style.imageUp = new TextureRegionDrawable(texture);
        button.setStyle(style);
    }

    /** A label in the font and the colour the supplier gives (a packed ARGB int). */
    public Label createLabel(String text, BitmapFont font, ValueSupplier color) {
        Label.LabelStyle style =
                new Label.LabelStyle(font, ColorConverter.colorFromArgb(((Integer) color.get()).intValue()));
        return new Label(text, style);
    }

    public Label createTitleLabel(String text, BitmapFont font, ValueSupplier color) {
        return createLabel(text, font, color);
    }

    public Label styledLabel(String text, BitmapFont font, ValueSupplier color) {
        return createLabel(text, font, color);
    }

    /** A label in the regular font and the theme's primary colour. */
    public Label createLabel(String text) {
        return createLabel(text, fonts.regularFont(), new UiValueProvider(this, 0));
    }

    public Label label(String text) {
        return createLabel(text);
    }

    /** A label for a heading or a value beside one, in the big font. */
    public Label headerLabel(String text) {
        return createLabel(text, fonts.bigFont, new UiValueProvider(this, 0));
    }

    /** A scroll pane around the content, in the skin's style. */
    public ScrollPane scrollPane(Actor content) {
        return new ScrollPane(content, scrollPaneStyle);
    }

    /** Shows the panel. */
    public void showPanel(TileInfoPanel panel) {
        panel.setVisible(true);
    }
}
