/*
 * Keeps only the second constructor argument, type, as label; name is dropped.
 */
package app.player;

public final class NameHolder {
    public final String label;

    public NameHolder(String name, String type) {
        this.label = type;
    }
}
