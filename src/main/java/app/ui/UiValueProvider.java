/*
 * Supplies theme colors or button styles from a StyleRegistry and reads the registry on every
 * get(), so a changed theme or a replaced style object is seen on the next call.
 */
package app.ui;

import colors.ColorUtil;

import values.ValueSupplier;

// Supplies a color or button style of the registry, selected by the index.
public final class UiValueProvider implements ValueSupplier {
    public final int index;
    public final StyleRegistry registry;

    public UiValueProvider(StyleRegistry registry, int index) {
        this.index = index;
        this.registry = registry;
    }

    @Override
    public final Object get() {
        // 0, 2 and 11 give the primary color; 4, 5 and 9 the secondary color shaded by 10; 7 the
        // accent shaded by 30; 12 the resolved surface; 1, 3, 6, 8, 10 and any other index a text
        // button style.
        switch (index) {
            case 0:
                return registry.settings.theme.primary().value;
            case 1:
                return registry.compactTextButtonStyle;
            case 2:
                return registry.settings.theme.primary().value;
            case 3:
                return registry.textButtonStyle;
            case 4:
                return ColorUtil.shade(10.0F, registry.settings.theme.secondary().value);
            case 5:
                return ColorUtil.shade(10.0F, registry.settings.theme.secondary().value);
            case 6:
                return registry.secondaryTextButtonStyle;
            case 7:
                return ColorUtil.shade(30.0F, registry.settings.theme.accent().value);
            case 8:
                return registry.textButtonStyle;
            case 9:
                return ColorUtil.shade(10.0F, registry.settings.theme.secondary().value);
            case 10:
                return registry.flatTextButtonStyle;
            case 11:
                return registry.settings.theme.primary().value;
            case 12:
                return registry.settings.theme.surface().resolve();
            default:
                return registry.textButtonStyle;
        }
    }
}
