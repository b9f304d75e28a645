package com.rensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.game.TutorialPage;
import app.game.screen.GameScreen;
import text.KeyFormatter;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    /**
     * From the start, the game menu's help shows the first slide; next steps forward, previous
     * steps back and wraps from the first slide to the last; the video button asks first, then
     * opens the tutorial video.
     */
    @Test
    public void helpSlidesStepForwardAndBackAndTheVideoLinkOpensAnIntent() {
        StartHarness app = new StartHarness();
        GameScreen screen = app.screen;
        StartHarness.frames(180);
        app.tap(app.button(KeyFormatter.format(8)));
        app.tap(app.button(KeyFormatter.selectionKey(1)));
        TutorialPage help = screen.twoPlayerScreen;
        assertSame(help, screen.peekScreen());
        assertEquals("Slide1.jpeg", slide(help));

        app.tap(app.button(KeyFormatter.format(40)));
        assertEquals("Slide2.jpeg", slide(help));
        app.tap(app.button(KeyFormatter.format(41)));
        app.tap(app.button(KeyFormatter.format(41)));
        assertEquals("Slide7.jpeg", slide(help));

        app.tap(app.button(KeyFormatter.format(45)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Would you like to watch a tutorial video on Youtube?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StartHarness.frames(10);
        Intent video = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("www.youtube.com", video.getData().getHost());
    }

    /** The file name of the slide on show. */
    static String slide(TutorialPage page) {
        Texture shown = ((TextureRegionDrawable) page.image.getDrawable()).getRegion().getTexture();
        return page.assets.getAssetFileName(shown);
    }
}
