/*
 * Text button whose opacity and scale show its highlight and enabled state, each change queued as
 * an alpha action. Highlighting also runs the supplied callback.
 */
package game.ui;

import app.factory.ViewRunnable;

import anim.Animation;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public final class FadingTextButton extends TextButton implements Highlightable {
  public final Animation animator = new Animation();
  public final Runnable onClick;
  /**
   * Resting opacity, passed in as the constructor's alpha and restored by unhighlight and by
   * enabling.
   */
  public final float alphaValue;
  public boolean enabled = true;

  public FadingTextButton(
      String text, TextButtonStyle style, ViewRunnable callback, float alpha) {
    super(text, style);
    alphaValue = alpha;
    onClick = callback;
    addAction(Actions.alpha(alphaValue));
  }

  public final void setEnabledAppearance(boolean enabled) {
    this.enabled = enabled;
    if (enabled) {
      addAction(Actions.alpha(alphaValue));
    } else {
      // A disabled appearance uses a fixed 0.3 alpha; only the enabled field and the opacity
      // change here.
      addAction(Actions.alpha(0.3f));
    }
  }

  @Override
  public final void highlight() {
    setTransform(true);
    // In libGDX, origin 1 is Align.center, so the 1.2 scale grows the button around its middle;
    // setTransform(true) lets the scale affect drawing.
    setOrigin(1);
    setScale(1.2f);
    addAction(Actions.alpha(1));
    if (onClick != null) {
      onClick.run();
    }
  }

  @Override
  public final void unhighlight() {
    setTransform(true);
    setOrigin(1);
    setScale(1);
    addAction(Actions.alpha(alphaValue));
  }

  @Override
  public final Animation getAnimator() {
    return animator;
  }

  /** The same as setEnabledAppearance. */
  public final void setEnabledState(boolean enabled) {
    setEnabledAppearance(enabled);
  }
}
