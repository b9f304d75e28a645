package game.base;

/**
 * A part of the game that belongs to one GameContext.
 */
public abstract class ComponentBase {
    public final Object context;

    public ComponentBase(GameContext context) {
        this.context = context;
    }
}
