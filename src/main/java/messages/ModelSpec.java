package messages;

/**
 * A message's action: the URL it opens.
 */
public final class ModelSpec {
    public final String target;

    public ModelSpec(String target) {
        this.target = target == null ? "" : target;
    }

    public String target() {
        return target;
    }
}
