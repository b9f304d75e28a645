/*
 * Shared singletons that ThemeKey hands out by kind. They are theme-id providers, size providers
 * and offset sources built with variants 0, 1 and 2, plus one ThemeKey for each kind from 0 to 7.
 * For ImageFactory, variant 0 gives the dark background and variants 1 and 2 the light one. Each
 * field is created once, when this class is initialised.
 */
package app.theme;

import app.bindings.AppScopeModule;
import app.bindings.IntFactory;

public abstract class Providers {
    public static final ProfileHandler profileHandler = new ProfileHandler(0);
    public static final ImageFactory imageFactory = new ImageFactory(0);
    public static final AppScopeModule bitmapEncoder = new AppScopeModule(1);
    public static final IntFactory bitmapDecoder = new IntFactory(1);
    public static final ProfileHandler darkProfileHandler = new ProfileHandler(1);
    public static final ImageFactory darkImageFactory = new ImageFactory(1);
    public static final AppScopeModule darkBitmapEncoder = new AppScopeModule(2);
    public static final IntFactory darkBitmapDecoder = new IntFactory(2);
    public static final ProfileHandler lightProfileHandler = new ProfileHandler(2);
    public static final ImageFactory lightImageFactory = new ImageFactory(2);
    /**
     * Kind 7 matches no listed case in ThemeKey, so it takes every default branch.
     */
    public static final ThemeKey defaultThemeKey = new ThemeKey(0);
    public static final ThemeKey lightThemeKey = new ThemeKey(1);
    public static final ThemeKey mediumThemeKey = new ThemeKey(2);
    public static final ThemeKey highThemeKey = new ThemeKey(3);
    public static final ThemeKey contrastThemeKey = new ThemeKey(4);
    public static final ThemeKey accentThemeKey = new ThemeKey(5);
    public static final ThemeKey plainThemeKey = new ThemeKey(6);
    public static final ThemeKey fullThemeKey = new ThemeKey(7);
}
