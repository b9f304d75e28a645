/*
 * Holds one integer status code, fixed when the holder is made.
 */
package status;

/**
 * A status code.
 */
public final class StatusHolder {
    public final int code;

    public StatusHolder(int code) {
        this.code = code;
    }
}
