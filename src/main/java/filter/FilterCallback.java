package filter;

/**
 * Gives a tag.
 */
public interface FilterCallback {
    String getTag();
}
