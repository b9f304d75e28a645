/*
 * Fills a rounded rectangle over the actor's bounds from a center rect, four edge strips and four
 * quarter-circle corners of radius borderWidth, all in color with its alpha scaled by the parent
 * alpha.
 */
package game.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public final class RoundedBorderActor extends ShapeActor {
  public final Color tempColor = new Color();
  public final float borderWidth;
  public Color color;

  public RoundedBorderActor(Color color, float borderWidth) {
    this.borderWidth = borderWidth;
    this.color = color;
  }

  @Override
  public final void drawShape(ShapeRenderer renderer, float alpha) {
    renderer.begin(ShapeRenderer.ShapeType.Filled);

    // Copying into tempColor scales alpha without changing the assigned color object, which may be
    // a constant such as TileInfoPanel.GRAY.
    tempColor.set(color);
    tempColor.a *= alpha;
    renderer.setColor(tempColor);
    float totalWidth = getWidth(), totalHeight = getHeight();
    float x = 0 + borderWidth, y = 0 + borderWidth;
    float fullWidth = totalWidth, fullHeight = totalHeight;

    // With a 120 by 120 actor and borderWidth 10, the center is 100 by 100 at (10, 10) and each
    // strip is 10 thick; with borderWidth 0, only the full-size center is visible.
    renderer.rect(x, y, fullWidth - borderWidth * 2, fullHeight - borderWidth * 2); // C
    renderer.rect(x, 0, fullWidth - borderWidth * 2, borderWidth); // B
    renderer.rect(totalWidth - borderWidth, y, borderWidth, fullHeight - 2 * borderWidth); // R
    renderer.rect(x, totalHeight - borderWidth, fullWidth - 2 * borderWidth, borderWidth); // T
    renderer.rect(0, y, borderWidth, fullHeight - 2 * borderWidth); // L
    // Bottom-left arc.
    renderer.arc(x, y, borderWidth, 180, 90);
    // Bottom-right arc.
    renderer.arc(totalWidth - borderWidth, y, borderWidth, 270, 90);
    // Top-right arc.
    renderer.arc(
        totalWidth - borderWidth, totalHeight - borderWidth, borderWidth, 0, 90);
    // Top-left arc.
    renderer.arc(x, totalHeight - borderWidth, borderWidth, 90, 90);
    renderer.end();
  }
}
