package app.game3;

/**
 * The board view a turn advancer is given; it refreshes it when a local player is to move.
 */
public interface Region {
}
