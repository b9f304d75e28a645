/*
 * Builds one player's actors once in the constructor and places them all in content. They are
 * positioned in onLayout from the group's current width and height, so they follow whatever size
 * the board layout gives content. clear resets the texts and the indicator without rebuilding
 * anything.
 */
package app.rpc;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;

import app.core.BaseUtils;
import app.gfx.Drawables;
import app.theme.ThemeKey;
import app.ui.ConstantProvider;
import app.ui.UiFactory;
import game.ui.ClippedGroup;
import game.ui.RoundedBorderActor;

/**
 * One player's strip beside the board: a rounded border, the avatar, the name, the clock and a
 * turn indicator, all in content (the group the board layout places). A click on the strip runs
 * onClick.
 */
public final class PlayerPanel {
    public final ClippedGroup content;
    public final Object border;
    public final Object avatar;
    public final Object nameLabel;
    public final Object timerLabel;
    public final Object turnIndicator;
    public final Object statusActor;

    public PlayerPanel(ThemeKey theme, AssetManager assets, UiFactory factory, Runnable onClick) {
        // The border, both labels and the indicator take their colours from the theme's resolved
        // ids once, here; later theme changes do not reach these actors.
        int textColor = theme.resolveIds().textColor();
        final RoundedBorderActor border = new RoundedBorderActor(BaseUtils.toColor(theme.resolveIds().backgroundId()), 8f);
        final Image avatar = new Image();
        avatar.setScaling(Scaling.fit);
        final Label nameLabel = factory.createLabel("", factory.fonts.regularFont(), new ConstantProvider(textColor, 0));
        final Label timerLabel = factory.createLabel("", factory.fonts.regularFont(), new ConstantProvider(textColor, 0));
        final Image turnIndicator = new Image(Drawables.solid(Color.WHITE));
        turnIndicator.setColor(BaseUtils.toColor(theme.resolveIds().accentId()));
        // The indicator starts hidden, the same state clear leaves it in.
        turnIndicator.setVisible(false);
        this.content = new ClippedGroup() {
            @Override
            public void onLayout() {
                float width = getWidth();
                float height = getHeight();
                // Every offset scales with the height. For example, at width 400 and height 100:
                // pad is 10; the avatar is an 80-by-80 square at (10, 10); the name sits at (100,
                // 50) and the clock at (100, 10); mark is 25; the indicator is a 25-by-25 square
                // at (365, 37.5).
                float pad = height * 0.1f;
                border.setBounds(0, 0, width, height);
                avatar.setBounds(pad, pad, height - 2 * pad, height - 2 * pad);
                // The text starts at x = height, just past the square avatar area, which ends at
                // height minus pad.
                nameLabel.setPosition(height, height / 2);
                timerLabel.setPosition(height, pad);
                float mark = height / 4;
                turnIndicator.setBounds(width - mark - pad, (height - mark) / 2, mark, mark);
            }
        };
        // Actors draw in the order they are added, so the border goes first and stays behind the
        // avatar, labels and indicator.
        content.addActor(border);
        content.addActor(avatar);
        content.addActor(nameLabel);
        content.addActor(timerLabel);
        content.addActor(turnIndicator);
        content.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                onClick.run();
            }
        });
        // The fields are typed Object, so clear casts them back to Label and Image.
        this.border = border;
        this.avatar = avatar;
        this.nameLabel = nameLabel;
        this.timerLabel = timerLabel;
        this.turnIndicator = turnIndicator;
        this.statusActor = null;
    }

    /**
     * Empties the name and the clock and hides the turn indicator.
     */
    public void clear() {
        ((Label) nameLabel).setText("");
        ((Label) timerLabel).setText("");
        ((Image) turnIndicator).setVisible(false);
    }
}
