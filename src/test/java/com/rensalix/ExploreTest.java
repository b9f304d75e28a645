package com.rensalix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.screen.GameScreen;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    @Test
    public void explore() {
        StartHarness app = new StartHarness();
        GameScreen screen = app.screen;
        StartHarness.frames(180);
        app.tap(app.button(text.KeyFormatter.format(8)));
        dump((com.badlogic.gdx.scenes.scene2d.Group) screen.peekScreen(), "");
        app.tap(app.button(text.KeyFormatter.key(38)));
        System.out.println("EXPLORE top " + screen.peekScreen());
        dump((com.badlogic.gdx.scenes.scene2d.Group) screen.peekScreen(), "");
    }
    static void dump(com.badlogic.gdx.scenes.scene2d.Group g, String ind) {
        for (com.badlogic.gdx.scenes.scene2d.Actor a : g.getChildren()) {
            if (!a.isVisible()) continue;
            System.out.println("EXPLORE " + ind + a.getClass().getSimpleName() + " " + (a instanceof com.badlogic.gdx.scenes.scene2d.ui.TextButton ? ((com.badlogic.gdx.scenes.scene2d.ui.TextButton) a).getText() : a instanceof com.badlogic.gdx.scenes.scene2d.ui.Label ? ((com.badlogic.gdx.scenes.scene2d.ui.Label) a).getText() : "") + " @" + a.getX() + "," + a.getY() + " " + a.getWidth() + "x" + a.getHeight());
            if (a instanceof com.badlogic.gdx.scenes.scene2d.ui.TextButton) continue;
            if (a instanceof com.badlogic.gdx.scenes.scene2d.Group) dump((com.badlogic.gdx.scenes.scene2d.Group) a, ind + "  ");
        }
    }
}
