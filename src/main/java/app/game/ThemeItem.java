/*
 * One background theme entry: a name, a key and a list index. The name gives its background image
 * file name. getText gives the plain file name. resolveBackgroundFileName and its alias imagePath
 * also choose a TV variant from the device. An empty name stands for the default background.
 */
package app.game;

import app.promo.DeviceDetector;
import app.promo.GameState;
import app.strings.StringHelper;
import app.theme.ThemeKey;

public final class ThemeItem implements ResultEntry {

    public final String themeName;

    public final ThemeKey descriptor;
    /** The same key, as the theme setting reads it. */
    public final ThemeKey themeKey;

    public final int index;

    /**
     * Off by default. It must be set after construction for a named theme to use a TV image.
     */
    public boolean tvVariant = false;

    @Override
    public final String getText() {
        // For example, "wood" gives "background_wood.jpg", and an empty name gives
        // "background.jpg".
        return themeName.isEmpty()
                ? "background.jpg"
                : StringHelper.concat3("background_", themeName, ".jpg");
    }

    public static final String resolveBackgroundFileName(ThemeItem handle,
                                                         DeviceDetector deviceKey, GameState settingsFile) {

        // The default background uses its TV file on any Android TV, with no tvVariant check.
        if (handle.themeName.isEmpty()) {
            return deviceKey.isAndroidTv()
                    ? "background_tv.jpg"
                    : "background.jpg";
        }
        boolean tvVariant = handle.tvVariant;
        // A named theme gets the "_tv" file only when it has a TV variant and the device is
        // Android TV. For example, "wood" gives "background_wood_tv.jpg" in that case and
        // "background_wood.jpg" otherwise.
        String deviceClassSuffix = tvVariant && deviceKey.isAndroidTv()
                ? "_tv.jpg"
                : ".jpg";
        return StringHelper.concat3("background_", handle.themeName, deviceClassSuffix);
    }

    @Override
    public final int getIndex() {
        return index;
    }

    public ThemeItem(String themeName, ThemeKey descriptor, int index) {
        this.themeName = themeName;
        this.descriptor = descriptor;
        this.themeKey = descriptor;
        this.index = index;
    }

    /** The same as resolveBackgroundFileName. */
    public static final String imagePath(ThemeItem handle, DeviceDetector deviceKey, GameState settingsFile) {
        return resolveBackgroundFileName(handle, deviceKey, settingsFile);
    }
}
