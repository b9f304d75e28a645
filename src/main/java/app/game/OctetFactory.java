/*
 * Makes one of five products on each get() call from eight provider slots, p0 to p7, chosen by
 * caseId. Cases 0, 2 and 3 and the default resolve every slot into locals, p0 first, and cast each
 * result to the type its constructor expects. Case 1 hands the providers on unresolved to a
 * SaveLoadMenuFactory. Cases 0 and 2 read the first six slots as the same types, the shared
 * arguments of both settings, and differ only in p6 and p7.
 */
package app.game;

import app.build.PlatformBinding;
import app.callbacks.TaskRunner;
import app.engine.Engine;
import app.engine.EngineCallbacks;
import app.engine.EngineSetup;
import app.engine.MoveChecker;
import app.engine.MoveHistory;
import app.engine.MoveRules;
import app.engine.PositionAnalyzer;
import app.evaluation.Evaluator;
import events.EventBus;
import app.format.MessageFormatter;
import app.loader.LoaderB;
import logging.LoggerFactory;
import app.options.OptionHolder;
import app.promo.DeviceDetector;
import app.promo.GameState;
import app.platform.PlatformCallbacks;
import app.platform.PlatformController;
import app.search.SearchOptions;
import app.stats.StatsRecorder;

import com.rensalix.sittuyin.PieceImageNamer;

import java.util.Locale;

import app.factory.ActivityHolder;
import app.game3.PayloadProvider;
import app.promo.DynamicLinkShare;
import app.promo.StoreUrlBuilder;
import platform.Platform;

/**
 * Builds one of several objects from its eight providers; {@code caseId} selects which.
 */
public final class OctetFactory implements javax.inject.Provider {
  /**
   * The fields are declared from p7 down to p0, but the constructor and every branch use them in
   * order p0 to p7.
   */
  public final javax.inject.Provider p7;
  public final javax.inject.Provider p6;
  public final javax.inject.Provider p5;
  public final javax.inject.Provider p4;
  public final javax.inject.Provider p3;
  public final javax.inject.Provider p2;
  public final javax.inject.Provider p1;
  public final javax.inject.Provider p0;
  /**
   * Values 0 to 3 select a fixed product. Any other value builds a DynamicLinkShare.
   */
  public final int caseId;

  public OctetFactory(
      javax.inject.Provider p0,
      javax.inject.Provider p1,
      javax.inject.Provider p2,
      javax.inject.Provider p3,
      javax.inject.Provider p4,
      javax.inject.Provider p5,
      javax.inject.Provider p6,
      javax.inject.Provider p7, int caseId) {
    this.caseId = caseId;
    this.p0 = p0;
    this.p1 = p1;
    this.p2 = p2;
    this.p3 = p3;
    this.p4 = p4;
    this.p5 = p5;
    this.p6 = p6;
    this.p7 = p7;
  }

  @Override
  public final Object get() {
    switch (caseId) {
      // For case 0, p6 must yield an ItemList and p7 the PieceImageNamer. Any other type fails at the
      // cast with ClassCastException.
      case 0: {
        LoaderB gameHost = (LoaderB) p0.get();
        EventBus listenerRegistrar = (EventBus) p1.get();
        PlatformBinding preferences = (PlatformBinding) p2.get();
        EventBus eventBus = (EventBus) p3.get();
        DeviceDetector platform = (DeviceDetector) p4.get();
        GameState localeHolder = (GameState) p5.get();
        ItemList itemList = (ItemList) p6.get();
        PieceImageNamer pieceSetHolder = (PieceImageNamer) p7.get();
        return new PieceSetSetting(gameHost, listenerRegistrar, preferences, eventBus, platform, localeHolder,
            itemList, pieceSetHolder);
      }
      case 1:
        // Nothing is resolved here. SaveLoadMenuFactory receives the eight providers themselves,
        // p0 first.
        return new SaveLoadMenuFactory(p0, p1, p2, p3, p4, p5, p6, p7);
      // The eight-argument constructor stores p7's result as the board holder.
      // BoardChooserModel.onApply casts that holder to BoardSettings, so p7 must yield one, or
      // applying a board throws ClassCastException.
      case 2: {
        LoaderB gameHost = (LoaderB) p0.get();
        EventBus listenerRegistrar = (EventBus) p1.get();
        PlatformBinding preferences = (PlatformBinding) p2.get();
        EventBus eventBus = (EventBus) p3.get();
        DeviceDetector platform = (DeviceDetector) p4.get();
        GameState localeHolder = (GameState) p5.get();
        BoardSetList optionList = (BoardSetList) p6.get();
        OptionHolder optionHolder = (OptionHolder) p7.get();
        return new BoardChooserModel(gameHost, listenerRegistrar, preferences, eventBus, platform, localeHolder,
            optionList, optionHolder);
      }
      // Same resolve-then-construct pattern: the eight results go to Engine in slot order,
      // unchanged. Every cast runs before the constructor, so a slot of the wrong type stops
      // construction.
      case 3: {
        EngineSetup setup = (EngineSetup) p0.get();
        SearchOptions searchOptions = (SearchOptions) p1.get();
        MoveRules moveRules = (MoveRules) p2.get();
        MoveChecker moveChecker = (MoveChecker) p3.get();
        MoveHistory moveHistory = (MoveHistory) p4.get();
        Evaluator evaluator = (Evaluator) p5.get();
        PositionAnalyzer analyzer = (PositionAnalyzer) p6.get();
        EngineCallbacks callbacks = (EngineCallbacks) p7.get();
        return new Engine(setup, searchOptions, moveRules, moveChecker, moveHistory, evaluator, analyzer, callbacks);
      }
      default: {
        // DynamicLinkShare receives p0, p1, p2, p4, p5, p6 and p7 in that order. The locale it
        // uses comes from p4 as a java.util.Locale.
        LoggerFactory loggerFactory = (LoggerFactory) p0.get();
        EventBus eventBus = (EventBus) p1.get();
        ActivityHolder taskRunner = (ActivityHolder) p2.get();
        // Resolved, but not passed to the controller
        p3.get();
        Locale locale = (Locale) p4.get();
        PayloadProvider formatter = (PayloadProvider) p5.get();
        Platform stats = (Platform) p6.get();
        StoreUrlBuilder callbacks = (StoreUrlBuilder) p7.get();
        return new DynamicLinkShare(loggerFactory, eventBus, taskRunner, locale, formatter, stats, callbacks);
      }
    }
  }
}
