/*
 * Hands out one dependency of the Sittuyin game module per call, taken from a single upstream
 * provider and chosen by caseId: board states, billing, holders, controllers, presenters, options
 * and similar values. The caseId and both references are set once in the constructor, so an
 * instance always serves the same branch. Nothing is cached, so every get() pulls a fresh value
 * from source and returns whatever that provider returns, shared or not as it decides. A source of
 * the wrong type fails with ClassCastException at the cast in the chosen branch.
 */
package com.rensalix.sittuyin;

import billing.BillingManager;
import app.game.BoardLayout;
import app.game.EmptyHolder2;
import app.game.EmptyHolder3;
import app.theme.ImageFactory;
import app.game3.GameContext;
import gamesource.GameVariantSource;
import options.GameOptions;
import platform.Platform;
import app.promo.GameState;
import screen.SelectionHolder;
import ui.BoardControls;
import util.BitMask;
import app.build.GameVariant;

/**
 * Calls the source provider and, for most caseIds, returns its value unchanged after a null check.
 * Cases 9, 16 and 19 build a new object from it instead.
 */
public final class SittuyinBinding implements javax.inject.Provider {
   /**
    * Only get() reads this value, and nothing checks its range when the object is built, so any
    * int is accepted here.
    */
   public final int caseId;
   /**
    * Only used through getClass() in get(), which throws NullPointerException when it is null; no
    * other member of it is used.
    */
   public final ImageFactory owner;
   /**
    * Queried once per get(); the runtime type of its value must match the cast in the branch that
    * caseId selects.
    */
   public final javax.inject.Provider source;

   public SittuyinBinding(ImageFactory owner, javax.inject.Provider source, int caseId) {
      this.caseId = caseId;
      this.owner = owner;
      this.source = source;
   }

   /**
    * Each branch runs the same steps in order: cast source.get(), dereference owner, check,
    * return. Reordering them changes which exception a caller sees when both the source value and
    * owner are bad.
    */
   @Override
   public final Object get() {
      // source.get() always runs before the owner check, so the source is invoked even when owner
      // is null.
      switch(this.caseId) {
      case 0: {
         // Cases 0, 1 and 14 each pass through a SittuyinBoardState from their own source.
         SittuyinBoardState state = (SittuyinBoardState) this.source.get();
         // getClass() is called only so that a null owner throws NullPointerException; the Class
         // it returns is discarded.
         this.owner.getClass();
         // This is the null check the class comment refers to, and the same value is then returned
         // unchanged.
         BitMask.checkNotNull(state);
         return state;
      }
      case 1: {
         SittuyinBoardState state = (SittuyinBoardState) this.source.get();
         this.owner.getClass();
         BitMask.checkNotNull(state);
         return state;
      }
      case 2: {
         BillingManager billing = (BillingManager) this.source.get();
         this.owner.getClass();
         BitMask.checkNotNull(billing);
         return billing;
      }
      case 3: {
         StateHolder holder = (StateHolder) this.source.get();
         this.owner.getClass();
         BitMask.checkNotNull(holder);
         return holder;
      }
      case 4: {
         GameVariantSource variantSource = (GameVariantSource) this.source.get();
         this.owner.getClass();
         BitMask.checkNotNull(variantSource);
         return variantSource;
      }
      case 5: {
         EmptyMarker marker = (EmptyMarker) this.source.get();
         this.owner.getClass();
         BitMask.checkNotNull(marker);
         return marker;
      }
      case 6: {
         BoardControls controls = (BoardControls) this.source.get();
         this.owner.getClass();
         BitMask.checkNotNull(controls);
         return controls;
      }
      case 7: {
         HintDisplay hintDisplay = (HintDisplay) this.source.get();
         this.owner.getClass();
         BitMask.checkNotNull(hintDisplay);
         return hintDisplay;
      }
      case 8: {
         BoardLayout layout = (BoardLayout) this.source.get();
         this.owner.getClass();
         BitMask.checkNotNull(layout);
         return layout;
      }
      case 9: {
         // The DimensionHolder is wrapped in a SessionHolder without a null check.
         DimensionHolder dimensionHolder = (DimensionHolder) this.source.get();
         this.owner.getClass();
         // A new SessionHolder is built on every call, so two calls return distinct wrappers even
         // when the source returns the same DimensionHolder.
         return new SessionHolder(dimensionHolder);
      }
      case 10: {
         SittuyinBoardPresenter presenter = (SittuyinBoardPresenter) this.source.get();
         this.owner.getClass();
         BitMask.checkNotNull(presenter);
         return presenter;
      }
      case 11: {
         GameOptions host = (GameOptions) this.source.get();
         this.owner.getClass();
         BitMask.checkNotNull(host);
         return host;
      }
      case 12: {
         PieceImageNamer imageNamer = (PieceImageNamer) this.source.get();
         this.owner.getClass();
         BitMask.checkNotNull(imageNamer);
         return imageNamer;
      }
      case 13: {
         EmptyHolder2 holder = (EmptyHolder2) this.source.get();
         this.owner.getClass();
         BitMask.checkNotNull(holder);
         return holder;
      }
      case 14: {
         SittuyinBoardState state = (SittuyinBoardState) this.source.get();
         this.owner.getClass();
         BitMask.checkNotNull(state);
         return state;
      }
      case 15: {
         GameContext context = (GameContext) this.source.get();
         this.owner.getClass();
         BitMask.checkNotNull(context);
         return context;
      }
      case 16: {
         // Argument 1 (the variant) is checked before argument 2 (the controller). The variant is
         // read only for that check and is not kept.
         SittuyinProviders providers = (SittuyinProviders) this.source.get();
         this.owner.getClass();
         // firstProvider.get() runs before secondProvider.get(), so the controller provider is
         // queried only after the variant check returns.
         SittuyinProviders.requireNonNullArg(1, (GameVariant) providers.firstProvider.get());
         GameController controller = (GameController) providers.secondProvider.get();
         SittuyinProviders.requireNonNullArg(2, controller);
         // Each call yields a new DemoScript around the controller just obtained.
         return new DemoScript(controller);
      }
      case 17: {
         GameState gameState = (GameState) this.source.get();
         this.owner.getClass();
         BitMask.checkNotNull(gameState);
         return gameState;
      }
      case 18: {
         GameController controller = (GameController) this.source.get();
         this.owner.getClass();
         BitMask.checkNotNull(controller);
         return controller;
      }
      case 19: {
         // The source is still invoked before the EmptyHolder3 is created.
         Platform platform = (Platform) this.source.get();
         this.owner.getClass();
         // A new EmptyHolder3 is made on each call with no arguments.
         return new EmptyHolder3();
      }
      // Any caseId outside 0 to 19 returns the source's SelectionHolder.
      default: {
         // Negative caseIds also land here, because the switch has no case below 0.
         SelectionHolder selectionHolder = (SelectionHolder) this.source.get();
         this.owner.getClass();
         BitMask.checkNotNull(selectionHolder);
         return selectionHolder;
      }
      }
   }
}
