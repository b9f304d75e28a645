/*
 * A provider whose get() result depends on a selector fixed at construction. With 0 it wraps its
 * seventeen stored providers, unresolved, in a new MainScreenFactory. With any other value it
 * resolves all seventeen and passes the results to a new AdManager. The constructor only stores
 * its arguments, so nothing is checked or resolved until get() runs. Each get() call returns a
 * fresh object, and nothing built is kept on the instance.
 */
package app.game;

import android.app.Activity;

import com.badlogic.gdx.pay.PurchaseManager;

import java.util.Locale;

import ads.AdFreeChecker;
import ads.AdHost;
import ads.AdManager;
import app.analytics.FirebaseLogger;
import app.promo.DeviceDetector;
import app.promo.GameSelector;
import app.promo.GamesByPlatform;
import app.promo.StoreActions;
import app.purchase.EntitlementId;
import com.rensalix.sittuyin.DemoScript;
import events.EventBus;
import app.loader.LoaderB;
import logging.LoggerFactory;
import config.RemoteConfig;

/**
 * Serves two products chosen by selector. Selector 0 wraps the stored providers in a
 * ScreenFactory2 without calling get(). Any other value builds an AdManager.
 */
public final class WiringFactory implements javax.inject.Provider {
	/**
	 * Read on every get(); 0 picks the MainScreenFactory path, and every other int, negative ones
	 * included, picks AdManager.
	 */
	public final int selector;
	/**
	 * The fields are declared in the order 1, 10 to 17, 2 to 9, which does not matter: each one is
	 * filled from the same-numbered constructor parameter.
	 */
	public final javax.inject.Provider provider1;
	public final javax.inject.Provider provider10;
	public final javax.inject.Provider provider11;
	public final javax.inject.Provider provider12;
	public final javax.inject.Provider provider13;
	public final javax.inject.Provider provider14;
	public final javax.inject.Provider provider15;
	public final javax.inject.Provider provider16;
	public final javax.inject.Provider provider17;
	public final javax.inject.Provider provider2;
	public final javax.inject.Provider provider3;
	public final javax.inject.Provider provider4;
	public final javax.inject.Provider provider5;
	public final javax.inject.Provider provider6;
	public final javax.inject.Provider provider7;
	public final javax.inject.Provider provider8;
	public final javax.inject.Provider provider9;

	/**
	 * The selector comes last, after the seventeen providers. For example, new WiringFactory(p1,
	 * ..., p17, 0) yields MainScreenFactory instances, and the same arguments with 1 yield
	 * AdManager instances.
	 */
	public WiringFactory(
			javax.inject.Provider provider,
			javax.inject.Provider provider2,
			javax.inject.Provider provider3,
			javax.inject.Provider provider4,
			javax.inject.Provider provider5,
			javax.inject.Provider provider6,
			javax.inject.Provider provider7,
			javax.inject.Provider provider8,
			javax.inject.Provider provider9,
			javax.inject.Provider provider10,
			javax.inject.Provider provider11,
			javax.inject.Provider provider12,
			javax.inject.Provider provider13,
			javax.inject.Provider provider14,
			javax.inject.Provider provider15,
			javax.inject.Provider provider16,
			javax.inject.Provider provider17,
			int i) {
		// No null check happens here. ScreenFactory2 checks the providers only when selector 0 is
		// used.
		this.selector = i;
		// The first parameter is named provider, without a number, and is stored in provider1.
		this.provider1 = provider;
		this.provider2 = provider2;
		this.provider3 = provider3;
		this.provider4 = provider4;
		this.provider5 = provider5;
		this.provider6 = provider6;
		this.provider7 = provider7;
		this.provider8 = provider8;
		this.provider9 = provider9;
		this.provider10 = provider10;
		this.provider11 = provider11;
		this.provider12 = provider12;
		this.provider13 = provider13;
		this.provider14 = provider14;
		this.provider15 = provider15;
		this.provider16 = provider16;
		this.provider17 = provider17;
	}

	@Override
	public final Object get() {
		switch (this.selector) {
			case 0: {
				// The providers are read out of order, but they are passed in 1 to 17 order, so
				// their positions match the factory's.
				javax.inject.Provider provider16 = this.provider16;
				javax.inject.Provider provider17 = this.provider17;
				javax.inject.Provider provider1 = this.provider1;
				javax.inject.Provider provider2 = this.provider2;
				javax.inject.Provider provider3 = this.provider3;
				javax.inject.Provider provider4 = this.provider4;
				javax.inject.Provider provider5 = this.provider5;
				javax.inject.Provider provider6 = this.provider6;
				javax.inject.Provider provider7 = this.provider7;
				javax.inject.Provider provider8 = this.provider8;
				javax.inject.Provider provider9 = this.provider9;
				javax.inject.Provider provider10 = this.provider10;
				javax.inject.Provider provider11 = this.provider11;
				javax.inject.Provider provider12 = this.provider12;
				javax.inject.Provider provider13 = this.provider13;
				javax.inject.Provider provider14 = this.provider14;
				javax.inject.Provider provider15 = this.provider15;
				// Each call builds a new MainScreenFactory around the same providers, so a caller
				// that wants one shared factory has to keep the first result.
				MainScreenFactory screenFactory2 = new MainScreenFactory(provider1, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17);
				return screenFactory2;
			}
			default:
				// Every get() runs on each call, so each call builds a new AdManager. A provider
				// that yields the wrong type throws ClassCastException. provider1 and provider7
				// are both cast to Activity.
				Activity activity = (Activity) this.provider1.get();
				// Providers 1 to 4 are resolved into locals, then 5 to 17 as arguments evaluated
				// left to right, so resolution runs from 1 to 17. If one get() or cast throws, the
				// later providers are not asked and no AdManager is built.
				AdHost adHost = (AdHost) this.provider2.get();
				RemoteConfig remoteConfig = (RemoteConfig) this.provider3.get();
				LoggerFactory loggerFactory = (LoggerFactory) this.provider4.get();
				// The argument order must match AdManager's constructor parameters.
				AdManager adManager = new AdManager(activity, adHost, remoteConfig, loggerFactory, (AdFreeChecker) this.provider5.get(), (EventBus) this.provider6.get(), (Activity) this.provider7.get(), (Locale) this.provider8.get(), (GameSelector) this.provider9.get(), (GamesByPlatform) this.provider10.get(), (StoreActions) this.provider11.get(), (DeviceDetector) this.provider12.get(), (FirebaseLogger) this.provider13.get(), (DemoScript) this.provider14.get(), (EntitlementId) provider15.get(), (LoaderB) this.provider16.get(), (PurchaseManager) this.provider17.get());
				// The AdManager is returned without being stored, so the next call makes another.
				return adManager;
		}
	}
}
