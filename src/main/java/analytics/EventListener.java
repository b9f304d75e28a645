package analytics;

/**
 * Makes an instance.
 */
public interface EventListener {
    Object create();
}
