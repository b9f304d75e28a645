/*
 * Builds either the purchase manager or a transport hub, by kind. Kind 0 resolves a purchase
 * configurator, a purchase observer and an event bus. It registers a conditional listener on the
 * bus that wraps a TaskRunnable over the holder, observer and configurator, then returns the
 * purchase manager already stored as the holder's secondary. Any other kind builds a new
 * TransportHub from the application, an upload scheduler, and the owner's service locator and
 * clock. The owner's expected type depends on kind: a DispatchHolder for 0, a ComponentHolder
 * otherwise.
 */
package app.factory;

import javax.inject.Provider;

import android.app.Application;

import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseObserver;

import app.purchase.PurchaseConfigurator;
import bootstrap.ComponentHolder;
import clock.Clock;
import events.EventBus;
import events.ConditionalListener;
import services.ServiceLocator;
import transport.TransportHub;
import transport.UploadScheduler;

public final class AppModuleTripleBinding implements Provider {
    public final int kind;
    public final Object owner;
    public final Provider purchaseObserverProvider;
    public final Provider applicationProvider;
    public final Provider managerProvider;

    public AppModuleTripleBinding(Object owner, Provider purchaseObserverProvider, Provider applicationProvider, Provider managerProvider, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.purchaseObserverProvider = purchaseObserverProvider;
        this.applicationProvider = applicationProvider;
        this.managerProvider = managerProvider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // In kind 0 the providers supply other things than their names say:
                // purchaseObserverProvider yields the configurator and applicationProvider yields
                // the observer.
                PurchaseConfigurator purchaseConfigurator = (PurchaseConfigurator) this.purchaseObserverProvider.get();
                PurchaseObserver purchaseObserver = (PurchaseObserver) this.applicationProvider.get();
                EventBus eventBus = (EventBus) this.managerProvider.get();
                Object obj = this.owner;
                ((DispatchHolder) obj).getClass();
                // Every get() of kind 0 adds a new listener to the bus, so the number of listeners
                // grows with the number of calls.
                eventBus.addListener(new ConditionalListener(0, new MultiFunction(0), new TaskRunnable(((DispatchHolder) obj), purchaseObserver, purchaseConfigurator, 0)));
                PurchaseManager instance = (PurchaseManager) ((DispatchHolder) obj).secondary;
                util.BitMask.checkNotNull(instance);
                return instance;
            default:
                Application app = (Application) this.applicationProvider.get();
                UploadScheduler scheduler = (UploadScheduler) this.managerProvider.get();
                ComponentHolder componentHolder = (ComponentHolder) this.owner;
                // purchaseObserverProvider goes to the hub unresolved, so the hub decides when to
                // ask it for a value.
                return new TransportHub(this.purchaseObserverProvider, (ServiceLocator) componentHolder.serviceLocator, app, (Clock) componentHolder.clock, scheduler);
        }
    }
}
