package themes;

import animation.AnimationRegistry;

/**
 * The game module's theme source: the animation set a GameContext is given.
 */
public final class ThemeSource implements AnimationRegistry {
}
