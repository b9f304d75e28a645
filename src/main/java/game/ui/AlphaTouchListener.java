/*
 * Raises the owning button to full opacity while it is pressed, then on release sets it back to
 * the owner's alpha field, by queuing alpha actions on the owner from scene2d touch callbacks.
 */
package game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;

public final class AlphaTouchListener extends InputListener {
  public final FadingImageButton owner;

  public AlphaTouchListener(FadingImageButton owner) {
    this.owner = owner;
  }

  @Override
  public final boolean touchDown(
      InputEvent event, float x, float y, int pointer, int button) {
    AlphaAction startAction = Actions.alpha(1);
    owner.addAction(startAction);
    super.touchDown(event, x, y, pointer, button);
    // Returning true claims the touch, so this listener also receives the matching touchUp.
    return true;
  }

  @Override
  public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    super.touchUp(event, x, y, pointer, button);
    // owner.alpha is read at release time, so changing that field changes where later releases
    // settle.
    AlphaAction startAction = Actions.alpha(owner.alpha);
    owner.addAction(startAction);
  }
}
