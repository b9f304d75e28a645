package app.ui;

import app.theme.Binding;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import game.ui.FadingImageButton;
import game.ui.FadingTextButton;
import game.ui.ScalingSelectBox;

import skin.Skin2;

import java.util.ArrayList;
import java.util.List;

/**
 * The widget styles of the skin "neon-ui.json" as {@link SkinLoader} sets them up, the theme they
 * are coloured from, and the restyling of every widget built with them when the styles are
 * applied again.
 */
public abstract class StyleRegistry {
    public final AssetManager assetManager;
    public final Skin2 fonts;
    public final Binding settings;
    /** The same theme binding, as the pages read it. */
    public final Binding context;
    /** The same fonts and strings, as the pages read them. */
    public final Skin2 strings;
    /** The libGDX skin, loaded by {@link SkinLoader}. */
    public Skin skin;
    public TextButton.TextButtonStyle textButtonStyle;
    public TextButton.TextButtonStyle secondaryTextButtonStyle;
    public TextButton.TextButtonStyle flatTextButtonStyle;
    public TextButton.TextButtonStyle compactTextButtonStyle;
    public ImageButton.ImageButtonStyle imageButtonStyle;
    public SelectBox.SelectBoxStyle selectBoxStyle;
    public CheckBox.CheckBoxStyle checkBoxStyle;
    public ScrollPane.ScrollPaneStyle scrollPaneStyle;
    public ProgressBar.ProgressBarStyle barStyle;
    /** One restyling task per widget built; each skips its widget once it is gone. */
    public final List<Runnable> restylers = new ArrayList<>();

    protected StyleRegistry(AssetManager assetManager, Skin2 fonts, Binding settings) {
        this.assetManager = assetManager;
        this.fonts = fonts;
        this.settings = settings;
        this.context = settings;
        this.strings = fonts;
    }

    /** Gives every widget built so far its style and colour again. */
    public void applyStyles() {
        for (Runnable restyler : new ArrayList<>(restylers)) {
            restyler.run();
        }
    }

    /** A select box keeps its own copy of the style, as it changes its font when focused. */
    public void restyle(ScalingSelectBox box) {
        box.setStyle(new SelectBox.SelectBoxStyle(selectBoxStyle));
    }

    public void restyle(FadingTextButton button) {
        button.setStyle(textButtonStyle);
    }

    public void restyle(FadingImageButton button) {
        button.setStyle(imageButtonStyle);
    }
}
