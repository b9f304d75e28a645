/*
 * Square selectable panel, sized 120 by 120 at construction. A hidden rounded indicator fills its
 * bounds and an optional centered label shows the text. Selecting shifts the child positions and
 * shows the indicator, and highlighting scales the whole panel. Colors come from Palette at
 * construction and from a ColorScheme through applyTheme. The constructor adds a click handler to
 * the panel and a conditional listener whose callback targets this panel.
 */
package game.ui;

import scheme.ColorScheme;

import callbacks.Callback;

import palette.Palette;

import app.ui.ConstantProvider;
import app.ui.MiscProvider;
import app.ui.UiFactory;

import events.ConditionalListener;
import events.EventBus;

import input.ClickHandler;

import text.KeyFormatter;

import app.layout.LayoutUtil;
import util.BitMask;

import layout.LayoutSize;

import anim.Animation;

import logging.LoggerFactory;

import colorutil.ColorUtils;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public final class TileInfoPanel extends ClippedGroup implements Highlightable {
  /**
   * Initial indicator color, replaced by the palette's indicator color at the end of the
   * constructor.
   */
  public static final Color GRAY = Color.valueOf("#c0c0c0");
  public final RoundedBorderActor indicator;
  public final Image iconImage;
  public final boolean primary;
  public final Label label;
  public final Label topLabel;
  public final EventBus gameState;
  public final Animation animator = new Animation();
  public final Runnable onSelect;
  public boolean selected = false;
  public boolean hovered = false;

  public TileInfoPanel(
      LoggerFactory loggers,
      EventBus gameState,
      AssetManager assets,
      UiFactory uiFactory,
      EventBus eventBus, // EventBus for gameState
      String text,
      Runnable onSelect) {
    this.primary = true;

    loggers.getLogger(TileInfoPanel.class);
    // The field is set from the eventBus argument, while the listener below is registered on the
    // gameState parameter, which shadows this field inside the constructor.
    this.gameState = eventBus;

    // Border width 0 makes the indicator a plain filled rectangle; it stays hidden until
    // setSelected(true).
    indicator = new RoundedBorderActor(GRAY, 0);
    addActor(indicator);
    indicator.setVisible(false);

    iconImage = null;

    topLabel = null;

    if (text != null) {
      int primaryColor = Palette.primary;
      label = uiFactory.createLabel(
          text, uiFactory.fonts.labelFont, new ConstantProvider(primaryColor, 0));
      label.setAlignment(Align.center, Align.center);
      addActor(label);
    } else {
      label = null;
    }

    this.onSelect = onSelect;

    // setSize fires sizeChanged and therefore onLayout, so the label and indicator are already
    // positioned before any listener is added.
    setSize(120, 120);

    addListener(new ClickHandler(this, 2));

    gameState.addListener(
        new ConditionalListener(1, new MiscProvider(22), new Callback(this, 2)));

    int primaryColor = Palette.primary;
    int secondaryColor = Palette.secondary;
    int indicatorColor = Palette.indicator;
    if (!primary) {
      primaryColor = secondaryColor;
    }
    if (label != null) {
      label.getStyle().fontColor = ColorUtils.colorFromArgb(primaryColor);
    }
    indicator.color = ColorUtils.colorFromArgb(indicatorColor);
  }

  public final void setSelected(boolean selected) {
    this.selected = selected;
    // Labels are laid out again first because their lift depends on selected.
    layoutLabels();
    boolean indicatorVisible = this.selected && primary;
    indicator.setVisible(indicatorVisible);
  }

  public final void applyTheme(ColorScheme scheme) {
    int mixedL = primary ? scheme.primary : scheme.secondary;
    if (topLabel != null) {
      topLabel.getStyle().fontColor = ColorUtils.colorFromArgb(mixedL);
    }
    if (label != null) {
      label.getStyle().fontColor = ColorUtils.colorFromArgb(mixedL);
    }
    Color indicatorColor = ColorUtils.colorFromArgb(scheme.indicator);
    indicator.color = indicatorColor;
  }

  public final void layoutLabels() {
    // lift is 1 only for a selected primary panel, otherwise 0. It is passed as the last offsetFor
    // argument, as is for x and negated for y.
    float lift = 0;
    if (selected) {
      if (primary) lift = 1f;
    }
    if (iconImage != null) {
      LayoutSize iconSize = LayoutUtil.measure(iconImage);
      LayoutSize panelSize = currentSize(); // Use ClippedGroup.currentSize()
      float x = panelSize.width / 2f;
      float y = panelSize.height / 2f;
      // x and y start as the panel center, e.g. 60 for a 120-wide panel, and are then replaced by
      // half the child's size plus the offset computed for that center.
      x = iconSize.width / 2f + KeyFormatter.offsetFor(iconSize.width, 2, x, lift);
      y = iconSize.height / 2f + KeyFormatter.offsetFor(iconSize.height, 2, y, -lift);
      BitMask.setPosition(iconImage, x, y);
    }
    if (label != null) {
      LayoutSize labelSize = LayoutUtil.measure(label);
      LayoutSize panelSize = currentSize(); // Use ClippedGroup.currentSize()
      float x = panelSize.width / 2f;
      float y = panelSize.height / 2f;
      x = labelSize.width / 2f + KeyFormatter.offsetFor(labelSize.width, 2, x, lift);
      // The label's y argument adds 8, giving 8 when unselected and 7 when a primary panel is
      // selected.
      y = labelSize.height / 2f + KeyFormatter.offsetFor(labelSize.height, 2, y, -lift + 8f);
      BitMask.setPosition(label, x, y);
    }
    if (topLabel != null) {
      LayoutSize topLabelSize = LayoutUtil.measure(topLabel);
      LayoutSize panelSize = currentSize(); // Use ClippedGroup.currentSize()
      float x = panelSize.width / 2f;
      float y = panelSize.height / 2f;
      x = topLabelSize.width / 2f + KeyFormatter.offsetFor(topLabelSize.width, 2, x, lift);
      y = topLabelSize.height / 2f + KeyFormatter.offsetFor(topLabelSize.height, 2, y, -lift);
      BitMask.setPosition(topLabel, x, y);
    }
  }

  @Override
  public final void onLayout() {
    if (iconImage != null) {
      // The icon is square and inset 10 on each side, so a 120-wide panel gives a 100 by 100 icon.
      float iconWidth = currentSize().width - 10 * 2; // Use ClippedGroup.currentSize()
      iconImage.setSize(iconWidth, iconWidth);
    }
    layoutLabels();
    // The indicator is resized to the full panel before it is measured and positioned, so its
    // border follows every resize.
    indicator.setSize(currentSize().width, currentSize().height); // Use ClippedGroup.currentSize()
    LayoutSize indicatorSize = LayoutUtil.measure(indicator);
    LayoutSize panelSize = currentSize(); // Use ClippedGroup.currentSize()
    float x = indicatorSize.width / 2f
        + KeyFormatter.offsetFor(indicatorSize.width, 2, panelSize.width / 2f, 0);
    float y = indicatorSize.height / 2f
        + KeyFormatter.offsetFor(indicatorSize.height, 2, panelSize.height / 2f, 0);
    BitMask.setPosition(indicator, x, y);
  }

  @Override
  public final Animation getAnimator() {
    return animator;
  }

  @Override
  public final void highlight() {
    setScale(1.3f);
  }

  @Override
  public final void unhighlight() {
    setScale(1);
  }

  /** The same as applyTheme (the theme's palette changed). */
  public final void setPalette(ColorScheme scheme) {
    applyTheme(scheme);
  }
}
