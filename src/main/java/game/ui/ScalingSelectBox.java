/*
 * Select box that grows to 1.2 scale, turns opaque and uses the theme's highlight font when
 * highlighted, and reverts all three on unhighlight. When the static useClickListener flag is set
 * at construction, init replaces its first ClickListener with a ClickHandler.
 */
package game.ui;

import anim.Animation;

import input.ClickHandler;

import skin.Skin2;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

@SuppressWarnings("rawtypes")
public final class ScalingSelectBox extends SelectBox implements Highlightable {
  /**
   * Read only in init, so changing it affects only select boxes built afterwards.
   */
  public static boolean useClickListener;
  public final float alphaLevel;
  public final Skin2 theme;
  public final Animation animator = new Animation();

  public ScalingSelectBox(SelectBoxStyle style, Skin2 theme, float alpha) {
    super(style);
    alphaLevel = alpha;
    this.theme = theme;
    init();
  }

  @Override
  public final void highlight() {
    // Origin 1 is Align.center, so the box scales around its middle.
    setOrigin(1);
    setScale(1.2f);
    addAction(Actions.alpha(1));
    getStyle().font = theme.highlightFont;
  }

  @Override
  public final void unhighlight() {
    setOrigin(1);
    setScale(1);
    addAction(Actions.alpha(alphaLevel));
    getStyle().font = theme.getFont();
  }

  @Override
  public final Animation getAnimator() {
    return animator;
  }

  public final void init() {
    addAction(Actions.alpha(alphaLevel));
    if (useClickListener) {
      ClickListener clickListener = null;
      // Only the first ClickListener found is removed, because the loop stops at it.
      for (EventListener listener : getListeners()) {
        if (listener instanceof ClickListener) {
          clickListener = (ClickListener) listener;
          break;
        }
      }
      if (clickListener != null) {
        removeListener(clickListener);
      }
      addListener(new ClickHandler(this, 1));
    }
  }
}
