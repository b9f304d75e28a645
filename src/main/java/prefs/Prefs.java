package prefs;

/**
 * A preferences backend (SingleFactory kind 7, which nothing builds).
 */
public final class Prefs {
}
