/*
 * Fills a StyleRegistry with widget styles drawn from the neon-ui.json skin and then applies them.
 * Index 0 loads the skin synchronously, makes text button variants by copying and adjusting the
 * skin's default style, adjusts the select box, check box, window and label styles, stores the
 * slider and scroll pane styles, and finally calls applyStyles. Any other index only calls
 * applyStyles, so the registry's style fields keep whatever index 0 last stored.
 */
package app.ui;

import palette.Palette;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import fonts.FontUtils;

import skin.Skin2;

import graphics.ColorConverter;

// Loads the skin and builds the styles of the registry (index 0), or only reapplies them.
public final class SkinLoader implements Runnable {
    /**
     * 0 loads and builds the styles; any other value only reapplies them.
     */
    public final int index;
    public final StyleRegistry registry;

    public SkinLoader(StyleRegistry registry, int index) {
        this.index = index;
        this.registry = registry;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                {
                    StyleRegistry registry = this.registry;
                    AssetManager assetManager = registry.assetManager;
                    assetManager.load("neon-ui.json", Skin.class);
                    // finishLoading blocks until the queued skin is ready; AssetManager.get would
                    // throw for an asset that has not finished loading.
                    assetManager.finishLoading();
                    FontUtils.setScale(
                            (registry.skin = (Skin) assetManager.get("neon-ui.json")).get("font", BitmapFont.class),
                            1.0F);
                    FontUtils.setScale(registry.skin.get("font-over", BitmapFont.class), 1.0F);
                    FontUtils.setScale(registry.skin.get("font-pressed", BitmapFont.class), 1.0F);
                    TextButton.TextButtonStyle style = registry.skin.get(TextButton.TextButtonStyle.class);
                    registry.textButtonStyle = style;
                    // The offsets are set before the copies below, so secondaryTextButtonStyle
                    // inherits 8 while the flat variant overrides them.
                    style.unpressedOffsetY = 8.0F;
                    style.pressedOffsetY = 8.0F;
                    style.checkedOffsetY = 8.0F;
                    registry.imageButtonStyle = registry.skin.get(ImageButton.ImageButtonStyle.class);
                    // Each copy constructor makes a separate style object, so changing a copy's
                    // font or offsets leaves textButtonStyle untouched.
                    registry.secondaryTextButtonStyle = new TextButton.TextButtonStyle(registry.textButtonStyle);
                    TextButton.TextButtonStyle flatStyle = registry.flatTextButtonStyle =
                            new TextButton.TextButtonStyle(registry.textButtonStyle);
                    Skin2 fonts = registry.fonts;
                    flatStyle.font = fonts.largeFont;
                    TextButton.TextButtonStyle flat = registry.flatTextButtonStyle;
                    flat.unpressedOffsetY = 0.0F;
                    flat.pressedOffsetY = 0.0F;
                    flat.checkedOffsetY = 0.0F;
                    (registry.compactTextButtonStyle = new TextButton.TextButtonStyle(flat)).font = fonts.regularFont();
                    new TextButton.TextButtonStyle(registry.compactTextButtonStyle).fontColor =
                            ColorConverter.colorFromArgb(Palette.DEFAULT);
                    (registry.selectBoxStyle = registry.skin.get(SelectBox.SelectBoxStyle.class)).font =
                            fonts.regularFont();
                    registry.selectBoxStyle.listStyle.font = fonts.regularFont();
                    // Adds 20 units of top and bottom height to the list's selection drawable,
                    // which makes each highlighted row in the dropdown taller.
                    registry.selectBoxStyle.listStyle.selection.setTopHeight(20.0F);
                    registry.selectBoxStyle.listStyle.selection.setBottomHeight(20.0F);
                    (registry.checkBoxStyle = registry.skin.get(CheckBox.CheckBoxStyle.class)).font =
                            fonts.regularFont();
                    // The slider style is looked up by the name default-horizontal instead of the
                    // default name.
                    registry.barStyle = registry.skin.get("default-horizontal", Slider.SliderStyle.class);
                    registry.scrollPaneStyle = registry.skin.get(ScrollPane.ScrollPaneStyle.class);
                    // The Window and Label styles are edited inside the skin instead of being
                    // stored, so widgets later created from the skin's default styles get the
                    // regular font.
                    registry.skin.get(Window.WindowStyle.class).titleFont = fonts.regularFont();
                    registry.skin.get(Label.LabelStyle.class).font = fonts.regularFont();
                    // Runs last, after every registry field above has been assigned.
                    registry.applyStyles();
                    return;
                }
            default:
                registry.applyStyles();
                return;
        }
    }
}
