package skin;

/**
 * The preference store a skin is given.
 */
public interface Store {
}
