package reviewcodes;

import java.util.HashMap;

/**
 * Review error codes: their messages and their names, by code (none are registered here).
 */
public final class ErrorCodes {
    public static final HashMap messages = new HashMap();
    public static final HashMap names = new HashMap();


    private ErrorCodes() {
    }
}
