/*
 * Maps a status code to its name; only 0, 4 and 8 have names.
 */
package games.data;

/**
 * Names of the Play Games status codes.
 */
public final class GamesStatusCodes {
    private GamesStatusCodes() {
    }

    public static String getStatusCodeString(int statusCode) {
        switch (statusCode) {
            case 0:
                return "STATUS_OK";
            case 4:
                return "SIGN_IN_REQUIRED";
            case 8:
                return "INTERNAL_ERROR";
            // Any other code, negative ones too, gives a text with the number instead of failing.
            default:
                return "unknown status code: " + statusCode;
        }
    }
}
