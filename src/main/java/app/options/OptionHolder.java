package app.options;

/**
 * The holder of a chosen board option (the board settings).
 */
public interface OptionHolder {
}
