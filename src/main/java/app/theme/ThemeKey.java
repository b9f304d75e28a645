/*
 * Maps a theme kind number to the colour pairs, palette-id providers and presets that make up that
 * theme. Each resolve method switches on kind and returns a shared instance from Providers,
 * ThemeColors or Presets. The one exception is surface, which builds a new pair on each call.
 * Kinds not listed, such as 7 for fullThemeKey, take every switch's default branch.
 */
package app.theme;

import colorpairs.CallbackResult;

import scheme.ColorScheme;

public final class ThemeKey {
    public final int kind;

    /**
     * Kinds 3 and 4 get the ImageFactory with variant 0, whose background is darkBackground. Kinds
     * 0, 1 and 2, and unlisted kinds, get the ProfileHandler with variant 0.
     */
    public final ThemeIds resolveIds() {
        return switch (this.kind) {
            case 0, 1, 2 -> Providers.profileHandler;
            case 3, 4 -> Providers.imageFactory;
            case 5 -> Providers.bitmapEncoder;
            case 6 -> Providers.bitmapEncoder;
            default -> Providers.profileHandler;
        };
    }

    public final SizeIds resolveSizes() {
        return switch (this.kind) {
            case 0, 1, 2 -> Providers.darkProfileHandler;
            case 3, 4 -> Providers.darkImageFactory;
            case 5 -> Providers.bitmapDecoder;
            case 6 -> Providers.bitmapDecoder;
            default -> Providers.darkProfileHandler;
        };
    }

    public final CallbackResult resolvePrimaryColor() {
        return switch (this.kind) {
            case 0, 1, 2 -> ThemeColors.tertiaryColor;
            case 3, 4 -> ThemeColors.surfaceColor;
            case 5 -> ThemeColors.shadowColor;
            case 6 -> ThemeColors.shadowColor;
            default -> ThemeColors.primaryColor;
        };
    }

    public final CallbackResult resolveSecondaryColor() {
        return switch (this.kind) {
            case 0, 1 -> ThemeColors.primaryColor;
            case 2 -> ThemeColors.dividerColor;
            case 3 -> ThemeColors.secondaryColor;
            case 4 -> ThemeColors.quaternaryColor;
            case 5 -> ThemeColors.onSurfaceColor;
            case 6 -> ThemeColors.outlineColor;
            default -> ThemeColors.secondaryColor;
        };
    }

    public final CallbackResult resolveTertiaryColor() {
        return switch (this.kind) {
            case 0, 1 -> ThemeColors.primaryColor;
            case 2 -> ThemeColors.dividerColor;
            case 3 -> ThemeColors.secondaryColor;
            case 4 -> ThemeColors.quaternaryColor;
            case 5 -> ThemeColors.onSurfaceColor;
            case 6 -> ThemeColors.outlineColor;
            default -> ThemeColors.secondaryColor;
        };
    }

    /**
     * Kind 5 gets the ImageFactory with variant 2, which reports lightBackground. Kind 3 gets the
     * ProfileHandler with variant 2, which reports darkBackground.
     */
    public final OffsetSource resolveOffsets() {
        return switch (this.kind) {
            case 0 -> Providers.darkBitmapEncoder;
            case 1, 2 -> Providers.darkBitmapDecoder;
            case 3 -> Providers.lightProfileHandler;
            case 4 -> Providers.darkBitmapEncoder;
            case 5 -> Providers.lightImageFactory;
            case 6 -> Providers.lightImageFactory;
            default -> Providers.darkBitmapEncoder;
        };
    }

    public final ColorScheme resolvePresets() {
        return switch (this.kind) {
            case 0, 1, 2 -> Presets.primaryPreset;
            case 3, 4 -> Presets.secondaryPreset;
            case 5 -> Presets.primaryPreset;
            case 6 -> Presets.tertiaryPreset;
            default -> Presets.primaryPreset;
        };
    }

    public ThemeKey(int kind) {
        this.kind = kind;
    }

    /** The theme's colours as the widget styles read them. */
    public final CallbackResult primary() {
        return resolvePrimaryColor();
    }

    public final CallbackResult secondary() {
        return resolveSecondaryColor();
    }

    /**
     * accent reads the tertiary mapping, so kind 2 gives dividerColor and kind 4 gives
     * quaternaryColor.
     */
    public final CallbackResult accent() {
        return resolveTertiaryColor();
    }

    /** The colour of panels and pages: the theme's background. */
    public final CallbackResult surface() {
        // Both ids come from the provider resolveIds picks for this kind. For example, kind 3
        // pairs darkBackground with deepBackground.
        return new CallbackResult(resolveIds().backgroundId(), resolveIds().foregroundId());
    }

    /** The colour triple of info panels. */
    public final ColorScheme palette() {
        return resolvePresets();
    }

    /**
     * For every kind, palette and getPalette return the same preset object.
     */
    public final ColorScheme getPalette() {
        return resolvePresets();
    }
}
