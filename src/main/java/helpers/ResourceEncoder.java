package helpers;

/**
 * An open database helper.
 */
public interface ResourceEncoder {
}
