package consent;

/**
 * A service with its log channels.
 */
public interface ServiceBase {
    ServiceHost.Log getLog();
}
