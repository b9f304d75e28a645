package permission;

import android.content.Context;

/**
 * Runtime permission checks (androidx ContextCompat's part the launcher uses).
 */
public final class Permissions {
    private Permissions() {
    }

    /** 0 (PERMISSION_GRANTED) when the app holds the permission, -1 otherwise. */
    public static int check(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
