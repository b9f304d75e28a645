package app.engine;

/**
 * A part of a game engine assembly (the engine factories' cases no binding uses).
 */
public interface PieceFactory {
}
