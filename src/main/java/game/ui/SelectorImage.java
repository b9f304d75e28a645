/*
 * Image for one grid cell that swaps between the selector and no-selector textures, fetched
 * through the asset manager, as it is highlighted or unhighlighted. It starts with the no-selector
 * texture.
 */
package game.ui;

import anim.Animation;

import app.assets.AssetLoader;

import images.ImageUtils;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Coordinate;

public final class SelectorImage extends Image implements Highlightable {
  /**
   * Used by toString to identify the actor.
   */
  public final Coordinate coordinate;
  /** The same cell, as the focus tracking reads it. */
  public final Coordinate item;
  public final Animation animator = new Animation();
  public final AssetManager assets;

  public SelectorImage(Cell position, AssetManager assets) {
    super(AssetLoader.load(assets, "no_selector.png", Texture.class, true));
    this.assets = assets;
    coordinate = position;
    // Both fields refer to the same Cell instance.
    item = position;
  }

  @Override
  public final String toString() {
    return "Selector actor: " + coordinate.toString();
  }

  @Override
  public final void highlight() {
    // Each swap looks the texture up again through the AssetManager instead of keeping a Texture
    // in the actor.
    ImageUtils.setTexture(
        this, AssetLoader.load(assets, "selector.png", Texture.class, true));
  }

  @Override
  public final void unhighlight() {
    ImageUtils.setTexture(
        this, AssetLoader.load(assets, "no_selector.png", Texture.class, true));
  }

  @Override
  public final Animation getAnimator() {
    return animator;
  }
}
