/*
 * Builds one of three products from four providers, chosen by caseId. Each get() asks all four
 * providers once, in slot order, and casts their values. Case 0 gives ModuleDependencies, case 1
 * an AssetFactory, and any other case picks a games controller by platform and device.
 */
package com.rensalix.sittuyin;

import com.badlogic.gdx.assets.AssetManager;

import app.factory.DispatchHolder;
import events.EventBus;
import app.theme.ImageFactory;
import loading.AssetFactory;
import logging.LoggerFactory;
import platform.Platform;
import app.play.GamesManager;
import app.play.OnlineGameController;
import prefs.Preferences2;
import app.promo.DeviceDetector;
import util.BitMask;

public final class SittuyinQuadBinding implements javax.inject.Provider {
   public final int caseId;
   public final Object context;
   public final javax.inject.Provider first;
   public final javax.inject.Provider second;
   public final javax.inject.Provider third;
   public final javax.inject.Provider fourth;

   public SittuyinQuadBinding(Object context, javax.inject.Provider first, javax.inject.Provider second, javax.inject.Provider third, javax.inject.Provider fourth, int caseId) {
      this.caseId = caseId;
      this.context = context;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final Object get() {
      switch(this.caseId) {
      case 0: {
         LoggerFactory loggerFactory = (LoggerFactory) this.first.get();
         EventBus eventBus = (EventBus) this.second.get();
         Preferences2 preferences = (Preferences2) this.third.get();
         SittuyinMarker callbackResult = (SittuyinMarker) this.fourth.get();
         ((ImageFactory) this.context).getClass();
         // The fourth slot's value is passed first, ahead of the first three.
         return new ModuleDependencies(callbackResult, loggerFactory, eventBus, preferences);
      }
      case 1: {
         AssetManager manager = (AssetManager) this.first.get();
         LoggerFactory loggerFactory = (LoggerFactory) this.second.get();
         GameResources gameId = (GameResources) this.third.get();
         PieceImageNamer imageNamer = (PieceImageNamer) this.fourth.get();
         ((ImageFactory) this.context).getClass();
         // The fourth slot's namer goes first and the game resources go last.
         return new AssetFactory(imageNamer, manager, loggerFactory, gameId);
      }
      default: {
         Platform platform = (Platform) this.first.get();
         Object controller = (GamesManager) this.second.get();
         OnlineGameController onlineController = (OnlineGameController) this.third.get();
         DeviceDetector detector = (DeviceDetector) this.fourth.get();
         ((DispatchHolder) this.context).getClass();
         // The online controller replaces the GamesManager unless the platform is GOOGLE or
         // GOOGLE_INSTANT on a non-TV device; GOOGLE on a phone keeps the GamesManager, while
         // GOOGLE on a TV switches.
         if (platform != Platform.GOOGLE && platform != Platform.GOOGLE_INSTANT || detector.isAndroidTv()) {
            controller = onlineController;
         }
         BitMask.checkNotNull(controller);
         return controller;
      }
      }
   }
}
