/*
 * Exposes one palette id, which ThemeKey.resolveOffsets reads as a background.
 */
package app.theme;

public interface OffsetSource {
    int backgroundId();
}
