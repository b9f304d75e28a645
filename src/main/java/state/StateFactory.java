package state;

import androidx.lifecycle.J_2;

/**
 * A view model that holds no state of its own.
 */
public final class StateFactory extends J_2 {
}
