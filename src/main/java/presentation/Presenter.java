package presentation;

/**
 * The board presenter a board input is given.
 */
public interface Presenter {
}
