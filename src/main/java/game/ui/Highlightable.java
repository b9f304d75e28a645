/*
 * Contract for actors that change their look on highlight and unhighlight and expose an Animation.
 */
package game.ui;

import anim.Animation;

public interface Highlightable {
  void highlight();

  void unhighlight();

  Animation getAnimator();
}
