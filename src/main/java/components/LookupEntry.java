package components;

/**
 * An entry of in-app messaging's component lookup.
 */
public final class LookupEntry {
}
