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
import loader.LoaderB;
import logging.LoggerFactory;
import remoteconfig.RemoteConfig;

/**
 * Serves two products chosen by selector. Selector 0 wraps the stored providers in a
 * ScreenFactory2 without calling get(). Any other value builds an AdManager.
 */
public final class ScreenProvider implements C6.a_2 {
	public final int selector;
	public final C6.a_2 provider1;
	public final C6.a_2 provider10;
	public final C6.a_2 provider11;
	public final C6.a_2 provider12;
	public final C6.a_2 provider13;
	public final C6.a_2 provider14;
	public final C6.a_2 provider15;
	public final C6.a_2 provider16;
	public final C6.a_2 provider17;
	public final C6.a_2 provider2;
	public final C6.a_2 provider3;
	public final C6.a_2 provider4;
	public final C6.a_2 provider5;
	public final C6.a_2 provider6;
	public final C6.a_2 provider7;
	public final C6.a_2 provider8;
	public final C6.a_2 provider9;

	public ScreenProvider(
			C6.a_2 provider,
			C6.a_2 provider2,
			C6.a_2 provider3,
			C6.a_2 provider4,
			C6.a_2 provider5,
			C6.a_2 provider6,
			C6.a_2 provider7,
			C6.a_2 provider8,
			C6.a_2 provider9,
			C6.a_2 provider10,
			C6.a_2 provider11,
			C6.a_2 provider12,
			C6.a_2 provider13,
			C6.a_2 provider14,
			C6.a_2 provider15,
			C6.a_2 provider16,
			C6.a_2 provider17,
			int i) {
		// No null check happens here. ScreenFactory2 checks the providers only when selector 0 is
		// used.
		this.selector = i;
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
				C6.a_2 provider16 = this.provider16;
				C6.a_2 provider17 = this.provider17;
				C6.a_2 provider1 = this.provider1;
				C6.a_2 provider2 = this.provider2;
				C6.a_2 provider3 = this.provider3;
				C6.a_2 provider4 = this.provider4;
				C6.a_2 provider5 = this.provider5;
				C6.a_2 provider6 = this.provider6;
				C6.a_2 provider7 = this.provider7;
				C6.a_2 provider8 = this.provider8;
				C6.a_2 provider9 = this.provider9;
				C6.a_2 provider10 = this.provider10;
				C6.a_2 provider11 = this.provider11;
				C6.a_2 provider12 = this.provider12;
				C6.a_2 provider13 = this.provider13;
				C6.a_2 provider14 = this.provider14;
				C6.a_2 provider15 = this.provider15;
				ScreenFactory2 screenFactory2 = new ScreenFactory2(provider1, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17);
				return screenFactory2;
			}
			default:
				// Every get() runs on each call, so each call builds a new AdManager. A provider
				// that yields the wrong type throws ClassCastException. provider1 and provider7
				// are both cast to Activity.
				Activity activity = (Activity) this.provider1.get();
				AdHost adHost = (AdHost) this.provider2.get();
				RemoteConfig remoteConfig = (RemoteConfig) this.provider3.get();
				LoggerFactory loggerFactory = (LoggerFactory) this.provider4.get();
				// The argument order must match AdManager's constructor parameters.
				AdManager adManager = new AdManager(activity, adHost, remoteConfig, loggerFactory, (AdFreeChecker) this.provider5.get(), (EventBus) this.provider6.get(), (Activity) this.provider7.get(), (Locale) this.provider8.get(), (GameSelector) this.provider9.get(), (GamesByPlatform) this.provider10.get(), (StoreActions) this.provider11.get(), (DeviceDetector) this.provider12.get(), (FirebaseLogger) this.provider13.get(), (DemoScript) this.provider14.get(), (EntitlementId) provider15.get(), (LoaderB) this.provider16.get(), (PurchaseManager) this.provider17.get());
				return adManager;
		}
	}
}
