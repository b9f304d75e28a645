package bootstrap;

/**
 * The event transport's component parts the app module hands its factory: the service locator and
 * the clock (AppModuleTripleBinding's transport kind, which nothing builds).
 */
public final class ComponentHolder {
    public Object serviceLocator;
    public Object clock;
}
