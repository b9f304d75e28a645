package prefs;

/**
 * The preferences object the module hands to the computer player and the promo services; they
 * keep it and read nothing from it yet.
 */
public final class Preferences2 {
}
