package app.bus;

/**
 * The action bus a game engine assembly is given.
 */
public interface ActionBus {
}
