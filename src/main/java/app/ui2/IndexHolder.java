/*
 * Wraps one int, fixed at construction, as an object.
 */
package app.ui2;

public final class IndexHolder {
    public final int value;
    public IndexHolder(int value) {
        this.value = value;
    }
}
