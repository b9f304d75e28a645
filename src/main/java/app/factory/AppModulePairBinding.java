/*
 * Builds one of two app-module products on each get(), chosen by caseId, from two providers and a
 * dispatch holder. Case 0 resolves an ad manager and a value holder, stores the ad manager in the
 * holder and returns it. Any other caseId builds a new DeviceService from the holder, a logger
 * factory and a device detector.
 */
package app.factory;

import javax.inject.Provider;

import ads.AdManager;
import holder.ValueHolder;
import logging.LoggerFactory;
import app.promo.DeviceDetector;
import util.BitMask;

public final class AppModulePairBinding implements Provider {
   public final int caseId;
   public final DispatchHolder component;
   public final Provider primary;
   public final Provider secondary;

   public AppModulePairBinding(DispatchHolder gameId, Provider gameDependencyProvider, Provider gameDependencyProvider2, int caseId) {
      this.caseId = caseId;
      this.component = gameId;
      this.primary = gameDependencyProvider;
      this.secondary = gameDependencyProvider2;
   }

   @Override
   public final Object get() {
      switch (this.caseId) {
         case 0:
            AdManager gameInstance = (AdManager)this.primary.get();
            ValueHolder gameRuntime = (ValueHolder)this.secondary.get();
            // getClass() throws NullPointerException when the component is null, so the holder is
            // never written in that case.
            this.component.getClass();
            gameRuntime.set(gameInstance);
            BitMask.checkNotNull(gameInstance);
            return gameInstance;
         default:
            DeviceDetector env = (DeviceDetector)this.primary.get();
            LoggerFactory logger = (LoggerFactory)this.secondary.get();
            this.component.getClass();
            // DeviceService wraps the component's primary object in a DisplayHelper.
            return new DeviceService(this.component, logger, env);
      }
   }
}
