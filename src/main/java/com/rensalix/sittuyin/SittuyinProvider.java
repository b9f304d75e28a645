/*
 * Supplies the Sittuyin-specific objects for dependency injection. Each provider instance carries
 * a case number, and get returns the object for that case. These range from the event source and
 * game variant tags to asset lists, piece and board image choices, default settings and helpers.
 * Most cases build a new object on every call, while a few return enum or static values. Unknown
 * case numbers fall through to a new EmptyHolder1.
 */
package com.rensalix.sittuyin;

import board.BoardFrame;
import app.game.BoardItem;
import app.game.BoardSetList;
import board.EmptyHolder1;
import board.EmptyMarker2;
import board.ImageVariant;
import app.game.IndexHolder;
import app.game.ItemList;
import app.game.StateSource;
import boardstate.BoardSource;
import boardstate.PieceCatalog;
import assets.AssetList;
import cells.CellSource;
import difficulty.DifficultyList;
import app.theme.ImageFactory;
import factory.ThemeDefaults;
import game.GameDependencies;
import game.GameRules;
import helper.GameHelper2;
import init.InitializationListener;
import app.promo.GameSelection;
import promo.PromoBanner;
import app.promo.StoreUrlBuilder;
import app.game.screen.Selection;
import palette.Palette;
import themes.ThemeSource;
import app.ui2.OffsetHolder;
import util.BitMask;
import app.build.EventSource;
import app.build.GameVariant;

import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Dimension;

import java.util.Arrays;
import java.util.List;
import com.google.common.collect.ImmutableList;

public final class SittuyinProvider implements javax.inject.Provider {
   /**
    * Selects which object get returns; values 0 through 28 have their own case and any other value
    * takes the default.
    */
   public final int caseId;
   /**
    * Each case calls getClass on owner, which throws if it is null; the image variants of case 7
    * come from static ImageFactory methods, not from owner.
    */
   public final ImageFactory owner;

   public SittuyinProvider(ImageFactory owner, int caseId) {
      this.caseId = caseId;
      this.owner = owner;
   }

   @Override
   public final Object get() {
      ImageFactory owner = this.owner;
      switch(this.caseId) {
      case 0: {
         owner.getClass();
         EventSource source = EventSource.SITTUYIN;
         BitMask.checkNotNull(source);
         return source;
      }
      case 1: {
         owner.getClass();
         return new SittuyinMarker();
      }
      case 2: {
         owner.getClass();
         GameVariant variant = GameVariant.SITTUYIN;
         BitMask.checkNotNull(variant);
         return variant;
      }
      case 3: {
         owner.getClass();
         // A one-element immutable list naming the SittuyinBook.dat asset.
         ImmutableList book = ImmutableList.of("SittuyinBook.dat");
         return new AssetList(book);
      }
      case 4: {
         owner.getClass();
         return new BoardSource();
      }
      case 5: {
         owner.getClass();
         return new CellSource();
      }
      case 6: {
         owner.getClass();
         return new IndexHolder();
      }
      case 7: {
         owner.getClass();
         ImageVariant sittuyin = ImageFactory.createBlackKingImage(0, "_sittuyin");
         ImageVariant sittuyinBr = ImageFactory.createBlackKingImage(0, "_sittuyinbr");
         ImageVariant sittuyinGr = ImageFactory.createBlackKingImage(0, "_sittuyingr");
         ImageVariant plain = ImageFactory.createBlackKingImage(0, "");
         ImageVariant ada = ImageFactory.createBlackKingImage(5, "_ada2");
         ImageVariant staunty = ImageFactory.createBlackKingImage(5, "_staunty");
         ImageVariant pixel = ImageFactory.createBlackKingImage(20, "_pixel");
         ImageVariant threeD = ImageFactory.createBlackKingImage(20, "3D");
         ImageVariant second = ImageFactory.createBlackKingImage(30, "2");
         Object[] items = {sittuyin, sittuyinBr, sittuyinGr, plain, ada, staunty, pixel, threeD, second};
         // Arrays.copyOf with the full length keeps all nine variants, in the order listed.
         ImmutableList list = ImmutableList.copyOf(Arrays.copyOf(items, 9));
         return new ItemList(list);
      }
      case 8: {
         owner.getClass();
         BoardItem wood = new BoardItem("sittuyinWood.png", 0);
         BoardItem first = new BoardItem("sittuyin1.png", 0);
         BoardItem second = new BoardItem("sittuyin2.png", 0);
         BoardItem third = new BoardItem("sittuyin3.png", 0);
         BoardItem chess = new BoardItem("sittuyinChess1.png", 20);
         Object[] items = {wood, first, second, third, chess};
         // As above, all five board images are kept in the order listed.
         ImmutableList list = ImmutableList.copyOf(Arrays.copyOf(items, 5));
         return new BoardSetList(list);
      }
      case 9: {
         owner.getClass();
         return new PieceCatalog();
      }
      case 10: {
         owner.getClass();
         return new SittuyinConstants();
      }
      case 11: {
         owner.getClass();
         return new PromoBanner();
      }
      case 12: {
         owner.getClass();
         return new StateSource();
      }
      case 13: {
         owner.getClass();
         // The store URL builder takes its iOS and web ids from the GameSelection constants for
         // Sittuyin.
         String iosId = GameSelection.SITTUYIN_IOS.id;
         String webId = GameSelection.SITTUYIN_WEB.id;
         return new StoreUrlBuilder(iosId, webId);
      }
      case 14: {
         owner.getClass();
         int value = Palette.defaultValue;
         // Wraps Palette.defaultValue in app.ui2.IndexHolder, a different class from the
         // IndexHolder of case 6.
         return new app.ui2.IndexHolder(value);
      }
      case 15: {
         owner.getClass();
         return new GameHelper2();
      }
      case 16: {
         owner.getClass();
         // Case 16 fixes the board at 8 by 8 cells.
         Dimension dimension = Dimension.of(8, 8);
         BitMask.checkNotNull(dimension);
         return dimension;
      }
      case 17: {
         owner.getClass();
         // Default settings: one player on the first side against a medium AI, with TIME_10 time
         // constraints.
         TwoPlayerBoardGameSettings settings = TwoPlayerBoardGameSettings.onePlayer(GameSide.FIRST,
               AIDifficulty.MEDIUM, TimeConstraints.TIME_10);
         BitMask.checkNotNull(settings);
         return settings;
      }
      case 18: {
         owner.getClass();
         return new EmptyMarker2();
      }
      case 19: {
         owner.getClass();
         return new GameDependencies();
      }
      case 20: {
         owner.getClass();
         return new OffsetHolder();
      }
      case 21: {
         owner.getClass();
         return new InitializationListener();
      }
      case 22: {
         owner.getClass();
         return new GameRules();
      }
      case 23: {
         owner.getClass();
         return Region.BURMA;
      }
      case 24: {
         owner.getClass();
         // Every AIDifficulty constant is offered, in declaration order.
         List list = Arrays.asList(AIDifficulty.values());
         return new DifficultyList(list);
      }
      case 25: {
         owner.getClass();
         return new ThemeSource();
      }
      case 26: {
         owner.getClass();
         return new Selection();
      }
      case 27: {
         owner.getClass();
         return ThemeDefaults.defaultThemeKey;
      }
      case 28: {
         owner.getClass();
         return new BoardFrame();
      }
      // Any case number outside 0 to 28, negatives included, returns a new EmptyHolder1 instead of
      // failing.
      default: {
         owner.getClass();
         return new EmptyHolder1();
      }
      }
   }
}
