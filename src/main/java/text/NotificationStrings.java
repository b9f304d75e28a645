/*
 * Supplies the reminder notification's title and message; both methods ignore the locale and
 * return fixed text.
 */
package text;

import java.util.Locale;

/**
 * The texts of the reminder notification.
 */
public final class NotificationStrings {
    private NotificationStrings() {
    }

    public static String getTitle(Locale locale) {
        return "Sittuyin";
    }

    public static String getMessage(Locale locale) {
        return "Your next game is waiting";
    }
}
