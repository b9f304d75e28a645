package app.game;

import java.util.Locale;

/**
 * Texts the game menu shows in the player's language (Korean, Vietnamese, else English).
 */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    /** The question whether to restore earlier in-app purchases. */
    public static String restorePrompt(Locale locale) {
        switch (locale.getLanguage()) {
            case "ko":
                return "이전에 구매하신 인앱결제를 복원하시겠습니까?";
            case "vi":
                return "Bạn có muốn khôi phục lại gói dịch vụ đã mua trước đây không?";
            default:
                return "Would you like to restore previously bought in-app purchases?";
        }
    }
}
