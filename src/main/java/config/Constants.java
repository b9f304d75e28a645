package config;

/**
 * Shared constants: the colour mode.
 */
public final class Constants {
    public static int mode;

    private Constants() {
    }
}
