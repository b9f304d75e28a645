/*
 * Provides a group base that notifies registered size listeners on each non-empty resize, then
 * runs the onLayout hook and stores the center as its origin. Drawing is clipped to its bounds,
 * widened horizontally by getClipPadding, only when clipScale differs from 1.
 */
package game.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;

import resize.SizeListener;
import layout.LayoutSize;

import java.util.ArrayList;

// Group that notifies size listeners when resized and clips its drawing when the clip scale isn't 1.
public class ClippedGroup extends Group {
  public final ArrayList<SizeListener> sizeListeners = new ArrayList<>();
  public final float clipScale = 1.f;
  public float originX, originY;

  @Override
  public final void draw(Batch batch, float parentAlpha) {
    boolean scaled = clipScale != 1.f;
    if (scaled) {
      setOriginX(this.originX);
      setOriginY(this.originY);
      clipBegin(
          getX() - getClipPadding(),
          getY() - 0f,
          getWidth() + 2 * getClipPadding(),
          getHeight() + 0f);
    }

    super.draw(batch, parentAlpha);

    if (scaled) {
      clipEnd();
    }
  }

  public final void addSizeListener(SizeListener listener) {
    sizeListeners.add(listener);
  }

  /**
   * Subclasses may override this to widen the clip rectangle by this amount on each side.
   */
  public float getClipPadding() {
    return 0f;
  }

  public final LayoutSize currentSize() {
    return new LayoutSize(getWidth(), getHeight());
  }

  public void onLayout() {}

  @Override
  public void sizeChanged() {
    super.sizeChanged();
    // A resize to 0 by 0 skips listeners, layout and the origin update.
    if (getWidth() == 0 && getHeight() == 0) {
      return;
    }
    LayoutSize size = currentSize();
    for (SizeListener listener : sizeListeners) {
      listener.onSizeChanged();
    }
    // onLayout runs after the listeners, so subclasses lay out children against the new size.
    onLayout();
    // For example, a 120 by 120 group stores origin 60, 60.
    this.originX = getWidth() / 2f;
    this.originY = getHeight() / 2f;
  }
}
