/*
 * Base for actors drawn with a ShapeRenderer during a batch pass. It ends the batch, enables alpha
 * blending, matches the renderer to the batch's matrices and the actor's position, runs drawShape,
 * and then restarts the batch.
 */
package game.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;

public abstract class ShapeActor extends Actor {
  public final ShapeRenderer renderer = new ShapeRenderer();

  @Override
  public final void draw(Batch batch, float parentAlpha) {
    super.draw(batch, parentAlpha);
    batch.end();
    Gdx.gl.glEnable(GL20.GL_BLEND);
    Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
    renderer.setProjectionMatrix(batch.getProjectionMatrix());
    renderer.setTransformMatrix(batch.getTransformMatrix());
    // Because of this translation, drawShape works in local coordinates with (0, 0) at the actor's
    // bottom-left.
    renderer.translate(getX(), getY(), 0f);
    drawShape(renderer, parentAlpha);
    Gdx.gl.glDisable(GL20.GL_BLEND);
    batch.begin();
  }

  /**
   * Implementations must call begin and end on the renderer themselves.
   */
  public abstract void drawShape(ShapeRenderer renderer, float alpha);
}
