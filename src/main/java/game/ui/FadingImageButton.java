/*
 * Image button that rests at a dimmed alpha and turns fully opaque when highlighted or pressed. On
 * unhighlight it settles at hoverAlpha if checked, otherwise at alpha. AlphaTouchListener reads
 * the public alpha field on release.
 */
package game.ui;

import anim.Animation;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

// Custom image button to change alpha on touch.
public final class FadingImageButton extends ImageButton
    implements Highlightable {
  public final float hoverAlpha = 0.9f;
  public float alpha = 0.7f;
  public final Animation animator = new Animation();
  public final boolean active = true;
  public final Runnable onClick;

  public FadingImageButton(ImageButtonStyle buttonStyle) {
    super(buttonStyle);
    addAction(Actions.alpha(alpha));
    onClick = null;
    addListener(new AlphaTouchListener(this));
  }

  @Override
  public final void highlight() {
    addAction(Actions.alpha(1));
    if (onClick != null) {
      onClick.run();
    }
  }

  @Override
  public final void unhighlight() {
    // Checked buttons settle at 0.9 rather than 0.7, so they stay more visible than unchecked
    // ones.
    if (isChecked()) {
      addAction(Actions.alpha(hoverAlpha));
    } else {
      addAction(Actions.alpha(alpha));
    }
  }

  @Override
  public final Animation getAnimator() {
    return animator;
  }
}
