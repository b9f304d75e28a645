package com.rensalix.sittuyin;

import app.game.InfoScreenFactory;

import java.util.ArrayList;

/**
 * The help pages' factory and their slide image names, "Slide1.jpeg" to "Slide7.jpeg".
 */
public final class TutorialSlides {
    public final InfoScreenFactory screenFactory;
    public final ArrayList<String> highlights;

    public TutorialSlides(InfoScreenFactory screenFactory, ArrayList<String> highlights) {
        this.screenFactory = screenFactory;
        this.highlights = highlights;
    }
}
