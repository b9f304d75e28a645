package factory;

import app.theme.Providers;

/**
 * The theme defaults under the name the game module reads them: the shared theme keys of
 * Providers (defaultThemeKey is the game's default theme).
 */
public abstract class ThemeDefaults extends Providers {
}
