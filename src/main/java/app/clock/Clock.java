package app.clock;

/**
 * The clock a game engine assembly is given.
 */
public interface Clock {
}
