package backend;

/**
 * A backend that events are sent to.
 */
public interface EventBackend {
}
