package transport;

import android.app.Application;

import javax.inject.Provider;

import clock.Clock;
import services.ServiceLocator;

/**
 * The event transport's entry point (AppModuleTripleBinding's transport kind, which nothing
 * builds): it keeps what it is given.
 */
public final class TransportHub {
    public final Provider backends;
    public final ServiceLocator locator;
    public final Application application;
    public final Clock clock;
    public final UploadScheduler scheduler;

    public TransportHub(Provider backends, ServiceLocator locator, Application application, Clock clock,
            UploadScheduler scheduler) {
        this.backends = backends;
        this.locator = locator;
        this.application = application;
        this.clock = clock;
        this.scheduler = scheduler;
    }
}
