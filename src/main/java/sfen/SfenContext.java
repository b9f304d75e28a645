package sfen;

/**
 * The position-string (SFEN) context the save/load screen is given.
 */
public interface SfenContext {
}
