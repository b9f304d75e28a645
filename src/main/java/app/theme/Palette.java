package app.theme;

/**
 * The board theme keys under the name the theme settings use (they are the Providers' keys).
 */
public abstract class Palette extends Providers {
}
