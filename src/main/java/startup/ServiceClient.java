package startup;

/** The client a service registry is built for. */
public final class ServiceClient {
}
