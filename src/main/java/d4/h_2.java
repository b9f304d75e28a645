package d4;

import java.util.regex.Pattern;

/**
 * The texts a remote config value reads as true (e) and as false (f), ignoring case.
 */
public final class h_2 {
    public static final Pattern e = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern f = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private h_2() {
    }
}
