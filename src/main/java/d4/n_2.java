package d4;

/**
 * A remote config value: its text and its source (0 = static default, no value).
 */
public final class n_2 {
    public final String a;
    public final int b;

    public n_2(String a, int b) {
        this.a = a;
        this.b = b;
    }
}
