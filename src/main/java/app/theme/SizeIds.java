/*
 * Two palette ids, read from whichever object ThemeKey.resolveSizes picks.
 */
package app.theme;

public interface SizeIds {
    int smallSizeId();

    int largeSizeId();
}
