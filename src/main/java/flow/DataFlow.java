package flow;

/**
 * A stream of the stored data.
 */
public interface DataFlow {
}
