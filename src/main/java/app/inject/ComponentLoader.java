package app.inject;

import javax.inject.Provider;

/**
 * Gives a component that is made later than its users (the game screen, the activity).
 */
public interface ComponentLoader extends Provider {
}
