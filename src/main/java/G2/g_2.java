package G2;

/**
 * Reads a flag's text value by key.
 */
public interface g_2 {
    String a(String namespace, String key);
}
